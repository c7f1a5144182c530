/*
 * Screen listing the gifts received by the user with the given userId, four to a row. onCreate
 * binds views, sets up the action bar header with a rank button, creates the adapter, and then
 * posts a request. The JSON reply is parsed with Gson into TeacherReceiveGiftEntity and handed to
 * the adapter. Tapping a gift cell or the bottom button opens "/gift/send" with the same id as
 * teacherId, and the header's right text opens "/gift/rank".
 */
package com.app.bbs.user.gift;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.TeacherReceiveGiftEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 某老师所有礼物列表
 */
@Route(path = "/gift/list")
public class TeacherGiftActivity extends BaseActivity {
	/**
	 * Filled from the launching Intent's "userId" int extra by
	 * TeacherGiftActivity$$ARouter$$Autowired.
	 */
	@Autowired
	public int userId;
	RecyclerView list;

	TeacherGiftAdapter adapter;
	private Context context;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		this.setContentView(LayoutIds.activity_teacher_gift);
		super.onCreate(savedInstanceState);
		// Binding has to happen before initList, which uses list.
		ButterKnife.bind(this);
		context = this;
		this.initHeader();
		this.initList();
		// Runs after initList because the response callback writes into adapter.
		this.loadGiftList();
	}

	private void loadGiftList() {
		PostBuilder b = RequestFactory.newPost();
		b.setUrl("mobile_um/gift_system/getGiftByUserId");
		b.putIntString("userId", userId);
		b.addDeviceInfo(context);
		b.build().execute(new JsonObjectCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				String message = "getGiftListByUserId: " + e;
				Toast.makeText(context, "获取礼物列表失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(JSONObject response, int id) {
				String message = "getGiftListByUserId: " + response;
				// A null response shows nothing and no error toast.
				if (response == null) {
					return;
				}
				// The parsed gift list replaces whatever the adapter held before.
				TeacherReceiveGiftEntity gifts = new Gson().fromJson(response.toString(), TeacherReceiveGiftEntity.class);
				adapter.setGifts(gifts.getGiftList());
			}
		});
	}

	private void initHeader() {
		TextView title = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
		title.setText("礼物列表");
		TextView rankBtn = ((TextView) actionBarView.findViewById(ViewIds.headerRightText));

		rankBtn.setVisibility(View.VISIBLE);
		rankBtn.setText("排行榜");
		// This listener is set after ButterKnife.bind, so it replaces the one bound there, and
		// taps on this text open the rank list.
		rankBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id goes as a string extra, while this screen reads its own as an int.
				ARouter.getInstance().build("/gift/rank")
						.withString("userId", String.valueOf(userId))
						.navigation();
			}
		});
	}

	private void initList() {
		adapter = new TeacherGiftAdapter(this);
		// Four cells per row.
		list.setLayoutManager(new GridLayoutManager(context, 4));
		list.setAdapter(adapter);
	}

	/**
	 * Also called by TeacherGiftAdapter when any gift cell is tapped.
	 */
	public void openSendGift() {
		ARouter.getInstance()
				.build("/gift/send")
				.withString("teacherId", String.valueOf(userId))
				.navigation();
	}

	/**
	 * Receives clicks from the bound bottom button; only that id triggers the send screen here.
	 */
	public void onClick(View v) {
		if (v.getId() == ViewIds.bottom_btn) {
			openSendGift();
		}
	}
}
