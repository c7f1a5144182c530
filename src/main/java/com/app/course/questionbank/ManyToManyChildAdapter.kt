/*
 * Pages the sub-questions of one many-to-many question, creating a ManyToManyChildFragment for
 * each page. Each fragment gets its question through a MemoryCache key rather than inside its
 * Bundle. updateQuestions swaps the list and extraValue. Because getItemPosition returns
 * POSITION_NONE, that swap makes the pager rebuild every page. The fragments array tracks live
 * pages by position, and destroyItem removes them.
 */
package com.app.course.questionbank

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.core.utils.CollectionUtils
import com.app.core.utils.cache.MemoryCache
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.questionfragments.ManyToManyChildFragment
import com.app.course.questionbank.questionfragments.SpaceFragment

/**
 * 多对多题型内部ViewPager的Adapter
 */
class ManyToManyChildAdapter(
        private var questions: List<ExamQuestionEntity>,
        private var extraValue: Int,
        private var dataValue:Int,
        fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    private val fragments: SparseArray<Fragment> = SparseArray()

    fun updateQuestions(questions: List<ExamQuestionEntity>, num: Int) {
        this.questions = questions
        extraValue = num
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        fragments.remove(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        // 返回POSITION_NONE可以让其内部Pagers更新子view
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return questions.size
    }

    override fun getItem(position: Int): BaseWorkFragment {
        // An empty list yields a SpaceFragment instead of indexing into the list.
        if (CollectionUtils.isEmpty(questions)) return SpaceFragment()
        val questionEntity = questions[position]
        val childCurrentFragment = ManyToManyChildFragment()
        val args = Bundle()
        // 这里将问题先放到缓存中，然后传一个key值到子fragment，子fragment就可以根据key值从缓存中取出问题了
        args.putInt("bundleDataExt", extraValue)
        val key = QuestionKeyBuilder.buildKey(questionEntity)
        args.putString("bundleDataExt3", key)
        // dataValue stays fixed from construction, while extraValue follows the latest
        // updateQuestions call.
        args.putInt("bundleData", dataValue)

        // The question is cached under its key and the key is added to the ExamWorkActivity group,
        // so the child fragment can look it up with the key in its arguments.
        MemoryCache.getInstance().put(key, questionEntity)
        // 将key加入ExamWorkActivity分组
        MemoryCache.getInstance().addToGroup("ExamWorkActivity", key)
        childCurrentFragment.arguments = args
        // 将fragment临时保存起来
        fragments.put(position, childCurrentFragment)
        return childCurrentFragment
    }

}
