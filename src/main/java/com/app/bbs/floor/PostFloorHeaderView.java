/*
 * Shows the top post of a floor thread: author avatar, name with a landlord tag for the post
 * owner, time, rich text with @ mentions, images, a VIP or teacher badge, and a praise count with
 * toggle. The constructor inflates the layout, binds fields with ButterKnife, adjusts margins and
 * wires one shared click handler. bindData then stores a PostFloorEntity and fills each view.
 * Praise taps flip the stored entity's flag and count locally and mirror the state onto both the
 * header button and an outside keyboard-bar icon given through setKeyboardPraise. Other taps go to
 * a PostFloorClickListener or straight to the hosting PostFloorActivity.
 */
package com.app.bbs.floor;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.TagSpans;
import com.app.bbs.ViewIds;
import com.app.bbs.post.SectionInfoPostFloorImageLayout;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.entity.PostFloorEntity;
import com.app.core.span.at.AtUserEntity;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PostFloorHeaderView extends LinearLayout implements View.OnClickListener {
    SimpleDraweeView ivAvatar;
    ImageView        btnReply;//点赞按钮
    TextView         tvThumb;//点赞数值显示
    TextView         tvName;//用户名
    TextView         tvTimeFloor;
    WeiboTextView    tvContent;

    RelativeLayout rl_thumbUpLayout;//点赞区域

    ImageView imVip;

    ImageView ivTeacher;

    /**
     * Static, so every instance shares it; each constructor call reloads it, and the static
     * setImages reads it.
     */
    private static Drawable        placeholderDrawable;

    SectionInfoPostFloorImageLayout layoutImage;
    private              Context         context;

    /**
     * Dispatches by view id, since bindClickListeners registers this one handler on every
     * clickable child.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is told first, then togglePraise(0) flips the local state and animates
        // btnReply; the return skips the later branches.
        if (id == ViewIds.item_section_floor_post_detail_layout || id == ViewIds.item_section_post_detail_content_thumb_num || id == ViewIds.item_section_post_detail_content_btn_back) {
            if (clickListener != null) {
                clickListener.onThumbUpClick();
            }
            togglePraise(0);
            return;
        } else if (id == ViewIds.item_section_post_detail_content_iv_avatar) {
            // Both user taps need a bound floor, so taps before bindData do nothing; avatar and
            // name taps differ only in the logged action name.
            if (clickListener != null && floor != null) {
                clickListener.toUser(floor.getUserId());
                UserActionLog.recordAction(context, "clickavatar", "bbs_floordetail", floor.getUserId());
            }
        } else if (id == ViewIds.item_section_post_detail_content_tv_name) {
            if (clickListener != null && floor != null) {
                clickListener.toUser(floor.getUserId());
                UserActionLog.recordAction(context, "clicknickname", "bbs_floordetail", floor.getUserId());
            }
        } else if (id == ViewIds.item_section_post_detail_content_tv_intent) {
            // activity is set only when the context is an Activity; originPost decides between
            // opening the reply page and closing the screen.
            if (activity != null && activity instanceof PostFloorActivity) {
                if (originPost) {
                    ((PostFloorActivity) activity).openReplyPage();
                } else {
                    ((PostFloorActivity) activity).finish();
                }
            }
        } else if (id == ViewIds.item_section_floor_post_detail_comment) {
            ((PostFloorActivity) activity).showKeyboard();
        }
    }

    TextView tvIntent;

    View     vDividerTop;
    /**
     * Root of the inflated layout, added as a child of this LinearLayout in initView.
     */
    private View     headerView;
    /**
     * Null unless the constructing context is an Activity; every posted UI update goes through it.
     */
    private Activity activity;

    /**
     * Without a listener, praise still toggles locally and avatar or name taps do nothing.
     */
    public void setHandleClick(PostFloorClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Handle image clicks.
     */
    private PathListCallback imageClickListener;
    /**
     * Keyboard-bar praise icon that togglePraise and bindData also update; it must be set before
     * either runs, because both use it directly.
     */
    private ImageView keyboardPraiseView;
    /**
     * True when this header shows the original post; it is read only when tvIntent is tapped.
     */
    private boolean originPost;

    /**
     * bindData reads this, so set it before binding.
     */
    public void setImageHandleClick(PathListCallback imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setKeyboardPraise(ImageView keyboardImage) {
        this.keyboardPraiseView = keyboardImage;
    }

    public void setOriginPostState(boolean state) {
        originPost = state;
    }

    public PostFloorHeaderView(Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors end in the three-argument one, so inflation and binding always
     * happen.
     */
    public PostFloorHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    RelativeLayout rlComment;

    /**
     * 设置边距 标准
     */
    private void applyMargins() {
        // The casts depend on each view's parent layout type, so changing a parent in the XML
        // throws ClassCastException here. The image grid gets -10dp margins on the left, top and
        // right, which pull it outward, and 10dp below; dp2px converts these to pixels for the
        // screen density.
        RelativeLayout.LayoutParams layoutParams_image = (RelativeLayout.LayoutParams) layoutImage.getLayoutParams();
        layoutParams_image.setMargins((int) DensityUtils.dp2px(context, -10), (int) DensityUtils.dp2px(context, -10), (int) DensityUtils.dp2px(context, -10), (int) DensityUtils.dp2px(context, 10));
        layoutImage.setLayoutParams(layoutParams_image);
        // Content text and avatar get zero start and end margins, replacing whatever the layout
        // XML set.
        RelativeLayout.LayoutParams layoutParams_information = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
        layoutParams_information.setMarginStart((int) DensityUtils.dp2px(context, 0));
        layoutParams_information.setMarginEnd((int) DensityUtils.dp2px(context, 0));
        tvContent.setLayoutParams(layoutParams_information);

        RelativeLayout.LayoutParams layoutParams_information_tvName = (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
        layoutParams_information_tvName.setMarginStart((int) DensityUtils.dp2px(context, 0));
        ivAvatar.setLayoutParams(layoutParams_information_tvName);
        // Both badges get the same 25dp start offset in their FrameLayout; setTeacherVisibility
        // hides the VIP badge whenever the teacher badge shows.
        FrameLayout.LayoutParams layoutParams_information_vip = (FrameLayout.LayoutParams) imVip.getLayoutParams();
        layoutParams_information_vip.setMarginStart((int) DensityUtils.dp2px(context, 25));
        imVip.setLayoutParams(layoutParams_information_vip);

        FrameLayout.LayoutParams layoutParams_teacher_vip = (FrameLayout.LayoutParams) ivTeacher.getLayoutParams();
        layoutParams_teacher_vip.setMarginStart((int) DensityUtils.dp2px(context, 25));
        ivTeacher.setLayoutParams(layoutParams_teacher_vip);


        RelativeLayout.LayoutParams layoutParams_thumbUp = (RelativeLayout.LayoutParams) rl_thumbUpLayout.getLayoutParams();
        layoutParams_thumbUp.setMarginEnd((int) DensityUtils.dp2px(context, 0));
        rl_thumbUpLayout.setLayoutParams(layoutParams_thumbUp);
    }

    private PostFloorClickListener clickListener;

    private void initView() {
        // Inflated with no root and then added below, so the root gets default LayoutParams from
        // addView instead of its XML layout attributes.
        headerView = LinearLayout.inflate(context, LayoutIds.headerview_post_floor_bbs, null);
        //绑定
        ButterKnife.bind(this, headerView);
        this.addView(headerView);
        final Resources res = context.getResources();
        // Overwrites the shared static placeholder with the drawable from the latest context.
        placeholderDrawable = ResourcesCompat.getDrawable(res, DrawableIds.logo_drawable_placeholder_650_321, null);

        // The divider is hidden and the intent text shown for this header whatever the data.
        vDividerTop.setVisibility(View.GONE);

        tvIntent.setVisibility(View.VISIBLE);
        // Must come after ButterKnife.bind, because it reads the bound fields' LayoutParams.
        applyMargins();//设置 布局的 边距
        tvContent.setTextIsSelectable(true);
    }

    /**
     * rl_thumbUpLayout, tvThumb and btnReply share the praise branch in onClick, and rlComment
     * opens the keyboard.
     */
    private void bindClickListeners() {
        ivAvatar.setOnClickListener(this);
        btnReply.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvThumb.setOnClickListener(this);
        rl_thumbUpLayout.setOnClickListener(this);
        tvIntent.setOnClickListener(this);
        rlComment.setOnClickListener(this);
    }

    public PostFloorHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Any other kind of context leaves activity null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // initView must run first, because it binds the fields that bindClickListeners reads.
        initView();
        bindClickListeners();
    }

    /**
     * Posts the change to the UI thread; runOnUiThread runs it at once when the caller is already
     * on that thread.
     */
    private static void setVipVisibility(Activity activity, final ImageView image, final boolean isVip) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                image.setVisibility(isVip ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * point 为 0 时在 btnReply 上播放动画，否则在键盘上的点赞图标上播放
     */
    public void togglePraise(final int point) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing happens before bindData supplies a floor.
                if (floor == null) {
                    return;
                }
                // Flips isPraise and adjusts the count directly on the stored entity, so anything
                // holding the same entity sees the new state. For example, an unpraised floor with
                // 5 becomes praised with 6 and shows "6" in red.
                if (floor.getIsPraise() == 0) {
                    floor.setIsPraise(1);
                    floor.setPraiseCount(floor.getPraiseCount() + 1);
                    btnReply.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                    keyboardPraiseView.setBackgroundResource(DrawableIds.include_section_post_editlayout_iv_praise_1_new);
                    if (point == 0) {
                        // The first argument is 0 when praising and 1 when unpraising; point picks
                        // which view animates.
                        DensityUtils.playPraiseAnimation(0, context, btnReply);
                    } else {
                        DensityUtils.playPraiseAnimation(0, context, keyboardPraiseView);
                    }
                    tvThumb.setTextColor(Color.parseColor("#CE0000"));
                    // Counts above 99 show as "99+", for example 100 after praising.
                    tvThumb.setText(floor.getPraiseCount() <= 99 ? floor.getPraiseCount() + "" : "99+");
                } else {
                    floor.setIsPraise(0);
                    btnReply.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                    keyboardPraiseView.setBackgroundResource(DrawableIds.include_section_post_editlayout_iv_praise_new);
                    if (point == 0) {
                        DensityUtils.playPraiseAnimation(1, context, btnReply);
                    } else {
                        DensityUtils.playPraiseAnimation(1, context, keyboardPraiseView);
                    }
                    tvThumb.setTextColor(Color.parseColor("#666666"));
                    // A count of 1 goes straight to 0; any other count drops by one, so 101
                    // becomes 100 and still shows "99+".
                    if (floor.getPraiseCount() == 1) {
                        floor.setPraiseCount(0);
                        tvThumb.setText("0");
                    } else {
                        floor.setPraiseCount(floor.getPraiseCount() - 1);
                        tvThumb.setText(floor.getPraiseCount() <= 99 ? floor.getPraiseCount() + "" : "99+");
                    }
                }
                // Logged in both directions with the floor's slave id.
                UserActionLog.recordAction(context, "slavepraise", "bbs_floordetail", floor.getPostSlaveId());
            }
        });
    }

    /**
     * Set by bindData and null until then, which makes praise and user taps do nothing.
     */
    private PostFloorEntity floor;

    /**
     * A null model leaves the previous floor and its views untouched.
     */
    public void bindData(PostFloorEntity model) {
        if (model == null) {
            return;
        }
        floor = model;
        loadAvatar(activity, ivAvatar, model.getUserId());
        // Rich text wins when present, and plain content is the fallback.
        final String richText = TextUtils.isEmpty(model.getRichText()) ? model.getContent() : model.getRichText();
        setContentText(activity, tvContent, richText, model.getUserInfoList());
        setTimeText(activity, tvTimeFloor, model.getPostFloor(), model.getPostTime());
        setImages(layoutImage, model.getPostLinkList(), imageClickListener);
        // The landlord tag is added when the author's id equals the post master's id.
        setNameAndMaster(activity, tvName, model.getUserNickname(), model.getUserId() == model.getPostMasterUserId());
        // Only an isPraise value of 1 counts as praised.
        updatePraiseState(activity, btnReply, keyboardPraiseView, tvThumb, model.getIsPraise() == 1, model.getPraiseCount());
        setVipVisibility(activity, imVip, model.getIsVip());
        // Runs after the VIP call and, for teachers, hides the VIP badge again, so the teacher
        // badge wins when both apply.
        setTeacherVisibility(activity, ivTeacher, model.isTeacher());
    }

    /**
     * The imVip parameter is the teacher badge passed in from bindData; the field of the same
     * name, reached through PostFloorHeaderView.this, is the VIP badge.
     */
    private void setTeacherVisibility(Activity activity, final ImageView imVip, final boolean teacher) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (teacher) {
                    imVip.setVisibility(View.VISIBLE);
                    PostFloorHeaderView.this.imVip.setVisibility(View.GONE);
                } else {
                    imVip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets both praise icons and the count without animation. Unlike togglePraise it shows the
     * full count, so 150 stays "150", and a count of 0 or less shows "0".
     */
    private static void updatePraiseState(Activity activity, final ImageView btnReply, final ImageView btnKeyboard, final TextView tvPointUp, final boolean isPraised, final int praiseCount) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btnReply.setBackgroundResource(isPraised ? DrawableIds.post_more_thumb_up_clicking : DrawableIds.post_more_thumb_up_unclick);
                btnKeyboard.setBackgroundResource(isPraised ? DrawableIds.include_section_post_editlayout_iv_praise_1_new : DrawableIds.include_section_post_editlayout_iv_praise_new);
                tvPointUp.setTextColor(Color.parseColor(isPraised ? "#CE0000" : "#666666"));
                tvPointUp.setText(praiseCount > 0 ? praiseCount + "" : "0");
            }
        });
    }

    /**
     * Name and tag are posted as separate tasks in order, so the tag lands after the name; with an
     * empty nickname the tag is appended to whatever text the view already has.
     */
    private static void setNameAndMaster(Activity activity, final TextView tvName, final String nickname, final boolean isMaster) {
        if (!TextUtils.isEmpty(nickname)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvName.setText(nickname);
                }
            });
        }
        if (isMaster) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TagSpans.appendLandlordTag(tvName);
                }
            });
        }
    }

    /**
     * Runs on the calling thread, unlike the helpers that post to the UI thread.
     */
    private static void setImages(SectionInfoPostFloorImageLayout imageLayout, List<ImageLinkEntity> imageList, PathListCallback listCallback) {
        imageLayout.setShowOnPostFloor(true);
        imageLayout.setPlaceHolder(placeholderDrawable);
        // A null or empty list leaves the layout's current list as it was.
        if (imageList != null && imageList.size() > 0) {
            imageLayout.setList(imageList);
        }
    }

    /**
     * Shows the time string as given, and posts nothing when it is empty.
     */
    private static void setTimeText(Activity activity, final TextView tvTimeFloor, int floor, final String time) {
        if (!TextUtils.isEmpty(time)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTimeFloor.setText(time);
                }
            });
        }
    }

    /**
     * Called directly rather than posted, so bindData must run on the UI thread for this view
     * update; empty content hides the view.
     */
    private static void setContentText(Activity activity, final WeiboTextView tvContent, final String content, List<AtUserEntity> userList) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setAutolinkType(13);
            tvContent.setWeiboTextWithAt(content, userList);
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    private static void loadAvatar(Activity activity, SimpleDraweeView head_icon, int userId) {
        // Requests a 35dp square decode for the avatar, converted to pixels.
        int headLen = (int) DensityUtils.dp2px(activity, 35);
        final Uri uri = Uri.parse(AccountUtils.buildUserUrl(userId));
        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(headLen, headLen)).build();
        // Passing the old controller lets Fresco reuse it when the view is bound again.
        final PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(head_icon.getController()).setImageRequest(request).setUri(uri).build();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                head_icon.setController(controller);
            }
        });
    }
}
