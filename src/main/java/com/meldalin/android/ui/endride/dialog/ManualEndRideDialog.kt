/*
 * Shows a dialog with an animation, a title, a message and one button. The host fills these in
 * through setAnimationFileName or isShowOgbLock, and must do so before the view is created,
 * because onViewCreated reads the fields only once. With OGB mode off, the button only closes the
 * dialog. With it on, each tap sends one lock-status request for the ride's QR code and keeps the
 * button disabled until an answer comes back. Only a locked answer closes the dialog and hands
 * rideStatus to the listener; any other answer is written into the message view.
 */
package com.meldalin.android.ui.endride.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.meldalin.android.R
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.ui.ble.LockType
import com.meldalin.common.utility.Result
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Asks the rider to close the lock by hand. For a Bluetooth lock the lock itself reports the
 * closing and the rider only dismisses this; for a lock the server watches (the OGB mode), the
 * button asks the server whether it is closed and, once it is, the pause or end of rideStatus goes
 * on through OnGetLockStatusSuccess.
 */
@AndroidEntryPoint(DialogFragment::class)
class ManualEndRideDialog(private val listener: OnBottomSheetClickListener) : Hilt_ManualEndRideDialog() {

    /**
     * Field-injected by Hilt, so it is usable from onViewCreated onward but not from the
     * constructor.
     */
    @Inject
    lateinit var remoteRepository: RemoteRepository

    /**
     * Holds the pending lock-status request so that onDestroyView can drop it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays empty unless isShowOgbLock is called, because setAnimationFileName does not set a
     * title.
     */
    private var title = ""
    private var message = ""
    /**
     * The default animation, used when neither setter changes it.
     */
    private var animationFile = "axa_erl_2_2.json"
    /**
     * Its vehicle's QR code is the only thing taken from the ride; a null ride sends a request
     * without a QR code.
     */
    private var ride: RideStartResponse? = null
    /**
     * Passed through unchanged to the listener once the lock reports closed.
     */
    private var rideStatus: String? = null
    /**
     * Chooses what the button does: dismiss only, or poll the server.
     */
    private var isOgbLock = false

    /**
     * Leaves isOgbLock and the title as they are, so the button keeps whatever mode was set
     * before.
     */
    fun setAnimationFileName(message: String, fileName: String, ride: RideStartResponse?) {
        this.message = message
        this.animationFile = fileName
        this.ride = ride
    }

    /**
     * A null message becomes empty. The ON_BIKE_SHARE lock class picks its own animation, and
     * every other class, including null, falls back to the default file.
     */
    fun isShowOgbLock(show: Boolean, message: String?, title: String, lockClass: String?, ride: RideStartResponse?, rideStatus: String) {
        this.isOgbLock = show
        this.message = message.orEmpty()
        this.title = title
        this.ride = ride
        this.rideStatus = rideStatus
        animationFile = if (lockClass == LockType.ON_BIKE_SHARE.lockType) "onbikeshare.json" else "axa_erl_2_2.json"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_manual_end_ride, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The animation file name is loaded from the app's assets and starts playing at once.
        view.findViewById<LottieAnimationView>(R.id.lottieAnimationView).apply {
            setAnimation(animationFile)
            playAnimation()
        }
        view.findViewById<TextView>(R.id.txtTitle).text = title
        // Kept in a local so the click handler can write status or error text into it later.
        val messageView = view.findViewById<TextView>(R.id.txtMessage)
        messageView.text = message
        val button = view.findViewById<Button>(R.id.btnAction)
        // The same listener serves both modes, and isOgbLock is read at tap time.
        button.setOnClickListener {
            if (!isOgbLock) {
                dismiss()
                return@setOnClickListener
            }
            // Disabled so that repeated taps cannot stack requests; every outcome below enables it
            // again.
            button.isEnabled = false
            // The request is added to disposables so that onDestroyView can cancel it before it
            // touches a dead view.
            disposables.add(remoteRepository.getLockStatus(RideReqModel().apply { qr_code = ride?.vehicle?.qrCode }).safeCall {
                button.isEnabled = true
                // Only isLocked == 1 counts as closed; 0, null or missing data leave the dialog
                // open.
                when (it) {
                    is Result.Success -> if (it.data.data?.isLocked == 1) {
                        // The dialog is dismissed before the listener is told, so the next step
                        // does not start while this dialog is still showing.
                        dismiss()
                        listener.onBottomSheetClick(BottomSheetEnum.OnGetLockStatusSuccess, rideStatus)
                    } else {
                        // Restores the original prompt, which replaces any error text an earlier
                        // tap left behind.
                        messageView.text = message
                    }
                    is Result.Failure -> messageView.text = it.errorModel?.message
                    is Result.Error -> messageView.text = it.throwable.message
                }
            })
        }
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so that a late answer cannot write to the removed views;
        // the dialog object can still send new requests.
        disposables.clear()
        super.onDestroyView()
    }
}
