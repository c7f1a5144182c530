/*
 * Opens the province picker with 北京市 as its starting value, lays its list out and checks two taps.
 * Tapping the same province opens no dialog. Tapping another one opens a confirmation whose right
 * button sets RESULT_OK with a cityId extra and finishes the picker. find walks the laid-out view
 * tree to reach a row by its text.
 */
package com.app.course.ui.vip.examplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.AppIds;
import com.app.course.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** The province picker of the exam plan: the same province changes nothing, another one is confirmed and handed back. */
@RunWith(RobolectricTestRunner.class)
public class ExamPlanLocationActivityTest {

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none matches; callers click the result directly, so a missing text ends in a
     * NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anotherProvinceIsConfirmedAndHandedBack() {
        ExamPlanLocationActivity picker = Robolectric.buildActivity(ExamPlanLocationActivity.class,
                ExamPlanLocationActivity.newIntent(RuntimeEnvironment.getApplication(), "北京市", 4)).setup().get();
        View list = picker.findViewById(R.id.rv_location);
        // An exact 4000 height lays out rows beyond the first screen too, so provinces lower in
        // the list have views that find can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // before may be null when no dialog has been shown yet; the equality check after the tap
        // still holds only if that tap opened none.
        Dialog before = ShadowDialog.getLatestDialog();
        find(list, "北京市").performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());

        find(list, "江苏省").performClick();
        // The confirmation is the latest dialog; its base_right_btn is the button that accepts the
        // new province.
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picker hands back 16 as the cityId for 江苏省; 0 is only the default used if the extra
        // were absent.
        assertEquals(16, shadow.getResultIntent().getIntExtra("cityId", 0));
        assertTrue(picker.isFinishing());
    }
}
