/*
 * Holds drawing state: font, color, alpha, blend mode, scissor rectangle and a 2D affine matrix.
 * The matrix defaults to identity (ix=1, jy=1, all others 0), and m_matDirty marks it as changed.
 */
package com.weltara.touchsequence;

class c_GraphicsContext{
	c_Image m_defaultFont=null;
	c_Image m_font=null;
	int m_firstChar=0;
	int m_matrixSp=0;
	float m_ix=1.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=1.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	int m_tformed=0;
	int m_matDirty=0;
	float m_color_r=0.0f;
	float m_color_g=0.0f;
	float m_color_b=0.0f;
	float m_alpha=.0f;
	int m_blend=0;
	float m_scissor_x=.0f;
	float m_scissor_y=.0f;
	float m_scissor_width=.0f;
	float m_scissor_height=.0f;
	float[] m_matrixStack=new float[192];
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
	public final int p_Validate(){
		// Sends the matrix to the render device only when it is dirty, then clears the flag; the
		// values sent come from bb_graphics.g_context.
		if((this.m_matDirty)!=0){
			bb_graphics.g_renderDevice.SetMatrix(bb_graphics.g_context.m_ix,bb_graphics.g_context.m_iy,bb_graphics.g_context.m_jx,bb_graphics.g_context.m_jy,bb_graphics.g_context.m_tx,bb_graphics.g_context.m_ty);
			this.m_matDirty=0;
		}
		return 0;
	}
}
