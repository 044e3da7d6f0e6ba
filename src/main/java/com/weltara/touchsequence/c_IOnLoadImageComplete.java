/*
 * Callback that receives an asynchronously loaded image together with its path and source.
 */
package com.weltara.touchsequence;

interface c_IOnLoadImageComplete{
	public abstract void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source);
}
