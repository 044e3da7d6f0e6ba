package com.weltara.touchsequence;

/**
 * Stand-in for Monkey's native sound sample: the path it was loaded from.
 */
class gxtkSample {
    final String m_path;

    gxtkSample(String path) {
        m_path = path;
    }
}
