/*
 * Renders one term's subjects as rows, each bound through data binding to a subject entity and to
 * the context, which the layout uses as its click handler. _onCreateViewHolder inflates a row and
 * wraps it in MyViewHolder. _onBindViewHolder then hands the row its entity and sets the entity's
 * showTerm flag by comparing its term with the row above, so the term label appears once at the
 * top of each run of same-term rows. The list is held by reference and is not changed here.
 */
package com.app.course.newquestionlibrary.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.BindingVariableIds;
import com.app.course.LayoutRes2;
import com.app.course.databinding.ItemTermSubjectBinding;
import com.app.course.entity.AfterAllTermEntity;

import java.util.List;

public class ExtraSubjectItemAdapter extends BaseRecyclerAdapter<ExtraSubjectItemAdapter.MyViewHolder> {
    private Context context;
    private List<AfterAllTermEntity.SubjectEntity> termList;
    private ItemTermSubjectBinding binding;

    public ExtraSubjectItemAdapter(Context context, List<AfterAllTermEntity.SubjectEntity> termList) {
        this.context = context;
        this.termList = termList;
    }

    @Override
    public int _getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return termList == null ? 0 : termList.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes2.item_term_subject, parent, false);
        return new MyViewHolder(context, binding);
    }

    @Override
    public void _onBindViewHolder(MyViewHolder holder, int position) {
        AfterAllTermEntity.SubjectEntity entity = termList.get(position);
        holder.bindSubject(entity);
        // Example: terms A, A, B give showTerm true, false, true, because row 0 always starts a
        // run.
        if (position == 0 || !entity.getTerm().equals(termList.get(position - 1).getTerm())) {
            entity.setShowTerm(true);
        } else {
            entity.setShowTerm(false);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemTermSubjectBinding binding;

        public MyViewHolder(Context context, ItemTermSubjectBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        public void bindSubject(AfterAllTermEntity.SubjectEntity entity) {
            if (entity == null) {
                return;
            }
            // Hands the entity and the page (the row's click handler) to the layout's binding
            // expressions under the variables it declares, then applies them now rather than on
            // the next frame.
            binding.setVariable(BindingVariableIds.subjectItem, entity);
            binding.setVariable(BindingVariableIds.activity, context);
            binding.executePendingBindings();
        }
    }
}
