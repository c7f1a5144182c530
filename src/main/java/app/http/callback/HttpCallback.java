package app.http.callback;

/**
 * Answer of an HttpManager request: the body of a 2xx response, or the status (-1 when no
 * response came) and why.
 */
public interface HttpCallback {

    void onResponse(String response);

    void onError(int code, String error);
}
