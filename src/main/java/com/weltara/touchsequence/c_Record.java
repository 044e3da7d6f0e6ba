/*
 * Holds no state; its constructor only returns the instance so calls can chain.
 */
package com.weltara.touchsequence;

//Class c_Record
class c_Record {

	public final c_Record m_Record_new() {
		return this;
	}
}
