/*
 * Fills a caller-supplied map with URL parameters in two forms. parseOutlineParam reads name=value
 * pairs from a query string and lowercases the names. parseInlineParam takes the third
 * slash-separated piece of a path, strips an optional prefix, and hands it to doParse. doParse
 * drops a suffix and names the dash-separated values from inlineParam, starting with the last
 * value. Values whose name is in mustEncodeParam go through Base32.decodeString, and shouldEncode
 * marks those names by position.
 */
package com.taobao.loganalyzer.common.util.tbacookie;

import java.util.Map;

/**
 * <code>UrlParser</code> URL解析工具
 */
class UrlParser {

	private static final String OLD_MARK = "t-";
	private static final String NEW_MARK = "n-";

	public static final String EQ = "=";
	public static final String EAND = "&amp;";
	public static final String AND = "&";
	public static final String QMARK = "?";
	public static final String IMARK = "/";
	public static final String SEPARATOR = "-";
	public static final String SEMICOLON = ";";
	public static final String COLON = ":";
	public static final String DOT = ".";
	public static final String PAGE_SEPARATOR = "...";
	public static final String COMMA = ",";
	public static final String VERTICAL = "|";
	public static final String EMPTY_STRING = "";
	public static final String LEFT_BRACKET = "[";
	public static final String RIGHT_BRACKET = "]";
	public static final String WHITESPACE = " ";
	public static final String UNDERLINE = "_";
	public static final String POUND = "#";

	public static final String[] inlineParam = { "cat", "commend", "s", "sort",
			"style", "n", "strade", "atype", "ratesum", "price", "oney",
			"properties", "stype", "counts", "isnew", "shipping",
			"have_invoice", "have_guarantee", "promote", "o", "user", "q",
			"loc", "nick", "filter", "pay", "prop", "ext", "ppath", "_cat",
			"_nick", "_loc", "_ratesum", "_commend", "_promote", "olu",
			"auto_post", "has_bid", "spercent", "product_id", "product_name",
			"product_cat", "search_by_product_id", "random", "yp4p_page",
			"bulk_param", "isprepay", "promoted_service2",
			"promoted_service4", "promoted_service8", "promoted_service16",
			"is_onsale", "onsale_bonusid", "onsale_vipcard", "onsale_actcard",
			"is_oncharity", "charity_bonusid", "uchar", "isprepaySort",
			"pic_style", "market", "catalog", "_wapPrepay", "wapSpic", "spuId",
			"tags", "viewIndex", "spugroupid", "redirect"};
	public static final String[] mustEncodeParam = { "q", "loc", "nick",
			"filter", "pay", "prop", "ext", "_nick", "_loc", "ppath",
			"product_name", "is_onsale", "onsale_bonusid", "onsale_vipcard",
			"onsale_actcard", "is_oncharity", "charity_bonusid", "spuId" };
	/**
	 * Indexed in step with inlineParam and set once by the static block at class load; for
	 * example, index 21 (q) is true and index 0 (cat) is false.
	 */
	public static final boolean[] shouldEncode = new boolean[inlineParam.length];
	static {
		for (int i = 0; i < inlineParam.length; i++) {
			shouldEncode[i] = false;
			for (int j = 0; j < mustEncodeParam.length; j++) {
				if (inlineParam[i].equals(mustEncodeParam[j])) {
					shouldEncode[i] = true;
					break;
				}
			}
		}
	}

	// 禁止实例化
	private UrlParser() {
	}

	/**
	 * 解析inline形式的参数
	 * 
	 * @param pathInfo
	 * @param lr
	 */
	public static void parseInlineParam(String pathInfo,
			Map<String, String> lr) {
		if (null == pathInfo || pathInfo.equals(EMPTY_STRING)) {
			return;
		}

		// A leading slash yields an empty first piece, so /list/n-a-b.htm splits into three
		// pieces: an empty one, list and n-a-b.htm.
		String[] pathList = pathInfo.split(IMARK);
		// Only exactly three pieces are read. The n- prefix also stores the middle piece under
		// path, and t- is just stripped. An unprefixed piece is parsed only when it has no dash,
		// which yields at most a cat value.
		if (pathList.length == 3) {
			if (pathList[2].startsWith(NEW_MARK)) {
				lr.put("path", pathList[1]);
				doParse(pathList[2].substring(NEW_MARK.length()), lr);
			} else if (pathList[2].startsWith(OLD_MARK)) {
				doParse(pathList[2].substring(OLD_MARK.length()), lr);
			} else if (pathList[2].indexOf(SEPARATOR) == -1) {
				// 无前缀且不含分隔符
				doParse(pathList[2], lr);
			}
		}
	}

	/**
	 * 解析outline形式的参数
	 * 
	 * @param pathInfo
	 * @param lr
	 */
	public static void parseOutlineParam(String pathInfo,
			Map<String, String> lr) {
		if (pathInfo == null || EMPTY_STRING.equals(pathInfo)) {
			return;
		}

		int begin = 0;
		int end = 0;
		String[] fs;

		while (begin < pathInfo.length()) {
			end = pathInfo.indexOf('&', begin);
			// 不存在
			if (end == -1) {
				end = pathInfo.length();
			}
			// String.split drops trailing empty strings, so b= gives one part and is skipped, as
			// is c=1=2 with three parts; only pairs with a non-empty name and value are kept.
			fs = pathInfo.substring(begin, end).split(EQ);
			if (fs.length == 2 && !EMPTY_STRING.equals(fs[0])
					&& !EMPTY_STRING.equals(fs[1])) {
				// A later pair with the same lowercased name overwrites an earlier one, so Q=a&q=b
				// stores q=b.
				lr.put(fs[0].toLowerCase(), fs[1]);
			}
			// Moves past the &. After the last pair, end equals the length, so begin passes it and
			// the loop stops.
			begin = end + 1;
		}
	}

	private static void doParse(String path, Map<String, String> lr) {

		if (null == path) {
			return;
		}

		// 去除最后一个点之后的后缀
		int dotIndex = path.lastIndexOf(DOT);

		if (dotIndex != -1) {
			// Everything from the last dot on is removed, so a-b.htm becomes a-b.
			path = path.substring(0, dotIndex);
		}

		String[] paraList = path.split(SEPARATOR);

		// 数组下标
		int paraIndex = paraList.length - 1;

		// 从最后一段开始依次对应inlineParam
		for (int i = 0; i < inlineParam.length && paraIndex >= 0; paraIndex--, i++) {

			if (shouldEncode[i]) {
				String s = Base32.decodeString(paraList[paraIndex]);
				// A null decode result is stored as an empty string.
				lr.put(inlineParam[i], s == null ? EMPTY_STRING : s.trim());
			} else {
				lr.put(inlineParam[i], paraList[paraIndex] == null ? EMPTY_STRING
						: paraList[paraIndex].trim());
			}
		}
	}

}
