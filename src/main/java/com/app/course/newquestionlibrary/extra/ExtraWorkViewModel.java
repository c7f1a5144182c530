/*
 * Loads the signed-in student's current term subjects from the exercise server and shows them in
 * the activity's class list. The constructor sends the request first and then installs the layout
 * manager and adapter. The response handler later replaces the term list, hands it to the adapter
 * and switches the screen between the empty state and the course list. Loading and error views are
 * driven through the owning activity.
 */
package com.app.course.newquestionlibrary.extra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.course.CourseTitleModel;
import com.app.course.databinding.ActivityAfterClassBinding;
import com.app.course.entity.AfterClassTermEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class ExtraWorkViewModel extends CourseTitleModel {
    /**
     * Starts empty and is given to the adapter at construction. A successful response assigns a
     * new list instead of filling this one, which is why the adapter is handed the new list
     * explicitly.
     */
    private List<AfterClassTermEntity> termEntities = new ArrayList<>();
    private ExtraWorkActivity mContext;
    private ActivityAfterClassBinding binding;
    private ExtraWorkItemAdapter adapter;
    public ExtraWorkViewModel(ExtraWorkActivity context, ActivityAfterClassBinding binding){
        this.mContext=context;
        this.binding=binding;
        getCurrentTermSubject();
        initCourseList();
    }
    //初始化列表
    private void initCourseList() {
        binding.ryClassList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExtraWorkItemAdapter(mContext, termEntities);
        binding.ryClassList.setAdapter(adapter);
    }

    //获取学生当前课程
    public void getCurrentTermSubject() {
        if (mContext != null) mContext.showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/afterClassExercise/getCurrentTermSubject");
        // Only the student's numeric id is posted. The response is parsed as a JSON array of
        // terms.
        builder.putValue("studentId", AccountUtils.getUserIdInt(mContext));
        builder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(mContext != null) mContext.hideLoading();
                // When the device reports a connection, the failure is shown as a network error;
                // otherwise the retry state is shown.
                if (mContext.isNetworkAvailable()) {
                    mContext.showNetworkError();
                } else {
                    mContext.showRetryState();
                }
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if(mContext != null) mContext.hideLoading();
                termEntities = AfterClassTermEntity.parseTerm(response);
                if (CollectionUtils.isEmpty(termEntities)) {
                    mContext.showEmptyState();
                }else {
                    // Hides the no-network view and reveals the current course block before the
                    // adapter receives the parsed terms.
                    binding.extraNoNet.setVisibility(View.GONE);
                    binding.llCurrentCourse.setVisibility(View.VISIBLE);
                    adapter.setTermList(termEntities);
                }
            }
        });
    }
}
