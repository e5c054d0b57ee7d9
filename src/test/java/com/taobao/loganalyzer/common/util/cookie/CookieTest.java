/*
 * Checks that Cookie.isACookie accepts the 24-character id and rejects one character fewer, one
 * more, a URL-encoded form and the empty string.
 */
package com.taobao.loganalyzer.common.util.cookie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CookieTest {

    @Test
    public void aTwentyFourCharacterIdIsAnACookie() {
        assertTrue(Cookie.isACookie("Kt5oE4gNLmACAXHAq8n1rT/+"));
    }

    @Test
    public void otherCookiesAreNot() {
        assertFalse(Cookie.isACookie("Kt5oE4gNLmACAXHAq8n1rT/"));
        assertFalse(Cookie.isACookie("Kt5oE4gNLmACAXHAq8n1rT/+A"));
        // This is also 24 characters long, so length alone must not decide: the escaped "%2F" form
        // is rejected.
        assertFalse(Cookie.isACookie("Kt5oE4gNLmACAXHAq8n1r%2F"));
        assertFalse(Cookie.isACookie(""));
    }
}
