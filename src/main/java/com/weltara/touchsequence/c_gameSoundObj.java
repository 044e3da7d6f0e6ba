/*
 * Runs the audio settings screen: it lays out a row for each of three channels (sound, vibration,
 * music), each an icon plus a slider whose pixel offset along its bar sets that channel's level.
 * The offsets in m_ajuste are the saved state; each becomes a level by multiplying with
 * m_fatorAjuste, then goes to g_Audio or, for vibration, to g_timerVibrate and the vibrate call.
 * m_gameSoundObj_new must run after the Java constructor: it places the sprites, applies mid-bar
 * defaults, then loads or creates the save file. p_OnLoop draws and handles the sound and
 * vibration rows each frame, saving on touch release.
 */
package com.weltara.touchsequence;

class c_gameSoundObj extends c_gamePhaseObj{
	c_Sprite m_placa;
	// index 0: sound, 1: vibration, 2: music
	c_ButtonControl[] m_icon;
	c_Sprite[] m_bar;
	c_ButtonControl[] m_button;
	/**
	 * Level per pixel of slider offset: one over the bar width for sound and music and 100 over it
	 * for vibration, so a full bar gives 1.0 or 100.
	 */
	float[] m_fatorAjuste;
	/**
	 * Slider offset in pixels from the bar's left edge; this, not the level, is what is saved and
	 * loaded.
	 */
	float[] m_ajuste;
	/**
	 * False while the channel is muted by its icon; picks icon frame 1 instead of 0.
	 */
	boolean[] m_volumeAtivo;
	/**
	 * Level derived as offset times factor, recomputed wherever an offset changes before it is
	 * applied.
	 */
	float[] m_volume;
	c_StarField m_starField;
	c_FileManager m_saveSound;
	String m_pathSound;
	String m_dataSound;
	/**
	 * Set during a press so the sample sound plays once per press, not every frame; cleared on
	 * release.
	 */
	boolean m_firstTouch;
	/**
	 * These two mark a sound or vibration drag, so the release frame saves and, for vibration,
	 * vibrates once at the new strength.
	 */
	boolean m_tocar;
	boolean m_vibrar;
	/**
	 * Offset each channel had before muting, restored when its icon unmutes it.
	 */
	float[] m_lastAajuste;
	/**
	 * Writes the three raw offsets to m_pathSound as a brace-wrapped list of g_Aspas entries keyed
	 * ajuste0 to ajuste2, each followed by a comma.
	 */
	public final int p_SaveSetupSound(){
		int t_b=0;
		m_dataSound="";
		m_dataSound=m_dataSound+"{";
		t_b=0;
		while(t_b<=2){
			m_dataSound=m_dataSound+bb_libFunction.g_Aspas("ajuste"+String.valueOf(t_b),String.valueOf(m_ajuste[t_b]))+",";
			t_b=t_b+1;
		}
		// Drops the trailing comma: slicing a string of length n from 0 to n-1 keeps all but its
		// last character.
		int t_size=m_dataSound.length()-1;
		m_dataSound=bb_std_lang.slice(m_dataSound,0,t_size);
		m_dataSound=m_dataSound+"}";
		m_saveSound.p_WriteData(m_pathSound,m_dataSound);
		return 0;
	}
	/**
	 * Reads the file back, rebuilds each level from its offset and applies it at once, so
	 * m_fatorAjuste must already be filled.
	 */
	public final int p_LoadSetupSound(){
		c_SimpleJson t_ajusteJson=(new c_SimpleJson()).m_SimpleJson_new();
		String t_str="";
		t_ajusteJson.p_SetJsonString(m_saveSound.p_ReadData(m_pathSound));
		int t_b=0;
		while(t_b<=2){
			t_str=t_ajusteJson.p_GetValue2(0,"ajuste"+String.valueOf(t_b),false);
			// A missing key gives an empty string and the channel loads as 0; a non-empty value
			// that is not a number makes Float.parseFloat throw NumberFormatException.
			if(t_str.compareTo("")!=0){
				m_ajuste[t_b]=Float.parseFloat(t_str.trim());
			}else{
				m_ajuste[t_b]=0.0f;
			}
			m_volume[t_b]=m_ajuste[t_b]*m_fatorAjuste[t_b];
			// Sound and music go to g_Audio with their own index; vibration becomes an integer
			// timer and starts one vibration.
			if(t_b==0 || t_b==2){
				bb_gameContext.g_Audio(m_volume[t_b],t_b);
			}else{
				if(t_b==1){
					bb_gameContext.g_timerVibrate=(int)(m_volume[t_b]);
					vibrate.StartVibrate(bb_gameContext.g_timerVibrate);
				}
			}
			t_b=t_b+1;
		}
		return 0;
	}
	/**
	 * With no save file the current defaults are written out; otherwise the saved offsets replace
	 * them.
	 */
	public final int p_InitSaveState(){
		m_saveSound=(new c_FileManager()).m_FileManager_new();
		if(!m_saveSound.p_FileExist(m_pathSound)){
			p_SaveSetupSound();
		}else{
			p_LoadSetupSound();
		}
		return 0;
	}
	/**
	 * The Java constructor only allocates the arrays; this fills them and must be called
	 * afterwards.
	 */
	public final c_gameSoundObj m_gameSoundObj_new(){
		super.m_gamePhaseObj_new();
		int t_b=0;
		m_placa=(new c_Sprite()).m_Sprite_new();
		m_placa.p_ImgLoad(bb_libFunction.g_GRAPH_PATH+"audio/panel.png");
		m_placa.m_x=bb_autofit.g_VDeviceWidth()/2.0f-m_placa.m_width/2.0f;
		m_placa.m_y=bb_autofit.g_VDeviceHeight()/2.0f-m_placa.m_height/2.0f-bb_libFunction.g_CalcLow(100.0f);
		m_icon[0]=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		m_icon[1]=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		m_icon[2]=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		// LOW graphics mode passes 42 where other modes pass 84; p_OnLoop shows frame 0 for active
		// and frame 1 for muted.
		if(bb_libFunction.g_modoGrafico.compareTo("LOW")==0){
			m_icon[0].p_AttachImage3(bb_libFunction.g_GRAPH_PATH+"audio/symbolSound.png",42,42,2);
			m_icon[2].p_AttachImage3(bb_libFunction.g_GRAPH_PATH+"audio/symbolMusic.png",42,42,2);
			m_icon[1].p_AttachImage3(bb_libFunction.g_GRAPH_PATH+"audio/symbolVibrate.png",42,42,2);
		}else{
			m_icon[0].p_AttachImage3(bb_libFunction.g_GRAPH_PATH+"audio/symbolSound.png",84,84,2);
			m_icon[2].p_AttachImage3(bb_libFunction.g_GRAPH_PATH+"audio/symbolMusic.png",84,84,2);
			m_icon[1].p_AttachImage3(bb_libFunction.g_GRAPH_PATH+"audio/symbolVibrate.png",84,84,2);
		}
		t_b=0;
		while(t_b<=2){
			m_bar[t_b]=(new c_Sprite()).m_Sprite_new();
			m_bar[t_b].p_ImgLoad(bb_libFunction.g_GRAPH_PATH+"audio/bar.png");
			// Icon, a CalcLow(35) gap and bar form one group centred on the panel; rows sit at
			// one, two and three thirds of the panel height, shifted down by CalcLow(30), so a
			// 300-high panel puts row centres near 100, 200 and 300 plus that shift.
			m_icon[t_b].m_x=m_placa.m_x+m_placa.m_width/2.0f-(bb_libFunction.g_CalcLow(35.0f)+m_bar[t_b].m_width+m_icon[t_b].m_width)/2.0f;
			m_icon[t_b].m_y=m_placa.m_y+m_placa.m_height/3.0f*(t_b+1)-m_icon[t_b].m_height/2.0f+bb_libFunction.g_CalcLow(30.0f);
			m_bar[t_b].m_x=m_icon[t_b].m_x+m_icon[t_b].m_width+bb_libFunction.g_CalcLow(35.0f);
			m_bar[t_b].m_y=m_icon[t_b].m_y+(m_icon[t_b].m_height-m_bar[t_b].m_height)/2.0f;
			m_button[t_b]=(new c_ButtonControl()).m_ButtonControl_new(1,1);
			m_button[t_b].p_AttachImage(bb_libFunction.g_GRAPH_PATH+"audio/button.png");
			m_button[t_b].p_CenterImage();
			t_b=t_b+1;
		}
		// Factors come from the bar widths, so they are only valid once the bar images above are
		// loaded.
		m_fatorAjuste[0]=1.0f/m_bar[0].m_width;
		m_fatorAjuste[2]=1.0f/m_bar[1].m_width;
		m_fatorAjuste[1]=100.0f/m_bar[2].m_width;
		m_button[0].m_y=m_bar[0].m_y+m_bar[0].m_height/2.0f;
		m_button[1].m_y=m_bar[1].m_y+m_bar[1].m_height/2.0f;
		m_button[2].m_y=m_bar[2].m_y+m_bar[2].m_height/2.0f;
		// Defaults put each slider mid-bar: on a 200-pixel bar, offset 100 gives 100/200 = 0.5 for
		// sound and 100*100/200 = 50 for vibration.
		m_ajuste[0]=m_bar[0].m_width/2.0f;
		m_ajuste[1]=m_bar[1].m_width/2.0f;
		m_ajuste[2]=m_bar[2].m_width/2.0f;
		m_volumeAtivo[0]=true;
		m_volumeAtivo[1]=true;
		m_volumeAtivo[2]=true;
		m_volume[0]=m_ajuste[0]*m_fatorAjuste[0];
		bb_gameContext.g_Audio(m_volume[0],0);
		m_volume[2]=m_ajuste[2]*m_fatorAjuste[2];
		bb_gameContext.g_Audio(m_volume[2],1);
		m_volume[1]=m_ajuste[1]*m_fatorAjuste[1];
		bb_gameContext.g_timerVibrate=(int)(m_volume[1]);
		vibrate.StartVibrate(bb_gameContext.g_timerVibrate);
		m_starField=(new c_StarField()).m_StarField_new(0,0,(int)(bb_autofit.g_VDeviceWidth()),(int)(bb_autofit.g_VDeviceHeight()),100,3);
		m_starField.p_Orientaion("vertical",6.0f,true,false);
		// Runs last, so loaded offsets overwrite the defaults and a first run saves them.
		p_InitSaveState();
		return this;
	}
	@Override
	public final int p_OnLoop(){
		bb_libFunction.g_Delay2();
		super.p_OnLoop();
		bb_graphics.g_Cls(15.0f,54.0f,72.0f);
		bb_libFunction.g_txtBranca.p_SetScale(1.0f);
		String t_txt="Game Config";
		int t_tx=(int)(m_placa.m_width/2.0f-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f)/2.0f);
		bb_libFunction.g_txtBranca.p_Text(t_txt,m_placa.m_x+t_tx,m_placa.m_y-bb_libFunction.g_CalcLow(4.0f));
		bb_libFunction.g_txtBranca.p_SetScale(1.0f);
		int t_b=0;
		while(t_b<=1){
			m_icon[t_b].p_ShowImage();
			m_bar[t_b].p_PutSprite(0);
			// Fill colour moves from green at offset 0 to red at a full bar: half of a 200-pixel
			// bar gives 100*255/200 = 127, so colour (127, 128, 0).
			float t_fatorCor=255.0f/m_bar[t_b].m_width;
			int t_cor=(int)(m_ajuste[t_b]*t_fatorCor);
			bb_graphics.g_SetColor(t_cor,255-t_cor,0.0f);
			int t_line=1;
			// CalcLow(2) one-pixel lines ending just above the bar's midline form the filled
			// track, from CalcLow(12) past the bar start to the knob.
			while(t_line<=bb_libFunction.g_CalcLow(2.0f)){
				int t_linhaY=(int)(m_bar[t_b].m_y+m_bar[t_b].m_height/2.0f+(t_line-1)-bb_libFunction.g_CalcLow(2.0f));
				bb_graphics.g_DrawLine(m_bar[t_b].m_x+bb_libFunction.g_CalcLow(12.0f),t_linhaY,m_button[t_b].m_x,t_linhaY);
				t_line=t_line+1;
			}
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			m_button[t_b].p_ShowImage();
			// The knob was drawn above at its previous x, so a new offset shows on the next frame.
			m_button[t_b].m_x=m_bar[t_b].m_x+m_ajuste[t_b];
			if(bb_input.g_TouchDown(0)!=0){
				// A touch counts only strictly inside the bar's width and within the knob's height
				// around its centre, so the new offset lies strictly between 0 and the bar width.
				if(bb_autofit.g_VTouchX(0,true)>m_bar[t_b].m_x && bb_autofit.g_VTouchX(0,true)<m_bar[t_b].m_x+m_bar[t_b].m_width){
					if(bb_autofit.g_VTouchY(0,true)>m_button[t_b].m_y-m_button[t_b].m_height/2.0f && bb_autofit.g_VTouchY(0,true)<m_button[t_b].m_y+m_button[t_b].m_height/2.0f){
						m_ajuste[t_b]=bb_autofit.g_VTouchX(0,true)-m_bar[t_b].m_x;
						m_volume[t_b]=m_ajuste[t_b]*m_fatorAjuste[t_b];
						// Dragging to any positive level unmutes the channel.
						if(m_volume[t_b]>0.0f){
							m_volumeAtivo[t_b]=true;
						}
						if(t_b==0){
							bb_gameContext.g_Audio(m_volume[t_b],t_b);
							// The sample sound plays once per press so the new level can be heard;
							// m_firstTouch stops a replay on every frame of the drag.
							if(!m_firstTouch){
								m_firstTouch=true;
								bb_gameContext.g_soundBank.p_Play(0,false,(int)(99.0f));
							}
							m_tocar=true;
						}else{
							if(t_b==2){
								bb_gameContext.g_Audio(m_volume[t_b],t_b);
							}else{
								// No vibration while dragging; only the timer is set, and the
								// release frame vibrates once.
								if(t_b==1){
									bb_gameContext.g_timerVibrate=(int)(m_volume[t_b]);
									m_vibrar=true;
								}
							}
						}
					}
				}
			}else{
				// Release frame: a pending vibration fires at the new strength, and each pending
				// flag saves once because it is cleared on first use.
				m_firstTouch=false;
				if(m_vibrar){
					m_vibrar=false;
					vibrate.StartVibrate(bb_gameContext.g_timerVibrate);
					p_SaveSetupSound();
				}
				if(m_tocar){
					m_tocar=false;
					p_SaveSetupSound();
				}
			}
			if(m_volumeAtivo[t_b]){
				m_icon[t_b].m_frame=0;
			}else{
				m_icon[t_b].m_frame=1;
			}
			// g_delay above 20 debounces clicks and is reset on use.
			if(m_icon[t_b].p_Clicked() && bb_libFunction.g_delay>20){
				bb_libFunction.g_delay=0;
				// Muting stores the offset and zeroes it; unmuting restores it. The toggle is
				// applied here but not saved.
				if(m_volumeAtivo[t_b]){
					m_volumeAtivo[t_b]=false;
					m_lastAajuste[t_b]=m_ajuste[t_b];
					m_ajuste[t_b]=0.0f;
				}else{
					m_volumeAtivo[t_b]=true;
					m_ajuste[t_b]=m_lastAajuste[t_b];
				}
				if(t_b==0){
					m_volume[t_b]=m_ajuste[t_b]*m_fatorAjuste[t_b];
					bb_gameContext.g_Audio(m_volume[t_b],t_b);
					bb_gameContext.g_soundBank.p_Play(0,false,(int)(99.0f));
				}else{
					if(t_b==2){
						bb_gameContext.g_Audio(m_volume[t_b],t_b);
					}else{
						if(t_b==1){
							m_volume[t_b]=m_ajuste[t_b]*m_fatorAjuste[t_b];
							bb_gameContext.g_timerVibrate=(int)(m_volume[t_b]);
							vibrate.StartVibrate(bb_gameContext.g_timerVibrate);
						}
					}
				}
			}
			t_b=t_b+1;
		}
		bb_gameContext.g_voltar.m_x=bb_libFunction.g_CalcLow(490.0f);
		bb_gameContext.g_voltar.m_y=m_placa.m_y+m_placa.m_height+bb_libFunction.g_CalcLow(10.0f);
		bb_gameContext.g_voltar.p_ShowImage();
		// Back: state 2 takes over from this screen on the next frame, after the click sound.
		if(bb_gameContext.g_voltar.p_Clicked() && bb_libFunction.g_delay>20){
			bb_libFunction.g_delay=0;
			bb_gameContext.g_state=2;
			bb_gameContext.g_soundBank.p_Play(0,false,(int)(99.0f));
		}
		return 0;
	}
	public c_gameSoundObj(){
		m_placa=null;
		m_icon=new c_ButtonControl[3];
		m_bar=new c_Sprite[3];
		m_button=new c_ButtonControl[3];
		m_fatorAjuste=new float[3];
		m_ajuste=new float[3];
		m_volumeAtivo=new boolean[3];
		m_volume=new float[3];
		m_starField=null;
		m_saveSound=null;
		m_pathSound="sound.txt";
		m_dataSound="";
		m_firstTouch=false;
		m_tocar=false;
		m_vibrar=false;
		m_lastAajuste=new float[3];
	}
}
