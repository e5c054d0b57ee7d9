/*
 * Pulls query parameters and the host out of URL strings by index scanning, without any decoding.
 * The query is split on '&' and then '='. parsePara gathers the pairs into a table. The lookups
 * return the first matching key, and getKeyWithQuestionMark drops everything up to the first '?'
 * before delegating.
 */
package com.taobao.loganalyzer.common.util.url;

import java.util.Hashtable;

public class URLParser {

	public static void main(String[] args) {
		String url = "http://www.taobao.com/get?key1=val1&key2=val2&key1=val6&key6=&key7";
		System.out.println("key1 = " + URLParser.getKeyWithQuestionMark(url, "key1"));
		System.out.println("key2 = " + URLParser.getKeyWithQuestionMark(url, "key2"));
		System.out.println("key6 = " + URLParser.getKeyWithQuestionMark(url, "key6"));
		System.out.println("key7 = " + URLParser.getKeyWithQuestionMark(url, "key7"));
	}

	/**
	 * 解析请求参数，忽略键或值为空的参数.
	 * 
	 * @param url
	 * @return 一个Hashtable，包含请求参数
	 */
	public static Hashtable<String, String> parsePara(String url) {
		Hashtable<String, String> ht = new Hashtable<String, String>();
		// With no '?', indexOf gives -1, so begin is 0 and the whole URL is scanned as parameters.
		int begin = url.indexOf("?") + 1;
		int end = 0;
		while (begin < url.length()) {
			end = url.indexOf('&', begin);
			if (end == -1) {
				end = url.length();
			}
			String[] fs = url.substring(begin, end).split("=");
			// split drops trailing empty strings, so "key6=" yields one element and is skipped;
			// "a=b=c" yields three and is also skipped.
			if (fs.length != 2 || "".equals(fs[0]) || "".equals(fs[1])) {
				begin = end + 1;
				continue;
			}
			// A repeated key overwrites, so key1 in the sample ends as val6.
			ht.put(fs[0], fs[1]);
			begin = end + 1;
		}
		return ht;
	}

	/**
	 * 获取指定key的值.
	 * 
	 * @param params
	 *			url中问号'?'后部分
	 * @param key
	 *            请求参数的key
	 * @return key对应的value
	 */
	public static String getKeyWithoutQuestionMark(String params, String key) {
		int begin = 0;
		int end = 0;
		while (begin < params.length()) {
			end = params.indexOf('&', begin);
			if (end == -1) {
				end = params.length();
			}

			String[] fs = params.substring(begin, end).split("=");

			// Both "key6=" and bare "key7" split to one element, so either returns "".
			if (fs.length == 1) {// key
				if (key.equals(fs[0])) {
					return "";
				}
			} else if (fs.length == 2) {// key-val
				if (key.equals(fs[0])) {
					return fs[1];
				}
			}

			begin = end + 1;
		}
		// A key whose value contains '=' is never matched and ends here.
		return null;
	}

	/**
	 * 处理url，获取指定key的值.
	 * 
	 * @param url
	 * @param key
	 *            请求参数的key, 若无 <code>key</code>参数则返回null，若有但值为空则返回""
	 * @return null if key is null or 未找到key
	 */
	public static String getKeyWithQuestionMark(String url, String key) {
		if (key == null)
			return null;
		int begin = url.indexOf("?") + 1;
		return getKeyWithoutQuestionMark(url.substring(begin), key);
	}

	public static String parseDomainName(String url) {
		if (url == null) {
			return null;
		}
		int begin = url.indexOf("://");
		if (begin == -1) {
			begin = 0;
		} else {
			begin += 3;
		}
		int end = url.indexOf("/", begin);
		if (end == -1) {
			return url.substring(begin);
		} else {
			return url.substring(begin, end);
		}
	}

}
