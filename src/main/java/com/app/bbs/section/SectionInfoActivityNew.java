/*
 * Hosts the forum section screen for the /bbs/section route. After ARouter injects albumId and
 * childAlbumId from the intent, it places a SectionInfoFragment built from them in the content
 * container. The toolbar shows a title and a right-hand text button that asks the fragment to open
 * its album picker.
 */
package com.app.bbs.section;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.ui.base.BaseActivity;

@Route(path = "/bbs/section")
public class SectionInfoActivityNew extends BaseActivity {

	@Autowired
	int albumId;
	@Autowired
	int childAlbumId;

	private SectionInfoFragment sectionFragment;

	private void loadFragment() {
		sectionFragment = SectionInfoFragment.newInstanceForSection(albumId, childAlbumId);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(ViewIds.fl_content_act_section_info_new, sectionFragment);
		// Allowing state loss means the commit does not throw if the activity state is already
		// saved, but this change may then not be restored.
		ft.commitAllowingStateLoss();
	}

	@Override
	protected void bindBackButton() {
		super.bindBackButton();
		actionBarView.findViewById(ViewIds.headerRightText).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sectionFragment.openAlbumPicker();
			}
		});
	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		DataBindingUtil.setContentView(this, LayoutIds.activity_section_info_activity_new);
		super.onCreate(savedInstanceState);
		// Injection precedes loadFragment so the fragment receives the intent's ids rather than
		// the default of 0.
		ARouter.getInstance().inject(this);
		loadFragment();
	}

	@Override
	protected void onCustomViewInflated(View view) {
		super.onCustomViewInflated(view);
		TextView title = (TextView) view.findViewById(ViewIds.actionbarTitle);
		title.setText("学院详情");
		TextView right = (TextView) view.findViewById(ViewIds.headerRightText);
		right.setVisibility(View.VISIBLE);
		right.setText("发帖");
		right.setTextColor(Color.parseColor("#99CE0000"));
		right.setTextSize(16);
	}
}
