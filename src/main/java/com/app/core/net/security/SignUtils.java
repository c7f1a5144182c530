/*
 * Computes a signature over string parameters. Keys are sorted, and the sign, signType and
 * caller-named sign fields are dropped along with empty values. The rest are joined as key=value
 * with &, the secret key is appended directly, and the result is MD5-hashed 500 times as lowercase
 * hex. sign is the shorthand that excludes "sign" as the field.
 */
package com.app.core.net.security;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 签名算法
 */
public class SignUtils {


    /**
     * 签名
     * @param params 参数
     * @param key 密钥
     * @param encoding 使用编码
     */
    public static String sign(Map<String, String> params, String key, String encoding) {
        return signParams(params,key,encoding,"sign");
    }

    /**
     * 签名
     * @param params 参数
     * @param key 密钥
     * @param encoding 使用编码
     * @param signField 签名字段
     */
    public static String signParams(Map<String, String> params, String key, String encoding, String signField) {
        StringBuilder sbitch = new StringBuilder(BuildQueryStr(params,signField)).append(key);
        String ret = sbitch.toString();
        // Each round hashes the previous round's 32-character hex text in the given encoding, not
        // the raw digest bytes. Example: {b=2, a=1, sign=x} with key K starts from a=1&b=2K.
        for (int i = 0; i < 500; i++) {
            ret = new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.md5(toBytes(ret, encoding))));
        }
        return ret;
    }

    /**
     * 生成查询字符串
     */
    private static String BuildQueryStr(Map<String, String> params,String signField) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            // Matching is case-insensitive, so SIGN or SignType are skipped too.
            if(key.equalsIgnoreCase("sign") || key.equalsIgnoreCase(signField) || key.equalsIgnoreCase("signType")){
                continue;
            }
            // Values that are null, empty or the literal text null are left out entirely, key
            // included.
            if (params.get(key) == null || params.get(key).equals("") || params.get(key).equals("null"))
                continue;
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        if (sb.length() == 0) {
            return "";
        }
        return sb.substring(0, sb.length() - 1);
    }

    private static byte[] toBytes(String pwd, String encoding) {
        if (encoding == null || "".equals(encoding)) {
            // With no encoding given, the platform default charset is used.
            return pwd.getBytes();
        } else {
            try {
                return pwd.getBytes(encoding);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:"
                        + encoding);
            }
        }
    }
}
