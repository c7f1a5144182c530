/*
 * Fills a grid of numbered answer-sheet cells, one per card in cardList, and lets a tap reopen the
 * question detail screen at that question. The context must be a HomeworkAnswerSheetActivity,
 * because the constructor casts it and the click handler finishes it. Each cell's background comes
 * from its card's isAnswered flag, except the last cell, which is judged from questionDetail's
 * question result. Taps do nothing until updateData has supplied a non-null pageDetail. pageDetail
 * serves only as that gate; the new intent carries questionDetail from the constructor.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;

public class HomeworkAnswersheetAdapter extends RecyclerView.Adapter<HomeworkAnswersheetAdapter.MyViewHolder>{

    private  Context context;
    private LayoutInflater inflater;
    private ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList;
    private QuestionDetailEntity pageDetail;
    private QuestionDetailEntity questionDetail;
    private HomeworkAnswerSheetActivity activity;
    private String paperId;
    private int teachUnitId;

    public HomeworkAnswersheetAdapter(Context context, ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList, String paperId, int teachUnitId,QuestionDetailEntity questionDetail) {
        this.context=context;
        // The cast throws ClassCastException if the adapter is built with any other kind of
        // Context.
        this.activity= (HomeworkAnswerSheetActivity) context;
        this.cardList = cardList;
        this.paperId=paperId;
        this.teachUnitId=teachUnitId;
        this.questionDetail=questionDetail;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the card list and sets pageDetail, which enables taps, then redraws every cell.
     */
    public void updateData(ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList, QuestionDetailEntity pageDetail) {
        this.cardList = cardList;
        this.pageDetail = pageDetail;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return  cardList == null ? 0 : cardList.size();
    }

    @Override
    public HomeworkAnswersheetAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeworkAnswersheetAdapter.MyViewHolder(inflater.inflate(LayoutRes2.item_homework_result_activity_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeworkAnswersheetAdapter.MyViewHolder holder, int position) {
        holder.bind(cardList,position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView numberView ;
        private RelativeLayout itemLayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            numberView= (TextView) itemView.findViewById(ViewIds.tv_homework_result_rv_item);
            itemLayout= (RelativeLayout) itemView.findViewById(ViewIds.rl_homework_result_rv_item);
        }

        public void bind(final ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList, final int position) {
            // Labels are one-based, so position 0 shows "1".
            numberView.setText((position + 1) + "");
            // Only the final cell takes this branch. With 10 cards, position 9 reads
            // questionDetail.getQuestionList().get(9) instead of card 9's isAnswered.
            if (position==cardList.size()-1){
                if (questionDetail==null){
                    return;
                }
                // Returns when the question list is shorter than the card list, leaving the cell's
                // background untouched.
                if (questionDetail.getQuestionList().size()<=position){
                    return;
                }
                // A null or empty result selects item_homework_answersheet_already_bac, and any
                // text selects item_homework_answersheet_bac.
                if (TextUtils.isEmpty(questionDetail.getQuestionList().get(position).getQuestionResult())) {
                    numberView.setBackgroundResource(DrawableRes2.item_homework_answersheet_already_bac);
                } else {
                    numberView.setBackgroundResource(DrawableRes2.item_homework_answersheet_bac);
                }
            }else {
                // An isAnswered of -1 selects the already drawable; every other value, including 0
                // and 1, selects the plain one.
                numberView.setBackgroundResource(cardList.get(position).getIsAnswered()==-1?DrawableRes2.item_homework_answersheet_already_bac:DrawableRes2.item_homework_answersheet_bac);
            }

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageDetail == null) {
                        return;
                    }
                    // Opens the detail screen at this cell's position with the paper and unit ids
                    // given at construction, then finishes the answer sheet so it leaves the back
                    // stack.
                    context.startActivity(HomeworkDetailActivity.newIntent(context, questionDetail, position,paperId,teachUnitId));
                    activity.finish();
                }
            });

        }
    }

}
