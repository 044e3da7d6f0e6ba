/*
 * Runs the puzzle selection screen: at setup it reads the puzzle list and each puzzle's grid from
 * JSON, then restores or creates the save file. Every frame it draws the current, next and
 * previous grids, each with a lock or play button, and handles play, buy, score and home touches.
 * Progress lives in m_puzzleLock, m_countLock and m_lastDate and in the shared bb_gameContext
 * values g_puzzleAtual and g_money; p_GenericSaveGame writes them all to game.txt and
 * p_GenericLoadGame reads them back. A load on a new date can open the next locked puzzle, which
 * p_OnLoop announces with a blinking banner.
 */
package com.weltara.touchsequence;

class c_gameCategoriaObj extends c_gamePhaseObj{
	c_Alfabeto m_hiScore;
	c_Alfabeto m_nameScore;
	c_SimpleJson m_puzzle;
	/**
	 * One entry per puzzle index, 0 through MaxItens; true means locked. The save stores true as 1
	 * and false as 0.
	 */
	boolean[] m_puzzleLock;
	/**
	 * Cell grid of each puzzle read from its own file. There are 100 slots, so the puzzle list
	 * must hold at most 100 entries.
	 */
	c_position[] m_ativo;
	c_FileManager m_saveGame;
	String m_pathGame;
	String m_dataGame;
	String m_lastDate;
	/**
	 * The default of 1 reaches the file only through the very first save, made before any load.
	 */
	int m_countLock;
	/**
	 * Index of the puzzle opened by the daily unlock; p_Alert shows it as m_lastLock+1.
	 */
	int m_lastLock;
	/**
	 * Number of counted loads needed before a daily unlock happens.
	 */
	int m_dia;
	/**
	 * Set by the daily unlock and cleared when a puzzle is started; while true, p_OnLoop blinks
	 * the banner.
	 */
	boolean m_unLockPuzzle;
	c_SampleSprite m_bgPainel;
	int m_x;
	int m_y;
	int m_painel_Atual_x;
	int m_painel_Atual_y;
	c_SampleSprite m_celula;
	c_Sprite m_btEsquerda;
	c_Sprite m_btDireita;
	c_ButtonControl m_btPlay;
	c_ButtonControl m_lock;
	c_ButtonControl m_btHome;
	c_Image m_moneyBox;
	c_Image m_buyBox;
	c_ButtonControl m_btScore;
	/**
	 * Price taken from g_money when a locked puzzle is bought, and the number drawn on the buy
	 * box.
	 */
	int m_moneyUnlock;
	/**
	 * Frame counter that makes the unlock banner blink.
	 */
	int m_pisca;
	public c_gameCategoriaObj()
	{
		super();
		m_hiScore=null;
		m_nameScore=null;
		m_puzzle=null;
		m_puzzleLock=bb_std_lang.emptyBoolArray;
		m_ativo=new c_position[100];
		m_saveGame=null;
		m_pathGame="game.txt";
		m_dataGame="";
		m_lastDate="";
		m_countLock=1;
		m_lastLock=0;
		m_dia=2;
		m_unLockPuzzle=false;
		m_bgPainel=null;
		m_x=0;
		m_y=0;
		m_painel_Atual_x=0;
		m_painel_Atual_y=0;
		m_celula=null;
		m_btEsquerda=null;
		m_btDireita=null;
		m_btPlay=null;
		m_lock=null;
		m_btHome=null;
		m_moneyBox=null;
		m_buyBox=null;
		m_btScore=null;
		m_moneyUnlock=200;
		m_pisca=0;
	}
	/**
	 * Builds the whole save as one JSON-like string and overwrites game.txt. m_puzzle and
	 * m_puzzleLock must already be set, so it can only run after the puzzle list is loaded.
	 */
	public final int p_GenericSaveGame()
	{
		m_dataGame="";
		m_dataGame=m_dataGame+"{";
		m_dataGame=m_dataGame+bb_libFunction.g_Aspas("data",m_lastDate)+",";
		m_dataGame=m_dataGame+bb_libFunction.g_Aspas("countLock",String.valueOf(m_countLock))+",";
		m_dataGame=m_dataGame+bb_libFunction.g_Aspas("puzzleAtual",String.valueOf(bb_gameContext.g_puzzleAtual))+",";
		m_dataGame=m_dataGame+bb_libFunction.g_Aspas("money",String.valueOf(bb_gameContext.g_money))+",";
		{
			int t_p=0;
			while(t_p<=m_puzzle.p_MaxItens()){
				m_dataGame=m_dataGame+bb_libFunction.g_Aspas("puzzle"+String.valueOf(t_p),String.valueOf((m_puzzleLock[t_p]?1:0)))+",";
				t_p=t_p+1;
			}
		}
		// Every field ends with a comma, so the last character is always a comma. Slicing it off
		// closes the object without a dangling separator.
		int t_size=m_dataGame.length()-1;
		m_dataGame=bb_std_lang.slice(m_dataGame,0,t_size);
		m_dataGame=m_dataGame+"}";
		m_saveGame.p_WriteData(m_pathGame,m_dataGame);
		return 0;
	}
	/**
	 * Restores progress from game.txt, using defaults for any empty key, then runs the
	 * daily-unlock check.
	 */
	public final int p_GenericLoadGame()
	{
		String t_date=bb_libFunction.g_Data();
		// Moves the characters from index 6 on to the front, then indexes 3–4, then 0–1. For
		// example, "12/34/5678" becomes "56783412". The result is compared as a string against the
		// saved date.
		t_date=bb_std_lang.slice(t_date,6)+bb_std_lang.slice(t_date,3,5)+bb_std_lang.slice(t_date,0,2);
		c_SimpleJson t_ajusteJson=(new c_SimpleJson()).m_SimpleJson_new();
		t_ajusteJson.p_SetJsonString(m_saveGame.p_ReadData(m_pathGame));
		m_lastLock=0;
		String t_str=t_ajusteJson.p_GetValue2(0,"data",false);
		if(t_str.compareTo("")!=0){
			m_lastDate=t_str;
		}else{
			m_lastDate="init";
		}
		t_str=t_ajusteJson.p_GetValue2(0,"countLock",false);
		if(t_str.compareTo("")!=0){
			// Integer.parseInt throws NumberFormatException if the stored text is not a whole
			// number.
			m_countLock=Integer.parseInt(t_str.trim());
		}else{
			m_countLock=0;
		}
		t_str=t_ajusteJson.p_GetValue2(0,"puzzleAtual",false);
		if(t_str.compareTo("")!=0){
			bb_gameContext.g_puzzleAtual=Integer.parseInt(t_str.trim());
		}else{
			bb_gameContext.g_puzzleAtual=0;
		}
		t_str=t_ajusteJson.p_GetValue2(0,"money",false);
		if(t_str.compareTo("")!=0){
			bb_gameContext.g_money=Integer.parseInt(t_str.trim());
		}else{
			bb_gameContext.g_money=0;
		}
		// Puts the slide on the saved puzzle, so p_janela, which reads m_winX back, opens on the
		// same one.
		bb_gameContext.g_slide.m_winX=bb_gameContext.g_puzzleAtual;
		{
			int t_p=0;
			// Keys run from puzzle0 to puzzleN, where N is MaxItens, matching the save loop. A
			// missing key locks the puzzle. A value other than "0" or "1" keeps the lock set by
			// m_gameCategoriaObj_new.
			while(t_p<=m_puzzle.p_MaxItens()){
				t_str=t_ajusteJson.p_GetValue2(0,"puzzle"+String.valueOf(t_p),false);
				if(t_str.compareTo("")!=0){
					if(t_str.compareTo("1")==0){
						m_puzzleLock[t_p]=true;
					}else{
						if(t_str.compareTo("0")==0){
							m_puzzleLock[t_p]=false;
						}
					}
				}else{
					m_puzzleLock[t_p]=true;
				}
				t_p=t_p+1;
			}
		}
		// Each load on a day other than the saved date counts one. m_lastDate changes only when
		// the count reaches m_dia and a puzzle is unlocked; until then the save keeps the old date.
		if(t_date.compareTo(m_lastDate)!=0){
			m_countLock+=1;
			if(m_countLock==m_dia){
				m_countLock=0;
				m_lastDate=t_date;
				// The daily unlock opens the first locked puzzle, if any is left.
				while(m_lastLock<=m_puzzle.p_MaxItens() && !m_puzzleLock[m_lastLock]){
					m_lastLock+=1;
				}
				if(m_lastLock<=m_puzzle.p_MaxItens()){
					m_unLockPuzzle=true;
					m_puzzleLock[m_lastLock]=false;
				}
			}
			// Saves only when the date differed, so that the new count and any unlock persist.
			p_GenericSaveGame();
		}
		return 0;
	}
	/**
	 * On a first run, the save writes countLock 1 and an empty date. On the next start, if the
	 * empty date reads back as empty it becomes "init", so the count rises to 2, equals m_dia, and
	 * opens the first locked puzzle.
	 */
	public final int p_InitSaveState()
	{
		m_saveGame=(new c_FileManager()).m_FileManager_new();
		if(!m_saveGame.p_FileExist(m_pathGame)){
			p_GenericSaveGame();
		}else{
			p_GenericLoadGame();
		}
		return 0;
	}
	/**
	 * Order matters: the lock array and the grids are filled before p_InitSaveState, because
	 * saving and loading index m_puzzleLock up to MaxItens.
	 */
	public final c_gameCategoriaObj m_gameCategoriaObj_new()
	{
		super.m_gamePhaseObj_new();
		m_hiScore=(new c_Alfabeto()).m_Alfabeto_new();
		m_hiScore.p_SetScale2(0.7f,0.7f);
		m_nameScore=(new c_Alfabeto()).m_Alfabeto_new();
		m_nameScore.p_SetScale2(0.7f,0.7f);
		String t_path="json/puzzle.txt";
		m_puzzle=(new c_SimpleJson()).m_SimpleJson_new();
		m_puzzle.p_Load2(t_path);
		// MaxItens is the last index, so the array needs MaxItens+1 slots; every loop here runs
		// from 0 through MaxItens.
		m_puzzleLock=new boolean[m_puzzle.p_MaxItens()+1];
		for(int t_p=0;t_p<=m_puzzle.p_MaxItens();t_p=t_p+1){
			m_ativo[t_p]=(new c_position()).m_position_new(5,5);
			// Stores each puzzle's "android" value as its leaderboard id, which the score button
			// later passes to ShowLeaderboards.
			bb_gameContext.g_idScore[t_p]=m_puzzle.p_GetValue2(t_p,"android",false);
			bb_std_lang.print(bb_gameContext.g_idScore[t_p]);
			String t_nome=m_puzzle.p_GetValue2(t_p,"nome",false);
			c_SimpleJson t_pJson=(new c_SimpleJson()).m_SimpleJson_new();
			String t_path2="json/puzzles/"+t_nome;
			t_pJson.p_Load2(t_path2);
			{
				int t_y=0;
				while(t_y<=t_pJson.p_MaxItens()){
					String t_data=t_pJson.p_GetValue2(t_y,"data",false);
					{
						int t_x=0;
						while(t_x<=t_data.length()-1){
							// Each character of a row must be a single digit. A space or a letter
							// makes parseInt throw. Character x of row y goes to m_pos[x][y].
							int t_val=Integer.parseInt(String.valueOf(t_data.charAt(t_x)).trim());
							m_ativo[t_p].m_pos[t_x][t_y]=t_val;
							t_x=t_x+1;
						}
					}
					t_y=t_y+1;
				}
			}
			// Puzzles 0 to 2 start unlocked and the rest locked. These are only defaults, which
			// p_GenericLoadGame then replaces with the saved values.
			if(t_p<3){
				m_puzzleLock[t_p]=false;
			}else{
				m_puzzleLock[t_p]=true;
			}
		}
		p_InitSaveState();
		m_bgPainel=(new c_SampleSprite()).m_SampleSprite_new(bb_libFunction.g_GRAPH_PATH+"gameplay/bgPainel.png");
		// Centres the panel: half the screen width minus half the panel width.
		m_x=(int)(bb_autofit.g_VDeviceWidth()/2.0f-m_bgPainel.m_w/2.0f);
		if(bb_libFunction.g_modoGrafico.compareTo("HI")==0){
			m_y=(int)(bb_libFunction.g_CalcLow(100.0f));
		}else{
			m_y=(int)(bb_libFunction.g_CalcLow(90.0f));
		}
		m_painel_Atual_x=m_x;
		m_painel_Atual_y=m_y;
		m_celula=(new c_SampleSprite()).m_SampleSprite_new(bb_libFunction.g_GRAPH_PATH+"gameplay/celula2.png");
		m_celula.p_SetScale2(0.7f,0.7f);
		m_btEsquerda=(new c_Sprite()).m_Sprite_new();
		m_btEsquerda.p_ImgLoad(bb_libFunction.g_GRAPH_PATH+"categoria/btEsquerda.png");
		m_btEsquerda.p_SetScale(0.6f);
		m_btEsquerda.m_x=bb_libFunction.g_CalcLow(10.0f);
		m_btEsquerda.m_y=bb_libFunction.g_CalcLow(360.0f);
		m_btDireita=(new c_Sprite()).m_Sprite_new();
		m_btDireita.p_ImgLoad(bb_libFunction.g_GRAPH_PATH+"categoria/btDireita.png");
		m_btDireita.p_SetScale(0.6f);
		m_btDireita.m_x=bb_libFunction.g_CalcLow(560.0f);
		m_btDireita.m_y=m_btEsquerda.m_y;
		m_btPlay=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		m_btPlay.p_AttachImage(bb_libFunction.g_GRAPH_PATH+"categoria/btPlay.png");
		m_btPlay.m_x=bb_autofit.g_VDeviceWidth()/2.0f;
		m_btPlay.m_y=(m_y+m_bgPainel.m_w/2.0f);
		m_btPlay.m_alpha=0.9f;
		m_btPlay.p_SetPulse(0.9f,1.0f,0.005f);
		m_lock=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		m_lock.p_AttachImage(bb_libFunction.g_GRAPH_PATH+"categoria/lock.png");
		m_lock.m_x=bb_autofit.g_VDeviceWidth()/2.0f;
		m_lock.m_y=(m_y+m_bgPainel.m_w/2.0f);
		m_lock.m_alpha=m_btPlay.m_alpha;
		m_lock.p_SetPulse(0.9f,1.0f,0.005f);
		m_btHome=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		m_btHome.p_AttachImage(bb_libFunction.g_GRAPH_PATH+"categoria/btHome.png");
		m_btHome.m_x=bb_libFunction.g_CalcLow(120.0f);
		// Places the home button 60 scaled units below the bottom of the panel.
		m_btHome.m_y=m_painel_Atual_y+m_bgPainel.m_h+bb_libFunction.g_CalcLow(60.0f);
		m_btHome.p_SetPulse(1.0f,1.0f,0.0f);
		m_moneyBox=bb_graphics.g_LoadImage(bb_libFunction.g_GRAPH_PATH+"categoria/moneyBox.png",1,c_Image.m_DefaultFlags);
		// The handle sits at the vertical middle, so drawing at m_btHome.m_y centres the box on
		// the button's row.
		m_moneyBox.p_SetHandle(0.0f,m_moneyBox.p_Height()/2);
		m_buyBox=bb_graphics.g_LoadImage(bb_libFunction.g_GRAPH_PATH+"categoria/buyBox.png",1,c_Image.m_DefaultFlags);
		m_buyBox.p_SetHandle(0.0f,m_buyBox.p_Height()/2);
		m_btScore=(new c_ButtonControl()).m_ButtonControl_new(1,1);
		m_btScore.p_AttachImage(bb_libFunction.g_GRAPH_PATH+"categoria/btScore.png");
		// Puts the score button to the right of the home button and the money box, with a 30-unit
		// gap.
		m_btScore.m_x=m_btHome.m_x+m_btHome.m_width+m_moneyBox.p_Width()+bb_libFunction.g_CalcLow(30.0f);
		m_btScore.m_y=m_btHome.m_y;
		m_btScore.p_SetPulse(1.0f,1.0f,0.0f);
		return this;
	}
	/**
	 * Draws three puzzle grids: the next one offset one screen width to the right, the previous
	 * one offset one width to the left, and the current one at the panel position. The current one
	 * is drawn last. The t_win argument is not read; the current puzzle comes from the slide's
	 * m_winX.
	 */
	public final int p_janela(int t_win)
	{
		bb_gameContext.g_slide.p_SetEixo(0);
		bb_gameContext.g_slide.p_SetArea(4);
		// Gives the slide one window per puzzle.
		bb_gameContext.g_slide.p_SetMaxWin(m_puzzle.p_MaxItens()+1,0);
		bb_gameContext.g_puzzleAtual=bb_gameContext.g_slide.m_winX;
		int t_puzzleProxima=bb_gameContext.g_puzzleAtual+1;
		// The neighbours wrap around. With 10 puzzles (MaxItens 9), puzzle 9 has 0 as its next,
		// and puzzle 0 has 9 as its previous.
		if(t_puzzleProxima>m_puzzle.p_MaxItens()){
			t_puzzleProxima=0;
		}
		int t_puzzleAterior=bb_gameContext.g_puzzleAtual-1;
		if(t_puzzleAterior<0){
			t_puzzleAterior=m_puzzle.p_MaxItens();
		}
		{
			int t_xx=0;
			while(t_xx<=4){
				{
					int t_yy=0;
					while(t_yy<=4){
						// This offset centres five cells inside the panel. For example, with a
						// panel 500 wide and cells 80 wide, it is 250 − 200 = 50.
						int t_sx=bb_gameContext.g_slide.p_RowsX((m_painel_Atual_x+t_xx*m_celula.m_w+(m_bgPainel.m_w/2.0f-m_celula.m_w*5.0f/2.0f))+bb_autofit.g_VDeviceWidth());
						// A cell whose value is 1 is drawn opaque; any other value is drawn at
						// alpha 0.4, and alpha is then reset to 1 for later draws.
						if(m_ativo[t_puzzleProxima].m_pos[t_xx][t_yy]==1){
							bb_graphics.g_DrawImage2(m_celula.m_img,t_sx-bb_libFunction.g_CalcLow(120.0f),m_painel_Atual_y+t_yy*m_celula.m_h+(m_bgPainel.m_h/2.0f-m_celula.m_h*5.0f/2.0f),m_celula.m_r,m_celula.m_zx,m_celula.m_zy,0);
						}else{
							bb_graphics.g_SetAlpha(0.4f);
							bb_graphics.g_DrawImage2(m_celula.m_img,t_sx-bb_libFunction.g_CalcLow(120.0f),m_painel_Atual_y+t_yy*m_celula.m_h+(m_bgPainel.m_h/2.0f-m_celula.m_h*5.0f/2.0f),m_celula.m_r,m_celula.m_zx,m_celula.m_zy,0);
							bb_graphics.g_SetAlpha(1.0f);
						}
						t_yy=t_yy+1;
					}
				}
				t_xx=t_xx+1;
			}
		}
		// The same m_lock and m_btPlay objects serve all three panels. Their x is set right before
		// each ShowImage, so each panel draws at its own spot.
		if(m_puzzleLock[t_puzzleProxima]){
			m_lock.m_x=bb_gameContext.g_slide.p_RowsX(bb_autofit.g_VDeviceWidth()/2.0f+bb_autofit.g_VDeviceWidth())-bb_libFunction.g_CalcLow(120.0f);
			m_lock.p_ShowImage();
			bb_graphics.g_DrawImage(m_buyBox,m_lock.m_x-bb_libFunction.g_CalcLow(84.0f),m_lock.m_y+m_lock.m_height/2.0f+bb_libFunction.g_CalcLow(52.0f),0);
			bb_libFunction.g_txtBranca.p_SetScale(0.8f);
			String t_txt=String.valueOf(m_moneyUnlock);
			float t_tx=(bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f))/2.0f+bb_autofit.g_VDeviceWidth()-bb_libFunction.g_CalcLow(120.0f);
			// The price is drawn in yellow, and the colour goes back to white at once so later
			// drawing is not tinted.
			bb_graphics.g_SetColor(255.0f,255.0f,0.0f);
			bb_libFunction.g_txtBranca.p_Text(t_txt,bb_gameContext.g_slide.p_RowsX(t_tx)+bb_libFunction.g_CalcLow(16.0f),m_lock.m_y+m_lock.m_height/2.0f+bb_libFunction.g_CalcLow(22.0f));
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			m_btPlay.m_x=bb_gameContext.g_slide.p_RowsX(bb_autofit.g_VDeviceWidth()/2.0f+bb_autofit.g_VDeviceWidth())-bb_libFunction.g_CalcLow(120.0f);
			m_btPlay.p_ShowImage();
		}
		{
			int t_xx2=0;
			while(t_xx2<=4){
				{
					int t_yy2=0;
					while(t_yy2<=4){
						int t_sx2=bb_gameContext.g_slide.p_RowsX((m_painel_Atual_x+t_xx2*m_celula.m_w+(m_bgPainel.m_w/2.0f-m_celula.m_w*5.0f/2.0f))-bb_autofit.g_VDeviceWidth());
						if(m_ativo[t_puzzleAterior].m_pos[t_xx2][t_yy2]==1){
							bb_graphics.g_DrawImage2(m_celula.m_img,t_sx2+bb_libFunction.g_CalcLow(116.0f),m_painel_Atual_y+t_yy2*m_celula.m_h+(m_bgPainel.m_h/2.0f-m_celula.m_h*5.0f/2.0f),m_celula.m_r,m_celula.m_zx,m_celula.m_zy,0);
						}else{
							bb_graphics.g_SetAlpha(0.4f);
							bb_graphics.g_DrawImage2(m_celula.m_img,t_sx2+bb_libFunction.g_CalcLow(116.0f),m_painel_Atual_y+t_yy2*m_celula.m_h+(m_bgPainel.m_h/2.0f-m_celula.m_h*5.0f/2.0f),m_celula.m_r,m_celula.m_zx,m_celula.m_zy,0);
							bb_graphics.g_SetAlpha(1.0f);
						}
						t_yy2=t_yy2+1;
					}
				}
				t_xx2=t_xx2+1;
			}
		}
		if(m_puzzleLock[t_puzzleAterior]){
			m_lock.m_x=bb_gameContext.g_slide.p_RowsX(bb_autofit.g_VDeviceWidth()/2.0f-bb_autofit.g_VDeviceWidth())+bb_libFunction.g_CalcLow(116.0f);
			m_lock.p_ShowImage();
			bb_graphics.g_DrawImage(m_buyBox,m_lock.m_x-bb_libFunction.g_CalcLow(84.0f),m_lock.m_y+m_lock.m_height/2.0f+bb_libFunction.g_CalcLow(52.0f),0);
			bb_libFunction.g_txtBranca.p_SetScale(0.8f);
			String t_txt2=String.valueOf(m_moneyUnlock);
			float t_tx2=(bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt2,0.0f))/2.0f-bb_autofit.g_VDeviceWidth()+bb_libFunction.g_CalcLow(116.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,0.0f);
			bb_libFunction.g_txtBranca.p_Text(t_txt2,bb_gameContext.g_slide.p_RowsX(t_tx2)+bb_libFunction.g_CalcLow(16.0f),m_lock.m_y+m_lock.m_height/2.0f+bb_libFunction.g_CalcLow(22.0f));
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			m_btPlay.m_x=bb_gameContext.g_slide.p_RowsX(bb_autofit.g_VDeviceWidth()/2.0f-bb_autofit.g_VDeviceWidth())+bb_libFunction.g_CalcLow(116.0f);
			m_btPlay.p_ShowImage();
		}
		{
			int t_xx3=0;
			while(t_xx3<=4){
				{
					int t_yy3=0;
					while(t_yy3<=4){
						int t_sx3=bb_gameContext.g_slide.p_RowsX(m_painel_Atual_x+t_xx3*m_celula.m_w+(m_bgPainel.m_w/2.0f-m_celula.m_w*5.0f/2.0f));
						if(m_ativo[bb_gameContext.g_puzzleAtual].m_pos[t_xx3][t_yy3]==1){
							bb_graphics.g_DrawImage2(m_celula.m_img,t_sx3,m_painel_Atual_y+t_yy3*m_celula.m_h+(m_bgPainel.m_h/2.0f-m_celula.m_h*5.0f/2.0f),m_celula.m_r,m_celula.m_zx,m_celula.m_zy,0);
						}else{
							bb_graphics.g_SetAlpha(0.4f);
							bb_graphics.g_DrawImage2(m_celula.m_img,t_sx3,m_painel_Atual_y+t_yy3*m_celula.m_h+(m_bgPainel.m_h/2.0f-m_celula.m_h*5.0f/2.0f),m_celula.m_r,m_celula.m_zx,m_celula.m_zy,0);
							bb_graphics.g_SetAlpha(1.0f);
						}
						t_yy3=t_yy3+1;
					}
				}
				t_xx3=t_xx3+1;
			}
		}
		// The current puzzle is drawn last, which leaves m_lock or m_btPlay positioned at the
		// screen centre after this call.
		if(m_puzzleLock[bb_gameContext.g_puzzleAtual]){
			m_lock.m_x=bb_gameContext.g_slide.p_RowsX(bb_autofit.g_VDeviceWidth()/2.0f);
			m_lock.p_ShowImage();
			bb_graphics.g_DrawImage(m_buyBox,m_lock.m_x-bb_libFunction.g_CalcLow(84.0f),m_lock.m_y+m_lock.m_height/2.0f+bb_libFunction.g_CalcLow(52.0f),0);
			bb_libFunction.g_txtBranca.p_SetScale(0.8f);
			String t_txt3=String.valueOf(m_moneyUnlock);
			float t_tx3=(bb_autofit.g_VDeviceWidth()-bb_libFunction.g_txtBranca.p_wordSize(t_txt3,0.0f))/2.0f;
			bb_graphics.g_SetColor(255.0f,255.0f,0.0f);
			bb_libFunction.g_txtBranca.p_Text(t_txt3,bb_gameContext.g_slide.p_RowsX(t_tx3)+bb_libFunction.g_CalcLow(16.0f),m_lock.m_y+m_lock.m_height/2.0f+bb_libFunction.g_CalcLow(22.0f));
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			m_btPlay.m_x=bb_gameContext.g_slide.p_RowsX(bb_autofit.g_VDeviceWidth()/2.0f);
			m_btPlay.p_ShowImage();
		}
		return 0;
	}
	/**
	 * Draws a grey box near the top of the screen with "Unlocked PUZZLE n" centred in it. It
	 * resets the text scale to 1.0 afterwards.
	 */
	public final int p_Alert()
	{
		int t_w=(int)(bb_autofit.g_VDeviceWidth()-bb_libFunction.g_CalcLow(100.0f));
		int t_h=(int)(bb_autofit.g_VDeviceHeight()-bb_libFunction.g_CalcLow(890.0f));
		int t_x=(int)(bb_autofit.g_VDeviceWidth()/2.0f-t_w/2);
		int t_y=(int)(bb_libFunction.g_CalcLow(15.0f));
		bb_graphics.g_SetColor(153.0f,153.0f,153.0f);
		bb_graphics.g_DrawRect(t_x,t_y,t_w,t_h);
		bb_libFunction.g_DrawBox(t_x,t_y,t_w,t_h,"none");
		String t_txt="Unlocked PUZZLE "+String.valueOf(m_lastLock+1);
		bb_libFunction.g_txtBranca.p_SetScale(0.7f);
		// Horizontal centre of the box minus half the text width, so the text is centred within
		// the box.
		int t_tx=(int)(t_w/2+t_x-bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f)/2.0f);
		bb_libFunction.g_txtBranca.p_Text(t_txt,t_tx,t_y+bb_libFunction.g_CalcLow(12.0f));
		bb_libFunction.g_txtBranca.p_SetScale(1.0f);
		return 0;
	}
	/**
	 * Runs once per frame. It saves after a return from gameplay, then handles either the
	 * selection view (g_fluxoCategoria 0) or a wait-for-touch view (1), and draws the unlock
	 * banner over both.
	 */
	@Override
	public final int p_OnLoop()
	{
		bb_libFunction.g_Delay2();
		super.p_OnLoop();
		bb_graphics.g_Cls(15.0f,54.0f,72.0f);
		// Saves once and then clears the flag, so the save is not repeated on every frame.
		if(bb_gameContext.g_retornouDoGamePlay){
			p_GenericSaveGame();
			bb_gameContext.g_retornouDoGamePlay=false;
		}
		if(bb_gameContext.g_fluxoCategoria==0){
			p_janela(bb_gameContext.g_puzzleAtual);
			bb_libFunction.g_txtBranca.p_SetScale(1.0f);
			String t_txt="Puzzle "+String.valueOf(bb_gameContext.g_puzzleAtual+1)+" / "+String.valueOf(m_puzzle.p_MaxItens()+1);
			int t_tt=(int)(bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f));
			bb_libFunction.g_txtBranca.p_Text(t_txt,(bb_autofit.g_VDeviceWidth()-t_tt)/2.0f,bb_libFunction.g_CalcLow(80.0f));
			t_txt=bb_gameContext.g_puzzleTimeScore[bb_gameContext.g_puzzleAtual];
			t_tt=(int)(bb_libFunction.g_txtBranca.p_wordSize(t_txt,0.0f));
			bb_libFunction.g_txtBranca.p_Text(t_txt,(bb_autofit.g_VDeviceWidth()-t_tt)/2.0f,bb_libFunction.g_CalcLow(655.0f));
			bb_libFunction.g_txtBranca.p_SetScale(1.3f);
			m_btScore.p_ShowImage();
			m_btHome.p_ShowImage();
			// Each action needs g_delay above its threshold and resets g_delay to 0, so another
			// action must wait until g_delay climbs past the threshold again.
			if(m_btScore.p_Clicked() && bb_libFunction.g_delay>10){
				bb_libFunction.g_delay=0;
				bb_gameContext.g_gameCentral.p_Prepare("ShowLeaderboards",bb_gameContext.g_idScore[bb_gameContext.g_puzzleAtual],"");
			}
			float t_posXBoxMoney=m_btHome.m_x+m_btHome.m_width/2.0f+bb_libFunction.g_CalcLow(16.0f);
			bb_graphics.g_DrawImage(m_moneyBox,t_posXBoxMoney,m_btHome.m_y,0);
			bb_libFunction.g_txtBranca.p_SetScale(0.8f);
			bb_libFunction.g_txtBranca.p_Text(bb_libFunction.g_View(String.valueOf(bb_gameContext.g_money),3,"0"),bb_libFunction.g_CalcLow(100.0f)+t_posXBoxMoney,m_btHome.m_y-bb_libFunction.g_CalcLow(30.0f));
			bb_libFunction.g_txtBranca.p_SetScale(1.3f);
			// A touch on the slide between the two 150-unit margins starts the current puzzle, but
			// only if it is unlocked. This check runs before the buy check, so a purchase never
			// starts play in the same frame, and the reset delay then holds off play for later
			// frames.
			if(bb_autofit.g_VTouchX(0,true)>bb_libFunction.g_CalcLow(150.0f) && bb_autofit.g_VTouchX(0,true)<bb_autofit.g_VDeviceWidth()-bb_libFunction.g_CalcLow(150.0f) && bb_gameContext.g_slide.m_clicked && bb_libFunction.g_delay>20 && !m_puzzleLock[bb_gameContext.g_puzzleAtual]){
				bb_libFunction.g_delay=0;
				bb_gameContext.g_fluxoGame=1;
				bb_gameContext.g_idDificult=1;
				m_unLockPuzzle=false;
				bb_gameContext.g_state=3;
				bb_gameContext.g_soundBank.p_Play(1,false,99);
				p_GenericSaveGame();
			}
			if(m_btHome.p_Clicked() && bb_libFunction.g_delay>10){
				bb_libFunction.g_delay=0;
				bb_gameContext.g_state=2;
				bb_gameContext.g_soundBank.p_Play(3,false,99);
			}
			// The same touch region buys a locked puzzle when g_money covers the price. For
			// example, with 250 money the purchase leaves 50, too little for another. With too
			// little money, nothing happens and g_delay is left untouched.
			if(bb_autofit.g_VTouchX(0,true)>bb_libFunction.g_CalcLow(150.0f) && bb_autofit.g_VTouchX(0,true)<bb_autofit.g_VDeviceWidth()-bb_libFunction.g_CalcLow(150.0f) && bb_gameContext.g_slide.m_clicked){
				if(bb_libFunction.g_delay>20 && m_puzzleLock[bb_gameContext.g_puzzleAtual]){
					if(bb_gameContext.g_money>=m_moneyUnlock){
						bb_libFunction.g_delay=0;
						bb_gameContext.g_money-=m_moneyUnlock;
						m_puzzleLock[bb_gameContext.g_puzzleAtual]=false;
						bb_gameContext.g_soundBank.p_Play(4,false,99);
						p_GenericSaveGame();
					}
				}
			}
		}else{
			if(bb_gameContext.g_fluxoCategoria==1){
				// Any touch, after the delay has passed 10, returns to the selection view.
				if(bb_input.g_TouchDown(0)!=0 && bb_libFunction.g_delay>10){
					bb_libFunction.g_delay=0;
					bb_gameContext.g_fluxoCategoria=0;
				}
			}
		}
		// Blink cycle: m_pisca values 1 to 19 draw the banner, 20 to 30 hide it, and 31 resets the
		// counter to 0. So the banner shows for 19 of every 31 frames until a puzzle is started.
		if(m_unLockPuzzle){
			m_pisca+=1;
			if(m_pisca<20){
				p_Alert();
			}else{
				if(m_pisca>30){
					m_pisca=0;
				}
			}
		}
		return 0;
	}
}
