package com.app.message.ui.chat.at;

import com.app.core.ui.base.MvpView;

import java.util.List;

/**
 * Group member list view interface.
 */
public interface ChatAtView extends MvpView {

    /**
     * 获取到群成员列表时的回调。
     */
    void onMembersLoaded(MemberQueryResult result);

    /**
     * 搜索结果返回。
     */
    void onSearchResult(List<ChatAtItem> members);

}
