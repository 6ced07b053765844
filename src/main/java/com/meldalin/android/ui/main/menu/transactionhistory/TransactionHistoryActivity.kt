/*
 * Lists the rider's payment transactions page by page. init builds the adapter with the session's
 * currency code, wires back and an end-of-list scroll listener, and requests page 1 if the network
 * is up. Each successful callTransactions reply updates currentPage and total and appends its
 * rows; any other status shows a toast. After every reply, the no-record label is shown or hidden
 * according to the adapter's item count.
 */
package com.meldalin.android.ui.main.menu.transactionhistory

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.adapter.TransactionHistoryAdapter
import com.meldalin.android.databinding.ActivityPaymentHistoryBinding
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.ui.BaseActivity
import com.meldalin.common.utility.DataStatus
import dagger.hilt.android.AndroidEntryPoint

/** The rider's payments, a page at a time: the next page loads when the list is scrolled to its end. */
@AndroidEntryPoint(BaseActivity::class)
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity<ActivityPaymentHistoryBinding, TransactionHistoryViewModel>() {

    private lateinit var adapter: TransactionHistoryAdapter
    /**
     * Last page received; the scroll listener asks for currentPage + 1.
     */
    private var currentPage = 0
    /**
     * Item count reported by the server, and paging stops once the adapter holds that many. It is
     * 0 until a reply arrives, so scrolling requests nothing before page 1 is in.
     */
    private var total = 0

    override fun getLayoutId(): Int = R.layout.activity_payment_history

    override fun init() {
        adapter = TransactionHistoryAdapter(sessionManager.paymentAccountData?.currencyCode.orEmpty())
        binding.includeAppbar.onBackClickListener { viewModel.onBackPressed() }
        binding.rvTransactions.layoutManager = LinearLayoutManager(this)
        binding.rvTransactions.adapter = adapter
        binding.rvTransactions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) being false means the bottom is reached. isLoading stops
                // a repeat request while one is out.
                if (!recyclerView.canScrollVertically(1) && !viewModel.isLoading && adapter.itemCount < total) {
                    viewModel.getTransactions(currentPage + 1)
                }
            }
        })
        // Offline, no page is requested, and scrolling will not request one either, since total
        // stays 0.
        if (isNetworkAvailable()) viewModel.getTransactions(1)
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            if (it is TransactionHistoryViewContract.OnBackEvent) finish()
        }
        viewModel.callTransactions.observe(this) { state ->
            if (state.status == DataStatus.SUCCESS) {
                state.data?.data?.let {
                    // Uses the server's page number if given, otherwise one more than before. For
                    // example, replies to pages 1 and 2 without numbers leave currentPage at 2.
                    currentPage = it.currentPage ?: currentPage + 1
                    // A missing total becomes 0, which stops further paging.
                    total = it.total ?: 0
                    adapter.addAll(it.transactions.orEmpty())
                }
            } else {
                // Any status other than SUCCESS shows the server's error text, or the generic
                // message when there is none.
                Toast.makeText(this, state.errorMessage ?: getString(R.string.Generic_Message), Toast.LENGTH_SHORT).show()
            }
            if (adapter.itemCount == 0) binding.txtNoRecord.visible() else binding.txtNoRecord.gone()
        }
    }

}
