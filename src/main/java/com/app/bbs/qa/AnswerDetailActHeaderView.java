/*
 * Header for an answer detail screen. It shows the question, the answerer's avatar, name, level,
 * identity badge and relative post time, the answer text and images, and the praise and comment
 * counts. The constructor inflates the layout, binds views with Butter Knife, attaches click
 * handlers and adds the inflated root as a child. The host calls setHeaderData with an
 * AnswerEntity to fill the views; taps then open the author's profile or the original question,
 * open the comment keyboard, or toggle praise. Praise changes on screen first in updatePraiseState
 * and is then sent by requestPraise, while a static flag blocks new praise taps until the request
 * finishes.
 */
package com.app.bbs.qa;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.TagSpans;
import com.app.bbs.ViewIds;
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.customView.praise.PraiseTipView;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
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

import okhttp3.Call;

import org.json.JSONObject;

public class AnswerDetailActHeaderView extends FrameLayout implements View.OnClickListener {
    private Context context;
    private Activity activity;
    /**
     * Parses createTime and formats times older than a day; both formats are static and shared by
     * all instances.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until setHeaderData runs; the click handlers check it before use.
     */
    private AnswerEntity answer;
    /**
     * Written and read only inside formatTime.
     */
    private long currentTime;
    ImageView ivOwner;
    SimpleDraweeView ivAvater;
    ImageView ivIdentity;
    TextView tvName;
    TextView tvGrade;
    TextView tvCreateTime;
    TextView tvContent;
    SectionInfoPostImageLayout sivPics;
    private View rootView;
    TextView tvCommentNum;
    ImageView ivComment;
    TextView tvPraiseNum;
    ImageView ivPraise;

    LinearLayout llAskContent;
    TextView tvAskContent;
    TextView tvAnswerNum;
    TextView tvAnswerGotoQuest;



    public AnswerDetailActHeaderView(Activity activity) {
        this(activity, null);
    }

    public AnswerDetailActHeaderView(Activity activity, AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    public AnswerDetailActHeaderView(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.context = activity;
        this.activity =activity;
        // Inflated without a parent and added with addView after binding, so the layout root
        // becomes this FrameLayout's child.
        this.rootView = LayoutInflater.from(activity).inflate(LayoutIds.headerview_answer_detail, null);
        // Order matters: initViews binds the fields that bindClicks dereferences.
        initViews();
        bindClicks();
        onInitialized();
        addView(rootView);
    }

    private void initViews() {
        ButterKnife.bind(this, rootView);
        // Fake bold is set on the paint, so it applies to all text later set on the question view.
        tvAskContent.getPaint().setFakeBoldText(true);
        sivPics.setNineColumnMode();

    }

    private void onInitialized() {

    }

    private void bindClicks() {
        ivPraise.setOnClickListener(this);
        tvPraiseNum.setOnClickListener(this);
        ivAvater.setOnClickListener(this);
        tvName.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        tvCommentNum.setOnClickListener(this);
        tvGrade.setOnClickListener(this);
        ivIdentity.setOnClickListener(this);
        tvCreateTime.setOnClickListener(this);
        tvAnswerGotoQuest.setOnClickListener(this);
    }


    private void setAvatar(AnswerEntity answer) {
        // Requests the avatar resized to a 70dp square, for example 210 px at density 3.0, with
        // 4dp rounded corners and a square placeholder until it loads.
        int size = (int) DensityUtils.dipToPx(context, 70.0F);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(DensityUtils.dipToPx(context, 4.0F));
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(getResources());
        builder.setRoundingParams(roundingParams);
        builder.setPlaceholderImage(ResourcesCompat.getDrawable(getResources(), DrawableIds.avatar_square, null));
        GenericDraweeHierarchy hierarchy = builder.build();

        // The avatar URL is built from the author's user id.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AccountUtils.buildUserUrl(answer.userId)));
        requestBuilder.setResizeOptions(new ResizeOptions(size, size));
        requestBuilder.setAutoRotateEnabled(true);
        ImageRequest request = requestBuilder.build();

        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(request);
        AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) controllerBuilder).build();

