/*
 * Holds one parsed log value with a numeric type tag; the tag is stored but has no getter here.
 */
package com.taobao.loganalyzer.input.click.common;

/**
 * 日志字段: type 1 为String, 2 为List
 */
public class LogField {
    private int type;
    private Object content;

    public LogField(int type, Object content) {
        this.type = type;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }
}
