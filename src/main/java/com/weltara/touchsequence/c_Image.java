package com.weltara.touchsequence;

/**
 * Frames of one size cut from a surface, drawn about a handle.
 */
class c_Image
{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	int[] m_frameX=bb_std_lang.emptyIntArray;
	int[] m_frameY=bb_std_lang.emptyIntArray;
	float m_tx=0.0f;
	float m_ty=0.0f;
	public final c_Image m_Image_new()
	{
		return this;
	}
	/**
	 * The surface's width is shared out among the frames.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_flags)
	{
		return p_Init2(t_surf,0,0,t_surf.Width()/t_nframes,t_surf.Height(),t_nframes,t_flags);
	}
	/**
	 * Frames of t_width x t_height lie side by side from (t_x, t_y).
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_x,int t_y,int t_width,int t_height,int t_nframes,int t_flags)
	{
		m_surface=t_surf;
		m_width=t_width;
		m_height=t_height;
		m_frameX=new int[t_nframes];
		m_frameY=new int[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i++){
			m_frameX[t_i]=t_x+t_i*t_width;
			m_frameY[t_i]=t_y;
		}
		return this;
	}
	public final int p_Width()
	{
		return m_width;
	}
	public final int p_Height()
	{
		return m_height;
	}
	public final int p_SetHandle(float t_tx,float t_ty)
	{
		m_tx=t_tx;
		m_ty=t_ty;
		return 0;
	}
	/**
	 * A new image on the same surface, from (t_x, t_y) of this image's first frame.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_frames,int t_flags)
	{
		return (new c_Image()).m_Image_new().p_Init2(m_surface,m_frameX[0]+t_x,m_frameY[0]+t_y,t_width,t_height,t_frames,t_flags);
	}
}
