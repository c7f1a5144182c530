/*
 * Shows a package's question libraries in the left list and the selected library's subjects in the
 * right list, with CoursePackageExercisePresenter doing the loading and reporting back through the
 * QuestionLibView methods. onCreateView reads the package from the host intent, wires the lists
 * and asks for libraries. showQuestionLibs then selects the first library and requests its
 * subjects, showSubjects stores them and requests their question counts, and
 * showSubjectQuestionCounts fills the counts in and may open the subject detail screen. Each reply
 * carries the library index it was requested for and is dropped once the selection has moved on.
 * Adapter updates and dialogs are posted through runOnUiThread.
 */
package com.app.course.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.dao.CoursePackageEntity;
import com.app.core.greendao.dao.CoursePackageListEntity;
import com.app.core.greendao.entity.QuestionLibraryEntity;
import com.app.core.greendao.entity.SubjectEntity;
import com.app.core.greendao.entity.SubjectQuestionCountEntity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.ui.vip.exercise.ExerciseLeftListAdapter;
import com.app.course.ui.vip.exercise.ExerciseRightListAdapter;
import com.app.course.ui.vip.exercise.ExerciseSubjectDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Show exercise tab within the vip course package detail.
 *
 * 课程包详情界面
 */

public class CoursePackageDetailExerciseFragment extends Fragment implements QuestionLibView {


    ListView mLeftList;
    ListView mRightList;
    LinearLayout mEmptyView;
    /**
     * Set in onAttach; every list, dialog and intent call in this fragment goes through it.
     */
    private Activity activity;
    private SunlandLoadingDialog loadingDialog;

    private CoursePackageExercisePresenter presenter;
    private ExerciseRightListAdapter subjectAdapter;
    private ExerciseLeftListAdapter libraryAdapter;
    private CoursePackageEntity packageDetail;

    private List<SubjectEntity> subjects;
    private List<QuestionLibraryEntity> questionLibraries;
    /**
     * Index into questionLibraries of the checked library; replies tagged with any other index are
     * ignored.
     */
    private int selectedLibraryIndex;
    /**
     * -1 means no subject click is waiting for its counts; a click sets it, and it is reset once
     * the detail screen opens.
     */
    private int selectedSubjectIndex = -1;

    /**
     * Both lists exist from the start so the adapters can wrap them; later updates change their
     * contents in place.
     */
    public CoursePackageDetailExerciseFragment() {
        subjects = new ArrayList<>();
        questionLibraries = new ArrayList<>();
    }


    private void loadPackageDetail() {
        // getParcelableExtra returns null when the host intent has no "packageDetail". A package
        // tapped on the package pages comes by route /course/subject as its list entry instead;
        // with neither, null is passed on to the presenter.
        packageDetail = activity.getIntent().getParcelableExtra("packageDetail");
        CoursePackageListEntity entry = activity.getIntent().getParcelableExtra("CoursePackageListEntity");
        if (packageDetail == null && entry != null) {
            // Only the ids, name and expiry flag come from the list entry; the remaining fields
            // are null or zero.
            packageDetail = new CoursePackageEntity(null, entry.getPackageId().intValue(), entry.getOrderDetailId().intValue(),
                    null, entry.getPackageName(), 0, 0, 0, 0, entry.getIsExpired());
        }
    }

