package com.weltara.touchsequence;

import java.nio.charset.StandardCharsets;

class c_DataBuffer extends BBDataBuffer
{
	public final c_DataBuffer m_DataBuffer_new(int t_length)
	{
		if(!_New(t_length)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	/**
	 * Writes the string's bytes ("ascii", else UTF-8) at t_address and returns how many were written.
	 */
	public final int p_PokeString(int t_address,String t_str,String t_encoding)
	{
		byte[] t_bytes=t_str.getBytes(t_encoding.equals("ascii")?StandardCharsets.US_ASCII:StandardCharsets.UTF_8);
		System.arraycopy(t_bytes,0,_data,t_address,t_bytes.length);
		return t_bytes.length;
	}
	/**
	 * Reads from t_address to the end of the buffer as UTF-8.
	 */
	public final String p_PeekString2(int t_address,String t_encoding)
	{
		return new String(_data,t_address,_data.length-t_address,StandardCharsets.UTF_8);
	}
	public final int p_CopyBytes(int t_address,c_DataBuffer t_dst,int t_dstaddress,int t_count)
	{
		System.arraycopy(_data,t_address,t_dst._data,t_dstaddress,t_count);
		return 0;
	}
}
