/*
 * Supplies a HandleClick whose six overrides all do nothing, so an open subclass can override only
 * the click events it needs and leave the rest as no-ops.
 */
package com.app.bbs.user.profile.teacher

import com.app.bbs.HandleClick
import com.app.core.greendao.entity.AlbumTag
import com.app.core.greendao.entity.PostDetailEntity

open class EmptyHandleClick : HandleClick {
    override fun onAlbumClick(tag: AlbumTag?) {

    }

    override fun onPostDelete(entity: PostDetailEntity?) {

    }

    override fun onUpClick(position: Int) {

    }


    override fun toUser(userId: Int) {

    }

    override fun toWebView(url: String?, title: String?) {

    }

    override fun toCardDetail(itemId: Int, topicId: Int) {
    }
}