    private AdapterView.OnItemClickListener createLibraryClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id) {

                // Clicks are ignored while no libraries are loaded.
                if (questionLibraries == null || questionLibraries.size() == 0) {
                    return;
                }

                // The checkmark moves before the same-position test, so tapping the selected
                // library again only redraws it.
                questionLibraries.get(selectedLibraryIndex).setChecked(false);
                questionLibraries.get(position).setChecked(true);
                libraryAdapter.notifyDataSetChanged();
                UserActionLog.recordAction(activity, "click_tikusubject", "vipclassdetailpage",
                        questionLibraries.get(position).getQuestionLibId());
                // Re-tapping the current library does not reload its subjects.
                if (position == selectedLibraryIndex){
                    return;
                }

                // The position goes with the request so showSubjects can match the reply; updating
                // selectedLibraryIndex makes replies for the previous library be dropped.
                presenter.loadSubjects(position, questionLibraries.get(position).getQuestionLibId());
                selectedLibraryIndex = position;
            }
        };
    }

    private AdapterView.OnItemClickListener createSubjectClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id) {
                // Stored before the checks so a later count reply knows which subject was clicked.
                selectedSubjectIndex = position;
                if (subjects == null || subjects.size() == 0) {
                    return;
                }

                UserActionLog.recordAction (activity,"click_tikulist",
                        "vipclassdetailpage", subjects.get(position).getSubjectId());
                // A subject whose total is still 0 first asks for its own counts with openDetail
                // true, and showSubjectQuestionCounts opens the detail when they arrive; otherwise
                // the detail opens straight away.
                if (subjects.get(position).getTotalNum() == 0) {
                    presenter.loadSubjectQuestionCounts(selectedLibraryIndex,
                            true,
                            String.valueOf(subjects.get(position).getSubjectId()),
                            1, 1, 0, 0, 0);
                } else {
                    activity.startActivity(ExerciseSubjectDetailActivity.newIntent(activity, subjects.get(position)));
                }
            }
        };
    }


    /**
     * Takes no arguments; the package comes from the host activity's intent in loadPackageDetail.
     */
    public static Fragment newInstance() {
        return new CoursePackageDetailExerciseFragment();
    }

    private void setupLists() {
        // subjectAdapter wraps this exact list, so later updates must clear and refill it rather
        // than assign a new one.
        subjects = new ArrayList<>();
        subjectAdapter = new ExerciseRightListAdapter(activity, subjects);
        mRightList.setAdapter(subjectAdapter);

        mLeftList.setOnItemClickListener(createLibraryClickListener());
        libraryAdapter = new ExerciseLeftListAdapter(activity, questionLibraries);
        mLeftList.setAdapter(libraryAdapter);

        mRightList.setOnItemClickListener(createSubjectClickListener());
    }

    @Override
    public void showQuestionLibs(final List<QuestionLibraryEntity> libraries) {
        // A null result leaves the current libraries and selection as they were.
        if (libraries == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Copied into the existing list so libraryAdapter keeps seeing the same instance.
                questionLibraries.clear();
                questionLibraries.addAll(libraries);

                // An empty result leaves no library selected and loads no subjects.
                if (questionLibraries == null || questionLibraries.size() == 0) {
                    return;
                }
                // The first library is checked and its subjects requested under index 0.
                selectedLibraryIndex = 0;
                questionLibraries.get(0).setChecked(true);
                libraryAdapter.notifyDataSetChanged();

                QuestionLibraryEntity entity = questionLibraries.get(0);
                if (entity != null) {
                    presenter.loadSubjects(selectedLibraryIndex, entity.getQuestionLibId());
                }
            }
        });

    }

    @Override
    public void showEmptyState() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With libraries listed this is a subject list on its way, so the spinner shows;
                // with none the empty view does.
                if (questionLibraries.isEmpty()) {
                    dismissLoadingDialog();
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    showLoadingDialog();
                }
            }
        });

    }

    public void dismissLoadingDialog() {
        // No dialog work is done once the host is gone or finishing, or while the fragment is
        // detached.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return ;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts dismissLoadingDialog, which makes its checks and then posts the dismissal itself.
     */
    public void dismissLoadingDialogOnUiThread() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context fails this cast.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before setupLists uses them, and the presenter and
        // packageDetail exist before the libraries are requested.
        View view = inflater.inflate(LayoutRes2.course_detail_exercise, container, false);
        ButterKnife.bind(this, view);
        presenter = new CoursePackageExercisePresenter(this);
        loadPackageDetail();
        setupLists();
        presenter.loadQuestionLibraries(packageDetail);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed and dropped on pause; showLoadingDialog creates a new one next
        // time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void showLoadingDialog() {
        // Nothing is shown while the host is finishing or the fragment is detached.
        if (activity.isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return ;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An already visible dialog is not shown twice, and a failing show is printed
                // rather than thrown.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new SunlandLoadingDialog(activity);
                }
                try {
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showSubjects(int libraryIndex, List<SubjectEntity> subjects) {
        // Drops subjects for a library that is no longer selected, such as when library 2 was
        // tapped while library 1's subjects were loading.
        if (selectedLibraryIndex != libraryIndex) {
            return;
        }

        dismissLoadingDialogOnUiThread();

        // Joins all subject ids with a trailing comma, so ids 11 and 12 give "11,12,", and fetches
        // all their counts in one request with openDetail false.
        StringBuilder builder = new StringBuilder();
        for (SubjectEntity entity : subjects) {
            builder.append(entity.getSubjectId()).append(",");
        }
        // Updated in place so subjectAdapter, which wraps this list, sees the new subjects.
        this.subjects.clear();
        this.subjects.addAll(subjects);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                subjectAdapter.notifyDataSetChanged();
            }
        });
        presenter.loadSubjectQuestionCounts(selectedLibraryIndex, false, builder.toString(), 1, 1, 0, 0, 0);
    }

    @Override
    public void showSubjectQuestionCounts(int libraryIndex, boolean openDetail, List<SubjectQuestionCountEntity> counts) {

        if (libraryIndex != selectedLibraryIndex) {
            return;
        }
        // Counts are matched to subjects by position. A single count asked for by a click belongs
        // to the clicked subject; any other size mismatch drops the whole response.
        boolean single = openDetail && counts.size() == 1
                && selectedSubjectIndex >= 0 && selectedSubjectIndex < subjects.size();
        if (!single && subjects.size() != counts.size()) {
            return;
        }
        // After a click on subject 3 of 5 that returns one count, the offset is 3 and only
        // subjects[3] is written; a bulk reply of 5 counts uses offset 0.
        int offset = single ? selectedSubjectIndex : 0;

        for (int i = 0; i < counts.size(); i++) {
            int testNum = counts.get(i).getTestNum();
            subjects.get(i + offset).setTestNum(testNum);
            subjects.get(i + offset).setTotalNum(counts.get(i).getTotalNum());
            subjects.get(i + offset).setFinishedNum(counts.get(i).getFinishedNum());
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                subjectAdapter.notifyDataSetChanged();
            }
        });

        // The detail opens only for a reply that a click asked for, and the pending click is then
        // cleared.
        if (selectedSubjectIndex != -1 && openDetail) {
            activity.startActivity(ExerciseSubjectDetailActivity.
                    newIntent(activity, subjects.get(selectedSubjectIndex)));
            selectedSubjectIndex = -1;
        }
    }

}
