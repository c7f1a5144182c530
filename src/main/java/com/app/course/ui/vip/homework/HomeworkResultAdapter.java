/*
 * Fills the answer-sheet grid on the result screen. The activity creates it with an empty card
 * list plus the paper and teach unit ids, and setData later supplies the cards and question
 * detail. Each cell shows its question number and a status icon. Once the detail is set, a tap
 * opens HomeworkDetailActivity at that cell's index.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;

public class HomeworkResultAdapter extends RecyclerView.Adapter<HomeworkResultAdapter.MyViewHolder> {
	private Context context;
	private ArrayList<QuestionDetailEntity.QuestionCardEntity> cards;
	private QuestionDetailEntity questionDetail;
	private LayoutInflater inflater;
	private String paperId;
	private int teachUnitId;
	public HomeworkResultAdapter(Context context, ArrayList<QuestionDetailEntity.QuestionCardEntity> cards, String paperId,int teachUnitId) {
		// Click handlers use the values held by this adapter instance.
		this.context = context;
		this.cards = cards;
		this.paperId = paperId;
		this.teachUnitId = teachUnitId;
		this.inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<QuestionDetailEntity.QuestionCardEntity> cards, QuestionDetailEntity questionDetail) {
		this.cards = cards;
		this.questionDetail = questionDetail;
		// When the detail has no card list, the cards passed here are attached so the detail
		// screen opened from a cell has them.
		if (questionDetail.getCardList()==null){
			questionDetail.setCardList(cards);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return cards == null ? 0 : cards.size();
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(this.inflater.inflate(LayoutRes2.item_homework_result_activity_rv, parent, false));
	}


	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		holder.bindData(cards, position);
	}

	/**
	 * Not static, so click handlers read the adapter's current questionDetail, context, paperId
	 * and teachUnitId.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView numberText;
		private ImageView statusIcon;
		private RelativeLayout itemLayout;
		public MyViewHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		/**
		 * 获取view的id
		 * @param itemView
		 */
		private void bindViews(View itemView) {
			numberText = itemView.findViewById(ViewIds.tv_homework_result_rv_item);
			statusIcon = itemView.findViewById(ViewIds.iv_homework_result_rv_item);
			itemLayout = itemView.findViewById(ViewIds.rl_homework_result_rv_item);
		}

		/**
		 * adapter中绑定数据
		 * @param cards
		 * @param position
		 */
		public void bindData(ArrayList<QuestionDetailEntity.QuestionCardEntity> cards, int position) {
			// Numbers start at 1, so position 0 shows "1".
			numberText.setText((position+1)+"");
			String type = cards.get(position).getQuestionType();
			int isAnswered = cards.get(position).getIsAnswered();
			// Short-answer questions get their own icon whatever their isAnswered value. For other
			// types, 1 shows right_tip_icon and 0 shows error_tip_icon. Any other value leaves the
			// image a recycled cell last had.
			if (type.equals("SHORT_ANSWER")){
				statusIcon.setImageResource(DrawableRes2.jianda_item_homework_result_rv);
			}else {
				if (isAnswered == 1) {
					statusIcon.setImageResource(DrawableRes2.right_tip_icon);
				} else if (isAnswered == 0) {
					statusIcon.setImageResource(DrawableRes2.error_tip_icon);
				}
			}

			// A new listener is made on each bind and keeps that bind's position; taps before
			// setData has stored a detail are ignored.
			itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (questionDetail ==null){
						return;
					}
					Intent intent = HomeworkDetailActivity.newIntent(context, questionDetail, position,paperId,teachUnitId,true);
					context.startActivity(intent);
				}
			});
		}

	}
}
