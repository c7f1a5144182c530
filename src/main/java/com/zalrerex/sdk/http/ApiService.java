/*
 * Wraps a Retrofit interface for the live and playback endpoints and offers static helpers. Each
 * helper builds one request, subscribes the given Observer with work on the io scheduler and
 * results on the Android main thread, and returns the same Observable. Two lazily built interface
 * instances are shared as static state. api is built with the configured proxy host and port,
 * while plainApi always gets an empty host and port -1 and serves the generic form, JSON and
 * no-body calls. setProxy and clearProxy drop and rebuild api so later calls pick up the new
 * settings, and plainApi is never rebuilt. A shared CompositeDisposable is handed out by
 * getDisposables and released by disposeAll.
 */
package com.zalrerex.sdk.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.utils.DebugLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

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
    /**
     * Public and mutable, but getApi and getPlainApi assign it again right before building, so a
     * value set from outside is overwritten whenever an instance is created.
     */
    public static String baseUrl = "https://api.example";

    /**
     * Proxy-aware instance; setProxy and clearProxy set it to null so that getApi rebuilds it with
     * the current proxyHost and proxyPort.
     */
    private static ZalrerexApi api;
    /**
     * Holds only the application context from the first setAppContext call. It is passed to
     * createRetrofit when an instance is built, so a context set afterwards reaches only instances
     * built later.
     */
    private static Context appContext;
    /**
     * Built once with an empty host and port -1 and never reset, so calls through it ignore
     * setProxy.
     */
    private static ZalrerexApi plainApi;

    private static CompositeDisposable disposables;

    /**
     * Start as null and 0, so isProxyEnabled stays false until setProxy supplies a non-empty host
     * and a positive port.
     */
    private static String proxyHost;
    private static int proxyPort;

    /**
     * 清空代理的网络地址及端口
     */
    public static void clearProxy() {
        DebugLog.log("ApiServer","取消代理");
        proxyHost = null;
        // Port -1 with the null host makes isProxyEnabled return false, and getApi then passes
        // null and -1 to createRetrofit.
        proxyPort = -1;
        //取消代理时  重新初始化api
        api = null;
        // Rebuilt immediately rather than on the next request, so the instance built from the
        // cleared settings is ready before any later call.
        api = getApi();
    }

    public static void disposeAll() {
        if (disposables != null) {
            // Disposing cancels every subscription added to the set. Nulling the field makes
            // getDisposables create a fresh set, because a disposed CompositeDisposable disposes
            // anything added to it later.
            disposables.dispose();
            disposables = null;
        }
    }

    public static void setAppContext(Context context) {
        // Later calls are ignored, even with a different context.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    interface ZalrerexApi {

        @GET("/live/init.php")
        Observable<ResponseBody> initLive(@Query("access_token") String accessToken);

        @GET("/live/playback.php")
        Observable<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String token);

        /**
         * loadPlayback uses this overload for any non-zero vodLive; the two-argument form sends no
         * vodLive parameter.
         */
        @GET("/live/playback.php")
        Observable<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String token, @Query("vodLive") int vodLive);

        /**
         * 消息互动
         */
        @GET("/live/interaction.php")
        Observable<ResponseBody> interaction(@Query("action") String action, @Query("content") String content, @Query("access_token") String token);

        @GET("/live/network.php")
        Observable<ResponseBody> setOperator(@Query("act") String act, @Query("type") String type, @Query("sourceName") String sourceName, @Query("access_token") String accessToken);

        /**
         * Converted directly into NetWorkEntity instead of being returned as a raw body.
         */
        @GET("/live/network.php")
        Observable<NetWorkEntity> getOperators(@Query("act") String act, @Query("pullUrl") String pullUrl, @Query("version") int version, @Query("access_token") String accessToken);

        @GET
        Observable<ResponseBody> getRxRequest(@Url String url, @HeaderMap Map<String, String> headers);

        @GET
        Observable<ResponseBody> getRxRequest(@Url String url);

        /**
         * POST 请求url
         */
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> postRxRequest(@Url String url, @FieldMap Map<String, String> maps);

        /**
         * 无返回值POST请求url
         */
        @FormUrlEncoded
        @POST
        Observable<Response<Void>> postRequestNoBody(@Url String url, @FieldMap Map<String, String> maps);

        /**
         * 无返回值Post请求url
         */
        @Headers("Content-Type: application/json")
        @POST
        Observable<Response<Void>> postRequestNoBody(@Url String url, @Body RequestBody body);

        /**
         * Response<Void> carries only the status and headers; the body is discarded.
         */
        @GET
        Observable<Response<Void>> getRxRequestNoBody(@Url String url);

        @GET("/live/questions.php")
        Observable<ResponseBody> getQuestionList(@Query("access_token") String accessToken);

        @GET("/live/liveEvent.php")
        Observable<ResponseBody> getLiveEvent(@Query("type") String type, @Query("access_token") String accessToken, @Query("st") int starttime);

        @GET("/live/questions.php")
        Observable<ResponseBody> getPlaybackQuestionList(@Query("callback") String callback, @Query("access_token") String accessToken,
                                                           @Query("start_duration") int starttime, @Query("end_duration") int endtime);

        @GET("/live/vote.php")
        Observable<ResponseBody> vote(@Query("vid") String voteId, @Query("action") String action, @Query("option") String ops, @Query("access_token") String accessToken);

        /**
         * Takes a full URL; loadToken passes its accessToken argument here as that URL.
         */
        @GET
        Observable<ResponseBody> getTokenWithAccessKey(@Url String url);

        @GET("/live/sign.php")
        Observable<ResponseBody> sign(@Query("access_token") String accessToken, @Query("action") String action, @Query("signId") String signid);

        @GET("/live/flower.php")
        Observable<ResponseBody> sendFlower(@Query("act") String act, @Query("access_token") String access_token);

        @GET("/live/command.php")
        Observable<ResponseBody> getCommand(@Query("access_token") String accessToken, @Query("page") int page);
    }

    /**
     * Every load and submit helper follows these steps. The subscription made here sends the
     * request. The returned Observable is the unscheduled source, so subscribing to it again sends
     * another request.
     */
    public static Observable<ResponseBody> loadCommand(String accessToken, int page, Observer<ResponseBody> subscriber) {
        Observable<ResponseBody> flowable = getApi()
                .getCommand(accessToken, page);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    /**
     * The argument becomes the whole request URL, not a token query parameter.
     */
    public static Observable<ResponseBody> loadToken(String accessToken, Observer<ResponseBody> subscriber) {
        final Observable<ResponseBody> flowable = getApi()
                .getTokenWithAccessKey(accessToken);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<ResponseBody> loadPlayback(String callback, String token, int vodLive, Observer<ResponseBody> subscriber) {
        Observable<ResponseBody> flowable;
        // A vodLive of 0 selects the overload without that parameter; for example, vodLive 1 adds
        // vodLive=1 to the query, while 0 leaves it out.
        if (vodLive == 0) {
            flowable = getApi()
                    .initPlayback(callback, token);
        } else {
            flowable = getApi()
                    .initPlayback(callback, token, vodLive);
        }

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    @SuppressLint("CheckResult")
    public static Observable<ResponseBody> submitQuestion(String token, String content, Observer<ResponseBody> subscriber) {
        Observable<ResponseBody> flowable = getApi()
                .interaction("question", content, token);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<ResponseBody> submitVote(String voteId, String option, String access_token, Observer<ResponseBody> subscriber) {
        // The action is fixed to vote, and voteId and option go to the vid and option parameters.
        Observable<ResponseBody> flowable = getApi()
                .vote(voteId, "vote", option, access_token);

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static void setDnsOverrides(List<List<String>> list) {
        // A null list is ignored; any other list is passed to RetrofitGenerator unchanged.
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
    public static Observable<ResponseBody> postForm(String url, Map<String, String> maps, Observer<ResponseBody> subscriber) {
        // Uses plainApi, so form posts never go through the configured proxy.
        Observable<ResponseBody> flowable = getPlainApi()
                .postRxRequest(url, maps);

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<Response<Void>> postBody(String url, RequestBody body, Observer<Response<Void>> subscriber) {
        // The JSON Content-Type comes from the interface annotation, and the response body is
        // discarded, so the Observer sees only status and headers.
        Observable<Response<Void>> flowable = getPlainApi()
                .postRequestNoBody(url, body);

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    /**
     * 设置代理
     */
    public static void setProxy(String host, int port) {
        //设置代理ip与端口号
        ApiService.proxyHost = host;
        // Clearing and rebuilding api right away makes every later getApi call use the new host
        // and port; plainApi is unaffected.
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

        // Both checks matter: with the initial null host and port 0, or after clearProxy, this
        // returns false.
        return !TextUtils.isEmpty(proxyHost) && proxyPort > 0;
    }

    /**
     * get 请求
     *
     * @param url        请求的路径
     * @param subscriber 返回的数据回调
     */
    public static Observable<ResponseBody> loadUrl(String url, Observer<ResponseBody> subscriber) {
        // Unlike postForm and loadUrlNoBody, this plain GET goes through api and therefore through
        // any configured proxy.
        final Observable<ResponseBody> flowable = getApi()
                .getRxRequest(url);

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    /**
     * Return the {@code ZalrerexApi} instance, created lazily.
     */
    private static ZalrerexApi getApi() {
        // Checked again under the class lock, so a thread that waited for the lock doesn't build a
        // second instance.
        if (api == null) {
            synchronized (ApiService.class) {
                if (api == null) {
                    // Reset before every build, as in getPlainApi.
                    baseUrl = "https://api.example";
                    api = RetrofitGenerator.createRetrofit(appContext, baseUrl, proxyHost, proxyPort)
                            .create(ZalrerexApi.class);
                }
            }
        }

        return api;
    }

    private static ZalrerexApi getPlainApi() {
        // Passes an empty host and port -1, so this instance never uses proxyHost or proxyPort.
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
    public static Observable<Response<Void>> loadUrlNoBody(String url, Observer<Response<Void>> subscriber) {
        // Goes through plainApi and so bypasses any proxy; only status and headers reach the
        // Observer.
        final Observable<Response<Void>> flowable = getPlainApi()
                .getRxRequestNoBody(url);

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<ResponseBody> loadLive(String token, Observer<ResponseBody> subscriber) {
        Observable<ResponseBody> flowable = getApi()
                .initLive(token);

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<ResponseBody> loadLiveEvent(String eventId, String token, int starttime, Observer<ResponseBody> subscriber) {
        Observable<ResponseBody> flowable = getApi()
                .getLiveEvent(eventId, token, starttime);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<ResponseBody> loadQuestions(String token, Observer<ResponseBody> subscriber) {
        Observable<ResponseBody> flowable = getApi()
                .getQuestionList(token);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<ResponseBody> submitSign(String token, String sign, Observer<ResponseBody> subscriber) {
        // The action is fixed to sign, and the sign argument is sent as signId.
        Observable<ResponseBody> flowable = getApi()
                .sign(token, "sign", sign);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    /**
     * 发送鲜花
     */
    public static Observable<ResponseBody> sendFlower2(String accessToken, Observer<ResponseBody> subscriber) {
        // The act is fixed to send.
        Observable<ResponseBody> flowable = getApi()
                .sendFlower("send", accessToken);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<ResponseBody> setOperator2(String type, String sourceName, String accessToken, Observer<ResponseBody> subscriber) {
        // The act is sent as get, and type and sourceName are passed through.
        Observable<ResponseBody> flowable = getApi()
                .setOperator("get", type, sourceName, accessToken);
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return flowable;
    }

    public static Observable<NetWorkEntity> loadOperators(String url, String accessToken, Observer<NetWorkEntity> getOperatorsObserver) {
        // Always asks for the list action with version 2, passing url as pullUrl.
        Observable<NetWorkEntity> operators = getApi().getOperators("list", url, 2, accessToken);
        operators.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getOperatorsObserver);
        return operators;
    }

    public static CompositeDisposable getDisposables() {
        // Created on first use, and created again after disposeAll has cleared it.
        if (disposables == null) {
            synchronized (CompositeDisposable.class) {
                if (disposables == null) {
                    disposables = new CompositeDisposable();
                }
            }
        }
        return disposables;
    }
}
