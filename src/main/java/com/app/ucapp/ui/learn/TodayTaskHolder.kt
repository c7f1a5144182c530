/*
 * Declares a holder that passes a null view and adds nothing beyond its base.
 */
package com.app.ucapp.ui.learn

internal class TodayTaskHolder protected constructor() : LearnTaskBaseHolder<LearnTaskEntity>(null)
