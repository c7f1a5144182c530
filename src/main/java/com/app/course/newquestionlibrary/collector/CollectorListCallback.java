package com.app.course.newquestionlibrary.collector;

import com.app.course.entity.ChapterEntity;
import com.app.course.entity.CollectorListEntity;

import java.util.List;

/**
 * 收藏结果返回
 */
public interface CollectorListCallback {

    /**
     * 题目列表返回
     *
     * @param entity 题目信息
     */
    void onListLoaded(CollectorListEntity entity);

    /**
     * 追加题目列表
     *
     * @param entity 题目信息
     */
    void onListAppended(CollectorListEntity entity);

    /**
     * 题目加载完成，没有更多内容
     */
    void onEmpty();

    /**
     * A failure the requester did not map to onEmpty. For by-time loads it is used only when the
     * first page fails.
     */
    void onError();

    /**
     * 章节列表
     *
     * @param data chapter列表
     */
    void onChaptersLoaded(List<ChapterEntity> data);
}
