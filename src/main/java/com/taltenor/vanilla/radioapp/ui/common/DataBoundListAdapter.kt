/*
 * Base for RecyclerView lists of data bound rows. Subclasses inflate a row in createBinding and
 * fill it in bind; onCreateViewHolder wraps the binding in DataBoundViewHolder, and
 * onBindViewHolder calls bind with the item at that position and then flushes the binding.
 */
package com.taltenor.vanilla.radioapp.ui.common

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taltenor.vanilla.radioapp.AppExecutors

/**
 * A ListAdapter whose rows are data bound views; the list differences are computed on the disk
 * executor.
 */
abstract class DataBoundListAdapter<T, V : ViewDataBinding>(
        appExecutors: AppExecutors,
        diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, DataBoundListAdapter.DataBoundViewHolder<V>>(
        AsyncDifferConfig.Builder<T>(diffCallback)
                .setBackgroundThreadExecutor(appExecutors.diskIO())
                .build()
) {
    /**
     * Keeps the binding so a recycled row can be filled again without looking up its views.
     */
    class DataBoundViewHolder<out V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> =
            DataBoundViewHolder(createBinding(parent))

    protected abstract fun createBinding(parent: ViewGroup): V

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        bind(holder.binding, getItem(position), position)
        // Applies the bound values now rather than on the next frame, so the row is measured and
        // drawn with its new content.
        holder.binding.executePendingBindings()
    }

    protected abstract fun bind(binding: V, item: T, position: Int)
}
