/*
 * Follows the ad banner and game-service sign-in through a Phone: the shown flag kept by BBAdmob
 * across splash, title, settings, puzzle screen and play, and the sign-in requests BBGameService
 * records as the network drops and returns. BBAdmob.GetAdmob returns one shared instance, so its
 * flag reflects every screen the game visits.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServicesTest {
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();

    @Test
    public void bannerHiddenOnSplashAndTitleShownElsewhere() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        BBAdmob admob = BBAdmob.GetAdmob();
        // The banner is shown when the Phone is constructed and hidden within three steps, while
        // the splash is up.
        assertTrue(admob.m_bannerShown);
        phone.steps(3);
        assertFalse(admob.m_bannerShown);
        phone.toTitle();
        assertFalse(admob.m_bannerShown);
        phone.press(bb_.g_gTitle.m_btSetup);
        phone.steps(1);
        // The settings screen shows the banner one step after opening it, and going back to the
        // title hides it again.
        assertTrue(admob.m_bannerShown);
        phone.steps(30);
        phone.press(bb_gameContext.g_voltar);
        phone.steps(1);
        assertFalse(admob.m_bannerShown);
        phone.steps(30);
        phone.press(bb_.g_gTitle.m_btStart);
        // Start slides out for up to 200 steps until state 9; the banner shows there and stays
        // shown once a tap enters state 3.
        phone.until(() -> bb_gameContext.g_state == 9, 200);
        phone.steps(1);
        assertTrue(admob.m_bannerShown);
        phone.steps(30);
        phone.tap(320, 320);
        phone.steps(1);
        assertEquals(3, bb_gameContext.g_state);
        assertTrue(admob.m_bannerShown);
    }

    @Test
    public void signInAtLaunchAndStartServiceSentOnceNetworkIsAvailable() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        BBGameService service = bb_gameContext.g_gameCentral.m_gameService;
        // Constructing the Phone sends exactly one sign-in.
        assertEquals(Arrays.asList("sign in"), service.m_requests);
        // With the network off, three steps send no new request and raise a message; restoring it
        // sends a second sign-in in one step and clears the message.
        service.m_networkAvailable = false;
        phone.steps(3);
        assertEquals(1, service.m_requests.size());
        assertTrue(bb_gameContext.g_gameCentral.m_message.p_HasMessage());
        service.m_networkAvailable = true;
        phone.steps(1);
        assertEquals(Arrays.asList("sign in", "sign in"), service.m_requests);
        assertFalse(bb_gameContext.g_gameCentral.m_message.p_HasMessage());
    }
}
