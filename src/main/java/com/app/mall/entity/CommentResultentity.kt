/*
 * Holds one page of comments plus five paging counters and moves them through a Parcel: the list
 * first, then pageNum, pageSize, pages, size and total.
 */
package com.app.mall.entity

import android.os.Parcel
import android.os.Parcelable

class CommentResultentity() : Parcelable {
    constructor(source: Parcel) : this() {
        // the default list is immutable, so the parcel is read into a fresh one
        val readList = ArrayList<CommentEntity>()
        // The CommentEntity class loader lets the Parcel find that class's CREATOR when it
        // rebuilds each element.
        source.readList(readList, CommentEntity::class.java.classLoader)
        list = readList
        pageNum = source.readInt()
        pageSize = source.readInt()
        pages = source.readInt()
        size = source.readInt()
        total = source.readInt()
    }

    var list: List<CommentEntity> = listOf()
    var pageNum = 0
    var pageSize = 0
    var pages = 0
    var size = 0
    var total = 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The write order here must match the reads in the Parcel constructor.
        writeList(list)
        writeInt(pageNum)
        writeInt(pageSize)
        writeInt(pages)
        writeInt(size)
        writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentResultentity> = object : Parcelable.Creator<CommentResultentity> {
            override fun createFromParcel(source: Parcel): CommentResultentity = CommentResultentity(source)
            override fun newArray(size: Int): Array<CommentResultentity?> = arrayOfNulls(size)
        }
    }
}
