/*
 * Maps a fixed virtual resolution onto the device screen with uniform scaling, letterbox borders
 * and an extra zoom factor. m_VirtualDisplay_new records the virtual size and stores the instance
 * in the static m_Display. p_UpdateVirtualDisplay runs before drawing: it recomputes the scale,
 * borders, scissor box and centring offset only when the device size or zoom has changed, then
 * applies them to the graphics state. p_VTouchX and p_VTouchY reverse that mapping for touch input
 * and read m_multi, so they need an update to have run first.
 */
package com.weltara.touchsequence;

class c_VirtualDisplay extends Object{
	float m_vwidth;
	float m_vheight;
	float m_vzoom;
	float m_lastvzoom;
	float m_vratio;
	float m_multi;
	int m_lastdevicewidth;
	int m_lastdeviceheight;
	int m_device_changed;
	float m_fdw;
	float m_fdh;
	float m_dratio;
	float m_heightborder;
	float m_widthborder;
	int m_zoom_changed;
	float m_realx;
	float m_realy;
	float m_offx;
	float m_offy;
	float m_sx;
	float m_sw;
	float m_sy;
	float m_sh;
	float m_scaledw;
	float m_scaledh;
	float m_vxoff;
	float m_vyoff;
	static c_VirtualDisplay m_Display;
	public c_VirtualDisplay(){
		m_vwidth=0.0f;
		m_vheight=0.0f;
		m_vzoom=0.0f;
		m_lastvzoom=0.0f;
		m_vratio=0.0f;
		m_multi=0.0f;
		m_lastdevicewidth=0;
		m_lastdeviceheight=0;
		m_device_changed=0;
		m_fdw=.0f;
		m_fdh=.0f;
		m_dratio=.0f;
		m_heightborder=.0f;
		m_widthborder=.0f;
		m_zoom_changed=0;
		m_realx=.0f;
		m_realy=.0f;
		m_offx=.0f;
		m_offy=.0f;
		m_sx=.0f;
		m_sw=.0f;
		m_sy=.0f;
		m_sh=.0f;
		m_scaledw=.0f;
		m_scaledh=.0f;
		m_vxoff=.0f;
		m_vyoff=.0f;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new(int t_width,int t_height,float t_zoom) {
		this.m_vwidth=t_width;
		this.m_vheight=t_height;
		this.m_vzoom=t_zoom;
		// Starting one above the zoom makes the first update see a zoom change and compute the
		// scissor and offsets.
		this.m_lastvzoom=this.m_vzoom+1.0f;
		// Height over width. It is compared with the device ratio to choose which axis fills the
		// screen.
		this.m_vratio=this.m_vheight/this.m_vwidth;
		c_VirtualDisplay.m_Display=this;
		return this;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new2() {
		return this;
	}
	public final float p_VTouchX(int t_index,boolean t_limit) {
		// Measures the touch from the device centre, removes the scale and zoom, then re-centres
		// on half the width from bb_autofit. Example: device width 1280, m_multi 2, zoom 1, touch
		// at 1280 gives 640/2 = 320. If that width is 640, adding its half gives 640, which
		// t_limit clamps to 639.
		float t_touchoffset=bb_input.g_TouchX(t_index)-bb_app.g_DeviceWidth()*0.5f;
		float t_x=t_touchoffset/this.m_multi/this.m_vzoom+bb_autofit.g_VDeviceWidth()*0.5f;
		if(t_limit){
			float t_widthlimit=this.m_vwidth-1.0f;
			if(t_x>0.0f){
				if(!(t_x<t_widthlimit)){
					t_x=t_widthlimit;
				}
			}else{
				t_x=0.0f;
			}
		}
		return t_x;
	}
	public final float p_VTouchY(int t_index,boolean t_limit) {
		float t_touchoffset=bb_input.g_TouchY(t_index)-bb_app.g_DeviceHeight()*0.5f;
		float t_y=t_touchoffset/this.m_multi/this.m_vzoom+bb_autofit.g_VDeviceHeight()*0.5f;
		if(t_limit){
			float t_heightlimit=this.m_vheight-1.0f;
			if(t_y>0.0f){
				if(!(t_y<t_heightlimit)){
					t_y=t_heightlimit;
				}
			}else{
				t_y=0.0f;
			}
		}
		return t_y;
	}
	public final int p_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders) {
		if(bb_app.g_DeviceWidth()!=this.m_lastdevicewidth || bb_app.g_DeviceHeight()!=this.m_lastdeviceheight){
			this.m_lastdevicewidth=bb_app.g_DeviceWidth();
			this.m_lastdeviceheight=bb_app.g_DeviceHeight();
			this.m_device_changed=1;
		}
		if((this.m_device_changed)!=0){
			this.m_fdw=bb_app.g_DeviceWidth();
			this.m_fdh=bb_app.g_DeviceHeight();
			this.m_dratio=this.m_fdh/this.m_fdw;
			// When the screen is relatively taller than the virtual area, width fits and the spare
			// height is split into top and bottom borders; otherwise height fits. Example: virtual
			// 640x480 (0.75) on 1280x1024 (0.8) gives m_multi 2 and m_heightborder (1024-960)/2 =
			// 32.
			if(this.m_dratio>this.m_vratio){
				this.m_multi=this.m_fdw/this.m_vwidth;
				this.m_heightborder=(this.m_fdh-this.m_vheight*this.m_multi)*0.5f;
				this.m_widthborder=0.0f;
			}else{
				this.m_multi=this.m_fdh/this.m_vheight;
				this.m_widthborder=(this.m_fdw-this.m_vwidth*this.m_multi)*0.5f;
				this.m_heightborder=0.0f;
			}
		}
		if(this.m_vzoom!=this.m_lastvzoom){
			this.m_lastvzoom=this.m_vzoom;
			this.m_zoom_changed=1;
		}
		if((this.m_zoom_changed)!=0 || (this.m_device_changed)!=0){
			if(t_zoomborders){
				this.m_realx=this.m_vwidth*this.m_vzoom*this.m_multi;
				this.m_realy=this.m_vheight*this.m_vzoom*this.m_multi;
				this.m_offx=(this.m_fdw-this.m_realx)*0.5f;
				this.m_offy=(this.m_fdh-this.m_realy)*0.5f;
				// t_keepborders keeps the scissor within the letterboxed area: on each axis, the
				// larger of the zoom offset and the border wins.
				if(t_keepborders){
					if(this.m_offx<this.m_widthborder){
						this.m_sx=this.m_widthborder;
						this.m_sw=this.m_fdw-this.m_widthborder*2.0f;
					}else{
						this.m_sx=this.m_offx;
						this.m_sw=this.m_fdw-this.m_offx*2.0f;
					}
					if(this.m_offy<this.m_heightborder){
						this.m_sy=this.m_heightborder;
						this.m_sh=this.m_fdh-this.m_heightborder*2.0f;
					}else{
						this.m_sy=this.m_offy;
						this.m_sh=this.m_fdh-this.m_offy*2.0f;
					}
				}else{
					this.m_sx=this.m_offx;
					this.m_sw=this.m_fdw-this.m_offx*2.0f;
					this.m_sy=this.m_offy;
					this.m_sh=this.m_fdh-this.m_offy*2.0f;
				}
				this.m_sx=bb_math.g_Max2(0.0f,this.m_sx);
				this.m_sy=bb_math.g_Max2(0.0f,this.m_sy);
				this.m_sw=bb_math.g_Min2(this.m_sw,this.m_fdw);
				this.m_sh=bb_math.g_Min2(this.m_sh,this.m_fdh);
			}else{
				this.m_sx=bb_math.g_Max2(0.0f,this.m_widthborder);
				this.m_sy=bb_math.g_Max2(0.0f,this.m_heightborder);
				this.m_sw=bb_math.g_Min2(this.m_fdw-this.m_widthborder*2.0f,this.m_fdw);
				this.m_sh=bb_math.g_Min2(this.m_fdh-this.m_heightborder*2.0f,this.m_fdh);
			}
			this.m_scaledw=this.m_vwidth*this.m_multi*this.m_vzoom;
			this.m_scaledh=this.m_vheight*this.m_multi*this.m_vzoom;
			// The centring offset of the zoomed image is worked out in device pixels, then divided
			// by m_multi and m_vzoom. This puts it in virtual units for the g_Translate that
			// follows g_Scale.
			this.m_vxoff=(this.m_fdw-this.m_scaledw)*0.5f;
			this.m_vyoff=(this.m_fdh-this.m_scaledh)*0.5f;
			this.m_vxoff/=this.m_multi;
			this.m_vxoff/=this.m_vzoom;
			this.m_vyoff/=this.m_multi;
			this.m_vyoff/=this.m_vzoom;
			this.m_device_changed=0;
			this.m_zoom_changed=0;
		}
		// The whole screen is cleared to black before the scissor narrows, so the border areas
		// stay black.
		bb_graphics.g_SetScissor(0.0f,0.0f,bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_SetScissor(this.m_sx,this.m_sy,this.m_sw,this.m_sh);
		bb_graphics.g_Scale(this.m_multi*this.m_vzoom,this.m_multi*this.m_vzoom);
		if(this.m_vzoom!=0.0f){
			bb_graphics.g_Translate(this.m_vxoff,this.m_vyoff);
		}
		return 0;
	}
}
