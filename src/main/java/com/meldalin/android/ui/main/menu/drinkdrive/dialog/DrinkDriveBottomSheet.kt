/*
 * Reads all its content from the fragment arguments in onViewCreated and keeps only the sheet type
 * and test result, which decide what each button reports. The sheet cannot be cancelled, so it
 * leaves only through the close icon or the action button. Each of these dismisses it before
 * reporting a BottomSheetEnum.
 */
package com.meldalin.android.ui.main.menu.drinkdrive.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetDrinkDriveBinding
import com.meldalin.android.extenstion.DateExtension
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.listenerOrHost
import com.meldalin.common.extensions.gone
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetType
import com.meldalin.common.repository.response.DrinkNDriveData

/**
 * The reaction-test sheets: the warning before the test and the outcome of a test. Its button
 * reports the next step of its type; a sheet for a ride request refused for want of attempts has
 * no test behind it and only closes. A sheet that the system re-created reports to its host activity.
 */
class DrinkDriveBottomSheet(private val listener: OnBottomSheetClickListener? = null) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetDrinkDriveBinding
    /**
     * Stays DriveWarning when the arguments carry no type.
     */
    private var type = BottomSheetType.DriveWarning
    private var result: DrinkNDriveData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetDrinkDriveBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The typed getSerializable exists from API 33; older versions cast instead, and a failed
        // cast also falls back to DriveWarning.
        type = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            args.getSerializable("bottom_sheet_type", BottomSheetType::class.java) else args.getSerializable("bottom_sheet_type") as? BottomSheetType)
            ?: BottomSheetType.DriveWarning
        // The untyped getParcelable is used on every version; a missing result leaves it null.
        result = args.getParcelable("reaction_test_result")
        isCancelable = false
        binding.txtTitle.text = args.getString("title")
        // The next attempt time is appended only on a NoAttemptLeft sheet whose result has
        // nextAttemptAt; that value is multiplied by 1000 and formatted as HH:mm. Every other
        // sheet shows the message as given.
        binding.txtMessage.text = result?.nextAttemptAt?.takeIf { type == BottomSheetType.NoAttemptLeft }?.let {
            args.getString("message") + "\n" + getString(R.string.Next_Attempt_At, DateExtension.getDate(it * 1000, "HH:mm"))
        } ?: args.getString("message")
        binding.btnAction.text = args.getString("button_text")
        // The close icon is hidden unless show_close_button is true; a missing key reads as false.
        if (!args.getBoolean("show_close_button")) binding.imgClose.gone()
        binding.imgClose.setOnClickListener { close(onClose()) }
        binding.btnAction.setOnClickListener { close(onButton()) }
    }

    /**
     * A when expression with no else, so any new BottomSheetType fails to compile here until it is
     * mapped.
     */
    private fun onButton(): BottomSheetEnum = when (type) {
        BottomSheetType.DriveWarning, BottomSheetType.TestRoundPassed -> BottomSheetEnum.ReadyForTest
        BottomSheetType.TestRoundRetry -> BottomSheetEnum.TryAgainTest
        BottomSheetType.RideTestPass, BottomSheetType.BarelyPassedAccept, BottomSheetType.FailedSlowSpeedRide -> BottomSheetEnum.TestCompleted
        // A NoAttemptLeft sheet without a test only dismisses; with a test, the button reports
        // NoAttemptLeftDismiss.
        BottomSheetType.NoAttemptLeft -> if (result?.reactionTest == null) BottomSheetEnum.OnDismiss else BottomSheetEnum.NoAttemptLeftDismiss
    }

    /**
     * The close icon reports NoAttemptLeftTimer only for a NoAttemptLeft sheet with a test; every
     * other close reports OnDismiss.
     */
    private fun onClose(): BottomSheetEnum =
        if (type == BottomSheetType.NoAttemptLeft && result?.reactionTest != null) BottomSheetEnum.NoAttemptLeftTimer else BottomSheetEnum.OnDismiss

    private fun close(next: BottomSheetEnum) {
        // Dismissed first, so the listener acts after the sheet is gone; with neither listener nor
        // host, nothing is reported.
        dismiss()
        listenerOrHost(listener)?.onBottomSheetClick(next)
    }
}
