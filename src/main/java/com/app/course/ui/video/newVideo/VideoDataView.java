package com.app.course.ui.video.newVideo;

import com.app.course.entity.KnowledgeLisEntity;
import com.app.course.entity.QuizzesPaperEntity;
import com.zalrerex.sdk.module.ChapterEntity;

import java.util.List;

/**
 * The loaders shown pass the sign or token as the first argument of onSignReady and an empty
 * string as the second.
 */
public interface VideoDataView {


    void onVideoEnabledChanged(boolean enabled);
    /**
     * Called when the sign or token for entering the room is ready
     * @param sign
     */
    void onSignReady(String sign,String token);


    /**
     * Shows a message
     * @param msg
     */
    void showMessage(String msg);

    /**
     * Knowledge point list callback
     * @param list
     */
    void onKnowledgeListLoaded(List<KnowledgeLisEntity> list);


    /**
     * Chapter list callback
     * @param chapterList
     */
    void onChapterListLoaded(final List<ChapterEntity> chapterList);

    /**
     * Quizzes callback
     * @param quizzesPaperEntityList
     * @param hasRecByCache
     * @param hasRecoveryData
     */
    void onQuizzesLoaded(final List<QuizzesPaperEntity> quizzesPaperEntityList,
                         final boolean hasRecByCache, boolean hasRecoveryData);


}
