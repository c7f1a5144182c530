/*
 * Screen that shows the rank table for one exam. createIntent puts the exam name and id into
 * extras. onCreate reads them, sets up the RecyclerView with a header view and an adapter over an
 * initially empty list, then asks ExamRankLoader for the ranking. The loader reports back through
 * showRank, which fills both the header and the adapter with the same list.
 */
package com.app.course.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes2;
import com.app.course.entity.ExamRankListEntity;

import java.util.ArrayList;
import java.util.List;

public class ExamRankListActivity extends BaseActivity implements ExamRankLoader.ExamRankCallback {

    /**
     * Assigned by ButterKnife.bind in onCreate and null before that.
     */
    RecyclerView rvRank;
    private ExamRankListAdapter adapter;
    private List<ExamRankListEntity> rankList = new ArrayList<>();
    private int examId;
    private ExamRankListHeaderView headerView;
    private ExamRankLoader presenter;

    public static Intent createIntent(Context context, String examName, int examId) {
        Intent intent = new Intent();
        intent.setClass(context, ExamRankListActivity.class);
        intent.putExtra("examName", examName);
        intent.putExtra("examId", examId);
        return intent;
    }

    @Override
    public void showRank(List<ExamRankListEntity> rank) {
        // An empty or null result leaves whatever is already shown.
        if (rank == null || rank.size() == 0) {
            return;
        }
        headerView.setHeaderData(rank);
        adapter.setItems(rank);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the lookup of rvRank would find no
        // view.
        setContentView(LayoutRes2.activity_exam_rank_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntent();
        initRecycler();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ExamRankLoader(this);
        presenter.setRankListener(this);
        presenter.loadRankList(examId);

    }

    private void readIntent() {
        Intent i = getIntent();
        String examName = i.getStringExtra("examName");
        // A missing id falls back to 0, which is still passed to the loader.
        examId = i.getIntExtra("examId", 0);
        setActionBarTitle(examName);
    }

    private void initRecycler() {
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        headerView = new ExamRankListHeaderView(this);
        adapter = new ExamRankListAdapter(this, rankList);
        adapter.addHeader(headerView);
        rvRank.setAdapter(adapter);
    }

}
