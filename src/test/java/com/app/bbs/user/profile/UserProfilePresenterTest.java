/*
 * Tests UserProfilePresenter with the test class itself as its PersonDetailView, so the
 * presenter's callbacks record into fields: the person, rank info, teacher stats, and lists of
 * messages and relations in the order they arrive. waitFor pumps the main looper until those
 * fields hold what a step needs, and each test acts only after the previous step's callbacks have
 * come in. The tests cover the profile figures of teacher 30001 and a follow then unfollow.
 */
package com.app.bbs.user.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.app.core.greendao.entity.PersonDetailEntity;
import com.app.core.utils.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/** A user's profile as UserProfileNewActivity asks for it: the person, the figures, following. */
@RunWith(RobolectricTestRunner.class)
public class UserProfilePresenterTest implements PersonDetailView {
    /**
     * Messages and relations are kept in call order so the tests can compare whole sequences.
     */
    private final List<String> messages = new ArrayList<>();
    private final List<Integer> relations = new ArrayList<>();
    private PersonDetailEntity person;
    private String[] rankInfo;
    private String[] teacherStats;
    private UserProfilePresenter presenter;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(context, "10001");
        // The presenter reports back to this test object as its view.
        presenter = new UserProfilePresenter(context, this);
    }

    @Test
    public void showsThePersonAndTheirFigures() {
        // The test asserts only once all three view fields are set, whatever each of these calls
        // fills.
        presenter.setLoadingState(30001, false);
        presenter.onItemRemoved(10001);
        presenter.loadPageByEmail(30001, "wang", 2);
        // Waits up to about 20 s for the person, rank info and stats to arrive.
        waitFor(() -> person != null && rankInfo != null && teacherStats != null);

        assertEquals("Teacher Wang", person.getNickname());
        assertEquals("Accounting, ten years", person.getSignature());
        // days attended, questions, posts (one stored), medals
        assertArrayEquals(new String[]{"12", "4", "1", "2"}, rankInfo);
        // likes, fans (one stored follower), score
        assertArrayEquals(new String[]{"120", "1", "4.8"}, teacherStats);
    }

    @Test
    public void followThenUnfollowIsStoredAndTold() {
        presenter.loadPage(30001, 1);
        // One message means the follow has been answered.
        waitFor(() -> messages.size() == 1);
        presenter.loadPageFor(30001, 1, 0);
        // The second relation arrives from loadPageFor.
        waitFor(() -> relations.size() == 2);
        presenter.loadPage(30001, 0);
        waitFor(() -> messages.size() == 2);

        assertEquals(List.of("关注成功", "取消关注成功"), messages);
        // The relations read 1 after following, 1 again from loadPageFor, then 0 after
        // unfollowing.
        assertEquals(List.of(1, 1, 0), relations);
    }

    /**
     * Pumps the looper up to 2000 times with a 10 ms sleep. An interruption is rethrown as an
     * AssertionError.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Only the callbacks whose results the tests check store anything; the rest do nothing.
     */
    @Override public void showPersonDetail(PersonDetailEntity personDetail, boolean showService) { person = personDetail; }
    @Override public void showTeacherStatus(int[] status) { }
    @Override public void showRankInfo(String[] rankInfo) { this.rankInfo = rankInfo; }
    @Override public void showTeacherStats(String[] teacherInfo) { teacherStats = teacherInfo; }
    @Override public void showRelation(int relation, int chatType) { relations.add(relation); }
    @Override public void showMessage(String message) { messages.add(message); }
    @Override public void hideLoading() { }
    @Override public void showLoading() { }
    @Override public void onError(String message) { }
    /**
     * Always reports a network.
     */
    @Override public boolean isNetworkAvailable() { return true; }
}
