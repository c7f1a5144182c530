/*
 * Shows the comments on an answer in a RecyclerView, one row per AnswerCommentEntity, and handles
 * taps on each row. The adapter keeps the list it is given and hands the list and a position to
 * MyViewHolder.bind. bind fills in the name, relative time, avatar, emoticon content and the
 * praise and reply counters, then registers the holder as click listener on its views. A praise
 * tap flips the entity and the views at once, then posts the change to the server; a class-wide
 * flag blocks further praise taps until that request answers, and a failed request undoes the
 * flip. Other taps open the author's profile or the comment's floor detail screen.
 */
package com.app.bbs.qa;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.bbs.ask.AnswerFloorDetailActivity;
import com.app.core.greendao.entity.AnswerCommentEntity;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.net.ApiUrls;
import com.app.core.RouteNavigator;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.ui.customView.praise.PraiseTipView;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 回答详情页的评论列表
 */
public class AnswerDetailAdapter extends BaseRecyclerAdapter<AnswerDetailAdapter.MyViewHolder> {
    // 点赞请求进行中时为 true，防止重复提交
    private static boolean praising = false;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The caller's list itself, not a copy; it may be null, which counts as zero rows.
     */
    private List<AnswerCommentEntity> comments;

    public AnswerDetailAdapter(Context mContext, List<AnswerCommentEntity> comments,AnswerEntity answer) {
        context = mContext;
        this.comments=comments;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int _getItemCount() {
        return comments==null?0:comments.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType; the holder gets the adapter's
        // context for image loading, requests and navigation.
        return new MyViewHolder(inflater.inflate(LayoutIds.item_activity_answer_detail_comment, parent,false), context);
    }

    public void setComments(List<AnswerCommentEntity> comments){
        // Replaces the reference and redraws all rows, rather than reporting which items changed.
        this.comments=comments;
        notifyDataSetChanged();
    }

    @Override
    public void _onBindViewHolder(MyViewHolder holder, int position) {
        // Passes the whole list so bind can read the entity at position; position must lie within
        // the list.
        holder.bind(comments,position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Shared by all holders: the first parses createTime strings in exactly this pattern, the
         * second prints dates for comments older than a day.
         */
        private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        /**
         * Entity last bound to this holder; click handlers and the praise callback read it, and it
         * changes when the row is recycled for another position.
         */
        private AnswerCommentEntity comment=null;
        private Context context=null;
        private long now;
        SimpleDraweeView ivAvater;
        TextView tvName;
        TextView tvCreateTime;
        TextView tvContent;
        TextView tvCommentNum;
        ImageView ivComment;
        TextView tvPraiseNum;
        ImageView ivPraise;
        RelativeLayout rlPraiseAndComment;
        RelativeLayout itemCommetInfoPostUser;
        public MyViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            initViews(view);
        }
        /**
         * The local toggle comes first so the value sent reflects the new state: 1 when the
         * comment is now praised, -1 when the praise was withdrawn.
         */
        private void bindPraise(AnswerCommentEntity comment) {
            togglePraise(comment);
            requestPraise(comment.commentId, comment.isPraise ? 1 : -1);
        }
        private void loadAvatar(AnswerCommentEntity comment) {
            // The avatar is decoded at 70dp square and drawn with 4dp rounded corners, showing the
            // square avatar drawable until the image arrives; a fresh hierarchy and controller are
            // set on every bind.
            final int size = (int) DensityUtils.dpToPx(context, 70);
            final RoundingParams roundingParams = RoundingParams.fromCornersRadius(DensityUtils.dpToPx(context, 4));
            GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources());
            final GenericDraweeHierarchy hierarchy = builder
                    .setRoundingParams(roundingParams)
                    .setPlaceholderImage(ResourcesCompat.getDrawable(context.getResources(), DrawableIds.avatar_square, null))
                    .build();
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(AccountUtils.buildUserUrl(comment.userId)))
                    .setResizeOptions(new ResizeOptions(size, size))
                    .setAutoRotateEnabled(true)
                    .build();
            AbstractDraweeController draweeController =
                    Fresco
                            .newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .build();
            ivAvater.setHierarchy(hierarchy);
            ivAvater.setController(draweeController);
        }

        @Override
        public void onClick(View v) {
            // Four groups of ids. Avatar or name opens the profile, and the praise icon or count
            // toggles praise. Content, the praise-and-comment bar or the user row open the floor
            // detail, and the comment icon or count open it with the keyboard raised. Each branch
            // returns early when no comment is bound.
            if(v.getId() == ViewIds.item_answer_detail_comment_info_post_user_iv_avater ||
                    v.getId()==ViewIds.item_answer_detail_comment_info_post_user_tv_name){
                if(comment==null)return;
                showToast(comment.userId);
            }else if(v.getId() == ViewIds.item_answer_detail_comment_praise ||
                    v.getId()==ViewIds.item_answer_detail_comment_praise_num){
                if(comment==null)return;
                // praising is static, so a request pending from any row blocks praise taps on
                // every row until its callback clears the flag.
                if(praising)return;
                setPraising(true);
                bindPraise(comment);
            }else if(v.getId()==ViewIds.item_answer_detail_comment_tv_content ||
                    v.getId()==ViewIds.item_answer_detail_comment_praiseandcomment||
                    v.getId()==ViewIds.item_answer_detail_comment_info_post_user){
                if(comment==null)return;
                AnswerFloorDetailActivity.start(context,comment.commentId);
            }else if(v.getId() == ViewIds.item_answer_detail_comment_comment_num||
                    v.getId() == ViewIds.item_answer_detail_comment_comment){
                if(comment==null)return;
                AnswerFloorDetailActivity.startWithKeyboard(context,comment.commentId);
            }
        }


