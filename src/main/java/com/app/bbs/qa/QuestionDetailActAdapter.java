/*
 * Shows a question's answers in a RecyclerView, one inflated row per AnswerEntity. The adapter
 * hands each row its list and position, and the holder fills the views. The holder also routes
 * taps to the answer-detail screen, the comment view or a user profile. A praise tap first updates
 * the entity and the row locally, then posts the change to the server. A static flag shared by
 * every holder blocks new praise taps until that request returns, whether it succeeds or fails.
 */
package com.app.bbs.qa;

import android.content.Context;
import android.content.Intent;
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

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.app.bbs.DrawableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.greendao.entity.AskEntity;
import com.app.core.net.ApiUrls;
import com.app.core.RouteNavigator;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.ui.customView.praise.PraiseTipView;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The row count follows the answers list, and setAnswers swaps that list and redraws. The ask
 * constructor argument is not stored.
 */
public class QuestionDetailActAdapter extends BaseRecyclerAdapter<QuestionDetailActAdapter.MyViewHolder> {
    
    private Context context;
    private LayoutInflater inflater;
    private List<AnswerEntity> answers;
    /**
     * Static, so one in-flight praise request blocks praise taps on every row of every adapter
     * instance. Only the request callbacks set it back to false.
     */
    private static boolean praising = false;

