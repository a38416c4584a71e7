package iab.util;

import com.torrelix.iab.Base64DecoderException;

/**
 * Base64 decoding for the purchase signature check; bad input is a Base64DecoderException.
 */
public final class Base64 {

    public static byte[] decode(String s) throws Base64DecoderException {
        try {
            return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new Base64DecoderException(e.getMessage());
        }
    }
}
