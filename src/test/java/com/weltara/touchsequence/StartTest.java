/*
 * Checks startup at two screen sizes: 480 by 720 runs in HI mode on a 640-wide virtual display,
 * draws a loading image, and moves through the splash fade to state 2; 240 by 320 runs in LOW mode
 * on a 320 by 480 virtual display, where the play screen's width is 55 and the start button fits
 * within the height.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();

    @Test
    public void startsWithLoadingImageAndSplashToTitleInHiMode() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        assertEquals("HI", bb_libFunction.g_modoGrafico);
        assertEquals(640.0f, bb_autofit.g_VDeviceWidth(), 0.0f);
        phone.steps(1);
        // After one step the centre is white and the corner black: the loading image is drawn
        // centred on a black screen.
        assertEquals(0xffffff, phone.m_game.m_screen.getRGB(240, 360) & 0xffffff);
        assertEquals(0, phone.m_game.m_screen.getRGB(10, 10) & 0xffffff);
        assertEquals(1, bb_gameContext.g_state);
        // The splash reaches status 2 at nearly full alpha, then fades to 0 as the state becomes
        // 2, and five more steps leave it there.
        phone.until(() -> bb_.g_gSplash.m_splashBG.m_status == 2, 200);
        assertEquals(1.0f, bb_.g_gSplash.m_splashBG.m_alpha, 0.02f);
        phone.until(() -> bb_gameContext.g_state == 2, 200);
        assertEquals(0.0f, bb_.g_gSplash.m_splashBG.m_alpha, 0.0f);
        phone.steps(5);
        assertEquals(2, bb_gameContext.g_state);
    }

    @Test
    public void smallScreenRunsInLowMode() {
        Phone phone = new Phone(240, 320, saves.getRoot());
        assertEquals("LOW", bb_libFunction.g_modoGrafico);
        assertEquals(320.0f, bb_autofit.g_VDeviceWidth(), 0.0f);
        assertEquals(480.0f, bb_autofit.g_VDeviceHeight(), 0.0f);
        assertEquals(55, bb_.g_gPlay.m_width);
        phone.toTitle();
        // The start button's y must lie within the 480-high virtual display.
        assertTrue(bb_.g_gTitle.m_btStart.m_y < 480);
    }
}
