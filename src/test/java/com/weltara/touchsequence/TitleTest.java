/*
 * Checks the title screen, which the @Before method reaches with a fresh Phone for every test: its
 * intro layout, the start button sliding out to state 9, the share text and its sounds, opening
 * and leaving settings, and the back key (code 27) on the title, the puzzle screen and during
 * play.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TitleTest {
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();
    Phone phone;

    @Before
    public void toTitle() {
        phone = new Phone(480, 720, saves.getRoot());
        phone.toTitle();
    }

    @Test
    public void introThenPlaySlidesOutToPuzzleScreen() {
        c_gameTitleObj title = bb_.g_gTitle;
        assertEquals(1, title.m_fluxo);
        // In the 640-wide virtual display the start button sits near y 624, the sequence is
        // centred at x 320, and the cells step 120 apart from x 80.
        assertEquals(624.0f, title.m_btStart.m_y, 4.0f);
        assertEquals(320.0f, (title.m_sequence.m_x + title.m_sequence.m_width / 2), 4.0f);
        assertEquals(80.0f + 4 * 120.0f, title.m_celula[4].m_x, 4.0f);
        phone.press(title.m_btStart);
        // While the title slides out, m_entrada is false and the state stays 2; once the state
        // reaches 9 the button is below 900 and m_entrada is true again.
        assertFalse(title.m_entrada);
        assertEquals(2, bb_gameContext.g_state);
        phone.until(() -> bb_gameContext.g_state == 9, 200);
        assertTrue(title.m_btStart.m_y > 900);
        assertTrue(title.m_entrada);
    }

    @Test
    public void shareSendsEnglishTextWithButtonSounds() {
        // Clearing the last shared text lets the assertion see only what this press sends; the
        // press plays button.ogg twice.
        share.m_lastText = "";
        int sounds = phone.played().size();
        phone.press(bb_.g_gTitle.m_btShare);
        assertEquals("Shared with you the application : Touch Sequence : https://play.google.com/store/apps/details?id=com.example.touchsequence", share.m_lastText);
        assertEquals(Arrays.asList("button.ogg", "button.ogg"), phone.played().subList(sounds, phone.played().size()));
    }

    @Test
    public void configOpensSettingsAndBackReturns() {
        phone.press(bb_.g_gTitle.m_btSetup);
        assertEquals(12, bb_gameContext.g_state);
        phone.steps(30);
        phone.press(bb_gameContext.g_voltar);
        assertEquals(2, bb_gameContext.g_state);
    }

    @Test
    public void backButtonOnTitleEndsTheGame() {
        int sounds = phone.played().size();
        // Pressing key 27 on the title plays button.ogg and ends the game.
        phone.m_game.Key(27, true);
        assertEquals("button.ogg", phone.played().get(sounds));
        assertTrue(phone.m_game.m_ended);
    }

    @Test
    public void backButtonLeavesPuzzleScreenButNotPlay() {
        phone.press(bb_.g_gTitle.m_btStart);
        phone.until(() -> bb_gameContext.g_state == 9, 200);
        // In state 9 a key 27 press and release returns to 2; after 60 steps the test goes back
        // and starts a puzzle, and in state 3 the same key changes nothing and does not end the
        // game.
        phone.m_game.Key(27, true);
        phone.m_game.Key(27, false);
        assertEquals(2, bb_gameContext.g_state);
        phone.steps(60);
        phone.press(bb_.g_gTitle.m_btStart);
        phone.until(() -> bb_gameContext.g_state == 9, 200);
        phone.steps(30);
        phone.tap(320, 320);
        assertEquals(3, bb_gameContext.g_state);
        phone.m_game.Key(27, true);
        assertEquals(3, bb_gameContext.g_state);
        assertFalse(phone.m_game.m_ended);
    }
}
