/*
 * Adapts one page of a shared gift list for an AdapterView, so several adapters can each show a
 * different slice of the same list. Each adapter maps a page-local position to an absolute list
 * index as position plus page times pageSize, and uses that absolute index for items, ids and
 * selection. getView recycles rows through a view holder and hands each row to bindView. bindView
 * picks the icon from the gift's product id, fills in price and name, and sets the row background
 * by comparing the row's absolute index with the selected position, which setSelectedPosition
 * changes before redrawing the page.
 */
package com.app.course.ui.video.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.VideoGiftEntity;

import java.util.List;

public class VideoGiftAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Full gift list shared across pages; this adapter reads only the slice that belongs to its
     * page.
     */
    private List<VideoGiftEntity> gifts;
    private int page;//当前第几页
    private int pageSize;//每页面包含的数量
    /**
     * Absolute index into gifts, not a page-local position; the initial -1 matches no row, so
     * nothing is highlighted.
     */
    private int selectedPosition = -1;//当前被选中的位置

    /**
     * Expects an absolute index, then redraws so the old and new selections both get their
     * backgrounds updated.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public VideoGiftAdapter(Context context, List<VideoGiftEntity> gifts,
                            int page, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.gifts = gifts;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // The last page shows only the remainder: with 10 gifts and pageSize 8, page 1 gives 10 -
        // 8 = 2 items, while page 0 gives the full 8 because 10 > 8.
        if (gifts.size() <= pageSize * (page + 1)) {
            return gifts.size() - pageSize * page;
        } else {
            return pageSize;
        }
    }

    @Override
    public Object getItem(int position) {
        // Turns the page-local position into the absolute list index before the lookup.
        return gifts == null ? null : gifts.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute indices, so they stay distinct across the pages of one list.
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder = null;
        // Child views are looked up only when a new row is inflated; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new GiftViewHolder();
            convertView = inflater.inflate(
                    LayoutRes2.item_video_onlive_gift_layout, parent,
                    false);

            holder.giftImage = (ImageView) convertView
                    .findViewById(ViewIds.item_video_onlive_gift_image);
            holder.giftName = (TextView) convertView
                    .findViewById(ViewIds.item_video_onlive_gift_name);
            holder.giftPrice = (TextView) convertView
                    .findViewById(ViewIds.item_video_onlive_gift_value);
            holder.giftContainer = (RelativeLayout) convertView.findViewById(ViewIds.item_video_onlive_gift_layout);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        // Passing the absolute index lets bindView compare it with selectedPosition.
        int index = position + page * pageSize;
        bindView(holder, gifts.get(index), index);
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row.
     */
    public class GiftViewHolder {
        public RelativeLayout giftContainer;
        public ImageView giftImage;
        public TextView giftName;
        public TextView giftPrice;
    }

    /**
     * Returns without changing the row when the entity is null.
     */
    public void bindView(final GiftViewHolder holder, VideoGiftEntity giftEntity, int index) {
        if (giftEntity == null) {
            return;
        }
        // The product id chooses the icon drawable; an id not listed here leaves the image
        // background as it already was.
        switch (giftEntity.getProdId()) {
            case "301":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.video_onlive_gift_latiao);
                break;
            case "304":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.video_onlive_gift_fan);
                break;
            case "307":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.video_onlive_gift_floor);
                break;
            // 亲亲
            case "306":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.video_onlive_gift_kiss);
                break;
            case "302":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.video_onlive_gift_golden);
                break;

            // 666
            case "303":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.video_onlive_gift_666);
                break;

            case "300":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.video_onlive_gift_chalk);
                break;

            // 中国老师
            case "305":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.video_onlive_gift_china_teacher);
                break;

            // 鼓掌
            case "315":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.anim_video_onlive_gift_clapping);
                break;
            // 比心
            case "316":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.anim_video_onlive_gift_likeyou);
                break;
            // 棒棒糖
            case "317":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.anim_video_onlive_gift_lollipop);
                break;
            case "318":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.anim_video_onlive_gift_arrow);
                break;
            // 小花
            case "319":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.anim_video_onlive_gift_bule_flower);
                break;
            // 法拉利
            case "320":
                holder.giftImage
                        .setBackgroundResource(DrawableRes2.anim_video_onlive_gift_ferrari);
                break;
            default:

        }
        // The price is shown as the coin label followed by the raw price string.
        holder.giftPrice.setText("鹰视币" + giftEntity.getProdPrice());
        holder.giftName.setText(giftEntity.getProdName());
        // Only the row whose absolute index equals selectedPosition gets the clicked background,
        // and every other row is set back to the unclicked one, so recycled rows do not keep an
        // earlier highlight.
        if (selectedPosition == index) {
            holder.giftContainer.setBackgroundResource(DrawableRes2.item_onlive_gift_click);
        } else {
            holder.giftContainer.setBackgroundResource(DrawableRes2.item_onlive_gift_unclick);
        }

    }

}
