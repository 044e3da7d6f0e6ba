/*
 * Growable int stack used to collect values. The array grows to length*2+10 when full. p_ToArray
 * returns a new array holding exactly m_length items, so spare capacity never appears in the
 * result.
 */
package com.weltara.touchsequence;

class c_Stack4 {
    int[] m_data = bb_std_lang.emptyIntArray;
    int m_length = 0;

    public final c_Stack4 m_Stack_new() {
        return this;
    }

    public final c_Stack4 m_Stack_new2(final int[] t_data) {
        this.m_data = (int[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }

    public final void p_Push10(final int t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            // Integer.TYPE is the Class object for primitive int, which matches the int[] cast.
            this.m_data = (int[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, Integer.TYPE);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length++;
    }

    public final void p_Push11(final int[] t_values, final int t_offset, final int t_count) {
        int t_i = 0;
        while (t_i < t_count) {
            p_Push10(t_values[t_offset + t_i]);
            t_i++;
        }
    }

    /**
     * Pushes from t_offset to the end of t_values; an offset equal to the length pushes nothing.
     */
    public final void p_Push12(final int[] t_values, final int t_offset) {
        p_Push11(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    public final int[] p_ToArray() {
        int t_i = 0;
        int[] t_t = new int[this.m_length];
        while (t_i < this.m_length) {
            t_t[t_i] = this.m_data[t_i];
            t_i++;
        }
        return t_t;
    }
}
