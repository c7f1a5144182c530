/*
 * Maps one JSON object onto five numeric fields that locate the fragment: the teaching unit, live
 * session and video it belongs to, and the start and end sequence that bound it.
 */
package com.app.course.questionbank.examentity

import com.app.core.IKeepEntity
import org.json.JSONObject

/** The stretch of a recorded lesson that teaches a question's main knowledge node. */
class NodeFragmentEntity : IKeepEntity {
    var teachUnitId: Int = 0
    var liveId: Long = 0
    var videoId: Int = 0
    var startSequence: Long = 0
    var endSequence: Long = 0

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): NodeFragmentEntity? {
            // Null input gives null, not an empty entity; missing keys leave a field at 0 through
            // optInt and optLong.
            json ?: return null
            return NodeFragmentEntity().apply {
                teachUnitId = json.optInt("teachUnitId")
                liveId = json.optLong("liveId")
                videoId = json.optInt("videoId")
                startSequence = json.optLong("startSequence")
                endSequence = json.optLong("endSequence")
            }
        }
    }
}
