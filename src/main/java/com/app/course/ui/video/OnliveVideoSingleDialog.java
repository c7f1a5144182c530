/*
 * A dialog with one confirm view. It inflates its layout in onCreate and then binds that view with
 * ButterKnife. A click on the view calls the callback's onLoad, if there is one, and then cancels
 * the dialog.
 */
package com.app.course.ui.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class OnliveVideoSingleDialog extends Dialog implements View.OnClickListener {

    private VideoLoadCallback listener;
    /**
     * Package-visible so that the ButterKnife binding class can assign it. It is null until
     * initViews runs.
     */
    TextView activityForOnliveVideoOk;

    public OnliveVideoSingleDialog(@NonNull Context context, @StyleRes int themeResId, VideoLoadCallback callback) {
        super(context, themeResId);
        listener = callback;
    }

    private void initViews() {
        // Must come after setContentView in onCreate, since binding looks up the button in the
        // content that was just set.
        ButterKnife.bind(this);

        activityForOnliveVideoOk.setOnClickListener(this);
    }

    private void closeDialog() {
        cancel();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Clicks from other views are ignored.
        if (id == ViewIds.activity_for_onlive_video_ok) {//确定
            if (null != listener) {
                listener.onLoad();
            }
            closeDialog();//关闭dialog
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_for_onlive_video_single_dialog);
        initViews();
    }
}
