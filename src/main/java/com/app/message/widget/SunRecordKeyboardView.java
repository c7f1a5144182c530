/*
 * A chat input bar built on an emoticon keyboard that switches between a text field and a
 * recording button and opens an emoticon panel (key -1) or a multimedia panel (key -2). Clicks on
 * the face, multimedia and audio views are routed through onClick. onFuncChange updates the icons
 * and logs user actions when the panel changes. A text watcher swaps the multimedia button for the
 * send button once text is present. The fields looked up in initView are used by every other
 * method, so initView must have run before any of them.
 */
package com.app.message.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import emoticons.keyboard.res.KeyboardViewIds;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.MipmapRes;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.widget.audio.RecordingButton;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class SunRecordKeyboardView extends XhsEmoticonsKeyBoard {

    /**
     * Toggles between text and voice input; it shows the keyboard icon while in voice mode and the
     * audio icon otherwise.
     */
    ImageView audioButton;
    /**
     * Shown in place of mEtChat in voice mode; its visibility decides the icon chosen in
     * checkVoice.
     */
    RecordingButton recordButton;

    public SunRecordKeyboardView(Context context, AttributeSet attrs)

    {

        super(context, attrs);

    }



    /**
     * Once the soft keyboard closes, the 120dp height is applied again if the multimedia panel is
     * current, matching the height set when onClick opens it.
     */
    @Override

    public void OnSoftClose() {

        super.OnSoftClose();

        // -2 is the multimedia function panel
        if (mLyKvml.getCurrentFuncKey() == -2) {

            // 120 dip is converted to pixels, for example 360 px on a screen with density 3.0.
            setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), 120.0F));

        }

    }



    /**
     * isShown is also false when an ancestor view is hidden, so the audio icon is chosen whenever
     * the record button is not actually on screen.
     */
    protected void checkVoice() {
        if (this.recordButton.isShown())
            this.audioButton.setImageResource(MipmapRes.ic_keyboard_kb);
        else
            this.audioButton.setImageResource(DrawableRes2.ic_kb_audio);
    }



    public RecordingButton getRecordBtn() {

        return this.recordButton;

    }


    /**
     * If the layout resource is missing, the exception is printed rather than rethrown and the
     * superclass panel is used instead.
     */
    protected View inflateFunc() {

        try {

            return mInflater.inflate(LayoutRes.view_func_emoticon_melsanor, null);

        } catch (Resources.NotFoundException localNotFoundException) {

            localNotFoundException.printStackTrace();

        }

        return super.inflateFunc();

    }

    /**
     * The bar layout is inflated into this view, so every id looked up in initView must exist in
     * that layout.
     */
    protected void inflateKeyboardBar() {

        this.mInflater.inflate(LayoutRes.keyboard_teacher_layout, this);

    }

    /**
     * Each click listener is this view, so taps reach onClick; this view also handles back-key
     * presses from mEtChat.
     */
    protected void initView() {
        this.emotionKbLayout = ((RelativeLayout)findViewById(MessageViewIds.emotion_key_board_layout));
        this.mBtnFace = ((ImageView)findViewById(MessageViewIds.btn_face_sun));
        this.mEtChat = ((EmoticonsEditText)findViewById(MessageViewIds.et_chat_sun));
        this.mBtnMultimedia = ((ImageView)findViewById(MessageViewIds.btn_multimedia_sun));
        this.mBtnSend = ((Button)findViewById(MessageViewIds.btn_send_sun));
        this.audioButton = ((ImageView) this.findViewById(MessageViewIds.m_audio_iv));

        this.recordButton = ((RecordingButton) this.findViewById(MessageViewIds.m_start_record_btn));

        this.mLyKvml = ((FuncLayout)findViewById(KeyboardViewIds.ly_kvml));
        this.mBtnFace.setOnClickListener(this);
        this.mBtnMultimedia.setOnClickListener(this);
        this.mEtChat.setOnBackKeyClickListener(this);
        this.audioButton.setOnClickListener(this);
        this.recordButton.setOnClickListener(this);

        // With empty text the multimedia button is shown and send is hidden; typing a single
        // character reverses this.
        this.mEtChat.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    SunRecordKeyboardView.this.mBtnMultimedia.setVisibility(View.VISIBLE);
                    SunRecordKeyboardView.this.mBtnSend.setVisibility(View.GONE);
                } else {
                    SunRecordKeyboardView.this.mBtnMultimedia.setVisibility(View.GONE);
                    SunRecordKeyboardView.this.mBtnSend.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    public void onClick(View view) {
        int i = view.getId();
        if (i == MessageViewIds.btn_face_sun) {
            toggleFuncView(-1);
        } else if (i == MessageViewIds.btn_multimedia_sun) {
            toggleFuncView(-2);
            setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), 120.0F));
        } else if (i == MessageViewIds.m_audio_iv) {
            // Voice mode is entered through showVoice, which also closes the keyboard and panels
            // via reset; otherwise text mode returns and the soft keyboard opens on mEtChat.
            if (this.mEtChat.isShown()) {
                this.audioButton.setImageResource(MipmapRes.ic_keyboard_kb);
                showVoice();
            } else {
                showText();
                this.audioButton.setImageResource(DrawableRes2.ic_kb_audio);
                EmoticonsKeyboardUtils.openSoftKeyboard(this.mEtChat);
            }
        }
    }

    /**
     * Receives the key of the newly active panel. For -1 the face icon becomes the keyboard and an
     * "addimage" action is logged, -2 restores the emoji icon, and any other key logs "inputbox".
     * The logged id is specialId when it is positive (group chat), otherwise the current user id.
     */
    public void onFuncChange(int key) {
        if (-1 == key) {
            this.mBtnFace.setImageResource(MipmapRes.ic_keyboard_kb);
            if (this.specialId > 0) {
                UserActionLog.recordAction(getContext(), "addimage", "group_chatpage", this.specialId);
            }
            else {
                UserActionLog.recordAction(getContext(), "addimage", "single_chatpage", AccountUtils.getUserIdInt(getContext()));
            }
        } else if (-2 == key) {
            this.mBtnFace.setImageResource(MipmapRes.ic_keyboard_emoji);
        } else if (this.specialId > 0) {
            UserActionLog.recordAction(getContext(), "inputbox", "group_chatpage", this.specialId);
        } else {
            UserActionLog.recordAction(this.getContext(),"inputbox", "single_chatpage", AccountUtils.getUserIdInt(getContext()));
        }
        this.checkVoice();
    }

    /**
     * Leaves no keyboard or panel open and puts the face icon back to emoji to match.
     */
    public void reset() {

        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());

        this.mLyKvml.hideAllFuncView();

        this.mBtnFace.setImageResource(MipmapRes.ic_keyboard_emoji);

    }



    protected void showText() {

        this.mEtChat.setVisibility(View.VISIBLE);

        this.recordButton.setVisibility(View.GONE);

    }



    /**
     * reset runs so that no keyboard or panel stays open above the record button.
     */
    protected void showVoice() {

        this.mEtChat.setVisibility(View.GONE);

        this.recordButton.setVisibility(View.VISIBLE);

        reset();

    }

}
