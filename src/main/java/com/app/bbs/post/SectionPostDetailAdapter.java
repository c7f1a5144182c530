/*
 * Feeds a ListView on a post detail screen in two modes. In floor mode each floor entity fills
 * three rows in a row (content, images, replies), so a position maps to floor position / 3 and row
 * kind position % 3. In praise mode each row is one praising user. getView dispatches by row kind
 * to a bind method that reuses a recycled row only when its tag marks the same kind, and builds a
 * new one otherwise. Taps on rows, names, avatars, praise controls and replies go to the shared
 * PostFloorListener, or to routes for user profiles and the floor page. Of the setters, only
 * addPraises calls notifyDataSetChanged.
 */
package com.app.bbs.post;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.floor.FeedBackItemView;
import com.app.bbs.DrawableIds;
import com.app.bbs.ViewIds;
import com.app.bbs.LayoutIds;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.greendao.entity.PostDetailPraiseEntity;
import com.app.core.greendao.entity.PostFloorEntity;
import com.app.core.span.at.AtUserEntity;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

public class SectionPostDetailAdapter extends BaseAdapter {
    /**
     * Boxed so they can be compared with equals against the Object that View.getTag returns. The
     * floor row kinds are 0, 1 and 2, and VIEW_TYPE_COUNT (3) is also the number of rows per
     * floor.
     */
    private static Integer TYPE_CONTENT = 0;
    private static Integer TYPE_IMAGE = TYPE_CONTENT + 1;
    private static Integer TYPE_REPLY = TYPE_IMAGE + 1;
    public static final Integer VIEW_TYPE_COUNT = TYPE_REPLY + 1;
    /**
     * Praise rows use kind 3, apart from the three floor kinds, so a recycled praise row is never
     * handed to a floor binder; getViewTypeCount reports 4 to cover it.
     */
    private static Integer TYPE_PRAISE = 3;

    /**
     * Holds whatever list setFloors was given, not a copy, so clear() and setFloorReplies change
     * the caller's list.
     */
    private List<PostFloorEntity> floors = new ArrayList<>();
    private List<PostDetailPraiseEntity> praises = new ArrayList<>();
    /**
     * Chooses which list drives getCount, getItem and getItemViewType; setPraiseMode does not
     * notify the ListView itself.
     */
    private boolean praiseMode;
    private Activity activity;
    private LayoutInflater inflater;
    private PostFloorListener listener;
    /**
     * Loaded once in the constructor and given to every image row as its placeholder.
     */
    private Drawable placeholderDrawable;

