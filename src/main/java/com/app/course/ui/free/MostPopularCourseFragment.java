/*
 * Shows a pull-to-refresh list of popular free courses, loaded ten per request. Pulling down or up
 * sets pageNo and calls loadCourses. The response then clears or extends the courses field, moves
 * loadedPageNo or rolls pageNo back, and passes the field list to showCourses. The first
 * showCourses call creates the adapter, and later calls push the list to it on the UI thread.
 * Tapping a row opens that course's live video for a logged-in user, or the login dialog
 * otherwise.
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
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 近期热门页面
 */
public class MostPopularCourseFragment extends Fragment implements AdapterView.OnItemClickListener{
	private PullToRefreshListView refreshListView;
	private ListView listView;
	private Activity activity;
	private PopularCourseAdapter adapter;
	/**
	 * Holds every page loaded since the last page-1 response; onItemClick indexes into it, and the
	 * adapter copies from it.
	 */
	private List<FreeCourseEntity> courses = new ArrayList<FreeCourseEntity>();
	private int pageNo = 1;
	/**
	 * The last page whose response was shown, or 0 before any. pageNo returns to it when a request fails.
	 */
	private int loadedPageNo = 0;

	private PullToRefreshBase.OnRefreshListener2<ListView> createRefreshListener() {
		return new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Resets to page 1, so the response replaces the list instead of being appended
				// to it. The old rows stay in the list and on screen until then.
				pageNo = 1;
				loadCourses();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// pageNo moves ahead before the request is sent; onError, a null response or an
				// empty later page move it back to loadedPageNo.
				pageNo++;
				loadCourses();
			}
		};
	}

	public void showCourses(final List<FreeCourseEntity> courses){
		// On the first call the adapter gets the list on the caller's thread, and only setting the
		// list view's adapter is posted to the UI thread. Later calls post the whole update, and
		// they are dropped when there is no activity.
		if (this.adapter == null) {
			this.adapter = new PopularCourseAdapter(this.activity);
			this.adapter.setCourses(courses);
			setListViewAdapter(this.adapter);
		}else {
			if(this.activity != null){
				this.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						MostPopularCourseFragment.this.adapter.setCourses(courses);
					}
				});
			}
		}
	}

	public void loadCourses(){
		// With no activity no request is sent, and pageNo stays where the refresh listener left
		// it.
		if (this.activity == null) {
			return;
		}

		PostBuilder post = RequestFactory.newPost();
		post.setUrl(ApiUrls.HOT_FREE_CLASS);
		post.addDeviceInfo(activity);
		post.putIntString("pageSize", 10);
		post.putIntString("pageNo", pageNo);
		post.build().execute(new JsonArrayCallback() {
			@Override
			public void onError(Call call, Exception e, int status) {
				if (refreshListView != null && refreshListView.isRefreshing()) {
					refreshListView.onRefreshComplete();
				}
				// Example: page 2 is loaded and a pull-up sets pageNo to 3, then the request
				// fails. pageNo returns to 2, so the next pull-up asks for page 3 again.
				pageNo = loadedPageNo;
			}

			@Override
			public void onResponse(JSONArray response, int status) {
				// The refresh indicator is ended before any other check, so it stops even for a
				// null response or a parse error.
				if (refreshListView != null && refreshListView.isRefreshing()) {
					refreshListView.onRefreshComplete();
				}
				if (response == null) {
					pageNo = loadedPageNo;
					return;
				}
				try {
					List<FreeCourseEntity> courses = HistoryFreeClassEntityUtil.parseFromJsonArray(response);
					// An empty page shows a toast, and past page 1 pageNo returns to the last
					// loaded page.
					if (courses.size() == 0) {
						ToastUtils.showShort(activity, "没有更多内容了");
					}
					// Example: on page 3 an empty response sets pageNo back to 2, adds nothing and
					// shows the same list again. On page 1 an empty response sets loadedPageNo to
					// 1 and shows an empty list.
					if (courses.size() == 0 && pageNo > 1) {
						pageNo = loadedPageNo;
					} else {
						loadedPageNo = pageNo;
					}
					// Page 1 replaces the field list; later pages are appended to it. The field
					// list is what the adapter displays.
					if (pageNo == 1) {
						MostPopularCourseFragment.this.courses.clear();
					}
					MostPopularCourseFragment.this.courses.addAll(courses);
					// Passes the field list itself; PopularCourseAdapter copies it into its own
					// list.
					showCourses(MostPopularCourseFragment.this.courses);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.activity = (Activity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutRes2.fragment_most_popular_course, container, false);
		this.refreshListView = (PullToRefreshListView) v.findViewById(ViewIds.most_popular_course_list);

		this.refreshListView.setOnRefreshListener(createRefreshListener());

		this.listView = this.refreshListView.getRefreshableView();

		// Fragments are attached before their view is created, so activity is already set when
		// this first load runs.
		loadCourses();
		listView.setOnItemClickListener(this);

		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's positions count its header views, so they are subtracted to index courses.
		// With one header, tapping the first course gives 1, which becomes 0.
		position -= listView.getHeaderViewsCount();
		if (activity == null || courses.size() <= position) {
			return;
		}

		if (AccountUtils.isLoggedIn(activity)) {

			FreeCourseEntity course = courses.get(position);
			UserActionLog.recordAction(activity, "clickfreeclass", "historypage", course.getClassId());
			// An empty webcast id means there is nothing to play yet. A null class video value, or
			// one that does not parse as an int, is passed as 0.
			if (!course.getPlayWebcastid().equals("")) {
				RouteNavigator.openNewVideoOnlive(course.getPlayWebcastid(), course.getLessonName(), course.getClassVideo() == null ? 0L : parseClassVideo(course.getClassVideo()), "", true, 0, 4, -1, "", "", "POINT", false, course.getLiveProvider(), true);
			} else {
				ToastUtils.showShort(activity, "视频正在准备请稍后观看");
			}

		} else {
			LoginDialogUtils.showLoginDialog(getContext());
		}
	}

	/**
	 * Parses the value as an int and widens it to long: "12" gives 12. Text that is not a number,
	 * or a number outside the int range, throws NumberFormatException and gives 0.
	 */
	private static long parseClassVideo(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	public void setListViewAdapter(final PopularCourseAdapter adapter) {
		// Posts setAdapter to the UI thread, and does nothing when there is no activity.
		if (activity != null) {
			activity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						listView.setAdapter(adapter);
					}
				});
		}
	}
}
