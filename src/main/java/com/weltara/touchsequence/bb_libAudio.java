/*
 * One shared sound flag, which bb_.bbInit sets to true.
 */
package com.weltara.touchsequence;

class bb_libAudio
{
	static boolean g_soundOn;
}
