/*
 * The contract the class detail screen implements for KoClassDetailPresenter: it shows the loaded
 * detail and the already-signed-up dialog, and supplies a context and a fragment manager.
 */
package com.app.mall.ko.detail

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.app.core.ui.base.MvpView
import com.app.mall.entity.KoClassDetailEntity

interface KoClassDetailView:MvpView {
    fun showClassDetail(data: KoClassDetailEntity)
    fun obtainFragmentManager(): FragmentManager
    override fun hideLoading()
    fun getContext(): Context
    fun showAlreadySignedUpDialog()
}
