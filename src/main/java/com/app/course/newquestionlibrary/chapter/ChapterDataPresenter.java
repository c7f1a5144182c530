/*
 * Fetches a student's packages and one package's subject terms from the exercise server, and turns
 * each reply into a call on the attached view. Both requests are asynchronous and may finish in
 * either order. Only loadAllPackages shows and hides the loading indicator. Failures go to the
 * header error state and empty replies to the body error state. The boolean flag is false for the
 * package list and true for the subject terms.
 */
package com.app.course.newquestionlibrary.chapter;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.course.entity.AllPackageEntity;
import com.app.course.entity.TermEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterDataPresenter {
    /**
     * May be null; every view update goes through a null check, so replies that arrive without a
     * view do nothing.
     */
    private ChapterDataView view;

    public ChapterDataPresenter(ChapterDataView view) {
        this.view = view;
    }

    /**
     * Posts the student id, hides the loading indicator on every reply, and shows packages only
     * when the reply parses to at least one entity.
     */
    public void loadAllPackages(int userId) {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/queryStuAllPackages");
        builder.putInt("studentId", userId);
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "getHeaderData onError: " + e.getMessage();
                hideLoading();
                // A failed package request marks the header in error with the flag false, unlike
                // the subject-term request, which passes true.
                setHeaderError(false);
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                String log = "getHeaderData onResponse: " + response;
                hideLoading();
                // A missing or empty array is a body error, not a header error, so the two failure
                // kinds show in different places.
                if (response == null || response.length() == 0) {
                    setBodyError(false);
                    return;
                }
                List<AllPackageEntity> entities = AllPackageEntity.parseJSONArray(response);
                // A non-empty array that parses to no entities is handled the same as an empty
                // reply.
                if (entities.size() == 0) {
                    setBodyError(false);
                    return;
                }
                if (view != null) view.showAllPackages(entities);
            }
        });
    }

    private void showLoading() {
        if (view != null) view.showLoading();
    }

    private void hideLoading() {
        if (view != null) view.hideLoading();
    }

    private void setHeaderError(boolean isPublic) {
        if (view != null) view.setHeaderError(isPublic);
    }

    /**
     * Runs without the loading indicator; packageId is final so the callback can hand it back to
     * the view with the parsed terms.
     */
    public void loadSubjectExercise(int userId, final int packageId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/queryStuSubjectExerciseInfo");
        builder.putInt("studentId", userId);
        builder.putInt("ordDetailId", packageId);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "getBodyData onError: " + e.getMessage();
                setHeaderError(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "getBodyData onResponse: " + response;
                if (response == null) {
                    setBodyError(true);
                    return;
                }
                // optJSONArray gives null for a missing termList key; only an empty parsed list
                // turns into a body error here.
                JSONArray array = response.optJSONArray("termList");
                List<TermEntity> entities = TermEntity.parseJSONArray(array);
                if (entities.size() == 0) {
                    setBodyError(true);
                    return;
                }
                if (view != null) view.showSubjectTerms(entities, packageId);
            }
        });
    }

    /**
     * Public so a screen can raise a body error itself; isPublic is passed through unchanged.
     */
    public void setBodyError(boolean isPublic) {
        if (view != null) view.setBodyError(isPublic);
    }
}
