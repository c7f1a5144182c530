/*
 * Encrypts and decrypts UTF-8 text with AES using a key given per call, and moves cipher text as
 * Base64 without line breaks. The named keys only supply that argument; the two methods share no
 * state and may be called in any order.
 */
package com.app.core.net.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) over UTF-8 text; cipher text is Base64 without line breaks.
 */
public class AesCipher {
    public static final String keyOne = "YOUR_AES_KEY_ONE";
    public static final String keyTwo = "YOUR_AES_KEY_TWO";
    /** The keys of the order service's student id: the test and the release environment. */
    public static final String keyFour = "YOUR_AES_KEY_4TH";
    public static final String keyFive = "YOUR_AES_KEY_5TH";
    /**
     * KEY and KEY_TWO hold the same values as keyOne and keyTwo.
     */
    public static final String KEY = keyOne;
    public static final String KEY_TWO = keyTwo;

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * The key's UTF-8 bytes must number 16, 24 or 32, or init fails. Any failure, including a null
     * argument, comes back as IllegalArgumentException. PKCS5 padding rounds up to whole 16-byte
     * blocks, so 5 bytes of text become 16 bytes, or 24 Base64 characters.
     */
    public static String encrypt(String plainText, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES encrypt failed", e);
        }
    }

    /**
     * A wrong key, broken padding or bad Base64 makes this throw IllegalArgumentException, not
     * return garbage.
     */
    public static String decrypt(String cipherText, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES decrypt failed", e);
        }
    }
}
