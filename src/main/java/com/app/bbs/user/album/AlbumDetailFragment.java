/*
 * Shows one album photo on a pager page: the photo scaled to screen width, its relative update
 * time, a praise count with a toggle button, and a grid of avatars of users who praised it. The
 * entity comes from the "pic_data" argument. Tapping praise posts the new flag; on success the
 * local count and icon flip and the avatar list is fetched again. The requesting flag keeps one
 * praise request in flight at a time and is cleared only by a response callback.
 */
package com.app.bbs.user.album;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.AlbumDetailPraiseEntity;
import com.app.core.greendao.entity.HomeAlbumListEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseFragment;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 相册详情页被viewPager管理的Fragment类
 */
public class AlbumDetailFragment extends BaseFragment {

	SimpleDraweeView image;
	RecyclerView protraitList;
	TextView updateTime;
	TextView thumbNum;
	NestedScrollView albumDetailScrollview;
	/**
	 * Set from the "pic_data" argument in bindEntity; the praise state in isPraised and
	 * praiseCount is written back into it on each toggle.
	 */
	HomeAlbumListEntity entity;
	ImageView thumbUpImage;
	private boolean isPraised;
	private AlbumDetailAdapter adapter;
	private Context context;
	private List<AlbumDetailPraiseEntity> praiseList;
	private int praiseCount;
	private Unbinder unbinder;
	private long currentTime;
	/**
	 * True while a praise request, or the praise-list reload that follows a successful one, is
	 * running; onClick ignores taps while it is set.
	 */
	private boolean requesting;

