/*
 * Wraps a headless game instance so tests can advance frames and inject touches given in the
 * game's virtual coordinates. touch converts virtual points to device pixels. tap, press and drag
 * build on touch and steps. toTitle and toPuzzles chain these to reach states 2 and 9.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the game offscreen through the host stand-in, touching in the game's virtual coordinates.
 */
class Phone {
    final MonkeyGame m_game;

    Phone(int width, int height, File saves) {
        System.setProperty("touchsequence.saves", saves.getPath());
        m_game = MonkeyGame.Start(width, height, true);
    }

    void steps(int frames) {
        m_game.Steps(frames);
    }

    /**
     * Steps one frame at a time and stops as soon as done holds; the final assertion fails the
     * test if the frames run out first.
     */
    void until(BooleanSupplier done, int frames) {
        for (int i = 0; i < frames && !done.getAsBoolean(); i++) {
            m_game.Step();
        }
        assertTrue(done.getAsBoolean());
    }

    void touch(float x, float y, boolean down) {
        c_VirtualDisplay display = c_VirtualDisplay.m_Display;
        float scale = display.m_multi * display.m_vzoom;
        // Offsets the point from the virtual centre, scales it by m_multi times m_vzoom, then adds
        // the device centre; with scale 1.5, virtual x 420 on a 640-wide virtual screen lands 150
        // px right of device centre.
        m_game.Touch((x - display.m_vwidth / 2) * scale + m_game.m_width / 2.0f, (y - display.m_vheight / 2) * scale + m_game.m_height / 2.0f, down);
    }

    void tap(float x, float y) {
        touch(x, y, true);
        steps(2);
        touch(x, y, false);
        steps(1);
    }

    void press(c_ButtonControl button) {
        // A centred button already has its middle at m_x and m_y; any other needs half its size
        // added.
        float x = button.m_center ? button.m_x : button.m_x + button.m_width / 2;
        float y = button.m_center ? button.m_y : button.m_y + button.m_height / 2;
        tap(x, y);
    }

    void drag(float x1, float y1, float x2, float y2) {
        // Sends six down events from start to end, one frame each, before the release.
        for (int i = 0; i <= 5; i++) {
            touch(x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, true);
            steps(1);
        }
        touch(x2, y2, false);
        steps(1);
    }

    void toTitle() {
        until(() -> bb_gameContext.g_state == 2, 400);
        steps(120);
    }

    void toPuzzles() {
        toTitle();
        steps(20);
        press(bb_.g_gTitle.m_btStart);
        until(() -> bb_gameContext.g_state == 9, 200);
        steps(30);
    }

    List<String> played() {
        return bb_audio.g_device.m_played;
    }
}
