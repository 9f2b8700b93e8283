/*
 * RecyclerView adapter binding each User to a UserViewHolder and passing the same click listener
 * to every row. It reads userList directly, so the caller must notify it after changing that list.
 */
package com.renbetix.trackQilk.faceauth

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renbetix.trackQilk.model.User
import com.renbetix.trackQilk.view.ItemClickListener

class UserListAdapter(var userList: List<User>, val itemClickListener: ItemClickListener)
    : RecyclerView.Adapter<UserViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder.create(LayoutInflater.from(parent.context),parent)
    }

    override fun getItemCount() =userList.size

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(userList[position],itemClickListener)
    }
}
