/*
 * Builds a pull-to-refresh feed of JSON posts, with optional header views and a footer that shows
 * a loading, end or retry state. onCreateView binds the views and builds the adapter over the
 * posts list. It then creates the presenter and the coupon view model, whose listeners the list
 * needs. Public methods such as appendPosts, clearPosts, removePost, setLoading and the footer
 * ones change the list from outside. Scroll and touch listeners share state to preload the next
 * page, toggle the back-to-top button and feed the coupon view model. Post clicks come back
 * through the HandleClick callbacks and open shares, likes, delete confirmations and navigation.
 */
package com.app.bbs.homefragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.feed.PostLayoutManager;
import com.app.bbs.share.SunlandShareDialog;
import com.app.bbs.viewmodel.PostlistCouponViewModel;
import com.app.core.BbsNavigator;
import com.app.core.HeaderViewImpl;
import com.app.core.PostRecyclerView;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseFragment;
import com.app.core.ui.customView.LoadingDialog;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.TipRequester;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.router.messageservice.NoticeNotifyCountService;
import com.tencent.stat.StatService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

@Route(path = "/bbs/homepage")
public class HomepageFragment extends BaseFragment implements HandleClick, PathListCallback, PostlistCouponViewModel.CouponView {

    private static final String TAG = HomepageFragment.class.getSimpleName();

    /**
     * These fields are package-visible so the view binding can assign them during
     * ButterKnife.bind; they stay null until onCreateView.
     */
    PostRecyclerView listView;
    Button backToTop;

    ImageButton btnCoupon;
    private PostlistCouponViewModel couponViewModel;
    private PostAdapter adapter;

    private HomePostListPresenter presenter;
    private Context context;
    /**
     * Filled by the ARouter injector. It may stay null, which is why refreshNotices checks it.
     */
    @Autowired
    NoticeNotifyCountService noticeService;
    /**
     * userVisible follows setUserVisibleHint and resumed is set in onResume; lazyLoad needs both
     * to be true.
     */
    private boolean userVisible;
    private boolean resumed;

    private HeaderViewImpl[] headerViews;
    /**
     * Backing list handed to the adapter in setupAdapter. appendPosts, clearPosts and removePost
     * change it and then notify the adapter.
     */
    private List<JSONObject> posts = new ArrayList<>();
    private PostListFooterView footerView;
    /**
     * While this is true, the preload listener requests no further page; it changes only through
     * setLoading.
     */
    private boolean loading;
    private View.OnClickListener retryListener;
    private HomeCouponDialog couponDialog;
    private Dialog deleteDialog;
    /**
     * Written by the touch listener from the drag direction and read by the scroll listener to
     * decide whether back-to-top shows.
     */
    private boolean scrollingUp;

    private PostDetailEntity sharingPost;
    private int touchSlop;
    private int screenHeight;
    /**
     * Y of the last ACTION_DOWN. Move deltas are measured from this point, not from the previous
     * move.
     */
    private int touchStartY;
    private LoadingDialog loadingDialog;
    /**
     * Guards the coupon animations so repeated hide or show calls do not restart them.
     */
    private boolean couponButtonShown;
    /**
     * Downward slide distance in pixels, measured on the first hide; 0 means it has not been
     * measured yet.
     */
    private float couponTravel;
    private View.OnClickListener noticeListener;

