/*
 * Holds the parameters of a search result page URL and serves them by name. parse builds two maps:
 * one from the query string alone, and a copy of it into which the path parameters are then
 * written, so path values win on a name clash. Every named getter reads the merged map through
 * getFieldContent and returns an empty string for a missing key. getURLOutlineParam hands back the
 * query-only map.
 */
package com.taobao.loganalyzer.common.util.tbacookie;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索结果页Cookie
 *
 */
public class SearchListContent {

	/**
	 * Merged query and path parameters; query keys are lowercased, while path keys are stored
	 * exactly as listed in UrlParser.inlineParam.
	 */
	private Map<String, String> map = null;
	/**
	 * Query-string parameters only, kept apart from the merged map.
	 */
	private Map<String, String> op = null;

	/**
	 * Package-private; outside callers obtain instances through parse.
	 */
	SearchListContent(Map<String, String> map, Map<String, String> op) {
		this.map = map;
		this.op = op;
	}

	/**
	 * 解析搜索结果页URL: queryString中的outline参数, 及pathInfo中的inline参数, 同名时inline参数优先.
	 * 
	 * @param pathInfo
	 *            may be null
	 * @param queryString
	 *            url中问号'?'后部分, may be null
	 */
	public static SearchListContent parse(String pathInfo, String queryString) {
		Map<String, String> op = new HashMap<String, String>();
		UrlParser.parseOutlineParam(queryString, op);
		// The copy is what keeps op free of path values; writing the path parameters into op
		// itself would lose the query-only view.
		Map<String, String> map = new HashMap<String, String>(op);
		// Path parsing has to run after the copy so that it overwrites. With query cat=1 and path
		// /list/t-5-abc.htm, the merged map gets cat=abc and commend=5, while op still has cat=1.
		UrlParser.parseInlineParam(pathInfo, map);
		return new SearchListContent(map, op);
	}

	private String getFieldContent(String name) {
		// The map is null only when the constructor was given null; parse always passes a map.
		if (map != null) {
			String value = map.get(name);
			return value == null ? "" : value;
		}
		return "";
	}

	/**
	 * Returns the stored map itself rather than a copy.
	 */
	public Map<String, String> getURLOutlineParam() {
		return op;
	}
	
	public String getCat() {
		return getFieldContent("cat");
	}

	public String getCommend() {
		return getFieldContent("commend");
	}

	public String getS() {
		return getFieldContent("s");
	}

	public String getSort() {
		return getFieldContent("sort");
	}

	public String getStyle() {
		return getFieldContent("style");
	}

	public String getN() {
		return getFieldContent("n");
	}

	public String getStrade() {
		return getFieldContent("strade");
	}

	public String getAtype() {
		return getFieldContent("atype");
	}

	public String getRateSum() {
		return getFieldContent("ratesum");
	}

	public String getPrice() {
		return getFieldContent("price");
	}

	public String getIsOneY() {
		return getFieldContent("oney");
	}

	public String getProperties() {
		return getFieldContent("properties");
	}

	public String getStype() {
		return getFieldContent("stype");
	}

	public String getCounts() {
		return getFieldContent("counts");
	}

	public String getIsNew() {
		return getFieldContent("isnew");
	}

	public String getShipping() {
		return getFieldContent("shipping");
	}
	
	public String getIsHaveInvoice() {
		return getFieldContent("have_invoice");
	}
	
	public String getIsHaveGuarantee() {
		return getFieldContent("have_guarantee");
	}
	
	public String getPromote() {
		return getFieldContent("promote");
	}
	
	public String getO() {
		return getFieldContent("o");
	}

	/**
	 * Reads the key user, not a key named after the seller.
	 */
	public String getSellerId() {
		return getFieldContent("user");
	}

	/**
	 * When q comes from the path it has been passed through Base32.decodeString and trimmed; from
	 * the query string it is stored as given.
	 */
	public String getQ() {
		return getFieldContent("q");
	}

	public String getLocation() {
		return getFieldContent("loc");
	}

