/*
 * Sets up the promo and offer lists from the view model's adapters, starts three loads, and reacts
 * to each PromoViewContract event. Entering a code and buying an offer run through bottom sheets
 * whose reports arrive in onBottomSheetClick. Apply and PromoSelect there start the view model's
 * requests. Their answers come back as PromoOnSuccess, PromoOnFailure or PromoOnError and open the
 * result sheet. When a sheet reports Success on dismissal, the rider's promos load again. The
 * referral code is kept from its load for the share button.
 */
package com.meldalin.android.ui.main.menu.promos

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalin.android.R
import com.meldalin.android.bottomsheetdialog.PromoSuccessBottomSheet
import com.meldalin.android.databinding.ActivityPromoBinding
import com.meldalin.android.ui.main.menu.promos.dialog.PromoBottomSheet
import com.meldalin.android.ui.main.menu.promos.dialog.PromoCodeBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.BottomSheetMessage
import com.meldalin.common.repository.response.PromoOffersItem
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The rider's promos, the promos on sale and the rider's referral code. A promo code or a bought
 * offer shows its answer in the result sheet; after a success the promos load again.
 */
@AndroidEntryPoint(BaseActivity::class)
class PromoActivity : Hilt_PromoActivity<ActivityPromoBinding, PromoViewModel>(),
    OnBottomSheetClickListener, OnBottomSheetWithParcelizeListener {

    /**
     * Null until the referral answer arrives, and the share button does nothing before then.
     */
    private var referralCode: String? = null

    override fun getLayoutId(): Int = R.layout.activity_promo

    /**
     * Adapters are attached before the loads start, so each answer fills a list that is already on
     * screen.
     */
    override fun init() {
        binding.includeAppbar.onBackClickListener { finish() }
        binding.rvPromo.layoutManager = LinearLayoutManager(this)
        binding.rvPromo.adapter = viewModel.promoAdapter
        binding.rvOffers.layoutManager = LinearLayoutManager(this)
        binding.rvOffers.adapter = viewModel.offerAdapter
        binding.btnEnterCode.setDebouncedOnClickListener {
            // The sheet gets this activity as its listener, so its reports arrive in
            // onBottomSheetClick.
            PromoCodeBottomSheet(this).show(supportFragmentManager, "PromoCodeBottomSheet")
        }
        binding.btnShareReferral.setDebouncedOnClickListener {
            val code = referralCode ?: return@setDebouncedOnClickListener
            // A plain-text share through the system chooser, with the code placed in the share
            // message.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.Promo_Share_Message, code))
            startActivity(Intent.createChooser(share, getString(R.string.Promo_Share)))
        }
        viewModel.getPromos()
        viewModel.getPromoOffers()
        viewModel.generateReferralCode()
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) { action ->
            when (action) {
                is PromoViewContract.GetPromoOnSuccess -> {
                    // A null list counts as empty, which shows the no-promo text.
                    val promos = action.data?.promos.orEmpty()
                    viewModel.promoAdapter.setDataList(promos)
                    binding.txtNoPromo.visibility = if (promos.isEmpty()) View.VISIBLE else View.GONE
                }
                is PromoViewContract.GetPromoOffersOnSuccess -> viewModel.offerAdapter.setDataList(action.data?.offers.orEmpty())
                is PromoViewContract.GenerateReferralOnSuccess -> {
                    // An answer without a code leaves referralCode null, so sharing stays off even
                    // though the label is still set.
                    referralCode = action.data?.referralCode
                    binding.txtReferralCode.text = getString(R.string.Promo_Referral_Code, referralCode)
                }
                is PromoViewContract.OnOfferItemClick -> {
                    // The sheet gets the offer through newInstance and this activity through
                    // setBottomSheetListener before it is shown.
                    val sheet = PromoBottomSheet.newInstance(action.offer)
                    sheet.setBottomSheetListener(this)
                    sheet.show(supportFragmentManager, sheet.tag)
                }
                is PromoViewContract.PromoOnSuccess ->
                    showResult(BottomSheetMessage(title = getString(R.string.Promo_Title), message = action.data.message))
                is PromoViewContract.PromoOnFailure ->
                    showResult(BottomSheetMessage(title = getString(R.string.Failed_Title), message = action.errorResponse?.message, error = true))
                is PromoViewContract.PromoOnError ->
                    showResult(BottomSheetMessage(title = getString(R.string.Failed_Title), message = action.throwable.message, error = true))
            }
        }
    }

    /**
     * The result sheet also gets this activity. Its onBottomSheetDismiss reloads the promos after
     * a Success.
     */
    private fun showResult(message: BottomSheetMessage) {
        PromoSuccessBottomSheet(this, message).show(supportFragmentManager, "PromoSuccessBottomSheet")
    }

    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {
            // The casts expect Apply to carry the code as a String and PromoSelect to carry the
            // offer; other data would throw ClassCastException. Any other click is ignored.
            BottomSheetEnum.Apply -> viewModel.getPromoByCode(data as String)
            BottomSheetEnum.PromoSelect -> viewModel.purchasePromo(data as PromoOffersItem)
            else -> Unit
        }
    }

    override fun onBottomSheetDismiss(itemClick: BottomSheetEnum, data: Parcelable) {
        // Only Success reloads, and the parcel data is not read.
        if (itemClick == BottomSheetEnum.Success) viewModel.getPromos()
    }
}
