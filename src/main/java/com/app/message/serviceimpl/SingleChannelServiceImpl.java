/*
 * Router service that gives other modules the teacher consult sessions from the local database and
 * the IM connection state from SimpleImManager.
 */
package com.app.message.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.service.channelservice.SingleChannelService;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.manager.SimpleImManager;

import java.util.List;

@Route(path = "/message/SingleChannelServiceImpl")
public class SingleChannelServiceImpl implements SingleChannelService {
    /**
     * Set by init; getConsultSessions passes it to the database helper, so init must run first.
     */
    private Context context;

    @Override
    public List<ConsultSessionEntity> getConsultSessions() {
        // Only sessions whose chat type is TEACHER.ordinal() are returned.
        List<ConsultSessionEntity> consultSessions = ConsultDBHelper.getAllSessionByChatType(context,
                ConsultType.TEACHER.ordinal());
        return consultSessions;
    }

    @Override
    public boolean isConnected() {
        // Reports the manager's online flag at the moment of the call.
        return SimpleImManager.getInstance().isOnline();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
