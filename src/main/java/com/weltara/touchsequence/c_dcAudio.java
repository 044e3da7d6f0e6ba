/*
 * Holds the file extensions for music and sound assets; m_dcAudio_new sets both to "ogg".
 */
package com.weltara.touchsequence;

class c_dcAudio extends Object{
	String m_musicFileExtension;
	String m_soundFileExtension;
	public c_dcAudio(){
		m_musicFileExtension="";
		m_soundFileExtension="";
	}
	public final c_dcAudio m_dcAudio_new() {
		this.m_musicFileExtension="ogg";
		this.m_soundFileExtension="ogg";
		return this;
	}
}
