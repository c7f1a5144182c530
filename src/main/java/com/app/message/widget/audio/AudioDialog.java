/*
 * Manages the floating dialog shown while a voice clip is recorded. The dialog switches among a
 * volume/"slide up to cancel" state, a "want to cancel" state and too-long/too-short warnings.
 * show builds a fresh Dialog each time and binds the view fields through ButterKnife. Every state
 * method first checks that the dialog exists and is showing, so calls made before show or after
 * dismiss do nothing. dismiss clears the reference so the next show starts from a new dialog.
 */
package com.app.message.widget.audio;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.MessageStyleRes;

/**
 * 录音和波形图对话框
 */
public class AudioDialog {


    /**
     * Null until show and set back to null by dismiss; the state methods rely on this to ignore
     * late calls.
     */
    private Dialog dialog;

    /**
     * These view fields are package-private so the binding class can assign them during show.
     */
    TextView mVoiceLevelTv;
    TextView mLeftTimeTv;
    RelativeLayout mVoiceLevelRl;
    TextView mCancelTv;
    RelativeLayout mCancelRl;
    ImageView mVoiceIv;
    ImageView mCancelIv;

    private LayoutInflater inflater;
    private Context context;

    public AudioDialog(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 显示剩余时间
     */
    public void showLeftTime(String text) {
        if (dialog != null && dialog.isShowing()) {
            // The remaining-time text becomes visible only here; show and showVoiceLevelState hide
            // it with INVISIBLE, which keeps its layout space.
            mLeftTimeTv.setVisibility(View.VISIBLE);
            mLeftTimeTv.setText(text);
        }
    }

    /**
     * 显示音量波纹和提示上滑的状态
     */
    public void showVoiceLevelState() {
        if (dialog != null && dialog.isShowing()) {
            mVoiceLevelRl.setVisibility(View.VISIBLE);
            mVoiceLevelTv.setVisibility(View.VISIBLE);
            mLeftTimeTv.setVisibility(View.INVISIBLE);
            mCancelRl.setVisibility(View.GONE);
            mCancelTv.setVisibility(View.GONE);
            // Entering this state also resets the volume icon to level 1.
            mVoiceIv.setBackgroundResource(DrawableRes2.ic_voice_level1);
            mVoiceLevelTv.setText(StringResources.up_for_cancel);
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        dialog = new Dialog(context, MessageStyleRes.AudioDialogTheme);
        View dialogView = inflater.inflate(LayoutRes.dialog_audio_layout, null);
        dialog.setContentView(dialogView);
        // The binding has to happen before any view field is used. The returned Unbinder is not
        // kept.
        ButterKnife.bind(this, dialogView);
        mLeftTimeTv.setVisibility(View.INVISIBLE);
        dialog.show();
    }

    /**
     * 显示想要取消的状态
     */
    public void showWantToCancel() {
        if (dialog != null && dialog.isShowing()) {
            mVoiceLevelRl.setVisibility(View.GONE);
            mVoiceLevelTv.setVisibility(View.GONE);
            mCancelRl.setVisibility(View.VISIBLE);
            mCancelTv.setVisibility(View.VISIBLE);
            mCancelIv.setBackgroundResource(DrawableRes2.ic_cancel_recording);
            mCancelTv.setText(StringResources.want_to_cancle);
        }
    }

    /**
     * 显示时间太长了无法录制的状态
     */
    public void showTimeTooLong() {
        if (dialog != null && dialog.isShowing()) {
            mVoiceLevelRl.setVisibility(View.GONE);
            mVoiceLevelTv.setVisibility(View.GONE);
            mCancelRl.setVisibility(View.VISIBLE);
            mCancelTv.setVisibility(View.VISIBLE);
            // Too long and too short share the same icon and differ only in their text.
            mCancelIv.setBackgroundResource(DrawableRes2.ic_recording_too_short);
            mCancelTv.setText(StringResources.time_too_long);
        }
    }


    /**
     * 显示时间太短的状态
     */
    public void showTimeTooShort() {
        if (dialog != null && dialog.isShowing()) {
            mVoiceLevelRl.setVisibility(View.GONE);
            mVoiceLevelTv.setVisibility(View.GONE);
            mCancelRl.setVisibility(View.VISIBLE);
            mCancelTv.setVisibility(View.VISIBLE);
            mCancelIv.setBackgroundResource(DrawableRes2.ic_recording_too_short);
            mCancelTv.setText(StringResources.time_too_short);
        }
    }


    /**
     * 设置音量波纹等级
     */
    public void setVoiceLevel(int level) {
        // Only levels 1..8 are applied. The drawable is looked up by name, for example level 3
        // gives "ic_voice_level3" in the app package, so the numbered resources must exist.
        if (level > 0 && level <= 8) {
            if (dialog != null && dialog.isShowing()) {
                int resId = context.getResources().getIdentifier("ic_voice_level" + level,
                        "drawable", context.getPackageName());
                mVoiceIv.setBackgroundResource(resId);
            }
        }
    }

    /**
     * 销毁对话框
     */
    public void dismiss() {
        // The reference is cleared only when the dialog was showing; a dialog that exists but is
        // hidden keeps its reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
