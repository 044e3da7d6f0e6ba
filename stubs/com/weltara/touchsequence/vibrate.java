package com.weltara.touchsequence;

import java.util.ArrayList;

/**
 * Stand-in for the phone's vibrator: keeps and prints each vibration's length in milliseconds.
 */
class vibrate {
    static final ArrayList<Integer> m_vibrations = new ArrayList<Integer>();

    public static void StartVibrate(int milliseconds) {
        m_vibrations.add(milliseconds);
        System.out.println("[vibrate] " + milliseconds + " ms");
    }
}
