/*
 * Turns free text into its UTF-8 form-URL encoding, with spaces becoming plus signs, so "a b&c"
 * becomes "a+b%26c".
 */
package com.garreria.kerkrstudent.kerkrstudent.helper.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes free text, such as a comment, as UTF-8 URL encoding before it is sent.
 */
public class TextEncoder {

    public static String encode(String text) {
        // Null yields an empty string rather than an exception.
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
