/*
 * Renders one numbered cell per answer-card entry and marks each question's answer state with an
 * icon. The question at currentIndex gets a highlighted style. The list and currentIndex are set
 * only in the constructor, and no method here changes them, so the highlighted cell changes only
 * with a new adapter. Each getView call also reads the stored type code from PreferenceHelper, and
 * that value can hide the result icon in every cell.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.greendao.entity.QuestionDetailEntity.QuestionCardEntity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.PreferenceHelper;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;

public class AnswerCardAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Card entries in display order, held by reference. Position p is labelled p+1. A null list
     * counts as zero cells.
     */
    private ArrayList<QuestionCardEntity> questions;

    /**
     * Zero-based position drawn with the current-question style. A value outside 0..size-1
     * highlights no cell.
     */
    private int currentIndex;

    public AnswerCardAdapter(Context context, ArrayList<QuestionCardEntity> questions, int currentIndex) {
        this.context = context;
        this.questions = questions;
        this.currentIndex = currentIndex;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    public Object getItem(int position) {
        // With a non-null list, an out-of-range position throws from ArrayList.get rather than
        // returning null.
        return questions == null ? null : questions.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        AnswerCardViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the inflater does not apply the item root's layout
            // params.
            convertView = inflater.inflate(LayoutRes2.answer_card_item, null);
            holder = new AnswerCardViewHolder();
            holder.numberText = (TextView) convertView.findViewById(ViewIds.tv_answer_card_normal_number);
            holder.resultIcon = (ImageView) convertView.findViewById(ViewIds.iv_answer_card_result_icon);
            // The holder is stored as the tag so that recycled views skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (AnswerCardViewHolder) convertView.getTag();
        }

        // isAnswered picks one of three styles: 1 shows the right icon, 0 shows the error icon,
        // and any other value, for example -1, hides the icon with INVISIBLE, which keeps its
        // space.
        int isAnswered = questions.get(position).getIsAnswered();

        // Labels are 1-based, so position 0 shows "1".
        holder.numberText.setText(String.valueOf(position + 1));
        // Every branch resets the text color and background, because a recycled view may still
        // carry the current-question style from another position.
        if (isAnswered == 1) {
            holder.resultIcon.setVisibility(View.VISIBLE);
            holder.resultIcon.setImageResource(DrawableRes2.right_tip_icon);
            holder.numberText.setTextColor(context.getResources().getColor(ColorRes2.color_value_666666));
            holder.numberText.setBackgroundResource(DrawableRes2.answer_card_normal_shape);
        } else if (isAnswered == 0) {
            holder.resultIcon.setVisibility(View.VISIBLE);
            holder.resultIcon.setImageResource(DrawableRes2.error_tip_icon);
            holder.numberText.setTextColor(context.getResources().getColor(ColorRes2.color_value_666666));
            holder.numberText.setBackgroundResource(DrawableRes2.answer_card_normal_shape);
        } else {
            holder.resultIcon.setVisibility(View.INVISIBLE);
            holder.numberText.setTextColor(context.getResources().getColor(ColorRes2.color_value_666666));
            holder.numberText.setBackgroundResource(DrawableRes2.answer_card_normal_shape);
        }


        // 设置当前作答题
        if (position == currentIndex) {
            // This runs after the state branch, so it overrides the normal color and background.
            // The icon chosen above is left as it is.
            holder.numberText.setTextColor(context.getResources().getColor(ColorRes2.color_value_323232));
            holder.numberText.setBackgroundResource(DrawableRes2.answer_card_current_state_shape);
        }

        // Read on every bind, so a change to the stored type code shows on the next redraw.
        String typeCode = PreferenceHelper.getInstance(context).getString(AppConstants.keyTypecode, "");
        if (typeCode.equals(AppConstants.typeFavorite) || typeCode.equals(AppConstants.typeWrongQuestion)) {
            // GONE, unlike INVISIBLE above, also frees the icon's space. It replaces whichever
            // state icon was set for this cell.
            holder.resultIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    class AnswerCardViewHolder {
        TextView numberText;
        ImageView resultIcon;
    }
}
