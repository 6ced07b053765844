package com.meldalin.android.ui.main

import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.R
import com.meldalin.android.adapter.NotificationBannerItemView
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.loadUrlImage
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.repository.response.BannersItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(), OnMapReadyCallback,
    VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener, GoogleMap.OnInfoWindowClickListener {

    /**
     * Banner indexes double as display order, because setBannerSubDetails sorts the list ascending
     * by bannerIndex.
     */
    companion object {
        private const val SERVICE_AREA_INDEX = 1
        private const val EMAIL_BANNER_INDEX = 2
        private const val VERIFICATION_BANNER_INDEX = 3
        private const val DEPOSIT_BANNER_INDEX = 4
    }

    /**
     * Returns true only when none of the verification, deposit or email banners apply. Deposit and
     * email banners are added only if absent, so repeated calls never duplicate them.
     */
    private fun setBannerList(): Boolean {
        var isDepositAndVerificationDoneOrNotRequired = true

        // The verification banner is always removed and re-added, so its wording follows the
        // current state: contact-support cases get the failed text, others get the required text.
        if (viewModel.isUserVerificationRequired(viewModel.userVerificationData)) {
            val isNeedToShowContactSupport = viewModel.isUserNeedToShowContactSupport(viewModel.userVerificationData)
            viewModel.notificationArrayList.firstOrNull { it.bannerIndex == VERIFICATION_BANNER_INDEX }?.let {
                viewModel.notificationArrayList.remove(it)
            }

            val message = if (isNeedToShowContactSupport) getString(R.string.Verification_Failed) else getString(R.string.Verification_Required)
            val messageTitle = if (isNeedToShowContactSupport) getString(R.string.Verification_Manually_Declined) else getString(R.string.Error_VerifyTitle)

            viewModel.notificationArrayList.add(
                BannersItem(
                    description = messageTitle,
                    title = message,
                    bannerIndex = VERIFICATION_BANNER_INDEX
                )
            )

            isDepositAndVerificationDoneOrNotRequired = false
        } else {
            viewModel.notificationArrayList.firstOrNull { it.bannerIndex == VERIFICATION_BANNER_INDEX }?.let {
                viewModel.notificationArrayList.remove(it)
            }
        }

        if (viewModel.isDepositRequired()) {
            if (viewModel.notificationArrayList.none { it.bannerIndex == DEPOSIT_BANNER_INDEX }) {
                val message = sessionManager.paymentAccountData?.depositRequired.roundDecimal()
                val currencyCode = sessionManager.paymentAccountData?.currencyCode
                val messageTitle = getString(R.string.Deposit_Required)

                viewModel.notificationArrayList.add(
                    BannersItem(
                        description = getString(R.string.Deposit_Message, "$message $currencyCode"),
                        title = messageTitle,
                        bannerIndex = DEPOSIT_BANNER_INDEX
                    )
                )
            }

            isDepositAndVerificationDoneOrNotRequired = false
        }

        // This case is a rider who has an email address that is unverified (isEmailVerified == 0).
        // A null riderData fails the check.
        if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true &&
            (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy
                    || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy
                    || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) &&
            !sessionManager.riderData?.email.isNullOrEmpty() && sessionManager.riderData?.isEmailVerified == 0
        ) {
            if (viewModel.notificationArrayList.none { it.bannerIndex == EMAIL_BANNER_INDEX }) {
                val title = getString(R.string.VerifyYourEmail_Title)
                val description = getString(R.string.VerifyYour_Mandatory_Email_Description)
                viewModel.notificationArrayList.add(
                    BannersItem(
                        description = description,
                        title = title,
                        bannerIndex = EMAIL_BANNER_INDEX
                    )
                )
            }

            isDepositAndVerificationDoneOrNotRequired = false
        }

        // This case is a rider with no email at all. It reuses the SERVICE_AREA_INDEX slot so it
        // sorts ahead of every other banner.
        if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true
            && (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy
                    || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy
                    || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy)
            && sessionManager.riderData?.email.isNullOrEmpty() && sessionManager.riderData?.isEmailVerified == 0 ) {
            // The result is false either way, so an existing banner is kept rather than added
            // again.
            if (viewModel.notificationArrayList.any { it.bannerIndex == SERVICE_AREA_INDEX }) return false

            val title = getString(R.string.VerifyYourEmail_Title)
            val description = getString(R.string.VerifyYour_Mandatory_Email_Description)
            viewModel.notificationArrayList.add(
                BannersItem(
                    description = description,
                    title = title,
                    bannerIndex = SERVICE_AREA_INDEX
                )
            )

            isDepositAndVerificationDoneOrNotRequired = false
        }

        return isDepositAndVerificationDoneOrNotRequired
    }

    private fun setBannerSubDetails() {
        viewModel.notificationArrayList.sortWith(compareBy { it.bannerIndex })
        // The title is replaced after the banner is built. getBannerLayout still matches
        // Verification_Almost_There, so it keeps the verification icon.
        if (viewModel.isVerrifVerificationDone()) {
            viewModel.notificationArrayList.firstOrNull { it.bannerIndex == VERIFICATION_BANNER_INDEX }?.title =
                getString(R.string.Verification_Almost_There)
            viewModel.notificationArrayList.firstOrNull { it.bannerIndex == VERIFICATION_BANNER_INDEX }?.description =
                getString(R.string.Verification_Still_Verifying)
        }
        refreshBannerListAfterDelete()
    }

    private fun createBannerLayout(): ArrayList<NotificationBannerItemView> {
        val bannerLayoutList = arrayListOf<NotificationBannerItemView>()
        // Each view gets its list position, which getBannerLayout uses to mark the last one.
        for (i in 0 until viewModel.notificationArrayList.size) {
            bannerLayoutList.add(getBannerLayout(i))
        }
        return bannerLayoutList
    }

    private fun getBannerLayout(index: Int, isVertical: Boolean = true): NotificationBannerItemView {
        val bannerItemView = NotificationBannerItemView(this)
        val bannerData = viewModel.notificationArrayList[index]
        bannerItemView.setBannerTitle(bannerData.title.toString())
        bannerItemView.setBannerDescription(bannerData.description.toString())
        // The icon is chosen by matching the title against the string resources. Banners built in
        // setBannerList therefore get the verification icon when their title matches, and the
        // message icon otherwise.
        if (URLUtil.isValidUrl(bannerData.imageName)) {
            bannerItemView.imgBanner?.loadUrlImage(bannerData.imageName)
        } else {
            // Clears the image so only the background drawable chosen below is visible.
            bannerItemView.imgBanner?.setImageResource(0)
            when {
                bannerData.title?.contains(bannerItemView.context.getString(R.string.Verification_Required)) == true ->
                    bannerItemView.imgBanner?.setBackground(res.getThemeDrawable(R.drawable.ic_user_verification))

                bannerData.title?.contains(bannerItemView.context.getString(R.string.Verification_Failed)) == true ->
                    bannerItemView.imgBanner?.setBackground(res.getThemeDrawable(R.drawable.ic_user_verification))

                bannerData.title?.contains(bannerItemView.context.getString(R.string.Verification_Almost_There)) == true ->
                    bannerItemView.imgBanner?.setBackground(res.getThemeDrawable(R.drawable.ic_user_verification))

                else ->
                    bannerItemView.imgBanner?.setBackground(res.getThemeDrawable(R.drawable.ic_message))
            }
        }
        // Banners without a uuid get no close button.
        if(bannerData.uuid.isNullOrEmpty()) {
            bannerItemView.imgClose?.gone()
        }
        if (!bannerData.infoTitle.isNullOrEmpty()) {
            bannerItemView.txtInfoTitle?.text = bannerData.infoTitle
            bannerItemView.txtInfoTitle?.visible()
            // The link is also kept on the view's tag.
            bannerItemView.txtInfoTitle?.tag = bannerData.infoLink.toString()
        } else {
            bannerItemView.txtInfoTitle?.gone()
        }
        bannerItemView.txtInfoTitle?.setOnClickListener {
            Helpers.navigateWebView(
                bannerData.infoLink.toString(),
                bannerItemView.context.getString(R.string.app_name),
                bannerItemView.context
            )
        }
        // A dismissed banner is handed to sessionManager.addBanner, then the remaining list is
        // refreshed.
        bannerItemView.imgClose?.setOnClickListener {
            viewModel.notificationArrayList.remove(viewModel.notificationArrayList[index])
            binding.verticalNotificationStack.removeWidget(bannerItemView)
            sessionManager.addBanner(bannerData)
            refreshBannerListAfterDelete()
        }
        // ConstraintLayout positions children by id, so each banner needs a unique one.
        bannerItemView.id = ViewCompat.generateViewId()

        // Set height and width of the banner
        val mWidth = if (isVertical) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT
        // A vertical stack fills the width and wraps the height. A horizontal one does the
        // reverse.
        val mHeight = if (isVertical) ConstraintLayout.LayoutParams.WRAP_CONTENT else ConstraintLayout.LayoutParams.MATCH_PARENT
        bannerItemView.layoutParams = ConstraintLayout.LayoutParams(mWidth, mHeight)
        // Only the last banner in the list shows its divider.
        if (index == viewModel.notificationArrayList.size - 1) {
            if (bannerItemView.viewDivider != null) bannerItemView.viewDivider?.visible()
        }
        return bannerItemView
    }

}
