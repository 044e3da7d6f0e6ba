/*
 * Checks the settings screen's two sliders and two icons against the audio device's 32 channel
 * volumes, the vibration log and the sound.txt save, then starts a new Phone to confirm the saved
 * levels reload.
 */
package com.weltara.touchsequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsTest {
    @Rule
    public TemporaryFolder saves = new TemporaryFolder();

    /**
     * All 32 channels must carry the same volume, within 0.001.
     */
    static void assertChannels(float volume) {
        for (int channel = 0; channel < 32; channel++) {
            assertEquals(volume, bb_audio.g_device.m_volume[channel], 0.001f);
        }
    }

    @Test
    public void knobsSetVolumeAndVibrationIconsMuteAndLevelsAreKeptForNextStart() {
        Phone phone = new Phone(480, 720, saves.getRoot());
        phone.toTitle();
        phone.press(bb_.g_gTitle.m_btSetup);
        phone.steps(30);
        c_gameSoundObj settings = bb_.g_gSound;
        int sounds = phone.played().size();
        // Dragging knob 0 from bar offset 150 to 60 sets volume 0.2 on every channel, plays
        // button.ogg exactly once, and is saved as ajuste0 "60.0".
        phone.drag(settings.m_bar[0].m_x + 150, settings.m_button[0].m_y, settings.m_bar[0].m_x + 60, settings.m_button[0].m_y);
        assertChannels(0.2f);
        assertEquals(1, Collections.frequency(phone.played().subList(sounds, phone.played().size()), "button.ogg"));

        int vibrations = vibrate.m_vibrations.size();
        // Dragging knob 1 to offset 90 vibrates exactly once, for 30, and sets g_timerVibrate to
        // 30.
        phone.drag(settings.m_bar[1].m_x + 150, settings.m_button[1].m_y, settings.m_bar[1].m_x + 90, settings.m_button[1].m_y);
        assertEquals(Collections.singletonList(30), vibrate.m_vibrations.subList(vibrations, vibrate.m_vibrations.size()));
        assertEquals(30, bb_gameContext.g_timerVibrate);

        // The first press of icon 0 mutes every channel at once; its frame shows 1 after the next
        // step.
        phone.press(settings.m_icon[0]);
        assertChannels(0.0f);
        phone.steps(1);
        assertEquals(1, settings.m_icon[0].m_frame);
        phone.steps(25);
        // The second press restores the kept level of 0.2.
        phone.press(settings.m_icon[0]);
        assertChannels(0.2f);
        assertTrue(new c_FileManager().p_ReadData("sound.txt").contains("\"ajuste0\":\"60.0"));

        // A new Phone on the same folder reads sound.txt and restores volume 0.2 and vibration 30.
        new Phone(480, 720, saves.getRoot());
        assertChannels(0.2f);
        assertEquals(30, bb_gameContext.g_timerVibrate);
    }
}
