/*
 * Pages through locally stored watch records for RecentWatchActivity and checks a lesson with the
 * server before playback. loadNextPage reads pageSize rows from offset, drops those with zero
 * total time and hands the rest to the activity; otherwise it reports the end of the list or the
 * empty state. offset counts rows read, dropped ones included, and deleteChecked resets it so the
 * activity can reload from the start. daysBetween gives the calendar-day difference the activity
 * groups by.
 */
package com.app.course.ui;

import android.widget.ListView;

import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.daoutils.VideoPlayDataEntityDaoUtil;
import com.app.core.greendao.entity.CheckableVideoPlayDataEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.ToastUtils;
import com.app.course.StringResources;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentWatchLoader {

    private RecentWatchActivity activity;
    private VideoPlayDataEntityDaoUtil dao;

    private int offset = 0;
    private int pageSize = 10;

    public RecentWatchLoader(RecentWatchActivity activity) {
        this.activity = activity;
        this.dao = new VideoPlayDataEntityDaoUtil(activity);
    }

    /**
     * Set only by a pull-up; it decides whether running out of rows shows a toast or the empty
     * screen.
     */
    private boolean loadingMore;

    public PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            loadingMore = true;
            loadNextPage();
        }
    };

    public void loadNextPage() {
        List<VideoPlayDataEntity> showList = dao.getLimitList(pageSize, offset);
        int fetchedCount = showList == null ? 0 : showList.size();
        // Runs before any outcome, so the refresh indicator stops on every path.
        activity.finishRefresh();
        removeEmptyEntries(showList);
        if (showList == null || showList.size() <= 0) {
            // A page made only of zero-length records is skipped by advancing past it and reading
            // again. Example: 10 rows read, all with total 0, move offset from 0 to 10, and the
            // next 10 are read.
            if (fetchedCount > 0) {
                offset += fetchedCount;
                loadNextPage();
                return;
            }
            if (loadingMore) {
                ToastUtils.showShort(activity, activity.getString(StringResources.no_more_record));
                loadingMore = false;
            } else {
                activity.showEmptyState();
            }
            return;
        }
        // Advances by the rows read before filtering, so dropped rows are not read again.
        offset += fetchedCount;
        loadingMore = false;

        activity.appendRecords(showList);
    }

    private void removeEmptyEntries(List<VideoPlayDataEntity> showList) {
        if (showList == null || showList.size() == 0) {
            return;
        }
        // Walks from the end so removals don't shift entries not yet visited.
        for (int i = showList.size() - 1; i >= 0; i--) {
            VideoPlayDataEntity entity = showList.get(i);
            if (entity.getTotalTime() == 0) {
                showList.remove(entity);
            }
        }
    }

    public void deleteChecked(List<CheckableVideoPlayDataEntity> watchList) {
        for (int i = 0; i < watchList.size(); i++) {
            CheckableVideoPlayDataEntity entity = watchList.get(i);
            if (entity.isChecked()) {
                VideoPlayDataEntity temp = entity;
                dao.deleteEntity(temp);
            }
        }
        // Only storage is changed here; the caller clears its own list before loading again from
        // offset 0.
        offset = 0;
    }

    /**
     * Truncates both times to local midnight before subtracting, so whole calendar days are
     * counted. Example: 23:50 yesterday against 00:10 today gives 1, and a future compareTime
     * gives a negative number.
     */
    public int daysBetween(long compareTime, long currentTime) {
        Date compareDate = new Date(compareTime);
        Date currentDate = new Date(currentTime);
        //计算相差天数前将时间置为0
        Calendar cal = Calendar.getInstance();
        cal.setTime(compareDate);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        //算出第一个时间的毫秒数
        long aTime = cal.getTime().getTime();
        Calendar cals = Calendar.getInstance();
        cals.setTime(currentDate);
        cals.set(Calendar.HOUR_OF_DAY, 0);
        cals.set(Calendar.MINUTE, 0);
        cals.set(Calendar.SECOND, 0);
        cals.set(Calendar.MILLISECOND, 0);
        long bTime = cals.getTime().getTime();
        // 1000 * 3600 * 24 is 86,400,000, which fits in an int, so the divisor does not overflow.
        long between_days = (bTime - aTime) / (1000 * 3600 * 24);
        return (int) between_days;
    }

    /**
     * Sends the user id and the teacher unit id, which is empty when null. The entry is played on
     * a network error and on a response holding both fields; a null result or a missing field ends
     * without playing.
     */
    public void checkExpired(int userId, final CheckableVideoPlayDataEntity entry) {
        String teacherId = entry.getTeacherUnitId() == null ? "" : entry.getTeacherUnitId();
        PostBuilder post = RequestFactory.newPost();
        post.setUrl("mobile_uc/my_lesson/checkUserLessonExpired.action");
        post.putIntString("userId", userId);
        post.putValue("teachUnitId", (Object) teacherId);
        post.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                activity.playRecord(entry);
            }

            @Override
            public void onResponse(JSONObject result, int id) {
                if (result == null) {
                    return;
                }
                try {
                    int isExpired = result.getInt("isExpired");
                    String expiredLessonName = result.getString("expiredLessonName");
                    activity.playRecord(entry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
