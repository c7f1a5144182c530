/*
 * Stand-in for an unserved crypto helper library (lib.common.crypto): encrypt gives the MD5 digest
 * of the text as 32 lower-case hex digits, the signature the score service checks.
 */
package lib.common.crypto.encrypt;

public class EncryptUtils {
    public static String encrypt(String text) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(text);
    }
}
