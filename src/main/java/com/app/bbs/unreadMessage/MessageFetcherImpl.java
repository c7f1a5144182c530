package com.app.bbs.unreadMessage;

import android.content.Context;

import com.app.bbs.BbsUrls;
import com.app.core.greendao.entity.NewBBSMessageEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * describe:社区消息的接口实现 {@link MessageFetcher}
 */
class MessageFetcherImpl implements MessageFetcher {

    private final Context context;

    MessageFetcherImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void fetchMessages(int lastMsgId, int oldMsgCount, int pageNo,
                              final MessageLoadCallback callback) {
        PostBuilder postBuilder = RequestFactory.newPost();

        postBuilder.setUrl(BbsUrls.socialMsgListUrl);
        postBuilder.addUserId(context);
        postBuilder.addDeviceInfo(context);

        postBuilder.putIntString("lastMsgId", lastMsgId);
        postBuilder.putIntString("newMsgCount", oldMsgCount);
        postBuilder.putIntString("pageSize", 10);
        postBuilder.putIntString("pageNo", pageNo);

        postBuilder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callback.onFailure(e);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                NewBBSMessageEntity entity = new com.google.gson.Gson().fromJson(response.toString(), NewBBSMessageEntity.class);
                callback.onSuccess(entity);
            }
        });
    }
}
