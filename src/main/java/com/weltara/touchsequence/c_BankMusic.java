/*
 * Music bank over c_dcAudio that adds one method, which forwards a volume to
 * bb_audio.g_SetMusicVolume.
 */
package com.weltara.touchsequence;

class c_BankMusic extends c_dcAudio {

    public final c_BankMusic m_BankMusic_new() {
        super.m_dcAudio_new();
        return this;
    }

    public final int p_MusicVolume(float _vol) {
        bb_audio.g_SetMusicVolume(_vol);
        return 0;
    }
}
