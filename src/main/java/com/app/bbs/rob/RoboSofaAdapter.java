/*
 * Lays out a list of posts in a ListView, with each post taking four consecutive rows: user
 * header, title and content, images, and a status bar with comment and praise controls. A
 * position's post is found by dividing by the type count, and its row kind by the remainder.
 * getView then hands off to one builder per kind. Each builder reuses a convertView only when the
 * view's stored type tag matches. Clicks go to an optional HandleClick and are logged with
 * UserActionLog. Praise toggling edits the entity and the status row in place. Relative times are
 * measured from the last notifyDataSetChanged.
 */
package com.app.bbs.rob;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.app.bbs.DrawableIds;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.TagSpans;
import com.app.bbs.ViewIds;
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.stat.StatService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RoboSofaAdapter extends BaseAdapter {

    /**
     * Shared by all instances. dateTimeFormat parses a post's createTime, and dateFormat prints
     * times that are a day old or more.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");
    // 每个帖子按视图类型拆成多行
    private static int userViewType = 0;
    /**
     * The types run 0 to 3, so viewTypeCount is 4.
     */
    private static int contentViewType = userViewType + 1;
    private static int imageViewType = contentViewType + 1;
    private static int statusViewType = imageViewType + 1;
    private static int viewTypeCount = statusViewType + 1;
    private LayoutInflater inflater;
    private List<PostDetailEntity> posts;
    /**
     * Set on every notifyDataSetChanged. formatTime measures ages from this instant rather than
     * from draw time, so the ages shown only change after a notify.
     */
    private long lastNotifyTime;
    /**
     * 35dp in pixels, used as the square size that avatars are decoded at.
     */
    private int avatarSize;
    /**
     * Set only by hideSection and never cleared. Once it is true, the user row shows the section
     * name for every post that has one, not just global posts.
     */
    private boolean sectionHidden;
    /**
     * May be null. Every listener checks it before forwarding a click.
     */
    HandleClick clickHandler;
    /**
     * Used for inflation, logging, login checks and UI-thread posting. It is package-visible so
     * ContentUnfoldListener can reach it.
     */
    Activity activity;

    public RoboSofaAdapter(Activity activity) {
        this.activity = activity;
        posts = new ArrayList<>();
        sectionHidden = false;
        inflater = LayoutInflater.from(activity);
        avatarSize = (int) DensityUtils.dpToPx(activity, 35.0F);
    }

    /**
     * Builds the fourth row of a post. Listeners are re-attached on every bind, so a recycled row
     * always acts on the post it currently shows.
     */
    private View getStatusView(final Object o, View convertView){
        StatusViewHolder holder;
        // The stored tag is compared as an Integer. A view with no type tag returns null, fails
        // the check, and a fresh view is inflated.
        if(convertView == null || !Integer.valueOf(statusViewType).equals(convertView.getTag(ViewIds.section_info_post_adapter_item_type))){
            // Inflating with a null parent means the root's layout parameters from the layout are
            // not applied.
            convertView = inflater.inflate(LayoutIds.robo_sofo_section_post_detail, null);
            holder = new StatusViewHolder(convertView);
            setViewTags(convertView, Integer.valueOf(statusViewType), holder);
        }else{
            holder  = (StatusViewHolder) convertView.getTag(ViewIds.section_info_post_adapter_item_holder);
        }

        if(o != null){
            final PostDetailEntity post = (PostDetailEntity) o;

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickHandler != null) {
                        clickHandler.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(activity,  "clickpost" ,  "rodsofa_list", post.getPostMasterId());
                }
            });


            // Final copy of the holder so the anonymous listeners below can capture it.
            final StatusViewHolder holder1 = holder;
            //点赞
            holder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePraise(holder1, post);
                }
            });

            holder.tvlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePraise(holder1, post);
                    UserActionLog.recordAction(activity,  "postpraise" ,  "rodsofa_list", post.getPostMasterId());
                }
            });

            holder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePraise(holder1, post);
                }
            });

            //点击评论
            holder.ivMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickHandler != null) {
                        clickHandler.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(activity, "commentpost" ,  "rodsofa_list", post.getPostMasterId());
                }
            });

            //点击评论
            holder.tvMsgCount.setText("抢沙发");
            holder.tvMsgCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickHandler != null) {
                        clickHandler.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(activity, "commentpost" ,  "rodsofa_list", post.getPostMasterId());
                }
            });

            //判断是否点赞
            if (post.getIsPraise() == 1) {
                holder.ivShare.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                StatService.trackCustomEvent(activity, "homepage_release_thumb");
            } else {
                holder.ivShare.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
            }


            //大于0时显示赞的个数，否则显示“赞”
            if (post.getPraiseCount() > 0){
                holder.tvShare.setText(""+post.getPraiseCount());
            }else {
                holder.tvShare.setText("赞");
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // posts is assigned in the constructor and only cleared or refilled afterwards.
        if(posts == null){
            return 0;
        }
        // For example, 5 posts give 20 rows.
        return posts.size() * viewTypeCount;
    }

    @Override
    public Object getItem(int position) {
        // Integer division picks the post. For example, position 9 gives 9 / 4 = 2, the third
        // post.
        return posts.get(position / viewTypeCount);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when posts are replaced.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 9 gives 9 % 4 = 1, which is the content row.
        return position % viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All four kinds receive the same post. The final branch covers type 3, the status row.
        int type = getItemViewType(position);
        if (type == userViewType) {
            return getUserView(getItem(position), convertView, position);
        } else if (type == contentViewType) {
            return getContentView(getItem(position), convertView);
        } else if (type == imageViewType) {
            return getImageLayoutView(getItem(position), convertView);
        } else {
            return getStatusView(getItem(position), convertView);
        }
    }

    /**
     * Copies the entries into the adapter's own list. ArrayList.addAll throws on a null argument,
     * and by then the list has already been cleared.
     */
    public void setPosts(List<PostDetailEntity> posts) {
        this.posts.clear();
        this.posts.addAll(posts);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the highest type plus one, so the ListView keeps a separate recycle pool for
        // each row kind.
        return viewTypeCount;
    }

    /**
     * Builds the first row of a post: avatar, nickname, time, identity badge and optional section
     * link.
     */
    private View getUserView(Object item, View convertView,  int position) {
        UserViewHolder holder;
        // Same recycling rule as the status row: reuse happens only when the type tag matches
        // userViewType.
        if (convertView == null || !Integer.valueOf(userViewType).equals(convertView.getTag(ViewIds.section_info_post_adapter_item_type))) {
            convertView = inflater.inflate(LayoutIds.item_rob_sofa_post_user,
                    null);
            holder = new UserViewHolder(convertView);
            setViewTags(convertView, Integer.valueOf(userViewType), holder);
        } else {
            holder = (UserViewHolder) convertView.getTag(ViewIds.section_info_post_adapter_item_holder);
        }

        if (item != null) {
            final PostDetailEntity post = (PostDetailEntity) item;

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickHandler != null) {
                        clickHandler.toPostDetail(post.getPostMasterId());
                    }
                }
            });

            // A user id of 0 loads no avatar and clears the recycled row's one.
            if (post.getUserId() != 0) {
                ImageRequestBuilder requestBuilder = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(AccountUtils.buildUserUrl(post.getUserId())));
                // Decoding at avatarSize square keeps the bitmap no larger than the view needs.
                requestBuilder.setResizeOptions(new ResizeOptions(avatarSize, avatarSize));
                requestBuilder.setProgressiveRenderingEnabled(true);
                ImageRequest request = requestBuilder.build();

                AbstractDraweeControllerBuilder controllerBuilder = Fresco
                        .newDraweeControllerBuilder();
                controllerBuilder.setImageRequest(request);
                // The builder from Fresco.newDraweeControllerBuilder is cast back to its pipeline
                // type to build a controller bound to this request.
                AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) controllerBuilder).build();
                holder.ivAvatar.setController(controller);
            } else {
                holder.ivAvatar.setController(null);
            }
            if (post.getCreateTime() != null) {
                // showTitle true leaves out the "最新回复：" prefix, so only the relative age or date
                // appears.
                holder.tvTime.setText(formatTime(post.getCreateTime(), true));
            }
            // A null nickname is written as empty text, so a recycled row does not keep the
            // previous poster's name.
            if (post.getUserNickname() != null) {
                holder.tvName.setText(post.getUserNickname());
            } else {
                holder.tvName.setText("");
            }

            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickHandler != null && post != null) {
                        clickHandler.toUser(post.getUserId());
                    }
                    UserActionLog.recordAction(activity, "clickavatar" ,  "rodsofa_list", post.getUserId());
                }
            });

            holder.tvName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickHandler != null && post != null) {
                        clickHandler.toUser(post.getUserId());
                    }
                    UserActionLog.recordAction(activity, "clicknickname" ,  "rodsofa_list", post.getUserId());
                }
            });

            // VIP takes precedence over teacher. A post with neither flag has the badge set to
            // GONE, so it takes no space.
            if (post.isVip()) {
                holder.ivIdentity.setVisibility(View.VISIBLE);
                holder.ivIdentity.setImageResource(DrawableIds.sunland_vip);
            } else if (post.isTeacher()) {
                holder.ivIdentity.setVisibility(View.VISIBLE);
                holder.ivIdentity.setImageResource(DrawableIds.teacher);
            } else {
                holder.ivIdentity.setVisibility(View.GONE);
            }

            String sectionName = post.getAlbumParentName();

            // The section shows only when the post is global or sectionHidden is set, and the name
            // is non-null. For example, a non-global post shows "X" only after hideSection, and a
            // null name always hides the section.
            if (!(post.isPostGlobal() || sectionHidden) || sectionName == null) {
                holder.tvSection.setVisibility(View.GONE);
            } else {
                holder.tvSection.setVisibility(View.VISIBLE);
                holder.tvSection.setText(sectionName);
                holder.tvSection.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (clickHandler != null) {
                            clickHandler.toSection(post.getAlbumParentId(),
                                    post.getAlbumChildId());
                        }
                        UserActionLog.recordAction(activity, "click_fathersection" ,  "rodsofa_list", post.getAlbumParentId());
                    }
                });
            }
        } else {
            // A null entry in the list collapses this row.
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Builds the second row of a post: the title with elite and global tags, and the
     * emoticon-rendered body with unfold handling.
     */
    private View getContentView(Object item, View convertView) {
        ContentViewHolder holder;
        if (convertView == null || !Integer.valueOf(contentViewType).equals(convertView.getTag(ViewIds.section_info_post_adapter_item_type))) {
            convertView = inflater.inflate(
                    LayoutIds.item_section_info_post_content, null);
            holder = new ContentViewHolder(convertView);
            setViewTags(convertView, Integer.valueOf(contentViewType), holder);
        } else {
            holder = (ContentViewHolder) convertView.getTag(ViewIds.section_info_post_adapter_item_holder);
        }
        if (item != null) {
            final PostDetailEntity post = (PostDetailEntity) item;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickHandler != null) {
                        clickHandler.toPostDetail(post.getPostMasterId());
                    }
                }
            });
            // TextUtils.isEmpty treats null and "" alike, and both hide the content view.
            if(!TextUtils.isEmpty(post.getContent())){
                holder.tvContent.setVisibility(View.VISIBLE);
                // Posts not yet unfolded are set with setWeiboText. Once ContentUnfoldListener has
                // marked a post unfolded, later binds use plain setText, the same call
                // ContentUnfoldRefresh makes.
                if(!post.isHasUnfold()){
                    holder.tvContent.setWeiboText(EmoticonHelper.toEmoticonSpannable(
                            (TextView) holder.tvContent, (CharSequence) post.getContent()));

                }else{
                    holder.tvContent.setText(EmoticonHelper.toEmoticonSpannable(
                            (TextView) holder.tvContent, (CharSequence) post.getContent()));
                }
                holder.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickHandler != null) {
                            clickHandler.toPostDetail(post.getPostMasterId());
                        }
                        UserActionLog.recordAction(activity,  "clickpost" ,  "rodsofa_list", post.getPostMasterId());
                    }
                });
                // A new listener is made on each bind, capturing this holder and post, so an
                // unfold acts on the post the recycled view currently shows.
                holder.tvContent.setOnUnfoldClickListner(new RoboSofaAdapter$ContentUnfoldListener(this, holder, post));
            }else{
                holder.tvContent.setVisibility(View.GONE);
            }

            holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickHandler != null) {
                        clickHandler.toPostDetail(post.getPostMasterId());
                    }
                    UserActionLog.recordAction(activity,  "clickpost" ,  "rodsofa_list", post.getPostMasterId());
                }
            });

            // The title is rebuilt from the subject on each bind, so tags appended for an earlier
            // post are replaced rather than stacked.
            holder.tvTitle.setText(EmoticonHelper.toEmoticonSpannable(
                    holder.tvTitle, (CharSequence) post.getPostSubject()));
            // The elite tag goes on before the global tag, and a post may get both.
            if (post.isPostStar()) {
                TagSpans.appendEliteTag(holder.tvTitle);
            }
            if (post.isPostGlobal()) {
                TagSpans.appendGlobalTag(holder.tvTitle);
            }
        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Builds the third row. The image layout is constructed in code rather than inflated, and it
     * is reused only when convertView carries the image type tag.
     */
    private View getImageLayoutView(Object item, View convertView) {
        SectionInfoPostImageLayout imageLayout;
        if (convertView == null || !Integer.valueOf(imageViewType).equals(convertView.getTag(ViewIds.section_info_post_adapter_item_type))) {
            imageLayout = new SectionInfoPostImageLayout(this.activity);
        } else {
            imageLayout = (SectionInfoPostImageLayout) convertView;
        }

        if (item != null) {
            final PostDetailEntity post = (PostDetailEntity) item;
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickHandler != null) {
                        clickHandler.toPostDetail(post.getPostMasterId());
                    }
                }
            });

            // Visibility is set back to VISIBLE here because a null entry earlier may have hidden
            // this reused layout.
            imageLayout.setVisibility(View.VISIBLE);
            imageLayout.setList(post.getPostLinkList());
            imageLayout.setPostId(post.getPostMasterId());
        } else {
            imageLayout.setVisibility(View.GONE);
        }
        return imageLayout;
    }

    /**
     * Stores the row kind and holder under separate keys. The builders read the type to decide on
     * reuse and the holder to skip view lookups.
     */
    private void setViewTags(View convertView, Integer type, Object holder) {
        if(convertView == null){
            return;
        }
        convertView.setTag(ViewIds.section_info_post_adapter_item_type, type);
        convertView.setTag(ViewIds.section_info_post_adapter_item_holder, holder);
    }

    /**
     * One-way switch: nothing resets sectionHidden.
     */
    public void hideSection() {
        sectionHidden = true;
    }

    public void setClickHandler(HandleClick clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * If there is no activity, nothing happens. A user who is not logged in gets the login dialog
     * and the praise state is left unchanged. Otherwise the handler is told first, then the local
     * state flips. For example, an unpraised post with 4 praises becomes praised with "5".
     */
    public void togglePraise(final StatusViewHolder holder, final PostDetailEntity post) {
        if (activity == null) {
            return;
        }
        if (!AccountUtils.isLoggedIn(activity)) {
            LoginDialogUtils.showLoginDialog(activity);
            return;
        }
        if (clickHandler != null) {
            clickHandler.onShareClick(post);
        }
        // Clicks arrive on the UI thread, where runOnUiThread runs the Runnable at once.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (post.getIsPraise() == 0) {// 没有点过赞
                    post.setIsPraise(1);
                    post.setPraiseCount(post.getPraiseCount() + 1);
                    holder.ivShare.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
                    holder.tvShare.setText(""+post.getPraiseCount());
                } else {
                    post.setIsPraise(0);
                    holder.ivShare.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
                    // Going from 1 to 0 shows "赞" instead of "0", which matches the rule in
                    // getStatusView.
                    if (post.getPraiseCount() == 1) {
                        post.setPraiseCount(0);
                        holder.tvShare.setText("赞");
                    }else{
                        post.setPraiseCount(post.getPraiseCount() - 1);
                        holder.tvShare.setText(""+post.getPraiseCount());
                    }
                }

            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        // The timestamp is stored before super notifies, so the rebinds that follow compute ages
        // from the new instant.
        lastNotifyTime = System.currentTimeMillis();
        super.notifyDataSetChanged();
    }

    /**
     * Turns createTime into a relative age measured from lastNotifyTime, truncated by integer
     * division. For example, 59 s gives "59秒前", 90 s gives "1分钟前", 3 h 5 min gives "3小时前", and a
     * day or more gives a yyyy-MM-dd date. An unparsable string returns "".
     */
    private String formatTime(String timeStr, boolean showTitle) {
        String timeTitle = "";
        if (!showTitle) {
            timeTitle = "最新回复：";
        }
        Date time;
        try {
            time = dateTimeFormat.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // A time later than the last notify gives a negative difference and returns an empty
        // string.
        if ((lastNotifyTime - time.getTime()) < 0) {
            return "";
        }
        if ((lastNotifyTime - time.getTime()) < 60 * 1000) {
            return timeTitle + (lastNotifyTime - time.getTime()) / 1000 + "秒前";
        }
        if ((lastNotifyTime - time.getTime()) < 60 * 60 * 1000) {
            return timeTitle + (lastNotifyTime - time.getTime()) / (60 * 1000)
                    + "分钟前";
        }
        if ((lastNotifyTime - time.getTime()) < 24 * 60 * 60 * 1000) {
            return timeTitle + (lastNotifyTime - time.getTime())
                    / (60 * 60 * 1000) + "小时前";
        }
        return timeTitle + dateFormat.format(time.getTime());
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class. The returned
     * Unbinder is discarded, so the fields stay bound for the life of the row view.
     */
    static class ContentViewHolder {
        TextView tvTitle;
        WeiboTextView tvContent;

        ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class UserViewHolder {
        SimpleDraweeView ivAvatar;
        TextView tvName;
        TextView tvSection;
        TextView tvTime;
        ImageView ivIdentity;

        UserViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class StatusViewHolder {
        ImageView ivMsg;
        TextView tvMsgCount;
        ImageView ivShare;
        TextView tvShare;
        RelativeLayout tvlayout;
        StatusViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
