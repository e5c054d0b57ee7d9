/*
 * Stand-in for sun.misc.BASE64Decoder, which JDK 17 no longer has. Only the member TaomiDecoder
 * calls, handed on to java.util.Base64 (MIME). Patched into module jdk.unsupported.
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String str) throws IOException {
        return Base64.getMimeDecoder().decode(str);
    }
}
