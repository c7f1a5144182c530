/*
 * Callbacks for picking a node or a chapter, each carrying its package id.
 */
package com.app.course.newquestionlibrary.chapter;

import com.app.course.entity.ChapterEntity;
import com.app.course.entity.NodeEntity;

public interface ChapterClickListener {
    void onNodeClick(NodeEntity node, int packageId);

    void onChapterClick(ChapterEntity chapterEntity, int packageId);
}
