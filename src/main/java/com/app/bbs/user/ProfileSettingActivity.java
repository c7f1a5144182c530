/*
 * Shows and edits the signed-in user's profile. A ProfileSettingViewModel fills observable fields
 * from stored account data and routes clicks back to this activity through ProfileLoadView, while
 * edits go to the ProfileEditPresenter that the view model creates. Changing the avatar chains
 * several screens: a camera-or-gallery dialog, then the camera app or GalleryFinal's picker, then
 * GalleryFinal's editor and square crop, and finally UploadAvatarActivity. Request codes tie these
 * steps together: 1 is the camera, 2 the upload, 3 the signature page, 1001 a gallery pick or a
 * return from the app settings screen, and 1002 the crop. The birthday picker reuses
 * AreaPickerDialog with year and month lists parsed once from an asset file on a background task.
 */
package com.app.bbs.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.google.gson.Gson;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.R;
import com.app.bbs.databinding.ActivityProfileSettingBinding;
import com.app.core.greendao.entity.City;
import com.app.core.greendao.entity.Province;
import com.app.core.ui.FrescoImageLoader;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.LoadingDialog;
import com.app.core.ui.customView.picker.AreaPickerDialog;
import com.app.core.ui.customView.picker.WheelPickerDialog;
import com.app.core.ui.customView.wheel.WheelTextAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.BaseSelectDialog;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.FileShareUtils;
import com.app.core.utils.GalleryThemeHolder;
import com.app.core.utils.TextHelper;
import com.app.core.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@Route(path = "/bbs/personalsettingactivity")
public class ProfileSettingActivity extends BaseActivity implements ProfileLoadView {

    private ActivityProfileSettingBinding binding;
    private ProfileSettingViewModel viewModel;
    public ProfileEditPresenter presenter;
    /**
     * Filled once by AddressLoadTask and reused by later birthday pickers; onDestroy sets it to
     * null.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    /**
     * Passed as the preselection to every GalleryFinal configuration in this class.
     */
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();
    /**
     * One callback instance serves the pick, edit and crop steps, and it tells them apart by
     * request code.
     */
    private GalleryCallback galleryCallback = new GalleryCallback(this);
    /**
     * Target file of the pending camera capture; it is kept across recreation through
     * onSaveInstanceState so onActivityResult can still find the photo.
     */
    private File cameraPhotoFile;

