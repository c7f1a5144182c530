/*
 * Full-screen dialog that pages through a set of drawable images once per key. show() checks a
 * per-key flag through AccountUtils and sets it after the first real show, so later calls do
 * nothing. The pager adapter reads the images array set by setImages. Tapping a page moves to the
 * next one, and tapping the last page dismisses the dialog.
 */
package com.app.core.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.app.core.AppStyles;
import com.app.core.databinding.ViewstubSectionSendPostIndicatorBinding;
import com.app.core.utils.AccountUtils;

public class ImagePreviewDialog extends Dialog {

    private ImagePagerAdapter adapter = new ImagePagerAdapter();
    private ViewstubSectionSendPostIndicatorBinding binding;
    private Context context;

    /*key是唯一标识,可以将界面相关的值设置成key, 值确定后,将不再显示*/
    private String key;

    /**
     * A null or empty key is rejected at once, because the key decides whether the dialog was
     * already seen.
     */
    public ImagePreviewDialog(Context context, String key) {
        super(context, AppStyles.LoadingDialogCustom);
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("key值不可以为空");
        }
        this.context = context;
        this.key = key;
    }

    /**
     * Shared with the adapter; null means zero pages.
     */
    private int[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ViewstubSectionSendPostIndicatorBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        super.onCreate(savedInstanceState);
        // The adapter is attached only once the content view exists. Images set earlier still
        // appear, because getCount reads the array on demand.
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void show() {
        // The flag is written after super.show(), so a first show marks the key even if the user
        // closes the dialog right away.
        if (AccountUtils.isIndicatorShown(context, key)) {
            return;
        }
        super.show();
        AccountUtils.setIndicatorShown(context, key);
    }

    /**
     * Replaces the whole page list and tells the pager to reload. Calling with no arguments gives
     * an empty array and zero pages.
     */
    public void setImages(@DrawableRes int... images) {
        this.images = images;
        adapter.notifyDataSetChanged();
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (images == null) {
                return 0;
            }
            return images.length;
        }

        /**
         * Each page is an ImageView filling the pager with FIT_XY, so images are stretched without
         * keeping their proportions. With three images, a tap on position 0 or 1 moves to the next
         * page, while a tap on position 2 (2 + 1 == 3) dismisses.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView itemView = new ImageView(context);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            itemView.setImageResource(images[position]);
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((position + 1) == getCount()) {
                        dismiss();
                    } else {
                        binding.viewPager.setCurrentItem(position + 1);
                    }
                }
            });
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

}