    public HomepageFragment() {
        // Wired to the toolbar message icon in onCreateView; it logs the tap and then opens the
        // notice page.
        noticeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(context, "Enter_tongzhi", "homepage", -1);
                RouteNavigator.openNoticePage();
            }
        };
        touchStartY = 0;
        loading = false;
        couponButtonShown = true;
        couponTravel = 0;
    }

    private void addPreLoadListner() {

        listView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {

                RecyclerView listView = view.getRefreshableView();
                if (listView == null) {
                    return;
                }
                RecyclerView.Adapter viewAdapter = listView.getAdapter();
                if ( !(viewAdapter instanceof PostAdapter)) {
                    return;
                }
                PostAdapter adapter = (PostAdapter)viewAdapter;
                // A page is already being fetched, so scrolling further must not queue another
                // request.
                if (loading) {
                    return;
                }
                // There is nothing to preload when the list holds only header and footer rows, for
                // example before the first page arrives.
                if (totalItemCount <= adapter.getHeaderCount() + adapter.getFooterCount()) {
                    return;
                }
                // Counts the items left below the visible window. With 30 total, first visible 20
                // and 6 visible, 4 remain, which is under 5, so the next page is requested.
                if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
                    presenter.loadNextPage();
                }
            }
        });
    }

    /**
     * 回到顶部逻辑
     */
    private void initScrollListeners() {

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // The screen height sets the back-to-top threshold used in the scroll listener below.
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        listView.addScrollStateListener(new PostRecyclerView.ScrollStateListener() {
            @Override
            public void onScrollStateChanged2(PostRecyclerView view, int scrollState) {

                // 仅当停止滚动时隐藏回到顶部按钮
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (backToTop.getVisibility() == View.VISIBLE) {
                        backToTop.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                backToTop.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                }
            }
        });

        listView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
                // The button shows only past two screen heights of scroll, and only while the last
                // drag went toward the top. For example, with a 1920 px screen, scrollY must
                // exceed 3840.
                if (scrollY > screenHeight * 2) {
                    if (scrollingUp) {
                        backToTop.setVisibility(View.VISIBLE);
                    } else {
                        backToTop.setVisibility(View.GONE);
                    }
                } else {
                    backToTop.setVisibility(View.GONE);
                }
            }
        });

        // couponViewModel must already exist when this runs, which the order in onCreateView
        // ensures.
        listView.addScrollListener(couponViewModel.onScroll);

        listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A positive delta means the finger moved down the screen since
                        // ACTION_DOWN, pulling the list back toward its start. For example, down
                        // at 500 and now at 540 with a slop of 24 gives 40, so scrollingUp becomes
                        // true.
                        int delta = (int) (event.getY() - touchStartY);
                        // Moves shorter than the system touch slop leave scrollingUp unchanged.
                        if (Math.abs(delta) < touchSlop) {
                            break;
                        }

                        if (delta > 0) {
                            // 向上滚动
                            scrollingUp = true;
                        } else {
                            // 向下滚动
                            scrollingUp = false;
                        }
                        break;
                }
                // Returning false leaves the event to the RecyclerView, so scrolling still works
                // and this listener only observes.
                return false;
            }
        });
    }

    /**
     * 标记已经放入vip课程资料
     */
    private void fetchUserPackages() {
        // context is set only in onAttach, so nothing is requested before attachment.
        if (context == null) {
            return;
        }

        // Visitors skip the request and keep whatever auth flag is already stored.
        if (!AccountUtils.isVisitor(context)) {
            PostBuilder builder = RequestFactory.newPost();
            builder.url("mobile_uc/my_lesson/getUserPackages.action");
            builder.putValue("userId", AccountUtils.getUserId(getContext()));
            builder.build().execute(new UserPackagesCallback(this));
        }
    }

    /**
     * Turns the packages response into the stored auth flag. It is true only when rs is 1 and
     * isHavedCourse is the string "1"; errors, null or empty responses and every other value store
     * false.
     */
    private class UserPackagesCallback extends RawJsonObjectCallback {

        /**
         * Holds the context weakly so a pending request does not keep it reachable.
         */
        private WeakReference<Context> contextRef;

        public UserPackagesCallback(HomepageFragment fragment) {
            contextRef = new WeakReference<>(fragment.context);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            String tag = TAG;
            AccountUtils.setAuthFlag(contextRef.get(), false);
        }

        @Override
        public void onResponse(JSONObject response, int id) {

            String tag = TAG;
            String message = "vip课程 ------- >" + response;

            if (response == null || response.length() < 1) {
                AccountUtils.setAuthFlag(contextRef.get(), false);
                return;
            }

            int rs = response.optInt("rs");
            if (rs == 1) {
                // optString returns a non-null default when the key is missing, so the equals call
                // below cannot hit null.
                String available = response.optString("isHavedCourse");
                if (available.equals("1")) {
                    AccountUtils.setAuthFlag(contextRef.get(), true);
                } else {
                    AccountUtils.setAuthFlag(contextRef.get(), false);
                }
            } else {
                AccountUtils.setAuthFlag(contextRef.get(), false);
            }
        }
    }

    private void applyFooterPadding() {

        DensityUtils.dp2px(context, 64.0F);
    }

    private void initListView() {

        // Pull-to-refresh is delegated to the presenter, so the presenter must be created before
        // this method runs.
        listView.setOnRefreshListener(presenter.refreshListener);
        initScrollListeners();
        addPreLoadListner();
    }

    @Override
    public void onAttach(Context context) {
        // getContext returns this field, so it stays null until the fragment attaches.
        this.context = context;
        super.onAttach(context);
    }

    private void refreshNotices() {

        if (noticeService != null) {
            noticeService.refreshNoticeCount();
        }
    }

    /**
     * Runs from both onResume and setUserVisibleHint; whichever of the two conditions becomes true
     * second triggers the notice refresh.
     */
    private void lazyLoad() {
        if (userVisible && resumed) {
            refreshNotices();
        }
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog(final PostDetailEntity postDetail) {
        if (postDetail == null) {
            return;
        }

        // The share callback reads this field, so it refers to the post of the most recently
        // opened dialog.
        sharingPost = postDetail;
        UserActionLog.recordAction(context,"Share","homepage", postDetail.getPostMasterId());
        SunlandShareDialog.Builder shareBuilder = new SunlandShareDialog.Builder(context);
        shareBuilder.fromPostDetail(postDetail, new SunlandShareDialog.OnShareClickListener() {
            @Override
            public void onShare(int shareType) {
                final int postId = postDetail.getPostMasterId();
                // A tip request goes out for every share type, before the type-specific logging.
                TipRequester.requestTip(context, postId);
                // Types 4, 2 and 1 each log their own action and report the share to the presenter
                // with a matching label. Any other type gets only the tip request.
                switch (shareType) {
                    case 4:
                        UserActionLog.recordAction(context,"Share friends","homepage", sharingPost.getPostMasterId());
                        presenter.sharePost(sharingPost.getPostMasterId(), 1, "Share_friends");
                        StatService.trackCustomEvent(context, "bbs_postdetail_share_wxtimeline");
                        break;
                    case 2:
                        UserActionLog.recordAction(context,"Share weixin","homepage", sharingPost.getPostMasterId());
                        presenter.sharePost(sharingPost.getPostMasterId(), 1, "Share_weixin");
                        StatService.trackCustomEvent(context, "bbs_postdetail_share_wechat");
                        break;
                    case 1:
                        UserActionLog.recordAction(context,"Share group","homepage", sharingPost.getPostMasterId());
                        presenter.sharePost(sharingPost.getPostMasterId(), 1, "Share_group");
                        break;
                }

            }
        });
        shareBuilder.build().show();
    }

    // 追加帖子到列表
    public void appendPosts(List<JSONObject> items) {
        // Posts are dropped, not queued, when no adapter exists yet.
        if (adapter == null) {
            return;
        }

        // After appending, the whole data set is re-notified rather than the inserted range.
        posts.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideCouponButton() {
        if (!couponButtonShown) {
            return;
        }
        // The distance is the screen height minus the button's Y. For example, 1920 - 1700 = 220
        // px moves the button's top edge to the bottom of the screen.
        if (couponTravel == 0) {
            couponTravel = DensityUtils.getScreenHeight(context) - btnCoupon.getY();
        }
        // Visibility stays VISIBLE: the hidden state is alpha 0 plus the translation, which
        // showCouponButton reverses over the same distance.
        btnCoupon.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(btnCoupon, "alpha", 1L, 0);
        ObjectAnimator translation = ObjectAnimator.ofFloat(btnCoupon, "translationY", 0, couponTravel);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.playTogether(alpha, translation);
        animSet.start();
        // The flag flips as the 300 ms animation starts, so a show call during it starts the
        // reverse at once.
        couponButtonShown = false;
    }

    @Override
    public void showCouponButton() {

        if (couponButtonShown) {
            return;
        }
        btnCoupon.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(btnCoupon, "alpha", 0, 1L);
        ObjectAnimator translation = ObjectAnimator.ofFloat(btnCoupon, "translationY", couponTravel, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.playTogether(alpha, translation);
        animSet.start();
        couponButtonShown = true;
    }

    @Override
    public void onCouponsShown() {

        // Builds the dialog's target point from the button bounds with integer halves. X 900 and
        // width 150 give 825; Y 1600 and height 150 give 1675.
        int height = btnCoupon.getHeight();
        int width = btnCoupon.getWidth();
        float x = btnCoupon.getX() - width / 2;
        float y = btnCoupon.getY() + height / 2;
        showCouponDialog(x, y);
    }

    @Override
    public void onCouponsCleared() {

        // Coupons can be cleared before onCreateView has built the adapter.
        if (adapter != null) {
            adapter.resetCouponPosition();
        }
    }


    // 清除帖子列表
    public void clearPosts() {

        if (posts != null) {
            posts.clear();
        }
        adapter.notifyDataSetChanged();
    }
    public void initListLayout() {

        // The footer must exist before setupAdapter adds it, which is why onCreateView calls this
        // first.
        footerView = new PostListFooterView(getContext());
        listView.getRefreshableView().setLayoutManager(new PostLayoutManager(context));
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void onClick(View v) {
        int id = v.getId();
        // Both bound buttons route their clicks here from the view binding.
        if (id == ViewIds.fragment_homepage_btn_backToTop) {
            UserActionLog.recordAction(context, "returntop", "homepage");
            backToTop.setVisibility(View.GONE);
            RecyclerView listLayout = listView.getRefreshableView();
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listLayout.getLayoutManager();

            // From deeper than position 20 the list jumps straight to the top instead of animating
            // across every row. A first visible position of 50 jumps; 12 scrolls smoothly.
            if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() > 20) {
                listLayout.scrollToPosition(0);
            } else {
                listLayout.smoothScrollToPosition(0);
            }
        } else if (id == ViewIds.fragment_homepage_btn_coupon) {
            onCouponsShown();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters here. Binding fills listView and the buttons, and the footer must exist
        // before the adapter adds it. The presenter and coupon view model must exist before
        // initListView reads their listeners.
        View view = inflater.inflate(LayoutIds.fragment_homepage, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(ViewIds.toolbar_homepage_iv_message_notify).setOnClickListener(noticeListener);
        applyFooterPadding();
        initListLayout();
        setupAdapter();
        presenter = new HomePostListPresenter(this);
        couponViewModel = new PostlistCouponViewModel(this);
        initListView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The header views live in a field beyond the view hierarchy, so each is reset when the
        // view is torn down.
        if (headerViews != null) {
            for (HeaderViewImpl headerViewImpl : headerViews) {
                headerViewImpl.reset();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the view model created in onCreateView.
        couponViewModel.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostDelete(final PostDetailEntity postDetail) {

        // Only one delete confirmation is kept open; any dialog already showing is closed first.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContent("删除此贴子后，其中的所有回复都会被删除");
        builder.setLeftText("取消");
        builder.setRightText("删除贴子");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button has a listener here; it hands the post to the presenter.
                if (presenter != null) {
                    presenter.queryPostDetail(postDetail);
                }
            }
        });
        BaseDialog baseDialog = builder.build();
        deleteDialog = baseDialog;
        baseDialog.show();
    }

    public void showDeleteFailedToast() {

        ToastUtils.showShort(getContext(), "贴子删除失败,请稍后再试");
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        lazyLoad();
        // Stores homepage as the current page key each time the fragment resumes.
        AccountUtils.setPageKey(context,"homepage");
    }

    // The post views call onShareClick from their praise button and praisePost from their share
    // button (PostAdapterViewModel), so the praise toggle sits here.
    @Override
    public void onShareClick(PostDetailEntity postDetail) {
        if (AccountUtils.isLoggedIn(getContext())) {

            // isPraise 1 sends -1 and isPraise 0 sends 1; any other value sends nothing.
            if (postDetail.getIsPraise() == 1) {
                presenter.praisePost(postDetail.getPostMasterId(), -1,AccountUtils.getUserIdInt(getContext()));
            } else if (postDetail.getIsPraise() == 0){
                presenter.praisePost(postDetail.getPostMasterId(), 1,AccountUtils.getUserIdInt(getContext()));
            }
        } else {
            // Users who are not logged in get the login dialog instead.
            LoginDialogUtils.showLoginDialog(getContext());
        }
    }

    @Override
    public void praisePost(PostDetailEntity postDetail) {
        showShareDialog(postDetail);
    }

    @Override
    public void onAlbumClick(AlbumTag albumTag) {

    }

    // 刷新列表
    public void refresh() {

        // Headers are reinitialised after the post list has been emptied.
        clearPosts();
        if (headerViews != null) {
            for (HeaderViewImpl headerViewImpl : headerViews) {
                headerViewImpl.initView();
            }
        }
    }

    @Override
    public void setCouponList(List<CouponItemEntity> coupons) {
        // Requires the adapter, so this must not run before onCreateView.
        adapter.setCoupons(coupons);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        lazyLoad();
        String message = "setUserVisibleHint: " + userVisible;
        // Leaving view hides any loading indicator. Becoming visible checks the network and
        // refreshes the course flag through fetchUserPackages.
        if (!userVisible) {
            hideLoading();
        } else {
            checkNetworkOrToast();
            fetchUserPackages();
        }
    }

    public void completeRefresh() {
        // Does nothing before the view is bound.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }


    /**
     * 点赞用户跳转
     *
     * @param uid
     */
    @Override
    public void onUpClick(int uid) {

    }

    /**
     * 主题板块跳转
     *
     * @param sectionId
     * @param comeFrom
     */
    @Override
    public void toSection(int sectionId, int comeFrom) {

        BbsNavigator.openSection(sectionId, comeFrom);
    }

    /**
     * 帖子详情跳转
     *
     * @param postMasterId
     */
    @Override
    public void toPostDetail(int postMasterId) {

        // The event is tracked even when the fragment is detached; only the navigation needs
        // isAdded.
        StatService.trackCustomEvent(getContext(), "homepage_post");
        if (isAdded()) {
            BbsNavigator.openPostDetail(postMasterId);
        }
    }


    /**
     * 卡片详情
     *
     * @param cardId
     * @param moduleId
     */
    @Override
    public void toCardDetail(int cardId, int moduleId) {
        RouteNavigator.openCardDetail(3, moduleId, cardId);
    }

    /**
     * 外链跳转
     *
     * @param url
     * @param title
     */
    @Override
    public void toWebView(String url, String title) {
        // Null URLs and detached fragments are ignored; the URL is passed through buildUrl before
        // opening.
        if (url != null && isAdded()) {
            url = DensityUtils.buildUrl(getContext(), url);
            RouteNavigator.openInformWebPage(url, title);
        }
    }

    /**
     * 点击头像跳转
     *
     * @param uid
     */
    @Override
    public void toUser(int uid) {
        RouteNavigator.openUserProfile(uid);
        StatService.trackCustomEvent(getContext(), "homepage_post_avatar");
    }

    /**
     * 设置正在加载状态
     *
     * @param loading true:正在加载 false:加载结束
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 获取照片列表后的回调
     *
     * @param imagePaths
     * @param index
     */
    @Override
    public void onPathListReady(ArrayList<String> imagePaths, int index) {

        // A null list does nothing. A null intent skips the activity start, but the event is still
        // tracked.
        if (imagePaths != null) {

            Intent intent = ImageGalleryActivity.createIntent(getContext(), imagePaths, index);
            if (intent != null) {
                startActivity(intent);
            }
            StatService.trackCustomEvent(getContext(), "homepage_post_togallery");
        }
    }

    public void showFooterLoading() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
    }

    public void showFooterEnd() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd("已展示完，去别处看看吧");
    }

    public void showFooterRetry() {
        // The retry listener is created once and reused; tapping the footer requests the next page
        // again.
        if (retryListener == null) {
            retryListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadNextPage();
                }
            };
        }
        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(retryListener);
    }

    /**
     * 设置头部视图,请在onCreateView()时调用该方法
     */
    public void setHeaderViews(HeaderViewImpl... headerViews) {
        // Read only by setupAdapter and the lifecycle loops. Calling this after setupAdapter has
        // run leaves the adapter without these headers.
        this.headerViews = headerViews;
    }

    public void setupAdapter() {
        // Sets a shared static value each time the adapter is built.
        AppConstants.moduleType = 3;
        adapter = new PostAdapter(getContext(), "homepage");
        adapter.setHideAuthor(true);

        adapter.setItems(posts);
        adapter.setClickHandler(this);
        if (headerViews != null) {
            for (HeaderViewImpl headerViewImpl : headerViews) {
                adapter.addHeader(headerViewImpl);
            }
        }
        // The footer goes last, after any headers, so initListLayout must already have created
        // footerView.
        adapter.addFooter(footerView);
        listView.getRefreshableView().setAdapter(adapter);
    }

    public void removePost(PostDetailEntity u) {

        if (posts == null) {
            posts = new ArrayList<>();
        }

        // Removes only the first post whose postMasterId matches; optInt yields 0 when the field
        // is missing.
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).optInt("postMasterId") == u.getPostMasterId()) {
                posts.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示优惠券弹窗
     *
     * @param toX
     * @param toY
     */
    public void showCouponDialog(float toX, float toY) {

        // No dialog is shown while the fragment is detached or the host activity is finishing.
        if (!isAdded()) {
            return;
        }

        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // One dialog instance is reused: an existing one is dismissed and gets fresh arguments;
        // otherwise a new one is created.
        if (couponDialog != null) {
            couponDialog.dismiss();
        } else {
            couponDialog = new HomeCouponDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putFloat("toX", toX);
        bundle.putFloat("toY", toY);
        couponDialog.setArguments(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(couponDialog, HomepageFragment.class.getSimpleName());
        try {
            // commitAllowingStateLoss commits even after state was saved instead of throwing, and
            // any exception here is swallowed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
        // The watched flag is set even when the commit did not go through.
        AccountUtils.setHasWatchedCoupon(context, true);
    }
}
