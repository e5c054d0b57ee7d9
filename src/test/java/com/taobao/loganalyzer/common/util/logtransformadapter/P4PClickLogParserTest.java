package com.taobao.loganalyzer.common.util.logtransformadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class P4PClickLogParserTest {

    private static final String LINE = "1291104000\u00021291104010"
            + "\u0001192.0.2.1\u0002Kt5oE4gNLmACAXHAq8n1rT%2F%2B\u0002s1"
            + "\u0001via\u0002fwd\u0002Mozilla"
            + "\u0001mm_1_2_3\u0002ab\u00020"
            + "\u000101234567890123456789\u00021001\u00025\u00020.35\u00021.5\u0002http://c.example.com\u00023"
            + "\u0001phone\u0002mobile phone\u00022\u00032\u00041\u00040\u00040\u0004phone";

    @Test
    public void readsEveryFieldOfAClickLine() {
        P4PClickLogField click = P4PClickLogParser.process(LINE);
        assertEquals("1291104000", click.getPvTime());
        assertEquals("1291104010", click.getClickTime());
        assertEquals("192.0.2.1", click.getIp());
        assertEquals("Kt5oE4gNLmACAXHAq8n1rT/+", click.getCookie());
        assertEquals("s1", click.getSessionId());
        assertEquals("via", click.getIpproxy());
        assertEquals("fwd", click.getIpforward());
        assertEquals("Mozilla", click.getUA());
        assertEquals("mm_1_2_3", click.getPid());
        assertEquals("ab", click.getABtag());
        assertEquals("0", click.getIsFilter());
        assertEquals("01234567890123456789", click.getServiceId());
        assertEquals("1001", click.getCid());
        assertEquals("5", click.getProdType());
        assertEquals("0.35", click.getClickPrice());
        assertEquals("1.5", click.getHPrice());
        assertEquals("http://c.example.com", click.getCurl());
        assertEquals("3", click.getRelPos());
        assertEquals("phone", click.getKeyword());
        assertEquals("mobile phone", click.getSearchKey());
        assertEquals("2", click.getMatchType());
    }

    @Test
    public void pricesThatAreNotNumbersGiveZero() {
        P4PClickLogField click = P4PClickLogParser.process(LINE.replace("0.35", "abc").replace("1.5", ""));
        assertEquals("0", click.getClickPrice());
        assertEquals("0", click.getHPrice());
    }

    @Test
    public void aMalformedCookieGivesEmpty() {
        assertEquals("", P4PClickLogParser.process(LINE.replace("%2F%2B", "%zz")).getCookie());
    }

    @Test
    public void anUnsetFlagLeavesItsSectionEmpty() {
        P4PClickLogField click = P4PClickLogParser.process(LINE, new boolean[] { true, false, true, true, true, true });
        assertEquals("", click.getIp());
        assertEquals("", click.getSessionId());
        assertEquals("1291104010", click.getClickTime());
    }

    @Test
    public void linesThatDoNotFitTheLayoutGiveNull() {
        assertNull(P4PClickLogParser.process(LINE + "\u0001x"));
        assertNull(P4PClickLogParser.process(LINE.replace("\u0002s1", "")));
        assertNull(P4PClickLogParser.process(""));
    }

    @Test
    public void aRewriteWithoutEntriesHasNoMatchType() {
        assertEquals("", P4PClickLogParser.process(LINE.substring(0, LINE.indexOf('\u0003'))).getMatchType());
    }
}
