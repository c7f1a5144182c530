/*
 * Starts the ask screen through its launcher from a bare host activity, types a 250-character
 * question and presses send. It then checks that the stored row was cut to 200 characters and
 * names the chosen teacher, and that the success screen starts next. await pumps the main looper
 * until a condition holds. find walks the view tree for the first view of a given type, so the
 * test relies on the screen having one text field and one button that come first in that order.
 */
package com.app.bbs.askteacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.app.core.utils.AccountUtils;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Asking a teacher: the question (at most 200 characters) reaches the teacher, then the success page opens. */
@RunWith(RobolectricTestRunner.class)
public class AskTeacherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    /**
     * Up to 2000 rounds of idle plus a 10 ms sleep. It returns without error on timeout, leaving
     * the caller's assertion to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aQuestionIsCutAt200CharactersAndSent() throws Exception {
        android.app.Activity teacherPage = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AskTeacherActivity.launcher.start(teacherPage, "teacher@example.com", "Accounting");
        AskTeacherActivity screen = Robolectric.buildActivity(AskTeacherActivity.class,
                shadowOf(teacherPage).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        // Yields 250 NUL characters, each replaced by 'q', so the text is 250 characters of 'q'.
        String longQuestion = new String(new char[250]).replace('\0', 'q');
        find(root, EditText.class).setText(longQuestion);
        shadowOf(Looper.getMainLooper()).idle();
        // Counts rows before sending, so the new row is the one at index asked. With 0 rows
        // before, for example, it is row 0.
        int asked = ApiServer.store().table("teacherQuestions").size();
        find(root, Button.class).performClick();

        await(() -> ApiServer.store().table("teacherQuestions").size() > asked);
        JsonObject question = ApiServer.store().table("teacherQuestions").get(asked).getAsJsonObject();
        // 250 characters were typed and 200 stored, so the extra 50 were dropped.
        assertEquals(200, question.get("questionContent").getAsString().length());
        assertEquals("teacher@example.com", question.get("teacher263").getAsString());
        // peek does not consume the recorded start, so getNextStartedActivity below still returns
        // it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CommitAskSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
