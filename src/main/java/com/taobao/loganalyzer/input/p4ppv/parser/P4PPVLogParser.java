package com.taobao.loganalyzer.input.p4ppv.parser;

import com.taobao.loganalyzer.input.p4ppv.common.LogField;
import com.taobao.loganalyzer.input.p4ppv.common.LogRecord;

import java.util.ArrayList;
import java.util.List;

public class P4PPVLogParser {
    /*
     * one field per section, sections separated by U+0001
     */
    private static final String[] SECTIONS = { "Version", "Timestamp", "Pid", "UserIP", "Cookie",
            "SessionID", "AbTag", "QueryOriginURL", "QueryAfterRewrite", "AdList" };
    /*
     * ads are separated by U+0002, the fields of an ad by U+0003
     */
    private static final String[] AD_FIELDS = { "ServiceID", "CustomerID", "Bidword", "ProductType",
            "AbsolutePosition", "SubMatchMode" };

    /**
     * 解析P4P PV日志, flags[i]为false时跳过第i段
     * 
     * @return null if the line is empty or does not fit the layout
     */
    public static LogRecord parseP4PPV(String line, boolean[] flags) {
        if (line == null || line.length() == 0)
            return null;
        String[] sections = line.split("\u0001", -1);
        if (sections.length != SECTIONS.length)
            return null;
        LogRecord lr = new LogRecord();
        for (int i = 0; i < SECTIONS.length - 1; i++) {
            if (flags[i])
                lr.addField(SECTIONS[i], new LogField(1, sections[i]));
        }
        int last = SECTIONS.length - 1;
        if (flags[last]) {
            List<LogRecord> ads = parseAdList(sections[last]);
            if (ads == null)
                return null;
            lr.addField(SECTIONS[last], new LogField(2, ads));
        }
        return lr;
    }

    private static List<LogRecord> parseAdList(String adList) {
        List<LogRecord> ads = new ArrayList<LogRecord>();
        if (adList.length() == 0)
            return ads;
        for (String ad : adList.split("\u0002", -1)) {
            String[] fields = ad.split("\u0003", -1);
            if (fields.length != AD_FIELDS.length)
                return null;
            LogRecord record = new LogRecord();
            for (int j = 0; j < fields.length; j++)
                record.addField(AD_FIELDS[j], new LogField(1, fields[j]));
            ads.add(record);
        }
        return ads;
    }
}
