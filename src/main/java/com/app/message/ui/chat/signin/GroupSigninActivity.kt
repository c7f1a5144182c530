/*
 * Lets a member pick a sign-in picture for a group and post it to the group chat as a sign-in
 * card. onCreate reads the group id, then initViews sets up the presenter, the send button, the
 * picture list and the tip banner, loads the pictures and requests the ban status. The presenter
 * answers through the SignInView callbacks: showItems and showEmptyState switch between the
 * content view and the no-network view, and showResult builds the card and returns to the group
 * chat with it. Before calling signIn, the send button checks the group's status in the local
 * database and the cached ban flags.
 */
package com.app.message.ui.chat.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ConsultType
import com.app.core.greendao.imentity.GroupEntity
import com.app.core.greendao.imentity.GroupMemberEntity
import com.app.core.greendao.imentity.GroupSignInCardEntity
import com.app.core.greendao.imentity.SessionEntity
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.CompatUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.TimeUtils
import com.app.core.utils.UserActionLog
import com.app.message.ColorRes2
import com.app.message.LayoutRes
import com.app.message.MessageViewIds
import com.app.message.StringResources
import com.app.message.im.common.IMDBHelper
import com.app.message.im.manager.SimpleImManager
import com.app.message.ui.chat.sungroup.GroupChatActivityrv
import com.app.message.ui.groupdata.SignInPresenter
import com.app.message.utils.RecycleViewLineDivider
import kotlinx.android.synthetic.main.activity_group_signin.*
import org.jetbrains.anko.intentFor

class GroupSigninActivity : BaseActivity(), SignInView {

    companion object {
        /**
         * The id is stored under "groupId", which onCreate reads with a default of 0; an intent
         * without it leaves the send button inert.
         */
        fun createIntent(mContext: Context, groupId: Int): Intent {
            return mContext.intentFor<GroupSigninActivity>("groupId" to groupId)
        }
    }

    private lateinit var groupSigninPresenter: SignInPresenter

    private var groupId = 0

    private var adapter: GroupSigninAdapter? = null

