/*
 * Runs the game against a local StudioServer on port 80 to check the house banner and analytics:
 * the touch-sequenceconfig.txt written on first start, the banner loaded on a later start, its
 * close and go buttons, and the events the server records. A fresh server is opened before each
 * test and closed after it, so port 80 is free for the next test.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the studio server stand-in on this machine's port 80, where stubs/hosts sends studio.example.
 */
public class StudioTest {
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();
    /**
     * Its m_events collects each event the game sends to the server.
     */
    StudioServer studio;

    @Before
    public void startStudio() throws Exception {
        studio = new StudioServer(80);
    }

    @After
    public void stopStudio() throws Exception {
        studio.Close();
    }

    /**
     * Takes up to 400 steps with 5 ms sleeps between them, giving the network threads time to
     * finish; fails if the condition never holds.
     */
    static void waitFor(Phone phone, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            phone.steps(1);
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static String config() {
        return new c_FileManager().p_ReadData("touch-sequenceconfig.txt");
    }

    static c_MyBanner banner() {
        // The banner belongs to the running app object, which is cast to c_Game to reach it.
        return ((c_Game) bb_app.g__app).m_myBanner;
    }

    @Test
    public void bannerIsDueOnSecondStartAndCloseHoldsItBack() throws Exception {
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.toTitle();
        // The first start writes usuario 1001 with contViewBanner 0, and shows no banner, so the
        // start button stays above y 700.
        assertEquals("{\"usuario\":\"1001\",\"contViewBanner\":\"0\",\"userIdBanner\":\"1\"}", config());
        assertTrue(bb_.g_gTitle.m_btStart.m_y < 700);

        // A second Phone on the same folder reads that config and loads the banner, which is 600
        // wide and pushes the start button down to 960.
        phone = new Phone(480, 720, saves.getRoot());
        phone.steps(2);
        waitFor(phone, () -> banner().m_internetImageLoaded);
        assertEquals(600.0f, banner().m_goBanner.m_width, 0.0f);
        phone.toTitle();
        assertFalse(banner().p_Finished());
        assertEquals(960.0f, bb_.g_gTitle.m_btStart.m_y, 0.0f);
        // Tapping close finishes the banner and saves contViewBanner −12; after 60 steps the start
        // button is back above 700 and the server logs CLOSED-MYBANNER.
        phone.tap(banner().m_closeBanner.m_x, banner().m_closeBanner.m_y);
        assertTrue(banner().p_Finished());
        assertTrue(config().contains("\"contViewBanner\":\"-12\""));
        phone.steps(60);
        assertTrue(bb_.g_gTitle.m_btStart.m_y < 700);
        waitFor(phone, () -> studio.m_events.contains("CLOSED-MYBANNER"));
    }

    @Test
    public void goOpensTheStoreLink() throws Exception {
        System.setProperty("touchsequence.saves", saves.getRoot().getPath());
        // A prepared config with usuario 7 makes the banner appear on this first Phone.
        new c_FileManager().p_WriteData("touch-sequenceconfig.txt", "{\"usuario\":\"7\",\"contViewBanner\":\"0\",\"userIdBanner\":\"1\"}");
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.steps(2);
        waitFor(phone, () -> banner().m_internetImageLoaded);
        phone.toTitle();
        // Pressing Go opens the store link, finishes the banner and sends GO-MYBANNER, along with
        // USUARIO-RETORNANDO-7 for the returning user.
        phone.press(banner().m_goBanner);
        assertEquals("http://studio.example/store/touch-sequence", phone.m_game.m_openedUrl);
        assertTrue(banner().p_Finished());
        waitFor(phone, () -> studio.m_events.contains("GO-MYBANNER"));
        assertTrue(studio.m_events.contains("USUARIO-RETORNANDO-7"));
    }

    @Test
    public void eachChangeOfAreaReachesAnalyticsOnce() throws Exception {
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.toPuzzles();
        phone.tap(320, 320);
        phone.steps(200);
        phone.press(bb_.g_gPlay.m_btReset);
        phone.steps(30);
        phone.press(bb_.g_gCategoria.m_btHome);
        phone.steps(30);
        phone.press(bb_.g_gTitle.m_btSetup);
        phone.steps(10);
        // Waits for at least seven events; they are sorted before comparing because separate
        // requests may arrive in any order.
        waitFor(phone, () -> studio.m_events.size() >= 7);
        List<String> events = new ArrayList<String>(studio.m_events);
        Collections.sort(events);
        assertEquals(Arrays.asList("INSTALACAO-USUARIO-1001", "USER-1001-GAME_CATEGORIA", "USER-1001-GAME_CATEGORIA", "USER-1001-GAME_PLAY-PUZZLE-1",
                "USER-1001-GAME_SOUND", "USUARIO-1001-GAME_TITLE", "USUARIO-1001-GAME_TITLE"), events);
        // The GAME_SOUND page, carrying the event and PLATFORM=ANDROID, must be loaded in the web
        // view exactly once.
        assertEquals(1, Collections.frequency(((c_Game) bb_app.g__app).m_metric.m_webView.m_loaded,
                "http://studio.example/touch-sequence/an.php?event=USER-1001-GAME_SOUND&PLATFORM=ANDROID"));
    }
}
