/*
 * Thin wrappers that pass each call to the host object returned by MonkeyGame.Game(); the action
 * wrappers always return 0.
 */
package com.weltara.touchsequence;

class bb_app
{
	/**
	 * c_App.m_App_new sets both fields, and the host calls the app through the delegate.
	 */
	static c_App g__app;
	static c_GameDelegate g__delegate;
	public static int g_DeviceWidth()
	{
		return MonkeyGame.Game().m_width;
	}
	public static int g_DeviceHeight()
	{
		return MonkeyGame.Game().m_height;
	}
	public static int g_Millisecs()
	{
		return MonkeyGame.Game().Millisecs();
	}
	public static int g_SetUpdateRate(int t_hertz)
	{
		MonkeyGame.Game().SetUpdateRate(t_hertz);
		return 0;
	}
	/**
	 * The text of a file in the data folder, or "" when it is missing.
	 */
	public static String g_LoadString(String t_path)
	{
		// The path goes through bb_data.g_FixDataPath first.
		return MonkeyGame.LoadString(bb_data.g_FixDataPath(t_path));
	}
	public static int g_EndApp()
	{
		MonkeyGame.Game().EndGame();
		return 0;
	}
	public static int g_OpenUrl(String t_url)
	{
		MonkeyGame.Game().OpenUrl(t_url);
		return 0;
	}
}
