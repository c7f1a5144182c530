/*
 * Shows the praises the signed-in user has received, ten per page, with pull-down to reload and
 * pull-up to append. Each page is requested by loadPraises, and its PraiseLoadCallback reports
 * back through handleResponse, or on failure through the cached-JSON fallback and showNoNetwork.
 * pageNo holds the last requested page and pageCount the total from the server, and together they
 * decide when pull-up stops. Each visibility method leaves only one of the list, the no-data panel
 * and the no-network layout visible. Tapping an entry opens its source, chosen by service type or
 * post id.
 */
package com.app.message.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.PraiseEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.ui.adapter.LikeMeAdapter;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/message/LikeMeActivity")
public class LikeMeActivity extends BaseActivity {

	/**
	 * Assigned by ButterKnife.bind in onCreate, so these views are null until then.
	 */
	PullToRefreshListView mPullRefreshListView;
	ImageView mNoDataIv;
	Button mLoginBtn;
	RelativeLayout mNoDataRl;
	TextView noDataTv;
	SunlandNoNetworkLayout viewNoNetwork;

	private LikeMeAdapter adapter;
	private List<PraiseEntity> praiseList;
	private int pageSize = 10;
	/**
	 * Zero means nothing requested yet; callers pre-increment it, so the first request asks for
	 * page 1.
	 */
	private int pageNo = 0;
	private int pageCount;
	private String versionName;
	private int userId;

	/**
	 * Shared by picture lookups: it parses the reply as an album and opens the album detail
	 * screen. A null reply does nothing.
	 */
	private JsonObjectCallback loadCallback;

