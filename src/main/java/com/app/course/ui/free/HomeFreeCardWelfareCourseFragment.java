/*
 * Shows one welfare course card for a lesson id taken from the fragment arguments. onCreateView
 * reads the id, binds the button through the generated view binding and sends a request; the first
 * course in the response is kept. Clicking the button does nothing until that course has arrived,
 * then opens the live video player or shows the not-ready toast. onAttach casts its context to
 * HomeFreeCourseActivity, so only that activity can host it.
 */
package com.app.course.ui.free;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.RouteNavigator;
import com.app.core.greendao.daoutils.FreeCourseEntityUtil;
import com.app.core.greendao.entity.FreeCourseEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFreeCardWelfareCourseFragment extends Fragment implements View.OnClickListener {
    /**
     * Stays -1 when there are no arguments or no courseId key. The value is sent as lessonId and
     * logged on click.
     */
    private int courseId = -1;
    /**
     * Null until a response arrives. A failed, empty or unparsable response leaves it null, and
     * clicks are then ignored.
     */
    private FreeCourseEntity course;
    private HomeFreeCourseActivity activity;

    /**
     * Package-private so the generated binding class can assign it. It is valid between
     * ButterKnife.bind and unbind.
     */
    Button btnCurse;

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getInt("courseId", -1);
        }
    }

    /**
     * Sends the user id as an int, the lesson id, a channel code and the OS and app versions. Only
     * element 0 of the parsed list is kept. Errors go to the base callback, and a null response
     * returns without change.
     */
    private void loadCourse() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.WELFARE_COURSE);
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));
        builder.putIntString("lessonId", courseId);
        builder.putValue("channelCode", "CS_APP_ANDROID");
        // For example, API level 30 gives "Android-30".
        String osVersion = "Android-" + Build.VERSION.SDK_INT;
        builder.putValue("osVersion", osVersion);
        String appVersion = DensityUtils.getAppVersion(activity);
        builder.putValue("appVersion", appVersion);
        builder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }

            @Override
            public void onResponse(JSONArray response, int i) {
                String info = "onResponse: " + response;
                if (response == null) return;

                try {
                    List<FreeCourseEntity> courses = FreeCourseEntityUtil.parseFromJsonArray(response);
                    if (courses != null && courses.size() > 0) {
                        course = courses.get(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the id in the arguments bundle, which the fragment manager restores when it recreates
     * the fragment. readArguments reads the id back.
     */
    public static HomeFreeCardWelfareCourseFragment newInstance(int courseId) {
        HomeFreeCardWelfareCourseFragment fragment = new HomeFreeCardWelfareCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity throws ClassCastException here.
        activity = (HomeFreeCourseActivity)context;
    }

    @Override
    public void onClick(View v) {
        // The player gets a fixed title string rather than the course's lesson name. The other
        // arguments are the same as in the history fragment's call.
        if (course != null) {
            UserActionLog.recordAction(activity, "golearning", "Welfarepage", courseId);
            // An empty webcast id shows the not-ready toast. A class video that does not parse as
            // an int is passed as 0.
            if (!course.getPlayWebcastid().equals("")) {
                RouteNavigator.openNewVideoOnlive(course.getPlayWebcastid(),
                                                "【职薪翻倍课】一分钟教你成为汇报达人",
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
                                                true
                );
            } else {
                ToastUtils.showShort(activity, "视频正在准备请稍后观看");
            }
        }
    }

    /**
     * Falls back to 0 for text that is not an int, including values outside int range.
     */
    private static long parseClassVideo(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.item_free_welfare_course_cards, container, false);
        // Arguments must be read before loadCourse sends courseId. ButterKnife.bind must come
        // before the listener is set, because bind assigns btnCurse.
        readArguments();
        ButterKnife.bind(this, view);
        btnCurse.setOnClickListener(this);
        loadCourse();

        return view;
    }
}
