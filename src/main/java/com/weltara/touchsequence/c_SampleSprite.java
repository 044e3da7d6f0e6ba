package com.weltara.touchsequence;

/**
 * Image plus scale, with m_w and m_h kept as the scaled size.
 */
class c_SampleSprite {

	c_Image m_img = null;
	float m_w = 0.0f;
	float m_h = 0.0f;
	float m_zx = 1.0f;
	float m_zy = 1.0f;
	float m_r = 0.0f;

	// Constructor that loads the image
	//Method c_SampleSprite.new( path$:String )
	public final c_SampleSprite m_SampleSprite_new(String t_path) {
		//Loading image
		m_img = bb_graphics.g_LoadImage(t_path, 1, c_Image.m_DefaultFlags);
		if (m_img == null) {
			bb_std_lang.print("ERROR:Not Found Image -->" + t_path);
			return this;
		}
		// Unscaled size, matching the default zoom of 1.
		m_w = m_img.p_Width();
		m_h = m_img.p_Height();
		return this;
	}

	//Method c_SampleSprite.new()
	public final c_SampleSprite m_SampleSprite_new2() {
		return this;
	}

	// Sets the scale and updates the size properties
	//Method c_SampleSprite.SetScale2( x:Float, y:Float )
	public final int p_SetScale2(float t_x, float t_y) {
		//Changing size properties
		m_zx = t_x;
		m_zy = t_y;
		// Size follows the scale: a 64-pixel-wide image at 0.5 gives m_w = 32.
		m_w = m_img.p_Width() * m_zx;
		m_h = m_img.p_Height() * m_zy;
		return 0;
	}
}
