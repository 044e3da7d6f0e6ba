package com.weltara.touchsequence;

import java.awt.image.BufferedImage;

/**
 * Stand-in for Monkey's native image surface: a Java2D image.
 */
class gxtkSurface {
    BufferedImage m_image;

    gxtkSurface() {
    }

    gxtkSurface(BufferedImage image) {
        m_image = image;
    }

    public int Width() {
        return m_image.getWidth();
    }

    public int Height() {
        return m_image.getHeight();
    }

    /**
     * Called on the game's thread once a background load has finished; the image is ready as it
     * is.
     */
    public void OnUnsafeLoadComplete() {
    }
}
