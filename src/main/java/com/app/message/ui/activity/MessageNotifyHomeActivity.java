package com.app.message.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.CustomViewPager;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DataSync;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.ui.activity.messagenotifylist.NotifyEntityComparator;
import com.app.message.ui.fragment.messagenotify.ClassMessageFragment;
import com.app.message.ui.fragment.messagenotify.MessageNotifyFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/message/MessageNotifyHomeActivity")
public class MessageNotifyHomeActivity extends BaseActivity {

	/**
	 * Tab order is class (type 6), system (3), then activity (2). The class tab exists only when
	 * hasClassMessage is true. fragments, tabBoxes, tabTexts and tipIcons must all keep this same
	 * order.
	 */
	ImageView mSlideLine;
	TextView mTabClassMessage;
	TextView mTabSystemMessage;
	TextView mTabActivityNotify;
	RelativeLayout mTabClassMessageBox;
	RelativeLayout mTabSystemMessageBox;
	RelativeLayout mTabActivityNotifyBox;
	ImageView mTipIconClassMessage;
	ImageView mTipIconSystemMessage;
	ImageView mTipIconActivityNotify;
	CustomViewPager mViewPager;
	Toolbar toolbar;
	View titleBarLine;
	private TabPagerAdapter pagerAdapter;
	private ArrayList<Fragment> fragments = new ArrayList<>();
	private ArrayList<RelativeLayout> tabBoxes = new ArrayList<>();
	private ArrayList<TextView> tabTexts = new ArrayList<>();
	private ArrayList<ImageView> tipIcons = new ArrayList<>();
	private int lineWidth;
	private int currentIndex = 0;
	private int slideOffset;
	private boolean hasClassMessage = false;

	/**
	 * The message types set here must match getMessageType for the same positions.
	 */
	private void initFragments() {
		if (hasClassMessage) {
			Fragment classNotifyFragment = new ClassMessageFragment();
			Bundle classNotifyBundle = new Bundle();
			classNotifyBundle.putInt("messageType", 6);
			classNotifyFragment.setArguments(classNotifyBundle);
			fragments.add(classNotifyFragment);
		}
		Fragment systemNotifyFragment = new MessageNotifyFragment();
		Bundle systemNotifyBundle = new Bundle();
		systemNotifyBundle.putInt("messageType", 3);
		systemNotifyFragment.setArguments(systemNotifyBundle);
		fragments.add(systemNotifyFragment);

		Fragment activityNotifyFragment = new MessageNotifyFragment();
		Bundle activityNotifyBundle = new Bundle();
		activityNotifyBundle.putInt("messageType", 2);
		activityNotifyFragment.setArguments(activityNotifyBundle);
		fragments.add(activityNotifyFragment);
	}

