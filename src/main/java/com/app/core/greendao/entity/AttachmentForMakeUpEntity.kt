/*
 * Serializable holder of one PDF attachment's name, size, URL, URL prefix, teachUnitId, read time
 * and id; every field is nullable.
 */
package com.app.core.greendao.entity

import com.app.core.IKeepEntity
import java.io.Serializable

class AttachmentForMakeUpEntity : IKeepEntity, Serializable {
    var pdfNameForMakeUp: String? = null//pdf名称
    var pdfSizeForMakeUp: String? = null//pdf大小
    var pdfUrlForMakeUp: String? = null
    var pdfUrlForMakeUpPrefix: String? = null
    var teachUnitId: Int? = 0
    var pdfReadTimeForMakeUp: Int? = 0
    var pdfIdForMakeUp: Int? = 0
}
