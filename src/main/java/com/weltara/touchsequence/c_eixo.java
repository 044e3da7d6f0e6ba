/*
 * Holds 50 c_Puzzle objects; m_eixo_new creates each one with the same x and y, while m_eixo_new2
 * leaves every slot null.
 */
package com.weltara.touchsequence;

class c_eixo extends Object{
	c_Puzzle[] m_p=new c_Puzzle[50];
	public c_eixo(){
	}
	public final c_eixo m_eixo_new(int t_x,int t_y) {
		int t_pp=0;
		while(t_pp<=49){
			this.m_p[t_pp]=(new c_Puzzle()).m_Puzzle_new(t_x,t_y);
			t_pp+=1;
		}
		return this;
	}
	public final c_eixo m_eixo_new2() {
		return this;
	}
}
