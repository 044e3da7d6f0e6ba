/*
 * One pending game-service request; an empty service string means no request is pending.
 */
package com.weltara.touchsequence;

class c_Message{
	String m_service="";
	String m_id="";
	String m_value="";
	public final int p_Clear(){
		this.m_service="";
		this.m_id="";
		this.m_value="";
		return 0;
	}
	public final c_Message m_Message_new(){
		this.p_Clear();
		return this;
	}
	/**
	 * Overwrites any request that has not yet been executed.
	 */
	public final int p_Add(String t_service,String t_serviceID,String t_serviceMessage){
		this.m_service=t_service;
		this.m_id=t_serviceID;
		this.m_value=t_serviceMessage;
		return 0;
	}
	public final boolean p_HasMessage(){
		return this.m_service.compareTo("")!=0;
	}
	public final String p_GetService(){
		return this.m_service;
	}
	public final String p_GetID(){
		return this.m_id;
	}
	public final String p_GetValue(){
		return this.m_value;
	}
}
