/*
 * Growable stack of c_IAsyncEventSource references, laid out the same way as the other stacks,
 * that can also look up and remove items. p_Equals compares references, so p_Contains2 and
 * p_RemoveEach only match the exact same object. Removal packs the live region in place and then
 * clears the slots left behind it, so the first m_length slots stay dense.
 */
package com.weltara.touchsequence;

class c_Stack3 {
    c_IAsyncEventSource[] m_data = new c_IAsyncEventSource[0];
    int m_length = 0;

    public final c_Stack3 m_Stack_new() {
        return this;
    }

    public final c_Stack3 m_Stack_new2(final c_IAsyncEventSource[] t_data) {
        this.m_data = (c_IAsyncEventSource[]) bb_std_lang.sliceArray(t_data, 0);
        this.m_length = bb_std_lang.length(t_data);
        return this;
    }
    static c_IAsyncEventSource m_NIL;

    public final void p_Length(int t_newlength) {
        if (t_newlength < this.m_length) {
            int t_i = t_newlength;
            while (t_i < this.m_length) {
                this.m_data[t_i] = m_NIL;
                t_i++;
            }
        } else if (t_newlength > bb_std_lang.length(this.m_data)) {
            this.m_data = (c_IAsyncEventSource[]) bb_std_lang.resize(this.m_data, bb_math.g_Max(this.m_length * 2 + 10, t_newlength), c_IAsyncEventSource.class);
        }
        this.m_length = t_newlength;
    }

    public final int p_Length2() {
        return this.m_length;
    }

    /**
     * Indexes the backing array directly, so callers must keep t_index below p_Length2().
     */
    public final c_IAsyncEventSource p_Get(final int t_index) {
        return this.m_data[t_index];
    }

    public final boolean p_Equals(final c_IAsyncEventSource t_lhs, final c_IAsyncEventSource t_rhs) {
        return t_lhs == t_rhs;
    }

    public final boolean p_Contains2(final c_IAsyncEventSource t_value) {
        int t_i = 0;
        while (t_i < this.m_length) {
            if (p_Equals(this.m_data[t_i], t_value)) {
                return true;
            }
            t_i++;
        }
        return false;
    }

    public final void p_Push7(final c_IAsyncEventSource t_value) {
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_IAsyncEventSource[]) bb_std_lang.resize(this.m_data, this.m_length * 2 + 10, c_IAsyncEventSource.class);
        }
        this.m_data[this.m_length] = t_value;
        this.m_length++;
    }

    public final void p_Push8(final c_IAsyncEventSource[] t_values, final int t_offset, final int t_count) {
        int t_i = 0;
        while (t_i < t_count) {
            p_Push7(t_values[t_offset + t_i]);
            t_i++;
        }
    }

    public final void p_Push9(final c_IAsyncEventSource[] t_values, final int t_offset) {
        p_Push8(t_values, t_offset, bb_std_lang.length(t_values) - t_offset);
    }

    /**
     * At each match, t_e skips the whole run of matches and all later elements shift down to t_b.
     * For example, [A,X,X,B,X] with X removed becomes [A,B,X] with length 3, then [A,B] with
     * length 2 when the last X is reached.
     */
    public final void p_RemoveEach(final c_IAsyncEventSource t_value) {
        int t_i = 0;
        int t_j = this.m_length;
        while (t_i < this.m_length) {
            if (p_Equals(this.m_data[t_i], t_value)) {
                int t_b = t_i;
                int t_e = t_i + 1;
                while (t_e < this.m_length && p_Equals(this.m_data[t_e], t_value)) {
                    t_e++;
                }
                while (t_e < this.m_length) {
                    this.m_data[t_b] = this.m_data[t_e];
                    t_b++;
                    t_e++;
                }
                // Each shifted element moves t_b and t_e forward together, so their gap is exactly
                // the number of matches removed in this run.
                this.m_length -= t_e - t_b;
            }
            t_i++;
        }
        // Clears slots from the new length up to the original length t_j so the removed objects
        // are no longer referenced.
        int t_i2 = this.m_length;
        while (t_i2 < t_j) {
            this.m_data[t_i2] = m_NIL;
            t_i2++;
        }
    }
}