    public SectionPostDetailAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        placeholderDrawable = ResourcesCompat.getDrawable(activity.getResources(), DrawableIds.logo_drawable_placeholder_650_321, null);
    }

    public boolean getPraiseMode() {
        return praiseMode;
    }


    @Override
    public int getCount() {
        // Praise mode counts one row per praise; in floor mode 4 floors give 12 rows, and a null
        // list yields none.
        if (praiseMode) {
            return praises != null ? praises.size() : 0;
        }
        // each floor spans one content, one image and one reply row
        return floors != null ? floors.size() * VIEW_TYPE_COUNT : 0;
    }

    @Override
    public Object getItem(int position) {
        if (praiseMode) {
            return praises != null ? praises.get(position) : null;
        }
        // Position 7 maps to floor 7 / 3 = 2; all three rows of a floor return the same entity.
        return floors != null ? floors.get(position / VIEW_TYPE_COUNT) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 7 in floor mode is kind 7 % 3 = 1, the image row; in praise mode every row is
        // kind 3.
        return praiseMode ? TYPE_PRAISE : position % VIEW_TYPE_COUNT;
    }

    @Override
    public int getViewTypeCount() {
        // Covers kinds 0 to 3: the three floor kinds plus praise.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        // Each floor kind goes to its own binder, which may return a different view than
        // convertView.
        if (type == TYPE_CONTENT) {
            return bindContentView(convertView, getItem(position), position);
        } else if (type == TYPE_REPLY) {
            return bindReplyHolder(convertView, getItem(position));
        } else if (type == TYPE_IMAGE) {
            return bindFloorImages(convertView, getItem(position));
        } else if (type == TYPE_PRAISE) {
            PraiseViewHolder praiseViewHolder;

            // A praise row is inflated against the parent without attaching to it, and its holder
            // is stored as the default tag so later recycles skip the view lookups.
            if (convertView == null) {
                convertView = inflater.inflate(LayoutIds.item_section_post_detail_praise, parent, false);
                praiseViewHolder = new PraiseViewHolder();
                praiseViewHolder.findViews(convertView);
                convertView.setTag(praiseViewHolder);
            } else {
                praiseViewHolder = (PraiseViewHolder) convertView.getTag();
            }
            // Reads straight from the praises list; only praise mode produces this kind.
            praiseViewHolder.bind(praises.get(position));
        }
        return convertView;
    }

    /**
     * Builds the image row for a floor. A recycled view is kept only if it is tagged as an image
     * row; otherwise a white-backed image layout is wrapped in a new FrameLayout. A null item
     * returns the row hidden.
     */
    private View bindFloorImages(View convertView, Object item) {
        SectionInfoPostFloorImageLayout imageLayout = new SectionInfoPostFloorImageLayout(activity);

        // init views
        if (convertView == null || !TYPE_IMAGE.equals(convertView.getTag(ViewIds.section_post_detail_adapter_item_type))) {
            FrameLayout rootView = new FrameLayout(activity);
            convertView = rootView;
            imageLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            rootView.addView(imageLayout);
        }

        if (item == null) {
            if (convertView != null) {
                convertView.setVisibility(View.GONE);
            }
            return convertView;
        }

        // prepare data
        final PostFloorEntity entity = (PostFloorEntity) item;

        // Shows the floor's link list, using the shared placeholder while images load.
        imageLayout.setPlaceHolder(placeholderDrawable);
        imageLayout.setList(entity.getPostLinkList());

        FrameLayout.LayoutParams imageLayoutLayoutParams = (FrameLayout.LayoutParams) imageLayout.getLayoutParams();
        // Indents 50 dp on the left and 10 dp on the right; the -10 dp top margin shifts the
        // images 10 dp up toward the content row above.
        imageLayoutLayoutParams.setMargins((int) DensityUtils.dpToPx(activity, 50), (int) DensityUtils.dpToPx(activity, -10), (int) DensityUtils.dpToPx(activity, 10), 0);
        imageLayout.setLayoutParams(imageLayoutLayoutParams);
        imageLayout.setShowOnPostFloor(true);

        // register listeners
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the image row reports the floor's slave id through onPraise.
                if (listener != null && entity != null) {
                    listener.onPraise(entity.getPostSlaveId());
                }
            }
        });

        return convertView;
    }

    /**
     * Builds the reply row. A recycled view is reused only if it is tagged as a reply row, and
     * then its holder comes from the default tag set in the ReplyListHolder constructor. A null
     * item returns the holder's root hidden.
     */
    private View bindReplyHolder(View view, Object item) {
        ReplyListHolder holder;
        if (view == null || !TYPE_REPLY.equals(view.getTag(ViewIds.section_post_detail_adapter_item_type))) {
            holder = new ReplyListHolder(activity);
        } else {
            holder = (ReplyListHolder) view.getTag();
        }

        if (item == null) {
            if (holder.rootView != null) {
                holder.rootView.setVisibility(View.GONE);
            }
            return holder.rootView;
        }

        holder.bindFloor((PostFloorEntity) item, listener);
        return holder.rootView;
    }


    /**
     * Binds the content row: grade, name, body, VIP or teacher badge, divider, avatar, praise
     * state and time. A null item returns convertView unchanged, which may itself be null.
     */
    private View bindContentView(View convertView, Object item, int position) {
        if (item == null) {
            return convertView;
        }
        PostFloorEntity entity = (PostFloorEntity) item;
        ContentViewHolder holder = ContentViewHolder.obtain(activity, convertView, inflater);
        holder.setFloor(entity);
        holder.setListener(listener);
        holder.bindGrade(activity, entity);
        holder.bindName(listener, entity.getUserNickname(), entity.getUserId());
        // Rich text is used when present; otherwise the plain content is shown.
        String content = !TextUtils.isEmpty(entity.getRichText()) ? entity.getRichText() : entity.getContent();
        holder.bindContent(activity, listener, content, entity.getUserInfoList(), entity.getPostSlaveId());

        holder.setVipVisible(entity.getIsVip());
        // Runs after setVipVisible, so a teacher badge hides the VIP icon even when the user is
        // also VIP.
        holder.setTeacher(entity.isTeacher());
        // Gets the list position, so only the first floor's content row (position 0) hides its
        // divider.
        holder.setDividerVisible(position);
        holder.bindAvatar(activity, listener, entity.getUserId());
        holder.bindPraise(activity, listener, entity.getIsPraise() == 1, entity.getPraiseCount());

        holder.bindTime(entity.getPostFloor(), entity.getPostTime());
        return holder.itemView;
    }


    /**
     * Keeps the given list itself and does not call notifyDataSetChanged.
     */
    public void setFloors(List<PostFloorEntity> entities) {
        floors = entities;
    }

    public void setPraiseMode(boolean praiseMode) {
        this.praiseMode = praiseMode;
    }

    /**
     * Appends a page of praises and refreshes the list; entities must not be null.
     */
    public void addPraises(List<PostDetailPraiseEntity> entities) {
        praises.addAll(entities);
        notifyDataSetChanged();
    }

    public void setListener(PostFloorListener listener) {
        this.listener = listener;
    }

    public void setGalleryCallback(PathListCallback callback) {

    }

    /**
     * Empties both lists in place, so a list passed to setFloors is emptied too. Does not notify
     * the ListView.
     */
    public void clear() {
        if (floors != null) {
            floors.clear();
        }
        if (praises != null) {
            praises.clear();
        }
    }

    /**
     * Takes a list position and divides it by 3 to find the floor, so position 5 updates floor 1.
     * That floor's reply list is replaced and its reply count raised by one; floors must be
     * non-null and the index in range.
     */
    public void setFloorReplies(int position, List<FloorReplyEntity> replies) {
        floors.get(position / VIEW_TYPE_COUNT).setReplyDTOList(replies);
        floors.get(position / VIEW_TYPE_COUNT).setReplyCount(floors.get(position / VIEW_TYPE_COUNT).getReplyCount() + 1);
    }

    /**
     * Holds the views of one content row. The ButterKnife binding fills the view fields in the
     * constructor, and floor and listener are replaced on each bind, so click handlers created
     * once in the constructor act on whatever floor is current.
     */
    static class ContentViewHolder implements View.OnClickListener {
        private View itemView;
        ImageView imVip;
        ImageView imTeacher;

        @Override
        public void onClick(View v) {

        }

        public void setVipVisible(boolean isVip) {
            imVip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        }

        public void setTeacher(boolean isTeacher) {
            // A teacher also hides the VIP icon; for a non-teacher the VIP icon stays as
            // setVipVisible left it.
            if (isTeacher) {
                imTeacher.setVisibility(View.VISIBLE);
                imVip.setVisibility(View.GONE);
            } else {
                imTeacher.setVisibility(View.GONE);
            }
        }

        public void setListener(PostFloorListener listener) {
            this.listener = listener;
        }

        SimpleDraweeView ivAvatar;

        ImageView btnFeed;

        TextView tvName;

        TextView tvTime;

        WeiboTextView tvContent;

        TextView tvPraiseCount;

        TextView tvGrade;
        RelativeLayout rlComment;
        View vDivider;
        RelativeLayout rlPraise;
        PostFloorEntity floor;
        PostFloorListener listener;

        /**
         * ButterKnife.bind must run first, because the lines below use tvName, tvPraiseCount,
         * rlPraise, btnFeed and rlComment, which it assigns. context must be an Activity, since
         * the comment tap casts it for navigation.
         */
        ContentViewHolder(final Context context, View view) {
            ButterKnife.bind(this, view);
            this.itemView = view;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // floor and listener are read at tap time, so a recycled holder reports the
                    // floor it is bound to now.
                    if (listener != null && floor != null) {
                        listener.onPraise(floor.getPostSlaveId());
                    }
                }
            });


            // One listener instance serves the count text, the praise layout and the thumb button,
            // so all three toggle praise the same way.
            PraiseClickListener praiseClickListener = new PraiseClickListener(this, context);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvPraiseCount.setOnClickListener(praiseClickListener);
            rlPraise.setOnClickListener(praiseClickListener);
            btnFeed.setOnClickListener(praiseClickListener);
            rlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the floor page with the show-keyboard flag set, for a result under
                    // request code 6; nothing happens until a listener and a floor are bound.
                    if (listener != null && floor != null) {
                        ARouter.getInstance()
                                .build("/bbs/floor")
                                .withInt("postSlaveId", floor.getPostSlaveId())
                                .withBoolean("showKeyBoardFromPostDetail", true)
                                .navigation(((Activity) context), 6);
                    }
                }
            });
        }

        public static ContentViewHolder obtain(Context context, View view, LayoutInflater inflater) {
            ContentViewHolder holder;
            // The type tag, not just a non-null view, decides reuse. A view from another row kind
            // gets a freshly inflated layout, tagged with its kind and its holder under separate
            // keys.
            if (view == null || !TYPE_CONTENT.equals(view.getTag(ViewIds.section_post_detail_adapter_item_type))) {
                holder = new ContentViewHolder(context, inflater.inflate(LayoutIds.item_section_post_detail_content_bbs, null));
                holder.itemView.setTag(ViewIds.section_post_detail_adapter_item_type, TYPE_CONTENT);
                holder.itemView.setTag(ViewIds.section_post_detail_adapter_item_holder, holder);
            } else {
                holder = (ContentViewHolder) view.getTag(ViewIds.section_post_detail_adapter_item_holder);
            }
            return holder;
        }

        public void bindName(final PostFloorListener listener, String name, final int masterId) {
            // A null name returns early, leaving the text and tap handler from this holder's
            // previous bind.
            if (name == null) return;
            tvName.setText(name);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toUser(masterId);
                    }
                    // Logs the post master id of the holder's current floor, read at tap time.
                    UserActionLog.recordAction(tvName.getContext(), "clicknickname", "bbs_postdetail", floor.getPostMasterId());

                }
            });
        }

        /**
         * Shows non-empty content capped to five lines with an ellipsis, hides the view when
         * content is empty, and sends taps on it to onPraise with the slave id.
         */
        public void bindContent(Context context, PostFloorListener listener, String content, List<AtUserEntity> userList, final int slaveId) {

            if (content != null && !content.equals("")) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setMaxLines(6);

                tvContent.setAutolinkType(13);

                tvContent.setWeiboTextWithAt(content, userList);
                // If the text lays out past five lines, it is cut 3 characters before the end of
                // the fifth line (index 4) and "..." is appended. For example, a fifth line ending
                // at character 200 keeps characters 0 to 196 plus the ellipsis.
                if (tvContent.getLineCount() > 5) {
                    int mEndPosition = tvContent.getLayout().getLineEnd(4);
                    CharSequence subString = new SpannableStringBuilder(tvContent.getText().subSequence(0, mEndPosition - 3)).append("...");
                    tvContent.setText(subString);
                }

            } else {
                tvContent.setVisibility(View.GONE);
            }

            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPraise(slaveId);
                    }
                }
            });

        }


        public void bindAvatar(Activity activity, final PostFloorListener listener, final int masterId) {
            // Asks for the avatar resized to a 35 dp square in pixels, and passes the view's
            // current controller to setOldController so Fresco can reuse it.
            int x = (int) DensityUtils.dpToPx(activity, 35);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AccountUtils.buildUserUrl(masterId)))
                    .setResizeOptions(new ResizeOptions(x, x))
                    .build();
            PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder();
            builder.setOldController(ivAvatar.getController());
            builder.setImageRequest(request);
            PipelineDraweeController controller = (PipelineDraweeController) builder
                    .build();
            ivAvatar.setController(controller);

            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.toUser(masterId);
                        AppConstants.invalidValue = 0;
                    }
                    // The log uses the current floor's post master id, while the route above uses
                    // the id captured at bind time.
                    UserActionLog.recordAction(activity, "clickavatar", "bbs_postdetail", floor.getPostMasterId());

                }
            });
        }


        /**
         * Praised floors get the clicking thumb and a red count; others get the unclick thumb and
         * a grey count. Every bind of a praised floor sends a custom stats event.
         */
        public void bindPraise(Activity activity, PostFloorListener listener, boolean isPraise, int count) {

            if (isPraise) {
                btnFeed.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking_new);
                tvPraiseCount.setTextColor(Color.parseColor("#CE0000"));
                StatService.trackCustomEvent(activity, "bbs_postfloor_thumb");
            } else {
                btnFeed.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick_new);
                tvPraiseCount.setTextColor(Color.parseColor("#666666"));

            }

            // Zero shows "0", 42 shows "42", and 150 shows "99+".
            if (count != 0) {
                tvPraiseCount.setText(count > 99 ? "99+" : "" + count);
            } else {
                tvPraiseCount.setText("0");
            }
        }

        public void bindTime(int floor, String time) {

            tvTime.setText(time);

        }

        public void bindGrade(Activity activity, PostFloorEntity floor) {
            // The grade label appears only on floors written by the post's master user.
            tvGrade.setVisibility(floor.getUserId() == floor.getPostMasterUserId() ? View.VISIBLE : View.GONE);
        }

        public void setFloor(PostFloorEntity floor) {
            this.floor = floor;
        }

        public void setDividerVisible(int position) {
            if (position == 0) {
                vDivider.setVisibility(View.GONE);
            } else {
                vDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the reply row: a FrameLayout root wrapping a grey vertical container with up to three
     * reply previews and, when the floor has more than three replies, a "more" text. The holder
     * stores itself as the root's default tag.
     */
    static class ReplyListHolder implements View.OnClickListener {
        FrameLayout rootView;
        Context context;
        LinearLayout replyContainer;
        TextView moreRepliesText;
        private List<FloorReplyEntity> replies;
        private PostFloorListener listener;
        private PostFloorEntity floor;

        public ReplyListHolder(Context context) {
            this.context = context;
            rootView = new FrameLayout(context);
            // Uses AbsListView params because the root is returned to the ListView as a row.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            rootView.setLayoutParams(params);
            // bindReplyHolder reads the holder back from this tag when the row is recycled.
            rootView.setTag(this);

            replyContainer = new LinearLayout(context);
            FrameLayout.LayoutParams replyContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Indents the container 60 dp on the left and 15 dp on the right, with 10 dp at the
            // bottom.
            replyContainerParams.setMargins((int) DensityUtils.dpToPx(context, 60), 0, (int) DensityUtils.dpToPx(context, 15), (int) DensityUtils.dpToPx(context, 10));
            replyContainer.setLayoutParams(replyContainerParams);
            replyContainer.setBackgroundColor(Color.parseColor("#f7f7f7"));
            replyContainer.setOrientation(LinearLayout.VERTICAL);
        }

        @Override
        public void onClick(View v) {
            // Acts only on the "more" text, matched by its generated id.
            if (moreRepliesText != null && moreRepliesText.getId() == v.getId()) {
                // With at most 8 replies, the container is rebuilt in place with every loaded
                // reply, replacing the previews and the "more" text. For example, 6 replies expand
                // here, while 12 go to the listener with the floor's slave id.
                if (floor.getReplyCount() <= 8) {
                    replyContainer.removeAllViews();
                    WeiboTextView view;
                    for (int i = 0; i < replies.size(); i++) {
                        final int index = i;
                        view = new FeedBackItemView(context, replies.get(i), new OnUrlClickListener() {
                            @Override
                            public void onUrlClick(SpanData spanData) {
                                // A URL tap reports the reply's own slave id, while a tap
                                // elsewhere on the reply reports the floor's slave id.
                                if (ReplyListHolder.this.listener != null) {
                                    ReplyListHolder.this.listener.onPraise(replies.get(index).getPostSlaveId());
                                }
                            }
                        });

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onPraise(floor.getPostSlaveId());
                                }
                            }
                        });
                        replyContainer.addView(view);
                    }

                } else {
                    if (listener != null) {
                        listener.onPraise(floor.getPostSlaveId());
                    }
                }
            }
        }

        /**
         * Stores floor and listener for onClick, then shows at most three replies from the floor's
         * reply list.
         */
        public void bindFloor(final PostFloorEntity floor, final PostFloorListener listener) {
            this.floor = floor;
            this.listener = listener;
            // Previews are built with the application context, while onClick's expanded list uses
            // the holder's own context.
            final Context appContext = context.getApplicationContext();
            replies = floor.getReplyDTOList();

            //如果回复没有数据的话 直接上去
            if (replies == null || replies.size() == 0) {
                replyContainer.setVisibility(View.GONE);
                return;
            }

            replyContainer.removeAllViews();
            int length = replies.size();
            // Caps the previews at three, so a floor with 5 replies shows replies 0 to 2.
            if (length > 3) {
                length = 3;
            }

            WeiboTextView view;
            for (int i = 0; i < length; i++) {
                final int index = i;
                view = new FeedBackItemView(appContext, replies.get(i), new OnUrlClickListener() {
                    @Override
                    public void onUrlClick(SpanData spanData) {
                        if (listener != null) {
                            listener.onPraise(replies.get(index).getPostSlaveId());
                        }
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPraise(floor.getPostSlaveId());
                        }
                    }
                });

                replyContainer.addView(view);
            }

            // The "more" text is created once per holder, with a generated id so onClick can tell
            // it apart from other views.
            if (moreRepliesText == null && floor.getReplyCount() > 3) {
                if (moreRepliesText == null) {
                    moreRepliesText = new TextView(appContext);
                    moreRepliesText.setId(View.generateViewId());
                }

                moreRepliesText.setPadding((int) DensityUtils.dpToPx(appContext, 10), (int) DensityUtils.dpToPx(appContext, 7.5f), (int) DensityUtils.dpToPx(appContext, 10), (int) DensityUtils.dpToPx(appContext, 7.5f));
                moreRepliesText.setTextSize(13);
                moreRepliesText.setTextColor(Color.parseColor("#5D637B"));
                replyContainer.addView(moreRepliesText);
            }

            rootView.addView(replyContainer);
            // A tap on the row outside the reply views reports the floor's slave id.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onPraise(floor.getPostSlaveId());
                    }
                }
            });
            // The label gives the reply count minus the three previews, so a count of 10 reads 7.
            // With three or fewer replies, an existing "more" text is hidden.
            if (floor.getReplyCount() > 3) {
                moreRepliesText.setText("查看其他" + (floor.getReplyCount() - 3) + "条回复 >");
                moreRepliesText.setOnClickListener(this);
            } else if (moreRepliesText != null) {
                moreRepliesText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds one praising user's row: avatar URL, nickname and identity icon, with taps on the
     * avatar or name opening that user's profile.
     */
    static class PraiseViewHolder {
        private SimpleDraweeView avatar;
        private TextView nameText;
        private ImageView identityIcon;

        public void findViews(View view) {
            avatar = (SimpleDraweeView) view.findViewById(ViewIds.siv_avater_item_section_praise);
            nameText = (TextView) view.findViewById(ViewIds.tv_name_item_section_praise);
            identityIcon = (ImageView) view.findViewById(ViewIds.iv_identity_item_section_praise);
        }

        public void bind(PostDetailPraiseEntity praise) {
            if (praise == null) {
                return;
            }

            avatar.setImageURI(praise.getImageUrl());
            nameText.setText(praise.getNickname());
            // 1 shows the VIP icon and 2 the teacher icon. 0 or any other value leaves the icon
            // empty.
            identityIcon.setImageDrawable(null);
            if (praise.getIsVip() != 0) {
                if (praise.getIsVip() == 1) {
                    identityIcon.setImageResource(DrawableIds.sunland_vip);
                } else if (praise.getIsVip() == 2) {
                    identityIcon.setImageResource(DrawableIds.teacher);
                }
            }

            // Both taps use the praise passed to this bind, so the profile opened matches the user
            // now shown in the row.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteNavigator.openUserProfile(praise.getUserId());
                }
            });

            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteNavigator.openUserProfile(praise.getUserId());
                }
            });
        }
    }

}
