/*
 * Worker thread that creates an empty surface on the starting thread, then fills it from m__path
 * through m__device in Run__UNSAFE__ and records success in m__result.
 */
package com.weltara.touchsequence;

class c_AsyncImageLoaderThread extends c_Thread {
    gxtkGraphics m__device = null;
    String m__path = "";
    gxtkSurface m__surface = null;
    boolean m__result = false;

    public final c_AsyncImageLoaderThread m_AsyncImageLoaderThread_new() {
        super.m_Thread_new();
        return this;
    }

    @Override
    public void Start() {
        this.m__surface = new gxtkSurface();
        super.Start();
    }

    @Override
    public final void Run__UNSAFE__() {
        // The path is duplicated with c_Thread.m_Strdup before it is passed to the device.
        this.m__result = this.m__device.LoadSurface__UNSAFE__(this.m__surface, c_Thread.m_Strdup(this.m__path));
    }

}
