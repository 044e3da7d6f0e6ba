/*
 * Integer and float max, min and absolute-value helpers, each one conditional expression; when
 * both inputs are equal, either branch returns that same value.
 */
package com.weltara.touchsequence;

class bb_math {
    public static int g_Max(int x, int y) {
        return x <= y ? y : x;
    }

    public static float g_Max2(float x, float y) {
        return x > y ? x : y;
    }

    /**
     * Negating Integer.MIN_VALUE overflows, so that input comes back unchanged and negative.
     */
    public static int g_Abs(int x) {
        return x < 0 ? -x : x;
    }

    public static float g_Abs2(float x) {
        return x >= 0.0f ? x : -x;
    }

    public static int g_Min(int x, int y) {
        return x >= y ? y : x;
    }

    public static float g_Min2(float x, float y) {
        return x < y ? x : y;
    }
}
