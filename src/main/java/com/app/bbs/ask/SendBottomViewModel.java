/*
 * Holds the bottom bar's UI state as observables and handles its clicks. The emoji and ask (score)
 * panels are mutually exclusive; when one is requested while the keyboard is up, a pending flag is
 * set and ACTION_HIDE is issued, and SendBottomLayout later calls showStubs once the keyboard is
 * gone. Picture, section and topic clicks are forwarded to the BottomEventListener.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.core.IViewModel;
import com.app.core.utils.ToastUtils;

import org.json.JSONArray;

public class SendBottomViewModel implements IViewModel {

    public final ObservableBoolean showStub = new ObservableBoolean(false);
    public final ObservableBoolean showSection = new ObservableBoolean();
    public final ObservableBoolean showTopic = new ObservableBoolean();
    public final ObservableBoolean showMoney = new ObservableBoolean();
    public final ObservableInt chooseMoney = new ObservableInt();
    public final ObservableBoolean isKeyboardShow = new ObservableBoolean(false);
    /**
     * One-shot command read by SendBottomLayout: ACTION_SHOW opens the input panel, ACTION_HIDE
     * hides the keyboard, and the layout resets it to 0.
     */
    public final ObservableInt showOrHideKeyboard = new ObservableInt();
    /**
     * Remember which panel to open after the keyboard hides; both are cleared by showStubs.
     */
    public boolean pendingShowEmoji = false;
    public boolean pendingShowAsk = false;
    private Context context;

    public static final int ACTION_SHOW = 1;
    public static final int ACTION_HIDE = 2;

    public final ObservableBoolean showStubEmoji = new ObservableBoolean();
    public final ObservableBoolean showStubAsk = new ObservableBoolean();
    public final ObservableInt haveMoney = new ObservableInt();
    public final ObservableField<JSONArray> levels = new ObservableField<>();

    private SendBottomLayout.BottomEventListener listner;

    public SendBottomViewModel(Context context) {
        this.context = context;
    }

    /**
     * Three cases: keyboard up defers the emoji panel; panel already open closes it and asks for
     * the keyboard; otherwise it opens. Setting showStub first makes sure the stub gets inflated.
     */
    public void emojiClick(View v) {
        showStub.set(true);
        showStubAsk.set(false);
        if (isKeyboardShow.get()) {
            pendingShowEmoji = true;
            showOrHideKeyboard.set(ACTION_HIDE);
            return;
        }
        if (showStubEmoji.get()) {
            showStubEmoji.set(false);
            showOrHideKeyboard.set(ACTION_SHOW);
        } else {
            showStubEmoji.set(true);
        }
    }

    public void picClick(View v) {
        if (listner != null) {
            listner.onPicClick();
        }
    }

    public void sectionClick(View v) {
        if (listner != null) {
            listner.onSectionClick();
        }
    }

    public void topicClick(View v) {
        if (listner != null) {
            listner.onTopicClick();
        }
    }

    public void moneyClick(View v, int money) {
        // Rejects amounts above the balance with a toast; otherwise records the amount, closes the
        // ask panel and requests the keyboard.
        if (money > haveMoney.get()) {
            ToastUtils.showShort(context, "鹰视币余额不足，去赚点再来吧～");
            return;
        }
        chooseMoney.set(money);
        showStubAsk.set(false);
        showOrHideKeyboard.set(ACTION_SHOW);
    }

    /**
     * Mirrors emojiClick for the ask panel.
     */
    public void moneyClick(View v) {
        showStub.set(true);
        showStubEmoji.set(false);
        if (isKeyboardShow.get()) {
            pendingShowAsk = true;
            showOrHideKeyboard.set(ACTION_HIDE);
            return;
        }
        if (showStubAsk.get()) {
            showStubAsk.set(false);
            showOrHideKeyboard.set(ACTION_SHOW);
        } else {
            showStubAsk.set(true);
        }
    }

    public ObservableField<Spanned> getHaveMoney() {
        // Builds a fresh Spanned from the current balance on each call; the returned field does
        // not follow later haveMoney changes.
        String money = "可用鹰视币：<font color='#E26666'>" + haveMoney.get() + "</font>";
        return new ObservableField<Spanned>(Html.fromHtml(money));
    }

    public void setMoneyLevel(JSONArray levels) {
        this.levels.set(levels);
    }

    public void showStubs() {
        // Both flags are cleared afterwards, so a panel opens at most once per deferred request.
        if (pendingShowAsk) {
            showStubAsk.set(true);
        }
        if (pendingShowEmoji) {
            showStubEmoji.set(true);
        }
        pendingShowAsk = false;
        pendingShowEmoji = false;
    }

    public void hideStubs() {
        showStubEmoji.set(false);
        showStubAsk.set(false);
    }

    public void setBottomEventListner(SendBottomLayout.BottomEventListener listner) {
        this.listner = listner;
    }
}
