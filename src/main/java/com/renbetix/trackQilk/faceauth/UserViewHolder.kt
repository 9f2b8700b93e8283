/*
 * Binds a User to one RecyclerView row, showing the full name and passing row taps to an
 * ItemClickListener as the row's adapter position; the companion create inflates the row layout
 * for this holder.
 */
package com.renbetix.trackQilk.faceauth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.databinding.RowUserListItemBinding
import com.renbetix.trackQilk.model.User
import com.renbetix.trackQilk.view.ItemClickListener

class UserViewHolder(val binding: RowUserListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(user: User, callback: ItemClickListener) {

        // A null lastName becomes an empty string, so "Ana" with no last name shows as "Ana " with
        // a trailing space.
        binding.tvUserName.text = "${user.firstName} ${user.lastName ?: ""}"

        binding.root.setOnClickListener {
            callback.onClickedItem(adapterPosition)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): UserViewHolder {
            val binding = RowUserListItemBinding.inflate(inflater, parent, false)

            return UserViewHolder(binding)
        }
    }
}
