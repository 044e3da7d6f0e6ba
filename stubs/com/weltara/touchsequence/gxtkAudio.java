package com.weltara.touchsequence;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Stand-in for Monkey's native audio device: nothing is heard. It keeps the channel and music
 * volumes and the samples played, and prints each play and each change of music volume.
 */
class gxtkAudio {
    final float[] m_volume = new float[32];
    float m_musicVolume = 1.0f;
    final ArrayList<String> m_played = new ArrayList<String>();

    gxtkAudio() {
        java.util.Arrays.fill(m_volume, 1.0f);
    }

    /**
     * Null when the file is missing.
     */
    public gxtkSample LoadSample(String path) {
        try (InputStream in = MonkeyGame.OpenPath(path)) {
            return new gxtkSample(path);
        } catch (IOException e) {
            return null;
        }
    }

    public int PlaySample(gxtkSample sample, int channel, int flags) {
        String name = sample.m_path.substring(sample.m_path.lastIndexOf('/') + 1);
        m_played.add(name);
        System.out.println("[audio] play " + name + " on channel " + channel + " at volume " + m_volume[channel]);
        return 0;
    }

    public int SetVolume(int channel, float volume) {
        m_volume[channel] = volume;
        return 0;
    }

    public int SetMusicVolume(float volume) {
        if (volume != m_musicVolume) {
            System.out.println("[audio] music volume " + volume);
        }
        m_musicVolume = volume;
        return 0;
    }
}
