/*
 * A dialog telling the user how many minutes remain before the lesson's attendance mark, with a
 * rating reward also mentioned. onCreate sets the layout, fills the views through ButterKnife,
 * writes the message and wires the three buttons. Every button closes the dialog, and only the
 * item_video_go_back_firmly button fires VideoActionCallback.
 */
package com.app.course.ui.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.app.core.utils.DensityUtils;
import com.app.course.R;

public class VideoOnBackDialog extends Dialog implements View.OnClickListener {

    private VideoActionCallback callback;
    private String timeText = "";
    ImageView itemVideoGoBackTopImage;
    ImageButton itemVideoGoBackCanle;
    TextView itemVideoGoBackTitle;
    TextView itemVideoGoBackContent;
    Button itemVideoGoBackContinueTo;
    TextView itemVideoGoBackFirmly;
    RelativeLayout itemVideoGoBackLayout;

    /**
     * The remaining time is formatted once here through DensityUtils.formatMinutes, so the message
     * shows the value passed at construction.
     */
    public VideoOnBackDialog(@NonNull Context context, int themeResId,long diffTimeVXB) {
        super(context, themeResId);
        timeText = DensityUtils.formatMinutes(diffTimeVXB);
    }

    public void setCallback(VideoActionCallback callback) {
        this.callback = callback;
    }

    public void dismissDialog() {
        this.cancel();
    }

    public void bindClickListeners() {
        itemVideoGoBackCanle.setOnClickListener(this);
        itemVideoGoBackContinueTo.setOnClickListener(this);
        itemVideoGoBackFirmly.setOnClickListener(this);
    }

    /**
     * Dismisses first for every button. The callback runs only for the firmly button.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        dismissDialog();
        if(viewId == R.id.item_video_go_back_firmly) {
            if(callback != null) { callback.onAction(); }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_video_go_back);
        ButterKnife.bind(this);
        setContentText();
        bindClickListeners();
    }

    /**
     * Builds HTML in which font color tags highlight the minutes and the reward. Html.fromHtml
     * turns it into styled text.
     */
    public void setContentText() {
        String dealText = "还有"+"<font color='#CE0000'>" + timeText +"</font>分钟您就可以获得此节课的出勤标记，评价后还能获得<font color='#CE0000'>25鹰视币</font>喔！";
        itemVideoGoBackContent.setText(Html.fromHtml(dealText));
    }
}
