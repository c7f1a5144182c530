/*
 * Callback for reporting the name, price and position of a gift the user selects.
 */
package com.app.course.ui.video.gift;

public interface GiftSelectListener {
	/**
	 * 用户选中礼物的时候回调
	 */
	public void onGiftSelected(String giftName, String price, int giftPosition);
}
