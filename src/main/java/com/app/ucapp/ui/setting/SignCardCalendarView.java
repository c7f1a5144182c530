/*
 * Lays out a two-row strip of daily sign-in reward cards, one card per list entry. setSignCardData
 * stores the list and the signed-day count. refreshCards then clears the children and inflates a
 * signed-style card for each entry before that count and an unsigned-style card for the rest,
 * queuing each add on the UI thread. onMeasure fixes the height at two rows. onLayout positions
 * children only when there are exactly 7 or 8, with 3 or 4 on the top row and 4 on the bottom,
 * centred by offsets computed once from the screen width.
 */
package com.app.ucapp.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.greendao.entity.SignCardInfoEntity;
import com.app.core.utils.DensityUtils;
import com.norrovel.app.R;

import java.util.List;

/**
 * 签卡记录
 */
public class SignCardCalendarView extends ViewGroup {

	//签卡数据
	private List<SignCardInfoEntity> signCardList;
	//签卡天数
	private int signedDays;
	//屏幕宽度
	private float screenWidth;
	//左右间距
	private float margin;
	//每一个item宽度
	private float itemWidth;
	//列表行高
	private int rowHeight;
	private Context context;
	private Activity activity;
	private LayoutInflater inflater;
	//第一行从左开始距离
	private int firstRowStartX;
	//第二行从左开始距离
	private int secondRowStartX;

	public SignCardCalendarView(Context context) {
		this(context, null);
	}

