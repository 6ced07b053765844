/*
 * Shows a bottom sheet for the helmet or tail box of one ride's vehicle, with one action button
 * whose job depends on lockStatus. The caller sets title, message, ride and mode through
 * setHelmetLockView before the view is created, and onViewCreated reads them once. Each press
 * disables the button, makes one server call, enables it again and shows the answer in the message
 * text. Pending calls are held in disposables and dropped when the view goes.
 */
package com.meldalin.android.ui.endride.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetHelmetLockBinding
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.model.response.HelmetEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RidePauseResumeReqModel
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.response.RideStartResponse
import com.meldalin.common.utility.Result
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The helmet or tail box of the ride's vehicle. HELMET_UNLOCK opens it through the server;
 * HELMET_LOCK asks the rider to close it and checks with the server that it is closed.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class HelmetLockDialog : Hilt_HelmetLockDialog() {

    /**
     * Hilt supplies this when the fragment attaches, so it can be used only from then on.
     */
    @Inject
    lateinit var remoteRepository: RemoteRepository

    private lateinit var binding: BottomSheetHelmetLockBinding
    private val disposables = CompositeDisposable()
    private var message = ""
    private var title = ""
    private var ride: RideStartResponse? = null
    /**
     * Defaults to lock mode, so a sheet shown without setHelmetLockView checks for a closed box.
     */
    private var lockStatus = HelmetEnum.HelmetLock.lockType
    /** The ride is a rental (the rental screen passes true): the server finds it by its rental uuid. */
    private var isRental = false

    /**
     * Must run before the view is created, because onViewCreated reads these fields only once.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setHelmetLockView(message: String, title: String, ride: RideStartResponse?, lockStatus: String, lockClass: String?, flag: Boolean) {
        this.message = message
        this.title = title
        this.ride = ride
        this.lockStatus = lockStatus
        this.isRental = flag
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetHelmetLockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTitle.text = title
        binding.txtMessage.text = message
        // Any lockStatus other than the unlock type makes the button run the closed check.
        val isUnlock = lockStatus == HelmetEnum.HelmetUnLock.lockType
        binding.btnAction.text = getString(if (isUnlock) R.string.Open_Tailbox else R.string.Generic_Ok)
        binding.btnAction.setOnClickListener { if (isUnlock) unlock() else checkClosed() }
    }

    private fun unlock() {
        binding.btnAction.disableButton()
        // Rentals send the ride's uuid as rental_uuid and other rides as ride_uuid; a null ride
        // sends nulls.
        val request = if (isRental) RidePauseResumeReqModel(rental_uuid = ride?.uuid, vehicle_uuid = ride?.vehicle?.uuid)
        else RidePauseResumeReqModel(ride_uuid = ride?.uuid, vehicle_uuid = ride?.vehicle?.uuid)
        disposables.add(remoteRepository.unLockHelmet(request).safeCall {
            // The button is enabled before the result is shown, so after a Failure or Error the
            // rider can press again to retry.
            binding.btnAction.enableButton()
            when (it) {
                is Result.Success -> {
                    binding.txtMessage.text = it.data.message
                    // After a successful open, the button only closes the sheet and does not
                    // unlock again.
                    binding.btnAction.text = getString(R.string.Generic_Ok)
                    binding.btnAction.setOnClickListener { dismiss() }
                }
                is Result.Failure -> binding.txtMessage.text = it.errorModel?.message
                is Result.Error -> binding.txtMessage.text = it.throwable.message
            }
        })
    }

    private fun checkClosed() {
        binding.btnAction.disableButton()
        // The status is looked up by the vehicle's QR code, not by the ride.
        disposables.add(remoteRepository.getHelmetStatus(RideReqModel().apply { qr_code = ride?.vehicle?.qrCode }).safeCall {
            binding.btnAction.enableButton()
            // Only isLocked == 1 closes the sheet; 0, null or missing data keep it open and ask
            // the rider to close the box.
            when (it) {
                is Result.Success -> if (it.data.data?.isLocked == 1) dismiss() else binding.txtMessage.text = getString(R.string.Close_Tailbox)
                is Result.Failure -> binding.txtMessage.text = it.errorModel?.message
                is Result.Error -> binding.txtMessage.text = it.throwable.message
            }
        })
    }

    override fun onDestroyView() {
        // Disposing pending calls here stops their callbacks from touching the binding after the
        // view is gone; clear leaves the container usable for a later view.
        disposables.clear()
        super.onDestroyView()
    }
}
