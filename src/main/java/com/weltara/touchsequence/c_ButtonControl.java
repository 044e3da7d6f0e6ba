/*
 * Touch button: one of three p_AttachImage variants loads the image, the p_ShowImage variants draw
 * it with the stored alpha, rotation, zoom and frame, and p_Clicked hit-tests touch 0 in virtual
 * coordinates. p_CenterImage switches both drawing and hit-testing from top-left anchoring to
 * center anchoring. p_Blink moves alpha between bounds set by p_SetBlink. p_SetPulse writes the
 * same m_min and m_max, so each setting overwrites the other's bounds.
 */
package com.weltara.touchsequence;

class c_ButtonControl {
    float m_width = 0.0f;
    float m_height = 0.0f;
    int m_bR = 0;
    int m_bG = 0;
    int m_bB = 0;
    int m_r = 0;
    int m_g = 0;
    int m_b = 0;
    int m_borderSize = 0;
    c_Image m_img = null;
    boolean m_haveImage = false;
    float m_zoomX = 1.0f;
    float m_zoomY = 1.0f;
    boolean m_center = false;
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_blinkValor = -0.1f;
    float m_min = 0.0f;
    float m_max = 1.0f;
    float m_alpha = 1.0f;
    float m_pulseValor = -0.1f;
    boolean m_isVisible = true;
    float m_rotate = 0.0f;
    int m_frame = 0;
    /**
     * Debounce counter: p_Clicked raises it by one per call up to m_timeToLeaveButton, accepts a
     * touch only when the two are equal, and then resets it to 0.
     */
    int m_clickControl = 0;
    int m_timeToLeaveButton = 10;
    int m_count = 0;

    /**
     * Sets the size, sets m_bR, m_bG and m_bB to 255, sets m_r, m_g and m_b to 255, 0 and 0, and
     * sets a border of 2; no image is attached yet.
     */
    public final c_ButtonControl m_ButtonControl_new(int width, int height) {
        this.m_width = width;
        this.m_height = height;
        this.m_bR = 255;
        this.m_bG = 255;
        this.m_bB = 255;
        this.m_r = 255;
        this.m_g = 0;
        this.m_b = 0;
        this.m_borderSize = 2;
        return this;
    }

    /**
     * The button size becomes the image size; if loading fails, m_img ends up null, m_haveImage is
     * unchanged and the old size is kept.
     */
    public final int p_AttachImage(String file) {
        this.m_img = new c_Image().m_Image_new();
        this.m_img = bb_graphics.g_LoadImage(file, 1, c_Image.m_DefaultFlags);
        if (this.m_img == null) {
            bb_std_lang.print("## button ## File:[" + file + "] not found ##");
            return 0;
        }
        this.m_width = this.m_img.p_Width();
        this.m_height = this.m_img.p_Height();
        this.m_haveImage = true;
        return 0;
    }

    /**
     * Keeps the button size and stretches the image to fit it: a 200 by 100 button with a 100 by
     * 50 image gets zoom 2 and 2. mode is not read.
     */
    public final int p_AttachImage2(String file, int mode) {
        this.m_img = new c_Image().m_Image_new();
        this.m_img = bb_graphics.g_LoadImage(file, 1, c_Image.m_DefaultFlags);
        if (this.m_img == null) {
            bb_std_lang.print("## button ## File:[" + file + "] not found ##");
            return 0;
        }
        this.m_zoomX = this.m_width / this.m_img.p_Width();
        this.m_zoomY = this.m_height / this.m_img.p_Height();
        this.m_haveImage = true;
        return 0;
    }

    /**
     * Loads a multi-frame image of width by height per frame, up to maxFrames; the button takes
     * the size the image reports.
     */
    public final int p_AttachImage3(String file, int width, int height, int maxFrames) {
        this.m_img = new c_Image().m_Image_new();
        this.m_img = bb_graphics.g_LoadImage2(file, width, height, maxFrames, c_Image.m_DefaultFlags);
        if (this.m_img == null) {
            bb_std_lang.print("## button ## File:[" + file + "] not found ##");
            return 0;
        }
        this.m_width = this.m_img.p_Width();
        this.m_height = this.m_img.p_Height();
        this.m_haveImage = true;
        return 0;
    }

    /**
     * Reads m_img, so an image must be attached first.
     */
    public final int p_CenterImage() {
        this.m_center = true;
        this.m_img.p_SetHandle(this.m_img.p_Width() / 2, this.m_img.p_Height() / 2);
        return 0;
    }

