/*
 * Linear congruential generator on one shared static seed; each g_Rnd call advances g_Seed with
 * int wraparound, and all three methods draw from it.
 */
package com.weltara.touchsequence;

class bb_random {
    static int g_Seed;

    public static float g_Rnd() {
        g_Seed = (g_Seed * 1664525) + 1013904223;
        // Bits 8 to 31 of the seed give a 24-bit value divided by 2^24, so the result lies in [0,
        // 1); g_Rnd2(2, 5) is 2 + 3 * g_Rnd().
        return ((g_Seed >> 8) & 16777215) / 1.6777216E7f;
    }

    public static float g_Rnd2(float low, float high) {
        return g_Rnd3(high - low) + low;
    }

    public static float g_Rnd3(float range) {
        return g_Rnd() * range;
    }
}
