/*
 * Abstract byte stream: subclasses supply p_Read, p_Write, p_Eof and p_Close, and every other
 * method here is built on them. The All methods loop until the full count is moved and throw a
 * read or write error when a call moves nothing; p_ReadAll2 instead reads until a call returns 0
 * or less. The byte and line methods use the static one-byte buffer m__tmp, which is shared by
 * every stream.
 */
package com.weltara.touchsequence;

abstract class c_Stream {
    public final c_Stream m_Stream_new() {
        return this;
    }

    public abstract void p_Close();

    public abstract int p_Eof();

    public abstract int p_Read(c_DataBuffer t_data, int t_offset, int t_count);

    public abstract int p_Write(c_DataBuffer t_data, int t_offset, int t_count);

    public final void p_WriteError() {
        throw new c_StreamWriteError().m_StreamWriteError_new(this);
    }

    /**
     * Short writes are allowed: a count of 10 written as 6 and then 4 bytes finishes in two calls.
     */
    public final void p_WriteAll(c_DataBuffer t_buffer, int t_offset, int t_count) {
        while (t_count > 0) {
            int t_n = p_Write(t_buffer, t_offset, t_count);
            if (t_n <= 0) {
                p_WriteError();
            }
            t_offset += t_n;
            t_count -= t_n;
        }
    }

    public final void p_WriteString(final String t_value, final String t_encoding) {
        // The buffer allows three bytes per char, which is enough for UTF-8 of any UTF-16 char;
        // only the length that p_PokeString returns is written.
        c_DataBuffer t_buf = new c_DataBuffer().m_DataBuffer_new(t_value.length() * 3);
        int t_len = t_buf.p_PokeString(0, t_value, t_encoding);
        p_WriteAll(t_buf, 0, t_len);
    }

    public final void p_ReadError() {
        throw new c_StreamReadError().m_StreamReadError_new(this);
    }

    public final void p_ReadAll(c_DataBuffer t_buffer, int t_offset, int t_count) {
        while (t_count > 0) {
            int t_n = p_Read(t_buffer, t_offset, t_count);
            if (t_n <= 0) {
                p_ReadError();
            }
            t_offset += t_n;
            t_count -= t_n;
        }
    }

    /**
     * Data is read into 4096-byte chunks. Each full chunk is stacked and a new one started, then
     * everything is copied into a single buffer of the exact total size. For 10000 bytes, two full
     * chunks are stacked and 1808 bytes stay in the current chunk, copied in at offset 8192.
     */
    public final c_DataBuffer p_ReadAll2() {
        c_Stack2 t_bufs = new c_Stack2().m_Stack_new();
        int t_off = 0;
        int t_len = 0;
        c_DataBuffer t_buf = new c_DataBuffer().m_DataBuffer_new(4096);
        while (true) {
            int t_n = p_Read(t_buf, t_off, 4096 - t_off);
            if (t_n <= 0) {
                break;
            }
            t_off += t_n;
            t_len += t_n;
            if (t_off == 4096) {
                t_off = 0;
                t_bufs.p_Push4(t_buf);
                t_buf = new c_DataBuffer().m_DataBuffer_new(4096);
            }
        }
        c_DataBuffer t_data = new c_DataBuffer().m_DataBuffer_new(t_len);
        int t_off2 = 0;
        c_Enumerator t_ = t_bufs.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_DataBuffer t_tbuf = t_.p_NextObject();
            t_tbuf.p_CopyBytes(0, t_data, t_off2, 4096);
            t_tbuf.Discard();
            t_off2 += 4096;
        }
        // t_len - t_off2 equals the bytes still in the current chunk, which is 0 when the total is
        // an exact multiple of 4096.
        t_buf.p_CopyBytes(0, t_data, t_off2, t_len - t_off2);
        t_buf.Discard();
        return t_data;
    }

    public final String p_ReadString(final int t_count, final String t_encoding) {
        c_DataBuffer t_buf = new c_DataBuffer().m_DataBuffer_new(t_count);
        p_ReadAll(t_buf, 0, t_count);
        return t_buf.p_PeekString2(0, t_encoding);
    }

    public final String p_ReadString2(final String t_encoding) {
        return p_ReadAll2().p_PeekString2(0, t_encoding);
    }
    /**
     * One-byte scratch buffer for p_WriteByte and p_ReadLine. This class never assigns it, so it
     * must be set before those methods run.
     */
    static c_DataBuffer m__tmp;

    public final void p_WriteByte(final int t_value) {
        m__tmp.PokeByte(0, t_value);
        p_WriteAll(m__tmp, 0, 1);
    }

    /**
     * Writes each char through p_WriteByte one at a time, then ends the line with CR LF (13, 10).
     */
    public final void p_WriteLine(final String t_str) {
        String t_ = t_str;
        int t_2 = 0;
        while (t_2 < t_.length()) {
            int t_ch = t_.charAt(t_2);
            t_2++;
            p_WriteByte(t_ch);
        }
        p_WriteByte(13);
        p_WriteByte(10);
    }

    /**
     * Stops at LF, NUL, end of stream or a zero-byte read, and drops CR wherever it appears.
     * "ab\r\n" gives "ab", and the terminator is never included.
     */
    public final String p_ReadLine() {
        c_Stack4 t_buf = new c_Stack4().m_Stack_new();
        while (p_Eof() == 0) {
            int t_n = p_Read(m__tmp, 0, 1);
            if (t_n == 0) {
                break;
            }
            int t_ch = m__tmp.PeekByte(0);
            if (t_ch != 0 && t_ch != 10) {
                if (t_ch != 13) {
                    t_buf.p_Push10(t_ch);
                }
            } else {
                break;
            }
        }
        return bb_std_lang.fromChars(t_buf.p_ToArray());
    }
}
