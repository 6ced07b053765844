/*
 * Takes the ride from the intent, loads the fleet's pre-ride URL into the web view when there is
 * one, and waits for Continue. Continue posts the consent. On success it sets result 1001 with
 * both flags true and finishes; on failure it re-enables the button and shows the message. Leaving
 * by back sets no result here.
 */
package com.meldalin.android.ui.main.menu.drinkdrive.preridesafety

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.meldalin.android.BundleConstant
import com.meldalin.android.databinding.ActivityPrerideSafetyBinding
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.visible
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RideConsentRequest
import com.meldalin.common.repository.response.Ride
import com.meldalin.common.utility.Result
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The safety check before a ride: the fleet's pre-ride page when it has one, otherwise the safety
 * notes. Continue records the rider's consent and answers the scanner with result code 1001: the
 * check is passed (OBJ_IS_CHECK_URL), which lets the ride sheet offer the ride.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PreRideSafetyActivity : Hilt_PreRideSafetyActivity() {

    @Inject
    lateinit var remoteRepository: RemoteRepository

    private lateinit var binding: ActivityPrerideSafetyBinding
    private val disposables = CompositeDisposable()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrerideSafetyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The typed getParcelableExtra exists from API 33; older versions use the deprecated
        // untyped form.
        val ride: Ride? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(BundleConstant.OBJ_RIDE_REQUEST_DETAILS, Ride::class.java)
        } else {
            intent.getParcelableExtra(BundleConstant.OBJ_RIDE_REQUEST_DETAILS)
        }
        // Null when the ride or any link in the chain is missing; the web view is then never made
        // visible and stays as the layout left it.
        val preRideUrl = ride?.configurations?.preRideSafety?.preRideUrl
        if (!preRideUrl.isNullOrEmpty()) {
            binding.webView.visible()
            binding.webView.loadUrl(preRideUrl!!)
        }
        binding.btnContinue.setOnClickListener {
            // Disabled while the consent call runs, so a second tap cannot post it twice; only a
            // failure turns it back on.
            binding.btnContinue.disableButton()
            disposables.add(remoteRepository.riderConsent(RideConsentRequest()).safeCall {
                if (it is Result.Success) {
                    setResult(1001, Intent().apply {
                        putExtra(BundleConstant.OBJ_IS_CHECK_URL, true)
                        putExtra(BundleConstant.OBJ_IS_PRE_RIDE_SAFETY, true)
                    })
                    finish()
                } else {
                    binding.btnContinue.enableButton()
                    // Failure gives the server's message and Error gives the exception's; either
                    // can be null.
                    val message = (it as? Result.Failure)?.errorModel?.message ?: (it as? Result.Error)?.throwable?.message
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    override fun onDestroy() {
        // Disposing drops a pending consent call, so its callback cannot set a result or touch the
        // binding after destroy.
        disposables.dispose()
        super.onDestroy()
    }
}
