package com.weltara.touchsequence;

import java.time.LocalDate;

/**
 * The author's helpers: display mode, fonts, layout steps, text formats and the frame delay.
 */
class bb_libFunction
{
	static String g_modoGrafico;
	static String g_GRAPH_PATH;
	static String g_FONTS_PATH;
	static float g_ForceVirtualX;
	static float g_ForceVirtualY;
	static c_dcFont g_txtBranca;
	/**
	 * Frames since the last accepted click; the screens count it up with g_Delay2.
	 */
	static int g_delay;
	/**
	 * A screen of at most 76800 pixels (240x320) takes the LOW mode, half-size art on a 320x480
	 * virtual screen; any other the HI mode on 640x960.
	 */
	public static int g_InitializeDisplay(boolean t_debug)
	{
		if(bb_app.g_DeviceWidth()*bb_app.g_DeviceHeight()<=76800){
			g_modoGrafico="LOW";
			g_ForceVirtualX=320.0f;
			g_ForceVirtualY=480.0f;
		}else{
			g_modoGrafico="HI";
			g_ForceVirtualX=640.0f;
			g_ForceVirtualY=960.0f;
		}
		g_GRAPH_PATH="graphics/"+g_modoGrafico.toLowerCase()+"/";
		g_FONTS_PATH="fonts/"+g_modoGrafico.toLowerCase()+"/";
		if(t_debug){
			bb_std_lang.print("modo grafico:"+g_modoGrafico);
		}
		return 0;
	}
	/**
	 * Layout values are given for HI; LOW halves them.
	 */
	public static float g_CalcLow(float t_value)
	{
		if(g_modoGrafico.compareTo("LOW")==0){
			return t_value/2.0f;
		}
		return t_value;
	}
	public static int g_initializeFonts(String t_FontName)
	{
		bb_std_lang.print(t_FontName+"-"+g_FONTS_PATH);
		g_txtBranca.p_Load(t_FontName,g_FONTS_PATH,false);
		return 0;
	}
	public static String[][] g_stringArray2D(int t_across,int t_down)
	{
		String[][] t_array=new String[t_across][];
		for(int t_i=0;t_i<t_across;t_i++){
			t_array[t_i]=bb_std_lang.stringArray(t_down);
		}
		return t_array;
	}
	public static int[][] g_intArray2D(int t_across,int t_down)
	{
		return bb_data2.g_intArray(t_across,t_down);
	}
	/**
	 * A count of hundredths of a second as MM:SS:HH: "30000" gives "05:00:00".
	 */
	public static String g_MilliSegsToMin(String t_hundredths)
	{
		int t_n=Integer.parseInt(t_hundredths.trim());
		return g_View(String.valueOf(t_n/6000),2,"0")+":"+g_View(String.valueOf(t_n/100%60),2,"0")+":"+g_View(String.valueOf(t_n%100),2,"0");
	}
	public static int g_Delay2()
	{
		g_delay+=1;
		return 0;
	}
	/**
	 * One step of an ease from t_current toward t_dest; 0 once closer than t_speed.
	 */
	public static int g_easy(int t_dest,int t_current,int t_speed)
	{
		return (t_dest-t_current)/t_speed;
	}
	/**
	 * Today as DD/MM/YYYY.
	 */
	public static String g_Data()
	{
		LocalDate t_today=LocalDate.now();
		return g_View(String.valueOf(t_today.getDayOfMonth()),2,"0")+"/"+g_View(String.valueOf(t_today.getMonthValue()),2,"0")+"/"+String.valueOf(t_today.getYear());
	}
	public static String g_Aspas(String t_key,String t_value)
	{
		return "\""+t_key+"\":\""+t_value+"\"";
	}
	/**
	 * The outline of the box in the current colour, then the colour is white again for what the
	 * callers draw next. Both callers pass the fill "none".
	 */
	public static int g_DrawBox(float t_x,float t_y,float t_w,float t_h,String t_fill)
	{
		bb_graphics.g_DrawLine(t_x,t_y,t_x+t_w,t_y);
		bb_graphics.g_DrawLine(t_x+t_w,t_y,t_x+t_w,t_y+t_h);
		bb_graphics.g_DrawLine(t_x+t_w,t_y+t_h,t_x,t_y+t_h);
		bb_graphics.g_DrawLine(t_x,t_y+t_h,t_x,t_y);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Pads t_text on the left with t_pad up to t_width characters: ("7",3,"0") gives "007".
	 */
	public static String g_View(String t_text,int t_width,String t_pad)
	{
		while(t_text.length()<t_width){
			t_text=t_pad+t_text;
		}
		return t_text;
	}
}
