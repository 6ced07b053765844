/*
 * Lists the rider's tickets from MyTicketsViewModel and reloads them each time the screen resumes.
 * It shows the no-record view when the current filter leaves nothing. The tab buttons are driven
 * by events: the view model refilters and posts OnActiveTicketEvent or OnHistoryTicketEvent, and
 * this activity only flips the buttons' selected state. A tapped ticket opens
 * TicketDetailsActivity with its uuid.
 */
package com.meldalin.android.ui.main.menu.helpcenter.mytickets

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMyTicketsBinding
import com.meldalin.android.ui.main.menu.helpcenter.ticketdetails.TicketDetailsActivity
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The rider's support tickets: active ones or the history, each opening its conversation.
 */
@AndroidEntryPoint(BaseActivity::class)
class MyTicketsActivity : Hilt_MyTicketsActivity<ActivityMyTicketsBinding, MyTicketsViewModel>() {

    override fun getLayoutId() = R.layout.activity_my_tickets

    override fun init() {
        binding.includeAppbar.toolbar.setTitle(getString(R.string.My_Tickets_Title))
        // Back goes through the view model and returns as OnBackEvent, which finishes the
        // activity.
        binding.includeAppbar.toolbar.onBackClickListener { viewModel.onBackPressed() }
        binding.rvMyTickets.layoutManager = LinearLayoutManager(this)
        binding.rvMyTickets.adapter = viewModel.adapterMyTickets
        // The view model starts with active tickets shown, so the Active button is highlighted to
        // match before any event arrives.
        selectTab(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the list after the user comes back from a
        // ticket's details.
        viewModel.getTickets()
    }

    override fun observeEvents() {
        viewModel.isEmptyList.observe(this) {
            // isEmptyList is set on every refilter, so switching to an empty tab shows the
            // no-record view without a new request.
            if (it) binding.includeNoRecord.root.visible() else binding.includeNoRecord.root.gone()
        }
        viewModel.actionEvent.observe(this) {
            when (it) {
                is MyTicketsContract.OnBackEvent -> finish()
                is MyTicketsContract.OnActiveTicketEvent -> selectTab(true)
                is MyTicketsContract.OnHistoryTicketEvent -> selectTab(false)
                is MyTicketsContract.OnTicketItemClick -> startActivity(Intent(this, TicketDetailsActivity::class.java).apply {
                    // Only the ticket's uuid is passed; TicketDetailsActivity fetches the ticket
                    // itself.
                    putExtra(BundleConstant.OBJ_TICKET_ID, it.data.uuid)
                })
                null -> {}
            }
        }
    }

    private fun selectTab(isActive: Boolean) {
        // The two buttons are always set opposite to each other, so exactly one tab appears
        // selected.
        binding.btnActive.isSelected = isActive
        binding.btnHistory.isSelected = !isActive
    }
}
