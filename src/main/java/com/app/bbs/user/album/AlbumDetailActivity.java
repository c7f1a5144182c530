/*
 * Shows album photos in a swipeable pager whose pages are AlbumDetailFragments made by
 * AlbumFragmentAdapter. After the views are bound and the routed entity is injected, the photo
 * list is chosen. A routed single entity wins; otherwise the "pic_data_list" and "show_position"
 * extras written by newIntent are read. An empty list and start index 0 are the fallbacks.
 */
package com.app.bbs.user.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.HomeAlbumListEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册详情页
 */
@Route(path = "/user/albumdetail")
public class AlbumDetailActivity extends BaseActivity {

	ViewPager albumDetailViewpager;

	private List<HomeAlbumListEntity> picDataList;
	private int showPosition;

	@Autowired
	HomeAlbumListEntity entity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(LayoutIds.activity_album_detail);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// Must run before loadPicData, which tests entity to pick the single-photo path.
		ARouter.getInstance().inject(this);

		((TextView) actionBarView.findViewById(ViewIds.actionbarTitle)).setText("照片详情");
		loadPicData();
		setupViewPager();
	}


	/**
	 * 通过intent或路由参数获取图片数据与展示位置
	 */
	private void loadPicData() {
		if(entity == null) {
			Intent intent = getIntent();
			if (intent != null) {
				picDataList = intent.getParcelableArrayListExtra("pic_data_list");
				showPosition = intent.getIntExtra("show_position", 0);
			}

			// A missing or empty extra leaves an empty list, so the adapter shows no pages instead
			// of failing on null.
			if (CollectionUtils.isEmpty(picDataList)) {
				picDataList = new ArrayList<>();
			}

			// An index past the end falls back to the first photo: with 3 photos and show_position
			// 5, the pager opens at 0.
			if (showPosition >= picDataList.size()) {
				showPosition = 0;
			}
		} else {
			picDataList = new ArrayList<>();
			picDataList.add(entity);
			showPosition = 0;
		}
	}

	private void setupViewPager() {
		AlbumFragmentAdapter adapter = new AlbumFragmentAdapter(getSupportFragmentManager(),
				this, picDataList);
		albumDetailViewpager.setAdapter(adapter);
		albumDetailViewpager.setCurrentItem(showPosition);
	}

	/**
	 * 构建打开相册详情页的Intent
	 */
	public static Intent newIntent(@NonNull Context context, @NonNull List<HomeAlbumListEntity> entities, int showPosition) {
		Intent intent = new Intent();

		// Copied into an ArrayList because this extra API takes only ArrayList; the caller's list
		// itself is not stored in the intent.
		intent.putParcelableArrayListExtra("pic_data_list", new ArrayList<>(entities));
		intent.putExtra("show_position", showPosition);

		intent.setClass(context, AlbumDetailActivity.class);
		return intent;
	}

}
