/*
 * Requests the ranking list for one record from the exercise server and passes the parsed entries
 * to a RankListListener. The POST carries the record id and the student id, and the response is
 * read as a JSON array. A null or empty array is reported as onFailed, just like a network error,
 * so onRankListLoaded only receives data parsed from a non-empty array.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Context;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.AccountUtils;
import com.app.course.entity.NewHomeworkRankListEntity;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * 排行榜请求器
 */
public class RankListRequester {

    /**
     * Used only to read the student id.
     */
    private Context context;
    private RankListListener listener;

    public RankListRequester(Context context) {
        this.context = context;
    }

    /**
     * 获取排行榜列表
     */
    public void loadRankList(int recordId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homework/queryRankingList");
        builder.putInt("recordId", recordId);
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The base callback's error handling runs before the listener is told.
                super.onError(call, e, id);
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(JSONArray jsonArray, int i) {
                // An empty ranking, with a length of 0, is treated the same as no response at all.
                if (jsonArray == null || jsonArray.length() == 0) {
                    if (listener != null) listener.onFailed();
                    return;
                }
                List<NewHomeworkRankListEntity> rankListEntityList =
                        NewHomeworkRankListEntity.parseJSONArray(jsonArray);
                if (listener != null) listener.onRankListLoaded(rankListEntityList);
            }
        });
    }

    public void setListener(RankListListener listener) {
        this.listener = listener;
    }

    public interface RankListListener {
        void onRankListLoaded(List<NewHomeworkRankListEntity> rankListEntityList);

        void onFailed();
    }
}
