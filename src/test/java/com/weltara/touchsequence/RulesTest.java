/*
 * Checks the game's helpers one at a time: the line-based JSON reader, font metrics, images that
 * fail to load, text drawn into a narrow box, the HTTP client against a local socket server, touch
 * mapping onto the virtual display, the save file manager and the sound bank. Tests that load
 * fonts or images first call bb_.bbInit and install a gxtkGraphics render device, which is what
 * bb_graphics draws and loads through; tests that need the screen or sound output build a Phone
 * instead.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RulesTest {
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();

    @Test
    public void simpleJsonReadsASavedLineBackWithEmptyValuesAndSkipsShortLines() {
        c_SimpleJson json = new c_SimpleJson().m_SimpleJson_new();
        // The first line, {"a":"1"}, yields no item: index 0 holds the second line's values and
        // index 1 returns empty strings.
        json.p_SetJsonString("{\"a\":\"1\"}\n{" + bb_libFunction.g_Aspas("usuario", "5") + "," + bb_libFunction.g_Aspas("contViewBanner", "-12") + ","
                + bb_libFunction.g_Aspas("userIdBanner", "") + "}\n");
        assertEquals(0, json.p_MaxItens());
        assertEquals("5", json.p_GetValue2(0, "usuario", false));
        assertEquals("-12", json.p_GetValue2(0, "contViewBanner", false));
        assertEquals("", json.p_GetValue2(0, "userIdBanner", false));
        assertEquals("", json.p_GetValue2(1, "usuario", false));

        // Values containing ':' or '/' come back whole, but a comma inside a value ends it, so
        // "a,b" reads as "a"; a trailing comma before } is accepted.
        json.p_SetJsonString("{\"time\":\"12:30\",\"link\":\"http://a\",\"note\":\"a,b\",}\n");
        assertEquals("12:30", json.p_GetValue2(0, "time", false));
        assertEquals("http://a", json.p_GetValue2(0, "link", false));
        assertEquals("a", json.p_GetValue2(0, "note", false));
        // After reading both bundled matrix files, p_MaxItens reports 4.
        json.p_Load2("json/puzzles/matriz0.txt");
        json.p_Load2("json/puzzles/matriz1.txt");
        assertEquals(4, json.p_MaxItens());
        assertEquals("11111", json.p_GetValue2(0, "data", false));
    }

    @Test
    public void fontLoadsItsDescriptorAndMeasuresWords() {
        bb_.bbInit();
        bb_graphics.g_renderDevice = new gxtkGraphics();
        c_dcFont font = new c_dcFont().m_dcFont_new();
        font.p_Load("lobster_withe_shadow", "fonts/hi/", false);
        assertEquals(60, font.m_lineHeight);
        assertEquals(26, font.m_char['P'].p_Width());
        assertEquals(44, font.m_char['P'].p_Height());
        // Every glyph in "Puzzle" advances 30 units at scale 1, so the word is 6 × 30 = 180 wide
        // even though 'P' itself is 26 wide.
        assertEquals(6 * 30.0f, font.p_wordSize("Puzzle", 0.0f), 0.0f);
        font.p_SetScale(0.5f);
        // At scale 0.5 with spacing 2, "1 /" sums 30+2, 15+2 for the space and 30+2, giving 81,
        // then halved to 40.5.
        assertEquals((30 + 2 + 15 + 2 + 30 + 2) * 0.5f, font.p_wordSize("1 /", 2.0f), 0.0f);
    }

    @Test
    public void aMissingImageIsReportedAndLeavesTheSpriteOrButtonWithout() {
        bb_.bbInit();
        bb_graphics.g_renderDevice = new gxtkGraphics();
        String missing = "graphics/hi/none.png";
        c_Sprite sprite = new c_Sprite().m_Sprite_new();
        // Every load call with a missing file returns without throwing and leaves the image null.
        sprite.p_ImgLoad(missing);
        sprite.p_ImgLoad2(missing, 10, 10, 2);
        assertEquals(null, sprite.m_image);
        assertEquals(null, new c_SampleSprite().m_SampleSprite_new(missing).m_img);
        c_ButtonControl button = new c_ButtonControl().m_ButtonControl_new(100, 50);
        button.p_AttachImage(missing);
        button.p_AttachImage2(missing, 0);
        button.p_AttachImage3(missing, 10, 10, 2);
        // The button keeps its constructed width of 100 and reports no image.
        assertFalse(button.m_haveImage);
        assertEquals(100.0f, button.m_width, 0.0f);
    }

    @Test
    public void textBoxShowsAFirstWordWiderThanTheBox() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.steps(1);
        bb_graphics.g_renderDevice.BeginRender();
        bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
        // The box width of 20 is narrower than "Puzzle"; the test passes if any pixel on screen is
        // pure white, i.e. the word was drawn anyway.
        bb_libFunction.g_txtBranca.p_Text3("Puzzle", 100.0f, 100.0f, 20.0f, 200.0f, 1.0f, false);
        bb_graphics.g_renderDevice.EndRender();
        int white = 0;
        for (int x = 0; x < 480; x++) {
            for (int y = 0; y < 720; y++) {
                white += (phone.m_game.m_screen.getRGB(x, y) & 0xffffff) == 0xffffff ? 1 : 0;
            }
        }
        assertTrue(white > 0);
    }

    /**
     * A server on 127.0.0.1 that answers one request, echoing its request lines. As HTTP/1.1 does,
     * it keeps the connection open for a next request (here for up to 5 s) unless asked to close.
     */
    static c_HttpComunicator answerOnce(String body) throws IOException {
        // Port 0 lets the system choose a free port, which is then passed to the client.
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            // try-with-resources closes both the listening socket and the client connection when
            // the thread finishes.
            try (ServerSocket listening = server; Socket client = listening.accept()) {
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String request = in.readLine();
                // Header lines are joined to the request line with spaces until the blank line, so
                // the whole request is echoed back as one X-Request header.
                for (String header = in.readLine(); !header.isEmpty(); header = in.readLine()) {
                    request += " " + header;
                }
                client.getOutputStream().write(("HTTP/1.1 200 OK\r\nX-Request: " + request + "\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
                // Unless the client asked to close, this read blocks until the client hangs up or
                // the 5 s timeout expires.
                if (!request.endsWith(" Connection: close")) {
                    in.readLine();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }).start();
        return new c_HttpComunicator().m_HttpComunicator_new("127.0.0.1", String.valueOf(server.getLocalPort()));
    }

    @Test
    public void httpComunicatorFetchesTheFilteredLineFromAServer() throws Exception {
        bb_.bbInit();
        c_HttpComunicator http = answerOnce("{\"idUser\":\"42\"}\r\n");
        assertTrue(http.p_Connect(false));
        // p_GetContent returns only the response line that contains the filter "idUser".
        assertEquals("{\"idUser\":\"42\"}", http.p_GetContent("/p/us.php?P=ANDROID", "idUser"));
        http = answerOnce("ok\n");
        assertTrue(http.p_Connect(false));
        long asked = System.currentTimeMillis();
        // With the filter "null", the whole response comes back with its line breaks dropped; the
        // echo shows the client sent Host and Connection: close.
        assertEquals("HTTP/1.1 200 OKX-Request: GET /p HTTP/1.1 Host: 127.0.0.1 Connection: closeok", http.p_GetContent("/p", "null"));
        // Finishing in under 4 s shows the client did not wait out the server's 5 s timeout.
        assertTrue(System.currentTimeMillis() - asked < 4000);
        http = answerOnce("ok\n");
        assertTrue(http.p_Connect(false));
        // When no response line contains the filter, the result is empty.
        assertEquals("", http.p_GetContent("/p", "idUser"));
        int closed;
        // Opening and closing a server socket yields a port with nothing listening, so p_Connect
        // returns false.
        try (ServerSocket server = new ServerSocket(0)) {
            closed = server.getLocalPort();
        }
        assertFalse(new c_HttpComunicator().m_HttpComunicator_new("127.0.0.1", String.valueOf(closed)).p_Connect(false));
    }

    @Test
    public void virtualDisplayMapsTouchesAcrossTheBorders() {
        // A 480 by 800 screen showing the 640 by 960 virtual display scales by 0.75, giving a
        // 720-high image with 40-pixel borders at top and bottom; touch (240, 400) maps to
        // (240/0.75, (400−40)/0.75) = (320, 480).
        Phone phone = new Phone(480, 800, saves.getRoot());
        phone.steps(1);
        phone.m_game.Touch(240, 400, true);
        assertEquals(320.0f, bb_autofit.g_VTouchX(0, true), 0.01f);
        assertEquals(480.0f, bb_autofit.g_VTouchY(0, true), 0.01f);
        phone.m_game.Touch(0, 40, true);
        assertEquals(0.0f, bb_autofit.g_VTouchY(0, false), 0.01f);
        phone.m_game.Touch(479, 10, true);
        // y 10 lies inside the top border: unclamped it maps to (10−40)/0.75 = −40, while passing
        // true clamps it to 0.
        assertEquals(-40.0f, bb_autofit.g_VTouchY(0, false), 0.01f);
        assertEquals(0.0f, bb_autofit.g_VTouchY(0, true), 0.0f);
        phone.m_game.Touch(500, 900, true);
        // A touch past the screen edge clamps to the last virtual pixel, 639 by 959.
        assertEquals(639.0f, bb_autofit.g_VTouchX(0, true), 0.0f);
        assertEquals(959.0f, bb_autofit.g_VTouchY(0, true), 0.0f);
    }

    @Test
    public void fileManagerWritesAndReadsBackASaveFile() {
        // The "/new" subfolder does not exist yet; reading an absent file returns an empty string,
        // and writing still succeeds there.
        System.setProperty("touchsequence.saves", saves.getRoot().getPath() + "/new");
        c_FileManager files = new c_FileManager().m_FileManager_new();
        assertFalse(files.p_FileExist("game.txt"));
        assertEquals("", files.p_ReadData("game.txt"));
        files.p_WriteData("game.txt", "{\"money\":\"12\"}");
        assertTrue(files.p_FileExist("game.txt"));
        assertEquals("{\"money\":\"12\"}", files.p_ReadData("game.txt"));
    }

    @Test
    public void soundBankPlaysEverySoundAsItRotatesChannels() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        int sounds = phone.played().size();
        // Each of 22 plays of sound 4 in a row is heard, so rotating through channels never drops
        // a play.
        for (int i = 0; i < 22; i++) {
            bb_gameContext.g_soundBank.p_Play(4, false, 99);
        }
        assertEquals(22, phone.played().size() - sounds);
        // With sound switched off, a further play adds nothing.
        bb_libAudio.g_soundOn = false;
        bb_gameContext.g_soundBank.p_Play(4, false, 99);
        assertEquals(22, phone.played().size() - sounds);
    }
}
