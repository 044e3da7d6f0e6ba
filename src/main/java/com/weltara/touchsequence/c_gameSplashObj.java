/*
 * Shows one full-screen logo sprite that fades in and then out, advancing one step per call to
 * p_OnLoop. The sprite's m_status field holds the phase: 1 fade-in, 2 fade-out, 3 hand-off, 99
 * idle. When the fade-out completes, the global loading flag is cleared and the shared game state
 * becomes 2.
 */
package com.weltara.touchsequence;

class c_gameSplashObj extends c_gamePhaseObj
{
	c_Sprite m_splashBG=null;
	int m_ctrlAlpha=0;
	float m_alphaValue=.0f;
	int m_timerControl=0;
	int m_pauseTime=0;
	public final c_gameSplashObj m_gameSplashObj_new()
	{
		super.m_gamePhaseObj_new();
		m_splashBG=new c_Sprite().m_Sprite_new();
		this.m_splashBG.m_name="SplashBackGround";
	   	this.m_splashBG.p_ImgLoad(bb_libFunction.g_GRAPH_PATH+"logo/splash_logo_dc_640x960.png");
	  	this.m_splashBG.m_x=.0f;
	   	this.m_splashBG.m_y=.0f;
	   	this.m_splashBG.m_alpha=.0f;
	   	this.m_splashBG.m_isVisible=true;
	   	this.m_splashBG.m_status=1;
	
	   	//variables
	   	this.m_ctrlAlpha=1;
	
	   	// The same alpha step is used for both fades.
	   	this.m_alphaValue=.01f;
	  	this.m_timerControl=0;
	  	this.m_pauseTime=270;
	 	return this;
	}
	@Override
	public final int p_OnLoop()
	{
		super.p_OnLoop();
		if(this.m_splashBG.m_status==1)
		{
	   		if(bb_libSprite.g_spriteAlphaControl(this.m_splashBG,"fadeIn",this.m_alphaValue)!=0)
	   		{
	   			this.m_splashBG.m_status=2;
	  		}
	  		this.m_splashBG.p_PutSprite(0);
	 	}
		if(this.m_splashBG.m_status==2)
		{
	   		if(bb_libSprite.g_spriteAlphaControl(this.m_splashBG,"fadeOut",this.m_alphaValue)!=0)
	   		{
				this.m_splashBG.m_status=3;
				bb_gameContext.g_state=2;
	   		}
	  		this.m_splashBG.p_PutSprite(0);
		 }
		 // Status 3 runs only once, because moving to 99 matches no branch, so the logo is no
		 // longer drawn on later frames.
		 if(this.m_splashBG.m_status==3)
		 {
			this.m_splashBG.m_status=99;
			bb_gameContext.g_loading=false;
			bb_gameContext.g_state=2;
		 }
		 return 0;
	}
}