	public String getNickName() {
		return getFieldContent("nick");
	}

	public String getFilter() {
		return getFieldContent("filter");
	}
	
	
	public String getPay() {
		return getFieldContent("pay");
	}
	
	public String getProp() {
		return getFieldContent("prop");
	}

	public String getExt() {
		return getFieldContent("ext");
	}
	
	public String getPPath() {
		return getFieldContent("ppath");
	}
	
	/**
	 * The Excluded getters read the underscore-prefixed keys, such as _cat here, which are
	 * separate entries from cat.
	 */
	public String getExcludedCat() {
		return getFieldContent("_cat");
	}

	public String getExcludedNick() {
		return getFieldContent("_nick");
	}

	public String getExcludedLocation() {
		return getFieldContent("_loc");
	}

	public String getExcludedRateSum() {
		return getFieldContent("_ratesum");
	}

	public String getExcludedCommend() {
		return getFieldContent("_commend");
	}
	
	public String getExcludedPromote() {
		return getFieldContent("_promote");
	}
	
	public String getOlu() {
		return getFieldContent("olu");
	}
	
	public String getAutoPost() {
		return getFieldContent("auto_post");
	}
	
	public String getHasBid() {
		return getFieldContent("has_bid");
	}

	public String getSpercent() {
		return getFieldContent("spercent");
	}
	
	public String getProductId() {
		return getFieldContent("product_id");
	}
	
	public String getProductName() {
		return getFieldContent("product_name");
	}
	
	public String getProductCat() {
		return getFieldContent("product_cat");
	}
	
	public String getSearchByProductId() {
		return getFieldContent("search_by_product_id");
	}
	
	public String getRandom() {
		return getFieldContent("random");
	}
	
	public String getYP4PPage() {
		return getFieldContent("yp4p_page");
	}

	public String getBulkParam() {
		return getFieldContent("bulk_param");
	}

	public String getIsPrePay() {
		return getFieldContent("isprepay");
	}
	
	public String getPromotedService2() {
		return getFieldContent("promoted_service2");
	}
	
	public String getPromotedService4() {
		return getFieldContent("promoted_service4");
	}
	
	public String getPromotedService8() {
		return getFieldContent("promoted_service8");
	}
	
	public String getPromotedService16() {
		return getFieldContent("promoted_service16");
	}

	public String getIsOnsale() {
		return getFieldContent("is_onsale");
	}
	
	public String getOnsaleBonusId() {
		return getFieldContent("onsale_bonusid");
	}
	
	public String getOnsaleVipCard() {
		return getFieldContent("onsale_vipcard");
	}
	
	public String getOnsaleActcard() {
		return getFieldContent("onsale_actcard");
	}
	
	public String getIsOnCharity() {
		return getFieldContent("is_oncharity");
	}
	
	public String getCharityBonusId() {
		return getFieldContent("charity_bonusid");
	}
	
	public String getUChar() {
		return getFieldContent("uchar");
	}
    
	/**
	 * Keys with capitals, like isprepaySort here and spuId or viewIndex below, can only be filled
	 * from the path, because query-string keys are lowercased before they are stored.
	 */
	public String getIsPrePaySort() {
		return getFieldContent("isprepaySort");
	}
	
	public String getPicStyle() {
		return getFieldContent("pic_style");
	}
	
	public String getMarket() {
		return getFieldContent("market");
	}
	
	public String getCataLog() {
		return getFieldContent("catalog");
	}
	
	public String get_WapPrePay() {
		return getFieldContent("_wapPrepay");
	}
	
	public String getWapSpic() {
		return getFieldContent("wapSpic");
	}
	
	public String getSpuId() {
		return getFieldContent("spuId");
	}
	
	public String getTags() {
		return getFieldContent("tags");
	}
	
	public String getViewIndex() {
		return getFieldContent("viewIndex");
	}
	
	public String getSpuGroupId() {
		return getFieldContent("spugroupid");
	}

	public String getRedirect() {
		return getFieldContent("redirect");
	}


}
