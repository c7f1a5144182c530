package com.app.core.net

import com.app.core.net.request.PostBuilder as RequestPostBuilder
import com.app.core.net.request.RequestFactory as Requests

/**
 * The POST builder of core.net.request (values packed under "data") under the names the modules
 * call it by.
 */
object NetRequests {
    class PostBuilder : RequestPostBuilder()

    object RequestFactory {
        @JvmStatic
        fun newPost(): PostBuilder = PostBuilder()
    }

    @JvmStatic
    fun newPost(): RequestPostBuilder = Requests.newPost()

    @JvmStatic
    val newPost: RequestPostBuilder
        get() = Requests.newPost()

    @JvmStatic
    fun newPostRequest(): RequestPostBuilder = Requests.newPost()

    /** The multipart builder for file uploads, as core.net.request's RequestFactory gives it. */
    @JvmStatic
    fun newUpload(): com.app.core.net.request.MultipartBuilder = Requests.newUpload()
}
