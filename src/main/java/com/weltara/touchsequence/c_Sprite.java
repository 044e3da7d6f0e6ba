/*
 * Holds one drawable image plus its placement, scale, tint, alpha, rotation and frame, and draws
 * it each time p_PutSprite is called. One of the two loaders must succeed before p_PutSprite or
 * p_SetDrawPositionToCenter runs, since both read from m_image. A visible draw changes the global
 * alpha and color, then sets them back to opaque white so later drawing is not affected.
 */
package com.weltara.touchsequence;

class c_Sprite {
    String m_name = "";
    c_Image m_image = null;
    float m_width = 0.0f;
    float m_height = 0.0f;
    /**
     * Highest valid frame index: 0 after p_ImgLoad, or the frame count minus one after p_ImgLoad2.
     */
    int m_maxFrames = 0;
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_alpha = 1.0f;
    boolean m_isVisible = true;
    int m_status = 0;
    boolean m_center = false;
    float m_zoom = 1.0f;
    float m_frame = 0.0f;
    boolean m_color = false;
    int m_colorR = 255;
    int m_colorG = 255;
    int m_colorB = 255;
    float m_rotation = 0.0f;
    boolean m_debug = false;

    public final c_Sprite m_Sprite_new() {
        return this;
    }

    /**
     * When the file is not found, only a message is printed and m_image becomes null, while
     * m_width and m_height keep their old values.
     */
    public final int p_ImgLoad(final String t_Path) {
        this.m_image = bb_graphics.g_LoadImage(t_Path, 1, c_Image.m_DefaultFlags);
        if (this.m_image == null) {
            bb_std_lang.print("##### Sprite:[" + t_Path + "] not found ########");
            return 0;
        }
        this.m_width = this.m_image.p_Width();
        this.m_height = this.m_image.p_Height();
        this.m_maxFrames = 0;
        return 0;
    }

    public final int p_ImgLoad2(final String t_imagePath, final int t_frameWidth, final int t_frameHeight, final int t_frameCount) {
        this.m_image = bb_graphics.g_LoadImage2(t_imagePath, t_frameWidth, t_frameHeight, t_frameCount, c_Image.m_DefaultFlags);
        if (this.m_image == null) {
            bb_std_lang.print("##### Sprite:[" + t_imagePath + "] not found ########");
            return 0;
        }
        this.m_width = this.m_image.p_Width();
        this.m_height = this.m_image.p_Height();
        // Stores the last frame index, so a strip of 8 frames gives 7.
        this.m_maxFrames = t_frameCount - 1;
        return 0;
    }

    public final int p_SetScale(final float t_val) {
        this.m_zoom = t_val;
        return 0;
    }

    /**
     * A t_fr of 0 means the frame comes from m_frame, truncated, so an m_frame of 2.7 draws frame
     * 2.
     */
    public final int p_PutSprite(int t_fr) {
        if (!this.m_isVisible) {
            // Hidden sprites are moved off-screen
            this.m_x = -1000.0f;
            this.m_y = -1000.0f;
        } else {
            if (t_fr == 0) {
                t_fr = (int) this.m_frame;
            }
            // Width and height are reset to the scaled size on every visible draw; for example, a
            // 64-pixel image at zoom 1.5 gives 96.
            this.m_width = this.m_image.p_Width() * this.m_zoom;
            this.m_height = this.m_image.p_Height() * this.m_zoom;
            bb_graphics.g_SetAlpha(this.m_alpha);
            if (this.m_color) {
                bb_graphics.g_SetColor(this.m_colorR, this.m_colorG, this.m_colorB);
            }
            bb_graphics.g_DrawImage2(this.m_image, this.m_x, this.m_y, this.m_rotation, this.m_zoom, this.m_zoom, t_fr);
            // Alpha is restored before returning so the next thing drawn is not faded by this
            // sprite's m_alpha.
            bb_graphics.g_SetAlpha(1.0f);
            if (this.m_color) {
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            }
            if (this.m_debug) {}
        }
        return 0;
    }

    public final int p_SetDrawPositionToCenter() {
        // The handle is in the image's own, unscaled pixels.
        this.m_image.p_SetHandle(this.m_image.p_Width() / 2.0f, this.m_image.p_Height() / 2.0f);
        this.m_center = true;
        return 0;
    }
}
