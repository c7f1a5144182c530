/*
 * Lists the comments under an impression as BaseAdapter rows, each with avatar, badges, grade,
 * text, images, a praise toggle and up to three replies. setComments stores the list and triggers
 * a redraw, and getView rebinds every view and listener of a reused ViewHolder from the comment at
 * that position. A thumb tap runs togglePraise, which changes the entity and the row's views at
 * once, and sendPraise then posts the change and, on failure, restores the entity and redraws. The
 * shared praising flag blocks further toggles until the callback returns. Row clicks and
 * reply-link clicks open the floor page through ARouter.
 */
package com.app.bbs.user.impression;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.floor.FeedBackItemView;
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.entity.ImpressionCommentEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.utils.AccountUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ImpressionDetailAdapter extends BaseAdapter{
    /**
     * Held by reference: setComments assigns the caller's list, and getCount and getView read it
     * on every layout pass.
     */
    private List<ImpressionCommentEntity.ResultListEntity> comments = new ArrayList<>();
    private ImpressionDetailActivity activity;
    private Drawable placeholder;
    /**
     * Copied into every reply entity built in getView. It stays -1 until setPostMasterUserId runs,
     * and rows already drawn only pick up a new value on their next bind.
     */
    private int postMasterUserId = -1;
    /**
     * One flag for the whole adapter, so only one praise request can be in flight across all rows.
     * It is cleared in the sendPraise callbacks, or at once when no request is sent.
     */
    private boolean praising;
    public ImpressionDetailAdapter(ImpressionDetailActivity activity){
        this.activity = activity;
        // Loaded once and shared by every row's image layout as its placeholder.
        placeholder = ResourcesCompat.getDrawable(this.activity.getResources(), DrawableIds.logo_drawable_placeholder_650_321, null);
    }
    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null){
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.impression_detail_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final ImpressionCommentEntity.ResultListEntity comment = comments.get(position);
        holder.imageLayout.setPlaceHolder(placeholder);
        List<ImpressionCommentEntity.ResultListEntity.CommentLinkListEntity> commentLinkList = comment.getCommentLinkList();
        List<ImageLinkEntity> imgLinks = new ArrayList<>();
        // Only the link URL of each non-null entry is copied into a new ImageLinkEntity, the type
        // the image layout takes.
        for (ImpressionCommentEntity.ResultListEntity.CommentLinkListEntity linkEntitie : commentLinkList) {
            if (linkEntitie == null) continue;
            ImageLinkEntity entity = new ImageLinkEntity();
            entity.setLinkUrl(linkEntitie.getLinkUrl());
            imgLinks.add(entity);
        }
        holder.imageLayout.setList(imgLinks);
        holder.ivAvatar.setImageURI(AccountUtils.buildUserUrl(comment.getUserId()));
        // The delete button is hidden on every row and the thumb button's background is cleared.
        // The thumb image then follows hasPraisedComment, where 1 means praised.
        holder.btnDelete.setVisibility(View.GONE);
        holder.btnFeed.setBackground(null);
        if (comment.getHasPraisedComment() == 1){
            holder.btnFeed.setImageResource(DrawableIds.post_more_thumb_up_clicking);
        }else{
            holder.btnFeed.setImageResource(DrawableIds.post_more_thumb_up_unclick);
        }
        // Listeners are replaced on every bind, so a recycled row acts on the comment and holder
        // it shows now, not on the ones it was first built for.
        ViewHolder finalHolder = holder;
        holder.btnFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePraise(comment,finalHolder);
            }
        });
        holder.tvName.setText(comment.getUserNickname());
        holder.tvContent.setWeiboText(comment.getContent());
        holder.tvPraiseCount.setText(comment.getPraiseCount() + "");
        // isVip doubles as a role code: 1 shows the VIP badge, 2 shows the teacher badge and hides
        // the grade, and any other value shows neither badge but keeps the grade.
        boolean isVip = comment.getIsVip()==1?true:false;
        boolean isTeacher = comment.getIsVip()==2?true:false;
        if (isVip){
            holder.imVip.setVisibility(View.VISIBLE);
            holder.imTeacher.setVisibility(View.GONE);
        }else if (isTeacher){
            holder.imVip.setVisibility(View.GONE);
            holder.imTeacher.setVisibility(View.VISIBLE);
        }else{
            holder.imVip.setVisibility(View.GONE);
            holder.imTeacher.setVisibility(View.GONE);
        }
        if (isTeacher){
            holder.tvGrade.setVisibility(View.GONE);
        }else{
            holder.tvGrade.setVisibility(View.VISIBLE);
        }
        holder.bindGrade(activity,comment);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFloor(comment);
            }
        });
        List<ImpressionCommentEntity.ResultListEntity.CommentSlaveListEntity> commentSlaveList = comment.getCommentSlaveList();
        // Recycled rows still hold the previous row's reply views, so they are removed before
        // the replies are added again.
        holder.slaveLayout.removeAllViews();
        if (commentSlaveList != null) {
			// Show at most three replies under each comment
			int length = commentSlaveList.size() > 3 ? 3 : commentSlaveList.size();
			for (int i =  0; i < length; i++) {
				ImpressionCommentEntity.ResultListEntity.CommentSlaveListEntity entity = commentSlaveList.get(i);
				// Only the content, nickname and user id are copied from the reply, plus
				// postMasterUserId, into the FloorReplyEntity that FeedBackItemView takes. A link
				// click inside the reply opens the parent comment's floor, the same as a row
				// click.
				FloorReplyEntity replyEntity = new FloorReplyEntity();
				replyEntity.setContent(entity.getContent());
				replyEntity.setUserNickname(entity.getUserNickname());
				replyEntity.setUserId(entity.getUserId());
				replyEntity.setPostMasterUserId(postMasterUserId);
				FeedBackItemView feedBackItemView = new FeedBackItemView(activity, replyEntity, new OnUrlClickListener() {
					@Override
					public void onUrlClick(SpanData spanData) {
						openFloor(comment);
					}
				});
				holder.slaveLayout.addView(feedBackItemView);
			}
        }
        return convertView;
    }

    /**
     * Set to true before a praise request and to false from its callbacks. While it is true, every
     * row's thumb click is ignored.
     */
    public void setPraising(boolean praising) {
        this.praising = praising;
    }

    /**
     * The entity and views change before the request is sent; the callbacks clear the flag, and a
     * failed request puts the entity back. Code 0 sends praiseType 0 (praise) and code 1 sends
     * praiseType 1 (unpraise).
     */
    private void togglePraise(ImpressionCommentEntity.ResultListEntity entity,ViewHolder finalHolder){
        if (praising) return;
        setPraising(true);
        // Worked example: an unpraised comment with count 4 shows as praised with count 5 before a
        // praiseType 0 request goes out. If the request fails, onError resets it to unpraised with
        // 4.
        if (entity.getHasPraisedComment() == 0){
            entity.setHasPraisedComment(1);
            entity.setPraiseCount(entity.getPraiseCount() + 1);
            finalHolder.btnFeed.setImageResource(DrawableIds.post_more_thumb_up_clicking);
            finalHolder.tvPraiseCount.setText(String.valueOf(entity.getPraiseCount()));
            sendPraise(entity,entity.getId(),0,entity.getUserId());
        }else if(entity.getHasPraisedComment() == 1){
            entity.setHasPraisedComment(0);
            finalHolder.btnFeed.setImageResource(DrawableIds.post_more_thumb_up_unclick);
            // Unpraising from 1 shows the label text instead of the number 0; any larger count
            // just drops by one.
            if (entity.getPraiseCount() == 1){
                entity.setPraiseCount(0);
                finalHolder.tvPraiseCount.setText("赞");
            }else{
                entity.setPraiseCount(entity.getPraiseCount() - 1);
                finalHolder.tvPraiseCount.setText(String.valueOf(entity.getPraiseCount()));
            }
            sendPraise(entity,entity.getId(),1,entity.getUserId());
        }else{
            setPraising(false);
        }
    }
    private void sendPraise(final ImpressionCommentEntity.ResultListEntity entity,int id,final int type,int userId){
        // Posts the current user's id, the comment id, praiseType, and the comment author's id as
        // bePraiseUserId.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.IMPRESSION_COMMENT_PRAISE_URL);
        builder.putValue("userId", AccountUtils.getUserId(activity));
        builder.putIntString("id",id);
        builder.putIntString("praiseType", type);
        builder.putIntString("bePraiseUserId", userId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse( JSONObject response, int id) {

                String message = "praiseByd: "+response;
                // Success only releases the flag; the change already made in togglePraise stays.
                setPraising(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);
                // Undoes the change made in togglePraise: a type 1 request that took a praised
                // count of 3 down to 2 goes back to praised with 3.
                entity.setHasPraisedComment(type == 0 ? 0 : 1);
                entity.setPraiseCount(entity.getPraiseCount() + (type == 0 ? -1 : 1));
                // togglePraise set the row's views directly, so the whole list is redrawn to show
                // the restored entity.
                notifyDataSetChanged();
                setPraising(false);
            }
        });
    }
    private void openFloor(ImpressionCommentEntity.ResultListEntity entity) {
		// Both row clicks and reply-link clicks land here, passing the comment id as postSlaveId
		// and its author as otherUserId.
		ARouter.getInstance().build("/impression/floor")
				.withInt("postSlaveId", entity.getId())
				.withInt("otherUserId", entity.getUserId())
				.navigation();
	}
    public void setComments(List<ImpressionCommentEntity.ResultListEntity> comments){
        this.comments = comments;
        // The redraw rebinds every visible row from the new list.
        notifyDataSetChanged();
    }
    /**
     * The generated binding class fills these fields through ButterKnife.bind. rootView is the
     * whole row and takes the row click.
     */
    static  class ViewHolder {
        SectionInfoPostImageLayout imageLayout;
        SimpleDraweeView ivAvatar;
        ImageView btnDelete;
        ImageView btnFeed;
        TextView tvName;
        TextView tvTime;
        WeiboTextView tvContent;
        TextView tvPraiseCount;
        ImageView imVip;
        ImageView imTeacher;
        TextView tvGrade;
        LinearLayout slaveLayout;
        View rootView;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
            this.rootView = view;
        }
        public void bindGrade(ImpressionDetailActivity activity,ImpressionCommentEntity.ResultListEntity entity) {
            // Grade codes up to 5 get the low background, 6 to 10 the mid one, and anything above
            // 10 the high one; a code of 7, for example, gets mid. The number itself is formatted
            // into the mine_grade_code string.
            if (entity.getGradeCode() <= 5) {
                tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_low);
            } else if (entity.getGradeCode() > 5 && entity.getGradeCode() <= 10) {
                tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_mid);
            } else {
                tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_high);
            }
            tvGrade.setText(activity.getString(StringResourceIds.mine_grade_code, "" + entity.getGradeCode()));
        }
    }

    /**
     * Call this before setComments or notifyDataSetChanged so that reply rows built afterwards
     * carry the value.
     */
    public void setPostMasterUserId(int uid) {
		this.postMasterUserId = uid;
	}
}
