/*
 * Finds the community module's two count services through ARouter paths and checks what each
 * produces. The unread-count service must post one UnreadCountEvent with the given total on
 * EventBus. The notice-count service must fetch summaries from ApiServer and store them in the
 * greenDAO notify table. The test registers itself as an EventBus subscriber around each test and
 * collects the totals in counts.
 */
package com.app.bbs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.service.UnreadCountEvent;
import com.app.core.utils.AccountUtils;
import com.app.router.messageservice.NoticeNotifyCountService;
import com.app.router.messageservice.NotifyUnReadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.ApiServer;

/** The community's count services, found by their routes under the app's own start: the unread count, the notices. */
@RunWith(RobolectricTestRunner.class)
public class BbsUnreadServiceTest {

    /**
     * JUnit makes a new instance for each test, so the list starts empty each time; the equality
     * with List.of(7) demands exactly one event.
     */
    private final List<Integer> counts = new ArrayList<>();

    @Subscribe
    public void onEvent(UnreadCountEvent event) {
        counts.add(event.getTotalCount());
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void unreadCountServiceByRoutePostsTheCount() {
        NotifyUnReadService service = (NotifyUnReadService) ARouter.getInstance()
                .build("/bbs/UnReadNotifyCountServiceImpl").navigation();

        service.updateUnReadCount(7);

        assertEquals(List.of(7), counts);
    }

    @Test
    public void noticeCountServiceStoresTheServersSummaries() throws Exception {
        ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(context, "10001");
        NoticeNotifyCountService service = (NoticeNotifyCountService) ARouter.getInstance()
                .build("/bbs/NoticeNotifyCountServiceImpl").navigation();

        service.refreshNoticeCount();
        List<NotifyEntity> stored = DaoUtil.getDaoSession(context).getNotifyEntityDao().loadAll();
        // Polls the table up to 2000 times, idling the main looper and sleeping 10 ms each round,
        // about 20 seconds in all; it stops at the first non-empty read, after which three rows
        // are expected.
        for (int i = 0; i < 2000 && stored.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            stored = DaoUtil.getDaoSession(context).getNotifyEntityDao().loadAll();
        }

        assertEquals(3, stored.size());
        assertEquals(1, stored.get(0).getMessageType());
        assertEquals(2, stored.get(0).getUnReadnum());
        assertEquals("Chapter 3 homework is due Friday", stored.get(0).getRemark());
    }
}
