/*
 * Shows either packages or subjects in a single RecyclerView, as chosen by viewMode. setPackages
 * and setSubjects each copy the given items into the adapter's own list, switch the mode and
 * redraw every row. Each row's click is passed to the OnItemSelectListener as either a package or
 * a subject selection, depending on the mode when the row was bound.
 */
package com.app.message.ui.learngroup.choose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.message.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class LearnGroupClassChooseAdapter extends RecyclerView.Adapter<LearnGroupClassChooseViewHolder> {

    private List<PackageModule> packages;
    private List<SubjectModule> subjects;

    /**
     * Decides which list onBindViewHolder and getItemCount read. It starts in package mode with a
     * null list, so the count is 0 until data is set.
     */
    private int viewMode = MODE_PACKAGE;
    static final int MODE_PACKAGE = 0;
    static final int MODE_SUBJECT = 1;

    private OnItemSelectListener listener;

    @NonNull
    @Override
    public LearnGroupClassChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.item_learn_group_class_choose, parent, false);
        return new LearnGroupClassChooseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LearnGroupClassChooseViewHolder holder, int position) {
        if (viewMode == MODE_PACKAGE) {
            // The click lambda captures the item bound at this moment, so a click reports the item
            // that row showed when it was bound.
            final PackageModule pack = packages.get(position);
            holder.titleView.setText(pack.getProjectName());
            // Only package rows show the arrow, since tapping one opens a further list.
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPackageSelected(pack);
                }
            });
        } else {
            final SubjectModule subject = subjects.get(position);
            holder.titleView.setText(subject.getSubjectName());
            holder.arrowView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSubjectSelected(subject);
                }
            });
        }
    }

    public int getViewMode() {
        return viewMode;
    }

    @Override
    public int getItemCount() {
        if (viewMode == MODE_PACKAGE) {
            // A null or empty list gives 0, so binding never touches a list that has not been set.
            return packages == null || packages.size() == 0 ? 0 : packages.size();
        }
        return subjects == null || subjects.size() == 0 ? 0 : subjects.size();
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the rows. A null or empty argument leaves the list empty but still switches to
     * package mode.
     */
    public void setPackages(List<PackageModule> packages) {
        if (this.packages == null) {
            this.packages = new ArrayList<>();
        }
        this.packages.clear();
        if (packages != null && packages.size() > 0) {
            this.packages.addAll(packages);
        }
        viewMode = MODE_PACKAGE;
        notifyDataSetChanged();
    }

    /**
     * Mirrors setPackages for subjects. Passing null is how the activity clears the rows while
     * still entering subject mode.
     */
    public void setSubjects(List<SubjectModule> subjects) {
        if (this.subjects == null) {
            this.subjects = new ArrayList<>();
        }
        this.subjects.clear();
        if (subjects != null && subjects.size() > 0) {
            this.subjects.addAll(subjects);
        }
        viewMode = MODE_SUBJECT;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the activity, which loads subjects on a package tap and finishes the choice
     * on a subject tap.
     */
    public interface OnItemSelectListener {
        void onSubjectSelected(SubjectModule subject);
        void onPackageSelected(PackageModule pack);
    }
}
