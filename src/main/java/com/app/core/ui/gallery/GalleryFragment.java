/*
 * Shows one image full screen with zoom, from a URL argument or from a bitmap argument that is
 * first written to a temporary PNG, and offers saving through a long-press dialog. For large,
 * non-square remote images a thumbnail is shown first, and a button offers the original, labelled
 * with the size from the URL's size parameter. The flags originalShown and cached decide which URI
 * refreshState loads and whether that button is shown. Saving writes the bitmap argument, fetches
 * the original from the Fresco pipeline, or loads the original with a postprocessor that saves it,
 * and then asks the media scanner to index the file.
 */
package com.app.core.ui.gallery;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.app.core.CoreDrawableIds;
import com.app.core.LayoutRes;
import com.app.core.StringResources;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.tencent.stat.StatService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Implements IsImageLoadFailure so the PhotoDraweeView can ask whether the last load failed; the
 * answer is loadFailed.
 */
public class GalleryFragment extends Fragment implements View.OnLongClickListener, me.relex.photodraweeview.IsImageLoadFailure {
    PhotoDraweeView imageView;
    Button btnOriginal;
    Button btnRetry;
    private View rootView;
    private Activity activity;
    private Uri displayUri, imageUri;
    private Bitmap bitmap;
    private ViewGroup container;
    private GenericDraweeHierarchy hierarchy;
    private PipelineDraweeControllerBuilder controllerBuilder;
    /**
     * Three states: null until a thumbnail finishes, false while the thumbnail is shown and the
     * original is offered, and true once the original is requested or is the only image.
     */
    private Boolean originalShown = null;
    private GalleryDialog saveDialog;
    private String url;
    /**
     * Set once in setupView from the Fresco memory and disk caches; when true, refreshState skips
     * the thumbnail.
     */
    private boolean cached = false;      // 大图是否已经被缓存
    /**
     * Cleared at the start of each loadImage and set by the controller listener's onFailure.
     */
    private boolean loadFailed = false;
    /**
     * Used only for the action log; a bitmap instance has no postId and reads the Bundle default
     * of 0.
     */
    private int postId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Any other context leaves activity null, which onImageSaved and the fetch-failure
            // path check before posting UI work.
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        postId = bundle.getInt("postId");
        bitmap = bundle.getParcelable("bitmap");
        if (bitmap != null) {
            // bitmap写入临时文件后以文件路径作为url
            url = saveToTempFile(bitmap);
        }
        // If the bitmap could not be written, url falls back to the url argument, which
        // newInstanceFromBitmap never sets, so both URIs stay null and loadImage does nothing.
        if (url == null) {
            url = bundle.getString("url");
        }

        // Remote case: display and original start as the same URI. For example, size=2097152 (over
        // 1048576) with ratio=1.5 switches displayUri to the thumbnail, while ratio=1 or
        // size=500000 keeps the original.
        if (!TextUtils.isEmpty(url) && bitmap == null) {
            imageUri = Uri.parse(url);
            displayUri = Uri.parse(url);
            if (isLargeImage(imageUri) && hasNonSquareRatio(url)) {
                displayUri = Uri.parse(DensityUtils.getThumbnailUrl(url));
            }
        } else if (url != null) {
            // Bitmap case: url is the temp file's absolute path, so it is wrapped as a file URI
            // and no thumbnail is used.
            imageUri = new Uri.Builder().scheme(ContentResolver.SCHEME_FILE).path(url).build();
            displayUri = imageUri;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupView(inflater, container);
        return rootView;
    }

