/*
 * Screen where a rider reports a vehicle problem: a required description, a required issue type
 * chosen from chips, an optional vehicle code (typed, prefilled from a ride, or scanned), and an
 * optional photo from the gallery or the camera. init reads the intent extras and registers the
 * result launchers. observeEvents turns view-model events into validation, a ticket request and,
 * once the ticket succeeds, a background upload of the photo. ticketTypes, mUri and
 * imagePathGallery are the state shared between chip selection, the photo pickers and submission.
 * Permission helpers decide whether to explain, ask for a permission or go straight to the picker
 * or camera.
 */
package com.meldalin.android.ui.main.menu.reportbikeissue

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.meldalin.android.BundleAppConstant
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityReportBikeIssueBinding
import com.meldalin.android.manager.CommonPermissionDialogData
import com.meldalin.android.manager.DialogManager
import com.meldalin.android.ui.editprofile.ChangeProfileBottomSheet
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.helpcenter.HelpActivity
import com.meldalin.android.ui.main.menu.helpcenter.scanvehicle.ScanVehicleActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.reportbikeissue.dialog.IssueDialogCloseListener
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.UriHelper
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.findIndex
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.getRemainCount
import com.meldalin.common.extensions.isInternalFleet
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.BackgroundCallManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ChangeProfileSelect
import com.meldalin.common.model.response.S3ImageUploadTypeEnum
import com.meldalin.common.permissions.PermissionHelper
import com.meldalin.common.repository.request.CreateTicketReqModel
import com.meldalin.common.repository.request.UploadImageRequest
import com.meldalin.common.repository.response.RidesItem
import com.meldalin.common.ui.BaseActivity
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.RxSearch
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the listener for three things: the issue dialog closing, the photo-source bottom sheet
 * choices, and the OK button on the result sheet.
 */
@AndroidEntryPoint(BaseActivity::class)
class ReportBikeIssueActivity : Hilt_ReportBikeIssueActivity<ActivityReportBikeIssueBinding, ReportBikeIssueViewModel>(), IssueDialogCloseListener,ChangeProfileBottomSheet.ItemClickListener, OnBottomSheetClickListener {

    override fun getLayoutId(): Int = R.layout.activity_report_bike_issue

    /**
     * The vehicle field's end icon opens the scanner. Its result comes back through
     * launchScanVehicleActivityResult, which must already be assigned in init, or this lateinit
     * access throws.
     */
    private val clickListener = View.OnClickListener {
        val intent = Intent(this, ScanVehicleActivity::class.java)
        launchScanVehicleActivityResult.launch(intent)
    }

    /**
     * All three launchers are assigned in init through registerForActivityResult. AndroidX
     * requires that registration before the activity reaches STARTED, so they cannot be created on
     * demand when a button is clicked.
     */
    private lateinit var pickPhotos: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var capturePhotos: ActivityResultLauncher<Intent>
    private lateinit var launchScanVehicleActivityResult: ActivityResultLauncher<Intent>

    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * mUri and imagePathGallery together describe the attached photo. A camera capture sets both,
     * a gallery pick sets only the path, a delete clears both, and a cancelled capture restores
     * the values held before it. An empty path means no attachment name is sent and no upload
     * starts.
     */
    private var mUri: Uri? = null
    /**
     * Set when the screen is opened with a ride-details bundle. It swaps the back button for a
     * close button, ignores back presses, adds the ride uuid to the ticket and sends OK on the
     * result sheet back to MainActivity.
     */
    private var isFromFeedBack: Boolean = false
    private var changeProfileDialog: ChangeProfileBottomSheet? = null
    private var imagePathGallery: String = ""
    private var previousUri: Uri? = null
    private var previousImagePath: String = ""
    /**
     * Holds the UUID of the chosen issue type, taken either from the intent extra or from a chip's
     * tag. While it is empty, submission stops with an error.
     */
    private var ticketTypes: String = ""
    private var isFromQuickSupport: Boolean = false

    @Inject
    lateinit var backgroundCallManager: BackgroundCallManager

    private var rideDetailsItem: RidesItem? = null


