/*
 * Shows the ride history held by RideHistoryViewModel, asking it for page 1 at init and for each
 * later page from the scroll listener. viewModel.loading is a gate shared with the view model: the
 * listener closes it before each further request, and this activity only ever sets it to false.
 * Events from actionEvent toggle the list view, open RideDetailsActivity with the tapped ride, or
 * show an error toast.
 */
package com.meldalin.android.ui.main.menu.ridehistory

import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityRideHistoryBinding
import com.meldalin.android.ui.main.menu.ridedetails.RideDetailsActivity
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The rider's past rides, a page at a time: the next page loads when the list is scrolled to its
 * end, until a page comes back empty. A ride opens its details.
 */
@AndroidEntryPoint(BaseActivity::class)
class RideHistoryActivity : Hilt_RideHistoryActivity<ActivityRideHistoryBinding, RideHistoryViewModel>() {

    /**
     * The page last requested. It is incremented before each further request, so the first scroll
     * request asks for page 2.
     */
    private var currentPage = 1

    override fun getLayoutId() = R.layout.activity_ride_history

    override fun init() {
        binding.includeAppbar.setTitle(getString(R.string.Ride_History_Title))
        binding.isShowView = true
        binding.rcvIssue.layoutManager = LinearLayoutManager(this)
        binding.rcvIssue.adapter = viewModel.adapterRideHistory
        binding.rcvIssue.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only on downward scrolls that reach the bottom while loading is true.
                // Clearing the flag first stops further scroll events from requesting the same
                // page twice.
                if (dy > 0 && viewModel.loading && !recyclerView.canScrollVertically(1)) {
                    viewModel.loading = false
                    viewModel.getRideHistory(++currentPage)
                }
            }
        })
        viewModel.getRideHistory(currentPage)
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            when (it) {
                is RideHistoryViewContract.OnBackEvent -> finish()
                is RideHistoryViewContract.OnUpdate -> binding.isShowView = viewModel.totalUsersRide > 0
                is RideHistoryViewContract.OnItemClick -> startActivity(Intent(this, RideDetailsActivity::class.java).apply {
                    // A single ride is wrapped in a list because RideDetailsActivity reads a list
                    // under OBJ_RIDE_ITEM.
                    putParcelableArrayListExtra(BundleConstant.OBJ_RIDE_ITEM, arrayListOf(it.data))
                    putExtra(BundleConstant.OBJ_IS_FROM_HISTORY, true)
                })
                is RideHistoryViewContract.OnError -> Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                // A null event does nothing.
                null -> {}
            }
        }
    }

    override fun onDestroy() {
        viewModel.adapterRideHistory.onDestroy()
        super.onDestroy()
    }
}
