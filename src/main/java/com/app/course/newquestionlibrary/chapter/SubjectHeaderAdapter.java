/*
 * Turns a list of subject packages into header rows. Each row shows the package name on one of
 * three rotating backgrounds, a selected mark, and a frozen or expired label. The list is kept by
 * reference and may be null, which gives zero rows. Taps on the name are reported by row position
 * to an optional OnSubjectClickListener set after construction.
 */
package com.app.course.newquestionlibrary.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.DrawableIds;
import com.app.course.LayoutRes2;
import com.app.course.entity.AllPackageEntity;

import java.util.List;

/**
 * 科目标题头适配器
 */
public class SubjectHeaderAdapter extends BaseRecyclerAdapter<SubjectHeaderAdapter.SubjectsHeaderHolder> {

    private List<AllPackageEntity> packages;
    private OnSubjectClickListener listener;
    private LayoutInflater inflater;
    /**
     * Three background drawables used in turn by row position.
     */
    private Integer[] backgroundResIds;

    public SubjectHeaderAdapter(Context context, List<AllPackageEntity> packages) {
        this.packages = packages;
        backgroundResIds = new Integer[]{DrawableIds.subject_header_bg_01,
                DrawableIds.subject_header_bg_02, DrawableIds.subject_header_bg_03};
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // A null package list counts as empty instead of failing.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(LayoutRes2.subject_header_item, parent, false);
        return new SubjectsHeaderHolder(itemView);
    }

    @Override
    public void _onBindViewHolder(SubjectsHeaderHolder holder, int position) {
        holder.bind(packages.get(position), position);
    }

    class SubjectsHeaderHolder extends RecyclerView.ViewHolder {
        TextView tvSubjectName;
        ImageView ivSelected;
        ImageView ivStatus;

        public SubjectsHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(AllPackageEntity packageEntity, final int position) {
            // position % 3 picks the background, so rows 0 and 3 get the first, row 4 the second
            // and row 5 the third.
            tvSubjectName.setBackgroundResource(backgroundResIds[position % 3]);
            tvSubjectName.setText(packageEntity.getPackageName());
            if (packageEntity.isSelect()) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }
            updateStatus(packageEntity.getStuPackageStatus());
            // The handler keeps the position given at bind time but reads listener only when
            // clicked, so a listener set after binding still receives taps.
            tvSubjectName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSubjectClick(position);
                    }
                }
            });
        }

        private void updateStatus(String stuPackageStatus) {
            // FREEZED and EXPIRED each show their own label. Any other value, null included, hides
            // the status view, since the literal is on the left of equals.
            if ("FREEZED".equals(stuPackageStatus)) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(DrawableIds.lable_frozen);
            } else if("EXPIRED".equals(stuPackageStatus)) {
                ivStatus.setVisibility(View.VISIBLE);
                // 失效
                ivStatus.setImageResource(DrawableIds.lable_invalid);
            } else {
                // 正常
                ivStatus.setVisibility(View.GONE);
            }
        }

    }

    public interface OnSubjectClickListener {
         void onSubjectClick(int position);
    }

    /**
     * Can be set at any time; passing null stops click reports.
     */
    public void setOnSubjectClickListener(OnSubjectClickListener listener) {
        this.listener = listener;
    }
}
