/*
 * Builds a four-cell code entry widget. A single EditText takes each keystroke and is emptied at
 * once, and the captured text is appended to an in-memory list. That list fills four TextViews and
 * sets which of four divider lines is darkened. A delete key press removes the last entry. After
 * every change the registered listener gets the joined code through onSuccess once four entries
 * exist, or onIncomplete otherwise, and focus changes on the field are passed to it as well.
 */
package com.app.ucapp.ui.launching

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.core.utils.CollectionUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class VerificationCodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {


    /**
     * Set in initView; showKeyboard does nothing while this is null.
     */
    private var inputMethodManager: InputMethodManager? = null
    private var inputListener: OnInputListener? = null


    /**
     * Holds one entry per non-empty text change in the input field, in typing order; the watcher
     * stops adding at four entries.
     */
    private val codes: MutableList<String> = ArrayList()

    /**
     * Resets all four dividers to the lighter colour, then darkens the one under the next cell to
     * fill. For example, two entries darken v3, and three or four entries darken v4.
     */
    private fun updateDividers() {
        val enableColor = Color.parseColor("#CCCCCC")
        val disenableColor = Color.parseColor("#888888")

        findViewById<View>(ViewIds.v1)?.setBackgroundColor(enableColor)
        findViewById<View>(ViewIds.v2)?.setBackgroundColor(enableColor)
        findViewById<View>(ViewIds.v3)?.setBackgroundColor(enableColor)
        findViewById<View>(ViewIds.v4)?.setBackgroundColor(enableColor)

        if (codes.size == 0) {
            findViewById<View>(ViewIds.v1)?.setBackgroundColor(disenableColor)
        }
        if (codes.size == 1) {
            findViewById<View>(ViewIds.v2)?.setBackgroundColor(disenableColor)
        }
        if (codes.size == 2) {
            findViewById<View>(ViewIds.v3)?.setBackgroundColor(disenableColor)
        }
        if (codes.size >= 3) {
            findViewById<View>(ViewIds.v4)?.setBackgroundColor(disenableColor)
        }
    }

    /**
     * The hint shows only while no entries exist, so it never overlaps the filled cells.
     */
    private fun updateHint() {
        findViewById<EditText>(ViewIds.et_code)?.let {
            it.hint = if (CollectionUtils.isEmpty(codes)) context.getString(R.string.verification_code_hint) else ""
        }
    }

    /**
     * Concatenates the entries in input order, so ["1","2","3","4"] gives "1234".
     */
    private fun getPhoneCode(): String {
        var code = ""
        codes.forEach {
            code += it
        }
        return code
    }

    private fun updateCodeViews() {
        // Positions past the list size get "", which blanks a cell after a deletion or reset.
        val c1 = if (codes.size >= 1) codes[0] else ""
        val c2 = if (codes.size >= 2) codes[1] else ""
        val c3 = if (codes.size >= 3) codes[2] else ""
        val c4 = if (codes.size >= 4) codes[3] else ""

        findViewById<TextView>(ViewIds.tv_code1)?.setText(c1)
        findViewById<TextView>(ViewIds.tv_code2)?.setText(c2)
        findViewById<TextView>(ViewIds.tv_code3)?.setText(c3)
        findViewById<TextView>(ViewIds.tv_code4)?.setText(c4)
        updateDividers()
        // Runs on every refresh, including deletions and reset, so onIncomplete fires each time
        // the count drops below four.
        notifyInputComplete()
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        inputListener = onInputListener
    }

    /**
     * Only a count of exactly four reports success.
     */
    private fun notifyInputComplete() {
        if (inputListener == null) {
            return
        }
        if (codes.size == 4) {
            inputListener?.onSuccess(getPhoneCode())
        } else {
            inputListener?.onIncomplete()
        }
    }

    private fun setupListeners() {
        findViewById<EditText>(ViewIds.et_code)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emptying the field makes each keystroke arrive as fresh text. The empty-text
                // callback that setText triggers only refreshes the hint.
                if ((s?.length ?: 0) > 0) {
                    findViewById<EditText>(ViewIds.et_code)?.setText("")
                    // Once four entries exist, further input is dropped, but the field is still
                    // cleared.
                    if (codes.size < 4) {
                        codes.add(s.toString())
                        updateCodeViews()
                    }
                }
                updateHint()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // Acts only on the key-down delete event. It returns true to consume the event when an
        // entry was removed, and false when the list is empty, so default handling continues.
        findViewById<EditText>(ViewIds.et_code)?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (codes.size > 0) {
                        codes.removeAt(codes.size - 1)
                        updateHint()
                        updateCodeViews()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
        findViewById<EditText>(ViewIds.et_code)?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            inputListener?.onFocusChanged(hasFocus)
        }
    }

    /**
     * Kotlin runs this after the property initialisers declared above it, so the list and fields
     * already exist.
     */
    init {
        initView()
    }

    /**
     * onSuccess receives the four entries concatenated, as built by getPhoneCode.
     */
    interface OnInputListener {
        fun onSuccess(codeString: String)
        fun onFocusChanged(focused: Boolean)
        fun onIncomplete()
    }

    private fun initView() {
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Attaches the layout to this view, which is why the findViewById lookups on this class
        // find the child views.
        inflate(context, R.layout.verification_code, this)
        setupListeners()
    }

    /**
     * Because updateCodeViews runs, a reset also notifies the listener through onIncomplete.
     */
    fun reset() {
        codes.clear()
        updateCodeViews()
        updateHint()
    }

    fun showKeyboard() {
        if (inputMethodManager != null && findViewById<EditText>(ViewIds.et_code) != null) {
            // The show request is posted with a 200 ms delay instead of being sent at once.
            findViewById<EditText>(ViewIds.et_code)?.postDelayed({
                inputMethodManager?.showSoftInput(findViewById<EditText>(ViewIds.et_code), 0)
            }, 200)
        }
    }
}
