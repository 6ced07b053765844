/*
 * Lets a rider edit their name, email, phone with country code, and profile photo, either while
 * signing up or from the profile screens. When the screen opens, it snapshots the stored rider,
 * and that snapshot is the baseline for what counts as changed. Photos come from the system photo
 * picker or the camera and are tracked in shared fields, mainly imagePathGallery, mUri and
 * isDelete. Saving checks the fields, sends only the changed values to the view model, and then
 * reacts to the resulting events. Those events may send an email OTP, start a background S3 upload
 * of a new local photo, or route to onboarding, the main screen or back to the caller.
 */
package com.meldalin.android.ui.editprofile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bugfender.sdk.Bugfender
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityEditProfileBinding
import com.meldalin.android.extenstion.isOnBoardingNotEmpty
import com.meldalin.android.manager.CommonPermissionDialogData
import com.meldalin.android.manager.DialogManager
import com.meldalin.android.model.CountryCode
import com.meldalin.android.ui.changepassword.ChangePasswordActivity
import com.meldalin.android.ui.countrypicker.CountryPickerActivity
import com.meldalin.android.ui.editprofile.EditProfileViewContract.*
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.onboarding.OnBoardingActivity
import com.meldalin.android.ui.showprofile.ShowProfileActivity
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.ui.verification.VerificationActivity
import com.meldalin.android.utility.MixpanelEvents
import com.meldalin.android.utility.MixpanelHelper
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.UriHelper
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.getCountryCodeFromCountry
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.inVisible
import com.meldalin.common.extensions.setDebouncedOnClickListener
import com.meldalin.common.extensions.toFlagEmoji
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.BackgroundCallManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ChangeProfileSelect
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.model.response.S3ImageUploadTypeEnum
import com.meldalin.common.permissions.PermissionHelper
import com.meldalin.common.repository.request.SendOTP
import com.meldalin.common.repository.request.UpdateProfileReqModel
import com.meldalin.common.repository.request.UploadImageRequest
import com.meldalin.common.repository.response.Rider
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * Hilt-injected screen that also listens for clicks from the verification-send and change-profile
 * bottom sheets. All three ActivityResultLaunchers are registered in init(). Any launch before
 * that throws, because they are lateinit.
 */
