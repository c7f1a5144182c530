/*
 * Receives the loaded major, its class types, questions and a try count in a single call.
 */
package com.app.mall.mall.detail

import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ui.base.MvpView
import com.app.mall.entity.ClassTypeEntity
import com.app.mall.entity.MajorEntity

interface MallDetailView : MvpView{
    fun showMajorDetail(entity: MajorEntity, classTypeEntities: List<ClassTypeEntity>, questions : List<QuestionEntity>, tryCount: Int)
}
