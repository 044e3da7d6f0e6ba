/*
 * Forwards game-service requests to BBGameService through a single-slot c_Message. p_Prepare
 * stores a service name, id and value, overwriting any pending request, and p_Execute, called on
 * every update, acts on it. A request is cleared only after the network check passes, so without a
 * network it stays pending and is retried on the next call. Sign-in starts as soon as the object
 * is built.
 */
package com.weltara.touchsequence;

class c_GameCentral{
	c_Message m_message=null;
	BBGameService m_gameService=new BBGameService();
	boolean m_serviceStarted=false;
	public final int p_StartService(){
		this.m_gameService.BeginUserSignIn();
		this.m_serviceStarted=true;
		return 0;
	}
	public final c_GameCentral m_GameCentral_new(){
		this.m_message=(new c_Message()).m_Message_new();
		this.p_StartService();
		return this;
	}
	/**
	 * The service must be one of the names p_Execute compares against; any other name stays
	 * pending until it is overwritten.
	 */
	public final int p_Prepare(String t_service,String t_serviceID,String t_serviceMessage){
		this.m_message.p_Add(t_service,t_serviceID,t_serviceMessage);
		return 0;
	}
	public final int p_Execute(boolean t_debug){
		//TASK PROCESS
		if(this.m_message.p_HasMessage()){
			//START SERVICE
			if(this.m_message.p_GetService().compareTo("StartService")==0){
				if(this.m_gameService.IsNetworkAvailable()){
					this.p_StartService();
					if(t_debug){
						bb_std_lang.print("#####[ GS ]##############[ Game Service Started ]##############################");
					}
					this.m_message.p_Clear();
				}
			}
			//SEND SCORE
			if(this.m_message.p_GetService().compareTo("ReportLeaderboard")==0){
				if(this.m_gameService.IsNetworkAvailable()){
					// The value is trimmed and parsed as an int: " 150" submits 150, while
					// non-numeric text makes Integer.parseInt throw.
					this.m_gameService.SubmitHighscore(this.m_message.p_GetID(),Integer.parseInt(this.m_message.p_GetValue().trim()));
					if(t_debug){
						bb_std_lang.print("#####[ GS ]##############[ Send Points:["+this.m_message.p_GetValue()+"] To LeaderBorad: ["+this.m_message.p_GetID()+"] ###################");
					}
					this.m_message.p_Clear();
				} 
			}
			//SHOW SCORE
			if(this.m_message.p_GetService().compareTo("ShowLeaderboards")==0){
				if(this.m_gameService.IsNetworkAvailable()){
					this.m_gameService.ShowLeaderBoard(this.m_message.p_GetID());
					if(t_debug){
						bb_std_lang.print("#####[ GS ]##############[ Show LeaderBoard: ["+this.m_message.p_GetID()+"] ###################");
					}
					this.m_message.p_Clear();
				} 
			}
			//SEND ACHIEVEMENT
			if(this.m_message.p_GetService().compareTo("ReportAchievement")==0){
				if(this.m_gameService.IsNetworkAvailable()){
					this.m_gameService.IncrementAchievement(this.m_message.p_GetID(),Integer.parseInt(this.m_message.p_GetValue().trim()));
					if(t_debug){
						bb_std_lang.print("#####[ GS ]##############[ Send Data:["+this.m_message.p_GetValue()+"] To Achievement: ["+this.m_message.p_GetID()+"] ###################");
					}
					this.m_message.p_Clear();
				} 
			}
			//SHOW ACHIEVEMENT
			if(this.m_message.p_GetService().compareTo("ShowAchievements")==0){
				if(this.m_gameService.IsNetworkAvailable()){
					this.m_gameService.ShowAchievements();
					if(t_debug){
						bb_std_lang.print("#####[ GS ]##############[ Show Achievement ###################");
					}
					this.m_message.p_Clear();
				} 
			}
		}
		return 0;
	}
}
