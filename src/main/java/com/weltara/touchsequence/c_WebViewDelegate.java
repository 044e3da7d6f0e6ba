/*
 * A callback through which c_WebView hands a JavaScript call's id and parameters to the app and
 * gets a reply string.
 */
package com.weltara.touchsequence;

interface c_WebViewDelegate{
	public String p_OnWebViewJavascriptCall(c_WebView t_webView,String t_id,String[] t_params);
}
