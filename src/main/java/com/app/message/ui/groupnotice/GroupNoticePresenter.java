/*
 * Pages through a group's announcement history. The id of the last announcement received serves as
 * the cursor, and 0 means the first page. requestSeq drops responses from requests made before the
 * latest reload. The loading flag blocks scroll-triggered requests while one is in flight, and
 * noMore stops paging once the server runs dry. The constructor casts its context to
 * GroupNoticeActivity, so any other context throws ClassCastException.
 */
package com.app.message.ui.groupnotice;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.GroupNoticeEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.im.common.IMHttpRequestUtils;
import com.app.message.im.manager.SimpleImManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupNoticePresenter {

	private Context context;
	private GroupNoticeActivity activity;
	private boolean loading = false;
	private boolean noMore;
	private int lastSize;
	private int lastAnnounceId;
	private long groupId;
	private int requestSeq;

	public GroupNoticePresenter(Context context) {
		this.context = context;
		this.activity = (GroupNoticeActivity) context;
	}

	public void loadNotices(final long groupId) {
		this.groupId = groupId;
		// Captured so each callback can tell whether reload has bumped requestSeq since this
		// request began; if it has, the result is dropped.
		final int seq = requestSeq;
		loading = true;
		if (noMore) {
			return;
		}
		// A zero cursor means a fresh first-page load from pull-down; anything else is a scroll-up
		// page, and each is logged under its own action.
		if (lastAnnounceId == 0) {
			UserActionLog.recordAction(context, "dropdown", "groupannouncementpage", (int) groupId);
		} else {
			UserActionLog.recordAction(context, "upglide", "groupannouncementpage", (int) groupId);
		}
		PostBuilder builder = IMHttpRequestUtils.getCommonPostBuilder(ServerConfig.getInfoUrl() + "get_group_announce_history");
		builder.putLong("group_id", groupId);
		builder.putIntString("announce_id", lastAnnounceId);
		builder.putIntString("member_id", SimpleImManager.getInstance().getMyImId());
		builder.build().execute(new JsonObjectCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				if (seq != requestSeq) {
					return;
				}
				// The toast only appears when the first page fails; later-page failures just show
				// the no-network layout.
				if (lastAnnounceId == 0) {
					ToastUtils.showShort(context, "似乎与互联网断开");
				}
				loading = false;
				activity.stopRefreshing();
				activity.hideFooter();
				activity.showNoNetworkLayout();
			}

			@Override
			public void onResponse(JSONObject jsonObject, int i) {
				if (seq != requestSeq) {
					return;
				}
				loading = false;
				activity.stopRefreshing();
				activity.hideFooter();
				activity.hideNoNetworkLayout();
				JSONArray data = jsonObject.optJSONArray("announce_list");
				// An empty or missing list ends paging. On the first page this shows the empty
				// view; otherwise it shows the no-more footer.
				if (data == null || data.length() == 0) {
					noMore = true;
					if (lastAnnounceId == 0) {
						activity.showEmptyView();
					} else {
						activity.showNoMoreFooter();
					}
					return;
				}
				Gson gson = new Gson();
				Type type = new TypeToken<List<GroupNoticeEntity>>() {
				}.getType();
				List<GroupNoticeEntity> notices = null;
				try {
					notices = (List<GroupNoticeEntity>) gson.fromJson(data.toString(), type);
				} catch (Exception e) {
					// an unparsable list is handled like an empty one
				}
				if (notices == null || notices.size() == 0) {
					noMore = true;
					if (lastAnnounceId == 0) {
						activity.showEmptyView();
					} else {
						activity.showNoMoreFooter();
					}
					return;
				}
				// Advances the cursor to the last announcement received, so the next request
				// continues after it.
				lastAnnounceId = notices.get(notices.size() - 1).getAnnounce_id();
				// A page shorter than the one before ends paging. Example: 20 items arrive with
				// lastSize 0, so the load-more footer shows and lastSize becomes 20; a later page
				// of 7 is under 20 and ends paging. The first page is never cut off by this test.
				if (notices.size() < lastSize) {
					noMore = true;
					activity.showNoMoreFooter();
				} else {
					activity.showLoadMoreFooter();
				}
				lastSize = notices.size();
				activity.hideEmptyView();
				activity.appendNotices(notices);
			}
		});
	}


	public PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			reload();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		}
	};


	/**
	 * Resets every paging field and bumps requestSeq before loading, so the new first-page request
	 * carries a fresh sequence and any reply still pending from earlier is discarded.
	 */
	private void reload() {
		activity.clearNotices();
		requestSeq++;
		lastAnnounceId = 0;
		noMore = false;
		lastSize = 0;
		activity.hideFooter();
		loadNotices(groupId);
	}

	/**
	 * Loads the next page when fewer than 5 items remain below the last visible one. Example:
	 * total 25, first visible 15, visible 8 leaves 2, so a load starts. Scrolls are skipped while
	 * loading or when only header and footer rows exist.
	 */
	public PostRecyclerView.ScrollListener scrollListener = new PostRecyclerView.ScrollListener() {
		@Override
		public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
			RecyclerView.Adapter adapter = null;
			RecyclerView recyclerView = view.getRefreshableView();
			if (recyclerView == null) {
				return;
			}
			adapter = recyclerView.getAdapter();
			if (!(adapter instanceof GroupNoticeAdapter)) {
				return;
			}
			GroupNoticeAdapter noticeAdapter = (GroupNoticeAdapter) adapter;
			if (loading) {
				return;
			}
			if (totalItemCount <= noticeAdapter.getHeaderCount() + noticeAdapter.getFooterCount()) {
				return;
			}
			int visibleLastIndex = totalItemCount - firstVisibleItem - visibleItemCount;
			if (visibleLastIndex < 5) {
				loadNotices(groupId);
			}
		}
	};

	/**
	 * Retry from the no-network layout restarts from the first page, just like pull-down.
	 */
	public SunlandNoNetworkLayout.OnRefreshListener retryListener = new SunlandNoNetworkLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			reload();
		}
	};
}
