/*
 * A bitmap font renderer. p_Load parses a text font descriptor into tables indexed by character
 * code and cuts each glyph out of one atlas image. The drawing methods then place those glyph
 * images along a moving pen position. p_Text and p_Text2 go through p_DrawText, which wraps words
 * against optional box limits and passes each finished line to p_RenderLine for alignment. p_Text3
 * is a separate wrapper that builds its lines first and draws at most six of them. m_scale is
 * shared state: it is set by p_SetScale, p_Text2 or p_Text3 and used by every later measure or
 * draw.
 */
package com.weltara.touchsequence;

class c_dcFont extends Object{
	String m_iniText;
	int m_lineHeight;
	float m_base;
	String m_filename;
	c_Image m_atlas;
	/**
	 * Glyph tables indexed by character code, so codes 0 to 12999 can be stored. A code with no
	 * char line keeps zeros and a null image.
	 */
	int[] m_x=new int[13000];
	int[] m_y=new int[13000];
	int[] m_width=new int[13000];
	int[] m_height=new int[13000];
	int[] m_xoff=new int[13000];
	int[] m_yoff=new int[13000];
	int[] m_xadv=new int[13000];
	c_Image[] m_char=new c_Image[13000];
	float m_scale;
	/**
	 * Alignment used by p_RenderLine: 1 centres, 2 right-aligns, and any other value leaves lines
	 * at the left.
	 */
	int m_boxAlign;
	/**
	 * A value of -1 means no width or height limit in p_DrawText.
	 */
	float m_limBoxW;
	float m_limBoxH;
	/**
	 * m_boxHeight is only ever added to, by one line height for each line p_DrawText starts, so it
	 * grows across calls.
	 */
	float m_boxHeight;
	float m_boxWidth;
	public c_dcFont(){
		m_iniText="";
		m_lineHeight=0;
		m_base=0.0f;
		m_filename="";
		m_atlas=null;
		m_scale=1.0f;
		m_boxAlign=0;
		m_limBoxW=-1.0f;
		m_limBoxH=-1.0f;
		m_boxHeight=0.0f;
		m_boxWidth=0.0f;
	}
	public final c_dcFont m_dcFont_new() {
		return this;
	}
	public final void p_Load(String t_url,String t_path,boolean t_isVarFont) {
		String[] t_linedata=null;
		String t_line=null;
		String[] t_lnh=null;
		String[] t_fn=null;
		int t_idnum=0;
		String[] t_idc=null;
		String[] t_xc=null;
		String[] t_yc=null;
		String[] t_wc=null;
		String[] t_hc=null;
		String[] t_xoc=null;
		String[] t_yoc=null;
		String[] t_advc=null;
		// With t_isVarFont, t_url is the descriptor text itself; otherwise the text is read from
		// t_path+t_url+".txt".
		if(!t_isVarFont){
			this.m_iniText=bb_app.g_LoadString(t_path+t_url+"."+"txt");
		}else{
			this.m_iniText=t_url;
		}
		String[] t_lines=bb_std_lang.split(this.m_iniText,String.valueOf('\n'));
		String[] lineArray=t_lines;
		int lineIndex=0;
		while(lineIndex<bb_std_lang.length(lineArray)){
			t_line=lineArray[lineIndex];
			lineIndex+=1;
			t_line=t_line.trim();
			// The info, padding and blank lines carry nothing this parser reads.
			if(t_line.startsWith("info") || t_line.compareTo("")==0 || t_line.startsWith("padding")){
				continue;
			}
			if(t_line.startsWith("common")){
				String[] t_commondata=bb_std_lang.split(t_line,String.valueOf(' '));
				String[] commonArray=t_commondata;
				int commonIndex=0;
				while(commonIndex<bb_std_lang.length(commonArray)){
					String t_common=commonArray[commonIndex];
					commonIndex+=1;
					if(t_common.startsWith("lineHeight=")){
						t_lnh=bb_std_lang.split(t_common,"=");
						t_lnh[1]=t_lnh[1].trim();
						this.m_lineHeight=Integer.parseInt(t_lnh[1].trim());
					}
					if(t_common.startsWith("base=")){
						t_lnh=bb_std_lang.split(t_common,"=");
						t_lnh[1]=t_lnh[1].trim();
						this.m_base=Integer.parseInt(t_lnh[1].trim());
					}
				}
			}
			if(t_line.startsWith("page")){
				String[] t_pagedata=bb_std_lang.split(t_line,String.valueOf(' '));
				String[] pageArray=t_pagedata;
				int pageIndex=0;
				while(pageIndex<bb_std_lang.length(pageArray)){
					String t_data=pageArray[pageIndex];
					pageIndex+=1;
					if(t_data.startsWith("file=")){
						t_fn=bb_std_lang.split(t_data,"=");
						t_fn[1]=t_fn[1].trim();
						this.m_filename=t_fn[1];
						// The file value keeps its surrounding quote marks, so its first and last
						// characters are dropped before t_path is prefixed.
						this.m_filename=bb_std_lang.slice(this.m_filename,1,this.m_filename.length()-1);
						this.m_filename=t_path+this.m_filename.trim();
						// The atlas must be loaded before any char line, because each glyph is cut
						// from m_atlas as soon as its line is parsed.
						this.m_atlas=bb_graphics.g_LoadImage(this.m_filename,1,c_Image.m_DefaultFlags);
					}
				}
			}
			// The chars line that holds the glyph count also starts with "char", so it is excluded
			// first.
			if(!t_line.startsWith("chars")){
				if(t_line.startsWith("char")){
					t_linedata=bb_std_lang.split(t_line,String.valueOf(' '));
					String[] linedataArray=t_linedata;
					int linedataIndex=0;
					while(linedataIndex<bb_std_lang.length(linedataArray)){
						String t_data2=linedataArray[linedataIndex];
						linedataIndex+=1;
						// Each key writes to slot t_idnum, so id must come before the other keys
						// on a line. A line without an id writes into the slot of the previous
						// glyph.
						if(t_data2.startsWith("id=")){
							t_idc=bb_std_lang.split(t_data2,"=");
							t_idc[1]=t_idc[1].trim();
							t_idnum=Integer.parseInt(t_idc[1].trim());
						}
						if(t_data2.startsWith("x=")){
							t_xc=bb_std_lang.split(t_data2,"=");
							t_xc[1]=t_xc[1].trim();
							this.m_x[t_idnum]=Integer.parseInt(t_xc[1].trim());
						}
						if(t_data2.startsWith("y=")){
							t_yc=bb_std_lang.split(t_data2,"=");
							t_yc[1]=t_yc[1].trim();
							this.m_y[t_idnum]=Integer.parseInt(t_yc[1].trim());
						}
						if(t_data2.startsWith("width=")){
							t_wc=bb_std_lang.split(t_data2,"=");
							t_wc[1]=t_wc[1].trim();
							this.m_width[t_idnum]=Integer.parseInt(t_wc[1].trim());
						}
						if(t_data2.startsWith("height=")){
							t_hc=bb_std_lang.split(t_data2,"=");
							t_hc[1]=t_hc[1].trim();
							this.m_height[t_idnum]=Integer.parseInt(t_hc[1].trim());
						}
						if(t_data2.startsWith("xoffset=")){
							t_xoc=bb_std_lang.split(t_data2,"=");
							t_xoc[1]=t_xoc[1].trim();
							this.m_xoff[t_idnum]=Integer.parseInt(t_xoc[1].trim());
						}
						if(t_data2.startsWith("yoffset=")){
							t_yoc=bb_std_lang.split(t_data2,"=");
							t_yoc[1]=t_yoc[1].trim();
							this.m_yoff[t_idnum]=Integer.parseInt(t_yoc[1].trim());
						}
						if(t_data2.startsWith("xadvance=")){
							t_advc=bb_std_lang.split(t_data2,"=");
							t_advc[1]=t_advc[1].trim();
							this.m_xadv[t_idnum]=Integer.parseInt(t_advc[1].trim());
						}
					}
					this.m_char[t_idnum]=this.m_atlas.p_GrabImage(this.m_x[t_idnum],this.m_y[t_idnum],this.m_width[t_idnum],this.m_height[t_idnum],1,c_Image.m_DefaultFlags);
				}
			}
		}
	}
	public final void p_SetScale(float t_value) {
		this.m_scale=t_value;
	}
	/**
	 * Sums (advance + padding) × scale over the characters. Example: "ab" with advances 10 and 12,
	 * no padding and scale 2 measures 44.
	 */
	public final float p_wordSize(String t_word,float t_padRigth) {
		float t_size=0.0f;
		int t_i=1;
		while(t_i<=t_word.length()){
			int t_c=t_word.charAt(t_i-1);
			t_size+=(this.m_xadv[t_c]+t_padRigth)*this.m_scale;
			t_i+=1;
		}
		return t_size;
	}
	public final void p_RenderLine(String t_t,float t_xpos,float t_ypos,float t_padRigth,float t_lineWidth) {
		float t_advLeft=0.0f;
		// Alignment shifts the line inside m_boxWidth. Example: with a box width of 200 and a line
		// of 120, centring starts 40 in and right alignment starts 80 in.
		if(this.m_boxAlign==1){
			t_advLeft=(this.m_boxWidth-t_lineWidth)/2.0f;
		}else if(this.m_boxAlign==2){
			t_advLeft=this.m_boxWidth-t_lineWidth;
		}
		float t_currx=t_xpos+t_advLeft;
		int t_i=1;
		while(t_i<=t_t.length()){
			int t_c=t_t.charAt(t_i-1);
			// Each glyph is drawn at the pen plus its scaled offsets. The pen then moves by the
			// scaled advance plus padding, the same step p_wordSize uses.
			bb_graphics.g_DrawImage2(this.m_char[t_c],this.m_xoff[t_c]*this.m_scale+t_currx,this.m_yoff[t_c]*this.m_scale+t_ypos,0.0f,this.m_scale,this.m_scale,0);
			t_currx+=(this.m_xadv[t_c]+t_padRigth)*this.m_scale;
			t_i+=1;
		}
	}
	public final void p_DrawText(String t_t,float t_xpos,float t_ypos,float t_padRigth) {
		String t_lineText="";
		float t_lineWidth=0.0f;
		String[] t_words=bb_std_lang.split(t_t,String.valueOf(' '));
		float t_curry=t_ypos;
		// The first line is counted in m_boxHeight before any word is placed.
		this.m_boxHeight+=this.m_lineHeight*this.m_scale;
		String[] wordArray=t_words;
		int wordIndex=0;
		while(wordIndex<bb_std_lang.length(wordArray)){
			String t_word=wordArray[wordIndex];
			wordIndex+=1;
			// A line is flushed when the next word would reach m_limBoxW, or on a lone ^ word,
			// which forces a break and then adds nothing.
			if((this.p_wordSize(t_word,0.0f)+t_lineWidth>=this.m_limBoxW && this.m_limBoxW>-1.0f) || t_word.compareTo(String.valueOf('^'))==0){
				this.p_RenderLine(t_lineText,t_xpos,t_curry,t_padRigth,t_lineWidth);
				t_curry+=this.m_lineHeight*this.m_scale;
				this.m_boxHeight+=this.m_lineHeight*this.m_scale;
				t_lineText="";
				t_lineWidth=0.0f;
				if(t_word.compareTo(String.valueOf('^'))==0){
					t_word="";
				}
			}
			// No more words are added once the pen's y passes m_limBoxH; text already collected is
			// still drawn after the loop.
			if(t_curry>this.m_limBoxH && this.m_limBoxH>-1.0f){
				break;
			}
			int t_i=1;
			while(t_i<=t_word.length()){
				int t_c=t_word.charAt(t_i-1);
				// Characters with a zero advance, such as codes the descriptor never defined, are
				// left out of both the line and its width.
				if(this.m_xadv[t_c]!=0 && t_c<this.m_xadv.length){
					t_lineText=t_lineText+String.valueOf(t_word.charAt(t_i-1));
					t_lineWidth+=(this.m_xadv[t_c]+t_padRigth)*this.m_scale;
				}
				t_i+=1;
			}
			// A single-word text gets no trailing space. Otherwise every word, the last one
			// included, is followed by a space measured with the advance of code 32.
			if(bb_std_lang.length(t_words)>1){
				t_lineText=t_lineText+String.valueOf(' ');
				t_lineWidth+=(this.m_xadv[32]+t_padRigth)*this.m_scale;
			}
		}
		if(t_lineText.compareTo("")!=0){
			this.p_RenderLine(t_lineText,t_xpos,t_curry,t_padRigth,t_lineWidth);
		}
	}
	/**
	 * Draws unbounded, left-aligned text at the current m_scale; p_Text2 does the same after
	 * setting the scale.
	 */
	public final void p_Text(String t_t,float t_xpos,float t_ypos) {
		this.m_boxAlign=0;
		this.m_limBoxW=-1.0f;
		this.m_limBoxH=-1.0f;
		this.p_DrawText(t_t,t_xpos,t_ypos,0.0f);
	}
	public final void p_Text2(String t_t,float t_xpos,float t_ypos,float t_s) {
		this.m_boxAlign=0;
		this.m_limBoxW=-1.0f;
		this.m_limBoxH=-1.0f;
		this.m_scale=t_s;
		this.p_DrawText(t_t,t_xpos,t_ypos,0.0f);
	}
	public final void p_Text3(String t_t,float t_xpos,float t_ypos,float t_boxW,float t_boxH,float t_s,boolean t_center) {
		// Lines are collected into 50 slots, but the draw loop below reads only slots 0 to 5.
		String[] t_frase=bb_std_lang.stringArray(50);
		int[] t_textWidth=new int[50];
		int t_lineWidth=0;
		int t_count=0;
		int t_centro=0;
		this.m_scale=t_s;
		String[] t_words=bb_std_lang.split(t_t,String.valueOf(' '));
		String[] wordArray=t_words;
		int wordIndex=0;
		while(wordIndex<bb_std_lang.length(wordArray)){
			String t_word=wordArray[wordIndex];
			wordIndex+=1;
			t_lineWidth=(int)(t_lineWidth+(this.p_wordSize(t_word,0.0f)+this.m_xadv[32]*this.m_scale));
			// A word wider than the box still starts the first line rather than leaving it empty.
			if(t_lineWidth<t_boxW || t_frase[t_count].length()==0){
				t_frase[t_count]=t_frase[t_count]+t_word+" ";
				t_textWidth[t_count]=(int)((float)(t_lineWidth));
			}else{
				t_count+=1;
				t_frase[t_count]="";
				t_lineWidth=(int)(this.p_wordSize(t_word,0.0f)+this.m_xadv[32]*this.m_scale);
				t_textWidth[t_count]=t_lineWidth;
				t_frase[t_count]=t_frase[t_count]+t_word+" ";
			}
		}
		int t_line=0;
		while(t_line<=5){
			// A slot needs at least two characters, a word and its space, to be drawn; the first
			// slot shorter than that ends the drawing.
			if(t_frase[t_line].length()-1>=1){
				if(this.m_lineHeight*t_line*this.m_scale>t_boxH){
					break;
				}
				if(t_center){
					// Centring uses the stored width, which includes the trailing space;
					// t_textWidth[t_line]/2 is integer division.
					t_centro=(int)(t_boxW/2.0f-t_textWidth[t_line]/2);
				}
				int t_currx=0;
				int t_coluna=0;
				while(t_coluna<=t_frase[t_line].length()-1){
					int t_c=t_frase[t_line].charAt(t_coluna);
					bb_graphics.g_DrawImage(this.m_char[t_c],(t_currx+t_xpos+this.m_xoff[t_c]*this.m_scale)+t_centro,this.m_lineHeight*t_line*this.m_scale+t_ypos+this.m_yoff[t_c]*this.m_scale,0);
					// This pen ignores padding, and adding the scaled advance into an int drops
					// the fraction at each step.
					t_currx+=(int)(this.m_xadv[t_c]+0.0f)*this.m_scale;
					t_coluna+=1;
				}
			}else{
				break;
			}
			t_line+=1;
		}
	}
}
