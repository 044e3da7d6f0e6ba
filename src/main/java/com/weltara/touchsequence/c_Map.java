package com.weltara.touchsequence;

/**
 * Base of the maps; a subclass orders its keys.
 */
abstract class c_Map
{
	public final c_Map m_Map_new()
	{
		return this;
	}
	public abstract int p_Compare(int t_lhs,int t_rhs);
}
