/*
 * Pages a fixed list of prebuilt views and uses each view itself as the key object for its page.
 */
package com.app.course.ui.video.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> views;

	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it adds.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view at this position from the same list that instantiateItem added it from.
		container.removeView(views.get(position));
	}

	@Override
	/** 将指定位置的视图添加到父容器中，并将该视图作为对象返回 */
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

}
