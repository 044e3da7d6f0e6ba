package com.weltara.touchsequence;

/**
 * Touch and keys as the device reports them; a hit counts the presses since the last update.
 */
class bb_input
{
	public static int g_TouchDown(int t_index)
	{
		return MonkeyGame.Game().m_touchDown[t_index]?1:0;
	}
	public static int g_TouchHit(int t_index)
	{
		return MonkeyGame.Game().m_touchHit[t_index];
	}
	public static float g_TouchX(int t_index)
	{
		return MonkeyGame.Game().m_touchX[t_index];
	}
	public static float g_TouchY(int t_index)
	{
		return MonkeyGame.Game().m_touchY[t_index];
	}
	public static int g_KeyDown(int t_key)
	{
		return MonkeyGame.Game().m_keyDown[t_key]?1:0;
	}
	public static int g_KeyHit(int t_key)
	{
		return MonkeyGame.Game().m_keyHit[t_key];
	}
}
