/*
 * Builds the header of the question detail screen: it inflates its own layout, binds the child
 * views through the generated view binding, and fills them from an AskEntity in setHeaderData. The
 * header shows the poster's avatar, name, level, identity badge, reward coins, post time, the
 * question text with a leading tag span, the image grid, the answer count and the last-update
 * time. Clicking the avatar, name, identity badge or level logs the action and opens the poster's
 * profile, but only once setHeaderData has stored an entity. formatTime turns a "yyyy-MM-dd
 * HH:mm:ss" string into a relative label under one day, or a plain date otherwise.
 */
package com.app.bbs.qa;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.TagSpans;
import com.app.bbs.ViewIds;
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.AskEntity;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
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

/**
 * 问答详情界面顶部
 */
public class QuestionDetailActHeaderView extends FrameLayout implements View.OnClickListener {
    private Activity activity;
    private Context context;

    /**
     * Left package-private so the generated binding class can assign it; it stays null until
     * ButterKnife.bind runs.
     */
    SimpleDraweeView ivAvater;
    TextView tvName;
    ImageView ivCoin;
    TextView tvCoinNum;
    TextView tvGrade;
    TextView tvCreateTime;
    TextView tvAnswerNum;
    TextView tvUpdateTime;
    RelativeLayout rlAnswerAndTime;

    TextView tvContent;
    SectionInfoPostImageLayout sivPics;
    ImageView ivIdentity;

    // -------Data-------
    private AskEntity askEntity;
    private View rootView;
    /**
     * Static and shared by every instance; formatTime parses server times with this pattern and
     * prints older times with dateFormat.
     */
    private static final SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Overwritten with the clock on each formatTime call, so it only holds the time of the latest
     * format.
     */
    private long currentTime;

    public QuestionDetailActHeaderView(Activity context) {
        this(context, null);
    }