    /**
     * Returns the stored city name, or the default city string when the stored one is null or
     * empty.
     */
    private fun getCity(): String {
        var city = AccountUtils.getCityName(this)

        if (TextUtils.isEmpty(city)) {
            city = AccountUtils.getCityName(this)
        }

        if (TextUtils.isEmpty(city)) {
            city = getString(StringResources.group_signin_default_city)
        }
        return city
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Both flags are filled in asynchronously by requestForbiddenStatus and stay false until a
     * reply arrives or when the request fails, so a send made before the reply is not blocked by
     * them.
     */
    private var isGroupForbidden = false
    private var isMemberForbidden = false

    private fun requestForbiddenStatus() {
        SimpleImManager.getInstance().requestGroupForbiddenStatus(groupId.toLong(),
                object : SimpleImManager.RequestGroupForbiddenCallback {
                    override fun onGroupForbiddenStatus(entity: GroupEntity?) {
                        if (entity != null) {
                            // A banned value of 2 sets the flag and any other value clears it; a
                            // null entity leaves the previous value.
                            isGroupForbidden = entity.banned == 2
                        }
                    }

                    override fun onMimeForbiddenStatus(entity: GroupMemberEntity?) {
                        if (entity != null) {
                            isMemberForbidden = entity.baned == 2
                        }
                    }

                    // A failed request leaves both flags unchanged.
                    override fun onRequestFailed(errorCode: Int, errMsg: String) {}
                })
    }

    private fun initViews() {
        setActionBarTitle(getString(StringResources.group_signin_title))

        // The presenter must exist before the refresh listener or loadPictureList can use it,
        // because it is lateinit.
        groupSigninPresenter = SignInPresenter(this)

        initSendButton()

        signin_no_network.setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                groupSigninPresenter.loadPictureList()
            }
        })

        initImageList()

        groupSigninPresenter.loadPictureList()

        showBulletin()

        requestForbiddenStatus()
    }

    private fun initSendButton() {
        // Reuses the action bar's right-hand text view as the send button.
        val button = actionBarView.findViewById<View>(MessageViewIds.headerRightText) as TextView
        button.visibility = View.VISIBLE
        button.setText(StringResources.group_signin_send)
        button.textSize = 16F
        button.setTextColor(CompatUtils.getColor(this, ColorRes2.color_value_ce0000))
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val item = adapter?.selectedItem
                // A missing group id (0) or no selected picture makes the tap do nothing.
                if (groupId <= 0 || item == null) {
                    return
                }

                val groupEntity = IMDBHelper.getSingleGroupFromDB(this@GroupSigninActivity,
                        groupId.toLong())
                // The checks run in order and the first match shows its toast and stops. For
                // example, groupStatus 2 reports a dismissed group even if the member is also
                // banned. dismissGroup 2 and 3 report kicked and quit. Without a database row,
                // only the two ban flags are checked.
                if (groupEntity != null && groupEntity.groupStatus == 2) {
                    showToast(getString(StringResources.group_signin_fail_group_dismissed))
                    return
                } else if (groupEntity != null && groupEntity.dismissGroup == 2) {
                    showToast(getString(StringResources.group_signin_fail_kicked_me))
                    return
                } else if (groupEntity != null && groupEntity.dismissGroup == 3) {
                    showToast(getString(StringResources.group_signin_fail_quite_me))
                    return
                } else if (isGroupForbidden) {
                    showToast(getString(StringResources.group_signin_fail_group_forbidden))
                    return
                } else if (isMemberForbidden) {
                    showToast(getString(StringResources.group_signin_fail_me_forbidden))
                    return
                }
                // The click is logged before sending; a successful sign-in comes back through
                // showResult.
                UserActionLog.recordAction(this@GroupSigninActivity, "click_publish_button", "groupsignpage", groupId)
                groupSigninPresenter.signIn(groupId, item)
            }

        })
    }

    private fun initImageList() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        signin_imgs.layoutManager = layoutManager
        adapter = GroupSigninAdapter(this@GroupSigninActivity)
        // Shows the chosen URL in the preview. replaceAll selects the first item, so the preview
        // fills as soon as the list loads.
        adapter!!.setListener(object : GroupSigninAdapter.OnItemSelectListener {
            override fun onItemSelected(picUrl: String) {
                signin_preview.setImageURI(picUrl)
            }
        })
        signin_imgs.adapter = adapter
        signin_imgs.addItemDecoration(RecycleViewLineDivider(this,
                LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(this, 10F).toInt(),
                CompatUtils.getColor(this, ColorRes2.color_value_t100_000000)))
    }

    /**
     * Shows the banner only when it was last closed on a different day. Closing it stores the
     * current time, which keeps it hidden for the rest of that day; INVISIBLE keeps its space in
     * the layout.
     */
    fun showBulletin() {
        bulletin_pop_content.text = getString(StringResources.group_signin_tips)
        val closeTime = AccountUtils.getGroupSigninCloseWarn(this)
        val time = System.currentTimeMillis()
        if (!TimeUtils.isSameDay(closeTime, time)) {
            m_bulletin_root.visibility = View.VISIBLE
        }
        bulletin_close_ib.setOnClickListener {
            m_bulletin_root.visibility = View.INVISIBLE
            AccountUtils.setGroupSigninCloseWarn(this, System.currentTimeMillis())
        }
    }

    override fun showItems(dataList: List<String>) {
        // The content area is made visible before the list is filled, which hides a no-network
        // view left over from an earlier failed load.
        showContent()
        adapter?.replaceAll(dataList)
        adapter?.notifyDataSetChanged()
    }

    override fun showEmptyState() {
        signin_conent_relt.visibility = View.GONE
        signin_no_network.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes.activity_group_signin)
        super.onCreate(savedInstanceState)
        // The id has to be read before initViews, because the ban request and the send checks use
        // it.
        this.groupId = intent.getIntExtra("groupId", 0)
        initViews()
    }

    override fun showToast(text: String) {
        com.app.core.utils.ToastUtils.showShort(this, text)
    }

    fun showContent() {
        signin_conent_relt.visibility = View.VISIBLE
        signin_no_network.visibility = View.GONE
    }

    override fun showResult(signInId: Int, count: Int, pictureUrl: String) {
        // The card combines the presenter's sign-in id, count and picture URL with the user's
        // city.
        val card = GroupSignInCardEntity(pictureUrl, signInId, getCity(), count)
        val session = SessionEntity()
        session.setSessionId(groupId.toLong())
        session.setSessionType(ConsultType.GROUP.ordinal)
        // With CLEAR_TOP and SINGLE_TOP, if the group chat is already in the task, the activities
        // above it (this one included) are finished and the existing instance receives the intent
        // instead of a new one starting.
        startActivity(intentFor<GroupChatActivityrv>("mSessionEntity" to session, "bundleData" to 1, "bundleDataExt" to card)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

}
