/*
 * Two-step socket operation: the c_AsyncQueue worker runs p_Execute__UNSAFE__, and a later update
 * pass calls p_Complete.
 */
package com.weltara.touchsequence;

abstract class c_AsyncOp {
    public abstract void p_Complete(c_Socket socket);

    public abstract void p_Execute__UNSAFE__(c_Socket socket);

}
