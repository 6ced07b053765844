/*
 * Asks the rider to confirm cancelling a pass's auto-renewal, then calls
 * removeRidePassSubscription with the session's payment account uuid and the pass's subscription
 * uuid. Every reply (success, server failure or thrown error) becomes a BottomSheetMessage. This
 * sheet is then dismissed and PromoSuccessBottomSheet shows that message with the same listener.
 * The pending request lives in a CompositeDisposable that is cleared together with the view.
 */
package com.meldalin.android.ui.main.menu.ridepass.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.PromoSuccessBottomSheet
import com.meldalin.android.databinding.BottomSheetCancelRidepassRenewalBinding
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RemoveRidePassSubscription
import com.meldalin.common.repository.response.PassesItem
import com.meldalin.common.utility.Result
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Confirms cancelling the pass's auto-renewal and removes the subscription; the answer shows in
 * the result sheet. Going away it reports OnRidePassCancelRenewal.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RidePassCancelRenewBottomSheet : Hilt_RidePassCancelRenewBottomSheet() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var remoteRepository: RemoteRepository

    /**
     * Only set through setBottomSheetListener; when it is null, no result sheet is shown and no
     * dismissal is reported.
     */
    private var listener: OnBottomSheetWithParcelizeListener? = null
    /**
     * Cleared in onDestroyView, which disposes a request still in flight, so a late reply shows
     * nothing.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private const val ARG_PASS = "ARG_PASS"

        @Suppress("UNUSED_PARAMETER")
        fun newInstance(isRenew: Boolean, pass: PassesItem?) = RidePassCancelRenewBottomSheet().apply {
            arguments = Bundle().apply { putParcelable(ARG_PASS, pass) }
        }
    }

    fun setBottomSheetListener(listener: OnBottomSheetWithParcelizeListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetCancelRidepassRenewalBinding.inflate(inflater, container, false)
        binding.btnCancelRenewal.setOnClickListener {
            // Disabled at once so a second tap cannot send a second request. It is never enabled
            // again, because each reply branch ends by dismissing the sheet.
            binding.btnCancelRenewal.isEnabled = false
            // Either uuid may be null: no payment account in the session, or no pass or
            // subscription in the arguments. The request is sent regardless.
            val request = RemoveRidePassSubscription(
                payment_account_uuid = sessionManager.paymentAccountData?.uuid,
                subscription_uuid = arguments?.getParcelable<PassesItem>(ARG_PASS)?.subscriptionUUID
            )
            disposables.add(remoteRepository.removeRidePassSubscription(request).safeCall {
                val message = when (it) {
                    is Result.Success -> BottomSheetMessage(title = getString(R.string.Cancel_Renewal_Title), message = it.data.message)
                    is Result.Failure -> BottomSheetMessage(title = getString(R.string.Failed_Title), message = it.errorModel?.message, error = true)
                    is Result.Error -> BottomSheetMessage(title = getString(R.string.Failed_Title), message = it.throwable.message, error = true)
                }
                // Captured before dismiss() so the result sheet can still be shown once this
                // fragment is being removed.
                val fragmentManager = parentFragmentManager
                dismiss()
                // The result sheet reports to the same listener. Failures are flagged with error =
                // true so they can be told apart from success.
                listener?.let { l -> PromoSuccessBottomSheet(l, message).show(fragmentManager, "PromoSuccessBottomSheet") }
            })
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal, whether after a reply or when the rider closes the sheet
        // without confirming, and always with an empty message.
        listener?.onBottomSheetDismiss(BottomSheetEnum.OnRidePassCancelRenewal, BottomSheetMessage())
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
