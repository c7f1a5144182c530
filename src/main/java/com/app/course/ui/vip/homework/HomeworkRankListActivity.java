/*
 * Shows a homework ranking passed in through an Intent extra. createIntent stores the entity under
 * "ranklist". onCreate builds the list with an empty adapter, then loadRankList reads that key. It
 * moves the current user's row to index 0, hands the list to HomeworkRanklistAdapter and writes
 * the names at indexes 1 to 5 into five place labels. onResume refreshes the action bar title.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.HomeworkRanklistEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.PreferenceHelper;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;

public class HomeworkRankListActivity extends BaseActivity {
	private HomeworkRanklistEntity rankListEntity;
	private TextView secondPlaceText;
	private TextView thirdPlaceText;
	private TextView fourthPlaceText;
	private TextView fifthPlaceText;
	private TextView firstPlaceText;
	/**
	 * Empty list the adapter starts with; loadRankList swaps in the entity's own list, so this one
	 * stays empty.
	 */
	private ArrayList<HomeworkRanklistEntity.PersnalResultEntity> personalResults = new ArrayList<>();
	private RecyclerView rankRecyclerView;
	private HomeworkRanklistAdapter adapter=null;


	private void loadRankList(){
		// The key must match createIntent; a missing extra or rank list returns early, leaving the
		// adapter empty and the labels as laid out.
		rankListEntity = (HomeworkRanklistEntity)getIntent().getSerializableExtra("ranklist");
		if (rankListEntity==null){
			return;
		}
		ArrayList<HomeworkRanklistEntity.PersnalResultEntity> data = rankListEntity.getRankList();
		if (data==null){
			return;
		}
		int currentUserIndex=-1;
		// Put the current user's entry at the top of the list
		if (data.size()==11){
			data.add(0,data.get(10));
			data.remove(11);
		}else {
			// Otherwise the flagged entry is located by rank, taking rank r to sit at index r-1;
			// the last flagged entry wins. For rank 3, index 2 is copied to the front and also
			// stays, now at index 3, so the list grows by one. With no flagged entry nothing is
			// added.
			for (HomeworkRanklistEntity.PersnalResultEntity s:data){
				if (s.getIsCurrectUser()==1){
					currentUserIndex=s.getRank()-1;
				}
			}
			if (currentUserIndex!=-1) {
				data.add(0, data.get(currentUserIndex));
			}
		}
		adapter.setItems(data);
		// Labels read indexes 1 to 5, past the front slot; each shorter size hides the labels it
		// cannot fill, e.g. size 3 fills two and hides three.
		if (data.size()>1){
			firstPlaceText.setText(data.get(1)!=null?data.get(1).getUserName():"");
		}
		if (data.size()<3){
			secondPlaceText.setVisibility(View.INVISIBLE);
			thirdPlaceText.setVisibility(View.INVISIBLE);
			fourthPlaceText.setVisibility(View.INVISIBLE);
			fifthPlaceText.setVisibility(View.INVISIBLE);
			return;
		}
		secondPlaceText.setText(data.get(2)!=null?data.get(2).getUserName():"");
		if (data.size()<4){
			thirdPlaceText.setVisibility(View.INVISIBLE);
			fourthPlaceText.setVisibility(View.INVISIBLE);
			fifthPlaceText.setVisibility(View.INVISIBLE);
			return;
		}
		thirdPlaceText.setText(data.get(3)!=null?data.get(3).getUserName():"");
		if (data.size()<5){
			fourthPlaceText.setVisibility(View.INVISIBLE);
			fifthPlaceText.setVisibility(View.INVISIBLE);
			return;

		}
		fourthPlaceText.setText(data.get(4)!=null?data.get(4).getUserName():"");
		if (data.size()<6){
			fifthPlaceText.setVisibility(View.INVISIBLE);
			return;

		}
		fifthPlaceText.setText(data.get(5)!=null?data.get(5).getUserName():"");

	}
	/**
	 * 获取view对象
	 */
	private void initViews() {
		firstPlaceText = findViewById(ViewIds.activity_homework_ranklist_tv_first);
		secondPlaceText = findViewById(ViewIds.activity_homework_ranklist_tv_sec);
		thirdPlaceText = findViewById(ViewIds.activity_homework_ranklist_tv_third);
		fourthPlaceText = findViewById(ViewIds.activity_homework_ranklist_tv_fourth);
		fifthPlaceText = findViewById(ViewIds.activity_homework_ranklist_tv_fifth);
		rankRecyclerView = findViewById(ViewIds.activity_homework_ranklist_rv_rank);
		rankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new HomeworkRanklistAdapter(this,personalResults);
		rankRecyclerView.setAdapter(adapter);
	}

	private void setupAfterInit() {
	}

	private void updateActionBarTitle() {
		PreferenceHelper preference = PreferenceHelper.getInstance(this);
		View custom_view = getSupportActionBar().getCustomView();
		TextView actionbar_title = custom_view.findViewById(ViewIds.actionbarTitle);
		actionbar_title.setText(preference.getString(AppConstants.keySubjectName, ""));

	}


	public static Intent createIntent(Context context, HomeworkRanklistEntity rankListEntity) {
		Intent intent = new Intent();
		intent.setClass(context, HomeworkRankListActivity.class);
		intent.putExtra("ranklist",rankListEntity);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run before loadRankList, which calls adapter.setItems.
		setContentView(LayoutRes2.activity_homework_rank_list);
		super.onCreate(savedInstanceState);
		initViews();
		loadRankList();
		setupAfterInit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateActionBarTitle();
	}
}
