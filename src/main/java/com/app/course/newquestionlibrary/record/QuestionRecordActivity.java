/*
 * Shows a practice-record screen. The activity asks RecordListPresenter for the user's packages,
 * puts them in an AllPackageHeaderView that becomes the adapter's header, and on a package
 * selection either shows a frozen notice or asks for that package's terms. The terms list is
 * shared by reference with QuestionRecordAdapter, so the activity empties or refills that same
 * list and calls notifyDataSetChanged instead of handing over new lists. The presenter callbacks
 * showAllPackages, showSubjectTerms, setHeaderError and setBodyError decide what is shown. A
 * subject tap opens RecordListActivity with the ordDetailId stored by the last term load.
 */
package com.app.course.newquestionlibrary.record;

import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.entity.AllPackageEntity;
import com.app.course.entity.SubjectItemEntity;
import com.app.course.entity.TermEntity;
import com.app.course.newquestionlibrary.chapter.AllPackageHeaderView;
import com.app.course.newquestionlibrary.chapter.ChapterDataView;

import java.util.ArrayList;
import java.util.List;

public class QuestionRecordActivity extends BaseActivity implements ChapterDataView,
        AllPackageHeaderView.ChildSelectListener, RecordItemAdapter.SubjectClickListener {
    //无数据页面
    SunlandNoNetworkLayout viewNoData;
    //包名对应的term-subject-list
    private List<TermEntity> terms = new ArrayList<>();
    /**
     * Bound by QuestionRecordActivity_ViewBinding through ButterKnife.bind in onCreate, and null
     * before that call.
     */
    RecyclerView mRecyclerView;
    private QuestionRecordAdapter adapter;
    private RecordListPresenter presenter;
    private AllPackageHeaderView headerView;
    //当前选中的包名id
    private int selectedPackageId = -1;
    //当前选中包名的orderdid
    private int ordDetailId;
    /**
     * Shown above the no-data layout when showNoData gets isAdd true, and hidden otherwise and by
     * hideNoDataViews.
     */
    Space space;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView runs before ButterKnife.bind so the views exist when their ids are looked
        // up.
        setContentView(LayoutRes2.activity_question_record);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setActionBarTitle(getString(StringResources.question_record_title_name));
        // initViews must follow bind because it uses mRecyclerView, and it runs before loadData so
        // the adapter and header exist when presenter callbacks arrive.
        initViews();
        loadData();
    }

    private void loadData() {
        presenter = new RecordListPresenter(this);
        // Results come back through the ChapterDataView callbacks this activity implements.
        presenter.queryPackages(AccountUtils.getUserIdInt(this));
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        headerView = new AllPackageHeaderView(this);
        headerView.setChildDataListener(this);
        // The adapter keeps this same list object, which is why later updates change its contents
        // and never reassign the field.
        adapter = new QuestionRecordAdapter(this,terms);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showAllPackages(List<AllPackageEntity> children) {
        // The header is attached only once packages arrive, so before then the list has no header
        // row.
        adapter.addHeader(headerView);
        headerView.setHeaderData(children);
    }

    @Override
    public void onChildSelected(AllPackageEntity entity, int parentId) {
        // Selecting the package that is already selected does nothing, so no repeated query is
        // sent. selectedPackageId starts at -1, so the first selection goes through unless its
        // parentId is -1.
        if (selectedPackageId == parentId) {
            return;
        }
        String status = entity.getStuPackageStatus();
        int orderDetailId = entity.getOrdDetailId();
        // A frozen package sends no query: the old terms are emptied and the frozen picture and
        // tips are shown with the spacer.
        if ("FREEZED".equals(status)) {
            clearTerms();
            showNoData(DrawableRes2.sunland_frozen_pic,
                    getString(StringResources.question_record_freezed_tips), true);
        } else {
            presenter.queryTerms(AccountUtils.getUserIdInt(this), orderDetailId);
        }
        // Recorded for frozen packages too, so tapping the same frozen package again is ignored.
        selectedPackageId = parentId;
    }

    /**
     * isAdd only decides whether the spacer sits above the no-data layout; the layout's button is
     * hidden in every case.
     */
    private void showNoData(int sunland_frozen_pic,String tips,boolean isAdd) {
        if (isAdd){
            space.setVisibility(View.VISIBLE);
        }else {
            space.setVisibility(View.GONE);
        }
        viewNoData.setVisibility(View.VISIBLE);
        viewNoData.setButtonVisible(false);

        viewNoData.setNoNetworkPicture(sunland_frozen_pic);
        viewNoData.setNoNetworkTips(tips);
    }

    private void clearTerms() {
        terms.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSubjectTerms(List<TermEntity> terms, int ordDetailId) {
        // Hides any earlier error or frozen state before the new terms are shown.
        hideNoDataViews();
        this.ordDetailId = ordDetailId;
        // The parameter terms shadows the field, so the field is named through the class.
        // Refilling in place keeps the adapter's reference valid.
        QuestionRecordActivity.this.terms.clear();
        QuestionRecordActivity.this.terms.addAll(terms);
        adapter.notifyDataSetChanged();
    }

    private void hideNoDataViews() {
        space.setVisibility(View.GONE);
        viewNoData.setVisibility(View.GONE);
    }

    @Override
    public void setHeaderError(boolean isAdd) {
        // Emptying the terms first keeps the previous package's subjects from staying under the
        // error picture; setBodyError does the same with the empty picture.
        clearTerms();
        showNoData(DrawableRes2.sunland_has_problem_pic,
                getString(StringResources.chapter_no_net_tips), isAdd);
    }

    @Override
    public void setBodyError(boolean isAdd) {
        clearTerms();
        showNoData(DrawableRes2.sunland_empty_pic,
                getString(StringResources.chapter_no_data_tips), isAdd);
    }

    @Override
    public void onSubjectClick(SubjectItemEntity entity) {
        // The click is logged with the subject id before navigating.
        UserActionLog.recordAction(this, "click_recordSubject", "practiceRecord", entity.getSubjectId());
        // The order detail id comes from the latest showSubjectTerms call, not from the clicked
        // entity.
        startActivity(RecordListActivity.start(this, entity.getSubjectName(), ordDetailId, entity.getSubjectId()));
    }
}
