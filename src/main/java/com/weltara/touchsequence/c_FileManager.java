package com.weltara.touchsequence;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Whole small text files in the save folder, which the setting touchsequence.saves gives (by
 * default .touchsequence in the user's home).
 */
class c_FileManager
{
	public final c_FileManager m_FileManager_new()
	{
		return this;
	}
	public final File p_File(String t_name)
	{
		return new File(System.getProperty("touchsequence.saves",System.getProperty("user.home")+"/.touchsequence"),t_name);
	}
	public final boolean p_FileExist(String t_name)
	{
		return p_File(t_name).isFile();
	}
	/**
	 * "" when the file can't be read.
	 */
	public final String p_ReadData(String t_name)
	{
		try{
			return new String(Files.readAllBytes(p_File(t_name).toPath()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	public final int p_WriteData(String t_name,String t_data)
	{
		File t_file=p_File(t_name);
		try{
			t_file.getParentFile().mkdirs();
			Files.write(t_file.toPath(),t_data.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.print("## save ## File:["+t_file+"] not written ##");
		}
		return 0;
	}
}
