/*
 * Shows a grid of recently watched free courses on a pager page, and a refresh panel that replaces
 * the grid when loading fails. initView hands the first load to a HistoryFreeCourseLoader built
 * with this fragment. The fragment's own loadHistory requests the first page of six items and is
 * wired to the retry button. Lists reach the grid through updateAdapter and setGridAdapter, which
 * post to the UI thread of the attached activity and do nothing before onAttach. Tapping a card
 * opens the live video player for a logged-in user and shows the login dialog otherwise.
 */
package com.app.course.ui.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.app.core.RouteNavigator;
import com.app.core.greendao.daoutils.HistoryFreeClassEntityUtil;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.tencent.stat.StatService;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFreeCardHistoryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Set by either onAttach overload and null until then. The UI-thread helpers and onItemClick
     * return early while it is null.
     */
    private Activity activity;
    private RelativeLayout historyLayout;
    private RelativeLayout refreshLayout;

    private GridView gridView;
    private Button viewAllButton;
    private Button historyButton;
    private AnimationDrawable loadingAnimation;
    private ImageView loadingView;

    /**
     * Holds the last list received from setCourses or loadHistory. initView checks it to skip a
     * reload, and onItemClick indexes it by grid position, so it must match what the adapter
     * shows, in the same order.
     */
    private List<FreeCourseEntity> courses;
    private HistoryCourseAdapter adapter;
    private HistoryFreeCourseLoader loader;

    /**
     * Read only by updateVisibility: true shows the grid layout and false shows the refresh
     * layout.
     */
    public boolean showHistoryLayout = true;

    /**
     * On first use, builds the adapter and hands it to setGridAdapter. Later calls swap the
     * adapter's list and notify it. The work is posted to the UI thread because callers include
     * network callbacks.
     */
    public void updateAdapter(final List<FreeCourseEntity> courses) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    adapter = new HistoryCourseAdapter(activity);
                    adapter.setCourses(courses);
                    setGridAdapter(adapter);
                } else {
                    adapter.setCourses(courses);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Stops the loading animation, stores the list, refreshes the grid and applies
     * showHistoryLayout. updateVisibility sets the layouts directly, without posting, so this must
     * run on the UI thread after initView has found the layouts.
     */
    public void setCourses(List<FreeCourseEntity> courses){
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        this.courses = courses;
        updateAdapter(this.courses);
        updateVisibility();
    }

    /**
     * Posts a request for page 1 with a page size of 6. On error, the grid is swapped for the
     * refresh panel. On success, the parsed list replaces courses and the grid is shown again. A
     * null response or a parse failure leaves the views unchanged.
     */
    public void loadHistory() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.HISTORY_FREE_CLASS_LIST);
        builder.addDeviceInfo(activity);
        builder.putIntString("pageSize", 6);
        builder.putIntString("pageNo", 1);
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                historyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(JSONArray response, int i) {
                if (response == null) return;
                try {
                    courses = HistoryFreeClassEntityUtil.parseFromJsonArray(response);
                    updateAdapter(courses);
                    historyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updateVisibility() {
        if (showHistoryLayout) {
            historyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the views and starts the loading animation. It then either starts the first load or
     * reattaches an adapter kept from an earlier view. Because the loading image is the grid's
     * empty view, it shows until the adapter has items.
     */
    public void initView(View view){
        gridView = view.findViewById(ViewIds.item_free_course_cards_history_list);
        viewAllButton = view.findViewById(ViewIds.item_free_course_cards_apply_btn);
        historyButton = view.findViewById(ViewIds.item_free_history_button);
        loadingView = view.findViewById(ViewIds.item_free_course_loading);

        loadingAnimation = (AnimationDrawable)
                ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.loading_animation_header, null);
        // setBackground exists from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            loadingView.setBackground(loadingAnimation);
        } else {
            loadingView.setBackgroundDrawable(loadingAnimation);
        }

        loadingAnimation.start();

        historyLayout = view.findViewById(ViewIds.item_free_history_layout);
        refreshLayout = view.findViewById(ViewIds.item_free_history_refresh_layout);
        loader = new HistoryFreeCourseLoader(this);

        // Requests data only while no list is held, so a recreated view reuses the list and
        // adapter the fragment already has.
        if (courses == null) {
            loader.loadHistory();
        } else if (adapter != null) {
            gridView.setAdapter(adapter);
        }

        gridView.setEmptyView(loadingView);
        viewAllButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * The view-all button opens the full history screen and records the tap with both the stats
     * service and the action log. The history button retries loadHistory.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.item_free_course_cards_apply_btn) {
            startActivity(new Intent(getActivity(), HomeHistoryCourseActivity.class));
            StatService.trackCustomEvent(getContext(), "freecourse_allhistory");
            UserActionLog.recordAction(activity, "viewall", "freeclass", -1);
        } else if (v.getId() == ViewIds.item_free_history_button) {
            loadHistory();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view = inflater.inflate(LayoutRes2.item_free_course_history_viewpager, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing happens before attach or while the list is empty. A logged-out user gets the
        // login dialog instead of playback.
        if (activity == null) return;
        if (courses != null && courses.size() > 0) {
            if (AccountUtils.isLoggedIn(activity)) {
                // The grid position is used directly as an index into courses.
                FreeCourseEntity course = courses.get(position);
                UserActionLog.recordAction(activity, "clickfreeclass", "freeclass", course.getClassId());

                // An empty webcast id means the video is not ready yet, so a toast is shown
                // instead. A null class video, or one that does not parse as an int, passes 0.
                if (!course.getPlayWebcastid().equals("")) {
                    RouteNavigator.openNewVideoOnlive(course.getPlayWebcastid(),
                                                    course.getLessonName(),
                                                    course.getClassVideo() == null ? 0L : parseClassVideo(course.getClassVideo()),
                                                    "",
                                                    true,
                                                    0,
                                                    4,
                                                    -1,
                                                    "",
                                                    "",
                                                    "POINT",
                                                    false,
                                                    course.getLiveProvider(),
                                                    true);
                }else {
                    ToastUtils.showShort(activity, "视频正在准备请稍后观看");
                }
            } else {
                LoginDialogUtils.showLoginDialog(activity);
            }
        }
    }

    /**
     * Integer.parseInt is widened to long, so any value outside int range also falls back to 0.
     * For example, "3000000000", "abc" and "" all return 0.
     */
    private static long parseClassVideo(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Posts the grid assignment to the UI thread and is skipped while no activity is attached.
     */
    public void setGridAdapter(final HistoryCourseAdapter adapter) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gridView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onAttach(final Context activity) {
        super.onAttach(activity);
        this.activity = (Activity)activity;
    }
}
