/*
 * Runs one round of a number-tapping puzzle: a short countdown, then a grid where the player
 * touches numbers in ascending order while a stopwatch runs, then a results screen. p_OnLoop is
 * called every frame and picks the phase; when m_start is set it resets the round and calls
 * p_LoadPuzzle, which reads the puzzle shape into m_matriz and scatters numbers into m_itens.
 * p_DrawPuzzle draws the grid, handles touches and raises m_gameOver after the last number.
 * p_GameOver then settles the score once, awards coins and waits for a tap. Difficulty, puzzle
 * index, money and the scoreSaved flag are shared through bb_gameContext globals.
 */
package com.weltara.touchsequence;

/**
 * The constructor only zeroes fields; m_gamePlayObj_new must run before the first p_OnLoop,
 * because it creates the images, text objects and timers that every other method uses.
 */
class c_gamePlayObj extends c_gamePhaseObj{
	/**
	 * Shape grid, reached through m_d[difficulty].m_c[0].m_p[puzzle].m_pos[x][y]; a 1 marks a
	 * playable cell and 0 a gap.
	 */
	c_Dados m_matriz;
	/**
	 * Number grids with one layer (m_c index) per level from 0 up to g_idDificult; each cell holds
	 * the number to tap, or 0 when empty or already tapped.
	 */
	c_Dados m_itens;
	/**
	 * Index 0 is the tile drawn for every cell and sets m_width and m_height; index 1 is the
	 * overlay drawn when the hint blinks.
	 */
	c_Image[] m_celula;
	int m_width;
	int m_height;
	c_Image m_cronometro;
	c_Alfabeto m_cronoActual;
	c_Alfabeto m_ScoreActual;
	c_Alfabeto m_numberActual;
	c_Alfabeto m_numberNext;
	c_ButtonControl m_btReset;
	c_time m_secsActual;
	c_time m_countStart;
	c_time m_milliSecsHelp;
	c_Image m_faixaNewRecord;
	/**
	 * Starts true so that the first frame loads a puzzle; it is set again whenever the round is
	 * left.
	 */
	boolean m_start;
	boolean m_gameOver;
	boolean m_regressiva;
	int m_antSeconds;
	/**
	 * Count of numbers tapped so far; the number the player must touch next is always
	 * m_numeroAtual+1.
	 */
	int m_numeroAtual;
	int m_colorR;
	int m_colorG;
	int m_colorB;
	c_SimpleJson m_base;
	/**
	 * m_maxX and m_maxY are inclusive last indexes, so every grid loop runs with <=.
	 */
	int m_maxX;
	int m_maxY;
	int m_maxPoint;
	int m_maxNumero;
	String m_localPuzzleTimer;
	/**
	 * Last stopwatch reading taken while the round was running; p_GameOver uses it as the final
	 * time.
	 */
	int m_milliSecsActual;
	String m_tempoAtual;
	/**
	 * Latch so that a held touch removes at most one number; it is cleared only on a frame without
	 * a touch.
	 */
	boolean m_click;
	/**
	 * Frame counter shared by the hint blink during play and the "Tap to continue" blink on the
	 * results screen.
	 */
	int m_contPisca;
	boolean m_pisca;
	boolean m_isNewRecord;
	int m_maxCoins;
	boolean m_debugMoney;
	public c_gamePlayObj(){
		m_matriz = null;
		m_itens = null;
		m_celula = new c_Image[2];
		m_width = 0;
		m_height = 0;
		m_cronometro = null;
		m_cronoActual = null;
		m_ScoreActual = null;
		m_numberActual = null;
		m_numberNext = null;
		m_btReset = null;
		m_secsActual = null;
		m_countStart = null;
		m_milliSecsHelp = null;
		m_faixaNewRecord = null;
		m_start = true;
		m_gameOver = false;
		m_regressiva = false;
		m_antSeconds = 0;
		m_numeroAtual = 0;
		m_colorR = 0;
		m_colorG = 0;
		m_colorB = 0;
		m_base = null;
		m_maxX = 0;
		m_maxY = 0;
		m_maxPoint = 0;
		m_maxNumero = 0;
		m_localPuzzleTimer = "";
		m_milliSecsActual = 0;
		m_tempoAtual = "";
		m_click = false;
		m_contPisca = 0;
		m_pisca = false;
		m_isNewRecord = false;
		m_maxCoins = 0;
		m_debugMoney = false;
	}
	/**
	 * Loads the images and sets up the text objects: the current-number label is green at full
	 * size, and the next-number label is yellow at 0.6 scale.
	 */
	public final c_gamePlayObj m_gamePlayObj_new(){
		super.m_gamePhaseObj_new();
		this.m_matriz=new c_Dados().m_Dados_new(5,5);
		this.m_itens=new c_Dados().m_Dados_new(5,5);
		this.m_celula[0]=new c_Image().m_Image_new();
		this.m_celula[0]=bb_graphics.g_LoadImage(bb_libFunction.g_GRAPH_PATH+"gameplay/celula2.png",1,c_Image.m_DefaultFlags);
		// The cell size comes from the first tile image, and every grid position and touch test in
		// p_DrawPuzzle steps by it.
		this.m_width=this.m_celula[0].p_Width();
		this.m_height=this.m_celula[0].p_Height();
		this.m_celula[1]=new c_Image().m_Image_new();
		this.m_celula[1]=bb_graphics.g_LoadImage(bb_libFunction.g_GRAPH_PATH+"gameplay/celula.png",1,c_Image.m_DefaultFlags);
		this.m_cronometro=new c_Image().m_Image_new();
		this.m_cronometro=bb_graphics.g_LoadImage(bb_libFunction.g_GRAPH_PATH+"gameplay/cronometro.png",1,c_Image.m_DefaultFlags);
		this.m_cronoActual=new c_Alfabeto().m_Alfabeto_new();
		this.m_cronoActual.p_SetCenter();
		this.m_ScoreActual=new c_Alfabeto().m_Alfabeto_new();
		this.m_ScoreActual.p_SetCenter();
		this.m_ScoreActual.p_SetScale2(0.8f,0.8f);
		this.m_numberActual=new c_Alfabeto().m_Alfabeto_new();
		this.m_numberActual.p_SetCenter();
		this.m_numberActual.p_Color(0,255,0);
		this.m_numberNext=new c_Alfabeto().m_Alfabeto_new();
		this.m_numberNext.p_SetCenter();
		this.m_numberNext.p_SetScale2(0.6f,0.6f);
		this.m_numberNext.p_Color(255,255,0);
		this.m_btReset=new c_ButtonControl().m_ButtonControl_new(1,1);
		this.m_btReset.p_AttachImage(bb_libFunction.g_GRAPH_PATH+"gameplay/btReset.png");
		// This starting y is overwritten every frame during play by p_OnLoop.
		this.m_btReset.m_x=bb_libFunction.g_CalcLow(40.0f);
		this.m_btReset.m_y=bb_libFunction.g_CalcLow(50.0f);
		this.m_btReset.p_SetBlink(0.02f);
		this.m_secsActual=new c_time().m_time_new();
		this.m_countStart=new c_time().m_time_new();
		this.m_milliSecsHelp=new c_time().m_time_new();
		this.m_faixaNewRecord=new c_Image().m_Image_new();
		this.m_faixaNewRecord=bb_graphics.g_LoadImage(bb_libFunction.g_GRAPH_PATH+"gameplay/faixaNewRecord.png",1,c_Image.m_DefaultFlags);
		return this;
	}
	/**
	 * Returns 0. Each JSON item y gives one row: its "data" string holds one digit per column x,
	 * and its "point" field holds how many numbers each layer gets. For example, a row "01110"
	 * sets m_maxX to 4.
	 */
	public final int p_LoadPuzzle(){
		// The branch taken here sets the tint used for every filled cell and number tile.
		int t_sort=1;
		if(t_sort==0){
			this.m_colorR=255;
			this.m_colorG=255;
			this.m_colorB=10;
		}else{
			if(t_sort==1){
				this.m_colorR=10;
				this.m_colorG=255;
				this.m_colorB=255;
			}else{
				if(t_sort==2){
					this.m_colorR=255;
					this.m_colorG=10;
					this.m_colorB=255;
				}
			}
		}
		this.m_base=new c_SimpleJson().m_SimpleJson_new();
		String t_path="json/puzzles/matriz"+String.valueOf(bb_gameContext.g_puzzleAtual)+".txt";
		this.m_base.p_Load2(t_path);
		int t_y=0;
		// The loop includes p_MaxItens(), so that value is treated as the last row index, and
		// m_maxY takes the same value.
		while(t_y<=this.m_base.p_MaxItens()){
			String t_val=this.m_base.p_GetValue2(t_y,"data",false);
			int t_x=0;
			while(t_x<=t_val.length()-1){
				// Each character is parsed on its own as a digit; any non-digit character throws
				// NumberFormatException.
				int t_digit=Integer.parseInt(String.valueOf(t_val.charAt(t_x)).trim());
				this.m_matriz.m_d[bb_gameContext.g_idDificult].m_c[0].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x][t_y]=t_digit;
				t_x=t_x+1;
			}
			// m_maxX, m_maxY and m_maxPoint are rewritten on every row, so the last row's length and
			// "point" value win. m_maxNumero is points times (difficulty+1); for example, 10
			// points at difficulty 2 gives 30.
			this.m_maxX=t_val.length()-1;
			this.m_maxY=this.m_base.p_MaxItens();
			this.m_maxPoint=Integer.parseInt(this.m_base.p_GetValue2(t_y,"point",false).trim());
			this.m_maxNumero=this.m_maxPoint*(bb_gameContext.g_idDificult+1);
			t_y=t_y+1;
		}
		// m_itens lives across rounds, so every layer used at this difficulty is cleared first;
		// without this, untapped numbers from the last round would stay in the grid.
		int t_camada=0;
		while(t_camada<=bb_gameContext.g_idDificult){
			int t_x2=0;
			while(t_x2<=this.m_maxX){
				int t_y2=0;
				while(t_y2<=this.m_maxY){
					this.m_itens.m_d[bb_gameContext.g_idDificult].m_c[t_camada].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x2][t_y2]=0;
					t_y2=t_y2+1;
				}
				t_x2=t_x2+1;
			}
			t_camada=t_camada+1;
		}
		// place each layer's numbers on random free cells of the puzzle shape
		int t_camada2=0;
		while(t_camada2<=bb_gameContext.g_idDificult){
			// Layer k gets the numbers k*m_maxPoint+1 up to (k+1)*m_maxPoint; with 10 points,
			// layer 0 gets 1..10 and layer 1 gets 11..20.
			int t_steppoint=t_camada2*this.m_maxPoint;
			int t_sort2=t_steppoint+1;
			while(t_sort2<=this.m_maxPoint+t_steppoint){
				boolean t_sai=false;
				// Retries random cells until it finds one inside the shape and still empty in this
				// layer. This needs at least m_maxPoint shape cells equal to 1; with fewer, the
				// loop does not end.
				while(!t_sai){
					// The random float is truncated to an int to give a column and row index.
					int t_x3=(int)bb_random.g_Rnd2(0.0f,this.m_maxX+1);
					int t_y3=(int)bb_random.g_Rnd2(0.0f,this.m_maxY+1);
					if(this.m_matriz.m_d[bb_gameContext.g_idDificult].m_c[0].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x3][t_y3]==1 && this.m_itens.m_d[bb_gameContext.g_idDificult].m_c[t_camada2].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x3][t_y3]==0){
						this.m_itens.m_d[bb_gameContext.g_idDificult].m_c[t_camada2].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x3][t_y3]=t_sort2;
						t_sai=true;
					}
				}
				t_sort2=t_sort2+1;
			}
			t_camada2=t_camada2+1;
		}
		return 0;
	}
	/**
	 * Draws the stopwatch header at t_yy and the grid from t_xx, and handles touches every frame;
	 * t_mode 0 draws only the shape cells, while any other mode also draws the gaps in translucent
	 * white. Returns 0.
	 */
	public final int p_DrawPuzzle(int t_xx,int t_yy,int t_mode){
		String t_number="";
		String t_nextNumber="";
		int t_xd=(int)(bb_autofit.g_VDeviceWidth()/2.0f-this.m_cronometro.p_Width()/2);
		int t_yd=t_yy;
		int t_offYPuzzle=0;
		// The vertical gap between the header and the grid depends on the graphics mode: 36 scaled
		// units in "HI" and 6 otherwise.
		if(bb_libFunction.g_modoGrafico.compareTo("HI")==0){
			t_offYPuzzle=(int)(t_yd+this.m_cronometro.p_Height()+bb_libFunction.g_CalcLow(36.0f));
		}else{
			t_offYPuzzle=(int)(t_yd+this.m_cronometro.p_Height()+bb_libFunction.g_CalcLow(6.0f));
		}
		bb_graphics.g_DrawImage(this.m_cronometro,t_xd,t_yd,0);
		// Pop animation: a tap resets this scale to 0.6, and it grows by 0.04 per frame back to
		// 1.0, about 10 frames.
		if(this.m_numberActual.m_zx<1.0f){
			this.m_numberActual.m_zx+=0.04f;
			if(this.m_numberActual.m_zx>1.0f){
				this.m_numberActual.m_zx=1.0f;
			}
			this.m_numberActual.p_SetScale2(this.m_numberActual.m_zx,this.m_numberActual.m_zx);
		}
		// Builds a two-digit label from the last two characters, so m_numeroAtual 4 gives "05".
		t_number=bb_std_lang.slice("0"+String.valueOf(this.m_numeroAtual+1),-2);
		// The stopwatch is read only while numbers remain, so after the last tap m_milliSecsActual
		// and m_tempoAtual keep their final values.
		if(Integer.parseInt(t_number.trim())<this.m_maxNumero+1){
			this.m_numberActual.p_Draw(t_number,(int)(t_xd+bb_libFunction.g_CalcLow(490.0f)),(int)(t_yd+bb_libFunction.g_CalcLow(69.0f)));
			this.m_milliSecsActual=this.m_secsActual.p_MilliSecs();
			this.m_tempoAtual=String.valueOf(this.m_milliSecsActual);
			// The milliseconds are divided by 10, so the formatter receives hundredths of a
			// second.
			this.m_tempoAtual=bb_libFunction.g_MilliSegsToMin(String.valueOf(this.m_milliSecsActual/10));
			this.m_cronoActual.p_Draw(this.m_tempoAtual,(int)(t_xd+bb_libFunction.g_CalcLow(205.0f)),(int)(t_yd+bb_libFunction.g_CalcLow(69.0f)));
		}
		// The next-number label shrinks to 0.2 on a tap and grows by 0.04 per frame back to its
		// resting 0.6.
		if(this.m_numberNext.m_zx<0.6f){
			this.m_numberNext.m_zx+=0.04f;
			if(this.m_numberNext.m_zx>0.6f){
				this.m_numberNext.m_zx=0.6f;
			}
			this.m_numberNext.p_SetScale2(this.m_numberNext.m_zx,this.m_numberNext.m_zx);
		}
		t_nextNumber=bb_std_lang.slice("0"+String.valueOf(this.m_numeroAtual+2),-2);
		if(Integer.parseInt(t_nextNumber.trim())<this.m_maxNumero+1){
			this.m_numberNext.p_Draw(t_nextNumber,(int)(t_xd+bb_libFunction.g_CalcLow(550.0f)),(int)(t_yd+bb_libFunction.g_CalcLow(69.0f)));
		}
		// First pass: draws the background tiles of the shape before any numbers go on top.
		int t_y=0;
		while(t_y<=this.m_maxY){
			int t_x=0;
			while(t_x<=this.m_maxX){
				if(t_mode==0){
					if(this.m_matriz.m_d[bb_gameContext.g_idDificult].m_c[0].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x][t_y]!=0){
						bb_graphics.g_SetColor(this.m_colorR,this.m_colorG,this.m_colorB);
						bb_graphics.g_DrawImage(this.m_celula[0],this.m_width*t_x+t_xx,this.m_height*t_y+t_offYPuzzle,0);
					}
				}else{
					if(this.m_matriz.m_d[bb_gameContext.g_idDificult].m_c[0].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x][t_y]!=0){
						bb_graphics.g_SetColor(this.m_colorR,this.m_colorG,this.m_colorB);
						bb_graphics.g_DrawImage(this.m_celula[0],this.m_width*t_x+t_xx,this.m_height*t_y+t_offYPuzzle,0);
					}else{
						bb_graphics.g_SetAlpha(0.4f);
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
						bb_graphics.g_DrawImage(this.m_celula[0],this.m_width*t_x+t_xx,this.m_height*t_y+t_offYPuzzle,0);
						bb_graphics.g_SetAlpha(1.0f);
					}
				}
				t_x=t_x+1;
			}
			t_y=t_y+1;
		}
		// Layers are drawn from the highest down to 0, so when two layers share a cell, the lower
		// layer, which holds the smaller pending number, is drawn on top.
		int t_k=bb_gameContext.g_idDificult;
		while(t_k>=0){
			int t_y2=0;
			while(t_y2<=this.m_maxY){
				int t_x2=0;
				while(t_x2<=this.m_maxX){
					if(this.m_itens.m_d[bb_gameContext.g_idDificult].m_c[t_k].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x2][t_y2]!=0){
						String t_txt=String.valueOf(this.m_itens.m_d[bb_gameContext.g_idDificult].m_c[t_k].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x2][t_y2]);
						int t_tt=(int)bb_gameContext.g_txtNumbers.p_wordSize(t_txt,0.0f);
						// A touch counts only when it falls inside the cell holding exactly
						// m_numeroAtual+1 and m_click is clear, so a wrong cell or a held finger
						// does nothing.
						if(bb_input.g_TouchDown(0)!=0){
							// The hit test uses half-open ranges, so a touch on a shared edge
							// belongs to the cell to its right or below.
							if(!this.m_click && this.m_numeroAtual+1==this.m_itens.m_d[bb_gameContext.g_idDificult].m_c[t_k].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x2][t_y2] && bb_autofit.g_VTouchX(0,true)>=this.m_width*t_x2+t_xx && bb_autofit.g_VTouchX(0,true)<this.m_width*t_x2+t_xx+this.m_width && bb_autofit.g_VTouchY(0,true)>=this.m_height*t_y2+t_offYPuzzle && bb_autofit.g_VTouchY(0,true)<this.m_height*t_y2+t_offYPuzzle+this.m_height){
								this.m_itens.m_d[bb_gameContext.g_idDificult].m_c[t_k].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x2][t_y2]=0;
								this.m_numeroAtual+=1;
								this.m_click=true;
								// Restarts the help timer, so the hint for the new next number
								// waits more than a second again.
								this.m_milliSecsHelp.p_Reset();
								this.m_numberActual.p_SetScale2(0.6f,0.6f);
								this.m_numberNext.p_SetScale2(0.2f,0.2f);
								bb_gameContext.g_soundBank.p_PlayChannel(2,2,false);
								vibrate.StartVibrate(bb_gameContext.g_timerVibrate);
							}
						}else{
							this.m_click=false;
						}
						bb_graphics.g_SetColor(this.m_colorR,this.m_colorG,this.m_colorB);
						bb_graphics.g_DrawImage(this.m_celula[0],this.m_width*t_x2+t_xx,this.m_height*t_y2+t_offYPuzzle,0);
						// blink the next expected cell once the player hesitates
						if(this.m_numeroAtual+1==this.m_itens.m_d[bb_gameContext.g_idDificult].m_c[t_k].m_p[bb_gameContext.g_puzzleAtual].m_pos[t_x2][t_y2]){
							// After more than one second without progress, m_pisca flips every 15
							// frames; before that, it is held true so the first blink shows at
							// once.
							if(this.m_milliSecsHelp.p_Seconds()>1){
								this.m_contPisca+=1;
								if(this.m_contPisca>=15){
									this.m_contPisca=0;
									if(this.m_pisca){
										this.m_pisca=false;
									}else{
										this.m_pisca=true;
									}
								}
								bb_graphics.g_SetColor(this.m_colorR,this.m_colorG,this.m_colorB);
								if(this.m_pisca){
									bb_graphics.g_SetColor(205.0f,29.0f,34.0f);
									bb_graphics.g_DrawImage(this.m_celula[1],this.m_width*t_x2+t_xx,this.m_height*t_y2+t_offYPuzzle,0);
									bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
								}
							}else{
								this.m_pisca=true;
								this.m_contPisca=0;
							}
						}
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
						// The number is centred horizontally by its measured width, and vertically
						// on an assumed text height of 63 scaled units.
						bb_gameContext.g_txtNumbers.p_Text(t_txt,this.m_width*t_x2+t_xx+(this.m_width-t_tt)/2,this.m_height*t_y2+t_offYPuzzle+(this.m_height-bb_libFunction.g_CalcLow(63.0f))/2.0f);
					}
					t_x2=t_x2+1;
				}
				t_y2=t_y2+1;
			}
			t_k=t_k-1;
		}
		// The round ends once the label after the last tapped number reaches m_maxNumero+1.
		// Zeroing g_delay makes p_GameOver wait before it accepts a tap.
		if(Integer.parseInt(t_number.trim())>=this.m_maxNumero+1){
			bb_libFunction.g_delay=0;
			this.m_gameOver=true;
		}
		return 0;
	}
	/**
	 * On the first call of a round (g_scoreSaved false), records the time, reports it and awards
	 * coins; every later frame only draws the results and waits for a tap. Returns 0.
	 */
	public final int p_GameOver(){
		if(!bb_gameContext.g_scoreSaved){
			int t_timeToSave=0;
			// Stored times are keyed by puzzle index plus one. A time equal to or below the stored
			// one counts as a new record.
			if(this.m_milliSecsActual-1<=bb_gameContext.g_GetPuzzleTime(bb_gameContext.g_puzzleAtual+1)){
				this.m_isNewRecord=true;
				t_timeToSave=this.m_milliSecsActual-1;
				bb_gameContext.g_SavePuzzleTime(bb_gameContext.g_puzzleAtual+1,t_timeToSave);
			}else{
				this.m_isNewRecord=false;
				t_timeToSave=bb_gameContext.g_GetPuzzleTime(bb_gameContext.g_puzzleAtual+1);
			}
			bb_std_lang.print(">>>> DEBUG enviando recorde para Game Center Puzzle:"+String.valueOf(bb_gameContext.g_puzzleAtual)+" Tempo:"+String.valueOf(t_timeToSave)+"]======================");
			// The reported value is the new time on a record, and otherwise the stored best.
			bb_gameContext.g_gameCentral.p_Prepare("ReportLeaderboard",bb_gameContext.g_idScore[bb_gameContext.g_puzzleAtual],String.valueOf(t_timeToSave));
			bb_gameContext.g_scoreSaved=true;
			// Coins are m_maxNumero/10 with integer division, so 30 gives 3 and 25 gives 2. A
			// record adds 10 more, and the total is capped at 999.
			this.m_maxCoins=this.m_maxNumero/10;
			bb_gameContext.g_money+=this.m_maxCoins;
			if(this.m_debugMoney){
				bb_gameContext.g_money+=400;
			}
			bb_gameContext.g_retornouDoGamePlay=true;
			if(this.m_isNewRecord){
				bb_gameContext.g_money+=10;
			}
			if(bb_gameContext.g_money>=999){
				bb_gameContext.g_money=999;
			}
		}
		String t_txt="";
		int t_tx=0;
		if(this.m_isNewRecord){
			float t_faixaX=bb_autofit.g_VDeviceWidth()/2.0f-this.m_faixaNewRecord.p_Width()/2;
			float t_faixaY=bb_libFunction.g_CalcLow(50.0f);
			bb_graphics.g_DrawImage(this.m_faixaNewRecord,t_faixaX,t_faixaY,0);
			bb_libFunction.g_txtBranca.p_SetScale(0.8f);
			t_txt="New";
			t_tx=(int)((bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f))/2.0f);
			bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,t_faixaY-bb_libFunction.g_CalcLow(10.0f));
			bb_libFunction.g_txtBranca.p_SetScale(0.8f);
			t_txt="Local Record";
			t_tx=(int)((bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f))/2.0f);
			bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,t_faixaY+bb_libFunction.g_CalcLow(40.0f));
		}
		bb_libFunction.g_txtBranca.p_SetScale(1.3f);
		t_txt="Your time";
		t_tx=(int)((bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f))/2.0f);
		bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(200.0f));
		bb_libFunction.g_txtBranca.p_SetScale(1.0f);
		t_txt=this.m_tempoAtual;
		t_tx=(int)((bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f))/2.0f);
		bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(340.0f));
		bb_libFunction.g_txtBranca.p_SetScale(1.0f);
		if(this.m_maxCoins==1){
			t_txt="You win : "+String.valueOf(this.m_maxCoins)+" coin";
		}else{
			t_txt="You win : "+String.valueOf(this.m_maxCoins)+" coins";
		}
		t_tx=(int)((bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f))/2.0f);
		bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(450.0f));
		if(this.m_isNewRecord){
			bb_libFunction.g_txtBranca.p_SetScale(1.0f);
			t_txt="Bonus Prize : 10 coins";
			t_tx=(int)((bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f))/2.0f);
			bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(570.0f));
		}
		// m_contPisca counts 0..40 and wraps, so the prompt shows for 20 of every 41 frames.
		if(this.m_contPisca<20){
			bb_libFunction.g_txtBranca.p_SetScale(0.7f);
			t_txt="Tap to continue";
			t_tx=(int)((bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f))/2.0f);
			bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(690.0f));
			bb_libFunction.g_txtBranca.p_SetScale(1.0f);
		}
		this.m_contPisca+=1;
		if(this.m_contPisca>40){
			this.m_contPisca=0;
		}
		// A tap is accepted only once g_delay, which was zeroed when the round ended, is above 30.
		// Setting m_start makes the next visit to this phase load a fresh round.
		if(bb_input.g_TouchDown(0)!=0 && bb_libFunction.g_delay>30){
			bb_libFunction.g_delay=0;
			this.m_start=true;
			bb_gameContext.g_state=9;
			bb_gameContext.g_scoreSaved=false;
			bb_libEasyInterstitial.g_easyInterstitial.p_CountManager("9");
		}
		return 0;
	}
	/**
	 * Per-frame entry. After clearing the screen it runs one of three phases: the countdown while
	 * m_regressiva is set, play while m_gameOver is clear, and the results screen otherwise.
	 * Returns 0.
	 */
	@Override public final int p_OnLoop(){
		String t_txt="";
		int t_tx=0;
		bb_libFunction.g_Delay2();
		super.p_OnLoop();
		bb_graphics.g_Cls(15.0f,54.0f,72.0f);
		// One-time round setup. m_numeroAtual must be zeroed here, because p_DrawPuzzle uses it to
		// decide both the expected tap and the end of the round.
		if(this.m_start){
			this.m_countStart.p_Reset();
			this.m_start=false;
			this.m_gameOver=false;
			this.m_regressiva=true;
			this.m_antSeconds=10;
			this.m_numeroAtual=0;
			p_LoadPuzzle();
			this.m_localPuzzleTimer=bb_libFunction.g_MilliSegsToMin(String.valueOf(bb_gameContext.g_GetPuzzleTime(bb_gameContext.g_puzzleAtual+1)/10));
		}
		if(this.m_regressiva){
			// The countdown shows 3 minus elapsed seconds (3, 2, 1) and beeps when the second
			// changes, except at 0. The stopwatch is reset only when the countdown ends, so the
			// countdown is not counted in the time.
			if(this.m_countStart.p_Seconds()>2){
				this.m_regressiva=false;
				this.m_secsActual.p_Reset();
			}else{
				if(this.m_countStart.p_Seconds()!=this.m_antSeconds && this.m_countStart.p_Seconds()>0){
					bb_gameContext.g_soundBank.p_PlayChannel(0,2,false);
				}
			}
			this.m_antSeconds=this.m_countStart.p_Seconds();
			bb_libFunction.g_txtBranca.p_SetScale(1.2f);
			t_txt="Start";
			t_tx=(int)((bb_autofit.g_VDeviceWidth()/2.0f-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f)/2.0f));
			bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(200.0f));
			bb_libFunction.g_txtBranca.p_SetScale(2.0f);
			t_txt=String.valueOf(3-this.m_countStart.p_Seconds());
			t_tx=(int)((bb_autofit.g_VDeviceWidth()/2.0f-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f)/2.0f));
			bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(400.0f));
			bb_libFunction.g_txtBranca.p_SetScale(1.0f);
			bb_graphics.g_SetColor(236.0f,240.0f,241.0f);
			t_txt="Local record";
			t_tx=(int)((bb_autofit.g_VDeviceWidth()/2.0f-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f)/2.0f));
			bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(680.0f));
			bb_graphics.g_SetColor(249.0f,191.0f,59.0f);
			t_txt=this.m_localPuzzleTimer;
			t_tx=(int)((bb_autofit.g_VDeviceWidth()/2.0f-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f)/2.0f));
			bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,bb_libFunction.g_CalcLow(760.0f));
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			// Centres the grid on the assumption that it is five cells wide.
			int t_xx=(int)(bb_autofit.g_VDeviceWidth()/2.0f-this.m_width*5/2);
			int t_yy=(int)(bb_libFunction.g_CalcLow(40.0f));
			if(!this.m_gameOver){
				p_DrawPuzzle(t_xx,t_yy,1);
				this.m_btReset.m_y=t_yy+bb_libFunction.g_CalcLow(40.0f);
				this.m_btReset.p_Blink();
				this.m_btReset.p_ShowImage();
				// The reset button leaves for state 9 without saving a score, and only once
				// g_delay is above 10.
				if(this.m_btReset.p_Clicked() && bb_libFunction.g_delay>10){
					bb_libFunction.g_delay=0;
					this.m_start=true;
					bb_gameContext.g_state=9;
					bb_gameContext.g_scoreSaved=false;
				}
			}else{
				p_GameOver();
			}
		}
		return 0;
	}
}
