/*
 * Shows one forum section as a scrolling post list, with a header carrying section details, pinned
 * top posts and a section switcher, and a footer showing the paging state. The lifecycle drives
 * setup. onAttach stores the context. onViewCreated binds views, builds the adapter, creates the
 * presenter, and picks a section either from the arguments or from the followed-sections list.
 * onStart wires the scroll, touch and click listeners. The presenter does the loading and calls
 * back into the public methods here, several of which switch to the UI thread. albumId and
 * childAlbumId hold the current section, and a childAlbumId of 0 means the parent section is
 * shown.
 */
package com.app.bbs.section;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.feed.PostLayoutManager;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.BbsNavigator;
import com.app.core.PostRecyclerView;
import com.app.core.SocialBadgeManager;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.entity.AlbumChildDetailEntity;
import com.app.core.greendao.entity.AlbumParentDetailEntity;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.TipRequester;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SectionInfoFragment extends Fragment
        implements HandleClick, PathListCallback, View.OnClickListener, SectionTagLayout.OnTagClickListener, SunlandNoNetworkLayout.OnRefreshListener {
    private static final String TAG = SectionInfoFragment.class.getSimpleName();
    /**
     * These four views are filled by ButterKnife.bind in onViewCreated through the generated
     * binding, so they are null before that.
     */
    PostRecyclerView listView;
    Button btn2Top;
    LinearLayout layoutOutter;
    SunlandNoNetworkLayout noNetworkLayout;
    Unbinder unbinder;
    private PostAdapter postAdapter;
    private SectionPresenter presenter;
    private SectionInfoHeaderView headerView;
    private PostListFooterView footerView;
    private Context context;
    /**
     * Scrolled height in pixels beyond which the header's navigation is moved into its parent; it
     * is set to 140dp in initPresenterAndData.
     */
    private float headerHeightThreshold = 0;
    /**
     * Keeps the pre-load listener to one pending page request; showLoadingFooter and showEndFooter
     * clear it.
     */
    private boolean isPreLoading = false;
    /**
     * The same list instance is handed to the adapter through setItems, so it is changed in place
     * and followed by notifyDataSetChanged; onDestroy sets it to null.
     */
    private List<JSONObject> postList = new ArrayList<>();
    private int albumId;
    private int childAlbumId;
    private boolean fromHome;
    private int screenHeight;
    private String albumName;
    private SunlandLoadingDialog loadingDialog;
    /**
     * True when no section came in the arguments and the followed-sections list chose it; when
     * false, setAlbumParent and setAlbumChild replace the header's section list.
     */
    private boolean isRootSection;
    /**
     * While this is non-null, setTopPosts clears the header's top list; onAlbumClick resets it to
     * null.
     */
    private String filterTag;

    /**
     * Asks for the next page once fewer than five rows remain below the visible window. Example:
     * totalItemCount 30, firstVisibleItem 20, visibleItemCount 6 gives 30-20-6 = 4 < 5, so
     * loadMorePosts runs.
     */
    private void addPreLoadListner() {
        listView.addScrollListener(new PostRecyclerView.ScrollListener() {

            @Override
            public void onScroll(PostRecyclerView listview, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount, int childCount) {
                // A request is already pending, so repeated scroll events do not queue duplicates.
                if (isPreLoading)
                    return;
                // 保证有文章
                if (totalItemCount <= (postAdapter.getHeaderCount() + postAdapter.getFooterCount()))
                    return;

                int preloadIndexGap = 5;
                if (totalItemCount - firstVisibleItem - visibleItemCount < preloadIndexGap) {
                    // 距离最后一篇不足preloadIndexGap,预加载
                    presenter.loadMorePosts();
                    // Set after the request; it stays set until a footer callback from the
                    // presenter resets it.
                    isPreLoading = true;
                }
            }
        });
    }

    /**
     * Smallest finger movement in pixels that changes the recorded scroll direction.
     */
    private int touchSlop;
    /**
     * True when the finger last moved down the screen, which scrolls the list toward its top.
     */
    private boolean isScrollingUp;
    private int lastTouchY = 0;


    /**
     * Three listeners share the back-to-top button. The touch listener records the direction. The
     * scroll listener shows the button past two screens of scrolling while moving toward the top.
     * The state listener hides the button three seconds after scrolling stops.
     */
    private void setupListViewListeners() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        listView.addScrollStateListener(new PostRecyclerView.ScrollStateListener() {
            @Override
            public void onScrollStateChanged2(PostRecyclerView view, int scrollState) {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 如果是暂停滚动
                    if (btn2Top.getVisibility() == View.VISIBLE) { // 显示中
                        // 3秒后隐藏按钮
                        btn2Top.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The binding may have cleared btn2Top before this delayed task
                                // runs.
                                if (btn2Top != null)
                                    btn2Top.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                }
            }

        });
        listView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView listview, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount, int totalHeight) {
                // 如果过了两屏, 显示回到顶部按钮
                if (totalHeight > screenHeight * 2) {
                    if (isScrollingUp)
                        btn2Top.setVisibility(View.VISIBLE);
                    else
                        btn2Top.setVisibility(View.GONE);
                } else {
                    btn2Top.setVisibility(View.GONE);
                }
            }
        });
        // 判断上滑下滑
        listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = (int) event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // dy is measured from the ACTION_DOWN position, because lastTouchY is only
                        // updated on DOWN.
                        int dy = (int) (event.getY() - lastTouchY);
                        // Moves smaller than the slop keep the previous direction.
                        if (Math.abs(dy) >= touchSlop) {
                            // 判断上下滑动
                            isScrollingUp = (dy > 0);
                        }
                        break;
                }
                // Returning false lets the RecyclerView still consume the touch and scroll.
                return false;
            }
        });
    }

    /**
     * Docks the header navigation once the scrolled height exceeds headerHeightThreshold; any
     * smaller height, including zero or negative, restores it.
     */
    private void setupScrollListener() {
        listView.addScrollListener(new PostRecyclerView.ScrollListener() {

            @Override
            public void onScroll(PostRecyclerView listview, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount, int totalHeight) {
                if (totalHeight > headerHeightThreshold) {
                    headerView.moveNavToParent();
                } else if (totalHeight <= 0) {
                    headerView.restoreNavLayout();
                } else {
                    headerView.restoreNavLayout();
                }
            }
        });
    }

    /**
     * This must run after initViews and after the presenter exists, because it may call headerView
     * and loadSectionData. The argument key is spelled "childalbumId", which matches
     * newInstanceForSection.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            albumId = args.getInt("albumId", 0);
            childAlbumId = args.getInt("childalbumId", 0);
            if (albumId != 0 || childAlbumId != 0) {
                // 指定了Section, 设置不是主页
                isRootSection = false;
                // A specific section was requested, so the header hides its all-sections entry.
                headerView.hideAllAlbumEntry();
                loadSectionData();
            }
            fromHome = args.getBoolean("fromHome", false);
        }
    }

    /**
     * Runs only when both ids are 0. The presenter later answers through setConcernedAlbums, which
     * chooses the section and loads it.
     */
    private void loadSectionHomeIfNoAlbum() {
        if (albumId == 0 && childAlbumId == 0) {
            // 是sectionhome, 没要求跳转到指定Section
            isRootSection = true;
            presenter.loadConcernedAlbums();
        }
    }

    /**
     * Needs headerView and listView from initViews. An existing presenter is reused. The badge
     * listener is added here when fromHome is true and removed in onDestroyView under the same
     * flag.
     */
    private void initPresenterAndData() {
        if (presenter == null) {
            presenter = new SectionPresenter(context, this);
        }

        headerView.setPresenter(presenter);
        headerHeightThreshold = DensityUtils.dpToPx(context, 140F);
        listView.setOnRefreshListener(presenter.getRefreshListener());
        readArguments();
        loadSectionHomeIfNoAlbum();
        if (fromHome) {
            SocialBadgeManager.getInstance(context).addListener(headerView);
        }
    }

    /**
     * The adapter wraps the header, the footer and postList. Because setItems receives the same
     * list instance, later add and clear calls show up after notifyDataSetChanged.
     */
    private void initViews() {
        headerView = new SectionInfoHeaderView(context, this);
        footerView = new PostListFooterView(context);
        postAdapter = new PostAdapter(context, "SectionInfoFragment");
        postAdapter.setHideAuthor(true);
        postAdapter.setClickHandler(this);
        postAdapter.addHeader(headerView);
        postAdapter.addFooter(footerView);
        postAdapter.setItems(postList);
        listView.setAdapter(postAdapter);
        listView.getRefreshableView().setLayoutManager(new PostLayoutManager(context));
    }

    /**
     * No ids are put in the arguments, so the fragment opens on the followed-sections list and
     * listens for badge updates.
     */
    public static SectionInfoFragment newInstanceFromHome() {
        Bundle args = new Bundle();
        args.putBoolean("fromHome", true);
        SectionInfoFragment fragment = new SectionInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onStart, once the views, adapter and presenter exist.
     */
    private void registerListner() {
        btn2Top.setOnClickListener(this);
        setupListViewListeners();
        setupScrollListener();
        addPreLoadListner();
        noNetworkLayout.setOnRefreshListener(this);
    }

    /**
     * A null entity is ignored. Every share type requests a tip. Types 1, 4 and 2 each also record
     * their own action and report the share with their own label. Any other type does only the tip
     * request.
     */
    private void showShareDialog(final PostDetailEntity entity) {
        if (entity == null) {
            return;
        }
        UserActionLog.recordAction(context, "Share", "Post detail", entity.getPostMasterId());
        SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(context);
        builder.fromPostDetail(entity, new SunlandShareDialog.OnShareClickListener() {
            @Override
            public void onShare(int type) {
                TipRequester.requestTip(context, entity.getPostMasterId());
                switch (type) {
                    case 1:
                        UserActionLog.recordAction(context, "Share group", "Post detail", entity.getPostMasterId());
                        presenter.reportShare(entity.getPostMasterId(), 1, "Share1_group");
                        break;
                    case 4:
                        UserActionLog.recordAction(context, "Share friends", "Post detail", entity.getPostMasterId());
                        presenter.reportShare(entity.getPostMasterId(), 1, "Share1_friends");
                        break;
                    case 2:
                        UserActionLog.recordAction(context, "Share weixin", "Post detail", entity.getPostMasterId());
                        com.tencent.stat.StatService
                                .trackCustomEvent(context, "bbs_postdetail_share_wechat");
                        presenter.reportShare(entity.getPostMasterId(), 1, "Share1_weixin");
                        break;
                }

            }
        });
        builder.build().show();
    }

    /**
     * Does nothing before the views exist or after onDestroy has nulled the adapter. The append
     * runs on the UI thread, which relies on context being an Activity. objs must not be null,
     * because it goes to addAll.
     */
    public void addPosts(List<JSONObject> objs) {
        if (postAdapter == null) {
            return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                postList.addAll(objs);
                postAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * With a null or empty list, the header gets a single placeholder entry with the fixed parent
     * id 200 and an empty name, and that id becomes current. Otherwise the first followed section
     * becomes current. Either way, that section then loads.
     */
    public void setConcernedAlbums(List<ConcernedAlbumsEntity> objs) {
        if (objs == null || objs.size() == 0) {
            // 版块列表为空, 手动设置ALBUM ID
            albumId = 200;
            List<ConcernedAlbumsEntity> temp = new ArrayList<>();
            albumName = "";
            ConcernedAlbumsEntity entity = new ConcernedAlbumsEntity();
            entity.setAlbumParentName(albumName);
            entity.setAlbumParentId(albumId);
            temp.add(entity);
            headerView.setConcernedAlbums(temp);
        } else {
            headerView.setConcernedAlbums(objs);
            albumId = objs.get(0).getAlbumParentId();
        }

        loadSectionData();
    }

    /**
     * While a tag filter is set, the header shows no top posts.
     */
    public void setTopPosts(List<PostDetailEntity> objs) {
        if (headerView == null) {
            return;
        }
        if (filterTag != null) {
            headerView.setTopList(null);
            return;
        }
        headerView.setTopList(objs);
    }

    public void clearPostList() {
        if (postAdapter == null) {
            return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (postList == null) {
                    postList = new ArrayList<>();
                }
                postList.clear();
                postAdapter.notifyDataSetChanged();
            }
        });
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Loads the current section's detail, the child section when childAlbumId is non-zero and
     * otherwise the parent, and then refreshes its posts and top posts. Example: albumId 5 and
     * childAlbumId 0 lead to loadParentAlbumDetail(5) and refreshAlbumPosts(5, 0).
     */
    public void loadSectionData() {
        showLoadingDialog();
        if (presenter == null) {
            return;
        }
        if (childAlbumId == 0) {
            // 父版块
            presenter.loadParentAlbumDetail(albumId);
        } else {
            // 子版块
            presenter.loadChildAlbumDetail(childAlbumId);
        }
        presenter.refreshAlbumPosts(albumId, childAlbumId);
        presenter.refreshTopPosts(albumId, childAlbumId);
    }

    public LinearLayout getLayoutOutter() {
        return layoutOutter;
    }

    public void hideNoNetwork() {
        noNetworkLayout.setVisibility(View.GONE);
    }

    public void showDeleteFailedToast() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(context, "删除贴子失败,请稍后再试");
            }
        });
    }

    /**
     * Shows the login dialog when logged out. Otherwise it opens the editor with request code
     * 1000, so a successful return refreshes the posts in onActivityResult.
     */
    public void openWritePost() {
        UserActionLog.recordAction(context, "posting", "bbs_section_homepage");
        com.tencent.stat.StatService.trackCustomEvent(context, "bbs-section-write");
        if (!AccountUtils.isLoggedIn(context)) {
            LoginDialogUtils.showLoginDialog(context);
            return;
        }
        ARouter.getInstance().build("/bbs/sendpost")
                .withInt("albumParentId", albumId)
                .withInt("albumChildId", childAlbumId)
                .navigation((Activity)context, 1000);
    }

    public void openAlbumPicker() {
        BbsNavigator.buildAlbumSendPostCard(albumId, childAlbumId, albumName, null, null).navigation(context);
    }

    public void showNoNetwork() {
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTagClick(final String tag) {
        UserActionLog.recordAction(context, "click_postlabel", "bbs_section_homepage", childAlbumId);
    }

    /**
     * Request code 1000 is shared by the post editor, toPostDetail and onUpClick, so an OK result
     * from any of them refreshes the posts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                presenter.refreshPosts();
            }
        }
    }

    /**
     * Switches the shown section. The list is emptied at once, and then posts are reset for the
     * new section. A null tag or a child id of 0 selects the parent section. Example: a tag with
     * parent 7 and child 12 calls resetAndLoadChildPosts(12, ""), sets childAlbumId to 12 and
     * leaves albumId unchanged. A tag with parent 7 and child 0 sets albumId to 7 and childAlbumId
     * to 0.
     */
    @Override
    public void onAlbumClick(AlbumTag tag) {
        if (presenter == null) {
            return;
        }

        filterTag = null;


        if (postList == null) {
            postList = new ArrayList<>();
        } else {
            postList.clear();
        }
        postAdapter.notifyDataSetChanged();

        if (tag == null || tag.getAlbumChildId() == 0) {
            // 父版块
            presenter.resetAndLoadPosts(tag == null ? 0 : tag.getAlbumParentId(), 0, "");
        } else {
            presenter.resetAndLoadChildPosts(tag.getAlbumChildId(), "");
        }

        if (tag != null && tag.getAlbumChildId() != 0) {
            childAlbumId = tag.getAlbumChildId();
            presenter.refreshTopPosts(albumId, childAlbumId);

            presenter.loadChildAlbumDetail(childAlbumId);
            UserActionLog.recordAction(context, "click_childsection", "bbs_section_homepage", childAlbumId);
        } else {
            albumId = tag == null ? 0 : tag.getAlbumParentId();
            childAlbumId = 0;
            presenter.refreshTopPosts(albumId, childAlbumId);
            presenter.loadParentAlbumDetail(albumId);
            UserActionLog.recordAction(context, "click_fathersection", "bbs_section_homepage", albumId);
        }
        com.tencent.stat.StatService.trackCustomEvent(context, "bbs-section-changesection");
    }

    /**
     * The stored context is reused everywhere, including the casts to Activity, so the host must
     * be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.toolbar_bbs_btn_write_post) {
            openWritePost();
        } else if (id == ViewIds.fragment_section_info_btn_backToTop) {
            com.tencent.stat.StatService.trackCustomEvent(context, "bbs_section_backtotop");
            UserActionLog.recordAction(context, "returntop", "bbs_section_homepage");
            RecyclerView recyclerView = listView.getRefreshableView();
            btn2Top.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already run, so context is set for the analytics call below.
        ARouter.getInstance().inject(this);
        com.tencent.stat.StatService.trackCustomEvent(context, "SectionInfoActivity", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_section_info_homepage, container, false);
    }

    /**
     * Releases the presenter and drops the adapter and the list. After this, callbacks that check
     * postAdapter or presenter for null do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (postList != null) {
            postList.clear();
        }
        postList = null;
        if (presenter != null) {
            presenter.release();
        }
        presenter = null;
        postAdapter = null;
    }

    /**
     * Undoes the badge registration made in initPresenterAndData when fromHome is true.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fromHome) {
            SocialBadgeManager.getInstance(context).removeListener(headerView);
        }
        Log.e(TAG, "onDestroyView: BBSMessageManager.getInstance(context).removeNewMsgListner(this);");

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks for confirmation. Only the right button hands the entity to the presenter, and that is
     * skipped if the presenter has already been released.
     */
    @Override
    public void onPostDelete(final PostDetailEntity entity) {
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContent("删除此贴子后，其中的所有回复都会被删除");
        builder.setRightText("");
        builder.setLeftText("");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.loadPostDetail(entity);
                }
            }
        });
        builder.build().show();
    }

    /**
     * Retry from the no-network layout: reloads the current section's detail and refreshes its
     * posts.
     */
    @Override
    public void onRefresh() {
        if (presenter == null) {
            return;
        }
        if (childAlbumId == 0) {
            // 父版块
            presenter.loadParentAlbumDetail(albumId);
        } else {
            // 子版块
            presenter.loadChildAlbumDetail(childAlbumId);
        }

        presenter.refreshPosts();
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountUtils.setPageKey(context, "bbs_section_homepage");
    }

    /**
     * Requires login. An isPraise of 1 sends -1, and 0 sends 1. Any other value sends nothing.
     */
    @Override
    public void onShareClick(PostDetailEntity entity) {
        if (!AccountUtils.isLoggedIn(context)) {
            LoginDialogUtils.showLoginDialog(context);
            return;
        }
        if (entity.getIsPraise() == 1) {
            // 已赞，设置未赞
            presenter.setPostPraise(entity.getPostMasterId(), -1, AccountUtils.getUserIdInt(context));
        } else if (entity.getIsPraise() == 0) {
            presenter.setPostPraise(entity.getPostMasterId(), 1, AccountUtils.getUserIdInt(context));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerListner();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUpClick(int postMasterId) {
        ARouter.getInstance().build("/bbs/postdetail")
                .withInt("postMasterId", postMasterId).navigation((Activity)context, 1000);
        com.tencent.stat.StatService.trackCustomEvent(context, "");
    }

    /**
     * The order matters. Binding fills the views, initViews builds the header and adapter, and
     * only then can initPresenterAndData read the arguments and start loading.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
        initPresenterAndData();
        Log.e(TAG, "onViewCreated: BBSMessageManager.getInstance(context).addNewMsgListner(this);");
    }

    @Override
    public void praisePost(PostDetailEntity post) {
        showShareDialog(post);
    }

    /**
     * Ends the pull-to-refresh indicator on the UI thread, and is skipped while views are unbound.
     */
    public void hideRefreshing() {
        if (listView == null) {
            return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.onRefreshComplete();
            }
        });
    }

    @Override
    public void toCardDetail(int id, int categoryId) {
        ARouter.getInstance().build("/app/carddetailactivity")
                .withInt("pageType", 3)
                .withInt("categoryId", categoryId)
                .withInt("prodId", id).navigation();
    }

    @Override
    public void toPostDetail(int id) {
        ARouter.getInstance().build("/bbs/postdetail")
                .withInt("postMasterId", id).navigation((Activity)context, 1000);
        com.tencent.stat.StatService.trackCustomEvent(context, "bbs_topostdetail");
    }

    @Override
    public void toSection(int parentId, int childId) {
        ARouter.getInstance().build("/bbs/section")
                .withInt("albumId", parentId)
                .withInt("childAlbumId", childId).navigation();
    }

    @Override
    public void toUser(int uid) {
        ARouter.getInstance().build("")
                .withInt("otherUserId", uid).navigation();
        com.tencent.stat.StatService.trackCustomEvent(context, "bbs_avatar");
    }

    @Override
    public void toWebView(String url, String url1) {

    }

    /**
     * Puts the ids under the keys that readArguments reads, so the fragment opens directly on that
     * section.
     */
    public static SectionInfoFragment newInstanceForSection(int albumId, int childAlbumId) {
        Bundle args = new Bundle();
        args.putInt("albumId", albumId);
        args.putInt("childalbumId", childAlbumId);
        SectionInfoFragment fragment = new SectionInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Presenter callback. Clearing isPreLoading lets the next scroll near the end request another
     * page.
     */
    public void showLoadingFooter() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setLoading();
        isPreLoading = false;
    }

    public void showEndFooter() {
        footerView.setVisibility(View.VISIBLE);
        footerView.setEnd();
        isPreLoading = false;
    }
    
    private View.OnClickListener footerClickListener;
    /**
     * The listener is created once and reused. Tapping the footer asks the presenter for the next
     * page.
     */
    public void showClickFooter() {
        if (footerClickListener == null) {
            footerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadMorePosts();
                }
            };
        }
        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(footerClickListener);
    }

    /**
     * Opens the gallery at the given position; a null path list is ignored.
     */
    @Override
    public void onPathListReady(ArrayList<String> paths, int position) {
        if (paths == null) {
            return;
        }
        Intent intent = ImageGalleryActivity.createIntent(context, paths, position);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Stores the name used by openAlbumPicker. When a specific section was opened, the header's
     * section list is replaced by this single parent.
     */
    public void setAlbumParent(AlbumParentDetailEntity entity) {
        if (entity == null) {
            return;
        }

        this.albumName = entity.getAlbumName();
        headerView.bindParentAlbum(entity);

        if (!isRootSection) {
            // 只有进入不认同的SECTION的时候修改这个
            List<ConcernedAlbumsEntity> list = new ArrayList<>();
            ConcernedAlbumsEntity p = new ConcernedAlbumsEntity();
            p.setAlbumParentName(entity.getAlbumName());
            p.setAlbumParentId(entity.getAlbumParentId());
            list.add(p);
            headerView.setConcernedAlbums(list);
        }
    }

    /**
     * The dialog is created lazily once and reused, and it is not shown again while it is already
     * showing.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new SunlandLoadingDialog(context);
        }
        loadingDialog.show();
    }
    /**
     * Uses the child's short name. When not on the root section, the header's list holds only this
     * child's parent.
     */
    public void setAlbumChild(AlbumChildDetailEntity entity) {
        if (entity == null) {
            return;
        }

        this.albumName = entity.getAlbumShortName();
        headerView.bindChildAlbum(entity);

        if (!isRootSection) {
            List<ConcernedAlbumsEntity> list = new ArrayList<>();
            ConcernedAlbumsEntity p = new ConcernedAlbumsEntity();
            p.setAlbumParentName(entity.getAlbumParentName());
            p.setAlbumParentId(entity.getAlbumParentId());
            list.add(p);
            headerView.setConcernedAlbums(list);
        }
    }

    /**
     * Removes the first post whose postMasterId matches, comparing with optInt, which gives 0 when
     * the key is absent. The refresh runs on the UI thread.
     */
    public void removePost(final PostDetailEntity entity) {
        if (entity == null) {
            return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (postList != null) {
                    for (int i = 0; i < postList.size(); i++) {
                        if (postList.get(i).optInt("postMasterId") == entity.getPostMasterId()) {
                            postList.remove(i);
                            break;
                        }
                    }
                }
                postAdapter.notifyDataSetChanged();
            }
        });

        com.tencent.stat.StatService.trackCustomEvent(context, "bbs_togallery");
    }

    /**
     * Changes the current parent section without loading anything and leaves childAlbumId
     * unchanged.
     */
    public void setConcernedAlbum(ConcernedAlbumsEntity entity) {
        albumId = entity.getAlbumParentId();
        albumName = entity.getAlbumParentName();
    }
}
