/*
 * Data record pairing an id with picUrl and thumbUrl, both nullable.
 */
package com.app.core.greendao.entity

import com.app.core.IKeepEntity

data class ImageEmojiEntity(

    var id: Int = 0,

    var picUrl: String? = null,

    var thumbUrl: String? = null,

    ) : IKeepEntity {
}
