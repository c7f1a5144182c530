/*
 * Holds one shop category as an observable, serializable bean that data-binding layouts can watch:
 * each setter stores the value and then notifies the matching binding id, so bound views refresh.
 * The companion parsers build entities from a JSON object or array. They read through the opt
 * getters, so a missing key becomes 0 or empty text rather than an error. A shared MORE entry,
 * built with the largest Int as its sort value, stands for the extra "more" choice.
 */
package com.app.mall.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.mall.BindingVariables
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class CategoryEntity : BaseObservable, Serializable {

    @Bindable
    var categoryId = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.categoryId)
        }

    @Bindable
    var categoryIsOpen = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.categoryIsOpen)
        }

    @Bindable
    var sort = 0
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.sort)
        }

    @Bindable
    var categoryIcon: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.categoryIcon)
        }

    @Bindable
    var categoryName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BindingVariables.categoryName)
            // A name change also notifies categoryGroupName, so any binding that reads that id is
            // re-evaluated as well.
            notifyPropertyChanged(BindingVariables.categoryGroupName)
        }

    // The getter always reports the same key, whatever was set
    @Bindable
    var actionKey: String = ""
        get() = "click_firstlist"


    constructor()

    /**
     * Assigns through the setters, so each field also fires its notification; categoryIcon and
     * categoryIsOpen keep their defaults of empty text and 0.
     */
    constructor(categoryId: Int, categoryName: String, sort: Int) : this() {
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.sort = sort
    }

    companion object {

        /**
         * A null array gives null. Otherwise there is one entry per index, so the list size always
         * equals the array length. An element that is not an object yields a null entry, which is
         * why the list type allows nulls.
         */
        fun parseJsonArray(jsonArray: JSONArray?): List<CategoryEntity?>? {

            jsonArray?.let {
                val list: MutableList<CategoryEntity?> = ArrayList()
                for (ii in 0 until it.length()) {
                    val json = jsonArray.optJSONObject(ii)
                    list.add(parseJsonObject(json))
                }
                return list
            }
            return null
        }

        /**
         * A null object gives null. Otherwise, for example, {"categoryId":5} gives id 5, sort 0,
         * categoryIsOpen 0 and empty icon and name.
         */
        fun parseJsonObject(json: JSONObject?): CategoryEntity? {
            json?.let {
                val entity = CategoryEntity()
                entity.categoryId = it.optInt("categoryId")
                entity.categoryIcon = it.optString("categoryIcon")
                entity.categoryName = it.optString("categoryName")
                entity.sort = it.optInt("sort")
                entity.categoryIsOpen = it.optInt("categoryIsOpen") //分类是否开启
                return entity
            }
            return null
        }

        //添加'更多'选项
        val MORE = CategoryEntity(0, "更多", Integer.MAX_VALUE)
    }

}
