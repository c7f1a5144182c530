package com.app.message.ui.chat.group;

import com.app.core.ui.base.Presenter;

/**
 * 功能: 团群聊模块 presenter
 */
public interface TeamGroupPresenter<V extends TeamGroupView> extends Presenter<V> {

}
