/*
 * Shows a message-page header with two entry rows, a teacher entry and a notification entry, plus
 * an offline notice line. The three-argument constructor stores the context and runs initViews.
 * initViews inflates the layout, binds the row and notice views, and wraps each row in its own
 * holder. It then hides the teacher row and the notice, adds the layout, and wires clicks to an
 * optional SystemClickListener. Callers then toggle the teacher row, show or hide the notice, and
 * push unread counts and preview text into either row through updateBadge.
 */
package com.app.message.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.StringResources;

public class MyMessageHeaderView extends FrameLayout {
    private Context context;
    private SystemClickListener listener;
    TextView offlineTv;
    View offlineDivider;
    protected View viewTeacherMessage;
    protected View viewMessageNotify;

    /**
     * Set through setSystemClickedListener; each method fires when its row is tapped.
     */
    public interface SystemClickListener {
        void onTeacherMessageClick();

        void onNotifyClick();
    }

    public MyMessageHeaderView(Context context) {
        this(context, null);
    }

    protected class ViewHolderSys {
        ImageView sysImage;
        TextView count;
        TextView content;
        TextView title;

        public ViewHolderSys(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected class MessageNotifyViewHolder {
        ImageView sysImage03;
        TextView count03;
        TextView content03;
        TextView title03;

        public MessageNotifyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected MessageNotifyViewHolder notifyHolder;
    protected ViewHolderSys systemHolder;
    private void initViews() {
        // The layout is inflated without a parent and is added to this view only after all lookups
        // and setup are done.
        View headerView = LayoutInflater.from(context).inflate(LayoutRes.session_header, null, false);
        // This must run before the holders are built, since it fills viewMessageNotify and
        // viewTeacherMessage, which the holders search for their own child views.
        ButterKnife.bind(this, headerView);

        notifyHolder = new MessageNotifyViewHolder(viewMessageNotify);
        notifyHolder.title03.setText(StringResources.title_activity_message_list);
        notifyHolder.sysImage03.setBackgroundResource(DrawableRes2.image_message_system);
        systemHolder = new ViewHolderSys(viewTeacherMessage);
        systemHolder.title.setText("我的老师");
        systemHolder.sysImage.setBackgroundResource(DrawableRes2.myteacher_in_messageview);
        // The teacher row starts hidden; setTeacherVisible(true) reveals it.
        viewTeacherMessage.setVisibility(GONE);

        offlineTv.setVisibility(GONE);
        offlineDivider.setVisibility(GONE);
        addView(headerView);

        setClickListeners();
    }

    private void setClickListeners() {
        viewTeacherMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onTeacherMessageClick();
                // The action is logged on every tap of the teacher row, whether or not a listener
                // is set.
                UserActionLog.recordAction(context, "Enter_qun", "messagepage");
            }
        });
        viewMessageNotify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onNotifyClick();
            }
        });
    }

    public void setSystemClickedListener(SystemClickListener listener) {
        this.listener = listener;
    }

    public MyMessageHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void showOffline(String offline) {
        offlineTv.setVisibility(VISIBLE);
        offlineTv.setText(offline);
        offlineDivider.setVisibility(VISIBLE);
    }

    /**
     * The divider is always shown and hidden together with the text, so the text's visibility
     * stands for both.
     */
    public boolean isOfflineShown() {
        return offlineTv.getVisibility() == VISIBLE;
    }

    public MyMessageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored first because initViews inflates through it.
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) this.context;
        initViews();
    }

    public void hideOffline() {
        offlineTv.setVisibility(GONE);
        offlineDivider.setVisibility(GONE);
    }

    /**
     * 显示或隐藏“我的老师”入口
     */
    public void setTeacherVisible(boolean flag) {
        if (flag) {
            viewTeacherMessage.setVisibility(VISIBLE);
        } else {
            viewTeacherMessage.setVisibility(GONE);
        }
    }

    // type 为 0 时更新“我的老师”，为 1 时更新消息通知
    public void updateBadge(int count, String content, int type) {
        // Any type other than 0 or 1 leaves countTv null, so the method returns without changes. A
        // row whose holder views are missing is skipped the same way.
        TextView countTv = null;
        if (type == 0) {
            if (systemHolder == null || systemHolder.count == null || systemHolder.content == null)
                return;
            // Null or empty content keeps the previous preview text, while the count below is
            // still updated.
            setSysContent(systemHolder, content);
            countTv = systemHolder.count;
        } else if (type == 1) {
            if (notifyHolder == null || notifyHolder.count03 == null || notifyHolder.content03 == null)
                return;
            setNotifyContent(notifyHolder, content);
            countTv = notifyHolder.count03;
        }

        if (countTv == null) return;

        countTv.setText(String.valueOf(count));
        // Zero hides the badge. Otherwise the background widens with the number of digits: 5 gets
        // the single-digit shape, 42 the two-digit one, and 150 is shown as "99+" with the widest.
        // Negative counts fall into the first branch.
        if (count == 0) {
            countTv.setVisibility(GONE);
        } else {
            countTv.setVisibility(VISIBLE);
            if (count < 10) {
                countTv.setBackgroundResource(DrawableRes2.message_remind_nostroke_bg_x);
            } else if (count < 100) {
                countTv.setBackgroundResource(DrawableRes2.message_remind_nostroke_bg_xx);
            } else {
                countTv.setText("99+");
                countTv.setBackgroundResource(DrawableRes2.message_remind_nostroke_bg_xxx);
            }
        }
    }

    private void setSysContent(ViewHolderSys mHolder, String content) {
        if (mHolder == null || mHolder.count == null || mHolder.content == null || content == null || content.length() <= 0)
            return;
        mHolder.content.setVisibility(VISIBLE);
        mHolder.content.setText(content);
    }

    private void setNotifyContent(MessageNotifyViewHolder mHolder, String content) {
        if (mHolder == null || mHolder.count03 == null || mHolder.content03 == null || content == null || content.length() <= 0)
            return;
        mHolder.content03.setVisibility(VISIBLE);
        mHolder.content03.setText(content);
    }
}