    /**
     * The millisecond timestamp keeps names apart between captures: the result is
     * IMG_CAMERA_PHOTO, then the current millis, then .jpg.
     */
    private String createCameraPhotoName() {
        return "IMG_CAMERA_PHOTO" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Asks a camera app to write a full-size photo to a new file in the external storage root. The
     * file is exposed through a shareable URI, and the intent is granted URI permissions so the
     * camera app can write to it. The result comes back to onActivityResult with request code 1.
     */
    private void openCamera() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String name = createCameraPhotoName();
        cameraPhotoFile = new File(Environment.getExternalStorageDirectory(), name);
        //指定拍照存储位置
        Uri uri = FileShareUtils.INSTANCE.getUriForFile(this, cameraPhotoFile);
        FileShareUtils.INSTANCE.grantUriPermissions(this, intent);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    /**
     * Keeps the college-visibility switch and showGraduate in step in both directions: a view
     * model change moves the switch, and a user toggle sends the new value to the presenter.
     */
    private void bindListeners() {
        viewModel.showGraduate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.switchButton.setChecked(viewModel.showGraduate.get());
            }
        });

        binding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                presenter.modifyShowCollege(isChecked);
            }
        });
    }

    /**
     * Configures GalleryFinal for a single selection, with rotation that overwrites the source and
     * a camera inside the gallery, then opens it with request code 1001. The chosen path arrives
     * in GalleryCallback, which moves on to the crop step.
     */
    private void openGallery() {
        FrescoImageLoader imageLoader = new FrescoImageLoader(this);
        FunctionConfig.Builder build = new FunctionConfig.Builder();
        build.setMutiSelectMaxSize(1);
        build.setEnableRotate(true);//旋转
        build.setRotateReplaceSource(true);//图片旋转会覆盖原始图片
        build.setEnableCamera(true);//允许照相
        build.setSelected(selectedPhotos);
        FunctionConfig functionConfig = build.build();
        ThemeConfig theme = GalleryThemeHolder.getThemeConfig();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
            .setFunctionConfig(functionConfig)
            .setPauseOnScrollListener(null)
            .setNoAnimcation(true)
            .setCanSelectOriginPic(false)
            .build();
        // GalleryFinal keeps one global configuration, so it is initialised again before each open
        // with the settings for that step.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(1001, functionConfig, galleryCallback);
    }

    //照相或者选择图库
    @Override
    public void showAvatarSourceDialog() {
        // Index 0 is the camera entry, matching the item order set below. The camera goes through
        // a permission request first, while the gallery opens at once.
        BaseSelectDialog.ItemClickListener listener = new BaseSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (0 == index) {
                    requestCameraPermission();
                } else {
                    openGallery();
                }
            }

            @Override
            public void onDismiss() {
            }
        };

        BaseSelectDialog.Builder builder = new BaseSelectDialog.Builder(this);
        builder.setCancelText(getString(R.string.register_dialog_cancel));
        builder.setItems(getString(R.string.dialog_menu_camera), getString(R.string.dialog_menu_gallery));
        builder.setItemClickListener(listener);
        Dialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Delegates to CameraPermissionHelper with this activity. It is also reached again when the
     * user comes back from the app settings screen with request code 1001.
     */
    public void requestCameraPermission() {
        CameraPermissionHelper.requestCameraPermission(ProfileSettingActivity.this);
    }

    @Override
    public void openSignaturePage() {
        // Request code 3 has no branch in onActivityResult; the page picks up a new signature when
        // onStart reloads the view model's fields on return.
        startActivityForResult(new Intent(this, SignatureActivity.class), 3);
    }

    /**
     * Shown when the permission is refused. The confirm button opens this app's system settings
     * with request code 1001, and on return onActivityResult asks for the permission again.
     */
    void showPermissionDeniedDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("请允许获取相册及拍照权限");
        builder.setContent("由于示例应用无法获取相册及拍照的权限，不能正常运行，请开启权限后再使用示例应用。<br>设置路径：系统设置->示例应用->权限 ");
        builder.setGravity(Gravity.START);
        builder.setRightText("确定");
        builder.setRightClickListener(view -> startActivityForResult(FileShareUtils.INSTANCE.getAppSettingsIntent(this), 1001));
        builder.setLeftText("取消");
        builder.build().show();
    }

    /**
     * Explains why the permission is needed before the request goes on. Confirm calls proceed on
     * the pending request and cancel calls cancel on it.
     */
    void showPermissionRationaleDialog(permissions.dispatcher.PermissionRequest callback) {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("请允许获取相册及拍照权限");
        builder.setContent("我们需要获取相册及拍照的权限，为您拍摄照片及显示图片；否则您将无法正常使用示例应用");
        builder.setGravity(Gravity.START);
        builder.setRightText("确定");
        builder.setRightClickListener(view -> callback.proceed());
        builder.setLeftText("取消");
        builder.setLeftClickListener(view -> callback.cancel());
        builder.build().show();
    }

    void takePhoto() {
        openCamera();
    }

    void onPermissionDenied() {
    }

    //选择性别
    @Override
    public void showGenderDialog() {
        BaseSelectDialog.ItemClickListener listener = new BaseSelectDialog.ItemClickListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onItemClick(int index) {
                // Index 0 is the first listed item, the woman option, so it maps to FEMALE; any
                // other index maps to MALE.
                presenter.modifyGender(0 == index?"FEMALE":"MALE");
            }

        };
        BaseSelectDialog.Builder builder = new BaseSelectDialog.Builder(this);
        builder.setCancelText(getString(R.string.register_dialog_cancel));
        builder.setItems(getString(R.string.option_menu_woman_text),
                getString(R.string.option_menu_man_text));
        builder.setCanceledOnTouchOutside(true);
        builder.setItemClickListener(listener);
        Dialog dialog = builder.build();
        dialog.show();
    }

    //选择出生年月
    @Override
    public void showBirthdayPicker() {
        // The picker's wheels come from provinces. The first call therefore loads them on
        // AddressLoadTask, which opens the picker itself when done, and later calls open the
        // picker at once.
        if (!CollectionUtils.isEmpty(provinces)) {
            String birth = AccountUtils.getBirthday(this);
            String[] birthArr = null;
            Province province = new Province();
            City city = new City();
            if (birth != null) {
                // The stored birthday is split on '-' into year and month. For a value like
                // YYYY-MM-01, the preselected items become YYYY年 and MM月, the same suffixes that
                // showAreaPicker later turns back into '-'.
                birthArr = birth.split("-");
            }
            if (birthArr != null && birthArr.length >= 2) {
                province.setAreaName(birthArr[0] + "年");
                city.setAreaName(birthArr[1] + "月");
            }
            // When the birthday is missing or splits into fewer than two parts, the empty Province
            // and City are passed, and the dialog chooses the first selection.
            showAreaPicker(province, city);
        } else {
            new AddressLoadTask(this).execute(0);
        }
    }

    @Override
    public void showNicknameDialog() {
        // Avoids showing a fragment on an activity that is already going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        EditNicknameDialogFragment nicknameFrag = new EditNicknameDialogFragment();
        // The dialog gets the observable field itself, so an edit made there can update the
        // nickname shown on this page.
        nicknameFrag.setNicknameField(viewModel.nickName);
        // Showing a DialogFragment after the activity state has been saved throws
        // IllegalStateException; the catch keeps that from crashing the page.
        try {
            nicknameFrag.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The field stays null if openCamera never ran here or in the saved state, and
                // then the result is ignored.
                if (cameraPhotoFile != null) {
                    String path = cameraPhotoFile.getPath();
                    File file = new File(path);
                    // Goes on only when the camera actually wrote the file at the expected path.
                    if (file.exists()) {
                        PhotoInfo cameraPhotoInfo = new PhotoInfo();
                        int photoId = Utils.getRandom(10000, 99999);
                        cameraPhotoInfo.setPhotoId(photoId);
                        cameraPhotoInfo.setPhotoPath(path);

                        FrescoImageLoader imageLoader = new FrescoImageLoader(this);
                        FunctionConfig.Builder build = new FunctionConfig.Builder();
                        build.setMutiSelectMaxSize(1);
                        build.setEnableRotate(true);//旋转
                        build.setRotateReplaceSource(true);//图片旋转会覆盖原始图片
                        build.setEnableCamera(true);//允许照相
                        build.setSelected(selectedPhotos);
                        build.setEnableOrigin(false);
                        FunctionConfig functionConfig = build.build();
                        ThemeConfig theme = GalleryThemeHolder.getThemeConfig();
                        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                            .setFunctionConfig(functionConfig)
                            .setPauseOnScrollListener(null)
                            .setNoAnimcation(true)
                            .setCanSelectOriginPic(false)
                            .build();
                        GalleryFinal.init(coreConfig);
                        // The captured photo goes to GalleryFinal's editor with request code 1001.
                        // GalleryCallback then treats the edited result like a gallery pick and
                        // continues to the square crop.
                        GalleryFinal.openEdit(1001, path, galleryCallback);
                    }
                }
            }
        } else if (requestCode == 1001) {
            // Here 1001 is the return from the app settings screen opened by
            // showPermissionDeniedDialog, so the permission is requested again.
            requestCameraPermission();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_setting);
        super.onCreate(savedInstanceState);
        // The view model creates the presenter and already loads data in its constructor; this
        // activity keeps a reference to that same presenter for its own edit calls.
        viewModel = new ProfileSettingViewModel(this, this);
        presenter = viewModel.presenter;
        binding.setVmodel(viewModel);
        setActionBarTitle("个人资料");
        bindListeners();
        // Restores the pending camera target after recreation, so a capture that finishes after a
        // restart is still found.
        if (savedInstanceState != null) {
            String cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
            if (cameraPhotoPath != null) {
                cameraPhotoFile = new File(cameraPhotoPath);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraPhotoFile != null) {
            outState.putString("cameraPhotoPath", cameraPhotoFile.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the view model and the presenter are detached and released. Clearing provinces lets
        // the null check in AddressLoadTask skip any rows that a late load would add.
        viewModel.destroy();
        presenter.destroy();
        viewModel = null;
        presenter = null;
        binding = null;
        provinces = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The grant results go to the same helper that made the request.
        CameraPermissionHelper.handlePermissionResult(ProfileSettingActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every field from stored account data and calls presenter.load each time the page
        // becomes visible. This makes changes from the signature or avatar upload pages appear on
        // return.
        viewModel.initData();
    }

    @Override
    public void showDistrictPicker() {
        // The choices are a fixed list of 32 regions. The chosen text is what modifyDistrict
        // receives, and it is also what the stored address is compared against below.
        final ArrayList<String> cityNames = new ArrayList<>();
        cityNames.add("安徽");
        cityNames.add("北京");
        cityNames.add("重庆");
        cityNames.add("福建");
        cityNames.add("广东-广深");
        cityNames.add("广东-其他");
        cityNames.add("广西");
        cityNames.add("贵州");
        cityNames.add("海南");
        cityNames.add("河北");
        cityNames.add("河南");
        cityNames.add("黑龙江");
        cityNames.add("湖北");
        cityNames.add("湖南");
        cityNames.add("吉林");
        cityNames.add("江苏");
        cityNames.add("江西");
        cityNames.add("辽宁");
        cityNames.add("内蒙古");
        cityNames.add("宁夏");
        cityNames.add("青海");
        cityNames.add("山西");
        cityNames.add("陕西");
        cityNames.add("上海");
        cityNames.add("山东");
        cityNames.add("四川");
        cityNames.add("天津");
        cityNames.add("西藏");
        cityNames.add("新疆");
        cityNames.add("云南");
        cityNames.add("浙江");
        cityNames.add("港澳台");
        WheelTextAdapter adapter = new WheelTextAdapter(this, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return cityNames.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                return cityNames.get(index);
            }
        };
        int i;
        // 定位到用户当前所在地区
        for (i = 0; i < cityNames.size(); i++) {
            if (cityNames.get(i).equals(AccountUtils.getAddress(this))) {
                break;
            }
        }
        WheelPickerDialog.OnWheelSelectListener listener = new WheelPickerDialog.OnWheelSelectListener() {
            @Override
            public void onWheelSelected(WheelTextAdapter adapter, int currentIndex) {
                // currentIndex indexes the same list the adapter shows, so the text sent is
                // exactly the item the user saw.
                presenter.modifyDistrict(cityNames.get(currentIndex));
            }
        };
        WheelPickerDialog dialog = new WheelPickerDialog(this, adapter, i, listener);
        dialog.show();
    }

    /**
     * Loads the birthday picker data off the main thread, shows a loading dialog meanwhile, and
     * then opens the picker.
     */
    private class AddressLoadTask extends AsyncTask<Integer, Integer, Boolean> {

        Dialog dialog;

        public AddressLoadTask(Context context) {
            dialog = new LoadingDialog(context, "请稍等...");

        }

        @Override
        protected void onPostExecute(Boolean result) {
            dialog.dismiss();
            // Success is judged by whether provinces has entries, not by the Boolean result. When
            // nothing was loaded, a short toast reports the failure and no picker opens.
            if (CollectionUtils.isEmpty(provinces)) {
                ToastUtils.showShort(ProfileSettingActivity.this, "数据初始化失败");
                return;
            }
            String birth = AccountUtils.getBirthday(ProfileSettingActivity.this);
            String[] birthArr = null;
            Province province = new Province();
            City city = new City();
            // A birthday that contains '-' splits into at least two parts, so index 1 always
            // exists here.
            if (birth != null && birth.contains("-")) {
                birthArr = birth.split("-");
                province.setAreaName(birthArr[0] + "年");
                city.setAreaName(birthArr[1] + "月");
            }
            showAreaPicker(province, city);
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            InputStream is = null;
            Boolean result = false;
            try {
                is = getResources().getAssets().open("address.txt");
                String s = TextHelper.readStream(is, "UTF-8");
                JSONArray array = new JSONArray(s);
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    // provinces is null once onDestroy has run, so a load that finishes late adds
                    // nothing.
                    if(provinces!=null) {
                        provinces.add(gson.fromJson(array.optString(i), Province.class));
                    }
                }
                result = true;

            } catch (Exception e) {
                // Any read or parse failure returns false, but entries added before the failure
                // stay in provinces.
                result = false;
            } finally {
                // The stream is closed on every path, and a failure to close it is ignored.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {

                    }
                }
            }
            return result;
        }
    }

    /**
     * Reuses the area picker for dates: the province name is a year label such as YYYY年, and the
     * city name is a month label.
     */
    private void showAreaPicker(Province province, City city) {

        AreaPickerDialog.OnAreaSelectListener pickerListener = (province1, city1, county) -> {
            StringBuilder stringBuilder = new StringBuilder(province1.getAreaName());
            StringBuilder city2 = new StringBuilder(city1.getAreaName());
            StringBuilder county2 = new StringBuilder("01");
            StringBuilder str = new StringBuilder();
            str.append(province1 != null ? province1.getAreaName() : "");
            str.append(city1 != null ? city1.getAreaName() : "");
            // Turns the year label into the date prefix by replacing the fifth character, the 年,
            // with '-', so YYYY年 becomes YYYY-.
            stringBuilder.replace(4, 5, "-");
            // A label like 12月 has length 3, and its 月 at index 2 becomes '-', giving 12-. A label
            // like 3月 has length 2, so a 0 is put in front first, giving 03月 and then 03-.
            if (city2.length() == 3) {
                city2.replace(2, 3, "-");
            } else if (!TextUtils.isEmpty(city2)) {
                city2.insert(0, 0).replace(2, 3, "-");
            }
            int age = 0;
            // Age is the plain difference of years: a birth year 20 years before the current one
            // gives 20. It stays 0 when the birth year is not earlier or when systemTime is empty.
            int year = Integer.parseInt(province1.getAreaName().substring(0, 4));
            if (!TextUtils.isEmpty(viewModel.systemTime)) {
                int systemTime = Integer.parseInt(viewModel.systemTime);
                if (year < systemTime) {
                    age = systemTime - year;
                }
            }
            // The day is fixed at 01, so the value sent is year-month-01, such as YYYY-03-01,
            // together with the age.
            presenter.modifyBirthday(stringBuilder.append(city2).append(county2), age);
        };
        // No county is preselected.
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(this, provinces, province, city, null, pickerListener);
        areaPickerDialog.show();
    }

    /**
     * A static class, so it reaches the activity only through its field. It drives the chain from
     * pick or edit, through crop, to upload.
     */
    static class GalleryCallback implements GalleryFinal.OnHanlderResultCallback {

        private ProfileSettingActivity activity;

        GalleryCallback(ProfileSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, boolean isOrigin) {
            // An empty result or a missing activity ends the chain quietly. Only the first photo
            // is used, because selection is capped at one.
            if (resultList == null || resultList.size() == 0 || activity == null) {
                return;
            }
            final String imgPath = resultList.get(0).getPhotoPath();
            Log.e("imgPath", imgPath);
            // Code 1001 covers both a gallery pick and an edited camera photo, and either one goes
            // on to a forced square crop without a crop preview, reported back as 1002. Code 1002
            // then opens UploadAvatarActivity with the cropped path under avatarUrl and request
            // code 2.
            if (reqeustCode == 1001) {
                FrescoImageLoader imageLoader = new FrescoImageLoader(activity);
                FunctionConfig.Builder build = new FunctionConfig.Builder();
                build.setMutiSelectMaxSize(1);
                build.setEnableRotate(true);//旋转
                build.setRotateReplaceSource(true);//图片旋转会覆盖原始图片
                build.setEnableCamera(true);//允许照相
                build.setSelected(activity.selectedPhotos);
                build.setHidenCropPreview(true);
                build.setForceCrop(true);
                build.setForceCropEdit(false);
                build.setCropSquare(true);
                FunctionConfig functionConfig = build.build();
                ThemeConfig theme = GalleryThemeHolder.getThemeConfig();
                CoreConfig coreConfig = new CoreConfig.Builder(activity, imageLoader, theme)
                        .setFunctionConfig(functionConfig)
                        .setPauseOnScrollListener(null)
                        .setNoAnimcation(true)
                        .build();
                GalleryFinal.init(coreConfig);
                GalleryFinal.openCrop(1002, functionConfig, imgPath, activity.galleryCallback);
            } else if (reqeustCode == 1002) {
                // 完成裁剪
                activity.startActivityForResult(new Intent(activity, UploadAvatarActivity.class).putExtra("avatarUrl", imgPath), 2);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            if (activity == null) {
                return;
            }
            // A failure at any step is shown to the user as a short toast carrying the library's
            // message.
            ToastUtils.showShort(activity, errorMsg);
        }
    }
}
