/*
 * Maps field names to fields for one log line; adding a name again replaces its field, and unknown
 * names give null.
 */
package com.taobao.loganalyzer.input.click.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 一条日志, 按字段名保存字段
 */
public class LogRecord {
    private Map<String, LogField> fields = new HashMap<String, LogField>();

    public void addField(String name, LogField field) {
        fields.put(name, field);
    }

    public LogField getField(String name) {
        return fields.get(name);
    }
}
