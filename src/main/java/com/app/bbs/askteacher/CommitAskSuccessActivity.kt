/*
 * Shows the confirmation screen after a question is submitted, pointing the user to where all
 * their questions are listed and offering a back button.
 */
package com.app.bbs.askteacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.databinding.DataBindingUtil
import com.app.bbs.R
import com.app.bbs.databinding.ActivityCommitSuccessBinding
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.UserActionLog

class CommitAskSuccessActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CommitAskSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCommitSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set through data binding before super.onCreate is called, so the
        // binding already exists when the base class's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_commit_success)
        super.onCreate(savedInstanceState)
        setActionBarTitle("提问成功")

        // Html.fromHtml turns the font tag into a coloured span, so only the 我的-我的提问 path is
        // highlighted.
        binding.tvMyask.text = Html.fromHtml("可在<font color=\"#FF7767\">我的-我的提问</font>里查看你的全部提问")

        // The click is logged under teacher_page before onBackPressed closes the screen.
        binding.btnBack.setOnClickListener {
            UserActionLog.recordAction(
                this@CommitAskSuccessActivity,
                "click_back_teacherpage",
                "teacher_page"
            )
            onBackPressed()
        }

    }


}
