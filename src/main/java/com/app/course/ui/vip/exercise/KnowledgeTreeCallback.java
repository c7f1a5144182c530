/*
 * Notifies a listener when a knowledge-tree node is chosen.
 */
package com.app.course.ui.vip.exercise;

import com.app.core.greendao.entity.KnowledgeTreeEntity;

public interface KnowledgeTreeCallback {
    void onTreeSelected(KnowledgeTreeEntity node);
}
