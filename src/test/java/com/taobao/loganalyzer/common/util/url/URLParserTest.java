/*
 * Checks URLParser: parsePara builds a map that drops empty keys and values and keeps the last
 * repeat, getKeyWithQuestionMark returns the first match or null, and parseDomainName strips the
 * scheme and path.
 */
package com.taobao.loganalyzer.common.util.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;

import org.junit.Test;

public class URLParserTest {

	private static final String URL = "http://www.taobao.com/get?key1=val1&key2=val2&key1=val6&key6=&key7";

	@Test
	public void readsTheParametersOfAUrl() {
		Hashtable<String, String> ht = URLParser.parsePara(URL);
		// Of key1 (twice), key2, "key6=" and a bare key7, only key1 and key2 have values, so the
		// map holds two entries.
		assertEquals(2, ht.size());
		assertEquals("val2", ht.get("key2"));
		assertEquals("val1", URLParser.getKeyWithQuestionMark(URL, "key1"));
		assertEquals("val2", URLParser.getKeyWithoutQuestionMark("key1=val1&key2=val2", "key2"));
		assertEquals("www.taobao.com", URLParser.parseDomainName(URL));
	}

	@Test
	public void parseParaSkipsEmptyKeysAndValuesAndKeepsTheLastValue() {
		// "=v" has no key, "k=" has no value and "a=b=c" has two '=' signs, so all three are
		// dropped, leaving x with its last value 2.
		Hashtable<String, String> ht = URLParser.parsePara("http://h/p?=v&k=&a=b=c&x=1&x=2");
		assertEquals(1, ht.size());
		assertEquals("2", ht.get("x"));
		// A string with no '?' is still read whole as the query.
		assertEquals("1", URLParser.parsePara("x=1").get("x"));
	}

	@Test
	public void getKeyWithQuestionMarkTellsAbsentFromEmptyAndTakesTheFirst() {
		assertNull(URLParser.getKeyWithQuestionMark(URL, null));
		assertNull(URLParser.getKeyWithQuestionMark(URL, "key3"));
		// "key6=" and a bare key7 both give an empty string, whereas an absent key gives null.
		assertEquals("", URLParser.getKeyWithQuestionMark(URL, "key6"));
		assertEquals("", URLParser.getKeyWithQuestionMark(URL, "key7"));
		assertEquals("val1", URLParser.getKeyWithQuestionMark(URL, "key1"));
	}

	@Test
	public void parseDomainNameWithAndWithoutSchemeAndPath() {
		assertEquals("www.a.com", URLParser.parseDomainName("www.a.com/x/y"));
		assertEquals("www.a.com", URLParser.parseDomainName("https://www.a.com"));
		assertEquals("www.a.com", URLParser.parseDomainName("www.a.com"));
	}
}
