/*
 * Shows a group's announcement history as a paged list, with a bulletin area and toolbar edit
 * controls that depend on whether the viewer manages the group. onCreate reads the group id,
 * group, bulletin and manager flag from the extras that newIntent writes, then builds the
 * presenter, the views and the listeners, and starts the first load. readIntent must run before
 * initViews, because updateBulletinView reads bulletin and manager. The presenter must exist
 * before setListeners, because the listeners are presenter fields. The presenter then drives the
 * screen through the public show, hide, append and clear methods below.
 */
package com.app.message.ui.groupnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.app.core.greendao.entity.GroupNoticeEntity;
import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.app.message.ColorRes2;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.databinding.ActivityGrourpNoticeBinding;
import com.app.message.ui.chat.bulletin.BulletinEditActivity;
import com.app.message.widget.PostListFooterView;

import java.util.ArrayList;
import java.util.List;

public class GroupNoticeActivity extends BaseActivity implements View.OnClickListener {

	private ActivityGrourpNoticeBinding binding;
	private GroupNoticeAdapter adapter;
	private GroupNoticePresenter presenter;
	private PostListFooterView footerView;
	private long groupId;
	ImageView rightImageView;
	TextView rightTextView;
	RelativeLayout noBulletinLayout;
	Button createBulletinButton;
	TextView noBulletinText;
	GroupBulletinEntity bulletin;
	GroupEntity group;
	/**
	 * Set only by updateBulletinView; when true, taps on the toolbar edit controls are ignored. It
	 * stays false for a manager whose group status is not 2.
	 */
	boolean cantEdit;
	boolean manager;

	/**
	 * The extra keys here must stay in step with readIntent. The group and bulletin come back
	 * through getParcelableExtra, so they must travel as Parcelables.
	 */
	public static Intent newIntent(Context context, long groupId, boolean isManager,
								   GroupEntity groupEntity, GroupBulletinEntity bulletinEntity) {
		Intent intent = new Intent();
		intent.setClass(context, GroupNoticeActivity.class);
		intent.putExtra("group_id", groupId);
		intent.putExtra("EXTRA_GROUP_ENTITY", groupEntity);
		intent.putExtra("IS_MANAGER", isManager);
		intent.putExtra("EXTRA_BULLETIN", bulletinEntity);
		return intent;
	}

