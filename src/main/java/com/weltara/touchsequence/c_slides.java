/*
 * Turns a one-finger swipe into page changes or a scroll offset. p_Read2 runs each frame: while
 * the finger is down and no move is animating, it records the drag offset from the touch start on
 * the axis set by p_SetEixo (0 for X, 1 for Y, anything else both). On release it decides between
 * a tap, which sets m_clicked, and a move, then calls p_Control to animate. Type 0 pages through
 * windows with wrap-around; type 1 clamps the offset to pixel limits from p_SetMaxWin and lets it
 * coast. p_SetArea must be set first, since both thresholds divide by it.
 */
package com.weltara.touchsequence;

class c_slides{
	int m_type;
	int m_winX;
	float m_contTime;
	float m_startTime;
	float m_timer;
	boolean m_moved;
	boolean m_first;
	float m_touch_x;
	float m_touch_y;
	int m_eixo;
	/**
	 * Drag offset, start minus current, so it is positive when the finger moves left (or up, for
	 * m_touchRowsY).
	 */
	float m_touchRowsX;
	int m_maxWinX;
	/**
	 * Drag distance in pixels fixed at release: the absolute offset on the active axis, or the
	 * larger of the two.
	 */
	int m_dir;
	float m_touchRowsY;
	int m_maxWinY;
	/**
	 * A release animates only past m_divide/4 pixels (integer division) and turns a page only past
	 * screen size over m_divide: with 4 and a 640-wide screen, over 1 pixel animates and over 160
	 * flips.
	 */
	int m_divide;
	float m_clickTimer;
	boolean m_clicked;
	int m_stopTimer;
	int m_winY;
	public final c_slides m_slides_new(int t_type){
		this.m_type=t_type;
		return this;
	}
	/**
	 * Does nothing until a release sets m_moved, then steps the offset toward its target each
	 * frame and clears m_moved on arrival.
	 */
	public final int p_Control(){
		if(m_type==0){
			if(m_moved){
				if(m_eixo==0){
					// Past the threshold the offset heads for a full screen width in its own sign,
					// else back to 0; each frame adds the step g_ajuste returns and stops when
					// that step is 0.
					if(m_dir>bb_autofit.g_VDeviceWidth()/m_divide){
						if(m_touchRowsX>0.0f){
							m_touchRowsX=m_touchRowsX+bb_libSlide.g_ajuste((int)(bb_autofit.g_VDeviceWidth()),(int)(m_touchRowsX),4);
							if(bb_libSlide.g_ajuste((int)(bb_autofit.g_VDeviceWidth()),(int)(m_touchRowsX),4)==0){
								m_touchRowsX=0.0f;
								// Finger moved left: next page, wrapping from the last index to 0.
								m_winX=m_winX+1;
								if(m_winX>m_maxWinX-1){
									m_winX=0;
								}
								m_moved=false;
							}
						}else{
							if(m_touchRowsX<0.0f){
								m_touchRowsX=m_touchRowsX+bb_libSlide.g_ajuste((int)(-bb_autofit.g_VDeviceWidth()),(int)(m_touchRowsX),4);
								if(bb_libSlide.g_ajuste((int)(-bb_autofit.g_VDeviceWidth()),(int)(m_touchRowsX),4)==0){
									m_touchRowsX=0.0f;
									// Finger moved right: previous page, wrapping from 0 to the
									// last.
									m_winX=m_winX-1;
									if(m_winX<0){
										m_winX=m_maxWinX-1;
									}
									m_moved=false;
								}
							}
						}
					}else{
						m_touchRowsX=m_touchRowsX+bb_libSlide.g_ajuste(0,(int)(m_touchRowsX),4);
						if(bb_libSlide.g_ajuste(0,(int)(m_touchRowsX),4)==0){
							m_moved=false;
						}
					}
				}else{
					if(m_eixo==1){
						if(m_dir>bb_autofit.g_VDeviceHeight()/m_divide){
							if(m_touchRowsY>0.0f){
								m_touchRowsY=m_touchRowsY+bb_libSlide.g_ajuste((int)(bb_autofit.g_VDeviceHeight()),(int)(m_touchRowsY),4);
								if(bb_libSlide.g_ajuste((int)(bb_autofit.g_VDeviceHeight()),(int)(m_touchRowsY),4)==0){
									m_touchRowsY=0.0f;
									// On Y the sign is reversed: an upward drag lowers m_winY,
									// wrapping to the last row.
									m_winY=m_winY-1;
									if(m_winY<0){
										m_winY=m_maxWinY-1;
									}
									m_moved=false;
								}
							}else{
								if(m_touchRowsY<0.0f){
									m_touchRowsY=m_touchRowsY+bb_libSlide.g_ajuste((int)(-bb_autofit.g_VDeviceHeight()),(int)(m_touchRowsY),4);
									if(bb_libSlide.g_ajuste((int)(-bb_autofit.g_VDeviceHeight()),(int)(m_touchRowsY),4)==0){
										m_touchRowsY=0.0f;
										m_winY=m_winY+1;
										if(m_winY>m_maxWinY-1){
											m_winY=0;
										}
										m_moved=false;
									}
								}
							}
						}else{
							m_touchRowsY=m_touchRowsY+bb_libSlide.g_ajuste(0,(int)(m_touchRowsY),4);
							if(bb_libSlide.g_ajuste(0,(int)(m_touchRowsY),4)==0){
								m_moved=false;
							}
						}
					}else{
						// Both axes have no pages, so both offsets ease back to 0 as after a short drag.
						m_touchRowsX=m_touchRowsX+bb_libSlide.g_ajuste(0,(int)(m_touchRowsX),4);
						m_touchRowsY=m_touchRowsY+bb_libSlide.g_ajuste(0,(int)(m_touchRowsY),4);
						if(bb_libSlide.g_ajuste(0,(int)(m_touchRowsX),4)==0 && bb_libSlide.g_ajuste(0,(int)(m_touchRowsY),4)==0){
							m_moved=false;
						}
					}
				}
			}
		}else{
			if(m_type==1){
				// Halving each frame gives a decaying coast: a release with m_dir 80 adds 40, 20,
				// 10, 5, 2, 1 and stops at 0, 78 pixels in all, capped at m_maxWinX.
				m_stopTimer/=2;
				if(m_moved){
					if(m_eixo==0){
						if(m_dir>bb_autofit.g_VDeviceWidth()/m_divide){
							if(m_touchRowsX>0.0f){
								if(m_stopTimer>0){
									m_touchRowsX=m_touchRowsX+m_stopTimer;
									if(m_touchRowsX>m_maxWinX){
										m_touchRowsX=m_maxWinX;
									}
								}else{
									m_moved=false;
								}
							}else{
								if(m_touchRowsX<0.0f){
									if(m_dir/m_stopTimer>0){
									}
								}
							}
						}else{
							m_touchRowsX=m_touchRowsX+bb_libSlide.g_ajuste(0,(int)(m_touchRowsX),4);
							if(bb_libSlide.g_ajuste(0,(int)(m_touchRowsX),4)==0){
								m_moved=false;
							}
						}
					}else{
						if(m_eixo==1){
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_Read2(){
		// m_timer counts from the latest press start or move start; it drives both tap detection
		// and clearing m_clicked.
		m_contTime=bb_app.g_Millisecs();
		m_timer=m_contTime-m_startTime;
		if(bb_input.g_TouchDown(0)!=0){
			// Input is ignored while a move animates, so a new swipe cannot start mid-animation.
			if(!m_moved){
				if(!m_first){
					m_first=true;
					m_touch_x=bb_autofit.g_VTouchX(0,true);
					m_touch_y=bb_autofit.g_VTouchY(0,true);
					m_startTime=bb_app.g_Millisecs();
				}
				if(m_eixo==0){
					m_touchRowsX=m_touch_x-bb_autofit.g_VTouchX(0,true);
					// Type 1 keeps the offset between 0 and the pixel limit from p_SetMaxWin.
					if(m_type==1){
						if(m_touchRowsX<0.0f){
							m_touchRowsX=0.0f;
						}
						if(m_touchRowsX>m_maxWinX){
							m_touchRowsX=m_maxWinX;
						}
					}
					m_dir=(int)(bb_math.g_Abs2(m_touchRowsX));
				}else{
					if(m_eixo==1){
						m_touchRowsY=m_touch_y-bb_autofit.g_VTouchY(0,true);
						if(m_type==1){
							if(m_touchRowsY<0.0f){
								m_touchRowsY=0.0f;
							}
							if(m_touchRowsY>m_maxWinY){
								m_touchRowsY=m_maxWinY;
							}
						}
						m_dir=(int)(bb_math.g_Abs2(m_touchRowsY));
					}else{
						m_touchRowsX=m_touch_x-bb_autofit.g_VTouchX(0,true);
						m_touchRowsY=m_touch_y-bb_autofit.g_VTouchY(0,true);
						if(m_type==1){
							if(m_touchRowsX<0.0f){
								m_touchRowsX=0.0f;
							}
							if(m_touchRowsX>m_maxWinX){
								m_touchRowsX=m_maxWinX;
							}
							if(m_touchRowsY<0.0f){
								m_touchRowsY=0.0f;
							}
							if(m_touchRowsY>m_maxWinY){
								m_touchRowsY=m_maxWinY;
							}
						}
						if(bb_math.g_Abs2(m_touchRowsX)>bb_math.g_Abs2(m_touchRowsY)){
							m_dir=(int)(bb_math.g_Abs2(m_touchRowsX));
						}else{
							m_dir=(int)(bb_math.g_Abs2(m_touchRowsY));
						}
					}
				}
			}
		}else{
			// Little movement means a tap, counted as a click only if the press lasted no more
			// than m_clickTimer plus 1 ms.
			if(m_first && m_dir<=m_divide/4){
				m_moved=false;
				if(m_timer<m_clickTimer+1.0f){
					m_clicked=true;
				}else{
					m_clicked=false;
				}
			}else{
				// Otherwise start the animation; the timer restarts and m_dir seeds the type 1
				// coast.
				if(m_first && m_dir>m_divide/4){
					m_moved=true;
					m_clicked=false;
					m_startTime=bb_app.g_Millisecs();
					m_stopTimer=m_dir;
				}
			}
			// Clearing m_first makes the release branches act only on the first frame after
			// lifting.
			m_first=false;
		}
		p_Control();
		// A click stays set only until the time since the press start passes m_clickTimer: a 150
		// ms tap stays clicked for about 50 ms more.
		if(m_timer>m_clickTimer){
			m_clicked=false;
		}
		return 0;
	}
	public final int p_SetEixo(int t_eixo){
		m_eixo=t_eixo;
		return 0;
	}
	public final int p_SetArea(int t_area){
		m_divide=t_area;
		return 0;
	}
	/**
	 * Type 0 takes page counts; type 1 starts on the last page and turns counts into pixel limits,
	 * so 3 pages on a 640-wide screen give m_winX 2 and m_maxWinX 1920.
	 */
	public final int p_SetMaxWin(int t_winX,int t_winY){
		if(m_type==0){
			m_maxWinX=t_winX;
			m_maxWinY=t_winY;
		}else{
			m_winX=t_winX-1;
			m_winY=t_winY-1;
			m_maxWinX=(int)(t_winX*bb_autofit.g_VDeviceWidth());
			m_maxWinY=(int)(t_winY*bb_autofit.g_VDeviceHeight());
		}
		return 0;
	}
	/**
	 * Shifts a position by the current X drag: position 100 with offset 30 gives 70.
	 */
	public final int p_RowsX(float t_pos){
		return (int)(t_pos-m_touchRowsX);
	}
	public c_slides(){
		m_type=0;
		m_winX=0;
		m_contTime=0.0f;
		m_startTime=0.0f;
		m_timer=0.0f;
		m_moved=false;
		m_first=false;
		m_touch_x=0.0f;
		m_touch_y=0.0f;
		m_eixo=0;
		m_touchRowsX=0.0f;
		m_maxWinX=0;
		m_dir=0;
		m_touchRowsY=0.0f;
		m_maxWinY=0;
		m_divide=0;
		m_clickTimer=200.0f;
		m_clicked=false;
		m_stopTimer=0;
		m_winY=0;
	}
}
