/*
 * Lets the user search for a user to mention and returns the chosen one to the caller. Each edit
 * of the search box, capped at 10 characters, asks the presenter to search. The presenter answers
 * through the AtUserView callbacks, which switch between the result list and the empty views and
 * drive the footer. Scrolling near the end requests more rows while canLoadMore is true; loading,
 * the last page and a failure close that gate, and enableLoadMore reopens it. Keyboard callbacks
 * toggle scrollIdle, so a scroll while the keyboard is up closes it, and a tapped row ends the
 * activity with that entity as its result.
 */
package com.app.bbs.send

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.bbs.ColorIds
import com.app.bbs.RawResIds
import com.app.bbs.StringResourceIds
import com.app.bbs.ViewIds
import com.app.bbs.LayoutIds
import com.app.core.KeyboardWatcher
import com.app.core.PostRecyclerView
import com.app.core.span.at.AtUserEntity
import com.app.core.ui.SimpleItemDecoration
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.ui.customView.preload.PreloadFooterView
import com.app.core.utils.AnalysisUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.handmark.pulltorefresh.library.PullToRefreshBase

class RemindingSeeSearchActivity : BaseActivity(), AtUserView, TextWatcher,
    TextView.OnEditorActionListener, PostRecyclerView.ScrollListener,
    RemindingSeeSearchAdapter.OnUserClickListener, KeyboardWatcher.KeyboardListener {

    /**
     * Created in onCreate and detached in onDestroy; every call goes through ?., so calls are
     * skipped while it is null.
     */
    private var presenter: AtUserPresenter? = null
    /**
     * Assigned in initViews, which onCreate runs before initListeners, so the text and scroll
     * callbacks that read it never find it unset.
     */
    private lateinit var footerView: PreloadFooterView

    /**
     * Gate for the page request in onScroll. It is closed while a page loads, after the last page
     * and after a failure, and only enableLoadMore reopens it.
     */
    private var canLoadMore = true

    /**
     * Last non-empty search text; showUsers passes it to the adapter so the matching part of each
     * name is highlighted.
     */
    private var keyword = ""

    companion object

    /**
     * True while the keyboard is closed; the scroll-state listener hides the keyboard only when it
     * is false.
     */
    private var scrollIdle = true

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    /**
     * Typing an 11th character shows a toast and replaces the text with its first 10 characters.
     * That setText calls this method again with 10 characters, which then runs the search, so a
     * search never gets more than 10.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (charSequence.length > 10) {
            ToastUtils.showIconToast(
                this,
                RawResIds.json_warning,
                "最多输入10个字哦～"
            )
            val subString = charSequence.subSequence(0, 10)
            findViewById<EditText>(ViewIds.editText).setText(subString)
            findViewById<EditText>(ViewIds.editText).setSelection(subString.length)
        } else {
            if (!TextUtils.isEmpty(charSequence)) {
                keyword = charSequence.toString()
                presenter?.search(keyword)
                findViewById<ImageButton>(ViewIds.delete).visibility = View.VISIBLE
            } else {
                // The adapter is still null before the first results arrive, hence the let;
                // clearing it leaves the footer with nothing to follow, so the footer is hidden
                // too.
                findViewById<ImageButton>(ViewIds.delete).visibility = View.GONE
                findViewById<PostRecyclerView>(ViewIds.recyclerView).refreshableView.adapter?.let {
                    (it as RemindingSeeSearchAdapter).clearItems()
                }
                footerView.visibility = View.GONE
            }
        }
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Searching already runs while typing, so the search key only hides the keyboard
            val text = textView?.text?.toString()
            if (!TextUtils.isEmpty(text)) {
                hideKeyboard()
            } else {
                ToastUtils.showShort(this, "请输入关键词")
            }
            return true
        }
        return false
    }

    /**
     * Requests more when fewer than 5 items remain below the visible window. For example, total
     * 20, first 12 and visible 5 leave 3, which triggers a request; total 20, first 5 and visible
     * 5 leave 10, which does not.
     */
    override fun onScroll(
        view: PostRecyclerView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int,
        pageSize: Int
    ) {
        if (!canLoadMore) {
            return
        }
        val adapter = view.refreshableView.adapter as BaseRecyclerAdapter<*>
        // A list holding only header and footer items has no results to page past.
        if (totalItemCount <= adapter.headerCount + adapter.footerCount) {
            return
        }
        if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
            presenter?.loadInitial()
        }

    }

    /**
     * Closing the gate stops further scroll events from asking again while this page loads.
     */
    override fun showLoadingMore() {
        canLoadMore = false
        footerView.visibility = View.VISIBLE
        footerView.startLoading()
    }

    /**
     * Hands the chosen entity back under "at_result" with RESULT_OK and closes the screen.
     */
    override fun onUserClick(entity: AtUserEntity) {
        val intent = Intent()
        intent.putExtra("at_result", entity)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun initListeners() {
        KeyboardWatcher.watch(this, this)
        findViewById<EditText>(ViewIds.editText).addTextChangedListener(this)
        findViewById<EditText>(ViewIds.editText).setOnEditorActionListener(this)
        findViewById<TextView>(ViewIds.cancel).setOnClickListener(View.OnClickListener { v -> finish() })
        findViewById<ImageButton>(ViewIds.delete).setOnClickListener(View.OnClickListener { v -> resetSearch() })
        findViewById<PostRecyclerView>(ViewIds.recyclerView).addScrollListener(this)

        // Any scroll-state change while the keyboard is up takes focus from the search box and
        // hides the keyboard.
        findViewById<PostRecyclerView>(ViewIds.recyclerView).refreshableView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!scrollIdle) {
                    findViewById<EditText>(ViewIds.editText).clearFocus()
                    hideKeyboard()
                }
            }
        })
    }

    /**
     * The setText("") call also runs the empty branch of onTextChanged, which clears the list
     * again and hides the delete button. The box then regains focus and the keyboard is shown for
     * a new search.
     */
    private fun resetSearch() {
        (findViewById<PostRecyclerView>(ViewIds.recyclerView).refreshableView.adapter as RemindingSeeSearchAdapter?)?.clearItems()
        footerView.visibility = View.GONE
        findViewById<EditText>(ViewIds.editText).setText("")
        findViewById<EditText>(ViewIds.editText).requestFocus()

        findViewById<EditText>(ViewIds.editText).isCursorVisible = true

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(findViewById<EditText>(ViewIds.editText), 0)
    }

    /**
     * stopScroll runs while scrollIdle is still true, so any state change it causes does not hide
     * the keyboard that just opened.
     */
    override fun onKeyboardOpened(keyboardHeight: Int) {
        findViewById<PostRecyclerView>(ViewIds.recyclerView).refreshableView.stopScroll()
        scrollIdle = false
    }

    override fun onKeyboardClosed(keyboardHeight: Int) {
        scrollIdle = true
    }

    private fun initViews() {
        // Created here but attached as the adapter's footer only in showUsers, when the adapter is
        // first built.
        footerView = PreloadFooterView(applicationContext)
        findViewById<PostRecyclerView>(ViewIds.recyclerView).setMode(PullToRefreshBase.Mode.DISABLED)
        val itemAnimator =
            findViewById<PostRecyclerView>(ViewIds.recyclerView).refreshableView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Copies the existing filters into an array one slot longer and puts AnalysisUtils last,
        // so filters already on the field keep their order and still apply.
        val basefilters = findViewById<EditText>(ViewIds.editText).filters
        val filters = arrayOfNulls<InputFilter>(basefilters.size + 1)
        System.arraycopy(basefilters, 0, filters, 0, basefilters.size)
        filters[basefilters.size] = AnalysisUtils()
        findViewById<EditText>(ViewIds.editText).filters = filters
    }

    override fun showUsers(result: List<AtUserEntity>) {
        findViewById<LinearLayout>(ViewIds.recyclerView).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.emptyIv).visibility = View.GONE
        findViewById<TextView>(ViewIds.emptyTv).visibility = View.GONE

        val adapter = findViewById<PostRecyclerView>(ViewIds.recyclerView).refreshableView.adapter

        // On the first results, builds the divider (0.5 dp high, inset 12 dp at the start and 32
        // dp at the end, none after the last row) and the adapter with its footer. Later results
        // only replace the items and the keyword, so the decoration is never added twice.
        if (adapter == null) {
            val builder = SimpleItemDecoration.Builder()
            builder.setColor(resources.getColor(ColorIds.color_value_e5e5e5))
            builder.setSpacing(DensityUtils.dp2px(this, 0.5f).toInt())
            builder.setIncludeLast(false)
            builder.setPaddingStart(DensityUtils.dp2px(this, 12f).toInt())
            builder.setPaddingEnd(DensityUtils.dp2px(this, 32f).toInt())
            val decoration = builder.build()
            findViewById<PostRecyclerView>(ViewIds.recyclerView).refreshableView.addItemDecoration(
                decoration
            )
            val remindingSeeSearchAdapter = RemindingSeeSearchAdapter(this, result.toMutableList())
            remindingSeeSearchAdapter.keyWord = keyword
            remindingSeeSearchAdapter.listener = this
            remindingSeeSearchAdapter.addFooter(footerView)
            findViewById<PostRecyclerView>(ViewIds.recyclerView).setAdapter(
                remindingSeeSearchAdapter
            )
        } else {
            (adapter as RemindingSeeSearchAdapter).keyWord = keyword
            adapter.setItems(result.toMutableList())
        }
    }

    /**
     * More pages exist, so the footer is hidden until the next load shows it.
     */
    override fun enableLoadMore() {
        footerView.visibility = View.GONE
        canLoadMore = true
    }

    /**
     * No more pages: the footer stays visible with an end message and the gate stays closed.
     */
    override fun disableLoadMore() {
        footerView.visibility = View.VISIBLE
        footerView.setEnd("没有找到？换个关键词试试吧～")
        canLoadMore = false
    }

    /**
     * Reverses the visibility changes made by showUsers.
     */
    override fun showEmpty() {
        findViewById<LinearLayout>(ViewIds.recyclerView).visibility = View.GONE
        findViewById<ImageView>(ViewIds.emptyIv).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.emptyTv).visibility = View.VISIBLE
    }

    override fun showError() {
        ToastUtils.showShort(this, getString(StringResourceIds.network_unavailable))
    }

    /**
     * The footer stays visible and a tap on it retries through loadInitial; the gate stays closed
     * until enableLoadMore reopens it.
     */
    override fun showLoadFailure() {
        canLoadMore = false
        footerView.visibility = View.VISIBLE
        footerView.setClick(View.OnClickListener { v ->
            presenter?.loadInitial()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    /**
     * The presenter is created first and the views next, so footerView exists before initListeners
     * registers callbacks that read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_reminding_see_search)
        presenter = AtUserPresenterImpl(applicationContext, this)
        initViews()
        initListeners()
    }
}