        ivAvater.setHierarchy(hierarchy);
        ivAvater.setController(controller);
    }

    /**
     * Static, so only one praise request at a time is allowed across every header instance.
     * onClick sets it and both request callbacks clear it.
     */
    private static boolean isThumbing=false;
    private void setIsThumbing(boolean isThumbing){
        AnswerDetailActHeaderView.isThumbing=isThumbing;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the author's avatar, name, identity badge, level or time opens that author's
        // profile.
        if (id == ViewIds.item_answer_detail_info_post_user_iv_avater
                || id == ViewIds.item_answer_detail_info_post_user_tv_name
                || id == ViewIds.item_answer_detail_info_post_user_iv_identity
                || id == ViewIds.item_answer_detail_info_post_user_tv_grade
                || id == ViewIds.item_answer_detail_info_post_user_tv_create_time) {
            if (answer == null) {
                return;
            }
            openAnswer(answer.userId);
            return;

        } else if (id == ViewIds.item_answer_detail_iv_praise
                || id == ViewIds.item_answer_detail_tv_praise_num) {
            if (answer == null) {
                return;
            }
            // Taps are ignored while a praise request is still pending.
            if (isThumbing) return;
            setIsThumbing(true);
            praiseAnswer(answer);

        } else if (id == ViewIds.item_answer_detail_iv_comment
                || id == ViewIds.item_answer_detail_tv_comment_num) {
            // Only an AnswerDetailActivity host opens the keyboard; with any other host, comment
            // taps do nothing.
            if (activity instanceof AnswerDetailActivity){
                ((AnswerDetailActivity)activity).showSoftKeyboard();
            }


        }else if (id == ViewIds.iheaderview_answer_go_to_origin_question){
            if (answer == null) {
                return;
            }
            BbsNavigator.openQuestionDetail(answer.questionId);
        }

    }


    //设置提问可见隐藏
    public void setGotoQuestionVisibile(int visibile){
        tvAnswerGotoQuest.setVisibility(visibile);
    }


    public void setHeaderData(AnswerEntity answer) {
        this.answer = answer;
        tvAskContent.setText("");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The span covers index 0 to 1, so the ask tag, sized to the line height, is drawn in
        // place of the leading character. The space after it separates the tag from the question
        // text, whose emoticon codes become images.
        ssb.append("问 ");
        ssb.setSpan(TagSpans.createAskSpan(context, TagSpans.measureLineHeight(tvAskContent)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(EmoticonHelper.toEmoticonSpannable(tvAskContent, (CharSequence) answer.questionContent));
        tvAskContent.setText(ssb);
        tvName.setText(answer.userNickname);
        String timeDisplay ="";
        // A null or empty createTime shows no time; otherwise formatTime gives a relative or dated
        // label.
        if(answer.createTime!=null && !answer.createTime.equals("")){
            timeDisplay = formatTime(answer.createTime);
        }
        tvCreateTime.setText(timeDisplay);
        if(answer.answerContent!=null && !answer.answerContent.equals("")){
            tvContent.setVisibility(View.VISIBLE);
        }else{
            tvContent.setVisibility(View.GONE);
        }
        tvContent.setText(EmoticonHelper.toEmoticonSpannable(tvContent, (CharSequence) answer.answerContent));
        tvAnswerNum.setText("全部评论("+answer.commentCount+")");

        // isVip 1 selects the VIP badge and any other non-zero value the teacher badge; 0 leaves
        // the badge image unchanged.
        int isVipDefault = answer.isVip;
        if (isVipDefault != 0) {
            if (isVipDefault == 1) {
                ivIdentity.setImageResource(DrawableIds.sunland_vip);
            } else {
                ivIdentity.setImageResource(DrawableIds.teacher);
            }
        }

        // The level is hidden only when isVip is 2.
        tvGrade.setVisibility(answer.isVip != 2 ? View.VISIBLE : View.GONE);
        int codeRole = answer.gradeCode;
        // Level background bands: gradeCode up to 5 is low, 6 to 10 is mid, and above 10 is high.
        // A gradeCode of 7 gets the mid background and the text Lv.7.
        if (codeRole <= 5) {
            tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_low);

        } else if (codeRole > 5 && codeRole <= 10) {
            tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_mid);

        } else {
            tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_high);

        }
        tvGrade.setText("Lv." + answer.gradeCode);
        // INVISIBLE keeps the owner badge's space, so the row layout does not shift.
        if (answer.isPaid == 1) {
            ivOwner.setVisibility(VISIBLE);
        } else {
            ivOwner.setVisibility(INVISIBLE);
        }
        sivPics.setList(answer.mediaLinks);

        // A zero count shows a word label instead of 0.
        if (answer.praiseCount > 0) {
            tvPraiseNum.setText(""+answer.praiseCount);
        } else {
            tvPraiseNum.setText("赞");
        }

        if(answer.commentCount>0){
            tvCommentNum.setText(""+answer.commentCount);
        }else{
            tvCommentNum.setText("评论");
        }

        // The starting praise icon shows whether the current user has already praised.
        if (answer.isPraise) {
            ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
            tvPraiseNum.setTextColor(Color.parseColor("#999999"));
        } else {
            ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
            tvPraiseNum.setTextColor(Color.parseColor("#999999"));
        }

        setAvatar(answer);
    }

    /**
     * The praiseCount parameter carries the direction, 1 to praise and -1 to withdraw, and is sent
     * as isPraise.
     */
    private void requestPraise(int answerId, int praiseCount, int questionId) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.praiseAnswer);
        postBuilder.putIntString("questionId", questionId);
        postBuilder.putIntString("answerId", answerId);
        postBuilder.putIntString("isPraise", praiseCount);
        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.addDeviceInfo(context);
        postBuilder.putValue("channelCode", "CS_APP_ANDROID");
        // Both outcomes only release the praise lock; the on-screen state set by updatePraiseState
        // stays as it is.
        RawJsonObjectCallback callback = new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                setIsThumbing(false);

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                setIsThumbing(false);

            }
        };
        postBuilder.build().execute(callback);
    }

    private void openAnswer(int userId) {
        RouteNavigator.openUserProfile(userId);

    }

    private void praiseAnswer(AnswerEntity answer) {
        // isPraise is toggled before the request, so the value sent is the new state: an unpraised
        // answer becomes praised and sends 1.
        updatePraiseState(answer);
        requestPraise(answer.answerId, answer.isPraise ? 1 : -1, answer.questionId);
    }

    /**
     * Changes the passed entity, the same object as the answer field, so later taps see the
     * updated count and flag.
     */
    private void updatePraiseState(AnswerEntity answer) {

        int count = answer.praiseCount;
        if (answer.isPraise) {
            answer.isPraise = false;
            PraiseTipView praiseTipView = new PraiseTipView(context);
            praiseTipView.setText("-1");
            praiseTipView.show(ivPraise);
            ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
            tvPraiseNum.setTextColor(Color.parseColor("#999999"));
            // Withdrawing from a count of 1 leaves 0, which shows the word label as setHeaderData
            // does; a count of 3 becomes 2 and shows 2.
            if (count == 1) {
                count--;
                answer.praiseCount = count;
                tvPraiseNum.setText("赞");
            } else {
                count--;
                answer.praiseCount = count;
                tvPraiseNum.setText(String.valueOf(count));
            }

        } else {
            answer.isPraise = true;
            PraiseTipView praiseTipView = new PraiseTipView(context);
            praiseTipView.setText("+1");
            praiseTipView.show(ivPraise);
            ivPraise.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
            tvPraiseNum.setTextColor(Color.parseColor("#999999"));
            count++;
            answer.praiseCount = count;
            tvPraiseNum.setText(String.valueOf(count));
        }
    }

    /**
     * Returns a Chinese relative label for times under a day old and a yyyy-MM-dd date otherwise.
     * A parse failure or a future time gives an empty string.
     */
    private String formatTime(String dateStr) {
        currentTime = System.currentTimeMillis();
        Date date;
        try {
            date = dateTimeFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        if (currentTime - date.getTime() < 0) {
            return "";
        }
        // For example, 90000 ms ago fails the one-minute test and passes the one-hour test;
        // integer division gives 90000 / 60000 = 1, shown as 1 minute ago.
        if (currentTime - date.getTime() < 60 * 1000) {
            return ((currentTime - date.getTime()) / 1000) + "秒前";
        } else if (currentTime - date.getTime() < 60 * 60 * 1000) {
            return ((currentTime - date.getTime()) / (60 * 1000)) + "分钟前";
        } else if (currentTime - date.getTime() < 24 * 60 * 60 * 1000) {
            return ((currentTime - date.getTime()) / (60 * 60 * 1000)) + "小时前";
        } else {
            return dateFormat.format(date.getTime());
        }
    }

}
