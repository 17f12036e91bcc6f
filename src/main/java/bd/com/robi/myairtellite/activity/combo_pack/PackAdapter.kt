/*
 * RecyclerView adapter for the bundle list. It inflates one ItemComboPackBinding row per item and
 * gives each PackViewHolder the bundle, its position and the click callback, which reports that
 * position back. updateItems only swaps the list, so the caller must notify the change.
 */
package bd.com.robi.myairtellite.activity.combo_pack

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemComboPackBinding
import bd.com.robi.myairtellite.model.bundle_package_model.Bundles

class PackAdapter(
    var items: List<Bundles>,
    private var onPackClick: (Int) -> Unit
) : RecyclerView.Adapter<PackViewHolder>() {

    fun updateItems(packList: List<Bundles>) {
        items = packList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder {
        val binding = ItemComboPackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PackViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        holder.bind(items[position], position, onPackClick)
    }
}
