/*
 * Fetches the data behind the curated topic list screen and pushes it into NiceTopicListActivity
 * through its callbacks. A pull-down refresh clears the activity and calls loadClassify, which
 * posts for the list of classifies. loadClassifyTopics posts for the first page of one classify
 * and hands at most six topics to the activity. searchTopics pages through title search results,
 * keeping pageIndex and pageCount between calls so each call asks for the page after the one the
 * server last reported.
 */
package com.app.bbs.topic;

import android.widget.ExpandableListView;

import com.app.core.greendao.entity.NiceTopicListClassifyEntity;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NiceTopicListLoader {
    private NiceTopicListActivity activity;

    public NiceTopicListLoader(NiceTopicListActivity activity) {
        this.activity = activity;
    }

    /**
     * Public so the activity can attach it to its pull-to-refresh list; only the pull-down
     * direction does work here.
     */
    public PullToRefreshBase.OnRefreshListener2<ExpandableListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Clearing happens before the request, so if the classify request fails the list stays
            // empty and the error view is shown.
            activity.clearData();
            loadClassify();
        }

    };

    public void loadClassify() {
        PostBuilder requestBuilder = RequestFactory.newPost();
        requestBuilder.setUrl(ApiUrls.TOPIC_CLASSIFY_LIST);
        requestBuilder.putValue("userId", AccountUtils.getUserId(activity));
        requestBuilder.addDeviceInfo(activity);
        requestBuilder.putValue("channelCode", "CS_APP_ANDROID");
        requestBuilder.build().execute(new JsonArrayCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				activity.onRefreshDone();
				activity.showNetworkError();
			}
			
			@Override
			public void onResponse(JSONArray response, int id) {
				activity.onRefreshDone();
				// The list view is switched in before the null checks, so a null or unparsable
				// reply leaves an empty list on screen rather than the error view.
				activity.showList();
				if (response == null) 
					return;
				List<NiceTopicListClassifyEntity> classifies = NiceTopicListClassifyEntity.parseJsonArray(response);
				if (classifies == null) 
					return;
				activity.setClassifies(classifies);
			}
		});
    }

    public void loadClassifyTopics(final int classifyId) {
        PostBuilder requestBuilder = RequestFactory.newPost();
        requestBuilder.setUrl(ApiUrls.CLASSIFY_TOPIC_LIST);
        requestBuilder.putValue("userId", AccountUtils.getUserId(activity));
        requestBuilder.putIntString("classifyId", classifyId);
        requestBuilder.addDeviceInfo(activity);
        requestBuilder.putValue("channelCode", "CS_APP_ANDROID");
        // Only the first page, of up to ten topics by request, is asked for.
        requestBuilder.putIntString("pageNo", 1);
        requestBuilder.putIntString("pageSize", 10);
        requestBuilder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                activity.onRefreshDone();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                activity.onRefreshDone();
                if (response == null) return;

                // optInt yields 0 when the key is missing, and the value is passed unchanged to
                // storeTopics alongside the topics.
                int morePostedRead = response.optInt("morePostedRead");

                List<TopicEntity> topics = TopicEntity.parseJsonArray(response.optJSONArray("resultList"));
                if (topics == null) return;

                // Lists of more than five are cut to their first six entries: ten topics keep
                // indices 0 to 5, while five or fewer pass through whole. subList returns a view
                // backed by the parsed list.
                if (topics.size() > 5) {
                    List<TopicEntity> temp = topics.subList(0, 6);
                    activity.storeTopics(temp, classifyId, morePostedRead);
                } else {
                    activity.storeTopics(topics, classifyId, morePostedRead);
                }

            }
        });
    }
    /**
     * Both start at 0 and are only overwritten from a search reply; nothing here resets them, so a
     * new query keeps paging from where the last one stopped.
     */
    public int pageIndex = 0;
    public int pageCount = 0;
    private int pageSize = 10;
    public void searchTopics(String queryText){
        // Starting from 0 and 0, the first search always runs. Requests stop once pageIndex reaches
        // pageCount.
        if(pageCount>0&&pageIndex>=pageCount)return;


        PostBuilder requestBuilder = RequestFactory.newPost();
        requestBuilder.setUrl(ApiUrls.SEARCH_TOPIC);
        // pageNo is one-based: with pageIndex 0 the first request asks for page 1, and after a
        // reply of pageIndex 3 the next asks for page 4.
        requestBuilder.putIntString("pageNo", pageIndex + 1);
        requestBuilder.putIntString("pageSize", pageSize);
        requestBuilder.putValue("topicTitle", queryText);
        requestBuilder.putValue("userId",AccountUtils.getUserId(activity));
        requestBuilder.addDeviceInfo(activity);
        requestBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                activity.onRefreshDone();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                activity.onRefreshDone();
                if (response == null) {

                    return;
                }

                try {
                    // getInt throws if either key is absent, which skips both the footer update
                    // and the results and only prints the stack trace.
                    pageIndex = response.getInt("pageIndex");
                    pageCount = response.getInt("pageCount");
                    // pageIndex 2 of pageCount 5 shows the loading footer; 5 of 5 shows the end
                    // footer, and the guard at the top then blocks further calls.
                    if (pageIndex < pageCount) {
                        activity.showLoadingFooter();
                    } else {
                        activity.showNoMoreFooter();
                    }
                    ArrayList<TopicEntity> results = TopicEntity.parseJsonArray(response.getJSONArray("resultList"));
                    activity.addSearchResults(results);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
