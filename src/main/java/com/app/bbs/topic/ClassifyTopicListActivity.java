/*
 * Screen that lists the topics of one classification in a pull-to-refresh list, with a footer
 * showing loading, end-of-list and retry states. On creation it inflates the layout, reads the
 * classification from the intent and creates the view model, which starts the first page request.
 * It then wires the view model's observables to the list. The view model owns the data and the
 * paging; the activity reacts to its adapter, isLoading and footerState fields. It calls refresh
 * or getTopics in response to pulls, retry taps and scrolling near the end.
 */
package com.app.bbs.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.PostListFooterView;
import com.app.bbs.databinding.ActivityClassifyTopiclistBinding;
import com.app.core.PostRecyclerView;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

@Route(path="/bbs/classifyTopicList")
public class ClassifyTopicListActivity extends BaseActivity {
    /**
     * Filled from the "classifyId" extra by ARouter injection in initData; it stays 0 when the
     * extra is absent.
     */
    @Autowired
    int classifyId = 0;
    @Autowired
    String classifyName = "";

    private ActivityClassifyTopiclistBinding binding;//数据绑定xml中的对象引入进来
    private ClassifyTopicListViewModel viewModel;//初始化需要的viewmodel对象
    private PostListFooterView footerView;

    private void initData() {
        // Injection must run before the view model is built, because the view model receives
        // classifyId in its constructor.
        ARouter.getInstance().inject(this);
        footerView = new PostListFooterView(this);
        viewModel = new ClassifyTopicListViewModel(this, classifyId);
        // An empty or null name keeps the action bar's current title.
        if (!TextUtils.isEmpty(classifyName)) {
            setActionBarTitle(classifyName);
        }
    }

    private void bindListeners() {
        //监听数据改变重新绑定
        viewModel.adapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The view model sets its adapter once, when the first page arrives. The footer is
                // added at that point, before the adapter is attached; later pages only notify the
                // same adapter.
                if (viewModel.adapter.get() != null) {
                    viewModel.adapter.get().addFooter(footerView);
                    binding.listView.getRefreshableView().setAdapter(viewModel.adapter.get());
                }
            }
        });

        viewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the change to not-loading ends the pull-to-refresh animation.
                if (!viewModel.isLoading.get()) {
                    binding.listView.onRefreshComplete();
                }
            }
        });

        viewModel.footerState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Footer states from the view model are 1 loading, 2 end of list and 3 failed
                // request. Any other value, including the initial 0, leaves the footer as it is.
                switch (viewModel.footerState.get()) {
                    case 1:
                        footerView.setLoading();//加载中
                        break;
                    case 2:
                        //加载完成，没有更多了
                        footerView.setEnd("话题已展示完，去别处看看吧");
                        break;
                    // After a failure, a tap on the footer reloads from the first page rather than
                    // retrying only the failed page.
                    case 3:
                        // 设置再次点击事件
                        footerView.setClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewModel.refresh();//刷新
                            }
                        });
                        break;
                }
            }
        });

        binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling down restarts paging from the first page.
                viewModel.refresh();
            }
        });

        binding.listView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
                RecyclerView recyclerView = view.getRefreshableView();
                if (recyclerView == null)
                    return ;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Only BaseRecyclerAdapter lists load more, since their header and footer counts
                // tell whether the list is empty. Nothing is requested while a request is in
                // flight, so scrolling does not start duplicate requests.
                if (adapter instanceof BaseRecyclerAdapter) {
                    BaseRecyclerAdapter baseRecyclerAdapter = (BaseRecyclerAdapter) adapter;
                    if (viewModel.isLoading.get()){
                        return ;
                    }
                    if (totalItemCount > baseRecyclerAdapter.getHeaderCount()+baseRecyclerAdapter.getFooterCount()) {
                        // With 25 items, the first visible at 15 and 6 visible, 4 items remain
                        // below the window. That is under the threshold of 5, so the next page is
                        // requested; getTopics itself returns once the last page has arrived.
                        int lastVisibleItem = totalItemCount - firstVisibleItem - visibleItemCount;
                        if (lastVisibleItem >= 5) {
                            return ;
                        }
                        viewModel.getTopics();
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData and bindListeners both use binding, so it must be set first, and bindListeners
        // needs the view model that initData creates.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_classify_topiclist);
        super.onCreate(savedInstanceState);
        initData();
        bindListeners();
    }
    //跳转
    public static void start(Context context,int classifyId,String classifyName) {
        // Launches this screen with the extras the injector reads, naming the class directly
        // instead of going through the route path.
        Intent intent = new Intent();
        intent.setClass(context,ClassifyTopicListActivity.class);
        intent.putExtra("classifyId", classifyId);
        intent.putExtra("classifyName", classifyName);
        context.startActivity(intent);
    }
}
