/*
 * Loads every term and its subjects for the current student and feeds them to the all-subjects
 * screen. The constructor starts the request and then attaches an ExtraSubjectListAdapter over an
 * initially empty list. When the JSON array arrives it is parsed into term entities, and then
 * either the adapter receives the new list or the activity shows its empty state. On failure the
 * activity picks an error panel based on network availability. getAllAfterSubject is public so the
 * activity's retry handlers can call it again.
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
import com.app.course.databinding.ActivityExtraAllSubjectBinding;
import com.app.course.entity.AfterAllTermEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class ExtraSubjectListVModel extends CourseTitleModel {

    private ExtraSubjectListActivity mContext;
    private ActivityExtraAllSubjectBinding binding;
    private ExtraSubjectListAdapter adapter;
    /**
     * Starts empty so the adapter has a list before any response arrives. Each response replaces
     * the reference rather than filling this list.
     */
    private List<AfterAllTermEntity> allTermEntities = new ArrayList<>();

    public ExtraSubjectListVModel(ExtraSubjectListActivity context, ActivityExtraAllSubjectBinding binding) {
        this.mContext = context;
        this.binding = binding;
        getAllAfterSubject();
        initAllsubjectList();
    }

    private void initAllsubjectList() {
        binding.ryAllSubject.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ExtraSubjectListAdapter(mContext, allTermEntities);
        binding.ryAllSubject.setAdapter(adapter);
    }

    /**
     * 获取全部课程列表接口
     */
    public void getAllAfterSubject() {
        if (mContext != null) {
            mContext.showLoading();
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/afterClassExercise/getAllTermSubject");
        // The student id is the only parameter sent.
        builder.putInt("studentId", AccountUtils.getUserIdInt(mContext));
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onResponse(JSONArray response, int id) {
                if (mContext != null) {
                    mContext.hideLoading();
                }
                allTermEntities = AfterAllTermEntity.parseJsonArray(response);
                if (CollectionUtils.isEmpty(allTermEntities)) {
                    mContext.showEmptyState();
                } else {
                    // The list and panel are swapped back here because an earlier error or empty
                    // state may have hidden the list.
                    binding.ryAllSubject.setVisibility(View.VISIBLE);
                    binding.noNet.setVisibility(View.GONE);
                    adapter.setTermEntities(allTermEntities);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mContext != null) {
                    mContext.hideLoading();
                }
                // With a connection the network-error panel is shown; without one, the retry panel
                // is shown.
                if (mContext.isNetworkAvailable()) {
                    mContext.showNetworkError();
                } else {
                    mContext.showRetryState();
                }
            }
        });
    }
}
