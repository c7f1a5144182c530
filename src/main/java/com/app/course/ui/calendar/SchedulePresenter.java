/*
 * Loads schedule data for NewScheduleActivity in two stages. First it loads the calendar of class
 * dates, cached in preferences for five minutes. Then it loads lessons for a window of those
 * dates. The activity holds the date list and two indices into it: weekOffset marks the earliest
 * loaded date and monthOffset the latest, and the load methods move them as the window widens
 * backward or forward. Each window becomes a list of Bean objects, which is serialised with Gson
 * into a JSONArray and posted by fetchLessonsByDates. The flag (-1 earlier, 0 initial, 1 later)
 * and restore are handed back to onScheduleLoaded or onLoadFailed. The window methods return early
 * while the class date list is null.
 */
package com.app.course.ui.calendar;

import android.text.TextUtils;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.course.entity.NewScheduleListEntity;
import com.app.course.entity.ScheduleForYearEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;

/*
 * 加载课表数据
 * */
class SchedulePresenter {
    private NewScheduleActivity activity;

    SchedulePresenter(NewScheduleActivity activity) {
        this.activity = activity;
    }

    /*
     * 加载前面3天的数据
     * */
    void loadPreviousDates() throws JSONException {
        int weekOffset = activity.getWeekOffset();//获取周偏移
        List<ScheduleForYearEntity> dateList = activity.getClassDateList();
        if (dateList == null) {
            return;
        }

        List<Bean> scheduleDateList = new ArrayList<>();
        activity.setWeekOffset(weekOffset);
        int minOffset = weekOffset;
        // Walks from three before to one before the earliest loaded index, so dates are added
        // oldest first. For example, weekOffset 5 adds indices 2, 3 and 4 and leaves weekOffset at
        // 2. Near the start fewer are added: weekOffset 1 adds only index 0.
        for (int i = 3; i >= 1; --i) {
            int dateOffset = weekOffset - i;
            if (dateOffset >= 0) {
                if (dateOffset < minOffset) {
                    minOffset = dateOffset;
                }
                if(dateOffset<dateList.size()){
                    String date = dateList.get(dateOffset).getDate();
                    scheduleDateList.add(new Bean(date, 2));
                    activity.setWeekOffset(minOffset);
                }
            }
        }
        // Flag -1 marks an earlier page. An empty list is still posted, after the no-more-courses
        // toast.
        fetchLessonsByDates(-1, new JSONArray(new Gson().toJson(scheduleDateList)), true);
    }

    /*
     * 加载后面3天的数据
     * */
    void loadNextDates() throws JSONException {
        int monthOffset = activity.getMonthOffset();
        List<ScheduleForYearEntity> dateList = activity.getClassDateList();
        if (dateList == null) {
            return;
        }
        List<Bean> scheduleDateList = new ArrayList<>();
        activity.setMonthOffset(monthOffset);
        // Adds up to three dates after the latest loaded index and moves monthOffset to the last
        // one added. For example, monthOffset 10 in a 12-entry list adds only index 11 and leaves
        // monthOffset at 11.
        for (int i = 1; i <= 3; i++) {
            int dateOffset = monthOffset + i;
            if (dateOffset < dateList.size() && dateOffset < dateList.size()) {
                String dateStr = dateList.get(dateOffset).getDate();
                scheduleDateList.add(new Bean(dateStr, 2));
                activity.setMonthOffset(dateOffset);
            }
        }
        fetchLessonsByDates(1, new JSONArray(new Gson().toJson(scheduleDateList)), true);
    }

