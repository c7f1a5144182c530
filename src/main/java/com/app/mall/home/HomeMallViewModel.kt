/*
 * Tracks the selected province and the mall category lists for the home screen. Construction wires
 * province changes into ProvinceSettings, resolves the province and fetches categories, then
 * registers with EventBus. Province lookup falls back from cached JSON, to a network request, to
 * matching the stored account province name. When locationEnabled is false, it goes straight to
 * the name match. Categories fill allCategories and a home list of at most eight entries, then
 * categoriesLoaded signals HomeMallLayout. unregisterEventBus must be called to drop EventBus's
 * reference to this object.
 */
package com.app.mall.home

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.app.core.BbsNavigator
import com.app.core.NamedCode
import com.app.core.ProvinceSettings
import com.app.core.net.ServerConfig
import com.app.core.net.NetRequests
import com.app.core.net.http.callback.JsonObjectCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.core.utils.DistrictModel
import com.app.core.utils.JsonCache
import com.app.core.utils.UserActionLog
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.mall.entity.CategoryEntity
import com.app.mall.mall.MallActivity

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.json.JSONObject

/**
 * 采购系统首页 viewModel
 */
class HomeMallViewModel(val context: Context) {
    /**
     * 省份名称
     */
    val provinceName = ObservableField("北京市")
    /**
     * 省份id
     */
    val provinceId = ObservableInt(4)
    /**
     * 用户开启了定位权限
     */
    private val locationEnabled = ObservableBoolean(false)
    /**
     * 采购系统的首页分类
     */
    val homeCategories = ObservableArrayList<CategoryEntity>()
    /**
     * 采购系统的所有分类
     */
    val allCategories = ObservableArrayList<CategoryEntity>()
    /**
     * 分类加载完毕时置true，通知HomeMallLayout刷新视图
     */
    val categoriesLoaded = ObservableBoolean(false)

    /**
     * bindListeners runs first so that province values set by loadProvince reach ProvinceSettings.
     * matchLocalProvince sets them synchronously and would bypass listeners attached later.
     */
    init {
        bindListeners()
        // Read once here and not refreshed later.
        locationEnabled.set(AccountUtils.isFlagS(context))
        loadProvince()
        loadCategories()
        registerEventBus()
    }

    private fun loadProvince() {
        if (locationEnabled.get()) {
            requestLocatedProvince()
        } else {
            matchLocalProvince()
        }
    }

    private fun requestLocatedProvince() {
        val url = ServerConfig.getCourseUrl() + "/homepage/getProvinceByStuId"
        // Expects {"data":{"provinceName":..,"provinceId":..}}. A null result (no cached copy) or
        // an incomplete one falls through to the network request.
        JsonCache.loadJsonForUser(context, url, AccountUtils.getUserId(context), object : JsonCache.JsonCallback {
            override fun onLoaded(json: JSONObject?) {
                if (json == null) {
                    requestProvinceFromNetwork()
                    return
                }
                val provinceName = json.optJSONObject("data")
                        ?.optString("provinceName")
                val provinceId = json.optJSONObject("data")
                        ?.optInt("provinceId") ?: 0
                // For example, name "" or id 0 means the cached data is unusable, and the network
                // is asked instead.
                if (TextUtils.isEmpty(provinceName) || provinceId <= 0) {
                    requestProvinceFromNetwork()
                    return
                }
                this@HomeMallViewModel.provinceName.set(provinceName)
                this@HomeMallViewModel.provinceId.set(provinceId)
            }
        })
    }

    /**
     * Matches on the first two characters of the stored name against each entry's name (element 0,
     * a String) and takes the id from element 1 (an Int). The loop does not break, so the last
     * matching entry wins. No match, or an empty stored name, leaves the current values.
     */
    private fun matchLocalProvince() {
        val provinceName = AccountUtils.getProvinceName(context)
        if (!TextUtils.isEmpty(provinceName)) {
            for (province in DistrictModel.provinces) {
                if (provinceName!!.substring(0, 2) == (province[0] as String).substring(0, 2)) {
                    this@HomeMallViewModel.provinceName.set(province[0] as String)
                    this@HomeMallViewModel.provinceId.set(province[1] as Int)
                }
            }
        }
    }

