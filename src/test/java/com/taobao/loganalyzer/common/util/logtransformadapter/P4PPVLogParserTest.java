package com.taobao.loganalyzer.common.util.logtransformadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taobao.loganalyzer.input.p4ppv.common.LogRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class P4PPVLogParserTest {

    private static final String AD_2 = "01234567890123456789\u00031001\u0003phone\u00035\u00031\u00032";
    private static final String AD_3 = "11_22_33_44\u00031002\u0003mp3\u00036\u00032\u00033";
    private static final String LINE = "1.1\u00011291104000\u0001mm_1_2_3\u0001192.0.2.1\u0001Kt5oE4gNLmACAXHAq8n1rT/+"
            + "\u0001s1\u0001ab\u0001http://search.example.com/search?KeyWord=%E6%89%8B%E6%9C%BA&CATID=50008090"
            + "\u00011\u00032\u0004m2\u0004q2\u0004k2\u0004c2\u00033\u0004m3\u0004q3\u0004k3\u0004c3"
            + "\u0001" + AD_2 + "\u0002" + AD_3;

    @Test
    public void readsEveryFieldAndTheAdsOfAPvLine() {
        P4PPVLogField pv = P4PPVLogParser.process(LINE);
        assertEquals("1291104000", pv.getTimestamp());
        assertEquals("1291104000", pv.getRequestTimeOriginal());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1291104000000L)), pv.getRequestTime());
        assertEquals("mm_1_2_3", pv.getPid());
        assertEquals("192.0.2.1", pv.getPvIP());
        assertEquals("Kt5oE4gNLmACAXHAq8n1rT/+", pv.getBcookie());
        assertEquals("s1", pv.getSessionID());
        assertEquals("ab", pv.getAbTag());
        // URL keys are matched whatever their case
        assertEquals("50008090", pv.getCatids());
        assertEquals("手机", pv.getKeyword());

        List<P4PPVLogField.ADField> ads = pv.getAds();
        assertEquals(2, ads.size());
        assertEquals("01234567890123456789", ads.get(0).getServiceID());
        assertEquals("1001", ads.get(0).getCustID());
        assertEquals("phone", ads.get(0).getBidword());
        assertEquals("5", ads.get(0).getProdType());
        assertEquals("1", ads.get(0).getAbsPos());
        assertEquals("m2", ads.get(0).getMatchType());
        assertEquals("mp3", ads.get(1).getBidword());
        assertEquals("m3", ads.get(1).getMatchType());
    }

    private static LogRecord firstAd(String line) {
        LogRecord lr = com.taobao.loganalyzer.input.p4ppv.parser.P4PPVLogParser.parseP4PPV(line,
                new boolean[] { true, true, true, true, true, true, true, true, true, true });
        new P4PPVLogField(lr);
        return ((List<LogRecord>) lr.getField("AdList").getContent()).get(0);
    }

    @Test
    public void eachVersionReadsItsOwnRewriteLayout() {
        LogRecord ad = firstAd(LINE);
        assertNull(ad.getField("RewriteMatchLevel"));
        assertEquals("m2", ad.getField("RewriteMatchType").getContent());
        assertEquals("q2", ad.getField("RewriteQueryType").getContent());
        assertEquals("k2", ad.getField("RewriteKeyType").getContent());
        assertEquals("c2", ad.getField("RewriteSearchContent").getContent());

        ad = firstAd(LINE.replace("1.1\u0001", "2.0\u0001").replace("2\u0004m2", "2\u0004L2\u0004m2"));
        assertEquals("L2", ad.getField("RewriteMatchLevel").getContent());
        assertEquals("m2", ad.getField("MatchMode").getContent());
        assertEquals("q2", ad.getField("RewriteQueryType").getContent());
        assertEquals("k2", ad.getField("RewriteKeyType").getContent());
        assertEquals("c2", ad.getField("RewriteSearchContent").getContent());
    }

    @Test
    public void anAdWithoutARewriteEntryHasNoMatchType() {
        P4PPVLogField pv = P4PPVLogParser.process(LINE.replace("\u00033\u0004m3", "\u00039\u0004m3"));
        assertEquals("m2", pv.getAds().get(0).getMatchType());
        assertEquals("", pv.getAds().get(1).getMatchType());
    }

    @Test
    public void requestTimeTakesAPatternAndNeedsANumber() {
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date(1291104000000L)),
                P4PPVLogParser.process(LINE).getRequestTime("yyyyMMdd"));
        assertEquals("", P4PPVLogParser.process(LINE.replace("1291104000", "x")).getRequestTime());
    }

    @Test
    public void linesThatDoNotFitTheLayoutGiveNull() {
        assertNull(P4PPVLogParser.process(LINE + "\u0001x"));
        assertNull(P4PPVLogParser.process(LINE.replace("\u00031002", "")));
        assertNull(P4PPVLogParser.process(""));
    }
}
