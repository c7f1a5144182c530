/*
 * Builds a category card from an inflated layout: a name, a description, two recommendation images
 * and a grid of secondary names, each filled from one entry of a map. Taps on the "more" text, on
 * either image or on a grid item go to a single optional OnExhibitionActionListener. A grid tap
 * passes on the secondary name at the tapped position. Each constructor calls bindViews, which
 * both wires the click handlers and fills the views.
 */
package com.app.mall.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.ui.customView.NonScrollableGridView;
import com.app.mall.LayoutIds;
import com.app.mall.MallViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;

public class CategoryExhibitionLayout extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * bindViews reads the keys "name", "describe", "imageUrl_01", "imageUrl_02" and
     * "secondaryName". The last must hold a String[] and the others Strings, or the casts throw
     * ClassCastException.
     */
    private Map<String, Object> data;
    private TextView nameView, describeView;
    private SimpleDraweeView leftImageView, rightImageView;
    /**
     * onItemClick indexes this by grid position, so its order must match the grid's items. A
     * position past its end throws ArrayIndexOutOfBoundsException.
     */
    private String[] secondaryNames;
    private OnExhibitionActionListener listener;

    public CategoryExhibitionLayout(Context context) {
        super(context);
        bindViews(context);
    }

    private void bindViews(Context context) {
        // Because this view is passed as root, the layout is attached to this LinearLayout and the
        // returned view is this card itself.
        View contentView = LayoutInflater.from(context).inflate(LayoutIds.category_exhibition_item, this);
        nameView = contentView.findViewById(MallViewIds.tv_category_name);
        TextView moreTextView = contentView.findViewById(MallViewIds.tv_more);
        describeView = contentView.findViewById(MallViewIds.tv_category_describe);
        leftImageView = contentView.findViewById(MallViewIds.iv_recommend_left);
        rightImageView = contentView.findViewById(MallViewIds.iv_recommend_right);
        NonScrollableGridView exhibitionGridView = contentView.findViewById(MallViewIds.category_exhibition_grid_view);
        // One handler, this view, serves all three clickable children, and onClick tells them
        // apart by id.
        moreTextView.setOnClickListener(this);
        leftImageView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
        exhibitionGridView.setOnItemClickListener(this);
        String name = (String) data.get("name");
        String describe = (String) data.get("describe");
        String imageUrl_01 = (String) data.get("imageUrl_01");
        String imageUrl_02 = (String) data.get("imageUrl_02");
        secondaryNames = (String[]) data.get("secondaryName");
        nameView.setText(name);
        describeView.setText(describe);
        // Uri.parse throws NullPointerException for a null string, so both image URL entries must
        // be present.
        leftImageView.setImageURI(Uri.parse(imageUrl_01));
        rightImageView.setImageURI(Uri.parse(imageUrl_02));
    }

    @Override
    public void onClick(View v) {
        // Both images trigger the same onImageClick, which does not say which image was tapped.
        // Clicks from other ids do nothing.
        int id = v.getId();
        if (id == MallViewIds.tv_more) {
            if (listener != null) {
                listener.onMoreClick();
            }
        } else if (id == MallViewIds.iv_recommend_left || id == MallViewIds.iv_recommend_right) {
            if (listener != null) {
                listener.onImageClick();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that arrive before setListener is called, or after it is set to null, are dropped.
        if (listener != null) {
            listener.onSecondaryNameClick(secondaryNames[position]);
        }
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null stops all
     * callbacks.
     */
    public void setListener(OnExhibitionActionListener listener) {
        this.listener = listener;
    }

    public interface OnExhibitionActionListener {
        void onMoreClick();
        void onImageClick();
        void onSecondaryNameClick(String secondaryName);
    }

    public CategoryExhibitionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    public CategoryExhibitionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

}
