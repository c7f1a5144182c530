/*
 * Carries one member query result as three parts: the list rows, cached user info keyed by IM id
 * (which the adapter looks up with getUserImId), and member ids as strings. The setters return
 * this so a result can be built in one chain.
 */
package com.app.message.ui.chat.at;

import android.util.SparseArray;

import com.app.core.greendao.imentity.UserInfoEntity;

import java.util.List;

/**
 * @ 群成员查询结果
 */
public class MemberQueryResult {
    // 用于显示的列表数据
    List<ChatAtItem> items;
    // 成员用户信息
    SparseArray<UserInfoEntity> memberUserInfos;
    // 群成员 ids
    List<String> ids;

    /**
     * The stored SparseArray is the same object that setData later passes to the adapter for
     * per-row lookup.
     */
    public MemberQueryResult setMemberUserInfos(SparseArray<UserInfoEntity> memberUserInfos) {
        this.memberUserInfos = memberUserInfos;
        return this;
    }

    public List<ChatAtItem> getItems() {
        return items;
    }

    public SparseArray<UserInfoEntity> getMemberUserInfos() {
        return memberUserInfos;
    }

    public List<String> getIds() {
        return ids;
    }

    public MemberQueryResult setItems(List<ChatAtItem> items) {
        this.items = items;
        return this;
    }

    public MemberQueryResult setIds(List<String> ids) {
        this.ids = ids;
        return this;
    }
}
