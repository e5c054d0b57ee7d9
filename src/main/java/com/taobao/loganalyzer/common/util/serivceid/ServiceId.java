/*
 * Classifies service ids by format and splits them into named fields. An all-digit id is type 1
 * and is read by position in getAdId, getAdBoardId and getTradeId. Four underscore-joined digit
 * groups make type 2, which kgbServiceIdResult splits for the campaign, ad group, creative and
 * bidword getters. Each getter matches its own pattern again and returns null for an id in the
 * other format or in neither, and getServiceIdType returns -1 in that case.
 */
package com.taobao.loganalyzer.common.util.serivceid;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceId {
	
	private static final Pattern MMSERVICEID_PATTERN = Pattern.compile("(^[\\d]+$)", Pattern.CASE_INSENSITIVE);
	private static final Pattern KGBSERVICEID_PATTERN = Pattern.compile("(^[\\d]+_[\\d]+_[\\d]+_[\\d]+$)", Pattern.CASE_INSENSITIVE);
	
	public static String getServiceIdType(String serviceId)
	{
		// The two patterns cannot both match, because the first allows no underscore, so the order
		// of the checks does not change the result.
		Matcher m1 = MMSERVICEID_PATTERN.matcher(serviceId);
		Matcher m2 = KGBSERVICEID_PATTERN.matcher(serviceId);
		
		// 如果是MM兼容格式
		if(m1.matches())
			return "1";
		else if(m2.matches())
			return "2";
		else
			return "-1";

	}
	
	// 只针对MMserviceId
	public static String getAdId(String serviceId)
	{
		Matcher m = MMSERVICEID_PATTERN.matcher(serviceId);
		
		// 如果是MMServiceId格式 
		if(m.matches())
		{
			// A 20-digit id splits 8+4+8: 01234567890123456789 gives ad 01234567, board 8901 and
			// trade 23456789. Any other length keeps the whole id as the ad id.
			if(serviceId.length() == 20)
				return serviceId.substring(0,8);
			else
				return serviceId;
		}
		else
			return null;
	}
	
	// 只针对MMServiceId
	public static String getAdBoardId(String serviceId)
	{
		Matcher m = MMSERVICEID_PATTERN.matcher(serviceId);
		
		// 如果是MMServiceId格式 
		if(m.matches())
		{
			// Ids of other lengths carry no board part, so the result is an empty string rather
			// than null, which keeps this case apart from the wrong-format case.
			if(serviceId.length() == 20)
				return serviceId.substring(8,12);
			else
				return "";
		}
		else
			return null;
	}
	
	// 只针对MMServiceId
	public static String getTradeId(String serviceId)
	{
		Matcher m = MMSERVICEID_PATTERN.matcher(serviceId);
		
		// 如果是MMServiceId格式 
		if(m.matches())
		{
			if(serviceId.length() == 20)
				return serviceId.substring(12,20);
			else
				return "";
		}
		else
			return null;
	}
	
	public static String getCampaignId(String serviceId)
	{
		String[] p = kgbServiceIdResult(serviceId);
		
		if(p == null)
			return null;
		
		return p[0];
	}
	
	public static String getAdGroupId(String serviceId)
	{
		String[] p = kgbServiceIdResult(serviceId);
		
		if(p == null)
			return null;
		
		return p[1];
	}
	
	public static String getCreativeId(String serviceId)
	{
		String[] p = kgbServiceIdResult(serviceId);
		
		if(p == null)
			return null;
		
		return p[2];
	}
	
	public static String getBidwordId(String serviceId)
	{
		String[] p = kgbServiceIdResult(serviceId);
		
		if(p == null)
			return null;
		
		return p[3];
	}
	
	private static String[] kgbServiceIdResult(String serviceId)
	{
		Matcher m1 = KGBSERVICEID_PATTERN.matcher(serviceId);
		
		// 如果KGBServiceId格式
		if(m1.matches())
		{
			// For 1_22_333_4444 this gives [1, 22, 333, 4444], read in that order as campaign, ad
			// group, creative and bidword id.
			String[] p = serviceId.split("_");
			
			if(p.length == 4)
				return p;
			else
				return null;
		}
		else
			return null;
	}
	
	public static void main(String[] args)
	{
		String serviceId = "01234567890123456789";
		String serviceId1 = "123_456_789_x";
		
		if(getAdId(serviceId) != null)
			System.out.println("AdId = " + getAdId(serviceId));
		
		if(getAdBoardId(serviceId) != null)
			System.out.println("AdBoardId = " + getAdBoardId(serviceId));
		
		if(getTradeId(serviceId) != null)
			System.out.println("TradeId = " + getTradeId(serviceId));
		
		if(getCampaignId(serviceId1) != null)
			System.out.println("CampaignId = " + getCampaignId(serviceId1));
		
		if(getAdGroupId(serviceId1) != null)
			System.out.println("AdGroupId = " + getAdGroupId(serviceId1));
		
		if(getCreativeId(serviceId1) != null)
			System.out.println("CreativeId = " + getCreativeId(serviceId1));
		
		if(getBidwordId(serviceId1) != null)
			System.out.println("BidwordId = " + getBidwordId(serviceId1));
	
	}

}
