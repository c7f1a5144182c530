/*
 * Drives the transcript activity through data-bound observables. queryStuInfo loads the student's
 * info and fills three ticket lists with TranscriptUtils.fillTicketLists. It then either marks the
 * screen as having no ticket or calls queryScoreByTicketId for the first entry of each list, and
 * finally has the activity rebuild its tabs and fragments from those lists. The score request
 * publishes its result through modelFieldSore and shows the share button for status 1.
 * onClickAddTicket opens the ticket screen with whatever student info has loaded so far.
 */
package com.app.course.ui.transcript.vmodel;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.CourseTitleModel;
import com.app.course.databinding.ActivityTranscriptBinding;
import com.app.course.entity.StuInfoEntity;
import com.app.course.entity.TranscriptScoreModel;
import com.app.course.ViewIds;
import com.app.course.ui.transcript.AdmissionTicketActivity;
import com.app.course.ui.transcript.TranscriptActivity;
import com.app.course.ui.transcript.TranscriptUtils;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

public class TranscriptVModel extends CourseTitleModel {

    /**
     * The owning activity. It is the Context for account and logging calls and receives the screen
     * callbacks onError, showLoading, hideLoading, showNotVipTips, refreshTabs and setupFragments.
     */
    private TranscriptActivity context;
    private ActivityTranscriptBinding binding;
    public TranscriptScoreModel modelScore;
    public StuInfoEntity modelStuInfo;
    /**
     * Holds a blank model from the constructor onward, so bound views have a value before any
     * response. Each successfully parsed score replaces it.
     */
    public ObservableField<TranscriptScoreModel> modelFieldSore = new ObservableField<>();
    public ObservableField<StuInfoEntity> modelFieldStuInfo = new ObservableField<>();
    /**
     * The three lists are read together by index: entry 0 of each forms one score query, and all
     * three are passed to setupFragments.
     */
    public ObservableArrayList<Integer> packageIdList = new ObservableArrayList<>();
    public ObservableArrayList<Integer> ordDetailIdList = new ObservableArrayList<>();
    public ObservableArrayList<String> ticketIdList = new ObservableArrayList<>();
    /**
     * Starts true. queryStuInfo sets it from ticketFlag and then forces it false when any ticket
     * list is empty.
     */
    public ObservableBoolean hasTicket = new ObservableBoolean(true);
    public ObservableField<String> nameTitle = new ObservableField<>();

    public TranscriptVModel(TranscriptActivity activity, ActivityTranscriptBinding binding) {
        this.context = activity;
        this.binding = binding;
        // modelStuInfo has not been loaded yet at this point, so the binding receives null. Loaded
        // info reaches views through modelFieldStuInfo instead.
        binding.setModelStuInfo(modelStuInfo);

        modelScore = new TranscriptScoreModel();
        modelFieldSore.set(modelScore);

        // Empty when the blank model has no user name. Otherwise it is the name followed by the
        // ticket suffix. queryStuInfo replaces it once info arrives.
        nameTitle.set(modelScore.getUserName() == null ? "" : modelScore.getUserName() + "的准考证");

        title.set("成绩单");

        binding.avatar.setImageURI(AccountUtils.buildApiUrl(AccountUtils.getUserId(context)));

    }

    public void onClickAddTicket(View v) {
        // The addName and addtext views log one action key and every other view logs another. Both
        // paths then open the same screen.
        if (v.getId() == ViewIds.addName || v.getId() == ViewIds.addtext) {
            UserActionLog.recordAction(context, "score_addticket", "scorepage", AccountUtils.getUserId(context));
        } else {
            UserActionLog.recordAction(context, "score_addnew", "scorepage", AccountUtils.getUserId(context));
        }

        // Passes modelStuInfo as it stands, which is null if queryStuInfo has not finished.
        // finish() removes this activity, so back navigation does not return to it.
        context.startActivity(AdmissionTicketActivity.newIntent(context, modelStuInfo, 1));
        context.finish();
    }


