/*
 * Loads the signed-in user's daily tasks and course packages over POST and publishes each
 * response, plus the loading state, through observable fields that the fragment watches. The
 * constructor starts the task request. The refresh and switch methods simply start one of the two
 * requests again. Both requests share isLoading and record a finish time that the freshness checks
 * compare against.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.app.core.IViewModel;
import com.app.core.RouteNavigator;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

import okhttp3.Request;

import org.json.JSONObject;

@Deprecated
public class HomeVipLearnViewModel implements IViewModel {
    public ObservableFloat navAlpha = new ObservableFloat(0);
    /**
     * Starts at 1; the fragment's scroll listener later sets it to 0 or 1.
     */
    public ObservableFloat hideAlpha = new ObservableFloat(1);
    public ObservableField<JSONObject> courseJson = new ObservableField<>();
    public ObservableField<JSONObject> taskJson = new ObservableField<>();
    public ObservableBoolean isLoading = new ObservableBoolean(false);

    private Context context;

    /**
     * Zero until a request finishes, so both freshness checks report stale before the first fetch.
     */
    private long lastFetchTaskTime = 0;
    private long lastFetchPackageTime = 0;


    public boolean isTaskDataFresh() {
        // Tasks stay fresh for 24 hours, 1000*60*60*24 = 86,400,000 ms; the package window below
        // is one hour, 3,600,000 ms.
        return System.currentTimeMillis() - lastFetchTaskTime < 1000 * 60 * 60 * 24;
    }

    public boolean isPackageDataFresh() {
        return System.currentTimeMillis() - lastFetchPackageTime < 1000 * 60 * 60;
    }


    public HomeVipLearnViewModel(Context context) {
        this.context = context;
        getUserDailyTask();
    }

    /**
     * Takes a View so it can serve as a click handler; it opens the schedule route and logs the
     * action.
     */
    public void intentSchedule(View view) {
        RouteNavigator.openNewSchedule();
        UserActionLog.recordAction(context, "Timetable", "studypage");
    }

    public void refreshTodayTask() {
        getUserDailyTask();
    }

    public void refreshMyCourse() {
        getUserPackages();
    }

    public void switch2Course() {
        getUserPackages();
    }

    public void switch2Task() {
        getUserDailyTask();
    }

    private void getUserDailyTask() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/pay_homepage/getUserDailyTask");
        postBuilder.addUserId(context);
        postBuilder.addDeviceInfo(context);

        postBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onAfter(int id) {
                // Clears the shared flag, so when both requests overlap the first to finish clears
                // it while the other is still running.
                isLoading.set(false);
                lastFetchTaskTime = System.currentTimeMillis();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                isLoading.set(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // Setting the field notifies the fragment, which loads the task adapter.
                taskJson.set(response);
            }
        });
    }

    private void getUserPackages() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/my_lesson_upgrade/getUserPackages.action");
        // Sends the user id as a plain form value, unlike the task request, which uses the
        // builder's user and device helpers.
        postBuilder.putValue("userId", AccountUtils.getUserId(context));

        postBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onAfter(int id) {
                isLoading.set(false);
                lastFetchPackageTime = System.currentTimeMillis();
            }

            @Override
            public void onBefore(Request request, int id) {
                isLoading.set(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                courseJson.set(response);
            }

        });
    }
}
