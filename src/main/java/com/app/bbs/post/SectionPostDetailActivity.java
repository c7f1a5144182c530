/*
 * Shows one forum post: its header and detail, and a single list that holds either the post's
 * floors or its praises. A bottom editor sends replies made of text, one gallery photo, emoji and
 * @mentions. Loading, posting, praising, following, collecting and deleting go through a
 * SectionPostDetailPresenter that is built with this activity, and the public methods here update
 * the header, footer, editor and dialogs. onGlobalLayout infers keyboard visibility from layout
 * heights. It keeps the keyboardVisible, emojiShowing and panelOpen flags consistent, and it runs
 * panel requests that were deferred while the keyboard was up. List scroll listeners swap the
 * toolbar between title and author, show or hide the back-to-top button, and page in more floors
 * or praises.
 */
package com.app.bbs.post;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ActionCallback;
import com.app.bbs.DrawableIds;
import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.KeyboardEmojiPager;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.RawResIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.StyleIds;
import com.app.bbs.ViewIds;
import com.app.bbs.send.RemindingSeeActivity;
import com.app.bbs.send.SectionAddImageView;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.PostListView;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.greendao.entity.PostDetailPraiseEntity;
import com.app.core.greendao.entity.PostFloorEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.span.at.AtUserEntity;
import com.app.core.ui.FrescoImageLoader;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.ActionSheetDialog;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.GalleryThemeHolder;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.TipRequester;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.image.PhotoSelectUtils;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;

