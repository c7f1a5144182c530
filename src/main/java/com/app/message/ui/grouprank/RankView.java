/*
 * Screen contract driven by RankPresenterImpl: loading and error states, the header with the
 * user's own row, the first page and later pages of rows, footer and load-more state, and the
 * title. It also supplies the Context and the user id used for praise requests.
 */
package com.app.message.ui.grouprank;

import android.content.Context;

import com.app.message.entity.GroupRankEntity;

import java.util.List;

public interface RankView {

    void showMoreRanks(List<GroupRankEntity> list);

    void setFooterText(int footerTxtId);

    void setLoadMoreEnabled(boolean enabled);

    void showLoading();

    void hideLoading();

    void showHeader(String topTitle, String topDateStr, int groupRank, GroupRankEntity entity);

    void showRanks(List<GroupRankEntity> list);

    void showError();

    void setTitle(String title);

    Context getContext();

    int getUserId();

}
