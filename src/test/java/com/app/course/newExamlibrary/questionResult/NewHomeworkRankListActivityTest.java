/*
 * Opens the ranking screen for a record and checks what it shows. open builds the intent with the
 * record id, a name and teach unit 5, then sleeps and idles until either the list or the no-data
 * view is visible, about 20 seconds at most. It asserts nothing itself, so each test checks which
 * view appeared. The tests lay the list out 4000 high so all its rows are created before children
 * are read.
 */
package com.app.course.newExamlibrary.questionResult;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** A homework's ranking, opened as the result page opens it: the podium and the student's own row on top. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeworkRankListActivityTest {

    /**
     * Reads the text of the first TextView with that id found under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Activity open(int recordId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHomeworkRankListActivity.class)
                .putExtra("recordId", recordId).putExtra("homeworkName", "Chapter 2 homework").putExtra("teachUnitId", 5);
        Activity activity = Robolectric.buildActivity(NewHomeworkRankListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.activity_exam_ranklist_rv_rank);
        View noData = activity.findViewById(ViewIds.view_no_data);
        // Stops as soon as either view shows, so a record without data does not cost the full
        // wait.
        for (int i = 0; i < 2000 && list.getVisibility() != View.VISIBLE && noData.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsThePodiumAndTheStudentsRowFirst() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Activity activity = open(600);
        RecyclerView list = activity.findViewById(ViewIds.activity_exam_ranklist_rv_rank);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Specs of 0 measure unspecified in both directions, and the tall layout leaves room for
        // all eight rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // header + own row + six ranked rows
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Sun", text(list, ViewIds.activity_exam_ranklist_tv_first));
        // equal scores: the shorter time ranks higher
        assertEquals("Zhou", text(list, ViewIds.activity_exam_ranklist_tv_sec));
        assertEquals("Zhao", text(list, ViewIds.activity_exam_ranklist_tv_third));
        // Child 1 is the student's own row, right after the podium header.
        View own = list.getChildAt(1);
        assertEquals("Wang", text(own, ViewIds.tv_name_exam_ranklist_rv_item));
        assertEquals("5", text(own, ViewIds.tv_rank_exam_ranklist_rv_item));
        assertEquals("61", text(own, ViewIds.tv_correct_num_exam_ranklist_rv_item));
    }

    @Test
    public void aHomeworkHandedInOnTheAppIsRankedAmongThePapersResults() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // the chapter 1 homework (paper 3101) handed in through homework/submitHomework: question 71 right (2 points), 72 wrong
        com.google.gson.JsonObject handedIn = com.google.gson.JsonParser.parseString("{\"studentId\": \"10001\", \"paperCode\": \"3101\", "
                + "\"submitted\": true, \"answers\": [{\"questionId\": 71, \"answer\": \"B\", \"answerTime\": 30}, "
                + "{\"questionId\": 72, \"answer\": \"C\", \"answerTime\": 20}]}").getAsJsonObject();
        // insert returns the record with its new id, which the ranking then opens.
        int recordId = ApiServer.store().insert("courseBHomeworkRecords", handedIn).get("id").getAsInt();
        Activity activity = open(recordId);
        RecyclerView list = activity.findViewById(ViewIds.activity_exam_ranklist_rv_rank);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("Lin", text(list, ViewIds.activity_exam_ranklist_tv_first));
        View own = list.getChildAt(1);
        assertEquals("Student One", text(own, ViewIds.tv_name_exam_ranklist_rv_item));
        // 2 points in 50 s: ahead of Chen's 2 in 240 s
        assertEquals("2", text(own, ViewIds.tv_rank_exam_ranklist_rv_item));
        // Takes the inserted record back out so the table holds only what it held before.
        ApiServer.store().table("courseBHomeworkRecords").remove(handedIn);
    }

    @Test
    public void anUnknownRecordShowsTheProblemPage() throws Exception {
        ApiServer.start();
        // No user id is set here. Record 999 has no data, so the no-data view shows and the list
        // is gone.
        Activity activity = open(999);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.view_no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.activity_exam_ranklist_rv_rank).getVisibility());
    }
}
