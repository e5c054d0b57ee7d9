/*
 * Static string helpers: a regex check for plain decimal numbers, and UTF-8 URL decoding of cookie
 * values.
 */
package com.alimama.loganalyzer.utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class StringUtility {
    /**
     * Only an optional minus, digits, and an optional dot with digits: "-1.5" matches, while ".5",
     * "1." and "1e3" do not.
     */
    private static final Pattern FLOAT_PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * 判断是否为小数或整数, 如 12, 0.35, -1.5
     */
    public static boolean isFloat(String str) {
        return str != null && FLOAT_PATTERN.matcher(str).matches();
    }

    /**
     * URL解码acookie, 格式错误时抛出IllegalArgumentException
     */
    public static String acookieDecode(String cookie) throws UnsupportedEncodingException {
        // A '+' decodes to a space, and a bad escape such as "%zz" raises
        // IllegalArgumentException.
        return URLDecoder.decode(cookie, "UTF-8");
    }
}
