/*
 * Builds an async image loader from the path, frame count, flags and completion callback, and
 * starts it at once without keeping a reference.
 */
package com.weltara.touchsequence;

class bb_asyncloaders
{
    public static void g_LoadImageAsync(final String path, final int frameCount, final int flags, final c_IOnLoadImageComplete onLoadComplete) {
        final c_AsyncImageLoader loader = new c_AsyncImageLoader().m_AsyncImageLoader_new(path, frameCount, flags, onLoadComplete);
        loader.Start();
    }
}
