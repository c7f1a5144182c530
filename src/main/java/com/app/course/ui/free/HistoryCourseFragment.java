/*
 * Shows a paged, pull-to-refresh list of past free classes and opens playback for a tapped one.
 * onCreateView wires the list and requests the first page. Pull-down resets pageNo to 1 and clears
 * entries, while pull-up increments pageNo; both then call loadPage. loadPage posts pageSize 10
 * with pageNo and appends the parsed results to entries before passing the whole list to the
 * adapter. Taps require login, map the row to entries and start playback only when the class has a
 * webcast id.
 */
package com.app.course.ui.free;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.app.core.greendao.daoutils.HistoryFreeClassEntityUtil;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.RouteNavigator;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.LoginDialogUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ViewIds;
import com.app.course.LayoutRes2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class HistoryCourseFragment extends Fragment implements AdapterView.OnItemClickListener {
    private PullToRefreshListView refreshList;
    private ListView listView;
    private PopularCourseAdapter adapter;
    /**
     * Accumulates every loaded page and is cleared only on pull-down. Click positions, less the
     * list's header rows, index into it.
     */
    private List<FreeCourseEntity> entries = new ArrayList<>();
    /**
     * This value is 1-based. It changes before a request is sent and onError steps it back.
     */
    private int pageNo =1;
    /**
     * Both onAttach overloads set this. It is null before attach, so the UI helpers check it
     * before posting work.
     */
    private Activity activity;
    private SunlandLoadingDialog loadingDialog;

    private PullToRefreshBase.OnRefreshListener2<ListView> createRefreshListener(){
        return new PullToRefreshBase.OnRefreshListener2<ListView>(){

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                entries.clear();
                loadPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo ++;
                loadPage();
            }
        };
    }

    /**
     * The parameter shadows the field, and loadPage passes the field itself. The first call
     * creates the adapter; later calls push the list to the existing adapter on the UI thread.
     */
    public void showEntries(final List<FreeCourseEntity> entries){

        if(adapter == null){
            adapter = new PopularCourseAdapter(activity);
            adapter.setCourses(entries);
            setListAdapter(adapter);
        }else{
            if(activity != null){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setCourses(entries);
                    }
                });
            }
        }
    }
    /**
     * The dialog is dismissed on the UI thread, and only while the fragment is added and the
     * activity is not finishing.
     */
    public void dismissLoading() {
        if (activity != null && !activity.isFinishing()) {
            if (this.isAdded()) {

                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (loadingDialog != null && loadingDialog.isShowing()) {

                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        }
    }
    /**
     * If a dialog is already showing, showLoading does nothing, so overlapping requests share one
     * dialog.
     */
    public void loadPage() {
        showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.HISTORY_FREE_CLASS);
        postBuilder.addDeviceInfo(activity);
        postBuilder.putIntString("pageSize", 10);
        postBuilder.putIntString("pageNo", pageNo);
        postBuilder.build().execute(new JsonArrayCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

                if (refreshList != null && refreshList.isRefreshing()) {
                    refreshList.onRefreshComplete();
                }
                dismissLoading();
                // Example: a pull-up from page 2 to 3 that fails returns pageNo to 2, so the next
                // pull-up asks for page 3 again. Page 1 never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                String status = " status :" + id;
            }

            @Override
            public void onResponse(JSONArray json, int id) {

                if (refreshList!= null && refreshList.isRefreshing()) {
                    refreshList.onRefreshComplete();
                }
                // A null body only ends the refresh spinner and the dialog. entries is left
                // unchanged.
                if (json == null) {
                    dismissLoading();
                    return;
                }
                dismissLoading();
                String message = "getHistoryFreeClass : " + json.toString();
                try {
                    List<FreeCourseEntity> moreDetails = HistoryFreeClassEntityUtil.parseFromJsonArray(json);
                    // An empty page shows a "no more content" toast, and the unchanged list is
                    // still passed to showEntries.
                    if(moreDetails.size() == 0) {
                        ToastUtils.showShort(activity,"没有更多内容了");
                    }
                    entries.addAll(moreDetails);
                    showEntries(entries);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_history_course, container, false);
        refreshList = (PullToRefreshListView) view.findViewById(ViewIds.history_course_list);
        refreshList.setOnRefreshListener(createRefreshListener());
        listView = refreshList.getRefreshableView();

        loadPage();
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift adapter positions. Example: with one header row, the first course
        // arrives as 1 and maps to entries[0].
        position -= listView.getHeaderViewsCount();
        if(AccountUtils.isLoggedIn(activity)){
            // This turns away taps on rows past the loaded data.
            if(entries.size() <= position){
                if(activity != null){

                    ToastUtils.showShort(activity ,"暂无播放信息");
                }
                return;
            }
            FreeCourseEntity course = entries.get(position);
            UserActionLog.recordAction(activity, "clickfreeclass", "historypage",course.getClassId());
            // An empty webcast id means no recording is ready, so a toast is shown instead.
            if(!course.getPlayWebcastid().equals("") ){
                // A class video value that is not numeric is passed as 0.
                startPlayback(course.getPlayWebcastid(),
                        course.getLessonName(), parseClassVideo(course.getClassVideo()), "",true,"",
                        course.liveProvider);

            }else{
                if(activity !=null){
                    ToastUtils.showShort(activity,"视频正在准备请稍后观看");
                }

            }
        } else {
            LoginDialogUtils.showLoginDialog(getContext());
        }

    }

    /**
     * The dialog is created lazily from getContext() on first use and reused afterwards.
     */
    public void showLoading() {

        if (loadingDialog != null && loadingDialog.isShowing())
            return;
        if (loadingDialog == null)
            loadingDialog = new SunlandLoadingDialog(getContext());
        loadingDialog.show();

    }

    /**
     * Posting through runOnUiThread lets this be called from the network callback path.
     */
    public void setListAdapter(final PopularCourseAdapter adapter) {
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setAdapter(adapter);
                }
            });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Integer.parseInt also throws NumberFormatException for null, so null yields 0 as well.
     */
    private static int parseClassVideo(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The navigator receives playUrl, title, point, lessonId and liveProvider. Its remaining
     * arguments are fixed values, including the mode "POINT".
     */
    private void startPlayback(String playUrl, String title, int point,
                               String className, boolean arrangeWork, String lessonId, String
                                       liveProvider) {
        RouteNavigator.openNewVideoOnlive(playUrl, title, point,
                className, false, 0, 4, -1, lessonId,
                "","POINT",false,liveProvider,true);
    }
}
