/*
 * Holds a 2D int grid sized by m_position_new through g_intArray2D; otherwise it stays an empty
 * array.
 */
package com.weltara.touchsequence;

class c_position{
	int[][] m_pos=new int[0][];
	public final c_position m_position_new(int t_x,int t_y){
		m_pos=bb_libFunction.g_intArray2D(t_x,t_y);
		return this;
	}
	public c_position(){
	}
	public final c_position m_position_new2(){
		return this;
	}
}
