/*
 * Forwards to the static c_VirtualDisplay.m_Display, whose fields and methods give the virtual
 * width, height, touch coordinates and per-frame update. Every forwarder except
 * g_SetVirtualDisplay dereferences m_Display, so m_Display must be set first. g_SetVirtualDisplay
 * builds a new display and keeps no reference to it.
 */
package com.weltara.touchsequence;

class bb_autofit
{
    public static int g_SetVirtualDisplay(final int width, final int height, final float zoomMax) {
        new c_VirtualDisplay().m_VirtualDisplay_new(width, height, zoomMax);
        return 0;
    }
    
    public static float g_VDeviceWidth() {
        return c_VirtualDisplay.m_Display.m_vwidth;
    }
    
    public static float g_VDeviceHeight() {
        return c_VirtualDisplay.m_Display.m_vheight;
    }
    
    public static float g_VTouchX(final int index, final boolean clip) {
        return c_VirtualDisplay.m_Display.p_VTouchX(index, clip);
    }
    
    public static float g_VTouchY(final int index, final boolean clip) {
        return c_VirtualDisplay.m_Display.p_VTouchY(index, clip);
    }
    
    public static int g_UpdateVirtualDisplay(final boolean zoomBorders, final boolean keepBorders) {
        c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(zoomBorders, keepBorders);
        return 0;
    }
}
