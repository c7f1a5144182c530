/*
 * A dialog with eight package-level view fields that the Butter Knife binding class in the same
 * package assigns and clears. Its click handler has an empty body, and its constructor passes null
 * to the Dialog constructor.
 */
package com.app.course.ui.video;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 视频页面课程红包dialog
 */

public class VideoRedEnvelopeDialog extends Dialog implements View.OnClickListener {

    RelativeLayout videoRedEnvelopeLayout;
    ImageView videoRedEnvelopeCongratulationsImage;
    TextView videoRedEnvelopeSunlandYuan;
    TextView videoRedEnvelopeSunlandYuanBottom;
    LinearLayout videoRedEnvelopeBottomText;
    RelativeLayout videoRedEnvelopeContent;
    RelativeLayout videoRedEnvelopeLayoutTop;
    ImageButton videoRedEnvelopeCanleImage;

    protected VideoRedEnvelopeDialog() {
        super(null);
    }


    @Override
    public void onClick(View v) {

    }
}
