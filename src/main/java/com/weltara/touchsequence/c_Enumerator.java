/*
 * HasNext checks p_Length2() again on every call, and NextObject returns m_data entries as
 * c_DataBuffer.
 */
package com.weltara.touchsequence;

/**
 * Walks a c_Stack2 from bottom to top.
 */
class c_Enumerator
{
	c_Stack2 m_stack=null;
	int m_index=0;
	public final c_Enumerator m_Enumerator_new(c_Stack2 t_stack)
	{
		m_stack=t_stack;
		return this;
	}
	public final boolean p_HasNext()
	{
		return m_index<m_stack.p_Length2();
	}
	public final c_DataBuffer p_NextObject()
	{
		// The index moves before the read, so the item returned is the one at the old index.
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
