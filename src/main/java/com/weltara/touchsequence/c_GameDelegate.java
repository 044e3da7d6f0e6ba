package com.weltara.touchsequence;

/**
 * Joins the host to the app: sets up the graphics and audio devices before p_OnCreate, and wraps
 * each render in the graphics device's begin and end.
 */
class c_GameDelegate extends BBGameDelegate
{
	public final c_GameDelegate m_GameDelegate_new()
	{
		return this;
	}
	@Override public final void StartGame()
	{
		bb_graphics.g_renderDevice=new gxtkGraphics();
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		bb_app.g__app.p_OnCreate();
	}
	@Override public final void UpdateGame()
	{
		bb_app.g__app.p_OnUpdate();
	}
	@Override public final void RenderGame()
	{
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_renderDevice.EndRender();
	}
	@Override public final void BackPressed()
	{
		bb_app.g__app.p_OnBack();
	}
}
