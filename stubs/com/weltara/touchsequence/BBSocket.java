package com.weltara.touchsequence;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Stand-in for Monkey's native socket: a blocking java.net stream socket. A connect gives up after
 * 3 seconds and a receive with nothing for 5 seconds counts as the end of the stream.
 */
class BBSocket {
    private Socket _socket;

    public boolean Open(int protocol) {
        return protocol == 1;
    }

    public boolean Connect(String host, int port) {
        try {
            _socket = new Socket();
            _socket.connect(new InetSocketAddress(host, port), 3000);
            _socket.setSoTimeout(5000);
            return true;
        } catch (IOException e) {
            _socket = null;
            return false;
        }
    }

    public void Close() {
        try {
            if (_socket != null) {
                _socket.close();
            }
        } catch (IOException e) {
        }
        _socket = null;
    }

    public int Receive(BBDataBuffer buf, int offset, int count) {
        try {
            int n = _socket.getInputStream().read(buf._data, offset, count);
            return n < 0 ? 0 : n;
        } catch (SocketTimeoutException e) {
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public int Send(BBDataBuffer buf, int offset, int count) {
        try {
            _socket.getOutputStream().write(buf._data, offset, count);
            return count;
        } catch (IOException e) {
            return -1;
        }
    }
}
