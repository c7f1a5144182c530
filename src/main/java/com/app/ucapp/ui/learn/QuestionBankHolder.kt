/*
 * Binds a question bank card: it loads the entity's image into the background view. On tap, it
 * logs the click and opens either an in-app web page for the tiku URL, when enterType is "H5", or
 * the question bank homepage.
 */
package com.app.ucapp.ui.learn

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.core.RouteNavigator
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.utils.UserActionLog
import com.app.ucapp.ViewIds
import com.app.ucapp.ui.web.SunlandWebActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.norrovel.app.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class QuestionBankHolder(parent: ViewGroup) : LearnTaskBaseHolder<MockOrTikuEntity>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_question_bank, parent, false)) {

    override fun bind(data: MockOrTikuEntity?) {
        // A null entity leaves the image and any earlier click handler from a recycled row as they
        // were.
        data?.run {
            itemView.findViewById<SimpleDraweeView>(ViewIds.bg_img).setImageURI(imgUrl)

            itemView.findViewById<SimpleDraweeView>(ViewIds.bg_img).onClick {
                UserActionLog.recordAction(itemView.context, "click_itembank_flex", "study_page")
                // Null params or any other enterType falls through to the homepage branch.
                if (params?.enterType == "H5") {
                    itemView.context.startActivity(SunlandWebActivity.createIntent(
                            itemView.context, params?.tikuUrl, ""))
                } else {
                    RouteNavigator.openQuestionBankHomepage()
                }
            }
        }
    }

}
