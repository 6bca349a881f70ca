/*
 * RecyclerView adapter that shows a replaceable list of rental systems, creating one view holder
 * per row with a shared map URL builder.
 */
package com.quavedor.feature.help.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SystemItemBinding as ItemSystemBinding
import com.quavedor.common.StaticMapUrlBuilder

class SystemsAdapter(private val staticMapUrlProvider: StaticMapUrlBuilder) :
    RecyclerView.Adapter<SystemViewHolder>() {

    private var systems: List<SystemModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the row to the RecyclerView itself.
        val binding = ItemSystemBinding.inflate(inflater, parent, false)
        return SystemViewHolder(binding, staticMapUrlProvider)

    }

    override fun onBindViewHolder(holder: SystemViewHolder, position: Int) {
        holder.bind(systems[position])
    }

    /**
     * Replaces the whole list and redraws every row; an empty list shows no rows.
     */
    fun setSystems(value: List<SystemModel>) {
        systems = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = systems.size
}
