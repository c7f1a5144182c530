/*
 * Shows a full-width dialog at the bottom of the screen where the user types a comment on a
 * question or a reply to a comment. The caller must call setQuestion or setReplyTarget before the
 * dialog is created, because onCreate reads the lateinit question and Kotlin throws if it is
 * unset. onCreate then pushes the question, comment, reply target and count into the data binding.
 * It sets the view model's input hint according to whether a reply nickname was given, and opens
 * the soft keyboard after a short delay.
 */
package com.app.mall.question

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.app.core.greendao.entity.QuestionEntity
import com.app.mall.AppStyles
import com.app.mall.databinding.DialogSendCommentBinding
import com.app.mall.entity.CommentEntity

@SuppressLint("ValidFragment")
class SendCommentDialog(vmodel:QuestionDetailViewModel, model:QuestionApi) : Dialog(vmodel.context,AppStyles.shareDialogTheme) {
    private lateinit var question:QuestionEntity
    private var comment:CommentEntity?=null
    /**
     * Reply target id from setReplyTarget; it stays 0 when only setQuestion was called.
     */
    private var position:Int = 0
    lateinit var binding: DialogSendCommentBinding
    private var viewModel:QuestionDetailViewModel = vmodel
    /**
     * Passed to the binding's position variable in onCreate, not to a count field.
     */
    private var commentCount:Int = 0
    /**
     * An empty value means a top-level comment; a non-empty value switches the hint to "回复 @"
     * followed by the nickname.
     */
    private var replyToNickname:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogSendCommentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        val dialogWindow: Window? = getWindow()
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        // The modified LayoutParams must be written back to the window for the MATCH_PARENT width
        // to take effect.
        dialogWindow?.setGravity(Gravity.BOTTOM)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes  = lp

        binding?.setViewModel(viewModel);
        binding?.setQuestion(question)
        binding?.setComment(comment)
        binding?.setReplyToId(position)
        binding?.setSendHint(replyToNickname)
        binding?.setPosition(commentCount)
        if(replyToNickname!=""){
            viewModel?.sendHint?.set("回复 @$replyToNickname")
        }else{
            viewModel?.sendHint?.set("聊什么都行，但骂街不行。")
        }
        // showSoftInput is posted 300 ms later, after the dialog's input view has been laid out,
        // instead of being called directly in onCreate.
        binding?.inputEdit?.postDelayed({
            val imm: InputMethodManager? = ContextCompat.getSystemService(context,InputMethodManager::class.java)
            imm?.showSoftInput(binding?.inputEdit, 0)
        }, 300);


    }
    fun setQuestion(question:QuestionEntity){
        this.question = question
    }
    /**
     * Sets everything needed for a reply in one call: replyTo is stored as position and toNickname
     * drives the hint.
     */
    fun setReplyTarget(question:QuestionEntity, comment: CommentEntity,commentCount:Int, replyTo: Int, toNickname:String){
        this.question = question
        this.comment = comment
        this.position = replyTo
        this.replyToNickname = toNickname
        this.commentCount = commentCount
    }
}
