/*
 * Holds the game's shared state as static fields and runs its one-time setup: font loading,
 * interface button images, sound bank slots, language names, the 25-row localized text table,
 * starting volumes and a game service object. It also keeps per-puzzle times in localtime.txt as
 * comma-separated millisecond values. Lookups and saves reread that file each time, and the load
 * and save functions mirror the first 90 values as formatted text in g_puzzleTimeScore. The
 * button, bank and font objects are dereferenced here, not created, so they must exist before the
 * initializers that use them run.
 */
package com.weltara.touchsequence;

class bb_gameContext
{
    static c_FileManager g_localScore;
    /**
     * Formatted time text for puzzles 1 to 90 at indices 0 to 89, rebuilt by
     * g_InitializeLocalScore and g_SavePuzzleTime.
     */
    static String[] g_puzzleTimeScore;
    static String[] g_idScore;
    static boolean g_scoreSaved;
    static int g_linguagem;
    /**
     * Language names at indices 1 to 3. Index 0 is not set by the code shown.
     */
    static String[] g_textLinguagem;
    /**
     * Localized text indexed as [row][language]. Columns 1, 2 and 3 follow the same language order
     * as g_textLinguagem.
     */
    static String[][] g_texto;
    static String g_PROJETO_PATH;
    static int g_usuario;
    static int g_idDificult;
    static int g_puzzleAtual;
    static int g_timerVibrate;
    static boolean g_startLoad;
    static c_Touch g_touch;
    static c_dcFont g_txtNumbers;
    static c_GameCentral g_gameCentral;
    static int g_state;
    static int g_fluxoGame;
    static int g_fluxoCategoria;
    static int g_money;
    static c_Control g_control;
    static boolean g_retornouDoGamePlay;
    static boolean g_loading;
    static String g_complementoUrlAnalytics;
    static c_slides g_slide;
    static c_ButtonControl g_voltar;
    static c_ButtonControl g_jogar;
    static c_ButtonControl g_closedBanner;
    static c_BankSound g_soundBank;
    static c_BankMusic g_musicBank;
    
    public static int g_initializeFonts2(final String FontName) {
        bb_std_lang.print(FontName + "-" + bb_libFunction.g_FONTS_PATH);
        bb_gameContext.g_txtNumbers.p_Load(FontName, bb_libFunction.g_FONTS_PATH, false);
        return 0;
    }
    
    public static int g_InitializeSprite() {
        bb_gameContext.g_voltar.p_AttachImage(bb_libFunction.g_GRAPH_PATH + "interface/voltar.png");
        bb_gameContext.g_jogar.p_AttachImage(bb_libFunction.g_GRAPH_PATH + "interface/jogar.png");
        bb_gameContext.g_closedBanner.p_AttachImage(bb_libFunction.g_GRAPH_PATH + "title/closeBanner.png");
        // Only the close-banner button is centered, and only after its image is attached.
        bb_gameContext.g_closedBanner.p_CenterImage();
        return 0;
    }
    
    public static int g_initializeAudio() {
        // Fills slots 0 to 4 in order, with no file extension on the paths. Slots 0 and 3 name the
        // same file.
        bb_gameContext.g_soundBank.p_AddSound(0, "audio/sounds/button");
        bb_gameContext.g_soundBank.p_AddSound(1, "audio/sounds/beep6");
        bb_gameContext.g_soundBank.p_AddSound(2, "audio/sounds/beep18");
        bb_gameContext.g_soundBank.p_AddSound(3, "audio/sounds/button");
        bb_gameContext.g_soundBank.p_AddSound(4, "audio/sounds/unlock");
        return 0;
    }
    
    public static int g_InitializeLinguagem() {
        bb_gameContext.g_textLinguagem[1] = "portugues";
        bb_gameContext.g_textLinguagem[2] = "espanhol";
        bb_gameContext.g_textLinguagem[3] = "ingles";
        return 0;
    }
    
    public static int g_InitializeGameCentral() {
        // Replaces any earlier service object, then calls Prepare with "StartService" and two
        // empty strings.
        bb_gameContext.g_gameCentral = new c_GameCentral().m_GameCentral_new();
        bb_gameContext.g_gameCentral.p_Prepare("StartService", "", "");
        return 0;
    }
    
