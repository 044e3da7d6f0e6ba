/*
 * Thin subclass of BBThread with a constructor that returns this and m_Strdup, which returns the
 * same string reference unchanged.
 */
package com.weltara.touchsequence;

class c_Thread extends BBThread {
    public final c_Thread m_Thread_new() {
        return this;
    }

    public static String m_Strdup(String str) {
        return str;
    }
}
