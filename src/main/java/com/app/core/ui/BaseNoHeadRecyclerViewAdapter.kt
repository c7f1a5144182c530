package com.app.core.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * 适配器基类
 */
abstract class BaseNoHeadRecyclerViewAdapter<T>(context: Context) : BaseNoHeadRecyclerAdapter<T, RecyclerView.ViewHolder>(context)
