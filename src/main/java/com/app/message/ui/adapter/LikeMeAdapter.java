/*
 * List adapter for praise notifications, where each row shows a remark, content text and a Fresco
 * image chosen from the entity's fields. Rows are recycled through the ViewHolder stored as the
 * view tag. The generated Butter Knife binding fills that holder's fields.
 */
package com.app.message.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequest;

import com.app.core.greendao.entity.PraiseEntity;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class LikeMeAdapter extends BaseAdapter {
    private Context context;
    private List<PraiseEntity> entities;

    public LikeMeAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    /**
     * Stores the given list itself and redraws. getCount and getView read from that list directly
     * afterwards.
     */
    public void setEntities(List<PraiseEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public PraiseEntity getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PraiseEntity entity = entities.get(position);
        ViewHolder holder;
        // Only a fresh row is inflated and bound. Recycled rows reuse the holder kept in their
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.activity_like_me_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The divider is hidden only under the last row. A recycled view must have it switched
        // back to visible for any other row.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.mTitle.setText(entity.getRemark());
        holder.mContent.setText(entity.getContent());

        Uri uri;
        if (entity.getServiceType() == 1) {
            uri = Uri.parse("res:///" + DrawableRes2.image_logo_praise);
        } else if (entity.getLinkUrl() != null && !entity.getLinkUrl().isEmpty()) {
            uri = Uri.parse(entity.getLinkUrl());
        } else if (entity.getPostSlaveId() > 0) {
            uri = Uri.parse("res:///" + DrawableRes2.like_my_reply);
        } else {
            uri = Uri.parse("res:///" + DrawableRes2.like_post_default_img);
        }
        if (uri != null) {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri).build();
            com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
            // Passing the row's existing controller lets Fresco reuse it when the view is
            // recycled, instead of building a new one from scratch.
            controllerBuilder.setOldController(holder.mImg.getController());
            com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder1 = (PipelineDraweeControllerBuilder) controllerBuilder;
            controllerBuilder1.setImageRequest(request);
            PipelineDraweeController controller = (PipelineDraweeController) ((PipelineDraweeControllerBuilder) controllerBuilder1).build();
            holder.mImg.setController(controller);
        }

        return convertView;
    }

    static class ViewHolder {

        TextView mTitle;
        SimpleDraweeView mImg;
        TextView mContent;
        View divider;

        ViewHolder(View view) {
            // Fills the four fields through LikeMeAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