@AndroidEntryPoint(BaseActivity::class)
class EditProfileActivity :
    Hilt_EditProfileActivity<ActivityEditProfileBinding, EditProfileViewModel>(), VerificationSendBottomSheet.ItemClickListener,
    ChangeProfileBottomSheet.ItemClickListener, OnBottomSheetClickListener {
    /**
     * Opens CountryPickerActivity. A returned CountryCode replaces countryCodeModel and updates
     * the phone field's flag and dial code.
     */
    private lateinit var startActivityForResult: ActivityResultLauncher<Intent>
    /**
     * Photo-picker launcher restricted to images by openGallery(). Its result becomes a file path
     * through UriHelper and is shown by renderImage().
     */
    private lateinit var pickPhotos: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Camera launcher. callBackFunc() stores mUri and the target file path before launching, so
     * this callback only has to show mUri or clear both on cancel.
     */
    private lateinit var capturePhotos: ActivityResultLauncher<Intent>

    /**
     * Runs the S3 upload of a newly chosen local photo in the background, so the screen can finish
     * without waiting for it.
     */
    @Inject
    lateinit var backgroundCallManager: BackgroundCallManager
    /**
     * Holds the last change-photo sheet so that a second OnChangeProfile event does not open
     * another one while it is visible.
     */
    private var changeProfileDialog: ChangeProfileBottomSheet? = null
    /**
     * Rider data captured once in setProfileData(). Every "has this changed" check compares
     * against it, even after the session rider has been replaced by an update response.
     */
    private var objSessionRiderData: Rider? = null
    /**
     * Country used for phone validation and for the email-verification payload. It is null when no
     * country in the view model's list matched the rider's dial code.
     */
    private var countryCodeModel: CountryCode? = null
    /**
     * Assigned only when the intent has extras. Readers therefore check intent.extras first,
     * because reading it unassigned throws.
     */
    private lateinit var bundleData: Bundle
    /**
     * Simple class name of the screen that opened this one. The profile and main screens switch
     * the layout into edit-from-profile mode and enable back navigation.
     */
    private var pushActivityFrom: String? = null
    /**
     * Content URI that the camera writes into. It is also one of the signals that an image is
     * present when the change-photo sheet is built.
     */
    private var mUri: Uri? = null
    private var isFromProfile = false
    /**
     * Photo name returned by the server after a successful update. uploadProfileImageOnS3() only
     * uploads when it is non-empty.
     */
    private var updatedProfileImageName: String? = null
    /**
     * Server photo URL loaded at start. It is cleared on delete and only feeds the "image present"
     * flag passed to the change-photo sheet.
     */
    private var tmpServerImageUrl = ""
    /**
     * Current photo source. It holds a local file path after a pick or capture, the server URL
     * copied at start (recognised by containing amazonaws.com), or empty for no photo. The save
     * and upload logic branch on which of these it holds.
     */
    private var imagePathGallery = ""
    /**
     * Set only by the delete option. It makes updateProfile() send an empty rider_photo, even when
     * no other field changed.
     */
    private var isDelete: Boolean = false

    @Inject
    lateinit var dialogManager: DialogManager

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile
    }

    override fun init() {

        // Placeholder add-profile artwork, shown until setProfileData() or a pick replaces it.
        binding.imgProfile.background = res.getThemeDrawable(R.drawable.ic_user_add_profile)

        binding.btnSaveChanges.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnSaveChanges.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        // get data from intent
        intent.extras?.let { bundle ->
            bundleData = bundle.getBundle(
                BundleConstant.BUNDLE_OBJ_EMAIL_VERIF_TO_EDIT
            ) ?: bundle
            // The opener name sits inside a nested bundle, not directly in the extras. With no
            // extras, pushActivityFrom stays null and the screen runs in sign-up mode.
            pushActivityFrom = bundleData.getString(BundleConstant.PUSH_EDIT_PROFILE_ACTIVITY_FROM)
        }

        // Must run after pushActivityFrom is read, because it chooses profile mode or sign-up mode
        // from that value.
        setProfileData()


        connectionNotifier { _, _, _ -> }

        pickPhotos =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                // Callback is invoked after the user selects a media item or closes the
                // photo picker. Closing it without a choice keeps the current photo.
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: $uri")
                    // UriHelper.getPath may give null. renderImage() ignores null, so the previous
                    // image stays shown in that case.
                    renderImage(UriHelper.getPath(activity, uri))
                }
            }

        capturePhotos =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Removes the placeholder background so it does not show behind the captured
                    // photo.
                    binding.imgProfile.background = null
                    binding.imgProfile.setImageURI(mUri)
                } else {
                    // On cancel the cache file created in requestCameraPermission() is left in
                    // place. Only the references to it are dropped.
                    imagePathGallery = ""
                    mUri = null
                }
            }

        startActivityForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    val countryCode: CountryCode? = if (data != null) {
                        // API 33 added a typed getParcelableExtra overload. Older versions use the
                        // untyped, deprecated form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableExtra(
                                BundleConstant.OBJ_COUNTRY,
                                CountryCode::class.java
                            )
                        } else {
                            data.getParcelableExtra(
                                BundleConstant.OBJ_COUNTRY
                            )
                        }
                    } else {
                        null
                    }
                    countryCodeModel = countryCode
                    // A picker that returns OK without a country leaves countryCodeModel null, and
                    // the phone field keeps its old flag and code.
                    if (countryCodeModel != null) {
                        setSelectedCountry(countryCodeModel!!)
                    }
                }
            }

        // Debounced so that a quick double tap does not start two validation-and-update runs.
        binding.btnSaveChanges.setDebouncedOnClickListener({
            updateUserProfile()
        })
    }

    /**
     * Only the events handled here get a response. Every network outcome re-enables the save
     * button that updateProfile() or the OTP branch disabled, except the successful ones, which
     * navigate away.
     */
    override fun observeEvents() {


        viewModel.actionEvent.observe(this) {
            when (it) {

                is OnBackEvent -> {
                    onBackPressed()
                }
                is OnPrefixTextEvent -> {
                    startActivityForResult.launch(
                        Intent(
                            activity,
                            CountryPickerActivity::class.java
                        )
                    )
                }

                is OnResendEmail -> {
                    VerificationSendBottomSheet(this).show(
                        supportFragmentManager,
                        "VerificationSendBottomSheet"
                    )
                }
                is OnChangeProfile -> {
                    // Returns early while a sheet is showing, so repeated taps cannot stack
                    // sheets.
                    if (changeProfileDialog != null && changeProfileDialog?.isVisible == true) return@observe
                    changeProfileDialog = ChangeProfileBottomSheet.newInstance()
                    // Tells the sheet whether any image currently exists: a camera URI, a local or
                    // server path, or the server URL.
                    if (mUri != null || imagePathGallery.length > 0 || tmpServerImageUrl.length > 0) {
                        changeProfileDialog?.setBottomSheetListenerData(this, true)
                    } else {
                        changeProfileDialog?.setBottomSheetListenerData(this, false)
                    }
                    if (changeProfileDialog != null && changeProfileDialog?.isVisible == false) changeProfileDialog?.show(
                        supportFragmentManager,
                        "CommonSuccessBottomSheet"
                    )
                }

                is OnChangePassword -> {
                    val intentChangePassword = Intent(this, ChangePasswordActivity::class.java)
                    startActivity(intentChangePassword)
                }
                /**Send verify email OTP API Event*/
                is OnSendOTPSuccess -> {
                    Bugfender.d(
                        "Edit User Profile",
                        "Success: Resend Verify Email OTP Success"
                    )
                    val bundle = Bundle()

                    // Onboarding is chosen only when quick onboarding is explicitly off and
                    // onboarding has not yet been shown. A missing config falls through to
                    // MainActivity.
                    if (sessionManager.config?.configuration?.signupFlow?.quickOnboarding == false && sessionManager.getIsOnBoardingShow() == false) {
                        bundle.putString(
                            BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                            OnBoardingActivity::class.java.simpleName
                        )
                    } else {
                        bundle.putString(
                            BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME,
                            MainActivity::class.java.simpleName
                        )
                    }
                    bundle.putString(
                        BundleConstant.PUSH_VERIFICATION_ACTIVITY_FROM,
                        EditProfileActivity::class.java.simpleName
                    )

                    //for Email Verification
                    countryCodeModel?.apply {
                        emailID = binding.txtInputEmail.text
                    }
                    countryCodeModel?.apply {
                        // The server's verify interval travels with the country model, so
                        // VerificationActivity knows the resend wait.
                        otpTime = it.response.data?.verifyIntervalTime
                    }
                    bundle.putParcelable(
                        BundleConstant.OBJ_COUNTRY_MODEL,
                        countryCodeModel
                    )
                    val intentSuccessFullyUpdateEmail =
                        Intent(
                            this,
                            VerificationActivity::class.java
                        )
                    intentSuccessFullyUpdateEmail.putExtras(bundle)
                    startActivity(intentSuccessFullyUpdateEmail)
                }

                is OnSendOTPFailure -> {
                    Bugfender.d(
                        "Edit User Profile",
                        "Failure: ${it.errorResponse?.message}"
                    )
                    // The button was disabled before sendOTPForEmail, so it is re-enabled to let
                    // the rider retry.
                    binding.btnSaveChanges.enableButton()
                    showSuccessAndFailDialog(false,it.errorResponse?.message.toString())
                }

                is OnSendOTPError -> {
                    Bugfender.d(
                        "Edit User Profile",
                        "Error: ${it.throwable.message}"
                    )
                    binding.btnSaveChanges.enableButton()
                    showSuccessAndFailDialog(false, it.throwable.message.toString())
                }

                /**Update Profile API Event*/
                is OnUpdateProfileSuccess -> {
                    Bugfender.d(
                        "Edit User Profile",
                        "Success: Update Profile Successfully"
                    )

                    // The stored rider is replaced first. The email-verification check below
                    // therefore reads the server's updated isEmailVerified, not the snapshot.
                    it.response.data?.riderDetails?.let {
                        sessionManager.riderData = it

                    }

                    // Compares against the snapshot from screen open. Example: the snapshot email
                    // is a@x and the field now says b@x, so the verification branch is considered.
                    if (binding.txtInputEmail.text != objSessionRiderData?.email) {
                        // Only when the config requires email verification and the updated rider
                        // is still unverified is an OTP sent, after a new local photo's upload is
                        // started. The button stays disabled until an OTP event arrives. Otherwise
                        // the flow continues to the photo upload and navigation.
                        if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true && sessionManager.riderData?.isEmailVerified == 0) {
                            if (imagePathGallery.length > 0 && !imagePathGallery.contains("amazonaws.com")) backgroundCallManager.getS3UploadAsync(
                                UploadImageRequest().apply { filename = File(imagePathGallery).name; type = S3ImageUploadTypeEnum.PROFILE.imageType },
                                File(imagePathGallery)
                            )
                            val sendOTP = SendOTP()
                            sendOTP.email = binding.txtInputEmail.childEditText?.text.toString()
                            binding.btnSaveChanges.disableButton()
                            viewModel.sendOTPForEmail(sendOTP)
                        } else {
                            setUpdateProfileDetails(it.response.data?.riderDetails)
                        }
                    } else {
                        setUpdateProfileDetails(it.response.data?.riderDetails)
                    }
                }

                is OnUpdateProfileFailure -> {
                    Bugfender.d(
                        "Edit User Profile",
                        "Failure: ${it.errorResponse?.message}"
                    )
                    binding.btnSaveChanges.enableButton()
                    showSuccessAndFailDialog(false, it.errorResponse?.message.toString())
                }

                is OnUpdateProfileError -> {
                    Bugfender.d(
                        "Edit User Profile",
                        "Error: ${it.throwable.message}"
                    )
                    binding.btnSaveChanges.enableButton()
                    showSuccessAndFailDialog(false, it.throwable.message.toString())
                }
            }
        }

        // Validation messages from the view model also re-enable the save button, so the rider can
        // correct the field and submit again.
        viewModel.validPhoneErrorMessage.observe(this) {
            if (it != null) {
                binding.txtInputPhone.setErrorMessage(it)
                binding.btnSaveChanges.enableButton()
            }
        }
        viewModel.validEmailErrorMessage.observe(this) {
            if (it != null) {
                binding.txtInputEmail.setErrorMessage(it)
                binding.btnSaveChanges.enableButton()
            }
        }
    }



    /**
     * Runs after a successful update that needs no email OTP. It first uploads or finishes, then,
     * when there were extras, routes by the caller name stored in bundleData. Both steps can start
     * an activity.
     */
    private fun setUpdateProfileDetails(riderDetails: Rider?) {
        updatedProfileImageName = riderDetails?.photo

        // A different photo name from the server means the update accepted a new photo, so the
        // local file has to be uploaded. Otherwise finishActivity() runs directly.
        if (riderDetails?.photo != objSessionRiderData?.photo) {
            uploadProfileImageOnS3()
        } else {
            finishActivity()
        }

        // Guards the lateinit bundleData, which exists only when the intent carried extras.
        if (intent.extras != null) {
            bundleData.run {
                val activityFrom = getString(BundleConstant.BUNDLE_OBJ_ACTIVITY_NAME)
                if (activityFrom == MainActivity::class.java.simpleName) {
                    val moveToMainActivity = Intent(this@EditProfileActivity, MainActivity::class.java)
                    startActivity(moveToMainActivity)
                    finish()

                } else if (activityFrom == OnBoardingActivity::class.java.simpleName) {

                    MixpanelHelper.setLog(
                        sessionManager,
                        MixpanelEvents.AddProfile
                    )
                    // MainActivity is opened when there is no onboarding content and no
                    // how-to-ride URL. Otherwise OnBoardingActivity is opened.
                    if (!sessionManager.isOnBoardingNotEmpty() && sessionManager.support?.howToRideUrl.isNullOrEmpty()) {
                        val moveToMainActivity = Intent(this@EditProfileActivity, MainActivity::class.java)
                        startActivity(moveToMainActivity)
                        finish()
                    } else {
                        val moveToEnterOnBoardingCode = Intent(this@EditProfileActivity, OnBoardingActivity::class.java)
                        startActivity(moveToEnterOnBoardingCode)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Chooses the validation rules from the configured sign-up method. SOCIAL with an empty phone
     * validates name and phone but not email. EMAIL always validates email, and adds a plain phone
     * check when the phone is empty. PHONE never validates the phone, and checks email only when
     * email verification is on. An unknown method does nothing. The update proceeds only when
     * txtInputName.isContainEmoji() returns true; otherwise the invalid-name message is shown.
     */
    private fun updateUserProfile() {
        val registerByType = sessionManager.config?.configuration?.signupFlow?.registerBy
        if (registerByType == RegisterByEnum.SOCIAL.registerBy) {
            if (binding.txtInputPhone.text.length > 0) {
                if (binding.txtInputName.validate()
                    && binding.txtInputEmail.validate()
                    && binding.txtInputPhone.validatePhoneNumber(countryCodeModel ?: CountryCode())
                ) {
                    if (binding.txtInputName.isContainEmoji()) {
                        updateProfile()
                    } else binding.txtInputName.setErrorMessage(getString(R.string.Error_InvalidNameMessage))
                }
            } else {
                if (binding.txtInputName.validate()
                    && binding.txtInputPhone.validate()
                    && binding.txtInputPhone.validatePhoneNumber(countryCodeModel ?: CountryCode())
                ) {
                    if (binding.txtInputName.isContainEmoji()) {
                        updateProfile()
                    } else binding.txtInputName.setErrorMessage(getString(R.string.Error_InvalidNameMessage))
                }
            }
        } else if (registerByType == RegisterByEnum.EMAIL.registerBy) {
            if (binding.txtInputPhone.text.length > 0) {
                if (binding.txtInputName.validate()
                    && binding.txtInputEmail.validate()
                    && binding.txtInputPhone.validatePhoneNumber(countryCodeModel ?: CountryCode())
                ) {
                    if (binding.txtInputName.isContainEmoji()) {
                        updateProfile()
                    } else binding.txtInputName.setErrorMessage(getString(R.string.Error_InvalidNameMessage))
                }
            } else {
                if (binding.txtInputName.validate()
                    && binding.txtInputEmail.validate()
                    && binding.txtInputPhone.validate()
                    && binding.txtInputPhone.validatePhoneNumber(countryCodeModel ?: CountryCode())
                ) {
                    if (binding.txtInputName.isContainEmoji()) {
                        updateProfile()
                    } else binding.txtInputName.setErrorMessage(getString(R.string.Error_InvalidNameMessage))
                }
            }
        } else if (registerByType == RegisterByEnum.PHONE.registerBy) {
            if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true) {
                if (binding.txtInputName.validate() && binding.txtInputEmail.validate()) {
                    updateProfile()
                }
            } else {
                if (binding.txtInputName.validate()) {
                    updateProfile()
                }
            }
        }
    }

    /**
     * From API 33 the photo picker is used without a storage permission. An explanatory dialog
     * appears once, and accepting it saves a flag so later calls open the gallery directly.
     * Declining saves nothing, so the dialog appears again next time.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (sessionManager.isImagePickerShow() == false) {
                val data = CommonPermissionDialogData(
                    getString(R.string.Enable_Media_Access),
                    "${getString(R.string.app_name)} ${getString(R.string.Requires_Access_Your_Gallery_Upload)}",
                    getString(R.string.Generic_Continue),
                    getString(R.string.Not_Now_Title),
                    true,
                    true,
                    true,
                    true,
                    true
                )
                dialogManager.commonPermissionAlertDialog(
                    res,
                    this,
                    data
                ) { result -> if (result == true) {
                    sessionManager.setIsImagePickerShow(true)
                    openGallery()
                } }.apply {
                    show()
                }
            } else {
                openGallery()
            }
        } else {
            // Below API 33 the gallery path asks for read and write external storage together.
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            val isPermissionAllowed = PermissionHelper.hasMultiplePermissions(this, permissions)
            val isPermissionRationale =
                PermissionHelper.hasMultiplePermissionsRationale(this, permissions)

            val data = when {
                isPermissionRationale -> {
                    CommonPermissionDialogData(
                        getString(R.string.Enable_Media_Access),
                        "${getString(R.string.app_name)} ${getString(R.string.Requires_Access_Your_Gallery_Upload)} ${getString(R.string.Requires_Access_Enable_Files_And_Media)}",
                        getString(R.string.Settings),
                        getString(R.string.Not_Now_Title),
                        true,
                        true,
                        true,
                        true,
                        true
                    )
                }

                isPermissionAllowed.not() -> {
                    CommonPermissionDialogData(
                        getString(R.string.Enable_Media_Access),
                        "${getString(R.string.app_name)} ${getString(R.string.Requires_Access_Your_Gallery_Upload)}",
                        getString(R.string.Generic_Continue),
                        getString(R.string.Not_Now_Title),
                        true,
                        true,
                        true,
                        true,
                        true
                    )
                }

                else -> {
                    openGallery()
                    CommonPermissionDialogData()
                }
            }

            dialogManager.commonPermissionAlertDialog(
                res,
                this,
                data
            ) { result ->
                if (result == true) {
                    // Accepting the dialog requests the permissions. The first callback opens the
                    // gallery and the second finishes this activity.
                    requestPermission(
                        permissions,
                        true, {
                            openGallery()
                        }, {
                            finish()
                        })
                }
            }.apply {
                if (isPermissionRationale || isPermissionAllowed.not()) show()
            }
        }
    }

    /**
     * Once the camera permission is held, a fresh JPEG file is created in the external cache and
     * shared through FileProvider, then the capture intent is launched. Otherwise a dialog asks
     * for the permission, and its first callback re-enters this method so that the granted branch
     * runs.
     */
    private fun requestCameraPermission() {
        val permissionDialog: CommonPermissionDialogData
        val isPermissionRationale = PermissionHelper.checkCameraPermissionRationale(this)
        val isPermissionAllowed = PermissionHelper.checkCameraPermission(this)
        if (isPermissionRationale) { // user denied the permission before
            permissionDialog = CommonPermissionDialogData(
                getString(R.string.Enable_camera_access),
                getString(R.string.app_name) + " " + getString(R.string.Requires_Access_Camera_Take_Profile) + " " + getString(
                    R.string.Requires_Access_Camera_Setting
                ),
                getString(R.string.Settings),
                getString(R.string.Not_Now_Title),
                true,
                true,
                true,
                true,
                true
            )
        } else if (isPermissionAllowed.not()) {
            permissionDialog = CommonPermissionDialogData(
                getString(R.string.Enable_camera_access),
                "${getString(R.string.app_name)} ${getString(R.string.Requires_Access_Camera_Take_Profile)}",
                getString(R.string.Generic_Continue),
                getString(R.string.Not_Now_Title),
                true,
                true,
                true,
                true,
                true
            )
        } else {
            permissionDialog = CommonPermissionDialogData()
            // Create the File where the photo should go
            val photoFile: File
            // The name is the current time in milliseconds. For example, 123456 gives 123456.jpeg.
            photoFile = File(externalCacheDir, Date().time.toString() + ".jpeg")
            // Deleting and recreating guarantees an empty file exists before the camera app writes
            // to the URI.
            if(photoFile.exists()) photoFile.delete()
            photoFile.createNewFile()
            // The authority is built as the package name plus .provider, and FileProvider resolves
            // it against the app's declared provider.
            val tmUri =
                FileProvider.getUriForFile(
                    this,
                    "$packageName.provider",
                    photoFile
                )
            val callCameraApplicationIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmUri)
            callBackFunc(tmUri, callCameraApplicationIntent, photoFile)
        }
        dialogManager.commonPermissionAlertDialog(
            res,
            this,
            permissionDialog
        ) { result -> if (result == true) {
            // Asks for CAMERA. The first callback reruns this method to reach the capture branch,
            // and the second finishes the activity.
            requestPermission(
                arrayOf(
                    Manifest.permission.CAMERA
                ), true, {
                    requestCameraPermission()
                }, {
                    finish()
                })
        } }.apply {
            if (isPermissionRationale || isPermissionAllowed.not()) show()
        }
    }

    /**
     * Shows a result sheet with no loading indicator. On failure the title becomes Failed and a
     * Cancel type is added. Every call in this class passes false.
     */
    private fun showSuccessAndFailDialog(isSuccess: Boolean, message: String) {
        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.Show_Indicator, false)
        if (isSuccess) {
            bundle.putString(
                BundleConstant.Title,
                getString(R.string.Success_Title)
            )
        } else {
            bundle.putString(
                BundleConstant.Title,
                getString(R.string.Failed_Title)
            )
            bundle.putString(BundleConstant.Type, "Cancel")
        }
        bundle.putString(BundleConstant.Message, message)
        val commonSuccessBottomSheet =
            SuccessBottomSheetDialog(this)
        commonSuccessBottomSheet.arguments = bundle
        commonSuccessBottomSheet.show(
            supportFragmentManager, commonSuccessBottomSheet.tag
        )
    }

    /**
     * Stores the camera target before launching. The result callback can then show mUri, and
     * updateProfile() sees the new local path in imagePathGallery.
     */
    internal fun callBackFunc(tmUri: Uri, intent: Intent, photoFile: File) {
        mUri = tmUri
        imagePathGallery = photoFile.absolutePath
        capturePhotos.launch(intent)
    }

    /**
     * Launches the system photo picker restricted to images. Its result arrives in the pickPhotos
     * callback registered in init().
     */
    internal fun openGallery() {
        pickPhotos.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    /**
     * Records the picked path as the new local photo and shows it. A null path leaves both the
     * field and the image unchanged.
     */
    private fun renderImage(imagePath: String?) {
        if (imagePath != null) {
            val file = File(imagePath)
            imagePathGallery = imagePath
            binding.imgProfile.background = null
            binding.imgProfile.setImageURI(Uri.fromFile(file), {})
        }
    }

    /**
     * Handles the change-photo sheet choices. Gallery and camera go through their permission
     * flows. Delete clears every image source and sets isDelete, so the next save sends an empty
     * photo.
     */
    override fun onItemClick(item: ChangeProfileSelect) {
        when (item) {
            ChangeProfileSelect.DEVICE_STORAGE -> {
                requestStoragePermission()
            }
            ChangeProfileSelect.CAMERA -> {
                requestCameraPermission()
            }
            ChangeProfileSelect.DELETE -> {
                binding.imgProfile.setImageURI("")
                binding.imgProfile.background = res.getThemeDrawable(R.drawable.ic_user_add_profile)
                mUri = null
                imagePathGallery = ""
                isDelete = true
                tmpServerImageUrl = ""
            }
            else -> {}
        }
    }


    /**
     * Required by VerificationSendBottomSheet.ItemClickListener. String item clicks are ignored
     * here.
     */
    override fun onItemClick(item: String) {}

    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
    }

    /**
     * Only updates the phone field's flag and dial code. The caller has already stored the country
     * in countryCodeModel.
     */
    private fun setSelectedCountry(data: CountryCode) {
        binding.txtInputPhone.setPhoneNumberFlag(
            data.flag
        )
        binding.txtInputPhone.setPhoneCode(data.dialCode.toString())
    }

    /**
     * Chooses the screen layout first. Opening from the profile or main screen shows the back
     * button. During sign-up the app bar is hidden and the button reads Continue, with identical
     * setup for phone, email and social sign-up. The method then fills the fields from the stored
     * rider and locks the verified fields.
     */
    private fun setProfileData() {
        if (pushActivityFrom == ShowProfileActivity::class.java.simpleName || pushActivityFrom == MainActivity::class.java.simpleName) {//open from profile screen
            binding.includeAppbar.setBackButtonVisibility(true)
            binding.txtResendEmail.gone()
            binding.lnrSendNotification.visible()
            isFromProfile = true
        } else {
            when {
                sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy -> {
                    binding.includeAppbar.setBackButtonVisibility(false)
                    binding.includeAppbar.gone()
                    binding.txtResendEmail.gone()
                    binding.btnBack.inVisible()
                    binding.txtProfileDetails.visible()
                    binding.lnrSendNotification.visible()
                    binding.btnSaveChanges.text =
                        resources.getString(R.string.Generic_Continue)
                }
                sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy
                        || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy -> {
                    binding.includeAppbar.setBackButtonVisibility(false)
                    binding.includeAppbar.gone()
                    binding.txtResendEmail.gone()
                    binding.btnBack.inVisible()
                    binding.txtProfileDetails.visible()
                    binding.lnrSendNotification.visible()
                    binding.btnSaveChanges.text =
                        resources.getString(R.string.Generic_Continue)
                }
            }
        }

        // This snapshot is the baseline for the change checks in updateProfile() and the event
        // handlers.
        objSessionRiderData = sessionManager.riderData

        if (objSessionRiderData?.photo.isNullOrEmpty().not()) {
            tmpServerImageUrl = objSessionRiderData?.photo.toString()
            binding.imgProfile.setImageURI(objSessionRiderData?.photo)
            // Clearing the background is posted to the view's queue, so it runs after the current
            // setup work on this view.
            binding.imgProfile.post {
                binding.imgProfile.background = null
            }
            // A server URL placed here is later recognised by amazonaws.com and is never sent back
            // as a new photo.
            imagePathGallery = objSessionRiderData?.photo.toString()
        } else {
            binding.imgProfile.background = res.getThemeDrawable(R.drawable.ic_user_add_profile)
        }

        // The rider's stored code is used when present. Otherwise the view model's specific
        // country supplies it, and "+1" is the fallback. Example: an empty rider code and an empty
        // specific dial code give "+1".
        val countryCode = if (objSessionRiderData?.countryCode.isNullOrEmpty().not()) {
            objSessionRiderData?.countryCode.toString()
        } else {
            val specificCountry = viewModel.getSpecificCountry()
            specificCountry?.dialCode?.takeIf { it.isNotEmpty() } ?: "+1"
        }
        // The first country whose dial code or region code equals the chosen code is used. With no
        // match, countryCodeModel becomes null.
        val countryFlag = viewModel.getCountryCode(applicationContext).firstOrNull {
            it.dialCode == countryCode || it.regionCode == countryCode
        }
        countryCodeModel = countryFlag
        binding.txtInputName.setText(objSessionRiderData?.fullName.orEmpty())
        binding.txtInputEmail.setText(objSessionRiderData?.email.orEmpty())
        binding.txtInputPhone.setText(objSessionRiderData?.phone.orEmpty())
        binding.txtInputPhone.setPhoneNumberFlag(countryCodeModel?.regionCode?.toFlagEmoji())
        binding.txtInputPhone.setPhoneCode(countryCode)

        // May replace the flag just set, when the device's own country has the same dial code.
        checkCountryCodeAndUserPhoneCode(countryCode, objSessionRiderData)

        // Only the first matching case runs. Phone sign-up locks a verified phone. Email and
        // social sign-up lock a verified email and hide its message. An unverified email on a
        // rider who originally registered by phone locks the phone instead.
        when {
            (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy && objSessionRiderData?.isMobileVerified == 1) -> {
                disablePhoneInputField()
            }

            (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy && objSessionRiderData?.isEmailVerified == 1) -> {
                binding.txtInputEmail.isEnabled = false
                binding.txtInputEmail.disableEditText()
                binding.txtInputEmail.childEditText?.isEnabled = false
                binding.isShowEmailMessage = false
                binding.txtInputEmail.setEditTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorTextSecondary
                    )
                )
            }

            (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy && objSessionRiderData?.isEmailVerified == 1) -> {
                binding.txtInputEmail.isEnabled = false
                binding.txtInputEmail.disableEditText()
                binding.txtInputEmail.childEditText?.isEnabled = false
                binding.isShowEmailMessage = false
                binding.txtInputEmail.setEditTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorTextSecondary
                    )
                )
            }

            (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy && objSessionRiderData?.isEmailVerified == 0 && sessionManager.getUserRegisterType() == RegisterByEnum.PHONE.registerBy) -> {
                disablePhoneInputField()
            }

            (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy && objSessionRiderData?.isEmailVerified == 0 && sessionManager.getUserRegisterType() == RegisterByEnum.PHONE.registerBy) -> {
                disablePhoneInputField()
            }
        }
    }

    /**
     * Looks up the device-local country from getCountryCodeFromCountry(). When its dial code
     * equals the rider's code, that country's flag is shown. Otherwise the flag from
     * countryCodeModel is used. This matters when several regions share one dial code.
     */
    private fun checkCountryCodeAndUserPhoneCode(
        countryCode: String?,
        objSessionRiderData: Rider?
    ) {
        val variableLocalCounty = viewModel.getRegionCodeFromCountryCode(getCountryCodeFromCountry())
        if (countryCode == variableLocalCounty?.dialCode) {
            binding.txtInputPhone.setPhoneNumberFlag(
                variableLocalCounty?.regionCode?.toFlagEmoji()
            )
        } else {
            binding.txtInputPhone.setPhoneNumberFlag(countryCodeModel?.regionCode?.toFlagEmoji())
        }
    }

    /**
     * Makes the phone and its flag picker read-only, hides the phone hint message and greys the
     * text.
     */
    private fun disablePhoneInputField() {
        binding.txtInputPhone.isEnabled = false
        binding.txtInputPhone.disableEditText()
        binding.txtInputPhone.getFlagView()?.isEnabled = false
        binding.isShowPhoneMessage = false
        binding.txtInputPhone.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorTextSecondary
            )
        )
    }

    /**
     * Without a network nothing is sent, and the button is never disabled. When name, email, phone
     * and dial code all equal the snapshot, nothing was deleted, and the photo is the server URL
     * or empty, the screen just finishes. Otherwise a request is built with only the changed
     * fields. Example: only the email changed, so the request carries the email plus the
     * subscription flags.
     */
    private fun updateProfile() {
        if (isNetworkAvailable()) {

            if (binding.txtInputName.text == objSessionRiderData?.fullName && binding.txtInputEmail.text == objSessionRiderData?.email && binding.txtInputPhone.text == objSessionRiderData?.phone && binding.txtInputPhone.phoneCode == objSessionRiderData?.countryCode
               && !isDelete && (imagePathGallery.contains("amazonaws.com") || imagePathGallery.length <= 0) ) {
                finishActivity()
                return
            }

            val updateProfileRequest = UpdateProfileReqModel()

            val updatedFullName =
                binding.txtInputName.childEditText?.text.toString()
            if (updatedFullName.length > 0) {
                if (updatedFullName != objSessionRiderData?.fullName) {
                    updateProfileRequest.full_name = updatedFullName
                }
            }

            // A local path sends just its file name, which is the same name
            // uploadProfileImageOnS3() uploads under later. A server URL sends nothing. An empty
            // path sends an empty name only after a delete.
            if (!imagePathGallery.contains("amazonaws.com")) {
                if (imagePathGallery.length > 0) updateProfileRequest.rider_photo =
                    File(imagePathGallery).name
                else if (isDelete) {
                    updateProfileRequest.rider_photo = ""
                    imagePathGallery = ""
                }
            }

            val updatedEmail =
                binding.txtInputEmail.childEditText?.text.toString()
            if (updatedEmail.length > 0) {
                if (updatedEmail != objSessionRiderData?.email) {
                    updateProfileRequest.email = updatedEmail
                }
            }

            val updatedPhone = binding.txtInputPhone.text

            if (updatedPhone.length > 0) {
                if (updatedPhone != objSessionRiderData?.phone || binding.txtInputPhone.phoneCode != objSessionRiderData?.countryCode) {
                    updateProfileRequest.phone_number = updatedPhone
                    // The dial code goes with the number, so a change of either one sends both.
                    updateProfileRequest.phone_country_code = binding.txtInputPhone.phoneCode
                }
            }



            // Subscription flags are always copied from the stored rider, so the update keeps the
            // current preferences.
            updateProfileRequest.is_email_subscribed = sessionManager.riderData?.isEmailSubscribed
            updateProfileRequest.is_sms_subscribed = sessionManager.riderData?.isSmsSubscribed
            // Re-enabled by the failure, error and validation handlers. Success either navigates
            // or keeps it disabled while the OTP is sent.
            binding.btnSaveChanges.disableButton()
            viewModel.updateUserProfile(updateProfileRequest)
        }
    }

    /**
     * Uploads only when the server returned a photo name and imagePathGallery is a local file. The
     * upload is queued on backgroundCallManager and the screen finishes at once, without waiting.
     * Every other case finishes directly.
     */
    private fun uploadProfileImageOnS3() {
        if (!updatedProfileImageName.isNullOrEmpty() && updatedProfileImageName?.length!! > 0) {

            if (imagePathGallery.length > 0 && !imagePathGallery.contains("amazonaws.com")) {
                val uploadImageRequest = UploadImageRequest()
                uploadImageRequest.filename = File(imagePathGallery).name
                uploadImageRequest.type = S3ImageUploadTypeEnum.PROFILE.imageType
                backgroundCallManager.getS3UploadAsync(
                    uploadImageRequest,
                    File(imagePathGallery)
                )
                finishActivity()
            } else {
                finishActivity()
            }
        } else {
            finishActivity()
        }
    }

    /**
     * Back is ignored during sign-up. It works only when the screen was opened from the profile or
     * main screen.
     */
    override fun onBackPressed() {
        if (pushActivityFrom == ShowProfileActivity::class.java.simpleName || pushActivityFrom == MainActivity::class.java.simpleName) {
            super.onBackPressed()
            finishActivity()
        }
    }

    /**
     * Email, social and phone sign-up share the same rule. With email verification on, a verified
     * email, quick onboarding off and onboarding not yet shown, OnBoardingActivity is started and
     * this screen stays open. Otherwise RESULT_OK is returned with imagePathGallery under
     * Profile_Image, which is a local path, a server URL or empty. Any other sign-up method does
     * nothing.
     */
    private fun finishActivity() {

        if (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.EMAIL.registerBy || sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.SOCIAL.registerBy) {
            if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true && sessionManager.riderData?.isEmailVerified == 1 && sessionManager.config?.configuration?.signupFlow?.quickOnboarding == false && sessionManager.getIsOnBoardingShow() == false) {
                startActivity(Intent(this, OnBoardingActivity::class.java))
            } else {
                val data = Intent()
                data.putExtra("Profile_Image", imagePathGallery)
                setResult(Activity.RESULT_OK, data)
                finish()
            }

        } else if (sessionManager.config?.configuration?.signupFlow?.registerBy == RegisterByEnum.PHONE.registerBy) {
            if (sessionManager.config?.configuration?.signupFlow?.verifyEmail == true && sessionManager.riderData?.isEmailVerified == 1 && sessionManager.config?.configuration?.signupFlow?.quickOnboarding == false && sessionManager.getIsOnBoardingShow() == false) {
                startActivity(Intent(this, OnBoardingActivity::class.java))
            } else {
                val data = Intent()
                data.putExtra("Profile_Image", imagePathGallery)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Restarts into MainActivity on any configuration change delivered here whose locale list has
     * a first entry.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.locales[0] != null) {
            restartApp()
        }
    }

    /**
     * Clearing the task and starting a new one rebuilds the app from MainActivity, so screens
     * already open are recreated under the new configuration.
     */
    private fun restartApp() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

}
