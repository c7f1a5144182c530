/*
 * Fills a list of coupon rows from CouponItemEntity objects. It picks one of four bind methods by
 * the coupon's status string, so each status gets its own background, stamp image, colors and
 * remark text. getView recycles rows through a ViewHolder kept in the row's tag, and each bind
 * method sets the same holder views so that a reused row is redrawn for its new coupon. Only
 * UNACTIVE coupons show the action button. Tapping it hands the coupon, carried in the button's
 * tag, to the hosting MyCouponsListActivity. updateCoupons swaps the backing list.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.utils.TextHelper;
import com.app.core.utils.TimeUtils;
import com.norrovel.app.R;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    /**
     * Backing list, held by reference as passed in. It may be null, which getCount and getItem
     * treat as an empty list.
     */
    private List<CouponItemEntity> coupons;
    /**
     * Used for inflation and resources, and checked at click time to see whether it is a
     * MyCouponsListActivity.
     */
    private Context context;

    /**
     * A single listener shared by every action button. The coupon comes from the tag that
     * bindUnactive sets, so one instance serves all rows.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // If the tag is not a coupon or the context is some other kind of Context, the click
            // is ignored.
            if (v.getTag() instanceof CouponItemEntity && (context instanceof MyCouponsListActivity))
            {
                CouponItemEntity couponItemEntity = (CouponItemEntity) v.getTag();
                MyCouponsListActivity myCouponsListActivity = (MyCouponsListActivity) context;
                myCouponsListActivity.openCouponDetailForResult(couponItemEntity);

            }

        }
    };


    public CouponListAdapter(Context context, List<CouponItemEntity> list) {
        this.context = context;
        this.coupons = list;
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list. Otherwise position must lie between 0 and getCount() - 1,
        // or List.get throws.
        return coupons == null ? null : coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids change whenever the list content changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View contentView = convertView;

        // With no recycled view, a new row is inflated and its child views are cached in a
        // ViewHolder stored as the tag, so later reuse skips findViewById.
        if (null == contentView) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // resolved against the list view.
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_my_coupon_list_item_view, null);
            viewHolder.contentLayout = (RelativeLayout) contentView.findViewById(R.id.item_content_layout);
            viewHolder.splitterImage = (ImageView) contentView.findViewById(R.id.image_splitter);
            viewHolder.titleText = (TextView) contentView.findViewById(R.id.txt_item_title);
            viewHolder.stateImage = (ImageView) contentView.findViewById(R.id.image_item_state);
            viewHolder.codeText = (TextView) contentView.findViewById(R.id.txt_item_content);
            viewHolder.remarkText = (TextView) contentView.findViewById(R.id.txt_item_remark);
            viewHolder.actionButton = (TextView) contentView.findViewById(R.id.btn_action);
            contentView.setTag(viewHolder);
        } else {
            // On a recycled row, the tag is the ViewHolder that was stored when that row was
            // inflated.
            viewHolder = (ViewHolder) contentView.getTag();
        }

        // set data
        CouponItemEntity couponItemEntity = coupons.get(position);
        // Status strings are matched exactly, and TextUtils.equals accepts a null status without
        // throwing. A status other than these four binds nothing, so the row keeps whatever the
        // previous coupon left in the reused views.
        if (TextUtils.equals(couponItemEntity.getCouponStatus(), "ACTIVE")) {
            bindActive(viewHolder, couponItemEntity);
        } else if (TextUtils.equals(couponItemEntity.getCouponStatus(), "USED")) {
            bindUsed(viewHolder, couponItemEntity);
        } else if (TextUtils.equals(couponItemEntity.getCouponStatus(), "EXPIRED")) {
            bindExpired(viewHolder, couponItemEntity);
        } else if (TextUtils.equals(couponItemEntity.getCouponStatus(), "UNACTIVE")) {
            bindUnactive(viewHolder, couponItemEntity);
        }
        return contentView;
    }

    public void updateCoupons(List<CouponItemEntity> couponItemEntities) {
        // Compares references only. Passing the same list object again, even after its contents
        // changed, does not call notifyDataSetChanged.
        if (couponItemEntities != coupons) {
            coupons = couponItemEntities;
            notifyDataSetChanged();
        }
    }

    /**
     * Unused-style coupon: red splitter, no stamp, no button, and a remark showing the validity
     * range from the begin date to the end date.
     */
    private void bindActive(ViewHolder viewHolder, CouponItemEntity couponItemEntity) {
        viewHolder.contentLayout.setBackgroundResource(R.drawable.bg_coupon_unused);
        viewHolder.stateImage.setVisibility(View.GONE);
        // The stamp and the button are hidden explicitly because a recycled row may have shown
        // them for a different status.
        viewHolder.actionButton.setVisibility(View.GONE);

        viewHolder.splitterImage.setImageResource(R.drawable.bg_coupon_splitter_red);
        int valueColor = context.getResources().getColor(R.color.color_value_323232);
        int unitColor = context.getResources().getColor(R.color.color_value_ff7779);

        bindValueText(viewHolder.titleText, couponItemEntity.getCouponType(), couponItemEntity.getCouponValue(), valueColor, unitColor);

        viewHolder.codeText.setTextColor(context.getResources().getColor(R.color.color_value_666666));
        viewHolder.codeText.setText(context.getResources().getString(R.string.format_coupon_code,
                CardNumberFormatter.formatGroupedDigits(couponItemEntity.getCouponNumber())));

        viewHolder.remarkText.setTextColor(context.getResources().getColor(R.color.color_value_666666));
        viewHolder.remarkText.setText(CardNumberFormatter.formatWithResource(context, R.string.format_coupon_validate,
                TimeUtils.formatNumberWithDots(couponItemEntity.getValidBegin()), TimeUtils.formatNumberWithDots(couponItemEntity.getValidEnd())));
    }

    /**
     * Used coupon: used stamp, gray splitter and one dark color for the value and the unit. The
     * remark shows the use time, or is cleared when there is none so that a reused row does not
     * keep old text.
     */
    private void bindUsed(ViewHolder viewHolder, CouponItemEntity couponItemEntity) {
        viewHolder.contentLayout.setBackgroundResource(R.drawable.bg_coupon_used);
        viewHolder.stateImage.setVisibility(View.VISIBLE);
        viewHolder.stateImage.setImageResource(R.drawable.image_state_used_list);
        viewHolder.actionButton.setVisibility(View.GONE);

        viewHolder.splitterImage.setImageResource(R.drawable.bg_coupon_splitter_gray);
        int valueColor = context.getResources().getColor(R.color.color_value_323232);
        int unitColor = context.getResources().getColor(R.color.color_value_323232);

        bindValueText(viewHolder.titleText, couponItemEntity.getCouponType(), couponItemEntity.getCouponValue(), valueColor, unitColor);

        viewHolder.codeText.setTextColor(context.getResources().getColor(R.color.color_value_666666));
        viewHolder.codeText.setText(context.getResources().getString(R.string.format_coupon_code,
                CardNumberFormatter.formatGroupedDigits(couponItemEntity.getCouponNumber())));

        viewHolder.remarkText.setTextColor(context.getResources().getColor(R.color.color_value_666666));
        if (!TextUtils.isEmpty(couponItemEntity.getUseTime())) {
            viewHolder.remarkText.setText(context.getResources().getString(R.string.format_coupon_use_time,
                    TimeUtils.formatNumberWithDots(couponItemEntity.getUseTime())));
        } else {
            viewHolder.remarkText.setText("");
        }
    }

    /**
     * Expired coupon: everything is drawn in the grayer color, with the expired stamp and the end
     * date as the remark. The remark is cleared when the end date is empty.
     */
    private void bindExpired(ViewHolder viewHolder, CouponItemEntity couponItemEntity) {
        viewHolder.contentLayout.setBackgroundResource(R.drawable.bg_coupon_expired);
        viewHolder.stateImage.setVisibility(View.VISIBLE);
        viewHolder.stateImage.setImageResource(R.drawable.image_state_expired_list);
        viewHolder.actionButton.setVisibility(View.GONE);

        viewHolder.splitterImage.setImageResource(R.drawable.bg_coupon_splitter_gray);
        int valueColor = context.getResources().getColor(R.color.color_value_888888);
        int unitColor = context.getResources().getColor(R.color.color_value_888888);

        bindValueText(viewHolder.titleText, couponItemEntity.getCouponType(), couponItemEntity.getCouponValue(), valueColor, unitColor);

        viewHolder.codeText.setTextColor(context.getResources().getColor(R.color.color_value_888888));
        viewHolder.codeText.setText(context.getResources().getString(R.string.format_coupon_code,
                CardNumberFormatter.formatGroupedDigits(couponItemEntity.getCouponNumber())));

        viewHolder.remarkText.setTextColor(context.getResources().getColor(R.color.color_value_888888));
        if (!TextUtils.isEmpty(couponItemEntity.getValidEnd())) {
            viewHolder.remarkText.setText(context.getResources().getString(R.string.format_coupon_expired,
                    TimeUtils.formatNumberWithDots(couponItemEntity.getValidEnd())));
        } else {
            viewHolder.remarkText.setText("");
        }
    }

    /**
     * Not-yet-activated coupon: the only case that shows the action button, wired to the shared
     * listener.
     */
    private void bindUnactive(ViewHolder viewHolder, CouponItemEntity couponItemEntity) {
        viewHolder.contentLayout.setBackgroundResource(R.drawable.bg_coupon_unactive);
        viewHolder.stateImage.setVisibility(View.GONE);

        viewHolder.splitterImage.setImageResource(R.drawable.bg_coupon_splitter_red);
        viewHolder.actionButton.setVisibility(View.VISIBLE);
        viewHolder.actionButton.setOnClickListener(clickListener);
        // The tag is reset on every bind of this status, so a recycled button points at this row's
        // coupon.
        viewHolder.actionButton.setTag(couponItemEntity);
        int valueColor = context.getResources().getColor(R.color.color_value_797979);
        int unitColor = context.getResources().getColor(R.color.color_value_fb9a9b);

        bindValueText(viewHolder.titleText, couponItemEntity.getCouponType(), couponItemEntity.getCouponValue(), valueColor, unitColor);

        viewHolder.codeText.setTextColor(context.getResources().getColor(R.color.color_value_9b9b9b));
        viewHolder.codeText.setText(context.getResources().getString(R.string.format_coupon_code,
                CardNumberFormatter.formatGroupedDigits(couponItemEntity.getCouponNumber())));

        viewHolder.remarkText.setTextColor(context.getResources().getColor(R.color.color_value_9b9b9b));
        viewHolder.remarkText.setText(CardNumberFormatter.formatWithResource(context, R.string.format_coupon_validate,
                TimeUtils.formatNumberWithDots(couponItemEntity.getValidBegin()), TimeUtils.formatNumberWithDots(couponItemEntity.getValidEnd())));
    }


    // Styles the part of the text before the bullet with the unit color and a larger font
    private void bindValueText(TextView textView, String couponType, String couponValue, int valueColor, int unitColor) {
        // Base color for the whole text. The unit color is passed separately for the styled ranges
        // below.
        textView.setTextColor(valueColor);
        if (TextUtils.equals(couponType, "VOUCHER")) {
            String content = context.getResources().getString(R.string.format_coupon_voucher, couponValue);
            int valueStartIndex = 0;
            // The styled range ends one character before the bullet. For example, with the bullet
            // at index 6, valueEndIndex is 5 and the unit range here runs from 2 to 5. If the
            // formatted string has no bullet, indexOf gives -1 and the index becomes -2.
            int valueEndIndex = content.indexOf("•") - 1;
            int unitStartIndex = 2;
            int unitEndIndex = valueEndIndex;

            SpannableString spannableString = TextHelper.createStyledText(content,
                    valueStartIndex, valueEndIndex, unitColor, unitStartIndex, unitEndIndex,
                    context.getResources().getDimensionPixelSize(R.dimen.size_font_xxlarge));
            textView.setText(spannableString);

        } else if (TextUtils.equals(couponType, "DISCOUNT")) {
            String content = context.getResources().getString(R.string.format_coupon_discount, couponValue);

            int valueStartIndex = 0;
            int valueEndIndex = content.indexOf("•") - 1;
            // Unlike the voucher case, the unit range starts at 0. With the bullet at index 6,
            // both ranges run from 0 to 5.
            int unitStartIndex = 0;
            int unitEndIndex = valueEndIndex;

            SpannableString spannableString = TextHelper.createStyledText(content,
                    valueStartIndex, valueEndIndex, unitColor, unitStartIndex, unitEndIndex,
                    context.getResources().getDimensionPixelSize(R.dimen.size_font_xxlarge));
            textView.setText(spannableString);
        } else {
            // Any other type, including null, shows the raw value with no spans.
            textView.setText(couponValue);
        }
    }

    /**
     * Caches the child views of one row. It is created once per inflated row and stored as that
     * row's tag.
     */
    static class ViewHolder {
        RelativeLayout contentLayout;
        TextView titleText;
        TextView codeText;
        TextView remarkText;
        TextView actionButton;
        ImageView stateImage;
        ImageView splitterImage;
    }

}
