/*
 * Requests page 1 of the history free classes, six per page, with device info attached. It parses
 * the returned JSON array into course entities and passes them to the fragment's setCourses. The
 * context is read once in the constructor, so it is whatever the fragment returned at that moment.
 * Failed requests and null responses are ignored, and parse errors only print a stack trace.
 */
package com.app.course.ui.free;

import android.content.Context;

import com.app.core.greendao.daoutils.HistoryFreeClassEntityUtil;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 加载历史免费课
 */
public class HistoryFreeCourseLoader {

    private HomeFreeCardHistoryFragment fragment;
	private Context context;

    public HistoryFreeCourseLoader(HomeFreeCardHistoryFragment fragment) {
        this.fragment = fragment;
		this.context  = this.fragment.getContext();
    }

    public void loadHistory() {
		PostBuilder post = RequestFactory.newPost();
		post.setUrl(ApiUrls.HISTORY_FREE_CLASS);
		post.addDeviceInfo(this.context);
		// Only page 1 is ever requested, so at most six courses are asked for.
		post.putIntString("pageSize", 6);
		post.putIntString("pageNo", 1);
		post.build().execute(new JsonArrayCallback() {
			@Override
			public void onError(Call call, Exception e, int status) {
			}

			@Override
			public void onResponse(JSONArray response, int status) {
				if (response == null) {
					return;
				}
				try {
					List<FreeCourseEntity> courses = HistoryFreeClassEntityUtil.parseFromJsonArray(response);
                    // Runs inside the network callback, so the fragment receives the list on
                    // whatever thread the callback uses.
                    fragment.setCourses(courses);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}

}
