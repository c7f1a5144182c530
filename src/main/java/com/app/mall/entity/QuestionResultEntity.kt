/*
 * Holds one page of question results and its paging counters as an observable data-binding model.
 * Each setter stores the value and then notifies the binding for that property, so bound views
 * refresh on assignment.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.core.greendao.entity.QuestionEntity
import com.app.mall.BR

import java.util.ArrayList

class QuestionResultEntity : BaseObservable() {
	/*current page number*/
	@Bindable
	var pageNum: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.pageNum)
		}

	/*每页记录量*/
	@Bindable
	var pageSize: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.pageSize)
		}

	/*total pages*/
	@Bindable
	var pages: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.pages)
		}

	/*this page container number*/
	@Bindable
	var size: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.size)
		}

	/*total records*/
	@Bindable
	var total: Int = 0
		set(value) {
			field = value
			notifyPropertyChanged(BR.total)
		}

	/**
	 * Assigning a new list notifies bound views, but adding to or removing from the existing list
	 * does not, since only the setter calls notifyPropertyChanged.
	 */
	@Bindable
	var list: ArrayList<QuestionEntity> = ArrayList()
		set(value) {
			field = value
			notifyPropertyChanged(BR.list)
		}
}
