package com.weltara.touchsequence;

/**
 * Fetches a banner description over HTTP, positions it with a "go" and a "close" button, and keeps
 * a per-user view count in config.txt under the project path.
 */
class c_MyBanner {

	c_HttpComunicator m_HTTPDBANNER = null;								// Conexão com dados internet http
	c_HttpComunicator m_HTTPDUSER = null;								// Conexão com dados internet usuario http
	
	String m_projectPath = "";
	boolean m_debug = false;
	String m_platform = "";
	String m_displayType = "";
	String m_graphicMode = "";
	c_ButtonControl m_goBanner = null;
	c_ButtonControl m_closeBanner = null;
	/**
	 * Filled from g_Data() at field initialisation; the constructor then reorders it by character
	 * position.
	 */
	String m_dateActual = bb_libFunction.g_Data();
	
	// Banner
	boolean m_HTTPDBANNER_CONNECTED = false;
	String m_jsonContent = "";
	c_SimpleJson m_bannerJson = null;
	String m_bannerId = "";
	boolean m_bannerEnabled = false;
	String m_bannerUrlStore = "";
	String m_bannerUrlImage = "";
	String m_dateBanner = "";

	// User
	boolean m_HTTPDUSER_CONNECTED = false;
	String m_pathConfig = "";
	c_FileManager m_config = null;
	int m_userId = 0;
	int m_ContViewBanner = 0;
	String m_userIdBanner = "";
	String m_dataConfig = "";
	boolean m_newUser = false;
	int m_oldUser = 0;
	String m_userContent = "";
	c_SimpleJson m_userJson = null;

	
	boolean m_bannerStatus = false;
	
	boolean m_bannerDone = false;
	
	boolean m_internetImageLoaded = false;
	c_Image m_imageBanner = null;							// Referencia imagem carregada da internet

	// #############################################################################
	// #-- LOG DE DEPURAÇÃO
	// #############################################################################
	public final int p_LogDebug(String t__method, String t_message) {
		bb_std_lang.print("################################################");
		bb_std_lang.print("# " + t__method);
		bb_std_lang.print("#==============================================#");
		bb_std_lang.print("# " + t_message);
		bb_std_lang.print("################################################");
		return 0;
	}
	// #############################################################################
	// #-- FIM LOG DE DEPURAÇÃO
	// #############################################################################

	// #############################################################################
	// #-- DEFINE ORIENTAÇÃO E MODO GRÁFICO DO DEVICE
	// #############################################################################
	public final int p_SetGraphicMode() {
		// Portrait only when strictly taller; a square screen counts as landscape.
		if (bb_app.g_DeviceHeight() > bb_app.g_DeviceWidth()) {
			m_displayType = "PORTRAIT";
			// Até 76800 pixels (320x240) usa modo de baixa resolução
			if (bb_app.g_DeviceWidth() * bb_app.g_DeviceHeight() <= 76800) {
				m_graphicMode = "LOW";
			} else {
				m_graphicMode = "HI";
			}
		} else {
			m_displayType = "LANDSCAPE";
			if (bb_app.g_DeviceWidth() * bb_app.g_DeviceHeight() <= 76800) {
				m_graphicMode = "LOW";
			} else {
				m_graphicMode = "HI";
			}
		}
		return 0;
	}
	// #############################################################################
	// #-- FIM DEFINE MODO GRÁFICO
	// #############################################################################

