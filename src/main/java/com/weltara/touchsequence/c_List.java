/*
 * Circular doubly linked list of c_JsonStorage built around a self-linked head sentinel: the
 * head's pred is the last node, and an empty list's succ is the head itself.
 */
package com.weltara.touchsequence;

class c_List{
	c_Node2 m__head=(new c_HeadNode()).m_HeadNode_new();
	public final c_List m_List_new(){
		return this;
	}
	public final c_Node2 p_AddLast(c_JsonStorage t_data){
		// The new node is linked between the current last node and the head, which makes it the
		// last node.
		return (new c_Node2()).m_Node_new(this.m__head,this.m__head.m__pred,t_data);
	}
	public final c_List m_List_new2(c_JsonStorage[] t_data){
		c_JsonStorage[] t_items=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_items)){
			c_JsonStorage t_t=t_items[t_index];
			t_index=t_index+1;
			this.p_AddLast(t_t);
		}
		return this;
	}
	public final c_JsonStorage p_Last(){
		return this.m__head.m__pred.m__data;
	}
	public final int p_Count(){
		// Walks from the first node back to the head, so the cost grows with the list's length; an
		// empty list gives 0.
		int t_n=0;
		c_Node2 t_node=this.m__head.m__succ;
		while(t_node!=this.m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
}
