/*
 * Shows a forum section screen: a pull-to-refresh post list whose toolbar fades in with scroll
 * depth, a back-to-top button, paging near the list end, and post actions such as sharing, praise,
 * deletion and navigation. onCreate binds views, injects the album ids, builds the adapter over
 * postList and starts loading through the presenter, and onStart attaches the scroll and touch
 * listeners. The presenter does the fetching. The activity keeps the list, the loadingMore flag,
 * and albumId/childAlbumId, which decide whether parent or child album data is requested.
 * onDestroy releases and nulls the presenter, and several callbacks check for that null.
 */
package com.app.bbs.section;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.DrawableIds;
import com.app.bbs.HandleClick;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostAdapter;
import com.app.bbs.PostListFooterView;
import com.app.bbs.ViewIds;
import com.app.bbs.feed.PostLayoutManager;
import com.app.bbs.share.SunlandShareDialog;
import com.app.core.BbsNavigator;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.AlbumTag;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.TipRequester;
import com.app.core.utils.UserActionLog;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class SectionInfoActivity extends BaseActivity implements HandleClick, PathListCallback, View.OnClickListener,
		SectionTagLayout.OnTagClickListener {

	/**
	 * Parent album id, filled from the intent extra of the same name by ARouter injection in
	 * onCreate; onAlbumClick may overwrite it.
	 */
	@Autowired
	int albumId;
	/**
	 * Child album id; 0 means a parent album is shown, which selects loadParentAlbumDetail over
	 * loadChildAlbumDetail.
	 */
	@Autowired
	int childAlbumId;

	private String sectionName;

	PostRecyclerView listView;
	Button btn2Top;
	LinearLayout layoutOutter;
	Unbinder unbinder;

	private View toolbarMainView;
	private View toolbarDivider;
	private ImageView backButton;
	private ImageView writePostButton;
	/**
	 * Scroll distance in pixels over which the toolbar fades in; it stays 0 until initRefresh sets
	 * it to 125dp.
	 */
	private float headerHeight = 0;
	/**
	 * Y of the last ACTION_DOWN; each ACTION_MOVE measures its drag from this point, not from the
	 * previous move.
	 */
	private int lastTouchY = 0;
	/**
	 * True when the last drag beyond the touch slop moved the finger down the screen; it gates the
	 * back-to-top button.
	 */
	private boolean scrollingDown;
	private int touchSlop;
	private int screenHeight;

	private SectionInfoHeaderView headerView;
	private PostListFooterView footerView;
	private SectionPresenter presenter;
	private PostAdapter postAdapter;
	/**
	 * Backing list handed to the adapter in initAdapter. It is cleared in place on an album
	 * change, so the adapter keeps the same instance, and it is nulled in onDestroy.
	 */
	private List<JSONObject> postList = new ArrayList<>();
	/**
	 * Set when a next-page request is sent, so later scroll events do not send it again.
	 */
	private boolean loadingMore = false;

	private SunlandLoadingDialog loadingDialog;

	private PostDetailEntity sharePost;

	/**
	 * Links scrolling to the back-to-top button. A touch listener records the drag direction, a
	 * scroll listener shows the button only past two screen heights while the finger drags
	 * downward, and a state listener hides it 3000 ms after the state becomes 0.
	 */
	private void initScrollListeners() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

		listView.addScrollStateListener(new PostRecyclerView.ScrollStateListener() {
			@Override
			public void onScrollStateChanged2(PostRecyclerView view, int scrollState) {
				if (scrollState == 0 && btn2Top.getVisibility()
						== View.VISIBLE) {
					// The null check covers the view being cleared by unbind before the 3000 ms
					// delay ends.
					btn2Top.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (btn2Top != null) {
								btn2Top.setVisibility(View.GONE);
							}
						}
					}, 3000);
				}
			}
		});

		listView.addScrollListener(new PostRecyclerView.ScrollListener() {
			@Override
			public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int y) {
				// Example: on a 2000 px tall screen the button can appear only once y exceeds
				// 4000.
				if (y > screenHeight * 2) {
					if (scrollingDown) {
						btn2Top.setVisibility(View.VISIBLE);
					} else {
						btn2Top.setVisibility(View.GONE);
					}
				} else {
					btn2Top.setVisibility(View.GONE);
				}
			}
		});

		listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						// Returning false lets the list still handle the touch; this listener only
						// observes it.
						lastTouchY = (int) event.getY();
						return false;
					}
					case MotionEvent.ACTION_MOVE: {
						int dy = (int) (event.getY() - lastTouchY);
						// Moves smaller than the system touch slop keep the previous direction, so
						// small jitter does not flip it.
						if (Math.abs(dy) >= touchSlop) {
							scrollingDown = dy > 0;
						}
						break;
					}
				}
				return false;
			}
		});
	}

	/**
	 * Requests the next page when fewer than 5 items remain below the visible ones. For example,
	 * total 30, first 20 and visible 6 leave 4, which triggers a request. The outer check skips a
	 * list that holds only the header and footer.
	 */
	private void initLoadMoreListener() {
		listView.addScrollListener(new PostRecyclerView.ScrollListener() {
			@Override
			public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int y) {
				if (!loadingMore && totalItemCount > postAdapter.getHeaderCount() + postAdapter
						.getFooterCount()) {
					if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
						presenter.loadMorePosts();
						loadingMore = true;
					}
				}
			}
		});
	}

	/**
	 * Fades the toolbar with scroll offset y. At or below 0 it is transparent with white icons,
	 * and above headerHeight it is solid with dark icons. In between, its alpha is y /
	 * headerHeight, so y 150 with headerHeight 300 gives 0.5.
	 */
	private void initHeaderAlphaListener() {
		listView.addScrollListener(new PostRecyclerView.ScrollListener() {
			@Override
			public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int y) {
				if (y > headerHeight) {
					setHeaderAlpha(1);
					headerView.showSolidToolbarStyle();

					backButton.setImageResource(DrawableIds.actionbar_button_back);
					writePostButton.setImageResource(DrawableIds.toolbar_bbs_drawable_write_post);
				} else if (y <= 0) {
					setHeaderAlpha(0);
					headerView.showTransparentToolbarStyle();

					backButton.setImageResource(DrawableIds.actionbar_button_back_white);
					writePostButton.setImageResource(DrawableIds.toolbar_bbs_drawable_write_post_white);
				} else {
					float alpha = y / headerHeight;
					setHeaderAlpha(alpha);
					headerView.showTransparentToolbarStyle();
					backButton.setImageResource(DrawableIds.actionbar_button_back_white);
					writePostButton.setImageResource(DrawableIds.toolbar_bbs_drawable_write_post_white);
				}
			}
		});
	}

	/**
	 * headerHeight is set here, before the alpha listener added in onStart reads it. Loading also
	 * starts here, so footerView from initAdapter must already exist.
	 */
	private void initRefresh() {
		headerHeight = DensityUtils.dpToPx(this, 125.0F);
		listView.setOnRefreshListener(presenter.getOnRefreshListener());
		loadSectionInfo();
	}

	/**
	 * The header and footer are added around postList; their counts feed the load-more check.
	 */
	private void initAdapter() {
		footerView = new PostListFooterView(this);
		postAdapter = new PostAdapter(this, "SectionInfoActivity");
		postAdapter.addHeader(headerView);
		postAdapter.addFooter(footerView);
		postAdapter.setHideAuthor(true);
		postAdapter.setClickHandler(this);
		postAdapter.setItems(postList);
		listView.setAdapter(postAdapter);
		listView.getRefreshableView().setLayoutManager(new PostLayoutManager(this));
	}

	private void initListeners() {
		btn2Top.setOnClickListener(this);

		initScrollListeners();
		initHeaderAlphaListener();
		initLoadMoreListener();
	}

	@Override
	protected int getActionBarLayoutId() {
		return LayoutIds.toolbar_bbs_section_info;
	}

	@Override
	protected void bindBackButton() {
		super.bindBackButton();

		// These toolbar views are the ones the alpha listener and setHeaderAlpha recolour; both
		// button clicks are routed to onClick.
		toolbarMainView = findViewById(ViewIds.toolbar_section_info_main);
		TextView titleView = (TextView) findViewById(ViewIds.toolbar_bbs_tv_title);
		toolbarDivider = findViewById(ViewIds.toolbar_section_info_divider);
		backButton = (ImageView) findViewById(ViewIds.toolbar_bbs_iv_back);
		writePostButton = (ImageView) findViewById(ViewIds.toolbar_bbs_btn_write_post);

		findViewById(ViewIds.toolbar_bbs_iv_back).setOnClickListener(this);
		findViewById(ViewIds.toolbar_bbs_btn_write_post).setOnClickListener(this);
	}

	/**
	 * 加载 section 信息
	 */
	public void loadSectionInfo() {
		// When offline, the header receives the network state, the footer is hidden and the method
		// returns before any request, so no loading dialog appears.
		boolean isNW = isNetworkAvailable();
		headerView.showContent(isNW);
		if (!isNW) {
			// 隐藏底部...
			footerView.setVisibility(View.GONE);
			return;
		} else {
			footerView.setVisibility(View.VISIBLE);
			showLoading8();
		}

		if (presenter == null) return;

		// childAlbumId 0 selects the parent album's detail; posts and top posts are requested with
		// both ids either way.
		if (childAlbumId == 0) {  // 如果是父专区
			presenter.loadParentAlbumDetail(albumId);
		} else {
			presenter.loadChildAlbumDetail(childAlbumId);
		}
		presenter.refreshAlbumPosts(albumId, childAlbumId);

		/****置顶列表*****/
		presenter.refreshTopPosts(albumId, childAlbumId);
	}

	public void openPostEditor() {
		UserActionLog.recordAction(this, "posting", "bbs_section_homepage");
		StatService.trackCustomEvent(this, "bbs-section-write");

		// The action is logged before the login check, so taps from logged-out users are counted
		// too.
		if (!AccountUtils.isLoggedIn(this)) {
			LoginDialogUtils.showLoginDialog(this);
			return;
		}

		// Request code 1000 makes onActivityResult reload the posts when the editor returns
		// RESULT_OK.
		BbsNavigator.buildAlbumSendPostCard(albumId, childAlbumId, sectionName, "", "")
				.navigation(this, 1000);
	}

	@Override
	public void onTagClick(String tag) {
		UserActionLog.recordAction(this, "click_postlabel", "bbs_section_homepage", childAlbumId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1000 is shared by the editor and post-detail launches, so an OK result from either
		// reloads the posts.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			if (presenter != null) {
				presenter.reloadPosts();
			}
		}
	}

	/**
	 * Switching album first empties the list and notifies the adapter so old posts disappear, then
	 * resets loading. A null album or a child id of 0 is treated as a parent album: albumId
	 * becomes the parent id (0 for null) and childAlbumId becomes 0. Otherwise only childAlbumId
	 * changes and albumId keeps its earlier value.
	 */
	@Override
	public void onAlbumClick(AlbumTag album) {
		if (presenter == null) return;
		if (postList == null) {
			postList = new ArrayList<>();
		} else {
			postList.clear();
		}
		postAdapter.notifyDataSetChanged();
		if (album == null || album.getAlbumChildId() == 0) {
			presenter.resetAndLoadPosts(album == null ? 0 : album.getAlbumParentId(), 0, "");
		} else {
			presenter.resetAndLoadChildPosts(album.getAlbumChildId(), "");
		}

		if (album == null || album.getAlbumChildId() == 0) {
			albumId = album == null ? 0 : album.getAlbumParentId();
			childAlbumId = 0;
			presenter.refreshTopPosts(albumId, childAlbumId);
			presenter.loadParentAlbumDetail(albumId);
			UserActionLog.recordAction(this, "click_fathersection", "bbs_section_homepage",
					albumId);
		} else {
			childAlbumId = album.getAlbumChildId();
			presenter.refreshTopPosts(albumId, childAlbumId);
			presenter.loadChildAlbumDetail(album.getAlbumChildId());
			UserActionLog.recordAction(this, "click_childsection", "bbs_section_homepage", childAlbumId);
		}
		StatService.trackCustomEvent(this, "bbs-section-changesection");
	}

	@Override
	public void onClick(View v) {
		// One listener serves the toolbar back button, the write button and the back-to-top
		// button, told apart by view id.
		int id = v.getId();
		if (id == ViewIds.toolbar_bbs_iv_back) {
			onBackPressed();
		} else if (id == ViewIds.toolbar_bbs_btn_write_post) {
			openPostEditor();
		} else if (id == ViewIds.fragment_section_info_btn_backToTop) {
			StatService.trackCustomEvent(this, "bbs_section_backtotop");
			UserActionLog.recordAction(this, "returntop", "bbs_section_homepage");
			// The button is hidden at once here rather than waiting for the delayed hide.
			btn2Top.setVisibility(View.GONE);
			listView.getRefreshableView().scrollToPosition(0);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Order matters: views are bound before initAdapter uses listView, and the ids are
		// injected before initRefresh loads with them.
		setContentView(LayoutIds.fragment_section_info);
		super.onCreate(savedInstanceState);
		ARouter.getInstance().inject(this);
		unbinder = ButterKnife.bind(this);

		initAdapter();
		initRefresh();

		StatService.trackCustomEvent(this, "SectionInfoActivity", "");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A dialog still showing is dismissed so its window does not outlive the activity.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
		if (postList != null) {
			postList.clear();
		}
		// Fields are nulled after release; callbacks that arrive later check presenter for null.
		postList = null;
		if (presenter != null) {
			presenter.release();
		}
		presenter = null;
		postAdapter = null;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onPostDelete(final PostDetailEntity post) {
		// Confirming this dialog passes the post to presenter.release; cancelling does nothing.
		BaseDialog.Builder builder = new BaseDialog.Builder(this);
		builder.setContent("删除此贴子后，其中的所有回复都会被删除");
		builder.setLeftText("取消");
		builder.setRightText("确定");
		builder.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (presenter != null) {
					presenter.release(post);
				}
			}
		});
		builder.build().show();
	}

	@Override
	public void onResume() {
		super.onResume();
		checkNetworkOrToast();
		AccountUtils.setPageKey(this, "bbs_section_homepage");
	}

	@Override
	public void onShareClick(PostDetailEntity post) {
		if (!AccountUtils.isLoggedIn(this)) {
			LoginDialogUtils.showLoginDialog(this);
			return;
		}
		// isPraise 1 sends -1 and 0 sends 1, toggling the current user's praise; any other value
		// sends nothing.
		if (post.getIsPraise() == 1) {
			presenter.setPostPraise(post.getPostMasterId(), -1, AccountUtils.getUserIdInt(this));
		} else if (post.getIsPraise() == 0) {
			presenter.setPostPraise(post.getPostMasterId(), 1, AccountUtils.getUserIdInt(this));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		initListeners();
	}

	@Override
	public void onUpClick(int postMasterId) {
		ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", postMasterId).navigation(this, 1000);
		StatService.trackCustomEvent(this, "bbs_up");
	}

	@Override
	public void praisePost(PostDetailEntity post) {
		// Opens the share dialog for the post.
		sharePost(post);
	}

	@Override
	public void toCardDetail(int prodId, int cardType) {
		ARouter.getInstance().build("/app/carddetailactivity").withInt("pageType", 3)
				.withInt("categoryId", cardType).withInt("prodId", prodId).navigation();
	}

	@Override
	public void toPostDetail(int postMasterId) {
		ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", postMasterId).navigation(this, 1000);
		StatService.trackCustomEvent(this, "bbs_topostdetail");
	}

	@Override
	public void toSection(int parentId, int childId) {
		// Opens the /bbs/section route, which SectionInfoActivityNew handles, with the ids as
		// extras.
		ARouter.getInstance().build("/bbs/section").withInt("albumId", parentId).withInt("childAlbumId", childId)
				.navigation();
	}

	@Override
	public void toUser(int userId) {
		ARouter.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation();
		StatService.trackCustomEvent(this, "bbs_avatar");
	}

	@Override
	public void toWebView(String link, String shareImage) {
	}

	/**
	 * 设置 header  透明度
	 *
	 * @param alpha 透明度
	 */
	public void setHeaderAlpha(float alpha) {
		// Builds an #AARRGGBB string by scaling alpha from 0..1 to 0..255 and writing it as two
		// hex digits, padding single digits. For example, 0.05 gives 12, then "c", then "0c", so
		// the toolbar becomes #0cFFFFFF and the divider #0cDDDDDD. An alpha of 0.5 gives 127 and
		// #7fFFFFFF.
		String color = "";
		String shadowColor = "";
		int intAlpha = (int) (alpha * 255);
		if (intAlpha < 16) {
			color = "0" + Integer.toHexString(intAlpha);
		} else {
			color = Integer.toHexString(intAlpha);
		}
		String mainColor = "#" + color + "FFFFFF";
		toolbarMainView.setBackgroundColor(Color.parseColor(mainColor));

		shadowColor = "#" + color + "DDDDDD";
		toolbarDivider.setBackgroundColor(Color.parseColor(shadowColor));
	}

	/**
	 * Stores the post in sharePost and shows a share dialog. Every chosen type requests a tip, and
	 * types 4, 2 and 1 also log and report the share under their own labels.
	 */
	private void sharePost(PostDetailEntity post) {
		if (post == null) {
			return;
		}
		sharePost = post;
		final int postMasterId = sharePost.getPostMasterId();
		UserActionLog.recordAction(this, "Share", "Post detail", postMasterId);
		SunlandShareDialog.Builder builder = new SunlandShareDialog.Builder(this);
		builder.fromPostDetail(post, new SunlandShareDialog.OnShareClickListener() {
			@Override
			public void onShare(int type) {
				TipRequester.requestTip(SectionInfoActivity.this, postMasterId);

				if (type == 4) {
					UserActionLog.recordAction(SectionInfoActivity.this, "Share friends",
							"Post detail", postMasterId);
					presenter.reportShare(postMasterId, 1, "Share_friends");
					StatService.trackCustomEvent(SectionInfoActivity.this,
							"bbs_postdetail_share_wxtimeline");

				} else if (type == 2) {
					UserActionLog.recordAction(SectionInfoActivity.this, "Share weixin",
							"Post detail", postMasterId);
					presenter.reportShare(postMasterId, 1, "Share_weixin");
					StatService.trackCustomEvent(SectionInfoActivity.this,
							"bbs_postdetail_share_wechat");

				} else if (type == 1) {
					UserActionLog.recordAction(SectionInfoActivity.this, "Share group",
							"Post detail", postMasterId);
					presenter.reportShare(postMasterId, 1, "Share_group");
				}
			}
		});
		builder.build().show();
	}

	@Override
	public void onPathListReady(ArrayList<String> pathList, int currentImgIndex) {
		if (pathList == null) return;
		// If createIntent returns null, no activity is started.
		Intent intent = ImageGalleryActivity.createIntent(this, pathList, currentImgIndex);
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public void showLoading8() {
		// A single dialog is created lazily and reused; a call while it is showing does nothing,
		// so repeated loads do not stack dialogs.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}

		if (loadingDialog == null) {
			loadingDialog = new SunlandLoadingDialog(this);
		}
		loadingDialog.show();
	}
}
