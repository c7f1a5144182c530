/*
 * Adapter for a list that always shows exactly one placeholder row with an empty-state image. The
 * constructor stores the answer in a static field so that the static NothingHolder can read it,
 * and each bind calls showEmptyPic to set the image.
 */
package com.app.bbs.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;

public class AnswerDetailActAdapterNoData extends BaseRecyclerAdapter<AnswerDetailActAdapterNoData.NothingHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Static, so every adapter and holder shares it; showEmptyPic sees the answer of the most
     * recently constructed adapter.
     */
    private static AnswerEntity answer;

    public AnswerDetailActAdapterNoData(Context context, AnswerEntity answer) {
        this.answer=answer;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(LayoutIds.item_activity_answer_detail_nothing, parent, false);
        NothingHolder holder = new NothingHolder(itemView, context);
        return holder;
    }

    @Override
    public void _onBindViewHolder(NothingHolder holder, int position) {
       holder.showEmptyPic();
    }

    @Override
    public int _getItemCount() {
        // Fixed at one, so the single placeholder row shows regardless of data.
        return 1;
    }

    public static class NothingHolder extends RecyclerView.ViewHolder {

        ImageView ivNothing;

        private Context context;

        public NothingHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
           bindViews(itemView);
        }

        private void bindViews(View itemView) {
            // Fills ivNothing through the matching _ViewBinding class; this must run before
            // showEmptyPic touches the field.
            ButterKnife.bind(this, itemView);
        }

        public void showEmptyPic(){

            // Integer.valueOf throws NumberFormatException when the stored user id string is null
            // or not numeric, so this needs a numeric id even when answer is null.
            int userId = Integer.valueOf(AccountUtils.getUserId(context));
            if (answer == null) {
                ivNothing.setImageResource(DrawableIds.sunland_empty_pic);

            } else {
                if (userId == answer.userId) {
                    ivNothing.setImageResource(DrawableIds.sunland_empty_pic);

                } else {
                    ivNothing.setImageResource(DrawableIds.sunland_empty_pic);

                }
            }
        }
    }


}
