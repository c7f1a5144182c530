/*
 * Shows the replies of one impression floor as FeedBackItemView rows, reusing recycled rows by
 * rebinding their entity. replaceReplies turns comment entries into FloorReplyEntity items that
 * carry only the content, user id and nickname. Tapping a row asks the activity for the delete
 * dialog when the reply belongs to the current account, and for a reply otherwise. Tapping a URL
 * span of type 1 opens it as a web page.
 */
package com.app.bbs.user.impression;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.bbs.floor.FeedBackItemView;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.greendao.entity.ImpressionFloorEntity;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpressionFloorAdapter extends BaseAdapter {
  private Context context;
  private ImpressionFloorActivity activity;
  private List<FloorReplyEntity> replies = new ArrayList<>();

  public ImpressionFloorAdapter(ImpressionFloorActivity context) {
    this.activity = context;
    this.context = context.getContext();

    int width = DensityUtils.getScreenSize(this.context)[0];
    DensityUtils.dpToPx(this.context, 9.0F);
    DensityUtils.dpToPx(this.context, 10.0F);
    DensityUtils.dpToPx(this.context, 22.0F);
  }

  @Override
  public int getCount() {
    if (replies == null) {
      return 0;
    } else {
      return replies.size();
    }
  }

  @Override
  public Object getItem(int position) {
    if (replies != null && position >= 0 && position < replies.size()) {
      return replies.get(position);
    } else {
      return null;
    }
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // getItem returns null for an index outside the list, and in that case the incoming
    // convertView is returned unchanged.
    final FloorReplyEntity reply = (FloorReplyEntity) getItem(position);
    if (reply == null) {
      return convertView;
    }

    FeedBackItemView contentView;
    // A recycled row is rebound with setEntity instead of being rebuilt.
    if (convertView == null) {
      contentView = new FeedBackItemView(activity.getContext(),reply);
    } else {
      contentView = (FeedBackItemView) convertView;
      contentView.setEntity(reply);
    }
    contentView.setTextIsSelectable(true);
    // The listener is replaced on every bind so that it captures the reply of the row's current
    // position.
    contentView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (activity == null) { return; }

        // Ownership is checked as a string comparison: the int user id is turned into text, so an
        // account id "42" matches a reply user id of 42.
        if (AccountUtils.getUserId(context).equals(reply.getUserId()+"")) {
          activity.showDeleteReplyDialog(reply);
        } else {
          activity.replyTo(reply);
        }
      }
    });
    contentView.setAutolinkType(1);
    contentView.setOnUrlClickListner(new OnUrlClickListener() {
      @Override
      public void onUrlClick(SpanData span) {
        // Spans with null or empty text are ignored, and only spans of type 1 open a page.
        if (span!=null && span.text != null && span.text.length() >=1) {
          if (span.type == 1) {
            RouteNavigator.openInformWebPage(span.text,"");
          }
        }
      }
    });

    return contentView;
  }

  public void replaceReplies(List<ImpressionFloorEntity.CommentSlaveListEntity> repplyList) {
    // Clears and rebuilds the list from the entries given. repplyList must not be null, because
    // the for-each loop would throw; showReplies checks for this before it calls here.
    replies.clear();
    for (ImpressionFloorEntity.CommentSlaveListEntity entity : repplyList) {
      FloorReplyEntity replyEntity = new FloorReplyEntity();
      replyEntity.setContent(entity.getContent());
      replyEntity.setUserId(entity.getUserId());
      replyEntity.setUserNickname(entity.getUserNickname());
      replies.add(replyEntity);
    }
  }
}
