/*
 * Feeds a RecyclerView grid from a list of CategoryEntity, one ItemHomeMallBinding per row. Each
 * holder gets the shared HomeMallViewModel once, then its category and position on every bind. The
 * owning layout swaps the category lists and calls notifyDataSetChanged.
 */
package com.app.mall.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.mall.databinding.ItemHomeMallBinding
import com.app.mall.entity.CategoryEntity

import java.util.ArrayList

/**
 * 采购系统 首页 分类列表 adapter
 */
class HomeMallAdapter(private val context: Context,
                      private val vM: HomeMallViewModel) : RecyclerView.Adapter<HomeMallAdapter.VH>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * getItemCount and onBindViewHolder read only this list. The layout replaces it by reference,
     * not by copying items into it.
     */
    var categories = ArrayList<CategoryEntity>()
    var allCategories = ArrayList<CategoryEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemHomeMallBinding.inflate(inflater)
        return VH(context, binding, vM)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val category = categories[position]
        holder.bind(category, position)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * The view model is the same for every row, so it is bound once in init. bind only swaps the
     * per-row category and position.
     */
    class VH(context: Context, private val binding: ItemHomeMallBinding, vM: HomeMallViewModel)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.setViewModel(vM)
        }

        fun bind(category: CategoryEntity?, position: Int) {
            binding.setCategory(category)
            binding.setPosition(position)
        }
    }
}
