/*
 * Resets the shared static state of every module to its starting value and then builds the game
 * object. bbInit must run before bbMain, because bbMain constructs a c_Game and the graphics
 * helpers read the context created here. The static fields are mostly reset to null, zero, false
 * or empty strings and stacks, though a few get fixed values such as the seed, the language index
 * and the project path.
 */
package com.weltara.touchsequence;

/**
 * Main module: the screen objects, and the program's init and main.
 */
class bb_
{
	/**
	 * The five screen slots start empty; bbInit only clears them and nothing in this class fills
	 * them.
	 */
	static c_gameSplashObj g_gSplash;
	static c_gameTitleObj g_gTitle;
	static c_gamePlayObj g_gPlay;
	static c_gameCategoriaObj g_gCategoria;
	static c_gameSoundObj g_gSound;
	/**
	 * Gives every global its first value, so that a second call starts a fresh game.
	 */
	public static int bbInit()
	{
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		// A new context means a matrix stack, colour or scissor left from an earlier run is not
		// carried over into bb_graphics.
		bb_graphics.g_context=(new c_GraphicsContext()).m_GraphicsContext_new();
		// This stays null until c_GameDelegate.StartGame creates a gxtkGraphics, so any
		// bb_graphics draw call before then throws a NullPointerException.
		bb_graphics.g_renderDevice=null;
		// c_GameDelegate.StartGame installs the audio device through bb_audio.g_SetAudioDevice.
		bb_audio.g_device=null;
		bb_asyncevent.g__current=null;
		bb_asyncevent.g__sources=(new c_Stack3()).m_Stack_new();
		// A fixed seed, so bb_random starts from the same value on every run, including the
		// interstitial targets drawn with g_Rnd2.
		bb_random.g_Seed=1234;
		c_Stream.m__tmp=(new c_DataBuffer()).m_DataBuffer_new(1);
		c_Image.m_DefaultFlags=0;
		c_VirtualDisplay.m_Display=null;
		bb_smartbanner.g_dcBanner=null;
		bb_libEasyInterstitial.g_easyInterstitial=null;
		bb_libAudio.g_soundOn=true;
		bb_libFunction.g_txtBranca=(new c_dcFont()).m_dcFont_new();
		bb_libFunction.g_modoGrafico="";
		bb_libFunction.g_GRAPH_PATH="";
		bb_libFunction.g_FONTS_PATH="";
		bb_libFunction.g_ForceVirtualX=0.0f;
		bb_libFunction.g_ForceVirtualY=0.0f;
		bb_libFunction.g_delay=0;
		bb_gameContext.g_localScore=null;
		// One time text per puzzle, indexed by g_puzzleAtual on the category screen.
		bb_gameContext.g_puzzleTimeScore=bb_std_lang.stringArray(90);
		// c_gameCategoriaObj fills one slot per puzzle from its "android" entry, and these 100
		// slots match its 100-slot m_ativo.
		bb_gameContext.g_idScore=bb_std_lang.stringArray(100);
		bb_gameContext.g_scoreSaved=false;
		bb_gameContext.g_linguagem=3;
		bb_gameContext.g_textLinguagem=bb_std_lang.stringArray(4);
		bb_gameContext.g_texto=null;
		bb_gameContext.g_PROJETO_PATH="touch-sequence";
		bb_gameContext.g_usuario=0;
		bb_gameContext.g_idDificult=0;
		bb_gameContext.g_puzzleAtual=0;
		bb_gameContext.g_timerVibrate=0;
		bb_gameContext.g_startLoad=false;
		bb_gameContext.g_touch=(new c_Touch()).m_Touch_new();
		bb_gameContext.g_txtNumbers=(new c_dcFont()).m_dcFont_new();
		bb_gameContext.g_gameCentral=null;
		// The category screen sets this to 2 for its home button and to 3 to start a puzzle.
		bb_gameContext.g_state=0;
		bb_gameContext.g_fluxoGame=0;
		bb_gameContext.g_fluxoCategoria=0;
		bb_gameContext.g_money=0;
		bb_gameContext.g_control=(new c_Control()).m_Control_new();
		bb_gameContext.g_retornouDoGamePlay=false;
		bb_gameContext.g_loading=false;
		bb_gameContext.g_complementoUrlAnalytics="";
		// The slide starts at window 0, and loading a save moves its m_winX to the saved puzzle.
		bb_gameContext.g_slide=(new c_slides()).m_slides_new(0);
		bb_gameContext.g_voltar=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		bb_gameContext.g_jogar=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		bb_gameContext.g_closedBanner=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		bb_gameContext.g_soundBank=(new c_BankSound()).m_BankSound_new();
		bb_gameContext.g_musicBank=(new c_BankMusic()).m_BankMusic_new();
		g_gSplash=null;
		g_gTitle=null;
		g_gPlay=null;
		g_gCategoria=null;
		g_gSound=null;
		return 0;
	}
	public static int bbMain()
	{
		(new c_Game()).m_Game_new();
		// The new game object is not kept here.
		return 0;
	}
}
