/*
 * Feeds an answer-card grid in which each cell shows a question's sequence number, styled by its
 * correctness code, and reports the question id through IntListener when tapped. The cards list is
 * held by reference and can be swapped with setCards, which triggers a full refresh. When attached
 * to a RecyclerView that already uses a GridLayoutManager, it installs a span lookup so that one
 * view type fills a whole row. cantAnswerMode changes only how unanswered cells look.
 */
package com.app.course.newExamlibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.List;

/**
 * <p>
 *     新版答题卡adapter
 *
 */


public class NewExamAnswerCardAdapter extends BaseRecyclerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ExamAnswerCardEntity> cards;
    /**
     * Read when a cell is clicked, not when it is bound, so replacing it later affects cells
     * already on screen. A null listener makes taps do nothing.
     */
    public IntListener listener;
    /**
     * When true, cells with correctness 0 get a distinct drawable and text color instead of the
     * plain unanswered style.
     */
    public boolean cantAnswerMode;

    public NewExamAnswerCardAdapter(Context context, List<ExamAnswerCardEntity> cards,
                                    IntListener listener, boolean cantAnswerMode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cards = cards;
        this.listener = listener;
        this.cantAnswerMode = cantAnswerMode;
    }

    @Override
    public int _getItemCount() {
        // A null list counts as empty, so setCards(null) shows no cells.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left as they are.
        if (holder instanceof AnswerCardViewHolder) {
            ((AnswerCardViewHolder) holder).bind(context, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        return new AnswerCardViewHolder(inflater
                .inflate(LayoutRes2.item_new_exam_answer_card_adapter, parent,
                        false));
    }

    /**
     * The span lookup is installed only if the layout manager is assigned before setAdapter,
     * because it is read once here at attach time. With a linear manager nothing is changed.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.
                    SpanSizeLookup() {
                // Example: with 5 columns, a position of the matching type takes span 5 and every
                // other position takes 1.
                @Override
                public int getSpanSize(int position) {
                    // header items span the whole row
                    return getItemViewType(position) == 2147483632 ? gridLayoutManager.
                            getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Replaces the list reference and redraws every cell, with no diffing.
     */
    public void setCards(List<ExamAnswerCardEntity> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    class AnswerCardViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layout;
        private TextView text;

        public AnswerCardViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            text = (TextView) view.findViewById(ViewIds.item_new_answer);
            layout = (RelativeLayout) view.findViewById(ViewIds.item_new_answer_layout);
        }

        /**
         * Maps the correctness code to a cell background and text color: 0 unanswered, 1 right, 2
         * wrong, 3 partly right, and any other value falls back to the wrong style. It always
         * returns 0, which bind passes to the text view's setBackgroundResource; that clears the
         * text's own background so the layout's drawable shows through.
         */
        public int applyStyle(Context context, int selected) {
            switch (selected){
                case 0:
                    if (cantAnswerMode){
                        layout.setBackgroundResource(DrawableRes2.new_exam_cant_answer);
                        text.setTextColor(context.getResources().getColor(ColorRes2.color_value_ff908f));
                    }else {
                        layout.setBackgroundResource(DrawableRes2.new_exam_unanswer);//未作答
                        text.setTextColor(context.getResources().getColor(ColorRes2.color_value_888888));
                    }
                    break;
                case 2:
                    layout.setBackgroundResource(DrawableRes2.new_exam_answer_error);//做错
                    text.setTextColor(context.getResources().getColor(ColorRes2.color_value_t0_ffffff));
                    break;
                case 1:
                    layout.setBackgroundResource(DrawableRes2.new_exam_answer_right);//做对
                    text.setTextColor(context.getResources().getColor(ColorRes2.color_value_t0_ffffff));
                    break;
                case 3:
                    layout.setBackgroundResource(DrawableRes2.new_exam_answer_right_or_error);//部分对部分错
                    text.setTextColor(context.getResources().getColor(ColorRes2.color_value_t0_ffffff));
                    break;
                default:
                    layout.setBackgroundResource(DrawableRes2.new_exam_answer_error);//做错
                    text.setTextColor(context.getResources().getColor(ColorRes2.color_value_t0_ffffff));
                    break;
            }
            return 0;
        }

        public void bind(final Context context, final int position) {
            // Out-of-range positions and null entries leave the recycled cell showing whatever it
            // displayed before.
            if (cards != null && cards.size() > position && cards.get(position) != null) {
                text.setBackgroundResource(applyStyle(context, cards.get(position).getCorrect()));
                // Concatenating with an empty string turns the int into text, so setText does not
                // treat it as a string resource id.
                text.setText(cards.get(position).getSequence() + "");
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Despite the callback's name, the value passed is the question id.
                            listener.onScoreSet(cards.get(position).getQuestionId());
                        }
                    }
                });
            }
        }
    }
}
