/*
 * Growable array stack of c_DataBuffer references: m_length counts the live slots, and m_data can
 * hold spare capacity. When the array is full it grows to length*2+10. Shrinking writes m_NIL into
 * freed slots so they stop holding buffers. Iteration goes through a c_Enumerator built on this
 * stack.
 */
package com.weltara.touchsequence;

class c_Stack2 {
    c_DataBuffer[] m_data = new c_DataBuffer[0];
    int m_length = 0;

    public final c_Stack2 m_Stack_new() {
        return this;
    }

    public final c_Stack2 m_Stack_new2(final c_DataBuffer[] t_data) {
        this.m_data = (c_DataBuffer[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }
    /**
     * Filler for freed slots; nothing here assigns it, so it keeps Java's default null.
     */
    static c_DataBuffer m_NIL;

    public final void p_Length(int t_newlength) {
        if (t_newlength < this.m_length) {
            int t_i = t_newlength;
            while (t_i < this.m_length) {
                this.m_data[t_i] = m_NIL;
                t_i++;
            }
        } else if (t_newlength > bb_std_lang.length(this.m_data)) {
            // The array only grows when the new length exceeds capacity; for example, length 3
            // asking for 40 gives max(16, 40) = 40 slots.
            this.m_data = (c_DataBuffer[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_DataBuffer.class);
        }
        this.m_length = t_newlength;
    }

    public final int p_Length2() {
        return this.m_length;
    }

    public final void p_Push4(final c_DataBuffer t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Capacity goes 0, then 10, then 30, so most pushes need no copy.
            this.m_data = (c_DataBuffer[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_DataBuffer.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length++;
    }

    public final void p_Push5(final c_DataBuffer[] t_values, final int t_offset, final int t_count) {
        int t_i = 0;
        while (t_i < t_count) {
            p_Push4(t_values[t_offset + t_i]);
            t_i++;
        }
    }

    public final void p_Push6(final c_DataBuffer[] t_values, final int t_offset) {
        // Pushes every element from t_offset to the end; an offset equal to the array length
        // pushes nothing.
        p_Push5(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final c_Enumerator p_ObjectEnumerator() {
        return new c_Enumerator().m_Enumerator_new(this);
    }
}
