/*
 * Top-level tag of a group: its id and display name.
 */
package com.app.ucapp.ui.homepage.nps

import java.io.Serializable

data class NpsFirstEntity(val id: Int,val tagName: String?):Serializable
