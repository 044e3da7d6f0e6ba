/*
 * Holds one line of data as a string, empty by default.
 */
package com.weltara.touchsequence;

class c_JsonStorage{
	String m_lineData="";
	public final c_JsonStorage m_JsonStorage_new(){
		return this;
	}
}
