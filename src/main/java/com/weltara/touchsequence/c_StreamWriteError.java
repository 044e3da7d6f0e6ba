/*
 * Thrown by c_Stream.p_WriteError when a write inside p_WriteAll moves no bytes. It keeps the
 * failing stream in the base class.
 */
package com.weltara.touchsequence;

class c_StreamWriteError extends c_StreamError {
    public final c_StreamWriteError m_StreamWriteError_new(c_Stream t_stream) {
        super.m_StreamError_new(t_stream);
        return this;
    }

    public final c_StreamWriteError m_StreamWriteError_new2() {
        super.m_StreamError_new2();
        return this;
    }
}
