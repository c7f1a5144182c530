/*
 * Pages through header images in a ViewPager, with one page per URL in the given array.
 * instantiateItem inflates a page, loads its image, adds the page to the container and returns the
 * page itself as the key. isViewFromObject compares by identity, and destroyItem removes that same
 * view. Tapping an image shows a short toast with its page index.
 */
package com.app.mall.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.app.core.utils.ToastUtils;
import com.app.mall.LayoutIds;
import com.app.mall.MallViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class StoreHeaderViewAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private String[] imageUrls;

    public StoreHeaderViewAdapter(Context context, String[] urls) {
        this.context = context;
        this.imageUrls = urls;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // imageUrls must not be null; its length is the page count, so an empty array yields no
        // pages.
        return imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(LayoutIds.viewpager_item_store_headerview, null);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(MallViewIds.iv_item);
        // Each URL is parsed as-is for the image view, so the position must be within the array.
        imageView.setImageURI(Uri.parse(imageUrls[position]));

        bindClickListener(imageView, position);

        container.addView(view);

        return view;
    }

    /**
     * position is captured by the listener, so each page reports its own index, for example 2 for
     * the third image.
     */
    private void bindClickListener(SimpleDraweeView imageView, final int position) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(context, "點擊item坐標：" + position);
            }
        });
    }

}
