/*
 * Sets up the help list and turns view-model events into navigation. init attaches the
 * RecyclerView to the adapter owned by HelpViewModel and starts loading ticket types. A tap on a
 * row reaches the view model as the adapter's click listener, comes back as a HelpViewContract
 * event, and is handled in observeEvents.
 */
package com.meldalin.android.ui.main.menu.helpcenter

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityHelpCenterBinding
import com.meldalin.android.ui.main.menu.helpcenter.mytickets.MyTicketsActivity
import com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueActivity
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The help centre: the rider's tickets (the card) and the topics to report an issue about, each
 * opening the report form for its ticket type.
 */
@AndroidEntryPoint(BaseActivity::class)
class HelpActivity : Hilt_HelpActivity<ActivityHelpCenterBinding, HelpViewModel>() {

    override fun getLayoutId() = R.layout.activity_help_center

    override fun init() {
        binding.includeAppbar.setTitle(getString(R.string.Help_Title))
        binding.rcvHelp.layoutManager = LinearLayoutManager(this)
        // The view model owns this adapter and fills it when the ticket types arrive, so it only
        // needs to be attached here.
        binding.rcvHelp.adapter = viewModel.adapterHelp
        // Loading starts after the adapter is attached, so the list that a successful load sets
        // goes straight to the view on screen.
        viewModel.getTicketTypes()
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            // The observed value is nullable, so the null branch is needed to make the when
            // exhaustive, and it does nothing.
            when (it) {
                is HelpViewContract.OnBackEvent -> finish()
                is HelpViewContract.OnReportIssue -> startActivity(Intent(this, MyTicketsActivity::class.java))
                is HelpViewContract.OnTicketTypeClick -> startActivity(Intent(this, ReportBikeIssueActivity::class.java).apply {
                    // Only the type's typeUUID is passed, under OBJ_TICKET_TYPE, not the whole
                    // TicketType object carried by the event.
                    putExtra(BundleConstant.OBJ_TICKET_TYPE, it.ticketType.typeUUID)
                })
                // Reached only when the observed value is null.
                null -> {}
            }
        }
    }
}
