package com.app.core.net.http.callback;

import android.util.Log;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Hands on "resultMessage" converted by Gson to the subclass's type argument T, when rs is 1; any
 * other rs goes to onError with rsdesp.
 */
public abstract class JavaBeanCallback<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Object message = ResultMessage.of(response).opt("resultMessage");
        if (message == null) {
            return null;
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (T) GsonConverter.fromJson(message.toString(), type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("JavaBeanCallback", "onError: " + (e == null ? null : e.getMessage()));
    }
}
