/*
 * Lists attached files in a RecyclerView, binding each FileData to an item_file row that shows an
 * image preview or a generic file icon. The adapter keeps a mutable list that addItems and
 * removeItem change directly. Neither call notifies the adapter, so redrawing is left to the
 * caller. Delete taps go to the ItemClickListener with the row's position.
 */
package com.renbetix.trackQilk.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.ItemFileBinding
import com.renbetix.trackQilk.model.FileData
import com.bumptech.glide.Glide

class FileAdapter(
    private val context: Context, private var data: MutableList<FileData>,
    private val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<FileAdapter.FieldViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileAdapter.FieldViewHolder {
        return FieldViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_file,
                parent,
                false
            ), itemClickListener
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FileAdapter.FieldViewHolder, position: Int) {
        val item = this.data[position]
        holder.bind(item)
    }

    /**
     * Appends the given items after the existing ones, in their given order.
     */
    fun addItems(items: ArrayList<FileData>) {
        this.data.addAll(items)
    }

    fun removeItem(index: Int) {
        this.data.removeAt(index)
    }

    /**
     * Declared inner so that bind can use the adapter's context for the Glide fallback.
     */
    inner class FieldViewHolder(
        val binding: ItemFileBinding,
        private val itemClickListener: ItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FileData) {

            // Only a file with a uri can be deleted. A file without a uri shows the file icon and
            // hides the delete button.
            if (item.uri != null) {
                binding.imvDelete.visibility = View.VISIBLE

                // Only files whose type is "image" get a preview; other files with a uri show the
                // generic file icon.
                if (item.getFileType().equals("image")) {

                    val imageUri = Uri.parse(item.uri)
                    // setImageURI is tried first. If it throws, Glide loads the uri's path into
                    // the same view instead.
                    try {
                        binding.imageView?.setImageURI(imageUri)
                    } catch (e: Exception) {
                        Glide
                            .with(context)
                            .load(
                                imageUri.path
                            )
                            .into(binding.imageView)
                    }

                } else {
                    binding.imageView.setImageResource(R.drawable.ic_file);
                }
            } else {
                binding.imageView.setImageResource(R.drawable.ic_file);
                binding.imvDelete.visibility = View.GONE
            }


            // The position is read when tapped, not when bound, so it follows later changes. It is
            // RecyclerView.NO_POSITION if the row is no longer in the adapter.
            binding.imvDelete.setOnClickListener { itemClickListener.onDeleteClicked(this.adapterPosition) }

        }
    }
}
