/*
 * Adapts an emoticon keyboard base class to its own input bar and function-panel layouts, with
 * handling for a face button and a "more" button. The face button toggles function key -1 and the
 * more button toggles key -2. The base class reports panel changes back through onFuncChange,
 * which swaps the face icon and logs a user action. initView must bind the bar's views, which
 * inflateKeyboardBar placed in this layout, before it attaches the click and back-key listeners.
 * The voice hooks are left empty.
 */
package com.app.message.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import emoticon.keyboard.res.KeyboardViewIds;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.MipmapRes;
import com.app.message.MessageViewIds;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class SundlandsEmoticonsKeyboard extends XhsEmoticonsKeyBoard {
    public SundlandsEmoticonsKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        //当点击加号，键盘被隐藏，应该显示加号框的内容
        if(mLyKvml.getCurrentFuncKey() == -2) {
            setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), 120));
        }

    }

    /**
     * 加载自定义的功能面板布局，找不到资源时使用默认布局
     */
    @Override
    protected View inflateFunc() {
        try {
            // Inflated with no parent; if the resource is missing, the base class layout is used
            // instead.
            return mInflater.inflate(LayoutRes.view_func_emoticon_melsanor, null);
        } catch (Resources.NotFoundException e) {
          e.printStackTrace();
          return super.inflateFunc();
        }
    }

    @Override
    protected void inflateKeyboardBar() {
        // The bar is inflated directly into this view, which is why initView can find its children
        // with findViewById.
        mInflater.inflate(LayoutRes.keyboard, this);
    }

    @Override
    protected void initView() {
        // Every id except ly_kvml comes from the custom bar layout. If any of them is missing, the
        // listener calls below fail on null.
        emotionKbLayout = (RelativeLayout) findViewById(MessageViewIds.emotion_key_board_layout);
        mBtnFace = (ImageView) findViewById(MessageViewIds.btn_face_sun);
        mEtChat = (EmoticonsEditText) findViewById(MessageViewIds.et_chat_sun);
        mBtnMultimedia = (ImageView) findViewById(MessageViewIds.btn_multimedia_sun);
        mBtnSend = (Button) findViewById(MessageViewIds.btn_send_sun);
        mLyKvml = (FuncLayout) findViewById(KeyboardViewIds.ly_kvml);

        // 表情按钮
        mBtnFace.setOnClickListener(this);
        // 更多按钮
        mBtnMultimedia.setOnClickListener(this);
        // 输入框退格事件
        mEtChat.setOnBackKeyClickListener(this);
    }

    @Override
    public RelativeLayout getEmotionKbLayout() {
        return emotionKbLayout;
    }

    @Override
    public void onClick(View v) {
        // onClickBefore runs for every click, before the id is checked, even for views that
        // neither branch handles.
        if (null != mOnKbBtnClickListener) {
            mOnKbBtnClickListener.onClickBefore();
        }
        final int viewId = v.getId();

        if (viewId == MessageViewIds.btn_face_sun) {
            toggleFuncView(-1);
        } else if (viewId == MessageViewIds.btn_multimedia_sun) {
            // The height is set after toggling, so the plus panel is always 120 dp regardless of
            // the height the toggle chose.
            toggleFuncView(-2);
            //加号面板固定为120dp高
            setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), 120));
        }
    }

    @Override
    public void onFuncChange(int key) {
        if (-1 == key) {
            mBtnFace.setImageResource(MipmapRes.ic_keyboard_kb);
            // A positive specialId is logged as a group chat with that id. Otherwise the action is
            // logged as a single chat under the current user's id.
            if (specialId > 0) {
                UserActionLog.recordAction(getContext(), "addimage", "group_chatpage", specialId);
            } else {
                UserActionLog.recordAction(getContext(), "addimage", "single_chatpage", AccountUtils.getUserIdInt(getContext()));
            }
        } else if (-2 == key) {
            mBtnFace.setImageResource(MipmapRes.ic_keyboard_emoji);
        } else {
            if (specialId > 0) {
              UserActionLog.recordAction(getContext(),"inputbox","group_chatpage",specialId);
            } else {
              UserActionLog.recordAction(getContext(),"inputbox","single_chatpage", AccountUtils.getUserIdInt(getContext()));
            }
        }
    }

    @Override
    public void reset() {
        // Closes the soft keyboard, hides every panel and restores the emoji icon, so the bar
        // returns to its idle look.
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        mLyKvml.hideAllFuncView();
        mBtnFace.setImageResource(MipmapRes.ic_keyboard_emoji);
    }


    @Override
    protected void showText() {
        // showVoice and checkVoice are empty, so only the text input mode is ever shown.
        mEtChat.setVisibility(View.VISIBLE);
        mBtnFace.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showVoice() {
    }

    @Override
    protected void checkVoice() {
    }
}
