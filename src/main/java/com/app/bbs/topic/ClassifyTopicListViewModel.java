/*
 * Loads one classification's topics from the server page by page and exposes them to the screen
 * through observable fields: the adapter, the loading flag, a footer state and an empty-page flag.
 * Paging state lives in pageNo, the last page received, and pageCount, the number of pages the
 * server reports. Each getTopics call asks for the page after pageNo and stops once pageNo reaches
 * pageCount. A response for page 1 replaces the list and any other page appends to it; the adapter
 * is then created on the first data or notified afterwards.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.databinding.ItemClassifyTopicBinding;
import com.app.core.IViewModel;
import com.app.core.greendao.entity.TopicEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

public class ClassifyTopicListViewModel implements IViewModel {
    private static final String TAG = "ClassifyTopicListViewModel";
    private Context context;
    private int classifyId;
    /**
     * Holds the server's pageIndex from the last response; 0 means nothing has arrived yet, so the
     * next request asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Starts at 1 so that the first request passes the bound check in getTopics.
     */
    private int pageCount = 1;
    private int pageSize = 10;
    private List<TopicEntity> topicList = new ArrayList<>();

    public ObservableField<TopicListAdapter> adapter = new ObservableField<>();
    public ObservableBoolean isLoading = new ObservableBoolean();
    /**
     * 1 means loading, 2 end of list and 3 request failed; it starts at 0, which the screen
     * ignores.
     */
    public ObservableInt footerState = new ObservableInt();
    public ObservableBoolean showEmpty = new ObservableBoolean(false);//显示空页面

    public ClassifyTopicListViewModel(Context context,int classifyId) {
        this.context = context;
        this.classifyId = classifyId;
        // The first page request starts as soon as the view model exists.
        getTopics();
    }
    private void handleList(List<TopicEntity> list) {
        // Page 1 replaces the earlier rows, so a refresh does not duplicate topics; any other page
        // appends.
        if (pageNo == 1) {
            topicList.clear();
        }
        topicList.addAll(list);
        // showEmpty is true only when no topics are held after merging, for example after an empty
        // first page.
        if (topicList.size() < 1) {
            showEmpty.set(true);
        } else {
            showEmpty.set(false);
        }
        // The adapter is created once, when the first page arrives. Setting it tells the screen to
        // attach it, and later pages only refresh it.
        if (adapter.get() == null) {
            adapter.set(new TopicListAdapter());
        } else {
            adapter.get().notifyDataSetChanged();
        }
    }

    private void setFooterEnd() {

        footerState.set(2);
    }

    private void setFooterError(){
        footerState.set(3);
    }

    private void setFooterLoading() {
        footerState.set(1);
    }

    public void getTopics() {
        // Example: after the first response reports pageIndex 1 and pageCount 3, the next calls
        // ask for pages 2 and 3. Once pageNo is 3, further calls return without sending a request.
        if(pageNo>=pageCount){
            return;
        }

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.topicListUrl);
        postBuilder.putIntString("classifyId",classifyId);
        postBuilder.putIntString("pageNo",pageNo+1);
        postBuilder.putIntString("pageSize",pageSize);
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(context));
        postBuilder.addDeviceInfo(context);
        postBuilder.build().execute(new JsonObjectCallback() {
            // A new callback is created for each request, so a failure only affects the footer of
            // its own request.
            private boolean failed = false;

            @Override
            public void onBefore(Request request, int id) {
                isLoading.set(true);
            }

            @Override
            public void onAfter(int id) {
                isLoading.set(false);
                // After every request the footer shows the retry on a failure, end on the last page
                // and loading otherwise.
                if (failed) {
                    setFooterError();
                } else if(pageNo >= pageCount){
                    setFooterEnd();
                }else{
                    setFooterLoading();
                }
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                failed = true;
                setFooterError();
            }
            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    // A null body is treated as a failure, which sets the failed flag and shows
                    // the retry footer.
                    onError(null,null,0);
                    return ;
                }
                // The server's page index and count drive the paging. Missing fields fall back to
                // 0 and 1, which lets the next call request page 1 again.
                pageNo = response.optInt("pageIndex",0);
                pageCount = response.optInt("pageCount",1);
                List<TopicEntity> list = TopicEntity.parseJsonArray(response.optJSONArray("resultList"));
                handleList(list);
            }
        });

    }

    public void refresh() {
        // Resetting pageNo makes the next request ask for page 1, and handleList then clears the
        // old list when it arrives. pageCount keeps its last value, so the request goes ahead
        // whenever that value is at least 1.
        pageNo = 0;
        getTopics();
    }


    /**
     * Reads the view model's shared topicList directly, so notifying the adapter after handleList
     * is enough for the rows to follow the data.
     */
    class TopicListAdapter extends BaseRecyclerAdapter {
        @Override
        public int _getItemCount() {
            return topicList == null ? 0 : topicList.size();
        }

        @Override
        public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemClassifyTopicViewModel.ItemClassifyTopicViewHolder.bindHolder(holder,topicList.get(position));
        }

        @Override
        public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates its own item binding with the view model's context and does not
            // attach it to the parent; RecyclerView attaches it.
            return new ItemClassifyTopicViewModel.ItemClassifyTopicViewHolder(ItemClassifyTopicBinding.inflate(LayoutInflater.from(context),
                    parent,false));
        }
    }
}