    public QuestionDetailActAdapter(Context context, List<AnswerEntity> answers,AskEntity ask) {
        this.context = context;
        this.answers = answers;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(LayoutIds.item_activity_question_detail_answer, parent,
                false),context);
    }

    @Override
    public void _onBindViewHolder(final MyViewHolder holder, int position) {
        holder.bindAnswer(answers,position);

    }

    @Override
    public int _getItemCount() {
        if (answers == null)
            return 0;
        else return answers.size();
    }

    /**
     * Replaces the list reference rather than copying it and redraws every row. Later changes to
     * the caller's list show up on the next bind.
     */
    public void setAnswers(List<AnswerEntity> answers){
        this.answers = answers;
        notifyDataSetChanged();
    }

    /**
     * Fields without modifiers are package-private so the generated binding class can assign them.
     * The holder serves as the click listener for all its tappable views, and onClick dispatches
     * on the view id.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private Context context = null;
        SimpleDraweeView ivAvater;
        TextView tvName;
        TextView tvGrade;
        ImageView ivIdentity;
        TextView tvCreateTime;
        ImageView ivOwner;
        TextView tvAnswerContent;
        SectionInfoPostImageLayout siv;
        TextView tvCommentNum;
        ImageView ivComment;
        TextView tvPraiseNum;
        ImageView ivPraise;
        RelativeLayout rlPraiseAndComment;
        RelativeLayout rlItemQuestionDetailAnswerUserInfo;
        /**
         * Refreshed to the current time on every formatTime call and read only there.
         */
        private long now;
        /**
         * Parses the server's createTime string. dateFormat renders times older than a day as a
         * plain date.
         */
        private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        /**
         * The local toggle runs first, so isPraise already holds the new state when the request is
         * built. For example, isPraise false and praiseCount 3 become true and 4, and the server
         * receives isPraise=1. Undoing a praise sends -1.
         */
        private void praiseAnswer(AnswerEntity answer) {
            toggleLocalPraise(answer);
            requestPraise(answer.answerId,answer.isPraise?1:-1,answer.questionId);
        }
        
        /**
         * The answer bound most recently. It starts as null, and each click branch returns early
         * while it is null.
         */
        private AnswerEntity answer = null;
        public MyViewHolder(View itemView,Context context) {
            super(itemView);
            this.context = context;
            bindViews(itemView);
        }

        /**
         * Builds a Fresco hierarchy with 4dp rounded corners and the square avatar placeholder. It
         * then requests the image at the URL AccountUtils.buildUserUrl derives from answer.userId.
         * The request is decoded at 70dp square and auto-rotated, and a new controller is attached
         * on every bind.
         */
        private void loadAvatar(AnswerEntity answer) {
            int tempDp = 70;
            int  size = (int) DensityUtils.dpToPx(context,tempDp);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(DensityUtils.dpToPx(context, 4));
            GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(context.getResources());
            builder.setRoundingParams(roundingParams);
            builder.setPlaceholderImage(ResourcesCompat.getDrawable(context.getResources(), DrawableIds.avatar_square, null));
            GenericDraweeHierarchy hierarchy = builder.build();
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse
                    (AccountUtils.buildUserUrl(answer.userId)));
            requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions((int) (size), (int) (size)));
            requestBuilder.setAutoRotateEnabled(true);
            com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
            com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            controllerBuilder.setImageRequest(request);
            com.facebook.drawee.controller.AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) controllerBuilder).build();
            ivAvater.setHierarchy(hierarchy);
            ivAvater.setController(controller);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == ViewIds.item_question_detail_answer_praise
                    ||v.getId() ==  ViewIds.item_question_detail_answer_praise_num) {
                if(answer == null){
                    return;
                }
                // The action is logged before the in-flight check, so even a tap that is then
                // ignored is recorded.
                UserActionLog.recordAction(context,"answer praise","QuestionPAGE", answer.answerId);
                if(praising){
                    return ;
                }
                // The flag is set before the request starts and cleared in both of its callbacks.
                setPraising(true);
                praiseAnswer(answer);
            }
            // Taps on the content, the action bar, the user-info block or the images open the
            // answer detail screen through newIntentFromQuestion. Comment taps below use
            // newIntentFromComment instead.
            if (v.getId() ==ViewIds.item_question_detail_answer_tv_content
                    ||v.getId() == ViewIds.item_question_detail_answer_praiseandcomment
                    ||v.getId() ==  ViewIds.item_question_detail_answer_user_info
                    ||v.getId() ==  ViewIds.item_question_detail_answer_siv){
                if(answer == null){
                    return;
                }
                UserActionLog.recordAction(context,"answer","QuestionPAGE", answer.answerId);
                Intent intent = AnswerDetailActivity.newIntentFromQuestion(context, answer, true);
                context.startActivity(intent);
            }
            if (v.getId() ==  ViewIds.item_question_detail_answer_comment_num||
                    v.getId() == ViewIds.item_question_detail_answer_comment){
                if(answer == null){
                    return;
                }
                Intent intent = AnswerDetailActivity.newIntentFromComment(context, answer, true);
                context.startActivity(intent);
            }
            // Avatar and name taps log the user id rather than the answer id, then open that
            // user's profile.
            if (v.getId() ==  ViewIds.item_question_detail_answer_info_post_user_iv_avater||v.getId() ==  ViewIds
                    .item_question_detail_answer_info_post_user_tv_name){
                if(answer == null){
                    return;
                }
                UserActionLog.recordAction(context,"Answer userinfor","QuestionPAGE",answer.userId);
                showToast(answer.userId);
            }
        }

        private void bindViews(View v) {
            ButterKnife.bind(this, v);
        }
        
        /**
         * Throws if position is outside the list. The holder keeps a reference to the entity
         * itself, so a praise toggle changes the adapter's data directly.
         */
        public void bindAnswer(List<AnswerEntity> answers, int position) {
            answer = answers.get(position);

            tvName.setText(answer.userNickname);
            int grade = answer.gradeCode;
            // Grades 5 and under, including zero and negatives, get the low badge, 6 to 10 the mid
            // badge and anything above 10 the high one. Grade 7, for example, takes the mid
            // background.
            if(grade <= 5){
                tvGrade.setBackgroundResource(DrawableIds
                        .item_section_info_post_user_background_grade_low);
            }else if(grade > 5 && grade <= 10){
                tvGrade.setBackgroundResource(DrawableIds
                        .item_section_info_post_user_background_grade_mid);
            }else{
                tvGrade.setBackgroundResource(DrawableIds
                        .item_section_info_post_user_background_grade_high);
            }
            tvGrade.setText("Lv." + answer.gradeCode);
            String time = "";
            // A null or empty createTime leaves the time label blank without parsing.
            if (answer.createTime != null && !answer.createTime.equals(""))
                time = formatTime(answer.createTime);
            tvCreateTime.setText(time);
            
            // Only isPaid equal to 1 shows the owner marker. Any other value hides it.
            if(answer.isPaid == 1){
                ivOwner.setVisibility(View.VISIBLE);
            }else {
                ivOwner.setVisibility(View.GONE);
            }
            // 0 clears the identity image. 1 and every other value each set one. 2 also hides the
            // grade badge below.
            switch (answer.isVip){
                case 0:
                    ivIdentity.setImageDrawable(null);
                    break;
                case 1:
                    ivIdentity.setImageResource(DrawableIds.sunland_vip);
                    break;
                default:
                    ivIdentity.setImageResource(DrawableIds.teacher);
                    break;
            }
            tvGrade.setVisibility(answer.isVip == 2 ? View.GONE :View.VISIBLE);
            if (answer.answerContent != null && !answer.answerContent.equals("")) {
                tvAnswerContent.setVisibility(View.VISIBLE);
            } else tvAnswerContent.setVisibility(View.GONE);

            // Text is set even when the view is hidden, with emoticon codes turned into spans
            // sized against tvAnswerContent.
            tvAnswerContent.setText(EmoticonHelper.toEmoticonSpannable(tvAnswerContent, (CharSequence) answer.answerContent));

            siv.setList(answer.mediaLinks);

            // A zero or negative count shows a fixed label in place of a number. The comment count
            // below works the same way.
            if (answer.praiseCount > 0) {
                tvPraiseNum.setText("" + answer.praiseCount);
            } else {
                tvPraiseNum.setText("赞");
            }
            if (answer.commentCount > 0) {
                tvCommentNum.setText("" + answer.commentCount);
            } else {
                tvCommentNum.setText("评论");
            }

            // Both branches set the same grey text colour, and only the thumb icon differs between
            // states.
            if (answer.isPraise) {
                ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
            } else {
                ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
            }
            loadAvatar(answer);
            // Listeners are set again on every bind. Clicks act on whichever answer this holder
            // shows now, because onClick reads the answer field.
            ivPraise.setOnClickListener(this);
            tvPraiseNum.setOnClickListener(this);
            tvAnswerContent.setOnClickListener(this);
            rlPraiseAndComment.setOnClickListener(this);
            tvCommentNum.setOnClickListener(this);
            ivComment.setOnClickListener(this);
            ivAvater.setOnClickListener(this);
            tvName.setOnClickListener(this);
            rlItemQuestionDetailAnswerUserInfo.setOnClickListener(this);
            siv.setOnClickListener(this);
        }

        private void setPraising(boolean praising) {
            QuestionDetailActAdapter.praising = praising;
        }

        /**
         * Posts the question id, answer id and direction (1 or -1) as strings, plus the user id,
         * device info and a fixed channel code. The response body is not read. Both outcomes only
         * clear the shared flag so the next praise tap can proceed.
         */
        private void requestPraise(int answerId, int isPraise, int questionId) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.PRAISE_ANSWER);
            builder.putIntString("questionId",questionId);
            builder.putIntString("answerId",answerId);
            builder.putIntString("isPraise",isPraise);
            builder.putValue("userId", AccountUtils.getUserId(context));
            builder.addDeviceInfo(context);
            builder.putValue("channelCode", "CS_APP_ANDROID");
            builder.build().execute(new RawJsonObjectCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    setPraising(false);
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    setPraising(false);

                }
            });
        }

        /**
         * 切换点赞状态,本地处理(试图先于服务器状态显示)
         */
        private void toggleLocalPraise(AnswerEntity answer) {
            // Un-praising a count of 1 drops it to 0 and shows the zero label, matching
            // bindAnswer. Any other count shows the decremented number. Each direction also pops a
            // -1 or +1 tip anchored on the thumb icon.
            if(answer.isPraise){
                answer.isPraise = false;
                PraiseTipView toast = new PraiseTipView(context);
                toast.setText("-1");
                toast.show(ivPraise);
                ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
                if(answer.praiseCount==1){
                    answer.praiseCount = answer.praiseCount-1;
                    tvPraiseNum.setText("赞");
                }else {
                    answer.praiseCount = answer.praiseCount-1;
                    tvPraiseNum.setText(String.valueOf(answer.praiseCount));
                }
            }else {
                answer.isPraise = true;
                PraiseTipView toast = new PraiseTipView(context);
                toast.setText("+1");
                toast.show(ivPraise);
                ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                tvPraiseNum.setTextColor(Color.parseColor("#999999"));
                answer.praiseCount = answer.praiseCount + 1;
                tvPraiseNum.setText(String.valueOf(answer.praiseCount));
            }
        }
        /**
         * Opens the user profile screen for userId through RouteNavigator. No toast is shown.
         */
        private void showToast(int userId) {
            RouteNavigator.openUserProfile(userId);
        }

        /**
         * Returns an empty string if the text does not parse or lies in the future. Under a minute
         * it gives whole seconds and under an hour whole minutes, each with a Chinese "ago"
         * suffix. Under a day it gives hours. Otherwise it falls back to yyyy-MM-dd. For example,
         * 90000 ms ago is not under 60000 but is under 3600000, so it gives 90000 / 60000 = 1
         * minute.
         */
        private String formatTime(String time) {
            now = System.currentTimeMillis();
            Date date = null;
            try {
                date = dateTimeFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            long timeStamp = date.getTime();
            if (now - timeStamp < 0) {
                return "";
            } else if (now - timeStamp < 60L * 1000) {
                return (now - timeStamp) / 1000 + "秒前";
            } else if (now - timeStamp < 60L * 60 * 1000) {
                return (now - timeStamp) / (60 * 1000) + "分钟前";
            } else if (now - timeStamp < 24L * 60 * 60 * 1000) {
                return (now - timeStamp) / (60 * 60 * 1000) + "小时前";
            } else {
                return dateFormat.format(timeStamp);
            }
        }
       
    }
    
    
    
}
