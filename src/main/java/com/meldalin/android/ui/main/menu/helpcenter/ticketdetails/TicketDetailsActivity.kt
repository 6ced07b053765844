/*
 * Reuses MyTicketsViewModel only for its details request. init asks for the ticket whose id came
 * in the intent. The observer then fills the title, the details text and a chat list from the
 * result, or shows a toast on any other outcome.
 */
package com.meldalin.android.ui.main.menu.helpcenter.ticketdetails

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.adapter.ChatMessageAdapter
import com.meldalin.android.databinding.ActivityTicketDetailsBinding
import com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsViewModel
import com.meldalin.common.ui.BaseActivity
import com.meldalin.common.utility.DataStatus
import dagger.hilt.android.AndroidEntryPoint

/**
 * One ticket (OBJ_TICKET_ID): its type, status and description, then the conversation with
 * support.
 */
@AndroidEntryPoint(BaseActivity::class)
class TicketDetailsActivity : Hilt_TicketDetailsActivity<ActivityTicketDetailsBinding, MyTicketsViewModel>() {

    override fun getLayoutId() = R.layout.activity_ticket_details

    override fun init() {
        binding.includeAppbar.onBackClickListener { finish() }
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        // A missing id is sent as an empty string; the request is not skipped.
        viewModel.getTicketDetails(intent.getStringExtra(BundleConstant.OBJ_TICKET_ID).orEmpty())
    }

    override fun observeEvents() {
        viewModel.ticketDetails.observe(this) {
            // Any status other than SUCCESS shows the error message and leaves the screen as it
            // was.
            if (it.status != DataStatus.SUCCESS) {
                Toast.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                return@observe
            }
            val ticket = it.data?.data?.ticket
            // A missing ticket number is formatted as 0 and a missing type as empty text.
            binding.includeAppbar.setTitle(getString(R.string.Ticket_Title, ticket?.ticketNumber ?: 0, ticket?.ticketType.orEmpty()))
            binding.txtTicketDetails.text = getString(R.string.Ticket_Details, ticket?.status.orEmpty(), ticket?.description.orEmpty())
            // A new adapter is created for each successful result and holds that result's
            // messages.
            binding.rvChat.adapter = ChatMessageAdapter(it.data?.data?.messages.orEmpty())
        }
    }
}
