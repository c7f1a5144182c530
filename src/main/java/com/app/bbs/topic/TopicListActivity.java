/*
 * Lists discussion topics and loads them page by page through a TopicListLoader, which calls back
 * into addTopics and the show methods. onCreate binds the views, creates the loader and footer,
 * then sets the adapter before requesting the first page. Scrolling to within five rows of the end
 * requests another page, and isLoadingMore blocks repeat requests until a footer method clears it.
 * Tapping a topic opens the topic detail route with its title and logs the choice.
 */
package com.app.bbs.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.StringResourceIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.TopicListEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论区话题列表页
 */
@Route(path = "/bbs/topiclist")
public class TopicListActivity extends BaseActivity
						implements View.OnClickListener,AdapterView.OnItemClickListener,AbsListView.OnScrollListener{
	ListView lvTopic;

	LinearLayout llNoNetwork;
	Button btnRefresh;

	LinearLayout llEmpty;
	// 正在加载中Flag
	private boolean isLoadingMore = false;
	// 底部视图
	private TopicListFooterView footerView;
	// 展示信息列表
	private List<TopicListEntity> mList = new ArrayList<>();
	// 适配器
	private TopicListAdapter adapter;
	// 加载列表信息Listener
	private View.OnClickListener footerRetryOnClickListener;

	/**
	 * Created in onCreate with this activity, and reused for every page request, retry and
	 * refresh.
	 */
	private TopicListLoader presenter;

	private void initAdapter() {
		adapter = new TopicListAdapter(this, mList);
		lvTopic.setAdapter(adapter);
	}
	private void bindListeners() {
		btnRefresh.setOnClickListener(this);
		lvTopic.setOnItemClickListener(this);
		lvTopic.setOnScrollListener(this);
	}
	private void initActionBar3() {
		((TextView)actionBarView.findViewById(ViewIds.actionbarTitle)).setText(getString(StringResourceIds.topic_list_title));
	}

	public void showEmpty() {
		llEmpty.setVisibility(View.VISIBLE);
		lvTopic.setVisibility(View.GONE);
		llNoNetwork.setVisibility(View.GONE);
	}

	public void showNoNetwork() {
		llNoNetwork.setVisibility(View.VISIBLE);
		lvTopic.setVisibility(View.GONE);
		llEmpty.setVisibility(View.GONE);
	}

	/**
	 * Appends to the existing list. The empty view appears only when nothing has been loaded so
	 * far and this page is empty too.
	 */
	public void addTopics(List<TopicListEntity> newTopic) {
		mList.addAll(newTopic);
		if(mList.size() == 0) {
			showEmpty();
		} else {
			lvTopic.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		}
	}

	public void showFooterIdle() {
		footerView.setVisibility(View.VISIBLE);
		footerView.showEnd();
		isLoadingMore = false;
	}

	/**
	 * Also clears isLoadingMore, so later scroll events can request the next page while the
	 * loading footer is showing.
	 */
	public void showFooterLoading() {
		footerView.setVisibility(View.VISIBLE);
		footerView.showLoading();
		isLoadingMore = false;
	}

	/**
	 * The retry listener is created once and reused; tapping the footer requests the next page
	 * again.
	 */
	public void showFooterRetry() {
		if (footerRetryOnClickListener == null) {
			footerRetryOnClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.loadNextPage();
				}
			};
		}
		footerView.setVisibility(View.VISIBLE);
		footerView.setClick(footerRetryOnClickListener);
	}

	@Override
	public void onClick(View v) {
		// Hides the no-network view and retries loading the next page.
		if (v.getId() == ViewIds.btn_topic_list_refresh) {
			llNoNetwork.setVisibility(View.GONE);
			presenter.loadNextPage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(LayoutIds.activity_topic_list);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		initActionBar3();
		presenter = new TopicListLoader(this);
		footerView = new TopicListFooterView(this);
		// The footer is added before setAdapter, which ListView requires on older platform
		// versions.
		lvTopic.addFooterView(footerView);
		bindListeners();
		initAdapter();
		presenter.loadNextPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores clicks while no topics are loaded, and on the footer row.
		if(position < 0 || position >= mList.size()) {
			return;
		}

		TopicListEntity currentTopic = mList.get(position);
		String topicTitle = currentTopic.getTopicTitle();

		ARouter.getInstance().build("/bbs/topicdetail")
				.withString("topicTitle", topicTitle)
				.withString("fromTopic", "")
				.navigation();

		UserActionLog.recordAction(this, "selectedtopic", "topiclistpage", currentTopic.getTopicId());
	}

	@Override
	public void onScroll(AbsListView view, int firstVisItem, int visItemCount, int totalItemCount) {
		// When every row is visible, including the footer, scrolling cannot page, so no request is
		// made.
		if(isLoadingMore || visItemCount == totalItemCount) return;

		// 距离列表底部不足5项时加载下一页
		if((totalItemCount-firstVisItem-visItemCount) < 5) {
			presenter.loadNextPage();
			isLoadingMore = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
