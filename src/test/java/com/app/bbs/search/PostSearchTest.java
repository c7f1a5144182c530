/*
 * Opens the post search screen through its ARouter route. One test types words into the box and
 * fires the box's own action, then waits for exactly one matching post. The other test checks that
 * the delete icon empties a box holding only spaces.
 */
package com.app.bbs.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.PostDetailEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Searching posts by their words, from the search box. */
@RunWith(RobolectricTestRunner.class)
public class PostSearchTest {
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    @Test
    public void theWordsFindThePostThatHoldsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Routing only records the start; after an idle, the recorded intent builds the activity.
        ARouter.getInstance().build("/bbs/searchpost").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        PostSearchActivity search = Robolectric.buildActivity(PostSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(ViewIds.et_post_search);
        box.setText("chapter");
        // the keyboard's action key sends the action the box's imeOptions ask for
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter.
        // Unwrapping it makes getCount count only result rows, not the added views.
        ListAdapter adapter = ((HeaderViewListAdapter) search.listView.getRefreshableView().getAdapter()).getWrappedAdapter();
        // Polls up to 2000 rounds until a first result appears.
        for (int i = 0; i < 2000 && adapter.getCount() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one post must hold "chapter", and it must be post 2.
        assertEquals(1, adapter.getCount());
        PostDetailEntity found = (PostDetailEntity) adapter.getItem(0);
        assertEquals(2, found.getPostMasterId());
        assertEquals("Student One", found.getUserNickname());
    }

    @Test
    public void theDeleteIconClearsSpaces() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/bbs/searchpost").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        PostSearchActivity search = Robolectric.buildActivity(PostSearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(ViewIds.et_post_search);
        // The text holds only two spaces, so the check below shows that the icon clears whitespace
        // and not only visible characters.
        box.setText("  ");
        search.findViewById(ViewIds.iv_search_delete).performClick();
        assertEquals("", box.getText().toString());
    }
}