        private void initViews(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(List<AnswerCommentEntity> cs,int position) {
            // Stores the entity so later clicks and callbacks act on the comment now shown in this
            // row.
            comment=cs.get(position);
            tvName.setText(comment.userNickname);
            String time="";
            // A null or empty createTime leaves the time label blank without calling formatTime.
            if (comment.createTime != null && !comment.createTime.equals("")){
                time=formatTime(comment.createTime);
            }
            tvCreateTime.setText(time);
            loadAvatar(comment);

            tvContent.setText(EmoticonHelper.toEmoticonSpannable(tvContent, comment.commentContent));
            // Counts of zero or less show the word labels 赞 and 评论 in place of a number.
            if(comment.praiseCount>0){
                tvPraiseNum.setText(comment.praiseCount+"");
            }else{
                tvPraiseNum.setText("赞");
            }
            if(comment.replyCount>0){
                tvCommentNum.setText(comment.replyCount+"");
            }else{
                tvCommentNum.setText("评论");
            }
            // The icon follows the stored isPraise flag, so a recycled row shows this comment's
            // own state.
            if(comment.isPraise){
                ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
            }else{
                ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
            }

            // Listeners are registered on every bind; onClick sorts taps by view id, so one holder
            // serves all nine views.
            ivAvater.setOnClickListener(this);
            tvName.setOnClickListener(this);
            ivPraise.setOnClickListener(this);
            tvPraiseNum.setOnClickListener(this);
            tvContent.setOnClickListener(this);
            rlPraiseAndComment.setOnClickListener(this);
            tvCommentNum.setOnClickListener(this);
            ivComment.setOnClickListener(this);
            itemCommetInfoPostUser.setOnClickListener(this);

        }

        private void requestPraise(int commentId, int isPraise){
            // Sends commentId, the 1 or -1 value, the current user id, device info and a fixed
            // channel code.
            PostBuilder request= RequestFactory.newPost();
            request.setUrl(ApiUrls.commentPraise);
            request.putIntString("commentId",commentId);
            request.putIntString("isPraise",isPraise);
            request.putValue("userId",AccountUtils.getUserId(context));
            request.addDeviceInfo(context);
            request.putValue("channelCode","CS_APP_ANDROID");
            // Captured now because the holder may be rebound to another comment before the
            // response arrives.
            final AnswerCommentEntity target = comment;
            request.build().execute(new RawJsonObjectCallback(){

                // Either outcome clears the in-flight flag; on error the local toggle made
                // beforehand is undone.
                @Override
                public void onError(Call call, Exception e, int id) {
                    setPraising(false);
                    if (target == null) return;
                    // If the row still shows the same comment, togglePraise reverts both the
                    // entity and the views. Otherwise only the entity is reverted, since the views
                    // now belong to another comment. Example: a praised comment at 3 is unpraised
                    // locally, giving false and 2; on error in a recycled row, isPraise becomes
                    // true and the count returns to 3.
                    if (comment == target) {
                        togglePraise(target);
                    } else {
                        target.isPraise = !target.isPraise;
                        target.praiseCount = target.praiseCount + (target.isPraise ? 1 : -1);
                    }
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    // Success only clears the flag; the response body is not read, so the locally
                    // toggled state stays as it is.
                    setPraising(false);
                }
            });
        }

        private void togglePraise(AnswerCommentEntity comment) {
            // Flips isPraise, shows a floating -1 or +1 tip over the thumb icon, swaps the icon
            // and moves the count by one. Example: unpraising at 1 gives 0 and shows the 赞 label,
            // matching what bind shows for zero; unpraising at 5 shows 4.
            if(comment.isPraise){
                comment.isPraise=false;
                PraiseTipView view=new PraiseTipView(context);
                view.setText("-1");
                view.show(ivPraise);
                ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
                if(comment.praiseCount==1){
                    comment.praiseCount=comment.praiseCount-1;
                    tvPraiseNum.setText("赞");
                }else{
                    comment.praiseCount=comment.praiseCount-1;
                    tvPraiseNum.setText(String.valueOf(comment.praiseCount));
                }
            }else{
                comment.isPraise=true;
                PraiseTipView view=new PraiseTipView(context);
                view.setText("+1");
                view.show(ivPraise);
                ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
                comment.praiseCount=comment.praiseCount+1;
                tvPraiseNum.setText(String.valueOf(comment.praiseCount));
            }
        }
        private void setPraising(boolean state){
            // Writes the static flag, which is shared by every holder of every adapter.
            praising=state;
        }


        private void showToast(int userId){
            RouteNavigator.openUserProfile(userId);
        }

        /**
         * 将时间转为相对时间描述，超过一天显示日期
         */
        private String formatTime(String time) {
            // A parse failure or a time later than now gives an empty label. Under a minute shows
            // seconds, under an hour minutes and under a day hours, each truncated; anything older
            // shows only the yyyy-MM-dd date. Example: a comment from 90000 ms ago is past the
            // 60000 ms limit, so 90000 / 60000 = 1 and the label is 1分钟前.
            now = System.currentTimeMillis();
            long ab = 0;
            Date date = null;
            try {
                date = dateTimeFormat.parse(time);
                ab = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            if (now - ab < 0) {
                return "";
            }
            if (now - ab < 1 * 60 * 1000) {
                return (now - ab) / 1000 + "秒前";
            } else if (now - ab < 1 * 60 * 60 * 1000) {
                return (now - ab) / (1 * 60 * 1000) + "分钟前";
            } else if (now - ab < 24 * 60 * 60 * 1000) {
                return (now - ab) / (60 * 60 * 1000) + "小时前";
            } else {
                return dateFormat.format(ab);
            }
        }
    }
}
