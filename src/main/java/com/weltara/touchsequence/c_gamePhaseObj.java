/*
 * A phase object whose p_OnLoop clears the screen to the RGB in m_clsColor and returns 0.
 * m_gamePhaseObj_new sets that colour to black and m_loopCounter to 1.
 */
package com.weltara.touchsequence;

class c_gamePhaseObj extends Object{
	int m_loopCounter;
	int[] m_clsColor=new int[3];
	public c_gamePhaseObj(){
		m_loopCounter=0;
	}
	public final c_gamePhaseObj m_gamePhaseObj_new() {
		this.m_loopCounter=1;
		this.m_clsColor=new int[]{0,0,0};
		return this;
	}
	public int p_OnLoop() {
		bb_graphics.g_Cls(this.m_clsColor[0],this.m_clsColor[1],this.m_clsColor[2]);
		return 0;
	}
}
