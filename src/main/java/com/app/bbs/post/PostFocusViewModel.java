/*
 * View model behind PostFocusView's follow button, holding showFocus and fromCollection for the
 * layout. intentFocus either follows right away or, when the author is already followed, opens a
 * confirmation dialog whose confirm button sends an unfollow. Both paths go through addFollow,
 * which posts to the follow endpoint and updates the entity's relation flag only when the server
 * reports success.
 */
package com.app.bbs.post;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.app.bbs.StringResourceIds;
import com.app.core.IViewModel;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

import okhttp3.Call;

import org.json.JSONObject;

public class PostFocusViewModel implements IViewModel {
    private Context context;

    public PostFocusViewModel(Context context) {
        this.context = context;
    }

    public ObservableBoolean showFocus = new ObservableBoolean(false);
    public ObservableBoolean fromCollection = new ObservableBoolean(false);


    /**
     * attentFlag carries 1 for follow and 0 for unfollow. The caller's user id, OS level, app
     * version and a fixed channel code are sent alongside it.
     */
    public void addFollow(final PostDetailEntity entity, final boolean follow) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.FOLLOW_USER);
        postBuilder.addUserId(context);
        postBuilder.putIntString("attentUserId", entity.getUserId());
        postBuilder.putIntString("attentFlag", follow ? 1 : 0);
        postBuilder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        postBuilder.putValue("appVersion", DensityUtils.getAppVersion(context));
        postBuilder.putValue("channelCode", "CS_APP_ANDROID");

        postBuilder.build().enqueue(new RawJsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(context, "网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // Only rs equal to 1 counts as success; the entity's relation is then set to match
                // follow, while showFocus is left as it is.
                if (response.optInt("rs") == 1) {
                    if (follow) {
                        entity.setRelation(true);
                        ToastUtils.showShort(context, "关注成功");
                    } else {
                        entity.setRelation(false);
                        ToastUtils.showShort(context, "取消关注成功");
                    }
                } else {
                    // When rsdesp is present its text is shown; otherwise a generic follow or
                    // unfollow failure message is used.
                    if (!TextUtils.isEmpty(response.optString("rsdesp"))) {
                        ToastUtils.showShort(context, response.optString("rsdesp"));
                    } else {
                        if (follow)
                            ToastUtils.showShort(context, "关注失败");
                        else
                            ToastUtils.showShort(context, "取消关注失败");
                    }
                }
            }
        });
    }

    public void intentFocus(PostDetailEntity entity) {
        // A null entity is ignored without logging. Otherwise the tap is logged with the post
        // master id before branching.
        if (entity != null) {
            UserActionLog.recordAction(context, "add_attention", "homepage", entity.getPostMasterId());
            if (!entity.isRelation()) {
                addFollow(entity, true);
            } else {
                showUnFocusDialog(entity);
            }
        }
    }

    public void showUnFocusDialog(final PostDetailEntity entity) {
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContentRes(StringResourceIds.cancel_follow_dialog_tips);
        builder.setLeftText("取消");
        builder.setRightText("确定");
        // Only the right "确定" button gets a listener here, so it alone triggers the unfollow
        // request.
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFollow(entity, false);
            }
        });
        builder.build().show();
    }
}
