/*
 * Shows the study report for one course package: totals from the launching intent at the top, a
 * list of subjects below, and status layouts for a frozen package, a failed load or a term with no
 * subjects. onCreate binds views, reads the intent, styles the toolbar, builds the list and its
 * footer button, then asks StudyReportPageRepository for the report, which answers through
 * onSuccess or onFailure. onSuccess splits the terms into current-term subjects, shown at once,
 * and others, held in otherSubjects until the footer button or the empty-state button appends
 * them. Scrolling past the toolbar height swaps the toolbar between a transparent, white-text look
 * and a white, dark-text look.
 */
package com.app.course.ui.studyReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ReportPageEntity;
import com.app.course.entity.ReportPageEntity.TermListEntity;
import com.app.course.entity.ReportPageEntity.TermListEntity.SubjectListEntity;
import com.app.course.ui.studyReport.views.YScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 学情报告界面
 */
@Route(path = "/course/StudyReportActivity")
public class StudyReportActivity extends BaseActivity implements ResultCallback<ReportPageEntity>, ReportAdapter.OnItemClickListener, View.OnClickListener {
    RecyclerView list;
    TextView questionCount;
    TextView courseTime;

    YScrollView scrollView;
    SunlandNoNetworkLayout noNetworkLayoutOut;
    /**
     * Toggled together with noNetworkLayout_ for the empty-term state. noNetworkLayoutOut instead
     * stands in for the whole scroll view on failure or freeze.
     */
    View noNetworkLayout;
    SunlandNoNetworkLayout noNetworkLayout_;
    /**
     * Scroll distance in pixels, 48dp, at which the toolbar switches look; set in setupToolbar.
     */
    private int toolbarHeight;
    /**
     * The package totals come from the intent, not from the loaded report, and default to 0.
     */
    private int packageAttendTime;
    private int packageDoneCount;
    private int orderDetailId;
    private String packageName;
    private TextView moreButton;
    private View toolbarView;
    private TextView titleText;
    private ImageView backButton;
    private Context context;

    private StudyReportPageRepository presenter;
    /**
     * Subjects of non-current terms, held back until the user asks for more; replaced on each load
     * that reaches the term split.
     */
    private List<SubjectListEntity> otherSubjects;
    private ReportAdapter adapter;

