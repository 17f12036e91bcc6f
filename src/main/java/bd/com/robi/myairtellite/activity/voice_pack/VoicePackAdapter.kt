/*
 * Shows a list of RobiProduct rows. Each row is inflated from VoicePackItemBinding and filled by
 * VoicePackViewHolder, which gets the shared click callback together with the row's position.
 */
package bd.com.robi.myairtellite.activity.voice_pack

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VoicePackItemBinding
import bd.com.robi.myairtellite.model.robi_products.RobiProduct

internal class VoicePackAdapter(
private var packs: List<RobiProduct>,
private val onPackClick: (Int) -> Unit,
) :
    RecyclerView.Adapter<VoicePackViewHolder>() {
    /**
     * Only swaps the list reference and notifies nothing, so the caller must call a notify method
     * afterwards, as VoicePackActivity does.
     */
    fun setPacks(packs: List<RobiProduct>) {
        this.packs = packs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoicePackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VoicePackItemBinding.inflate(inflater, parent, false)
        return VoicePackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoicePackViewHolder, position: Int) {
        val robiProduct = packs[position]
        holder.bind(robiProduct, position, onPackClick)
    }

    override fun getItemCount(): Int {
        return packs.size
    }
}
