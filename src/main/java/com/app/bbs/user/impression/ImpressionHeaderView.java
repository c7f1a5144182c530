/*
 * Shows one impression entry as a header row with avatar, nickname, grade badge, VIP or teacher
 * icon, rich text content, a delete button and a like toggle. Construction inflates the layout,
 * lets ButterKnife fill the view fields, and then wires the clicks, so bindClickListeners depends
 * on initView having run first. bindFloor stores the entity and pushes its values into the views
 * through static helpers that post their work with Activity.runOnUiThread. Avatar, name and delete
 * clicks go to the ImpressionReplyListener set through setHandleClick. The like controls notify
 * that listener and also flip the stored entity's praise flag and count locally.
 */
package com.app.bbs.user.impression;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.TagSpans;
import com.app.bbs.ViewIds;
import com.app.bbs.post.SectionPostDetailImageLayout;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.ImpressionFloorEntity;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImpressionHeaderView extends LinearLayout implements View.OnClickListener {

    SimpleDraweeView ivAvatar;
    ImageView btnDelete;
    ImageView btnReply;
    TextView tvThumb;

    TextView tvName;

    TextView tvTimeFloor;

    WeiboTextView tvContent;
    RelativeLayout rl_thumbUpLayout;

    ImageView imVip;

    /**
     * The entity last passed to bindFloor. The like toggle edits its praise flag and count in
     * place, and the avatar, name and delete clicks do nothing while it is null.
     */
    private ImpressionFloorEntity floorEntity;

    /**
     * Receives user actions. It may be null, and each call on it is guarded.
     */
    private ImpressionReplyListener clickHandler;

    SectionPostDetailImageLayout layoutImage;
    TextView tvGrade;
    /**
     * Grade thresholds for setGradeBadge: 5 or less is low, 6 to 10 is mid, and above 10 is high.
     */
    private static final int MIN_GRADE = 5;
    private static final int MID_GRADE = 10;
    private Context context;
    private View contentView;

    public ImpressionHeaderView(Context context) {
        this(context, null);
    }

    public void setImageHandleClick(PathListCallback pathListCallback) {
    }

    /**
     * All listeners point at this view's onClick, which tells the sources apart by view id. The
     * fields must already be bound, which the three-argument constructor ensures by calling
     * initView first.
     */
    private void bindClickListeners() {
        ivAvatar.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnReply.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvThumb.setOnClickListener(this);
        rl_thumbUpLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // These three ids belong to the like area, the count text and the like icon, so a tap on
        // any of them toggles the like.
        if(viewId == ViewIds.item_section_floor_post_detail_layout||viewId == ViewIds.item_section_post_detail_content_thumb_num||viewId == ViewIds.item_section_post_detail_content_btn_back){
            if (clickHandler != null) {
                // The listener is told before the local state changes, and it is told even when no
                // entity has been bound.
                clickHandler.togglePraise();
            }
            // onClick already runs on the main thread, where runOnUiThread executes the Runnable
            // at once, so the update below finishes before onClick returns.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (floorEntity == null) {
                        return;
                    }
                    // Local update of the like state. Not praised with count 3 becomes praised
                    // with count 4 and shows "4". Praised with count 3 becomes 2 and shows "2".
                    // Praised with count 1 becomes 0 and shows the same placeholder label
                    // setThumbState uses for zero.
                    if (floorEntity.getHasPraisedComment() == 0) {
                        floorEntity.setHasPraisedComment(1);
                        floorEntity.setPraiseCount(floorEntity.getPraiseCount() + 1);
                        btnReply.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                        tvThumb.setText(floorEntity.getPraiseCount() + "");
                    } else {
                        floorEntity.setHasPraisedComment(0);
                        btnReply.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                        if (floorEntity.getPraiseCount() == 1) {
                            floorEntity.setPraiseCount(0);
                            tvThumb.setText("赞");
                        } else {
                            floorEntity.setPraiseCount(floorEntity.getPraiseCount() - 1);
                            tvThumb.setText("" + floorEntity.getPraiseCount());
                        }
                    }
                }
            });
        }else if(viewId==ViewIds.item_section_post_detail_content_iv_avatar){
            // Avatar and nickname taps both call toUser with the entity's user id.
            if(clickHandler!=null&&floorEntity!=null){
                clickHandler.toUser(floorEntity.getUserId());
            }

        }else if(viewId==ViewIds.item_section_post_detail_content_btn_delete){
            if(clickHandler!=null&&floorEntity!=null){
                // No id is passed, so the listener must already know which reply is being deleted.
                clickHandler.confirmDeleteReply();
            }

        }else if(viewId == ViewIds.item_section_post_detail_content_tv_name){
            if(clickHandler!=null&&floorEntity!=null){
                clickHandler.toUser(floorEntity.getUserId());
            }
        }
    }

    /**
     * Set only when the constructor's context is an Activity. Every binding helper and the like
     * toggle post their view updates through it.
     */
    private Activity activity;

    public void setHandleClick(ImpressionReplyListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public ImpressionHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private void initView() {
        // The layout is inflated with no parent, bound against contentView (where the ids live),
        // and then added as this layout's child.
        contentView = inflate(context, LayoutIds.headerview_post_floor, null);
        //bind view
        ButterKnife.bind(this, contentView);
        addView(contentView);
        tvContent.setTextIsSelectable(true);
        tvContent.setOnUrlClickListner(new OnUrlClickListener() {
            @Override
            public void onUrlClick(SpanData span) {
                // Only spans of type 1 with non-empty text are handled, and their text is passed
                // to RouteNavigator.openInformWebPage. Other span types do nothing here.
                if(span!=null&&span.text!=null&&span.text.length()>=1){
                    if(span.type == 1){
                        if(span.text!=null){
                            RouteNavigator.openInformWebPage(span.text,"");
                        }
                    }
                }
            }
        });
    }
    /**
     * The other constructors delegate here. Context and activity are stored first, then the layout
     * is inflated and bound, and then listeners are attached to the now non-null fields.
     */
    public ImpressionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if(context instanceof Activity){
            activity = (Activity) context;
        }
        initView();//init view
        //click of each view
        bindClickListeners();
    }

    /**
     * Given null, this returns without touching the views, so the row keeps its previous content.
     * Otherwise the entity is stored first, so later clicks act on it, and then each field is
     * rendered.
     */
    public void bindFloor(ImpressionFloorEntity impressionFloorEntity) {
        // null 检测
        if (impressionFloorEntity == null) {
            return;
        }
        // 设置用户等级
        floorEntity = impressionFloorEntity;
        setGradeBadge(activity, tvGrade, impressionFloorEntity.getGradeCode());
        // 加载头像
        loadAvatar(activity, ivAvatar, impressionFloorEntity.getUserId());
        // 同时也要把content设置上
        setContentText(activity, tvContent, impressionFloorEntity.getContent());
        //否是是自己的,可以删除
        setImageVisible(activity, btnDelete, AccountUtils.getUserId(context).equals(impressionFloorEntity.getUserId() + ""));
        // 设置名字,如果是楼主加上楼主标签
        setNameText(activity, tvName, impressionFloorEntity.getUserNickname(), false);
        setThumbState(activity, btnReply, tvThumb, impressionFloorEntity.getHasPraisedComment() == 1, impressionFloorEntity.getPraiseCount());
        setVipIcon(activity, imVip, impressionFloorEntity.getIsVip());
        // Type 2 gets the teacher icon in setVipIcon, and such entries also hide the grade badge.
        // Every other type shows the badge.
        if(impressionFloorEntity.getIsVip()==2){
            tvGrade.setVisibility(GONE);
        }else {
            tvGrade.setVisibility(VISIBLE);
        }
    }

    /**
     * Picks one of three backgrounds by range and writes the grade into a formatted string
     * resource. For example, grade 7 is above 5 and at most 10, so the mid background is used.
     * Unlike the other helpers, this one runs directly on the caller's thread.
     */
    private static void setGradeBadge(Activity activity, TextView textView, int grade) {
        if (grade <= MIN_GRADE) {
            textView.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_low);
        } else if (grade > MIN_GRADE && grade <= MID_GRADE) {
            textView.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_mid);
        } else {
            textView.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_high);
        }
        textView.setText(activity.getString(StringResourceIds.mine_grade_code, grade + ""));
    }

    /**
     * Type 1 shows the VIP drawable and type 2 the teacher drawable. Any other value hides the
     * icon.
     */
    private static void setVipIcon(Activity activity, final ImageView view, final int vipType) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(vipType==1){
                    view.setImageResource(DrawableIds.sunland_vip);
                    view.setVisibility(VISIBLE);
                }else if(vipType==2){
                    view.setImageResource(DrawableIds.teacher);
                    view.setVisibility(VISIBLE);
                }else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    private static void setThumbState(Activity activity, final ImageView imageViewThumb, final TextView textView, final boolean isClick, final int thumbNum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageViewThumb.setBackgroundResource(isClick ? DrawableIds.post_more_thumb_up_clicking : DrawableIds.post_more_thumb_up_unclick);
                // A count of 0 or less shows the placeholder label instead of a number.
                textView.setText(thumbNum > 0 ? thumbNum + "" : "赞");
            }
        });
    }

    /**
     * A null or empty name leaves the current text unchanged. When isLandlord is true, the two
     * Runnables run in call order, so the tag lands after the new name.
     */
    private static void setNameText(Activity activity, final TextView textView, final String name, boolean isLandlord) {
        if (!TextUtils.isEmpty(name)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textView.setText(name);
                }
            });
        }
        if (isLandlord) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TagSpans.appendLandlordTag(textView);
                }
            });
        }
    }

    /**
     * GONE removes the view from layout, so a hidden button takes no space.
     */
    private static void setImageVisible(Activity activity, final ImageView imageView, final boolean show) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(show ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Null or empty text leaves the previous content in place. Otherwise folding is turned off
     * before the text is set.
     */
    private static void setContentText(Activity activity, final WeiboTextView textView, final String text) {
        if (!TextUtils.isEmpty(text)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textView.setFoldable(false);
                    textView.setWeiboText(text);
                }
            });
        }

    }

    /**
     * The request asks Fresco for the avatar resized to 35dp on each side. The controller is built
     * on the caller's thread, with the current one passed as the old controller so Fresco can
     * reuse it. Only setController is posted to the UI thread.
     */
    private static void loadAvatar(Activity activity, final SimpleDraweeView simpleDraweeView, int userId) {
        int dp35 = (int) DensityUtils.dpToPx(activity, 35.0F);
        Uri uri = Uri.parse(AccountUtils.buildUserUrl(userId));
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(dp35, dp35))
                .build();
        final PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController()).
                setImageRequest(request).setUri(uri).build();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                simpleDraweeView.setController(draweeController);
            }
        });
    }

}
