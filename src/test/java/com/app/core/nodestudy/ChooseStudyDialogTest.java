/*
 * Two Robolectric tests of the lesson study view. The first puts course 5001 into MemoryCache
 * under ChooseStudyDialog_cache_key and shows ChooseStudyDialog over a bare activity. It polls
 * until the point list fills, checks the mastery summary, then taps the second point's exercise
 * button and polls for the activity that starts. The second test skips the dialog and binds a
 * NodeStudyAdapter directly with one node whose list argument is empty.
 */
package com.app.core.nodestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.AppIds;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.cache.MemoryCache;
import com.app.course.questionbank.ExamWorkActivity;
import com.app.ucapp.Shell;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** The study choice of a lesson lists its knowledge points with what is mastered, and a point's exercise opens its practice. */
@RunWith(RobolectricTestRunner.class)
public class ChooseStudyDialogTest {
    @Test
    public void aKnowledgePointsExerciseOpensItsPractice() throws Exception {
        ApiServer.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setUserId(activity, "10001");
        CourseEntity course = new CourseEntity();
        course.setCourseId(5001);
        // The course must be in the cache before show() creates the dialog; the three-item
        // assertion below is checked against course 5001.
        MemoryCache.getInstance().put("ChooseStudyDialog_cache_key", course);
        ChooseStudyDialog dialog = new ChooseStudyDialog();
        Bundle args = new Bundle();
        args.putInt("hasFragment", 1);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "study");

        RecyclerView list = null;
        // Loading is asynchronous, so this settles up to 40 rounds, re-finding the list each time
        // and stopping once its adapter has items.
        for (int i = 0; i < 40 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            Shell.settle();
            list = ((PostRecyclerView) dialog.requireView().findViewById(AppIds.node_list)).getRefreshableView();
        }
        // Measuring and laying out at 1000x2000 creates the view holders; without a layout pass,
        // findViewHolderForAdapterPosition below would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        // Reads as one of the three listed points mastered.
        assertEquals("已掌握知识点 1/3", ((TextView) dialog.requireView().findViewById(AppIds.tv_has_get)).getText().toString());

        // Position 1 is the second point, whose started practice must carry lastLevelNodeId 32.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(AppIds.tv_go_exercise).performClick();
        Intent started = null;
        // The start may go through the looper, so the started intent is polled for up to 20
        // settles.
        for (int i = 0; i < 20 && started == null; i++) {
            Shell.settle();
            started = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        assertEquals(ExamWorkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(32, started.getIntExtra("lastLevelNodeId", 0));
        assertEquals("QUESTION_CHIP_EXERCISE", started.getStringExtra("questionStatus"));
    }

    @Test
    public void aPointWithNoShortVideoStillShows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A single node with an empty list is bound with no dialog and no server, and its row must
        // still render.
        list.setAdapter(new NodeStudyAdapter(Collections.singletonList(
                new NodeEntity(31, "概念", "高频", "MASTERY_MASTERED", 3, 1, Collections.emptyList(), false)), null, 0));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // The label joins a running number to the name "概念"; the id 31 does not appear in it.
        assertEquals("知识点1：概念", ((TextView) list.getChildAt(0).findViewById(AppIds.tv_node_name)).getText().toString());
    }
}
