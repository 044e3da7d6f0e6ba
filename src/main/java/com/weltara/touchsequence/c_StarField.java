/*
 * Describes a rectangle of randomly placed stars spread over several depth layers. The constructor
 * stores the bounds and allocates slots but creates no stars; p_Orientaion fills every slot, so it
 * must run before the stars are read. Each star's speed is the field speed divided by its layer
 * number, so stars on higher layers move slower.
 */
package com.weltara.touchsequence;

class c_StarField {
    int m_maxStar = 0;
    int m_maxLayer = 0;
    int m_initX = 0;
    int m_initY = 0;
    int m_width = 0;
    int m_height = 0;
    int m_layer = 0;
    c_star[] m_stars = new c_star[0];
    String m_oriention = "";
    float m_speed = 0.0f;
    boolean m_inverse = false;

    public final c_StarField m_StarField_new(final int t_iX, final int t_iY, final int t_width, final int t_height, final int t_maxStar, final int t_maxLayer) {
        this.m_maxStar = t_maxStar;
        this.m_maxLayer = t_maxLayer;
        this.m_initX = t_iX;
        this.m_initY = t_iY;
        this.m_width = t_width;
        this.m_height = t_height;
        this.m_layer = t_maxLayer;
        // The count is inclusive: m_maxStar 50 gives 51 slots, indexed 0 to 50.
        this.m_stars = new c_star[this.m_maxStar + 1];
        return this;
    }

    public final c_StarField m_StarField_new2() {
        return this;
    }

    public final int p_Orientaion(final String t_orientaion, final float t_speed, final boolean t_color, final boolean t_inverse) {
        this.m_oriention = t_orientaion;
        this.m_speed = t_speed;
        this.m_inverse = t_inverse;
        for (int t_s = 0; t_s <= this.m_maxStar; t_s++) {
            this.m_stars[t_s] = new c_star().m_star_new();
            this.m_stars[t_s].m_x = bb_random.g_Rnd2(this.m_initX, this.m_width + 1);
            this.m_stars[t_s].m_y = bb_random.g_Rnd2(this.m_initY, this.m_height + 1);
            // Truncating a random value between 1 and m_layer+1 picks a whole layer. With a speed
            // of 6, a star on layer 2 gets speed 3.
            this.m_stars[t_s].m_layer = (int) bb_random.g_Rnd2(1.0f, this.m_layer + 1);
            this.m_stars[t_s].m_scale = (int) bb_random.g_Rnd2(1.0f, 4.0f);
            this.m_stars[t_s].m_speed = this.m_speed / this.m_stars[t_s].m_layer;
            this.m_stars[t_s].m_fator = 1.0f / this.m_stars[t_s].m_timer;
            if (!t_color) {
                this.m_stars[t_s].m_r = 255;
                this.m_stars[t_s].m_g = 255;
                this.m_stars[t_s].m_b = 255;
            } else {
                // Each color channel starts at 50, which keeps colored stars from coming out near
                // black.
                this.m_stars[t_s].m_r = (int) bb_random.g_Rnd2(50.0f, 256.0f);
                this.m_stars[t_s].m_g = (int) bb_random.g_Rnd2(50.0f, 256.0f);
                this.m_stars[t_s].m_b = (int) bb_random.g_Rnd2(50.0f, 256.0f);
            }
        }
        return 0;
    }
}
