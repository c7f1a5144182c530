/*
 * Feeds a list of floor replies into list rows, one FeedBackItemView per reply, for
 * PostFloorActivity. setReplies swaps in the backing list, and getCount, getItem and getView all
 * read it, so a null list shows as zero rows. Each bound row gets selectable text and two
 * handlers. Tapping the row passes the reply back to the activity: it asks to confirm deletion
 * when the signed-in user wrote the reply, and otherwise starts a reply to it. Tapping a link span
 * of type 1 opens it as a web page.
 */
package com.app.bbs.floor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;

import java.util.List;

/**
 * 专门用于显示文字
 */
public class AnswerCardAdapter extends BaseAdapter {

    /**
     * Taken from the activity at construction and used to read the signed-in user id on each row
     * click.
     */
    private Context context;

    /**
     * Receives the row-click actions; the click handler checks it for null before use.
     */
    private PostFloorActivity activity;
    /**
     * Held by reference and may be null until setReplies is called.
     */
    private List<FloorReplyEntity> replies;

    public AnswerCardAdapter(PostFloorActivity fragment) {
        this.activity = fragment;
        this.context = activity.getContext();
        int width1 = DensityUtils.getScreenSize(context)[0];
        float dividerPadding = DensityUtils.dp2px(context, 9f);
        float outsidePadding = DensityUtils.dp2px(context, 10f);
        float cellPadding = DensityUtils.dp2px(context, 22f);
    }


    @Override
    public int getCount() {
        if (replies == null) {
            return 0;
        }
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        // Missing data or an out-of-range position yields null rather than an exception, and
        // getView then returns convertView unchanged.
        if (replies == null || position < 0 || position >= replies.size()) {
            return null;
        }
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final FloorReplyEntity reply = (FloorReplyEntity) getItem(position);
        if (reply == null) {
            return convertView;
        }
        final FeedBackItemView view;
        // A recycled row is reused by swapping in the new entity; the cast assumes every row
        // handed back to this adapter was created here.
        if (convertView == null) {
            view = new FeedBackItemView(activity.getContext(), reply);
        } else {
            view = (FeedBackItemView) convertView;
            view.setEntity(reply);
        }

        view.setTextIsSelectable(true);
        // Listeners are set again on every bind so they close over the current reply, not the one
        // a recycled view showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                String userId = AccountUtils.getUserId(context);
                // The account id is a String and the reply's id is turned into one by
                // concatenation, so id 42 becomes "42"; a match means the current user wrote this
                // reply.
                if (userId.equals("" + reply.getUserId())) {

                    activity.confirmDeleteReply(reply);
                } else {
                    activity.replyToReply(reply);
                }
            }
        });
        view.setAutolinkType(1);

        view.setOnUrlClickListner(new OnUrlClickListener() {
            @Override
            public void onUrlClick(SpanData span) {
                if (span != null) {
                    String url = span.text;
                    // Null or empty span text is ignored, and only spans whose type is 1 open a
                    // page, with an empty second argument.
                    if (url != null && url.length() >= 1) {
                        if (span.type == 1) {
                            RouteNavigator.openInformWebPage(span.text, "");
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Only stores the reference; nothing here tells the list to redraw.
     */
    public void setReplies(List<FloorReplyEntity> replies) {
        this.replies = replies;
    }
}
