/*
 * Turns a list of posts into ListView rows, four per post in a fixed order (author, title and
 * body, images, status bar), with an optional coupon row inserted before one chosen post.
 * getCount, getItemViewType and getItem map a flat position to a row type and a post index, and
 * getView hands each type to its own builder, which reuses convertView only when its type tag
 * matches. Clicks go to the HandleClick callback and to UserActionLog. Follow and praise change
 * the PostDetailEntity in place and repaint the holder. Relative times use a clock snapshot that
 * notifyDataSetChanged refreshes.
 */
package com.app.bbs.section;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.DrawableIds;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.TagSpans;
import com.app.bbs.ViewIds;
import com.app.bbs.feed.FeedBadgeView;
import com.app.core.CouponsConfigManager;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.stat.StatService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 讨论区信息流适配器
 * 用于显示 帖子 信息流Item
 */
@Deprecated
public class SectionInfoPostAdapter extends BaseAdapter {
    /**
     * Must be an Activity when a topic span equal to fromTopic is clicked, because intent2Topic
     * casts it so it can finish the page.
     */
    private Context mContext;
    private LayoutInflater inflater;
    private List<PostDetailEntity> entityList;
    /**
     * Receives the navigation, praise and share callbacks; set it through setHandleClick before
     * rows are clicked.
     */
    private HandleClick handleClick; // 点击事件处理器
    /**
     * Lets only one follow request be in flight at a time; both the error callback and the
     * response callback reset it.
     */
    private boolean isFollowing = false; //是否正在关注中
    /**
     * clickThumbUpImage posts its icon and count update through this, so the change runs on the
     * main thread after the click handler returns.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()); // UI线程Handler

    // 日期时间
    private static final SimpleDateFormat SOURCE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Used only for posts at least one day old.
     */
    private static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The reference "now" for relative times, refreshed only in notifyDataSetChanged, so every row
     * drawn after one refresh is measured against the same instant. Until the first refresh it is
     * 0, and getVerbalTime then returns an empty string for any time after the epoch.
     */
    private long currentTimeMillis;
    /**
     * 60,000 ms. These three constants are the bucket bounds used by getVerbalTime and calculate.
     */
    private static final long MINUTE_MILLIS = 1000 * 60;
    private static final long HOUR_MILLIS = 1000 * 60 * 60;
    private static final long DAY_MILLIS = 1000 * 60 * 60 * 24;

    /**
     * Set once through setFromMainPage. It hides the divider of the first row and adds the source
     * section link to the time line.
     */
    private boolean isFromMainPage = false;
    /**
     * When set, the author row ignores any product image and always uses the follow-button layout.
     */
    private boolean isFromMyCollection = false;

    private PathListCallback imageHandle;

    /**
     * Kept as an ArrayList because the coupon click passes it as a parcelable array list; only the
     * coupon row's button reads it.
     */
    private ArrayList<CouponItemEntity> coupons;

    /**
     * Index of the post before which the coupon row is inserted; -1 means no coupon. It is derived
     * as showCouponFlag - 1, so a flag of 0 disables the coupon and a flag of 1 puts it first.
     */
    private int couponPosition = -1;

    /**
     * Row types within one post. Non-coupon rows get position % ITEM_COUNT as their type, so these
     * values must stay 0 to 3 in display order.
     */
    private static int TYPE_USER = 0; // 讨论区详情帖子发帖信息
    private static int TYPE_CONTENT = TYPE_USER + 1; // 帖子内容和标题
    private static int TYPE_IMAGES = TYPE_CONTENT + 1; // 帖子图片
    private static int TYPE_STATUS = TYPE_IMAGES + 1; // 帖子状态，转发、评论和点赞
    /**
     * ITEM_COUNT is 4, the number of rows per post; getCount multiplies the post count by it.
     */
    public static final int ITEM_COUNT = TYPE_STATUS + 1; // Item个数
    /**
     * The coupon type is 4, equal to ITEM_COUNT, so it cannot clash with the shifted post types 0
     * to 3. TYPE_COUNT of 5 tells the ListView to keep five recycle pools.
     */
    private static int TYPE_COUPON = TYPE_STATUS + 1; // 优惠券
    private static int TYPE_COUNT = TYPE_COUPON + 1; // Item总类型个数

    /**
     * currentTopic is passed on as the next page's fromTopic when a topic is opened; fromTopic is
     * compared with the clicked topic in intent2Topic.
     */
    public String currentTopic = "";
    public String fromTopic = "";

    /**
     * 35dp in pixels, computed once. The avatar request is resized to this square so a small
     * bitmap is decoded.
     */
    private int dimension35;
    /**
     * Read on every bind, so change it before notifyDataSetChanged.
     */
    private boolean badgeGradeVisible = false; // 勋章、等级名称的显示



