/*
 * Holds a message's imid with its raw byte content and a string form.
 */
package com.app.core.greendao.imentity

import com.app.core.IKeepEntity

class SocialMessageEntityPb : IKeepEntity {
    var imid: Int = 0
    var originContent: ByteArray? = null
    var content: String? = null
}
