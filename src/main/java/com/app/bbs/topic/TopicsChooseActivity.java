/*
 * Screen at route /bbs/choosetopic where the user picks a topic for a new post, and the chosen
 * topic is returned to the caller. onCreate sets up the views, and onStart requests up to 1000
 * topics in one page and attaches the click listener. The reply fills an adapter that is created
 * once and reused afterwards. Tapping a row logs the action, puts the TopicEntity in the result
 * Intent under "topic" and closes the screen.
 */
package com.app.bbs.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加帖子-选择话题页
 */
@Route(path = "/bbs/choosetopic")
public class TopicsChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private RelativeLayout emptyView;
    private TopicsChooseAdapter adapter;
    /**
     * The same list the adapter shows, kept here so onItemClick can map a row position back to its
     * entity.
     */
    private ArrayList<TopicEntity> topics;

    @Override
    protected int getActionBarLayoutId() {
        return LayoutIds.toolbar_topic_choose;
    }


    private void loadTopics() {
        PostBuilder requestBuilder = RequestFactory.newPost();
        requestBuilder.setUrl(ApiUrls.CHOOSE_TOPIC_LIST);
        requestBuilder.putIntString("pageNo", 1);
        // One page of 1000 asks for every topic at once; there is no further paging, and the
        // footer is only ever set to the end state.
        requestBuilder.putIntString("pageSize", 1000);
        requestBuilder.putValue("userId", AccountUtils.getUserId(this));

        requestBuilder.addDeviceInfo(this);
        requestBuilder.build().execute(new JsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null or unparsable reply changes nothing, leaving the list as it was.
                if (response == null) return;

                try {
                    ArrayList<TopicEntity> list = TopicEntity.parseJsonArray(response.getJSONArray("resultList"));
                    showTopics(list);
                } catch (JSONException e) {
                }
            }
        });
    }

    private void initViews() {
        listView = findViewById(ViewIds.fragment_topics_choose_listview);
        emptyView = findViewById(ViewIds.fragment_topics_choose_rl_empty);
        TopicListFooterView footerView = new TopicListFooterView(this);
        footerView.showEnd();
        listView.addFooterView(footerView);
        // The empty view stands in whenever the adapter is absent or has no rows, including before
        // the first reply arrives.
        listView.setEmptyView(emptyView);
    }

    private void showTopics(ArrayList<TopicEntity> topics) {
        this.topics = topics;
        if (adapter == null) {
            adapter = new TopicsChooseAdapter(this);
            adapter.setTopics(topics);
            listView.setAdapter(adapter);
        } else {
            adapter.setTopics(topics);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void bindBackButton() {
        super.bindBackButton();
        View backBtn = findViewById(ViewIds.toolbar_bbs_iv_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutIds.fragment_topics_choose);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (topics == null) return;
        // The footer row takes the position after the last topic, so a tap on it lands here and is
        // ignored.
        if (position >= topics.size()) return;

        UserActionLog.recordAction(this, "choosetopic", "addtopicpage", topics.get(position).getTopicId());

        Intent data = new Intent();
        data.putExtra("topic", topics.get(position));
        setResult(RESULT_OK, data);
        onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running in onStart reloads the topics each time the screen returns to the foreground,
        // not only when it is created.
        loadTopics();
        listView.setOnItemClickListener(this);
    }
}
