/*
 * Shows a user's photo album in a three-column grid and lets the signed-in user add, reorder and
 * delete their own photos. Adding is a chain: the bottom button opens the gallery picker, and the
 * picked photo goes to a cropper. The crop result is compressed and uploaded on a background
 * thread, the returned link is registered with the album service, and the album is reloaded. The
 * header button toggles edit mode, where the grid can be dragged. Saving compares the displayed
 * items with albumList to send the new order and the deleted ids. The busy flag makes header and
 * bottom button clicks return early while such a request runs.
 */
package com.app.bbs.user.album;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.HomeAlbumListEntity;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.FrescoImageLoader;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.GalleryThemeHolder;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.image.ImageCompressor;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

@Route(path = "/user/album")
public class AlbumActivity extends BaseActivity {
	private AlbumAdapter photoAdapter;

	RecyclerView photoList;
	TextView viewAddPhoto;

	/**
	 * When true, back in edit mode leaves without the unsaved-changes dialog.
	 */
	public boolean allowLeave;
	/**
	 * True when the album belongs to the signed-in account; initHeader uses it to show or hide the
	 * edit and add controls.
	 */
	private boolean isOwnAlbum;

	@Autowired(name = "visitorUserId")
	String userId;

	/**
	 * Passed to the gallery as the preselected list for both the picker and the cropper.
	 */
	private List<PhotoInfo> selectedPhotos = new ArrayList<PhotoInfo>();
	private GalleryResultHandler resultCallback = new GalleryResultHandler();
	/**
	 * Last list loaded from the server, or after a successful save the list that was saved.
	 * commitPhotoOrder treats ids in it but not in the grid as deleted, and its size caps adds at
	 * nine and sets a new photo's position.
	 */
	List<HomeAlbumListEntity> albumList;

	/**
	 * EDIT_APPROACH while viewing, EDIT_MODIFY while rearranging; the header button, bottom button
	 * and back handling all branch on it.
	 */
	public int editState = EDIT_APPROACH;
	static final int EDIT_APPROACH = 0;
	private static final int EDIT_MODIFY = 1;

	private int pendingCount;
	/**
	 * Set when an add, upload or order save starts and cleared in their callbacks.
	 */
	private boolean busy;
	/**
	 * Set by entering edit mode and cleared by leaving it; onBackPressed reads it together with
	 * editState and allowLeave.
	 */
	private boolean modified;
	private AlbumActivity activity;
	private TextView titleText, rightHeaderText;
	ImageView addImage;
	ImageView deleteImage;
	View bottomButton;

	/**
	 * Replaces the injected userId. The "userId" extra wins, and when that extra is missing the
	 * signed-in account's id is used. That id is read through activity, so activity must be set
	 * first.
	 */
	private void initUserId(){
		isOwnAlbum = true;
		Intent intent = getIntent();
		if (intent != null) {
			userId = intent.getStringExtra("userId");
		}
		if (userId == null) {
			userId = AccountUtils.getUserId(activity);
		}
		isOwnAlbum = userId.equals(AccountUtils.getUserId(activity));
	}

