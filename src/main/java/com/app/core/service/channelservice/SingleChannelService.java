/*
 * An ARouter provider contract for a single channel that exposes its consult session entities and
 * whether the channel is connected.
 */
package com.app.core.service.channelservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.app.core.greendao.imentity.ConsultSessionEntity;

import java.util.List;

/**
 * 单个频道服务
 */
public interface SingleChannelService extends IProvider {
    List<ConsultSessionEntity> getConsultSessions();

    boolean isConnected();
}
