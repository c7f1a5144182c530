/*
 * Holds the state of a question detail screen: the current question, a paged comment list and
 * observable flags the UI watches. Requests go through QuestionApi callbacks, which change the
 * entities in place and raise refresh or notify rather than returning values. send routes the text
 * in sendContent to either a reply or a new comment. Setting closeDialog to true closes the input
 * dialog opened by showInputDialog. question must be set before likeQuestion, showInputDialog or a
 * successful getQuestion runs, because each dereferences it with !!.
 */
package com.app.mall.question

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.app.core.IViewModel
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.mall.entity.CommentEntity
import com.app.mall.entity.CommentResultentity
import com.app.mall.entity.ReplyEntity

class QuestionDetailViewModel(var context: Context, var model: QuestionApi) : IViewModel {
    /**
     * Read once at construction, so every request made by this instance uses the same user id.
     */
    val uid:Int = AccountUtils.getUserIdInt(context)
     /**
      * getComments appends each loaded page here, and nothing in this class clears it.
      */
     var comments: ArrayList<CommentEntity> = ArrayList()
    var dialog: SendCommentDialog? = null

    var question: QuestionEntity? = null

    val whiteBack:ObservableBoolean = ObservableBoolean(true)

    val sendContent:ObservableField<String> = ObservableField("")
    val closeDialog:ObservableBoolean = ObservableBoolean(false)
    val refresh:ObservableBoolean = ObservableBoolean(false)
    val notify:ObservableBoolean = ObservableBoolean(false)
    val sendHint:ObservableField<String> = ObservableField("")

    /**
     * Starting at pages 1 and currPage 0 lets the first getComments call pass its guard and
     * request page 1.
     */
    var pages:Int = 1
    var currPage:Int = 0
    val totalComment:ObservableInt = ObservableInt(0)

    val isLoading:ObservableBoolean = ObservableBoolean(false)
    val isAnimating:ObservableBoolean = ObservableBoolean(false)