    /*
     * 加载当前日期及其后6天的数据
     * */
    void loadDatesAfterDate(Date date) throws JSONException {
        int todayOffset = activity.getTodayIndex();
        List<ScheduleForYearEntity> dateList = activity.getClassDateList();
        if (dateList == null) {
            return;
        }
        List<Bean> scheduleDateList = new ArrayList<>();
        if (todayOffset >= dateList.size()) {
            return;
        }
        // The window starts at the today index. That date plus up to six after it are loaded,
        // weekOffset is set to the start and monthOffset ends on the last date added.
        scheduleDateList.add(new Bean(dateList.get(todayOffset).getDate(), 2));
        activity.setMonthOffset(todayOffset);
        activity.setWeekOffset(todayOffset);
        for (int i = 1; i <= 6; i++) {
            int dateOffset = todayOffset + i;
            if (dateOffset < dateList.size()) {
                String dateStr = dateList.get(dateOffset).getDate();
                scheduleDateList.add(new Bean(dateStr, 2));
                activity.setMonthOffset(dateOffset);
            }
        }
        // Flag 0 and restore false are passed unchanged to onScheduleLoaded.
        fetchLessonsByDates(0, new JSONArray(new Gson().toJson(scheduleDateList)), false);
    }

    /*
     * 加载当前日期及前后几天的课程数据信息
     * */
    void loadDatesAroundToday(Date date) throws JSONException {
        if (date == null) {
            return;
        }
        int todayOffset = activity.getTodayIndex();
        List<ScheduleForYearEntity> dateList = activity.getClassDateList();
        if (dateList == null) {
            return;
        }
        List<Bean> scheduleDateList = new ArrayList<>();
        if (dateList.size() <= todayOffset) {
            return;
        }
        int size;
        String dateStr = dateList.get(todayOffset).getDate();
        // The equality test only matches if the activity's date format gives strings in the same
        // form as ScheduleForYearEntity.getDate().
        String today = activity.getDateFormat().format(new Date(System.currentTimeMillis()));//获取当前的系统时间
        if (!dateStr.equals(today)) {//该日期不是今天时向前取2天，否则取3天
            size = 2;
        } else {
            size = 3;
        }
        // Example: todayOffset 4 when that date is today, in a list of at least eight. This adds
        // indices 1, 2, 3, then 4, then 5, 6, 7, leaving weekOffset 1 and monthOffset 7.
        activity.setWeekOffset(todayOffset);
        int minOffset = todayOffset;
        int dateOffset;
//        准备前几天的数据的Bean封装数据信息，等待访问服务器获取数据
        for (int i = size; i >= 1; --i) {
            dateOffset = todayOffset - i;
            if (dateOffset >= 0) {
                if (dateOffset < minOffset) {
                    minOffset = dateOffset;
                }
                if (dateOffset < dateList.size()) {
                    String dateStr1 = dateList.get(dateOffset).getDate();
                    scheduleDateList.add(new Bean(dateStr1, 2));
                    activity.setWeekOffset(minOffset);
                }
            }
        }
//准备当前时间课程的数据的Bean封装数据信息，等待访问服务器获取数据
        scheduleDateList.add(new Bean(dateList.get(todayOffset).getDate(), 2));
        activity.setMonthOffset(todayOffset);
//        准备后3天的数据的Bean封装数据信息，等待访问服务器获取数据
        for (int i = 1; i <= 3; i++) {
            dateOffset = todayOffset + i;
            if (dateOffset < dateList.size()) {
                String dateStr1 = dateList.get(dateOffset).getDate();
                scheduleDateList.add(new Bean(dateStr1, 2));
                activity.setMonthOffset(dateOffset);
            }
        }
        fetchLessonsByDates(0, new JSONArray(new Gson().toJson(scheduleDateList)), false);
    }

