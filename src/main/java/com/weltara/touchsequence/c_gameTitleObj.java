/*
 * Runs the title screen one frame per call. The title sprites slide in from opposite sides and
 * four buttons rise from the bottom edge; once the lowest one settles, five numbered cells
 * animate. Every move adds the step returned by bb_libFunction.g_easy to a position, and the code
 * treats a zero step as arrival. m_entrada chooses between entry and exit: pressing start clears
 * it, and the exit pass slides everything back out. When cell 4 reaches its exit target, the game
 * state becomes 9 and the flags are reset. The global g_delay counter gates clicks.
 */
package com.weltara.touchsequence;

class c_gameTitleObj extends c_gamePhaseObj
{
	c_Sprite m_touch=null;
	c_Sprite m_sequence=null;
	c_Sprite[] m_celula =new c_Sprite[5];
	/**
	 * Start positions of the five cells: x is random across the device width and y is the bottom
	 * edge.
	 */
	int[] m_x =new int[5];
	int[] m_y =new int[5];
	c_ButtonControl m_btStart=null;
	c_ButtonControl m_btShare=null;
	c_ButtonControl m_dc=null;
	c_ButtonControl m_btSetup=null;
	/**
	 * True while the screen enters or stays shown; false after start is pressed, which switches
	 * p_OnLoop to the exit animation.
	 */
	boolean m_entrada=true;
	/**
	 * Cell animation phase: 0 means the cells are rising into place, 1 means they are spreading
	 * into a row.
	 */
	int m_fluxo=0;
	public final c_gameTitleObj m_gameTitleObj_new()
	{
		super.m_gamePhaseObj_new();
		m_touch=new c_Sprite().m_Sprite_new();
		m_touch.p_ImgLoad(bb_libFunction.g_GRAPH_PATH+"title/txtTouch.png");
		// The sprite starts just off the left edge, and m_sequence starts just past the right
		// edge, so both slide inward.
		m_touch.m_x=-m_touch.m_width;
		m_touch.m_y=bb_libFunction.g_CalcLow(50.0f);
		m_sequence=new c_Sprite().m_Sprite_new();
		m_sequence.p_ImgLoad(bb_libFunction.g_GRAPH_PATH+"title/txtSequence.png");
		m_sequence.m_x=bb_autofit.g_VDeviceWidth();
		m_sequence.m_y=m_touch.m_y+m_touch.m_height+bb_libFunction.g_CalcLow(20.0f);
		int t_i=0;
		// Runs exactly five times, once for each slot of the cell arrays.
		do
		{
			m_celula[t_i]=new c_Sprite().m_Sprite_new();
			m_celula[t_i].p_ImgLoad(bb_libFunction.g_GRAPH_PATH+"gameplay/celula.png");
			m_x[t_i]=(int)(bb_random.g_Rnd2(0.0f,bb_autofit.g_VDeviceWidth()));
			m_y[t_i]=(int)(bb_autofit.g_VDeviceHeight());
			m_celula[t_i].m_x=m_x[t_i];
			m_celula[t_i].m_y=m_y[t_i];
			m_celula[t_i].p_SetDrawPositionToCenter();
			t_i=t_i+1;
		} while(!(t_i==5));
		// Each button starts at the device height, below the visible area, and rises during entry.
		m_btStart=new c_ButtonControl().m_ButtonControl_new(1,1);
		m_btStart.p_AttachImage(bb_libFunction.g_GRAPH_PATH+"title/btPlay.png");
		m_btStart.m_x=bb_libFunction.g_CalcLow(92.0f);
		m_btStart.m_y=bb_autofit.g_VDeviceHeight();
		m_btShare=new c_ButtonControl().m_ButtonControl_new(1,1);
		m_btShare.p_AttachImage(bb_libFunction.g_GRAPH_PATH +"title/btShareNew.png");
		m_btShare.m_x=bb_libFunction.g_CalcLow(412.0f);
		m_btShare.m_y=bb_autofit.g_VDeviceHeight();
		m_dc=new c_ButtonControl().m_ButtonControl_new(1,1);
		m_dc.p_AttachImage(bb_libFunction.g_GRAPH_PATH+"title/txtDigitalConceptions.png");	
		m_dc.m_x=bb_autofit.g_VDeviceWidth()/2.0f-m_dc.m_width/2.0f;
		m_dc.m_y=bb_autofit.g_VDeviceHeight();
		m_btSetup=new c_ButtonControl().m_ButtonControl_new(1,1);
		m_btSetup.p_AttachImage(bb_libFunction.g_GRAPH_PATH+"title/btConfig.png");	
		m_btSetup.m_x=bb_libFunction.g_CalcLow(225.0f);
		m_btSetup.m_y=bb_autofit.g_VDeviceHeight();
		return this;
	}
	/**
	 * Moves and draws the cells labelled 1 to 5. In phase 0, every cell eases toward
	 * (CalcLow(100), CalcLow(500)). In phase 1, the cells shrink to 0.8 and cell n eases to x =
	 * CalcLow(80) + n*CalcLow(120); for example, cell 2 goes to CalcLow(320).
	 */
	public final int p_Animination()
	{
		int t_z=0;
		int t_spaceRollout=0;
		float t_rate=.0f;
		int t_n=0;
		do
		{
			t_z=0;
			t_spaceRollout=500;
			t_rate=t_n*0.2f;
			if(m_fluxo==0)
			{
				m_celula[t_n].m_x=m_celula[t_n].m_x+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(100.0f)),(int)(m_celula[t_n].m_x),4);
				m_celula[t_n].m_y=m_celula[t_n].m_y+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(t_spaceRollout)),(int)(m_celula[t_n].m_y),4);
				// All cells start at the same y and ease toward the same target, so cell 4
				// reaching it means the rise is complete.
				if(bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(t_spaceRollout)),(int)(m_celula[4].m_y),4)==0)
				{
					m_fluxo=1;
				}
				t_z=0;
			} else
			{
				if(m_fluxo==1)
				{
					m_celula[t_n].p_SetScale(0.8f);
					m_celula[t_n].m_x=m_celula[t_n].m_x+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(80.0f)+t_n*bb_libFunction.g_CalcLow(120.0f)),(int)(m_celula[t_n].m_x),4);
				}
			}
			bb_graphics.g_SetColor(0.0f,255.0f,255.0f);
			m_celula[t_n].p_PutSprite(t_z);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			int t_spaceText=0;
			t_spaceText=t_n+1;
			bb_libFunction.g_txtBranca.p_SetScale(0.8f);
			// Centres the label on the cell by subtracting half the text width, measured at the
			// 0.8 scale set just above.
			int t_textX=(int)(m_celula[t_n].m_x-bb_libFunction.g_txtBranca.p_wordSize(String.valueOf(t_spaceText),0.0f)/2.0f);
			int t_textY=(int)(m_celula[t_n].m_y-bb_libFunction.g_CalcLow(38.0f)*0.8f);
			bb_libFunction.g_txtBranca.p_Text(String.valueOf(t_spaceText),t_textX,t_textY);
			t_n=t_n+1;
		} while(!(t_n==5));
		return 0;
	}
	@Override
	public final int p_OnLoop()
	{
		bb_libFunction.g_Delay2();
		super.p_OnLoop();
		bb_graphics.g_Cls(15.0f,54.0f,72.0f);
		m_btShare.p_ShowImage();
		// Share works during both entry and exit. Resetting g_delay afterwards means the counter
		// must climb past 10 again before another share.
		if(m_btShare.p_Clicked() && bb_libFunction.g_delay>10)
		{
			bb_gameContext.g_soundBank.p_Play(3,false,99);
			String t_nomeApp="";
			String t_nomeLoja="";
			// Builds a display name from the hyphen-separated project path, for example
			// "touch-sequence" gives "Touch Sequence ".
			String[] t_=bb_std_lang.split(bb_gameContext.g_PROJETO_PATH,"-");
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)){
				String t_palavra=t_[t_2];
				t_2=t_2+1;
				String t_capitalize=String.valueOf(t_palavra.charAt(0));
				// Swaps the first character's lowercase form for its uppercase form within the
				// one-character slice, then appends the rest of the word and a space.
				t_nomeApp=t_nomeApp+bb_std_lang.replace(bb_std_lang.slice(t_palavra,0,1),t_capitalize.toLowerCase(),t_capitalize.toUpperCase())+bb_std_lang.slice(t_palavra,1)+" ";
				t_nomeLoja=t_nomeLoja+t_palavra;
			}
			bb_libFunction.g_delay=0;
			// Languages 1, 2 and 3 each pick a message; any other value shares nothing.
			if(bb_gameContext.g_linguagem==1)
			{
				share.shareApp("Compartilhou aplicativo com você : "+t_nomeApp+": https://play.google.com/store/apps/details?id=com.example.touchsequence");
			} else
			{
				if(bb_gameContext.g_linguagem==2)
				{
					share.shareApp("Compartido con ustedes la aplicación : "+t_nomeApp+": https://play.google.com/store/apps/details?id=com.example.touchsequence");
				} else
				{
					if(bb_gameContext.g_linguagem==3)
					{
						share.shareApp("Shared with you the application : "+t_nomeApp+": https://play.google.com/store/apps/details?id=com.example.touchsequence");
					}
				}
			}
			bb_gameContext.g_soundBank.p_Play(0,false,99);
		}
		if(m_entrada)
		{
			// Both titles use one target, the x that centres m_sequence horizontally.
			int t_dest=(int)(bb_autofit.g_VDeviceWidth()/2.0f-m_sequence.m_width/2.0f);
			m_sequence.m_x=m_sequence.m_x+bb_libFunction.g_easy(t_dest,(int)(m_sequence.m_x),4);
			m_touch.m_x=m_touch.m_x+bb_libFunction.g_easy(t_dest,(int)(m_touch.m_x),4);
			m_btStart.m_y=m_btStart.m_y+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(624.0f)),(int)(m_btStart.m_y),4);
			m_btShare.m_y=m_btShare.m_y+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(624.0f)),(int)(m_btShare.m_y),4);
			m_btSetup.m_y=m_btSetup.m_y+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(750.0f)),(int)(m_btSetup.m_y),4);
			m_dc.m_y=m_dc.m_y+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(900.0f)),(int)(m_dc.m_y),4);
			// Re-runs the easing for m_dc after its move; a zero result means it has arrived, so
			// the cells start only after the buttons settle.
			if(bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(900.0f)),(int)(m_dc.m_y),4)==0)
			{
				p_Animination();
			}
		} else
		{
			// Exit targets mirror the start positions: off the left edge, past the right edge, and
			// the device height.
			int t_dest3=(int)(-m_touch.m_width);
			m_touch.m_x=m_touch.m_x+bb_libFunction.g_easy(t_dest3,(int)(m_touch.m_x),4);
			int t_dest4=(int)(bb_autofit.g_VDeviceWidth());
			m_sequence.m_x=m_sequence.m_x+bb_libFunction.g_easy(t_dest4,(int)(m_sequence.m_x),4);
			m_btStart.m_y=m_btStart.m_y+bb_libFunction.g_easy((int)(bb_autofit.g_VDeviceHeight()),(int)(m_btStart.m_y),4);
			m_btSetup.m_y=m_btSetup.m_y+bb_libFunction.g_easy((int)(bb_autofit.g_VDeviceHeight()),(int)(m_btSetup.m_y),4);
			m_btShare.m_y=m_btShare.m_y+bb_libFunction.g_easy((int)(bb_autofit.g_VDeviceHeight()),(int)(m_btShare.m_y),4);
			m_dc.m_y=m_dc.m_y+bb_libFunction.g_easy((int)(bb_autofit.g_VDeviceHeight()),(int)(m_dc.m_y),4);
			int t_n2=0;
			do
			{
				int t_z=0;
				float t_rate=t_n2*0.2f;
				m_celula[t_n2].m_x=m_celula[t_n2].m_x+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(100.0f)),(int)(m_celula[t_n2].m_x),4);
				m_celula[t_n2].m_y=m_celula[t_n2].m_y+bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(760.0f)),(int)(m_celula[t_n2].m_y),4);
				bb_graphics.g_SetColor(0.0f,255.0f,255.0f);
				m_celula[t_n2].p_PutSprite(t_z);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				int t_spaceText2=0;
				// Labels count down from 5 to 1 and grow with t_rate, from scale 1.0 for cell 0 to
				// 1.8 for cell 4.
				t_spaceText2=5-t_n2;
				bb_libFunction.g_txtBranca.p_SetScale(1.0f+t_rate);
				int t_textX2=(int)(m_celula[t_n2].m_x-bb_libFunction.g_txtBranca.p_wordSize(String.valueOf(t_spaceText2),0.0f)/2.0f);
				int t_textY2=(int)(m_celula[t_n2].m_y-bb_libFunction.g_CalcLow(30.0f)*(1.0f+t_rate));
				bb_libFunction.g_txtBranca.p_Text(String.valueOf(t_spaceText2),t_textX2,t_textY2);
				int t_spaceTeste=0;
				t_spaceTeste=bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(100.0f)),(int)(m_celula[4].m_x),4);
				// Checked on each loop pass. It sets state 9 and restores m_entrada and m_fluxo to
				// their initial values.
				if(t_spaceTeste==0 && bb_libFunction.g_easy((int)(bb_libFunction.g_CalcLow(760.0f)),(int)(m_celula[4].m_y),4)==0)
				{
					m_entrada=true;
					bb_gameContext.g_state=9;
					m_fluxo=0;
				}
				t_n2=t_n2+1;
			} while(!(t_n2==5));
		}
		// Drawn after the cells, so the titles and buttons appear on top of them.
		m_sequence.p_PutSprite(0);
		m_touch.p_PutSprite(0);
		m_btStart.p_ShowImage();
		m_dc.p_ShowImage();
		m_btSetup.p_ShowImage();
		// Setup uses a higher delay threshold of 20 and switches to state 12 at once, without the
		// exit animation.
		if(m_btSetup.p_Clicked() && bb_libFunction.g_delay>20)
		{
			bb_libFunction.g_delay=0;
			bb_gameContext.g_state=12;
		}
		// Start only clears m_entrada; the state change waits until the exit animation finishes.
		if(m_btStart.p_Clicked() && bb_libFunction.g_delay>10)
		{
			bb_libFunction.g_delay=0;
			m_entrada=false;
			bb_gameContext.g_soundBank.p_Play(3,false,99);
		}
		return 0;
	}
}
