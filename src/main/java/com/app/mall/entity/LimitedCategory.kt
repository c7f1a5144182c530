/*
 * Mutable holder of three independent name lists, each starting empty.
 */
package com.app.mall.entity

class LimitedCategory {
    var firstCategorys = ArrayList<String>()//一级分类名称列表

    var secondCategoryNames = ArrayList<String>()//二级分类名称列表

    var itemNames = ArrayList<String>()//商品名称列表
}