	/**
	 * The one list of all loaded pages. The adapter is handed this same list, so clearing or
	 * appending here changes what the adapter shows once it is notified.
	 */
	private List<GroupNoticeEntity> notices = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, LayoutRes.activity_grourp_notice);
		super.onCreate(savedInstanceState);
		readIntent();
		presenter = new GroupNoticePresenter(this);
		initViews();
		setListeners();
		loadData();
	}

	private void loadData() {
		presenter.loadNotices(groupId);
	}


	private void initViews() {
		footerView = new PostListFooterView(this);
		adapter = new GroupNoticeAdapter();
		adapter.addFooter(footerView);
		binding.recyclerView.setAdapter(adapter);
		rightImageView = actionBarView.findViewById(MessageViewIds.toolbar_right_iv);
		rightTextView = actionBarView.findViewById(MessageViewIds.toolbar_right_tv);
		noBulletinLayout = (RelativeLayout) findViewById(MessageViewIds.no_bulletin_rl);
		createBulletinButton = findViewById(MessageViewIds.create_bulletin_btn);
		noBulletinText = findViewById(MessageViewIds.no_bulletin_tv1);
		rightImageView.setOnClickListener(this);
		rightTextView.setOnClickListener(this);
		createBulletinButton.setOnClickListener(this);
		updateBulletinView(bulletin);
	}

	private void readIntent() {
		// groupId falls back to 0 and manager to false when the extras are absent; group and
		// bulletin are then null.
		groupId = getIntent().getLongExtra("group_id", 0L);
		group = getIntent().getParcelableExtra("EXTRA_GROUP_ENTITY");
		bulletin = getIntent().getParcelableExtra("EXTRA_BULLETIN");
		manager = getIntent().getBooleanExtra("IS_MANAGER", false);
	}

	private void setListeners() {
		binding.recyclerView.setOnRefreshListener(presenter.refreshListener);
		binding.recyclerView.addScrollListener(presenter.scrollListener);
		binding.noNetworkLayout.setOnRefreshListener(presenter.retryListener);
	}

	/**
	 * A null bulletin gives managers the no-bulletin prompt and create button; non-managers get
	 * neither, and the toolbar edit controls are hidden for both. A present bulletin hides the
	 * no-bulletin layout. A manager then gets the create button and edit controls, greyed and
	 * locked when the group status is 2. Non-managers see no controls.
	 */
	private void updateBulletinView(GroupBulletinEntity bulletin) {
		if (bulletin == null) {
			if (manager) {
				noBulletinText.setVisibility(View.VISIBLE);
				createBulletinButton.setVisibility(View.VISIBLE);
				noBulletinLayout.setVisibility(View.VISIBLE);
			} else {
				noBulletinText.setVisibility(View.GONE);
				createBulletinButton.setVisibility(View.GONE);
			}
			rightImageView.setVisibility(View.GONE);
			rightTextView.setVisibility(View.GONE);
		} else {
			noBulletinLayout.setVisibility(View.GONE);
			if (manager) {
				createBulletinButton.setVisibility(View.VISIBLE);
				// group is dereferenced here, so a manager opening an existing bulletin needs the
				// group extra to be present.
				if (group.getGroupStatus() == 2) {
					cantEdit = true;
					rightTextView.setTextColor(ContextCompat.getColor(this,
							ColorRes2.color_value_999999));
					rightImageView.setImageResource(DrawableRes2.ic_bulletin_cant_edit);
				} else {
					cantEdit = false;
					rightTextView.setTextColor(ContextCompat.getColor(this,
							ColorRes2.color_value_ce0000));
					rightImageView.setImageResource(DrawableRes2.ic_bulletin_edit);
				}
				rightImageView.setVisibility(View.VISIBLE);
				rightTextView.setText("编辑");
				rightTextView.setOnClickListener(this);
				rightImageView.setOnClickListener(this);
			} else {
				createBulletinButton.setVisibility(View.GONE);
				rightImageView.setVisibility(View.GONE);
				rightTextView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCustomViewInflated(View customView) {
		((TextView) customView.findViewById(MessageViewIds.actionbarTitle)).setText("群公告");
	}

	@Override
	protected int getActionBarLayoutId() {
		return LayoutRes.toolbar_group_bulletin;
	}

	/**
	 * Clears the shared list in place and re-notifies the adapter, so the list empties before a
	 * reload fetches the first page again.
	 */
	public void clearNotices() {
		if (notices != null) {
			notices.clear();
			adapter.setNotices(notices);
		}
	}

	public void hideNoNetworkLayout() {
		binding.noNetworkLayout.setVisibility(View.GONE);
	}

	public void showNoMoreFooter() {
		footerView.setVisibility(View.VISIBLE);
		footerView.setText("暂无更多群公告");
	}

	/**
	 * Adds the page to the end of the accumulated list and rebinds the whole list. Pages therefore
	 * appear in the order the presenter receives them.
	 */
	public void appendNotices(List<GroupNoticeEntity> notices) {
		this.notices.addAll(notices);
		adapter.setNotices(this.notices);
	}

	public void hideEmptyView() {
		binding.emptyLayout.setVisibility(View.GONE);
	}

	public void showLoadMoreFooter() {
		footerView.setVisibility(View.VISIBLE);
		footerView.showLoading();
	}

	public void showNoNetworkLayout() {
		binding.noNetworkLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Managers never get the empty layout; their list stays visible, and updateBulletinView has
	 * already shown the create prompt when there is no bulletin.
	 */
	public void showEmptyView() {
		if (!manager) {
			binding.emptyLayout.setVisibility(View.VISIBLE);
			binding.recyclerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Posted through runOnUiThread so the presenter may call this from its network callback. The
	 * work runs at once if the caller is already on the UI thread.
	 */
	public void stopRefreshing() {
		if (binding.recyclerView != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					binding.recyclerView.onRefreshComplete();
				}
			});
		}
	}

	public void hideFooter() {
		footerView.setVisibility(View.GONE);
	}

	/**
	 * The toolbar icon and text both edit the current bulletin and close this screen, but only
	 * while cantEdit is false. The create button opens the same editor, passing the current
	 * bulletin (null when there is none), and keeps this screen open. The group id is narrowed to
	 * int for logging.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == MessageViewIds.toolbar_right_iv || view.getId() == MessageViewIds.toolbar_right_tv) {
			if (!cantEdit) {
				UserActionLog.recordAction(this, "edit_announcement", "groupannouncementpage", (int) group.getGroupId());
				BulletinEditActivity.start(GroupNoticeActivity.this, bulletin, group);
				finish();
			}
		} else if (view.getId() == MessageViewIds.create_bulletin_btn) {
			UserActionLog.recordAction(this, "add_announcement", "groupannouncementpage", (int) group.getGroupId());
			BulletinEditActivity.start(GroupNoticeActivity.this, bulletin, group);
		}
	}
}
