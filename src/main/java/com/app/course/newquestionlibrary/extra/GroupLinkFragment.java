/*
 * Shows the link exercises for one subject and term inside ExtraWorkListActivity. Arguments are
 * read when the view is created, a list view model reports back through this fragment's listener
 * methods, and every onStart requests the list again. The items list is shared by the adapter and
 * the header decoration, so loaded data is copied into it in place before the adapter is notified.
 * Tapping an item either reopens a finished paper's result or starts the paper.
 */
package com.app.course.newquestionlibrary.extra;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseFragment;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.StringResources;
import com.app.course.databinding.FragmentGroupWorkBinding;
import com.app.course.entity.GroupWorkItemEntity;
import com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupLinkFragment extends BaseFragment implements ExtraWorkListViewModel.ExtraWorkListListener, GroupWorkAdapter.OnItemClickListener {
    private FragmentGroupWorkBinding binding;
    /**
     * Set only when the fragment attaches to ExtraWorkListActivity. Otherwise it stays null, yet
     * it is still passed to the view model, layout manager, decoration and adapter.
     */
    private ExtraWorkListActivity activity;
    private GroupWorkAdapter adapter;
    private List<GroupWorkItemEntity> items = new ArrayList<>();
    private ExtraWorkListViewModel viewModel;
    private int ordDetailId;
    private int subjectId;
    private int termNum;
    private GroupItemDecoration decoration;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ExtraWorkListActivity)activity = (ExtraWorkListActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGroupWorkBinding.inflate(inflater, container, false);
        readArguments();
        // readArguments runs first, so the ids are filled before any request. The listener is
        // attached before onStart issues the first load.
        viewModel = new ExtraWorkListViewModel(activity);
        viewModel.setListener(this);
        setupList();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen from another activity reloads the
        // list.
        viewModel.getAfterClassExerciseList(ordDetailId, subjectId, termNum, "LINK_EXERCISE");
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Requires arguments to be set. A missing key reads as 0 through Bundle.getInt.
        ordDetailId = bundle.getInt("ordDetailId");
        subjectId = bundle.getInt("subjectId");
        termNum = bundle.getInt("termNum");
    }

    private void setupList() {
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        // The decoration and the adapter receive the same items instance, which keeps header
        // positions aligned with rows.
        binding.rv.addItemDecoration(decoration = new GroupItemDecoration(activity,items));
        adapter = new GroupWorkAdapter(activity, items);
        adapter.setItemClickListener(this);
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onLoadError() {
        binding.rv.setVisibility(View.GONE);
        binding.viewEmpty.setVisibility(View.VISIBLE);
        binding.viewEmpty.setBackground(ContextCompat.getColor(activity,ColorRes2.color_value_f8f8f8));
        // The refresh action repeats the same LINK_EXERCISE request with the stored ids.
        binding.viewEmpty.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getAfterClassExerciseList(ordDetailId, subjectId, termNum, "LINK_EXERCISE");
            }
        });
    }

    @Override
    public void onEmptyData() {
        binding.rv.setVisibility(View.GONE);
        binding.viewEmpty.setVisibility(View.VISIBLE);
        binding.viewEmpty.setBackground(ContextCompat.getColor(activity,ColorRes2.color_value_f8f8f8));
        binding.viewEmpty.setButtonVisible(false);
        binding.viewEmpty.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        // The tip text is set only while the fragment is attached, because it is read from the
        // activity's resources.
        if (activity != null && isAdded()){
            binding.viewEmpty.setNoNetworkTips(activity.getString(StringResources.group_work_empty_tips));
        }
    }

    @Override
    public void onItemClick(View v, GroupWorkItemEntity entity) {
        UserActionLog.recordAction(activity,"click_group_link","class_exercises_list_page",entity.getPaperCode());
        // A hasDone value of 1 opens the result screen for the entity's record; any other value
        // opens the homework screen for its paper code.
        if (entity.getHasDone() == 1) {
            //回看试卷
           startActivity(NewHomeWorkResultActivity.newIntent(activity, entity.getRecordId(), -1, "QUESTION_EXAM_HOMEWORK",entity.getPaperCode()));
        } else {// 去做题
            ARouter.getInstance().build("/course/NewHomeworkActivity").withInt("teachUnitId", -1).withInt("from", 1).withString("paperCode", entity.getPaperCode()).withString("questionStatus", "QUESTION_EXAM_HOMEWORK").navigation();
        }
    }

    @Override
    public void onDataLoaded(List<GroupWorkItemEntity> entities) {
        binding.rv.setVisibility(View.VISIBLE);
        binding.viewEmpty.setVisibility(View.GONE);
        // Filling the existing list instead of replacing it keeps the reference held by the
        // adapter and the decoration valid.
        items.clear();
        items.addAll(entities);
        decoration.setGroups(items);
        adapter.notifyDataSetChanged();
    }
}
