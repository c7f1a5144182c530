/*
 * Drives the answer-card grid shown inside HomeworkDetailActivity while a paper is still in
 * progress. Each card gets a cell numbered from one, and the question being viewed is drawn with
 * the current-question drawable. A tap calls the activity's onCardWrong with that position, which
 * jumps the pager and closes the grid. The context must be a HomeworkDetailActivity, since the
 * constructor casts it.
 */
package com.app.course.ui.vip.homework;

import android.content.Context;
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

public class HomeworkDetailAnswersheetAdapter extends RecyclerView.Adapter<HomeworkDetailAnswersheetAdapter.MyViewHolder>{

    private HomeworkDetailActivity activity;
    /**
     * Question highlighted as current; it is fixed for this adapter's lifetime, and
     * HomeworkDetailActivity.showAnswerSheet builds a new adapter each time to refresh it.
     */
    private int currentIndex;
    private LayoutInflater inflater;
    private ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList;

    public HomeworkDetailAnswersheetAdapter(Context context, ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList, int currentIndex) {
        inflater = LayoutInflater.from(context);
        activity= (HomeworkDetailActivity) context;
        this.cardList = cardList;
        this.currentIndex = currentIndex;
    }

    @Override
    public void onBindViewHolder(HomeworkDetailAnswersheetAdapter.MyViewHolder holder, int position) {
        holder.bind(cardList,position);
    }

    @Override
    public int getItemCount() {
        // A null card list yields an empty grid.
        return  cardList == null ? 0 : cardList.size();
    }

    @Override
    public HomeworkDetailAnswersheetAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MyViewHolder is a static class with no access to the adapter, so the activity and
        // current index are copied into each holder when it is created.
        HomeworkDetailAnswersheetAdapter.MyViewHolder holder = new HomeworkDetailAnswersheetAdapter.MyViewHolder(inflater.inflate(LayoutRes2.item_homework_result_activity_rv, parent, false));
        holder.activity = activity;
        holder.currentIndex = currentIndex;
        return holder;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout itemLayout;
        private TextView numberView ;
        private HomeworkDetailActivity activity;
        private int currentIndex;

        public MyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            numberView= (TextView) itemView.findViewById(ViewIds.tv_homework_result_rv_item);
            itemLayout= (RelativeLayout) itemView.findViewById(ViewIds.rl_homework_result_rv_item);
        }

        public void bind(final ArrayList<QuestionDetailEntity.QuestionCardEntity> cardList, final int position) {
            numberView.setText((position + 1) + "");
            // The card is read for every cell, including the current one, whose answered state is
            // then not shown.
            int isAnswered = cardList.get(position).getIsAnswered();

            // The current question's cell always uses the current drawable, whatever its answered
            // flag.
            if (position == currentIndex) {
                numberView.setBackgroundResource(DrawableRes2.item_homework_answersheet_current_bac);
            } else {
                // An isAnswered of -1 selects the already drawable; 0, 1 or any other value
                // selects the plain one.
                numberView.setBackgroundResource(isAnswered==-1?DrawableRes2.item_homework_answersheet_already_bac:DrawableRes2.item_homework_answersheet_bac);
            }


            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the tapped position to the activity, which submits a pending answer if
                    // one is armed, moves the pager and hides the grid.
                    activity.onCardWrong(position);
                }
            });

        }
    }
}