    public void queryScoreByTicketId(int packageId, String ticketId, int ordDetailId) {
        String log = "queryScoreByTicketId: 根据准考证号查询成绩 packageId =" + packageId + " ticketId=" + ticketId + " ordDetailId =" + ordDetailId;

        PostBuilder requestBuilder = RequestFactory.newPost();
        requestBuilder.setUrl(ServerConfig.getFeedbackUrl() + "exam/app/getScoreById");
        requestBuilder.putInt("id", AccountUtils.getUserIdInt(context));
        requestBuilder.putInt("packageId", packageId);
        requestBuilder.putValue("ticketId", (Object) ticketId);
        // As in the fragment model, 0 means the order detail field is omitted.
        if (ordDetailId != 0)
            requestBuilder.putInt("ordDetailId", ordDetailId);

        requestBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "queryScoreByTicketId: " + response;
                int rs = response.optInt("rs");
                // An rs of 0 returns without notifying the activity, so the previous or blank
                // score stays bound.
                if (rs == 0) {
                    return;
                }
                JSONObject jsonObject = response.optJSONObject("resultMessage");
                if (jsonObject == null)
                    return;
                modelScore = JsonUtils.fromJson(jsonObject.toString(), TranscriptScoreModel.class);
                if (modelScore == null)
                    return;

                modelFieldSore.set(modelScore);
                // The share button is only ever made visible here and is never hidden again by
                // this class.
                if (modelScore.getStatus() == 1) {
                    binding.toolbarTscript.flShare.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                String log = "queryScoreByTicketId onError: " + e.getMessage();
                context.onError();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }
        });
    }

    public void queryStuInfo() {
        PostBuilder requestBuilder = RequestFactory.newPost();
        requestBuilder.setUrl(ServerConfig.getFeedbackUrl() + "info/app/getStuInfo");
        requestBuilder.putInt("id", AccountUtils.getUserIdInt(context));
        requestBuilder.addDeviceInfo(context);

        requestBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "queryStuInfo: " + response;
                if (response == null) return;
                int rs = response.optInt("rs");
                // An rs of -1 shows the not-VIP tips and 0 reports an error. Any other value goes
                // on to parsing.
                if (rs == -1) {
                    context.showNotVipTips();
                    return;
                } else if (rs == 0) {
                    context.onError();
                    return;
                }

                // optString yields an empty string when the key is absent. The parse result can be
                // null and is still published to modelFieldStuInfo.
                String jsonStuInfo = response.optString("resultMessage");
                modelStuInfo = JsonUtils.fromJson(jsonStuInfo.toString(), StuInfoEntity.class);
                modelFieldStuInfo.set(modelStuInfo);

                if (modelStuInfo != null) {
                    // A ticketFlag of 1 sets true and any other value sets false. When the info is
                    // null, the previous value is kept.
                    hasTicket.set(modelStuInfo.getTicketFlag() == 1);
                }

                TranscriptUtils.fillTicketLists(modelStuInfo, packageIdList, ordDetailIdList, ticketIdList);

                // If any list is empty, no score request is sent and loading is hidden here. For
                // example, lists [12], ["A01"], [0] lead to a query for package 12, ticket A01,
                // with ordDetailId left out.
                if (ticketIdList.size() == 0 || packageIdList.size() == 0 || ordDetailIdList.size() == 0) {
                    hasTicket.set(false);
                    context.hideLoading();
                } else {
                    queryScoreByTicketId(packageIdList.get(0), ticketIdList.get(0), ordDetailIdList.get(0));
                }

                if (modelStuInfo != null){
                    nameTitle.set(modelStuInfo.getUserName()+"的准考证");
                }

                // This runs on both branches after the lists are filled, so the tabs and fragments
                // always reflect the latest lists.
                context.refreshTabs();
                context.setupFragments(packageIdList, ticketIdList, ordDetailIdList);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                context.onError();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Shown before the request is sent. This class calls hideLoading only on the
                // empty-list path above.
                context.showLoading();
            }
        });
    }
}
