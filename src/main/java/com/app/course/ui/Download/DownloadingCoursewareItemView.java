/*
 * Renders one row of the in-progress courseware download list, letting the user swipe it sideways
 * to reveal a delete button, tap it to pause or resume, or tick it for batch selection. setEntity
 * passes a DownloadCoursewareEntity to bindData, which fills in the title, size, status text and a
 * file-type icon. Touch handling is split three ways: onInterceptTouchEvent decides on ACTION_DOWN
 * whether the row owns the gesture, onTouchEvent drags the HorizontalScrollView and snaps it on
 * release, and computeScroll drives the Scroller animation. Pause, resume and delete send intents
 * to DownloadCoursewareService and change the stored record through a lazily created DAO helper.
 * setFragment has to be called before any swipe, because the touch paths call into the fragment
 * without a null check.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.service.DownloadCoursewareService;
import com.app.course.ui.customView.CheckBoxInListView;
import com.tencent.stat.StatService;

import java.io.File;

/**
 * 
 * 下载中课件列表的单条布局
 * 
 */
public class DownloadingCoursewareItemView extends LinearLayout implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Also cast to Activity for runOnUiThread and the analytics calls, so the view needs an
	 * Activity context.
	 */
	private Context context;
	private LayoutInflater inflater;
	private Scroller scroller;// 滑出/收起删除按钮的弹性滑动
	private HorizontalScrollView scrollView;// 可横向滑出删除按钮的布局
	/**
	 * Start x of a swipe; the release is compared against it to decide whether the delete button
	 * opens or closes, and it is reset to 0 after each up or cancel.
	 */
	private float downX;// 记录按下的点
	/**
	 * x of the previous move event; each ACTION_MOVE scrolls by the difference and then stores the
	 * new x.
	 */
	private float lastX;
	private float downY;// 记录按下的纵坐标，用于判断是否为横向滑动
	private Button deleteButton;// 删除按钮
	private DownloadCoursewareEntity entity;// 链接到底层数据
	private DownloadCoursewareDaoUtil daoUtil;// 实现增删改查
	private RelativeLayout mainLayout;// 右边文字那块布局
	/**
	 * Set on ACTION_DOWN when the press lands on the checkbox area, text area or delete button;
	 * while it is true the row neither intercepts nor drags, so those children receive the taps.
	 */
	private boolean touchOnButton = false;// 是否在按钮中触摸
	private DownloadingCoursewareAdapter.OnCheckStateChangeListener listener;// 对外界选择状态的处理
	private RelativeLayout checkBoxLayout;// 选择按钮专门布局
	/**
	 * Kept so bindData can restore the checkbox visibility when the row is rebound to another
	 * entity.
	 */
	private boolean checkBoxVisible = false;// 选择按钮是否可见

	public View rootView;
	public ImageView icon;
	public TextView titleText;
	public TextView introText;
	public TextView sizeText;
	public CheckBoxInListView checkBox;
	private DownloadingCoursewareFragment fragment;
	/**
	 * True from an intercepted ACTION_DOWN until the matching up or cancel; while it is true,
	 * requestLayout calls are dropped.
	 */
	private boolean swiping = false;

	public DownloadingCoursewareItemView(Context context) {
		this(context, null);
	}

	public DownloadingCoursewareItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DownloadingCoursewareItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// rootView is inflated without a parent, so it is attached here only after its children
		// are found and their listeners bound.
		initViews();
		bindListeners();
		addView(rootView);
	}

	// 初始化所有布局
	private void initViews() {
		rootView = inflater.inflate(
				LayoutRes2.view_downloading_courseware, null);
		scrollView = (HorizontalScrollView) rootView // 隐藏的扩展布局
				.findViewById(ViewIds.view_downloading_resource_scrollview);
		checkBox = (CheckBoxInListView) rootView // 左边选择框
				.findViewById(ViewIds.view_downloading_resource_checkbox);
		icon = (ImageView) rootView // 左边图标
				.findViewById(ViewIds.view_downloading_resource_iv_pic);
		titleText = (TextView) rootView // 课件名称
				.findViewById(ViewIds.view_downloading_resource_tv_title);
		introText = (TextView) rootView // 课件状态
				.findViewById(ViewIds.view_downloading_resource_tv_introduction);
		sizeText = (TextView) rootView // 课件大小
				.findViewById(ViewIds.view_downloading_resource_tv_size);
		deleteButton = (Button) rootView // 隐藏的删除按钮
				.findViewById(ViewIds.view_downloading_resource_btn_delete1);
		mainLayout = (RelativeLayout) rootView // 课件详细在的布局
				.findViewById(ViewIds.view_downloading_resource_rl_main);
		checkBoxLayout = (RelativeLayout) rootView
				.findViewById(ViewIds.view_downloading_resource_rl_checkbox);

		ImageView statusView = (ImageView) rootView
				.findViewById(ViewIds.view_downloading_resource_tv_introduction_image);

		ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();

		// Stretching the text area to the full screen width leaves the delete button past the
		// visible edge, so it only shows once the scroll view is scrolled by the button's width.
		layoutParams.width = DensityUtils.getScreenSize(context)[0];

		mainLayout.setLayoutParams(layoutParams);
	}

	private void bindListeners() {
		// The row is the click listener for three children and the checked-change listener for the
		// checkbox; onClick tells the clicks apart by view id.
		mainLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		checkBoxLayout.setOnClickListener(this);
		checkBox.setOnCheckedChangeListener(this);
	}

	// 绑定数据
	private void bindData() {
		if (this.entity == null) {
			return;
		}

		// An empty name clears the title. A null status hides the status text, and a null file
		// name shows the default icon.
		if (this.entity.getBundleName() != null
				&& this.entity.getBundleName().length() > 0) {
			titleText.setText(this.entity.getBundleName());
		} else {
			titleText.setText("");
		}

		// A non-zero byte size is formatted; otherwise the stored fileSize text is shown, or empty
		// text when that is null or empty.
		if (entity.getSize() != 0) {
			sizeText.setVisibility(View.VISIBLE);
			sizeText.setText(DensityUtils.formatFileSize(entity.getSize()));
		} else {
			sizeText.setVisibility(View.VISIBLE);
			sizeText.setText(TextUtils.isEmpty(entity.getFileSize()) ? ""
					: entity.getFileSize());
		}

		long current = entity.getEndPos();
		if (entity.getStatus() != null) {
			updateStatusText(entity.getStatus());
		} else {
			introText.setVisibility(View.GONE);
		}

		if (entity.getFileName() != null) {
			icon.setBackgroundResource(getFileIconRes(entity.getFileName()));
		} else {
			icon.setBackgroundResource(getFileIconRes(null));
		}

		// Re-applied on every bind so a reused row matches the current selection mode.
		if (checkBoxVisible) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
		}

		// Fixes the scroll view at screen width and 96dp high, converted to pixels.
		scrollView.setLayoutParams(new LayoutParams(DensityUtils.getScreenSize(context)[0],
				(int) DensityUtils.dp2px(context, 96.0f)));
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scroller != null) {
			if (scroller.computeScrollOffset()) {
				scrollView.scrollTo(scroller.getCurrX(), 0);
			}
		}
		ViewCompat.postInvalidateOnAnimation(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// 触摸落在删除按钮上时直接交给删除按钮处理
		if (isTouchInView(deleteButton, event)) {
			// The event is copied and made relative to the button by subtracting the button's
			// screen position from the raw coordinates: raw x 700 with the button at screen x 620
			// gives local x 80. The copy is recycled, and the original never reaches this row's
			// intercept or touch handling.
			int[] location = new int[2];
			deleteButton.getLocationOnScreen(location);
			MotionEvent buttonEvent = MotionEvent.obtain(event);
			buttonEvent.setLocation(event.getRawX() - location[0], event.getRawY() - location[1]);
			boolean handled = deleteButton.dispatchTouchEvent(buttonEvent);
			buttonEvent.recycle();
			return handled;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (MotionEventCompat.getActionMasked(event)) {
		// Claiming ACTION_DOWN keeps the rest of the gesture coming to this method.
		case MotionEvent.ACTION_DOWN:
			Log.e("dbgtag", "onTouchEvent ACTION_DOWN");
			return true;
		case MotionEvent.ACTION_MOVE:
			Log.e("dbgtag", "onTouchEvent ACTION_MOVE");
			if (touchOnButton) {
				touchOnButton = true;
				return false;
			}

			// Once the horizontal distance from the down point exceeds the vertical one, the
			// fragment is told that this row holds the touch.
			if (isHorizontalSwipe(event)) {
				fragment.setBlockTouchView(this);
			}
			// Scrolls by previous x minus current x and stores the current x in the same
			// expression: moving left from 300 to 280 scrolls by +20, drawing the delete button
			// further in.
			scrollView.scrollBy((int) (lastX - (lastX = event.getX())), 0);
			return true;
		case MotionEvent.ACTION_CANCEL:
			Log.e("dbgtag", "onTouchEvent ACTION_CANCEL");
			if (touchOnButton) {
				touchOnButton = false;
				return false;
			}

			// Snap rule: a rightward release farther than half the button width hides the button
			// and a shorter one reopens it; leftward, past half shows it and shorter hides it.
			// With a 160px button, a 100px left drag shows it and a 60px one hides it. A release
			// exactly at downX starts no animation.
			if (event.getX() > downX) {
				if (Math.abs(event.getX() - downX) > deleteButton.getWidth()
						* 0.5) {
					hideDeleteButton();
				} else {
					showDeleteButton();
				}
			} else if (event.getX() < downX) {
				if (Math.abs(event.getX() - downX) > deleteButton.getWidth()
						* 0.5) {
					showDeleteButton();
				} else {
					hideDeleteButton();
				}
			}
			// Reset for the next gesture, and the list is allowed to scroll again.
			downX = 0;
			lastX = 0;
			fragment.setListScrolling(false);
			swiping = false;
			return true;
		case MotionEvent.ACTION_UP:
			Log.e("dbgtag", "onTouchEvent ACTION_UP");
			if (touchOnButton) {
				touchOnButton = false;
				return false;
			}

			// Same snap rule and reset as ACTION_CANCEL.
			if (event.getX() > downX) {
				if (Math.abs(event.getX() - downX) > deleteButton.getWidth()
						* 0.5) {
					hideDeleteButton();
				} else {
					showDeleteButton();
				}
			} else if (event.getX() < downX) {
				if (Math.abs(event.getX() - downX) > deleteButton.getWidth()
						* 0.5) {
					showDeleteButton();
				} else {
					hideDeleteButton();
				}
			}
			downX = 0;
			lastX = 0;
			fragment.setListScrolling(false);
			swiping = false;
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		switch (MotionEventCompat.getActionMasked(event)) {
		// Up and cancel are never intercepted, so a child that received the press also gets its
		// release.
		case MotionEvent.ACTION_UP:
			Log.e("dbgtag", "onInterceptTouchEvent ACTION_UP message_bg_red");
			return false;
		case MotionEvent.ACTION_CANCEL:
			Log.e("dbgtag", "onInterceptTouchEvent ACTION_UP message_bg_red");
			return false;
		// Moves are intercepted unless the gesture began on a child control.
		case MotionEvent.ACTION_MOVE:
			Log.e("dbgtag", "onInterceptTouchEvent ACTION_MOVE message_bg_red");

			if (touchOnButton) {
				return false;
			}

			Log.e("dbgtag", "onInterceptTouchEvent ACTION_MOVE 222");
			return true;
		case MotionEvent.ACTION_DOWN:
			Log.e("dbgtag", "onInterceptTouchEvent ACTION_DOWN message_bg_red");
			// A press on a child control is left to that child and flagged. Any other press
			// records the start point, tells the fragment the list is scrolling, and intercepts so
			// onTouchEvent gets the rest of the gesture.
			if (isTouchInView(checkBoxLayout, event)
					|| isTouchInView(mainLayout, event)
					|| isTouchInView(deleteButton, event)) {
				touchOnButton = true;
				return false;
			}
			touchOnButton = false;
			Log.e("dbgtag", "onInterceptTouchEvent ACTION_DOWN 222");

			downX = lastX = event.getX();
			downY = event.getY();

			fragment.setListScrolling(true);
			swiping = true;

			return true;
		}
		return super.onInterceptTouchEvent(event);
	}

	// 判断触摸点是否落在指定控件的屏幕范围内
	private boolean isTouchInView(View view, MotionEvent touchEvent) {
		// Compares raw screen coordinates with the view's on-screen bounds, edges included; a view
		// that is not VISIBLE never matches, so a hidden control cannot take a press.
		if (view == null || touchEvent == null) {
			return false;
		}

		if (view.getVisibility() != View.VISIBLE) {
			return false;
		}

		float x = touchEvent.getRawX();
		float y = touchEvent.getRawY();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int viewX = location[0];
		int viewY = location[1];

		int width = view.getWidth();
		int height = view.getHeight();
		Log.e("dbgtag", "event:[" + x + "," + y + "]");
		Log.e("dbgtag", "viewX:[" + viewX + "," + (viewX + width) + "]");
		Log.e("dbgtag", "viewY:[" + viewY + "," + (viewY + height) + "]");
		return x >= viewX && x <= viewX + width && y >= viewY
				&& y <= viewY + height;
	}

	private boolean isHorizontalSwipe(MotionEvent event) {
		// A move 40px sideways and 10px down counts as horizontal; an exact 45-degree move does
		// not.
		return Math.abs(event.getX() - downX) > Math
				.abs(event.getY() - downY);
	}

	@Override
	public void requestLayout() {
		// While swiping, a layout request is dropped, not deferred.
		if (!swiping) {
			super.requestLayout();
		}
	}

	/*
	 * 处理显示删除按钮
	 */
	public void showDeleteButton() {
		if (scrollView == null) {
			return;
		}

		int X = scrollView.getScrollX();

		// Already fully open when the scroll x equals the button width.
		if (X == deleteButton.getWidth()) {
			return;
		}

		if (scroller == null) {
			scroller = new Scroller(context);
		}

		// Animates from the current scroll x to the button width over 500 ms: from 40 with a 160px
		// button it scrolls by 120. computeScroll applies each frame.
		scroller.startScroll(scrollView.getScrollX(), 0, deleteButton
				.getWidth()
				- scrollView.getScrollX(), 0, Math.abs(500));
	}

	/**
	 * 处理隐藏删除按钮
	 * 
	 * @return 返回是否隐藏删除按钮
	 */
	public boolean hideDeleteButton() {
		if (scrollView == null) {
			return false;
		}

		int X = scrollView.getScrollX();

		// Already closed, so nothing moves and false is returned.
		if (X == 0) {
			return false;
		}

		if (scroller == null) {
			scroller = new Scroller(context);
		}

		// Animates back to 0 over 500 ms; true is returned as soon as the animation starts, not
		// when it ends.
		scroller.startScroll(scrollView.getScrollX(), 0,
				-scrollView.getScrollX(), 0, Math.abs(500));

		return true;
	}

	// 设置选择框的状态消息
	public void setChecked(final boolean checked) {
		if (context == null) {
			return;
		}

		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				checkBox.setChecked(checked);
			}
		});

	}

	// 设置选择框的状态消息
	public void setInitialChecked(final boolean checked) {
		if (context == null) {
			return;
		}

		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				checkBox.setInitialChecked(checked);
			}
		});

	}

	// 显示选择框
	public void showCheckBox() {
		// The flag is set before the context check, so bindData honours it even when no UI update
		// is posted.
		checkBoxVisible = true;
		if (context == null) {
			return;
		}

		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				checkBox.setVisibility(View.VISIBLE);
			}
		});
	}

	// 隐藏选择框
	public void hideCheckBox() {
		checkBoxVisible = false;
		if (context == null) {
			return;
		}

		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				checkBox.setVisibility(View.GONE);
			}
		});
	}

	private void deleteCourseware() {
		if (entity == null) {
			return;
		}
		// pauseDownload also writes status 2 to the database just before deleteFromDb removes the
		// row.
		pauseDownload();
		deleteLocalFile();
		deleteFromDb();
	}

	public void setEntity(DownloadCoursewareEntity entity) {
		// Every call rebinds all fields, so call it whenever the row is reused or its entity
		// changes.
		this.entity = entity;
		bindData();
	}

	public void setOnCheckStateChangeListner(DownloadingCoursewareAdapter.OnCheckStateChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (listener == null) {
			return;
		}

		// Checked adds the entity through onEntityAction; unchecked removes it through
		// onEntityDelete.
		if (isChecked) {
			listener.onEntityAction(entity);
		} else {
			listener.onEntityDelete(entity);
		}
	}

	public void setFragment(DownloadingCoursewareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		// Tapping the text area toggles pause and resume; the delete button first slides the row
		// closed and then deletes; the checkbox area forwards the tap to the checkbox, so the
		// whole area acts as its hit target.
		if (id == ViewIds.view_downloading_resource_rl_main) {// 点击暂停或继续下载
			toggleDownload();
		} else if (id == ViewIds.view_downloading_resource_btn_delete1) {// 点击删除本课件
			Log.e("dbgtag", "onEmojiClick view_downloading_resource_btn_delete1");
			hideDeleteButton();
			deleteCourseware();
		} else if (id == ViewIds.view_downloading_resource_rl_checkbox) {// 处理选择
			Log.e("dbgtag", "onEmojiClick view_downloading_resource_rl_checkbox");
			checkBox.performClick();
		}
	}

	// 根据当前状态切换暂停或继续下载
	private void toggleDownload() {
		if (entity == null || entity.getStatus() == null)
			return;

		int status = entity.getStatus();

		// Statuses 1 and 3 pause, and 2 and 5 resume; 4 and any other value do nothing. Status 2
		// is the value pauseDownload writes, so tapping a paused row resumes it. Each branch
		// records an analytics event named for the transition.
		switch (status) {
		case 1:
			StatService.trackCustomEvent((Activity) context,
					"downloading-begintopause");
			pauseDownload();
			break;
		case 2:
			StatService.trackCustomEvent((Activity) context,
					"downloading-pausetobegin");
			resumeDownload();
			break;
		case 3:
			StatService.trackCustomEvent((Activity) context,
					"downloading-begintopause");
			pauseDownload();
			break;
		case 5:
			StatService.trackCustomEvent((Activity) context,
					"downloading-pausetobegin");
			resumeDownload();
			break;
		}
	}

	// 根据下载状态更新状态文字
	private void updateStatusText(Integer status) {

		// Sets the text, visibility and colour for statuses 1 to 5; any other value leaves
		// introText as it was.
		switch (status) {
		case 1: {
			introText.setVisibility(View.VISIBLE);
			introText.setText("待下载");
			introText.setTextColor(context.getResources().getColor(
					ColorRes2.color_value_999999));

			return;
		}
		case 2: {
			introText.setVisibility(View.VISIBLE);
			introText.setText("已暂停，点击继续下载");
			introText.setTextColor(context.getResources().getColor(
					ColorRes2.color_value_dc4c4c));
			return;
		}
		case 3: {
			introText.setVisibility(View.VISIBLE);
			int percentIntDemo = 0;
			// The percentage is truncated: endPos 512 of size 2048 gives 25%, and 1000 of 3000
			// gives 33.33, shown as 33%. With size 0 it stays 0%.
			if (entity.getSize() != 0) {
				// 已下载的字节数占总大小的百分比
				float percentFloat = (entity.getEndPos() * 100f / (entity
						.getSize()));
				percentIntDemo = (int) (percentFloat);
			}
			introText.setText(percentIntDemo + "%");
			introText.setTextColor(context.getResources().getColor(
					ColorRes2.color_value_dc4c4c));
			return;
		}
		case 4: {
			introText.setVisibility(View.GONE);
			return;
		}
		case 5: {
			introText.setVisibility(View.VISIBLE);
			introText.setText("下载失败请重试");
			introText.setTextColor(context.getResources().getColor(
					ColorRes2.color_value_999999));
			return;
		}
		}
	}

	// 重新下载（直接调用服务继续下载）
	private void resumeDownload() {
		if (entity == null || context == null) {
			return;
		}

		// Sends the entity to the download service with no stop flag; the status text changes only
		// when bindData runs again.
		Intent intent = new Intent();
		intent.setClass(context, DownloadCoursewareService.class);
		intent.putExtra("DownloadCoursewareEntity", entity);
		context.startService(intent);
	}

	// 暂停下载（直接调用服务停止下载）
	private void pauseDownload() {
		if (entity == null) {
			return;
		}

		// Sends the same intent with stop set to true, then marks the entity status 2 both in
		// memory and in the database.
		Intent intent = new Intent();
		intent.setClass(context, DownloadCoursewareService.class);
		intent.putExtra("DownloadCoursewareEntity", entity);
		intent.putExtra("stop", true);
		context.startService(intent);

		entity.setStatus(2);
		getDaoUtil().updateEntity(entity);
	}

	// 删除本地文件
	private void deleteLocalFile() {

		if (entity == null || entity.getDir() == null) {
			return;
		}

		// getDir is used as the path to delete; it is removed only if it exists, and File.delete
		// removes only a file or an empty directory.
		File local = new File(entity.getDir());
		if (local.exists()) {
			local.delete();
		}
	}

	// 从数据库中删除
	private void deleteFromDb() {
		if (entity == null) {
			return;
		}
		getDaoUtil().deleteEntity(entity);
	}

	/**
	 * Matched by case-sensitive suffix with no dot check: null, "a.PDF" and names with no known
	 * suffix all get the pdf icon, while "notes.pptx" gets the ppt icon.
	 */
	private int getFileIconRes(String fileName) {
		if (fileName == null) {
			return DrawableRes2.new_course_data_image_pdf;
		}

		if (fileName.endsWith("pdf")) {
			return DrawableRes2.new_course_data_image_pdf;
		}

		if (fileName.endsWith("ppt") || fileName.endsWith("pptx")) {
			return DrawableRes2.new_course_data_image_ppt;
		}

		if (fileName.endsWith("doc") || fileName.endsWith("docx")) {
			return DrawableRes2.new_course_data_image_word;
		}

		if (fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
			return DrawableRes2.new_course_data_image_excel;
		}

		if (fileName.endsWith("zip")) {
			return DrawableRes2.new_course_data_image_zip;
		}

		if (fileName.endsWith("rar")) {
			return DrawableRes2.new_course_data_image_rar;
		}

		return DrawableRes2.new_course_data_image_pdf;
	}

	private DownloadCoursewareDaoUtil getDaoUtil() {
		// Created on first use with the view's context and then reused.
		if (daoUtil == null) {
			daoUtil = new DownloadCoursewareDaoUtil(context);
		}
		return daoUtil;
	}
}
