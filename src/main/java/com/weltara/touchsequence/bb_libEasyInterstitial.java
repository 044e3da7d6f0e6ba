/*
 * One shared interstitial helper slot, which bb_.bbInit resets to null.
 */
package com.weltara.touchsequence;

class bb_libEasyInterstitial
{
	static c_EasyAdmobInterstitial g_easyInterstitial;
}
