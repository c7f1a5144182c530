/*
 * Comment text and tag groups shown when the rating equals surveyScoreBegin.
 */
package com.app.ucapp.ui.homepage.nps

import java.io.Serializable

data class NpsTagEntity(val surveyScoreBegin: Int, val content: String?,val tagInfos: List<NpsInfoEntity>?):Serializable