    /**
     * Missing int extras read as 0, and a missing package name becomes an empty string, so the
     * toolbar title is not set to null. With no intent at all, every field keeps its Java default.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            orderDetailId = intent.getIntExtra("ordDetailId", 0);
            packageName = intent.getStringExtra("coursePackageName");
            packageAttendTime = intent.getIntExtra("packageAttendClassTime", 0);
            packageDoneCount = intent.getIntExtra("packageDoneQuestionNum", 0);
            if (packageName == null) {
                packageName = "";
            }
        }
    }


    /**
     * Appends the held-back subjects and hides the footer, so this button offers them only once. A
     * null otherSubjects is ignored by the adapter.
     */
    private View.OnClickListener createMoreSubjectsListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.appendSubjects(otherSubjects);
                moreButton.setVisibility(View.GONE);
            }
        };
    }

    @NonNull
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every child view of the list gets a 10dp gap below it and no other offset; at
                // density 2.0 that is 20 pixels.
                outRect.set(0, 0, 0, Math.round(DensityUtils.dipToPx(context, 10.0f)));
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }
        };
    }

    /**
     * Used by the empty-state button. It reuses the footer's handling by calling performClick on
     * moreButton, which appends otherSubjects and hides the footer, then hides the empty layout
     * and its button and shows the list again.
     */
    private View.OnClickListener createMoreButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(context, "click_moreSubjectReport", "myPackageReport");
                moreButton.performClick();
                noNetworkLayout_.setButtonVisible(false);
                noNetworkLayout.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }
        };
    }

    @NonNull
    private YScrollView.OnScrollListener createScrollListener() {
        return new YScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With toolbarHeight at 144 pixels (48dp at density 3.0), scrollY 150 gives the
                // white toolbar with black title and dark back icon, while scrollY 100 keeps it
                // transparent with white title and icon.
                if (scrollY >= toolbarHeight) {
                    toolbarView.setBackgroundColor(Color.WHITE);
                    backButton.setImageResource(DrawableRes2.actionbar_button_back);
                    titleText.setTextColor(Color.BLACK);
                } else {
                    toolbarView.setBackgroundColor(Color.TRANSPARENT);
                    backButton.setImageResource(DrawableRes2.actionbar_button_back_white);
                    titleText.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd(YScrollView view, int state) {

            }
        };
    }

    private void initPresenter() {
        // This activity is passed as the callback, so the repository's results arrive in onSuccess
        // or onFailure.
        presenter = new StudyReportPageRepository(this);
    }


    /**
     * The scroll listener installed here reads toolbarHeight, toolbarView, backButton and
     * titleText, which setupToolbar sets, so that method runs first in onCreate.
     */
    private void setupRecyclerView() {
        adapter = new ReportAdapter(this);
        scrollView.setOnScrollListener(createScrollListener());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        RecyclerView.ItemDecoration decoration = createItemDecoration();
        list.addItemDecoration(decoration);

        // The footer is built in code: full width, 45dp tall, with 10dp side margins. It is
        // attached to the adapter only in onSuccess.
        moreButton = new TextView(this);
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(DensityUtils.dipToPx(this, 45.0f)));
        p.leftMargin = p.rightMargin = Math.round(DensityUtils.dipToPx(this, 10.0f));
        moreButton.setLayoutParams(p);
        moreButton.setBackground(ContextCompat.getDrawable(this, DrawableRes2.radius_line_bg_white));
        moreButton.setGravity(Gravity.CENTER);
        moreButton.setText("更多科目");
        moreButton.setTextColor(ContextCompat.getColor(this, ColorRes2.color_value_323232));
        moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.f);

        moreButton.setOnClickListener(createMoreSubjectsListener());
        adapter.setOnItemClickListener(this);
    }

    /**
     * Relies on context being set in onCreate, since dipToPx and getColor use it here. The
     * root_view found in noNetworkLayout_ loses its background and becomes transparent.
     */
    private void setupToolbar() {
        toolbarHeight = Math.round(DensityUtils.dipToPx(context, 48f));
        View root = noNetworkLayout_.findViewById(ViewIds.root_view);
        root.setBackground(null);
        root.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        toolbarView = findViewById(ViewIds.toolbar_report);

        titleText = toolbarView.findViewById(ViewIds.commonWhiteActionBarTitle);
        titleText.setTextColor(Color.WHITE);
        backButton = toolbarView.findViewById(ViewIds.commonWhiteButtonBack);
        backButton.setOnClickListener(this);
        titleText.setText(packageName);
    }


    private void loadReport() {
        // The loading indicator is hidden again by onSuccess or onFailure.
        showLoading();
        presenter.loadStudyReportPage(AccountUtils.getUserIdInt(context), orderDetailId);
    }

    /**
     * Same format as the adapter cards: 120 gives "120分钟" with characters 0 to 3 enlarged, and 8
     * gives "8道" with only character 0 enlarged.
     */
    private void showCourseStats() {

        String time = packageAttendTime + "分钟";
        SpannableString timeString = new SpannableString(time);
        timeString.setSpan(new RelativeSizeSpan(1.8f), 0, time.length() - 2, 0);
        courseTime.setText(timeString);

        String count = packageDoneCount + "道";
        SpannableString countStr = new SpannableString(count);
        countStr.setSpan(new RelativeSizeSpan(1.8f), 0, count.length() - 1, 0);
        questionCount.setText(countStr);
    }

    /**
     * Replaces the whole scroll view with noNetworkLayoutOut and sets the dark back icon and black
     * title, the same look the scroll listener uses once the page is scrolled.
     */
    private void showFrozenState() {
        hideLoading();

        backButton.setImageResource(DrawableRes2.actionbar_button_back);
        titleText.setTextColor(Color.BLACK);

        noNetworkLayoutOut.setVisibility(View.VISIBLE);
        noNetworkLayoutOut.setButtonVisible(false);
        noNetworkLayoutOut.setNoNetworkTips("课程包已经冻结暂时无法查看，请联系班主任\uf934师~");
        noNetworkLayoutOut.setNoNetworkPicture(DrawableRes2.sunland_frozen_pic);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Used when the current term has no subjects but other terms do: the empty layout gets a
     * visible button, labelled like the footer, that loads the other subjects.
     */
    private void showEmptyMoreSubjects() {
        showEmptyState();

        Button btn = noNetworkLayout_.getButton();
        btn.setOnClickListener(createMoreButtonListener());
        btn.setText("更多科目");
        noNetworkLayout_.setButtonVisible(true);
    }

    /**
     * Hides only the list, not the scroll view, so the totals above it stay visible with the empty
     * message. The button is hidden here and shown again only by showEmptyMoreSubjects.
     */
    public void showEmptyState() {
        hideLoading();

        backButton.setImageResource(DrawableRes2.actionbar_button_back_white);
        titleText.setTextColor(Color.WHITE);

        noNetworkLayout.setVisibility(View.VISIBLE);
        noNetworkLayout_.setButtonVisible(false);
        noNetworkLayout_.setNoNetworkTips("当前学期暂时没有科目，请查看其它科目~");
        noNetworkLayout_.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        list.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == ViewIds.commonWhiteButtonBack) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes2.activity_study_report);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        context = this;
        initPresenter();
        readIntent();

        setupToolbar();
        setupRecyclerView();
        loadReport();
    }

    @Override
    public void onFailure(Exception e) {
        hideLoading();

        backButton.setImageResource(DrawableRes2.actionbar_button_back);
        titleText.setTextColor(Color.BLACK);

        noNetworkLayoutOut.setButtonVisible(false);
        noNetworkLayoutOut.setVisibility(View.VISIBLE);
        noNetworkLayoutOut.setNoNetworkTips("网络好像出\uf9ba点问题，请检查重试~");
        noNetworkLayoutOut.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ReportPageEntity result) {
        hideLoading();
        scrollView.setVisibility(View.VISIBLE);
        scrollView.scrollTo(0, 0);
        list.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);

        // 课程包冻结
        if ("FREEZED".equals(result.getStatusCode())) {
            showFrozenState();
            return;
        }

        // Added only after the frozen check, so a frozen package never gets the footer.
        adapter.addFooter(moreButton);
        showCourseStats();
        List<TermListEntity> termInfo = result.getTermList();
        // A null or empty term list shows the empty layout without the more-subjects button, and
        // otherSubjects keeps its previous value.
        if (termInfo == null || termInfo.size() == 0) {
            showEmptyState();
            return;
        }
        List<SubjectListEntity> currentTermSubjects = new ArrayList<>();
        otherSubjects = new ArrayList<>();
        // Only a flag of exactly 1 marks a current term; any other value sends that term's
        // subjects to otherSubjects. Subjects of several current terms are merged in order.
        for (TermListEntity term : termInfo) {
            if (term.getCurrentTermFlag() == 1) {
                currentTermSubjects.addAll(term.getSubjectList());
            } else {
                List<SubjectListEntity> subjectItems = term.getSubjectList();
                otherSubjects.addAll(subjectItems);
            }
        }

        // With both lists empty, no empty layout is shown and the adapter gets an empty list. The
        // list is set below even when the empty layout hid it, so the more-subjects button can
        // reveal it later.
        if (currentTermSubjects.size() == 0 && otherSubjects.size() != 0) {
            showEmptyMoreSubjects();
        }

        adapter.setSubjects(currentTermSubjects);
    }


    @Override
    public void onItemClick(View itemView, SubjectListEntity subject) {
        if (subject == null)
            return;
        UserActionLog.recordAction(this, "click_subjectReport", "myPackageReport", subject.getSubjectId());

        ARouter.getInstance().build("/course/NewStudyReportActivity")
                .withInt("ordDetailId", orderDetailId)
                .withInt("subjectId", subject.getSubjectId())
                .withString("subjectName", subject.getSubjectName())
                .navigation();
    }
}
