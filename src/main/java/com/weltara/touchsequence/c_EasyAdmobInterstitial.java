package com.weltara.touchsequence;

/**
 * Shows an AdMob interstitial in one area (a game state) after a random number of counted events.
 */
class c_EasyAdmobInterstitial
{
	BBAdmob m_admob=null;
	String m_area="";
	boolean m_debug=false;
	c_InterstitialCounter m_counter=null;
	public final c_EasyAdmobInterstitial m_EasyAdmobInterstitial_new()
	{
		m_admob=BBAdmob.GetAdmob();
		return this;
	}
	public final int p_SetAreaToShowInterstitial(String t_area,boolean t_debug)
	{
		m_area=t_area;
		m_debug=t_debug;
		return 0;
	}
	/**
	 * The target is a random count from t_min to t_max.
	 */
	public final int p_AddCounterArea(String t_area,int t_min,int t_max)
	{
		m_counter=(new c_InterstitialCounter()).m_InterstitialCounter_new();
		m_counter.m_areaName=t_area;
		m_counter.m_randomControlMin=t_min;
		m_counter.m_randomControlMax=t_max;
		p_NewTarget();
		return 0;
	}
	public final int p_NewTarget()
	{
		m_counter.m_counter=0;
		m_counter.m_counterTimes=(int)bb_random.g_Rnd2(m_counter.m_randomControlMin,m_counter.m_randomControlMax+1);
		return 0;
	}
	public final int p_CountManager(String t_area)
	{
		if(m_counter!=null && m_counter.m_areaName.compareTo(t_area)==0){
			m_counter.m_counter+=1;
		}
		return 0;
	}
	/**
	 * Called every update with the game state: shows the interstitial when the state is the area
	 * and the count reached its target, then starts a new count.
	 */
	public final int p_ShowInterstitial(int t_state,boolean t_debug)
	{
		if(String.valueOf(t_state).compareTo(m_area)==0 && m_counter!=null && m_counter.m_counter>=m_counter.m_counterTimes){
			if(t_debug || m_debug){
				bb_std_lang.print("interstitial in area "+m_area+" after "+String.valueOf(m_counter.m_counter));
			}
			m_admob.ShowInterstitial();
			p_NewTarget();
		}
		return 0;
	}
}
