/*
 * Holds one static c_Banner reference, g_dcBanner, which stays null until assigned.
 */
package com.weltara.touchsequence;

class bb_smartbanner {

    static c_Banner g_dcBanner;

}
