/*
 * Rewrites outgoing OkHttp requests into a multipart form. Its "data" part carries the payload,
 * AES-encrypted when required, and is followed by an MD5 token, the app version and, for account
 * URLs, the device UUID and user auth. It also decrypts the "resultMessage" field of JSON
 * responses in place. intercept runs the steps in order: encrypt, proceed, decrypt, then read the
 * decrypted body to store a fresh userAuth; on a 403 from an auth URL it logs the user out and
 * files feedback. Bodies are read through buffered copies, so the request and response stay
 * readable further down the chain.
 */
package com.app.core.net.security;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import com.app.core.StringResources;
import com.app.core.WxConfig;
import com.app.core.net.FeedbackApi;
import com.app.core.net.ServerConfig;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppInfo;
import com.app.core.utils.DensityUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Provides encrypt/decrypt to requestBody/responseBody, and submits userAuth problems as feedback.
 * 请注意，本方法带有不安全请求的支持（请求头 "Unsafe"）
 */
public class CryptoInterceptor implements Interceptor {

    /**
     * Passed to every AccountUtils, DensityUtils, AppInfo string lookup and FeedbackApi call made
     * here.
     */
    private Context context;

    public CryptoInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Order matters: the response must be decrypted before handleUserAuth parses it, because Gson
     * needs the plaintext resultMessage, and the text gathered in decryption becomes the logout
     * message.
     */
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String requestUrl = "url : " + request.url();
        String requestBody = "requestBody : " + requestBodyToString(request);

        // A request without a body passes through unchanged; any other request may be turned into
        // a POST multipart form.
        Request encryptedRequest = encryptRequest(request);
        Response response = chain.proceed(encryptedRequest);

        // Filled by decryptResponse only when resultMessage decrypts, so it stays empty for plain
        // or failed responses and the logout message can be empty.
        StringBuilder decryption = new StringBuilder("");//解密后的明文
        Response finalResponse = decryptResponse(response, decryption);
        String responseUrl = "url : " + finalResponse.request().url();
        String responseBody = "decryptedResponse : " + responseBodyToString(finalResponse);


        //另外兼顾拿到userAuth
        handleUserAuth(encryptedRequest, finalResponse);

        //拦截AuthUrl并且响应码为403的
        if (403 == response.code() && isAuthUrl(response.request().url().toString())) {
            // decryptResponse keeps the status code and request of the response it rebuilds, so
            // checking the received response gives the same answer as checking the returned one.
            String msg = decryption.toString();
            AccountUtils.logoutAndOpenSignIn(context,msg);
            // Filed after logout; its text holds whatever getUserAuth returns at that point, plus
            // the device UUID.
            FeedbackApi.submitProblemFeedback(context, "30", AppInfo.getInstance().getStringById(StringResources.core_login_being_kicked) + AccountUtils.getUserAuth(context) + ", deviceUUID : " + AccountUtils.getDeviceUuid(context));
        }


