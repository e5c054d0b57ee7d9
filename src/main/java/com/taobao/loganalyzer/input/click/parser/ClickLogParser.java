package com.taobao.loganalyzer.input.click.parser;

import com.taobao.loganalyzer.input.click.common.LogField;
import com.taobao.loganalyzer.input.click.common.LogRecord;

public class ClickLogParser {
    /*
     * sections are separated by U+0001, the fields of a section by U+0002
     */
    private static final String[][] SECTIONS = {
            { "PvTime", "ClickTime" },
            { "ClickIP", "ClickCookie", "SessionID" },
            { "HttpVia", "HttpXForwardedFor", "UserAgent" },
            { "Pid", "Abtag", "IsFilter" },
            { "ServiceID", "CustomerID", "ProductType", "ClickPrice", "HighestPrice", "CustomURL",
                    "RelativePosition" },
            { "Keyword", "SearchKeyword", "QueryAfterRewrite" } };

    /**
     * 解析点击日志, flags[i]为false时跳过第i段
     * 
     * @return null if the line is empty or does not fit the layout
     */
    public static LogRecord parseClick(String line, boolean[] flags) {
        if (line == null || line.length() == 0)
            return null;
        String[] sections = line.split("\u0001", -1);
        if (sections.length != SECTIONS.length)
            return null;
        LogRecord lr = new LogRecord();
        for (int i = 0; i < sections.length; i++) {
            String[] fields = sections[i].split("\u0002", -1);
            if (fields.length != SECTIONS[i].length)
                return null;
            if (!flags[i])
                continue;
            for (int j = 0; j < fields.length; j++)
                lr.addField(SECTIONS[i][j], new LogField(1, fields[j]));
        }
        return lr;
    }
}
