/*
 * Stopwatch on bb_app.g_Millisecs: p_Reset stores the start time, and p_Seconds and p_MilliSecs
 * return whole units elapsed since then.
 */
package com.weltara.touchsequence;

class c_time{
	boolean m_restart;
	float m_initTime;
	float m_actualTime;
	public c_time(){
		m_restart=false;
		m_initTime=0.0f;
		m_actualTime=0.0f;
	}
	public final c_time m_time_new(){
		return this;
	}
	public final int p_Reset(){
		// The flag is set and cleared at once, so each call restamps the start time.
		m_restart=true;
		if(m_restart){
			m_restart=false;
			m_initTime=bb_app.g_Millisecs();
		}
		return 0;
	}
	public final int p_Seconds(){
		m_actualTime=bb_app.g_Millisecs()-m_initTime;
		// Truncates, so 2500 ms elapsed gives 2; before any p_Reset the start is 0 and the raw
		// clock value is returned.
		return (int)(m_actualTime/1000.0f);
	}
	public final int p_MilliSecs(){
		m_actualTime=bb_app.g_Millisecs()-m_initTime;
		return (int)(m_actualTime);
	}
}