	private void initViewPager() {
		// With at most three pages, a limit of 3 keeps every tab's fragment alive while switching.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setScrollable(true);
		FragmentManager fragmentManager = getSupportFragmentManager();
		pagerAdapter = new TabPagerAdapter(fragmentManager, fragments);
		mViewPager.setAdapter(pagerAdapter);

		mViewPager.setCurrentItem(currentIndex);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int screenWidth = metrics.widthPixels;
		lineWidth = getResources().getDrawable(DrawableRes2.tab_red_line).getIntrinsicWidth();
		// Centres the line under one tab. For example, with a 1080px screen, 3 tabs and a 60px
		// line: (360 - 60) / 2 = 150. singleOffset is then 360, so tab i's line starts at i * 360
		// + 150.
		slideOffset = ((screenWidth / fragments.size()) - lineWidth) / 2;

		int singleOffset = lineWidth + 2 * slideOffset;
		// A zero-length move that places the line under the starting tab; fillAfter keeps it
		// there.
		Animation animation = new TranslateAnimation(currentIndex * singleOffset + slideOffset, currentIndex * singleOffset + slideOffset, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(200);
		mSlideLine.setAnimation(animation);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			int pageWidth = lineWidth + (2 * slideOffset);

			@Override
			public void onPageSelected(int position) {
				// The start position uses the old currentIndex, so the animation must be built
				// before currentIndex is updated.
				Animation animation = new TranslateAnimation(currentIndex * pageWidth + slideOffset, position * pageWidth + slideOffset, 0, 0);
				currentIndex = position;
				animation.setFillAfter(true);
				animation.setDuration(200);
				mSlideLine.startAnimation(animation);
				int i = 0;
				for (; i < tabTexts.size(); i++) {
					tabTexts.get(i).setSelected(false);
				}
				mViewPager.setCurrentItem(currentIndex);
				tabTexts.get(currentIndex).setSelected(true);
				// i is reused here to hold the message type of the selected tab.
				i = getMessageTypeAt(currentIndex);
				UserActionLog.recordAction(MessageNotifyHomeActivity.this, "slide_screen", "infohelper_page", i);
				hideTip(i);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
	}

	/**
	 * Types of 0 or less (-1 for an unknown position) are ignored. messageType must belong to the
	 * tab at currentIndex, since that tab's icon is the one checked. The type is marked read only
	 * while its tip is showing.
	 */
	private void hideTip(int messageType) {
		if (messageType > 0 && tipIcons.get(currentIndex).getVisibility() == View.VISIBLE) {
			tipIcons.get(currentIndex).setVisibility(View.GONE);
			DataSync.markTypeAsRead(MessageNotifyHomeActivity.this, messageType);
		}
	}

	private int getMessageTypeAt(int index) {
		if (hasClassMessage) {
			return getMessageType(true, index);
		} else {
			return getMessageType(false, index);
		}
	}

	/**
	 * Types other than 6, 3 and 2 log nothing.
	 */
	private void reportTabClick(int messageType) {
		if (messageType == 6) {
			UserActionLog.recordAction(this, "click_classtag", "infohelper_page");
		} else if (messageType == 3) {
			UserActionLog.recordAction(this, "click_systemtag", "infohelper_page");
		} else if (messageType == 2) {
			UserActionLog.recordAction(this, "click_activitytag", "infohelper_page");
		}
	}

	public void setTitleBarLineVisible(boolean visible) {
		if (visible) {
			titleBarLine.setVisibility(View.VISIBLE);
		} else {
			titleBarLine.setVisibility(View.GONE);
		}
	}

	/**
	 * Must run before initViewPager, because it sets currentIndex, which the pager opens on.
	 */
	protected void initTabs() {
		if (hasClassMessage) {
			mTabClassMessageBox.setVisibility(View.VISIBLE);
			tabBoxes.add(mTabClassMessageBox);
			tabTexts.add(mTabClassMessage);
			tipIcons.add(mTipIconClassMessage);
		}
		tabBoxes.add(mTabSystemMessageBox);
		tabTexts.add(mTabSystemMessage);
		tabBoxes.add(mTabActivityNotifyBox);
		tabTexts.add(mTabActivityNotify);
		tipIcons.add(mTipIconSystemMessage);
		tipIcons.add(mTipIconActivityNotify);
		for (int i = 0; i < tabBoxes.size(); i++) {
			tabBoxes.get(i).setOnClickListener(new TabClickListener(i));
		}
		// A tab's tip icon shows when any stored entity of its type has unread items.
		List<NotifyEntity> entities = DataSync.loadNotifyEntities(DaoUtil.getDaoSession(this));
		for (NotifyEntity entity : entities) {
			if (entity.getUnReadnum() > 0 && entity.getMessageType() == 6) {
				mTipIconClassMessage.setVisibility(View.VISIBLE);
			}
			if (entity.getUnReadnum() > 0 && entity.getMessageType() == 3) {
				mTipIconSystemMessage.setVisibility(View.VISIBLE);
			}
			if (entity.getUnReadnum() > 0 && entity.getMessageType() == 2) {
				mTipIconActivityNotify.setVisibility(View.VISIBLE);
			}
		}
		selectTabByEntities(entities);
		tabTexts.get(currentIndex).setSelected(true);
		int messageType = getMessageTypeAt(currentIndex);
		reportTabClick(currentIndex);
		hideTip(messageType);
	}

	/**
	 * The entity that NotifyEntityComparator ranks lowest picks the starting tab. Any type other
	 * than 6 or 3 maps to the activity tab. A null or empty list keeps currentIndex.
	 */
	public void selectTabByEntities(List<NotifyEntity> entities) {
		if (entities != null && entities.size() > 0) {
			NotifyEntity newEntity = Collections.min(entities, new NotifyEntityComparator());
			if (newEntity.getMessageType() == 6) {
				currentIndex = 0;
			} else {
				if (newEntity.getMessageType() == 3) {
					currentIndex = hasClassMessage ? 1 : 0;
				} else {
					currentIndex = hasClassMessage ? 2 : 1;
				}
			}
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setContentView(LayoutRes.activity_message_notify_home);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		setActionBarTitle(getString(StringResources.title_activity_message_list));
		// Read before initTabs and initFragments, which size their lists by it.
		hasClassMessage = AccountUtils.isAuthFlag(MessageNotifyHomeActivity.this);
		initTabs();
		initFragments();
		initViewPager();
	}

	/**
	 * Returns -1 for a position with no tab, for example position 2 without the class tab.
	 */
	private int getMessageType(boolean hasClassNotifyTab, int position) {
		int messageType = -1;
		if (hasClassNotifyTab) {
			if (position == 0) {
				messageType = 6;
			} else if (position == 1) {
				messageType = 3;
			} else if (position == 2) {
				messageType = 2;
			}
		} else {
			if (position == 0) {
				messageType = 3;
			} else if (position == 1) {
				messageType = 2;
			}
		}
		return messageType;
	}

	/**
	 * The tab index is fixed when the listener is made. If the page changes, onPageSelected also
	 * runs and logs a slide action.
	 */
	public class TabClickListener implements View.OnClickListener {

		private int tabIndex;

		public TabClickListener(int tabIndex) {
			this.tabIndex = tabIndex;
		}

		@Override
		public void onClick(View v) {
			for (int i = 0; i < tabTexts.size(); i++) {
				tabTexts.get(i).setSelected(false);
			}
			mViewPager.setCurrentItem(tabIndex);
			tabTexts.get(tabIndex).setSelected(true);
			currentIndex = tabIndex;
			int messageType = getMessageTypeAt(currentIndex);
			reportTabClick(messageType);
			hideTip(messageType);
		}
	}

	/**
	 * Holds the activity's own fragments list, so pages follow the order built in initFragments.
	 */
	private class TabPagerAdapter extends FragmentPagerAdapter {

		ArrayList<Fragment> fragments;

		TabPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
			super(fragmentManager);
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}

}
