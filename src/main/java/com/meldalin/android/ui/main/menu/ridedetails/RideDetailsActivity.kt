package com.meldalin.android.ui.main.menu.ridedetails

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityRideDetailsBinding
import com.meldalin.android.utility.Helpers
import com.meldalin.common.extensions.checkMileOkKmTwoDecimal
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.response.RidesItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The receipt of the rides just ended (OBJ_RIDE_ITEM): vehicle, distance, time and total of each.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RideDetailsActivity : Hilt_RideDetailsActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding: ActivityRideDetailsBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rides: List<RidesItem> = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(BundleConstant.OBJ_RIDE_ITEM, RidesItem::class.java)
        } else {
            intent.getParcelableArrayListExtra(BundleConstant.OBJ_RIDE_ITEM)
        }).orEmpty()
        val currency = sessionManager.paymentAccountData?.currencyCode.orEmpty()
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
        if (!intent.getBooleanExtra(BundleConstant.OBJ_IS_SHOW_BUTTON, false)) binding.btnDone.gone()
        binding.btnDone.setOnClickListener { finish() }
    }
}
