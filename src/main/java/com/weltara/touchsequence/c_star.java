/*
 * Plain data for one star: position, layer, scale, speed and colour, with m_timer seeded from
 * g_Rnd2(5, 200) and truncated to int.
 */
package com.weltara.touchsequence;

class c_star{
	float m_x;
	float m_y;
	int m_layer;
	int m_scale;
	float m_speed;
	int m_timer;
	float m_fator;
	int m_r;
	int m_g;
	int m_b;
	public c_star(){
		m_x=0.0f;
		m_y=0.0f;
		m_layer=0;
		m_scale=0;
		m_speed=0.0f;
		m_timer=(int)(bb_random.g_Rnd2(5.0f,200.0f));
		m_fator=0.0f;
		m_r=0;
		m_g=0;
		m_b=0;
	}
	public final c_star m_star_new(){
		return this;
	}
}