	public LikeMeActivity() {
		loadCallback = new JsonObjectCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(JSONObject response, int id) {
				if (response == null) {
					return;
				}
				com.app.core.greendao.entity.HomeAlbumListEntity albumListEntity = new Gson().fromJson(response.toString(), com.app.core.greendao.entity.HomeAlbumListEntity.class);
				ARouter.getInstance().build("/user/albumdetail")
						.withParcelable("entity", albumListEntity)
						.navigation();
			}
		};
	}

	private void initData() {
		praiseList = new ArrayList<>();
		versionName = DensityUtils.getAppVersion();
		userId = AccountUtils.getUserIdInt(this);
		// A user id of zero or less counts as signed out, so no request is made and the no-data
		// panel with its login button is shown.
		if (userId <= 0) {
			mPullRefreshListView.setVisibility(View.GONE);
			viewNoNetwork.setVisibility(View.GONE);
			mNoDataRl.setVisibility(View.VISIBLE);
		} else {
			showLoading();
			pageNo = 0;
			loadPraises(pageSize, ++ pageNo, false);
		}

	}

	private void initListeners() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// 下拉刷新
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo = 0;
				loadPraises(pageSize, ++ pageNo, false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Stops once the last requested page reaches pageCount. For example, with
				// pageCount 3 and pageNo 3, no request is made. pageNo 0 means nothing has loaded
				// yet, so page 1 is requested.
				if (pageNo != 0 && pageNo >= pageCount) {
					finishRefresh();
					ToastUtils.showShort(LikeMeActivity.this, "没有更多了！");
				} else {
					// pageNo advances before the reply arrives, so the next pull-up asks for the
					// following page.
					loadPraises(pageSize, ++pageNo, true);
				}
			}
		});
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String message = "click item :" + position;
				// List positions include the refresh header views, so their count is subtracted.
				// For example, with one header, position 1 is adapter item 0.
				PraiseEntity praiseEntity = adapter.getItem(position - mPullRefreshListView.getRefreshableView().getHeaderViewsCount());
				if(praiseEntity.getDeleteFlag() == 1){
					ToastUtils.showShort(LikeMeActivity.this, "抱歉，此内容已被删除");
					return ;
				}
				// A service id takes priority over post ids. Service types 1 to 6 each open a
				// destination, and any other type does nothing.
				if (praiseEntity.getServiceId() > 0) {
					int serviceType = praiseEntity.getServiceType();
					int serviceId = praiseEntity.getServiceId();
					if (serviceType == 1) {
						BbsNavigator.openAnswerDetail(serviceId);
					} else if (serviceType == 2) {
						BbsNavigator.openAnswerFloor(serviceId);
					} else if (serviceType == 3) {
						// A picture needs its album looked up first; loadCallback opens the album
						// when the reply arrives.
						requestPicture(serviceId);
					} else if (serviceType == 4 || serviceType == 5) {
						// Types 4 and 5 open the current user's own profile rather than using
						// serviceId.
						RouteNavigator.openUserProfile(AccountUtils.getUserIdInt(LikeMeActivity.this));
					} else if (serviceType == 6) {
						ARouter.getInstance().build("/impression/detail")
								.withInt("id", serviceId)
								.navigation();
					}
				} else if (praiseEntity.getPostSlaveId() > 0) {
					StatService.trackCustomEvent(LikeMeActivity.this, "likes-seereplysource");
					BbsNavigator.openFloor(praiseEntity.getPostSlaveId(), true);
				} else if (praiseEntity.getPostMasterId() > 0) {
					StatService.trackCustomEvent(LikeMeActivity.this, "likes-seesubjectsource");
					ARouter.getInstance().build("/bbs/postdetail")
							.withInt("postMasterId", praiseEntity.getPostMasterId())
							.navigation();
				}
			}
		});
	}

	private void showListView() {
		mPullRefreshListView.setVisibility(View.VISIBLE);
		viewNoNetwork.setVisibility(View.GONE);
		mNoDataRl.setVisibility(View.GONE);
	}

	private void requestPicture(int pictureId) {
		PostBuilder builder = RequestFactory.newPost();
		builder.setUrl(ApiUrls.ALBUM_BY_PICTURE);
		builder.putValue("userId", AccountUtils.getUserId(this));
		builder.putIntString("pictureId", pictureId);
		builder.addDeviceInfo(this);
		builder.build().enqueue(loadCallback);

	}

	/**
	 * Reached when a first-page reply has no entries, so the login button is hidden and the prompt
	 * text replaced.
	 */
	private void showEmptyView() {
		mNoDataRl.setVisibility(View.VISIBLE);
		viewNoNetwork.setVisibility(View.GONE);
		mPullRefreshListView.setVisibility(View.GONE);
		mLoginBtn.setVisibility(View.GONE);
		noDataTv.setText("您的帖子还没有获得赞\n礼尚往来，去社区赞赞其他人吧");
	}

	/**
	 * Bound to the login button; it does nothing when the user is already signed in.
	 */
	public void onClick() {
		if (!AccountUtils.isLoggedIn(this)) {
			ARouter.getInstance().build("/app/sunlandsigninactivity").navigation();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setContentView(LayoutRes.activity_like_me);
		// Binding happens before initData and initListeners, which both use the bound views.
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		setActionBarTitle(getString(StringResources.message_get_praise));
		adapter = new LikeMeAdapter(this);
		mPullRefreshListView.setAdapter(adapter);
		initData();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		// Dismisses a loading indicator that a pending request may still be showing.
		hideLoading();
		super.onDestroy();
	}

	public void finishRefresh() {
		// Called after every request outcome; the check leaves a list that is not refreshing
		// untouched.
		if (mPullRefreshListView.isRefreshing()) {
			mPullRefreshListView.onRefreshComplete();
		}
	}

	final void showNoNetwork() {
		// The cache fallback can return after the activity starts finishing, so views are left
		// alone then.
		if (isFinishing()) {
			return;
		}
		mPullRefreshListView.setVisibility(View.GONE);
		viewNoNetwork.setVisibility(View.VISIBLE);
		mNoDataRl.setVisibility(View.GONE);
		viewNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Retrying from the no-network layout reloads page 1 as a fresh first-page
				// request.
				pageNo = 0;
				loadPraises(pageSize, ++ pageNo, false);
			}
		});
	}

	/**
	 * These parameters shadow the fields, and callers have already advanced the pageNo field.
	 * isLoadingMore travels in the callback to choose append or replace, and whether the cache is
	 * used.
	 */
	private void loadPraises(int pageSize, int pageNo, boolean isLoadingMore) {
		PostBuilder builder = RequestFactory.newPost();
		builder.setUrl(ApiUrls.PRAISE_LIST);
		builder.putIntString("userId", userId);
		builder.putValue("osVersion", DensityUtils.getOsVersion());
		builder.putValue("appVersion", versionName);
		builder.putIntString("pageSize", pageSize);
		builder.putIntString("pageNo", pageNo);
		builder.build()
				.enqueue(new PraiseLoadCallback(this, isLoadingMore));
	}

	final void handleResponse(JSONObject response, boolean isLoadingMore) {
		try {
			// pageCount is refreshed from every reply before the list is read.
			pageCount = response.getInt("pageCount");
			List<PraiseEntity> resultList = PraiseEntity.parseJsonArray(response.getJSONArray("resultList"));
			// Load-more appends even an empty page and leaves visibility as it is. A first-page
			// reply replaces the whole list, or shows the empty view when it has no entries.
			if (isLoadingMore) {
				praiseList.addAll(resultList);
				adapter.setEntities(praiseList);
			} else {
				if (resultList != null && resultList.size() > 0) {
					showListView();
					praiseList.clear();
					praiseList.addAll(resultList);
					adapter.setEntities(praiseList);
				} else {
					showEmptyView();
				}
			}
		} catch (JSONException e) {
			// A malformed reply leaves the list unchanged and only stops the indicators.
			hideLoading();
			finishRefresh();
			e.printStackTrace();
		}
	}
}