    /**
     * Alpha moves between val and 1 - val in steps of val and turns only after leaving that range:
     * with 0.25 it starts at 0.75, and p_Blink gives 0.5, 0.25, 0.0, 0.25, 0.5, 0.75, 1.0, 0.75.
     */
    public final int p_SetBlink(float val) {
        this.m_blinkValor = -bb_math.g_Abs2(val);
        this.m_min = val;
        this.m_max = 1.0f - val;
        this.m_alpha = this.m_max;
        return 0;
    }

    /**
     * Centers the image and sets the zoom to the midpoint of min and max, so 0.8 and 1.2 give
     * about 1.0.
     */
    public final int p_SetPulse(float min, float max, float speed) {
        p_CenterImage();
        this.m_pulseValor = -bb_math.g_Abs2(speed);
        this.m_min = min;
        this.m_max = max;
        this.m_zoomX = max - ((max - min) / 2.0f);
        this.m_zoomY = this.m_zoomX;
        return 0;
    }

    /**
     * Draws at m_x and m_y, truncated to int and shifted by the border size, then restores alpha
     * to 1; nothing is drawn while m_isVisible is false.
     */
    public final int p_ShowImage() {
        int posX = (int) this.m_x;
        int posY = (int) this.m_y;
        if (this.m_isVisible) {
            bb_graphics.g_SetAlpha(this.m_alpha);
            bb_graphics.g_DrawImage2(this.m_img, this.m_borderSize + posX, this.m_borderSize + posY, this.m_rotate, this.m_zoomX, this.m_zoomY, this.m_frame);
            bb_graphics.g_SetAlpha(1.0f);
        }
        return 0;
    }

    /**
     * Draws at (m_borderSize, m_borderSize) with the given frame, whatever m_x and m_y hold.
     */
    public final int p_ShowImage2(int frame) {
        int posX = 0;
        int posY = 0;
        if (this.m_isVisible) {
            bb_graphics.g_SetAlpha(this.m_alpha);
            bb_graphics.g_DrawImage2(this.m_img, ((float) this.m_borderSize) + posX, ((float) this.m_borderSize) + posY, this.m_rotate, this.m_zoomX, this.m_zoomY, frame);
            bb_graphics.g_SetAlpha(1.0f);
        }
        return 0;
    }

    /**
     * Draws at the given point, without the border offset.
     */
    public final int p_ShowImage3(float x, float y) {
        int posX = (int) x;
        int posY = (int) y;
        if (this.m_isVisible) {
            bb_graphics.g_SetAlpha(this.m_alpha);
            bb_graphics.g_DrawImage2(this.m_img, posX, posY, this.m_rotate, this.m_zoomX, this.m_zoomY, this.m_frame);
            bb_graphics.g_SetAlpha(1.0f);
        }
        return 0;
    }

    /**
     * Returns true at most once per m_timeToLeaveButton calls; with the default of 10, a finger
     * held on the button reports a click again on every tenth call.
     */
    public final boolean p_Clicked() {
        float tx = bb_autofit.g_VTouchX(0, true);
        float ty = bb_autofit.g_VTouchY(0, true);
        boolean retunStatus = false;
        // The counter advances even while the button is hidden or untouched.
        if (this.m_clickControl < this.m_timeToLeaveButton) {
            this.m_clickControl++;
        }
        if (this.m_isVisible) {
            // Centered hit box: with m_x 100, width 40 and border 2, tx must be above 80 and at
            // most 124, because the border is added only on the far side.
            if (this.m_center) {
                if (bb_input.g_TouchDown(0) != 0 && this.m_clickControl == this.m_timeToLeaveButton) {
                    if (tx > this.m_x - (this.m_width / 2.0f) && tx <= this.m_x + (this.m_width / 2.0f) + (this.m_borderSize * 2) && ty > this.m_y - (this.m_height / 2.0f) && ty <= this.m_y + (this.m_height / 2.0f) + (this.m_borderSize * 2)) {
                        this.m_count = 0;
                        this.m_clickControl = 0;
                        retunStatus = true;
                    }
                    return retunStatus;
                }
            } else if (bb_input.g_TouchDown(0) != 0 && this.m_clickControl == this.m_timeToLeaveButton) {
                if (tx > this.m_x && tx <= this.m_x + this.m_width + (this.m_borderSize * 2) && ty > this.m_y && ty <= this.m_y + this.m_height + (this.m_borderSize * 2)) {
                    this.m_count = 0;
                    this.m_clickControl = 0;
                    retunStatus = true;
                }
                return retunStatus;
            }
        }
        return false;
    }

    public final int p_Blink() {
        if (this.m_alpha < this.m_min || this.m_alpha > this.m_max) {
            this.m_blinkValor = -this.m_blinkValor;
        }
        this.m_alpha += this.m_blinkValor;
        return 0;
    }
}
