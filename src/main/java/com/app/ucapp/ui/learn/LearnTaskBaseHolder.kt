package com.app.ucapp.ui.learn

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * T is only a type marker; nothing is added over RecyclerView.ViewHolder.
 */
abstract class LearnTaskBaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
