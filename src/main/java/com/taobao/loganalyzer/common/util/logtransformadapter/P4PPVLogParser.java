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
        String line = "";
        P4PPVLogField pv = process(line);
        System.out.println("key=" + pv.getKeyword());
    }
}
