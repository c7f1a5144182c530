/*
 * Loads the post list page by page through a POST request and hands the results and the footer
 * state to a PostlistViewModel. The constructor starts the first load, and loadPosts fetches the
 * page after pageIndex. refresh clears the list and resets both the paging and the request
 * timestamp before it loads again. pageIndex and pageCount are overwritten from each response, and
 * reqTime is sent unchanged with every page until refresh replaces it.
 */
package com.app.bbs;

import android.content.Context;

import com.app.bbs.viewmodel.PostlistViewModel;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.TimeUtils;
import com.tencent.stat.StatService;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PostListPresenter implements Marker {

    private final String TAG = PostListPresenter.class.getSimpleName();
    /**
     * pageIndex holds the last page the server reported, and requests ask for pageIndex + 1, so a
     * value of 0 requests page 1.
     */
    private int pageIndex = 0;
    private int pageSize = 10;

    /**
     * 总页数
     */
    private int pageCount = 1;

    //刷新时间
    private String reqTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());

    private PostlistViewModel viewModel;
    private Context context;

    public PostListPresenter(Context context, PostlistViewModel viewModel) {
        // Only the application context is kept, so the presenter holds no reference to an Activity
        // passed in.
        this.context = context.getApplicationContext();
        this.viewModel = viewModel;
        loadPosts();
    }

    public void loadPosts() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.GET_POST_LIST);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putValue("reqTime", reqTime);
        builder.putIntString("pageSize", pageSize);
        builder.putIntString("pageNo", pageIndex + 1);
        builder.addDeviceInfo(context);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                viewModel.afterLoading();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                viewModel.beforeLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                viewModel.setFooterClick();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null response returns before any footer or list update, so the view model
                // keeps its current state.
                if (response == null) return;
                try {
                    pageIndex = response.getInt("pageIndex");
                    pageCount = response.getInt("pageCount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If either field is missing, the earlier values stay and decide the footer. For
                // example, pageIndex 3 with pageCount 3 sets the end footer.
                if (pageIndex >= pageCount) {
                    viewModel.setFooterEnd();
                } else {
                    viewModel.setFooterLoading();
                }
                try {
                    StatService.trackCustomEvent(context, "homepage_post_refresh");
                    List<JSONObject> postJsons = JsonUtils.toJsonObjectList(response.getJSONArray("resultList"));
                    viewModel.addList(postJsons);
                } catch (JSONException e) {
                    // A missing or malformed resultList passes null to addList, and by then the
                    // stat event has already been sent.
                    viewModel.addList(null);
                }
            }
        });
    }

    public void refresh() {
        viewModel.clearList();
        pageIndex = 0;
        reqTime = TimeUtils.formatDateTimeDefault(System.currentTimeMillis());
        loadPosts();

    }

}
