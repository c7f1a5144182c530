/*
 * A ViewGroup tile that shows one chosen image, with a delete button pinned to its top-right
 * corner. Callers supply either a gallery PhotoInfo (a local path) or an ImageLinkEntity (a URL).
 * Each setter clears the other source, and the delete button reports the held source to the
 * listener registered for that kind. The image child is created the first time an image is set. On
 * Android 10 and later, local paths are loaded through MediaStore; otherwise, and for all URLs, a
 * Fresco drawee hierarchy supplies the drawable. onMeasure falls back to the maximum sizes, and
 * onLayout places the children from their measured sizes.
 */
package com.app.bbs.send;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.app.bbs.DrawableIds;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SectionAddImageView extends ViewGroup {
    private PhotoInfo photoInfo;
    private ImageLinkEntity imageLinkEntity;
    private ImageView deleteButton;
    private GFImageView imageView;
    private String imagePath;
    private OnPhotoDeleteListener photoDeleteListener;
    private OnImageDeleteListener imageDeleteListener;
    private int maxWidth;
    private int maxHeight;
    private int imageLeft;
    private int horizontalPadding;
    private Context context;
    public SectionAddImageView(Context context) {
        this(context, null);
    }

    /**
     * The image's measured size comes from its fixed maxHeight-by-maxHeight layout params through
     * measureChildren, so it is drawn as a square starting imageLeft from the left edge.
     */
    private void layoutImageView() {
        if (imageView == null) return;
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();
        imageView.layout(imageLeft, 0, width + imageLeft, height);
    }

    /**
     * The new sizes apply from the next measure pass. An image view that already exists keeps the
     * square layout params it was given when it was created.
     */
    public void setSizes(int maxWidth, int maxHeight, int imageLeft) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.imageLeft = 0;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The delete button is added in the constructor and the image later, so a single child is
        // the button and two children means both.
        int childCount = getChildCount();
        if (childCount == 0) return;
        if (childCount == 2) {
            layoutDeleteButton(l, r);
            layoutImageView();
            // The image was added after the button and would draw over it. bringToFront moves the
            // button to the end of the child order so it is drawn on top where the two overlap.
            deleteButton.bringToFront();
            return;
        }
        View child = getChildAt(0);
        if (child instanceof SimpleDraweeView) {
            layoutImageView();
            return;
        }
        if (child instanceof ImageView) {
            layoutDeleteButton(l, r);
            return;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With AT_MOST, or with a zero size, the view takes its maximum size. Example with the
        // defaults: 115dp tall and 130dp wide. An EXACTLY spec keeps the parent's size.
        if (height == 0 || heightMode == MeasureSpec.AT_MOST) {
            height = maxHeight;
        }
        if (width == 0 || widthMode == MeasureSpec.AT_MOST) {
            width = maxWidth;
        }
        Log.e("SectionAddImageView", "setMeasuredDimension(widthSize:" + width + ", heightSize:" + height + ");");
        setMeasuredDimension(width, height);

    }

    public void setImageInfo(PhotoInfo imageInfo) {
        // A null PhotoInfo is ignored. Otherwise the link entity is dropped, so a delete reports
        // only this photo.
        if (imageInfo == null) return;
        this.photoInfo = imageInfo;
        this.imageLinkEntity = null;
        setImagePath(imageInfo.getPhotoPath());
    }

    public void setImagePath(String imagePath){
        this.imagePath = imagePath;
        // The image view is created once and reused by later calls. Its side is maxHeight as it
        // was at creation.
        if(imageView == null){
            imageView = new GFImageView(context);
            imageView.setLayoutParams(new LayoutParams(maxHeight, maxHeight));
            addView(imageView);
        }

        // Android 10 起通过 MediaStore 按文件名查找图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            try {
                Uri uri = null;
                Bitmap bmp;
                ContentResolver resolver = context.getContentResolver();
                // Only the file name is matched against DISPLAY_NAME: "/x/DCIM/a.jpg" becomes
                // "a.jpg". When several images share that name, the first row returned is used.
                // When none matches, the view keeps its previous image.
                Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,null,
                        MediaStore.Images.Media.DISPLAY_NAME+"= ?",
                        new String[]{imagePath.substring(imagePath.lastIndexOf("/") + 1)},null);
                if (cursor!=null){
                    if (cursor.moveToFirst()){
                        uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                cursor.getLong(
                                        cursor.getColumnIndex(
                                                MediaStore.Images.Media._ID
                                        )
                                ));
                    }
                    cursor.close();
                }
                if (uri != null) {
                    ParcelFileDescriptor parcelFileDescriptor = resolver.
                            openFileDescriptor(uri,"r");
                    if (parcelFileDescriptor != null) {
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        // This branch decodes the bitmap without the ResizeOptions used by the
                        // Fresco path.
                        bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                        imageView.setImageBitmap(bmp);
                        parcelFileDescriptor.close();
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            // Before Android 10 the path goes through loadImage, which turns it into an http or
            // file URI for Fresco.
            loadImage(imagePath, imageView,
                    null, maxHeight,
                    maxWidth);
        }


    }

    public void setImageUrl(String imageUrl) {
        // imagePath holds the URL here, so getImagePath returns whichever value was set last. URLs
        // always use the Fresco path, on every Android version.
        this.imagePath = imageUrl;
        if (imageView == null) {
            imageView = new GFImageView(context);
            imageView.setLayoutParams(new LayoutParams(maxHeight, maxHeight));
            addView(imageView);
        }
        loadImageUri(Uri.parse(imageUrl), imageView, null, maxHeight, maxWidth);
    }

    /**
     * The two listeners exclude each other: registering one clears the other, so a delete click
     * fires at most one of them.
     */
    public void setOnImageDeleteListner(OnImageDeleteListener listener) {
        this.imageDeleteListener = listener;
        photoDeleteListener = null;
    }

    public void setOnPhotoDeleteListner(OnPhotoDeleteListener listener){
        this.photoDeleteListener = listener;
        this.imageDeleteListener = null;
    }

    public SectionAddImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionAddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Defaults: 15dp padding and image left offset, 115dp maximum height, and a maximum width
        // of 115 + 15 = 130dp.
        horizontalPadding = (int) DensityUtils.dp2px(context, 15f);
        imageLeft = horizontalPadding;
        maxHeight = (int) DensityUtils.dp2px(context, 115f);
        maxWidth = maxHeight + horizontalPadding;
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Creating the button here makes it child 0 before any image exists, which onLayout relies
        // on.
        createDeleteButton();
    }

    private void createDeleteButton() {
        if (deleteButton != null) return;
        deleteButton = new ImageView(context);
        int dp20 = (int) DensityUtils.dp2px(context, 20f);
        deleteButton.setLayoutParams(new LayoutParams(dp20, dp20));
        Drawable drawableDelete = ResourcesCompat.getDrawable(context.getResources(), DrawableIds.section_add_image_view_drawable_delete, null);
        deleteButton.setImageDrawable(drawableDelete);
        // Because each setImageInfo nulls the other source, only the held source is reported. A
        // delete before any image is set passes null.
        deleteButton.setOnClickListener(v->{
            if (photoDeleteListener != null) photoDeleteListener.onPhotoDelete(photoInfo);
            if (imageDeleteListener != null) imageDeleteListener.onDelete(imageLinkEntity);
        });
        addView(deleteButton);
    }

    public void setImageInfo(ImageLinkEntity imageLinkEntity) {
        // A null entity is ignored. Otherwise the PhotoInfo is dropped, so a delete reports only
        // this link.
        if(imageLinkEntity == null) return;
        this.imageLinkEntity = imageLinkEntity;
        this.photoInfo = null;
        setImageUrl(imageLinkEntity.getLinkUrl());
    }

    public void loadImage(String imagePath, ImageView imageView, Drawable placeholderImage , int imageWidth, int imageHeight){
        Uri uri;
        if (imagePath!=null&&imagePath.startsWith("http")) {
            uri = UriUtil.parseUriOrNull(imagePath);
        }else{
            uri = new Uri.Builder().scheme("file").path(imagePath).build();
        }
        loadImageUri(uri, imageView, placeholderImage, imageWidth, imageHeight);
    }

    /**
     * A new DraweeHolder is built for each call and never attached to a view. onAttach starts the
     * request, and the hierarchy's top-level drawable is handed to the plain ImageView, where it
     * changes as the image loads. It fades in over 300 ms, uses the placeholder also as the
     * failure image, and shows a progress bar while loading. ResizeOptions asks Fresco to decode
     * at roughly the given size.
     */
    public void loadImageUri(Uri uri, ImageView imageView, Drawable placeholderImage , int imageWidth, int imageHeight){
        Resources res = context.getResources();
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res);
        builder.setFadeDuration(300);
        builder.setPlaceholderImage(placeholderImage);
        builder.setFailureImage(placeholderImage);
        builder.setProgressBarImage(new ProgressBarDrawable());
        com.facebook.drawee.view.DraweeHolder baseDraweeHierarchy = com.facebook.drawee.view.DraweeHolder.create(builder.build(),context);
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        requestBuilder.setResizeOptions(new ResizeOptions(imageWidth, imageHeight));
        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        controllerBuilder.setOldController(baseDraweeHierarchy.getController());
        controllerBuilder.setImageRequest(request);
        baseDraweeHierarchy.setController(((PipelineDraweeControllerBuilder) controllerBuilder).build());
        baseDraweeHierarchy.onAttach();
        com.facebook.drawee.generic.GenericDraweeHierarchy generalHierarchy = (com.facebook.drawee.generic.GenericDraweeHierarchy) baseDraweeHierarchy.getHierarchy();

        Drawable drawable = generalHierarchy.getTopLevelDrawable();
        // A null top-level drawable falls back to the placeholder, which may itself be null and so
        // clear the view.
        if (drawable == null){
            imageView.setImageDrawable(placeholderImage);
        }else {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * r - l is this view's own width, so the button sits flush right at the top. Example: a width
     * of 130dp and a 20dp button give x from 110dp to 130dp.
     */
    private void layoutDeleteButton(int l, int r) {
        if (deleteButton == null) return;
        int width = deleteButton.getMeasuredWidth();
        int height = deleteButton.getMeasuredHeight();
        int rightPosition = r - l;
        deleteButton.layout(rightPosition - width, 0, rightPosition, height);
    }

    /**
     * Receives the link entity held when delete was tapped, or null if none was set.
     */
    interface OnImageDeleteListener{
        void onDelete(ImageLinkEntity item);
    }
}
