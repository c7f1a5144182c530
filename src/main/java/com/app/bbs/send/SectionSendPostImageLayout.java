/*
 * Shows the photos chosen for a post as a grid of square tiles, four per row, with an add button
 * after them that opens the gallery picker. chosenPhotos holds the selection. The gallery
 * callback, each tile's delete listener and the setPhotoList methods change it and then call
 * refreshViews, which rebuilds photoUrls and every child view and notifies the listener that data
 * binding uses for the picsNum attribute. When the post is sent, resolveImageLinks turns each
 * photo into an ImageLinkEntity: it keeps http paths as they are and uploads local files on
 * background threads.
 */
package com.app.bbs.send;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.zhy.http.okhttp.request.RequestCall;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.app.bbs.R;
import com.app.core.BbsNavigator;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.MultipartBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.ui.FrescoImageLoader;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.GalleryThemeHolder;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class SectionSendPostImageLayout extends ViewGroup {

    private Context context;

    private int itemWidth, itemHeight;
    private int itemSpacing;
    private int horizontalMargin;

    private SectionSendPostActivity activity;

    private List<PhotoInfo> chosenPhotos = new ArrayList<>();
    private ArrayList<String> photoUrls = new ArrayList<>();
    private ImageView addButton;

    /**
     * These are static, so every instance shares them, and the constructor of the most recently
     * built layout sets them from its attributes.
     */
    public static int maxCount = 9;
    public static boolean showAddStart = false;
    private OnPicsChangeListener picsChangeListener;

    /**
     * 是否原图
     */
    private boolean selectOrigin;

    /**
     * The picker was opened with chosenPhotos preselected. Local entries are therefore dropped and
     * replaced by the returned list so they are not added twice, while http photos are kept, in
     * their order, ahead of the new ones.
     */
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, boolean isOrigin) {
            if (resultList != null) {
                // 不删除网络图片
                for (int i = chosenPhotos.size() - 1; i >= 0; i--) {
                    PhotoInfo photoInfo = chosenPhotos.get(i);
                    if (photoInfo != null) {
                        String photoPath = photoInfo.getPhotoPath();
                        if (photoPath == null || !photoPath.startsWith("http")) {
                            chosenPhotos.remove(photoInfo);
                        }
                    }
                }
                selectOrigin = isOrigin;
                chosenPhotos.addAll(resultList);
                refreshViews();
            }
            if (activity != null) {
                // This runs even when resultList is null, so the activity rechecks its content
                // after every successful return from the picker.
                activity.isContentValid(false);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtils.showShort(context, errorMsg);
        }
    };


    /**
     * The bound value is ignored; the layout's photo list is the only source of the count.
     */
    @BindingAdapter("picsNum")
    public static void setPicsNum(SectionSendPostImageLayout imageLayout, int picsNum) {
        // 此处值不管
    }

    @InverseBindingAdapter(attribute = "picsNum", event = "picsNumAttrChanged")
    public static int getPicsNum(SectionSendPostImageLayout imageLayout) {
        // Data binding reads the count here after the listener below fires.
        return imageLayout.getImgCount();
    }

    @BindingAdapter("picsNumAttrChanged")
    public static void bindPicsNumListener(SectionSendPostImageLayout imageLayout,
                                           InverseBindingListener bindingListener) {
        // This replaces any listener set earlier, because the layout keeps a single listener.
        imageLayout.setOnPicsChangeListner(() ->
                bindingListener.onChange());
    }


    public SectionSendPostImageLayout(Context context) {
        this(context, null);
    }

    public SectionSendPostImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionSendPostImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SectionSendPostImageLayout);

        maxCount = attributes.getInt(R.styleable.SectionSendPostImageLayout_maxCount, 9);
        showAddStart = attributes.getBoolean(R.styleable.SectionSendPostImageLayout_showAddStart, false);
        attributes.recycle();
        this.context = context;

        // 计算布局大小
        initSizes();
        // 初始化加号布局
        initAddButton();

        // With showAddStart the add button is visible before any photo is chosen; otherwise the
        // whole layout stays hidden until refreshViews finds at least one photo.
        if (showAddStart) {
            this.addView(addButton);
        }
    }

    private void initSizes() {

        int[] screenSize = DensityUtils.getScreenSize(this.context);
        this.itemSpacing = (int) DensityUtils.dipToPx(this.context, 10);
        horizontalMargin = (int) DensityUtils.dipToPx(this.context, 15);
        // Four tiles and three gaps fill the width left after the side margins; for example a 1080
        // px screen at density 3 gives (1080 - 2*45 - 3*30) / 4 = 225 px per tile.
        this.itemWidth = this.itemHeight =

                (screenSize[0] - this.horizontalMargin * 2 - itemSpacing * 3) / 4;
    }

    private void initAddButton() {
        addButton = new ImageView(context);
        LayoutParams params = new ViewGroup.LayoutParams(this.itemWidth, this.itemHeight);
        addButton.setLayoutParams(params);
        addButton.setImageResource(
                R.drawable.viewstub_section_post_editlayout_drawable_addimage);

        addButton.setOnClickListener(v -> {
            openGallery();

            UserActionLog.recordAction(context,
                    "addpicture", "postpage");

            // A second action is logged only when the layout sits directly in the send-post
            // activity.
            if (context instanceof SectionSendPostActivity) {
                UserActionLog.recordAction(context,
                        "Click_picture", "Postpage");
            }
        });
    }

    public void openGallery() {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        FrescoImageLoader imageLoader = new FrescoImageLoader(context);
        builder.setMutiSelectMaxSize(maxCount);   // 最多选择的数量
        builder.setEnableRotate(true);            // 开启图片旋转功能
        builder.setRotateReplaceSource(true);      // 旋转后是否覆盖原图

        builder.setEnableCamera(true);            // 是否开启拍照功能

        builder.setSelected(chosenPhotos);   // 默认选中图片
        builder.setSelectOriginPic(selectOrigin);  // 勾选原图
        builder.setEnableOrigin(false);            // 原图功能，页面上取消掉原图按钮
        FunctionConfig config = builder.build();
        ThemeConfig theme = GalleryThemeHolder.getThemeConfig();
        CoreConfig coreConfig = new CoreConfig.Builder(context, imageLoader, theme)
                .setFunctionConfig(config)
                .setPauseOnScrollListener(null)
                .setNoAnimcation(true)                // 屏蔽GalleryFinal 默认的打开关闭动画
                .build();
        // The picker is set up again on every open, so the current selection, the original-picture
        // flag and the limit of maxCount are applied each time.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(1001, config, galleryCallback);
    }

    private void refreshPhotoUrls() {

        photoUrls = new ArrayList<>();
        if (chosenPhotos == null) {
            return;
        }

        for (int i = 0; i < chosenPhotos.size(); i++) {
            // A null path would fail here; setPhotoList(List) keeps out entries whose file does
            // not exist, and the path-based setter skips empty strings.
            if (chosenPhotos.get(i).getPhotoPath().startsWith("http")) {
                photoUrls.add(chosenPhotos.get(i).getPhotoPath());
            } else {
                photoUrls.add("file://" + chosenPhotos.get(i).getPhotoPath());
            }
        }
    }

    private void refreshViews() {

        refreshPhotoUrls();

        int picCount = chosenPhotos != null ? chosenPhotos.size() : 0;
        if (!SectionSendPostImageLayout.showAddStart) {
            // Without showAddStart the layout hides itself when no photos remain and shows itself
            // again when one is added.
            this.setVisibility(picCount == 0 ? View.GONE : View.VISIBLE);
        }

        // 移除所有子控件
        this.removeAllViews();
        // 添加加号按钮
        this.addView(addButton);
        if (picCount == 0) {
            // With no photos, this returns before the add button's visibility is set and before
            // the listener is notified.
            return;
        }

        for (int index = 0, i = 0; index < picCount; index++, i++) {
            SectionAddImageView imageView =
                    createItemView(chosenPhotos.get(index), index);
            this.addView(imageView, i);
        }

        // Once the limit is reached the button is hidden; onLayout makes the same check again when
        // it places the button.
        if (chosenPhotos.size() >= maxCount) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }

        if (picsChangeListener != null) {
            picsChangeListener.onChange();
        }
    }

    private void layoutAddButton(int startX, int startY) {
        if (addButton == null) {
            return;
        }
        addButton.setVisibility(View.VISIBLE);
        layoutView(addButton, startX, startY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = getChildCount();
        if (count == 0) {
            return;
        }

        int startX = horizontalMargin, startY = 0;
        // 只有加号按钮
        if (count == 1) {
            layoutAddButton(startX, startY);
            return;
        }

        // 水平方向只能放4个
        int lastIndex = count - 1;
        for (int i = 0; i < lastIndex; i++) {
            View childView = getChildAt(i);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            childView.layout(startX, startY, startX + width, startY + height);
            // Children before the last fill rows of four: after the fourth child of a row, x
            // returns to the margin and y moves down one tile plus spacing. With 5 photos, tiles 0
            // to 3 form row one, tile 4 starts row two, and the add button goes next to it.
            if (i % 4 != 3) {
                startX += (width + itemSpacing);
            } else {
                startX = horizontalMargin;
                startY += (height + itemSpacing);
            }
        }

        // 最后放加号按钮
        if (lastIndex < maxCount) {
            layoutAddButton(startX, startY);
        } else {
            addButton.setVisibility(View.GONE);
        }
    }

    private void layoutView(View view, int l, int t) {
        if (view == null) {
            return;
        }
        int right = l + view.getMeasuredWidth();
        int bottom = t + view.getMeasuredHeight();
        view.layout(l, t, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // This holds the mode of the height spec, not the width spec.
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeigth = MeasureSpec.getSize(heightMeasureSpec);
        int totalCount = this.getChildCount();

        // When the height is unconstrained or only bounded, it is computed from the row count; the
        // count includes the add button. For example, 5 photos plus the button are 6 children, so
        // (6 - 1) / 4 + 1 = 2 rows, which gives 2 tile heights plus one spacing.
        if (specHeigth == 0 || widthMode == MeasureSpec.AT_MOST) {
            // 计算下行数并给可以根据控件的高度计算
            int lines = (totalCount - 1) / 4 + 1;
            int itemHeight = this.itemHeight * lines
                    + (lines > 1 ? ((lines - 1) * this.itemSpacing) : 0);
            specHeigth = itemHeight;
        }
        // The width is taken from the spec as given and is not derived from the tiles.
        setMeasuredDimension(specWidth, specHeigth);

    }

    private SectionAddImageView createItemView(PhotoInfo info, OnPhotoDeleteListener listener) {

        SectionAddImageView imageView = new SectionAddImageView(context);
        if (listener != null) {
            imageView.setOnPhotoDeleteListner(listener);
        }
        imageView.setSizes(itemWidth, itemHeight, horizontalMargin);
        imageView.setImageInfo(info);
        return imageView;
    }

    private SectionAddImageView createItemView(PhotoInfo info, int index) {

        if (info == null) {
            return null;
        }
        // The delete listener edits chosenPhotos directly and then rebuilds every tile, so the
        // indices captured by the click listeners stay correct; the change listener fires here and
        // again inside refreshViews.
        SectionAddImageView imageView = createItemView(info, info1 -> {
            if (chosenPhotos != null) {
                chosenPhotos.remove(info1);
            }

            if (picsChangeListener != null) {
                picsChangeListener.onChange();
            }
            refreshViews();

            if (context instanceof SectionSendPostActivity) {
                UserActionLog.recordAction(context,
                        "Delete_picture", "Postpage");
            }

        });

        // photoUrls was rebuilt by refreshViews before this tile was created, so index points at
        // this photo's own URL.
        imageView.setOnClickListener(v -> BbsNavigator.openImageGallery(context, photoUrls, index));

        return imageView;
    }

    private void uploadImage(final String filePath, JsonArrayCallback callback, boolean selectOrigin) {

        String imagePath = filePath;
        // Unless the original picture was selected, the file is compressed first and the
        // compressed copy is uploaded. This work runs on the thread started by resolveImageLinks,
        // not on the UI thread.
        if (!selectOrigin) {
            // 压缩图片
            ImageCompressor compressor = new ImageCompressor.Builder(filePath).build();
            File compressedFile = compressor.compress();
            imagePath = compressedFile.getPath();
        }
        MultipartBuilder builder = RequestFactory.newUpload();
        builder.markUnsafe();
        builder.setUrl(ApiUrls.URL_UPLOAD_PICTURE);
        builder.addFile("data", "picture",
                new File(imagePath));
        RequestCall request = builder.build();
        // All three timeouts are 300000 ms, that is five minutes, so large pictures can upload on
        // slow links.
        request.connTimeOut(300000L);
        request.writeTimeOut(300000L);
        request.readTimeOut(300000L);
        request.execute(callback);
    }

    /**
     * Links are stored by position, so the result keeps the order of chosenPhotos whatever order
     * the uploads finish in. onSuccess fires once, when all entries are filled. Any failed upload
     * calls onError, the counter never reaches the total, and onSuccess is never called.
     */
    public void resolveImageLinks(OnImageLinksListener listener) {

        if (listener == null) {
            return;
        }

        // 发帖
        int count = getImgCount();
        // With no photos, onSuccess(null) is called here; total is then 0, the loop does nothing,
        // and no second callback follows.
        if (count < 1) {
            listener.onSuccess(null);
        }

        final int total = count;
        final ImageLinkEntity[] links = new ImageLinkEntity[total];
        // A one-element array is used so the anonymous callbacks can update a shared counter of
        // finished photos.
        final int[] processIndex = new int[1];

        for (int i = 0; i < count; i++) {

            final int index = i;
            String p = chosenPhotos.get(i).getPhotoPath();

            // 已经是网络图片了
            if (p != null && p.startsWith("http")) {

                ImageLinkEntity link = new ImageLinkEntity();
                link.setRealUrl(p);
                link.setLinkUrl(p);
                links[index] = link;
                processIndex[0] += 1;
                // An http photo needs no upload and is counted at once; if every photo is already
                // online, onSuccess runs on the calling thread before this method returns.
                if (processIndex[0] == total) {
                    listener.onSuccess(links);
                }

            } else {

                final String finalPath = p;

                JsonArrayCallback callback = new JsonArrayCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onResponse(JSONArray json, int rsDesp) {
                        List<ImageLinkEntity> list = ImageLinkEntity.parseJsonArray(json);
                        // Only the first parsed entry is used as this photo's link.
                        ImageLinkEntity link = list.get(0);
                        links[index] = link;
                        processIndex[0] += 1;
                        if (processIndex[0] == total) {
                            listener.onSuccess(links);
                        }
                    }
                };

                // The flag is read once here, so a change to selectOrigin after this call does not
                // affect uploads that are already queued.
                final boolean isOrigin = selectOrigin;
                new Thread(() -> uploadImage(finalPath, callback, isOrigin)).start();
            }
        }
    }

    public void setActivity(SectionSendPostActivity activity) {
        this.activity = activity;
    }

    public void setOnPicsChangeListner(OnPicsChangeListener listener) {
        picsChangeListener = listener;
    }

    public List<PhotoInfo> getChosePhotoList() {
        return chosenPhotos;
    }

    public int getImgCount() {
        return chosenPhotos == null ? 0 : chosenPhotos.size();
    }

    public void setPhotoList(String... paths) {

        // An empty array returns without a refresh; a null array adds nothing but still rebuilds
        // the views. Both setters append to the current list rather than replace it.
        if (paths != null && paths.length < 1) {
            return;
        }

        if (paths != null) {
            for (String path : paths) {

                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(path);
                chosenPhotos.add(info);
            }
        }
        refreshViews();
    }

    public void setPhotoList(List<PhotoInfo> photoList) {

        if (CollectionUtils.isEmpty(photoList)) {
            return;
        }

        for (PhotoInfo info : photoList) {

            if (info == null) {
                continue;
            }

            // 添加的图片路径存在才添加
            File file = new File(info.getPhotoPath());
            // Only paths that name an existing local file are added, so entries that are not on
            // the device are dropped here.
            if (file.exists()) {
                chosenPhotos.add(info);
            }
        }

        refreshViews();
    }

    public boolean isSelectOrigin() {
        return selectOrigin;
    }

    public interface OnPicsChangeListener {
        void onChange();
    }

    public interface OnImageLinksListener {
        void onSuccess(ImageLinkEntity[] links);
        void onError();
    }
}
