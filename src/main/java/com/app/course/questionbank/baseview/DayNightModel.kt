/*
 * Holds the night-mode flag as LiveData, seeded from AccountUtils when the model is created, for
 * data-bound views to observe.
 */
package com.app.course.questionbank.baseview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.utils.AccountUtils

class DayNightModel(application: Application) : AndroidViewModel(application) {
    val nightMode = MutableLiveData<Boolean>(AccountUtils.isNightMode(application));
}
