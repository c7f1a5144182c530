/*
 * One tag group: the top-level tag plus its sub-tags.
 */
package com.app.ucapp.ui.homepage.nps

import java.io.Serializable

data class NpsInfoEntity( val firstInfo: NpsFirstEntity?,
                          val secondInfo: List<NpsSecondEntity>?):Serializable
