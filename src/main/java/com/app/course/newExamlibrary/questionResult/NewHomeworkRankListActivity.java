/*
 * Lists the ranking for one homework record under a header that shows three names. onCreate reads
 * the record id and name from the intent, starts RankListRequester, and builds the list with
 * NewHomeworkRankListHeaderView on top. The result comes back through onRankListLoaded or
 * onFailed, and an empty list or a failure shows a problem page instead.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.CollectionUtils;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.entity.NewHomeworkRankListEntity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/course/NewHomeWorkRankListActivity")
public class NewHomeworkRankListActivity extends BaseActivity implements RankListRequester.RankListListener {

  RecyclerView activityExamRanklistRvRank;
  SunlandNoNetworkLayout noDataLayout;

  /**
   * Static, so the value is shared by all instances of this screen and overwritten by each launch.
   */
  private static String homeworkName;
  // 作业或答题实例ID
  private static int recordId;

  private NewHomeworkRankListHeaderView headerView;
  private HomeworkRankListAdapter adapter;
  private List<NewHomeworkRankListEntity> rankList = new ArrayList<>();
  private RankListRequester presenter;

  private void initPresenter(){
    presenter = new RankListRequester(this);
    presenter.setListener(this);
    presenter.loadRankList(recordId);
  }

  /**
   * recordId falls back to 1 when the extra is missing, and it must be read before the load
   * starts.
   */
  private void initIntentData(){
    Intent intent = getIntent();
    homeworkName = intent.getStringExtra("homeworkName");
    recordId = intent.getIntExtra("recordId", 1);
    intent.getIntExtra("teachUnitId", 0);
    setActionBarTitle(homeworkName);
  }

  private void initView() {
    String message = "initView: " + rankList;
    // The list stays hidden until a non-empty result arrives. The adapter starts on the empty
    // rankList.
    activityExamRanklistRvRank.setVisibility(View.GONE);
    activityExamRanklistRvRank.setLayoutManager(new LinearLayoutManager(this));
    headerView = new NewHomeworkRankListHeaderView(this);
    adapter = new HomeworkRankListAdapter(this,rankList);
    adapter.addHeader(headerView);
    activityExamRanklistRvRank.setAdapter(adapter);
  }

  /**
   * Serves both an empty list and a failure with the same picture and text, and clears the title.
   */
  private void showEmpty() {
    noDataLayout.setVisibility(View.VISIBLE);
    noDataLayout.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic);
    noDataLayout.setNoNetworkTips("好像出了点问题，请重新试一下吧");
    noDataLayout.setButtonVisible(false);
    setActionBarTitle("");
    activityExamRanklistRvRank.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(LayoutRes2.activity_exam_rank_list);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initIntentData();
    initPresenter();
    initView();
  }

  @Override
  public void onRankListLoaded(@Nullable List<NewHomeworkRankListEntity> response) {
    // A null or empty list is treated like a failure. Otherwise the same list goes to the header,
    // which takes the names from it, and to the adapter.
    if (CollectionUtils.isEmpty(response)) {
      showEmpty();
      return;
    }
    activityExamRanklistRvRank.setVisibility(View.VISIBLE);
    rankList = response;
    headerView.setHeaderData(response);
    adapter.setRankList(rankList);
  }

  @Override
  public void onFailed() {
    showEmpty();
  }
}
