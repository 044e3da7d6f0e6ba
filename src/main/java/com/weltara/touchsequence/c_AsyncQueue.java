/*
 * Runs socket operations on a worker thread through a 256-slot ring buffer with three indices. Ops
 * from m_nxt up to m_put wait to execute, and ops from m_get up to m_nxt have executed and wait
 * for completion. The worker advances only m_nxt, while p_UpdateAsyncEvents restarts the worker
 * when work is pending and completes finished ops on the polling thread.
 */
package com.weltara.touchsequence;

class c_AsyncQueue extends c_Thread implements c_IAsyncEventSource {
    c_Socket m_source = null;
    int m_nxt = 0;
    int m_put = 0;
    int m_get = 0;
    c_AsyncOp[] m_queue = new c_AsyncOp[256];

    public final c_AsyncQueue m_AsyncQueue_new(c_Socket source) {
        super.m_Thread_new();
        this.m_source = source;
        return this;
    }

    public final c_AsyncQueue m_AsyncQueue_new2() {
        super.m_Thread_new();
        return this;
    }

    @Override
    public final void p_UpdateAsyncEvents() {
        // "RACE!" is printed when pending ops are found while the thread reports it is not
        // running; Start is called in either case.
        if (this.m_nxt != this.m_put) {
            if (!IsRunning()) {
                bb_std_lang.print("RACE!");
            }
            Start();
        }
        while (this.m_get != this.m_nxt) {
            c_AsyncOp op = this.m_queue[this.m_get];
            // The index wraps modulo 256, so slot 0 follows slot 255.
            this.m_get = (this.m_get + 1) % 256;
            op.p_Complete(this.m_source);
        }
    }

    @Override
    public final void Run__UNSAFE__() {
        while (this.m_nxt != this.m_put) {
            this.m_queue[this.m_nxt].p_Execute__UNSAFE__(this.m_source);
            this.m_nxt = (this.m_nxt + 1) % 256;
        }
    }
}
