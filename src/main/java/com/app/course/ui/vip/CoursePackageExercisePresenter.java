/*
 * Sends three POST requests to the question-bank endpoints and hands the parsed results to the
 * fragment that created the presenter. Each request carries the user id from AccountUtils plus
 * string-encoded ids and flags, and is sent asynchronously through enqueue. Each callback either
 * parses one JSON array from the response into entity objects and pushes them to the view, or
 * prints the error. The view and context are fixed at construction and shared by all three
 * requests, and no request depends on another having run first.
 */
package com.app.course.ui.vip;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.core.greendao.dao.CoursePackageEntity;
import com.app.core.greendao.entity.QuestionLibraryEntity;
import com.app.core.greendao.entity.SubjectEntity;
import com.app.core.greendao.entity.SubjectQuestionCountEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoursePackageExercisePresenter {
    private Context context;
    /**
     * Set to the fragment itself, so the fragment must implement QuestionLibView; every successful
     * response is delivered here.
     */
    private QuestionLibView view;
    private static final String TAG = "c";

    /**
     * The context is captured once here and reused by every request to look up the user id.
     */
    public CoursePackageExercisePresenter(CoursePackageDetailExerciseFragment fragment) {
        context = fragment.getContext();
        view = fragment;
    }

    /**
     * @param coursePackage 课程包实体类
     */
    public void loadQuestionLibraries(CoursePackageEntity coursePackage) {
        // A null package sends nothing and leaves the view as it is.
        if (coursePackage == null) {
            return;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveQuestionLibraryList.action");
        builder.putValue("userId", (Object) AccountUtils.getUserId(context));
        // Every id and flag is converted to its decimal string before it goes into the form, so 12
        // is sent as "12".
        builder.putValue("packageId", (Object) String.valueOf(coursePackage.getPackageId()));
        builder.putValue("orderDetailId", (Object) String.valueOf(coursePackage.getOrderDetailId()));
        builder.putValue("isOld", (Object) String.valueOf(coursePackage.getIsOld()));
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error prints a stack trace and switches the view to its empty state.
                e.printStackTrace();
                view.showEmptyState();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String logMessage = "getQuestionLibList: " + response.toString();
                try {
                    // A missing or non-array key throws JSONException, which is only printed, so
                    // the view keeps whatever state it had before.
                    JSONArray array = response.getJSONArray(AppConstants.keyQuestionLibs);
                    List<QuestionLibraryEntity> questionLibraryEntities = QuestionLibraryEntity.parseFromJsonArray(array);
                    view.showQuestionLibs(questionLibraryEntities);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void loadSubjects(final int position, int questionLibraryId) {
        // The view is cleared before the request goes out, so it stays empty if the request fails;
        // a successful response replaces the empty state with the subjects.
        view.showEmptyState();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveSubjectListByLibraryId.action");
        builder.putValue("userId", (Object) AccountUtils.getUserId(context));
        builder.putValue("questionLibId", (Object) String.valueOf(questionLibraryId));
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure here only prints; the view remains in the empty state set before the
                // request.
                e.printStackTrace();
                String errorMessage = "getSubjectList: " + e.getMessage();
                String localizedMessage = "getSubjectList: " + e.getLocalizedMessage();

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String logMessage = "getSubjectList: " + response.toString();
                try {
                    JSONArray subjects = response.getJSONArray(AppConstants.keySubjects);
                    List<SubjectEntity> subjectEntities = SubjectEntity.parseFromJsonArray(subjects);
                    // position is handed back unchanged so the view can attach the subjects to the
                    // library row that asked for them.
                    view.showSubjects(position, subjectEntities);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * subjectsStr is sent as the subjectIds field without any parsing, and each int flag is sent
     * as its string, so 1 becomes "1". position and changeAll are never sent; they are only passed
     * back with the result.
     */
    public void loadSubjectQuestionCounts(final int position, final boolean changeAll, String subjectsStr, int isVisibleTestNum, int treeProgressVisible,
                                          int fastProgressVisible, int isVisibleFalseNum, int isVisibleFavoriteNum) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_tiku/retrieveSubjectQuestionCount");
        builder.putValue("userId", (Object) AccountUtils.getUserId(context));
        builder.putValue("subjectIds", (Object) subjectsStr);
        builder.putValue("isVisibleTestNum", (Object) String.valueOf(isVisibleTestNum));
        builder.putValue("isVisibleTreeProgressBar", (Object) String.valueOf(treeProgressVisible));
        builder.putValue("isVisibleFastProgressBar", (Object) String.valueOf(fastProgressVisible));
        builder.putValue("isVisibleFalseNum", (Object) String.valueOf(isVisibleFalseNum));
        builder.putValue("isVisibleFavoriteNum", (Object) String.valueOf(isVisibleFavoriteNum));
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors only print; the view receives no call.
                e.printStackTrace();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String logMessage = "getSubjectQuestionCount: 带参数" + response;
                try {
                    JSONArray subjectQuestionCountArray = response.getJSONArray("subjectQuestionCount");
                    Gson parser = new Gson();
                    // The TypeToken supplies the full element type
                    // List<SubjectQuestionCountEntity>, which a plain class literal cannot express
                    // after erasure, so Gson builds entity objects rather than generic maps.
                    List<SubjectQuestionCountEntity> questionCountEntities = parser
                            .fromJson(subjectQuestionCountArray.toString(),
                                    new TypeToken<List<SubjectQuestionCountEntity>>() {
                                    }.getType());
                    view.showSubjectQuestionCounts(position, changeAll, questionCountEntities);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
