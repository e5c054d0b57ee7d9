/*
 * Recognizes cookie values made of exactly 24 characters drawn from letters, digits, '+' and '/',
 * with a main that checks one sample.
 */
package com.taobao.loganalyzer.common.util.cookie;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Cookie {
    private static final Pattern ACOOKIE_PATTERN = Pattern
        .compile(
            "[a-z0-9+/]{24}",
            Pattern.CASE_INSENSITIVE);

    /**
     * 判断是否为acookie
     * @param cookie
     * @return
     */
    public static boolean isACookie(String cookie) {
        // matches() needs the whole string to fit, so 23 or 25 characters, or any '-' or '=', give
        // false; a null cookie throws from matcher().
        Matcher m = ACOOKIE_PATTERN.matcher(cookie);
        if(m.matches())
            return true;
        else
            return false;
    }

    public static void main(String[] args) {
        String cookie = "";
        // This sample has 24 characters, all from the allowed set, so main prints true.
        String cookie1 = "Kt5oE4gNLmACAXHAq8n1rT/+";
        if (Cookie.isACookie(cookie1))
            System.out.println("true");
        else
            System.out.println("false");
    }
}
