/*
 * Opens an ARouter screen from a route string carried by a push. navigateByUrl splits the string
 * on ";", takes the first segment that starts with "/", and lets Uri split that segment into the
 * route path and its query; each query value becomes an int, long, double or string extra
 * according to its form. A string with no ";" or no "/" segment yields no path, and nothing opens.
 * A route with no registered screen shows a toast through the navigation callback.
 */
package com.app.core.push;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 路由导航器
 *
 */
public class PushNavigator {
    /**
     * 路由跳转
     */
    public static void navigateByUrl(final Context context, final String routerUrl, final int userId) {
        String targetPath = extractPath(routerUrl);
        if (!TextUtils.isEmpty(targetPath)) {
            // Carriage-return line feeds are stripped from the path only; the query is parsed
            // again from the whole string.
            targetPath = targetPath.replace("\r\n","");
            Postcard router = ARouter.getInstance().build(targetPath);
            Map<String, String> params = parseQueryParams(routerUrl);
            // 如果激活路由中带有动态路由(/bbs/user/*)，则默认增加 otherUserId 参数
            if (targetPath.contains("/bbs/user") && params.size() == 0 && userId > 0) {
                params.put("otherUserId", String.valueOf(userId));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                try {
                    // Integers within int range go as int extras and wider ones as long, e.g. "42"
                    // as int 42 and "3000000000" as long; "1.5" fails isInteger, matches isDecimal
                    // and goes as double. A sign alone such as "+" passes isInteger, so parseLong
                    // throws for it.
                    if (isInteger(value)) {
                        long number = Long.parseLong(value);
                        if (number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE) {
                            router.withInt(entry.getKey(), (int) number);
                        } else {
                            router.withLong(entry.getKey(), number);
                        }
                    } else if (isDecimal(value)) {
                        router.withDouble(entry.getKey(), Double.parseDouble(value));
                    } else {
                        router.withString(entry.getKey(), entry.getValue());
                    }
                }catch (NumberFormatException e) {
                        //无法解析为数值时忽略该参数
                    }
            }
            // Passing the context and a callback is what lets onLost run when no screen is
            // registered for the path.
            router.navigation(context, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {

                }

                @Override
                public void onLost(Postcard postcard) {
                    ToastUtils.showShort(context, "您访问的界面不存在");
                }

                @Override
                public void onArrival(Postcard postcard) {

                }

                @Override
                public void onInterrupt(Postcard postcard) {
                }
            });
        }
    }

    /**
     * 解析查询参数
     */
    public static Map<String, String> parseQueryParams(String url) {
        // Returns an empty map, never null, when the string has no ";" or no segment starting with
        // "/".
        Map<String, String> params = new HashMap<>();

        if (hasParams(url)) {
            String queryStr = extractPathSegment(url);
            if (!TextUtils.isEmpty(queryStr)) {
                // The fixed scheme and host only make the segment parse as a hierarchical URI,
                // e.g. "/course/exam?examId=5&paperId=7" gives examId "5" and paperId "7"; a
                // repeated key keeps its first value.
                Uri uri = Uri.parse("my://www.test.com" + queryStr);
                Set<String> queryParams = uri.getQueryParameterNames();
                for (String queryKey : queryParams) {
                    params.put(queryKey, uri.getQueryParameter(queryKey));
                }
            }
        }
        return params;
    }

    /**
     * Gives the path of the "/" segment, e.g. "a;/bbs/user?x=1" gives "/bbs/user", or null when
     * hasParams fails or no segment starts with "/".
     */
    public static String extractPath(String routerUrl){
        if (hasParams(routerUrl)) {
            String queryStr = extractPathSegment(routerUrl);
            if (!TextUtils.isEmpty(queryStr)) {
                Uri uri = Uri.parse("my://www.test.com" + queryStr);
                if(uri != null) {
                    return uri.getPath();
                }
            }
        }
        return null;
    }


    public static boolean isDecimal(String value) {
        // Matches an optional minus, digits, then an optional dot and more digits, e.g. "-2.5" or
        // "3."; navigateByUrl checks it only after isInteger fails.
        return Pattern.compile("-?[0-9]+\\.?[0-9]*").matcher(value).matches();
    }

    /**
     * 检查字符串是否整数格式
     */
    public static boolean isInteger(String value) {
        // The digit run may be empty, so a lone "-" matches; navigateByUrl skips empty values
        // before this check.
        String regex = "^[-\\+]?[\\d]*$";
        return Pattern.compile(regex).matcher(value).matches();
    }

    /**
     * 检查当前路由地址是否带有请求参数
     */
    public static boolean hasParams(String routerUrl) {
        // A ";" is what marks a route string here; without one, extractPath and parseQueryParams
        // give nothing.
        return !TextUtils.isEmpty(routerUrl) && routerUrl.contains(";");
    }


    private static String findPathSegment(String[] regParams) {
        String params = null;
        if (regParams == null || regParams.length == 0) {
            return null;
        }
        for (String param : regParams) {
            // The first segment starting with "/" wins, later ones are ignored, and when none does
            // the result is null.
            if (param.startsWith("/")) {
                params = param;
                break;
            }
        }
        return params;
    }

    public static String extractPathSegment(String routerUrl) {
        // routerUrl must not be null; extractPath and parseQueryParams reach here only after
        // hasParams has checked it.
        String[] regParams = routerUrl.split(";");
        String params = findPathSegment(regParams);
        return params;
    }
}
