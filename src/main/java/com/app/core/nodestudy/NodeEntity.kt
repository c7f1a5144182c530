/*
 * Holds one knowledge node's study data (name, frequency, mastery, question counts, short videos,
 * and whether to play the highlight effect) and lets it cross Android Parcel boundaries.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two sequences must stay aligned
 * field for field.
 */
package com.app.core.nodestudy

import android.os.Parcel
import android.os.Parcelable
import com.app.core.IKeepEntity

data class NodeEntity(
    var knowledgeNodeId: Int,
    var knowledgeNodeName: String,
    var frequency: String,
    var mastery: String,
    var totalQuestionNum: Int,
    var doneQuestionNum: Int,
    var shortVideoList: List<ShortVideoEntity>?,
    /*是否显示特效*/
    var showAim: Boolean) : IKeepEntity, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(knowledgeNodeId)
    dest.writeString(knowledgeNodeName)
    dest.writeString(frequency)
    dest.writeString(mastery)
    dest.writeInt(totalQuestionNum)
    dest.writeInt(doneQuestionNum)
    dest.writeTypedList(shortVideoList)
    // Parcel has no boolean writer here, so the flag travels as 1 or 0 and is restored by
    // comparing with 1.
    dest.writeInt(if (showAim) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NodeEntity> = object : Parcelable.Creator<NodeEntity> {
      override fun createFromParcel(source: Parcel): NodeEntity =
          NodeEntity(source)

      override fun newArray(size: Int): Array<NodeEntity?> = arrayOfNulls(size)
    }
  }

  /**
   * A null string read from the Parcel becomes an empty string, while the video list may come back
   * null.
   */
  constructor(source: Parcel) : this(
      source.readInt(),
      source.readString() ?: "",
      source.readString() ?: "",
      source.readString() ?: "",
      source.readInt(),
      source.readInt(),
      source.createTypedArrayList(ShortVideoEntity.CREATOR),
      1 == source.readInt()
  )
}
