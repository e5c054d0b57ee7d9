/*
 * Checks SearchListContent.parse on list paths whose dash-separated segments hold Base32-encoded
 * text and plain values, together with a query string whose keys are lower-cased; malformed paths
 * and values fall back to empty strings.
 */
package com.taobao.loganalyzer.common.util.tbacookie;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SearchListContentTest {

	private static final String Q = b32("手机");
	// from the first segment: loc, q, user, 17 empty ones, s, commend, cat
	private static final String PATH = "/list/n-" + b32("杭州") + "-" + Q + "-seller" + "-".repeat(18)
			+ "40-0-50012345.htm";

	/**
	 * Encodes the UTF-8 bytes with default commons-codec Base32, '=' padding included, the form
	 * the path segments carry.
	 */
	private static String b32(String s) {
		return new org.apache.commons.codec.binary.Base32().encodeAsString(s.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void readsTheFieldsOfASearchListUrl() {
		SearchListContent content = SearchListContent.parse(PATH, "Nick=tom&tab=all");
		assertEquals("50012345", content.getCat());
		assertEquals("0", content.getCommend());
		assertEquals("40", content.getS());
		assertEquals("", content.getSort());
		assertEquals("seller", content.getSellerId());
		assertEquals("手机", content.getQ());
		assertEquals("杭州", content.getLocation());
		assertEquals("tom", content.getNickName());
		assertEquals("all", content.getURLOutlineParam().get("tab"));
	}

	@Test
	public void pathFormsThatSetFieldsAndThoseThatDoNot() {
		// In the t- form the segments give commend and then cat: t-3-7 yields commend 3 and cat 7.
		SearchListContent old = SearchListContent.parse("/list/t-3-7.htm", null);
		assertEquals("7", old.getCat());
		assertEquals("3", old.getCommend());
		assertEquals("50012345", SearchListContent.parse("/list/50012345", null).getCat());
		// An unknown first segment such as x-, or a path where /list/ is not at the start, leaves
		// cat empty.
		assertEquals("", SearchListContent.parse("/list/x-1", null).getCat());
		assertEquals("", SearchListContent.parse("/a/list/n-1.htm", null).getCat());
	}

	@Test
	public void aValueThatIsNotBase32GivesEmpty() {
		// '!' is outside the Base32 alphabet, so the value cannot be decoded and q is empty.
		assertEquals("", SearchListContent.parse(PATH.replace(Q, "bad!"), null).getQ());
	}

	@Test
	public void outlineKeysAreLowerCasedAndInlineValuesWin() {
		SearchListContent content = SearchListContent.parse("/list/n-5.htm", "CAT=9&Promote=1");
		// CAT=9 from the query does not override cat 5 from the path, but it is still kept under
		// the lower-cased key "cat".
		assertEquals("5", content.getCat());
		assertEquals("1", content.getPromote());
		assertEquals("9", content.getURLOutlineParam().get("cat"));
	}
}
