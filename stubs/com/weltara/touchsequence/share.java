package com.weltara.touchsequence;

/**
 * Stand-in for the phone's share sheet: keeps and prints the text the app shares.
 */
class share {
    static String m_lastText = "";

    public static void shareApp(String text) {
        m_lastText = text;
        System.out.println("[share] " + text);
    }
}
