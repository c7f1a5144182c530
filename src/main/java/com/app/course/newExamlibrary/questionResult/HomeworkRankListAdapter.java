/*
 * RecyclerView adapter for a homework rank list. Each row shows a rank icon or number, a name, a
 * score and a time. rankList may be null or replaced through setRankList. Each bind reads one
 * entry, picks the highlighted or plain row style, then fills the text. The first row is
 * highlighted when its user id matches the logged-in user. Rows are recycled, so every bind resets
 * visibility, colours and sizes rather than relying on defaults.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Context;
import android.text.TextUtils;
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
import com.app.course.DrawableIds;
import com.app.course.LayoutRes2;
import com.app.course.entity.NewHomeworkRankListEntity;

import java.util.List;
import java.util.Locale;

public class HomeworkRankListAdapter extends BaseRecyclerAdapter<HomeworkRankListAdapter.MyViewHolder> {

    private List<NewHomeworkRankListEntity> rankList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read once when the adapter is built; bindEntry compares it with each entry's user id.
     */
    private int myUserId;

    public HomeworkRankListAdapter(Context context, List<NewHomeworkRankListEntity> rankList) {
        this.context = context;
        this.rankList = rankList;
        this.inflater = LayoutInflater.from(context);
        myUserId = AccountUtils.getUserIdInt(context);
    }


    @Override
    public int _getItemCount() {
        // A null list counts as empty, so no row is bound.
        return rankList == null ? 0 : rankList.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(LayoutRes2.item_activity_exam_ranklist, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Swaps the list reference and redraws every row; null is allowed and shows no rows.
     */
    public void setRankList(List<NewHomeworkRankListEntity> rankList) {
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    @Override
    public void _onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindEntry(rankList, position);
    }

    //内部类
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMine;

        ImageView ivRank;

        TextView tvRank;

        TextView tvName;

        TextView tvCorrectNum;

        TextView tvTime;

        public MyViewHolder(View item) {
            super(item);
            bindViews(item);
        }

        private void bindViews(View item) {
            ButterKnife.bind(this, item);
        }

        /**
         * A null entry returns early, so a recycled row keeps whatever it showed before.
         */
        public void bindEntry(List<NewHomeworkRankListEntity> hwList, int index) {
            NewHomeworkRankListEntity entity = hwList.get(index);
            if (entity == null) {
                return;
            }
            int userId = entity.getUserId();
            int rank = entity.getNum();
            String name = entity.getUsername();
            float score = entity.getScore();
            int userTime = entity.getAnswerTime();
            // Only position 0 can get the highlighted style, with the "mine" mark and the numeric
            // rank in red at 16sp. The user's own entry at any other position is styled like all
            // the others.
            if (index == 0 && myUserId == userId) {
                ivMine.setVisibility(View.VISIBLE);
                ivRank.setVisibility(View.GONE);
                tvRank.setVisibility(View.VISIBLE);
                applyTextStyle(ColorRes2.color_value_ce0000, 16);
            } else {
                ivMine.setVisibility(View.GONE);
                ivRank.setVisibility(View.VISIBLE);
                // In this branch the numeric rank is hidden, so a rank above 10 shows neither an
                // icon nor a number.
                tvRank.setVisibility(View.GONE);
                applyTextStyle(ColorRes2.color_value_323232, 14);
            }
            // Only ranks 1 to 10 have an icon. For any other rank, ivRank shows no image.
            setRankIcon(rank);
            // Concatenation keeps setText from reading the rank as a resource id.
            tvRank.setText("" + rank);
            tvName.setText(TextUtils.isEmpty(name) ? "" : name);
            tvCorrectNum.setText( DensityUtils.formatScore(score));
            String userTime2 = formatTime(userTime);
            tvTime.setText("" + userTime2);
        }

        private void setRankIcon(int index) {
            switch (index) {
                case 1:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_first);
                    break;
                case 2:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_sec);
                    break;
                case 3:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_third);
                    break;
                case 4:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_fourth);
                    break;
                case 5:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_fifth);
                    break;
                case 6:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_sixth);
                    break;
                case 7:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_seventh);
                    break;
                case 8:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_eight);
                    break;
                case 9:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_nineth);
                    break;
                case 10:
                    ivRank.setImageResource(DrawableIds.activity_homework_ranklist_item_tenth);
                    break;
                default:
                    ivRank.setImageDrawable(null);
                    break;
            }
        }

        // Seconds as hh:mm:ss
        private String formatTime(long seconds) {
            // The int answer time is widened to long; 3725 gives 1 hour, 2 minutes, 5 seconds,
            // "01:02:05". Hours are not wrapped, so 90000 gives "25:00:00".
            long hours = seconds / 3600L;
            long minutes = seconds % 3600L / 60L;
            long secs = seconds % 60L;
            // A fixed locale keeps the digits the same whatever the device language is.
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }

        /**
         * Sets colour and size on all four text views every time, because a recycled holder may
         * still carry the other style.
         */
        private void applyTextStyle(int colorId, int textSize){
            tvRank.setTextColor(ContextCompat.getColor(context, colorId));
            tvName.setTextColor(ContextCompat.getColor(context, colorId));
            tvCorrectNum.setTextColor(ContextCompat.getColor(context, colorId));
            tvTime.setTextColor(ContextCompat.getColor(context, colorId));

            // The int size is taken in sp units.
            tvRank.setTextSize(textSize);
            tvName.setTextSize(textSize);
            tvCorrectNum.setTextSize(textSize);
            tvTime.setTextSize(textSize);
        }
    }
}
