/*
 * Wraps the question-detail server calls: fetching a question, paging its comments, liking the
 * question or a comment, and posting comments or replies. Each public method fills a form builder
 * with Int or String fields, builds the request and hands it one of the nested callback classes.
 * That callback turns the server JSON into a typed onSuccess or an onFailure on the caller's
 * QuestionApiCallback. QuestionCallback and CommentsCallback extend JsonObjectCallback and map the
 * whole object into an entity. The other four extend RawJsonObjectCallback and first branch on the
 * "rs" status field. No state is kept between calls.
 */
package com.app.mall.question

import com.app.core.greendao.entity.QuestionEntity
import com.app.core.net.NetEnv
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.JsonUtils
import com.app.mall.entity.CommentResultentity
import com.app.mall.entity.ReplyEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * Each call builds a form request against the API host and reports the result through QuestionApiCallback.
 */
class QuestionApi {
    fun getQuestion(topicQuestionId:Int,uid:Int,callback: QuestionApiCallback<QuestionEntity>){
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getSunlandApi(), "/bit16/ko/example/app/topicQuestionGet")
        builder.putIntParam("topicQuestionId", topicQuestionId)
        builder.putIntParam("uid", uid)
        val request = builder.build()
        request.execute(QuestionCallback(callback))
    }
    fun likeQuestion(topicQuestionId: Int,uid:Int, callback: QuestionApiCallback<Int>){
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getSunlandApi(), "/bit16/ko/example/app/questionLikeAdd")
        builder.putIntParam("topicQuestionId", topicQuestionId)
        builder.putIntParam("uid", uid)
        val request = builder.build()
        request.execute(LikeQuestionCallback(callback))
    }
    /**
     * Page size is fixed at 10 and showPage is always sent as true, so only the page number varies
     * between calls for the same question.
     */
    fun getComments(topicQuestionId:Int,uid:Int,page:Int,callback: QuestionApiCallback<CommentResultentity>){
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getSunlandApi(), "/bit16/ko/example/app/commentAnswerGet")
        builder.putIntParam("topicQuestionId", topicQuestionId)
        builder.putIntParam("uid", uid)
        builder.putIntParam("page", page)
        builder.putBoolean("showPage",true)
        builder.putIntParam("size", 10)
        val request = builder.build()
        request.execute(CommentsCallback(callback))
    }

    /**
     * Posts to the same path as likeQuestion, adding commentAnswerId; the result is the likeCount
     * read from resultMessage, as in LikeQuestionCallback.
     */
    fun likeComment(topicQuestionId: Int,uid:Int,commentAnswerId:Int, callback: QuestionApiCallback<Int>){
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getSunlandApi(), "/bit16/ko/example/app/questionLikeAdd")
        builder.putIntParam("topicQuestionId", topicQuestionId)
        builder.putIntParam("uid", uid)
        builder.putIntParam("commentAnswerId", commentAnswerId)
        val request = builder.build()
        request.execute(LikeCommentCallback(callback))
    }

    /**
     * Success is reported only as true, so the caller gets no comment object back, unlike
     * addReply.
     */
    fun addComment(topicQuestionId: Int,uid:Int,content:String,callback: QuestionApiCallback<Boolean>){
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getSunlandApi(), "/bit16/ko/example/app/commentAnswerAdd")
        builder.putIntParam("topicQuestionId", topicQuestionId)
        builder.putIntParam("uid", uid)
        builder.putValue("content",content)
        val request = builder.build()
        request.execute(AddCommentCallback(callback))
    }

    /**
     * Uses the same path as addComment with toUid and parentCommentId added; on success the
     * resultMessage object is mapped to a ReplyEntity.
     */
    fun addReply(topicQuestionId: Int,uid:Int,content:String,toUid:Int,parentCommentId:Int,callback: QuestionApiCallback<ReplyEntity>){
        val builder = RequestFactory.newFormBuilder()
        builder.appendUrl(NetEnv.getSunlandApi(), "/bit16/ko/example/app/commentAnswerAdd")
        builder.putIntParam("topicQuestionId", topicQuestionId)
        builder.putIntParam("uid", uid)
        builder.putValue("content",content)
        builder.putIntParam("toUid",toUid)
        builder.putIntParam("parentCommentId",parentCommentId)
        val request = builder.build()
        request.execute(AddReplyCallback(callback))
    }

    /**
     * Maps the whole response object to QuestionEntity; a null body and a mapping that gives null
     * both end in onFailure with the raw json, which may itself be null.
     */
    class QuestionCallback(private val callback: QuestionApiCallback<QuestionEntity>) : JsonObjectCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            // super.onError runs before the exception is passed on as the failure value.
            super.onError(call, e, id)
            callback.onFailure(e);
        }
        override fun onResponse(json: JSONObject?, id: Int) {
            if(json!=null){
                val entity = JsonUtils.fromJsonObject(json, QuestionEntity::class.java)
                if(entity!=null){
                    callback.onSuccess(entity);
                    return
                }
            }
            callback.onFailure(json)
        }
    }
    /**
     * Maps one page of comments into CommentResultentity and hands it to onSuccess.
     */
    class CommentsCallback(private val callback: QuestionApiCallback<CommentResultentity>) : JsonObjectCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            super.onError(call, e, id)
            callback.onFailure(e);
        }
        override fun onResponse(json: JSONObject?, id: Int) {
            if(json!=null){
                val entity = JsonUtils.fromJsonObject(json, CommentResultentity::class.java)
                if(entity!=null){
                    callback.onSuccess(entity);
                    return
                }
                callback.onFailure(json)
            }
        }
    }
    /**
     * Only rs equal to 1 counts as success; optInt returns 0 for a missing field, so a body
     * without rs also reports onFailure(false). For {"rs":1,"resultMessage":{"likeCount":5}} the
     * caller receives 5.
     */
    class LikeQuestionCallback(private val callback: QuestionApiCallback<Int>) : RawJsonObjectCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            callback.onFailure(e);
        }
        override fun onResponse(json: JSONObject?, id: Int) {
            // 点赞成功后 返回 点赞数量
            if(json==null || json.optInt("rs")!=1){
                callback.onFailure(false);
            }else {
                val message = json.optJSONObject("resultMessage");
                callback.onSuccess(message.optInt("likeCount"))
            }
        }
    }

    /**
     * Handled the same way as LikeQuestionCallback: any rs other than 1 gives onFailure(false),
     * otherwise the caller gets likeCount from resultMessage.
     */
    class LikeCommentCallback(private val callback: QuestionApiCallback<Int>) : RawJsonObjectCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            callback.onFailure(e);
        }
        override fun onResponse(json: JSONObject?, id: Int) {
            // 点赞成功后 返回 点赞数量
            if(json==null || json.optInt("rs")!=1){
                callback.onFailure(false);
            }else {
                val message = json.optJSONObject("resultMessage");
                callback.onSuccess(message.optInt("likeCount"))
            }
        }
    }
    /**
     * Failure values by status: rs -2 gives the Int -2, rs -99 gives the server's rsdesp text, and
     * any other non-1 status or a null body gives a fixed message asking the user to retry later;
     * rs 1 gives true.
     */
    class AddCommentCallback(private val callback: QuestionApiCallback<Boolean>) : RawJsonObjectCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            callback.onFailure(e);
        }
        override fun onResponse(json: JSONObject?, id: Int) {
            if(json==null || json.optInt("rs")!=1){
                // The early return matters: without it the else below would fire a second
                // onFailure with the generic message.
                if(json!=null && json.optInt("rs") == -2){
                    callback.onFailure(-2)
                    return
                }
                if(json!=null && json.optInt("rs")==-99){
                    val msg = json.optString("rsdesp");
                    callback.onFailure(msg)
                }else{
                    callback.onFailure("发表失败，请稍后再试");
                }
            }else {
                callback.onSuccess(true)
            }
        }
    }

    /**
     * Follows AddCommentCallback's failure mapping but also passes rs -1 on as the Int -1; each
     * coded branch returns so that only one onFailure is sent.
     */
    class AddReplyCallback(private val callback: QuestionApiCallback<ReplyEntity>) : RawJsonObjectCallback() {
        override fun onError(call: Call, e: Exception, id: Int) {
            callback.onFailure(e);
        }
        override fun onResponse(json: JSONObject?, id: Int) {
            if(json==null || json.optInt("rs")!=1){
                if(json!=null && json.optInt("rs") == -1){
                    callback.onFailure(-1)
                    return
                }
                if(json!=null && json.optInt("rs") == -2){
                    callback.onFailure(-2)
                    return
                }
                if(json!=null && json.optInt("rs")==-99){
                    val msg = json.optString("rsdesp");
                    callback.onFailure(msg)
                }else{
                    callback.onFailure("发表失败，请稍后再试");
                }
            }else {
                // The new reply sits under resultMessage, not at the top level of the response as
                // in QuestionCallback.
                val msgObj = json.optJSONObject("resultMessage");
                val reply = JsonUtils.fromJsonObject(msgObj, ReplyEntity::class.java)
                callback.onSuccess(reply)
            }
        }
    }
}
