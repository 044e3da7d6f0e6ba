/*
 * Takes a snapshot of touch input each time p_Read2 runs. For each touch index it stores the
 * virtual coordinates and the hit and down flags. The flags are cleared first, so a finger no
 * longer touching reads false.
 */
package com.weltara.touchsequence;

class c_Touch {
    float[] m_x = new float[32];
    float[] m_y = new float[32];
    boolean[] m_ClickTouchHit = new boolean[32];
    boolean[] m_ClickTouchDown = new boolean[32];

    public final c_Touch m_Touch_new() {
        return this;
    }

    public final void p_Read2() {
        // Only indexes 0 to 10 are read, so 11 of the 32 slots are filled.
        for (int t_i = 0; t_i <= 10; t_i++) {
            this.m_x[t_i] = bb_autofit.g_VTouchX(t_i, true);
            this.m_y[t_i] = bb_autofit.g_VTouchY(t_i, true);
            this.m_ClickTouchHit[t_i] = false;
            this.m_ClickTouchDown[t_i] = false;
            if (bb_input.g_TouchHit(t_i) != 0) {
                this.m_ClickTouchHit[t_i] = true;
            }
            if (bb_input.g_TouchDown(t_i) != 0) {
                this.m_ClickTouchDown[t_i] = true;
            }
        }
    }
}
