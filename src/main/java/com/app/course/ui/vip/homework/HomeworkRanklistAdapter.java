/*
 * Binds ranking rows for a RecyclerView. setItems swaps the list and redraws. Each ViewHolder is
 * given the whole list and its position. bindData highlights row 0 as the user's own row, shows
 * top-ten ranks on other rows as icons and all others as plain numbers, and formats answer time as
 * hours, minutes and seconds.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.HomeworkRanklistEntity;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.Locale;

public class HomeworkRanklistAdapter extends RecyclerView.Adapter<HomeworkRanklistAdapter.MyViewHolder> {

	private ArrayList<HomeworkRanklistEntity.PersnalResultEntity> items;
	private LayoutInflater inflater;

	public HomeworkRanklistAdapter(Context context, ArrayList<HomeworkRanklistEntity.PersnalResultEntity> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public void setItems(ArrayList<HomeworkRanklistEntity.PersnalResultEntity> items) {
		// The reference is stored as is, so the adapter reads the caller's list directly on each
		// bind.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(this.inflater.inflate(LayoutRes2.item_homework_ranklist_rv, parent, false));
	}


	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		holder.bindData(items, position);
	}

	/**
	 * Static, so it sees no adapter fields; onBindViewHolder passes the list and position in.
	 */
	public static class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView rankText;
		private TextView nameText;
		private TextView correctNumText;
		private TextView timeText;
		private ImageView mineRankIcon;
		private ImageView rankIcon;

		public MyViewHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		/**
		 * 获取View的id
		 * @param itemView
		 */
		private void bindViews(View itemView) {
			rankText = itemView.findViewById(ViewIds.tv_rank_homework_ranklist_rv_item);
			nameText = itemView.findViewById(ViewIds.tv_name_homework_ranklist_rv_item);
			correctNumText = itemView.findViewById(ViewIds.tv_correct_num_homework_ranklist_rv_item);
			timeText = itemView.findViewById(ViewIds.tv_time_homework_ranklist_rv_item);
			mineRankIcon = itemView.findViewById(ViewIds.iv_mine_rank_homework_ranklist_rv_item);
			rankIcon = itemView.findViewById(ViewIds.iv_rank_homework_ranklist_rv_item);
		}

		/**
		 * 排行榜列表数据绑定
		 * @param data
		 * @param position
		 */
		public void bindData(ArrayList<HomeworkRanklistEntity.PersnalResultEntity> data, int position) {
			// Holders are recycled, so both branches set the icon visibility and text style on
			// every bind; without that a reused view would keep row 0's highlight.
			if (position==0){
				mineRankIcon.setVisibility(View.VISIBLE);
				applyTextStyle(ColorRes2.color_value_ce0000, 16);
			}else {
				mineRankIcon.setVisibility(View.INVISIBLE);
				applyTextStyle(ColorRes2.color_value_323232, 14);
			}
			// Row 0 always shows its rank as text, even inside the top ten; other top-ten rows
			// show a per-rank icon and hide the text. A rank below 1 matches no case, so the icon
			// keeps whatever image the recycled view last had.
			if (data.get(position).getRank()<=10){
				if(position==0){
					rankIcon.setVisibility(View.INVISIBLE);
					rankText.setVisibility(View.VISIBLE);
					rankText.setText(data.get(position).getRank()+"");
				}else{
					rankIcon.setVisibility(View.VISIBLE);
					rankText.setVisibility(View.INVISIBLE);
					switch (data.get(position).getRank()){
						case 1:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_first);
							break;
						case 2:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_sec);
							break;
						case 3:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_third);
							break;
						case 4:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_fourth);
							break;
						case 5:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_fifth);
							break;
						case 6:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_sixth);
							break;
						case 7:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_seventh);
							break;
						case 8:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_eight);
							break;
						case 9:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_nineth);
							break;
						case 10:
							rankIcon.setImageResource(DrawableRes2.activity_homework_ranklist_item_tenth);
							break;
					}
				}

			}else {
				rankIcon.setVisibility(View.INVISIBLE);
				rankText.setVisibility(View.VISIBLE);
				rankText.setText(data.get(position).getRank()+"");
			}
			nameText.setText(data.get(position).getUserName());
			// The count is turned into a string by concatenation, since setText(int) would treat
			// an int as a string resource id.
			correctNumText.setText(data.get(position).getCorrectNum()+"");
			String time = formatTime(data.get(position).getAnsweredTime());
			timeText.setText(time);
		}

		/**
		 * 格式化时间
		 * @param time
		 * @return
		 */
		private String formatTime(long time) {
			// time is in seconds: 3725 gives 1 hour, 2 minutes, 5 seconds, shown as 01:02:05.
			// Hours are not wrapped, so 90000 gives 25:00:00.
			long leftTime = time;
			long hour = leftTime / 3600;
			long min = (leftTime % 3600) / 60;
			long second = leftTime % 60;
			return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
		}

		/**
		 * 设置文本样式
		 * @param res
		 * @param size
		 */
		private void applyTextStyle(final int res, int size){
			// Colors are resolved against the item view's context, and setTextSize with a plain
			// number uses scaled pixels (sp).
			Context context = itemView.getContext();
			rankText.setTextColor(ContextCompat.getColor(context, res));
			nameText.setTextColor(ContextCompat.getColor(context, res));
			correctNumText.setTextColor(ContextCompat.getColor(context, res));
			timeText.setTextColor(ContextCompat.getColor(context, res));
			rankText.setTextSize(size);
			nameText.setTextSize(size);
			correctNumText.setTextSize(size);
			timeText.setTextSize(size);
		}
	}
}
