/*
 * Shows the learning home screen as one pull-to-refresh list that swaps between a today's-task
 * adapter and a my-courses adapter, both sharing one header layout. onCreate injects the channel
 * service and reads sizes, and onCreateView builds the binding and two view models. onViewCreated
 * creates the adapters, wires every observable callback and registers with EventBus, which
 * onDestroyView undoes. Network responses land in view-model observables, whose callbacks load and
 * attach the matching adapter, while tab switches and pull-to-refresh ask the view model for new
 * data. Scroll position drives nav-bar opacity, tab translation and the swap from title to tabs.
 */
package com.app.ucapp.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.EmptyRegistry;
import com.app.core.PostRecyclerView;
import com.app.core.service.channelservice.SingleChannelService;
import com.app.core.utils.DensityUtils;
import com.app.ucapp.databinding.FragmentHomevipBinding;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norrovel.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeVipLearnFragment extends Fragment implements EmptyRegistry.RegistryListener {
    private FragmentHomevipBinding binding;
    private HomeVipLearnViewModel learnViewModel;
    private HomeMyCourseViewModel myCourseViewModel;

    /**
     * Pixel sizes read in onCreate; together they split the scroll distance into the bands the
     * scroll listener uses.
     */
    private float actionBarHeight;
    private float scrollThreshold;

    /**
     * Filled by ARouter.inject in onCreate, which must run before onViewCreated hands it to the
     * course adapter.
     */
    @Autowired(name = "/message/SingleChannelServiceImpl")
    SingleChannelService singleChannelService;

    private HomeMyCourseLayout myCourseLayout;
    private HomePaidCourseMineCourseAdapter courseAdapter;
    private HomePaidCourseTodayTaskAdapter taskAdapter;


    /**
     * Jumps to the top and refetches only the current tab's list (0 tasks, 1 courses), then always
     * reloads the user package list; any other tab value reloads only that package list.
     */
    private PullToRefreshBase.OnRefreshListener<RecyclerView> refreshListener = new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
        @Override
        public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            if (myCourseViewModel.tabStatus.get() == 0) {
                binding.recyclerView.getRefreshableView().scrollToPosition(0);
                learnViewModel.refreshTodayTask();

            } else if (myCourseViewModel.tabStatus.get() == 1) {
                binding.recyclerView.getRefreshableView().scrollToPosition(0);
                learnViewModel.refreshMyCourse();
            }
            myCourseViewModel.getUserPackageList();
        }
    };

    private void registerListner() {
        EmptyRegistry.getInstance().register(this);

        binding.recyclerView.setOnRefreshListener(refreshListener);

        // Each response replaces the adapter's data and then attaches that adapter to the list.
        learnViewModel.taskJson.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                taskAdapter.loadFromJson(learnViewModel.taskJson.get());
                binding.recyclerView.setAdapter(taskAdapter);
            }
        });

        learnViewModel.courseJson.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                courseAdapter.loadPackageList(learnViewModel.courseJson.get());
                binding.recyclerView.setAdapter(courseAdapter);
            }
        });

        // Fade in the nav bar first, then move the tabs, then swap the title for the tabs
        binding.recyclerView.addScrollListener(new PostRecyclerView.ScrollListener() {
            @Override
            public void onScroll(PostRecyclerView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int totalScroll) {
                // With, for example, actionBarHeight 100 and scrollThreshold 300: below 0
                // everything resets; 50 gives nav alpha 0.5, since the int is divided by a float;
                // 100 to 299 keeps the nav opaque with the tabs unmoved; 350 moves the tabs to
                // 0.5; 400 and beyond pins the tabs at 1 and sets hideAlpha to 1, showing the tabs
                // in place of the title.
                if (totalScroll < 0) {
                    setNavAlpha(0);
                    setTabsTranslation(0);
                    learnViewModel.hideAlpha.set(0);
                } else if (totalScroll < actionBarHeight) {
                    setNavAlpha(totalScroll / actionBarHeight);
                    setTabsTranslation(0);
                    learnViewModel.hideAlpha.set(0);
                } else if (totalScroll >= actionBarHeight && totalScroll < scrollThreshold) {
                    setNavAlpha(1);
                    setTabsTranslation(0);
                    learnViewModel.hideAlpha.set(0);
                } else if (totalScroll >= scrollThreshold && totalScroll < scrollThreshold + actionBarHeight) {
                    setNavAlpha(1);
                    setTabsTranslation((totalScroll - scrollThreshold) / actionBarHeight);
                    learnViewModel.hideAlpha.set(0);
                } else if (totalScroll >= scrollThreshold + actionBarHeight) {
                    setNavAlpha(1);
                    setTabsTranslation(1);
                    learnViewModel.hideAlpha.set(1);
                }

            }

        });

        // A tab switch fetches only when the target adapter is empty, and the fetch's response
        // callback then attaches it. Otherwise the filled adapter is attached at once with no new
        // request.
        myCourseViewModel.tabStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (myCourseViewModel.tabStatus.get() == 0) {
                    if (taskAdapter.isListEmpty()) {
                        learnViewModel.switch2Task();
                    } else {
                        binding.recyclerView.setAdapter(taskAdapter);
                    }
                } else if (myCourseViewModel.tabStatus.get() == 1) {
                    if (courseAdapter.isPackageListEmpty()) {
                        learnViewModel.switch2Course();
                    } else {
                        binding.recyclerView.setAdapter(courseAdapter);
                    }
                }
            }
        });

        learnViewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Mirrors the shared loading flag onto the pull-to-refresh widget; whichever
                // request finishes first clears the flag.
                if (learnViewModel.isLoading.get()) {
                    binding.recyclerView.setStateWithoutCallListner(PullToRefreshBase.State.REFRESHING, true);
                } else {
                    binding.recyclerView.onRefreshComplete();

                }
            }
        });

        learnViewModel.navAlpha.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Maps navAlpha from 0..1 to an alpha byte over white, so 0.5 gives (int)127.5 =
                // 127.
                binding.navContainer.setBackgroundColor(Color.argb((int) (learnViewModel.navAlpha.get() * 255), 255, 255, 255));
            }
        });

        learnViewModel.hideAlpha.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Cross-fades title and tabs; the scroll listener sets only 0 or 1, so one is
                // fully shown while the other is hidden.
                binding.tvMyCourseTitle.setAlpha(1 - learnViewModel.hideAlpha.get());
                binding.layoutTabs.setAlpha(learnViewModel.hideAlpha.get());
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates singleChannelService through the autowiring class before any view is built.
        ARouter.getInstance().inject(this);
        actionBarHeight = getResources().getDimension(R.dimen.custom_actionbar_height);
        // 150 dp in pixels; the tabs begin to move after this much scroll.
        scrollThreshold = DensityUtils.dpToPx(getContext(), 150);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomevipBinding.inflate(inflater, container, false);
        // Creating this view model starts the daily task request right away.
        learnViewModel = new HomeVipLearnViewModel(getContext());
        myCourseViewModel = new HomeMyCourseViewModel(getContext());
        binding.setMyCourseViewModel(myCourseViewModel);
        binding.setVipLearnViewModel(learnViewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events arrive only while the view
        // exists.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus matches subscribers by event type, so any String posted on the default bus triggers
     * a task refresh on the main thread; the string's content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTask(String s) {
        learnViewModel.refreshTodayTask();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myCourseLayout = new HomeMyCourseLayout(view.getContext(), myCourseViewModel);
        courseAdapter = new HomePaidCourseMineCourseAdapter(view.getContext(), singleChannelService);
        taskAdapter = new HomePaidCourseTodayTaskAdapter(view.getContext());
        // The same header view goes into both adapters, and only one adapter is attached at a
        // time.
        taskAdapter.addHeader(myCourseLayout);
        courseAdapter.addHeader(myCourseLayout);
        binding.recyclerView.setAdapter(taskAdapter);
        // Deferred with post so the X positions are read after layout; the horizontal gap between
        // the header's tabs and the floating tabs is stored in the view model.
        binding.layoutTabs.post(new Runnable() {
            @Override
            public void run() {
                myCourseViewModel.setDistance(myCourseLayout.getTabsX() - binding.layoutTabs.getX());

            }
        });
        // Listeners are registered only after the adapters exist, because the callbacks use them.
        registerListner();
        EventBus.getDefault().register(this);
    }

    private void setNavAlpha(float alpha) {
        learnViewModel.navAlpha.set(alpha);
    }


    /**
     * Receives the 0..1 tab progress from the scroll listener.
     */
    private void setTabsTranslation(float alpha) {
        myCourseViewModel.translateTabs(alpha);
    }

}
