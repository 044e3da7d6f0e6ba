/*
 * Objects that advance their pending async events when p_UpdateAsyncEvents is called.
 */
package com.weltara.touchsequence;

interface c_IAsyncEventSource{
	public abstract void p_UpdateAsyncEvents();
}
