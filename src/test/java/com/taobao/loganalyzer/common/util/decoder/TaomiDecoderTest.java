/*
 * Round-trips text through TaomiDecoder encrypt and decrypt, then reads fields from cookies built
 * by encrypting key=value pairs.
 */
package com.taobao.loganalyzer.common.util.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.net.URLEncoder;

import org.junit.Test;

public class TaomiDecoderTest {

    /**
     * Builds the cookie as the getters receive it: encrypted first, then URL-encoded in UTF-8.
     */
    private static String cookie(String text) throws Exception {
        return URLEncoder.encode(new TaomiDecoder().encrypt(text), "UTF-8");
    }

    @Test
    public void decryptReversesEncrypt() {
        TaomiDecoder decoder = new TaomiDecoder();
        String cipherText = decoder.encrypt("itemid=12345&Nick=tom");
        assertNotEquals("itemid=12345&Nick=tom", cipherText);
        assertEquals("itemid=12345&Nick=tom", decoder.decrypt(cipherText));
    }

    @Test
    public void readsTheItemIdAndAttributesOfACookie() throws Exception {
        String cookie = cookie("itemid=12345&Nick=tom");
        assertEquals("12345", new TaomiDecoder().getItemId(cookie));
        // The key is written as "Nick" but read back as "nick", so keys come back lower-cased.
        assertEquals("tom", new TaomiDecoder().getTaomiHashMap(cookie).get("nick"));
    }

    @Test
    public void aCookieWithoutItemIdGivesEmpty() throws Exception {
        // A cookie with no itemid pair gives an empty string, not null.
        assertEquals("", new TaomiDecoder().getItemId(cookie("Nick=tom")));
    }
}
