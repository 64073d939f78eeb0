/*
 * Produces request signatures. One method hashes any UTF-8 text with MD5 into 32 lower-case hex
 * characters, and the other builds that text from the salt, a timestamp and the fields.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs requests: the mtoken is the MD5 of salt, timestamp and fields, in lower-case hex.
 */
public class SignUtil {

    public static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")))) {
                // %02x pads each byte to two digits, so a byte of 10 gives "0a" and a byte of -1
                // gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs as WalletServiceImpl does: the salt, the timestamp, then the fields in their order.
     */
    public static String sign(long timestamp, Object... fields) {
        // Fields are appended in their string form with no separator: timestamp 1000 with fields
        // "u1" and 5 gives the salt followed by "1000u15".
        StringBuilder text = new StringBuilder("SIGN_SALT_PLACEHOLDER").append(timestamp);
        for (Object field : fields) {
            text.append(field);
        }
        return sign(text.toString());
    }
}
