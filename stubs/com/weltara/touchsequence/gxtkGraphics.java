/*
 * Draws with Java2D into the screen image of the game returned by MonkeyGame.Game(), so
 * BeginRender must run before any setter or draw call, because it creates the Graphics2D they all
 * use. The colour and alpha are also kept in fields, so Cls can restore them after it clears with
 * plain source copying. DrawSurface2 uses the same fields to tint, scaling each colour channel by
 * its value over 255.
 */
package com.weltara.touchsequence;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Stand-in for Monkey's native graphics device: Java2D drawing into the host's screen image. The
 * colour tints images as it does on the phone, and the alpha applies to all that is drawn.
 */
class gxtkGraphics {
    Graphics2D m_g;
    float m_red = 255.0f;
    float m_green = 255.0f;
    float m_blue = 255.0f;
    float m_alpha = 1.0f;

    public int Width() {
        return MonkeyGame.Game().m_width;
    }

    public int Height() {
        return MonkeyGame.Game().m_height;
    }

    public void BeginRender() {
        m_g = MonkeyGame.Game().m_screen.createGraphics();
    }

    public void EndRender() {
        m_g.dispose();
    }

    public gxtkSurface LoadSurface(String path) {
        gxtkSurface surface = new gxtkSurface();
        return LoadSurface__UNSAFE__(surface, path) ? surface : null;
    }

    /**
     * Loads from the data folder or an http URL; false when the image can't be had.
     */
    public boolean LoadSurface__UNSAFE__(gxtkSurface surface, String path) {
        try (InputStream in = MonkeyGame.OpenPath(path)) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                return false;
            }
            surface.m_image = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
            surface.m_image.createGraphics().drawImage(image, 0, 0, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public gxtkSurface CreateSurface(int width, int height) {
        return new gxtkSurface(new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB));
    }

    public void SetColor(float r, float g, float b) {
        m_red = Math.max(0.0f, Math.min(255.0f, r));
        m_green = Math.max(0.0f, Math.min(255.0f, g));
        m_blue = Math.max(0.0f, Math.min(255.0f, b));
        m_g.setColor(new Color((int) m_red, (int) m_green, (int) m_blue));
    }

    public void SetAlpha(float alpha) {
        m_alpha = Math.max(0.0f, Math.min(1.0f, alpha));
        m_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, m_alpha));
    }

    public void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
        m_g.setTransform(new AffineTransform(ix, iy, jx, jy, tx, ty));
    }

    /**
     * The scissor is in device pixels, whatever the matrix.
     */
    public void SetScissor(int x, int y, int width, int height) {
        AffineTransform matrix = m_g.getTransform();
        m_g.setTransform(new AffineTransform());
        m_g.setClip(x, y, Math.max(0, width), Math.max(0, height));
        m_g.setTransform(matrix);
    }

    public void Cls(float r, float g, float b) {
        AffineTransform matrix = m_g.getTransform();
        m_g.setTransform(new AffineTransform());
        m_g.setComposite(AlphaComposite.Src);
        m_g.setColor(new Color((int) r, (int) g, (int) b));
        m_g.fillRect(0, 0, Width(), Height());
        m_g.setTransform(matrix);
        m_g.setColor(new Color((int) m_red, (int) m_green, (int) m_blue));
        SetAlpha(m_alpha);
    }

    public void DrawRect(float x, float y, float w, float h) {
        m_g.fill(new Rectangle2D.Float(x, y, w, h));
    }

    public void DrawLine(float x1, float y1, float x2, float y2) {
        m_g.draw(new Line2D.Float(x1, y1, x2, y2));
    }

    /**
     * Draws part of a surface at (x, y) under the matrix; a part of no size draws nothing.
     */
    public void DrawSurface2(gxtkSurface surface, float x, float y, int srcx, int srcy, int srcw, int srch) {
        srcw = Math.min(srcw, surface.Width() - srcx);
        srch = Math.min(srch, surface.Height() - srcy);
        if (srcw <= 0 || srch <= 0 || srcx < 0 || srcy < 0) {
            return;
        }
        BufferedImage part = surface.m_image.getSubimage(srcx, srcy, srcw, srch);
        if (m_red < 255.0f || m_green < 255.0f || m_blue < 255.0f) {
            float[] scales = {m_red / 255.0f, m_green / 255.0f, m_blue / 255.0f, 1.0f};
            part = new RescaleOp(scales, new float[4], null).filter(part, null);
        }
        AffineTransform matrix = m_g.getTransform();
        m_g.translate(x, y);
        m_g.drawImage(part, 0, 0, null);
        m_g.setTransform(matrix);
    }
}
