/*
 * Declares a holder for finished learn tasks that passes null to LearnTaskBaseHolder.
 */
package com.app.ucapp.ui.learn

class TaskFinishHolder protected constructor() : LearnTaskBaseHolder<LearnTaskEntity?>(null)
