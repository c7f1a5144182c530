/*
 * Holds the tab selection for the exercise-list screen and loads one tab's exercises from the
 * server. selectLeft and selectRight are observables the layout can watch; onGroupWork and
 * onGroupLink flip them and ask the activity to switch fragments. getAfterClassExerciseList posts
 * the student and subject ids, parses a successful response into GroupWorkItemEntity items, and
 * reports the outcome through the ExtraWorkListListener given to setListener. Every listener call
 * is skipped while no listener is set.
 */
package com.app.course.newquestionlibrary.extra;

import androidx.databinding.ObservableBoolean;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.CourseTitleModel;
import com.app.course.entity.GroupWorkItemEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtraWorkListViewModel extends CourseTitleModel {
    /**
     * Group homework starts selected, matching the fragment the activity shows first. Exactly one
     * of the two flags is true after each tab tap.
     */
    public ObservableBoolean selectLeft = new ObservableBoolean(true);
    public ObservableBoolean selectRight = new ObservableBoolean();
    private ExtraWorkListListener listener;
    private ExtraWorkListActivity act;

    public ExtraWorkListViewModel(ExtraWorkListActivity act) {
        this.act = act;
    }

    public void setListener(ExtraWorkListListener listener) {
        this.listener = listener;
    }

    public void onGroupLink() {
        UserActionLog.recordAction(act,"click_group_link_tag", "class_exercises_list_page");

        // The flags flip before the fragment switch, so the tab highlight updates even when act is
        // null.
        selectLeft.set(false);
        selectRight.set(true);
        if (act != null) {
            act.showGroupLinkFragment();
        }
    }

    public void onGroupWork() {
        UserActionLog.recordAction(act,"click_group_homework_tag", "class_exercises_list_page");

        selectLeft.set(true);
        selectRight.set(false);
        if (act != null) {
            act.showGroupWorkFragment();
        }
    }

    private void showLoading() {
        if (listener != null) {
            listener.showLoading();
        }
    }

    private void hideLoading() {
        if (listener != null) {
            listener.hideLoading();
        }
    }

    /**
     * A null response, an rs other than 1, and an empty or missing result array all end here, and
     * are reported as empty data rather than as an error.
     */
    private void onDataFailed() {
        if (listener != null) {
            listener.onEmptyData();
        }
    }

    /**
     * 请求数据
     */
    public void getAfterClassExerciseList(int ordDetailId, int subjectId, int termNum, String type) {
        // Loading is shown before the request and hidden first in both callbacks, so every outcome
        // clears it.
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/afterClassExercise/getAfterClassExerciseList");
        builder.putInt("studentId", AccountUtils.getUserIdInt(act));
        builder.putInt("ordDetailId", ordDetailId);
        builder.putInt("subjectId", subjectId);
        builder.putInt("termNum", termNum);
        builder.putValue("type", type);
        builder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject object, int id) {
                String msg = "getAfterClassExerciseList onResponse: " + object;
                hideLoading();
                if (object == null) {
                    onDataFailed();
                    return;
                }
                // Success needs rs equal to 1. optInt reads a missing or non-numeric rs as 0, so
                // such responses fall through to onDataFailed.
                if (object.optInt("rs") == 1) {
                    JSONArray resultMessage = object.optJSONArray("resultMessage");
                    // Example: rs 1 with resultMessage [] reports empty data, while rs 1 with a
                    // non-empty array passes the parsed list to onDataLoaded.
                    if (resultMessage == null || resultMessage.length() == 0) {
                        onDataFailed();
                        return;
                    }
                    List<GroupWorkItemEntity> list = GroupWorkItemEntity.parseJSONArray(resultMessage);
                    if (listener != null) {
                        listener.onDataLoaded(list);
                    }
                } else {
                    onDataFailed();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures go to onLoadError, kept apart from onEmptyData so the
                // listener can show a different state.
                hideLoading();
                if (listener != null) {
                    listener.onLoadError();
                }
            }
        });
    }

    /**
     * Callbacks from getAfterClassExerciseList. showLoading and hideLoading bracket each request,
     * and onDataLoaded, onEmptyData or onLoadError reports its outcome.
     */
    public interface ExtraWorkListListener {
        void onLoadError();

        void hideLoading();

        void showLoading();

        void onDataLoaded(List<GroupWorkItemEntity> list);  // 数据返回

        void onEmptyData();
    }
}