	// #############################################################################
	// #-- CONSTRUTOR
	// #############################################################################
	public final c_MyBanner m_MyBanner_new(String t_domain, String t_path) {
		// Both communicators point at the same domain and port; they differ only in the request
		// each one later sends.
		m_HTTPDBANNER = new c_HttpComunicator().m_HttpComunicator_new(t_domain,"80");
		m_HTTPDUSER = new c_HttpComunicator().m_HttpComunicator_new(t_domain,"80");
		m_projectPath = t_path;
		if (m_debug == true) p_LogDebug("CONSTRUTOR","PROJETO:" + m_projectPath);
		
		// Fixed value, sent to the server as the P parameter of both requests.
		m_platform = "ANDROID";
		if (m_debug == true) p_LogDebug("CONSTRUTOR","PLATFORM:" + m_platform);

		// Verifica qual tipo de device que está trabalhando
		p_SetGraphicMode();
		if (m_debug == true) p_LogDebug("CONSTRUTOR","GRAPHIC MODE:" + m_graphicMode);
		if (m_debug == true) p_LogDebug("CONSTRUTOR","DISPLAY:" + m_displayType);
		
		// Cria botões
		m_goBanner = new c_ButtonControl().m_ButtonControl_new(1,1);
		m_closeBanner = new c_ButtonControl().m_ButtonControl_new(1, 1);
		m_closeBanner.p_AttachImage(bb_libFunction.g_GRAPH_PATH + "title/closeBanner.png");
		m_closeBanner.p_CenterImage();
		
		if (m_debug == true) p_LogDebug("CONSTRUTOR","PROJETO:"+m_projectPath+" DISPLAY:"+m_displayType+" PLATFORM:" +m_platform +" GRAPHIC MODE:" +m_graphicMode );
		// Takes characters from index 6 on, then 3–4, then 0–1; a string laid out as DD?MM?YYYY
		// becomes YYYYMMDD.
		m_dateActual = bb_std_lang.slice(m_dateActual,6) + bb_std_lang.slice(m_dateActual,3, 5) + bb_std_lang.slice(m_dateActual, 0, 2);
		return this;
	}

	public final c_MyBanner m_MyBanner_new2() {
		return this;
	}
	// #############################################################################
	// #-- FIM CONSTRUTOR
	// #############################################################################
	
	
	//------------------------------------------------------------------------------
	// -- ACESSA DADOS da INTERNET .. PEGA SITE LINK INTERNET DA IMAGEM
	public final int p_GetDataBanner() {
		
		// Tenta conectar com servidor e baixar configurações e ajustes
		m_jsonContent = m_HTTPDBANNER.p_GetContent("/" + m_projectPath + "/ad.php?D=" + m_displayType + "&P=" + m_platform, "idBanner");
		if (m_debug == true) p_LogDebug("GETDATA","URL CONFIG:/" + m_projectPath + "/ad.php?D="+ m_displayType +"&P="+ m_platform);
		
		// A fresh parser per call, so values from an earlier response cannot carry over.
		m_bannerJson = new c_SimpleJson().m_SimpleJson_new();
		m_bannerJson.p_SetJsonString(m_jsonContent);
		
		// Obter o ID do banner
		String t_tmpBannerId = m_bannerJson.p_GetValue2(0, "idBanner", false);
		if (t_tmpBannerId.compareTo("") == 0) m_bannerId = "";
		else m_bannerId = t_tmpBannerId;

		// Obter status para exibição do banner
		String t_tmpBannerActive = "";
		t_tmpBannerActive = m_bannerJson.p_GetValue2(0, "enable",false);
		// Any non-empty "enable" value, including "0" or "false", turns the banner on.
		if (t_tmpBannerActive.compareTo("") == 0) m_bannerEnabled = false;
		else m_bannerEnabled = true;
		
		// Obter url para compra
		String t_tmpBannerLinkStore = "";
		t_tmpBannerLinkStore = m_bannerJson.p_GetValue2(0, "link",false);
		if (t_tmpBannerLinkStore.compareTo("") == 0) m_bannerUrlStore = "";
		else m_bannerUrlStore = bb_std_lang.replace(t_tmpBannerLinkStore,"@",":");

		// Obter url para imagem
		String t_tmpBannerLinkImage = "";
		t_tmpBannerLinkImage = m_bannerJson.p_GetValue2(0, "img",false);
		if (t_tmpBannerLinkImage.compareTo("") == 0) m_bannerUrlImage = "";
		else m_bannerUrlImage = bb_std_lang.replace(t_tmpBannerLinkImage,"@",":");

		// Obter data para exibição do banner
		String t_tempDateBanner = "";
		t_tempDateBanner = m_bannerJson.p_GetValue2(0, "date",false);
		if (t_tempDateBanner.compareTo("") == 0) m_dateBanner = "";
		else m_dateBanner = t_tempDateBanner;
		
		if (m_debug == true) p_LogDebug("GETDATA","BANNER ID:" + t_tmpBannerId + " | BANNER STATUS:" + t_tmpBannerActive + " | URL STORE:" + m_bannerUrlStore + " | URL IMAGE:" + m_bannerUrlImage);
		
		return 0;
	}
	//------------------------------------------------------------------------------
	
