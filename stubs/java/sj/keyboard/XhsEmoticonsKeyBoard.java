// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.norrovel.app.R;

import java.io.IOException;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.utils.imageloader.ImageLoader;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * Chat input bar with an emoticon panel (key -1) and a "more" panel (key -2) under it. Subclasses
 * inflate the bar and look its views up in inflateKeyboardBar/initView; the emoticon panel
 * (inflateFunc) shows the pages of the PageSetAdapter in a ViewPager with id view_epv, and one
 * icon per page set in the ViewGroup with id view_etv when it has one.
 */
public class XhsEmoticonsKeyBoard extends RelativeLayout implements View.OnClickListener,
        EmoticonsEditText.OnBackKeyClickListener, FuncLayout.OnFuncChangeListener {
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;

    protected LayoutInflater mInflater;
    protected RelativeLayout emotionKbLayout;
    protected ImageView mBtnFace;
    protected EmoticonsEditText mEtChat;
    protected ImageView mBtnMultimedia;
    protected Button mBtnSend;
    protected FuncLayout mLyKvml;
    protected View mEmoticonFuncView;
    protected OnKbBtnClickListener mOnKbBtnClickListener;
    protected int specialId;
    protected boolean mSoftKeyboardPop;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        inflateKeyboardBar();
        initView();
        initFuncView();
        initEditView();
        getViewTreeObserver().addOnGlobalLayoutListener(softKeyboardWatcher);
    }

    /** The default bar: an input box and a send button over the function panel. */
    protected void inflateKeyboardBar() {
        // The bar is built in code here from plain views. The library instead inflates it from its
        // own layout resource, and that layout also holds a voice button and a voice/text toggle.
        Context context = getContext();
        emotionKbLayout = new RelativeLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        mBtnFace = new ImageView(context);
        mEtChat = new EmoticonsEditText(context);
        mBtnMultimedia = new ImageView(context);
        mBtnSend = new Button(context);
        mBtnSend.setText(android.R.string.ok);
        mEtChat.setId(R.id.et_chat);
        mBtnSend.setId(R.id.btn_send);
        mBtnFace.setId(R.id.btn_face);
        mBtnMultimedia.setId(R.id.btn_multimedia);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        bar.addView(labelled(mBtnFace, 0xFFFFC107, "表情"));
        bar.addView(mEtChat, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(labelled(mBtnMultimedia, 0xFF42A5F5, "照片"));
        bar.addView(mBtnSend);
        mLyKvml = new FuncLayout(context);
        mLyKvml.setId(R.id.ly_kvml);
        column.addView(bar);
        column.addView(mLyKvml);
        emotionKbLayout.addView(column);
        addView(emotionKbLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A bar button: a plain round placeholder of its colour over its word; a tap on either is the button's. */
    private View labelled(final ImageView button, int color, String word) {
        Context context = getContext();
        android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
        shape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        shape.setColor(color);
        button.setImageDrawable(shape);
        int size = EmoticonsKeyboardUtils.dip2px(context, 28);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        int pad = EmoticonsKeyboardUtils.dip2px(context, 4);
        box.setPadding(pad, pad, pad, pad);
        box.addView(button, new LinearLayout.LayoutParams(size, size));
        android.widget.TextView label = new android.widget.TextView(context);
        label.setText(word);
        label.setTextSize(11);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                button.performClick();
            }
        });
        box.addView(label);
        return box;
    }

    protected void initView() {
        mBtnFace.setOnClickListener(this);
        mBtnMultimedia.setOnClickListener(this);
        mEtChat.setOnBackKeyClickListener(this);
    }

    /** The emoticon panel: a pager of the pages and a bar of the page sets' icons. */
    protected View inflateFunc() {
        // The panel is built in code here as a plain ViewPager and LinearLayout. The library
        // inflates its own panel layout instead, with its emoticon page view, indicator and
        // toolbar widgets.
        Context context = getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(context);
        pager.setId(R.id.view_epv);
        view.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout toolBar = new LinearLayout(context);
        toolBar.setId(R.id.view_etv);
        view.addView(toolBar);
        return view;
    }

    /** The panels start at the height of a soft keyboard; a soft keyboard that opens sets its own height. */
    protected void initFuncView() {
        setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), 240));
        mEmoticonFuncView = inflateFunc();
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, mEmoticonFuncView);
        mLyKvml.setOnFuncChangeListener(this);
    }

    /** Touching the input box while a panel is open goes back to typing. */
    protected void initEditView() {
        mEtChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && mLyKvml.isFuncShown()) {
                    toggleFuncView(mLyKvml.getCurrentFuncKey());
                }
                return false;
            }
        });
    }

    public void setAdapter(final PageSetAdapter pageSetAdapter) {
        final ViewPager pager = mEmoticonFuncView.findViewById(R.id.view_epv);
        if (pager != null) {
            pager.setAdapter(pageSetAdapter);
        }
        View toolBar = mEmoticonFuncView.findViewById(R.id.view_etv);
        if (pager != null && toolBar instanceof ViewGroup) {
            ViewGroup icons = (ViewGroup) toolBar;
            icons.removeAllViews();
            int size = EmoticonsKeyboardUtils.dip2px(getContext(), 40);
            for (final EmoticonPageSetEntity set : pageSetAdapter.getPageSetEntityList()) {
                ImageView icon = new ImageView(getContext());
                try {
                    ImageLoader.getInstance().displayImage(set.getIconUri(), icon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(pageSetAdapter.getPageSetStartPosition(set));
                    }
                });
                icons.addView(icon, new ViewGroup.LayoutParams(size, size));
            }
        }
    }

    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    protected void toggleFuncView(int key) {
        mLyKvml.toggleFuncView(key, mSoftKeyboardPop, mEtChat);
    }

    public void setFuncViewHeight(int height) {
        mLyKvml.updateHeight(height);
    }

    public void showEmojiKb() {
        mLyKvml.showFuncView(FUNC_TYPE_EMOTION);
    }

    public boolean isShowKeyBoardOrEmoji() {
        return mSoftKeyboardPop || mLyKvml.getCurrentFuncKey() == FUNC_TYPE_EMOTION;
    }

    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        mLyKvml.hideAllFuncView();
    }

    protected void showText() {
        mEtChat.setVisibility(VISIBLE);
    }

    protected void showVoice() {
        mEtChat.setVisibility(GONE);
        reset();
    }

    /**
     * This stub has no voice button, so this body is empty. In the library it switches the
     * voice/text toggle's image to match whichever of the two is showing.
     */
    protected void checkVoice() {
    }

    public void OnSoftPop(int height) {
        mSoftKeyboardPop = true;
        setFuncViewHeight(height);
        mLyKvml.hideAllFuncView();
        // the keyboard's listeners hear of the soft keyboard as of a panel (a chat scrolls to its newest row)
        mLyKvml.notifySoftKeyboard(true, height);
    }

    public void OnSoftClose() {
        mSoftKeyboardPop = false;
        if (!mLyKvml.isFuncShown()) {
            mLyKvml.notifySoftKeyboard(false, 0);
        }
    }

    @Override
    public void OnBackKeyClick() {
        if (mLyKvml.isFuncShown()) {
            reset();
        }
    }

    @Override
    public void onFuncChange(int key) {
        checkVoice();
    }

    @Override
    public void onClick(View v) {
        if (mOnKbBtnClickListener != null) {
            mOnKbBtnClickListener.onClickBefore();
        }
        if (v == mBtnFace) {
            toggleFuncView(FUNC_TYPE_EMOTION);
        } else if (v == mBtnMultimedia) {
            toggleFuncView(FUNC_TYPE_APPS);
        }
    }

    public RelativeLayout getEmotionKbLayout() {
        return emotionKbLayout;
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    /** Watches the window's visible height: a drop of over a quarter of the screen is the soft keyboard. */
    private final ViewTreeObserver.OnGlobalLayoutListener softKeyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int keyboardHeight = root.getHeight() - visible.bottom;
            if (keyboardHeight > root.getHeight() / 4) {
                if (!mSoftKeyboardPop) {
                    OnSoftPop(keyboardHeight);
                }
            } else if (mSoftKeyboardPop) {
                OnSoftClose();
            }
        }
    };

    public interface OnKbBtnClickListener {
        void onClickBefore();
    }
}
