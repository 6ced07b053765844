package com.meldalin.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.databinding.RowChatMessageBinding
import com.meldalin.common.repository.response.GetTicketResponse

/**
 * A ticket's conversation, one row per message with its sender.
 */
class ChatMessageAdapter(private val messages: List<GetTicketResponse.Message>) :
    RecyclerView.Adapter<ChatMessageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RowChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtSender.text = messages[position].sender
        holder.binding.txtMessage.text = messages[position].message
    }

    override fun getItemCount() = messages.size

    class ViewHolder(val binding: RowChatMessageBinding) : RecyclerView.ViewHolder(binding.root)
}
