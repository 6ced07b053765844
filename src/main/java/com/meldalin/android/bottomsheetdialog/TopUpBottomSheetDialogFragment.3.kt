package com.meldalin.android.bottomsheetdialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.RidePassType
import com.meldalin.common.repository.response.PurchasedPass
import com.meldalin.common.repository.response.PurchasedPromosItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopUpBottomSheetDialogFragment : Hilt_TopUpBottomSheetDialogFragment(),
    OnBottomSheetWithParcelizeListener, OnBottomSheetClickListener {
    private var isRidePassSelected: Boolean = false
    private var gPayPaymentMethodId: String? = null
    private lateinit var mBinding: BottomSheetTopupBinding
    /**
     * A plain Any() means nothing is selected yet; setSelectedPromoData then falls to its else
     * branch.
     */
    private var selectedPromo: Any = Any()
    private var purchasePromoAndPass = arrayListOf<Any>()

    private fun setPromoAndRidePassDetails(
        purchasedPromoList: List<PurchasedPromosItem>?,
        purchasedPass: PurchasedPass?
    ) {
        purchasePromoAndPass.clear()
        // The section is hidden only when the promo list is non-null and empty and there is no
        // pass; a null list with no pass still shows it.
        if (purchasedPromoList?.isEmpty() == true && purchasedPass == null) {
            mBinding.sdlPurchasedPromo.gone()
        } else {
            mBinding.sdlPurchasedPromo.visible()
            // The pass goes in first, so index 0 holds the pass whenever one exists, and the casts
            // on element 0 below depend on this.
            purchasedPass?.let { purchasePromoAndPass.add(it) }
            purchasedPromoList?.forEach {
                // Only promos with isUsed == 0 are offered.
                if (it.isUsed == 0) {
                    purchasePromoAndPass.add(it)
                }
            }
            if (purchasePromoAndPass.isNotEmpty()) {
                val passItem = purchasePromoAndPass.find { it is PurchasedPass }
                val promoItem = purchasePromoAndPass.find { it is PurchasedPromosItem }
                if (passItem is PurchasedPass && promoItem is PurchasedPromosItem) {
                    (purchasePromoAndPass[0] as PurchasedPass).apply {
                        // The opt-out entry is appended after the real items, so element 0 stays
                        // the preselected pass or promo.
                        purchasePromoAndPass.add(
                            PurchasedPromosItem(
                                name = context?.getString(
                                    com.meldalin.android.R.string.PaymentSelection_RideWithoutPassAndPromosTitle
                                )
                            )
                        )
                        // Inside apply, this refers to element 0, so the first real item is marked
                        // selected and becomes selectedPromo.
                        isSelected = true
                        selectedPromo = this
                        setSelectedPromoData()
                    }
                } else if (passItem is PurchasedPass) {

                    (purchasePromoAndPass[0] as PurchasedPass).apply {
                        purchasePromoAndPass.add(
                            PurchasedPass(
                                name = context?.getString(
                                    com.meldalin.android.R.string.PaymentSelection_RideWithoutPassTitle
                                )
                            )
                        )
                        isSelected = true
                        selectedPromo = this
                    }
                    setSelectedPromoData()
                } else if (promoItem is PurchasedPromosItem) {
                    (purchasePromoAndPass[0] as PurchasedPromosItem).apply {
                        purchasePromoAndPass.add(
                            PurchasedPromosItem(
                                name = context?.getString(
                                    com.meldalin.android.R.string.PaymentSelection_RideWithoutTitle
                                )
                            )
                        )
                        isSelected = true
                        selectedPromo = this
                        setSelectedPromoData()
                    }
                }
            }
        }
    }

    private fun listenSelectedPaymentMethod() {
        collect(
            RxBusObject.listen(RxBusEvent::class.java).subscribe {
                // Events that arrive while the activity is below STARTED are dropped.
                if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                    when (it) {
                        is RxBusEvent.SelectStripeGPayMethod -> {
                            gPayPaymentMethodId = it.paymentMethodId
                            rideCheckPayment()
                        }

                        is RxBusEvent.SelectCheckoutGPayMethod -> {
                            // Checkout supplies a token where Stripe supplies an id, and both go
                            // into the same field.
                            gPayPaymentMethodId = it.paymentMethodToken
                            rideCheckPayment()
                        }

                        is RxBusEvent.OnGPayError -> {
                            Log.e("Tag_Payment", "Google Pay Error")
                        }

                        else -> {}
                    }
                }
            }
        )
    }

    private fun setSelectedPromoData() {
        // region Check Promo Or ride Pass Is Selected
        when (selectedPromo) {
            is PurchasedPass -> {
                (selectedPromo as PurchasedPass).apply {
                    // A pass entry with no uuid is not treated as a selected ride pass.
                    isRidePassSelected = !this.uuid.isNullOrEmpty()
                    mBinding.txtPromo.text = name
                    if (type == RidePassType.MINUTE_PASS.passType) {
                        mBinding.txtAvailableMin.visible()
                        val minutes =
                            "${getString(com.meldalin.android.R.string.Available_Minutes)}: ${availableMinutes.toString()}"
                        val spanString = SpannableString(minutes)

                        // This bolds the first occurrence of the minutes value. For example,
                        // "Available Minutes: 45" bolds indices 19 to 21. EXCLUSIVE_INCLUSIVE lets
                        // the bold extend over text appended at the end.
                        spanString.setSpan(
                            StyleSpan(
                                android.graphics.Typeface.BOLD
                            ), minutes.indexOf(availableMinutes.toString(), 0, false),
                            minutes.indexOf(
                                availableMinutes.toString(), 0, false
                            ) + availableMinutes.toString().length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        mBinding.txtAvailableMin.text = spanString
                    } else {
                        mBinding.txtAvailableMin.gone()
                    }
                }
            }

            is PurchasedPromosItem -> {
                isRidePassSelected = false
                mBinding.txtPromo.text = (selectedPromo as PurchasedPromosItem).name
                mBinding.txtAvailableMin.gone()
            }

            else -> {
                isRidePassSelected = false
            }
        }

        // This runs after isRidePassSelected is set. The height is recomputed because
        // txtAvailableMin may have changed visibility.
        checkPaymentMethod()
        setBottomSheetPickHeight()
    }
}
