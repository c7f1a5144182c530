/*
 * Shows share targets as RecyclerView rows. Each row's data binding gets the shared
 * ShareDispatcher once, when the row is created, and bind then sets that row's item and icon. The
 * owner replaces items as a whole list and must call notifyDataSetChanged itself, because
 * assigning items does nothing else.
 */
package com.app.bbs.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.bbs.databinding.ItemviewSunlandShareBinding
import org.json.JSONObject

class SunlandShareAdapter(
        private val context: Context,
        private val viewModel: ShareDispatcher)
    : RecyclerView.Adapter<SunlandShareAdapter.VH>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Assigned by reference, so the adapter reads the same list the caller passed in.
     */
    var items = ArrayList<ShareItem>()

    class VH(private val binding: ItemviewSunlandShareBinding) : RecyclerView.ViewHolder(binding.root) {
        private val icon: ImageView = binding.icon
        fun bind(item: ShareItem) {
            binding.item = item
            icon.setImageResource(item.iconRes)
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemviewSunlandShareBinding.inflate(inflater)
        binding.vmodel = viewModel

        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = this.items[position]
        holder.bind(item)
    }

    /**
     * Holds one share target. The dialog assigns the same imageUrls list and params object to
     * every item it builds.
     */
    class ShareItem {
        var iconRes: Int = 0
        var label: String = ""
        var type: Int = 0
        var title: String = ""
        var description: String = ""
        var msgType: Int = 0
        var imageUrls: ArrayList<String> = ArrayList()
        var params: JSONObject? = null
        var webPage: String = ""
    }

}
