/*
 * Loads the main topic list page by page for TopicListActivity and drives its footer, empty and
 * error states. loadNextPage advances pageIndex before posting, and the reply overwrites pageIndex
 * and totalPages with the server's values. An error rolls pageIndex back, so the next call
 * requests the same page again.
 */
package com.app.bbs.topic;

import com.app.core.greendao.entity.TopicListEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicListLoader {
    private int pageIndex = 0;
    private int pageSize = 10;
    private int totalPages;
    private TopicListActivity activity;
    private static final String TAG = "g";

    public TopicListLoader(TopicListActivity activity) {
        this.activity = activity;
    }

    public void loadNextPage() {
        if(pageIndex != 0 && pageIndex >= totalPages) {
            // 不再加载数据
            return;
        }

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.TOPIC_LIST);
        // Incremented before sending, so the first call requests page 1.
        postBuilder.putIntString("pageNo", ++pageIndex);
        postBuilder.putIntString("pageSize", pageSize);
        postBuilder.putValue("userId", AccountUtils.getUserId(activity));
        postBuilder.addDeviceInfo(activity);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // pageIndex 1 means the first page failed, so the whole screen shows no network; a
                // failure on a later page shows a retry footer instead.
                if (pageIndex == 1) {
                    activity.showNoNetwork();
                }
                else {
                    activity.showFooterRetry();
                }
                pageIndex--;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null or key-less reply is treated as an empty list, leaving pageIndex at the
                // value it was incremented to.
                if (response == null || response.length() < 1) {
                    activity.showEmpty();
                    return;
                }

                try {
                    // A missing key leaves the previous value in place.
                    pageIndex = response.getInt("pageIndex");
                } catch (JSONException e) {

                }
                try {
                    totalPages = response.getInt("pageCount");
                } catch (JSONException e) {

                }
                if (pageIndex >= totalPages) {
                    activity.showFooterIdle();
                } else {
                    activity.showFooterLoading();
                }

                try {
                    JSONArray jsonArray = response.getJSONArray("resultList");
                    List<TopicListEntity> topics = TopicListEntity.parseJSONArray(jsonArray);
                    activity.addTopics(topics);
                } catch (JSONException e) {
                    // A reply without resultList is routed into onError, which also decrements
                    // pageIndex; after the server reports pageIndex 2, for example, the next call
                    // asks for page 2 again.
                    onError(null, e, -99999);
                }
            }
        });
    }
}
