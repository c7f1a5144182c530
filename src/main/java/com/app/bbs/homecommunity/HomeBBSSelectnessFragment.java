/*
 * Shows the "selected" feed: a paged list of subjects under two header layouts (activities and
 * topics), with pull-to-refresh, scroll preloading and a no-network screen. Loading is lazy: the
 * subject list is requested only when the parent has reported visible through setParentVisible,
 * this page's own visibility hint is true and the view model exists, so lazyLoad is called from
 * each of those three points. The inner ViewModel pages through subjectListUrl, comparing
 * pageIndex with the server's pageCount and using an isLoading flag, set in onBefore and cleared
 * in onAfter, to make further calls return early. The headers and the subject request report
 * failures to one shared listener, and only when all three have failed does the page show the
 * no-network layout, or a toast if data was ever loaded.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.BbsUrls;
import com.app.bbs.PostListFooterView;
import com.app.bbs.StringResourceIds;
import com.app.bbs.databinding.FragmentHomebbsSelectnessBinding;
import com.app.bbs.entity.BBSSubjectEntity;
import com.app.core.PostRecyclerView;
import com.app.core.UnreadCountManager;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主页->社区->精选
 */
public class HomeBBSSelectnessFragment extends Fragment implements UnreadCountManager.RefreshListener{


    /**
     * Set in onCreateView; the header and list calls below assume it is non-null.
     */
    private FragmentHomebbsSelectnessBinding binding;

    private Context context;

    private ViewModel viewModel;
    /**
     * Both headers are created in onViewCreated and sit above the subject rows in the adapter.
     */
    private HomeBBSWonderFulActivitiesLayout activityHeader;
    private HomeBBSTopicLayout topicHeader;
    private HomeBBSSubjectAdapter adapter;
    private PostListFooterView footerView;

    //父亲fragment是否可见
    private boolean parentVisible = false;
    //自身的fragment是否处于可见状态
    private boolean selfVisible = false;


    //标记该页面是否从网络获取过数据
    private boolean hasDataFromNet;

    /**
     * The parent calls this once when it creates this page and again from its own
     * setUserVisibleHint.
     */
    public void setParentVisible(boolean parentVisible) {
        this.parentVisible = parentVisible;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.selfVisible = isVisibleToUser;
        // When this page becomes visible it registers itself with UnreadCountManager; refresh()
        // below is the RefreshListener method it implements.
        if(isVisibleToUser){
            UnreadCountManager.getInstance().setRefreshListener(this);
        }
        // If this arrives before onCreateView, the viewModel null check inside lazyLoad makes it a
        // no-op.
        lazyLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomebbsSelectnessBinding.inflate(inflater,container,false);
        viewModel = new ViewModel(context);
        binding.setVmodel(viewModel);
        return binding.getRoot();
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityHeader = new HomeBBSWonderFulActivitiesLayout(context);
        topicHeader = new HomeBBSTopicLayout(context);
        footerView = new PostListFooterView(context);

        adapter = new HomeBBSSubjectAdapter(context);
        // Headers go in the order added, activities above topics, with the footer after the
        // subject rows.
        adapter.addHeader(activityHeader);
        adapter.addHeader(topicHeader);

        adapter.addFooter(footerView);
        binding.recyclerView.setAdapter(adapter);
        // Error listeners must be attached to the headers before any request is made so their
        // failures are counted.
        registerListner();
        // A pager's visibility hints can all come before the view model exists.
        lazyLoad();
    }

    /**
     * 父亲fragment与自身都可见时才请求数据
     */
    private void lazyLoad() {
        // All three must hold: with the parent visible but another tab selected, selfVisible is
        // false and nothing loads. Every call that gets through asks for the next page, so
        // becoming visible again after page 1 of 3 has loaded fetches page 2.
        if(parentVisible&&selfVisible&&viewModel!=null){
            viewModel.getSubjectList();
        }
    }

