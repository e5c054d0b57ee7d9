/*
 * Parses a raw click log line with ClickLogParser and wraps the record in a P4PClickLogField,
 * returning null when no record is produced.
 */
package com.taobao.loganalyzer.common.util.logtransformadapter;

import com.taobao.loganalyzer.input.click.common.LogRecord;
import com.taobao.loganalyzer.input.click.parser.ClickLogParser;

public class P4PClickLogParser {

    public static P4PClickLogField process(String line, boolean[] flags) {
        LogRecord lr = ClickLogParser.parseClick(line, flags);
        if (lr == null)
            return null;
        return new P4PClickLogField(lr);
    }

    /*
     * parses with all field flags set to true
     */
    public static P4PClickLogField process(String line) {
        // Six true entries are passed on unchanged to the two-argument process.
        boolean[] flags = { true, true, true, true, true, true };
        return process(line, flags);
    }
}