	// #############################################################################
	// #-- CARREGA DADOS DA CONFIGURAÇÃO DO JOGO
	// #############################################################################
	public final int p_GenericLoadConfig() {
		String t_result = "";
		c_SimpleJson t_ajusteJson = new c_SimpleJson().m_SimpleJson_new();

		// Carregar valores iniciais		
		String t_jsonTemp = m_config.p_ReadData(m_pathConfig);
		
		t_ajusteJson.p_SetJsonString(t_jsonTemp);

		// Obter usuario do config.txt
		t_result = t_ajusteJson.p_GetValue2(0,"usuario",false);
		// A missing field gives 0; a non-numeric value makes parseInt throw.
		if (t_result.compareTo("") != 0) m_userId = Integer.parseInt(t_result.trim());
		else m_userId = 0;

		// Obter numero de visualizações do banner
		t_result = t_ajusteJson.p_GetValue2(0,"contViewBanner",false);
		if (t_result.compareTo("") != 0) m_ContViewBanner = Integer.parseInt(t_result.trim());
		else m_ContViewBanner = 0;

		// Obter ID Banner envolvida com a contagem
		t_result = t_ajusteJson.p_GetValue2(0,"userIdBanner",false);
		if (t_result.compareTo("") != 0) m_userIdBanner = t_result;
		else m_userIdBanner = "";
		
		return 0;
	}
	// #############################################################################
	// #-- FIM DA CARREGA CONFIGURAÇÃO
	// #############################################################################
	
	// #############################################################################
	// #-- SALVA CONFIGURAÇÃO DO JOGO
	// #############################################################################
	public final int p_GenericSaveConfig() {
		
		// Abre Json
		m_dataConfig = "";
		// Written as a single line so the line-based parser reads it back as record 0; the keys
		// alone make it longer than the 15 characters the parser needs.
		m_dataConfig += "{";
		
		// Salva usuario
		m_dataConfig += bb_libFunction.g_Aspas("usuario", String.valueOf(m_userId)) + ",";
		
		// Salva contagem de views
		m_dataConfig += bb_libFunction.g_Aspas("contViewBanner", String.valueOf(m_ContViewBanner)) + ",";

		// Salva ID do banner da contagem
		m_dataConfig += bb_libFunction.g_Aspas("userIdBanner", m_userIdBanner) + ",";
		
		// Fecha Json
		int t_size = m_dataConfig.length()-1;
		// Drops the last character, the comma after the final field, before closing the object.
		m_dataConfig = bb_std_lang.slice(m_dataConfig,0,t_size);
		m_dataConfig += "}";
		
		// Salva dados no config.txt
		m_config.p_WriteData(m_pathConfig, m_dataConfig);

		
		return 0;
	}
	// #############################################################################
	// #-- FIM SALVA CONFIGURAÇÃO JOGO
	// #############################################################################
	
	// #############################################################################
	// #-- CHECA INICIALIZACAO SALVAMENTO
	// #############################################################################
	public final int p_InitSaveState() {
		
		// The project path is joined to the file name with no separator added.
		m_pathConfig = m_projectPath + "config.txt";
		
		// Carregar valores iniciais
		// Define Objeto em FileManager
		m_config = new c_FileManager().m_FileManager_new();
		
		// Checar se arquivo existe, se sim carregar; depois salvar
		if (m_config.p_FileExist(m_pathConfig)) { 
			// Carrega dados de configuração
			p_GenericLoadConfig(); 
		}
		
		// Always saves, so the file exists afterwards; when it was missing, the current field
		// values (0 and "") are written.
		p_GenericSaveConfig();
		
		return 0;
	}
	// #############################################################################
	// #-- FIM INICIALIZAÇÃO SALVAMENTO
	// #############################################################################
	
	// #############################################################################
	// #-- CHECA SE É NOVO USUÁRIO
	// #############################################################################
	public final int p_NewDataUser() {
		
		m_newUser = false;

		// Usuário antigo informado, reutiliza o ID
		if (m_oldUser != 0) {
			m_userId = m_oldUser;
		} else {
			// Tenta conectar com servidor e obter novo ID de usuário
			m_userContent = m_HTTPDUSER.p_GetContent("/" + m_projectPath + "/us.php?P=" + m_platform,"idUser");
			m_userJson = new c_SimpleJson().m_SimpleJson_new();
			m_userJson.p_SetJsonString(m_userContent);
			
			String t_tmpUserId = m_userJson.p_GetValue2(0, "idUser", false);
			// A response without idUser leaves m_userId at 0, yet m_newUser is still set to true.
			if (t_tmpUserId.compareTo("") == 0) m_userId = 0;
			else m_userId = Integer.parseInt(t_tmpUserId.trim());
			
			m_newUser = true;
		}

		return 0;	
	}
	// #############################################################################
	// #-- FIM CHECA SE É NOVO USUÁRIO
	// #############################################################################

