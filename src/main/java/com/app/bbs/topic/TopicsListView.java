/*
 * Lays out one inflated card per topic in a LinearLayout, plus a trailing card that opens the
 * curated topic list when there are five or more topics. Three blank TopicEntity placeholders fill
 * the view until setTopicList supplies data, and each call rebuilds every child. Cards share one
 * LayoutParams sized from the screen width. Tapping a titled card logs the action and routes to
 * the topic detail page by title.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class TopicsListView extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;
    private View moreView;
    /**
     * Receives three blank entries in the constructor, so the first layout shows three placeholder
     * cards with no title or count, and tapping them does nothing.
     */
    private List<TopicEntity> topics = new ArrayList<>();

    /**
     * Item宽度
     */
    private int maxHeight;

    private LayoutParams itemLayoutParams;

    public TopicsListView(Context context) {
        this(context, null);
    }

    public TopicsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topics.add(new TopicEntity());
        topics.add(new TopicEntity());
        topics.add(new TopicEntity());

        init(context);
    }


    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        initMoreView();

        refreshViews();
    }

    private void refreshViews() {
        removeAllViews();
        addTopicItems();

        // removeAllViews has already dropped moreView; removing it again is harmless, and addView
        // below would throw if it still had a parent.
        removeView(moreView);
        // Four topics give four cards and no more card; five give five cards plus the more card.
        if (topics != null && topics.size() >= 5) {
            addView(moreView);
        }
    }

    private void initMoreView() {
        moreView = inflater.inflate(LayoutIds.item_topics_listview, null);
        applyItemLayoutParams(moreView);

        SimpleDraweeView ivBackground = (SimpleDraweeView) moreView.findViewById(ViewIds.item_topics_listview_iv_background);
        TextView tvTopic = (TextView) moreView.findViewById(ViewIds.item_topics_listview_tv_topic);
        TextView tvCount = (TextView) moreView.findViewById(ViewIds.item_topics_listview_tv_count);
        ivBackground.setImageURI(Uri.parse("res:///" + DrawableIds.item_topics_listview_bcg_more));
        tvTopic.setVisibility(GONE);
        tvCount.setVisibility(GONE);

        moreView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(context, "view_moretopic", "homepage", -1);
                context.startActivity(NiceTopicListActivity.createIntent(context));
            }
        });
    }

    public void setTopicList(List<TopicEntity> topics) {
        // Kept by reference and redrawn at once; a null list removes every card, including the
        // more card.
        this.topics = topics;
        refreshViews();
    }

    private void addTopicItems() {
        if (topics == null) return;
        int size = topics.size();
        if (size < 1) return;

        for (int i = 0; i < size; i++) {
            addView(createTopicItem(topics.get(i)));
        }
    }


    private View createTopicItem(final TopicEntity topic) {
        View topicView = inflater.inflate(LayoutIds.item_topics_listview, null);
        // A null entry still yields an inflated card, but without the shared layout params,
        // content or click listener.
        if (topic == null) return topicView;

        applyItemLayoutParams(topicView);

        SimpleDraweeView ivBackground = (SimpleDraweeView) topicView.findViewById(ViewIds.item_topics_listview_iv_background);
        TextView tvTopic = (TextView) topicView.findViewById(ViewIds.item_topics_listview_tv_topic);
        TextView tvCount = (TextView) topicView.findViewById(ViewIds.item_topics_listview_tv_count);

        if (!TextUtils.isEmpty(topic.getTopicTitle())) {
            tvTopic.setVisibility(VISIBLE);
            tvTopic.setText("#" + topic.getTopicTitle() + "#");
        } else {
            tvTopic.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(topic.getMediaLinks())) {
            ivBackground.setImageURI(Uri.parse(topic.getMediaLinks()));
            // The placeholder and overlay are set only on cards with an image link; cards without
            // one load the default background directly.
            ivBackground.getHierarchy().setPlaceholderImage(DrawableIds.item_topics_listview_bcg_default);
            ivBackground.getHierarchy().setControllerOverlay(ResourcesCompat.getDrawable(context.getResources(), DrawableIds.item_topics_listview_drawable_overlay, null));
        } else {
            ivBackground.setImageURI(Uri.parse("res:///" + DrawableIds.item_topics_listview_bcg_default));
        }

        if (topic.getDiscussCount() > 0) {
            tvCount.setVisibility(VISIBLE);
            tvCount.setText(topic.getDiscussCount() + "人参与讨论");
        } else {
            tvCount.setVisibility(GONE);
        }

        topicView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Untitled topics, including the three placeholders, ignore taps because the
                // detail route is given only the title.
                if (topic == null || TextUtils.isEmpty(topic.getTopicTitle())) return;
                UserActionLog.recordAction(context, "selectedtopic", "homepage", topic.getTopicId());
                ARouter.getInstance().build("/bbs/topicdetail").withString("topicTitle", topic.getTopicTitle())
                        .withString("fromTopic", "").navigation();

            }
        });

        return topicView;
    }

    private void applyItemLayoutParams(View view) {
        // 165dp converted to pixels, computed once and used as the upper limit for a card's width.
        if (maxHeight == 0) {
            maxHeight = (int) DensityUtils.dpToPx(context, 165);
        }
        if (itemLayoutParams == null) {
            // Width is 40% of the screen and height is 6/11 of that width; a 1080px screen gives
            // 432 by 235.
            int width = (int) (DensityUtils.getScreenWidth(context) / 2.5);
            int height = width * 6 / 11;
            // When the width exceeds the cap, for example 440px against a cap of 412px, the params
            // stay null and the view keeps its inflated size; the check runs again for each later
            // card.
            if (width > maxHeight) {
                return;
            }
            itemLayoutParams = new LayoutParams(width, height);
        }
        view.setLayoutParams(itemLayoutParams);
    }
}