    public QuestionDetailActHeaderView(Activity activity, AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    public QuestionDetailActHeaderView(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        context = activity;
        this.activity = activity;
        // The layout is inflated without a parent and only attached by addView at the end of the
        // constructor, after the views are bound and configured.
        rootView = LayoutInflater.from(activity).inflate(LayoutIds.headerview_question_detail, null);

        // Must run before bindClickListeners, because the bind is what fills the view fields that
        // the listeners are set on.
        initViews(rootView);
        bindClickListeners();

        init();
        addView(rootView);
    }

    private void init() {

    }

    private void initViews(View v) {
        // Uses the generated binding, which fails if any required id is absent from the inflated
        // layout or has a different view type.
        ButterKnife.bind(this, v);
        tvContent.getPaint().setFakeBoldText(true);
        sivPics.setNineColumnMode();
    }

    private void bindClickListeners() {
        ivAvater.setOnClickListener(this);
        tvGrade.setOnClickListener(this);
        tvName.setOnClickListener(this);
        ivIdentity.setOnClickListener(this);
    }

    /**
     * 设置头像
     */
    private void setAvatar(AskEntity askEntity) {
        // The avatar is decoded at 70dp square, and the corners are rounded with a 4dp radius.
        int size = (int) DensityUtils.dpToPx(context, 70f);

        RoundingParams roundingParams = RoundingParams
                .fromCornersRadius(DensityUtils.dpToPx(context, 4f));
        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(ResourcesCompat.getDrawable(getResources(), DrawableIds.avatar_square, null))
                .build();
        // The image URL is built from the poster's user id, so the avatar follows the id alone.
        // Auto-rotate applies any rotation stored in the image.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AccountUtils.buildUserUrl(askEntity.userId)));
        imageRequestBuilder.setResizeOptions(new ResizeOptions(size, size));
        imageRequestBuilder.setAutoRotateEnabled(true);
        ImageRequest request = imageRequestBuilder.build();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        AbstractDraweeController controller = controllerBuilder
                .setImageRequest(request)
                .build();
        ivAvater.setHierarchy(hierarchy);
        ivAvater.setController(controller);
    }

    /**
     * 显示回答数和时间
     */
    public void showAnswerAndTime() {
        rlAnswerAndTime.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏回答数和时间
     */
    public void hideAnswerAndTime() {
        rlAnswerAndTime.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // All four user views lead to the same profile page.
        if (view.getId() == ViewIds.item_question_detail_info_post_user_iv_avater
                || view.getId() == ViewIds.item_question_detail_info_post_user_tv_name
                || view.getId() == ViewIds.item_question_detail_info_post_user_iv_identity
                || view.getId() == ViewIds.item_question_detail_info_post_user_tv_grade) {
            // Clicks before setHeaderData has run are ignored, because there is no user id to open
            // yet.
            if (askEntity == null) {
                return;
            }
            UserActionLog.recordAction(activity, "question userinfor", "QuestionPAGE", askEntity.userId);
            handleErrorCode(askEntity.userId);
        }
    }

    /**
     * 赋值
     */
    public void setHeaderData(AskEntity askEntity) {
        // Kept so that onClick can read the poster's user id later.
        this.askEntity = askEntity;
        // User
        tvName.setText(askEntity.userNickname);
        // Grade
        if (askEntity.gradeCode <= 5) {
            // Level bands: 5 or below uses the low background, 6 to 10 the mid one, and anything
            // above 10 the high one. For example, gradeCode 7 gets the mid background and the text
            // "Lv.7".
            tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_low);
        } else if (askEntity.gradeCode > 5 && askEntity.gradeCode <= 10) {
            tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_mid);
        } else {
            tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_high);
        }
        tvGrade.setText("Lv." + askEntity.gradeCode);
// Time
        String time = "";
        // A null or empty create time leaves the label blank instead of calling formatTime.
        if (null != askEntity.createTime && !askEntity.createTime.equals("")) {
            time = formatTime(askEntity.createTime);
        }
        tvCreateTime.setText(time);
        // The coin views are only touched when there is a reward. With zero scores they keep
        // whatever the layout or an earlier call set. An ended question shows the gray coin and
        // text.
        if (askEntity.scores != 0) {
            if (askEntity.isEnd) {
                tvCoinNum.setTextColor(Color.parseColor("#C0C0C0"));
                ivCoin.setImageResource(DrawableIds.item_question_detail_info_post_user_iv_coin_gray);
            } else {
                tvCoinNum.setTextColor(Color.parseColor("#FCBC34"));
                ivCoin.setImageResource(DrawableIds.item_question_detail_info_post_user_iv_coin);
            }
            tvCoinNum.setText("" + askEntity.scores);
        }
// vip
        if (askEntity.isVip != 0) {
            // isVip 1 and every other non-zero value pick different badges; 0 leaves the badge as
            // it was.
            if (askEntity.isVip == 1) {
                ivIdentity.setImageResource(DrawableIds.sunland_vip);
            } else {
                ivIdentity.setImageResource(DrawableIds.teacher);
            }
        }
        // The level is hidden only for isVip 2 and shown for every other value.
        tvGrade.setVisibility(askEntity.isVip == 2 ? View.GONE : View.VISIBLE);

// Content
        tvContent.setText("");
        // The text is "问 " followed by the content. The span covers index 0 to 1, so only the tag
        // character is replaced, and it is sized from the TextView's line height.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("问 ");
        builder.setSpan(TagSpans.createAskSpan(context, TagSpans.measureLineHeight(tvContent)), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The question content is converted so that emoticon codes render as images inside the
        // same builder.
        builder.append(EmoticonHelper.toEmoticonSpannable(tvContent, (CharSequence) askEntity.content));
        tvContent.setText(builder);
// Pics
        sivPics.setList(askEntity.mediaLinks);
// answerNum
        if (askEntity.answerCount <= 0) {
            // A count of zero or below shows the no-answers text; otherwise the count is shown in
            // brackets, for example "全部回答 (3)".
            tvAnswerNum.setText("暂无用户回答");
        } else {
            tvAnswerNum.setText("全部回答 (" + askEntity.answerCount + ")");
        }

// UpdateTime
        if (askEntity.modifyTime == null || askEntity.modifyTime.equals("")) {
            time = askEntity.createTime == null ? "" : formatTime(askEntity.createTime);
        } else {
            time = formatTime(askEntity.modifyTime);
        }
        tvUpdateTime.setText("更新于" + time);
        // Loaded last, after all the text fields are filled.
        setAvatar(askEntity);
    }

    /**
     * 格式化时间
     */
    private String formatTime(String time) {
        Date createTime;
        // The reference "now" is taken before parsing, so every step below compares against the
        // same instant.
        currentTime = System.currentTimeMillis();
        try {
            createTime = fullTimeFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string gives an empty label rather than an exception.
            return "";
        }
        long createTimeMillis = createTime.getTime();

        // Time Format
        if (currentTime - createTimeMillis < 0) {
            // A time in the future, for example from clock skew, is clamped to zero seconds.
            return "0秒前";
        }

        // Bands are checked in increasing order. A 90,000 ms difference fails the one-minute test
        // and gives 90000 / 60000 = "1分钟前". A 5,400,000 ms difference gives "1小时前".
        if (currentTime - createTimeMillis < 1000 * 60) {// 1分钟内
            long difMillis = currentTime - createTimeMillis;
            return difMillis / 1000 + "秒前";
        }

        if (currentTime - createTimeMillis < 1000 * 60 * 60) {// 1小时内
            long difMillis = currentTime - createTimeMillis;
            return difMillis / (1000 * 60) + "分钟前";
        }

        if (currentTime - createTimeMillis < 1000 * 60 * 60 * 24) {// 1天内
            long difMillis = currentTime - createTimeMillis;
            return difMillis / (1000 * 60 * 60) + "小时前";
        }

        // At a difference of 86,400,000 ms or more, the label is the date only, for example
        // "2-digit-month" formatted as yyyy-MM-dd.
        return dateFormat.format(createTimeMillis);
    }

    // ---------Common Func--------
    private void handleErrorCode(int userId) {
        // 跳转个人信息页面
        RouteNavigator.openUserProfile(userId);
    }


}
