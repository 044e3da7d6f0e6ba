/*
 * Base for stream failures thrown by c_Stream. It keeps the failing stream in m__stream; the
 * second constructor leaves it null.
 */
package com.weltara.touchsequence;

abstract class c_StreamError extends ThrowableObject {
    c_Stream m__stream = null;

    public final c_StreamError m_StreamError_new(c_Stream t_stream) {
        this.m__stream = t_stream;
        return this;
    }

    public final c_StreamError m_StreamError_new2() {
        return this;
    }
}
