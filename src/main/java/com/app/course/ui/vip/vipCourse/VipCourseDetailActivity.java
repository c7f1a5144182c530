/*
 * Shows one VIP course subject as a list. newIntent packs the subject, order, dates and round ids
 * into extras, and onCreate reads them back, builds the RecyclerView with a header and footer, and
 * asks the presenter for the teaching units. The presenter reports back through updateStudyInfo,
 * showCourses and setLoadingVisible. The title and download button come from onCustomViewInflated
 * and must exist before initViews uses them. Scrolling reveals the title, and refreshing the
 * no-network layout repeats the request.
 */
package com.app.course.ui.vip.vipCourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableIds;
import com.app.course.LayoutIds;
import com.app.course.ViewIds;
import com.app.course.databinding.AcitivityVipCourseDetailBinding;
import com.app.course.ui.free.lectures.PostListFooterView;
import com.app.course.ui.vip.VipCourseDetailHeaderView;
import com.app.course.ui.vip.newcoursedownload.CourseDownloadingActivity;

import java.util.List;

public class VipCourseDetailActivity extends BaseActivity {

    private AcitivityVipCourseDetailBinding binding;
    private VipCourseDetailPresenter presenter;
    private VipCourseDetailAdapter adapter;
    private int courseSubjectId;
    private int orderDetailId;
    private int projectSecondId;
    private TextView titleView;
    private ImageView backButton;
    private ImageView downloadButton;
    private PostListFooterView footerView;
    private VipCourseDetailHeaderView headerView;
    private ImageView headerBackground;
    private int courseExpired;
    private String courseName;
    private String startDate;
    private String endDate;
    private int[] roundIds;
    private int packageId = 0;

    private void loadTeachUnits() {
        presenter.requestTeachUnits(courseSubjectId, orderDetailId, projectSecondId, roundIds, startDate, endDate);
    }

    private void initViews() {
        adapter = new VipCourseDetailAdapter(this, courseExpired, courseSubjectId, courseName);
        footerView = new PostListFooterView(this);
        footerView.setText("没有更多啦~");

        headerView = new VipCourseDetailHeaderView(this);
        headerView.setData(courseName);

        adapter.addFooter(footerView);
        adapter.addHeader(headerView);
        binding.rvVipCourseDetail.setAdapter(adapter);
        binding.rvVipCourseDetail.setLayoutManager(new LinearLayoutManager(this));

        // Expired courses (courseExpired 1) hide the download button, and any other value shows
        // it.
        if (courseExpired == 1) {
            downloadButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
        }
        titleView.setText(courseName);
        // Kept for the scroll listener, which reads this image's position to decide whether the
        // title shows.
        headerBackground = headerView.findViewById(ViewIds.iv_bac_good_vip_course_detail);

    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The keys must match those written in newIntent. Missing ints become 0, and missing
            // strings and roundIds become null.
            courseSubjectId = intent.getIntExtra("coursesubjectId", 0);
            orderDetailId = intent.getIntExtra("cocurseorderDetailId", 0);
            projectSecondId = intent.getIntExtra("projectSecondId", 0);
            courseExpired = intent.getIntExtra("CourseisExpired", 0);
            intent.getStringExtra("packageName");
            courseName = intent.getStringExtra("courseName");
            startDate = intent.getStringExtra("start");
            endDate = intent.getStringExtra("end");
            intent.getBooleanExtra("hasExamPlan", false);
            // newIntent stores its isPackTest argument under this key, and the value is passed on
            // to the download screen.
            packageId = intent.getIntExtra("packageId", 0);
            roundIds = intent.getIntArrayExtra("roundIds");
        }
    }

    private void setListeners() {
        binding.rvVipCourseDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // getLocationInWindow fills x then y. The title shows once the image's top is
                // above 260 px in window coordinates and hides again when it scrolls back down.
                int[] location2 = new int[2];
                headerBackground.getLocationInWindow(location2);
                if (location2[1] < 260) {
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.INVISIBLE);
                }
            }
        });
        // A retry from the no-network layout sends the same request as the first load.
        binding.snnlVipCourseDetail.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.requestTeachUnits(courseSubjectId, orderDetailId, projectSecondId, roundIds, startDate, endDate);
            }
        });
    }

    @Override
    protected void bindBackButton() {
        super.bindBackButton();
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserActionLog.recordAction(VipCourseDetailActivity.this, "click_sub_download_ssubjectpage", "subject_details");

                // The download screen gets this subject's order and subject ids, date range, name
                // and packageId.
                startActivity(CourseDownloadingActivity.buildIntent(VipCourseDetailActivity.this, orderDetailId, courseSubjectId, startDate, endDate, courseName, packageId));
            }
        });
    }

    /**
     * Shows or hides the no-network layout: the presenter passes true after a failed request and
     * false on any response. runOnUiThread lets this be called from any thread.
     */
    public void setLoadingVisible(final boolean b) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.snnlVipCourseDetail.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.acitivity_vip_course_detail);
        super.onCreate(savedInstanceState);

        readIntent();
        presenter = new VipCourseDetailPresenter(this);
        // initViews reads titleView and downloadButton, which only onCustomViewInflated assigns,
        // so that callback must already have run.
        initViews();
        setListeners();
        loadTeachUnits();
    }

    /**
     * @param CourseisExpired   int, 1 已过期, 0 未过期
     */
    public static Intent newIntent(Context context, int coursesubjectId, int cocurseorderDetailId, int projectSecondId, int CourseisExpired, String packageName, String courseName, String start, String end, boolean hasExamPlan, int[] roundIds, int isPackTest) {
        // Every value goes into one Bundle under the keys readIntent expects.
        Intent intent = new Intent();
        intent.setClass(context, VipCourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("coursesubjectId", coursesubjectId);
        bundle.putInt("cocurseorderDetailId", cocurseorderDetailId);
        bundle.putInt("projectSecondId", projectSecondId);
        bundle.putInt("CourseisExpired", CourseisExpired);
        bundle.putString("packageName", packageName);
        bundle.putString("courseName", courseName);
        bundle.putString("start", start);
        bundle.putString("end", end);
        bundle.putBoolean("hasExamPlan", hasExamPlan);
        bundle.putIntArray("roundIds", roundIds);
        bundle.putInt("packageId", isPackTest);

        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The presenter calls this before it checks for course data, so the header gets the advice and
     * predicted score even when no list arrives.
     */
    public void updateStudyInfo(String studyAdvice, String predictScore) {
        headerView.bindResult(studyAdvice, predictScore, orderDetailId, courseName, courseSubjectId);
    }

    /**
     * The presenter calls this only with a non-empty parsed list, and it replaces the adapter's
     * courses.
     */
    public void showCourses(List<CourseEntity> courseList, String currentDate) {
        adapter.setCourseList(courseList);
    }

    /**
     * The title starts invisible until the scroll listener reveals it. The download button starts
     * visible until initViews applies the expiry rule.
     */
    @Override
    protected void onCustomViewInflated(View customView) {
        titleView = customView.findViewById(ViewIds.actionbarTitle);
        titleView.setVisibility(View.INVISIBLE);

        backButton = customView.findViewById(ViewIds.actionbarButtonBack);
        backButton.setImageResource(DrawableIds.back_black);

        downloadButton = customView.findViewById(ViewIds.headerRightImage);
        downloadButton.setImageResource(DrawableIds.iv_download_vip_course_detail);
        downloadButton.setVisibility(View.VISIBLE);
    }
}
