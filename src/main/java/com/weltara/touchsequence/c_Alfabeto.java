/*
 * Bitmap font renderer: the constructor loads a sheet of up to 70 glyph frames, and p_Draw
 * upper-cases a string and draws one frame per character from left to right. p_SetScale2 sets both
 * the drawing zoom and m_w, the step between glyphs, so spacing follows the scale. p_Color sets a
 * tint that p_Draw applies and then resets to white.
 */
package com.weltara.touchsequence;

class c_Alfabeto {

    c_Image m_image = null;
    float m_w = 0.0f;
    float m_h = 0.0f;
    float m_zx = 1.0f;
    float m_zy = 1.0f;
    int m_r = 255;
    int m_g = 255;
    int m_b = 255;
    float m_a = 0.0f;

    public final c_Alfabeto m_Alfabeto_new() {
        this.m_image = new c_Image().m_Image_new();
        // Each frame is g_CalcLow(30) by g_CalcLow(64); m_w and m_h start as that unscaled frame
        // size.
        this.m_image = bb_graphics.g_LoadImage2(bb_libFunction.g_GRAPH_PATH + "gameplay/alfabeto.png", (int) bb_libFunction.g_CalcLow(30.0f), (int) bb_libFunction.g_CalcLow(64.0f), 70, c_Image.m_DefaultFlags);
        this.m_w = this.m_image.p_Width();
        this.m_h = this.m_image.p_Height();
        return this;
    }

    /**
     * With the handle at the frame center, px and py in p_Draw place the first glyph's center, not
     * its top-left corner.
     */
    public final int p_SetCenter() {
        this.m_image.p_SetHandle(this.m_image.p_Width() / 2, this.m_image.p_Height() / 2);
        return 0;
    }

    public final int p_SetScale2(float zx, float zy) {
        this.m_zx = zx;
        this.m_zy = zy;
        this.m_w = this.m_image.p_Width() * zx;
        this.m_h = this.m_image.p_Height() * zy;
        return 0;
    }

    public final int p_Color(int r, int g, int b) {
        this.m_r = r;
        this.m_g = g;
        this.m_b = b;
        return 0;
    }

    public final int p_Draw(String txt, int px, int py) {
        bb_graphics.g_SetColor(this.m_r, this.m_g, this.m_b);
        int ww = 0;
        while (true) {
            int ww2 = ww;
            if (ww2 > txt.length() - 1) {
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                return 0;
            }
            // 'A' (65) minus ' ' (32) selects frame 33, and character i is drawn at px + i * m_w;
            // an empty string draws nothing but still resets the color.
            String l = txt.toUpperCase();
            // frames of the font image start at the space character
            bb_graphics.g_DrawImage2(this.m_image, px + (ww2 * this.m_w), py, this.m_a, this.m_zx, this.m_zy, l.charAt(ww2) - ' ');
            ww = ww2 + 1;
        }
    }
}
