// Stand-in for Anko (org.jetbrains.anko:anko-commons / anko-sdk27), which no registry serves: only the
// view properties and layout constants the app uses. Like Anko's, the resource properties only set.
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

private fun noGetter(name: String): Nothing = throw UnsupportedOperationException("'$name' property does not have a getter")

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    get() = noGetter("TextView.textColorResource")
    set(colorId) = setTextColor(context.resources.getColor(colorId, context.theme))

var View.backgroundColor: Int
    get() = noGetter("View.backgroundColor")
    set(v) = setBackgroundColor(v)

var View.backgroundColorResource: Int
    get() = noGetter("View.backgroundColorResource")
    set(colorId) = setBackgroundColor(context.resources.getColor(colorId, context.theme))

var View.backgroundResource: Int
    get() = noGetter("View.backgroundResource")
    set(v) = setBackgroundResource(v)

var ImageView.imageResource: Int
    get() = noGetter("ImageView.imageResource")
    set(v) = setImageResource(v)
