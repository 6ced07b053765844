package com.meldalin.android.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.gson.Gson
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.extenstion.setCurrentMarkerIcon
import com.meldalin.android.extenstion.setTextColorNew
import com.meldalin.android.manager.OnBoardingCoroutineWorker
import com.meldalin.android.manager.showManualVerificationDialog
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.view.AutoCloseBottomSheetBehavior
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.isVisible
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.UserVerificationType
import com.meldalin.common.model.response.VerificationType
import com.meldalin.common.repository.response.BannersItem
import com.veriff.Result
import com.veriff.Sdk
import com.withpersona.sdk2.inquiry.Inquiry
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(),
    OnMapReadyCallback, VerificationSendBottomSheet.ItemClickListener, OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    private var workManager: WorkManager? = null

    private var dockingSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null
    private var vehicleSheetBehavior: AutoCloseBottomSheetBehavior<ConstraintLayout>? = null

    private var isWalletCallFromBackground = false

    private val inquiryResultLauncher: ActivityResultLauncher<Inquiry>
    private val veriffLunchIntentCallBack: ActivityResultLauncher<Intent>

    companion object {
        // This lives in the companion object, so its value is shared by every instance of this
        // activity and survives recreation.
        var isIDVerificationStarted: Boolean = false
    }

    private fun refreshBannerListAfterDelete() {

        // With an empty notification list, the app logo is shown and the notification layout is
        // hidden.
        if (viewModel.notificationArrayList.size == 0) {
            showAppLogo()
            binding.notificationLayout.gone()
        } else {
            hideAppLogo()
            binding.notificationLayout.visible()
        }

        callCheckBannerAndGpsView()

        val widgets = createBannerLayout()
        binding.verticalNotificationStack.setWidgets(widgets)

        if (viewModel.checkNotificationListSize()) {
            binding.rlDummy.visible()
        } else {
            binding.rlDummy.gone()
        }

        if (widgets.isNotEmpty()) {

            // Listener will be notified on the click of the banner. We will take the action based on the code here
            binding.verticalNotificationStack.getCallbackButtonClickListener()
                .observe(this@MainActivity, Observer {
                    // The spacer is shown only when the stack reports true and the list size check
                    // passes. Any other value hides it.
                    if (it == true) {
                        if (viewModel.checkNotificationListSize()) {
                            binding.rlDummy.visible()
                        } else {
                            binding.rlDummy.gone()
                        }
                    } else {
                        binding.rlDummy.gone()
                    }
                })

            // The first banner has no height until it is laid out, so its height is read in a
            // global layout callback on its view tree.
            val vto: ViewTreeObserver = widgets[0].viewTreeObserver
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val height = widgets[0].height
                        val p2 = binding.logoLayout.layoutParams
                        p2.width = LayoutParams.WRAP_CONTENT

                        // Below Jelly Bean, the background is set through setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            binding.logoLayout.background =
                                ContextCompat.getDrawable(
                                    this@MainActivity, R.drawable.shape_logo_layout
                                )
                        } else {
                            binding.logoLayout.setBackgroundDrawable(
                                ContextCompat.getDrawable(
                                    this@MainActivity,
                                    R.drawable.shape_logo_layout
                                )
                            )
                        }
                        binding.logoLayout.layoutParams = p2

                        // The spacer is the banner height plus 30%. For example, a 200 px banner
                        // gives (200 + 60).toInt() = 260 px.
                        binding.rlDummy.layoutParams.height =
                            (height + ((height * 30f / 100))).toInt()
                    }
                })
            }

        }

    }

    var disposable: Disposable? = null

    /* Persona SDk implementation */

    @SuppressLint("IntentReset")
    private fun initPersonaSDK() {
        // The flag is set before launching. handleResult clears it only on cancel or error, so it
        // stays true after DONE.
        isIDVerificationStarted = true
        // Nothing launches when the inquiry id is null, but the flag above is already true.
        viewModel.userVerificationData.getVerification()?.sessionData?.id?.let { inquiryId ->
            val sessionData =
                Inquiry.fromInquiry(inquiryId)
                    .sessionToken(viewModel.userVerificationData.getVerification()?.sessionData?.personaSessionToken)
                    .theme(R.style.PersonaThemeCustom).build()
            inquiryResultLauncher.launch(sessionData)
        }

    }

    @SuppressLint("IntentReset")
    private fun initVeriffSDK() {
        isIDVerificationStarted = true
        // A manually declined or abandoned verification shows the dialog instead of opening any
        // SDK flow.
        if (viewModel.userVerificationData.getVerification()?.status == UserVerificationType.MANUALLY_DECLINED.type
            || viewModel.userVerificationData.getVerification()?.status == UserVerificationType.ABANDONED.type
        ) {
            showManualVerificationDialog(
                this@MainActivity,
                res,
                resources.getString(R.string.Verification_Required),
                resources.getString(R.string.Verification_Manually_Declined),""
            )


        } else {
            // Veriff opens only with a non-empty session token, so the URL below never ends in an
            // empty token.
            if (viewModel.userVerificationData.getVerification()?.methodType == VerificationType.VERIFF.verificationType &&
                !viewModel.userVerificationData.getVerification()?.sessionData?.sessionToken.isNullOrEmpty()
            ) {

                val configuration = com.veriff.Configuration.Builder().branding(viewModel.branding).build()
                val sessionURL = "https://magic.veriff.me/v/" +
                    viewModel.userVerificationData.getVerification()?.sessionData?.sessionToken
                val intent =
                    Sdk.createLaunchIntent(activity, sessionURL, configuration)
                veriffLunchIntentCallBack.launch(intent)
            } else if (viewModel.userVerificationData.getVerification()?.methodType == VerificationType.MANUAL.verificationType
                && !viewModel.userVerificationData.getVerification()?.sessionData?.infoTitle.isNullOrEmpty()
                && !viewModel.userVerificationData.getVerification()?.sessionData?.infoDescription.isNullOrEmpty()
                && !viewModel.userVerificationData.getVerification()?.sessionData?.infoUrl.isNullOrEmpty()
            ) {

                showManualVerificationDialog(this@MainActivity,
                        res,
                        viewModel.userVerificationData.getVerification()?.sessionData?.infoTitle.toString(),
                        viewModel.userVerificationData.getVerification()?.sessionData?.infoDescription.toString(),
                        viewModel.userVerificationData.getVerification()?.sessionData?.infoUrl.toString())
            }
        }

    }

    /**
     * A null result or an unlisted status changes no state.
     */
    private fun handleResult(result: Result?) {
        when (result?.status) {
            // On DONE the progress view replaces the start view and the view model's countdown
            // starts.
            Result.Status.DONE -> {
                viewModel.setVerrifVerificationDone(true)
                binding.isShowProgress = true
                binding.isShowStart = false
                viewModel.countdownTimer.start()
            }
            Result.Status.CANCELED -> {
                viewModel.setVerrifVerificationDone(false)
                isIDVerificationStarted = false

            }
            Result.Status.ERROR -> {
                viewModel.setVerrifVerificationDone(false)
                isIDVerificationStarted = false

            }
        }
    }

    private fun disableVehicleReserveButton() {
        binding.includeVehicles.btnStatus.disableButton()
        binding.includeVehicles.imgBell.disableButton()
    }

    private fun enableVehicleReserveButton() {
        binding.includeVehicles.btnStatus.enableButton()
        binding.includeVehicles.imgBell.enableButton()

    }

    private fun hideAppLogo() {
        binding.isShowLogo = false
    }

    private fun showAppLogo() {
        // The logo stays hidden while the geofence details view is visible, even if the list is
        // empty.
        if(!binding.customGeoFenceDetailsView.isVisible()) {
            binding.isShowLogo = true
        }
    }

    internal fun showProgressView() {
        // Progress is shown only while the session has no configuration loaded.
        if (sessionManager.config?.configuration == null) {
            binding.isShowProgress = true
            binding.isShowStart = false
        }
    }

    private fun hideBottomSheet():Boolean{
        // Returns true only when both sheets already report STATE_HIDDEN. Otherwise it hides both
        // and returns false, so the caller treats the back press as used up.
        if (dockingSheetBehavior?.getState() != STATE_HIDDEN || vehicleSheetBehavior?.getState() != STATE_HIDDEN) {
            dockingSheetBehavior?.setState(STATE_HIDDEN)
            vehicleSheetBehavior?.setState(STATE_HIDDEN)
            return false
        }else{
            return true
        }
    }

    private fun showReserveButton() {
        setCurrentMarkerIcon(viewModel, this@MainActivity, true, selectedMarker)
        binding.includeVehicles.btnStatus.setBackground(null)
        binding.includeVehicles.btnStatus.setTextColorNew(activity,R.color.colorText)
        binding.includeVehicles.btnStatus.setIconTintResource(R.color.colorText)
        binding.includeVehicles.btnStatus.text = getText(R.string.Reserve_Title)
        binding.includeVehicles.shadowBtnStatus.visible()
        binding.includeVehicles.shadowBtnStatus.setBackgroundResource(R.drawable.ic_back_bg)
    }

    private fun resetVerificationProgressView(){
        binding.isShowProgress  = false
        binding.isShowStart     = true
    }

    private fun closeDrawer() {
        // Posted to the UI thread so this can be called from any thread. It does nothing when the
        // drawer is already closed.
        runOnUiThread {
            if (binding.drawer.isOpen) {
                binding.drawer.closeDrawer(Gravity.START)
            }
        }
    }

    var selectedMarker: Marker? = null


    override fun onStart() {
        Log.d("Lifecycle", "onStart")
        super.onStart()
    }

    override fun onRestart() {
        Log.d("Lifecycle", "onRestart")
        super.onRestart()
    }

    override fun onPostResume() {
        Log.d("Lifecycle", "onPostResume")
        super.onPostResume()
    }

    override fun onPause() {
        Log.d("Lifecycle", "onPause")
        // onPause marks the next wallet result as coming from the background. onDestroy clears the
        // flag.
        isWalletCallFromBackground = true
        removeGeoDispo()
        super.onPause()
    }

    override fun onStop() {
        Log.d("Lifecycle", "onStop")
        super.onStop()
        if (viewModel.currentBanner.bannerIndex == 99999) {
            viewModel.currentBanner = BannersItem()
        }
    }

    override fun onDestroy() {
        Log.d("Lifecycle", "onDestroy")
        isWalletCallFromBackground = false
        paymentManager.isSWalletAPICompleted().removeObservers(this)
        // The subscription is disposed only if it exists and is still live.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        super.onDestroy()
        // The countdown is cancelled so it does not keep running after the activity is gone.
        viewModel.countdownTimer.cancel()
    }

    public override fun onBackPressed() {
        // The first back press only closes any open bottom sheet. The activity finishes only once
        // both sheets are already hidden.
        if (hideBottomSheet()){
            finishAffinity()
            super.onBackPressed()
        }else{
            return
        }
    }

    private fun startOnBoardingImageDownload() {
        sessionManager.support?.storyList?.let { onBoardingStories ->
            val image = Gson().toJson(onBoardingStories)
            val data = Data.Builder()
                .putString("image_url", image)
                .putString("image_story_name", "Story Name")
                .build()
            val downloadWorkRequest = OneTimeWorkRequest.Builder(OnBoardingCoroutineWorker::class.java)
                .setInputData(data).build()

                // When workManager is null, no download is enqueued. The same happens when the
                // session has no story list.
                workManager?.enqueue(downloadWorkRequest)

        }
    }
}
