/*
 * Runs the app lifecycle. p_OnCreate sets up the display, ads, fonts, audio, saved data, the
 * screen objects and the analytics sender. p_OnUpdate then polls input, async events, analytics,
 * the game-service queue and interstitials. p_OnRender draws a loading image on its first frame
 * and builds the custom banner on the next, starting its image load. After that it dispatches on
 * bb_gameContext.g_state to the splash, title, play, category or sound screen, and p_OnBack moves
 * between the same state numbers. m_metric is created in p_OnCreate and dereferenced in every
 * update and render, so p_OnCreate must run first.
 */
package com.weltara.touchsequence;

class c_Game extends c_App implements c_IOnLoadImageComplete{
	c_Image m_loadingImg=(new c_Image()).m_Image_new();
	c_WebviewAction m_metric=null;
	/**
	 * Counts 0, 1, 2, 3 and then wraps back to 0, one step per loading-screen frame.
	 */
	int m_timeLoading=0;
	/**
	 * Created once in p_OnRender on the frame after the loading image appears; the state branches
	 * and the image callback dereference it.
	 */
	c_MyBanner m_myBanner=null;
	/**
	 * When true, the title state draws the banner's connection flags, enable and status flags,
	 * view count and user id in the top-left corner.
	 */
	boolean m_debug=false;
	public final c_Game m_Game_new(){
		super.m_App_new();
		return this;
	}
	@Override public final int p_OnCreate(){
		bb_libFunction.g_InitializeDisplay(true);
		// Sets a virtual canvas of the forced virtual size at scale 1.0, so later drawing uses
		// virtual coordinates that autofit scales to the device.
		bb_autofit.g_SetVirtualDisplay((int)bb_libFunction.g_ForceVirtualX,(int)bb_libFunction.g_ForceVirtualY,1.0f);
		bb_std_lang.print("resolucao aparelho:"+String.valueOf(bb_app.g_DeviceWidth())+"x"+String.valueOf(bb_app.g_DeviceHeight()));
    	bb_std_lang.print(bb_libFunction.g_GRAPH_PATH);
    	bb_std_lang.print(bb_libFunction.g_FONTS_PATH);
		// State 1 makes the render dispatch run the splash screen first.
		bb_gameContext.g_state=1;
    	m_loadingImg=bb_graphics.g_LoadImage(bb_libFunction.g_GRAPH_PATH+"interface/loading.png",1,c_Image.m_DefaultFlags);
    	bb_smartbanner.g_dcBanner=(new c_Banner()).m_Banner_new(2,5);
    	bb_libEasyInterstitial.g_easyInterstitial=(new c_EasyAdmobInterstitial()).m_EasyAdmobInterstitial_new();
    	bb_libEasyInterstitial.g_easyInterstitial.p_SetAreaToShowInterstitial("9",false);
    	bb_libEasyInterstitial.g_easyInterstitial.p_AddCounterArea("9",2,4);
    	// Seeds the random generator from the millisecond clock, so each launch gets a different
    	// sequence.
    	bb_random.g_Seed=bb_app.g_Millisecs();
    	// Requests 60 updates per second for p_OnUpdate.
    	bb_app.g_SetUpdateRate(60);
    	bb_libFunction.g_initializeFonts("lobster_withe_shadow");
    	bb_gameContext.g_initializeFonts2("arial_withe_shadow_numbers");
    	bb_gameContext.g_InitializeSprite();
    	bb_gameContext.g_initializeAudio();
    	bb_gameContext.g_InitializeLinguagem();
    	bb_gameContext.g_InitializeGameCentral();
    	bb_gameContext.g_initializeMatrizCategorias();
    	bb_gameContext.g_InitializeConfigAudio();
    	bb_gameContext.g_InitializeLocalScore();
    	bb_.g_gSplash=(new c_gameSplashObj()).m_gameSplashObj_new();
    	bb_.g_gTitle=(new c_gameTitleObj()).m_gameTitleObj_new();
    	bb_.g_gPlay=(new c_gamePlayObj()).m_gamePlayObj_new();
    	bb_.g_gCategoria=(new c_gameCategoriaObj()).m_gameCategoriaObj_new();
    	bb_.g_gSound=(new c_gameSoundObj()).m_gameSoundObj_new();
      	// Set here so that the first p_OnUpdate and p_OnRender calls find the analytics sender
      	// already created.
      	m_metric=(new c_WebviewAction()).m_WebviewAction_new();
      	m_metric.p_SetAnalyticsUrl("http://studio.example");
      	m_metric.p_SetAnalyticsProjetc(bb_gameContext.g_PROJETO_PATH);
		return 0;
	}
	@Override public final int p_OnUpdate(){
		// Input is read before anything else in the tick, so later code works with this tick's
		// touch, control and slide state.
		bb_gameContext.g_touch.p_Read2();
      	bb_gameContext.g_control.p_Read2();
      	bb_gameContext.g_slide.p_Read2();
      	// Pumps pending async events, such as the banner image load started in p_OnRender.
      	bb_asyncevent.g_UpdateAsyncEvents();
    	m_metric.p_SendAnalytics(false);
      	// Carries out at most one queued game-service request per tick.
      	bb_gameContext.g_gameCentral.p_Execute(false);
      	// Passes the current state on every tick.
      	bb_libEasyInterstitial.g_easyInterstitial.p_ShowInterstitial(bb_gameContext.g_state,false);
		return 0;
	}
	@Override public final int p_OnBack(){
		// In state 2, back plays sound 0 and quits the app. In state 3 it is ignored. In state 9
		// it resets g_delay, plays sound 3 and returns to state 2. Any other state does nothing.
		if(bb_gameContext.g_state==2){
    		bb_gameContext.g_soundBank.p_Play(0,false,99);
    		bb_app.g_EndApp();
    	}else{
    	if(bb_gameContext.g_state==3){
    	    	// back is ignored while playing
    	    	}else{
    	    		if(bb_gameContext.g_state==9){
    	    			bb_libFunction.g_delay=0;
    	    	    	bb_gameContext.g_soundBank.p_Play(3,false,99);
    	    	    	bb_gameContext.g_state=2;
    	    		}
    	    	}
   		}
		return 0;
	}
	@Override public final int p_OnRender(){
		bb_autofit.g_UpdateVirtualDisplay(true,true);
		//Primeiro carrega dados
    	if(!bb_gameContext.g_loading){
    		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
      		bb_gameContext.g_loading=true;
      		// Centres the image. For example, a 720-wide virtual screen and a 200-wide image give
      		// x = 360 - 100 = 260.
      		bb_graphics.g_DrawImage(this.m_loadingImg,bb_autofit.g_VDeviceWidth()/2-this.m_loadingImg.p_Width()/2,bb_autofit.g_VDeviceHeight()/2-this.m_loadingImg.p_Height()/2,0);
    		if(this.m_timeLoading<=2){
    			this.m_timeLoading++;
    		}else{
    			this.m_timeLoading=0;
    		}
    	}else{
    		//carrega banner
        	if(!bb_gameContext.g_startLoad){
        		bb_gameContext.g_startLoad=true;
            	this.m_myBanner=(new c_MyBanner()).m_MyBanner_new("studio.example",bb_gameContext.g_PROJETO_PATH);
            	// The user, analytics area and banner image are handled only when Prepare2 returns
            	// true; otherwise m_myBanner exists but none of these steps run.
            	if(this.m_myBanner.p_Prepare2()){
            		//atualiza dados do usuario
            		this.m_myBanner.p_GetOldUser(bb_gameContext.g_usuario);
            		// Tags analytics with either an install area or a returning-user area,
            		// followed by the user id.
            		if(this.m_myBanner.m_newUser){
            	    	m_metric.p_SetAnalyticsArea("INSTALACAO-"+"USUARIO"+"-"+String.valueOf(this.m_myBanner.m_userId));
            		}else{
            	    	m_metric.p_SetAnalyticsArea("USUARIO"+"-"+"RETORNANDO"+"-"+String.valueOf(this.m_myBanner.m_userId));
            		}
            	 	//carrega a imagem após setar a url
            	 	//exibe a propaganda
            	 	if((this.m_myBanner.m_bannerStatus)&&(this.m_myBanner.m_bannerEnabled)){
                		bb_asyncloaders.g_LoadImageAsync(this.m_myBanner.m_bannerUrlImage,1,c_Image.m_DefaultFlags,this);
            		}else{
            			//desabilita propaganda ta marcado como false o status;
            			this.m_myBanner.m_bannerDone=true;
            		}
            	}
            }else{
		//caso contrário carrega jogo 
            	if((bb_gameContext.g_state==1)&&(bb_gameContext.g_loading)){
            		// The splash and title states hide the smart banner; play, category and sound
            		// show it.
            		bb_smartbanner.g_dcBanner.p_Disable();
            		bb_.g_gSplash.p_OnLoop();
            	}
            	if((bb_gameContext.g_state==2)&&(bb_gameContext.g_loading)){
            		bb_smartbanner.g_dcBanner.p_Disable();
            		bb_gameContext.g_complementoUrlAnalytics="GAME_TITLE";
    	    		// The analytics area is rebuilt on every frame while in the title state.
    	    		m_metric.p_SetAnalyticsArea("USUARIO"+"-"+String.valueOf(this.m_myBanner.m_userId)+"-"+bb_gameContext.g_complementoUrlAnalytics);
            		//verifica se deve exibir o jogo ou continuar com propaganda
            		if(this.m_myBanner.p_Finished()){
	            		//jogo
	            		bb_.g_gTitle.p_OnLoop();
	            	}else{
	    	    		//checa eventos
	            		if(this.m_myBanner.p_Close()){
	            			m_metric.p_SetAnalyticsArea("CLOSED-MYBANNER");
	            		}else{
	            			//clica banner e vai para loja
	            			if(this.m_myBanner.p_Go()){
	        					bb_app.g_OpenUrl(this.m_myBanner.m_bannerUrlStore);
	                			m_metric.p_SetAnalyticsArea("GO-MYBANNER");
	        				}
	            		}
	            		//exibe
                		this.m_myBanner.p_Show();
	            	}
            		
            		if(this.m_debug){
            			// The overlay text is shrunk to 0.9 and set back to 1.0 afterwards, so
            			// later text keeps its normal size. Rows are spaced by g_CalcLow in steps
            			// of 50.
            			bb_libFunction.g_txtBranca.p_SetScale(0.9f);
                        bb_libFunction.g_txtBranca.p_Text("connected:"+String.valueOf(this.m_myBanner.m_HTTPDBANNER_CONNECTED?1:0)+" x "+String.valueOf(this.m_myBanner.m_HTTPDUSER_CONNECTED?1:0),0.0f,0.0f);
                        bb_libFunction.g_txtBranca.p_Text("enable:"+String.valueOf(this.m_myBanner.m_bannerEnabled?1:0),0.0f,bb_libFunction.g_CalcLow(50.0f));
                        bb_libFunction.g_txtBranca.p_Text("status:"+String.valueOf(this.m_myBanner.m_bannerStatus?1:0),0.0f,bb_libFunction.g_CalcLow(100.0f));
                        bb_libFunction.g_txtBranca.p_Text("contView:"+String.valueOf(this.m_myBanner.m_ContViewBanner),0.0f,bb_libFunction.g_CalcLow(150.0f));
                        bb_libFunction.g_txtBranca.p_Text("userId::"+String.valueOf(this.m_myBanner.m_userId),0.0f,bb_libFunction.g_CalcLow(200.0f));
                        bb_libFunction.g_txtBranca.p_SetScale(1.0f);
            		}
            	}
            	if((bb_gameContext.g_state==3)&&(bb_gameContext.g_loading)){
            		//show banner
            		bb_smartbanner.g_dcBanner.p_Show();
            		bb_gameContext.g_complementoUrlAnalytics="GAME_PLAY";
    	    		// The puzzle number is sent one-based: g_puzzleAtual 0 is reported as
    	    		// PUZZLE-1.
    	    		m_metric.p_SetAnalyticsArea("USER"+"-"+String.valueOf(this.m_myBanner.m_userId)+"-"+bb_gameContext.g_complementoUrlAnalytics+"-"+"PUZZLE"+"-"+String.valueOf(bb_gameContext.g_puzzleAtual+1));
            		bb_.g_gPlay.p_OnLoop();
            	}
            	if((bb_gameContext.g_state==9)&&(bb_gameContext.g_loading)){
            		//show banner
            		bb_smartbanner.g_dcBanner.p_Show();
            		bb_gameContext.g_complementoUrlAnalytics="GAME_CATEGORIA";
    	    		m_metric.p_SetAnalyticsArea("USER"+"-"+String.valueOf(this.m_myBanner.m_userId)+"-"+bb_gameContext.g_complementoUrlAnalytics);
            		bb_.g_gCategoria.p_OnLoop();
            	}
            	if((bb_gameContext.g_state==12)&&(bb_gameContext.g_loading)){
            		//show banner
            		bb_smartbanner.g_dcBanner.p_Show();
            		bb_gameContext.g_complementoUrlAnalytics="GAME_SOUND";
    	    		m_metric.p_SetAnalyticsArea("USER"+"-"+String.valueOf(this.m_myBanner.m_userId)+"-"+bb_gameContext.g_complementoUrlAnalytics);
            		bb_.g_gSound.p_OnLoop();
            	}
            }
    	}
		return 0;
	}
	/**
	 * Called when the load started in p_OnRender ends. A null image leaves the banner's current
	 * image in place, but p_SetImageBanner is called in both cases.
	 */
	@Override public final void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source){
 		bb_std_lang.print(this.m_myBanner.m_bannerUrlImage);
		if(t_image!=null){
			this.m_myBanner.m_imageBanner=t_image;
			bb_std_lang.print("IMAGE MYBANNER OK!");
		}else{
			bb_std_lang.print("ERROR NOT IMAGE MYBANNER");
		}
		this.m_myBanner.p_SetImageBanner();
	}
}