    public SectionInfoPostAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        dimension35 = (int) DensityUtils.dpToPx(mContext, 35f);
    }

    public void setImageHandleClick(PathListCallback imageHandleClick){
        this.imageHandle = imageHandleClick;
    }

    @Override
    public int getCount() {
        if (entityList == null) {
            return 0;
        }
        // Example: 3 posts with a coupon give 3*4+1 = 13 rows. An empty list with a coupon still
        // yields 1 row.
        return entityList.size() * ITEM_COUNT + (hasCoupon() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // Returns the post that owns the row. The coupon row maps to the post before it, but
        // getView never asks for it.
        if (entityList == null || entityList.size() < 1) {
            return null;
        }

        // The shift test uses the unshifted position. With couponPosition 1, position 5 becomes 4
        // and maps to post 1, while position 3 stays in post 0.
        position = (hasCoupon() && (position / ITEM_COUNT) >= couponPosition)? position - 1 : position;
        int itemPosition = position / ITEM_COUNT;
        // Out-of-range positions return null; the user, content and image builders then hide the
        // row, and the status builder leaves it as it is.
        if(itemPosition < entityList.size()) {
            return entityList.get(itemPosition);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The coupon takes the first raw position of block couponPosition. Example with
        // couponPosition 1: position 4 is the coupon, positions 5 to 8 are post 1's rows, typed 0
        // to 3 after the shift, and position 3 is post 0's status row.
        if(hasCoupon() && position / ITEM_COUNT == couponPosition && position % ITEM_COUNT == 0 ){
            return TYPE_COUPON;
        }
        position = (hasCoupon() && (position / ITEM_COUNT) >= couponPosition)? position - 1 : position;
        return position % ITEM_COUNT;
    }

    private boolean hasCoupon(){
        return couponPosition >= 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // Each builder fetches its own post through getItem; the coupon row needs no post.
        int type = getItemViewType(position);
        if (type == TYPE_USER) {
            v = getUserView(getItem(position), convertView,position);
        } else if (type == TYPE_CONTENT) {
            v = getContentView(getItem(position), convertView);
        } else if (type == TYPE_IMAGES) {
            v = getImagesView(getItem(position), convertView);
        } else if (type == TYPE_STATUS) {
            v = getStatusView(getItem(position), convertView);
        }else if(type == TYPE_COUPON){
            v = getCouponView(convertView);
        } else {
            // Fallback that returns an empty view for any type outside 0 to 4.
            v = new View(mContext);
        }
        return v;
    }

//============================

    /**
     * 获取勋章 等级 等级名称 布局
     */
    private View getUserView(Object data, View convertView, int position) {
        View v = convertView;
        UserViewHolder viewHolder;
        // Reuses the view only when it was tagged as an author row, so the holder tag is known to
        // be a UserViewHolder before the cast.
        if (v != null && Integer.valueOf(TYPE_USER).equals(v.getTag(ViewIds.section_info_post_adapter_item_type))) {
            viewHolder = (UserViewHolder) v.getTag(ViewIds.section_info_post_adapter_item_holder);
        } else {
            // Inflated with a null parent, so the root layout params are not taken from the list.
            v = inflater.inflate(LayoutIds.item_section_info_post_user, null);
            viewHolder = new SectionInfoPostAdapter.UserViewHolder(v);
            setTag(v, TYPE_USER, viewHolder);
        }

        // position is the raw list position, so only the very first row of the list on the main
        // page drops its divider.
        if(isFromMainPage && position == 0){
            viewHolder.margin.setVisibility(View.GONE);
        }else{
            viewHolder.margin.setVisibility(View.VISIBLE);
        }

        // A null post hides the whole row so that a recycled row does not keep showing its old
        // content.
        if (data != null) {
            final PostDetailEntity post = (PostDetailEntity) data;
            v.setVisibility(View.VISIBLE);

            // Listeners are set again on every bind so that they capture this post; a recycled row
            // would otherwise open the previous post.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(handleClick != null){
                        handleClick.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(mContext, "clickpost", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                }
            });
            // A user id of 0 skips the avatar request.
            if(post.getUserId() != 0){
                Uri uri = Uri.parse(AccountUtils.buildUserUrl(post.getUserId()));
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                requestBuilder.setResizeOptions(new ResizeOptions(dimension35, dimension35));
                // Progressive rendering lets a progressive JPEG draw in stages while it downloads.
                requestBuilder.setProgressiveRenderingEnabled(true);
                ImageRequest imageRequest = requestBuilder.build();
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setImageRequest(imageRequest);
                AbstractDraweeController controller = controllerBuilder.build();
                viewHolder.ivAvatar.setController(controller);
            }

            if (post.getUserNickname() != null) {
                viewHolder.tvName.setText(post.getUserNickname());
            }

            // A final copy so the anonymous listener can reach the holder; addFollow later updates
            // the focus text on it.
            final UserViewHolder holder = viewHolder;
            viewHolder.tvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (post.isRelation()) { //已经关注，再次点击需要判断是否取消关注
                        showUnFocusDialog(post, holder);
                    } else {
                        addFollow(post.getUserId(), true, post, holder);
                    }

                }
            });

            viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击头像 跳转到个人主页
                    if(handleClick != null && post != null){
                        handleClick.toUser(post.getUserId());
                        UserActionLog.recordAction(mContext, "clickavatar", AccountUtils.getPageKey(mContext),post.getUserId());
                    }
                }
            });

            viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击昵称 跳转到个人主页
                    if(handleClick != null && post != null){
                        handleClick.toUser(post.getUserId());
                        UserActionLog.recordAction(mContext, "clicknickname", AccountUtils.getPageKey(mContext),post.getUserId());
                    }
                }
            });
            // Grade buckets: 5 or lower is low, 6 to 10 is mid, above 10 is high. For example,
            // grade 7 gets the mid background and the mid name color.
            int gradecode = post.gradeCode;
            if (gradecode <= 5) {
                viewHolder.tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_low);
                viewHolder.tvGradeName.setTextColor(Color.parseColor("#6BBFFF"));
            } else if (gradecode > 5 && gradecode <= 10) {
                viewHolder.tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_mid);
                viewHolder.tvGradeName.setTextColor(Color.parseColor("#FDB829"));
            } else {
                viewHolder.tvGrade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_high);
                viewHolder.tvGradeName.setTextColor(Color.parseColor("#FF9865"));
            }
            // The grade number is put into the mine_grade_code format string as text.
            viewHolder.tvGrade.setText(mContext.getString(StringResourceIds.mine_grade_code, gradecode + ""));
            viewHolder.tvGradeName.setText(post.gradeName);
            viewHolder.badgeView.setArray(post.medalList);

            if (badgeGradeVisible) {
                viewHolder.tvGradeName.setVisibility(View.VISIBLE);
                viewHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvGradeName.setVisibility(View.GONE);
                viewHolder.badgeView.setVisibility(View.GONE);
            }

            // This block runs after the badgeGradeVisible block, so it sets the final visibility
            // of badge, grade and grade name: hidden for teachers; otherwise the grade is shown and
            // badge and grade name follow badgeGradeVisible.
            if (post.isTeacher()) {
                viewHolder.badgeView.setVisibility(View.GONE);
                viewHolder.tvGrade.setVisibility(View.GONE);
                viewHolder.tvGradeName.setVisibility(View.GONE);
            } else {
                viewHolder.badgeView.setVisibility(badgeGradeVisible ? View.VISIBLE : View.GONE);
                viewHolder.tvGrade.setVisibility(View.VISIBLE);
                viewHolder.tvGradeName.setVisibility(badgeGradeVisible ? View.VISIBLE : View.GONE);
            }

            // Grade, grade name and badge all open the author's profile, like the avatar and name
            // do, but without an action log.
            viewHolder.tvGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(handleClick != null){
                        handleClick.toUser(post.getUserId());
                    }
                }
            });

            viewHolder.tvGradeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(handleClick != null){
                        handleClick.toUser(post.getUserId());
                    }
                }
            });

            viewHolder.badgeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(handleClick != null){
                        handleClick.toUser(post.getUserId());
                    }
                }
            });

            // VIP wins over teacher when both are true; only when neither is set is the identity
            // icon hidden.
            if(post.isVip()){
                viewHolder.ivIdentity.setVisibility(View.VISIBLE);
                viewHolder.ivIdentity.setImageResource(DrawableIds.sunland_vip);
            }else if(post.isTeacher()){
                viewHolder.ivIdentity.setVisibility(View.VISIBLE);
                viewHolder.ivIdentity.setImageResource( DrawableIds.teacher);
            }else{
                viewHolder.ivIdentity.setVisibility(View.GONE);
            }

            // A non-empty product image switches the right side of the row from the follow button
            // to a product card.
            final String prodImage = post.getProdImage();

            // My-collection pages always take this branch, whatever the product image.
            if(isFromMyCollection || TextUtils.isEmpty(prodImage)) {
                // The follow button shows only for another user who is not yet followed; the
                // own-post check compares the post's user id with the logged-in id.
                if (!post.isRelation() && post.getUserId() !=  AccountUtils.getUserIdInt(mContext)) {
                    viewHolder.tvFocus.setVisibility(View.VISIBLE);
                    viewHolder.tvFocus.setText("关注");
                    viewHolder.tvFocus.setTextColor(Color.parseColor("#CE0000"));
                } else {
                    viewHolder.tvFocus.setVisibility(View.GONE);
                    viewHolder.tvFocus.setText("已关注");
                    viewHolder.tvFocus.setTextColor(Color.parseColor("#999999"));
                }
                viewHolder.ivCardBg.setVisibility(View.GONE);
            }else{
                viewHolder.ivCardBg.setVisibility(View.VISIBLE);
                viewHolder.ivCardBg.setImageURI(Uri.parse(prodImage));
                viewHolder.tvFocus.setVisibility(View.GONE);
                // Copied into finals before the listener so the click uses the values of this
                // bind.
                final int prodId = post.getProdId();
                final int categoryId = post.getCategoryId();
                viewHolder.ivCardBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(handleClick != null){
                            handleClick.toCardDetail(prodId,categoryId);
                            UserActionLog.recordAction(mContext, "click_shequcard", AccountUtils.getPageKey(mContext),prodId);
                        }
                    }
                });
            }
        } else {
            v.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * 获取发帖内容 标题 布局
     */
    private View getContentView(Object data, View convertView) {
        View v = convertView;
        ContentViewHolder viewHolder;
        // Same type-tag check as the author row, so the holder is a ContentViewHolder before the
        // cast.
        if (v != null && Integer.valueOf(TYPE_CONTENT).equals(v.getTag(ViewIds.section_info_post_adapter_item_type))) {
            viewHolder = (ContentViewHolder) v.getTag(ViewIds.section_info_post_adapter_item_holder);
        } else {
            v = inflater.inflate(LayoutIds.item_section_info_post_content, null);
            viewHolder = new SectionInfoPostAdapter.ContentViewHolder(v);
            setTag(v, TYPE_CONTENT, viewHolder);
        }

        if (data != null) {
            final PostDetailEntity post = (PostDetailEntity) data;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( handleClick != null){
                        handleClick.toPostDetail(post.getPostMasterId());
                        UserActionLog.recordAction(mContext, "clickpost", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                    }
                }
            });
            // Empty content hides the body. The title is handled separately below, so a post can
            // show only a title.
            if (!TextUtils.isEmpty(post.getContent())) {
                // 正文
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                // Once a post has been unfolded, the flag stays on the entity, so later binds,
                // recycled rows included, show the full text with emoticons instead of the
                // foldable text.
                if (!post.isHasUnfold()) { // 没有展开全文点击
                    viewHolder.tvContent.setWeiboText(post.getContent());
                } else {
                    viewHolder.tvContent.setText(EmoticonHelper.toEmoticonSpannable(viewHolder.tvContent, (CharSequence) post.getContent()));
                }

                viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(handleClick != null){
                            handleClick.toPostDetail(post.getPostMasterId());
                        }
                        UserActionLog.recordAction(mContext, "clickpost", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                    }
                });

                final ContentViewHolder holder = viewHolder;
                // 是否展开全文
                viewHolder.tvContent.setOnUnfoldClickListner(new OnUrlClickListener() {
                    @Override
                    public void onUrlClick(SpanData s) {
                        // Content longer than 400 opens the detail page instead of expanding in
                        // place. Shorter content is unfolded here, and the flag is set so it stays
                        // unfolded when the row is bound again.
                        if (holder.tvContent.getContentLength() > 400) {
                            if(handleClick != null){
                                handleClick.toPostDetail(post.getPostMasterId());
                            }
                            UserActionLog.recordAction(mContext, "clickpost", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                        }else {
                            post.setHasUnfold(true);
                            holder.tvContent.setFoldable(false);
                            holder.tvContent.setWeiboText(post.getContent());
                            holder.tvContent.invalidate();
                        }
                    }
                });

                viewHolder.tvContent.setOnUrlClickListner(new OnUrlClickListener() {
                    @Override
                    public void onUrlClick(SpanData s) {
                        if (s == null) {
                            return;
                        }

                        // Type 1 spans open as web links and type 3 spans open as topics; any
                        // other type does nothing here.
                        int type = s.type;
                        if (type == 1) {
                            intent2Url(s);
                        } else if (type == 3){
                            intent2Topic(s);
                            UserActionLog.recordAction(mContext, "clicktopic", AccountUtils.getPageKey(mContext),post.getTopicId());
                        }
                    }

                });
            } else {
                viewHolder.tvContent.setVisibility(View.GONE);
            }

            // 标题
            viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(handleClick != null){
                        handleClick.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(mContext, "clickpost", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                }
            });
            if (TextUtils.isEmpty(post.getPostSubject())) {
                viewHolder.tvTitle.setVisibility(View.GONE);
            } else {
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText(EmoticonHelper.toEmoticonSpannable(viewHolder.tvTitle, (CharSequence) post.getPostSubject()));
            }

            // Tags are appended after the title text is set, so they come after the subject. They
            // are appended even when the title view is hidden.
            if (post.isPostStar()) {
                TagSpans.appendEliteTag(viewHolder.tvTitle);
            }

            if (post.isPostGlobal()) {
                TagSpans.appendGlobalTag(viewHolder.tvTitle);
            }
        } else {
            v.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Opens the span's text, not its url field, as a web page; empty text or a type other than 1
     * does nothing.
     */
    private void intent2Url(SpanData s) {
        if (s == null) {
            return;
        }

        String str = s.text;
        if (str == null || str.length() < 1) {
            return;
        }

        // url
        if (s.type == 1) {
            RouteNavigator.openWebPage(s.text, "", false);
        }
    }

    /**
     * The topic name comes from the span's url field.
     */
    private void intent2Topic(SpanData s) {
        if (s == null)
            return;

        if (TextUtils.isEmpty(s.url))
            return;

        String str = s.url;
        // 去掉话题首尾的标记字符
        str = str.substring(1, str.length() - 1);

        // Clicking the topic this page was opened from finishes the current activity instead of
        // stacking another page for the same topic.
        if (!TextUtils.isEmpty(fromTopic) && str.equals(fromTopic)) {
            Activity activity = (Activity) mContext;
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        // Otherwise the topic detail route is opened, with currentTopic passed as that page's
        // fromTopic.
        ARouter.getInstance().build("/bbs/topicdetail")
                .withString("topicTitle", str)
                .withString("fromTopic", currentTopic)
                .navigation();
    }

    /**
     * Builds the status row with praise, share and comment counts plus the relative time; a null
     * post leaves the row as it was inflated or recycled.
     */
    private View getStatusView(Object data, View convertView) {

        View v = convertView;
        StatusViewHolder viewHolder;
        if (v != null && Integer.valueOf(TYPE_STATUS).equals(v.getTag(ViewIds.section_info_post_adapter_item_type))) {
            viewHolder = (StatusViewHolder) v.getTag(ViewIds.section_info_post_adapter_item_holder);
        } else {
            v = inflater.inflate(LayoutIds.item_section_info_post_status1, null);
            viewHolder = new SectionInfoPostAdapter.StatusViewHolder(v);
            setTag(v, TYPE_STATUS, viewHolder);
        }

        if (data != null) {
            final StatusViewHolder holder = viewHolder;

            final PostDetailEntity post = (PostDetailEntity) data;

            // An already-praised post shows the praised icon.
            if (post.getIsPraise() == 1) {
                holder.ivShare.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
            } else {
                holder.ivShare.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
            }

            // Zero praises shows a placeholder label instead of 0; shares and comments below
            // follow the same rule.
            if (post.getPraiseCount() > 0) {
                holder.tvShare.setText(post.getPraiseCount() + "");
            } else {
                holder.tvShare.setText("赞");
            }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(handleClick != null){
                        handleClick.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(mContext, "clickpost", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                }
            });

            // The praise text, its surrounding layout and the icon all run the same toggle, so a
            // tap anywhere on the praise area counts once.
            holder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickThumbUpImage(holder,post);
                    UserActionLog.recordAction(mContext, "postpraise", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                }
            });

            holder.tvlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickThumbUpImage(holder,post);
                    UserActionLog.recordAction(mContext, "postpraise", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                }
            });

            holder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickThumbUpImage(holder,post);
                    UserActionLog.recordAction(mContext, "postpraise", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                }
            });

            String modifyTime;
            // The modify time is preferred; the create time is used when the modify time is null.
            if (post.getModifyTime() != null) {
                modifyTime = getVerbalTime(post.getModifyTime());
            } else {
                modifyTime = getVerbalTime(post.getCreateTime());
            }

            if(isFromMainPage){ //来自首页
                // The appended source name is HTML markup, rendered below through Html.fromHtml;
                // the relative time itself contains no markup.
                modifyTime += " 来自<font color='#ce0000'>" + post.getAlbumParentName() + "</font>";
                // This listener is set only on the main page. The flag is fixed for the adapter,
                // so recycled rows always carry a matching listener.
                holder.tvModifyTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick.toSection(post.getAlbumParentId(),post.getAlbumChildId());
                        UserActionLog.recordAction(mContext, "click_fathersection", AccountUtils.getPageKey(mContext),post.getAlbumParentId());
                    }
                });
            }

            viewHolder.tvModifyTime.setText(Html.fromHtml(modifyTime));


            if (post.getShareCount() > 0) {
                holder.tvShareRight.setText(post.getShareCount() + "");
            } else {
                holder.tvShareRight.setText("分享");
            }

            // The right-hand share area passes the whole post to handleClick.praisePost, and no
            // action is logged here.
            viewHolder.llShareRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(handleClick == null)
                        return;
                    handleClick.praisePost(post);
                }
            });

            // 评论数
            if (post.getReplyCount() <= 0) {
                holder.tvMsgCount.setText("评论");
            } else {
                holder.tvMsgCount.setText(post.getReplyCount() + "");
            }
            // The comment area opens the post detail page and logs a postcomment action.
            viewHolder.llMsgCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(handleClick != null){
                        handleClick.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(mContext, "postcomment", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                }
            });
        }

        return v;
    }

    /**
     * Logged-out users get only the login dialog. Otherwise the callback is told first, and then
     * the local toggle runs on the main thread.
     */
    public void clickThumbUpImage(SectionInfoPostAdapter.StatusViewHolder viewHolder, final PostDetailEntity post){
        if (!AccountUtils.isLoggedIn(mContext)){
            LoginDialogUtils.showLoginDialog(mContext);
            return;
        }

        if(handleClick != null){
            handleClick.onShareClick(post);
        }
        // The toggle updates the entity and the views straight away; no server reply is awaited
        // here.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only praise values 0 and 1 are handled; any other value leaves everything
                // unchanged.
                if (post.getIsPraise() == 0) {
                    // The stats event fires when the user praises. HOME_TYPE 3 selects the home
                    // page event name.
                    if(AppConstants.HOME_TYPE == 3){
                        StatService.trackCustomEvent(mContext,"homepage_post_thumb");
                    }else{
                        StatService.trackCustomEvent(mContext, "bbs_thumb");
                    }
                    post.setIsPraise(1);
                    // Example: 3 praises become 4 and the icon switches to the praised drawable.
                    post.setPraiseCount(post.getPraiseCount() + 1);
                    viewHolder.ivShare.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                    viewHolder.tvShare.setText(post.getPraiseCount() + "");

                    DensityUtils.playPraiseAnimation( 0, mContext,viewHolder.ivShare);

                } else if (post.getIsPraise() == 1) {
                    post.setIsPraise(0);
                    viewHolder.ivShare.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                    // Unpraising the last praise resets the count to 0 and shows the placeholder
                    // label; a count of 5 would become 4.
                    if (post.getPraiseCount() == 1) {
                        post.setPraiseCount(0);
                        viewHolder.tvShare.setText("赞");
                    } else {
                        post.setPraiseCount(post.getPraiseCount() - 1);
                        viewHolder.tvShare.setText(post.getPraiseCount() + "");
                    }

                    // Animation 0 is played when praising, 1 when unpraising.
                    DensityUtils.playPraiseAnimation( 1, mContext,viewHolder.ivShare);
                }
            }
        });
    }

    /**
     * Uses a SectionInfoPostImageLayout as the row itself instead of inflating a layout; it is
     * reused only when the recycled view carries the images type tag.
     */
    private View getImagesView(Object data, View convertView) {
        View v;
        SectionInfoPostImageLayout myLayout;

        if (convertView != null && Integer.valueOf(TYPE_IMAGES).equals(convertView.getTag(ViewIds.section_info_post_adapter_item_type))) {
            myLayout = (SectionInfoPostImageLayout) convertView;
        } else {
            myLayout = new SectionInfoPostImageLayout(mContext);
            myLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        v = myLayout;
        if (data != null) {
            final PostDetailEntity post = (PostDetailEntity) data;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handleClick != null){
                        handleClick.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(mContext, "clickpost", AccountUtils.getPageKey(mContext),post.getPostMasterId());
                }
            });

            v.setVisibility(View.VISIBLE);
            // The image list and post id are set on every bind because the layout may have held
            // another post.
            myLayout.setList(post.getPostLinkList());
            myLayout.setPostId(post.getPostMasterId());
        } else {
            v.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * isFollow true follows and false unfollows; it is sent as attentFlag 1 or 0 along with the
     * current and target user ids. A second call while a request is pending returns at once, even
     * for another post.
     */
    public void addFollow(final int userid, final boolean isFollow, final PostDetailEntity post, final SectionInfoPostAdapter.UserViewHolder holder) {
        if (isFollowing)
            return;
        isFollowing = true;
        PostBuilder followRequest = RequestFactory.newPost();
        followRequest.setUrl(ApiUrls.FOLLOW_USER);
        followRequest.putIntString("userId", AccountUtils.getUserIdInt(mContext));
        followRequest.putIntString("attentUserId", userid);
        followRequest.putIntString("attentFlag", isFollow ? 1 : 0);

        // Client metadata sent with every follow request.
        followRequest.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        followRequest.putValue("appVersion", DensityUtils.getVersionName(mContext));
        followRequest.putValue("channelCode", "CS_APP_ANDROID");

        followRequest.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                isFollowing = false;
                ToastUtils.showShort(mContext, "网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                isFollowing = false;
                // An rs of 1 means success. Only then are the entity and the button updated, so a
                // failed request leaves the follow state as it was.
                if (1 == response.optInt("rs")) {
                    if (isFollow) {
                        post.setRelation(true);
                        // The button stays visible with the followed text until the row is bound
                        // again, when getUserView hides it because the relation is now true.
                        holder.tvFocus.setText("已关注");
                        holder.tvFocus.setTextColor(Color.parseColor("#999999"));
                        ToastUtils.showShort(mContext, "关注成功");
                    } else {
                        holder.tvFocus.setText("关注");
                        holder.tvFocus.setTextColor(Color.parseColor("#CE0000"));
                        post.setRelation(false);
                        ToastUtils.showShort(mContext, "取消关注成功");
                    }
                } else {
                    // The server's message is shown if there is one; otherwise a generic failure
                    // text chosen by follow or unfollow.
                    if (!TextUtils.isEmpty(response.optString("rsdesp"))) {
                        ToastUtils.showShort(mContext, response.optString("rsdesp"));
                    }else {
                        if(isFollow){
                            ToastUtils.showShort(mContext, "关注失败");
                        }else{
                            ToastUtils.showShort(mContext, "取消关注失败");
                        }
                    }

                }
            }
        });
    }

    /**
     * Only the right button triggers the unfollow request.
     */
    public void showUnFocusDialog(final PostDetailEntity post, final SectionInfoPostAdapter.UserViewHolder holder) {
        BaseDialog.Builder builder = new BaseDialog.Builder(mContext);
        builder.setContentRes(StringResourceIds.cancel_follow_dialog_tips);
        builder.setLeftText("取消");
        builder.setRightText("确定");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFollow(post.getUserId(), false, post, holder);
            }
        });
        builder.build().show();
    }

    /**
     * Formats a string in the "yyyy-MM-dd HH:mm:ss" shape by how far detectedMillis lies before
     * localMillis. The string must hold a space and both parts, or the indexing fails.
     */
    private static String calculate(String dateString, long localMillis, long detectedMillis) {
        String[] dataAndTime = dateString.split(" ");

        String[] newDate = dataAndTime[0].split("-");
        String[] newTime = dataAndTime[1].split(":");

        int year = Integer.parseInt(newDate[0]);
        String month = newDate[1] + "-" + newDate[2];
        String time = newTime[0] + ":" + newTime[1];

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(localMillis);

        int localYear = c.get(Calendar.YEAR);

        long delta = localMillis - detectedMillis;

        // Example: a delta of 3 hours gives 今天 plus HH:mm, and 30 hours gives 昨天 plus HH:mm. A
        // delta of exactly one day skips both branches and falls through to the date branch.
        if (delta < DAY_MILLIS) {
            //今天
            return "今天 " + time;

        } else if (delta > DAY_MILLIS && delta < 2 * DAY_MILLIS) {
            //昨天
            return "昨天 " + time;
        } else {
            // The same year as localMillis gives MM-dd; any other year returns the full input
            // string.
            if (year == localYear) {
                // 返回月 日
                return month;
            }
            return dateString;
        }
    }

    /**
     * 把时间字符串转为相对时间
     * <p>
     * 不足1分钟返回秒数，例如59秒前
     * 不足1小时返回分钟数，例如59分钟前
     * 不足24小时返回小时数，例如23小时前
     * 否则返回日期 yyyy-MM-dd；无法解析或晚于当前时间时返回空字符串
     */
    private String getVerbalTime(String sourceTime) {
        Date sourceDate = null;
        try {
            sourceDate = SOURCE_DATE_FORMAT.parse(sourceTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // Example: 90,000 ms after the source, 90,000 / 60,000 = 1 gives 1分钟前. 3 hours 59 minutes
        // gives 3小时前 because integer division truncates.
        long sourceDateMillis = sourceDate.getTime();
        if (currentTimeMillis - sourceDateMillis < 0) {
            return "";
        } else if (currentTimeMillis - sourceDateMillis < MINUTE_MILLIS) {
            return (currentTimeMillis - sourceDateMillis) / 1000 + "秒前";
        } else if (currentTimeMillis - sourceDateMillis < HOUR_MILLIS) {
            return (currentTimeMillis - sourceDateMillis) / MINUTE_MILLIS + "分钟前";
        } else if (currentTimeMillis - sourceDateMillis < DAY_MILLIS) {
            return (currentTimeMillis - sourceDateMillis) / HOUR_MILLIS + "小时前";
        } else {
            String time = DISPLAY_DATE_FORMAT.format(sourceDateMillis);
            return time;
        }
    }

    /**
     * Does not notify; call notifyDataSetChanged afterwards, which also refreshes the time
     * reference. The list is held by reference, so outside changes show on the next redraw.
     */
    public void setEntityList(List<PostDetailEntity> entityList) {
        this.entityList = entityList;
    }

    @Override
    public void notifyDataSetChanged() {
        // The snapshot is taken before the base call so that the rows redrawn by this refresh see
        // the new value.
        currentTimeMillis = System.currentTimeMillis();
        super.notifyDataSetChanged();
    }

    public void setHandleClick(HandleClick handleClick) {
        this.handleClick = handleClick;
    }

    /**
     * Once set, neither this flag nor the my-collection flag can be cleared.
     */
    public void setFromMainPage() {
        isFromMainPage = true;
    }



    public void setFromMyCollection() {
        isFromMyCollection = true;
    }


    /**
     * Stores the row type and the holder under two separate keys; builders check the type tag
     * before casting the holder, so a recycled view of another type is never cast to the wrong
     * holder.
     */
    private void setTag(View v, Integer tag, Object holder) {
        if (v == null) {
            return;
        }

        v.setTag(ViewIds.section_info_post_adapter_item_type, tag);
        v.setTag(ViewIds.section_info_post_adapter_item_holder, holder);
    }

    /**
     * The fields are package-private because the matching ViewBinding class fills them through
     * ButterKnife.bind and sets them back to null on unbind.
     */
    static class UserViewHolder {
        View margin;

        SimpleDraweeView ivCardBg;

        SimpleDraweeView ivAvatar;

        TextView tvName;
        ImageView ivIdentity;
        TextView tvGrade;
        FeedBadgeView badgeView;
        TextView tvGradeName;
        TextView tvFocus;

        UserViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the title and the foldable body; tvContent must be a WeiboTextView for the fold and
     * span listeners.
     */
    static class ContentViewHolder {
        TextView tvTitle;
        WeiboTextView tvContent;

        ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The praise icon, praise text and tvlayout all act as praise tap targets in getStatusView.
     */
    static class StatusViewHolder {
        TextView tvModifyTime;

        TextView tvMsgCount;

        ImageView ivShare;

        TextView tvShare;

        LinearLayout tvlayout;

        TextView tvShareRight;

        LinearLayout llShareRight;

        LinearLayout llMsgCount;

        StatusViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Once a coupon is placed after the first post, later calls return without changing anything;
     * a coupon at position 0, or none, still allows a reset. The list must be an ArrayList because
     * of the cast.
     */
    public void setCoupon(List<CouponItemEntity> coupons) {
        if(couponPosition > 0){ //此处不需要判断优惠券优惠券位置是不是0
            return;
        }
        this.coupons = (ArrayList<CouponItemEntity>) coupons;
        final CouponsConfigManager manager = CouponsConfigManager.getInstance();
        // While the coupon config is still loading, placement waits for the update listener;
        // otherwise it is applied and the list is redrawn at once. A flag of 3 puts the coupon row
        // before post index 2.
        if(manager.isLoading()){
            manager.addListener(new CouponsConfigManager.OnCouponsConfigChangeListener() {
                @Override
                public void onConfigUpdate() {
                    couponPosition = manager.getShowCouponFlag() - 1;
                    notifyDataSetChanged();
                }
            });
        }else{
            couponPosition = manager.getShowCouponFlag() - 1;
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the coupon row and redraws; the stored coupon list is kept.
     */
    public void removeCoupon() {
        couponPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Inflates a fresh coupon row on every call and ignores convertView.
     */
    private View getCouponView(View convertView) {
        View v = inflater.inflate(LayoutIds.item_section_info_post_coupon,null);
        ImageButton btn = (ImageButton) v.findViewById(ViewIds.item_section_info_post_coupon_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(coupons == null || coupons.size() < 1){
                    return;
                }

                StatService.trackCustomEvent(mContext,"homepage_feed_couponcard");
                // One coupon opens its detail page; more than one opens the list page with all
                // coupons.
                if(coupons.size() == 1){
                    CouponItemEntity couponItemEntity = coupons.get(0);
                    ARouter
                            .getInstance()
                            .build("/home/coupondetail")
                            .withParcelable("mCoupon", couponItemEntity)
                            .navigation();
                }else if(coupons.size() > 1){
                    ARouter
                            .getInstance()
                            .build("/home/multiCoupon")
                            .withParcelableArrayList("coupons", coupons)
                            .navigation();
                }

            }
        });
        return v;
    }

    /**
     * Takes effect on the next bind; call notifyDataSetChanged to apply it to rows already on
     * screen.
     */
    public void setBadgeGradeVisible(boolean visible) {
        badgeGradeVisible = visible;
    }
}
