/*
 * Holds a private id, teachUnitId and knowledgeNodeId, all starting at zero.
 */
package com.app.core.greendao.dao

class LastStudyEntity {
    private var id: Long = 0

    private var teachUnitId: Int = 0
    private var knowledgeNodeId: Int = 0
}
