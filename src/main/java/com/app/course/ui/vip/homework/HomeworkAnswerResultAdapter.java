/*
 * Fills the grid of numbered cells for finished homework, one cell per question card. It
 * highlights the current question and shows each card's result icon. Tapping a cell passes its
 * position to the hosting HomeworkDetailActivity through onCardWrong. The adapter keeps a
 * reference to the caller's card list, so later changes to that list appear on the next bind.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.course.DrawableIds;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;

public class HomeworkAnswerResultAdapter extends RecyclerView.Adapter<HomeworkAnswerResultAdapter.MyViewHolder> {

	private ArrayList<QuestionDetailEntity.QuestionCardEntity> cards;
	/**
	 * The holder is an inner class so it can reach these fields of its own adapter.
	 */
	private HomeworkDetailActivity activity;
	private LayoutInflater inflater;
	private int currentPosition;

	/**
	 * The cast throws ClassCastException for any context other than HomeworkDetailActivity.
	 */
	public HomeworkAnswerResultAdapter(Context context, ArrayList<QuestionDetailEntity.QuestionCardEntity> cards, int currentPosition) {
		activity = (HomeworkDetailActivity) context;
		this.cards = cards;
		this.inflater = LayoutInflater.from(context);
		this.currentPosition = currentPosition;
	}

	@Override
	public int getItemCount() {
		// A null card list gives an empty grid instead of an exception.
		return cards == null ? 0 : cards.size();
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		holder.bind(cards, position);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(inflater.inflate(LayoutRes2.item_homework_result_activity_rv, parent, false));
	}


	public class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView numberText;
		private ImageView statusIcon;
		private RelativeLayout itemLayout;
		/**
		 * Saved once per holder, so that a recycled holder that was the current cell can get its
		 * plain background back.
		 */
		private Drawable defaultNumberBackground;

		public MyViewHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View itemView) {
			numberText = (TextView) itemView.findViewById(ViewIds.tv_homework_result_rv_item);
			statusIcon = (ImageView) itemView.findViewById(ViewIds.iv_homework_result_rv_item);
			itemLayout =  (RelativeLayout)itemView.findViewById(ViewIds.rl_homework_result_rv_item);
			defaultNumberBackground = numberText.getBackground();
		}

		public void bind(ArrayList<QuestionDetailEntity.QuestionCardEntity> cardEntityList, final int position) {
			// Cells are numbered from 1, so position 0 shows "1".
			numberText.setText(position + 1 + "");
			String type = cardEntityList.get(position).getQuestionType();
			int isAnswer = cardEntityList.get(position).getIsAnswered();
			// Both branches set a background because holders are reused. Without the else branch,
			// a highlight would stay on whatever cell reused the holder.
			if (position == currentPosition) {
				numberText.setBackgroundResource(DrawableIds.item_homework_answersheet_current_bac);
			} else {
				numberText.setBackground(defaultNumberBackground);
			}
			// Short-answer cards get their own icon whatever their answered value. For other
			// types, 1 shows the right icon and 0 the error icon, and any other value sets no icon
			// here.
			if (type.equals("SHORT_ANSWER")) {
				statusIcon.setImageResource(DrawableIds.jianda_item_homework_result_rv);
			} else {
				if (isAnswer == 1) {
					statusIcon.setImageResource(DrawableIds.right_tip_icon);
				} else if (isAnswer == 0) {
					statusIcon.setImageResource(DrawableIds.error_tip_icon);
				}
			}
			// Each bind registers a new listener with that bind's position, so a reused holder
			// reports the cell it now shows.
			itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(activity == null){
						return;
					}
					activity.onCardWrong(position);
				}
			});

		}
	}
}