	// #############################################################################
	// #-- PREPARAR / INICIALIZAR
	// #############################################################################
	public final boolean p_Prepare2() {
		
		// Iniciar http domínio para receber dados
			if (m_HTTPDBANNER.p_Connect(false)) {								// Se conctou ao host fixo, getContent
				m_HTTPDBANNER_CONNECTED = true;
				p_GetDataBanner();												// Coleta informações do servidor de Host
				
				if (m_HTTPDUSER.p_Connect(false)) {								// Se conectou ao host de validação de usuário
					// Only records the result; p_NewDataUser below does not check this flag.
					m_HTTPDUSER_CONNECTED = true;								// Marca lógica de conexão
				} else {
					m_HTTPDUSER_CONNECTED = false;								// Marca lógica de conexão
				}
				
				// Must run before the m_userId test so a stored id from config.txt decides whether
				// this is a new user.
				p_InitSaveState();
				
				// For a new user the count is not incremented and m_bannerStatus is not set here.
				if (m_userId == 0) {
					// Novo user pegar ID cadastro
					p_NewDataUser();
				} else {
					
					// From 0 the count reaches 1 and the banner shows; above 1 it is clamped to 2
					// and hidden. After a close sets -12, it takes 13 calls to reach 1 again;
					// values of 0 or below leave m_bannerStatus untouched.
					m_ContViewBanner += 1;
					
					if (m_ContViewBanner == 1) {
						m_bannerStatus = true;
					}
					else if (m_ContViewBanner > 1) {
						m_ContViewBanner = 2;
						m_bannerStatus = false;
					}
				}

				// Runs after the increment: a new banner id keeps the status computed above but
				// saves the count as 0, so the next call brings it to 1 and shows the new banner.
				if (m_userIdBanner.compareTo(m_bannerId) != 0) {
					m_userIdBanner = m_bannerId;
					m_ContViewBanner = 0;
				}

				p_GenericSaveConfig();
					
			} else {
				// Não conectou banner finalizado
				m_bannerDone = true;
				m_HTTPDBANNER_CONNECTED = false;
				m_HTTPDUSER_CONNECTED = false;
			}
			
		return m_HTTPDBANNER_CONNECTED;
	}
	// #############################################################################
	// #-- FIM PREPARAR / INICIALIZAR
	// #############################################################################

	// #############################################################################
	// #-- DEFINE USUARIO ANTIGO
	// #############################################################################
	public final int p_GetOldUser(int t_usuario) {
		// Only takes effect when called before p_Prepare2 and when the stored user id is 0.
		m_oldUser = t_usuario;
		return 0;
	}
	// #############################################################################
	// #-- FIM DEFINE USUARIO ANTIGO
	// #############################################################################

	// #############################################################################
	// #-- MOSTRA EXIBIDO BANNER / RETORNOU ALGO
	// #############################################################################
	public final boolean p_Finished() {
		
		return m_bannerDone;
	}
	// #############################################################################
	// #-- FIM EXIBIDO BANNER
	// #############################################################################
	
	// #############################################################################
	// #-- USUARIO PRESSIONANOU FECHAR BANNER?
	// #############################################################################
	public final boolean p_Close() {
		boolean r = false;
		// Close and go respond only after p_SetImageBanner has run and before the banner is
		// finished.
		if (m_internetImageLoaded == true) {
			if (m_closeBanner.p_Clicked() == true && m_bannerDone == false) {
				// Saved so the pause before the banner shows again survives restarts.
				m_ContViewBanner = -12;	// CONTAGEM NEGATIVA
				m_bannerStatus = false;	// ESCONDE BANNER
				m_bannerDone = true;	// INDICA QUE FINALIZOU CHECK BANNER
				p_GenericSaveConfig();
				r = true;
				if (m_debug == true) p_LogDebug("CLOSE","BUTTON CLOSE CLICKED");
			} 
		} 
		return r;
	}
	// #############################################################################
	// #-- FIM FECHAR BANNER
	// #############################################################################
	
