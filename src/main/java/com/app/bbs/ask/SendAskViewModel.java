/*
 * Holds the ask screen's state and posts a new question. submitAsk(View) validates the text and
 * shows the progress dialog, then either posts directly or sets uploadPics so the activity uploads
 * the photos and calls submitAsk(ImageLinkEntity[]) with the links. The response either pushes the
 * new question id into finishQuestionId, which the activity turns into navigation, or leads to a
 * failure toast.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.core.IViewModel;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SendAskViewModel implements IViewModel {
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableInt scores = new ObservableInt();
    public final ObservableInt finishQuestionId = new ObservableInt();
    public final ObservableBoolean showDialog = new ObservableBoolean(false);
    public final ObservableInt picsCount = new ObservableInt();
    public final ObservableBoolean uploadPics = new ObservableBoolean(false);
    private Context context;

    public SendAskViewModel(Context context) {
        this.context = context;
    }

    public void goBack(View view) {
        // -1 is not a positive id, so the activity closes without opening a detail screen.
        finishQuestionId.set(-1);
    }

    public void submitAsk(View view) {
        // Null text returns without any message. Text over 500 characters is refused with the
        // excess shown, so 520 characters reports 20 over.
        if (content.get() == null) {
            return;
        }

        int count = content.get().length();
        if (count > 500) {
            ToastUtils.showShort(context, "输入内容已超过上限，超" + (count - 500) + "字");
            return;
        }

        if (DensityUtils.containsEmoji(content.get())) {
            ToastUtils.showShort(context, "暂不支持发送emoji表情哦");
            return;
        }

        // The dialog goes up before both branches, so every path after this point has to end by
        // setting showDialog to false.
        showDialog.set(true);

        if (picsCount.get() > 0) {
            uploadPics.set(true);

        } else {
            submitAsk((ImageLinkEntity[])null);
        }
    }

    public void submitAsk(ImageLinkEntity[] imgLinks) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.SUBMIT_QUESTION);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putIntString("scores", scores.get());
        builder.putValue("content", content.get());
        // mediaLinks is sent on every request, including the no-photo path where imgLinks is null.
        builder.putValue("mediaLinks", ImageLinkEntity.parseArray2JsonArray(imgLinks));
        builder.addDeviceInfo(context);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onAfter(int errId) {
                super.onAfter(errId);
                showDialog.set(false);
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                // A null body is handled as a failure and shows the error toast.
                if (jsonObject == null) {
                    onError(null, null, 0);
                    return;
                }

                try {
                    // A missing rsdesp key is ignored. A non-empty one is shown as a toast even
                    // when the post then fails.
                    String message = jsonObject.getString("rsdesp");
                    if (! TextUtils.isEmpty(message)) {
                        ToastUtils.showShort(context, message);
                    }
                } catch (JSONException jex) {}

                try {
                    int rs = jsonObject.getInt("rs");
                    // Any rs other than 1 is a failure. On 1, the id comes from
                    // resultMessage.questionId, and a missing key ends the handler with no toast
                    // and no navigation.
                    if (rs != 1) {
                        onError(null, null, 0);
                        return;
                    }

                    jsonObject = jsonObject.getJSONObject("resultMessage");
                    int questionId = jsonObject.getInt("questionId");
                    finishQuestionId.set(questionId);

                } catch (JSONException jex) {}

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(context, "提交失败，请稍后重试");
            }
        });
    }
}
