package com.app.bbs;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.service.UnreadCountEvent;
import com.app.router.messageservice.NotifyUnReadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The community's unread-count service, found by its route under the app's own start, tells the app the count. */
@RunWith(RobolectricTestRunner.class)
public class BbsUnreadServiceTest {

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
}
