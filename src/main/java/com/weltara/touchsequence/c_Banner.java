/*
 * Banner ad wrapper over BBAdmob: the constructor shows the ad view at once, p_Disable hides it,
 * and m_bannerCalled makes p_Show request the view only when it is not already shown.
 */
package com.weltara.touchsequence;

class c_Banner {
    int m_bannerOrientation = 0;
    int m_bannerPosition = 0;
    BBAdmob m_admob = null;
    boolean m_bannerCalled = false;

    public final c_Banner m_Banner_new(int bannerOrientation, int bannerPosition) {
        this.m_bannerOrientation = bannerOrientation;
        this.m_bannerPosition = bannerPosition;
        this.m_admob = BBAdmob.GetAdmob();
        this.m_admob.ShowAdView(this.m_bannerOrientation, this.m_bannerPosition);
        this.m_bannerCalled = true;
        return this;
    }

    public final int p_Disable() {
        this.m_admob.HideAdView();
        this.m_bannerCalled = false;
        return 0;
    }

    public final int p_Show() {
        // Repeated p_Show calls do nothing until p_Disable clears the flag.
        if (!this.m_bannerCalled) {
            this.m_admob.ShowAdView(this.m_bannerOrientation, this.m_bannerPosition);
            this.m_bannerCalled = true;
        }
        return 0;
    }
}
