/*
 * Opens at the /course/subject route, puts a new exercise fragment in the frame layout, and sets
 * the action bar title to a course package name taken from the launching intent.
 */
package com.app.course.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.dao.CoursePackageEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

@Route(path = "/course/subject")
public class QuestionLibActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes first, so frameLayout_questionlib is in place when the fragment is
        // added.
        setContentView(LayoutRes2.activity_question_lib);
        super.onCreate(savedInstanceState);

        CoursePackageDetailExerciseFragment liveExerciseFragment = (CoursePackageDetailExerciseFragment) CoursePackageDetailExerciseFragment
                .newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the frame, and commit schedules the change
        // rather than running it at once.
        fragmentTransaction.replace(ViewIds.frameLayout_questionlib, liveExerciseFragment).commit();

        Intent intent = getIntent();
        // 更改标题为课程包名称
        CoursePackageEntity packageDetail = intent.getParcelableExtra("packageDetail");
        String coursePackageName = intent.getStringExtra("coursePackageName");
        String titleCoursePackageName = "";
        // The coursePackageName extra wins when it is non-empty. Otherwise the name comes from the
        // packageDetail parcelable, and with neither the title is empty.
        if (TextUtils.isEmpty(coursePackageName)) {
            if (packageDetail != null) {
                titleCoursePackageName = packageDetail.getPackageName();
            }
        } else {
            titleCoursePackageName = coursePackageName;
        }

        // actionBarView is an inherited field; if it were null here, findViewById would throw
        // NullPointerException.
        View customView = actionBarView;
        TextView titleTextView = (TextView) customView.findViewById(ViewIds.actionbarTitle);
        titleTextView.setText(titleCoursePackageName);
    }
}
