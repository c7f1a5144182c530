package com.app.ucapp.ui.learn

/**
 * 学习任务组合形式之"小组作业"
 */
class GroupWorkHolder protected constructor():LearnTaskBaseHolder<LearnTaskEntity>(null){
}
