/*
 * Fills a one-row calendar strip of sign-in days from a SignInfoEntity. The adapter sizes each
 * cell to a seventh of the usable screen width, and each holder draws one SignDayEntity: it marks
 * the award day, puts the month label on the first cell and colors signed and current days.
 * setSignInfo swaps the data and redraws every cell. Each holder remembers the layout's original
 * month visibility and day colors, so a recycled cell starts from those defaults before the
 * per-day rules apply.
 */
package com.app.ucapp.ui.signin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.ucapp.databinding.ItemSignDayBinding;
import com.app.ucapp.learntask.DateUtils;
import com.norrovel.app.R;

import java.util.Calendar;

public class SignDayAdapter extends BaseRecyclerAdapter<SignDayAdapter.SignDayViewHolder> {

    private Context context;
    private SignInfoEntity signInfo;
    private int itemWidth;

    public SignDayAdapter(Context context, SignInfoEntity signInfo) {
        this.context = context;
        this.signInfo = signInfo;

        // Seven cells share the screen width less 30dp. For example, 1080px at density 3 gives
        // (1080 - 90) / 7 = 141px, because integer division drops the remainder.
        this.itemWidth = (DensityUtils.getScreenWidth(context) - (int) DensityUtils.dipToPx(context, 30F)) / 7;
    }

    @Override
    public int _getItemCount() {
        // A null entity and a null day list both mean an empty strip.
        if (signInfo == null) {
            return 0;
        }

        return signInfo.getShowSignInDays() != null ? signInfo.getShowSignInDays().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSignDayBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.item_sign_day, parent, false);

        // b is given the computed cell width, and its height follows its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.b.setLayoutParams(params);

        return new SignDayViewHolder(context, binding);
    }

    @Override
    public void _onBindViewHolder(SignDayViewHolder holder, int position) {
        holder.bind(signInfo, position);
    }

    class SignDayViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemSignDayBinding binding;
        private int defaultMonthVisibility;
        private ColorStateList defaultDayColors;

        public SignDayViewHolder(Context context, ItemSignDayBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            // Captured once from the freshly inflated layout, before any bind changes them, so
            // later binds can restore them on recycled holders.
            this.defaultMonthVisibility = binding.d.getVisibility();
            this.defaultDayColors = binding.c.getTextColors();
        }

        public void bind(SignInfoEntity signInfo, int position) {
            if (signInfo == null) {
                return;
            }

            if (CollectionUtils.isEmpty(signInfo.getShowSignInDays())) {
                return;
            }

            // position indexes the same list the item count came from. A null element returns
            // early and leaves the cell as it was last bound.
            SignInfoEntity.SignDayEntity signDay = signInfo.getShowSignInDays().get(position);
            if (signDay == null) {
                return;
            }

            binding.c.setText(String.valueOf(signDay.getDate()));
            // A day whose number equals awardDay shows a and hides c. awardDayOpen 1 picks
            // sign_gift_off, and any other value picks sign_gift_on.
            if (signInfo.getAwardDay() == signDay.getDate()) {
                binding.a.setVisibility(View.VISIBLE);
                binding.c.setVisibility(View.GONE);

                // 判断礼物是否开启 字段值：1 已开启 0 未开启
                if (signInfo.getAwardDayOpen() == 1) {
                    binding.a.setImageResource(R.drawable.sign_gift_off);
                } else {
                    binding.a.setImageResource(R.drawable.sign_gift_on);
                }
            } else {
                binding.a.setVisibility(View.GONE);
                binding.c.setVisibility(View.VISIBLE);
            }

            // The month comes from currentDate, not from the day entries, so the label on cell 0
            // names the month of currentDate.
            int month = Integer.parseInt(DateUtils.getDatePart(signInfo.getCurrentDate(), Calendar.MONTH));
            if (position == 0) {
                binding.d.setVisibility(View.VISIBLE);
                binding.d.setText(DateUtils.getMonthAbbr(month, true));
            } else {
                // Other cells go back to the layout's own visibility for d, which removes a label
                // left over from a recycled first cell.
                binding.d.setVisibility(defaultMonthVisibility);
            }

            // Reset first, so a recycled cell does not keep another day's orange or blue.
            binding.c.setTextColor(defaultDayColors);

            // 已签到日期变橙色
            if (signDay.getHadSignIn() == 1) {
                binding.c.setTextColor(context.getResources().getColor(R.color.color_value_ffa100));
            }

            // 今天日期变蓝色
            if (signDay.getIsCurrentDay() == 1) {
                binding.c.setTextColor(context.getResources().getColor(R.color.color_value_09abfa));
            }
        }
    }

    /**
     * Replaces the entity as a whole and redraws every cell; the cell width computed in the
     * constructor is kept.
     */
    public void setSignInfo(SignInfoEntity signInfo) {
        this.signInfo = signInfo;
        notifyDataSetChanged();
    }
}
