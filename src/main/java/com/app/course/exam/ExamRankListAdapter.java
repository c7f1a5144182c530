/*
 * Feeds the exam rank list. Each row shows a rank icon or number, a student name, a formatted
 * score and an answer time. The adapter plugs into BaseRecyclerAdapter through the _getItemCount,
 * _onCreateViewHolder and _onBindViewHolder hooks, and the activity adds a header view to it.
 * MyViewHolder does all row binding: the first entry gets a different color, size and a visible
 * rank number when it belongs to the logged-in user, and every other row uses the rank icon.
 * setItems swaps the whole list and redraws.
 */
package com.app.course.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.entity.ExamRankListEntity;

import java.util.List;
import java.util.Locale;

/**
 * 模考排行
 *
 */

public class ExamRankListAdapter extends BaseRecyclerAdapter<ExamRankListAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private List<ExamRankListEntity> items;
    private Context context;
    /**
     * Read once in the constructor; rows are compared against this value.
     */
    private int myStuId;

    public ExamRankListAdapter(Context context, List<ExamRankListEntity> items) {
        this.context = context;
        // Stores the caller's list reference itself.
        this.items = items;
        inflater = LayoutInflater.from(context);
        myStuId = AccountUtils.getUserIdInt(context);
    }

    @Override
    public int _getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ExamRankListAdapter.MyViewHolder(inflater.inflate(LayoutRes2.item_activity_exam_ranklist, parent, false));
    }

    @Override
    public void _onBindViewHolder(ExamRankListAdapter.MyViewHolder holder, int position) {
        // position is used directly as the index into items.
        holder.bindItem(items, position);
    }

    public void setItems(List<ExamRankListEntity> items) {
        this.items = items;
        // Redraws every row, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivMine;
        ImageView ivRank;
        TextView tvRank;
        TextView tvName;
        TextView tvCorrectNum;
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            bindButterKnife(itemView);
        }

        private void bindButterKnife(View itemContainer) {
            ButterKnife.bind(this, itemContainer);
        }

        public void bindItem(List<ExamRankListEntity> items, int position) {
            ExamRankListEntity entity = items.get(position);
            int stuId = entity.getStuId();
            int rank = entity.getRank();
            String stuName = entity.getStuName();
            double totalScore = entity.getTotalScore();
            int answerPaperTime = entity.getAnswerPaperTime();
            // Own-entry styling needs both conditions. The logged-in user's entry at any other
            // position gets the normal style.
            if (position == 0 && myStuId == stuId) {
                ivMine.setVisibility(View.VISIBLE);
                ivRank.setVisibility(View.GONE);
                tvRank.setVisibility(View.VISIBLE);
                // The own entry shows its rank as a number at 16sp in color_value_ce0000. The
                // other branch uses the rank icon at 14sp in color_value_323232.
                setTextStyle(ColorRes2.color_value_ce0000, 16);
            } else {
                ivMine.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.GONE);
                setTextStyle(ColorRes2.color_value_323232, 14);
            }
            // Runs on every bind, so a recycled holder never keeps the icon from a previous row.
            setRankIcon(rank);
            tvRank.setText(rank + "");
            tvName.setText(stuName);
            tvCorrectNum.setText(DensityUtils.formatScore(totalScore));
            // The time is treated as seconds and widened to long for formatTime.
            String s = formatTime((long) answerPaperTime);
            tvTime.setText(s);
        }

        /**
         * Only ranks 1 to 10 have icons. Any other rank shows no image.
         */
        private void setRankIcon(int rank) {
            switch (rank) {
                case 1:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_first);
                    break;
                case 2:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_sec);
                    break;
                case 3:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_third);
                    break;
                case 4:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_fourth);
                    break;
                case 5:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_fifth);
                    break;
                case 6:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_sixth);
                    break;
                case 7:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_seventh);
                    break;
                case 8:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_eight);
                    break;
                case 9:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_nineth);
                    break;
                case 10:
                    ivRank.setImageResource(DrawableRes2.activity_homework_ranklist_item_tenth);
                    break;
                default:
                    ivRank.setImageDrawable(null);
                    break;
            }
        }

        /**
         * Splits seconds into hours, minutes and seconds: 3725 gives 01:02:05. Hours do not wrap
         * at 24, so 90000 gives 25:00:00.
         */
        private String formatTime(long time) {
            long hour = time / 3600;
            long minute = time % 3600 / 60;
            long second = time % 60;
            // A fixed locale keeps the digit formatting independent of the device locale.
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }

        /**
         * ColorId is a color resource id, resolved on each call through ContextCompat. The int
         * size goes to TextView.setTextSize, which takes the value in sp.
         */
        private void setTextStyle(int ColorId, int textSize) {
            tvRank.setTextColor(ContextCompat.getColor(context, ColorId));
            tvName.setTextColor(ContextCompat.getColor(context, ColorId));
            tvCorrectNum.setTextColor(ContextCompat.getColor(context, ColorId));
            tvTime.setTextColor(ContextCompat.getColor(context, ColorId));
            tvRank.setTextSize(textSize);
            tvName.setTextSize(textSize);
            tvCorrectNum.setTextSize(textSize);
            tvTime.setTextSize(textSize);
        }


    }
}
