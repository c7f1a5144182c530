/*
 * Recomputes the headers that SignInterceptor.buildSignedHeaders produces for a body and compares
 * them. The digest header is "SHA-256=" followed by the Base64 SHA-256 of the UTF-8 body.
 * proxy-authorization carries the app id, the algorithm, a space-separated list of signed header
 * names and a Base64 HMAC-SHA256 signature keyed with ServerConfig.getAccessKey. The first test
 * rebuilds the signing string from that list and HMACs it with the hmac helper. Plain JUnit
 * suffices because only JVM crypto is involved.
 */
package com.app.core.net.request2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.core.net.ServerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class SignInterceptorTest {

    /**
     * Keys HMAC-SHA256 with the access key's UTF-8 bytes and returns the raw MAC in standard
     * Base64, the same encoding the signature header uses.
     */
    private static String hmac(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(ServerConfig.getAccessKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The signature covers the listed headers, in the listed order, with the access key; the digest is the body's SHA-256. */
    @Test
    public void signsDateAndDigestWithTheAccessKey() throws Exception {
        Map<String, String> headers = new SignInterceptor().buildSignedHeaders("{\"a\":1}");

        String digest = "SHA-256=" + Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest("{\"a\":1}".getBytes(StandardCharsets.UTF_8)));
        assertEquals(digest, headers.get("digest"));
        // Group 1 captures the username (the app id), group 2 the space-separated header names,
        // and group 3 the signature.
        Matcher m = Pattern.compile("hmac username=\"(.*)\", algorithm=\"hmac-sha256\", headers=\"(.*)\", signature=\"(.*)\"")
                .matcher(headers.get("proxy-authorization"));
        assertTrue(m.matches());
        assertEquals(ServerConfig.getAppId(), m.group(1));
        StringBuilder signed = new StringBuilder();
        // Builds one "name: value" line per listed header in list order, joined by "\n"; a list
        // "n1 n2" gives "n1: v1\nn2: v2".
        for (String name : m.group(2).split(" ")) {
            if (signed.length() > 0) signed.append('\n');
            signed.append(name).append(": ").append(headers.get(name));
        }
        // With a non-empty body exactly two headers are signed, the date and the digest.
        assertEquals(2, m.group(2).split(" ").length);
        assertEquals(hmac(signed.toString()), m.group(3));
    }

    /** An empty body is signed on the date alone, with no digest header. */
    @Test
    public void emptyBodyHasNoDigest() throws Exception {
        Map<String, String> headers = new SignInterceptor().buildSignedHeaders("");

        assertFalse(headers.containsKey("digest"));
        // With only x-date signed, the signing string is a single line with no newline, and the
        // list ends right before the signature.
        assertTrue(headers.get("proxy-authorization").endsWith(
                "headers=\"x-date\", signature=\"" + hmac("x-date: " + headers.get("x-date")) + "\""));
    }
}
