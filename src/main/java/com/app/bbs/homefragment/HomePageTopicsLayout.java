/*
 * Builds the home-page topics section: it inflates its own layout into itself and requests the
 * first page of topics as soon as it is constructed. A response replaces the topic list, and the
 * callback's onAfter hook calls updateVisibility, which either shows the title and scroller with
 * the list or hides both. Tapping the title logs the action and opens the full topic list screen.
 */
package com.app.bbs.homefragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.bbs.topic.NiceTopicListActivity;
import com.app.bbs.topic.TopicsListView;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页的话题部分
 */
public class HomePageTopicsLayout extends FrameLayout {

    private TopicsListView topicsListView;
    private TextView titleView;
    private View contentView;
    private Context context;
    /**
     * Starts empty, so the section stays hidden until a response arrives; each response replaces
     * the list rather than adding to it.
     */
    private List<TopicEntity> topics = new ArrayList<>();
    private LayoutInflater inflater;
    private HorizontalScrollView scrollView;

    public HomePageTopicsLayout(@NonNull Context context) {
        this(context, null);
    }

    public HomePageTopicsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so each way of creating the view builds its children and starts
     * the network request.
     */
    public HomePageTopicsLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's own layout attributes are dropped and addView
        // below gives it FrameLayout's default match-parent size.
        contentView = inflater.inflate(LayoutIds.layout_homepage_topics, null);
        topicsListView = contentView.findViewById(ViewIds.layout_homepage_topics_listview);

        titleView = contentView.findViewById(ViewIds.layout_homepage_topics_tv_title);

        scrollView = contentView.findViewById(ViewIds.layout_homepage_topics_scrollview);

        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(context, "clickmoretopic1", "homepage", -1);
                context.startActivity(NiceTopicListActivity.createIntent(context));

            }
        });
        addView(contentView);

        // The request starts during construction; its callback uses the view fields assigned
        // above, so they must be set before this call.
        getTopicList();
    }

    /**
     * 获取话题列表
     */
    public void getTopicList() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.TOPIC_LIST);
        // Asks only for page 1 with 5 entries; no later pages are requested.
        builder.putIntString("pageNo", 1);
        builder.putIntString("pageSize", 5);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Visibility is recomputed here, outside onResponse, from whatever topics holds at
                // that moment.
                updateVisibility();
            }

            @Override
            public void onResponse(JSONObject response, int id) {

                if (response == null) {
                    return;
                }
                JSONArray array = null;
                try {
                    // If "resultList" is missing or the JSON cannot be parsed, the exception is
                    // only printed and topics keeps its previous list.
                    array = response.getJSONArray("resultList");
                    topics = TopicEntity.parseJsonArray(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 本向布局部分是否显示
     */
    private void updateVisibility() {
        // A null or empty list hides the title and scroller and does not touch the list view; an
        // empty "resultList", for example, hides the whole section.
        if (topics != null && topics.size() > 0) {
            titleView.setVisibility(VISIBLE);
            scrollView.setVisibility(VISIBLE);
            topicsListView.setTopicList(topics);
        } else {
            titleView.setVisibility(GONE);
            scrollView.setVisibility(GONE);
        }
    }
}
