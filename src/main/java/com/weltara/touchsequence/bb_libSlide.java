package com.weltara.touchsequence;

class bb_libSlide
{
	/**
	 * The same step as bb_libFunction.g_easy.
	 */
	public static int g_ajuste(int t_dest,int t_current,int t_speed)
	{
		return bb_libFunction.g_easy(t_dest,t_current,t_speed);
	}
}
