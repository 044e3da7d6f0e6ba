package com.weltara.touchsequence;

class c_HttpComunicator{
	String m_host="";
	String m_port="";
	c_HttpProtocol m_http=null;
	c_TcpStream m_stream=(new c_TcpStream()).m_TcpStream_new();
	public final c_HttpComunicator m_HttpComunicator_new(String t_host,String t_port){
		this.m_host=t_host;
		this.m_port=t_port;
		this.m_http=(new c_HttpProtocol()).m_HttpProtocol_new();
		return this;
	}
	public final c_HttpComunicator m_HttpComunicator_new2(){
		return this;
	}
	/**
	 * The port is stored as text. A non-numeric value makes parseInt throw instead of returning
	 * false.
	 */
	public final boolean p_Connect(boolean t_debug){
		boolean t_connected=false;
		if(!this.m_stream.p_Connect2(this.m_host,Integer.parseInt(this.m_port.trim()))){
			if(t_debug){
				bb_std_lang.print("Failed to connect!");
			}
			t_connected=false;
		}else{
			t_connected=true;
		}
		return t_connected;
	}
	/**
	 * Sends a bare HTTP/1.1 GET with a Host header and Connection: close; the empty line ends the
	 * headers. Reading stops at end of stream, which the server sends once it has answered. With a
	 * filter that never matches, "" is returned.
	 */
	public final String p_GetContent(String t_path,String t_filter){
		String t_retStr="";
		this.m_stream.p_WriteLine("GET "+t_path+" HTTP/1.1");
		this.m_stream.p_WriteLine("Host: "+this.m_host);
		this.m_stream.p_WriteLine("Connection: close");
		this.m_stream.p_WriteLine("");
		// filter "null" collects the whole response; otherwise returns the first matching line
		while(this.m_stream.p_Eof()==0){
			String t_newLine=this.m_stream.p_ReadLine();
			if(t_filter.compareTo("null")==0){
				// Lines are joined without separators.
				t_retStr=t_retStr+t_newLine;
			}else{
				if(t_newLine.indexOf(t_filter)!=-1){
					return t_newLine;
				}
			}
		}
		return t_retStr;
	}
}
