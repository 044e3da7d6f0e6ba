/*
 * Loads an image on a background thread and reports the result on the event loop. Start registers
 * this object as an async event source before launching the thread, and each p_UpdateAsyncEvents
 * poll checks whether the thread has finished. Once it has, the loader unregisters itself and
 * calls the callback once, passing a new c_Image or null together with the caller's original path.
 */
package com.weltara.touchsequence;

class c_AsyncImageLoader extends c_AsyncImageLoaderThread implements c_IAsyncEventSource {
    /**
     * The path exactly as the caller gave it, which is handed back to the callback; m__path holds
     * the g_FixDataPath form that is actually loaded.
     */
    String m__mpath = "";
    int m__frames = 0;
    int m__flags = 0;
    c_IOnLoadImageComplete m__onComplete = null;

    public final c_AsyncImageLoader m_AsyncImageLoader_new(String path, int frames, int flags, c_IOnLoadImageComplete onComplete) {
        super.m_AsyncImageLoaderThread_new();
        this.m__device = bb_graphics.g_GetGraphicsDevice();
        this.m__mpath = path;
        this.m__path = bb_data.g_FixDataPath(path);
        this.m__frames = frames;
        this.m__flags = flags;
        this.m__onComplete = onComplete;
        return this;
    }

    /**
     * Leaves the device, path and callback at their defaults.
     */
    public final c_AsyncImageLoader m_AsyncImageLoader_new2() {
        super.m_AsyncImageLoaderThread_new();
        return this;
    }

    @Override
    public final void Start() {
        bb_asyncevent.g_AddAsyncEventSource(this);
        super.Start();
    }

    @Override
    public final void p_UpdateAsyncEvents() {
        if (!IsRunning()) {
            bb_asyncevent.g_RemoveAsyncEventSource(this);
            // The surface is finalised with OnUnsafeLoadComplete before it is wrapped into an
            // image with the stored frame count and flags.
            if (this.m__result) {
                this.m__surface.OnUnsafeLoadComplete();
                this.m__onComplete.p_OnLoadImageComplete(new c_Image().m_Image_new().p_Init(this.m__surface, this.m__frames, this.m__flags), this.m__mpath, this);
            } else {
                this.m__onComplete.p_OnLoadImageComplete(null, this.m__mpath, this);
            }
        }
    }

}
