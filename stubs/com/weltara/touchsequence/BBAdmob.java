package com.weltara.touchsequence;

/**
 * Stand-in for the AdMob ad service: no ad is fetched. It keeps whether the banner is shown and how
 * many interstitials were shown, and prints each change.
 */
class BBAdmob {
    static BBAdmob m_admob;
    boolean m_bannerShown;
    int m_interstitials;

    static BBAdmob GetAdmob() {
        if (m_admob == null) {
            m_admob = new BBAdmob();
        }
        return m_admob;
    }

    public void ShowAdView(int orientation, int position) {
        if (!m_bannerShown) {
            System.out.println("[admob] banner shown (orientation " + orientation + ", position " + position + ")");
        }
        m_bannerShown = true;
    }

    public void HideAdView() {
        if (m_bannerShown) {
            System.out.println("[admob] banner hidden");
        }
        m_bannerShown = false;
    }

    public void ShowInterstitial() {
        m_interstitials++;
        System.out.println("[admob] interstitial shown (" + m_interstitials + ")");
    }
}
