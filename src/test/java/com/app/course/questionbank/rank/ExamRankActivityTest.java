/*
 * Builds ExamRankActivity for exam 600 against the local ApiServer as user 10001. It checks the
 * header total, the student's own row, the three podium names, and the list holding the remaining
 * entries. A second test recreates the screen, as on rotation, and checks the list is not doubled:
 * the item count is the same and there is a single item decoration.
 */
package com.app.course.questionbank.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import api.ApiServer;

/** An exam's ranking: the student's own row, the podium and the rest of the list, from the answers the server holds. */
@RunWith(RobolectricTestRunner.class)
public class ExamRankActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStudentsRankThePodiumAndTheRest() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Activity activity = Robolectric.buildActivity(ExamRankActivity.class,
                ExamRankActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), 600)).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_rank_list);
        // The adapter is set only when the ranking has been shown, so a null adapter means the
        // response is still pending. The loop waits up to about 20 seconds.
        for (int i = 0; i < 2000 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("本次共6人参加考试", text(activity, ViewIds.tv_total_num));
        assertEquals("5", text(activity, ViewIds.tv_mine_rank));
        assertEquals("Wang", text(activity, ViewIds.tv_mine_name));
        assertEquals("61", text(activity, ViewIds.tv_mine_score));
        assertEquals("Sun", text(activity, ViewIds.tv_nick_name_1));
        assertEquals("95", text(activity, ViewIds.tv_score_1));
        // equal scores: the shorter time ranks higher
        assertEquals("Zhou", text(activity, ViewIds.tv_nick_name_2));
        assertEquals("Zhao", text(activity, ViewIds.tv_nick_name_3));
        assertTrue(list.getAdapter() != null);
        // the rest from the fourth, the student's own row (fifth) among them
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenListsTheRestOnce() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ActivityController<ExamRankActivity> controller = Robolectric.buildActivity(ExamRankActivity.class,
                ExamRankActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), 600)).setup();
        // Fetched from the first activity. ViewModels survive recreate, so the recreated screen
        // writes to this same model.
        ExamRankModel model = ViewModelProviders.of(controller.get()).get(ExamRankModel.class);
        // Waits for the first load to publish showList before recreating.
        for (int i = 0; i < 2000 && model.getShowList().getValue() == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // turned, the screen is made again and loads the ranking again
        controller.recreate();
        // Reset to false so the loop below can only end on a TRUE published after the recreation.
        model.getShowList().setValue(false);
        // the new answer may already have come in while the screen was made again
        for (int i = 0; i < 300 && model.getShowList().getValue() != Boolean.TRUE; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Read from the recreated activity, whose list must hold the three rows once.
        RecyclerView list = controller.get().findViewById(ViewIds.rv_rank_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // One decoration after recreation shows it was added once, not once per load.
        assertEquals(1, list.getItemDecorationCount());
    }
}
