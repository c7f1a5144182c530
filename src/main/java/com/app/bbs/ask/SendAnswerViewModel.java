/*
 * Holds the answer screen's state as observable fields bound to the layout, and posts the answer.
 * submitAnswer(View) validates the text, then either posts at once or raises showDialog and
 * updatePics so the activity uploads the photos and calls submitAnswer(ImageLinkEntity[]) with the
 * links.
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
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import okhttp3.Call;

public class SendAnswerViewModel implements IViewModel {
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableInt finishActivity = new ObservableInt(0); // no finish, 1 finish navi, 2 go back
    public final ObservableBoolean updatePics = new ObservableBoolean(false);
    public final ObservableInt picsCount = new ObservableInt();
    public final ObservableInt questionId = new ObservableInt();

    public final ObservableBoolean showDialog = new ObservableBoolean();

    private Context context;

    public SendAnswerViewModel(Context context) {
        this.context = context;
    }

    public void goBack(View view) {
        finishActivity.set(2);
    }

    /**
     * A null text counts as length 0 and passes both checks. Text over 5000 characters is refused
     * with the excess in the toast, so 5003 characters reports 3 over.
     */
    public void submitAnswer(View view) {
        String text = content.get();
        int count = text == null ? 0 : text.length();
        if (count > 5000) {
            ToastUtils.showShort(context, "输入内容已超过上限，超" + (count - 5000) + "字");
            return;
        }

        if (DensityUtils.containsEmoji(content.get())) {
            ToastUtils.showShort(context, "暂不支持发送emoji表情哦");
            return;
        }

        if (picsCount.get() > 0) {
            showDialog.set(true);
            updatePics.set(true);

        } else {
            // The cast selects the array overload, which leaves out mediaLinks for null. No
            // progress dialog is shown on this path.
            submitAnswer((ImageLinkEntity[])null);
        }
    }

    public void submitAnswer(ImageLinkEntity[] imageLinkEntities) {
        PostBuilder pb = RequestFactory.newPost();
        pb.setUrl(ApiUrls.SUBMIT_ANSWER);
        pb.putValue("userId", AccountUtils.getUserId(context));
        pb.putIntString("questionId", questionId.get());
        pb.putValue("answerContent", content.get());
        pb.addDeviceInfo(context);
        pb.putValue("channelCode", "CS_APP_ANDROID");
        if (imageLinkEntities != null && imageLinkEntities.length > 0) {
            pb.putValue("mediaLinks", ImageLinkEntity.parseArray2JsonArray(imageLinkEntities));
        }
        // On success, finishActivity is set to 1, which the activity turns into RESULT_OK and
        // finish. On failure, the dialog is hidden and a toast is shown, and the text stays for
        // another try. A non-empty description passed to onRsDesp is shown as a toast.
        pb.build().execute(new RsDespCallback() {
            @Override
            public void onRsDesp(String desp) {
                if (!TextUtils.isEmpty(desp)) {
                    ToastUtils.showShort(context, desp);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                finishActivity.set(1);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showDialog.set(false);
                ToastUtils.showShort(context, "提交失败，请重试");
            }
        });
    }
}
