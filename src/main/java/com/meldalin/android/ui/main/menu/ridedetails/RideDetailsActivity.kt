/*
 * Reads the rides from the intent, renders them as one text block, and wires the rating, report
 * and done buttons to the first ride. A rating change made by the user goes to the repository
 * through sendFeedback, and the answer's message is shown as a toast. The subscription is held in
 * disposables until onDestroy. The done button stays only when OBJ_IS_SHOW_BUTTON is true. With no
 * rides, rating and report are hidden and no listeners are set on them.
 */
package com.meldalin.android.ui.main.menu.ridedetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityRideDetailsBinding
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.ui.main.menu.reportbikeissue.ReportBikeIssueActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.common.extensions.checkMileOkKmTwoDecimal
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RideFeedbackRequest
import com.meldalin.common.repository.response.RidesItem
import com.meldalin.common.utility.Result
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The receipt of the rides just ended, or of one ride from the history (OBJ_RIDE_ITEM): vehicle,
 * distance, time and total of each. The stars rate the (first) ride; report issue opens the
 * report form for it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RideDetailsActivity : Hilt_RideDetailsActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var remoteRepository: RemoteRepository

    private lateinit var binding: ActivityRideDetailsBinding
    /**
     * Holds the feedback subscriptions so onDestroy can dispose any that are still running.
     */
    private val disposables = CompositeDisposable()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 33 and later use the typed overload; older versions use the untyped one, hence the
        // deprecation suppression. A missing extra becomes an empty list.
        val rides: List<RidesItem> = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(BundleConstant.OBJ_RIDE_ITEM, RidesItem::class.java)
        } else {
            intent.getParcelableArrayListExtra(BundleConstant.OBJ_RIDE_ITEM)
        }).orEmpty()
        val currency = sessionManager.paymentAccountData?.currencyCode.orEmpty()
        // Rides are separated by a blank line. Each one fills Ride_Summary_Item with its QR code,
        // its distance through checkMileOkKmTwoDecimal, its time and its total with the currency.
        binding.txtRideDetails.text = rides.joinToString("\n\n") { ride ->
            val seconds = (ride.detail?.endTimestamp ?: 0) - (ride.detail?.startTimestamp ?: 0)
            getString(
                R.string.Ride_Summary_Item,
                ride.vehicle?.qrCode.orEmpty(),
                (ride.detail?.distance ?: 0.0).checkMileOkKmTwoDecimal(sessionManager),
                Helpers.getTimerString(seconds * 1000),
                "${ride.bill?.totalAmount.roundDecimal()} $currency"
            )
        }
        // Hidden unless the caller set the flag. RideHistoryActivity passes OBJ_IS_FROM_HISTORY,
        // not this flag, so rides opened from history show no done button.
        if (!intent.getBooleanExtra(BundleConstant.OBJ_IS_SHOW_BUTTON, false)) binding.btnDone.gone()
        binding.btnDone.setOnClickListener { finish() }
        // Only the first ride can be rated or reported, even when several are shown.
        val ride = rides.firstOrNull()
        if (ride == null) {
            binding.ratingRide.gone()
            binding.btnReportIssue.gone()
            // Returning here leaves the rating bar and the report button without listeners.
            return
        }
        binding.ratingRide.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) sendFeedback(RideFeedbackRequest(ride_uuid = ride.uuid, rating = rating.toInt()))
        }
        binding.btnReportIssue.setOnClickListener {
            startActivity(Intent(this, ReportBikeIssueActivity::class.java).apply {
                // The ride is nested in a Bundle under OBJ_REPORT_ISSUE instead of being put on
                // the intent directly, so the report screen has to read it from that bundle.
                putExtra(BundleConstant.OBJ_REPORT_ISSUE, Bundle().apply { putParcelable(BundleConstant.OBJ_RIDE_DETAILS, ride) })
            })
        }
    }

    private fun sendFeedback(request: RideFeedbackRequest) {
        disposables.add(remoteRepository.rideFeedback(request).safeCall {
            val message = when (it) {
                is Result.Success -> it.data.message
                is Result.Failure -> it.errorModel?.message
                is Result.Error -> it.throwable.message
            }
            // Shows whichever message the outcome carries: the server's on success or failure, the
            // exception's on error.
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onDestroy() {
        // Disposed before super, so no pending feedback callback runs against a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }
}
