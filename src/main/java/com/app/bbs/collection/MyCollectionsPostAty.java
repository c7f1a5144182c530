/*
 * Screen that lists collected posts in a pull-to-refresh recycler, driven by CollectionPostLoader.
 * A pull-down or a sticky RefreshEvent reloads page 1, a pull-up loads the next page, and the
 * loader answers through showPosts or showErrorState. The loading, empty, error and list views are
 * switched by hiding them all and then showing one. Adapter callbacks open post, section and user
 * pages, confirm and remove a collection, toggle a praise, or open the share dialog. The post
 * given to the share dialog is kept in currentPost, and the share-target callbacks read it to
 * build the title, summary and link.
 */
package com.app.bbs.collection;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapter;
import com.app.bbs.StringResourceIds;
import com.app.course.StyleRes2;
import com.app.bbs.ViewIds;
import com.app.bbs.feed.PostLayoutManager;
import com.app.core.BbsNavigator;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.security.AesCipher;
import com.app.core.ui.CourseShareDialog;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.WeChatShare;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/bbs/collection")
public class MyCollectionsPostAty extends BaseActivity implements HandleClick, PathListCallback, CourseShareDialog.ShareListener, CourseShareDialog.GroupListener {

    /**
     * Backing list handed to the adapter. It is cleared on a forced refresh and appended to for
     * later pages.
     */
    private List<JSONObject> postList = new ArrayList<>();
    private PostAdapter postAdapter;

    ImageView loadingImg;

    LinearLayout layoutLoading;

    LinearLayout layoutEmpty;

    SunlandNoNetworkLayout layoutError;

    PostRecyclerView mPullRefreshListView;

    private AnimationDrawable loadingAnimation;
    /**
     * Set once any page has been shown. After that, errors show a toast and leave the list visible
     * instead of switching to the error view.
     */
    private boolean hasLoaded;

    private CollectionPostLoader presenter;
    private Dialog shareDialog;

    /**
     * Post picked in showShareDialog. While it is null, every share callback returns at once.
     */
    private PostDetailEntity currentPost;

    /**
     * Also stops a running loading animation, so it does not keep animating behind whichever view
     * is shown next.
     */
    private void hideAllStates() {
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        mPullRefreshListView.setVisibility(View.GONE);
    }

