/*
 * RecyclerView adapter that lists the questions of a QuestionDetailEntity, each row showing a red
 * "n/total (type)" label followed by the question title, plus a checkbox in edit mode. Checked
 * state is stored on each question entity rather than in the rows: the checkbox listener writes
 * it, and setAllChecked and getCheckedPositions set or read it across the whole list. A row tap
 * toggles the checkbox in edit mode and otherwise goes to the item click listener. The row's
 * cancel button closes its swipe menu and reports the row position to the delete listener,
 * throttled. setEditMode, setAllChecked and setQuestionDetail all rebind every row through
 * notifyDataSetChanged.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.greendao.entity.QuestionDetailEntity.QuestionListEntity;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    private Context context;
    private QuestionDetailEntity questionDetail;
    private boolean inEditMode;
    private List<Integer> selectedPositions = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private PageChangeListener deleteListener;
    private ArrayList<QuestionListEntity> questionList;

    /**
     * A null detail returns early, leaving questionList null so the list shows zero rows.
     */
    public FavoriteAdapter(Context context, QuestionDetailEntity detailEntity) {
        this.context = context;
        if (detailEntity == null) {
            return;
        }
        this.questionDetail = detailEntity;
        questionList = questionDetail.getQuestionList();
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (inEditMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        QuestionListEntity question = questionList.get(position);
        // The listener is replaced before setChecked below, so a recycled holder never writes this
        // row's state into the question it showed before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                question.setChecked(isChecked);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inEditMode) {
                    // Toggling the checkbox fires the listener above, which updates the question's
                    // checked flag.
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    UserActionLog.recordAction(context, "tick_item", "collectpage", question.getQuestionId());
                } else {
                    // Reports the position captured when this row was bound.
                    itemClickListener.onItemClick(position);
                }
            }
        });

        holder.cancelBtn.setOnClickListener(new FavoriteAdapter.DebouncedClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // The row view is cast to SwipeMenuLayout and its menu is closed before the
                // listener is told which position to delete.
                if (deleteListener != null) {
                    ((SwipeMenuLayout) holder.itemView).closeMenu();
                    deleteListener.onPageSelected(position);
                }
            }
        });

        holder.checkBox.setChecked(question.isChecked());

        String typeText = "";
        // A question type outside these cases leaves typeText empty, so the label shows empty
        // brackets.
        switch (question.getQuestionType()) {
            case "FILLIN_BLANKS":
                typeText = "填空题";
                break;
            case "JUDGE_CHOICE":
                typeText = "判断题";
                break;
            case "MULTI_CHOICE":
                typeText = "多选题";
                break;
            case "SHORT_ANSWER":
                typeText = "主观题";
                break;
            case "SINGLE_CHOICE":
                typeText = "单选题";
                break;
            case "ACCOUNTING_ENTRY":
                typeText = "会计计算分析题";
                break;
            case "UNCERTAIN_CHOICE":
                typeText = "不定项选择题";
            default:
                break;
        }
        // For example, position 0, total 20 and SINGLE_CHOICE give "1/20（单选题）"; position + 1 is
        // summed as ints before the string is joined.
        typeText = position + 1 + "/" + questionDetail.getTotalNum() + "（" + typeText + "）";
        holder.content.setText(Html.fromHtml("<font color='#dc4c4c'>" + typeText + "</font>" + question.getTitle()));
    }

    public void setAllChecked(boolean isChecked) {
        if (questionList == null) {
            return;
        }
        for (QuestionListEntity po : questionList) {
            po.setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes2.favorite_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns null when there is no list; otherwise it refills one shared list in ascending order.
     * A list from an earlier call therefore changes on the next call.
     */
    public List<Integer> getCheckedPositions() {
        if (questionList == null) {
            return null;
        }
        selectedPositions.clear();
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).isChecked()) {
                selectedPositions.add(i);
            }
        }
        return selectedPositions;
    }

    public void setEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
        notifyDataSetChanged();
    }

    public void setDeleteListener(PageChangeListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Unlike the constructor, this dereferences the argument directly, so it must not be null.
     */
    public void setQuestionDetail(QuestionDetailEntity questionDetail) {
        this.questionDetail = questionDetail;
        questionList = this.questionDetail.getQuestionList();
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife through the generated binding class when the holder is
     * constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView content;
        TextView cancelBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each listener instance keeps its own last-accepted time. For example, clicks at 0 ms, 500 ms
     * and 1200 ms after a first accepted click: the 500 ms click is dropped and the 1200 ms click
     * fires.
     */
    public abstract class DebouncedClickListener implements View.OnClickListener {

        private long lastClickTime = 0;

        @Override
        public void onClick(View view) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > 1000) {
                onThrottledClick(view);
                lastClickTime = currentTime;
            }
        }

        public abstract void onThrottledClick(View view);
    }

    /**
     * Receives the adapter position of a row tapped outside edit mode.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
