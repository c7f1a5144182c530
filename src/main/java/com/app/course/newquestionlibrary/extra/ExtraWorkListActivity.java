/*
 * Shows one subject's exercises in two tabs, group homework and group joint exams, each a fragment
 * in one shared container. The subject name and three ids arrive as intent extras built by
 * newIntent, and the ids are copied into each fragment's arguments when that fragment is first
 * created. When a tab is tapped, ExtraWorkListViewModel, bound to the layout, calls
 * showGroupWorkFragment or showGroupLinkFragment. Each of those hides both fragments and shows the
 * chosen one in a single transaction. The group homework tab is shown on entry.
 */
package com.app.course.newquestionlibrary.extra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes2;
import com.app.course.databinding.ActivityExtraWorkListBinding;

public class ExtraWorkListActivity extends BaseActivity {

    private ActivityExtraWorkListBinding binding;
    private ExtraWorkListViewModel viewModel;
    private String subjectName;
    private int ordDetailId, subjectId, termNum;
    private FragmentManager fragmentManager;
    private GroupWorkFragment groupWorkFragment;  // 集体作业
    private GroupLinkFragment groupLinkFragment;  // 小组联考

    /**
     * Each fragment gets its own new Bundle carrying the ids read in readIntentExtras, so this
     * must run after that method.
     */
    private Bundle createArguments() {
        Bundle args = new Bundle();
        args.putInt("ordDetailId", ordDetailId);
        args.putInt("subjectId", subjectId);
        args.putInt("termNum", termNum);
        return args;
    }

    private void readIntentExtras() {
        Intent data = this.getIntent();
        subjectName = data.getStringExtra("subjectName");
        ordDetailId = data.getIntExtra("ordDetailId", 0);
        subjectId = data.getIntExtra("subjectId", 0);
        // The fallback is the field's own value, which is 0 before any read, the same default as
        // the other ids.
        termNum = data.getIntExtra("termNum", termNum);
    }

    public static Intent newIntent(Context context, String subjectName, int ordDetailId, int subjectId, int termNum) {
        Intent intent = new Intent();
        intent.setClass(context, ExtraWorkListActivity.class);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("ordDetailId", ordDetailId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("termNum", termNum);
        return intent;
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (groupWorkFragment != null) {
            transaction.hide(groupWorkFragment);
        }
        if (groupLinkFragment != null) {
            transaction.hide(groupLinkFragment);
        }
    }

    public void showGroupLinkFragment() {
        // Returns when the fragment is already created and visible, so repeated taps on the same
        // tab commit nothing.
        if (groupLinkFragment != null && !groupLinkFragment.isHidden()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (groupLinkFragment == null) {
            groupLinkFragment = new GroupLinkFragment();
            groupLinkFragment.setArguments(createArguments());
            transaction.add(binding.fragmentContent.getId(), groupLinkFragment);
        }
        // Hiding both fragments and then showing the target leaves only the target visible, since
        // transaction operations apply in order.
        hideFragments(transaction);
        transaction.show(groupLinkFragment);
        transaction.commit();
    }

    public void showGroupWorkFragment() {
        if (groupWorkFragment != null && !groupWorkFragment.isHidden()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (groupWorkFragment == null) {
            groupWorkFragment = new GroupWorkFragment();
            groupWorkFragment.setArguments(createArguments());
            transaction.add(binding.fragmentContent.getId(), groupWorkFragment);
        }
        hideFragments(transaction);
        transaction.show(groupWorkFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutRes2.activity_extra_work_list);
        super.onCreate(savedInstanceState);
        readIntentExtras();

        viewModel = new ExtraWorkListViewModel(this);
        binding.setVModel(viewModel);

        setActionBarTitle(subjectName);
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds restored fragments. Adopting them
        // here stops a second copy of either fragment from being added.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof GroupWorkFragment) {
                groupWorkFragment = (GroupWorkFragment) fragment;
            } else if (fragment instanceof GroupLinkFragment) {
                groupLinkFragment = (GroupLinkFragment) fragment;
            }
        }
        // If a restored group homework fragment is already visible, this returns early and the
        // restored state stands.
        showGroupWorkFragment();
    }
}
