/*
 * Sends the network requests for a topic detail screen: praising a post, recording a share and
 * deleting a post. Each method builds a POST through RequestFactory, adds its parameters and
 * device info taken from the Context captured at construction, and enqueues it. Only the delete
 * request reports back, calling the fragment either to remove the post or to show a failure.
 */
package com.app.bbs.topic;

import android.content.Context;

import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * <summary>
 * TopicDetailFragment中需要请求的网络服务
 * </summary>
 */
public class TopicDetailApi {
    private Context context;
    private TopicDetailFragment fragment;

    public TopicDetailApi(TopicDetailFragment fragment) {
        this.fragment = fragment;
        // The context is read once, here, and reused by every request for device info and the
        // account's user id.
        context = fragment.getContext();
    }

    /**
     * 对文章点赞
     */
    public void setPraise(int postId, int praiseType, int userId) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.POST_PRAISE);
        postBuilder.putIntString("postMasterId", postId);
        postBuilder.putIntString("userId", userId);
        postBuilder.putIntString("isPraise", praiseType);
        postBuilder.addDeviceInfo(context);
        // No callback is given, so the praise result is not handled here; postMasterId, userId and
        // isPraise are all sent as int strings.
        postBuilder.build().enqueue(null);
    }

    /**
     * 记录分享
     */
    public void recordShare(int serviceId, int serviceType, String shareSource) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.SHARE_RECORD);
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(context));
        postBuilder.addDeviceInfo(context);
        postBuilder.putIntString("serviceId", serviceId);
        postBuilder.putIntString("serviceType", serviceType);
        // operateType is always 1 for requests from this method, and the user id comes from the
        // stored account rather than from a parameter.
        postBuilder.putIntString("operateType", 1);
        postBuilder.putValue("shareSource", shareSource);
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            // Both callbacks are empty, so neither a failed nor a successful share record reaches
            // the fragment.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject response, int id) {
            }
        });
    }

    /**
     * 删除文章
     */
    public void loadPostDetail(final PostDetailEntity post) {
        // A null post sends nothing, which also keeps the callbacks below from using a null post.
        if (post == null) {
            return;
        }
        PostBuilder postBuilder = RequestFactory.newPost();
        // The request goes to the POST_DELETE endpoint, and postMasterId names the post to delete.
        postBuilder.setUrl(ApiUrls.POST_DELETE);
        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.putIntString("postMasterId", post.getPostMasterId());
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the fragment shows a delete-failed message; on success the same post
                // object is handed to removePost.
                if (fragment == null) {
                    return;
                }
                fragment.showDeleteFailed();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (fragment == null) {
                    return;
                }
                fragment.removePost(post);
            }
        });
    }

}