    @Override
    public boolean onLongClick(View v) {
        // A new dialog is built on each long press, and its save button leads back to
        // onSaveRequested.
        saveDialog = new GalleryDialog();
        saveDialog.setListener(new GalleryDialog.SaveListener() {
            @Override
            public void onSave() {
                onSaveRequested();
            }
        });
        // The dialog is shown only while the fragment is attached; commitAllowingStateLoss keeps a
        // press that comes after state was saved from throwing.
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().add(saveDialog,"").commitAllowingStateLoss();
        }
        return true;
    }

    @Override
    public boolean isImageLoadFailure() {
        return loadFailed;
    }

    private void onImageSaved(final Uri uri) {
        // This runs on the UI thread because saves can finish on a pipeline callback thread. The
        // broadcast asks the media scanner to index the new file.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    ToastUtils.showShort(activity, getContext().getString(StringResources.core_img_saved));
                    btnOriginal.setVisibility(View.GONE);
                }
            });
        }
    }

    private void onSaveRequested() {
        if (bitmap != null) {
            saveBitmap(bitmap);
        } else {
            // This reads as (originalShown is true) or cached. The original is already decoded or
            // on disk, so a direct pipeline fetch is enough.
            if (originalShown != null && originalShown || cached) {
                // 原图已展示或已缓存，直接获取原图并保存
                fetchAndSave();
            } else {
                // 原图尚未展示，加载原图并在加载完成后保存
                originalShown = true;
                // Otherwise the original replaces the thumbnail on screen, and the postprocessor
                // added by setCallback saves it once it is decoded.
                loadImage(imageUri, true);
            }
        }
        // Sends one analytics event for each AppConstants.invalidValue from 0 to 3; other values
        // send nothing. The event is sent when the save starts, whether or not it succeeds.
        switch (AppConstants.invalidValue) {
            case 0:
                StatService.trackCustomEvent(activity, "bbs_postfloor_saveimage");
                break;
            case 1:
                StatService.trackCustomEvent(activity, "bbs_postdetail_saveimage");
                break;
            case 2:
                StatService.trackCustomEvent(activity, "bbs_saveimage");
                break;
            case 3:
                StatService.trackCustomEvent(activity, "homepage_post_saveimage");
                break;
        }
    }

    private void fetchAndSave() {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(imageUri);
        builder.setProgressiveRenderingEnabled(true);
        ImageRequest request = builder.build();
        // CallerThreadExecutor runs these callbacks on the thread that delivers the result, which
        // is why UI work below is posted to the main thread.
        Fresco.getImagePipeline().fetchDecodedImage(request, activity).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bmp) {
                // With no bitmap in the result, the save falls back to loading the original on
                // screen through the saving postprocessor.
                if (bmp == null) {
                    Log.e("GalleryFragment", "保存图片失败啦,无法下载图片");
                    imageView.post(new Runnable() {
                        public void run() {
                            loadImage(imageUri, true);
                        }
                    });
                } else {
                    saveBitmap(bmp);
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(activity, activity.getString(StringResources.core_save_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    private void trackOriginalEvent() {
        // Uses the same value-to-event mapping as the save tracking, for opening the original.
        switch (AppConstants.invalidValue) {
            case 0:
                StatService.trackCustomEvent(activity, "bbs_postfloor_originalimage");
                break;
            case 1:
                StatService.trackCustomEvent(activity, "bbs_postdetail_originalimage");
                break;
            case 2:
                StatService.trackCustomEvent(activity, "bbs_originalimage");
                break;
            case 3:
                StatService.trackCustomEvent(activity, "homepage_post_originalimage");
                break;
        }
    }

    /**
     * 刷新图片显示的状态
     */
    private void refreshState() {
        // Runs on first setup and on retry, so it rebuilds the whole display from the two flags
        // alone.
        if (cached) {
            // 原图已经缓冲完成，则直接显示原图
            btnOriginal.setVisibility(View.GONE);
            loadUri(imageUri);
        } else {
            if (originalShown == null) {
                // 原图尚未被加载
                btnOriginal.setVisibility(View.GONE);
                loadUri(displayUri);
            } else {
                // True loads the original; false keeps the thumbnail and offers the original again
                // with its size label.
                if (originalShown) {
                    btnOriginal.setVisibility(View.GONE);
                    loadUri(imageUri);
                } else {
                    btnOriginal.setVisibility(View.VISIBLE);
                    setOriginalSizeText(imageUri);
                    loadUri(displayUri);
                }
            }
        }
    }

    private void setupView(LayoutInflater inflater, ViewGroup container) {
        // container is kept because getHierarchy sizes the progress drawable from its measured
        // width and height.
        this.container = container;
        rootView = inflater.inflate(LayoutRes.fragment_gallery, container, false);
        ButterKnife.bind(this, rootView);
        imageView.setIsImageLoadFailure(this);
        // A single tap anywhere on the photo finishes the host activity.
        imageView.setOnPhotoTapListener(new me.relex.photodraweeview.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                activity.finish();
            }
        });
        cached = isInCache(imageUri);       // 大图是否已被缓存
        // With no separate thumbnail, file URIs included, the original is already what will be
        // shown, so the size button is never offered.
        if (imageUri != null && imageUri.equals(displayUri)) {
            originalShown = true;
        }
        refreshState();
        btnOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(activity, "view_originalpicture", AccountUtils.getPageKey(activity), postId);
                // Zoom is reset before the original replaces the thumbnail.
                imageView.setScale(1f);
                loadImage(imageUri,false);
                btnOriginal.setVisibility(View.GONE);
                originalShown = true;
                trackOriginalEvent();
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setScale(1f);
                // Retry reloads whatever the flags currently call for, rather than repeating the
                // last URI.
                refreshState();
            }
        });
    }

    private void loadUri(Uri uri) {
        loadImage(uri,false);
    }

    private GenericDraweeHierarchy getHierarchy() {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        // Built once, on the first load. The same error drawable serves as both the failure image
        // and the tap-to-retry image.
        CircleProgressDrawable drawable = new CircleProgressDrawable(getContext(), container.getMeasuredWidth(), container.getMeasuredHeight());
        builder.setProgressBarImage(drawable);
        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        builder.setFailureImage(ResourcesCompat.getDrawable(getResources(), CoreDrawableIds.fragment_gallery_drawable_error, null));
        builder.setRetryImage(ResourcesCompat.getDrawable(getResources(), CoreDrawableIds.fragment_gallery_drawable_error, null));
        return builder.build();
    }

    /**
     * 判断图片比例是否方形，方形图片可直接加载原图
     */
    private boolean hasNonSquareRatio(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String ratioStr = "";
        Uri uri = Uri.parse(url);
        try {
            ratioStr = uri.getQueryParameter("ratio");
        } catch (UnsupportedOperationException uoe) {
            // getQueryParameter可能抛出UnsupportedOperationException
        }
        // A missing parameter, an opaque URI that throws in getQueryParameter, or an unparsable
        // value all leave ratio at 0, which counts as non-square.
        float ratio = 0f;
        try {
            ratio = Float.parseFloat(TextUtils.isEmpty(ratioStr) ? "0" : ratioStr);
        } catch (NumberFormatException ignored) {
        }
        // Example: ratio=1.0 or 0.999995 is within 1e-5 of 1 and counts as square; ratio=1.5 does
        // not.
        if (Math.abs(ratio - 1f) < 1e-5) {
            return false;
        }
        return true;
    }

    private void showRetry(boolean b) {
        // onFailure passes true, so the retry button takes the original button's place.
        if (b) {
            btnRetry.setVisibility(View.VISIBLE);
            btnOriginal.setVisibility(View.GONE);
        } else {
            btnRetry.setVisibility(View.GONE);
            if (originalShown  || cached) {
                btnOriginal.setVisibility(View.GONE);
            } else {
                btnOriginal.setVisibility(View.VISIBLE);
                setOriginalSizeText(imageUri);
            }
        }
    }

    private boolean isInCache(Uri uri) {
        if (uri == null) {
            return false;
        }
        // The memory cache is checked first, then the disk cache, synchronously on the calling
        // thread, which is the UI thread during setupView.
        if (Fresco.getImagePipeline().isInBitmapMemoryCache(uri)
                || Fresco.getImagePipeline().isInDiskCacheSync(uri)) {
            return true;
        }
        return false;
    }

    /**
     * Every image shown goes through here. With isBitMap true, the load also saves the image.
     */
    private void loadImage(Uri uri, boolean isBitMap) {
        if (uri == null) {
            return;
        }
        Log.e("GalleryFragment", uri.toString());
        loadFailed = false;
        btnRetry.setVisibility(View.GONE);
        // The builder and its listener are created once and reused, so the listener sees the
        // results of every later load.
        if (controllerBuilder == null) {
            controllerBuilder = createControllerBuilder();
        }
        controllerBuilder.setUri(uri);
        if (isBitMap) {
            // setCallback installs a request built from imageUri, not from the uri argument, that
            // carries the saving postprocessor.
            setCallback(controllerBuilder);
        }
        // Later loads reset the existing hierarchy so the progress, failure and retry images apply
        // to the new request.
        if (hierarchy == null) {
            hierarchy = getHierarchy();
            imageView.setHierarchy(hierarchy);
        } else {
            hierarchy.reset();
        }
        imageView.setController(controllerBuilder.build());
        // Long press, and with it saving, becomes available only after a load has started.
        imageView.setOnLongClickListener(this);
    }

    private PipelineDraweeControllerBuilder createControllerBuilder() {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // Passing the current controller lets Fresco reuse it instead of creating a new one.
        builder.setOldController(imageView.getController());
        builder.setTapToRetryEnabled(true);
        builder.setAutoPlayAnimations(true);
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // loadFailed is what isImageLoadFailure reports to the PhotoDraweeView.
                loadFailed = true;
                showRetry(true);
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                if (imageInfo == null) {
                    return;
                }
                // Passes the decoded size to the PhotoDraweeView so its zoom matches the image.
                imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                // Only the first finished thumbnail load, with no bitmap and neither flag set,
                // moves originalShown from null to false and offers the original.
                if (bitmap == null && originalShown == null && !cached) {
                    originalShown = false;
                    btnOriginal.setVisibility(View.VISIBLE);
                    setOriginalSizeText(imageUri);
                }
            }
        });
        return builder;
    }

    private void setOriginalSizeText(Uri uri) {
        String size = getSizeText(uri);
        // With no size parameter the plain label is used. Otherwise the formatted size and ")" are
        // appended to the other label, so size=2097152 ends in "2.0M)".
        if (TextUtils.isEmpty(size)) {
            btnOriginal.setText(StringResources.core_view_original_img);
        } else {
            btnOriginal.setText(getContext().getString(StringResources.core_view_original_img1) + size + ")");
        }
    }

    private String getSizeText(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A missing or empty size parameter gives null, which makes the label fall back to the
        // plain text.
        String sizeStr = uri.getQueryParameter("size");
        if (TextUtils.isEmpty(sizeStr)) {
            return null;
        }
        return formatFileSize(Long.parseLong(sizeStr));
    }

    /**
     * Steps are powers of 1024: 0 gives "0B", 512 gives "512.0B", 2048 gives "2K" with no
     * decimals, 1572864 gives "1.5M", and from 1073741824 up the size is shown in GB with one
     * decimal.
     */
    private static String formatFileSize(long size) {
        String fileSizeString;
        DecimalFormat df = new DecimalFormat("#");
        DecimalFormat df1 = new DecimalFormat("#.0");
        if (size == 0) {
            fileSizeString = "0B";
        } else if (size < 1024) {
            fileSizeString = df1.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "K";
        } else if (size < 1073741824) {
            fileSizeString = df1.format((double) size / 1048576) + "M";
        } else {
            fileSizeString = df1.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    private void setCallback(PipelineDraweeControllerBuilder builder) {
        BasePostprocessor complete = new BasePostprocessor() {
            @Override
            public void process(Bitmap bmp) {
                // The postprocessor is handed the decoded bitmap of this request and saves it.
                saveBitmap(bmp);
            }
        };
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);
        imageRequestBuilder.setPostprocessor(complete);
        ImageRequest request = imageRequestBuilder.build();
        builder.setImageRequest(request);
    }

    /**
     * These argument keys must match the ones onCreate reads: url and postId here, bitmap in
     * newInstanceFromBitmap.
     */
    static GalleryFragment newInstance(String url, int postId) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("postId", postId);
        fragment.setArguments(bundle);
        return fragment;
    }

    static GalleryFragment newInstanceFromBitmap(Bitmap bitmap) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bitmap", bitmap);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static boolean isLargeImage(Uri uri) {
        if (null == uri)
            return false;

        // 文件大小超过1M视为大图
        long maxSize = 1024 * 1024;
        String sizeParam = uri.getQueryParameter("size");
        if (TextUtils.isEmpty(sizeParam))
            return false;
        long size = Long.parseLong(sizeParam);
        // The comparison is strict, so size=1048576 is not large and 1048577 is; no size parameter
        // means not large.
        return size > maxSize;
    }

    /**
     * 保存图片到临时文件中
     */
    private String saveToTempFile(Bitmap b) {
        if (b == null) {
            return null;
        }
        // Writes into an appTemp folder on external storage; mkdir creates only that one level,
        // and the file is named by the current millisecond time.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/appTemp";
        File f = new File(filePath);
        if (!f.exists()) {
            f.mkdir();
        }
        filePath = filePath + "/" + System.currentTimeMillis() + ".png";
        f = new File(filePath);
        RandomAccessFile bRAF = null;
        try {
            bRAF = new RandomAccessFile(f, "rw");
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            // The bitmap is encoded to PNG in memory and then written in one call.
            b.compress(Bitmap.CompressFormat.PNG, 100, bo);
            byte[] buffer = bo.toByteArray();
            bRAF.write(buffer);
            return f.getAbsolutePath();
        } catch (IOException e) {
            // Any I/O failure returns null, which makes onCreate fall back to the url argument;
            // the finally block still closes the file.
            return null;
        } finally {
            if (bRAF != null) {
                try {
                    bRAF.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // Q and later insert through MediaStore, where null means failure. Older versions write a
        // JPEG into the core_melsanor directory on external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without a context nothing is saved and no message is shown.
            if (getContext() != null) {
                // Inserts with the current millisecond time as the title and an empty description;
                // the returned content URI string is what gets scanned.
                String insertUrl = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, System.currentTimeMillis() + "", "");
                if (insertUrl == null) {
                    Toast.makeText(getContext(), getContext().getString(StringResources.core_save_fail), Toast.LENGTH_SHORT).show();
                } else {
                    Uri gifUri = Uri.parse(insertUrl);
                    onImageSaved(gifUri);
                }
            }
        } else {
            // 保存图片到sd卡的应用目录
            File appDir = new File(Environment.getExternalStorageDirectory(), getContext().getString(StringResources.core_melsanor));
            if (!appDir.exists()) {
                appDir.mkdir();
            }

            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Writes the file as JPEG at quality 100; on success the file URI goes to
                // onImageSaved, and either exception shows the save-failed toast.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                onImageSaved(Uri.fromFile(file));
            } catch (FileNotFoundException e) {
                Toast.makeText(getContext(), getContext().getString(StringResources.core_save_fail), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (IOException e) {
                Toast.makeText(getContext(), getContext().getString(StringResources.core_save_fail), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
