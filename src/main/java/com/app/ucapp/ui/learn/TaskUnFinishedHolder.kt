/*
 * Declares a holder for unfinished learn tasks that passes null to LearnTaskBaseHolder.
 */
package com.app.ucapp.ui.learn

class TaskUnFinishedHolder protected constructor() : LearnTaskBaseHolder<LearnTaskEntity?>(null)
