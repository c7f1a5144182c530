/*
 * Seeds three play records through the local DAO, opens the watch-history screen by its ARouter
 * route, then checks the list rows and deletes through edit mode. Only two of the three records
 * are listed; the one with a zero total time is left out. Select-all therefore deletes just the
 * two listed rows, and that zero-length record is the one left in the store. The empty-state view
 * must then be visible even though the store still holds a row.
 */
package com.app.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.daoutils.VideoPlayDataEntityDaoUtil;
import com.app.course.ViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Watch history: the play records the player stored, listed newest first and deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecentWatchActivityTest {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000; the long literal keeps the product in
     * long arithmetic, so 3 * DAY is 259,200,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Only the id, name, watch time and total time vary; every record has a play position of
     * 90,000 ms, which the row shows as 1:30.
     */
    private static VideoPlayDataEntity record(String id, String name, long watchTime, int total) {
        VideoPlayDataEntity e = new VideoPlayDataEntity();
        e.setCourseId(id);
        e.setCourseName(name);
        e.setSubjectsName("财务会计");
        e.setWatchTime(watchTime);
        e.setPlayPosition(90_000);
        e.setTotalTime(total);
        e.setLiveProvider("talk-fun");
        e.setIsTraining("0");
        return e;
    }

    /**
     * The view under the id must be a TextView, or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePlayRecordsAndDeletesTheChosenOnes() {
        Application app = RuntimeEnvironment.getApplication();
        // Built on the same Robolectric application the activity uses, so both read and write one
        // store.
        VideoPlayDataEntityDaoUtil dao = new VideoPlayDataEntityDaoUtil(app);
        // One timestamp for all three records, so two of them share the same watch time.
        long now = System.currentTimeMillis();
        dao.addEntity(record("11", "第一讲 会计要素", now - 3 * DAY, 3_600_000));
        dao.addEntity(record("12", "第二讲 会计等式", now, 3_600_000));
        // A total time of 0: this record is expected to stay out of the list and to survive the
        // deletion below.
        dao.addEntity(record("13", "没有时长的记录", now, 0));

        // navigation() with no context starts the activity through the application, whose shadow
        // records the intent picked up on the next line.
        ARouter.getInstance().build("/course/recentwatchactivity").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        RecentWatchActivity activity = Robolectric.buildActivity(RecentWatchActivity.class, started).setup().get();

        ListView list = ((PullToRefreshListView) activity.findViewById(ViewIds.recent_watch_list_view)).getRefreshableView();
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so no layout pass is needed.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("第二讲 会计等式", text(first, ViewIds.watch_record_tv_course_name));
        assertEquals("今日", text(first, ViewIds.tv_record_tag));
        // 90,000 ms is 1:30 watched and 3,600,000 ms is 60:00 in total, with the minutes not
        // rolled into hours.
        assertEquals("已观看1:30 / 共60:00", text(first, ViewIds.watch_record_tv_time));
        View second = list.getAdapter().getView(1, null, list);
        // The record from three days back takes a different tag from today's.
        assertEquals("此前一周", text(second, ViewIds.tv_record_tag));

        // The edit toggle sits in the action bar's custom view, not in the content view, so it is
        // looked up there.
        TextView edit = activity.getSupportActionBar().getCustomView().findViewById(ViewIds.headerRightText);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        activity.findViewById(ViewIds.tv_select).performClick();
        // Select-all has marked both listed rows, and the delete label carries that count.
        assertEquals("删除(2)", text(activity.getWindow().getDecorView(), ViewIds.tv_delete));
        activity.findViewById(ViewIds.tv_delete).performClick();

        // The deletion reaches the database: one of the three rows remains, read back through the
        // same DAO.
        assertEquals(1, dao.getLimitList(10, 0).size());
        assertEquals("没有时长的记录", dao.getLimitList(10, 0).get(0).getCourseName());
        assertTrue(activity.findViewById(ViewIds.recent_watch_ll_empty).getVisibility() == View.VISIBLE);
    }
}
