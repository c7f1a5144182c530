/*
 * Custom title bar that inflates its own layout and reports taps on back, report, favorite, answer
 * card and remove to one TitleActionListener. configure must run before clicks reach anyone; until
 * a listener is set, taps are ignored. A Chronometer measures elapsed time from a base taken at
 * construction. showTitleOnly switches to a plain title and locks the right-hand icon group
 * hidden.
 */
package com.app.course.newExamlibrary;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

public class NewExamTitleView extends RelativeLayout implements View.OnClickListener {

    ImageView ivBack;
    LinearLayout llRight;
    ImageView ivReport;
    ImageView ivFavorite;
    ImageView ivAnswerCard;
    ImageView ivRemove;
    Chronometer tvTimer;
    TextView titleContent;
    private Context context;

    private boolean favorite;
    private long baseTime;
    /**
     * Once set by showTitleOnly, it makes setLlRightLayoutVisible ignore every later call.
     */
    private boolean titleOnly;

    private TitleActionListener listener;

    public void setLlRightLayoutVisible(boolean visible) {
        if (titleOnly)
            return;
        llRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface TitleActionListener {
        void onFinish();

        void onAnswerCard();

        void onReportError();

        void onFavorite(boolean favorite);
        void onRemove();
    }

    /**
     * The shorter constructors delegate down to the three-argument one, so every path inflates the
     * layout and wires the clicks.
     */
    public NewExamTitleView(Context context) {
        this(context, null);
    }

    public NewExamTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The timer base is the elapsed-realtime clock at construction, so the chronometer counts from
     * the moment the view is built.
     */
    public NewExamTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.baseTime = SystemClock.elapsedRealtime();
        this.titleOnly = false;
        this.context = context;
        initLayout();
        bindClicks();
    }

    private void initLayout() {
        // The layout is inflated unattached, bound, and only then added. bindClicks relies on the
        // bound fields, so it has to run after this.
        View v = LayoutInflater.from(context).inflate(LayoutRes2.new_exam_title, this, false);
        ButterKnife.bind(this, v);
        addView(v);
    }

    private void bindClicks() {
        ivBack.setOnClickListener(this);
        ivReport.setOnClickListener(this);
        ivFavorite.setOnClickListener(this);
        ivAnswerCard.setOnClickListener(this);
        ivRemove.setOnClickListener(this);
    }

    /**
     * bizType 0 hides the whole right group; 2 hides the answer card and timer; 3 also hides
     * favorite and shows remove. Any other value leaves the icons as they are in the layout.
     */
    public void configure(boolean hasSubmitted, int bizType, boolean isFavorite, TitleActionListener listener) {
        this.favorite = isFavorite;
        this.listener = listener;
        if (hasSubmitted) {
            ivBack.setImageResource(DrawableRes2.exam_close_grey);
        } else {
            ivBack.setImageResource(DrawableRes2.back_black);
        }
        setFavorite(isFavorite);
        switch (bizType) {
            case 0: {
                llRight.setVisibility(GONE);
                break;
            }
            case 2: {
                ivAnswerCard.setVisibility(GONE);
                tvTimer.setVisibility(GONE);
                break;
            }

            case 3: {
                ivAnswerCard.setVisibility(GONE);
                tvTimer.setVisibility(GONE);
                ivRemove.setVisibility(VISIBLE);
                ivFavorite.setVisibility(GONE);
                break;
            }

        }

    }

    public void resetTimer() {
        setElapsedTime(0L);
    }

    /**
     * Returns milliseconds since the chronometer's base, including any offset added through
     * setElapsedTime.
     */
    public long getRecordTime() {
        return SystemClock.elapsedRealtime() - tvTimer.getBase();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_back) {
            if (listener != null) listener.onFinish();
        } else if (id == ViewIds.iv_report_error) {
            if (listener != null) listener.onReportError();
        } else if (id == ViewIds.iv_favorite) {
            // The listener gets the current state, not a toggled one; it is up to the listener to
            // call setFavorite with the new value.
            if (listener != null) listener.onFavorite(favorite);
        } else if (id == ViewIds.iv_answer_card) {
            if (listener != null) listener.onAnswerCard();
        } else if (id == ViewIds.iv_remove) {
            if (listener != null) listener.onRemove();
        }
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        if (favorite) {
            ivFavorite.setImageResource(DrawableRes2.exam_favorite_done);
        } else {
            ivFavorite.setImageResource(DrawableRes2.exam_favorite);
        }
    }

    /**
     * Moves the base earlier by the given amount, so the display jumps ahead by that much. For
     * example, a base of 100000 and 30000 elapsed gives 70000. Calls add up, and passing 0 only
     * restarts the chronometer.
     */
    public void setElapsedTime(long elapsedTime) {
        baseTime -= elapsedTime;
        tvTimer.setBase(baseTime);
        tvTimer.start();
    }

    public void showTitleOnly() {
        titleOnly = true;
        titleContent.setVisibility(VISIBLE);
        llRight.setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleContent.setText(title);
    }
}
