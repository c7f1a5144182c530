/*
 * Declares the widget fields of a deprecated feedback dialog: four categories, each with a label,
 * a CheckBox and a row layout, plus a text box, a send button and a counter view.
 * VideoOnliveFeedBackDialog_ViewBinding assigns and clears these fields.
 */
package com.app.course.ui.video;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

@Deprecated
public class VideoOnliveFeedBackDialog extends Dialog implements View.OnClickListener {
    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    TextView itemVideoFeedbackTitle;
    TextView itemVideoFeedbackLine;

    TextView itemVideoFeedbackVieoCardText;
    CheckBox cardBtn;
    RelativeLayout itemVideoFeedbackVideoCardLayout;

    TextView itemVideoFeedbackPptDelay;
    CheckBox pptDelayBtn;
    RelativeLayout itemVideoFeedbackPptDelayLayout;

    TextView itemVideoFeedbackNoSound;
    CheckBox noSoundBtn;
    RelativeLayout itemVideoFeedbackNoSoundLayout;

    TextView itemVideoFeedbackCrash;
    CheckBox crashBtn;
    RelativeLayout itemVideoFeedbackCrashLayout;

    EditText itemVideoFeedbackEditText;
    Button itemVideoFeedbackSendBtn;
    TextView viewEditTextNum;

    protected VideoOnliveFeedBackDialog() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }
}
