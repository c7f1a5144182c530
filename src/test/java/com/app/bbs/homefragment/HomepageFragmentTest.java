package com.app.bbs.homefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.ViewIds;
import com.app.bbs.viewmodel.PostlistViewModel;
import com.app.core.CouponsConfigManager;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.ui.activity.MessageNotifyHomeActivity;
import com.app.ucapp.Shell;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/**
 * The home post list: the questions with a reward, each with its first answer; a student with coupons not yet taken
 * gets the coupon pop-up over the list; the student's packages are asked for; the notice icon opens the notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageFragmentTest {
    @Test
    public void untakenCouponsPopUp() throws Exception {
        // Student Three holds a coupon not yet taken (the stand-in's seed)
        assertTrue(couponPopUpShown("13800000003", "10003", true));
    }

    @Test
    public void noPopUpWithoutUntakenCoupons() throws Exception {
        // 10001's coupons are taken or used
        assertFalse(couponPopUpShown("13800000001", "10001", false));
    }

    /** Shown to a signed-in student (as home's pager or back to the home tab shows it), the list asks which packages they hold. */
    @Test
    public void aStudentsPackagesAreAskedForWhenTheListIsShown() throws Exception {
        Shell.signIn("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        AccountUtils.setAuthFlag(app, false);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomepageFragment fragment = new HomepageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        for (int i = 0; i < 20 && !AccountUtils.isAuthFlag(app); i++) {
            Shell.settle();
        }
        // the student holds package 501
        assertTrue(AccountUtils.isAuthFlag(app));
    }

    @Test
    public void theQuestionsAreListedWithTheirFirstAnswer() throws Exception {
        Shell.signIn("13800000001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomepageFragment fragment = new HomepageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        for (int i = 0; i < 20 && withText(root, "every paper so far") == null; i++) {
            Shell.settle();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 6000);
        }
        assertNotNull(withText(root, "Is the trial balance on the exam every year?"));
        assertNotNull(withText(root, "Teacher Wang：Yes, it has been on every paper so far."));
        assertNotNull(withText(root, "How many hours a week do you study for the accounting exam?"));
    }

    @Test
    public void theNoticeIconOpensTheNotifications() throws Exception {
        Shell.signIn("13800000001");
        Shell.routeFromThisApplication();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomepageFragment fragment = new HomepageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(ViewIds.toolbar_homepage_iv_message_notify).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageNotifyHomeActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A post the writer deletes from the list (the delete's answer hands it to removePost) leaves the list. */
    @Test
    public void aDeletedPostLeavesTheList() throws Exception {
        Shell.signIn("13800000001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomepageFragment fragment = new HomepageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView.Adapter<?> list = ((PostRecyclerView) fragment.getView().findViewById(ViewIds.fragment_homepage_list_view))
                .getRefreshableView().getAdapter();
        int before = list.getItemCount();
        fragment.appendPosts(java.util.Collections.singletonList(new JSONObject("{\"postMasterId\":7,\"content\":\"hi\"}")));
        assertEquals(before + 1, list.getItemCount());
        PostDetailEntity deleted = new PostDetailEntity();
        deleted.setPostMasterId(7);
        fragment.removePost(deleted);
        assertEquals(before, list.getItemCount());
    }

    /** The post list's view model, told a post was deleted, drops the post's row. */
    @Test
    public void aDeletedPostLeavesThePostList() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PostlistViewModel list = new PostlistViewModel(activity, activity.getSupportFragmentManager());
        list.addList(java.util.Collections.singletonList(new JSONObject("{\"postMasterId\":7,\"content\":\"hi\"}")));
        int shown = list.postlist.size();
        PostDetailEntity deleted = new PostDetailEntity();
        deleted.setPostMasterId(7);
        list.onDeleteSuccess(deleted);
        assertEquals(shown - 1, list.postlist.size());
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

    /** The student's coupons as the stand-in holds them; the coupon service and its key as the server's config names them. */
    private static boolean couponPopUpShown(String phone, String userId, boolean untaken) throws Exception {
        Shell.signIn(phone);
        CouponsConfigManager.getInstance().fetchConfig(RuntimeEnvironment.getApplication(), userId);
        // the config manager outlives a test: its answer to this test's fetch is awaited once before its config is read
        for (int i = 0; i < 20 && (i == 0 || !CouponsConfigManager.getInstance().hasConfig()); i++) {
            Shell.settle();
        }

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomepageFragment fragment = new HomepageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the coupons are asked for on a plain thread with an OkHttp client of its own, which settle does not wait for:
        // the pop-up is waited for; without untaken coupons, six settles stand for its absence
        for (int i = 0; i < 20 && (i < 6 || untaken)
                && fragment.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof HomeCouponDialog); i++) {
            Shell.settle();
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof HomeCouponDialog) {
                Dialog dialog = ((HomeCouponDialog) child).getDialog();
                assertEquals(true, dialog != null && dialog.isShowing());
                return true;
            }
        }
        return false;
    }
}
