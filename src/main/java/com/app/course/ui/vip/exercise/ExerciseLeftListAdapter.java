/*
 * Supplies rows for a list of question libraries. Each row shows the library name, with a
 * background chosen by the entity's checked flag. The adapter only reads that flag, so changing
 * the selection means updating isChecked on the entities and redrawing the list. getItem and
 * getItemId return fixed values, so a row's entity can only be reached by indexing the list
 * itself.
 */
package com.app.course.ui.vip.exercise;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.core.greendao.entity.QuestionLibraryEntity;
import com.app.course.ColorRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.List;

/**
 * 描述：左侧listview数据
 *
 */
public class ExerciseLeftListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Activity activity;

    /**
     * Shared with the caller by reference, not copied. A null list yields zero rows.
     */
    private List<QuestionLibraryEntity> libraries;

    public ExerciseLeftListAdapter(Activity activity, List<QuestionLibraryEntity> libraries) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.libraries = libraries;
        String log = "CoursePackageExerciseLeftListAdapter: data = " + this.libraries;
    }

    public int getCount() {
        String log  = "getCount() :  = " + libraries;
        return libraries == null ? 0 : libraries.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LeftListViewHolder leftListViewHolder;
        if (convertView == null) {
            leftListViewHolder = new LeftListViewHolder();
            // Inflated against the parent without attaching, so the row keeps the layout params of
            // its XML root.
            convertView = inflater.inflate(LayoutRes2.item_exercise_leftlist, parent, false);
            leftListViewHolder.nameText = (TextView) convertView.findViewById(ViewIds.text_exercise_left);
            leftListViewHolder.itemLayout = (RelativeLayout) convertView.findViewById(ViewIds.reLayout_item_left);
            convertView.setTag(leftListViewHolder);
        } else {
            leftListViewHolder = (LeftListViewHolder) convertView.getTag();
        }

        // Both the name and the background are set on every bind, so a recycled row never shows
        // the previous row's values.
        leftListViewHolder.nameText.setText(libraries.get(position).getQuestionLibName());

        // Checked rows get color_value_t0_ffffff and unchecked rows get color_value_f2f2f2. The
        // check is made per entity, so several rows look selected if several entities are flagged.
        if(libraries.get(position).isChecked()){
            leftListViewHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(activity,ColorRes2.color_value_t0_ffffff));
        }else{
            leftListViewHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(activity,ColorRes2.color_value_f2f2f2));
        }

        return convertView;
    }

    /**
     * Caches a row's views so that findViewById runs only when the row is first inflated.
     */
    class LeftListViewHolder {
        RelativeLayout itemLayout;
        TextView nameText;
    }
}
