/*
 * Shows the paged practice history of one subject, reading subjectName, ordDetailId and subjectId
 * from an intent built by start. RecordListLoader is asked for records once on create, again by
 * the scroll listener near the end of the list, and again from the footer's retry click. Its
 * callbacks append records, switch the footer between loading and removed, or replace the list
 * with an error picture. Tapping a record opens a screen chosen by record type and submit state. A
 * QuestionStatusEvent then updates the tapped record, so EventBus registration in onCreate is
 * matched by unregistering in onDestroy.
 */
package com.app.course.newquestionlibrary.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.preload.PreloadFooterView;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.entity.QuestionStatusEvent;
import com.app.course.entity.RecordListEntity;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;
import com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity;
import com.app.course.newquestionlibrary.homepage.AIPracticeResultActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity implements RecordListAdapter.OnItemClickListener, RecordListLoader.RecordListCallback {
    //无数据页面
    SunlandNoNetworkLayout viewNoData;
    /**
     * The adapter is set on its inner refreshable view, not on this wrapper.
     */
    PostRecyclerView rvReocrd;
    //脚布局
    private PreloadFooterView footerView;
    //历史记录
    private List<RecordListEntity> records = new ArrayList<>();
    private RecordListAdapter adapter;
    private String subjectName;
    /**
     * This and subjectId are read from the intent and default to 0 when the extra is missing.
     */
    private int ordDetailId;
    private int subjectId;
    //不可用监听
    private View.OnClickListener retryListener;
    /**
     * Created in loadData; the scroll listener and the retry click both call it.
     */
    private RecordListLoader presenter;
    private int studentId;
    //是否加载中
    private boolean loading;
    /**
     * Index of the last tapped record, used by questionEventBus to choose which record to update;
     * 0 until the first tap.
     */
    private int currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind so the views exist when their ids are looked
        // up.
        setContentView(LayoutRes2.activity_record_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        readIntent();
        setActionBarTitle(subjectName);
        // The adapter exists before loadData so callbacks can fill it, and the scroll listener
        // comes last because it calls the presenter that loadData creates.
        initAdapter();
        loadData();
        initScrollListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initScrollListener() {
        rvReocrd.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dy) {
                // Blocks repeat requests while one is pending. The flag is cleared in onHasMore
                // and onNoMore.
                if (loading){
                    return;
                }
                // Paging starts when fewer than 5 items lie below the visible ones. For example,
                // total 20, first 12, visible 5 gives 3, which triggers a load; first 10 gives 5,
                // which does not.
                int endRange = 5;
                // When every item already fits on screen, scrolling never triggers paging.
                if (visibleItemCount != totalItemCount){
                    if (totalItemCount - firstVisibleItem - visibleItemCount < endRange){
                        loading = true;
                        presenter.queryRecords(studentId, ordDetailId, subjectId);
                    }
                }
            }
        });
    }

    private void loadData() {
        presenter = new RecordListLoader(this);
        studentId = AccountUtils.getUserIdInt(this);
        showLoading();
        // First page request; later pages come from the scroll listener.
        presenter.queryRecords(studentId, ordDetailId, subjectId);
    }

    private void readIntent() {
        Intent intent = getIntent();
        subjectName = intent.getStringExtra("subjectName");
        ordDetailId = intent.getIntExtra("ordDetailId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
    }

    private void initAdapter() {
        // The adapter keeps this same records list, so showRecords only has to append to it.
        adapter = new RecordListAdapter(this, records);
        footerView = new PreloadFooterView(this);
        // The footer is added once here; onNoMore takes it off for good.
        adapter.addFooter(footerView);
        rvReocrd.getRefreshableView().setAdapter(adapter);
    }

    /**
     * The extra keys here must match the ones readIntent reads.
     */
    public static Intent start(Context context, String subjectName, int ordDetailId, int subjectId) {
        Intent intent = new Intent();
        intent.setClass(context, RecordListActivity.class);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("ordDetailId", ordDetailId);
        intent.putExtra("subjectId", subjectId);
        return intent;
    }

    @Override
    public void showRecords(List<RecordListEntity> entities) {
        // New records are appended, so pages pile up in the order they arrive.
        records.addAll(entities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHasMore() {
        // Shows the footer in its loading state and clears the flag, so the next scroll near the
        // end asks for more.
        footerView.setVisibility(View.VISIBLE);
        footerView.showLoading();
        loading = false;
    }

    @Override
    public void onNoMore() {
        footerView.setVisibility(View.GONE);
        // The footer is removed only while the adapter still has one, so a repeated onNoMore
        // leaves it as it is.
        if (adapter.getFooterCount() > 0){
            adapter.removeFooter(footerView);
        }
        loading = false;
    }

    @Override
    public void onLoadMoreFailed() {
        // The retry listener is built once and reused on later failures.
        if (retryListener == null) {
            retryListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry asks for the same student, package and subject as the scroll path.
                    presenter.queryRecords(studentId, ordDetailId, subjectId);
                }
            };
        }
        footerView.setVisibility(View.VISIBLE);
        footerView.setClick(retryListener);
    }

    @Override
    public void onItemClick(RecordListEntity entity,int position) {
        UserActionLog.recordAction(this,"click_recordDetail","practiceRecord");
        // The position is stored before the empty-type check, so even a record with no type
        // becomes the target of a later status event.
        currentPosition = position;
        String questionStatus = entity.getRecordType();
        if (TextUtils.isEmpty(questionStatus)) {
            return;
        }
        int hasSubmit = entity.getHasSubmit();
        int recordId = entity.getRecordId();
        int type = -1;
        // Maps the record type to a case number; any other string keeps -1 and reaches the default
        // branch, which opens nothing.
        switch (questionStatus) {
            case "INTELLIGENT_EXERCISE":
                type = 0;
                break;
            case "CHAPTER_EXERCISE":
                type = 1;
                break;
            case "REAL_EXAM":
                type = 2;
                break;
            case "MODEL_EXAM":
                type = 3;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                // A hasSubmit of 0 reopens the exercise through NewHomeworkActivity; any other
                // value opens the result screen. The other three types follow the same split.
                if (hasSubmit == 0) {
                    startActivity(NewHomeworkActivity.IntentFactory.createRecordIntent(RecordListActivity.this, recordId, 1, "INTELLIGENT_EXERCISE", -1));
                } else {
                    //跳转AI学习结果页
                    startActivity(AIPracticeResultActivity.createIntent(this,recordId));
                }
                break;
            case 1:
                if (hasSubmit == 0) {
                    // The record id travels as an extra because this factory call carries none.
                    startActivity(NewHomeworkActivity.IntentFactory.createChapterIntent(RecordListActivity.this, -1, 0, 1, "CHAPTER_EXERCISE", 0).putExtra("recordId", recordId));
                } else {
                    // The chapter result page is opened through an ARouter path, so this string
                    // must match the route registered for that screen.
                    ARouter.getInstance().build("/course/NewExamResultActivity")
                            .withInt("recordId", recordId)
                            .withString("questionName",entity.getRecordName())
                            .withString("questionStatus", "CHAPTER_EXERCISE").navigation();
                }
                break;
            case 2:
                if (hasSubmit == 0) {
                    // Real and model exams use the same factories and differ only in the type
                    // string.
                    startActivity(NewHomeworkActivity.IntentFactory.createPaperIntent(RecordListActivity.this, "", recordId, 1, "REAL_EXAM"));
                } else {
                    startActivity(NewHomeWorkResultActivity.newIntent(RecordListActivity.this, recordId, -1, "REAL_EXAM",""));

                }
                break;
            case 3:
                if (hasSubmit == 0) {
                    startActivity(NewHomeworkActivity.IntentFactory.createPaperIntent(RecordListActivity.this, "", recordId, 1, "MODEL_EXAM"));
                } else {
                    startActivity(NewHomeWorkResultActivity.newIntent(RecordListActivity.this, recordId, -1, "MODEL_EXAM",""));
                }
                break;
            default:
                String originText = "试题类型：";
                String hintText = originText + questionStatus;
                break;
        }
    }

    @Override
    public void onError() {
        // Only a toast is shown; the list and footer stay as they were.
        ToastUtils.showShort(this,getString(StringResources.network_unavailable));
    }

    @Override
    public void onSuccess() {
        // Shows the empty-record picture and tips in place of the list.
        showError(DrawableRes2.sunland_empty_pic, getString(StringResources.question_record_no_data_tips));
    }

    @Override
    public void onFailed() {
        showError(DrawableRes2.sunland_has_problem_pic, getString(StringResources.chapter_no_net_tips));
    }

    private void showError(int sunland_noNet_timeout, String noNetworkTips) {
        // Hides the whole list and shows the no-data layout with its button hidden.
        rvReocrd.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        viewNoData.setButtonVisible(false);

        viewNoData.setNoNetworkPicture(sunland_noNet_timeout);
        viewNoData.setNoNetworkTips(noNetworkTips);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionEventBus(QuestionStatusEvent event) {
        // Runs on the main thread, so it may touch the adapter directly. It expects
        // currentPosition to index an existing record and copies the event's submit state and
        // record id onto it.
        RecordListEntity entity = records.get(currentPosition);
        entity.setHasSubmit(event.getHasSubmit());
        entity.setRecordId(event.getRecordId());
        adapter.notifyDataSetChanged();
    }
}