    override fun init() {
        binding.btnSubmitIssue.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnSubmitIssue.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        // The image section is hidden only when image verification is configured as 0
        binding.isHideImage = true
        // takeIf yields null for any value other than 0, and the safe calls also yield null when
        // no configuration is loaded. In both cases the run block shows the image section.
        // Example: supportImageVerification = 1 makes takeIf return null, so isHideImage becomes
        // false.
        sessionManager.config?.configuration?.configurations?.supportImageVerification?.takeIf { isTrue -> isTrue == 0 } ?: run {
            binding.isHideImage = false
        }
        // Wires the live character counter for the description before any other setup.
        callTextChangeEvent()

        // A ticket type passed by the caller preselects the issue type, so submission can go ahead
        // without a chip being checked.
        if (intent.getStringExtra(BundleConstant.OBJ_TICKET_TYPE) != null) {
            ticketTypes = intent.getStringExtra(BundleConstant.OBJ_TICKET_TYPE).toString()
        }

        if (intent.hasExtra(BundleConstant.IS_FROM_QUICK_SUPPORT)) {
            isFromQuickSupport = intent.getBooleanExtra(BundleConstant.IS_FROM_QUICK_SUPPORT, false)
        }

        binding.edtInputVehicleType.onEndIconOnClickListener(
            clickListener
        )

        // The presence of the OBJ_REPORT_ISSUE bundle marks the feedback flow. The ride details
        // are read from it, the vehicle field is prefilled with that ride's QR code, and ticket
        // types are fetched so the chips can be built.
        if (intent.extras?.getBundle(BundleConstant.OBJ_REPORT_ISSUE) != null) {
            // On API 33 and later the class-typed getParcelable overload is used. Older versions
            // only have the untyped one.
            rideDetailsItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getBundle(BundleConstant.OBJ_REPORT_ISSUE)
                    ?.getParcelable(BundleConstant.OBJ_RIDE_DETAILS, RidesItem::class.java)
            } else {
                intent.extras?.getBundle(BundleConstant.OBJ_REPORT_ISSUE)
                    ?.getParcelable(BundleConstant.OBJ_RIDE_DETAILS)
            }

            binding.edtInputVehicleType.setText(rideDetailsItem?.vehicle?.qrCode.toString())
            viewModel.getTicketTypes()

            isFromFeedBack = true

            binding.txtWhatIsTheIssue.text =
                resources.getString(R.string.ReportIssue_WhatIsIssueTitle)
        }

        // Without the bundle the screen asks the rider to describe the issue rather than pick one.
        if (intent.extras?.getBundle(BundleConstant.OBJ_REPORT_ISSUE) == null) {
            binding.txtWhatIsTheIssue.text =
                resources.getString(R.string.ReportIssue_DescribeIssueTitle)
        }

        if (isFromFeedBack) {
            binding.includeAppbar.setBackButtonVisibility(false)
            binding.includeAppbar.setCloseButtonVisibility(true)
        }