@Route(path = "/bbs/postdetail")
public class SectionPostDetailActivity extends BaseActivity implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener, PostFloorListener, PathListCallback, ActionCallback,
        PostMoreDialog.PostMoreListener {

    PostListView listView;
    private PostListFooterView footerView;
    /**
     * Set when the scroll listener requests another floor page. showFooterLoading, showFooterEnd
     * and resetPostState clear it. While it is true, comment-mode scrolling requests no further
     * page.
     */
    private boolean loadingMore = false;
    /**
     * Y coordinate of the last ACTION_DOWN on the list; isSlideValid measures drag distance from
     * it.
     */
    private int touchDownY = 0;
    /**
     * Current floor filter and order. They are passed to every loadFloors call and copied into
     * postDetail whenever one is loaded.
     */
    private boolean onlyPoster = false;
    private boolean sortReverse = false;
    Button btn2Top;
    TextView btnSend;
    EditLayout editLayout;
    LinearLayout llBottom2;
    private KeyboardEmojiPager emojiPager;
    private RelativeLayout emojiLayout;
    private CirclePageIndicator pageIndicator;
    KeyBoardEdittext editText;
    ImageView ivAt;
    SimpleDraweeView tIvAvater;
    ImageView ivVip;
    TextView tTvUserName;
    TextView tTvFocus;
    FrameLayout layoutFocus;
    TextView tvCount;
    ImageView ivMore;
    private LinearLayout imagesLayout;
    ImageView ivEmoji;
    ImageView ivPraise;
    ImageView ivEmoji2;
    ImageView ivShare;
    private ImageView addImageView;
    /**
     * True while the emoji panel is visible. Together with keyboardVisible and panelOpen it
     * decides whether the bottom bar is collapsed or expanded.
     */
    private boolean emojiShowing = false;
    /**
     * Set when the emoji panel is requested while the keyboard is up. onGlobalLayout shows the
     * panel once it sees the keyboard closed, then clears the flag.
     */
    private boolean pendingShowEmoji = false;
    private RelativeLayout editMoreLayout;
    /**
     * Original-size choice returned by the gallery. submitReply applies it to every selected photo
     * before checking sizes.
     */
    private boolean originPic;
    /**
     * Photos picked for the reply. The gallery callback and clearEditor change its contents in
     * place and never reassign the list, so openGallery can pass the same list as the
     * preselection.
     */
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();
    /**
     * Deferred request for the more panel. It works like pendingShowEmoji and is consumed by
     * onGlobalLayout when the keyboard closes.
     */
    private boolean pendingShowPanel = false;
    RelativeLayout layoutBottom;
    private boolean panelOpen = false;
    /**
     * Derived in onGlobalLayout from the root height minus the edit layout height; it is not read
     * from the input method.
     */
    private boolean keyboardVisible = false;
    LinearLayout llNull;
    SunlandNoNetworkLayout viewNoNetwork;
    /**
     * One slot shared by the upload progress dialog and the delete confirmation. Code that shows a
     * new dialog dismisses whatever is in the slot first.
     */
    private Dialog dialog;
    /**
     * True when the last drag past the touch slop moved the finger down the screen. Only then does
     * the back-to-top button appear.
     */
    private boolean scrollUp;
    /**
     * Display height in pixels. The back-to-top button is only eligible when itemTopPosition
     * exceeds twice this value.
     */
    private int screenHeight;
    private SectionPostDetailAdapter adapter;
    private SectionPostDetailHeaderView headerView;
    LinearLayout rlBottom;
    RelativeLayout layoutAvatar;
    private TextView titleView;
    private PostDetailEntity postDetail;
    private ImageView moreButton;
    private ImageView backButton;
    /**
     * Computed lazily on the first layout pass that has a nonzero height difference; 0 means it is
     * not computed yet.
     */
    private int keyboardThreshold = 0;
    private SectionPostDetailPresenter presenter;
    private SunlandLoadingDialog loadingDialog;
    ViewStub viewStubImage;
    ViewStub viewStubEmoji;
    RelativeLayout rlMain;
    /**
     * True when the post author is neither the current user nor already followed. updateDetail
     * sets it, and it controls the toolbar follow button.
     */
    private boolean showFocusButton = false;
    /**
     * The header's user row. Its window position decides whether the toolbar shows the title or
     * the author.
     */
    private View userView;
    private int touchSlop;

    /**
     * Filled by the generated injector from the postMasterId extra. It stays 0 when the extra is
     * absent, because the field's own value is the default.
     */
    @Autowired
    int postMasterId;

    /**
     * When true, loadData selects the header's second indicator after starting the loads.
     */
    @Autowired(name = "needSwitchToPraise")
    boolean needSwitchToPraise;
    // Markers of the form [X...M] that a reply may not contain
    private static final Pattern TAG_PATTERN = Pattern.compile("\\[X.{2,8}M\\]");
    Unbinder unbinder;

    // Records the vertical drag direction; the touch event is never consumed
    private boolean isSlideValid(MotionEvent ev) {
        int distance = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive distance means the finger moved down since ACTION_DOWN. Drags shorter
                // than the slop leave scrollUp unchanged. Example: slop 24, down at y=500 and move
                // to y=530 gives distance 30, so scrollUp becomes true.
                distance = (int) (ev.getY() - touchDownY);
                if (Math.abs(distance) >= this.touchSlop) {
                    scrollUp = distance > 0;
                } else {
                    return false;
                }
                break;
        }

        return false;
    }

    @Override
    protected void onCustomViewInflated(View customView) {
        titleView = (TextView) customView.findViewById(ViewIds.toolbar_bbs_tv_title);
        // setTitle posts to the UI thread, so titleView must be assigned before this call, as it
        // is on the line above.
        setTitle("帖子详情");
        backButton = (ImageView) customView.findViewById(ViewIds.toolbar_bbs_iv_back);
        backButton.setOnClickListener(this);
        moreButton = (ImageView) customView.findViewById(ViewIds.toolbar_bbs_more_operations);
        moreButton.setOnClickListener(this);
        super.onCustomViewInflated(customView);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * If the keyboard is up, this only records the request and hides the keyboard. onGlobalLayout
     * opens the panel once the keyboard is gone, so the panel does not open on top of it.
     */
    private void showEmojiPanel() {

        if (keyboardVisible) {
            pendingShowEmoji = true;
            hideKeyboard();
        } else {
            // The emoji stub is inflated on first use, so emojiLayout is null until
            // ensureEmojiPanel runs.
            ensureEmojiPanel();
            emojiLayout.setVisibility(View.VISIBLE);
            emojiShowing = true;
            SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Both emoji buttons switch to the keyboard icon while the panel is open,
                    // because the next tap goes back to the keyboard through toggleEmojiPanel.
                    ivEmoji.setImageResource(DrawableIds.fragment_section_post_detail_drawable_keyboard);
                    ivEmoji2.setImageResource(DrawableIds.fragment_section_post_detail_drawable_keyboard);
                }
            });
        }
    }

    private void showKeyboardPanel() {
        // Opens the more panel (editMoreLayout). If the keyboard is visible, the panel is deferred
        // through pendingShowPanel. panelOpen is set at once either way, and an open emoji panel
        // is closed so that only one panel shows.
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (keyboardVisible) {
                    pendingShowPanel = true;
                } else {
                    editMoreLayout.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
                panelOpen = true;
                if (emojiShowing) {
                    hideEmojiPanel();
                }
            }
        });
    }

    /**
     * Closing the emoji panel also raises the keyboard, so the editor stays ready for typing.
     */
    private void toggleEmojiPanel() {
        if (!emojiShowing) {
            showEmojiPanel();
        } else {
            hideEmojiPanel();
            showKeyboard();
        }
    }

    private void prepareKeyboardPanel() {
        showKeyboardPanel();
    }

    private void share() {
        // The share tap is logged before the null check, so it is recorded even when the detail
        // has not loaded.
        UserActionLog.recordAction(this, "Share", "Post detail", postMasterId);
        if (postDetail == null) {
            return;
        }
        SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(this);

        builder.fromPostDetail(postDetail, target -> {
            // A tip is requested for every share target. Only targets 1, 2 and 4 also log an
            // action and report the share to the presenter, each with its own channel label.
            TipRequester.requestTip(SectionPostDetailActivity.this, postDetail.getPostMasterId());
            switch (target) {
                case 1: // share group
                    UserActionLog.recordAction(SectionPostDetailActivity.this, "Share1 group", "Post detail", postMasterId);
                    presenter.sharePost(postMasterId, 1, "Share1_group");
                    break;
                case 2: // share wechat
                    UserActionLog.recordAction(SectionPostDetailActivity.this, "Share1 weixin", "Post detail", postMasterId);
                    StatService.trackCustomEvent(SectionPostDetailActivity.this, "bbs_postdetail_share_wechat");
                    presenter.sharePost(postMasterId, 1, "Share1_weixin");
                    break;
                case 4: // share friends
                    UserActionLog.recordAction(SectionPostDetailActivity.this, "Share1 friends", "Post detail", postMasterId);
                    presenter.sharePost(postMasterId, 1, "Share1_friends");
                    break;
                default:
                    break;
            }
        });
        builder.build().show();
    }

    /**
     * Opens a single-photo picker with camera and rotation enabled. The current selection is
     * preselected, and GalleryFinal is re-initialised with a fresh config on every call.
     */
    private void openGallery() {

        FunctionConfig.Builder fc = new FunctionConfig.Builder();

        FrescoImageLoader imageLoader = new FrescoImageLoader(this);
        fc.setMutiSelectMaxSize(1);
        fc.setEnableRotate(true);
        fc.setRotateReplaceSource(true);
        fc.setEnableCamera(true);
        fc.setSelected(selectedPhotos);
        fc.setSelectOriginPic(originPic);
        fc.setEnableOrigin(false);
        FunctionConfig functionConfig = fc.build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, GalleryThemeHolder.getThemeConfig()).setFunctionConfig(functionConfig).setPauseOnScrollListener(null).setNoAnimcation(true).build();

        GalleryFinal.init(coreConfig);

        // Request code 1001 goes back to galleryCallback, which ignores it, so any code would give
        // the same result.
        GalleryFinal.openGalleryMuti(1001, functionConfig, galleryCallback);
    }

    private void initTouchListeners() {

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Check if it's slide
        ViewConfiguration vc = ViewConfiguration.get(this);
        this.touchSlop = vc.getScaledTouchSlop();
        // When scrolling stops, a visible back-to-top button hides after 3 seconds. The null
        // checks cover btn2Top being cleared before or during that delay.
        listView.addScrollStateListener((view, scrollState) -> {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (btn2Top == null) {
                    return;
                }
                if (btn2Top.getVisibility() == View.VISIBLE) {
                    btn2Top.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (btn2Top == null) {
                                return;
                            }
                            btn2Top.setVisibility(View.GONE);
                        }
                    }, 3000L);
                }
            }
        });

        if (listView != null) {
            // The button shows only when itemTopPosition exceeds two screen heights and the last
            // drag was toward the top. On a 1920 px tall display the position must exceed 3840.
            listView.addScrollListener((view, firstVisibleItem, visibleItemCount, totalItemCount, itemTopPosition) -> {
                if (itemTopPosition > (screenHeight * 2)) {
                    if (scrollUp) {
                        btn2Top.setVisibility(View.VISIBLE);
                    } else {
                        btn2Top.setVisibility(View.GONE);
                    }
                } else {
                    btn2Top.setVisibility(View.GONE);
                }
            });
        }

        // isSlideValid always returns false, so the touch is only observed and the list keeps
        // scrolling normally.
        this.listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return isSlideValid(ev);
            }
        });
    }

    private void initScrollLoadMore() {

        // Each scroll event first updates the toolbar header, then decides whether to page.
        // Comment mode is gated by loadingMore and praise mode by presenter.loading. In both
        // modes, a list holding only header and footer rows never pages.
        listView.addScrollListener((view, firstVisibleItem, visibleItemCount, totalItemCount, itemTopPosition) -> {

            updateHeaderVisibility();
            ListView listView = SectionPostDetailActivity.this.listView.getRefreshableView();
            if (listView == null) {
                return;
            }
            if (!adapter.getPraiseMode()) {
                if (loadingMore) {
                    return;
                }
                if (totalItemCount <= listView.getHeaderViewsCount() + listView.getFooterViewsCount()) {
                    return;
                }
            } else {
                if (presenter.loading) {
                    return;
                }
                if (totalItemCount <= listView.getHeaderViewsCount() + listView.getFooterViewsCount()) {
                    return;
                }
            }
            // Rows below the visible window. Example: 30 total rows, first visible row 10, 8
            // visible rows gives 12 remaining.
            int remainCount = totalItemCount - firstVisibleItem - visibleItemCount;
            if (!adapter.getPraiseMode()) {
                // Floors span VIEW_TYPE_COUNT rows each, so the remaining rows are converted to
                // floors. The next page loads when fewer than 5 floors remain; with 3 rows per
                // floor, 14 rows give 4 floors and trigger a load.
                if (remainCount / SectionPostDetailAdapter.VIEW_TYPE_COUNT >= 5) {
                    return;
                }
                presenter.reloadFloors();
                // 列表在开始加载的时候要更改与加载相关的标记
                loadingMore = true;
            } else {
                // Praise entries take one row each, so rows are compared directly: fewer than 5
                // remaining rows loads the next praise page.
                if (remainCount >= 5) {
                    return;
                }
                presenter.loadMorePraiseList(postMasterId);
            }
        });
    }

    private void loadData() {
        // Four independent requests go out: floors with the current filter and order, praises,
        // post detail and free course. All of them depend on postMasterId, which onCreate injects
        // before calling this method.
        presenter.loadFloors(postMasterId, onlyPoster, sortReverse, false);
        presenter.loadPraiseList(postMasterId);
        presenter.loadPostDetail(postMasterId);
        presenter.loadFreeCourse(postMasterId);
        initHooks();
        if (this.needSwitchToPraise) {
            headerView.setIndicatorUi(1);
        }
    }

    /**
     * Runs on the UI thread. Clearing panelOpen lets onGlobalLayout collapse the bottom bar again.
     */
    private void hideMorePanel() {
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                editMoreLayout.setVisibility(View.GONE);
                panelOpen = false;
            }
        });
    }

    private void hideEmojiPanel() {
        // Inflates the emoji stub even when only hiding, so emojiLayout is never null here.
        ensureEmojiPanel();
        emojiLayout.setVisibility(View.GONE);
        emojiShowing = false;

        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ivEmoji.setImageResource(DrawableIds.include_section_post_editlayout_iv_emoji_new);
                ivEmoji2.setImageResource(DrawableIds.include_section_post_editlayout_iv_emoji_new);
            }
        });
    }

    /**
     * Checks run in this order: presenter and editor exist, content is not fully empty, no tag
     * markers, no oversized photo. Only after all of them pass does the progress dialog appear and
     * the upload or reply start.
     */
    private void submitReply() {
        SlogStatisticUtil.report(this, "reply_post");
        if (presenter == null || editText == null) {
            return;
        }
        // A reply needs text or at least one photo; a reply with only a photo is allowed.
        if (editText.length() <= 0 && (selectedPhotos == null || selectedPhotos.size() == 0)) {
            ToastUtils.showShort(this, "跟贴内容和图片不能全部为空");

            return;
        }
        // Any "[X", 2 to 8 characters, "M]" sequence rejects the reply. "[Xab12M]" has 4 inner
        // characters and matches; "[XaM]" has 1 and does not.
        if (TAG_PATTERN.matcher(editText.getText()).find()) {
            ToastUtils.showShort(this, "内容不支持[X文本M]");
            return;
        }

        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            // The original-size flag is applied before the size check, so the check sees the
            // setting that was chosen. The index is 0-based, so a second photo that is too large
            // appears as 2 in the warning.
            PhotoSelectUtils.setAllSelectOrigin(selectedPhotos, originPic);
            int index = PhotoSelectUtils.findFirstOversized(selectedPhotos);
            if (index > -1) {
                ToastUtils.showShort(this, getString(StringResourceIds.upload_image_size_warn, index + 1));
                return;
            }
        }
        // The progress dialog cannot be cancelled. clearEditor, dismissDialog or onUploadFail
        // closes it, and any dialog already in the slot is dismissed first.
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new ProgressDialog(SectionPostDetailActivity.this);
                ((ProgressDialog) dialog).setMessage("上传中......");
                dialog.setCancelable(false);
                dialog.show();
            }
        });

        // With photos, the presenter uploads them and gets the text with them. Without photos,
        // replyToPost is called with null for the image argument. Both paths pass the plain text,
        // the tagged content and the @ list.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            presenter.uploadPictures(selectedPhotos, editText.getText().toString(), editText.getContentWithTag(), editText.getAtList());
        } else {
            presenter.replyToPost(editText.getText().toString(), editText.getContentWithTag(), null, editText.getAtList());
        }
    }

    /**
     * When the header's user row is above window y=92 px, the toolbar hides the title and shows
     * the author's name, and the avatar if the detail has loaded. Otherwise only the title shows.
     * A row at y=40 selects the author view.
     */
    private void updateHeaderVisibility() {
        int[] location = new int[2];
        userView.getLocationInWindow(location);
        if (location[1] < 92) {
            if (postDetail == null) {
                layoutAvatar.setVisibility(View.GONE);
            } else {
                layoutAvatar.setVisibility(View.VISIBLE);
            }
            layoutFocus.setVisibility(showFocusButton ? View.VISIBLE : View.GONE);
            // No detail, an already followed author or the user's own post shows the followed
            // style. showUnfocus and showFocus also write that relation flag back into postDetail.
            if (postDetail == null || postDetail.isRelation() || postDetail.getUserId() == AccountUtils.getUserIdInt(this)) {
                showUnfocus();
            } else {
                showFocus();
            }
            tTvUserName.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        } else {
            layoutAvatar.setVisibility(View.GONE);
            layoutFocus.setVisibility(View.GONE);
            tTvUserName.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private void gotoLogin() {
        LoginDialogUtils.showLoginDialog(this);
    }

    @Override
    protected int getActionBarLayoutId() {
        return LayoutIds.toolbar_section_post_detail;
    }

    @Override
    public void showLoading() {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new SunlandLoadingDialog(SectionPostDetailActivity.this);
                }
                loadingDialog.show();
            }
        });
    }

    public void dismissLoading() {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void showNoNetwork() {
        // Replaces the main content with the no-network view and disables the more button. Its
        // retry reloads floors, detail and course, but not the praise list.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        llNull.setVisibility(View.GONE);
        viewNoNetwork.setVisibility(View.VISIBLE);
        rlMain.setVisibility(View.GONE);
        moreButton.setEnabled(false);
        viewNoNetwork.setOnRefreshListener(() -> {
            presenter.loadFloors(postMasterId, onlyPoster, sortReverse, false);
            presenter.loadPostDetail(postMasterId);
            presenter.loadFreeCourse(postMasterId);
        });
    }

    /**
     * Switches the adapter to praise mode and clears its rows. If praise pages were fetched
     * before, the page index resets to 1 and the cached praiseList is re-added; otherwise the
     * first page is requested. The footer text reflects praiseList as it is at this call.
     */
    public void loadPraises() {
        adapter.setPraiseMode(true);
        adapter.clear();
        if (presenter.praisePageIndex != 0) {
            presenter.praisePageIndex = 1;
            if (presenter.praiseList != null) {
                setPraiseList(presenter.praiseList);
            }
        } else {
            presenter.loadMorePraiseList(postMasterId);
        }
        if (presenter.praiseList == null || presenter.praiseList != null && presenter.praiseList.size() == 0) {

            footerView.setEnd("暂时还没有赞 ~");
            footerView.setHintTextMargin(15);
        } else {
            footerView.setEnd("没有更多赞了");
            footerView.removeTextMargin();
        }
    }

    private void setTitle(final String title) {
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                titleView.setText(title);
            }
        });
    }

    private void toggleSortOrder() {
        // Flips the order and reloads floors. The last loadFloors argument is false here and true
        // in toggleOnlyPoster.
        sortReverse = !sortReverse;
        presenter.loadFloors(postMasterId, onlyPoster, sortReverse, false);
        if (postDetail != null) {
            postDetail.setSortRuleReverse(sortReverse);
        }
        if (sortReverse) {
            StatService.trackCustomEvent(this, "bbs_postdetail_reverse_sort");
            UserActionLog.recordAction(this, "reverse_orderview", "bbs_postdetail", postDetail.getPostMasterId());
            showToast("倒序查看");
        } else {
            StatService.trackCustomEvent(this, "bbs_postdetail_order_sort");
            UserActionLog.recordAction(this, "orderview", "bbs_postdetail", postDetail.getPostMasterId());
            showToast("正序查看");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            String replyListJson = intent.getStringExtra("floorReplyList");
            try {
                // A missing or malformed JSON extra, or a visible row that is not a floor, ends in
                // the catch block and leaves the list unchanged.
                List<FloorReplyEntity> replyList = FloorReplyEntity.parseJsonArray(new JSONArray(replyListJson));
                if (replyList == null || replyList.size() == 0) {
                    return;
                }
                // 在可见的楼层中找到postSlaveId相同的一项
                int firstVisibleItem = listView.getRefreshableView().getFirstVisiblePosition();
                int lastVisibleItem = listView.getRefreshableView().getLastVisiblePosition();
                PostFloorEntity entity = null;
                // Only the visible positions are searched, and matching uses the first returned
                // reply's postSlaveId. A floor that is scrolled out of view is not updated.
                while (firstVisibleItem <= lastVisibleItem) {
                    entity = (PostFloorEntity) listView.getRefreshableView().getItemAtPosition(firstVisibleItem);
                    if (entity == null) {
                        firstVisibleItem++;
                        continue;
                    }
                    if (entity.getPostSlaveId() != replyList.get(0).getPostSlaveId()) {
                        firstVisibleItem++;
                        continue;
                    }
                    // 停止遍历，更新数据回ui
                    if (entity.getPostLinkList() == null || entity.getPostLinkList().size() == 0) {
                        adapter.setFloorReplies(firstVisibleItem + 1, replyList);
                    } else {
                        adapter.setFloorReplies(firstVisibleItem, replyList);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 6 && resultCode == 10) {
            presenter.refresh();
        } else if (requestCode == 7) {
            if (!emojiShowing) {
                // Runs even when the picker was cancelled, so the editor gets focus and the
                // keyboard back unless the emoji panel is open.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (editText == null) {
                            return;
                        }
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 300);
            }
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return;
            }
            AtUserEntity at = intent.getParcelableExtra("at");
            editText.insertAtUser(at);
        } else if (requestCode == 8) {
            if (!emojiShowing) {
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (editText == null) {
                            return;
                        }
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 300);
            }
            if (intent == null || resultCode != Activity.RESULT_OK) {
                return;
            }
            // 由输入的@打开，删除已输入的@
            Editable editable = editText.getEditableText();
            int curPos = editText.getSelectionStart();
            editable.replace(curPos - 1, curPos, "");

            AtUserEntity at = intent.getParcelableExtra("at");
            editText.insertAtUser(at);
        }
    }

    @Override
    public void onClick(View view) {
        // The more icon, photo count and edit text all take this path: check login, open the more
        // panel (deferred if the keyboard is up), then open the gallery.
        if (view.getId() == ViewIds.include_section_post_editlayout_iv_more
                || view.getId() == ViewIds.include_section_post_editlayout_tv_count
                || view.getId() == ViewIds.include_section_post_editlayout_edittext) {
            if (!AccountUtils.isLoggedIn(SectionPostDetailActivity.this)) {
                gotoLogin();
                return;
            }
            prepareKeyboardPanel();
            openGallery();
            UserActionLog.recordAction(this, "addpicture", "bbs_postdetail", postDetail != null ? postDetail.getPostMasterId() : -1);
        } else if (view.getId() == ViewIds.include_section_post_editlayout_btn_send) {
            if (!AccountUtils.isLoggedIn(SectionPostDetailActivity.this)) {
                LoginDialogUtils.showLoginDialog(SectionPostDetailActivity.this);
                return;
            }
            UserActionLog.recordAction(this, "comment", "bbs_postdetail", -1);
            StatService.trackCustomEvent(this, "bbs_postdetail_send");
            UserActionLog.recordAction(this, "send", "bbs_postdetail", postDetail != null ? postDetail.getPostMasterId() : -1);
            submitReply();
        } else if (view.getId() == ViewIds.viewstub_section_post_editlayout_iv_addimage) {
            openGallery();
        } else if (view.getId() == ViewIds.include_section_post_editlayout_iv_praise) {
            if (postDetail == null || headerView == null) {
                return;
            }
            praisePost(postDetail);
            // The header toggles its praise display right away, without waiting for the
            // presenter's result.
            headerView.togglePraise();
        } else if (view.getId() == ViewIds.layout_avatar) {
            if (postDetail == null) {
                return;
            }
            toUser(postDetail.getUserId());
        } else if (view.getId() == ViewIds.include_section_post_editlayout_rl_bottom) {
            gotoLogin();
        } else if (view.getId() == ViewIds.layout_focus) {
            if (postDetail == null) {
                return;
            }
            UserActionLog.recordAction(this, "add_attention1", "Post detail", postDetail
                    .getPostMasterId());
            // A followed author gets an unfollow confirmation dialog; any other author is followed
            // directly.
            if (postDetail.isRelation()) {
                showCancelFollow(ViewIds.toolbar_bbs_tv_focus);
            } else {
                presenter.followUser(postDetail.getUserId(), true);
            }
        } else if (view.getId() == ViewIds.toolbar_bbs_iv_back) {
            onBackPressed();
        } else if (view.getId() == ViewIds.toolbar_bbs_more_operations) {
            if (postDetail == null) {
                return;
            }
            PostMoreDialog dialog = new PostMoreDialog(this, StyleIds.shareDialogTheme, this, postDetail);
            dialog.show();
            UserActionLog.recordAction(this, "functionmenu", "bbs_postdetail", postDetail != null ? postDetail.getPostMasterId() : -1);
        } else if (view.getId() == ViewIds.include_section_post_editlayout_iv_emoji
                || view.getId() == ViewIds.include_section_post_editlayout_iv_emoji2) {
            toggleEmojiPanel();
            UserActionLog.recordAction(this, "addimage", "bbs_postdetail", postDetail != null ? postDetail.getPostMasterId() : -1);
        } else if (view.getId() == ViewIds.include_section_post_editlayout_iv_share) {
            onShareClick();
        } else if (view.getId() == ViewIds.fragment_section_post_detail_btn_backToTop) {
            ListView refreshableView = listView.getRefreshableView();
            btn2Top.setVisibility(View.GONE);
            StatService.trackCustomEvent(SectionPostDetailActivity.this, "bbs_backtotop");
            // Beyond position 40 the list jumps straight to the top; closer than that it scrolls
            // smoothly. Both are posted to the list's message queue.
            if (refreshableView
                    .getFirstVisiblePosition() > 40) {
                refreshableView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshableView.setSelection(0);
                    }
                });
            } else {
                refreshableView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshableView.smoothScrollToPosition(0);
                    }
                });
            }
        } else if (view.getId() == ViewIds.include_section_post_editlayout_iv_at) {
            startRemindActivity(7);
        }
    }

    private void startRemindActivity(int requestCode) {
        // At most 10 mentions are allowed: with 10 already in the editor, a warning shows and the
        // picker does not open.
        if (CollectionUtils.size(editText.getAtList()) >= 10) {
            ToastUtils.showIconToast(SectionPostDetailActivity.this, RawResIds.json_warning, "最多可以选择10人哦~");
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(SectionPostDetailActivity.this, RemindingSeeActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void reportPost(int reportReason) {
        // Sends the reporter's id and nickname, the post id under reportedUserId, the reason code,
        // type 1 and device info. Only a non-empty server message is shown; errors and the raw
        // response are ignored.
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.REPORT_URL);
        builder.putIntString("userId", AccountUtils.getUserIdInt(this));
        builder.putValue("userNickname", AccountUtils.getNickName(this));
        builder.putIntString("reportedUserId", postMasterId);
        builder.putIntString("reportedReason", reportReason);
        builder.putIntString("reportedType", 1);
        builder.addDeviceInfo(this);
        builder.build().execute(new RsDespCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
            }

            @Override
            public void onRsDesp(String desp) {
                super.onRsDesp(desp);
                if ((!TextUtils.isEmpty(desp))) {
                    ToastUtils.showShort(SectionPostDetailActivity.this, desp);
                }

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SlogStatisticUtil.report(this, "click_post_master");
        // The presenter must exist before initViews, which takes the adapter from it. Injection
        // runs before loadData because every load uses postMasterId.
        presenter = new SectionPostDetailPresenter(this);
        setContentView(LayoutIds.fragment_section_post_detail);
        super.onCreate(savedInstanceState);
        initViews();
        ARouter.getInstance().inject(this);
        bindListeners();
        loadData();
    }

    /**
     * Header and footer are added before setAdapter, the order ListView has required on older
     * Android releases. The image stub is inflated eagerly so that its views exist for
     * bindListeners; the emoji stub stays lazy.
     */
    private void initViews() {
        unbinder = ButterKnife.bind(this);
        headerView = new SectionPostDetailHeaderView(this);
        headerView.setTitleTvFocus(tTvFocus);
        headerView.setKeyboardPraise(ivPraise);
        headerView.setHandleClick(this);
        headerView.setImageHandleClick(this);
        listView.getRefreshableView().addHeaderView(headerView);
        footerView = new PostListFooterView(SectionPostDetailActivity.this);
        listView.getRefreshableView().addFooterView(footerView);
        adapter = presenter.getAdapter();
        listView.setAdapter(adapter);
        viewStubImage.inflate();
        editMoreLayout = (RelativeLayout) findViewById(ViewIds.viewstub_section_post_editlayout_rl_more);
        imagesLayout = (LinearLayout) findViewById(ViewIds.viewstub_section_post_editlayout_ll_images);
        addImageView = (ImageView) findViewById(ViewIds.viewstub_section_post_editlayout_iv_addimage);
        // The bar starts collapsed: the send button and second row stay hidden until
        // onGlobalLayout sees an open input surface.
        btnSend.setVisibility(View.GONE);
        llBottom2.setVisibility(View.GONE);
        userView = headerView.findViewById(ViewIds.headerview_section_post_detail_layout_user);
    }

    private void bindListeners() {

        layoutFocus.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        ivAt.setOnClickListener(this);
        tvCount.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        addImageView.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        ivEmoji2.setOnClickListener(this);
        ivPraise.setOnClickListener(this);
        btn2Top.setOnClickListener(this);
        tTvUserName.setOnClickListener(this);
        layoutAvatar.setOnClickListener(this);
        // This global layout listener is the only place keyboardVisible is updated and deferred
        // panels are shown.
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        listView.setOnRefreshListener(presenter.getRefreshListener());

        final Activity context = this;
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                UserActionLog.recordAction(context, "inputbox", "bbs_postdetail", postDetail == null ? -1 : postDetail.getPostMasterId());
                if (hasFocus && !AccountUtils.isLoggedIn(context)) {
                    gotoLogin();
                }
            }
        });
        if (!AccountUtils.isLoggedIn(SectionPostDetailActivity.this)) {
            rlBottom.setOnClickListener(SectionPostDetailActivity.this);
            addImageView.setOnClickListener(SectionPostDetailActivity.this);
        }
        // Tells EditLayout that touches outside the bottom bar and the back button are outside,
        // and that input counts as showing when the keyboard or either panel is open.
        editLayout.setHideListner(new EditLayout.HideListener() {

            @Override
            public boolean isTouchOutside(MotionEvent ev) {

                return !DensityUtils.isTouchInView(layoutBottom, ev) && !DensityUtils.isTouchInView(backButton, ev);
            }

            @Override
            public boolean isKeyboardShowing() {
                return keyboardVisible || panelOpen || emojiShowing;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send text turns red when the editor has text and grey when it is empty;
                // selected photos alone do not recolour it.
                if (s.toString().length() > 0) {
                    btnSend.setTextColor(Color.parseColor("#CE0000"));
                } else {
                    btnSend.setTextColor(Color.parseColor("#888888"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initTouchListeners();
        initScrollLoadMore();
        // Typing @ opens the picker with request 8. Its result deletes that @ before inserting the
        // chosen user.
        editText.setOnAtInput(() -> startRemindActivity(8));
    }

    @Override
    public void onGlobalLayout() {
        // The bottom bar expands (second row and send button) whenever any of keyboard, emoji
        // panel or more panel is open. Otherwise it shows emoji, share and praise.
        if (!keyboardVisible && !emojiShowing && !panelOpen) {
            llBottom2.setVisibility(View.GONE);
            ivEmoji.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            ivPraise.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        } else {
            llBottom2.setVisibility(View.VISIBLE);
            ivEmoji.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            ivPraise.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        }
        // A difference above the threshold means the keyboard is up. Example: root 1920 and edit
        // layout 1200 gives 720, which is above 450 on a display no taller than 1920, so the
        // keyboard counts as visible. A difference of 0 skips detection.
        int heightDiff = editLayout.getRootView().getHeight() - editLayout.getHeight();
        if (heightDiff == 0) {
            return;
        }
        if (keyboardThreshold == 0) {
            int screenHeight = DensityUtils.getScreenSize(this)[1];
            // Displays taller than 1920 px use 600 px; all others use 450 px.
            keyboardThreshold = screenHeight > 1920 ? 600 : 450;
        }
        // While the keyboard shows, open panels are closed. Once it hides, deferred panel and
        // emoji requests run, and each pending flag is cleared before it is acted on.
        if (heightDiff > keyboardThreshold) {
            keyboardVisible = true;
            if (panelOpen) {
                hideMorePanel();
            }
            if (emojiShowing) {
                hideEmojiPanel();
            }
        } else {
            keyboardVisible = false;
            if (pendingShowPanel) {
                pendingShowPanel = false;
                showKeyboardPanel();
            }
            if (pendingShowEmoji) {
                pendingShowEmoji = false;
                showEmojiPanel();
            }
        }
    }

    public void hideKeyboard() {
        // The keyboard is hidden asynchronously on the UI thread; keyboardVisible changes only on
        // a later layout pass.
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }

    /**
     * Rebuilds the thumbnails from selectedPhotos. All children except the last are removed, then
     * one view per photo is inserted in front of that remaining child, in order. Deleting a
     * thumbnail removes its photo and rebuilds the row.
     */
    private void refreshImageList() {
        if (selectedPhotos == null) {
            return;
        }
        int imageCount = selectedPhotos.size();
        if (imageCount < 0) {
            return;
        }
        if (imageCount == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("" + imageCount);
        }
        // refresh image view
        while (imagesLayout.getChildCount() > 1) {
            imagesLayout.removeViewAt(0);
        }
        int index = 0;
        for (int i = 0; i < imageCount; i++) {
            SectionAddImageView view = new SectionAddImageView(this);
            view.setImageInfo(selectedPhotos.get(i));
            view.setOnPhotoDeleteListner(info -> {
                if (selectedPhotos != null) {
                    selectedPhotos.remove(info);
                }
                refreshImageList();
            });
            imagesLayout.addView(view, index++);
        }

        // The add-image view hides once one photo is chosen, which matches the picker's limit of
        // one.
        if (selectedPhotos.size() >= 1) {
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPathListReady(ArrayList<String> allImages, int curPosition) {
        if (allImages == null) {
            return;
        }
        Intent intent = ImageGalleryActivity.createIntent(this, allImages, curPosition);
        if (intent != null) {
            startActivity(intent);
        }
        StatService.trackCustomEvent(this, "bbs_postdetail_togallery");
    }

    public void setPraiseList(List<PostDetailPraiseEntity> praises) {
        adapter.addPraises(praises);
    }

    @Override
    public void toUser(int userId) {
        RouteNavigator.openUserProfile(userId);
        // avatarSource 0 records the floor-avatar event and any other value records the
        // post-avatar event. Both the avatar and nickname actions are logged on every call.
        if (AppConstants.avatarSource == 0) {
            StatService.trackCustomEvent(SectionPostDetailActivity.this, "bbs_postdetail_flooravatar");
        } else {
            StatService.trackCustomEvent(SectionPostDetailActivity.this, "bbs_postdetail_avatar");
        }
        UserActionLog.recordAction(this, "clickavatar", "bbs_postdetail", userId);
        UserActionLog.recordAction(this, "clicknickname", "bbs_postdetail", userId);
    }

    @Override
    public void onFloorClick(PostFloorEntity entity) {
        if (!AccountUtils.isLoggedIn(SectionPostDetailActivity.this)) {
            LoginDialogUtils.showLoginDialog(SectionPostDetailActivity.this);
            return;
        }
        // isPraise 1 sends -1 (unpraise) and 0 sends 1; any other value sends nothing. Only the
        // unpraise is logged.
        int state = entity.getIsPraise();
        if (state == 1) { // 点赞->取消点赞
            UserActionLog.recordAction(this, "slavepraise", "bbs_postdetail", entity.getPostSlaveId());
            presenter.praiseFloor(entity.getPostSlaveId(), -1, AccountUtils.getUserIdInt(SectionPostDetailActivity.this));
        } else if (state == 0) {
            presenter.praiseFloor(entity.getPostSlaveId(), 1, AccountUtils.getUserIdInt(SectionPostDetailActivity.this));
        }
    }

    public void praisePost(PostDetailEntity entity) {
        if (!AccountUtils.isLoggedIn(SectionPostDetailActivity.this)) {
            LoginDialogUtils.showLoginDialog(SectionPostDetailActivity.this);
            return;
        }
        // Same state mapping as onFloorClick, applied to the whole post.
        int state = entity.getIsPraise();
        if (state == 1) { // 点赞->取消点赞
            StatService.trackCustomEvent(SectionPostDetailActivity.this, "bbs_postdetail_thumb");
            presenter.praisePost(entity.getPostMasterId(), -1, AccountUtils.getUserIdInt(SectionPostDetailActivity.this));
        } else if (state == 0) {
            presenter.praisePost(entity.getPostMasterId(), 1, AccountUtils.getUserIdInt(SectionPostDetailActivity.this));
        }
    }

    public void setAdapter(final SectionPostDetailAdapter adapter) {
        if (listView == null || adapter == null) {
            return;
        }
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setAdapter(adapter);
            }
        });
    }

    public void setSortState(boolean onlyPoster, boolean sortReverse) {
        // Stores the filter and order and mirrors them into the loaded detail, if there is one.
        this.onlyPoster = onlyPoster;
        this.sortReverse = sortReverse;
        if (postDetail != null) {
            postDetail.setOnlyPoster(onlyPoster);
            postDetail.setSortRuleReverse(sortReverse);
        }
    }

    public void refreshComplete() {
        if (listView == null) {
            return;
        }
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                listView.onRefreshComplete();
            }
        });
    }

    public void showFooterLoading() {
        // Both footer setters reset loadingMore, which allows paging again in comment mode.
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
        loadingMore = false;
    }

    public void showFooterEnd(String hintText) {
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd(hintText);
        loadingMore = false;
    }

    /**
     * Changes only the local count and needs postDetail to be loaded.
     */
    public void incrementReplyCount() {
        postDetail.setReplyCount(postDetail.getReplyCount() + 1);
    }

    public void clearEditor() {
        // Skipped if the activity is finishing. Dismisses the progress dialog, hides the keyboard
        // and both panels, and empties the text, count and photos.
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                hideKeyboard();
                editText.reset();
                tvCount.setText("");
                tvCount.setVisibility(View.GONE);
                selectedPhotos.clear();
                refreshImageList();

                hideMorePanel();
                hideEmojiPanel();
            }
        });
    }

    public void dismissDialog() {
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void scrollToTop() {
        listView.getRefreshableView().setSelection(0);
    }

    /**
     * A deleted or hidden post shows the empty view and disables the more button. The one
     * exception is a hidden post owned by the current user, which still shows normally.
     */
    public void updateDetail(PostDetailEntity postDetail) {
        if (isFinishing()) {
            return;
        }
        if (rlMain != null && llNull != null && viewNoNetwork != null) {
            if (postDetail.isDeleteFlag() || postDetail.isHide()) {
                if ((postDetail.getUserId() == Integer.parseInt(AccountUtils.getUserId(SectionPostDetailActivity
                        .this))) && postDetail.isHide()) {
                    llNull.setVisibility(View.GONE);
                    viewNoNetwork.setVisibility(View.GONE);
                    rlMain.setVisibility(View.VISIBLE);
                    moreButton.setEnabled(true);
                } else {
                    llNull.setVisibility(View.VISIBLE);
                    viewNoNetwork.setVisibility(View.GONE);
                    rlMain.setVisibility(View.GONE);
                    moreButton.setEnabled(false);
                }
            } else {
                llNull.setVisibility(View.GONE);
                viewNoNetwork.setVisibility(View.GONE);
                rlMain.setVisibility(View.VISIBLE);
                moreButton.setEnabled(true);
            }
        }
        // The incoming entity always receives the current filter and order. It replaces postDetail
        // only when headerView exists.
        postDetail.setOnlyPoster(onlyPoster);
        postDetail.setSortRuleReverse(sortReverse);
        if (headerView != null) {
            this.postDetail = postDetail;
            headerView.setPostDetail(postDetail);
        }
        // Computed before bindUser, which uses it to decide whether to relabel the follow button.
        showFocusButton = AccountUtils.getUserIdInt(this) != postDetail.getUserId() && !postDetail.isRelation();
        bindUser(postDetail);
    }

    private void bindUser(PostDetailEntity postDetail) {
        // The avatar is decoded at a 35 dp square. VIP takes precedence over teacher when choosing
        // the badge.
        int imageSize = (int) DensityUtils.dip2px(this, 35f);
        if (postDetail == null) {
            return;
        }
        if (tIvAvater != null) {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AccountUtils.buildUserUrl(postDetail.getUserId())));
            builder.setResizeOptions(new ResizeOptions(imageSize, imageSize));
            ImageRequest request = builder.build();
            PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
            pipelineDraweeControllerBuilder.setImageRequest(request);
            AbstractDraweeController controller = pipelineDraweeControllerBuilder.setUri(Uri.parse(AccountUtils.buildUserUrl(postDetail.getUserId()))).build();
            tIvAvater.setController(controller);
        }
        if (ivVip != null) {
            if (postDetail.isVip() || postDetail.isTeacher()) {
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(postDetail.isVip() ? DrawableIds.sunland_vip : DrawableIds.teacher);
            } else {
                ivVip.setVisibility(View.GONE);
            }
        }
        if (tTvUserName != null && !TextUtils.isEmpty(postDetail.getUserNickname())) {
            tTvUserName.setText(postDetail.getUserNickname());
        }
        if (showFocusButton && postDetail != null) {
            if (!postDetail.isRelation() && postDetail.getUserId() != AccountUtils.getUserIdInt(this)) {
                showFocus();
            } else {
                showUnfocus();
            }
        }
    }

    @Override
    public void onMessage(String uri) {
        if (editText != null) {
            editText.insertEmoji(uri);
        }
        UserActionLog.recordAction(this, "clickimage", "bbs_postdetail", uri);
    }

    public void setHintMargin(int margin) {
        footerView.setHintTextMargin(margin);
    }

    public void removeFooterMargin() {
        footerView.removeTextMargin();
    }

    /**
     * Marks the author as followed in postDetail and gives the button the followed style.
     */
    public void showUnfocus() {
        if (this.postDetail != null) {
            this.postDetail.setRelation(true);
        }
        if (tTvFocus == null) {
            return;
        }
        tTvFocus.setText(StringResourceIds.unfocus);
        Drawable pulish = ResourcesCompat.getDrawable(getResources(), DrawableIds.adapter_icon_focused, null);
        tTvFocus.setTextColor(Color.parseColor("#ACACAC"));
        tTvFocus.setCompoundDrawablesWithIntrinsicBounds(pulish, null, null, null);
    }

    @Override
    public void onRetry() {
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
            }
        });
    }

    public void onUploadFail() {
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtils.showShort(SectionPostDetailActivity.this, "图片上传失败,请稍后重试");
            }
        });
    }

    /**
     * Clears the filter and the paging flag but keeps sortReverse.
     */
    public void resetPostState() {
        onlyPoster = false;
        loadingMore = false;
        if (postDetail != null) {
            postDetail.setOnlyPoster(onlyPoster);
        }
    }

    public void showCancelFollow(int objectId) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContentRes(StringResourceIds.cancel_follow_dialog_tips);
        builder.setRightText("确定");
        // Confirming unfollows the current post author.
        builder.setRightClickListener(v -> presenter.followUser(postDetail.getUserId(), false));
        builder.setLeftText("取消");
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Marks the author as not followed in postDetail and gives the button the follow style.
     */
    public void showFocus() {
        if (this.postDetail != null) {
            this.postDetail.setRelation(false);
        }
        if (tTvFocus == null) {
            return;
        }
        tTvFocus.setText(StringResourceIds.focus);
        Drawable pulish = ResourcesCompat.getDrawable(getResources(), DrawableIds.adapter_icon_not_focus, null);
        tTvFocus.setTextColor(Color.parseColor("#CE0000"));
        tTvFocus.setCompoundDrawablesWithIntrinsicBounds(pulish, null, null, null);
    }

    public void updateCourse(FreeCourseEntity entity, int userId) {
        if (entity == null) {
            return;
        }
        headerView.bindFreeCourse(entity, userId);
    }

    /**
     * Needs a login; otherwise the login dialog shows and the keyboard stays closed.
     */
    public void showKeyboard() {
        if (editText == null) {
            return;
        }
        if (!AccountUtils.isLoggedIn(this)) {
            LoginDialogUtils.showLoginDialog(this);
            return;
        }
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        UserActionLog.recordAction(this, "postcomment", "bbs_postdetail", postDetail == null ? -1 : postDetail.getPostMasterId());
    }

    /**
     * The comment-mode counterpart of loadPraises: cached floors are re-added at page 1, or the
     * first page is fetched. The footer text reflects floorCache at this call.
     */
    public void loadComments() {
        adapter.setPraiseMode(false);
        adapter.clear();
        if (presenter.floorPageIndex != 0) {
            presenter.floorPageIndex = 1;
            presenter.appendFloors(presenter.floorCache);
        } else {
            presenter.loadFloors(postMasterId, onlyPoster, sortReverse, false);
        }
        if (presenter.floorCache == null || presenter.floorCache != null && presenter.floorCache.size() == 0) {

            footerView.setEnd("暂时还没有评论 ~");
            footerView.setHintTextMargin(15);
        } else {
            footerView.setEnd("没有更多评论了");
            footerView.removeTextMargin();
        }
    }

    @Override
    public void onCollectionClick() {
        if (!AccountUtils.isLoggedIn(this)) {
            LoginDialogUtils.showLoginDialog(this);
            return;
        }
        // isCollection 1 sends -1 (uncollect) and 0 sends 1; any other value does nothing.
        if (postDetail.getIsCollection() == 1) { // 取消收藏
            StatService.trackCustomEvent(SectionPostDetailActivity.this, "bbs_postdetail_cancel_collection");
            UserActionLog.recordAction(this, "cancel_collectpost", "bbs_postdetail", postDetail.getPostMasterId());
            presenter.collectPost(postMasterId, AccountUtils.getUserIdInt(SectionPostDetailActivity.this), -1);
        } else if (postDetail.getIsCollection() == 0) { // 收藏
            StatService.trackCustomEvent(SectionPostDetailActivity.this, "bbs_postdetail_collection");
            UserActionLog.recordAction(this, "collectpost", "bbs_postdetail", postDetail.getPostMasterId());
            presenter.collectPost(postMasterId, AccountUtils.getUserIdInt(SectionPostDetailActivity.this), 1);
        }
    }

    public void onCollectSuccess(final int collectionState) {
        // The new state is stored before the toast. 1 shows the collect message and any other
        // value shows the uncollect message.
        postDetail.setIsCollection(collectionState);
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (collectionState == 1) {
                    ToastUtils.showShort(SectionPostDetailActivity.this, "收藏成功");
                } else {
                    ToastUtils.showShort(SectionPostDetailActivity.this, "取消收藏成功");
                }
            }
        });
    }

    public void onCollectFail(final int collectionState) {
        // Also writes the given state into postDetail before showing the matching failure message.
        postDetail.setIsCollection(collectionState);
        SectionPostDetailActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (collectionState == 1) {
                    ToastUtils.showShort(SectionPostDetailActivity.this, "收藏失败,请重试");
                } else {
                    ToastUtils.showShort(SectionPostDetailActivity.this, "取消收藏失败,请重试");
                }
            }
        });
    }

    @Override
    public void onReportClick() {
        // Each of the five reasons sends its own code through reportPost and closes the sheet.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.addItem("骚扰广告", sheet -> {
            reportPost(2);
            sheet.cancel();
        });

        dialog.addItem("诈骗/托", sheet -> {
            reportPost(3);
            sheet.cancel();
        });

        dialog.addItem("色情/低俗", sheet -> {
            reportPost(4);
            sheet.cancel();
        });

        dialog.addItem("违法/政治敏感", sheet -> {
            reportPost(7);
            sheet.cancel();
        });

        dialog.addItem("其他", sheet -> {
            reportPost(8);
            sheet.cancel();
        });

        dialog.addCancelButton("取消");
        dialog.show();
    }

    @Override
    public void onDeleteClick() {
        if (postDetail == null) {
            return;
        }
        // A showing dialog, such as the upload progress, is dismissed before the confirmation
        // takes the shared slot.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setContent("删除此贴子后，其中的所有回复都会被删除");
        builder.setRightText("删除贴子");
        // Confirming sends the delete, then closes the screen with RESULT_OK and no extras.
        builder.setRightClickListener(v -> {
            if (presenter != null) {
                presenter.deletePost(postDetail.getPostMasterId());
            }
            setResult(Activity.RESULT_OK);
            finish();
        });
        builder.setLeftText("取消");
        dialog = builder.build();
        dialog.show();
    }

    public void onDeleteSuccess() {
        // Finishes with RESULT_OK and a topic_jump_key extra, unlike the confirm path, which
        // finishes with no extras.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(SectionPostDetailActivity.this, "主贴删除成功");
                Intent intent = new Intent();
                intent.putExtra("topic_jump_key", "topic_jump_delete");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onShareClick() {
        if (!AccountUtils.isLoggedIn(this)) {
            LoginDialogUtils.showLoginDialog(this);
            return;
        }
        StatService.trackCustomEvent(SectionPostDetailActivity.this, "bbs_postdetail_share");
        UserActionLog.recordAction(this, "Share1", "Post detail", postDetail == null ? -1 : postDetail.getPostMasterId());
        share();
    }

    @Override
    public void onOnlyPosterClick() {
        toggleOnlyPoster();
    }

    private void toggleOnlyPoster() {
        // Flips the filter and reloads floors, with the last loadFloors argument true, unlike
        // toggleSortOrder.
        onlyPoster = !onlyPoster;
        presenter.loadFloors(postMasterId, onlyPoster, sortReverse, true);
        if (postDetail != null) {
            postDetail.setOnlyPoster(onlyPoster);
        }
        if (onlyPoster) {
            StatService.trackCustomEvent(this, "bbs_postdetail_only_poster");
            UserActionLog.recordAction(this, "only_floorhost", "bbs_postdetail", postDetail.getPostMasterId());
        } else {
            StatService.trackCustomEvent(this, "bbs_postdetail_cancel_only_poster");
            UserActionLog.recordAction(this, "cancelonly_floorhost", "bbs_postdetail", postDetail.getPostMasterId());
        }
    }

    @Override
    public void onSortRuleClick() {
        toggleSortOrder();
    }

    @Override
    public void onPraise(int postSlaveId) {
        StatService.trackCustomEvent(this, "bbs_postdetail_tofloor");
        // Opens the floor screen with request code 6; onActivityResult handles what it returns.
        ARouter.getInstance().build("/bbs/floor").withInt("postSlaveId", postSlaveId).navigation(this, 6);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the page key on every resume, so it is restored after returning from other screens.
        AccountUtils.setPageKey(this, "bbs_postdetail");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in initViews.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The emojiPager null check makes inflation happen only once; a ViewStub cannot be inflated a
     * second time.
     */
    private void ensureEmojiPanel() {
        if (emojiPager == null) {
            viewStubEmoji.inflate();
            emojiLayout = (RelativeLayout) editLayout.findViewById(ViewIds.viewstub_section_post_layout);
            emojiPager = (KeyboardEmojiPager) editLayout.findViewById(ViewIds.viewstub_section_post_emojilayout);
            pageIndicator = (CirclePageIndicator) editLayout.findViewById(ViewIds.viewstub_section_post_indicator);
            pageIndicator.setViewPager(emojiPager);
            emojiPager.setEmojiClickListner(this);
        }
    }

    private void initHooks() {

    }

    /**
     * On success, the selection is replaced in place and the thumbnails rebuilt; a null list keeps
     * the previous selection. On failure, the picker's message is shown.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showShort(SectionPostDetailActivity.this, errorMsg);
        }

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> selectedPhotos, boolean selectOrigin) {
            if (selectedPhotos != null) {
                originPic = selectOrigin;
                SectionPostDetailActivity.this.selectedPhotos.clear();
                SectionPostDetailActivity.this.selectedPhotos.addAll(selectedPhotos);
                refreshImageList();
            }
        }
    };
}
