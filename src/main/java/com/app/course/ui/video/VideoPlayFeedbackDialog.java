/*
 * Declares the views of a video playback feedback dialog: a cancel image, five radio buttons and
 * their RadioGroup, a content text box, a submit button and a counter text.
 * VideoPlayFeedbackDialog_ViewBinding assigns these fields, and the class implements both the
 * click listener and the RadioGroup checked-change listener interfaces.
 */
package com.app.course.ui.video;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class VideoPlayFeedbackDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Package-private so the binding class can write each field directly.
     */
    ImageView viewFeedBackCancel;
    RadioButton viewFeedBackVideoNoOpen;
    RadioButton viewFeedBackVideoUnSynchronous;
    RadioButton viewFeedBackVieoCaton;
    RadioButton viewFeedBackFastBack;
    RadioButton viewFeedBackOther;
    RadioGroup viewFeedProblemChooseBtn;
    EditText viewFeedBackContent;
    Button viewFeedBackSubmitBtn;
    TextView viewEditTextNum;

    protected VideoPlayFeedbackDialog() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
    }
}
