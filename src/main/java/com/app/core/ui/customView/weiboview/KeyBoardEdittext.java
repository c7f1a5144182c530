/*
 * An EditText for writing posts with @ mentions and emoji, where text changes, selection changes
 * and key presses pass through lists of handlers. Each constructor calls init, which turns on
 * LinkMovementMethod and fills the lists: one @ text watcher, an @ selection fixer followed by an
 * emoji selection adjuster, and an @ delete handler followed by an emoji key handler. Inserted and
 * restored mentions get spanClickHandler, so span taps reach the listener from
 * setOnUrlClickListner. @ triggers reach the listener from setOnAtInput.
 */
package com.app.core.ui.customView.weiboview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import com.app.core.span.at.AtEditable;
import com.app.core.span.at.AtKeyHandler;
import com.app.core.span.at.AtTextHelper;
import com.app.core.span.at.AtTextHelper.AtDeleteKeyHandler;
import com.app.core.span.at.AtTextHelper.AtSelectionFixer;
import com.app.core.span.at.AtTextHelper.AtTextWatcher;
import com.app.core.span.at.AtTextHelper.AtTriggerListener;
import com.app.core.span.at.AtUserEntity;
import com.app.core.span.at.SelectionListener;
import com.app.core.span.emoji.EmojiSpanHelper;
import com.app.core.span.emoji.EmojiSpanHelper.EmojiKeyHandler;
import com.app.core.span.emoji.EmojiSpanHelper.SelectionAdjuster;
import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class KeyBoardEdittext extends AppCompatEditText implements AtEditable,
        AtTriggerListener{
    /**
     * Fanned out in list order by watcherDispatcher. It is filled in initListeners, and null
     * entries are skipped.
     */
    private List<TextWatcher> textWatchers = new ArrayList();
    /**
     * The only watcher registered with the platform. Each callback is forwarded to every non-null
     * entry of textWatchers, in list order.
     */
    private TextWatcher watcherDispatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            if (!CollectionUtils.isEmpty(textWatchers)) {
                for (TextWatcher textWatcher : textWatchers) {
                    if (textWatcher != null) {
                        textWatcher.afterTextChanged(editable);
                    }
                }
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            if (!CollectionUtils.isEmpty(textWatchers)) {
                for (TextWatcher textWatcher : textWatchers) {
                    if (textWatcher != null) {
                        textWatcher.beforeTextChanged(charSequence, start, count, after);
                    }
                }
            }
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!CollectionUtils.isEmpty(textWatchers)) {
                for (TextWatcher textWatcher : textWatchers) {
                    if (textWatcher != null) {
                        textWatcher.onTextChanged(charSequence, start, before, count);
                    }
                }
            }
        }
    };
    /**
     * Handed to AtTextHelper when @ users are inserted or restored. Null data is dropped, and
     * without an outside listener nothing happens. Otherwise the data is forwarded and a redraw is
     * posted for the next frame.
     */
    private OnUrlClickListener spanClickHandler = new OnUrlClickListener() {

        @Override
        public void onUrlClick(SpanData spanData) {
            if (spanData == null) {
                return;
            }
            if (KeyBoardEdittext.this.urlClickListener != null) {
                KeyBoardEdittext.this.urlClickListener.onUrlClick(spanData);
                ViewCompat.postInvalidateOnAnimation(KeyBoardEdittext.this);
            }
        }
    };
    private AtTriggerListener atInputListener;
    private List<SelectionListener> selectionListeners = new ArrayList();
    private List<AtKeyHandler> keyHandlers = new ArrayList();
    private OnUrlClickListener urlClickListener;

    public KeyBoardEdittext(Context context) {
        super(context);
        init(context);
    }

    public KeyBoardEdittext(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public KeyBoardEdittext(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public List<AtUserEntity> getAtList() {
        return AtTextHelper.extractAtUsers(this);
    }

    public String getContentWithTag() {
        return AtTextHelper.toPlainText(this);
    }

    public void insertEmoji(String emoji) {
        EmojiSpanHelper.insertEmoji(this, emoji);
    }

    /**
     * The span click handler goes along, so taps on the inserted mention reach the listener from
     * setOnUrlClickListner.
     */
    public void insertAtUser(AtUserEntity user) {
        AtTextHelper.insertAtUser(this, user, spanClickHandler);
    }

    /** Puts back a saved text: its emoticons as spans and its [X提醒M] marks as the @ users, in order. */
    public void setContentWithAt(Context context, String content, List<AtUserEntity> atUsers, int textColor) {
        // A null content is treated as empty. Emoji spans are built first, and the @ highlighting
        // is applied to that result.
        setText(AtTextHelper.highlightAtUsers(EmojiSpanHelper.createEmojiSpannable(context,
                content == null ? "" : content, textColor), atUsers, spanClickHandler));
    }

    /** Empties the box after a send: the text with its @ users. */
    public void reset() {
        // Goes through the text watchers like any other edit.
        setText("");
    }

    /**
     * Returns the text length when the end is negative. For "abc" with the caret at 0, start
     * and end are both 0.
     */
    @Override
    public int getSelectionEnd() {
        // With no selection the platform reports -1. For "abc" this method then gives an end of 3
        // and getSelectionStart gives a start of 0, which spans the whole text.
        int selectionEnd = super.getSelectionEnd();
        int length = length();
        if (selectionEnd < 0) {
            return length;
        }
        return selectionEnd;
    }

    @Override
    public int getSelectionStart() {
        int selectionStart = super.getSelectionStart();
        // Negative values, meaning no selection, are clamped to 0.
        if (selectionStart <= 0) {
            return 0;
        }
        return selectionStart;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Handlers are tried in the order initListeners added them, the @ delete handler before
        // the emoji one. The first handler that returns true consumes the key, and later handlers
        // and the default handling are skipped.
        if (!CollectionUtils.isEmpty(this.keyHandlers)) {
            for (AtKeyHandler atKeyHandler : this.keyHandlers) {
                if (atKeyHandler.onKey(this, i, keyEvent)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Every listener gets the same selStart and selEnd, in the order they were added, with the
        // @ fixer first.
        if (!CollectionUtils.isEmpty(this.selectionListeners)) {
            for (SelectionListener selectionListener : this.selectionListeners) {
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(this, selStart, selEnd);
                }
            }
        }
    }

    @Override
    public void onTrigger() {
        // Forwards to the listener from setOnAtInput; without one, the trigger is dropped.
        AtTriggerListener atTriggerListener = this.atInputListener;
        if (atTriggerListener != null) {
            atTriggerListener.onTrigger();
        }
    }

    public void setOnAtInput(AtTriggerListener atTriggerListener) {
        this.atInputListener = atTriggerListener;
    }

    public void setOnUrlClickListner(OnUrlClickListener onUrlClickListener) {
        this.urlClickListener = onUrlClickListener;
    }

    private void init(Context context) {
        // LinkMovementMethod makes the clickable spans in the text respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        initListeners();
    }

    private void initListeners() {
        // This view is passed twice; as an AtTriggerListener it can receive triggers in onTrigger.
        this.textWatchers.add(new AtTextWatcher(this, this));
        this.selectionListeners.add(new AtSelectionFixer());
        this.selectionListeners.add(new SelectionAdjuster());
        this.keyHandlers.add(new AtDeleteKeyHandler());
        this.keyHandlers.add(new EmojiKeyHandler());
        // Returning false leaves every key unconsumed, so it still reaches onKeyDown and the key
        // handlers.
        setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        // Registered last, after textWatchers already holds the @ watcher.
        super.addTextChangedListener(this.watcherDispatcher);
    }

}
