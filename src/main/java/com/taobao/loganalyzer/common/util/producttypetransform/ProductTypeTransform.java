/*
 * Replaces product type B or 5 with 2 whenever the service id is not 20 characters long, so B with
 * a 19-character id becomes 2; other types and 20-character ids pass through unchanged.
 */
package com.taobao.loganalyzer.common.util.producttypetransform;

public class ProductTypeTransform {

	public static String productTypeTransform(String productType, String serviceId)
	{
		String prodType = productType;
		
		if(   (productType.equals("B") || productType.equals("5"))    )
		{
			if(serviceId.length() != 20)
				prodType = "2";
		}
		
		return prodType;
	}
	
	public static void main(String args[])
	{
		String productType = "B";
		String serviceId = "012345678901123456789";
		
		System.out.println(productTypeTransform(productType, serviceId));
	}
	
}
