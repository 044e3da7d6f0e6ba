package com.weltara.touchsequence;

class bb_libSprite
{
	/**
	 * Moves the sprite's alpha by t_step; returns 1 once it reaches 1 ("fadeIn") or 0
	 * ("fadeOut").
	 */
	public static int g_spriteAlphaControl(c_Sprite t_sprite,String t_mode,float t_step)
	{
		if(t_mode.compareTo("fadeIn")==0){
			t_sprite.m_alpha+=t_step;
			if(t_sprite.m_alpha>=1.0f){
				t_sprite.m_alpha=1.0f;
				return 1;
			}
		}else if(t_mode.compareTo("fadeOut")==0){
			t_sprite.m_alpha-=t_step;
			if(t_sprite.m_alpha<=0.0f){
				t_sprite.m_alpha=0.0f;
				return 1;
			}
		}
		return 0;
	}
}