    /**
     * Also refills the language names, so this call alone sets up both g_textLinguagem and
     * g_texto.
     */
    public static int g_initializeMatrizCategorias() {
        bb_gameContext.g_textLinguagem[1] = "portugues";
        bb_gameContext.g_textLinguagem[2] = "espanhol";
        bb_gameContext.g_textLinguagem[3] = "ingles";
        // A new 25 by 4 table, so every row must be filled again here. Column 0 of each row is
        // left as created.
        bb_gameContext.g_texto = bb_libFunction.g_stringArray2D(25, 4);
        bb_gameContext.g_texto[0][1] = "SELECIONE";
        bb_gameContext.g_texto[0][2] = "SELECCIONAR";
        bb_gameContext.g_texto[0][3] = "SELECT";
        bb_gameContext.g_texto[1][1] = "CLASSICO";
        bb_gameContext.g_texto[1][2] = "CLÁSICO";
        bb_gameContext.g_texto[1][3] = "CLASSIC";
        bb_gameContext.g_texto[2][1] = "DIFICULDADE";
        bb_gameContext.g_texto[2][2] = "DIFICULTAD";
        bb_gameContext.g_texto[2][3] = "DIFFICULTY";
        bb_gameContext.g_texto[3][1] = "CATEGORIA";
        bb_gameContext.g_texto[3][2] = "CATEGORÍA";
        bb_gameContext.g_texto[3][3] = "CATEGORY";
        bb_gameContext.g_texto[4][1] = "RECORDES";
        bb_gameContext.g_texto[4][2] = "REGISTROS";
        bb_gameContext.g_texto[4][3] = "RECORDS";
        bb_gameContext.g_texto[5][1] = "CONSOME TEMPO";
        bb_gameContext.g_texto[5][2] = "CONSUME TIEMPO";
        bb_gameContext.g_texto[5][3] = "TIME CONSUMING";
        bb_gameContext.g_texto[6][1] = "PARABENS !!!";
        bb_gameContext.g_texto[6][2] = "TRANKS !!!";
        bb_gameContext.g_texto[6][3] = "CONGRATULATIONS !!!";
        // Rows 7 and 8 begin with a space, so a count placed before them stays separated. For
        // example, 5 followed by row 8 in English gives "5 WORD(s) ".
        bb_gameContext.g_texto[7][1] = " PALAVRAS(s) SEM ERRAR";
        bb_gameContext.g_texto[7][2] = " PALABRA(s) SIN PERDER";
        bb_gameContext.g_texto[7][3] = " WORD(s) WITHOUT MISSING";
        bb_gameContext.g_texto[8][1] = " PALAVRA(s) ";
        bb_gameContext.g_texto[8][2] = " PALABRA(s) ";
        bb_gameContext.g_texto[8][3] = " WORD(s) ";
        bb_gameContext.g_texto[9][1] = "DESEJA CONTINUAR ?";
        bb_gameContext.g_texto[9][2] = "PARA CONTINUAR ?";
        bb_gameContext.g_texto[9][3] = "TO CONTINUE ?";
        bb_gameContext.g_texto[10][1] = "GALERIA";
        bb_gameContext.g_texto[10][2] = "GALERÍA";
        bb_gameContext.g_texto[10][3] = "GALLERY";
        bb_gameContext.g_texto[11][1] = "REVELAR PALAVRA SE ERRAR";
        bb_gameContext.g_texto[11][2] = "REVELAR LA PALABRA SI ERR";
        bb_gameContext.g_texto[11][3] = "REVEAL WORD IF ERR";
        bb_gameContext.g_texto[12][1] = "JOGAR COM TEMPO";
        bb_gameContext.g_texto[12][2] = "JUGAR CON EL TIEMPO";
        bb_gameContext.g_texto[12][3] = "PLAY WITH TIME";
        bb_gameContext.g_texto[13][1] = "TOQUE NA TELA";
        bb_gameContext.g_texto[13][2] = "PANTALLA TÁCTIL";
        bb_gameContext.g_texto[13][3] = "TOUCH SCREEN";
        bb_gameContext.g_texto[14][1] = "TEMPO";
        bb_gameContext.g_texto[14][2] = "TIEMPO";
        bb_gameContext.g_texto[14][3] = "TIME";
        bb_gameContext.g_texto[15][1] = "VIDA";
        bb_gameContext.g_texto[15][2] = "VIDA";
        bb_gameContext.g_texto[15][3] = "LIFE";
        bb_gameContext.g_texto[16][1] = "JOGAR";
        bb_gameContext.g_texto[16][2] = "JUGAR";
        bb_gameContext.g_texto[16][3] = "PLAY";
        bb_gameContext.g_texto[17][1] = "FÁCIL";
        bb_gameContext.g_texto[17][2] = "FÁCIL";
        bb_gameContext.g_texto[17][3] = "EASY";
        bb_gameContext.g_texto[18][1] = "MÉDIO";
        bb_gameContext.g_texto[18][2] = "MEDIO";
        bb_gameContext.g_texto[18][3] = "MEDIUM";
        bb_gameContext.g_texto[19][1] = "DIFÍCIL";
        bb_gameContext.g_texto[19][2] = "DIFICIL";
        bb_gameContext.g_texto[19][3] = "HARD";
        bb_gameContext.g_texto[20][1] = "AJUSTE VIDAS";
        bb_gameContext.g_texto[20][2] = "AJUSTE VIDAS";
        bb_gameContext.g_texto[20][3] = "FIT LIVES";
        bb_gameContext.g_texto[21][1] = "ACERTOU ";
        bb_gameContext.g_texto[21][2] = "ACERTOU ";
        bb_gameContext.g_texto[21][3] = "GOT IT RIGHT ";
        bb_gameContext.g_texto[22][1] = "MODO JOGO";
        bb_gameContext.g_texto[22][2] = "MODO JUEGO";
        bb_gameContext.g_texto[22][3] = "GAME MODE";
        bb_gameContext.g_texto[23][1] = "NORMAL";
        bb_gameContext.g_texto[23][2] = "NORMAL";
        bb_gameContext.g_texto[23][3] = "SINGLE";
        bb_gameContext.g_texto[24][1] = "MODO TEMPO";
        bb_gameContext.g_texto[24][2] = "MODO TIEMPO";
        bb_gameContext.g_texto[24][3] = "TIME MODE";
        return 0;
    }
    
