/*
 * Wraps a BBSocket with a protocol code and a bit-flag state, and on construction creates read and
 * write async queues and registers itself as an async event source. State bit 1 means open, 4
 * connected and 8 listening, while bit 2 is set together with 4 on connect. Connect, Send and
 * Receive test these bits before calling the native socket, and Close resets the state to 0.
 * p_UpdateAsyncEvents forwards each update to both queues.
 */
package com.weltara.touchsequence;

class c_Socket implements c_IAsyncEventSource {

	BBSocket m__sock = null;
	int m__proto = 0;
	int m__state = 0;
	c_AsyncQueue m__rthread = null;
	c_AsyncQueue m__wthread = null;

	//Method c_Socket.Start$()
	public final void p_Start() {
		m__rthread = new c_AsyncQueue().m_AsyncQueue_new(this);
		m__wthread = new c_AsyncQueue().m_AsyncQueue_new(this);
		bb_asyncevent.g_AddAsyncEventSource(this);
	}

	//Method c_Socket.new( protocol:String )
	public final c_Socket m_Socket_new(String t_protocol) {
		int t_proto = 0;
		String t_protocolName = t_protocol;
		// Protocol names map stream to 1, server to 2 and datagram to 3; any other name reports an
		// error.
		if (t_protocolName.compareTo("stream") == 0) {
			t_proto = 1;
		} else if (t_protocolName.compareTo("server") == 0) {
			t_proto = 2;
		} else if (t_protocolName.compareTo("datagram") == 0) {
			t_proto = 3;
		} else {
			bb_std_lang.error("Illegal socket protocol");
		}
		m__sock = new BBSocket();
		if (!m__sock.Open(t_proto)) {
			bb_std_lang.error("Socket open failed");
		}
		m__proto = t_proto;
		// State 1 sets only the open bit; connected and listening stay clear until
		// p_OnConnectComplete.
		m__state = 1;
		p_Start();
		return this;
	}

	//Method c_Socket.new( sock:BBSocket, proto:Int, state:Int )
	public final c_Socket m_Socket_new2(BBSocket t_sock, int t_proto, int t_state) {
		m__sock = t_sock;
		m__proto = t_proto;
		m__state = t_state;
		p_Start();
		return this;
	}

	//Method c_Socket.Protocol$()
	public final String p_Protocol() {
		int t_proto = m__proto;
		return t_proto == 1 ? "stream" : t_proto == 2 ? "server" : t_proto == 3 ? "datagram" : "?";
	}

	//Method c_Socket.IsOpen:Bool()
	public final boolean p_IsOpen() {
		return (m__state & 1) != 0;
	}

	//Method c_Socket.IsConnected:Bool()
	public final boolean p_IsConnected() {
		return (m__state & 4) != 0;
	}

	//Method c_Socket.IsListening:Bool()
	public final boolean p_IsListening() {
		return (m__state & 8) != 0;
	}

	//Method c_Socket.OnConnectComplete:Void()
	public final void p_OnConnectComplete() {
		// 6 is bits 2 and 4, so after a connect from state 1 the state becomes 7 and p_IsConnected
		// returns true.
		m__state |= 6;
	}

	//Method c_Socket.Connect:Bool( host:String, port:Int )
	public final boolean p_Connect2(String t_host, int t_port) {
		boolean connected = false;
		// The native Connect runs only after the open, not-connected and not-listening checks all
		// pass, because && stops at the first false.
		if (p_IsOpen() && !p_IsConnected() && !p_IsListening() && m__sock.Connect(t_host, t_port)) {
			p_OnConnectComplete();
			connected = true;
		}
		return connected;
	}

	//Method c_Socket.Close:Void()
	public final void p_Close() {
		m__sock.Close();
		// Clearing every bit makes later Send and Receive return 0 without calling the native
		// socket.
		m__state = 0;
	}

	//Method c_Socket.Receive:Int( buffer:c_DataBuffer, offset:Int, count:Int )
	public final int p_Receive(c_DataBuffer t_buf, int t_offset, int t_count) {
		int t_n;
		if (!p_IsConnected()) {
			t_n = 0;
		} else {
			t_n = m__sock.Receive(t_buf, t_offset, t_count);
			// A negative native count is reported as 0, so callers see 0 both for no data and for
			// failure.
			if (t_n < 0) {
				t_n = 0;
			}
		}
		return t_n;
	}

	//Method c_Socket.Send:Int( buffer:c_DataBuffer, offset:Int, count:Int )
	public final int p_Send(c_DataBuffer t_buf, int t_offset, int t_count) {
		int t_n;
		if (!p_IsConnected()) {
			t_n = 0;
		} else {
			t_n = m__sock.Send(t_buf, t_offset, t_count);
			if (t_n < 0) {
				t_n = 0;
			}
		}
		return t_n;
	}

	//Method c_Socket.UpdateAsyncEvents:Void()
	@Override
	public final void p_UpdateAsyncEvents() {
		// The null checks cover a socket whose queues have not been created by p_Start.
		if (m__rthread != null) {
			m__rthread.p_UpdateAsyncEvents();
		}
		if (m__wthread != null) {
			m__wthread.p_UpdateAsyncEvents();
		}
	}
}