	/**
	 * Needs isOwnAlbum from initUserId and bottomButton from ButterKnife binding, so onCreate runs
	 * it after both.
	 */
	private void initHeader(){
		titleText = (TextView)actionBarView.findViewById(ViewIds.actionbarTitle);
		rightHeaderText = (TextView)actionBarView.findViewById(ViewIds.headerRightText);
		actionBarView.findViewById(ViewIds.actionbarButtonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.onBackPressed();
			}
		});
		if (isOwnAlbum) {
            rightHeaderText.setVisibility(View.VISIBLE);
            bottomButton.setVisibility(View.VISIBLE);
			titleText.setText("我的相册");
		} else {
			rightHeaderText.setVisibility(View.GONE);
			bottomButton.setVisibility(View.GONE);
			titleText.setText("相册");
		}
		rightHeaderText.setText("编辑");
		// One button both starts editing and saves: in viewing mode it enters edit mode, in edit
		// mode it commits the order.
		rightHeaderText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (busy) return;
				if(editState == EDIT_APPROACH){
					enterEditMode();
				}else if (editState == EDIT_MODIFY) {
					commitPhotoOrder();
				}
			}
		});

	}
	private void initRecyclerView(){
		photoList.setLayoutManager(new GridLayoutManager(this, 3));
		photoAdapter = new AlbumAdapter(this);

		AlbumItemDecoration divider = new AlbumItemDecoration(this);
		photoList.addItemDecoration(divider);
		photoList.setAdapter(photoAdapter);
		// Drag support comes from AlbumItemHelperCallback, which gets the same adapter whose
		// display list commitPhotoOrder reads.
		ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new AlbumItemHelperCallback(activity, photoAdapter));
		mItemTouchHelper.attachToRecyclerView(photoList);
	}

	/**
	 * Returns the header to viewing mode first; a failed save later reopens edit mode from the
	 * updatePictureOrder callbacks.
	 */
	private void commitPhotoOrder() {
		exitEditMode();
		busy = true;
		final List<HomeAlbumListEntity> displayItems = photoAdapter.getDisplayItems();
		if(displayItems == null) {
			busy = false;
			return;
		}
		// Positions count down from the first item: with three displayed photos the first gets 2,
		// the second 1 and the last 0.
		int position = displayItems.size() - 1;
		List<AlbumActivity.PhotoOrderItem> list = new ArrayList<AlbumActivity.PhotoOrderItem>();
		for (int i = 0; i < displayItems.size(); i++, position--) {
			list.add(new AlbumActivity.PhotoOrderItem(displayItems.get(i).getId(), position));
		}
		// photos that are no longer shown were removed by the user
		List<Integer> deleteList = new ArrayList<Integer>();
		// Deletion is a difference by id: if albumList holds ids 5, 7 and 9 and the grid shows 9
		// and 5, deleteList is [7].
		for (HomeAlbumListEntity item : albumList) {
			int id = item.getId();
			boolean inDisplay = false;
			for (HomeAlbumListEntity itemNow : displayItems) {
				if (id == itemNow.getId()) {
					inDisplay = true;
				}
			}
			if (!inDisplay) {
				deleteList.add(id);
			}
		}
		try {
			// Both lists go through Gson to JSON text and then into org.json arrays, the form
			// updatePictureOrder puts into the request.
			Gson gson = new Gson();
			updatePictureOrder(new JSONArray(gson.toJson(list)), new JSONArray(gson.toJson(deleteList)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Also reopens editing after a failed save so the user can retry; it hides the add icon and
	 * marks the state modified for onBackPressed.
	 */
	private void enterEditMode() {
		editState = EDIT_MODIFY;
		rightHeaderText.setText("保存");
        rightHeaderText.setTextColor(Color.parseColor("#ce0000"));

        titleText.setText("选择照片");
		viewAddPhoto.setText("长按拖动照片可修改排列顺序");
		addImage.setVisibility(View.GONE);
		setModified(true);
	}

	private void exitEditMode() {
		editState = EDIT_APPROACH;
		rightHeaderText.setText("编辑");
        rightHeaderText.setTextColor(Color.parseColor("#323232"));

        titleText.setText("我的相册");
		viewAddPhoto.setText("添加照片");
		addImage.setVisibility(View.VISIBLE);
		setModified(false);
	}

	/**
	 * Configures single selection with camera and rotation, with a rotated image replacing the
	 * source file. It opens the picker with request code 1001, which GalleryResultHandler uses to
	 * start the crop.
	 */
	private void openGallery() {

		FrescoImageLoader frescoImageLoader = new FrescoImageLoader(activity);

		FunctionConfig.Builder builder = new FunctionConfig.Builder();
		builder.setMutiSelectMaxSize(1);
		builder.setEnableRotate(true);
		builder.setRotateReplaceSource(true);
		builder.setEnableCamera(true);
		builder.setSelected(selectedPhotos);
		FunctionConfig functionConfig = builder.build();

		CoreConfig coreConfig = new CoreConfig.Builder(activity, frescoImageLoader, GalleryThemeHolder.getThemeConfig())
				.setFunctionConfig(functionConfig)
				.setPauseOnScrollListener(null)
				.setCanSelectOriginPic(false)
				.setNoAnimcation(true)
				.build();

		GalleryFinal.init(coreConfig);

		GalleryFinal.openGalleryMuti(1001, functionConfig, resultCallback);

	}

	/**
	 * Handles both picker and cropper results, told apart by request code. 1001 crops the picked
	 * photo with code 1002 and this same handler, and 1002 uploads the cropped file. Only the
	 * first photo is used, and an empty result does nothing.
	 */
	class GalleryResultHandler implements GalleryFinal.OnHanlderResultCallback{
		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, boolean result) {

			if (resultList == null || resultList.size() == 0)
				return;
			if (activity == null)
				return;
			final String imgPath = resultList.get(0).getPhotoPath();
			Log.e("imgPath", imgPath);
			if (reqeustCode == 1001) {
				// a photo was picked, crop it next
				FrescoImageLoader frescoImageLoader = new FrescoImageLoader(activity);
				FunctionConfig.Builder builder = new FunctionConfig.Builder();
				builder.setMutiSelectMaxSize(1);
				builder.setEnableRotate(true);
				builder.setRotateReplaceSource(true);
				builder.setEnableCamera(true);
				builder.setSelected(activity.selectedPhotos);
				FunctionConfig functionConfig = builder.build();
				CoreConfig coreConfig = new CoreConfig.Builder(activity, frescoImageLoader, GalleryThemeHolder.getThemeConfig())
						.setFunctionConfig(functionConfig)
						.setPauseOnScrollListener(null)
						.setNoAnimcation(true)
						.build();

				GalleryFinal.init(coreConfig);
				GalleryFinal.openCrop(1002, functionConfig, imgPath, activity.resultCallback);
			}
			else if (reqeustCode == 1002) {
				// The loading dialog is shown through runOnUiThread before the upload starts;
				// hideLoading in the upload callbacks closes it.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.showLoadingDialog();
						uploadPicture(imgPath);
					}
				});
			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			if(activity == null){
				return;
			}
			ToastUtils.showShort(activity, errorMsg);
		}
	}

	/**
	 * Sends the album size as the position, for example 4 when four photos are loaded, or 0 before
	 * any load. Any response reloads the album so the grid picks up the new photo.
	 */
	public void addAlbumPicture(String pictureUrl) {
		busy = true;
		PostBuilder req = RequestFactory.newPost();
		req.setUrl(ApiUrls.ADD_ALBUM_PICTURE);
		req.putValue("userId", AccountUtils.getUserId(activity));
		req.putValue("pictureUrl", pictureUrl);
		req.putIntString("position", albumList == null ? 0 : albumList.size());
		req.putValue("channelCode", "CS_APP_ANDROID");
		req.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
		req.putValue("appVersion", DensityUtils.getAppVersion(activity));
		req.build().execute(new JsonObjectCallback(){
			@Override
			public void onError(Call call, Exception e, int id) {
	        	busy = false;
	            super.onError(call, e, id);
	            ToastUtils.showShort(activity, "添加图片失败");
	            String msg = "addAlbumPicturesonError: " + e;
	            return;
			}

			public void onResponse(org.json.JSONObject response, int id) {
				busy = false;
				String msg = "addAlbumPicturesonResponse: " + response;
				loadAlbumPictures();
			}
		});
	}



	/**
	 * Compression runs on a new thread, off the UI thread. The connect, write and read timeouts
	 * are 300000 ms, five minutes each. On success the first returned link goes to
	 * addAlbumPicture, which sets busy again for its own request.
	 */
	public void uploadPicture(final String filePath) {
		busy = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				File compressPic = new ImageCompressor.Builder(filePath).build().compress();
				MultipartBuilder req = RequestFactory.newUpload();

				req.markUnsafe();
				req.setUrl(ApiUrls.UPLOAD_PICTURE);

				req.addFile("data","picture", compressPic);

				com.zhy.http.okhttp.request.RequestCall callbackBuilder = req.build();
				callbackBuilder.connTimeOut(300000L);
				callbackBuilder.writeTimeOut(300000L);
				callbackBuilder.readTimeOut(300000L);
				callbackBuilder.execute(new JsonArrayCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						busy = false;
						String msg = "onError: " + e;
						hideLoading();
						ToastUtils.showShort(activity, "上传图片失败");
					}

					public void onResponse(JSONArray response, int id) {
						busy = false;

						List<ImageLinkEntity> result = ImageLinkEntity.parseJsonArray(response);
						if (result == null)
							return;

						addAlbumPicture(result.get(0).getLinkUrl());
						hideLoading();
					}
				});
			}
		}).start();
	}

	private class PhotoOrderItem {
		PhotoOrderItem(int id, int pos) {
		}
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public void setAllowLeave(boolean allowLeave) {
		this.allowLeave = allowLeave;
	}

	/**
	 * Asks only when editing with changes and allowLeave false. The left button leaves through the
	 * superclass method, bypassing this check.
	 */
	@Override
	public void onBackPressed() {
		String msg = "onBackPressed: " + allowLeave;
		if (editState == EDIT_MODIFY && modified && !allowLeave) {
			BaseDialog.Builder builder = new BaseDialog.Builder(activity);
			builder.setTitle("修改未保存");
			builder.setContent("要保存修改，请点击屏幕右上角保存按钮");
			builder.setLeftText("放弃修改并返回");
			builder.setLeftClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlbumActivity.super.onBackPressed();
				}
			});
			builder.setRightText("去保存");
			builder.build().show();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Bound to the bottom button by AlbumActivity_ViewBinding; it opens the gallery only in
	 * viewing mode, when nothing is running and fewer than nine photos are loaded.
	 */
	public void onClick(View view) {

		if (view.getId() == ViewIds.usercenter_album_bottom_btn) {
			if (busy)
				return;
			if (editState == EDIT_APPROACH) {
				if (albumList != null && albumList.size() >= 9)
					ToastUtils.showShort(activity, "最多只能添加9张照片");
				else {
					openGallery();
				}
			}
		}
	}
	/**
	 * Fetches userId's album with the signed-in id as requester, replaces albumList with the
	 * parsed list and hands it to the adapter. It is called from onCreate, onStart and after each
	 * add.
	 */
	public void loadAlbumPictures(){
		PostBuilder req = RequestFactory.newPost();
		req.setUrl(ApiUrls.GET_ALBUM_PICTURES);
		req.putValue("personalUserId", userId);
		req.putValue("userId", AccountUtils.getUserId(activity));
		req.putValue("channelCode", "CS_APP_ANDROID");
		req.putValue("appVersion", DensityUtils.getAppVersion(activity));
		req.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
		req.build().execute(new JsonArrayCallback(){
			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
			}
			public void onResponse(org.json.JSONArray response, int id) {
		        String msg = "getAlbumPicturesonResponse: " + response;
		        Gson gson = new Gson();
		        Type type = new TypeToken<List<HomeAlbumListEntity>>(){}.getType();
		        albumList = gson.fromJson(response.toString(), type);
		        if(albumList != null){
		        	photoAdapter.setItems(albumList);
		        }
		    }
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads on every start, so returning from another screen shows the current album.
		loadAlbumPictures();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(LayoutIds.activity_album);
		super.onCreate(savedInstanceState);
		// activity must be set before initUserId reads the account id. ButterKnife and ARouter
		// must fill the views and userId before the init methods run.
		activity = this;

		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);

		initUserId();
		initRecyclerView();
		initHeader();

		loadAlbumPictures();
	}

	/**
	 * An rs of 1 counts as saved, and albumList becomes the displayed list so the next save
	 * compares against it. Any other rs, or a network error, shows a failure toast and reopens
	 * edit mode.
	 */
	public void updatePictureOrder(JSONArray picList, JSONArray picDeleteList) {
		busy = true;
		PostBuilder req = RequestFactory.newPost();
		req.setUrl(ApiUrls.UPDATE_PICTURE_ORDER);
		req.putValue("userId", AccountUtils.getUserId(activity));
		req.putValue("picList", picList);
		req.putValue("picDeleteList", picDeleteList);
		req.putValue("channelCode", "CS_APP_ANDROID");
		req.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
		req.putValue("appVersion", DensityUtils.getAppVersion(activity));
		req.build().execute(new RawJsonObjectCallback(){
			@Override
			public void onError(Call call, Exception e, int id) {
				busy = false;

					String msg = "updatePictureOrderonError: " + e;
					ToastUtils.showShort(activity, "保存失败");
					enterEditMode();
					if (++pendingCount == albumList.size()) {
						busy = false;
						pendingCount = 0;
					}
			}
			public void onResponse(org.json.JSONObject response, int id) {
		        busy = false;
				String msg = "updatePictureOrderonResponse: " + response;
				if (++pendingCount == albumList.size()) {
					busy = false;
					pendingCount = 0;
				}
		        if(response == null){
		        	return;
		        }
		        int rs = response.optInt("rs");
		        if(rs == 1){
		        	ToastUtils.showShort(activity, "保存成功");
		        	albumList = photoAdapter.getDisplayItems();
		        } else {
		        	ToastUtils.showShort(activity, "保存失败");
		        	enterEditMode();
		        }
		    }
		});
	}
}
