/*
 * Checks whether an id has the form mm_digits_digits_digits, with the prefix in any letter case,
 * and extracts its three numeric groups; each getter re-matches the id through pidResult and
 * returns null when it doesn't fit.
 */
package com.taobao.loganalyzer.common.util.pid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Pid {
	
	/**
	 * Anchored at both ends, so the whole id must match; a null id makes matcher throw
	 * NullPointerException.
	 */
	private static final Pattern MMPID_PATTERN = Pattern.compile("(^mm_[\\d]+_[\\d]+_[\\d]+$)", Pattern.CASE_INSENSITIVE);
	
	private static String[] pidResult(String pid)
	{
		Matcher m1 = MMPID_PATTERN.matcher(pid);
		
		// 如果是平台ID格式
		if(m1.matches())
		{
			// For mm_123_456_789 this gives [mm, 123, 456, 789], and the getters read indexes 1, 2
			// and 3.
			String[] p = pid.split("_");
			
			if(p.length == 4)
				return p;
			else
				return null;
		}
		else
			return null;
	}
	
	// 判断是否是淘宝联盟广告位ID
	public static boolean isMMPid(String pid)
	{
		Matcher m1 = MMPID_PATTERN.matcher(pid);
		// 如果符合淘宝联盟广告ID格式
		if(m1.matches())
			return true;
		else
			return false;
	}
	
	public static String getMemberId(String pid)
	{
		String[] p = pidResult(pid);
		
		if(p == null)
			return null;
		
		return p[1];
	}
	
	public static String getSiteId(String pid)
	{
		String[] p = pidResult(pid);
		
		if(p == null)
			return null;
		
		return p[2];
	}
	
	public static String getAdzoneId(String pid)
	{
		String[] p = pidResult(pid);
		
		if(p == null)
			return null;
		
		return p[3];
	}
	
	public static void main(String[] args)
	{
		String pid = "mm_123_456_789";
		
		if(Pid.getMemberId(pid) != null)
			System.out.println("memeberId = " + Pid.getMemberId(pid));
		
		if(Pid.getSiteId(pid) != null)
			System.out.println("siteId = " + Pid.getSiteId(pid));
		
		if(Pid.getAdzoneId(pid) != null)
			System.out.println("adzoneId = " + Pid.getAdzoneId(pid));		
	}
		
}