	/**
	 * Parses createTime strings of this pattern; dateFormat below renders times older than a day.
	 */
	private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat
			("yyyy-MM-dd HH:mm:ss");
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private void bindEntity() {
		if (getArguments() != null) {
			entity = getArguments().getParcelable("pic_data");
		}
		if (entity == null) {
			return;
		}
		PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
		draweeControllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
				// Runs after the image loads; skipped without size info or once the fragment has
				// left its activity.
				if (imageInfo == null || getActivity() == null) {
					return;
				}
				int width = DensityUtils.getScreenWidth(getActivity());
				int height = imageInfo.getHeight();
				int widthImage = imageInfo.getWidth();
				// Keeps the aspect ratio at full screen width: a 600x400 image on a 1080-pixel
				// screen gets a height of 720.
				height = (int) (width * (float) height / (float) widthImage);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
				image.setLayoutParams(layoutParams);
			}
		});

		AbstractDraweeController draweeController = draweeControllerBuilder.
				setUri(entity.getPictureUrl()).build();
		image.setController(draweeController);

		updateTime.setText("更新于" + formatRelativeTime(entity.getCreateTime()));
		praiseCount = entity.getPraiseCount();
		// Negative counts from the entity are shown and toggled as 0.
		if (praiseCount < 0) {
			praiseCount = 0;
		}
		thumbNum.setText(String.valueOf(praiseCount));
		// Zero shows the word label instead of a number.
		if (praiseCount == 0) {
			thumbNum.setText("赞");
		}
		isPraised = entity.getIsPraise() == 1;
		if (isPraised) {
			thumbUpImage.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
			thumbNum.setTextColor(Color.parseColor("#ce0000"));
		} else {
			thumbUpImage.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
			thumbNum.setTextColor(Color.parseColor("#888888"));
		}

	}

	private void initAdapter() {
		adapter = new AlbumDetailAdapter(context);
		protraitList.setLayoutManager(new GridLayoutManager(context, 8));
		protraitList.setAdapter(adapter);
	}

	private void initView() {
		ARouter.getInstance().inject(this);
		albumDetailScrollview.setNestedScrollingEnabled(true);
		albumDetailScrollview.scrollTo(0, 0);
		// Order matters: bindEntity sets entity, whose ids the request reads, and initAdapter must
		// run before loadPraiseList because the response calls adapter.setData.
		bindEntity();
		initAdapter();
		loadPraiseList();
	}

	/**
	 * 将数据修改时间转换为某时前格式
	 */
	private String formatRelativeTime(String timeStr) {

		long time;
		Date parse;
		try {
			// An unparsable time returns an empty string, so the label shows only its prefix.
			parse = dateTimeFormat.parse(timeStr);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		time = parse.getTime();
		currentTime = System.currentTimeMillis();

		// 若本地时间小于修改时间 返回空
		if(currentTime - time < 0) {
			return "";
		}

		// The difference picks the largest unit below the next threshold, using integer division:
		// 90 000 ms gives "1分钟前" and 3 h 10 min gives "3小时前".
		if (currentTime - time < 60 * 1000) {
			//一分钟内
			return (currentTime - time) / 1000 + "秒前";
		} else if (currentTime - time < 60 * 60 * 1000) {
			//一小时内
			return (currentTime - time) / (60 * 1000) + "分钟前";
		} else if (currentTime - time < 24 * 60 * 60 * 1000) {
			//一天内
			return (currentTime - time) / (60 * 60 * 1000) + "小时前";
		} else {
			// A day or more shows the creation date itself in yyyy-MM-dd form.
			return dateFormat.format(time);
		}
	}

	public void toggleLocalPraise() {
		// Returns early when the fragment is not added, so a late response does not update its
		// views.
		if (!isAdded()) {
			return;
		}

		if (isPraised) {
			isPraised = false;
			thumbUpImage.setBackgroundResource(DrawableIds.post_more_thumb_up_unclick);
			thumbNum.setTextColor(Color.parseColor("#888888"));

			// Unpraising from 0 keeps 0; from 1 it drops to 0 and the label below switches to the
			// word.
			if (praiseCount <= 0) {
				thumbNum.setText(String.valueOf(0));
			} else {
				praiseCount--;
				thumbNum.setText(String.valueOf(praiseCount));
			}

			if (praiseCount == 0) {
				thumbNum.setText("赞");
			}

			entity.setIsPraise(0);
			entity.setPraiseCount(praiseCount);
		} else {
			isPraised = true;
			thumbUpImage.setBackgroundResource(DrawableIds.post_more_thumb_up_clicking);
			thumbNum.setTextColor(Color.parseColor("#ce0000"));

			// Praising always adds one; a count of 0 becomes 1 and replaces the word label with
			// the number.
			praiseCount++;
			thumbNum.setText(String.valueOf(praiseCount));

			entity.setIsPraise(1);
			entity.setPraiseCount(praiseCount);
		}

	}

	public void loadPraiseList() {

		PostBuilder builder = RequestFactory.newPost();

		builder.setUrl(ApiUrls.ALBUM_PRAISE_LIST);
		builder.putIntString("userId", entity.getUserId());
		builder.putIntString("id", entity.getId());
		builder.putValue("channelCode", "CS_APP_ANDROID");
		builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
		builder.putValue("appVersion", DensityUtils.getAppVersion(context));

		builder.build().enqueue(new JsonArrayCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				requesting = false;
				super.onError(call, e, id);
			}

			@Override
			public void onResponse(JSONArray response, int id) {
				// Clearing here releases the lock that postPraise keeps after a successful praise.
				requesting = false;
				Gson parser = new Gson();
				String json = "getPraiseListonResponse: " + response;
				// Gson maps the JSON array into praise entities, replacing the whole list shown by
				// the adapter.
				praiseList = parser.fromJson(response.toString(), new TypeToken<List<AlbumDetailPraiseEntity>>() {
				}.getType());
				AlbumDetailFragment.this.adapter.setData(praiseList);
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for the adapter, requests and toasts; onAttach runs before onCreateView, so it is
		// set before initView.
		this.context = context;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.album_detail_thumbUp) {
			if (requesting) {
				return;
			}
			requesting = true;
			// Sends the opposite of the current state: 1 to praise, 0 to withdraw.
			postPraise(isPraised ? 0 : 1);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.item_album_detail, container, false);
		unbinder = ButterKnife.bind(this, v);
		// Runs after binding, since initView and bindEntity use the bound views.
		initView();
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	public void postPraise(final int flag) {

		PostBuilder postRequest = RequestFactory.newPost();
		postRequest.setUrl(ApiUrls.ALBUM_PRAISE);
		// Unlike loadPraiseList, this sends the signed-in user's id as userId and the photo owner
		// as bePraiseUserId, plus device info.
		postRequest.putValue("userId", AccountUtils.getUserId(context));
		postRequest.putIntString("id", entity.getId());
		postRequest.putIntString("bePraiseUserId", entity.getUserId());
		postRequest.putIntString("praiseFlag", flag);
		postRequest.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
		postRequest.putValue("appVersion", DensityUtils.getAppVersion(context));
		postRequest.putValue("channelCode", "CS_APP_ANDROID");
		postRequest.addDeviceInfo(context);

		postRequest.build().enqueue(new RawJsonObjectCallback() {
			@Override
			public void onResponse(JSONObject response, int id) {
				if (response == null) {
					requesting = false;
					return;
				}
				int rs = response.optInt("rs");
				// Any result other than 1 unlocks at once; on 1 the lock stays until the reloaded
				// praise list arrives or fails.
				if (rs != 1) {
					requesting = false;
				}
				if (rs == 0) {
					ToastUtils.showShort(context, "点赞或取消点赞失败");
				} else if (rs == 1) {
					// The local count and icon flip only after the server accepts; the avatars are
					// then fetched again to match.
					AlbumDetailFragment.this.toggleLocalPraise();
					AlbumDetailFragment.this.loadPraiseList();
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				// A network failure unlocks the button without changing the local state.
				requesting = false;
			}
		});
	}
}
