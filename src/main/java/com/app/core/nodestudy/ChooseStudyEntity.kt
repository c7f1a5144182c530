/*
 * Holds one page of study-node results: mastered and total counts, live id and provider, paging
 * values and the node list. It can be passed between Android components through a Parcel. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.app.core.nodestudy

import android.os.Parcel
import android.os.Parcelable

import com.app.core.IKeepEntity

data class ChooseStudyEntity(
    var nodeCount: Int,
    var masterCount: Int,
    var liveId: Int,
    var liveProvider: String,
    var pageNo: Int,
    var pageSize: Int,
    var knowledgeNodeList: List<NodeEntity>?
) : IKeepEntity, Parcelable {
    /**
     * Reads the fields back in writeToParcel order. A null liveProvider string becomes "" so the
     * non-null property can be filled.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(NodeEntity.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nodeCount)
        dest.writeInt(masterCount)
        dest.writeInt(liveId)
        dest.writeString(liveProvider)
        dest.writeInt(pageNo)
        dest.writeInt(pageSize)
        // A null list is written as a marker, so createTypedArrayList reads it back as null rather
        // than as an empty list.
        dest.writeTypedList(knowledgeNodeList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseStudyEntity> =
            object : Parcelable.Creator<ChooseStudyEntity> {
                override fun createFromParcel(source: Parcel): ChooseStudyEntity =
                    ChooseStudyEntity(source)

                override fun newArray(size: Int): Array<ChooseStudyEntity?> =
                    arrayOfNulls(size)
            }
    }
}
