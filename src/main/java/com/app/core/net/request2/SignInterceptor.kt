/*
 * An OkHttp interceptor that signs only requests carrying the header gateway=1, which the builders
 * add. The path runs from intercept to signRequest, which reads the body with readRequestBody.
 * buildSignedHeaders then makes x-date, an optional body digest and a proxy-authorization value.
 * That value is an HMAC-SHA256 over the signed headers, keyed with ServerConfig.getAccessKey. The
 * new headers are appended, and any other request passes through untouched.
 */
package com.app.core.net.request2

import android.text.TextUtils
import com.app.core.net.ServerConfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 *
 * 网关成员身份识别拦截器
 *
 */
class SignInterceptor : Interceptor {
    private val space = " "
    private val newline = "\n"
    private val dateHeaderName = "x-date"
    private val authHeaderName = "proxy-authorization"
    private val digestHeaderName = "digest"
    private val colon = ":"
    private val authTemplate = "hmac username=\"%s\", algorithm=\"hmac-sha256\", headers=\"%s\", signature=\"%s\""
    /**
     * Writes the body into an okio Buffer and reads it as UTF-8. Every fallback string is
     * non-empty, so a digest header is still produced when one of them is returned.
     */
    private fun readRequestBody(request: Request): String {
        return if (request.body() == null) {
            "request or request.body() null"
        } else try {
            val request1 = request.newBuilder().build()
            val buffer = okio.Buffer()
            request1.body()?.writeTo(buffer) ?: throw NullPointerException()
            buffer.readUtf8()
        } catch (e: IOException) {
            "requestBodyToString throws IOException"
        } catch (e: Exception) {
            "requestBodyToString throws Exception"
        }
    }
    /**
     * 构建签名认证的请求
     * @param originalRequest 原始请求
     * @return 签名后的请求
     */
    fun signRequest(originalRequest: Request): Request {
        var originalRequest = originalRequest
        // Headers are appended with addHeader, so any headers already present under the same names
        // stay on the request next to the new ones.
        val newRequest = originalRequest.newBuilder()
        val bodyContent: String
        // 请求体内容
        bodyContent = readRequestBody(newRequest.build())
        val signedHeaders: Map<String, String> = buildSignedHeaders(bodyContent)
        // 附加请求头
        addHeaders(signedHeaders, newRequest)
        originalRequest = newRequest.build()
        return originalRequest
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        // Only the exact value "1" triggers signing, and the gateway header itself is still sent.
        request = if (TextUtils.equals(request.header("gateway"), "1")) {
            signRequest(request)
        } else request

        return chain.proceed(request)
    }

    /**
     * 为指定请求附加请求头
     * @param headers 请求头
     * @param builder 请求
     */
    private fun addHeaders(headers: Map<String, String>?, builder: Request.Builder) {
        if (headers != null && !headers.isEmpty()) {
            for ((key, value) in headers) {
                builder.addHeader(key, value)
            }
        }
    }

    /**
     * 计算content的摘要值
     * @param content 消息体内容
     * @return 消息体内容的摘要
     */
    private fun digestOf(content: String): String {
        // The 32-byte SHA-256 hash encodes to 44 base64 characters, so the value is "SHA-256="
        // followed by 44 characters.
        return "SHA-256=" + base64(org.apache.commons.codec.digest.DigestUtils("SHA-256").digest(content))
    }

    /**
     * 构建签名认证时使用的请求头. 包括 date、digest(可选)、authorization.
     * @param content 消息体内容
     * @return 签名认证相关的请求头
     */
    fun buildSignedHeaders(content: String?): Map<String, String> {
        // result holds the headers to send and signHeaders holds those covered by the signature.
        // Both get the same date and digest; the authorization header is added only to result.
        val result = HashMap<String, String>(2)
        val dateGMT = GmtDateFormatter.formatGmt(Date())
        val signHeaders = HashMap<String, String>(2)
        signHeaders[dateHeaderName] = dateGMT
        result[dateHeaderName] = dateGMT
        // With a null or empty body only x-date is signed, and no digest header is sent.
        if (content != null && content != "") {
            val digest = digestOf(content)
            signHeaders[digestHeaderName] = digest
            result[digestHeaderName] = digest
        }
        // 构建Authorization内容
        val authorization = buildSignature(signHeaders)
        result[authHeaderName] = authorization
        return result
    }

    /**
     * 构建签名认证时使用的"authorization"请求头，其中包括username(appId), algorithm(目前支持"hmac-sha256"), headers(参与签名的请求头列表), signature(签名结果).
     * @param signHeaders 参与签名的请求头
     * @return 签名认证相关的请求头
     */
    private fun buildSignature(signHeaders: Map<String, String>?): String {
        // Cannot trigger from buildSignedHeaders, which always puts x-date.
        if (signHeaders == null || signHeaders.size == 0) {
            throw IllegalArgumentException("签名header不能为空！")
        }

        // 先构建待签名字符串
        val signString = StringBuilder()
        val headerNames = StringBuilder()
        val pos = AtomicInteger(1)
        for ((key, value1) in signHeaders) {
            val value = value1
            signString.append(key).append(colon).append(space).append(value)
            if (pos.get() < signHeaders.size) {
                signString.append(newline)
            }
            pos.getAndIncrement()
            headerNames.append(key).append(space)
        }
        val appId: String? = ServerConfig.getAppId()
        val signKey: String? = ServerConfig.getAccessKey()
        // The HMAC-SHA256 result is 32 bytes, which base64 turns into 44 characters for the
        // signature field.
        val signBytes: ByteArray = org.apache.commons.codec.digest.HmacUtils(org.apache.commons.codec.digest.HmacAlgorithms.HMAC_SHA_256, signKey).hmac(signString.toString())
        val sign: String = base64(signBytes)

        // trim headerNames
        var headerNamesText: String? = headerNames.toString()
        var left = 0
        var right = headerNamesText?.let { it.length - 1 } ?: 0
        var notBlank = false
        while (left <= right) {
            val c: Char = headerNamesText!![if (!notBlank) left else right]
            val match = c.code <= 32
            if (!notBlank) {
                if (!match) {
                    notBlank = true
                } else {
                    left++
                }
            } else {
                if (!match) {
                    break
                }
                right--
            }
        }
        headerNamesText = headerNamesText!!.subSequence(left, right + 1).toString()
        // String.format prints a null appId or header list as the text "null".
        return String.format(authTemplate, appId, headerNamesText, sign)
    }

    /**
     * Standard base64 without line breaks, decoded to a String as UTF-8.
     */
    private fun base64(bytes: ByteArray?): String {
        val encoded: ByteArray = org.apache.commons.codec.binary.Base64.encodeBase64(bytes)
        return String(encoded, Charsets.UTF_8)
    }
}
