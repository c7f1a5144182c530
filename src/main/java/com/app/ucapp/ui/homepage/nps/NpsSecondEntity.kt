/*
 * Sub-tag under a top-level tag: its id and display name.
 */
package com.app.ucapp.ui.homepage.nps

import java.io.Serializable

data class NpsSecondEntity(val id: Int,val tagName: String?):Serializable
