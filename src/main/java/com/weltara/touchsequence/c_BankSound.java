/*
 * Sound bank holding up to 20 loaded sounds, with ids 0 to 19. p_Play cycles through channels 0 to
 * 20 on its own counter, while p_PlayChannel plays on a channel the caller chooses. Both do
 * nothing while bb_libAudio.g_soundOn is false.
 */
package com.weltara.touchsequence;

class c_BankSound extends c_dcAudio {
    /**
     * One flag per channel 0 to 20; p_Play sets a flag to true, and only the constructor clears
     * them.
     */
    boolean[] m_channelSlot = new boolean[21];
    String[] m_fileName = bb_std_lang.stringArray(20);
    c_Sound[] m_snd = new c_Sound[20];
    int m_channel = 0;

    public final c_BankSound m_BankSound_new() {
        super.m_dcAudio_new();
        for (int ww = 0; ww <= 20; ww++) {
            this.m_channelSlot[ww] = false;
        }
        return this;
    }

    public final int p_AddSound(int id, String filePath) {
        // The file name gets "." and m_soundFileExtension appended, so filePath is given without
        // an extension; an id outside 0 to 19 throws.
        this.m_fileName[id] = filePath + "." + this.m_soundFileExtension;
        this.m_snd[id] = bb_audio.g_LoadSound(this.m_fileName[id]);
        return 0;
    }

    /**
     * The channel comes from m_channel, not _channel: after channel 20 is used the counter reaches
     * 21, and the next call wraps it to 0.
     */
    public final int p_Play(int _id, boolean _loop, int _channel) {
        int loop = 0;
        if (bb_libAudio.g_soundOn) {
            if (_loop) {
                loop = 1;
            }
            if (this.m_channel > 20) {
                this.m_channel = 0;
            }
            bb_audio.g_PlaySound(this.m_snd[_id], this.m_channel, loop);
            this.m_channelSlot[this.m_channel] = true;
            this.m_channel++;
        }
        return 0;
    }

    public final int p_PlayChannel(int id, int channel, boolean _loop) {
        int loop = 0;
        if (bb_libAudio.g_soundOn) {
            if (_loop) {
                loop = 1;
            }
            bb_audio.g_PlaySound(this.m_snd[id], channel, loop);
        }
        return 0;
    }
}
