/*
 * Shows one promo offer in a bottom sheet with its name, a buy button priced in the account's
 * currency, and the payment method that would be charged. The offer travels in the fragment's
 * arguments, so the sheet must be built with newInstance, and offer is read back from the
 * arguments on each access. onResume refreshes the method line and enables buying only when
 * sessionManager.purchasePayment returns a payment for the price, so coming back from
 * PaymentActivity updates both. A buy tap dismisses the sheet and hands the offer to the listener
 * stored by setBottomSheetListener.
 */
package com.meldalin.android.ui.main.menu.promos.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomPromoBinding
import com.meldalin.android.extenstion.purchasePayment
import com.meldalin.android.extenstion.purchasePaymentName
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.repository.response.PromoOffersItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** A promo on sale with the payment it would take; buying reports PromoSelect with the offer. */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PromoBottomSheet : Hilt_PromoBottomSheet() {

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding: BottomPromoBinding
    /**
     * Kept only in this field, not in the arguments, so a sheet re-created by the system starts
     * with null here until setBottomSheetListener is called again.
     */
    private var listener: OnBottomSheetClickListener? = null

    companion object {
        private const val ARG_OFFER = "ARG_OFFER"

        fun newInstance(offer: PromoOffersItem) = PromoBottomSheet().apply {
            arguments = Bundle().apply { putParcelable(ARG_OFFER, offer) }
        }
    }

    fun setBottomSheetListener(listener: OnBottomSheetClickListener) {
        this.listener = listener
    }

    /**
     * The !! holds only for sheets built by newInstance; a sheet created without ARG_OFFER throws
     * on first access.
     */
    private val offer get() = requireArguments().getParcelable<PromoOffersItem>(ARG_OFFER)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomPromoBinding.inflate(inflater, container, false)
        binding.txtPromoName.text = offer.name
        // The price is formatted by roundDecimal and followed by the currency code, or by nothing
        // when no payment account data is stored.
        binding.btnBuyPromo.text = getString(
            R.string.Buy_Pass_Title, "${roundDecimal(offer.price)} ${sessionManager.paymentAccountData?.currencyCode.orEmpty()}"
        )
        binding.txtPaymentMethod.setOnClickListener {
            startActivity(Intent(requireContext(), PaymentActivity::class.java)
                .putExtra(BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM, ClassNameEnum.PromoBottomSheet.className))
        }
        binding.btnBuyPromo.setOnClickListener {
            // Dismissed before notifying, so the listener acts while the sheet is already going
            // away.
            dismiss()
            listener?.onBottomSheetClick(BottomSheetEnum.PromoSelect, offer)
        }
        return binding.root
    }

    /** The method may have changed on the payment screen. */
    override fun onResume() {
        super.onResume()
        // A missing price counts as 0.0 both here and in the enable check below, so both ask about
        // the same amount.
        purchasePaymentName(binding.txtPaymentMethod, sessionManager, offer.price ?: 0.0)
        binding.btnBuyPromo.isEnabled = sessionManager.purchasePayment(offer.price ?: 0.0) != null
    }
}
