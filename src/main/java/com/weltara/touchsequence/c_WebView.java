/*
 * A web view that sets itself up through WebViewNative.InitNative and passes calls from page
 * JavaScript to an optional c_WebViewDelegate.
 */
package com.weltara.touchsequence;

class c_WebView extends WebViewNative implements c_WebViewGetHtmlAsyncComplete,c_WebViewCallJavascriptAsyncComplete,c_WebViewSaveSnapshotAsyncComplete{
	c_WebViewDelegate m_delegate;
	public c_WebView(){
		m_delegate=null;
	}
	public final c_WebView m_WebView_new(int t_x,int t_y,int t_width,int t_height,boolean t_hidden,boolean t_javascript,boolean t_zoom,boolean t_scrolling) {
		super.InitNative(t_x,t_y,t_width,t_height,t_hidden,t_javascript,t_zoom,t_scrolling);
		return this;
	}
	public final c_WebView m_WebView_new2() {
		return this;
	}
	@Override
	public final String OnCall(String t_id,String[] t_params) {
		// With no delegate set, the JavaScript call gets an empty string back.
		if(this.m_delegate!=null){
			return this.m_delegate.p_OnWebViewJavascriptCall(this,t_id,t_params);
		}
		return "";
	}
}
