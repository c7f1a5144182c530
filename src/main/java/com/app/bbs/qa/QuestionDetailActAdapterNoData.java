/*
 * Stands in for the answers adapter when a question has no answers. It always shows exactly one
 * row with an empty-state picture and two lines of text. The lines depend on whether an ask is
 * known and on whether the signed-in user asked it. The ask is kept in a static field that the
 * nested holder reads directly.
 */
package com.app.bbs.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.AskEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;

public class QuestionDetailActAdapterNoData extends BaseRecyclerAdapter<QuestionDetailActAdapterNoData.NothingHolder> {

    private Context context;
    /**
     * Static, so the holder can read it without a reference to the adapter. Each new adapter
     * overwrites it for all holders.
     */
    private static AskEntity ask;
    private LayoutInflater inflater;

    public QuestionDetailActAdapterNoData(Context context,AskEntity ask) {
        QuestionDetailActAdapterNoData.ask = ask;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NothingHolder(inflater.inflate(LayoutIds.item_activity_question_detail_nothing, parent,
                false),context);
    }

    @Override
    public void _onBindViewHolder(final NothingHolder holder, int position) {
        holder.bindContent();

    }

    @Override
    public int _getItemCount() {
        // Always reports one row, whatever the ask holds.
        return 1;
    }

    public static class NothingHolder extends RecyclerView.ViewHolder{
        ImageView ivNothing;
        TextView tvNothing1;
        TextView tvNothing2;
        private Context context = null;
        public NothingHolder(View itemView,Context context ) {
            super(itemView);
            this.context = context;
            bindViews(itemView);
        }
        private void bindViews(View view){
            ButterKnife.bind(this,view);
        }

        /**
         * With no ask, the text suggests sharing with friends to speed up an answer. When the
         * signed-in user's id equals the asker's id, it suggests sharing only. Any other viewer
         * sees a two-line message inviting them to answer. The user id is turned into an Integer
         * before ask is checked, so that conversion runs in all three cases.
         */
        public void bindContent() {
            int id = Integer.valueOf(AccountUtils.getUserId(context));
            if (ask == null){
                ivNothing.setImageResource(DrawableIds.sunland_empty_pic);
                tvNothing1.setText("暂无用户回答");
                tvNothing2.setText("试试分享给好友，加速解答");
            }else if (id == ask.userId) {
                ivNothing.setImageResource(DrawableIds.sunland_empty_pic);
                tvNothing1.setText("暂无用户回答");
                tvNothing2.setText("试试分享给好友");
            }else{
                ivNothing.setImageResource(DrawableIds.sunland_empty_pic);
                tvNothing1.setText("天青色等烟雨");
                tvNothing2.setText("而我在等你的回答");
            }
        }
    }
}