        return finalResponse;
    }

    /**
     * 请注意：单独处理 userAuth + 异常上报
     */
    private void handleUserAuth(Request request, Response response) {
        // Three URL groups refresh the stored userAuth: the extend call, login and password
        // change, and the paths matched by isEncryptedPath. Only the extend call reports failures
        // as feedback. URLs are taken from the rewritten request, which keeps the original URL.
        if (request == null || response == null) return;

        String requestUrl = response.request().url().toString();
        boolean needSetUserAuth = requestUrl.contains("mobile_um/userManage/extendUserAuth.action");
        boolean needSyncSetUserAuth = requestUrl.contains("/login/userManage/userLoginNew.action") || requestUrl.contains("/mobile_um/userManage/changePassWord.action");
        boolean needSetUserAuthByConvention = isEncryptedPath(requestUrl);

        // An HTTP failure on the extend call is reported, but parsing still goes on below.
        if (needSetUserAuth && !response.isSuccessful()) {
            FeedbackApi.submitProblemFeedback(context, "-31", "saveUserAuth response.isNotSuccessful() , response code ：" + response.code() + " , response : " + responseBodyToString(response) + " , request url : " + request.url().toString() + " , request body : " + requestBodyToString(request));
        }
        if (needSyncSetUserAuth || needSetUserAuthByConvention || needSetUserAuth) {
            String responseBody = responseBodyToString(response);
            try {
                // The body here is the decrypted one, so Gson sees resultMessage as plain JSON. A
                // body Gson cannot map lands in the catch below, and so does an empty body, for
                // which fromJson returns null.
                UserCenterResponse mobileResponse = new Gson().fromJson(responseBody, UserCenterResponse.class);
                // Only rs equal to 1 counts as success; then the returned userAuth is stored, and
                // an empty string leaves the stored value as it was.
                if (mobileResponse.getRs() == 1) {
                    String userAuth = mobileResponse.getUserAuth();
                    if (!"".equals(userAuth)) {
                        AccountUtils.setUserAuth(context, userAuth);
                    }
                } else if (needSetUserAuth) {
                    FeedbackApi.submitProblemFeedback(context, "-33", "saveUserAuth rs != 1 , response ：" + responseBodyToString(response) + " , request url : " + request.url().toString() + " , request body : " + requestBodyToString(request));
                }
            } catch (Exception e) {
                String s = "saveUserAuth exception: " + e.getMessage();
                // Exceptions are reported only for the extend call; the login and isEncryptedPath
                // cases fail silently.
                if (needSetUserAuth) {
                    FeedbackApi.submitProblemFeedback(context, "-32", "saveUserAuth exception , response ：" + responseBodyToString(response) + " , request url : " + request.url().toString() + " , request body : " + requestBodyToString(request));
                }
            }
        }
    }


    /**
     * Decides both whether the payload is AES-encrypted and whether token and version parts are
     * added. In debug builds, requests to the tiku or VRE hosts follow isQuestionEncryptEnabled
     * and return before the Unsafe check, and other debug requests return false when encryption is
     * switched off. Release builds, and debug builds with encryption on, encrypt unless the
     * request has an "Unsafe" header.
     */
    private boolean needsEncryption(Request request) {
        if (AppInfo.getInstance().isDebug()) {
            String tikuHost = ServerConfig.getTikuHost();
            String vreUrl = ServerConfig.getVreUrl();
            if (request.url().toString().contains(tikuHost) || request.url().toString().contains(vreUrl)) {
                return AccountUtils.isQuestionEncryptEnabled(context);
            } else {
                if (!AccountUtils.isEncryptEnabled(context)) {
                    return false;
                }
            }
        }
        if (request.header("Unsafe") == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requesting Long.MAX_VALUE loads the whole body into the source's buffer, and reading a clone
     * leaves that buffer intact for later readers. Decoding is always UTF-8 whatever charset is
     * declared, and failures come back as descriptive strings, not exceptions.
     */
    @NonNull
    private String responseBodyToString(Response response) {
        if (response == null || response.body() == null) {
            return "request or request.body() null";
        }
        try {
            okio.BufferedSource source = response.body().source();
            // Buffer the entire body. 缓冲区长度最大Long.MAX_VALUE
            source.request(Long.MAX_VALUE);
            okio.Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            String bodyString = buffer.clone().readString(charset);
            return bodyString;
        } catch (IOException e) {
            return "responseBodyToString throws IOException";
        } catch (Exception e) {
            return "responseBodyToString throws Exception";
        }
    }

    /**
     * Writes the body into a fresh okio Buffer and decodes it as UTF-8. A MultipartBody comes out
     * with its boundaries and part headers, which extractFormPayload depends on. Any failure
     * yields a placeholder string instead of throwing.
     */
    private static String requestBodyToString(Request request) {
        if (request == null || request.body() == null) {
            return "request or request.body() null";
        }
        try {
            final Request copy = request.newBuilder().build();
            final okio.Buffer buffer = new okio.Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "requestBodyToString throws IOException";
        } catch (Exception e) {
            return "requestBodyToString throws Exception";
        }
    }

    //重要：AuthUrl指针对用户在线状态进行上报以及限制的，可能会包含403的业务响应码，需要跳出登录页重新登录
    private boolean isAuthUrl(String requestUrl) {
        // Substring match, so any URL containing either configured base counts.
        if (requestUrl == null) return false;
        if (requestUrl.contains(ServerConfig.getMobileWarUrl())) {
            return true;
        } else if (requestUrl.contains(ServerConfig.getPlayerUrl())) {
            return true;
        }
        return false;
    }

    /**
     * A match makes handleUserAuth store userAuth and makes buildMultipartRequest add the
     * deviceUUID and userAuth parts, but on its own it does not trigger the rewrite.
     */
    private boolean isEncryptedPath(String requestUrl) {
        if (requestUrl == null) return false;
        if (requestUrl.contains(WxConfig.UNION_ID_URL)) {
            return true;
        } else if (requestUrl.contains(WxConfig.MOBILE_URL)) {
            return true;
        }
        return false;
    }

    private Request encryptRequest(Request request) {
        if (request.body() == null) {
            return request;
        }
        // The MD5 token is computed over what is actually sent in the data part, ciphertext or
        // plaintext; if aesEncrypt fails, both the data and the token come from an empty string.
        String source = extractFormPayload(request);
        String encryptedData = needsEncryption(request) ? aesEncrypt(source) : source;
        String token = md5Sign(encryptedData);
        String version = DensityUtils.getVersion(context);
        long deviceUuid = AccountUtils.getDeviceUuid(context);
        String userAuth = AccountUtils.getUserAuth(context);
        return buildMultipartRequest(request, encryptedData, token, version, deviceUuid, userAuth);
    }

    private String extractFormPayload(Request request) {
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return "";
        }
        final MediaType mediaType = requestBody.contentType();
        String payload = "";
        String requestBodyString = "";
        requestBodyString = requestBodyToString(request);
        // Only multipart/form-data bodies are scanned line by line; the value is taken from a
        // single line, so only the first line of a multi-line value is kept.
        if (mediaType.toString().contains("multipart/form-data")) {
            String[] lines = requestBodyString.split("\\r?\\n");
            // the value of the "data" part (the line after its headers), else of the first part
            int at = 4;
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].contains("name=\"data\"")) {
                    for (at = i + 1; at < lines.length && !lines[at].isEmpty(); at++) ;
                    at++;
                    break;
                }
            }
            payload = lines.length > at ? lines[at] : "";
        } else {
            // Any other body, such as a url-encoded form, is taken whole.
            payload = requestBodyString;
        }
        return payload;
    }

    private String aesEncrypt(String plainText) {
        // Failures are swallowed and yield an empty ciphertext, which is still signed and sent as
        // the data part.
        String cipherText = "";
        try {
            cipherText = AesCipher.encrypt(plainText, AesCipher.keyTwo);
        } catch (Exception e) {
            String s = "AES encryption exception: " + e.toString();
        }

        return cipherText;
    }

    private String md5Sign(String cipherText) {
        // Likewise returns an empty token when hashing fails.
        String sign = "";
        try {
            sign = Md5Hasher.md5(cipherText);
        } catch (Exception e) {
            String s = "Md5 signature exception: " + e.toString();
        }
        return sign;
    }

    private Request buildMultipartRequest(Request request, String cipherText, String token, String version, long deviceUuid, String userAuth) {
        // Parts depend on three separate checks of the original request. An ordinary call gets
        // data, token and version, and an auth URL adds deviceUUID and userAuth. An Unsafe request
        // to a non-auth URL is returned untouched. An Unsafe request to an auth URL keeps its own
        // multipart parts, or gets a plaintext data part, and then gets the user fields.
        boolean includeTokenAndVersion = needsEncryption(request);
        boolean includeUserInfo = isAuthUrl(request.url().toString());
        boolean encryptedPath = isEncryptedPath(request.url().toString());
        // isEncryptedPath alone never forces the rewrite; such a request with encryption off is
        // sent as it is.
        if (!needsEncryption(request) && !includeUserInfo) {
            return request;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!includeTokenAndVersion && request.body() instanceof MultipartBody) {
            // an unsafe request keeps its own parts, a file's bytes included
            for (MultipartBody.Part part : ((MultipartBody) request.body()).parts()) {
                builder.addPart(part);
            }
        } else {
            builder.addFormDataPart("data", cipherText);
        }
        if (includeTokenAndVersion) {
            builder.addFormDataPart("token", token);
            builder.addFormDataPart("version", version);
        }
        if (includeUserInfo || encryptedPath) {
            builder.addFormDataPart("deviceUUID", String.valueOf(deviceUuid));
            builder.addFormDataPart("userAuth", userAuth);
        }
        MultipartBody requestBody = builder.build();
        // post() makes the request a POST whatever its original method was.
        final Request req = request.newBuilder().post(requestBody).build();
        long bodySize = contentLength(requestBody);
        String boundary = requestBody.boundary();
        // Content-Type is replaced so it carries the new boundary, and Content-Length comes from
        // contentLength, which reports 0 when counting throws.
        Request finalRequest = req.newBuilder()
                .removeHeader("Content-Type")
                .removeHeader("Content-Length")
                .addHeader("Content-Type", "multipart/form-data; boundary=" + boundary)
                .addHeader("Content-Length", "" + bodySize)
                .build();
        return finalRequest;
    }


    private long contentLength(final MultipartBody req) {
        long bodySize = 0;
        try {
            bodySize = req.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bodySize;
    }

    /**
     * Only a JSON object body whose resultMessage decrypts is rewritten: the field is replaced by
     * a parsed object, array or plain string. Example: {"rs":1,"resultMessage":"<ciphertext of
     * [1,2]>"} becomes {"rs":1,"resultMessage":[1,2]}. A JSON body without resultMessage is
     * re-serialized into a new body, and any failure returns the response unchanged.
     */
    private Response decryptResponse(Response response, StringBuilder decryption) {
        try {
            String contentTypeString = response.header("Content-Type");
            MediaType contentType;
            // With no Content-Type header, the rebuilt body is labelled application/json.
            if (TextUtils.isEmpty(contentTypeString)) {
                contentType = MediaType.parse("application/json");
            } else {
                contentType = MediaType.parse(contentTypeString);
            }
            // Reading through responseBodyToString leaves the original body buffered, so returning
            // response on failure still hands back a readable body.
            String body = responseBodyToString(response);
            try {
                JSONObject srcJsonObject = new JSONObject(body);
                if (srcJsonObject.has("resultMessage")) {
                    try {
                        String srcEncryptedSubField = srcJsonObject.getString("resultMessage");
                        String decrypted = AesCipher.decrypt(srcEncryptedSubField, AesCipher.keyTwo);
                        // Appended before the re-parse, so the caller sees the plaintext even when
                        // it is not valid JSON.
                        decryption.append(decrypted);
                        try {
                            // nextValue picks the shape: a leading { gives a JSONObject and [ a
                            // JSONArray. Anything else is stored as the decrypted string, and an
                            // empty or malformed value throws, so the original response is
                            // returned.
                            Object json = new JSONTokener(decrypted).nextValue();
                            if (json instanceof JSONObject) {
                                srcJsonObject.put("resultMessage", new JSONObject(decrypted));
                            } else if (json instanceof JSONArray) {
                                srcJsonObject.put("resultMessage", new JSONArray(decrypted));
                            } else {
                                srcJsonObject.put("resultMessage", String.valueOf(decrypted));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return response;
                        }

                    } catch (Exception e) { //不符合规范的异常情况，直接返回body
                        return response;
                    }
                }
                String decryptedBody = srcJsonObject.toString();
                // ResponseBody.create(MediaType, String) encodes with the media type's charset,
                // and with UTF-8 when it names none.
                ResponseBody responseBody = ResponseBody.create(contentType, decryptedBody);
                final Response.Builder builder = response.newBuilder();
                builder.body(responseBody);
                return builder.build();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
        }
        return response;
    }
}