    /**
     * Requests the teaching-unit calendar for searchDate. On a non-empty reply, the raw JSON array
     * is cached under calendar_date with the time under calendar_cache_time, which
     * loadCalendarData checks. The array is then parsed into the activity's class date list.
     */
    private void fetchCalendarDates(String date) {

        BaseActivity baseActivity = this.activity;
        if (baseActivity != null && baseActivity instanceof BaseActivity) {
            baseActivity.showLoading();
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getCourseUrl() + "/lessonUpgrade/getTeachUnitCalendar");
        builder.putValue("userId", (Object) AccountUtils.getUserId(activity));
        builder.putValue("searchDate", (Object) date);
        builder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A null exception returns before any error state is shown.
                if (e == null) {
                    return;
                }
                activity.setNoNetworkVisible(true);
                String log = "NET_GET_HAVE_LESSON_AND_MOCK: " + e.getMessage();

                ToastUtils.showShort(activity, "网络断开连接");
                activity.showNoNetwork();
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                String log = "NET_GET_HAVE_LESSON_AND_MOCK: " + response;

                activity.hideLoading();
                // An empty array shows the no-data view and is never written to the cache, so the
                // next loadCalendarData call requests again.
                if (response == null || response.length() == 0) {
                    activity.setNoDataVisible(true);
                    return;
                }
                activity.setNoNetworkVisible(false);
                activity.setNoDataVisible(false);
                PreferenceHelper.getInstance(activity).putString("calendar_date", response.toString());
                PreferenceHelper.getInstance(activity).putLong("calendar_cache_time", System.currentTimeMillis());
                try{
                    List<ScheduleForYearEntity> list=ScheduleForYearEntity.parseFromJsonArray(response);
                    activity.setClassDates(list);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * flag and restore are only passed back to the activity. An empty dates array shows a toast,
     * but the request is still sent.
     */
    private void fetchLessonsByDates(int flag, JSONArray dates, boolean restore) {
        if (dates.length() == 0) {
            ToastUtils.showShort(activity, "没有更多课程了");
        }
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null && baseActivity instanceof BaseActivity) {
            baseActivity.showLoading();//显示加载对话框
        }
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getCourseUrl() + "/lessonUpgrade/getLessonAndMockListByDate");
        builder.putValue("userId", (Object) AccountUtils.getUserId(activity));
        builder.putValue("lessonAndMock", (Object) dates);
        builder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity == null) {
                    return;
                }

                activity.onLoadFailed(flag, e);
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                // Once the activity is finishing, nothing more is passed to it.
                if (response == null || activity == null || activity.isFinishing()) {
                    return;
                }

                String log = "NET_GET_LESSON_AND_MOCK: " + response;

                try {
                    activity.hideLoading();//隐藏加载对话框
                    // The array is parsed into DataEntity items and wrapped in a new
                    // NewScheduleListEntity. A parse failure goes to onLoadFailed with the same
                    // flag.
                    List<NewScheduleListEntity.DataEntity> entity = JsonUtils.fromJson(response.toString(), new TypeToken<List<NewScheduleListEntity.DataEntity>>() {
                    });
                    NewScheduleListEntity scheduleListEntity = new NewScheduleListEntity();
                    scheduleListEntity.setData(entity);
                    activity.onScheduleLoaded(scheduleListEntity, flag, restore);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.onLoadFailed(flag, e);
                }


            }
        });
    }

    void loadCalendarData(String date) {
        // The cached string is the raw calendar JSON stored by fetchCalendarDates, read back with
        // Gson as ScheduleForYearEntity objects.
        String canlendar_date = PreferenceHelper.getInstance(activity).getString("calendar_date", "");
        long time = PreferenceHelper.getInstance(activity).getLong("calendar_cache_time", 0L);
        // 缓存超过5分钟或为空时重新请求
        if (System.currentTimeMillis() - time > 300000) {
            fetchCalendarDates(date);
        } else {
            if (TextUtils.isEmpty(canlendar_date)) {
                fetchCalendarDates(date);
            } else {
                try {
                    List<ScheduleForYearEntity> entity = new Gson().fromJson(canlendar_date, new TypeToken<List<ScheduleForYearEntity>>() {
                    }.getType());
                    activity.setClassDates(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Gson writes each Bean's date and flag fields into the lessonAndMock array. Every Bean built
     * here uses flag 2.
     */
    class Bean {
        String date;
        int flag;

        Bean(String d, int f) {
            date = d;
            flag = f;
        }
    }
}
