/*
 * Stand-in for sun.misc.BASE64Encoder, which JDK 17 no longer has. Only the member TaomiDecoder
 * calls, handed on to java.util.Base64 (MIME). Patched into module jdk.unsupported.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] bytes) {
        // MIME breaks lines with \r\n; sun.misc used the platform separator.
        return Base64.getMimeEncoder().encodeToString(bytes);
    }
}