	public SignCardCalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SignCardCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		// The cast throws ClassCastException unless the view is built with an Activity context,
		// which the add and clear steps need for runOnUiThread.
		activity = (Activity) context;
		inflater = LayoutInflater.from(context);
		initDimensions();
	}

	/**
	 * 添加已签卡视图
	 */
	private void addSignedCard(final int index, SignCardInfoEntity signCardInfoEntity) {
		if (signCardInfoEntity == null) {
			return;
		}
		final View card = inflater.inflate(R.layout.view_signed_card, null);
		TextView tv_date = (TextView) card.findViewById(R.id.view_signed_card_tv_date);
		TextView tv_count = (TextView) card.findViewById(R.id.view_signed_card_tv_count);
		// Entries past the seventh show the signed-day total instead of their own position. With
		// signedDays 12, positions 1 to 7 read 1天 to 7天 and position 8 reads 12天.
		int currentOrderIndex = index > 7 ? signedDays : index;
		tv_date.setText(currentOrderIndex + "天");
		tv_count.setText("+" + (int) signCardInfoEntity.getSunlandAmount());
		// runOnUiThread runs the add at once when already on the UI thread and otherwise posts it,
		// so adds queued after the clear in refreshCards still land after it.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				addView(card);
			}
		});
	}

	/**
	 * 添加未签卡视图
	 */
	private void addNotSignedCard(final int index, SignCardInfoEntity signCardInfoEntity) {
		if (signCardInfoEntity == null) {
			return;
		}
		final View notSignedCard = inflater.inflate(R.layout.view_not_sign_card, null);
		TextView tv_date = (TextView) notSignedCard.findViewById(R.id.view_not_sign_card_tv_date);
		TextView tv_count = (TextView) notSignedCard.findViewById(R.id.view_not_sign_card_tv_count);
		// Same labelling rule as the signed card; only the inflated layout differs.
		int currentOrderIndex = index > 7 ? signedDays : index;
		tv_date.setText(currentOrderIndex + "天");
		tv_count.setText("+" + (int) signCardInfoEntity.getSunlandAmount());
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				addView(notSignedCard);
			}
		});

	}

	/**
	 * 刷新签卡视图
	 */
	private void refreshCards() {
		// The clear goes through the same UI-thread queue as the adds that follow, so it runs
		// before them whichever thread calls this.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				removeAllViews();
			}
		});
		if (signCardList == null) {
			return;
		}
		//签卡数据长度
		int length = signCardList.size();
		for (int i = 0; i < length; i++) {
			int orderIndex = i + 1;
			SignCardInfoEntity signCardInfoEntity = signCardList.get(i);
			// The first signedDays entries are drawn as signed. A count of 0 makes every card
			// unsigned, and a count at or above the list size makes every card signed.
			if (i < signedDays) {
				addSignedCard(orderIndex, signCardInfoEntity);
			} else {
				addNotSignedCard(orderIndex, signCardInfoEntity);
			}
		}
	}

	/**
	 * 测量每个child的大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//设置所有的子View测量
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// Width takes the parent's spec size whatever its mode, and height is always exactly two
		// rows, whatever the children measure.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight * 2);
	}

	/**
	 * 布局每个child的位置
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int viewCount = getChildCount();
		// Only 7 or 8 children get positions; any other count leaves every child without a layout
		// call.
		if (viewCount == 8) {
			View child1 = getChildAt(0);
			View child2 = getChildAt(1);
			View child3 = getChildAt(2);
			View child4 = getChildAt(3);
			layoutFirstRow(child1, child2, child3, child4);
			View child5 = getChildAt(4);
			View child6 = getChildAt(5);
			View child7 = getChildAt(6);
			View child8 = getChildAt(7);
			layoutSecondRow(child5, child6, child7, child8);
		} else if (viewCount == 7) {
			View child1 = getChildAt(0);
			View child2 = getChildAt(1);
			View child3 = getChildAt(2);
			layoutFirstRow(child1, child2, child3);
			View child4 = getChildAt(3);
			View child5 = getChildAt(4);
			View child6 = getChildAt(5);
			View child7 = getChildAt(6);
			layoutSecondRow(child4, child5, child6, child7);
		}
	}

	private void initDimensions() {
		screenWidth = DensityUtils.getScreenSize(context)[0];
		margin = DensityUtils.dip2px(context, 23.0F);
		itemWidth = DensityUtils.dip2px(context, 58.0F);
		rowHeight = (int) DensityUtils.dip2px(context, 124.0F);
		// Centres three items with two gaps. With margin 46, itemWidth 116 and width 1080 px this
		// gives (1080 - 92 - 348) / 2 = 320. The second row centres four items with three gaps:
		// (1080 - 138 - 464) / 2 = 239.
		firstRowStartX = (int) ((screenWidth - margin * 2 - itemWidth * 3) / 2f);
		secondRowStartX = (int) ((screenWidth - margin * 3 - itemWidth * 4) / 2f);
	}

	private void layoutSecondRow(View... views) {
		int length = views.length;
		int startX = secondRowStartX;
		// The bottom row starts one row height down, matching the two-row height set in onMeasure.
		int top = rowHeight;
		for (int i = 0; i < length; i++) {
			View child = views[i];
			int width = child.getMeasuredWidth();
			child.layout(startX, top, startX + width, top + child.getMeasuredHeight());
			// Steps by the child's measured width, not itemWidth, so the row is centred only when
			// cards measure itemWidth wide. The compound assignment truncates the float margin sum
			// to int.
			startX += (width + margin);
		}
	}

	private void layoutFirstRow(View... views) {
		int length = views.length;
		// A four-card top row, in the eight-card case, reuses the bottom row's start so both rows
		// line up.
		int startX = length == 3 ? firstRowStartX : secondRowStartX;
		for (int i = 0; i < length; i++) {
			View child = views[i];
			int width = child.getMeasuredWidth();
			child.layout(startX, 0, startX + width, 0 + child.getMeasuredHeight());
			startX += (width + margin);
		}
	}

	/**
	 * 设置签卡数据
	 *
	 * @param signCardList 签卡数据
	 * @param signedDays   签卡天数
	 */
	public void setSignCardData(List<SignCardInfoEntity> signCardList, int signedDays) {
		// Both fields are assigned before refreshCards, which reads them.
		this.signCardList = signCardList;
		this.signedDays = signedDays;
		refreshCards();
	}
}