    /**
     * POSTs with the user id. A transport error, a null body or incomplete data all end in
     * matchLocalProvince.
     */
    private fun requestProvinceFromNetwork() {
        val url = ServerConfig.getCourseUrl() + "/homepage/getProvinceByStuId"
        val provinceNameCallback = object : JsonObjectCallback() {
            override fun onError(call: Call?, e: Exception?, i: Int) {
                matchLocalProvince()
            }

            override fun onResponse(response: JSONObject?, i: Int) {
                if (response == null) {
                    onError(null, null, 0)
                    return
                }
                // Cached for 345600000 ms = 4 days, before validation. An incomplete response is
                // therefore cached too, and requestLocatedProvince will reject it and come back
                // here.
                JsonCache.saveJsonWithExpiry(context, url, AccountUtils.getUserId(context),
                        345600000L, response)
                val provinceName = response?.optJSONObject("data")
                        ?.optString("provinceName")
                val provinceId = response?.optJSONObject("data")
                        ?.optInt("provinceId") ?: 0
                if (TextUtils.isEmpty(provinceName) || provinceId <= 0) {
                    onError(null, null, 0)
                    return
                }
                this@HomeMallViewModel.provinceName.set(provinceName)
                this@HomeMallViewModel.provinceId.set(provinceId)
            }
        }
        val request = NetRequests.newPostRequest()
        request.url(url)
        request.addUserId(context)
        request.build().execute(provinceNameCallback)
    }

    /**
     * Seeds ProvinceSettings with the defaults, then mirrors every later change of name or id into
     * it.
     */
    private fun bindListeners() {
        ProvinceSettings.getInstance().provinceName = provinceName.get()!!
        ProvinceSettings.getInstance().selectedIndex = provinceId.get()

        provinceName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                ProvinceSettings.getInstance().provinceName = provinceName.get()!!
            }
        })
        provinceId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                ProvinceSettings.getInstance().selectedIndex = provinceId.get()
            }
        })
    }

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    fun loadCategories() {
        val getCategoriesCallback = object : JsonObjectCallback() {
            // Expects a "list" array of categories and a "morePicUrl" icon for the extra "more"
            // entry. A null response leaves everything as it was.
            override fun onResponse(response: JSONObject?, i: Int) {
                if (response == null) return
                val categoryJsonArray = response.optJSONArray("list")
                val moreIcon = response.optString("morePicUrl")
                val moreCategory = CategoryEntity.MORE
                // Sets the icon on CategoryEntity.MORE itself before it is appended below.
                moreCategory.categoryIcon = moreIcon
                val categories = CategoryEntity.parseJsonArray(categoryJsonArray)
                // If parsing returns null, the old lists stay and categoriesLoaded is not raised.
                if (categories != null) {
                    allCategories.clear()
                    homeCategories.clear()
                    allCategories.addAll(categories)
                    // With 10 categories the home list gets the first 7 plus the "more" entry, 8
                    // in all. With 5, all 5 go in and no "more" entry is added.
                    if (categories.size > 7) {
                        homeCategories.addAll(categories.subList(0, 7))
                        // 添加更多分类
                        homeCategories.add(moreCategory)
                    } else {
                        homeCategories.addAll(categories)
                    }
                    // Raised only after both lists are filled, so HomeMallLayout copies complete
                    // data.
                    categoriesLoaded.set(true)
                }
            }
        }
        val builder = RequestFactory.newFormBuilder()
        builder.url(ServerConfig.getApiUrl() + "/bit16/ko/examplecorp/app/knowLedgeBaseCategoryList")
        builder.withChannelAppId()
        builder.build().execute(getCategoriesCallback)
    }

    /**
     * Delivered on the main thread. Events with an empty name or a code of 0 or less are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeProvince(event: NamedCode) {
        if (!TextUtils.isEmpty(event.getName) && event.getCode > 0) {
            provinceName.set(event.getName)
            provinceId.set(event.getCode)
        }
    }

    /**
     * Must be called when the view goes away, or EventBus keeps this object registered.
     * HomeMallLayout.reset does this.
     */
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 打开城市选择器
     */
    fun openCitySelector() {
        // Logs the click, then opens the selector with request code 111. The context must be an
        // Activity, or the cast throws.
        SlogStatisticUtil.report(context, "app_change_goods_province")
        UserActionLog.recordAction(context, "Click_city", "newhomepage", AccountUtils.getUserId(context))

        val postcard = BbsNavigator.buildHomeFreeCourseCard()
                .withString("currentCityName", provinceName.get())
                .withBoolean("fromHomeMall", true)
        postcard.navigation(context as Activity, 111)
    }

    /**
     * 打开采购系统主活动
     * @param actionKey    统计事件名
     */
    fun openMall(index: Int, actionKey: String, entryId: Int) {
        // Fallbacks for an unset province: a null name becomes "北京", and an id of 0 becomes 4, as
        // a Long.
        val provinceName = this.provinceName.get() ?: "北京"
        val provinceId = if (this.provinceId.get() == 0) 4L else this.provinceId.get().toLong()
        UserActionLog.recordAction(context, actionKey, "newhomepage", entryId)
        // Passes the full allCategories list, not the trimmed home list, along with the chosen
        // index and province.
        val intent = MallActivity.createIntent(context, allCategories, provinceId, index, provinceName)
        context.startActivity(intent)
    }

    companion object

}
