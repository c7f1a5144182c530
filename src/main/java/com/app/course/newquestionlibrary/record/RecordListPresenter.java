/*
 * Fetches the data behind the record screen and passes the results to a ChapterDataView, which may
 * be null. queryPackages loads the student's product packages, and queryTerms loads the terms of
 * one package. Each shows loading before posting and hides it on every reply. Request failures go
 * to setHeaderError and empty results go to setBodyError, with false for the package request and
 * true for the term request.
 */
package com.app.course.newquestionlibrary.record;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.course.entity.AllPackageEntity;
import com.app.course.entity.TermEntity;
import com.app.course.newquestionlibrary.chapter.ChapterDataView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordListPresenter {

    private ChapterDataView view;

    public RecordListPresenter(ChapterDataView view){
        this.view = view;
    }

    /**
     * Each view helper checks for null, so a presenter built with a null view does nothing on
     * these calls.
     */
    private void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    public void queryPackages(int studentId) {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/queryStuAllPackages");
        builder.putInt("studentId", studentId);
        // JsonArrayCallback delivers the reply as a top-level JSON array, while queryTerms expects
        // an object.
        builder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError( Call call, Exception e, int id) {
                super.onError(call, e, id);
                String msg = "getHeaderData onError: " + e.getMessage();
                hideLoading();
                showError(false);
            }

            @Override
            public void onResponse(JSONArray data, int id) {
                String msg = "getHeaderData onResponse: " + data;
                hideLoading();
                // An empty array and an array that parses to no packages are both reported as
                // empty.
                if (data == null || data.length() == 0) {
                    showEmpty(false);
                    return;
                }
                List<AllPackageEntity> list = AllPackageEntity.parseJSONArray(data);
                if (list.size() == 0) {
                    showEmpty(false);
                    return;
                }
                if (view != null) {
                    view.showAllPackages(list);
                }
            }
        });
    }

    private void showError(boolean isException) {
        if (view != null) {
            view.setHeaderError(isException);
        }
    }

    private void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * 根据产品包和学生ID，获取学期列表
     *
     * @param studentId 学生ID
     * @param ordDetailId  产品ID
     */
    public void queryTerms(int studentId, final int ordDetailId) {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/exerciseRecord/queryStuPaperRecordInfo");
        builder.putInt("studentId", studentId);
        builder.putInt("ordDetailId", ordDetailId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError( Call call, Exception e, int id) {
                super.onError(call, e, id);
                String msg = "getBodyData onError: " + e.getMessage();
                hideLoading();
                showError(true);
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String msg = "getBodyData onResponse: " + jsonObject;
                hideLoading();
                if (jsonObject == null) {
                    showEmpty(true);
                    return;
                }
                // optJSONArray gives null when termList is missing, and TermEntity.parseJSONArray
                // decides what that yields. A parsed list with no terms is reported as empty.
                JSONArray termArr = jsonObject.optJSONArray("termList");
                List<TermEntity> termEntityList = TermEntity.parseJSONArray(termArr);
                if (termEntityList.size() == 0) {
                    showEmpty(true);
                    return;
                }
                if (view != null) {
                    // ordDetailId is final so the callback can pass the requested package id along
                    // with its terms.
                    view.showSubjectTerms(termEntityList, ordDetailId);
                }
            }
        });
    }

    /**
     * Public, unlike the other helpers; it reports through setBodyError, which both queries use
     * for empty results.
     */
    public void showEmpty(boolean isException) {
        if (view != null) {
            view.setBodyError(isException);
        }
    }

}
