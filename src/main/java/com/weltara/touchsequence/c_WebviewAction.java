/*
 * Sends analytics events by loading a built path into an off-screen web view. The caller sets the
 * base URL, project and area. p_SendAnalytics then rebuilds the path and loads it only when it
 * differs from the last path it loaded.
 */
package com.weltara.touchsequence;

class c_WebviewAction extends Object{
	c_WebView m_webView;
	String m_url;
	String m_project;
	String m_area;
	String m_analyticsPath;
	String m_analyticsState;
	public c_WebviewAction(){
		m_webView=null;
		m_url="";
		m_project="";
		m_area="";
		m_analyticsPath="";
		m_analyticsState="";
	}
	public final c_WebviewAction m_WebviewAction_new() {
		// A 1x1 view placed 10 pixels past the right edge of the device keeps the page loads out
		// of sight.
		this.m_webView=(new c_WebView()).m_WebView_new(bb_app.g_DeviceWidth()+10,0,1,1,false,false,true,false);
		return this;
	}
	public final int p_SetAnalyticsUrl(String t_url) {
		this.m_url=t_url;
		return 0;
	}
	public final int p_SetAnalyticsProjetc(String t_project) {
		this.m_project=t_project;
		return 0;
	}
	public final int p_SetAnalyticsPath() {
		String t_platform="";
		t_platform="ANDROID";
		// The path has the form url/project/an.php?event=area&PLATFORM=ANDROID.
		this.m_analyticsPath=this.m_url+"/"+this.m_project+"/"+"an.php?event="+this.m_area+"&PLATFORM="+t_platform;
		return 0;
	}
	public final int p_SendAnalytics(boolean t_debug) {
		this.p_SetAnalyticsPath();
		// An empty area never sends. m_analyticsState is updated only when the view was ready, so
		// a path skipped while the view was busy is tried again on a later call.
		if(this.m_analyticsState.compareTo(this.m_analyticsPath)!=0 && this.m_area.compareTo("")!=0){
			if(this.m_webView.IsReadyNative()){
				this.m_webView.LoadUrlNative(this.m_analyticsPath,false);
				this.m_analyticsState=this.m_analyticsPath;
			}
			if(t_debug){
				bb_std_lang.print("##[ ANALYTICS ]#########################################################");
				bb_std_lang.print("@ Google Analytics -> Send Path  :["+this.m_analyticsPath+"]");
				bb_std_lang.print("########################################################################");
			}
		}
		return 0;
	}
	public final int p_SetAnalyticsArea(String t_area) {
		this.m_area=t_area;
		return 0;
	}
}
