/*
 * Hosts the bottom send bar: inflates its binding, creates a SendBottomViewModel and reacts to the
 * view model's observables. showStub inflates the lazily created panel stub, showOrHideKeyboard
 * acts as a one-shot command to open the panel or hide the soft keyboard, and chooseMoney changes
 * feed a two-way "scores" binding. A global layout listener on an EditLayout infers whether the
 * keyboard is up from a height gap and tells the view model to hide or restore its panels.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;

import com.app.bbs.ActionCallback;
import com.app.bbs.EditLayout;
import com.app.bbs.databinding.SendBottomBinding;
import com.app.bbs.databinding.SendBottomStubBinding;
import com.app.core.utils.DensityUtils;

public class SendBottomLayout extends FrameLayout implements ViewStub.OnInflateListener {

    private SendBottomBinding binding;
    private SendBottomViewModel viewModel;
    private SendBottomStubBinding stubBinding;

    private BottomEventListener bottomEventListener;
    private ScoresChangeListener scoresListener;

    /**
     * Height gap in pixels above which the keyboard counts as shown; computed lazily on the first
     * non-zero gap.
     */
    private int keyboardThreshold = 0;
    private Context context;

    /**
     * Getter half of the two-way "scores" binding: data binding calls it after scoresAttrChanged
     * fires and reads the chosen amount from chooseMoney.
     */
    @InverseBindingAdapter(attribute = "scores", event = "scoresAttrChanged")
    public static int getScores(SendBottomLayout view) {
        return view.getScoresValue();
    }

    public int getScoresValue() {
        return viewModel.chooseMoney.get();
    }

    public SendBottomLayout(@NonNull Context context) {
        this(context, null);
    }

    public SendBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        binding = SendBottomBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        viewModel = new SendBottomViewModel(context);
        binding.setVmodel(viewModel);
        binding.layoutViewstub.setOnInflateListener(this);
        // Inflates the stub when showStub changes; the null check skips inflation when the
        // binding's proxy has no ViewStub to give.
        viewModel.showStub.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ViewStub viewStub = binding.layoutViewstub.getViewStub();
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }
        });
        viewModel.showOrHideKeyboard.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        int action = viewModel.showOrHideKeyboard.get();
                        switch (action) {
                            case SendBottomViewModel.ACTION_SHOW:
                                showPanel();
                                break;
                            case SendBottomViewModel.ACTION_HIDE:
                                hideKeyboard();
                                break;
                            default:
                                return;
                        }
                        // Resetting to 0 lets the same action be requested again, since
                        // ObservableInt only notifies when the value changes; the notification
                        // caused by this reset lands in the default branch and returns.
                        viewModel.showOrHideKeyboard.set(0);
                    }
                });
        viewModel.chooseMoney.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int i) {
                        if (scoresListener != null) {
                            scoresListener.onChange();
                        }
                    }
                });
    }

    public boolean isKeyboardShow() {
        return viewModel.isKeyboardShow.get();
    }

    public void hideAllSections() {
        viewModel.showSection.set(false);
        viewModel.showTopic.set(false);
        viewModel.showMoney.set(false);
    }

    public void showMoneyPanel() {
        viewModel.showSection.set(false);
        viewModel.showTopic.set(false);
        viewModel.showMoney.set(true);
        // A new loader is created each time, so every opening of the money panel fetches the
        // balance and levels again.
        new MoneyInfoLoader(context, viewModel);
    }

    public void showPanel() {
        // Opening the panel is delegated to the host through onShowPanel; nothing happens if no
        // listener is set yet.
        if (bottomEventListener != null) {
            bottomEventListener.onShowPanel();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Binds the inflated stub to the same view model and hands it the current listener;
        // setBottomEventListner repeats the hand-off if the listener arrives after inflation.
        stubBinding = (SendBottomStubBinding) DataBindingUtil.bind(inflated);
        stubBinding.setVmodel(viewModel);
        stubBinding.pagerEmoji.setEmojiClickListner(bottomEventListener);
    }

    public void setBottomEventListner(BottomEventListener listner) {
        this.bottomEventListener = listner;
        if (stubBinding != null) {
            stubBinding.pagerEmoji.setEmojiClickListner(listner);
        }
        if (viewModel != null) {
            viewModel.setBottomEventListner(listner);
        }
    }

    public void setGlobalLayoutListner(EditLayout editLayout) {
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Gap between the root view's height and the edit layout's height; a zero
                        // gap is ignored.
                        int rootInivisble = editLayout.getRootView().getHeight()
                                - editLayout.getHeight();
                        if (rootInivisble == 0) {
                            return;
                        }
                        if (keyboardThreshold == 0) {
                            // Example: if the second value of getScreenSize is 2340 the threshold
                            // is 600, for 1920 or less it is 450; a gap of 700 with threshold 600
                            // then counts as keyboard shown.
                            keyboardThreshold = (DensityUtils.getScreenSize(context)[1] > 1920 ? 600 : 450);
                        }

                        // Only transitions act: the keyboard appearing hides the emoji and ask
                        // panels, the keyboard disappearing calls showStubs to open any panel
                        // requested while it was up.
                        if (rootInivisble > keyboardThreshold) {
                            if (viewModel.isKeyboardShow.get()) {
                                return;
                            }
                            viewModel.isKeyboardShow.set(true);
                            viewModel.hideStubs();
                            return;
                        }
                        if (!viewModel.isKeyboardShow.get()) {
                            return;
                        }
                        viewModel.isKeyboardShow.set(false);
                        viewModel.showStubs();
                    }
                }
        );
    }

    /**
     * Connects data binding's change listener to chooseMoney updates through scoresListener, so
     * the bound value is re-read via getScores.
     */
    @BindingAdapter("scoresAttrChanged")
    public static void setScoresAttrChanged(SendBottomLayout view,
            final InverseBindingListener attrChange) {
        view.setOnScoresChangeListner(new ScoresChangeListener() {
            @Override
            public void onChange() {
                attrChange.onChange();
            }
        });
    }

    /**
     * The setter does nothing; chooseMoney is set from the view model and the loader instead.
     */
    @BindingAdapter("scores")
    public static void setScores(SendBottomLayout view, int scores) {}

    public void setOnScoresChangeListner(ScoresChangeListener scoresListener) {
        this.scoresListener = scoresListener;
    }

    /**
     * Host callbacks for actions the bar does not handle itself: the picture, section and topic
     * buttons and opening the input panel.
     */
    public interface BottomEventListener extends ActionCallback {

        void onPicClick();

        void onSectionClick();

        void onTopicClick();

        void onShowPanel();
    }

    public interface ScoresChangeListener {

        void onChange();
    }
}
