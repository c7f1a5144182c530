/*
 * Lists the user's gifts as ListView rows, one per MyGiftEntity, showing name, status, package,
 * serial number, an address area and, for shipped gifts, courier details. getView reuses recycled
 * rows through a ViewHolder kept in the row's tag, and chooses visibility and text color from the
 * entity's status string. Clicks on the address prompt and on the copy button go to an
 * OnGiftActionListener set through setListener. setGifts swaps the list and asks the ListView to
 * redraw.
 */
package com.app.ucapp.ui.setting;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.MyGiftEntity;
import com.app.core.utils.TextFormatUtils;
import com.norrovel.app.R;

import java.util.List;

public class MyGiftAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports 0, so getView is never asked for a row and can read the
     * list without a null check.
     */
    private List<MyGiftEntity> gifts;
    private LayoutInflater inflater;
    private OnGiftActionListener listener;

    public MyGiftAdapter(MyGiftActivity context, List<MyGiftEntity> gifts) {
        this.gifts = gifts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts == null ? null : gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across setGifts calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored in the tag only the first time. Recycled
        // rows carry their holder, so every view state below must be set on each call, or it
        // carries over from the previous gift.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_gift_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MyGiftEntity entity = gifts.get(position);
        String giftName = entity.getGiftName();
        final String status = entity.getStatus();
        String statusName = entity.getStatusName();
        String packageName = entity.getPackageName();
        String serialNo = entity.getSerialNo();
        String fullAddress = entity.getFullAddress();
        String sendDeliveryCompany = entity.getSendDeliveryCompany();
        final String sendDeliveryNumber = entity.getSendDeliveryNumber();

        holder.tvGiftName.setText(giftName);

        // Status picks one of three text colors: confirmed and unconfirmed share one, frozen and
        // cancelled share another, and any other status, including null, gets the third.
        if ("confirmed".equals(status) || "unconfirmed".equals(status)) {
            holder.tvGiftState.setTextColor(Color.parseColor("#ce0000"));
        } else if ("frozen".equals(status) || "cancelled".equals(status)) {
            holder.tvGiftState.setTextColor(Color.parseColor("#888888"));
        } else {
            holder.tvGiftState.setTextColor(Color.parseColor("#323232"));
        }
        holder.tvGiftState.setText(statusName);

        holder.tvCourseName.setText(packageName);
        holder.tvCourseNumber.setText(TextFormatUtils.insertSpaceEvery4(serialNo));

        // Unconfirmed gifts hide the address line and show the prompt, which reports
        // onAddressRequested for this entity. Every other status shows fullAddress.
        if (!"unconfirmed".equals(status)) {
            holder.llGiftAddress.setVisibility(View.VISIBLE);
            holder.tvComplementAddress.setVisibility(View.GONE);
            holder.tvGiftAddress.setText(fullAddress);
        } else {
            holder.llGiftAddress.setVisibility(View.GONE);
            holder.tvComplementAddress.setVisibility(View.VISIBLE);
            holder.tvComplementAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddressRequested(entity);
                    }
                }
            });
        }

        // The address block shows for unconfirmed gifts or when fullAddress is non-empty. For
        // example, a confirmed gift with an empty address hides it, while an unconfirmed gift with
        // an empty address still shows the prompt.
        if ("unconfirmed".equals(status) || !TextUtils.isEmpty(fullAddress)) {
            holder.rlAddress.setVisibility(View.VISIBLE);
        } else {
            holder.rlAddress.setVisibility(View.GONE);
        }

        // Only send_out shows the courier rows and wires the copy button, which passes the raw,
        // unformatted delivery number.
        if ("send_out".equals(status)) {
            holder.llExpressCompany.setVisibility(View.VISIBLE);
            holder.llExpressNum.setVisibility(View.VISIBLE);
            holder.tvExpressCompany.setText(sendDeliveryCompany);
            holder.tvExpressNum.setText(TextFormatUtils.insertSpaceEvery4(sendDeliveryNumber));
            holder.tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after the row was
                    // bound still receives the click.
                    if (listener != null) {
                        listener.onCopyExpressNumber(sendDeliveryNumber);
                    }
                }
            });
        } else {
            holder.llExpressCompany.setVisibility(View.GONE);
            holder.llExpressNum.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvGiftName;
        TextView tvGiftState;
        TextView tvCourseName;
        TextView tvCourseNumber;
        RelativeLayout rlAddress;
        LinearLayout llGiftAddress;
        TextView tvGiftAddress;
        TextView tvComplementAddress;
        LinearLayout llExpressCompany;
        TextView tvExpressCompany;
        LinearLayout llExpressNum;
        TextView tvExpressNum;
        TextView tvCopy;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the caller's list reference as is; later edits to that list need another notify
     * before they show.
     */
    public void setGifts(List<MyGiftEntity> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    public void setListener(OnGiftActionListener listener) {
        this.listener = listener;
    }

    public interface OnGiftActionListener {
        void onAddressRequested(MyGiftEntity entity);

        void onCopyExpressNumber(String number);
    }
}
