/*
 * Sends the course-schedule POST requests for a NewScheduleFragment and pushes the parsed results
 * back into it. There are three requests: the second-level project list, the year's lesson dates
 * and one month's courses. Each request runs asynchronously. Its callbacks hide the fragment's
 * loading dialog and, for the lesson requests, set the no-network view before handing over a list.
 * A JSON error is only printed, and nothing is passed to the fragment in that case. The callbacks
 * use the stored fragment directly whenever the response arrives.
 */
package com.app.course.ui.calendar;

import com.app.core.greendao.dao.ClassDateEntity;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.daoutils.ClassDateEntityUtil;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.course.download.CourseJsonParser;
import com.app.course.entity.ScheduleSecondEntity;

import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleNetworkLoader {
    private NewScheduleFragment fragment;

    public ScheduleNetworkLoader(NewScheduleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dismisses the fragment's loading dialog on both success and failure without showing it
     * first. Errors do not touch the no-network view.
     */
    public void loadSecondProjects(int userId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson/getSecondProjectList");
        builder.putIntString("userId", userId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fragment.dismissLoadingDialog();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                fragment.dismissLoadingDialog();

                try {
                    // Project id 0 is the "all courses" entry. loadLessonsByMonth sends an empty
                    // secondProjectId for this id.
                    ScheduleSecondEntity defaultProject = new ScheduleSecondEntity();
                    defaultProject.setProjectId(0);
                    defaultProject.setProjectName("全部课程");
                    JSONArray projectList = response.getJSONArray("projectList");
                    List<ScheduleSecondEntity> list = ScheduleSecondEntity.parseFromJsonArray(projectList);
                    // Inserted after parsing, so it is always the first element passed to
                    // setSecondEntities.
                    list.add(0, defaultProject);
                    fragment.setSecondEntities(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds today's date from the device clock and stores it in the fragment through
     * setCurrentDate before the request is sent.
     */
    public void loadLessonsByYear(int userId) {
        if (fragment == null) {
            return;
        }

        fragment.showLoadingDialog();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0 and gets 1 added here, so January gives month 1. No part
        // is zero-padded.
        String currentDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        fragment.setCurrentDate(currentDate);

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson/getLessonListByYear");
        builder.putIntString("userId", userId);
        builder.putValue("date", (Object) currentDate);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fragment.setNoNetworkVisible(true);
                fragment.dismissLoadingDialog();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                fragment.dismissLoadingDialog();
                fragment.setNoNetworkVisible(false);
                // A null response stops here after the dialog and no-network view have already
                // been reset.
                if (response == null) {
                    return;
                }

                try {
                    JSONArray lessonList = response.getJSONArray("lessonList");
                    List<ClassDateEntity> classDateEntities = ClassDateEntityUtil.parseFromJsonArray(lessonList);
                    fragment.setClassDateEntities(classDateEntities);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadLessonsByMonth(int userId, int secondProjectId, int year, int month, int day) {
        if (fragment == null) {
            return;
        }

        fragment.showLoadingDialog();
        // month is 0-based like Calendar.MONTH and gets 1 added. For example, month 0 and day 5
        // give "<year>-1-5", with no zero-padding.
        String currentDate = year + "-" + ((month + 1)) + "-" + day;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/my_lesson/getLessonListByMonth");
        builder.putIntString("userId", userId);
        builder.putValue("date", (Object) currentDate);
        // Id 0, the prepended "all courses" entry, is sent as an empty string instead of a number.
        builder.putValue("secondProjectId", secondProjectId == 0 ? "" : (Object) secondProjectId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fragment.setNoNetworkVisible(true);
                fragment.dismissLoadingDialog();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                fragment.dismissLoadingDialog();
                fragment.setNoNetworkVisible(false);

                try {
                    // The month response also uses the key lessonList, but its items are parsed as
                    // CourseEntity through CourseJsonParser.
                    JSONArray courseList = response.getJSONArray("lessonList");
                    List<CourseEntity> courseEntities = CourseJsonParser.parseCourseList(courseList);
                    fragment.setCourseEntities(courseEntities);
                    // Only an empty list shows the no-task view and its message. A non-empty
                    // result does not hide that view here.
                    if (courseEntities.size() == 0) {
                        fragment.setNoTaskVisible(courseEntities.size() == 0);
                        fragment.setNoDataText("本月没有课程了哟");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
