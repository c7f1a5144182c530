// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves: only what the app
// calls, written from its callers.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * The multi-photo picker: the device's photos (newest first, those already selected in front), up
 * to the config's number selectable, an "original" box where the config offers it, and a confirm
 * button that hands the selection to the callback.
 */
final class PhotoPickerDialog extends Dialog {
    private final List<PhotoInfo> mPhotos = new ArrayList<>();
    private final List<PhotoInfo> mSelected = new ArrayList<>();
    private final int mMaxSize;
    private final Button mConfirm;

    /**
     * GalleryFinal shows its picker as an activity with a folder list and a camera entry; this
     * stub shows one full-screen dialog over the given activity, with every media store image in a
     * single grid.
     */
    PhotoPickerDialog(final Activity activity, final CoreConfig coreConfig, final FunctionConfig config,
                      final int requestCode, final GalleryFinal.OnHanlderResultCallback callback) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mMaxSize = Math.max(1, config.getMaxSize());
        for (PhotoInfo photo : config.getSelected()) {
            mPhotos.add(photo);
            mSelected.add(photo);
        }
        loadDevicePhotos(activity);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final int cellSize = activity.getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        grid.setOnScrollListener(coreConfig.getPauseOnScrollListener());
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(activity);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                GFImageView image = new GFImageView(activity);
                // the library's id for a photo's cell picture, by which a step picks it
                image.setId(com.norrovel.app.R.id.gf_adapter_photo_list_icon);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
                PhotoInfo photo = mPhotos.get(position);
                coreConfig.getImageLoader().displayImage(activity, photo.getPhotoPath(), image,
                        new ColorDrawable(Color.LTGRAY), cellSize, cellSize, ImageView.ScaleType.CENTER_CROP);
                if (mSelected.contains(photo)) {
                    TextView check = new TextView(activity);
                    check.setText("✓");
                    check.setTextColor(Color.WHITE);
                    check.setBackgroundColor(0x80000000);
                    check.setGravity(Gravity.CENTER);
                    cell.addView(check, new FrameLayout.LayoutParams(cellSize, cellSize));
                }
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            PhotoInfo photo = mPhotos.get(position);
            if (mSelected.contains(photo)) {
                mSelected.remove(photo);
            } else if (mSelected.size() < mMaxSize) {
                mSelected.add(photo);
            } else if (mMaxSize == 1) {
                mSelected.clear();
                mSelected.add(photo);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            updateConfirm();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final CheckBox origin = new CheckBox(activity);
        origin.setText("原图");
        origin.setChecked(config.isSelectOriginPic());
        origin.setVisibility(config.isEnableOrigin() && coreConfig.isCanSelectOriginPic() ? View.VISIBLE : View.GONE);
        bar.addView(origin, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel);
        mConfirm = new Button(activity);
        mConfirm.setOnClickListener(v -> {
            dismiss();
            boolean isOrigin = origin.getVisibility() == View.VISIBLE ? origin.isChecked() : config.isSelectOriginPic();
            List<PhotoInfo> result = new ArrayList<>();
            for (PhotoInfo photo : mSelected) {
                photo.setSelectOrigin(isOrigin);
                result.add(photo);
            }
            callback.onHanlderSuccess(requestCode, result, isOrigin);
        });
        bar.addView(mConfirm);
        root.addView(bar);
        updateConfirm();
        setContentView(root);
    }

    private void updateConfirm() {
        mConfirm.setText("确定(" + mSelected.size() + "/" + mMaxSize + ")");
        mConfirm.setEnabled(!mSelected.isEmpty());
    }

    /** The photos of the device's media store, newest first, less those already listed. */
    private void loadDevicePhotos(Activity activity) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                boolean listed = false;
                for (PhotoInfo photo : mPhotos) {
                    listed |= path != null && path.equals(photo.getPhotoPath());
                }
                if (path != null && !listed) {
                    PhotoInfo photo = new PhotoInfo();
                    photo.setPhotoId(cursor.getInt(0));
                    photo.setPhotoPath(path);
                    photo.setWidth(cursor.getInt(2));
                    photo.setHeight(cursor.getInt(3));
                    mPhotos.add(photo);
                }
            }
        } catch (SecurityException e) {
            // no permission to read the photos: only the selected ones show
        }
    }
}
