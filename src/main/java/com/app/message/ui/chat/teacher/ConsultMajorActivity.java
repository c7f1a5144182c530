/*
 * Shows the teacher consultation sessions passed in by the caller and opens the one the user taps.
 * The binding class sets up mConsultListView and forwards row clicks to onItemClicked. From
 * onResume to onStop a ConsultManager listener adds to the unread counts of matching sessions,
 * saves them and refreshes the adapter. After any pause, onResume reloads the teacher sessions
 * from the database, so counts changed while the screen was hidden appear again.
 */
package com.app.message.ui.chat.teacher;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.consult.ConsultManager;

import java.util.List;

@Route(path = "/message/ConsultMajorActivity")
public class ConsultMajorActivity extends BaseActivity {

    /**
     * Package-visible so the binding class in this package can assign it during ButterKnife.bind.
     */
    ListView mConsultListView;

    private ConsultMajorAdapter adapter;

    /**
     * Used by the adapter, the click handler and the listener; replacing it must be followed by
     * adapter.updateSessions, or row positions stop matching this list.
     */
    List<ConsultSessionEntity> consultSessions;

    /**
     * Set in onPause and never reset. Every resume after the first pause reloads from the
     * database, while the first resume keeps the intent's list.
     */
    private boolean paused;

    @Override
    protected void bindBackButton() {
        UserActionLog.recordAction(this, "click_back", "orders_choose_page");
        super.bindBackButton();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UserActionLog.recordAction(this, "click_back", "orders_choose_page");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so mConsultListView already exists
        // when the adapter is attached below.
        setContentView(LayoutRes.activity_consult_major_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setActionBarTitle("找老师");
        // The caller must put a parcelable ArrayList under "consultSessions"; the adapter and
        // onItemClicked both index this list.
        consultSessions = getIntent().getParcelableArrayListExtra("consultSessions");
        adapter = new ConsultMajorAdapter(this, consultSessions);
        mConsultListView.setAdapter(adapter);
    }

    /**
     * The position comes from the ListView row click, so it indexes the same list the adapter was
     * last given.
     */
    void onItemClicked(int position) {
        UserActionLog.recordAction(this, "choose_order", "orders_choose_page");
        RouteNavigator.sendTeacherConsultSession(consultSessions.get(position));
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 监听新咨询消息通知
        ConsultManager.getInstance().registerNewConsultMessageListener(newConsultMessageListener);

        // Reloading only after a pause skips a database read on the first resume, which follows
        // onCreate directly.
        if(paused) {
            // The TEACHER enum's ordinal is passed as the chat type that selects which stored
            // sessions are loaded.
            consultSessions = ConsultDBHelper.getAllSessionByChatType(this, ConsultType.TEACHER.ordinal());
            adapter.updateSessions(consultSessions);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 取消监听新咨询消息通知
        ConsultManager.getInstance().unregisterNewConsultMessageListener(newConsultMessageListener);
    }

    /**
     * Returns the order id of the matching session, or 0 when the message is null or no session
     * matches. For example, a message for order 42 with send status 3 raises session 42's unread
     * count by one, saves it and returns 42. With any other status it still returns 42 but changes
     * nothing.
     */
    ConsultManager.OnNewConsultMessageListener newConsultMessageListener = new ConsultManager.OnNewConsultMessageListener() {
        @Override
        public int onNewConsultMessage(MessageEntity messageEntity) {
            int orderId = 0;
            if (messageEntity != null) {
                for (ConsultSessionEntity session :
                        consultSessions) {
                    if (session.getOrderId() == messageEntity.getOrderId()) {
                        orderId = session.getOrderId();
                        if (messageEntity.getSendStatus() == 3) {
                            session.setUnreadMsgCnt(session.getUnreadMsgCnt() + 1);
                            ConsultDBHelper.saveConsultSession(ConsultMajorActivity.this, session);
                        }
                    }
                }
                // Posted through runOnUiThread so the adapter update runs on the main thread
                // whichever thread calls back. It runs for every non-null message, even when
                // nothing matched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updateSessions(consultSessions);
                    }
                });
            }
            return orderId;
        }
    };
}
