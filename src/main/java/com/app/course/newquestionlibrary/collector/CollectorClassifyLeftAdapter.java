/*
 * Lists the chapters in the left pane and tracks which row is selected. It keeps the fragment's
 * own chapter list by reference. Binding the selected row calls back into the fragment so the
 * right pane shows that chapter's nodes. Clicks on a different row are debounced and move the
 * highlight.
 */
package com.app.course.newquestionlibrary.collector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes;
import com.app.course.LayoutRes;
import com.app.course.entity.ChapterEntity;

import java.util.List;

public class CollectorClassifyLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CollectorClassifyFragment fragment;
    private List<ChapterEntity> chapters;
    /**
     * Defaults to 0, so the first chapter starts selected and binding row 0 selects it in the
     * fragment.
     */
    private int selectedPosition;

    CollectorClassifyLeftAdapter(Context context, CollectorClassifyFragment fragment){
       this.context = context;
       this.fragment = fragment;
    }
    @Override
    public int getItemCount() {
        // chapters stays null until setChapters, so the list is empty at first.
        return null == chapters ? 0 :chapters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ClassifyVHLeft vh = (ClassifyVHLeft)viewHolder;

        if (null != chapters){
            ChapterEntity e = chapters.get(i);
            if (null != e){
                vh.bindData(e,i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.col_classfiy_item_group,viewGroup,false);
        return new ClassifyVHLeft(view);
    }

    class ClassifyVHLeft extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView subjectName;
        TextView element;
        TextView chapter;
        View viewLine;

        private int position;

        public ClassifyVHLeft(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * The divider is hidden above the first row only.
         */
        public void bindData(ChapterEntity entity,int position){
            this.position = position;
            if (0 == position){
                viewLine.setVisibility(View.GONE);
            }
            else{
                viewLine.setVisibility(View.VISIBLE);
            }
            subjectName.setText(entity.getFirstLevelNodeName());
            element.setText(String.valueOf(entity.getQuestionCollectionCount()));
            chapter.setText(entity.getFirstLevelNodeSequence());

            // The selected row gets a white background and the others get the grey one. Row 0
            // selects directly; other rows replay the fragment's pending index. For example, after
            // a click on row 3, rebinding row 3 calls reselectChapter, which calls
            // selectChapter(3).
            if (this.position == selectedPosition){
                ClassifyVHLeft.this.itemView.setBackgroundColor(ContextCompat.getColor(
                        context, ColorRes.color_value_t0_ffffff));
                if (position == 0){
                    fragment.selectChapter(this.position);
                }
                else{
                    fragment.reselectChapter();
                }
            }
            else{
                ClassifyVHLeft.this.itemView.setBackgroundColor(ContextCompat.getColor(
                        context, ColorRes.color_value_f9f9f9));
            }
        }

        @Override
        public void onClick(View v) {
            // A click on the row that is already selected does nothing.
            if (this.position == selectedPosition){
                return;
            }
            // ignore clicks that follow the previous one within 500 ms
            final long currentClickTime = System.currentTimeMillis();
            // A click within 500 ms of the previous accepted click on any row is ignored; for
            // example, clicks at 1000 and 1300 ms keep only the first.
            if (currentClickTime - lastClickTime < 500){
                return;
            }

            lastClickTime = currentClickTime;
            ClassifyVHLeft.this.itemView.setBackgroundColor(ContextCompat.getColor(
                    context, ColorRes.color_value_t0_ffffff));
            fragment.selectChapter(this.position);
            // RecyclerView rebinds the changed item in a later layout pass, after selectedPosition
            // has moved, so the old row is redrawn grey.
            CollectorClassifyLeftAdapter.this.notifyItemChanged(selectedPosition);
            selectedPosition = this.position;
            UserActionLog.recordAction(context,"click_firstQuestion_category"
            ,"wrongAblum");


        }
    }

    /**
     * Shared by all holders of this adapter, so the debounce spans rows. It starts at 0, so the
     * first click always passes.
     */
    private long lastClickTime;

    /**
     * Clears in place the list that the fragment also holds; setChapters must have run first,
     * because chapters is null until then.
     */
    void clearChapters(){
        chapters.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the given reference without copying; selectedPosition is kept as it was.
     */
    void setChapters(List<ChapterEntity> chapters){
        this.chapters = chapters;
        notifyDataSetChanged();
    }
}
