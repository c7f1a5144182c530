/*
 * RecyclerView adapter that lists course packages by name only, through the underscore-prefixed
 * hooks of BaseRecyclerAdapter. Each row inflates a layout and ButterKnife binds the name view.
 */
package com.app.course.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.LayoutRes2;
import com.app.course.entity.CoursePackageListEntity;

import java.util.List;

public class CoursePackageListAdapter extends BaseRecyclerAdapter<CoursePackageListAdapter.ViewHolder> {

    private Context context;
    private List<CoursePackageListEntity> entities;

    /**
     * The no-arg form leaves context and entities null, so the item count is zero until data is
     * supplied some other way.
     */
    public CoursePackageListAdapter() {
    }

    public CoursePackageListAdapter(Context context, List<CoursePackageListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }


    @Override
    public int _getItemCount() {
        // A null list counts as empty rather than throwing.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given at construction, not the parent's.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.course_paceage_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void _onBindViewHolder(ViewHolder holder, int position) {
        // The position must lie within entities; the count above keeps RecyclerView inside that
        // range.
        CoursePackageListEntity entity = entities.get(position);
        holder.courseName.setText(entity.getPackageName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView courseName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills courseName through the matching binding class; it must run before any bind
            // call reads the field.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