    private void registerListner(){
        addRefreshListner();
        addPreLoadListner();
        addNoNetWorkListner();
    }

    /**
     * 各模块从网络获取数据失败的标记
     */
    private boolean actvityErrorStatus = false;
    private boolean topicErrorStatus = false;
    private boolean subjectErrorStatus = false;
    /**
     * 添加无网络错误时重新加载的操作
     */
    private void addNoNetWorkListner(){
        // Both headers share the one listener, so their failures land in the same flags as the
        // subject list's.
        activityHeader.setOnErrorListner(onErrorListner);

        topicHeader.setOnErrorListner(onErrorListner);

        binding.viewNoNetwork.setOnRefreshListener(new SunlandNoNetworkLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the failure flags so the next round of errors is counted from zero, shows
                // the list again and reloads headers and subjects.
                actvityErrorStatus = false;
                topicErrorStatus = false;
                subjectErrorStatus = false;
                viewModel.isHasNetwork.set(true);
                refresh();
            }
        });

    }

    /**
     * 活动、话题、专题都请求失败时，从未获取过数据则显示无网络页面，否则弹出提示
     */
    private OnErrorListner onErrorListner = new OnErrorListner() {
        @Override
        public void onError(int errorCode) {
            // Codes 1, 2 and 3 mark the activity, topic and subject flags; any other code sets
            // nothing but still runs the check below.
            if(errorCode == 1){
                actvityErrorStatus = true;
            }else if(errorCode == 2){
                topicErrorStatus = true;
            }else if(errorCode == 3){
                subjectErrorStatus = true;
            }
            // A single failing part changes nothing on screen; e.g. only the topics failing leaves
            // the list as it is.
            if(actvityErrorStatus&&topicErrorStatus&&subjectErrorStatus){
                if(!hasDataFromNet){
                    //如果从来没有从网络获取数据
                    viewModel.isHasNetwork.set(false);
                }else {
                    //下拉刷新的过程中没有完成刷新操作
                    ToastUtils.showShort(context, StringResourceIds.no_network_when_refresh);
                }

            }
        }
    };

    /**
     * 各个模块从网络获取数据失败时的回调
     */
    public interface OnErrorListner{
        public void onError(int errorCode);
    }
    /**
     * 增加下啦刷新的监听
     */
    private void addRefreshListner() {
        binding.recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refresh();
            }
        });
    }


    /**
     * 增加加载更多的监听,当剩余的条目少于一定量时加载更多
     */
    private void addPreLoadListner() {
        binding.recyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
                final RecyclerView recyclerView = view.getRefreshableView();
                if (recyclerView == null) {
                    return;
                }
                RecyclerView.Adapter adapte = recyclerView.getAdapter();
                if (!(adapte instanceof HomeBBSSubjectAdapter)) {
                    return;
                }
                BaseRecyclerAdapter adapter = (HomeBBSSubjectAdapter) adapte;
                // A request is already in flight, so another page must not be asked for.
                if(viewModel.isLoading){
                    //正在刷新中
                    return;
                }

                // Only header and footer rows exist, so there are no subject rows to preload
                // after; with two headers and one footer that means a total of 3 or fewer.
                if (totalItemCount <= (adapter.getHeaderCount() + adapter.getFooterCount())) {
                    return;
                }

                // Example: total 23, first visible 10, 9 visible leaves 4 rows below, which is
                // under 5, so the next page is requested.
                if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {//剩余不足5项时加载下一页
                    viewModel.getSubjectList();
                }
            }
        });
    }

    /**
     * 移去下啦刷新的监听
     */
    private void removeRefreshListner(){
        // The cast picks the OnRefreshListener overload of setOnRefreshListener for the null
        // argument.
        binding.recyclerView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener<RecyclerView>) null);
    }
    /**
     * Runs on pull-to-refresh, from the no-network retry and as the UnreadCountManager listener.
     * The header refreshes are null-checked for calls before onViewCreated.
     */
    @Override
    public void refresh(){
        actvityErrorStatus = false;
        topicErrorStatus = false;
        subjectErrorStatus = false;
        if(activityHeader!=null) {
            activityHeader.refresh();
        }
        if(topicHeader!=null){
            topicHeader.refresh();
        }
        viewModel.refresh();
        viewModel.isHasNetwork.set(true);
    }

    /**
     * 自定义ViewModel
     */
    public class ViewModel{

        /**
         * pageIndex is the last page loaded, 0 meaning none; pageCount starts at 1 so the first
         * request passes the guard in getSubjectList.
         */
        private int pageIndex = 0;
        private int pageCount = 1;
        private int pageSize = 10;
        private boolean isLoading = false;
        private Context context;
        public ObservableBoolean isHasNetwork = new ObservableBoolean(true);

        public ViewModel(Context context){
            this.context = context.getApplicationContext();
        }

        /**
         * Resets to page 0 so the next request is page 1 and its result replaces the list. If a
         * request is still running, the isLoading check makes this return without sending another.
         */
        private void refresh(){
           pageIndex = 0;
           pageCount = 1;
           getSubjectList();
        }

        private void getSubjectList() {
            // Stops once the last page has loaded, and while a request is running.
            if(pageIndex>=pageCount) return;
            if(isLoading) return;
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(BbsUrls.subjectListUrl);

            builder.putInt("pageSize",pageSize);
            // The server's page numbers are 1-based, hence pageIndex+1.
            builder.putInt("pageNo",pageIndex+1);
            builder.addDeviceInfo(context);
            builder.addUserId(context);
            builder.build().execute(new JsonObjectCallback(){

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    isLoading = true;
                    // Only the first page shows the pull-to-refresh header as refreshing; later
                    // pages rely on the footer.
                    if(pageIndex ==0){
                        binding.recyclerView.setStateWithoutCallListner(PullToRefreshBase.State.REFRESHING,true);
                    }
                }

                @Override
                public void onResponse(JSONObject jsonObject, int id) {
                    isHasNetwork.set(true);
                    if(jsonObject==null) return;
                    // Takes the server's page index, defaulting to the requested page; a missing
                    // pageCount reads as 0, which ends paging.
                    pageIndex =jsonObject.optInt("pageIndex",pageIndex+1);
                    pageCount = jsonObject.optInt("pageCount");
                    // E.g. pageIndex 3 with pageCount 3 shows the end text and also makes later
                    // getSubjectList calls return at once.
                    if(pageIndex>=pageCount){
                        footerView.setEnd("专题已展示完，去别处看看吧");
                    }else {
                        footerView.setLoading();
                    }
                    JSONArray jsonArray = jsonObject.optJSONArray("resultList");
                    // A non-empty first page replaces the list; anything else is appended, so an
                    // empty first page leaves the earlier rows in place.
                    if(pageIndex ==1&&jsonArray!=null&&jsonArray.length()>0){
                        adapter.refresh(BBSSubjectEntity.parseJsonArray(jsonArray));
                    }else {
                        adapter.addNextPage(BBSSubjectEntity.parseJsonArray(jsonArray));
                    }

                    // After this, a total failure shows a toast instead of the no-network layout.
                    hasDataFromNet = true;

                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);

                    isLoading = false;
                    // The refresh listener is removed before onRefreshComplete runs 500 ms later
                    // and re-added after it, so no pull in that window, nor the completion itself,
                    // can call refresh().
                    removeRefreshListner();
                    binding.recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerView.onRefreshComplete();
                            addRefreshListner();
                        }
                    },500);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    // The footer becomes a retry button that requests the same page again.
                    footerView.setClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getSubjectList();
                        }
                    });
                    // Code 3 marks the subject list as failed in the shared error check.
                    onErrorListner.onError(3);
                }
            });
        }

    }
}
