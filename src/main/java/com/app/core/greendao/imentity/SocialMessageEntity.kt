/*
 * Holds a social message's type, count, new-message flag and extra text, and parses one from JSON
 * through JsonUtils; the parsed result may be null.
 */
package com.app.core.greendao.imentity

import com.app.core.IKeepEntity
import com.app.core.utils.JsonUtils

class SocialMessageEntity:IKeepEntity{
    var msgType:String?=null
    var msgCount = 0
    var hasNewMsg = 0
    var extra:String?=null
    companion object{
        fun fromJson(json: String?): SocialMessageEntity? {
            return JsonUtils.fromJson(json, SocialMessageEntity::class.java)
        }
    }
}
