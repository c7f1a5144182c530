/*
 * Empty interface that only extends IKeepEntity and adds no members.
 */
package com.app.ucapp.ui.learn

import com.app.core.IKeepEntity

interface LearnTaskEntityInterface:IKeepEntity {

}
