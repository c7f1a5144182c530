package com.app.bbs.user.profile.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.core.BbsNavigator;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A teacher's profile page: the teacher's name, and students served counted in ten thousands (12500 shows 1.2). */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }


    @Test
    public void theTeacherIsShown() throws Exception {
        BbsNavigator.openTeacherProfile("li@example.com", "30001", "", "Accounting");
        shadowOf(Looper.getMainLooper()).idle();
        TeacherProfileActivity page = Robolectric.buildActivity(TeacherProfileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "Teacher Li".equals(page.binding.koDetailClassName.getText().toString()));
        assertEquals("Teacher Li", page.binding.koDetailClassName.getText().toString());
        assertEquals("1.2", page.binding.studentNum.getText().toString());
    }
}
