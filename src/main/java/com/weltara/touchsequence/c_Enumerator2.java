/*
 * The list is circular around a sentinel head: the walk starts at the head's successor and stops
 * on coming back to the head.
 */
package com.weltara.touchsequence;

/**
 * Walks a c_List from head to tail.
 */
class c_Enumerator2
{
	c_List m__list=null;
	c_Node2 m__curr=null;
	public final c_Enumerator2 m_Enumerator_new(c_List t_list)
	{
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext()
	{
		return m__curr!=m__list.m__head;
	}
	public final c_JsonStorage p_NextObject()
	{
		// The data is read before moving on, so the node returned is the one that was current.
		c_JsonStorage t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