        // The picked URI is turned into a file path through UriHelper before it is displayed. A
        // cancelled pick gives a null URI and leaves the current photo as it is.
        pickPhotos =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    renderImage(UriHelper.getPath(activity, uri))
                }
            }

        // The camera writes into the file behind mUri, which was passed as EXTRA_OUTPUT, so on OK
        // that URI is simply shown. callBackFunc stored both fields before launching, so a cancel
        // restores the values held before the capture.
        capturePhotos =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    binding.imgReportPhoto.setImageURI(mUri)
                    binding.imgReportPhoto.visible()
                    binding.imgAddPhoto.gone()
                } else {
                    mUri = previousUri
                    imagePathGallery = previousImagePath
                }
            }

        // The scanner returns its raw text under OBJ_SCAN_VEHICLE_ID, and handleQrResult extracts
        // the vehicle code from it. Results other than RESULT_OK leave the field unchanged.
        launchScanVehicleActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent = result.data!!
                    val qrScanResult = data.getStringExtra(BundleConstant.OBJ_SCAN_VEHICLE_ID)
                    handleQrResult(qrScanResult.toString())
                }
            }
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this, Observer {
            when (it) {
                is ReportBikeIssueViewContract.OnBackEvent -> {
                    finish()
                }
                is ReportBikeIssueViewContract.OnCloseClickEvent -> {
                    // Clearing the task makes MainActivity the only screen left, so back cannot
                    // return to this form.
                    val intent = Intent(this, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent)
                }
                is ReportBikeIssueViewContract.OnReportIssue -> {
                    // Validation runs in a fixed order: description first, then issue type. Each
                    // failure shows its own error and returns before the button is disabled, so
                    // the rider can correct the input and submit again.
                    if (binding.edtInputReason.text.toString().trim().isEmpty()) {
                        binding.edtInputReason.setBackgroundResource(R.drawable.bg_rectangle_error)
                        binding.edtInputReasonMain.error =
                            this@ReportBikeIssueActivity.getString(R.string.Error_EmptyDescription)
                        return@Observer
                    }
                    if (ticketTypes.isEmpty()) {
                        binding.txtErrorMessage.text =
                            resources.getString(R.string.ReportIssue_WhatIsIssue_Description)
                        binding.isShowError = true
                        return@Observer
                    }
                    // The button stays disabled until a result dialog re-enables it, which
                    // prevents duplicate tickets while the request is in flight.
                    binding.btnSubmitIssue.disableButton()
                    val createTicketReqModel = CreateTicketReqModel()
                    createTicketReqModel.ticket_type_id = ticketTypes
                    // Only the feedback flow links the ticket to a ride.
                    if (isFromFeedBack) {
                        createTicketReqModel.rideUuid = rideDetailsItem?.uuid
                    }
                    createTicketReqModel.description = binding.edtInputReason.text.toString()
                    if (binding.edtInputVehicleType.text.isNotEmpty()) {
                        createTicketReqModel.qr_code = binding.edtInputVehicleType.text
                    }
                    // Only the file name goes into the ticket. The file itself is uploaded after
                    // the ticket succeeds, under the same File(...).name, so both places must
                    // derive the name the same way.
                    if (imagePathGallery.isNotEmpty()) {
                        createTicketReqModel.attachments = File(imagePathGallery).name
                    }
                    viewModel.createHelpTicket(createTicketReqModel)
                }
                is ReportBikeIssueViewContract.OnAddPhotoEvent -> {
                    // Keeps a second tap from stacking another sheet over a visible one.
                    if (changeProfileDialog?.isVisible == true) {
                        return@Observer
                    }
                    changeProfileDialog =
                        ChangeProfileBottomSheet.newInstanceReportBike(resources.getString(R.string.Upload_Support_Ticket))
                    // The flag passed to the sheet records whether a photo is currently attached,
                    // either from the camera (mUri) or from the gallery (path).
                    if (mUri == null && imagePathGallery.isEmpty()) {
                        changeProfileDialog?.setBottomSheetListenerData(
                            this@ReportBikeIssueActivity,
                            false
                        )
                    } else {
                        changeProfileDialog?.setBottomSheetListenerData(
                            this@ReportBikeIssueActivity,
                            true
                        )
                    }
                    if (changeProfileDialog?.isVisible == false) {
                        changeProfileDialog?.show(
                            supportFragmentManager,
                            "CommonSuccessBottomSheet"
                        )
                    }
                }
                is ReportBikeIssueViewContract.OnAddTicketTypes -> {
                    // Removing the old chips and the old check before rebuilding means repeated
                    // OnAddTicketTypes events never duplicate chips or keep a stale selection.
                    binding.chipGroup.removeAllViews()
                    binding.chipGroup.clearCheck()
                    addChips()
                }
                else -> {
                }
            }
        })

        // The photo upload starts only after the ticket is created, using the SUPPORT upload type
        // and the same file name the ticket referenced. Every branch ends in
        // showSuccessAndFailDialog, which also re-enables the submit button. Any status other than
        // SUCCESS, ERROR or EXCEPTION shows the generic failure text.
        viewModel.callCreateTicketRequest.observe(this) {
            when (it.status) {
                DataStatus.SUCCESS -> {
                    if (imagePathGallery.isNotEmpty()) {
                        val requestFile = UploadImageRequest()
                        requestFile.filename = File(imagePathGallery).name
                        requestFile.type = S3ImageUploadTypeEnum.SUPPORT.imageType
                        backgroundCallManager.getS3UploadAsync(requestFile, File(imagePathGallery))
                        showSuccessAndFailDialog(true, it.data?.message.toString())
                        binding.btnSubmitIssue.enableButton()
                    } else {
                        showSuccessAndFailDialog(true, it.data?.message.toString())
                    }
                }
                DataStatus.ERROR, DataStatus.EXCEPTION -> {
                    showSuccessAndFailDialog(false, it.errorMessage.toString())
                }
                else -> {
                    showSuccessAndFailDialog(false, BundleAppConstant.Something_Went_Wrong)
                }
            }
        }
    }

    /*Permissions and Camera*/
    private fun requestStoragePermission() {

        // On API 33 and later no runtime permission is requested, because the system photo picker
        // needs none. Instead a one-time explanation dialog is shown, and a positive answer is
        // remembered through setIsImagePickerShow, so later calls open the gallery directly.
        var commonPermissionDialogData = CommonPermissionDialogData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (sessionManager.isImagePickerShow().not()) {
                commonPermissionDialogData = CommonPermissionDialogData(
                    getString(R.string.Enable_Media_Access),
                    "${getString(R.string.app_name)} ${getString(R.string.Requires_Access_Your_Gallery_Upload)}",
                    getString(R.string.Generic_Continue),
                    getString(R.string.Not_Now_Title),
                    true,
                    true,
                    true,
                    true,
                    true)

                dialogManager.commonPermissionAlertDialog(res, this, commonPermissionDialogData
                ) { isPositiveClicked ->
                    if (isPositiveClicked == true) {
                        sessionManager.setIsImagePickerShow(true)
                        openGallery()
                    }
                }.show()

            } else {
                openGallery()
            }

        } else {
            // Below API 33 there are three cases. If the rationale check is true, a dialog with a
            // Settings button is prepared. If the permissions are not granted, a Continue dialog
            // is prepared. If everything is granted, the gallery opens at once. The dialog is
            // built in all three cases but shown only in the first two, per the guard at the end.
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val isAllPermissionGranted =
                PermissionHelper.hasMultiplePermissions(this, permissions)
            val isSomePermissionDeniedPermanently =
                PermissionHelper.hasMultiplePermissionsRationale(this, permissions)

            when {
                isSomePermissionDeniedPermanently -> {
                    commonPermissionDialogData = CommonPermissionDialogData(
                        getString(R.string.Enable_Media_Access),
                        "${getString(R.string.app_name)} ${getString(R.string.Requires_Access_Gallery_Report)} ${getString(R.string.Requires_Access_Enable_Files_And_Media)}",
                        getString(R.string.Settings),
                        getString(R.string.Not_Now_Title),
                        true,
                        true,
                        true,
                        true,
                        true)
                }
                !isAllPermissionGranted -> {
                    commonPermissionDialogData = CommonPermissionDialogData(
                        getString(R.string.Enable_Media_Access),
                        "${getString(R.string.app_name)} ${getString(R.string.Requires_Access_Gallery_Report)}",
                        getString(R.string.Generic_Continue),
                        getString(R.string.Not_Now_Title),
                        true,
                        true,
                        true,
                        true,
                        true)
                }
                else -> {
                    openGallery()
                }
            }

            val permissionDialog =
                dialogManager.commonPermissionAlertDialog(res, this, commonPermissionDialogData
                ) { isPositiveClicked ->
                    if (isPositiveClicked == true) {
                        // On a positive answer both storage permissions are requested. Granting
                        // opens the gallery, and denial does nothing.
                        requestPermission(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            true,
                            { openGallery() },
                            { }
                        )
                    }
                }
            if (isSomePermissionDeniedPermanently || !isAllPermissionGranted) permissionDialog.show()
        }
    }

    /**
     * Follows the same decide-then-show pattern as the storage request, but for CAMERA. Only when
     * the permission is already granted does the else branch prepare an output file and launch the
     * camera.
     */
    private fun requestCameraPermission() {
        var commonPermissionDialogData = CommonPermissionDialogData()
        val isSomePermissionDeniedPermanently = PermissionHelper.checkCameraPermissionRationale(this)
        val isPermissionDialogShowed = PermissionHelper.checkCameraPermission(this)

        if (isSomePermissionDeniedPermanently) {

            commonPermissionDialogData = CommonPermissionDialogData(
                getString(R.string.Enable_camera_access),
                "${getString(R.string.app_name)} ${
                    getString(
                        R.string.Require_Access_Your_Camera_Report_Issue
                    )
                } ${getString(R.string.Requires_Access_Camera_Setting)}",
                getString(R.string.Settings),
                getString(R.string.Not_Now_Title),
                true,
                true,
                true,
                true,
                true)
        } else if (!isPermissionDialogShowed) {
            commonPermissionDialogData = CommonPermissionDialogData(
                getString(R.string.Enable_camera_access),
                "${getString(R.string.app_name)} ${getString(R.string.Require_Access_Your_Camera_Report_Issue)}",
                getString(R.string.Generic_Continue),
                getString(R.string.Not_Now_Title),
                true,
                true,
                true,
                true,
                true)
        } else {
            // The file is named with the current time in milliseconds and placed in the external
            // cache. Deleting any existing file first means createNewFile always starts from an
            // empty file.
            val file = File(this.externalCacheDir, "${Date().time}.jpeg")
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            // The authority "<packageName>.provider" must match a FileProvider declared in the
            // manifest, or getUriForFile throws. The content URI lets the camera app write without
            // file-path access.
            val tmUri = FileProvider.getUriForFile(
                this, "${this.packageName}.provider", file
            )

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, tmUri)
            }

            callBackFunc(tmUri, intent, file)
        }

        val permissionDialog = dialogManager.commonPermissionAlertDialog(res, this, commonPermissionDialogData
            ) { isPositiveClicked ->
                if (isPositiveClicked == true) {
                    // After the permission is granted the method calls itself. The check then
                    // passes, so the second run takes the branch that launches the camera.
                    requestPermission(
                        arrayOf(Manifest.permission.CAMERA),
                        true,
                        { requestCameraPermission() },
                        { }
                    )
                }
            }

        if (isSomePermissionDeniedPermanently || !isPermissionDialogShowed) permissionDialog.show()
    }

    /**
     * Both fields are stored before launching, so the result callback can show mUri and a later
     * submit can find the path.
     */
    private fun callBackFunc(tmUri: Uri, intent: Intent, file: File) {
        previousUri = mUri
        previousImagePath = imagePathGallery
        mUri = tmUri
        imagePathGallery = file.absolutePath
        capturePhotos.launch(intent)
    }

    /**
     * Each distinct text change, after a 10 ms debounce, updates the remaining-character counter
     * against a 1000 limit. It also clears the empty-description error set during validation.
     */
    private fun callTextChangeEvent() {
        RxSearch.fromView(binding.edtInputReason)
            .debounce(10, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                binding.txtCount.getRemainCount(result, 1000)
                binding.edtInputReasonMain.error = ""
                binding.edtInputReason.setBackgroundResource(R.drawable.bg_rectangle)
            }.collect()
    }

    /**
     * Builds one checkable chip per entry in issueArrayList. Each chip's tag carries the type
     * UUID, and its background switches between firstColor when checked and colorDot when
     * unchecked. For an empty list the loop runs zero times, because lastIndex is -1, but lnrIssue
     * is still made visible.
     */
    private fun addChips() {
        binding.lnrIssue.visible()

        for (i in 0..viewModel.issueArrayList.lastIndex) {
            val chip = Chip(activity).apply {
                id = View.generateViewId()
                text = viewModel.issueArrayList[i].typeName
                setChipBackgroundColorResource(R.color.colorDot)
                tag = viewModel.issueArrayList[i].typeUUID
                setTextAppearanceResource(R.style.ChipTextStyle)
                setChipMinHeightResource(R.dimen._33sdp)
                setEnsureMinTouchTargetSize(true)
                chipStartPadding = resources.getDimension(R.dimen._8sdp)
                chipEndPadding = resources.getDimension(R.dimen._8sdp)
                gravity = Gravity.CENTER
                shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(resources.getDimension(R.dimen._6sdp))
                isCheckedIconVisible = false
                isCheckable = true
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        chipBackgroundColor = ColorStateList.valueOf(res.getThemeColor(R.color.firstColor))
                    } else {
                        setChipBackgroundColorResource(R.color.colorDot)
                    }
                }
            }

            binding.chipGroup.addView(chip)
        }

        // Copies the checked chip's tag into ticketTypes and hides the "choose an issue" error
        // shown by validation.
        binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
            val value = binding.chipGroup.findViewById<Chip>(checkedId).tag.toString()
            ticketTypes = value
            binding.txtErrorMessage.text = ""
            binding.isShowError = false
        }
    }

    /**
     * Dispatches the photo-source choices. DELETE restores the add-photo placeholder and clears
     * both photo fields, so no attachment name or upload follows on submit.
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
                binding.imgReportPhoto.gone()
                binding.imgAddPhoto.visible()
                binding.imgReportPhoto.setImageURI("")
                imagePathGallery = ""
                mUri = null
            }
            else -> {
            }
        }
    }

    /**
     * ImageOnly limits the picker to images, which keeps the attached file an image.
     */
    private fun openGallery() {
        pickPhotos.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    /**
     * A null path means UriHelper could not resolve the picked URI. A toast is shown and the
     * previous photo is kept. A resolved path becomes the attachment used at submit.
     */
    private fun renderImage(imagePath: String?) {
        if (imagePath != null) {
            val file = File(imagePath)
            imagePathGallery = imagePath
            binding.imgReportPhoto.setImageURI(file.toUri())
            binding.imgReportPhoto.visible()
            binding.imgAddPhoto.gone()
        } else {
            Toast.makeText(this, "ImagePath is empty!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the result sheet's arguments: a Success or Failed title, and the "Cancel" type on
     * failure only. Re-enabling the button here restores submit after every outcome.
     */
    private fun showSuccessAndFailDialog(isSuccess: Boolean, message: String) {
        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.Show_Indicator, false)
        if (isSuccess) {
            bundle.putString(BundleConstant.Title, getString(R.string.Success_Title))
        } else {
            bundle.putString(BundleConstant.Title, getString(R.string.Failed_Title))
            bundle.putString(BundleConstant.Type, "Cancel")
        }
        bundle.putString(BundleConstant.Message, message)

        val fragment = SuccessBottomSheetDialog(this)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, fragment.tag)
        binding.btnSubmitIssue.enableButton()
    }

    override fun onIssueDialogClose(isDismissed: Boolean) {
    }

    /**
     * Only OK is handled. The feedback flow restarts MainActivity in a fresh task. Otherwise
     * HelpActivity is brought forward with CLEAR_TOP, unless the isInternalFleet check on "shared"
     * is true or the screen came from quick support. In every OK case this screen then finishes.
     */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        if (itemClick == BottomSheetEnum.Ok) {
            if (isFromFeedBack) {
                val intent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            } else if (!"shared".isInternalFleet() && !isFromQuickSupport) {
                val intent = Intent(this, HelpActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }
            finish()
        }
    }

    /**
     * In the feedback flow the system back press is swallowed, leaving the close button as the way
     * out.
     */
    override fun onBackPressed() {
        if (!isFromFeedBack) {
            super.onBackPressed()
        }
    }

    // Extracts the vehicle code from a scanned QR value: a "No" parameter, a deep link, a vehicle path or a short link
    private fun handleQrResult(result: String) {
        // Any exception during parsing falls back to writing the raw scanned text into the field,
        // for example an opaque value whose path is null.
        try {
            val uri = Uri.parse(result)
            // A "No" parameter on the outer value takes precedence over every other form.
            val noParameter = uri.getQueryParameter("No")
            if (noParameter != null) {
                binding.edtInputVehicleType.setText(noParameter)
            } else {
                // deeplink_base_url is preferred, and link is tried only when the first is absent
                // or empty. The outer qrCode is kept as a fallback for the nested link.
                var deepLinkURL = uri.getQueryParameter("deeplink_base_url")
                if (deepLinkURL.isNullOrEmpty()) {
                    deepLinkURL = uri.getQueryParameter("link")
                }
                val queryParam = uri.getQueryParameter("qrCode")
                deepLinkURL?.let {
                    val uriDeepLink = Uri.parse(deepLinkURL)
                    // qrCode from the nested link wins over the outer one. Example: an outer value
                    // with link=…?qrCode=A1 and qrCode=B2 yields A1.
                    val qrCode = if (uriDeepLink.getQueryParameter("qrCode") != null) uriDeepLink.getQueryParameter("qrCode") else queryParam
                    val noQueryParameter = uriDeepLink.getQueryParameter("No")
                    val actionQueryParameter = uriDeepLink.getQueryParameter("action")
                    // With action=ride the nested "No" is also accepted after qrCode. Without it,
                    // only qrCode is used, otherwise the raw text.
                    if (actionQueryParameter !=null && actionQueryParameter == "ride") {
                        if (qrCode != null) {
                            binding.edtInputVehicleType.setText(qrCode)
                        } else if (noQueryParameter != null) {
                            binding.edtInputVehicleType.setText(noQueryParameter)
                        } else {
                            binding.edtInputVehicleType.setText(result)
                        }
                    } else {
                        if (qrCode != null) {
                            binding.edtInputVehicleType.setText(qrCode)
                        } else {
                            binding.edtInputVehicleType.setText(result)
                        }
                    }
                } ?: run {
                    // With no nested link, a path containing one of these segments yields its last
                    // segment. Example: a path ending in /vehicle/AB12 gives AB12, and a trailing
                    // slash gives an empty code.
                    if (uri.path!!.contains("/open/") || uri.path!!.contains("/qrcode/") || uri.path!!.contains("/vehicle/") || uri.path!!.contains("/info/")) {
                        val qrCode = Uri.parse(result).path
                            ?.substring(Uri.parse(result).path!!.lastIndexOf('/') + 1)
                        if (qrCode != null) {
                            binding.edtInputVehicleType.setText(qrCode)
                        } else {
                            if (URLUtil.isValidUrl(result)) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result)))
                            }
                        }
                    } else {
                        // Any other valid URL is handed to an external viewer, and the vehicle
                        // field is left unchanged.
                        if (URLUtil.isValidUrl(result)) {
                            val uriWeblakeBikeURL = Uri.parse(result)
                            startActivity(Intent(Intent.ACTION_VIEW, uriWeblakeBikeURL))
                        } else {
                            // Non-URL text is read the same way as the nested link: with
                            // action=ride, its own qrCode is used first, then the outer one, then
                            // the raw text.
                            val uriOther = Uri.parse(result)
                            val queryParam1 = if (uriOther.getQueryParameter("qrCode") != null) uriOther.getQueryParameter("qrCode") else queryParam
                            val actionParam = uriOther.getQueryParameter("action")
                            if (actionParam !=null && actionParam == "ride") {
                                if (queryParam1 != null) {
                                    binding.edtInputVehicleType.setText(queryParam1)
                                } else {
                                    binding.edtInputVehicleType.setText(result)
                                }
                            } else {

                                // For the recognised short-link host, the value is the path
                                // segment after the index returned by findIndex, with a "?a=r"
                                // suffix removed. Example: a final segment "XY9?a=r" becomes XY9.
                                if (uriOther.toString().contains("wleb.ca")) {
                                    val split = uriOther.toString().split("/")
                                    val index = split.findIndex()
                                    var value = split[index + 1]
                                    if (value.contains("?a=r")) {
                                        value = value.replace("?a=r", "")
                                    }
                                    binding.edtInputVehicleType.setText(value)
                                } else {
                                    binding.edtInputVehicleType.setText(result)
                                }
                            }
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Whatever failed, the rider still sees the scanned text and can edit it by hand.
            binding.edtInputVehicleType.setText(result)
        }
    }
}
