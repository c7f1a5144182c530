/*
 * Callbacks the join-list presenter uses to update the screen, plus the Context it needs for
 * account lookups and closeScreen to end the screen.
 */
package com.app.message.ui.learngroup.join;

import android.content.Context;

import java.util.List;

public interface LearnGroupJoinView {
    void showGroups(List<LearnGroupInfo> groups);

    void showEmpty();

    void appendGroups(List<LearnGroupInfo> groups);

    void hideEmpty();

    void onJoinSuccess(LearnGroupInfo groupInfo);
    void onJoinFailed(LearnGroupInfo groupInfo, String desc);

    Context getContext();

    void closeScreen();
}
