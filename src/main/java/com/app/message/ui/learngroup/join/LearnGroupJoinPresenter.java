/*
 * Loads the study groups for one subject from the server in pages, and asks the server to add the
 * current user to a chosen group, reporting results through the view. initFromIntent must set the
 * subject before any load, because every list request sends its id. loadFirstPage and refresh
 * fetch page one and replace the list, while loadMore fetches the next page and appends it. A
 * request counter lets refresh discard page loads that started before it.
 */
package com.app.message.ui.learngroup.join;

import android.content.Intent;
import android.text.TextUtils;

import com.app.core.net.ApiUrls;
import com.app.core.net.NetRequests;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.message.ui.learngroup.choose.SubjectModule;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class LearnGroupJoinPresenter {
    private LearnGroupJoinView view;
    private int pageNo;
    private int pageSize = 15;
    /**
     * Guards loadMore against overlapping requests; noMoreData stops further paging once a page
     * comes back empty.
     */
    private boolean loading = false;
    private boolean noMoreData = false;
    /**
     * Generation counter bumped by each refresh. A loadMore callback whose captured value no
     * longer matches belongs to a list that has since been replaced, and is ignored.
     */
    private int listRequest = 0;
    private SubjectModule subject;

    public LearnGroupJoinPresenter(LearnGroupJoinView view) {
        this.view = view;
    }


    public void refresh() {
        // Bumping the counter and clearing loading lets loadMore start again at once, while any
        // older page load still running finds a stale generation and drops its result.
        listRequest++;
        loading = false;
        pageNo = 1;
        noMoreData = false;
        PostBuilder postBuilder = NetRequests.newPost();
        postBuilder.setUrl(ApiUrls.learnGroupList);
        postBuilder.putValue("subjectId", subject.getSubjectId());
        postBuilder.putValue("userId",AccountUtils.getUserId(view.getContext()));
        postBuilder.putIntString("pageNo", pageNo);
        postBuilder.putIntString("pageSize", pageSize);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception ex, int id) {
                super.onError(call, ex, id);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    onError(null, null, id);
                    return;
                }
                JSONArray array = response.optJSONArray("resultList");
                List<LearnGroupInfo> groups = LearnGroupInfo.listFromJson(array);
                // A null or empty page goes to onError, which only runs the base handler, so the
                // current list and empty state are left as they were.
                if (groups == null || groups.size() == 0) {
                    onError(null, null, id);
                    return;
                }
                view.hideEmpty();
                view.showGroups(groups);
            }
        });
    }

    public String getSubjectName() {
        // TextUtils.isEmpty also treats null as empty, so a missing name yields an empty string;
        // the subject itself must be non-null.
        if(!TextUtils.isEmpty( subject.getSubjectName())) {
            return  subject.getSubjectName();
        }
        return "";
    }

    public void initFromIntent(Intent intent) {
        subject = intent.getParcelableExtra("subject");
        // closeScreen finishes the activity, and the activity checks for that so that no load runs
        // without a subject.
        if(subject == null) {
            view.closeScreen();
        }
    }

    public void loadMore() {
        if (noMoreData || loading) {
            return;
        }
        loading = true;
        final int request = listRequest;
        PostBuilder postBuilder = NetRequests.newPost();
        postBuilder.setUrl(ApiUrls.learnGroupList);
        postBuilder.putValue("subjectId", subject.getSubjectId());
        postBuilder.putValue("userId",AccountUtils.getUserId(view.getContext()));
        postBuilder.putIntString("pageNo", pageNo + 1);
        postBuilder.putIntString("pageSize", pageSize);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception ex, int id) {
                super.onError(call, ex, id);
                // A stale callback leaves loading alone, since the refresh that made it stale has
                // already reset it.
                if (request != listRequest) {
                    return;
                }
                loading = false;
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    onError(null, null, id);
                    return;
                }
                if (request != listRequest) {
                    return;
                }
                JSONArray array = response.optJSONArray("resultList");
                if (array == null || array.length() == 0) {
                    // An empty page marks the end: pageNo still advances, but later loadMore calls
                    // return early. pageNo is the last page loaded; for example, after page 1,
                    // loadMore asks for page 2 and, once it arrives, sets pageNo to 2.
                    noMoreData = true;
                } else {
                    List<LearnGroupInfo> groups = LearnGroupInfo.listFromJson(array);
                    view.appendGroups(groups);
                }
                pageNo += 1;
                loading = false;
            }
        });

    }

    /**
     * Unlike refresh, this neither bumps the request counter nor resets loading; the activity
     * calls it from onCreate.
     */
    public void loadFirstPage() {
        pageNo = 1;
        noMoreData = false;
        PostBuilder postBuilder = NetRequests.newPost();
        postBuilder.setUrl(ApiUrls.learnGroupList);
        postBuilder.putValue("subjectId", subject.getSubjectId());
        postBuilder.putValue("userId",AccountUtils.getUserId(view.getContext()));
        postBuilder.putIntString("pageNo", pageNo);
        postBuilder.putIntString("pageSize", pageSize);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception ex, int id) {
                super.onError(call, ex, id);
                // On failure the empty view is shown and the adapter is cleared by passing null.
                view.showEmpty();
                view.showGroups(null);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    onError(null, null, id);
                    return;
                }
                JSONArray array = response.optJSONArray("resultList");
                List<LearnGroupInfo> groups = LearnGroupInfo.listFromJson(array);
                if (groups == null || groups.size() == 0) {
                    view.showEmpty();
                } else {
                    view.hideEmpty();
                }
                view.showGroups(groups);
            }
        });
    }

    public void joinGroup(LearnGroupInfo groupInfo) {
        PostBuilder postBuilder = NetRequests.newPost();
        postBuilder.setUrl(ApiUrls.joinLearnGroup);
        postBuilder.putValue("imUserId", AccountUtils.getUserImId(view.getContext()));
        postBuilder.putValue("groupId", groupInfo.getGroupId());
        postBuilder.putValue("nickName", AccountUtils.getNickName(view.getContext()));
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    onError(null, null, id);
                    return;
                }
                String rsString = response.optString("rs");
                // Only an rs value of exactly "1" counts as joined. A missing rs reads as an empty
                // string and is reported as a failure with the server's rsdesp text.
                if(rsString.equals("1")) {
                    view.onJoinSuccess(groupInfo);
                } else {
                    view.onJoinFailed(groupInfo, response.optString("rsdesp"));
                }
            }

            @Override
            public void onError(Call call, Exception ex, int id) {
                // Network failures and null responses both report a fixed fallback message instead
                // of any server text.
                view.onJoinFailed(groupInfo, "加入学习小组失败，请稍后再试");
            }
        });
    }

}
