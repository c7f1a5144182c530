/*
 * Checks global search against the in-process ApiServer. A keyword typed into the history screen's
 * box and sent with the search action is saved to the account's history, and it opens a result
 * page listing matching posts and users. Two more tests open the per-kind "more" list directly
 * with kind 4 and a keyword, one of them using a lowercase keyword. The private helpers poll the
 * main looper and walk the view tree depth-first, so the checks do not depend on specific list
 * view types.
 */
package com.app.bbs.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Searching: the keyword goes into the history and the result page shows the posts that hold it. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {
    /**
     * Built once per test instance; the setup and every test use it as the context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // User 10001 is signed in, and the search history read below is stored against this
        // account.
        AccountUtils.setUserId(app, "10001");
    }

    /**
     * Calls idle and then sleeps 10 ms, up to 2000 rounds, and stops as soon as the condition
     * holds. It never fails by itself: callers assert afterwards so that a timeout shows up as a
     * failed check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns the first view, in depth-first order, that is a TextView whose text contains the
     * given text as a substring. It returns null when nothing matches. Views that are not
     * TextViews or ViewGroups end that branch of the search.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSearchIsRememberedAndFindsThePosts() throws Exception {
        // Copies the seeded user 10003 and stores the copy under a new id, phone and names, so the
        // user search has a row matching "accounting" whose real name can be checked. deepCopy
        // leaves the seeded row unchanged.
        com.google.gson.JsonObject tutor = ApiServer.store().find("users", "userId", "10003").deepCopy();
        tutor.addProperty("userId", "30009");
        tutor.addProperty("phone", "13800000099");
        tutor.addProperty("nickName", "accounting tutor");
        tutor.addProperty("userName", "Tutor Wang");
        ApiServer.store().insert("users", tutor);
        ARouter.getInstance().build("/bbs/SearchHistoryActivity").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SearchHistoryActivity history = Robolectric.buildActivity(SearchHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The history screen's box is found as the first EditText under the decor view.
        EditText box = first(history.getWindow().getDecorView(), EditText.class);
        box.setText("accounting");
        shadowOf(Looper.getMainLooper()).idle();
        // the box's clear button shows once there is text
        assertEquals(View.VISIBLE, first(history.getWindow().getDecorView(), ImageButton.class).getVisibility());
        // Sends the search action straight to the box's editor-action handling, as the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword must be first in the history right away, with no looper idle between sending
        // the search and reading the history.
        assertEquals("accounting", AccountUtils.getSearchHistory(app).get(0));

        // The result screen is built from the intent that the history activity itself started.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        View page = results.findViewById(ViewIds.scroll_container);
        // The page fills in only after later looper turns, so the test polls before checking.
        await(() -> withText(page, "Welcome to the accounting section") != null);
        assertNotNull(withText(page, "Welcome to the accounting section"));
        // the users whose name matches, with their real names
        assertNotNull(withText(page, "Tutor Wang"));
    }

    @Test
    public void theMoreOfOneKindListsItsResults() throws Exception {
        // as SearchResultActivity.onMoreClick starts it for the posts group
        SearchResultChildActivity more = Robolectric.buildActivity(SearchResultChildActivity.class,
                SearchResultChildActivity.createIntent(app, 4, "accounting")).setup().get();
        // The whole decor view is searched, so the check does not depend on which list holds the
        // results.
        View page = more.getWindow().getDecorView();
        await(() -> withText(page, "Welcome to the accounting section") != null);
        assertNotNull(withText(page, "Welcome to the accounting section"));
    }

    @Test
    public void aSearchMatchesWhateverTheCase() throws Exception {
        SearchResultChildActivity more = Robolectric.buildActivity(SearchResultChildActivity.class,
                SearchResultChildActivity.createIntent(app, 4, "exam")).setup().get();
        View page = more.getWindow().getDecorView();
        // The keyword is lowercase while the expected post title starts with a capital, so finding
        // it shows the match ignores case.
        await(() -> withText(page, "Exam timetable for law") != null);
        assertNotNull(withText(page, "Exam timetable for law"));
    }

    /**
     * Depth-first search for the first view of the given type, the root included; returns null if
     * there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
