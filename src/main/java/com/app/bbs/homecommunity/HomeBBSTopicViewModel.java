/*
 * Loads the first page of up to four topics for the community home page and exposes them through
 * observable fields for data binding. The constructor switches to the application context and
 * starts the request at once. The callback parses the "resultList" array, refills topicList with
 * the entries that have a title and sets topicLayoutVisible. Failures and empty replies go through
 * hideTopic, which keeps any topics already shown. Network and parse errors are also reported to
 * the error listener with code 2, and the click handlers open a topic or the topic list and record
 * a user action.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.core.BbsNavigator;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeBBSTopicViewModel {

    private Context context;
    public final ObservableBoolean topicLayoutVisible = new ObservableBoolean(true);
    public final ObservableArrayList<TopicEntity> topicList = new ObservableArrayList<>();

    private HomeBBSSelectnessFragment.OnErrorListner onErrorListner;

    public HomeBBSTopicViewModel(Context context) {
        // Only the application context is kept, so no Activity is referenced; it supplies the user
        // id, device info and action-log context.
        this.context = context.getApplicationContext();
        getTopicList();
    }

    /**
     * Replaces the list only when parsing yields at least one entity; a null, empty or unparseable
     * array falls through to hideTopic so earlier results stay on screen.
     */
    private void handleList(JSONArray resultList) {
        if (resultList != null && resultList.length() >= 1) {
            List<TopicEntity> list = TopicEntity.parseJsonArray(resultList);
            if (list != null) {
                int size = list.size();
                if (size >= 1) {
                    topicLayoutVisible.set(true);
                    topicList.clear();
                    for (int i = 0; i < size; i ++) {
                        TopicEntity topicEntity = list.get(i);
                        // Entries without a title are dropped, so the bound list can hold fewer
                        // items than the server returned.
                        if (topicEntity != null && !TextUtils.isEmpty(topicEntity.getTopicTitle())) {
                            topicList.add(topicEntity);
                        }
                    }

                    return;
                }
            }
        }
        hideTopic();
    }

    /**
     * Hides the layout only when nothing has been loaded before; after a successful load, a later
     * failure leaves the old topics visible.
     */
    private void hideTopic() {
        if (topicList != null && topicList.size() > 0) {
            return;
        }
        topicLayoutVisible.set(false);
    }

    public void getTopicList() {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ApiUrls.topicListUrl);
        // Always requests page 1 with a page size of 4, matching the four position labels in
        // intentTopic.
        post.putIntString("pageNo", 1);
        post.putIntString("pageSize", 4);
        post.putValue("userId", AccountUtils.getUserId(context));
        post.addDeviceInfo(context);
        post.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                hideTopic();
                // The listener field is read when the callback runs, so a listener set right after
                // construction still receives errors from the constructor's request if it is set
                // before the reply arrives.
                if (onErrorListner != null) {
                    onErrorListner.onError(2);
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    hideTopic();
                    return;
                }

                try {
                    JSONArray resultList = response.getJSONArray("resultList");
                    handleList(resultList);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    hideTopic();
                    if (onErrorListner != null) {
                        onErrorListner.onError(2);
                    }
                }
            }
        });
    }

    public void intentTopic(TopicEntity entity, int position) {
        if (entity == null) {
            return;
        }

        BbsNavigator.openTopicDetailByTitle(entity.getTopicTitle(), "");

        String actionLog = "";
        // Positions 1 to 4 each get their own label; any other position is logged with an empty
        // action string.
        switch (position) {
            case 1:
                actionLog = "click topic1";
                break;
            case 2:
                actionLog = "click topic2";
                break;
            case 3:
                actionLog = "click topic3";
                break;
            case 4:
                actionLog = "click topic4";
                break;
        }
        UserActionLog.recordAction(context, actionLog, "chosenpage", AccountUtils.getUserIdInt(context));
    }

    public void intentTopicList() {
        UserActionLog.recordAction(context, "click topic more", "chosenpage", AccountUtils.getUserIdInt(context));
        BbsNavigator.openNiceTopicList();
    }

    public void setOnErrorListner(HomeBBSSelectnessFragment.OnErrorListner onErrorListner) {
        this.onErrorListner = onErrorListner;
    }
}
