package com.app.bbs.home

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.app.core.UnreadCountManager
import com.app.core.utils.AccountUtils

/**
 * Binds one tab button's state for data binding. A builder without a listener makes init throw.
 */
class HomeTabViewModel(builder: HomeTabButton.Builder) {
    private val context: Context = builder.getContext2()!!

    private val controller: HomeTabController? = builder.getListener()

    val title = ObservableField<String>("")
    val isSelected = ObservableBoolean(false)
    val iconResId = ObservableInt(0)
    val selectedIconResId = ObservableInt(0)
    val visible = ObservableBoolean(false)
    val badgeCount = ObservableInt(0)
    /**
     * 角标 文本
     */
    val badgeText = ObservableField("0")
    val clicked = ObservableBoolean(false)
    val enabled = ObservableBoolean(false)
    private val tabType: Int = builder.getTabType()
    val loginRequired = ObservableBoolean(false)

    init {
        title.set(builder.getTitle())
        iconResId.set(builder.getSelectedIconRes())
        selectedIconResId.set(builder.getNormalIconRes())
        // The tab starts selected when its type matches the controller's current tab type.
        isSelected.set(controller!!.tabType == tabType)
        // badgeText changes only when badgeCount changes. Until then it keeps its initial "0".
        // Counts above 99 are capped, e.g. 150 shows "99+" and 42 shows "42".
        badgeCount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                badgeText.set(if (badgeCount.get() > 99) "99+" else badgeCount.get().toString())
            }
        })
    }

    /**
     * Does nothing without a controller or while the controller reports isChecked.
     */
    fun onTabClick() {

        val listener = controller ?: return
        if (!listener.isChecked) {
            val selectedTabType = listener.tabType
            // re-selecting tab 3 triggers a refresh
            if (selectedTabType == tabType && selectedTabType == 3) {
                UnreadCountManager.getInstance().notifyRefresh()
            }
            // The refresh check above must run before selectTab, while listener.tabType still
            // holds the previous selection.
            listener.selectTab(tabType)
            clicked.set(true)
            loginRequired.set(AccountUtils.isTabVoice(context))
        }
    }

}
