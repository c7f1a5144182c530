/*
 * Screen callbacks that TranscriptPresenter drives from its network results: loading, score,
 * ticket fallback, student info, requery, error and share rank.
 */
package com.app.course.ui.transcript;

import com.app.core.ui.base.MvpView;
import com.app.course.entity.ShareRankEntity;
import com.app.course.entity.StuInfoEntity;
import com.app.course.entity.TscriptScoreEntity;

public interface TranscriptView extends MvpView {

    void showScore(TscriptScoreEntity model);

    /**
     * ticketId may be null or the marker "no_permission".
     */
    void showTicket(String ticketId);

    void showStuInfo(StuInfoEntity model);

    void requeryScore();

    void showError();

    void showShareRank(ShareRankEntity model);
}
