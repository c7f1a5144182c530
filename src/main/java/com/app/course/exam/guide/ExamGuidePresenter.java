/*
 * Drives the exam guide screen by posting two requests to the REST server and updating the view
 * from their callbacks. loadExamInfo shows a loading state and fetches the student's exam info by
 * exam id and student id. On success it hands the parsed StudentExamInfo to the view; on error it
 * shows a toast and a failure state. startExam takes that info object and disables the start
 * control while the take-exam request is in flight. On success it opens the exam mode route and
 * closes the screen.
 */
package com.app.course.exam.guide;

import com.app.core.RouteNavigator;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.http.callback.RsDespCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.StringResources;

import okhttp3.Call;

public class ExamGuidePresenter implements ExamGuideBaseView {
    private ExamGuideView view;

    public ExamGuidePresenter(ExamGuideView view) {
        this.view = view;
    }


    /**
     * 开始考试
     */
    @Override
    public void startExam(final StudentExamInfo examInfo, int ordDetailId) {
        
        // Disabled before the request so repeated taps cannot enqueue a second take-exam call;
        // both callbacks below turn it back on.
        view.setStartEnabled(false);
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/studentTakeExam");
        // The student id and name come from the account stored for the view's context, not from
        // examInfo.
        builder.putInt("studentId", AccountUtils.getUserIdInt(view.getContext()));
        builder.putValue("examId", examInfo.getExamId());
        builder.putValue("paperId", examInfo.getPaperId());
        builder.putValue("studentName", AccountUtils.getUserName(view.getContext()));
        builder.putInt("ordDetailId", ordDetailId);
        
        builder.addDeviceInfo(view.getContext());
        if (ordDetailId != 0) {
            builder.putInt("ordDetailId", ordDetailId);
        }
        
        // RsDespCallback hands over the response as a plain string, and onResponse does not read
        // it.
        builder.build().enqueue(new RsDespCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the screen stays open and the button is re-enabled, so the student
                // can try again.
                ToastUtils.showShort(view.getContext(), "参加学员模考失败");
                view.setStartEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                view.setStartEnabled(true);
                // The exam route is opened with the values from the examInfo passed in, not from
                // the response.
                RouteNavigator.openExamMode(examInfo.getExamName(), examInfo.getExamId(), examInfo.getPaperId(), examInfo.getQuestionAmount());
                view. closeActivity();
            }
        });
    }

    /**
     * 加载考试数据
     */
    @Override
    public void loadExamInfo(int examId) {
        // The loading state is cleared in both callbacks, so it never stays up after the request
        // ends.
        view.showLoading();

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getRestUrl() + "/tExam/queryStudentExamInfo");
        builder.putInt("examId", examId);
        builder.putInt("studentId", AccountUtils.getUserIdInt(view.getContext()));
        builder.addDeviceInfo(view.getContext());
        // JavaBeanCallback parses the response into a StudentExamInfo before onResponse is called.
        builder.build().enqueue(new JavaBeanCallback<StudentExamInfo>() {
            @Override
            public void onResponse(StudentExamInfo examInfo, int id) {
                view.hideLoading();
                view.showContent();
                view.showExamInfo(examInfo);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The view switches to its load-failed state instead of showing content, so no
                // StudentExamInfo reaches showExamInfo.
                ToastUtils.showShort(view.getContext(), StringResources.exam_info_load_fail);
                view.hideLoading();
                view.showLoadFailed();
            }
        });
    }


}
