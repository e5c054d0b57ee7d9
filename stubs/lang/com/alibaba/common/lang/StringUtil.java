/*
 * Stand-in for com.alibaba.common.lang.StringUtil, which is not served by any public registry.
 * Only the members TaomiDecoder calls, handed on to Apache commons-lang3.
 */
package com.alibaba.common.lang;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    public static boolean isNotBlank(String str) {
        return StringUtils.isNotBlank(str);
    }

    public static String[] split(String str, char separatorChar) {
        return StringUtils.split(str, separatorChar);
    }

    public static boolean contains(String str, char searchChar) {
        return StringUtils.contains(str, searchChar);
    }
}
