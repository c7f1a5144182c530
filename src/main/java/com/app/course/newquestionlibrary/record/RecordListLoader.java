/*
 * Loads a student's exercise records for one subject page by page and reports each outcome through
 * RecordListCallback. queryRecords advances pageNo before sending, and the response callbacks then
 * correct it: errors roll it back, while successes overwrite it and pageSize with the server's
 * values and recompute totalPages. The paging state lives in the loader and is never reset, so one
 * instance walks one listing from its first page onward.
 */
package com.app.course.newquestionlibrary.record;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.course.entity.RecordListEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordListLoader {

    private int pageNo = 0;
    private int pageSize = 20;
    private int totalPages;

    private RecordListCallback callback;

    public RecordListLoader(RecordListCallback callback){
        this.callback=callback;
    }

    public void queryRecords(int studentId, int ordDetailId,int subjectId) {
        // Stops once a page at or beyond totalPages has been loaded. pageNo 0 means nothing has
        // been loaded yet, so the first call always runs.
        if (pageNo != 0 && pageNo >= totalPages) {
            return;
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/exerciseRecord/queryStuPaperRecordBySubject");
        builder.putInt("studentId", studentId);
        builder.putInt("ordDetailId", ordDetailId);
        builder.putInt("subjectId", subjectId);
        builder.putInt("pageSize", pageSize);
        // The pre-increment sends the next page number, so the first call sends 1.
        builder.putInt("pageNo", ++pageNo);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError( Call call, Exception e, int id) {
                super.onError(call, e, id);
                String msg = "queryRecordBySubject onError: " + e.getMessage();
                if (callback != null) {
                    callback.hideLoading();
                }
                // pageNo still holds the page just requested. A value of 1 means the initial load
                // failed; anything higher means a load-more failed.
                if (pageNo == 1) {
                    if (callback != null) {
                        callback.onFailed();
                    }
                } else {
                    if (callback != null) {
                        callback.onLoadMoreFailed();
                        callback.onError();
                    }
                }
                // Rolling back lets the next call request the same page again.
                pageNo--;
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String msg = "queryRecordBySubject onResponse: " + jsonObject;
                if (callback != null) {
                    callback.hideLoading();
                }
                if (jsonObject == null || jsonObject.length() == 0) {
                    // An empty response still ends the first load with onSuccess; for later pages
                    // only hideLoading is reported.
                    if (pageNo == 1) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                    return;
                }
                int total = jsonObject.optInt("total");
                // Ceiling division using the page size of this request, computed before pageSize
                // is overwritten: total 45 and pageSize 20 give (45 + 19) / 20 = 3 pages.
                totalPages = (total + pageSize - 1) / pageSize;
                pageSize = jsonObject.optInt("pageSize");
                pageNo = jsonObject.optInt("pageNo");
                if (pageNo >= totalPages) {
                    if (callback != null) {
                        callback.onNoMore();
                    }
                } else {
                    if (callback != null) {
                        callback.onHasMore();
                    }
                }
                JSONArray list = jsonObject.optJSONArray("recordList");
                if (list == null || list.length() == 0) {
                    // As with an empty response, onSuccess is sent only for the first page. A
                    // non-empty page is reported through showRecords, not onSuccess.
                    if (pageNo == 1) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                    return;
                }
                List<RecordListEntity> chapterEntityList = RecordListEntity.parseJSONArray(list);
                if (callback != null) {
                    callback.showRecords(chapterEntityList);
                }

            }
        });
    }

    public interface RecordListCallback {

        void hideLoading();

        void onLoadMoreFailed();

        void onError();

        void onHasMore();

        void onNoMore();

        void onSuccess();

        void onFailed();

        void showRecords(List<RecordListEntity> list);
    }

}
