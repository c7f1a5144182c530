/*
 * Observable data-binding model of a subject's id and its nullable name. Each setter stores the
 * value and notifies bound views through its BR id.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.app.mall.BR

class SubjectResultEntity : BaseObservable() {
	@Bindable
	var id: Int = 0//subject id
		set(value) {
			field = value
			notifyPropertyChanged(BR.id)
		}
	@Bindable
	var name: String? = null//Subject name
		set(value) {
			field = value
			notifyPropertyChanged(BR.name)
		}
}
