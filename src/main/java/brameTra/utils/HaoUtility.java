/*
 * Computes MD5 digests of strings as 32-character lowercase hex.
 */
package brameTra.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HaoUtility {
    public enum JSON_TYPE {
        JSON_TYPE_OBJECT,
        JSON_TYPE_ARRAY,
        JSON_TYPE_ERROR
    }

    public static String md5(String input) {
        return digest(input, "MD5");
    }

    /**
     * Hashes the default-charset bytes of input and left-pads the hex to 32 digits, because
     * BigInteger drops leading zeros: a digest beginning with byte 0x0a prints as 31 digits and
     * gains one "0". An unknown algorithm prints the trace and returns null, and a null input
     * throws.
     */
    private static String digest(String input, String cryptMethod) {
        String digestMessage = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(cryptMethod);
            digest.update(input.getBytes());
            digestMessage = new BigInteger(1, digest.digest()).toString(16);
            int length = 32 - digestMessage.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    digestMessage = "0" + digestMessage;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digestMessage;
    }
}
