package com.zalrerex.sdk.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.utils.DebugLog;

import d.a.l;
import d.a.r;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class ApiService {
    public static String baseUrl = "https://api.example";

    private static ZalrerexApi api;
    private static Context appContext;
    private static ZalrerexApi plainApi;

    private static d.a.x.a_2 disposables;

    private static String proxyHost;
    private static int proxyPort;

    /**
     * 清空代理的网络地址及端口
     */
    public static void clearProxy() {
        DebugLog.log("ApiServer","取消代理");
        proxyHost = null;
        proxyPort = -1;
        //取消代理时  重新初始化api
        api = null;
        api = getApi();
    }

    public static void disposeAll() {
        if (disposables != null) {
            disposables.a();
            disposables = null;
        }
    }

    public static void setAppContext(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    interface ZalrerexApi {

        @GET("/live/init.php")
        l<ResponseBody> initLive(@Query("access_token") String accessToken);

        @GET("/live/playback.php")
        l<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String token);

        @GET("/live/playback.php")
        l<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String token, @Query("vodLive") int vodLive);

        /**
         * 消息互动
         */
        @GET("/live/interaction.php")
        l<ResponseBody> interaction(@Query("action") String action, @Query("content") String content, @Query("access_token") String token);

        @GET("/live/network.php")
        l<ResponseBody> setOperator(@Query("act") String act, @Query("type") String type, @Query("sourceName") String sourceName, @Query("access_token") String accessToken);

        @GET("/live/network.php")
        l<NetWorkEntity> getOperators(@Query("act") String act, @Query("pullUrl") String pullUrl, @Query("version") int version, @Query("access_token") String accessToken);

        @GET
        l<ResponseBody> getRxRequest(@Url String url, @HeaderMap Map<String, String> headers);

        @GET
        l<ResponseBody> getRxRequest(@Url String url);

        /**
         * POST 请求url
         */
        @FormUrlEncoded
        @POST
        l<ResponseBody> postRxRequest(@Url String url, @FieldMap Map<String, String> maps);

        /**
         * 无返回值POST请求url
         */
        @FormUrlEncoded
        @POST
        l<Response<Void>> postRequestNoBody(@Url String url, @FieldMap Map<String, String> maps);

        /**
         * 无返回值Post请求url
         */
        @Headers("Content-Type: application/json")
        @POST
        l<Response<Void>> postRequestNoBody(@Url String url, @Body RequestBody body);

        @GET
        l<Response<Void>> getRxRequestNoBody(@Url String url);

        @GET("/live/questions.php")
        l<ResponseBody> getQuestionList(@Query("access_token") String accessToken);

        @GET("/live/liveEvent.php")
        l<ResponseBody> getLiveEvent(@Query("type") String type, @Query("access_token") String accessToken, @Query("st") int starttime);

        @GET("/live/questions.php")
        l<ResponseBody> getPlaybackQuestionList(@Query("callback") String callback, @Query("access_token") String accessToken,
                                                           @Query("start_duration") int starttime, @Query("end_duration") int endtime);

        @GET("/live/vote.php")
        l<ResponseBody> vote(@Query("vid") String voteId, @Query("action") String action, @Query("option") String ops, @Query("access_token") String accessToken);

        @GET("/apps/access.php")
        l<ResponseBody> getTokenWithAccessKey(@Url String url);

        @GET("/live/sign.php")
        l<ResponseBody> sign(@Query("access_token") String accessToken, @Query("action") String action, @Query("signId") String signid);

        @GET("/live/flower.php")
        l<ResponseBody> sendFlower(@Query("act") String act, @Query("access_token") String access_token);

        @GET("/live/command.php")
        l<ResponseBody> getCommand(@Query("access_token") String accessToken, @Query("page") int page);
    }

    public static l<ResponseBody> loadCommand(String accessToken, int page, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .getCommand(accessToken, page);
        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<ResponseBody> loadToken(String accessToken, r<ResponseBody> subscriber) {
        final l<ResponseBody> flowable = getApi()
                .getTokenWithAccessKey(accessToken);
        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<ResponseBody> loadPlayback(String callback, String token, int vodLive, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable;
        if (vodLive == 0) {
            flowable = getApi()
                    .initPlayback(callback, token);
        } else {
            flowable = getApi()
                    .initPlayback(callback, token, vodLive);
        }

        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    @SuppressLint("CheckResult")
    public static l<ResponseBody> submitQuestion(String token, String content, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .interaction("question", content, token);
        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<ResponseBody> submitVote(String voteId, String option, String access_token, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .vote(voteId, "vote", option, access_token);

        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static void setDnsOverrides(List<List<String>> list) {
        if (list == null) return;
        RetrofitGenerator.setDnsOverrides(list);
    }

    /**
     * post 请求
     *
     * @param url        url地址
     * @param maps       请求参数
     * @param subscriber 数据回调
     */
    public static l<ResponseBody> postForm(String url, Map<String, String> maps, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getPlainApi()
                .postRxRequest(url, maps);

        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<Response<Void>> postBody(String url, RequestBody body, r<Response<Void>> subscriber) {
        l<Response<Void>> flowable = getPlainApi()
                .postRequestNoBody(url, body);

        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    /**
     * 设置代理
     */
    public static void setProxy(String host, int port) {
        //设置代理ip与端口号
        ApiService.proxyHost = host;
        ApiService.proxyPort = port;
        api = null;
        api = getApi();
    }

    /**
     * 是否启用了代理
     *
     * @return true已启用代理
     */
    public static boolean isProxyEnabled() {

        return !TextUtils.isEmpty(proxyHost) && proxyPort > 0;
    }

    /**
     * get 请求
     *
     * @param url        请求的路径
     * @param subscriber 返回的数据回调
     */
    public static l<ResponseBody> loadUrl(String url, r<ResponseBody> subscriber) {
        final l<ResponseBody> flowable = getApi()
                .getRxRequest(url);

        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    /**
     * Return the {@code ZalrerexApi} instance, created lazily.
     */
    private static ZalrerexApi getApi() {
        if (api == null) {
            synchronized (ApiService.class) {
                if (api == null) {
                    baseUrl = isProxyEnabled() ? "http://api.example" : "https://api.example";
                    api = RetrofitGenerator.createRetrofit(appContext, baseUrl, proxyHost, proxyPort)
                            .create(ZalrerexApi.class);
                }
            }
        }

        return api;
    }

    private static ZalrerexApi getPlainApi() {
        if (plainApi == null) {
            baseUrl = "https://api.example";
            //不走代理
            plainApi = RetrofitGenerator.createRetrofit(appContext, baseUrl, "", -1)
                    .create(ZalrerexApi.class);
        }

        return plainApi;
    }

    /**
     * get 请求
     *
     * @param url        请求的路径
     * @param subscriber 返回的数据回调
     */
    public static l<Response<Void>> loadUrlNoBody(String url, r<Response<Void>> subscriber) {
        final l<Response<Void>> flowable = getPlainApi()
                .getRxRequestNoBody(url);

        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<ResponseBody> loadLive(String token, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .initLive(token);

        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<ResponseBody> loadLiveEvent(String eventId, String token, int starttime, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .getLiveEvent(eventId, token, starttime);
        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<ResponseBody> loadQuestions(String token, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .getQuestionList(token);
        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<ResponseBody> submitSign(String token, String sign, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .sign(token, "sign", sign);
        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    /**
     * 发送鲜花
     */
    public static l<ResponseBody> sendFlower2(String accessToken, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .sendFlower("send", accessToken);
        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<ResponseBody> setOperator2(String type, String sourceName, String accessToken, r<ResponseBody> subscriber) {
        l<ResponseBody> flowable = getApi()
                .setOperator("get", type, sourceName, accessToken);
        flowable.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(subscriber);
        return flowable;
    }

    public static l<NetWorkEntity> loadOperators(String url, String accessToken, r<NetWorkEntity> getOperatorsObserver) {
        l<NetWorkEntity> operators = getApi().getOperators("list", url, 2, accessToken);
        operators.subscribeOn(d.a.e0.a_2.b())
                .observeOn(d.a.w.b.a_2.a())
                .subscribe(getOperatorsObserver);
        return operators;
    }

    public static d.a.x.a_2 getDisposables() {
        if (disposables == null) {
            synchronized (d.a.x.a_2.class) {
                if (disposables == null) {
                    disposables = new d.a.x.a_2();
                }
            }
        }
        return disposables;
    }
}
