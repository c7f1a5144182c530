package com.app.message.ui.fragment.homemessage;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.ui.base.BaseFragment;
import com.app.message.MessageViewIds;
import com.app.message.R;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.provider.SessionListProvider;
import com.app.message.serviceimpl.MessageDoubleTapEvent;
import com.app.message.ui.adapter.NewHomeMessageAdapter;
import com.app.message.view.SwipeRecycler;
import com.app.router.messageservice.UnReadMessageCountService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The message tab of the home screen: the sales and refund consults, then the chat sessions of the
 * local store, sorted, each with its unread badge. The list follows the store (the session list
 * provider's changes and the IM's unread sessions); a session can be set read or unread, or
 * removed. The unread total goes to the home tab's badge, and a double tap on the tab scrolls to
 * the first unread row.
 */
@Route(path = "/message/HomeMessageFragment")
public class HomeMessageFragment extends BaseFragment implements HomeMessageView, NewHomeMessageAdapter.OnSessionActionListener {
    private HomeMessagePresenterImpl<HomeMessageView> presenter;
    private SwipeRecycler sessionList;
    private NewHomeMessageAdapter adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ContentObserver sessionObserver = new ContentObserver(mainHandler) {
        @Override
        public void onChange(boolean selfChange) {
            loadSessions();
        }
    };

    private final SimpleImManager.UnreadSessionListener unreadListener = new SimpleImManager.UnreadSessionListener() {
        @Override
        public void onUnreadSessions(List<SessionEntity> sessions) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadSessions();
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_message, container, false);
        sessionList = view.findViewById(MessageViewIds.session_swipe_list);
        adapter = new NewHomeMessageAdapter(getContext());
        adapter.setListener(this);
        sessionList.setAdapter(adapter);
        // the toolbar's learning-group menu: create one or join one
        view.findViewById(MessageViewIds.toolbar_iv_learn_group).setOnClickListener(v -> new LearnGroupMenuPopup(getContext()).showAsDropDown(v));
        presenter = new HomeMessagePresenterImpl<>(getContext());
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        Context context = getContext();
        context.getContentResolver().registerContentObserver(SessionListProvider.getContentUri(context), true, sessionObserver);
        SimpleImManager.getInstance().registerUnreadSessionListener(unreadListener);
        loadSessions();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        getContext().getContentResolver().unregisterContentObserver(sessionObserver);
        SimpleImManager.getInstance().unregisterUnreadSessionListener(unreadListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void loadSessions() {
        Context context = getContext();
        if (context == null || adapter == null) {
            return;
        }
        List<ConsultSessionEntity> consults = new ArrayList<>();
        addAll(consults, ConsultDBHelper.getAllSessionByChatType(context, ConsultType.SKYNET_CONSULT.ordinal()));
        addAll(consults, ConsultDBHelper.getAllSessionByChatType(context, ConsultType.REFUND.ordinal()));
        Collections.sort(consults, new ConsultSessionComparator(context));
        adapter.setSkynetConsultList(consults);

        List<SessionEntity> sessions = new ArrayList<>();
        addAll(sessions, IMDBHelper.getAllSessionFromDB(context));
        Collections.sort(sessions, new SessionComparator(context));
        adapter.setSessionList(sessions);
        updateUnreadCount();
    }

    private static <T> void addAll(List<T> to, List<T> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    private void updateUnreadCount() {
        UnReadMessageCountService service = ARouter.getInstance().navigation(UnReadMessageCountService.class);
        if (service != null) {
            service.updateMessageCount(adapter.getUnreadCount(), false);
        }
    }

    /** The home tab was tapped twice: the first unread row comes into view. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleTap(MessageDoubleTapEvent event) {
        int index = adapter.getFirstUnreadIndex();
        if (index >= 0) {
            sessionList.scrollToPosition(index);
        }
    }

    @Override
    public void onReadStatusChanged(boolean isChecked, SessionEntity session) {
        sessionList.closeImmediately();
        IMDBHelper.updateSessionUnreadCount(getContext(), session.getSessionId(), isChecked ? 0 : 1);
        loadSessions();
    }

    @Override
    public void onDelete(final SessionEntity session) {
        // The open row closes while it is still laid out: the removal reloads the list (its
        // observer), after which the row's view, still open, would show the next session.
        sessionList.closeImmediately();
        SimpleImManager.getInstance().removeSession(session, new SimpleImManager.RemoveSessionCallback() {
            @Override
            public void onRemoveSuccess() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An emptied list is not taken by setSessionList, so the row leaves here.
                        adapter.getSessionList().remove(session);
                        adapter.notifyDataSetChanged();
                        loadSessions();
                    }
                });
            }

            @Override
            public void onRemoveFailed(int code, String errMsg) {
                onError(errMsg);
            }
        });
    }
}
