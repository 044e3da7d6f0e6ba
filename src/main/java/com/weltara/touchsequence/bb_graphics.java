/*
 * Keeps a 2D affine matrix, colour, alpha and scissor in the shared g_context and forwards drawing
 * to g_renderDevice. Colour, alpha and scissor go to the device at once. A matrix change only
 * updates the context and sets m_matDirty, and each draw call runs g_context.p_Validate() before
 * it draws. g_renderDevice must already be set by c_GameDelegate.StartGame.
 */
package com.weltara.touchsequence;

class bb_graphics
{
	static c_GraphicsContext g_context;
	static gxtkGraphics g_renderDevice;
	public static gxtkGraphics g_GetGraphicsDevice()
	{
		return g_renderDevice;
	}
	/**
	 * Starts a frame with the matrix back to identity, white, opaque and the whole screen.
	 */
	public static int g_BeginRender()
	{
		g_renderDevice.BeginRender();
		// Resetting the stack pointer drops any matrices that the previous frame pushed but never
		// popped.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetScissor(0.0f,0.0f,g_renderDevice.Width(),g_renderDevice.Height());
		return 0;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty)
	{
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// This is 1 unless the matrix is exactly the identity, so a Translate(0,0) still leaves it
		// at 0.
		g_context.m_tformed=(t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f)?1:0;
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Multiplies the current matrix by the given one, which applies first.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty)
	{
		c_GraphicsContext t_c=g_context;
		// The new matrix acts first, then the current one. For example, with the current matrix a
		// translate by (10,20) and a Scale(2,2), the result is (2,0,0,2,10,20): points are scaled,
		// then moved.
		g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y)
	{
		return g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static int g_Scale(float t_x,float t_y)
	{
		return g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	public static int g_PushMatrix()
	{
		// Each level stores six floats and moves m_matrixSp up by 6, and PopMatrix reads back the
		// six just below it, so pushes and pops must pair.
		float[] t_s=g_context.m_matrixStack;
		int t_sp=g_context.m_matrixSp;
		t_s[t_sp]=g_context.m_ix;
		t_s[t_sp+1]=g_context.m_iy;
		t_s[t_sp+2]=g_context.m_jx;
		t_s[t_sp+3]=g_context.m_jy;
		t_s[t_sp+4]=g_context.m_tx;
		t_s[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix()
	{
		float[] t_s=g_context.m_matrixStack;
		int t_sp=g_context.m_matrixSp-6;
		g_context.m_matrixSp=t_sp;
		// Going through SetMatrix recomputes m_tformed and marks the matrix dirty for the next
		// draw.
		return g_SetMatrix(t_s[t_sp],t_s[t_sp+1],t_s[t_sp+2],t_s[t_sp+3],t_s[t_sp+4],t_s[t_sp+5]);
	}
	public static int g_SetColor(float t_r,float t_g,float t_b)
	{
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha)
	{
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b)
	{
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	/**
	 * In device pixels, whatever the matrix.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height)
	{
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		// The device gets truncated values, so an x of 10.7 becomes 10.
		g_renderDevice.SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h)
	{
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2)
	{
		g_context.p_Validate();
		g_renderDevice.DrawLine(t_x1,t_y1,t_x2,t_y2);
		return 0;
	}
	/**
	 * Null when the file is missing. The frames lie side by side across the image.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags)
	{
		gxtkSurface t_surf=g_renderDevice.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			return (new c_Image()).m_Image_new().p_Init(t_surf,t_frameCount,t_flags);
		}
		return null;
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags)
	{
		gxtkSurface t_surf=g_renderDevice.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surf!=null){
			return (new c_Image()).m_Image_new().p_Init2(t_surf,0,0,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
		}
		return null;
	}
	public static c_Image g_CreateImage(int t_width,int t_height,int t_frameCount,int t_flags)
	{
		// The surface holds the frames side by side: 3 frames of 32x32 make a surface 96 wide,
		// which p_Init divides back into 32-wide frames.
		gxtkSurface t_surf=g_renderDevice.CreateSurface(t_width*t_frameCount,t_height);
		return (new c_Image()).m_Image_new().p_Init(t_surf,t_frameCount,t_flags);
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame)
	{
		g_context.p_Validate();
		// Subtracting the handle puts the handle point at (x, y), and the source rectangle comes
		// from this frame's offsets.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_image.m_frameX[t_frame],t_image.m_frameY[t_frame],t_image.m_width,t_image.m_height);
		return 0;
	}
	/**
	 * Rotation (degrees) and scale are about the image's handle, which lands on (x, y).
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame)
	{
		// With y pointing down, a positive angle turns the image counter-clockwise on screen.
		double t_a=Math.toRadians(t_rotation);
		// Pushing and popping leaves the caller's matrix as it was after the draw.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Transform((float)Math.cos(t_a),-(float)Math.sin(t_a),(float)Math.sin(t_a),(float)Math.cos(t_a),0.0f,0.0f);
		// Translate, then rotate, then scale, so each image point is scaled first, rotated next,
		// and moved to (x, y) last.
		g_Scale(t_scaleX,t_scaleY);
		g_DrawImage(t_image,0.0f,0.0f,t_frame);
		g_PopMatrix();
		return 0;
	}
}
