/*
 * An empty marker interface implemented by c_WebView; it declares no methods.
 */
package com.weltara.touchsequence;

interface c_WebViewGetHtmlAsyncComplete{
}
