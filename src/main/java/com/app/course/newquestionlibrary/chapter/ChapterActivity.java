/*
 * Hosts three tabs that swap fragments inside the fl_content container; each tab is a clickable
 * row with an indicator view and a count label. The subject name and two ids come in through the
 * launching Intent, which newIntent builds, and the ids are passed on to each fragment as
 * arguments. Each tab's fragment is created and added the first time it is shown, and after that
 * it is only hidden and shown, so its state survives tab switches. The ChapterTabListener
 * callbacks only update the count labels. onCreate picks up existing fragments after recreation,
 * then opens on the first tab.
 */
package com.app.course.newquestionlibrary.chapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;

/**
 * @description  章节练习界面包含上面三个tab
 */
public class ChapterActivity extends BaseActivity implements View.OnClickListener, ChapterTabListener {
    /**
     * Bound by ButterKnife in onCreate; each tab has a row, a count label and an indicator view.
     */
    RelativeLayout rlLeft;
    TextView tvChapterCount;
    View viewLeft;
    RelativeLayout rlRight;
    TextView tvExamCount;
    View viewRight;
    RelativeLayout rlThird;
    TextView tvThirdCount;
    View viewThird;
    private String subjectName;
    private int ordDetailId;
    private int subjectId;
    private FragmentManager fragmentManager; //用于add  hide show切换fragment
    private ChapterLeftFragment leftFragment;
    private ExamRightFragment rightFragment;
    private ModelExamFragment thirdFragment;

    /**
     * These keys must match what the fragments read. Each call returns a fresh Bundle, so no two
     * fragments share one.
     */
    @NonNull
    private Bundle createArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("ordDetailId", ordDetailId);
        bundle.putInt("subjectId", subjectId);
        return bundle;
    }

    /**
     * If an extra is missing, subjectName stays null and the ids fall back to 0.
     */
    private void readIntent() {
        Intent intent = getIntent();
        subjectName = intent.getStringExtra("subjectName");
        ordDetailId = intent.getIntExtra("ordDetailId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
    }

    /**
     * Only the indicator of the active tab stays visible.
     */
    private void showLeftFragment() {
        viewLeft.setVisibility(View.VISIBLE);
        viewRight.setVisibility(View.GONE);
        viewThird.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is created once per activity instance. On later calls, or after recreation
        // once onCreate has found the existing instance, it is only shown.
        if (leftFragment == null) {
            leftFragment = new ChapterLeftFragment();
            Bundle bundle = createArguments();
            leftFragment.setArguments(bundle);
            fragmentTransaction.add(ViewIds.fl_content, leftFragment);
        }
        // This hide also covers the target fragment, so the show must follow it in the same
        // transaction for the target to end up visible.
        hideAllFragments(fragmentTransaction);
        fragmentTransaction.show(leftFragment);
        // Commits even if the activity state has already been saved, accepting that the change may
        // be lost in that case.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same sequence as showLeftFragment, for the second tab.
     */
    private void showRightFragment() {
        viewRight.setVisibility(View.VISIBLE);
        viewLeft.setVisibility(View.GONE);
        viewThird.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (rightFragment == null) {
            rightFragment = new ExamRightFragment();
            Bundle bundle = createArguments();
            rightFragment.setArguments(bundle);
            fragmentTransaction.add(ViewIds.fl_content, rightFragment);
        }
        hideAllFragments(fragmentTransaction);
        fragmentTransaction.show(rightFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same sequence as showLeftFragment, for the third tab.
     */
    private void showThirdFragment() {
        viewThird.setVisibility(View.VISIBLE);
        viewRight.setVisibility(View.GONE);
        viewLeft.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (thirdFragment == null) {
            thirdFragment = new ModelExamFragment();
            Bundle bundle = createArguments();
            thirdFragment.setArguments(bundle);
            fragmentTransaction.add(ViewIds.fl_content, thirdFragment);
        }
        hideAllFragments(fragmentTransaction);
        fragmentTransaction.show(thirdFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void bindClickListeners() {
        rlLeft.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        rlThird.setOnClickListener(this);
    }

    /**
     * The extra keys must stay in step with those read in readIntent.
     */
    public static Intent newIntent(Context context, String subjectName, int ordDetailId, int subjectId) {
        Intent intent = new Intent();
        intent.setClass(context, ChapterActivity.class);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("ordDetailId", ordDetailId);
        intent.putExtra("subjectId", subjectId);
        return intent;
    }

    /**
     * Makes the third tab's label visible and fills it with num, using the exam count string.
     */
    @Override
    public void onTabSelected(int num) {
        tvThirdCount.setVisibility(View.VISIBLE);
        tvThirdCount.setText(getString(StringResources.exam_exercise_count, num));
    }

    @Override
    public void onClick(View v) {
        // Clicks on views other than the three tab rows are ignored.
        int id = v.getId();
        if (id == ViewIds.rl_left) {
            UserActionLog.recordAction(this, "click_chapter", "chapterPracticeList");
            showLeftFragment();
        } else if (id == ViewIds.rl_right) {
            UserActionLog.recordAction(this, "click_real", "chapterPracticeList");
            showRightFragment();
        } else if (id == ViewIds.rl_third) {
            UserActionLog.recordAction(this, "click_real", "chapterPracticeList");
            showThirdFragment();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the fields up in it.
        setContentView(LayoutRes2.activity_chapter);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntent();
        setActionBarTitle(subjectName);
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragments. Picking them up here
        // keeps the show methods from adding duplicates into fl_content.
        if (savedInstanceState != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof ChapterLeftFragment) {
                    leftFragment = (ChapterLeftFragment) fragment;
                } else if (fragment instanceof ExamRightFragment) {
                    rightFragment = (ExamRightFragment) fragment;
                } else if (fragment instanceof ModelExamFragment) {
                    thirdFragment = (ModelExamFragment) fragment;
                }
            }
        }
        bindClickListeners();
        // The activity always opens on the first tab, even after recreation.
        showLeftFragment();
    }

    /**
     * Makes the second tab's label (tvExamCount) visible and fills it with num.
     */
    @Override
    public void onTabUnselected(int num) {
        tvExamCount.setVisibility(View.VISIBLE);
        tvExamCount.setText(getString(StringResources.exam_exercise_count, num));
    }

    /**
     * Makes the first tab's label visible and fills it with num, using the chapter count string.
     */
    @Override
    public void onTabReselected(int num) {
        tvChapterCount.setVisibility(View.VISIBLE);
        tvChapterCount.setText(getString(StringResources.chapter_exercise_count, num));
    }

    /**
     * Hides every fragment that has already been created.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // Fragments not yet created are skipped, because hide needs an instance.
        if (leftFragment != null) {
            transaction.hide(leftFragment);
        }
        if (rightFragment != null) {
            transaction.hide(rightFragment);
        }
        if (thirdFragment != null) {
            transaction.hide(thirdFragment);
        }
    }
}