	// #############################################################################
	// #-- USUARIO CLICOU IR PARA A STORE?
	// #############################################################################
	public final boolean p_Go() {
		boolean r = false;
		if (m_internetImageLoaded == true) {
			if (m_goBanner.p_Clicked() == true && m_bannerDone == false) {				// Se apertou botão ir
				// Unlike close, the view count is left as it is before saving.
				m_bannerStatus = false;													// Fecha banner
				m_bannerDone = true;													// Indica que finalizou checagem do estado do banner
				p_GenericSaveConfig();
				r = true;
				if (m_debug == true) p_LogDebug("GO","BUTTON GO CLICKED");
			}
		} 
		return r;
	}
	// #############################################################################
	// #-- FIM IR PARA A STORE
	// #############################################################################
	
	// #############################################################################
	// #-- MOSTRAR IMAGEM DO BANNER
	// #############################################################################
	public final int p_Show() {
		if (m_internetImageLoaded == true) {
			if (m_goBanner.m_img != null) { 
				m_goBanner.p_ShowImage();
				// Set after the image is drawn, so it colours the box outline and not the banner
				// image.
				bb_graphics.g_SetColor(255,0,255);
			}
			bb_libFunction.g_DrawBox(m_goBanner.m_x, m_goBanner.m_y, m_goBanner.m_width, m_goBanner.m_height,"none");
			m_closeBanner.p_ShowImage();
		} 
		return 0;
	}
	// #############################################################################
	// #-- FIM MOSTRAR IMAGEM DO BANNER
	// #############################################################################

	// #############################################################################
	// #-- POSICIONAR ELEMENTOS VISUAIS QUE DEPENDEM DA IMAGEM BAIXADA DA INTERNET PELO DOWNLOADER
	// #############################################################################
	public final int p_SetImageBanner() {
		// Centralizar tela
		if (m_imageBanner != null) {
			// LOW mode draws the downloaded image at half size; a 600x400 image gives a 300x200
			// button.
			if (m_graphicMode.compareTo("LOW") == 0) {
				m_goBanner.m_img = m_imageBanner;
				m_goBanner.m_width = m_imageBanner.p_Width() * 0.5f;
				m_goBanner.m_height = m_imageBanner.p_Height() * 0.5f;
				m_goBanner.m_zoomX = 0.5f;
				m_goBanner.m_zoomY = 0.5f;
			} else {
				m_goBanner.m_img = m_imageBanner;
				m_goBanner.m_width = m_imageBanner.p_Width();
				m_goBanner.m_height = m_imageBanner.p_Height();
				m_goBanner.m_zoomX = 1.0f;
				m_goBanner.m_zoomY = 1.0f;
			}
		} else {
			// Cria banner em uma imagem na memória
			c_Image t_tempImage = bb_graphics.g_CreateImage((int) (bb_autofit.g_VDeviceWidth()/2.0f), (int) (bb_autofit.g_VDeviceHeight()/2.0f), 1, c_Image.m_DefaultFlags);
			m_goBanner.m_img = t_tempImage;
			m_goBanner.m_width = t_tempImage.p_Width();
			m_goBanner.m_height = t_tempImage.p_Height();
			m_goBanner.m_zoomX = 1.0f;
			m_goBanner.m_zoomY = 1.0f;
		}
		if (m_debug == true) {
			bb_std_lang.print(String.valueOf(m_goBanner.m_width));
			bb_std_lang.print(String.valueOf(m_goBanner.m_height));
		}
		// Centres the button: with a virtual width of 480 and a width of 240, x = 240 - 120 = 120.
		m_goBanner.m_x = bb_autofit.g_VDeviceWidth() / 2 - m_goBanner.m_width / 2;
		
		m_goBanner.m_y = bb_autofit.g_VDeviceHeight() / 2 - m_goBanner.m_height / 2;
		
		// Button força fechamento da imagem
		m_closeBanner.m_x = m_goBanner.m_x + m_goBanner.m_width;
		m_closeBanner.m_y = m_goBanner.m_y;
		// Set even when no image was downloaded, which enables p_Show, p_Close and p_Go.
		m_internetImageLoaded = true;
		return 0;
	}
	// #############################################################################
	// #-- FINALIZAR IMAGENS DO BANNER
	// #############################################################################
}