    /**
     * Pull-down restarts at page 1 with a new request time. Pull-up asks for the next page, and
     * the loader refuses that once pageCount is reached.
     */
    private void initRefreshListener() {

        postAdapter.setClickHandler(MyCollectionsPostAty.this);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                presenter.loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                presenter.loadNextPage();
            }
        });

    }

    private void initActionBar2() {
        TextView titleTv = actionBarView.findViewById(ViewIds.actionbarTitle);
        titleTv.setText("");
        showLoadingState();
    }

    private void showLoadingState() {
        hideAllStates();
        layoutLoading.setVisibility(View.VISIBLE);
        // The loading image's background must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) loadingImg.getBackground();
        loadingAnimation.start();
    }

    public void showToast() {
        ToastUtils.showShort(this, "");
    }

    public void reloadData() {
        presenter.loadFirstPage();
    }


    /**
     * Before any page has been shown, the full-screen error view replaces everything, and its
     * retry returns to the loading view and requests page 1. Once posts are visible they stay, and
     * only a toast appears.
     */
    public void showErrorState() {
        stopRefreshing();
        if (!hasLoaded) {
            hideAllStates();
            layoutError.setVisibility(View.VISIBLE);
            layoutError.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    showLoadingState();
                    presenter.loadFirstPage();
                }
            });
        } else {
            ToastUtils.showShort(this, getResources().getString(StringResourceIds.network_unavailable));
        }
    }

    public void initAdapter() {
        AppConstants.invalidValue = 3;
        postAdapter = new PostAdapter(this, "collection");
        postAdapter.setHideAuthor(true);
        postAdapter.enableHeader();
        postAdapter.setItems(postList);
        postAdapter.setClickHandler(MyCollectionsPostAty.this);
        mPullRefreshListView.getRefreshableView().setLayoutManager(new PostLayoutManager(this));
        mPullRefreshListView.getRefreshableView().setAdapter(postAdapter);
    }

    /**
     * With forceRefresh true (page 1), the list is replaced, and the empty view is shown when
     * nothing came back. With false, the page is appended and the list stays visible even if the
     * page is empty. For example, 10 rows followed by a page of 4 leaves 14 rows.
     */
    public void showPosts(List<JSONObject> list, boolean forceRefresh) {
        hideAllStates();
        hasLoaded = true;
        stopRefreshing();

        if (forceRefresh) {
            postList.clear();
            if (list == null || list.size() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mPullRefreshListView.setVisibility(View.VISIBLE);
                postList.addAll(list);
                postAdapter.setItems(postList);
                postAdapter.notifyDataSetChanged();
            }
        } else {
            mPullRefreshListView.setVisibility(View.VISIBLE);
            if (!CollectionUtils.isEmpty(list)) {
                postList.addAll(list);
                postAdapter.setItems(postList);
                postAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before super.onCreate and before initActionBar2. initActionBar2 reaches
        // layoutLoading and loadingImg through showLoadingState, so the binding has to come first.
        setContentView(LayoutIds.activity_my_collections_post);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initActionBar2();
        // The presenter must exist before initRefreshListener and EventBus registration, because
        // both lead to calls on it.
        presenter = new CollectionPostLoader(this);
        presenter.loadFirstPage();
        initAdapter();
        initRefreshListener();
        // A sticky RefreshEvent posted earlier is delivered as soon as this registers, which is
        // why presenter must already be set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that later events no longer reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the dialog's right button removes the collection. The list is not edited locally; a
     * failed removal reloads page 1 through reloadData.
     */
    @Override
    public void onPostDelete(final PostDetailEntity entity) {
        StatService.trackCustomEvent(this, "favorate-delete");
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("");
        builder.setContent("");
        builder.setRightText("");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.removeCollection(entity);
                }
            }
        });
        BaseDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Empty marker event. Posting it makes this screen reload page 1.
     */
    public static class RefreshEvent {
    }

    /**
     * sticky means an event posted before this activity registered is still delivered at
     * registration, on the main thread. Only a non-null event triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        if (event != null) {
            presenter.loadFirstPage();
        }
    }

    @Override
    public void onShareClick(PostDetailEntity compatEntity) {
        if (!AccountUtils.isLoggedIn(this)) {
            LoginDialogUtils.showLoginDialog(this);
            return;
        }

        // Login is checked first. isPraise 1 sends -1 and 0 sends 1, so the praise state is
        // toggled; any other value sends nothing.
        if (compatEntity.getIsPraise() == 1) {
            presenter.sendPraise(compatEntity.getPostMasterId(), -1, AccountUtils.getUserIdInt(this));
        } else if (compatEntity.getIsPraise() == 0) {
            presenter.sendPraise(compatEntity.getPostMasterId(), 1, AccountUtils.getUserIdInt(this));
        }

    }

    @Override
    public void praisePost(PostDetailEntity compatEntity) {
        // Opens the share dialog for this post, which also sets currentPost.
        showShareDialog(compatEntity);
    }

    /**
     * Completes the refresh only when one is running, so it can be called from both the success
     * and error paths.
     */
    public void stopRefreshing() {
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void toPostDetail(int postMasterId) {
        StatService.trackCustomEvent(this, "my_collections_post");
        ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", postMasterId).navigation();
    }

    @Override
    public void toSection(int albumId, int childAlbumId) {
        StatService.trackCustomEvent(this, "favorate-entersection");
        ARouter.getInstance().build("/bbs/section")
                .withInt("albumId", albumId)
                .withInt("childAlbumId", childAlbumId)
                .navigation();
    }

    @Override
    public void toWebView(String title, String url) {
    }

    @Override
    public void toCardDetail(int cardId, int cardType) {
    }

    @Override
    public void onAlbumClick(AlbumTag compatAlbumInfo) {
    }

    @Override
    public void toUser(int userId) {
        StatService.trackCustomEvent(this, "favorate-seepage");
        ARouter.getInstance().build("")
                .withInt("otherUserId", userId)
                .navigation();
    }

    @Override
    public void onUpClick(int userId) {

    }

    /**
     * The title, summary and node passed in are not used; everything comes from currentPost. A
     * null subject stops after the action is logged but before reportShare. The summary is the
     * content cut to 50 characters.
     */
    @Override
    public void onShareTimeline(String title, String summary, String node, Bitmap b) {
        if (currentPost == null) {
            return;
        }
        UserActionLog.recordAction(MyCollectionsPostAty.this, "Share friends", "homepage", currentPost.getPostMasterId());
        if (currentPost.getPostSubject() == null) {
            return;
        }
        reportShare(currentPost.getPostMasterId(), 1, "Share_friends");
        StatService.trackCustomEvent(this, "bbs_postdetail_share_wxtimeline");
        // For example, a 40-character subject gives its first 32 characters. An empty subject
        // falls through to the content fallback below.
        String newTitle = currentPost.getPostSubject().length() > 32 ? currentPost.getPostSubject().substring(0, 32) : currentPost.getPostSubject();
        // Fall back to the post content when the subject is empty
        if (TextUtils.isEmpty(newTitle)) {
            // getContent must not be null here, or length() throws.
            if (currentPost.getContent().length() > 32) {
                newTitle = currentPost.getContent().substring(0, 32);
            } else {
                newTitle = currentPost.getContent();
            }
        }
        WeChatShare.shareWebpageToTimeline(this,
                newTitle,
                currentPost.getContent().length() > 50 ? currentPost.getContent().substring(0, 50) : currentPost.getContent(),
                buildShareUrl(currentPost), b);
    }

    /**
     * Same 32- and 50-character limits as the timeline share, but an empty subject is sent as-is
     * with no fallback to the content.
     */
    @Override
    public void onShareSession(String title, String summary, String node, Bitmap b) {
        if (currentPost == null) {
            return;
        }
        UserActionLog.recordAction(MyCollectionsPostAty.this, "Share weixin", "homepage", currentPost.getPostMasterId());
        if (currentPost.getPostSubject() == null) {
            return;
        }
        reportShare(currentPost.getPostMasterId(), 1, "Share_weixin");
        StatService.trackCustomEvent(this, "bbs_postdetail_share_wechat");
        WeChatShare.shareWebpage(this,
                currentPost.getPostSubject().length() > 32 ? currentPost.getPostSubject().substring(0, 32) : currentPost.getPostSubject(),
                currentPost.getContent().length() > 50 ? currentPost.getContent().substring(0, 50) : currentPost.getContent(),
                buildShareUrl(currentPost), b);
    }

    /**
     * The link is the first post link's URL, or null if the post has none. Each put has its own
     * try, so a failure on postId does not drop userId. The title is the subject cut to 32
     * characters, and empty content is sent as "".
     */
    @Override
    public void onGroupClick() {
        if (currentPost == null) {
            return;
        }
        UserActionLog.recordAction(MyCollectionsPostAty.this, "Share group", "homepage", currentPost.getPostMasterId());
        if (currentPost.getPostSubject() == null) {
            return;
        }
        reportShare(currentPost.getPostMasterId(), 1, "Share_group");
        String url = null;
        if (currentPost.getPostLinkList() != null && currentPost.getPostLinkList().size() > 0) {
            url = currentPost.getPostLinkList().get(0).getLinkUrl();
        }

        String title = currentPost.getPostSubject().length() > 32 ? currentPost.getPostSubject().substring(0,
                32) : currentPost.getPostSubject();
        String content = currentPost.getContent();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("postId", currentPost.getPostMasterId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            obj.put("userId", currentPost.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BbsNavigator.shareToContactsAsLink(title, content,
                obj.toString(), url,
                "");
    }

    /**
     * The URL is the post base URL plus the post id, then handed with the id and three query
     * strings to DensityUtils.buildUrl. Any exception from encryption leads to the plain user id.
     */
    private String buildShareUrl(PostDetailEntity entity) {
        String id = "" + entity.getPostMasterId();
        String url = ServerConfig.getPostUrl() + entity.getPostMasterId();
        String userIdParam;
        // Prefer the encrypted user id, fall back to the plain one
        try {
            userIdParam = "userid=" + AesCipher.encrypt(AccountUtils.getUserId(this), AesCipher.KEY);
        } catch (Exception e) {
            userIdParam = "userid=" + AccountUtils.getUserId(this);
        }
        url = DensityUtils.buildUrl(url,
                id,
                "pagedetail=postdetail",
                userIdParam,
                "shorturl=Acw9");
        return url;
    }

    /**
     * currentPost is set before anything else, so the share callbacks see this post. An open
     * dialog is dismissed before a new one replaces it, and loadImage receives the first link URL
     * only when the post has links.
     */
    private void showShareDialog(PostDetailEntity entity) {
        if (entity == null) {
            return;
        }

        currentPost = entity;
        UserActionLog.recordAction(MyCollectionsPostAty.this, "Share", "homepage", currentPost.getPostMasterId());

        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }

        // The casts below depend on shareDialog being given a CourseShareDialog here.
        shareDialog = new CourseShareDialog(this, StyleRes2.shareDialogTheme, this, this, null, 0);
        ((CourseShareDialog) shareDialog).setRelId(entity.getPostMasterId());
        if (entity.getPostLinkList() != null && !entity.getPostLinkList().isEmpty()) {
            ((CourseShareDialog) shareDialog).loadImage(entity.getPostLinkList().get(0).getLinkUrl());
        }
        shareDialog.show();
        ((CourseShareDialog) shareDialog).setGroupName("");
    }

    /**
     * A null list is ignored. The gallery opens at position only if createIntent returns an
     * intent.
     */
    @Override
    public void onPathListReady(ArrayList<String> urls, int position) {
        if (urls == null) {
            return;
        }
        Intent intent = ImageGalleryActivity.createIntent(this, urls, position);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Each caller here passes serviceType 1, and operateType is fixed at 1. Success and error
     * responses are both ignored.
     */
    public void reportShare(int serviceId, int serviceType, String shareSource) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.REPORT_SHARE);
        builder.addUserId(this);
        builder.addDeviceInfo(this);
        builder.putIntString("serviceId", serviceId);
        builder.putIntString("serviceType", serviceType);
        builder.putIntString("operateType", 1);
        builder.putValue("shareSource", shareSource);
        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
            }
        });
    }

}