    public static int g_Audio(final float nivel, final int tipo) {
        // tipo 0 sets the same volume on channels 0 through 31. tipo 1 sets the music volume
        // through the music bank. Any other tipo does nothing.
        if (tipo == 0) {
            for (int chanell = 0; chanell <= 31; ++chanell) {
                bb_audio.g_SetChannelVolume(chanell, nivel);
            }
        }
        else if (tipo == 1) {
            bb_gameContext.g_musicBank.p_MusicVolume(nivel);
        }
        return 0;
    }
    
    public static int g_InitializeConfigAudio() {
        // Starts both the sound channels and the music at half volume.
        g_Audio(0.5f, 0);
        g_Audio(0.5f, 1);
        return 0;
    }
    
    public static int g_InitializeLocalScore() {
        // When localtime.txt is absent, this first writes 90 default entries. Both branches then
        // read the file back and convert its first 90 entries.
        bb_gameContext.g_localScore = new c_FileManager().m_FileManager_new();
        if (!bb_gameContext.g_localScore.p_FileExist("localtime.txt")) {
            String time_Control = "";
            // Builds 90 entries of 300000, each followed by a comma, so the text ends with a
            // trailing comma.
            for (int x = 0; x <= 89; ++x) {
                time_Control += "300000,";
            }
            bb_gameContext.g_localScore.p_WriteData("localtime.txt", time_Control);
            bb_gameContext.g_puzzleTimeScore = bb_std_lang.split(bb_gameContext.g_localScore.p_ReadData("localtime.txt"), ",");
            for (int x2 = 0; x2 <= 89; ++x2) {
                // Each value is integer-divided by 10 before formatting. For example, the default
                // 300000 becomes "30000", which is passed to g_MilliSegsToMin.
                bb_gameContext.g_puzzleTimeScore[x2] = bb_libFunction.g_MilliSegsToMin(String.valueOf(Integer.parseInt(bb_gameContext.g_puzzleTimeScore[x2].trim()) / 10));
            }
        }
        else {
            // An existing file must hold at least 90 numeric entries. Otherwise the indexing or
            // Integer.parseInt throws.
            bb_gameContext.g_puzzleTimeScore = bb_std_lang.split(bb_gameContext.g_localScore.p_ReadData("localtime.txt"), ",");
            for (int x2 = 0; x2 <= 89; ++x2) {
                bb_gameContext.g_puzzleTimeScore[x2] = bb_libFunction.g_MilliSegsToMin(String.valueOf(Integer.parseInt(bb_gameContext.g_puzzleTimeScore[x2].trim()) / 10));
            }
        }
        return 0;
    }
    
    public static int g_GetPuzzleTime(int numPuzzle) {
        // Rereads the file on every call rather than using g_puzzleTimeScore, so it returns the
        // raw milliseconds.
        final String[] puzzless = bb_std_lang.split(bb_gameContext.g_localScore.p_ReadData("localtime.txt"), ",");
        // numPuzzle is 1-based and must be at least 1. Values of 90 or more are clamped to 90, so
        // puzzle 95 reads index 89, the last entry.
        if (numPuzzle >= 90) {
            numPuzzle = 90;
        }
        return Integer.parseInt(puzzless[numPuzzle - 1].trim());
    }
    
    public static int g_SavePuzzleTime(final int numPuzzle, final int tempoMili) {
        // Reads the file fresh and overwrites the 1-based entry numPuzzle with the raw
        // milliseconds. Unlike g_GetPuzzleTime, numPuzzle is not clamped, so it must fall within
        // the file's entries.
        final String[] puzzless = bb_std_lang.split(bb_gameContext.g_localScore.p_ReadData("localtime.txt"), ",");
        puzzless[numPuzzle - 1] = String.valueOf(tempoMili);
        String time_Control = "";
        for (int x = 0; x <= 89; ++x) {
            time_Control = time_Control + puzzless[x] + ",";
            // Refreshing all 90 display strings in the same pass keeps g_puzzleTimeScore matching
            // the file. It needs g_puzzleTimeScore to hold at least 90 slots already, as
            // g_InitializeLocalScore leaves it.
            bb_gameContext.g_puzzleTimeScore[x] = bb_libFunction.g_MilliSegsToMin(String.valueOf(Integer.parseInt(puzzless[x].trim()) / 10));
        }
        // Writes back only entries 0 to 89, each with a trailing comma, so the file keeps the same
        // layout that g_InitializeLocalScore creates.
        bb_gameContext.g_localScore.p_WriteData("localtime.txt", time_Control);
        return 0;
    }
}
