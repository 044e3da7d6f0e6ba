/*
 * Wraps one shared audio device. g_SetAudioDevice must run before the other functions, because
 * each of them dereferences g_device. Loading passes the path through g_FixDataPath and wraps a
 * non-null sample in a new sound, returning null otherwise. Playing silently skips a null sound or
 * a sound without a sample.
 */
package com.weltara.touchsequence;

class bb_audio
{
    static gxtkAudio g_device;
    
    public static int g_SetAudioDevice(final gxtkAudio dev) {
        bb_audio.g_device = dev;
        return 0;
    }
    
    public static c_Sound g_LoadSound(final String path) {
        final gxtkSample sample = bb_audio.g_device.LoadSample(bb_data.g_FixDataPath(path));
        if (sample != null) {
            return new c_Sound().m_Sound_new(sample);
        }
        return null;
    }
    
    public static int g_SetChannelVolume(final int channel, final float volume) {
        bb_audio.g_device.SetVolume(channel, volume);
        return 0;
    }
    
    public static int g_SetMusicVolume(final float volume) {
        bb_audio.g_device.SetMusicVolume(volume);
        return 0;
    }
    
    public static int g_PlaySound(final c_Sound sound, final int channel, final int flags) {
        if (sound != null && sound.m_sample != null) {
            bb_audio.g_device.PlaySample(sound.m_sample, channel, flags);
        }
        return 0;
    }
}
