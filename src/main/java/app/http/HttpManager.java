/*
 * Sends a GET to a URL through one shared OkHttpClient and reports to an HttpCallback: the body
 * text for a 2xx status, otherwise the status code with the body, and -1 with the exception
 * message when the request cannot be built or the call fails.
 */
package app.http;

import app.http.callback.HttpCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The IM SDK's HTTP GET, answered on OkHttp's thread.
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private final OkHttpClient client = new OkHttpClient();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void request(String url, final HttpCallback callback) {
        Request request;
        try {
            // A malformed or non-http(s) URL throws here; the catch turns that into onError(-1,
            // ...) on the caller's own thread, and a null message becomes the text "null".
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            callback.onError(-1, String.valueOf(e.getMessage()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body as text before the status check, so an error response hands
                // its body to onError as the reason.
                String body = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.onResponse(body);
                } else {
                    callback.onError(response.code(), body);
                }
            }
        });
    }
}
