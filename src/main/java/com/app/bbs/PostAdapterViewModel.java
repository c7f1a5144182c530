/*
 * Backs one forum post row in a RecyclerView. PostHolder builds a fresh view model from a
 * PostDetailEntity on every bind, copies its own display switches onto it, and hands both to the
 * data binding. The binding then calls the static adapters here to fill images, tags, the grade
 * badge and the post text. The instance methods serve the row's clicks: following or unfollowing
 * the author over the network (guarded by isFollowing), toggling praise on the entity, and
 * removing a collected post after a confirmation dialog, followed by an EventBus refresh. The text
 * adapter measures wrapped lines with the splitting helpers at the end to decide whether the
 * expand view shows.
 */
package com.app.bbs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.collection.MyCollectionsPostAty;
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.app.core.BbsNavigator;
import com.app.core.IViewModel;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.http.callback.StringResponseCallback;
import com.app.core.span.at.AtTextHelper;
import com.app.core.span.at.AtUserSpan;
import com.app.core.text.TextSelectionHelper;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboSpanBuilder;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.ucapp.PostAdapterBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PostAdapterViewModel implements IViewModel {
    private static final String TAG = PostAdapterViewModel.class.getSimpleName();

    private Context context;

    private PostDetailEntity post;

    private HandleClick handleClick;

    private String pageKey = "";

    /**
     * Set while a follow request is in flight so that addFollow drops repeat taps; both callbacks
     * clear it.
     */
    private boolean isFollowing = false;

    public boolean isEnableClickAvatar = true;

    public String customUrl = null;
    public ObservableField<HandleClick> handle = new ObservableField<>();

    public ObservableBoolean fromCollection = new ObservableBoolean(false);

    /**
     * Stays -1 until bindEntity stores the adapter position.
     */
    public ObservableInt position = new ObservableInt(-1);

    /**
     * Whether the follow button shows: initData hides it for the viewer's own posts and for
     * authors already followed, and hideFocus forces it off.
     */
    public ObservableBoolean showFocus = new ObservableBoolean(true);

    public ObservableBoolean showShare = new ObservableBoolean(true);

    /**
     * Binds the image grid for PostImageLayout; a null entity leaves the view as it was, so it
     * keeps whatever list it held before.
     */
    @BindingAdapter(value = {"post"}, requireAll = false)
    public static void setImageHandleClick(PostImageLayout sectionInfoPostImageLayout, PostDetailEntity detailEntity) {
        if (detailEntity == null) {
            return;
        }
        sectionInfoPostImageLayout.setList(detailEntity.getPostLinkList());
        sectionInfoPostImageLayout.setPostId(detailEntity.getPostMasterId());
    }

    @BindingAdapter("post")
    public static void setImageHandleClick(SectionInfoPostImageLayout sectionInfoPostImageLayout, PostDetailEntity detailEntity) {
        if (detailEntity == null) {
            return;
        }
        // Unlike the PostImageLayout overload, this one also forces the view visible before
        // filling it.
        sectionInfoPostImageLayout.setVisibility(View.VISIBLE);
        sectionInfoPostImageLayout.setList(detailEntity.getPostLinkList());
        sectionInfoPostImageLayout.setPostId(detailEntity.getPostMasterId());
    }

    @BindingAdapter("bind:postcover")
    public static void setCover(SimpleDraweeView imageView, PostDetailEntity post) {
        // Uses the first link's URL as the cover; with no links the image view is not touched.
        if (post == null || CollectionUtils.isEmpty(post.getPostLinkList()))
            return;
        String uri = post.getPostLinkList().get(0).getLinkUrl();
        imageView.setImageURI(uri);
    }

    @BindingAdapter("isPostGlobal")
    public static void setPostGlobal(TextView tvPostSubject, boolean isPostGlobal) {
        // Only the true case changes the view; false leaves the subject text as it is.
        if (isPostGlobal) {
            TagSpans.appendGlobalTag(tvPostSubject);

        }
    }

    @BindingAdapter("bind:setGradeName")
    public static void getGradeName(TextView textGrade, int gradeCode) {
        // gradeCode + "" turns the number into the string argument for the format resource.
        String string = textGrade.getContext().getString(R.string.mine_grade_code, gradeCode + "");
        textGrade.setText(string);

    }

    @BindingAdapter("bind:setGradeBcg")
    public static void getGradeDrawable(View relationUserInfoLayout, int grade) {
        Resources res = relationUserInfoLayout.getContext().getResources();
        int radiusType;
        Drawable bgDrawable;
        // Three bands: 5 and below is low, 6 to 10 is mid, above 10 is high; for example, grade 7
        // gets the mid background.
        if (grade <= 5) {
            radiusType = R.drawable.item_section_info_post_user_background_grade_low;
        } else if (grade > 5 && grade <= 10) {
            radiusType = R.drawable.item_section_info_post_user_background_grade_mid;
        } else {
            radiusType = R.drawable.item_section_info_post_user_background_grade_high;
        }
        bgDrawable = ResourcesCompat.getDrawable(res, radiusType, null);
        relationUserInfoLayout.setBackground(bgDrawable);
    }

    @BindingAdapter("isSpecial")
    public static void setPostStar(TextView tvPostSubject, boolean isSpecial) {
        if (isSpecial) {
            TagSpans.appendEliteTag(tvPostSubject);

        }
    }

    /**
     * context must be stored before initData, which reads the logged-in user id through it.
     */
    public PostAdapterViewModel(Context context, PostDetailEntity postEntity, String pageKey) {
        this.context = context;
        this.pageKey = pageKey;
        initData(postEntity);
    }

    private void initData(PostDetailEntity postEntity) {
        this.post = postEntity;
        // The viewer's own posts and already-followed authors hide the follow button; every other
        // post shows it.
        if (postEntity.getUserId() == AccountUtils.getUserIdInt(context)) {
            showFocus.set(false);
        } else if (postEntity.isRelation()) {
            showFocus.set(false);
        } else {
            showFocus.set(true);
        }
    }

    /**
     * Stored twice: the field serves the click methods here, and the observable lets the layout
     * reach the same handler.
     */
    public void setHandleClick(HandleClick handleClick) {
        this.handleClick = handleClick;
        this.handle.set(handleClick);
    }

    public void setFromCollection() {
        fromCollection.set(true);
    }

    /**
     * Asks for confirmation before unfollowing; only the right button sends addFollow with isFocus
     * false.
     */
    public void showUnFocusDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContentRes(R.string.cancel_follow_dialog_tips);
        builder.setLeftText("");
        builder.setRightText("");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFollow(post.getUserId(), false);
            }
        });
        builder.build().show();
    }

    /**
     * Posts a follow (attentFlag 1) or an unfollow (attentFlag 0) for userId, along with OS, app
     * version and channel fields. On success it flips post.relation, so the next focus() call
     * takes the other branch.
     */
    public void addFollow(final int userId, final boolean isFocus) {

        // Drops the call while an earlier request is still pending.
        if (isFollowing) {
            return;
        }
        isFollowing = true;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.FOLLOW);
        builder.addUserId(context);
        builder.putIntString("attentUserId", userId);
        builder.putIntString("attentFlag", isFocus ? 1 : 0);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getAppVersion(context));
        builder.putValue("channelCode", "CS_APP_ANDROID");

        builder.build().enqueue(new RawJsonObjectCallback() {


            @Override
            public void onError(Call call, Exception e, int errorCode) {
                // Cleared before anything else so that a failed request does not block later taps.
                isFollowing = false;
                ToastUtils.showShort(context, "");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                isFollowing = false;
                if (response.optInt("") == 1) {

                    // Only a success result changes the relation flag; any other result leaves it
                    // unchanged.
                    if (isFocus) {

                        post.setRelation(true);
                        ToastUtils.showShort(context, "");
                    } else {
                        post.setRelation(false);
                        ToastUtils.showShort(context, "取消关注成功");
                    }

                } else {
                    // Prefers the server's rsdesp message over the local fallback toast.
                    if (!TextUtils.isEmpty(response.optString("rsdesp"))) {
                        ToastUtils.showShort(context, response.optString("rsdesp"));
                    } else {
                        if (isFocus) {
                            ToastUtils.showShort(context, "");
                        } else {
                            ToastUtils.showShort(context, "");
                        }
                    }

                }
            }
        });
    }

    public void sharePost() {
        // Each click method does nothing until setHandleClick has supplied a handler.
        if (handleClick == null) {
            return;
        }
        handleClick.praisePost(post);
    }

    public void intentPost() {
        if (handleClick == null) {
            return;
        }
        handleClick.toPostDetail(post.getPostMasterId());
    }

    public void praisePost(View view) {
        if (handleClick == null) {
            return;
        }
        handleClick.onShareClick(post);
        // 点赞
        final PostDetailEntity post = this.post;
        // Toggles praise on the entity in place. For example, a count of 4 becomes 5 when praised,
        // and a count of 5 becomes 4 when un-praised. Any isPraise value other than 0 or 1 changes
        // nothing, but the action is still logged below.
        if (post.getIsPraise() == 0) {
            // 没有点过赞, 可以赞
            post.setIsPraise(1);
            post.setPraiseCount(post.getPraiseCount() + 1);
            // The first argument differs by branch: 0 when praising, 1 when un-praising.
            DensityUtils.playPraiseAnimation(0, context, view);
        } else if (post.getIsPraise() == 1) {
            post.setIsPraise(0);
            if (post.getPraiseCount() == 1) {
                post.setPraiseCount(0);
            } else {
                post.setPraiseCount(post.getPraiseCount() - 1);
            }
            DensityUtils.playPraiseAnimation(1, context, view);
        }
        // Logs with the account's page key, not this model's pageKey field.
        UserActionLog.recordAction(context, "postpraise", AccountUtils.getPageKey(context), this.post.getPostMasterId());
    }

    public void hideFocus() {
        showFocus.set(false);
    }

    @BindingAdapter(value = {"post", "wholeText"}, requireAll = false)
    public static void renderPost(final PostTextView textView, final PostDetailEntity postEntity, final View getAll) {

        TextSelectionHelper.Builder selectionBuilder = new TextSelectionHelper.Builder(textView);
        selectionBuilder.cursorColor(Color.parseColor(""));
        selectionBuilder.cursorSize(20.0F);
        selectionBuilder.highlightColor(Color.parseColor(""));
        selectionBuilder.build();

        textView.getContext();
        if (null != postEntity) {
            //有标题，限3行，否则限5行
            final int maxLines = TextUtils.isEmpty(postEntity.getPostSubject()) ? 5 : 3;
            OnUrlClickListener listener = new OnUrlClickListener() {
                @Override
                public void onUrlClick(SpanData spanData) {
                    textView.suppressNextClick();
                    // Type 1 spans pass their text to openInformWebPage. Type 3 spans carry the
                    // post id inside url with one wrapping character on each side, which substring
                    // strips; for example, "x123x" gives 123. Integer.parseInt throws if what
                    // remains is not a number.
                    if (spanData.type == 1) {
                        RouteNavigator.openInformWebPage(spanData.text, "");
                    } else if (spanData.type == 3) {
                        if (spanData == null || TextUtils.isEmpty(spanData.url)) {
                            return;
                        }
                        String postMasterId = spanData.url.substring(1, spanData.url.length() - 1);
                        BbsNavigator.openPostDetail(Integer.parseInt(postMasterId));
                    } else if (spanData instanceof AtUserSpan) {
                        RouteNavigator.openUserProfile(((AtUserSpan) spanData).user.userId);
                    }
                }
            };
            // Rich text wins over plain content when present, but style type 1 takes plain content
            // in every case.
            String content = TextUtils.isEmpty(postEntity.getRichText()) ? postEntity.getContent() : postEntity.getRichText();
            SpannableStringBuilder charSequence = SpannableStringBuilder.valueOf(postEntity.getPostStyleType() == 1 ? postEntity.getContent() : content);
            // The span layers run inside out: WeiboSpanBuilder marks links first, EmoticonHelper
            // then adds emoticon spans, and AtTextHelper last highlights the @users from the
            // entity's user list.
            final Spannable spannable = AtTextHelper.highlightAtUsers(
                    EmoticonHelper.toEmoticonSpannable(
                            textView,
                            WeiboSpanBuilder.build(
                                    charSequence,
                                    3,
                                    listener,
                                    Color.parseColor("")
                            )
                    ),
                    postEntity.getUserInfoList(),
                    listener
            );
            textView.setText(spannable);
            // Without a wholeText view, the body gets no click listener and no line check.
            if (null == getAll) return;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BbsNavigator.openPostDetail(postEntity.getPostMasterId());
                }
            });
            //如果外部listview已布局，textWidth获取不为0
            if (textWidth > 0) {
                int lineCount = getLineCount(textView, spannable, textWidth);
                if (lineCount > maxLines) {
                    getAll.setVisibility(View.VISIBLE);
                } else {
                    getAll.setVisibility(View.GONE);
                }
                return;// 已刷新视图，listview已布局，可直接获取到值，可以不需要post
            }
            //当前显示的listview未布局，需要等待listview布局完，获取结果不准，需加以下
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getMeasuredWidth() > 0) {// 已布局,
                        textWidth = textView.getMeasuredWidth();
                    }
                    int lineCount = getLineCount(textView, spannable, textWidth);
                    if (lineCount > maxLines) {
                        getAll.setVisibility(View.VISIBLE);
                    } else {
                        getAll.setVisibility(View.GONE);
                    }
                }
            });

        }


    }

    /**
     * Shared across all instances and rows; only the deferred runnable in renderPost writes it.
     */
    private static int textWidth = 0;

    /**
     * 获取字符串行数
     */
    public static int getLineCount(TextView textView, CharSequence textToMeasure, int textWidth) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(textView.getTextSize());
        textPaint.setTypeface(textView.getTypeface());
        List<String> lines = splitWordsIntoStringsThatFit(textToMeasure
                , textWidth
                , textPaint);
        return lines.size();
    }

    /**
     * Appends chunk to the line being built. If the space-joined line then reaches maxWidth, the
     * line without the chunk goes to result and the chunk starts a new line. For example, with
     * room for 10 units and "abcd" (4) held, adding "efghijk" (7) measures about 12, so "abcd" is
     * emitted. If the chunk alone reaches maxWidth on an empty line, an empty string is emitted
     * first.
     */
    private static void processFitChunk(float maxWidth,
                                        Paint lineTextPaint,
                                        ArrayList<String> result,
                                        ArrayList<String> currentLine,
                                        String chunk) {
        currentLine.add(chunk);

        if (lineTextPaint.measureText(TextUtils.join(" ", currentLine)) >= maxWidth || "\n".equals(chunk)) {
            currentLine.remove(currentLine.size() - 1);
            result.add(TextUtils.join(" ", currentLine));
            currentLine.clear();
            currentLine.add(chunk);
        }
    }

    /**
     * Cuts a too-wide string by characters. It grows a substring one character at a time, and when
     * that reaches maxWidth it closes the piece one character earlier and restarts from that
     * character. For example, "abcdef" where four characters fill the width gives "abc" and "def".
     */
    private static List<String> splitIntoStringsThatFit(String s, float maxWidth, Paint lineTextPaint) {
        // Empty or already-fitting input comes back as a single-element list.
        if (TextUtils.isEmpty(s) || lineTextPaint.measureText(s) <= maxWidth) {
            return Arrays.asList(s);
        }

        ArrayList<String> result = new ArrayList<>();

        int chunkStartIdx = 0;
        for (int len = 1; len <= s.length(); ++len) {
            if (lineTextPaint.measureText(s.substring(chunkStartIdx, len)) >= maxWidth) {
                result.add(s.substring(chunkStartIdx, len - 1));
                chunkStartIdx = len - 1;
            }

            if (len == s.length()) {
                result.add(s.substring(chunkStartIdx, len));
            }
        }

        return result;
    }

    /**
     * Splits on newlines and feeds each paragraph, or its character pieces when too wide, through
     * processFitChunk, so the size of the list is what getLineCount reports. String.split drops
     * trailing empty strings, so trailing blank lines add no entries.
     */
    public static List<String> splitWordsIntoStringsThatFit(CharSequence text, float maxWidth, Paint lineTextPaint) {
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> currentLine = new ArrayList<>();
        String wrapStr = text.toString();
        String[] split = wrapStr.split("\n");
        for (String s : split) {
            if ("".equals(s)) {
                s = "";
            }
            // Only paragraphs strictly narrower than maxWidth go in whole. One exactly at maxWidth
            // is routed to the character splitter, which returns it unchanged because that
            // method's check uses <=.
            if (lineTextPaint.measureText(s) < maxWidth) {
                processFitChunk(maxWidth, lineTextPaint, result, currentLine, s);
            } else {
                for (String word : splitIntoStringsThatFit(s, maxWidth, lineTextPaint)) {
                    processFitChunk(maxWidth, lineTextPaint, result, currentLine, word);
                }
            }
        }

        // Leftover chunks are added one by one, not joined, so each counts as its own line.
        if (!currentLine.isEmpty()) {
            result.addAll(currentLine);
        }

        return result;
    }


    /**
     * Asks for confirmation before removing the collected post; only the right button sends the
     * request.
     */
    public void cancelColletion(final PostDetailEntity entity) {
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContent("删除收藏帖子？");
        builder.setLeftText("");
        builder.setRightText("");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionPostFunction(entity.getPostMasterId());
            }
        });
        builder.build().show();
    }

    /**
     * 取消收藏帖子
     */
    public void collectionPostFunction(int postMasterId) {

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.POST_COLLECTION);
        builder.putIntString("postMasterId", postMasterId);
        builder.putIntString("isCollection", -1);
        builder.addUserId(context);
        builder.addDeviceInfo(context);
        // The response body is not inspected: every onResponse posts the refresh event, and only
        // onError shows a toast.
        builder.build().enqueue(new StringResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int errorCode) {
                ToastUtils.showShort(context, "");
            }

            @Override
            public void onResponse(String response, int id) {
                /**
                 * 发送全局消息，让收藏贴子页面刷新数据
                 */
                EventBus.getDefault().post(new MyCollectionsPostAty.RefreshEvent());
            }
        });
    }

    public void focus(View v) {
        if (post != null) {
            // The log call runs only for a non-null post. An unrelated author is followed
            // directly; a followed one goes through the confirmation dialog, which then unfollows.
            UserActionLog.recordAction(context, "add_attention", "homepage", post.getPostMasterId());
        }
        if (!post.isRelation()) {
            addFollow(post.getUserId(), true);
        } else {
            showUnFocusDialog();
        }
    }

    /**
     * Keeps the display switches across binds and applies them to each new view model, because
     * bindEntity replaces the model every time.
     */
    public static class PostHolder extends RecyclerView.ViewHolder {
        private PostAdapterBinding binding;
        private Context context;
        private HandleClick clickHandler;

        private boolean focusHidden = false;
        private boolean shareHidden;
        private boolean fromCollection = false;

        public PostHolder(PostAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        public void setClickHandler(HandleClick handler) {
            clickHandler = handler;
        }

        public void hideShare() {
            shareHidden = true;
        }

        public void hideFocus() {
            focusHidden = true;
        }

        public void setFromCollection(boolean isFromCollection) {
            fromCollection = isFromCollection;
        }

        /**
         * Every observable on the model is set before setVmodel, and executePendingBindings then
         * applies the bindings at once instead of on the next frame.
         */
        public void bindEntity(PostDetailEntity postEntity, final int position, String pageKey, boolean isEnableClickAvatar, String customUrl) {
            PostAdapterViewModel vm = new PostAdapterViewModel(context, postEntity, pageKey);
            vm.setHandleClick(clickHandler);
            vm.position.set(position);
            vm.isEnableClickAvatar = isEnableClickAvatar;
            vm.customUrl = customUrl;
            if (fromCollection) {
                vm.setFromCollection();
            }
            if (focusHidden) {
                vm.hideFocus();
            }
            if (shareHidden) {
                vm.hideShare();
            }
            binding.setVmodel(vm);
            binding.setPost(postEntity);
            binding.executePendingBindings();
        }

        public static void bindFromJson(RecyclerView.ViewHolder holder, JSONObject jobj, int pos, String pageKey, boolean isEnableClickAvatar, String customUrl) {
            // The JSON is parsed even when holder is not a PostHolder; in that case nothing is
            // bound.
            PostDetailEntity postEntity = PostDetailEntity.parseJsonObject(jobj);
            if (holder != null && holder instanceof PostHolder) {
                ((PostHolder) holder).bindEntity(postEntity, pos, pageKey, isEnableClickAvatar, customUrl);
            }
        }
    }


    /**
     * Private, and called only from PostHolder.bindEntity after hideShare was called on the
     * holder.
     */
    private void hideShare() {
        showShare.set(false);
    }
}
