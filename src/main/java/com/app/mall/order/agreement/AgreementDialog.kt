/*
 * Shows the list of rights entries in a dialog that cannot be cancelled and can be closed only
 * after a ten-second countdown. The content is built in code as a title per entry, with bullet
 * rows and body text per child, and it is measured against the screen width. Content of 330dp or
 * taller goes into a scroll view of that fixed height. show() posts the first tick to a Handler,
 * each tick posts the next one a second later, and tick 0 turns the button into a dismiss button.
 * Dismissing removes any pending ticks and drops the handler.
 */
package com.app.mall.order.agreement

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.mall.AppStyles
import com.app.mall.DrawableIds
import com.app.mall.entity.AgreementEntity
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class AgreementDialog(private val agreementEntity: List<AgreementEntity>, context: Context)
    : Dialog(context, AppStyles.commonDialogTheme) {

    /**
     * 330dp. At a density of 3.0 this is 990px: content shorter than that sits inline, taller
     * content scrolls.
     */
    private val maxListHeight: Int = DensityUtils.dipToPx(context, 330f).toInt()
    /**
     * Declared before countdownHandler, so the button exists when the handler's callback touches
     * it.
     */
    private val confirmButton: Button = createConfirmButton()
    /**
     * Messages with what == 0 carry the remaining seconds in obj. A nonzero value shows that
     * number and posts value − 1 after 1000ms. So show() gives 10, 9 … 1, and 0 arrives about ten
     * seconds later.
     */
    private var countdownHandler: Handler? = Handler(Handler.Callback {
        if (it.what == 0) {
            val time = it.obj as Int
            when (time) {
                // Only at zero does the button gain a click listener and the highlighted style.
                // Before that it has no listener, and setCancelable(false) blocks back and outside
                // taps, so the dialog cannot be closed.
                0 -> {
                    confirmButton?.run {
                        textColor = Color.parseColor("#FFFFFFFF")
                    }

                    confirmButton?.setBackgroundResource(DrawableIds.shape_25_corner_ff7d6e)

                    confirmButton?.text = "我知道了"
                    confirmButton?.setOnClickListener {
                        UserActionLog.recordAction(context, "click_popup_ikonw", "agreement_page")
                        dismiss()
                    }
                }
                else -> {
                    confirmButton?.text = "$time" + "\t" + "秒"
                    scheduleTick(time - 1, 1000)
                }
            }
        }
        true
    })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        setupWindow()
    }

    private fun setupWindow() {
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        // Clearing the handler on dismiss drops pending ticks, so none can update the button after
        // the dialog is gone.
        setCancelable(false)
        setOnDismissListener {
            countdownHandler?.removeCallbacksAndMessages(null)
            countdownHandler = null
        }
    }

    private fun initContentView() {
        val parent = FrameLayout(context)
        val root = createRootView()
        val lp = FrameLayout.LayoutParams(matchParent, wrapContent)

        // The 30dp side margins here must match the 30dp term in createRootView's measurement
        // width.
        val margin = DensityUtils.dipToPx(context, 30f).toInt()
        lp.marginStart = margin
        lp.marginEnd = margin
        parent.addView(root, lp)

        setContentView(parent)
    }

    private fun createRootView(): View {
        val layout = LinearLayout(context)
        with(layout) {
            val myPadding = DensityUtils.dipToPx(context, 20f).toInt()
            setPadding(myPadding, myPadding, myPadding, 0)
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(DrawableIds.shape_10_corner_white)
        }

        val content = createContentView()
        //测量内容高度，用于决定是否需要滚动
        val sideSpace = DensityUtils.dipToPx(context, 30f).toInt() * 2 +
                DensityUtils.dipToPx(context, 20f).toInt() * 2
        val contentWidth = (context.resources.displayMetrics.widthPixels - sideSpace).coerceAtLeast(0)
        // An exact width with an effectively unbounded AT_MOST height, (1 shl 30) − 1 being the
        // largest size a MeasureSpec holds, gives the content's full natural height.
        content.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST))


        // Heights from 0 up to maxListHeight − 1 are added with wrap_content. Anything larger is
        // capped at exactly maxListHeight and scrolls.
        if (content.measuredHeight < maxListHeight) {
            layout.addView(content, LinearLayout.LayoutParams(matchParent,
                    wrapContent))
        } else {
            val scrollView = NestedScrollView(context)
            val contentLp = FrameLayout.LayoutParams(matchParent,
                    wrapContent)
            scrollView.addView(content, contentLp)

            layout.addView(scrollView,
                    LinearLayout.LayoutParams(matchParent, maxListHeight))
        }

        layout.addView(confirmButton)
        return layout

    }

    private fun createContentView(): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL

        // Each entry adds a centred 20sp title, with a 20dp top margin for every entry but the
        // first, followed by its children.
        for ((indexProvice, item) in agreementEntity.withIndex()) {
            //标题
            val title = AppCompatTextView(context)
            with(title) {
                textSize = 20f
                setTextColor(Color.parseColor("#323232"))
            }

            title.text = item.title
            title.gravity = Gravity.CENTER_HORIZONTAL
            val titleLp = LinearLayout.LayoutParams(matchParent, wrapContent)
            if (indexProvice != 0) {
                titleLp.topMargin = DensityUtils.dipToPx(context, 20f).toInt()
            }
            layout.addView(title, titleLp)
            //子级
            for (child in item.children) {
                val displayTitle = child.title
                // A child with a non-empty title gets a bullet row 10dp below the previous view,
                // and its body text 5dp below that. A child with no title has its body 10dp below
                // the previous view.
                var childMarginTop = DensityUtils.dipToPx(context, 10f).toInt()
                if (!TextUtils.isEmpty(displayTitle)) {
                    val itemView = createBulletRow(context, displayTitle)
                    val itemlp = LinearLayout.LayoutParams(matchParent, wrapContent)
                    itemlp.topMargin = DensityUtils.dipToPx(context, 10f).toInt()
                    layout.addView(itemView, itemlp)
                    childMarginTop = DensityUtils.dipToPx(context, 5f).toInt()
                }

                val content = AppCompatTextView(context)
                with(content) {
                    textSize = 14f
                    setTextColor(Color.parseColor("#888888"))
                }
                content.text = child.content
                val contentlp = LinearLayout.LayoutParams(matchParent, wrapContent)
                contentlp.topMargin = childMarginTop
                layout.addView(content, contentlp)
            }
        }

        return layout
    }

    /**
     * Starts grey with dark text and no listener. The countdown callback restyles it when the time
     * runs out.
     */
    private fun createConfirmButton(): Button {
        val button = AppCompatButton(context)
        with(button) {
            setBackgroundResource(DrawableIds.shape_25_corner_f5f5f5)
            gravity = Gravity.CENTER
            textSize = 16f
            textColor = Color.parseColor("#323232")
        }

        val lp = LinearLayout.LayoutParams(DensityUtils.dipToPx(context, 160f).toInt(),
                DensityUtils.dipToPx(context, 50f).toInt())

        lp.gravity = Gravity.CENTER_HORIZONTAL
        lp.topMargin = DensityUtils.dipToPx(context, 20f).toInt()
        lp.bottomMargin = DensityUtils.dipToPx(context, 20f).toInt()

        button.layoutParams = lp
        return button
    }

    /**
     * An 8dp circle, then the title with a 5dp start gap, centred vertically in a horizontal row.
     */
    private fun createBulletRow(context: Context, title: String): View {
        val layout = LinearLayout(context)
        layout.gravity = Gravity.CENTER_VERTICAL
        val round = View(context)
        round.setBackgroundResource(DrawableIds.shape_circle_2_stoke_ff7d6e)
        val roundWidth = DensityUtils.dipToPx(context, 8f).toInt()
        layout.addView(round, LinearLayout.LayoutParams(roundWidth, roundWidth))

        val text = AppCompatTextView(context)
        text.text = title
        with(text) {
            textSize = 14f
            setTextColor(Color.parseColor("#888888"))
        }

        val textLp = LinearLayout.LayoutParams(matchParent,
                wrapContent)
        textLp.marginStart = DensityUtils.dipToPx(context, 5f).toInt()
        layout.addView(text, textLp)

        return layout
    }

    /**
     * Sets the first label right away and posts the tick for 10 with no delay. Calling show()
     * again would start a second countdown alongside the first.
     */
    override fun show() {
        super.show()
        confirmButton?.text = "10" + "\t" + "秒"
        scheduleTick(10, 0)
    }

    /**
     * Every message goes through countdownHandler. Once dismiss has set it to null, the safe call
     * drops new ticks.
     */
    private fun scheduleTick(time: Int, delayed: Long) {
        val msg = Message.obtain()
        msg.what = 0
        msg.obj = time
        countdownHandler?.sendMessageDelayed(msg, delayed)
    }
}
