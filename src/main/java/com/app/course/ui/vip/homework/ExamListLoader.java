/*
 * Requests one page of a student's mock exam list and hands the parsed result to the owning
 * fragment and the list adapter. The callback is built around the fragment: it reads the data
 * object, works out the page count from the total and the page size, sets the adapter footer
 * depending on whether the requested page is the last one, and passes the exam list to the
 * fragment. A null body, a parse failure or a network error each end in the fragment's empty
 * state.
 */
package com.app.course.ui.vip.homework;

import android.app.Activity;
import android.util.Log;

import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.ResponseListener;
import com.app.course.entity.CoursePackageDetailExamEntity;
import com.app.course.entity.CoursePackageDetailExamUtil;
import com.app.course.util.OrderDetailRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Holds the activity used to start the request and the fragment that receives the results.
 */
public class ExamListLoader {
    private Activity activity;
    private CoursePackageDetailExamFragment fragment;

    public ExamListLoader(Activity activity, CoursePackageDetailExamFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * The page number, unit id and category id are passed through to the order detail request
     * unchanged. currentPage is final because the callback compares it with the computed page
     * count.
     */
    public void loadExamList(int teachUnitId, final int currentPage, int classCategoryId, final CoursePackageDetailExamAdapter adapter) {
        OrderDetailRequest.fetchOrderDetail(activity, teachUnitId, currentPage, classCategoryId,
                ServerConfig.getSvUrl() + "/rest/mockExam/queryStudentExamList", new ResponseListener() {
                    @Override
                    public void onJsonResult(JSONObject json) {
                        // A null body means nothing was parsed, so the fragment is told to show
                        // the empty state.
                        if (json == null) {
                            fragment.showEmptyState(null);
                            return;
                        }
                        try {
                            JSONObject jsonObject = json.getJSONObject("data");
                            CoursePackageDetailExamEntity entity = CoursePackageDetailExamUtil.getAttachments(jsonObject);
                            ArrayList<CoursePackageDetailExamEntity.CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity> coursePackageDetailExamInnerEntities = null;
                            if (entity != null && entity.getMockExamList() != null) {
                                coursePackageDetailExamInnerEntities = entity.getMockExamList().getCoursePackageDetailExamList();
                            }
                            int totalNumber = entity.getMockExamList().getTotal();
                            int regularNumber = entity.getMockExamList().getPageSize();
                            // Page count is the ceiling of total over page size. For example, a
                            // total of 25 with a page size of 10 gives 2 + 1 = 3, while a total of
                            // 20 gives exactly 2.
                            int page = totalNumber / regularNumber + (totalNumber % regularNumber == 0 ? 0 : 1);
                            // Footer state 3 is set only when the requested page equals the
                            // computed last page; every other page gets state 1.
                            if (currentPage == page) {
                                adapter.setFooterState(3);
                            } else {
                                adapter.setFooterState(1);
                            }
                            // The list is shown first and then also passed to showEmptyState, so
                            // the fragment can pick its empty view from the same list.
                            fragment.showExams(coursePackageDetailExamInnerEntities, page);
                            fragment.showEmptyState(coursePackageDetailExamInnerEntities);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fragment.showEmptyState(null);
                        }
                    }

                    @Override
                    public void onStringResult(String result) {
                        Log.e("devuser", "onMessageResult :" + result);
                    }

                    @Override
                    public void onError() {
                        Log.e("devuser", "onError");
                        // Unlike the other callbacks, this path checks for a null fragment before
                        // using it.
                        if (fragment != null) {
                            fragment.showEmptyState(null);
                        }
                    }
                });
    }
}
