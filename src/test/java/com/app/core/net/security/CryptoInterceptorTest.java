/*
 * Checks the request layer's payload encryption against ApiServer on the getUserPackages and
 * extendUserAuth calls. setUp wraps OkHttpUtils' shared client with a network interceptor that
 * copies the outgoing body of getUserPackages requests into sent. field then reads a multipart
 * part back out of what went on the wire, after any application interceptors have run. post
 * executes a RequestCall with RawJsonObjectCallback, polls until it answers or fails, and rethrows
 * a failure, so tests see errors as exceptions. The tests cover an encrypted payload with its
 * token, a form request's data part, a request marked unsafe, a renewed userAuth, and a 403 that
 * signs the user out.
 */
package com.app.core.net.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;

import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.net.ServerConfig;
import com.app.core.net.request2.FormRequestBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CryptoInterceptorTest {
    /**
     * Holds the last captured getUserPackages body; requests to other paths leave it unchanged.
     */
    private final AtomicReference<String> sent = new AtomicReference<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
        // The new client is derived from the current one with newBuilder, so its existing
        // interceptors and settings are kept, and the capture is appended to the network
        // interceptors.
        OkHttpClient appClient = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(appClient.newBuilder().addNetworkInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/getUserPackages.action")) {
                Buffer b = new Buffer();
                // Writing the body into a Buffer reads a copy of the encoded form, and the same
                // request is then passed on unchanged with proceed.
                chain.request().body().writeTo(b);
                sent.set(b.readUtf8());
            }
            return chain.proceed(chain.request());
        }).build());
        AccountUtils.setUserId(context, "10001");
    }

    private JSONObject post(PostBuilder builder) throws Exception {
        return post(builder.build());
    }

    private JSONObject post(RequestCall call) throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        call.execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                answer.set(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                error.set(e);
            }
        });
        // Stops on the first answer or error, or after 2000 rounds; on timeout neither is set, so
        // null is returned.
        for (int i = 0; i < 2000 && answer.get() == null && error.get() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        if (error.get() != null) throw error.get();
        return answer.get();
    }

    private String field(String name) {
        // Matches a part whose header line ends in name="<name>", skips any further header lines
        // up to the blank line, and captures the first line of the value. For
        // 'name="data"\r\nContent-Length: 3\r\n\r\nabc' it yields "abc", and null when no such
        // part exists.
        Matcher m = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(sent.get());
        return m.find() ? m.group(1) : null;
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        // b & 0xff turns the byte into 0–255, so each byte prints as two lowercase hex digits and
        // the result is 32 characters.
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /** The payload leaves AES-encrypted with its md5 token; the encrypted resultMessage comes back as JSON. */
    @Test
    public void encryptsThePayloadAndDecryptsTheAnswer() throws Exception {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson/getUserPackages.action");
        builder.addUserId(context);

        JSONObject answer = post(builder);

        String data = field("data");
        // The token is the md5 of the data part as sent, the Base64 text, not of the plaintext
        // JSON.
        assertEquals(md5(data), field("token"));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesCipher.keyTwo.getBytes(StandardCharsets.UTF_8), "AES"));
        // data is Base64-decoded and then decrypted with AES/ECB/PKCS5Padding keyed by
        // AesCipher.keyTwo's UTF-8 bytes; the plaintext is the JSON that addUserId filled.
        String plain = new String(aes.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        assertEquals("10001", new JSONObject(plain).getString("userId"));
        // The server's encrypted resultMessage has already been turned into a JSON array by the
        // time the callback receives it, so package 501 can be read directly.
        assertEquals(501, answer.getJSONArray("resultMessage").getJSONObject(0).getInt("packageId"));
    }

    /** A form request carries its values packed under "data" beside other parts; "data" is what gets encrypted. */
    @Test
    public void encryptsTheDataPartOfAFormRequest() throws Exception {
        FormRequestBuilder builder = com.app.core.net.request2.RequestFactory.newFormBuilder();
        // This builder comes from the request2 RequestFactory: addParams adds a separate part,
        // while putValue packs the value into "data".
        builder.appendUrl(ServerConfig.getMobileWarUrl(), "mobile_uc/my_lesson/getUserPackages.action");
        builder.addParams("productNo", "P1");
        builder.putValue("userId", "10001");

        JSONObject answer = post(builder.build());

        // Only the answer is checked; a package list coming back shows that the server accepted
        // the encrypted data part.
        assertEquals(501, answer.getJSONArray("resultMessage").getJSONObject(0).getInt("packageId"));
    }

    /** An "Unsafe" request goes out in plain text, still carrying the user's auth on the user center. */
    @Test
    public void unsafeRequestsStayPlain() throws Exception {
        // A userAuth is stored first so the test can see that the plain request still sends it.
        AccountUtils.setUserAuth(context, "auth-10001");
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson/getUserPackages.action");
        builder.addUserId(context);
        builder.markUnsafe();

        JSONObject answer = post(builder);

        // Unmarked requests send data encrypted, but here it is the raw JSON, and no token part is
        // added.
        assertEquals("{\"userId\":\"10001\"}", field("data"));
        assertFalse(sent.get().contains("name=\"token\""));
        assertEquals("auth-10001", field("userAuth"));
        assertTrue(answer.getJSONArray("resultMessage").length() > 0);
    }

    /** The user center's answer to extendUserAuth hands out a new userAuth, which is stored. */
    @Test
    public void storesTheExtendedUserAuth() throws Exception {
        AccountUtils.setUserAuth(context, "auth-10001");
        PostBuilder builder = RequestFactory.newPost();
        // The capture only records getUserPackages bodies, so this test checks the outcome through
        // stored state instead.
        builder.setUrl("mobile_um/userManage/extendUserAuth.action")
                .putValue("userId", "10001")
                .putValue("userAuth", "auth-10001");

        post(builder);

        String stored = AccountUtils.getUserAuth(context);
        assertNotNull(stored);
        // The stored value must equal the userAuth that the server's users row now holds, and must
        // differ from the one that was sent.
        assertEquals(ApiServer.store().find("users", "userId", "10001").get("userAuth").getAsString(), stored);
        assertFalse("auth-10001".equals(stored));
    }

    /** A 403 from the user center signs the user out and files the kick-out as a problem report "30". */
    @Test
    public void forbiddenFromTheUserCenterSignsOut() throws Exception {
        AccountUtils.setHasLogin(context, true);
        // A stale userAuth on a signed-in account is the case the server answers with 403.
        AccountUtils.setUserAuth(context, "stale");
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/userManage/extendUserAuth.action")
                .putValue("userId", "10001")
                .putValue("userAuth", "stale");

        // The 403 must reach onError as an IOException; reaching onResponse makes post return and
        // fail() ends the test.
        try {
            post(builder);
            fail("403 reached onResponse");
        } catch (java.io.IOException expected) {
        }

        assertFalse(AccountUtils.isLoggedIn(context));
        // The problem report is looked up in the server's "problems" store, polled for up to 2000
        // rounds of 10 ms without idling the main looper.
        for (int i = 0; i < 2000 && ApiServer.store().find("problems", "problemCategory", "30") == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(ApiServer.store().find("problems", "problemCategory", "30"));
    }
}
