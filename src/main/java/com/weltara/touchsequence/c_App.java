package com.weltara.touchsequence;

/**
 * Base of the application: the host calls these through c_GameDelegate.
 */
class c_App
{
	/**
	 * Hands the app to the host.
	 */
	public final c_App m_App_new()
	{
		bb_app.g__app=this;
		bb_app.g__delegate=(new c_GameDelegate()).m_GameDelegate_new();
		MonkeyGame.Game().SetDelegate(bb_app.g__delegate);
		return this;
	}
	public int p_OnCreate()
	{
		return 0;
	}
	public int p_OnUpdate()
	{
		return 0;
	}
	public int p_OnRender()
	{
		return 0;
	}
	public int p_OnBack()
	{
		return 0;
	}
}
