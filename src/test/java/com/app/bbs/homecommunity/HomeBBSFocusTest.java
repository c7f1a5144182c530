package com.app.bbs.homecommunity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The community tab's followed page for a user who follows no one: it says so, offers users to follow, one followed is kept, and the feed pulled again no longer says so. */
@RunWith(RobolectricTestRunner.class)
public class HomeBBSFocusTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && (i == 0 || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void followingNoOneOffersUsersToFollow() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // the followed page was the user's last choice on the tab
        AccountUtils.setHomeBbsTag(RuntimeEnvironment.getApplication(), "focus");
        Fragment tab = (Fragment) ARouter.getInstance().build("/bbs/homeBBS").navigation();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        View root = tab.getView();
        await(() -> withText(root, "还没有关注任何人哟") != null && withText(root, "Student Two") != null);
        assertNotNull(withText(root, "还没有关注任何人哟"));

        ((View) withText(root, "Student Two").getParent()).findViewById(ViewIds.ll_focus_homecommunity_focus_header).performClick();
        await(() -> withText(root, "下拉刷新就可以看到关注人的精彩动态啦") != null);
        assertNotNull(withText(root, "下拉刷新就可以看到关注人的精彩动态啦"));
        assertNotNull(ApiServer.store().find("follows", "attentUserId", "10002"));

        // the feed pulled again: Student Two has no posts, and the note is now the one for a student who follows someone
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeBBSFocusFragment) {
                ((HomeBBSFocusFragment) page).refresh();
            }
        }
        await(() -> withText(root, "您还没有发过帖子哦") != null);
        assertNotNull(withText(root, "您还没有发过帖子哦"));
    }
}
