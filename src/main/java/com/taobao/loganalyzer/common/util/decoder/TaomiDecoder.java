/*
 * Encrypts and decrypts strings with Blowfish in 8-bit CFB mode under a fixed key and IV, carried
 * as Base64 text, then turns a URL-encoded token into a query-style string of key=value pairs.
 * Each instance holds state: getDecoderTaomi and parseOutlineParam run at most once each, guarded
 * by the two flags. getTaomiHashMap and getItemId therefore reuse the string first given to that
 * instance and do not look at later arguments. Nothing resets the flags or the map.
 */
package com.taobao.loganalyzer.common.util.decoder;

import com.alibaba.common.lang.StringUtil;

import java.net.URLDecoder;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/**
 * 解密工具
 * 
 */
public class TaomiDecoder {
    /**
     * CFB8 works as a stream mode, so NoPadding is enough and the ciphertext is as long as the
     * plaintext.
     */
    private static String CIPHER_NAME = "Blowfish/CFB8/NoPadding";
    private static String KEY_SPEC_NAME = "Blowfish";
    private static String CHARSET = "UTF-8";
    private static String CIPHER_KEY = "loganalyzer.taomi.cookie";
    /**
     * Blowfish needs an 8-byte IV; the bytes of this string supply it.
     */
    private static String IV = "taomi.iv";
    private boolean parseFlag = false;
    private boolean decryptFlag = false;
    private String decryptString;
    private HashMap<String, String> hs = new HashMap<String, String>();

    /**
     * 加密
     * 
     * @param str
     * @return
     */
    public String encrypt(String str) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            SecretKeySpec key = new SecretKeySpec(CIPHER_KEY.getBytes(), KEY_SPEC_NAME);
            IvParameterSpec spec = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, spec);
            BASE64Encoder b64 = new BASE64Encoder();
            byte[] clearBytes = str.getBytes(CHARSET);
            byte[] cryptoBytes = cipher.doFinal(clearBytes);
            return b64.encode(cryptoBytes);
        } catch (Exception e) {
            // On any failure the input comes back unchanged, so callers cannot tell a failure from
            // a result.
            return str;
        }
    }

    /**
     * 解密
     * 
     * @param str
     * @return
     */
    public String decrypt(String str) {
        try {
            BASE64Decoder b64 = new BASE64Decoder();
            byte[] cryptoBytes = b64.decodeBuffer(str);

            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            SecretKeySpec key = new SecretKeySpec(CIPHER_KEY.getBytes(), KEY_SPEC_NAME);
            IvParameterSpec spec = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, spec);
            byte[] clearBytes = cipher.doFinal(cryptoBytes);
            return new String(clearBytes, CHARSET);
        } catch (Exception e) {
            // A bad Base64 string or a cipher error also returns the input as it is.
            return str;
        }
    }

    /**
     * 获取解密淘米
     * 
     * @param str
     * @return
     */
    public String getDecoderTaomi(String str) {
        try {
            // The token arrives URL-encoded, so it is unescaped before Base64 decoding; the
            // decrypted text is URL-decoded again below.
            String taomi = URLDecoder.decode(str);
            String result = decrypt(taomi);
            decryptFlag = true;
            decryptString = URLDecoder.decode(result);
            return decryptString;
        } catch (Exception e) {
            // On failure the raw input stands in for the decrypted string, and the flag is still
            // set, so the fallback is used from then on.
            decryptString = str;
            decryptFlag = true;
            return decryptString;
        }
    }

    private void parseOutlineParam(String pathInfo) {
        if (StringUtil.isNotBlank(pathInfo)) {
            String[] outlineParam = StringUtil.split(pathInfo, '&');
            for (String in : outlineParam) {
                if (StringUtil.contains(in, '=')) {
                    // With a limit of 2, an '=' inside a value is kept, e.g. "a=b=c" gives key "a"
                    // and value "b=c"; keys are lowercased and a repeated key keeps its last
                    // value.
                    hs.put(in.split("=", 2)[0].toLowerCase(), in.split("=", 2)[1]);
                }
            }
        }
        parseFlag = true;
    }

    /**
     * 获取用户属性
     * 
     * @param str
     * @return
     */
    public HashMap<String, String> getTaomiHashMap(String str) {
        // Decryption must come first, because parseOutlineParam reads decryptString.
        if (!decryptFlag) {
            getDecoderTaomi(str);
        }
        if (!parseFlag) {
            parseOutlineParam(decryptString);
        }
        return hs;
    }

    /**
     * 获取itemID
     * 
     * @param str
     * @return
     */
    public String getItemId(String str) {
        if (!decryptFlag) {
            getDecoderTaomi(str);
        }
        if (!parseFlag) {
            parseOutlineParam(decryptString);
        }
        if (hs.containsKey("itemid")) {
            return hs.get("itemid");
        }
        // Returns "" when no itemid pair was present.
        return "";
    }
}
