package com.taobao.loganalyzer.common.util.logtransformadapter;

import com.taobao.loganalyzer.input.p4ppv.common.LogRecord;

public class P4PPVLogParser {
    public static P4PPVLogField process(String line) {
        boolean[] flags = new boolean[] { true, true, true, true, true, true, true, true, true, true, true, true };
        return process(line, flags);
    }

    public static P4PPVLogField process(String line, boolean[] flags) {
        LogRecord lr = com.taobao.loganalyzer.input.p4ppv.parser.P4PPVLogParser.parseP4PPV(line, flags);
        if (lr == null)
            return null;
        return new P4PPVLogField(lr);
    }

    public static void main(String[] args) {
        String line = "1.1\u00011291104000\u0001mm_123_456_789\u0001192.0.2.1\u0001Kt5oE4gNLmACAXHAq8n1rT/+"
                + "\u0001s1\u0001ab\u0001http://search.example.com/search?keyword=%E6%89%8B%E6%9C%BA&catid=50008090"
                + "\u00011\u00032\u00041\u00040\u00040\u0004phone"
                + "\u000101234567890123456789\u00031001\u0003phone\u00035\u00031\u00032";
        P4PPVLogField pv = process(line);
        System.out.println("key=" + pv.getKeyword());
    }
}