    /**
     * The callback fires on every change, including the reset to false below, but that second call
     * does nothing because get() is then false.
     */
    init {
        closeDialog.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                if(closeDialog.get()){
                    dismissDialog()
                    closeDialog.set(false)
                }
            }

        })
    }


    // Replies to a comment when a target comment and user are given, otherwise posts a new comment
    public fun send(q:QuestionEntity,comment:CommentEntity?,replyId:Int, replyUid:Int, toNickname:String){

        // All three conditions must hold for a reply; replyId is not checked. For example, a
        // non-null comment with replyUid 0 still posts a new top-level comment.
        if(comment != null && replyUid != 0 && toNickname != ""){
            sendReply(q,comment,replyId,replyUid,toNickname)
        }else{
            sendComment(q)
        }
    }

    private fun sendComment(q: QuestionEntity){
        // The trim is used only for the emptiness test. Whitespace-only input such as "   " shows
        // a toast and makes no call, while valid text is sent untrimmed.
        val sendCms = sendContent.get()?.trim()
        if (TextUtils.isEmpty(sendCms)){
            ToastUtils.showShort(context,"您发送的内容太少啦")
        } else {
            model.addComment(q.id, uid, sendContent.get()!!, object :QuestionApiCallback<Boolean>{
                override fun onSuccess(ob: Boolean) {
                    // Setting closeDialog triggers the init callback, which dismisses the dialog
                    // and clears sendContent. refresh then tells observers to reload.
                    closeDialog.set(true)
                    refresh.set(true)
                    sendContent.set("")
                    ToastUtils.showShort(context,"发表成功")
                }

                override fun onFailure(code: Any?) {
                    // The Any? code is compared by equality with the Int -2; any other value is
                    // treated as a message and cast to String.
                    if (code  == -2){
                        ToastUtils.showShort(context,"发表失败，请稍后再试")
                    } else {
                        ToastUtils.showShort(context, code as String)
                    }
                }

            })
        }
    }

    private fun sendReply(q: QuestionEntity,comment: CommentEntity, replyId:Int, replyUid:Int, toNickname:String){
        val sendCms = sendContent.get()?.trim()
        if (TextUtils.isEmpty(sendCms)){
            ToastUtils.showShort(context,"您发送的内容太少啦")
        } else {

            model.addReply(q.id,uid,sendContent.get()!!,replyUid,replyId,object :QuestionApiCallback<ReplyEntity>{
                override fun onSuccess(ob: ReplyEntity) {
                    closeDialog.set(true)
                    ToastUtils.showShort(context,"发表成功")
                    // Appending the returned reply to the in-memory comment lets the list show it
                    // without reloading. notify signals observers to redraw.
                    comment.replyAnswerList.add(ob)

                    notify.set(true)
                    sendContent.set("")
                }

                override fun onFailure(code: Any?) {
                    // Both -1 and -2 get fixed toasts; any other code is shown as its String
                    // message.
                    if (code  == -1){
                        ToastUtils.showShort(context,"该评论已删除")
                    } else if (code  == -2){
                        ToastUtils.showShort(context,"发表失败，请稍后再试")
                    } else {
                        ToastUtils.showShort(context, code as String)
                    }

                }

            })

        }
    }

    /**
     * This does nothing if no dialog was ever created. The reference stays set after dismissal.
     */
    public fun dismissDialog(){
        if(dialog != null){
            dialog!!.dismiss()
            sendContent.set("")
        }
    }

    public fun likeComment(q: QuestionEntity, comment: CommentEntity){
        // An already-liked comment returns here, so neither the request nor the action log
        // happens.
        if(comment.likeIt){
            return
        }

        model.likeComment(q.id,uid,comment.id, object : QuestionApiCallback<Int>{
            override fun onSuccess(ob: Int) {
                comment.likeCount = ob.toInt()
                comment.likeIt = true
            }

            override fun onFailure(code: Any?) {
                ToastUtils.showShort(context,"点赞评论失败，请稍后再试")
            }

        })

        // This is recorded as soon as the request is started, whatever its outcome.
        UserActionLog.recordAction(context.applicationContext,"click_praise","comment_page")
    }

    public fun likeQuestion(){
        if(isAnimating.get()){
            return
        }

        // isAnimating is set before the likeIt check, so an already-liked question also marks the
        // animation as running. Nothing in this class sets it back to false.
        isAnimating.set(true)

        if(question!!.likeIt){
            return
        }

        model.likeQuestion(question!!.id,uid, object : QuestionApiCallback<Int>{
            override fun onSuccess(ob: Int) {
                question!!.likeCount = ob.toInt()
                question!!.likeIt = true
            }

            override fun onFailure(code: Any?) {
                ToastUtils.showShort(context,"点赞问题失败，请稍后再试")
            }

        })
    }

    /**
     * Each call creates a new dialog and replaces the stored reference that dismissDialog uses.
     */
    public fun showInputDialog(){
        dialog = SendCommentDialog(this,model)
        dialog!!.setQuestion(question!!)
        dialog!!.show()
    }

    public fun showInputDialog(comment: CommentEntity, replyId:Int, replyUid:Int, toNickname:String){
        UserActionLog.recordAction(context.applicationContext,"reply","comment_page")
        dialog = SendCommentDialog(this,model)
        dialog!!.setReplyTarget(question!!,comment,replyId,replyUid,toNickname)
        dialog!!.show()
    }

    public fun getComments(q_id:Int){
        // Example: after page 3 of 3 has loaded, currPage and pages are both 3, so this returns
        // without a request.
        if(currPage >= pages){
            return
        }
        isLoading.set(true)
        model.getComments(q_id,uid,currPage + 1,object : QuestionApiCallback<CommentResultentity>{
            override fun onSuccess(ob: CommentResultentity) {
                // The counters are taken from the server response rather than incremented locally.
                currPage = ob.pageNum
                pages = ob.pages
                comments.addAll(ob.list)
                notify.set(true)
                isLoading.set(false)
            }

            override fun onFailure(code: Any?) {
                isLoading.set(false)
            }

        })
    }

    public fun getQuestion(q_id:Int){
        // Failures are ignored. On success, the fields are copied into the existing question
        // object rather than replacing it, so anything holding that reference sees the new values.
        model.getQuestion(q_id,uid,object :QuestionApiCallback<QuestionEntity>{
            override fun onFailure(code: Any?) {

            }

            override fun onSuccess(ob: QuestionEntity) {
                question!!.id = ob.id
                question!!.likeCount = ob.likeCount
                question!!.likeIt = ob.likeIt
                question!!.commentsAnswerList = ob.commentsAnswerList
                question!!.replyCount = ob.replyCount
                question!!.answerContent = ob.answerContent
                question!!.questionContent = ob.questionContent
                question!!.categoryId = ob.categoryId

                totalComment.set(ob.replyCount)
            }

        })
    }

}
