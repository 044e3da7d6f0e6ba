/*
 * Wraps a stream-protocol c_Socket as a c_Stream, passing reads to p_Receive and writes to p_Send.
 * A nonzero request that moves zero bytes sets m__eof. After that, or after p_Close, every read
 * and write returns 0, which makes c_Stream's ReadAll and WriteAll throw. The no-argument
 * constructor creates a fresh stream socket for p_Connect2 to connect.
 */
package com.weltara.touchsequence;

class c_TcpStream extends c_Stream {
    c_Socket m__socket = null;
    int m__eof = 0;

    public final c_TcpStream m_TcpStream_new() {
        super.m_Stream_new();
        this.m__socket = new c_Socket().m_Socket_new("stream");
        return this;
    }

    public final c_TcpStream m_TcpStream_new2(final c_Socket t_socket) {
        super.m_Stream_new();
        // Only a socket whose protocol is "stream" is accepted.
        if (t_socket.p_Protocol().compareTo("stream") != 0) {
            bb_std_lang.error("Socket must be a stream socket");
        }
        this.m__socket = t_socket;
        return this;
    }

    public final boolean p_Connect2(final String t_host, final int t_port) {
        return this.m__socket.p_Connect2(t_host, t_port);
    }

    @Override
    public final int p_Eof() {
        return this.m__eof;
    }

    @Override
    public final void p_Close() {
        if (this.m__socket != null) {
            this.m__socket.p_Close();
            this.m__socket = null;
            // The socket is now null, so p_Read and p_Write return 0; p_Eof says so too.
            this.m__eof = 1;
        }
    }

    @Override
    public final int p_Read(final c_DataBuffer t_data, final int t_offset, final int t_count) {
        int t_n;
        if (this.m__eof != 0 || this.m__socket == null) {
            t_n = 0;
        } else {
            t_n = this.m__socket.p_Receive(t_data, t_offset, t_count);
            // A request for 0 bytes that returns 0 is not treated as end of stream.
            if (t_count != 0 && t_n == 0) {
                this.m__eof = 1;
            }
        }
        return t_n;
    }

    @Override
    public final int p_Write(final c_DataBuffer t_data, final int t_offset, final int t_count) {
        int t_n;
        if (this.m__eof != 0 || this.m__socket == null) {
            t_n = 0;
        } else {
            t_n = this.m__socket.p_Send(t_data, t_offset, t_count);
            // As with reads, a zero-byte write only ends the stream when bytes were requested.
            if (t_count != 0 && t_n == 0) {
                this.m__eof = 1;
            }
        }
        return t_n;
    }
}
