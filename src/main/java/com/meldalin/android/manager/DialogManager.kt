/*
 * Top-level helpers that build and show the app's pop-up dialogs and bottom sheets. Most of them
 * create a MaterialAlertDialogBuilder with the rounded style, inflate a custom layout, theme its
 * button and icon through ResourceManger, and make the window background transparent. Some return
 * the AlertDialog unshown so the caller decides when to show it; others show it at once. Button
 * clicks dismiss the dialog and then either report back through caller-supplied lambdas or launch
 * an outside activity, while the two bottom-sheet helpers hand their settings to a fragment
 * through a Bundle. The overloads at the end take the context as a plain first argument and
 * delegate to the matching extension.
 */
package com.meldalin.android.manager

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toDrawable
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.meldalin.android.BundleConstant
import com.meldalin.android.MeldalinApp
import com.meldalin.android.R
import com.meldalin.android.extenstion.openBatteryOptimizations
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.helpcenter.ticketdetails.dialog.QuickSupportBottomSheet
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.common.extensions.navigateToBatteryOptimizationsSettings
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.repository.response.StartCoordinates

/**
 * Shows a non-cancelable system alert, so back and outside taps do nothing and the user must pick
 * a button; only OK leads on, to navigateToBatteryOptimizationsSettings, while No just closes it.
 */
fun Context.showBatteryOptimizationsDialog(
) {
    AlertDialog.Builder(this)
        .setTitle(getString(R.string.Enable_Battery_Restrictions_Title))
        .setMessage(getString(R.string.Enable_Battery_Restrictions_SubTitle))
        .setPositiveButton(getString(R.string.Generic_Ok)) { _, _ ->
            this.navigateToBatteryOptimizationsSettings()
        }
        .setNegativeButton(getString(R.string.No)) { _, _ ->
            // DO NOTHING
        }
        .setCancelable(false)
        .create()
        .show()
}

/**
 * Same blocking alert as showBatteryOptimizationsDialog but with the Disable texts, and OK calls
 * openBatteryOptimizations instead.
 */
fun Context.showBatteryOptimizationsDialogEnable(
) {
    AlertDialog.Builder(this)
        .setTitle(getString(R.string.Disable_Battery_Restrictions_Title))
        .setMessage(getString(R.string.Disable_Battery_Restrictions_SubTitle))
        .setPositiveButton(getString(R.string.Generic_Ok)) { _, _ ->
            this.openBatteryOptimizations()
        }
        .setNegativeButton(getString(R.string.No)) { _, _ ->
            // DO NOTHING
        }
        .setCancelable(false)
        .create()
        .show()
}

/**
 * Returns the dialog without showing it, so the caller must call show(). Closing reports
 * isShowLocationDialog(false); enabling first reports isCheckPermissionAndLocationNavigate(true),
 * then isShowLocationDialog(false), always after dismissing.
 */
fun Context.showEnableLocationDialog(
    res: ResourceManger,
    isShowLocationDialog: (Boolean) -> Unit,
    isCheckPermissionAndLocationNavigate: (Boolean) -> Unit
): AlertDialog {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.RoundedCornersDialog)
    val inflater = LayoutInflater.from(this)
    // Inflated with a null parent because the builder attaches the view itself through setView.
    val dialogView: View = inflater.inflate(R.layout.dialog_enable_location, null, false)
    val closeImage = dialogView.findViewById<ImageView>(R.id.imgClose)
    val enableLocationBtn =
        dialogView.findViewById<MaterialButton>(R.id.btnEnableLocation)
    enableLocationBtn.background = res.getThemeDrawable(R.drawable.button_bg)
    enableLocationBtn.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
    builder.setView(dialogView)
    val dialog = builder.create()
    // A transparent window background lets only the inflated layout's own shape and background be
    // seen, not the dialog's default frame.
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    closeImage.setOnClickListener {
        dialog.dismiss()
        isShowLocationDialog.invoke(false)
    }
    enableLocationBtn.setOnClickListener {
        dialog.dismiss()
        isCheckPermissionAndLocationNavigate.invoke(true)
        isShowLocationDialog.invoke(false)
    }
    return dialog
}

/**
 * Returns the dialog unshown. Outside taps are ignored, but the back key can still cancel it, and
 * in that case onCloseClick is not called; only the close image triggers it.
 */
fun Context.showDynamicPrice(
    res: ResourceManger,
    onCloseClick: () -> Unit
): AlertDialog {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.RoundedCornersDialog)
    val inflater = LayoutInflater.from(this)
    val dialogView: View = inflater.inflate(R.layout.dialog_dynamic_pricing, null, false)
    val closeImage = dialogView.findViewById<ImageView>(R.id.imgClose)
    val successImage = dialogView.findViewById<ImageView>(R.id.imgSuccess)
    builder.setView(dialogView)
    val dialog = builder.create()
    successImage.setImageDrawable(res.getThemeDrawable(R.drawable.ic_dynamic_price))
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    closeImage.setOnClickListener {
        dialog.dismiss()
        onCloseClick.invoke()
    }
    return dialog
}

/**
 * Returns the dialog unshown and blocks outside taps. The apiType string picks both the text and
 * the retry path.
 */
fun Context.showInternetConnectionDialog(
    res: ResourceManger,
    title: String,
    message: String,
    apiType: String,
    isCallSystemConfig: (Boolean) -> Unit,
    isShowProgressView: (Boolean) -> Unit,
    isShowDialogOnRetry: (Boolean) -> Unit
): AlertDialog {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.RoundedCornersDialog)
    val inflater = LayoutInflater.from(this)

    val dialogView: View = inflater.inflate(R.layout.layout_no_internet, null, false)
    val retryBtn = dialogView.findViewById<MaterialButton>(R.id.btnRetry)
    val title1 = dialogView.findViewById<MaterialTextView>(R.id.txtTitle)
    val message1 = dialogView.findViewById<MaterialTextView>(R.id.txtMessage)
    builder.setView(dialogView)
    dialogView.findViewById<AppCompatImageView>(R.id.imgSuccess).setImageDrawable(res.getThemeDrawable(R.raw.error_info_icon))
    retryBtn.background = res.getThemeDrawable(R.drawable.button_bg)
    retryBtn.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    dialog.setCanceledOnTouchOutside(false)

    // Only the "ConfigApi" case, compared with exact case, replaces the layout's own title and
    // message; for any other apiType the texts in the layout are kept and the title and message
    // arguments are ignored.
    if (apiType == "ConfigApi") {
        title1.text = title
        message1.text = message
    }
    // For "ConfigApi", retry asks the caller to reload the system config and show progress, in
    // that order; for any other type it only reports isShowDialogOnRetry(true).
    retryBtn.setOnClickListener {
        dialog.dismiss()
        if (apiType == "ConfigApi") {
            isCallSystemConfig.invoke(true)
            isShowProgressView.invoke(true)
        } else {
            isShowDialogOnRetry.invoke(true)
        }
    }
    return dialog
}

/**
 * Forwards to the app-wide rating dialog only when the intent that started this activity carries
 * the OBJ_APP_RATING_DIALOG extra as true; a missing extra counts as false.
 */
fun MainActivity.showAppRatingDialog(
) {
    if (this.intent.getBooleanExtra(BundleConstant.OBJ_APP_RATING_DIALOG, false)) {
        MeldalinApp.instance.showAppRatingDialog()
    }
}

/**
 * Shows at once and cannot be cancelled, so only the OK button or the close image can dismiss it.
 * It shares the docking-station layout with showDocStationWarningDialog but, unlike it, makes the
 * OK button visible and gives it a click action.
 */
fun Context.showManualVerificationDialog(
    res: ResourceManger,
    title: String,
    message: String,
    link: String?
) {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.RoundedCornersDialog)
    val inflater = LayoutInflater.from(this)
    val dialogView: View = inflater.inflate(R.layout.dialog_docking_station, null, false)
    val closeImage = dialogView.findViewById<ImageView>(R.id.imgClose)
    val title1 = dialogView.findViewById<TextView>(R.id.txtTitle)
    val message1 = dialogView.findViewById<TextView>(R.id.txtMessage)
    val ok1Btn = dialogView.findViewById<MaterialButton>(R.id.btnOk)
    dialogView.findViewById<AppCompatImageView>(R.id.imgSuccess).setImageDrawable(res.getThemeDrawable(R.raw.error_info_icon))
    ok1Btn.background = res.getThemeDrawable(R.drawable.button_bg)
    ok1Btn.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
    ok1Btn.visible()
    title1.text = title
    message1.text = message
    builder.setView(dialogView)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.setCancelable(false)
    dialog.show()
    // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the window spans the screen
    // width and is as tall as its content.
    dialog.window?.setLayout(-1, -2)
    // With a null link OK only dismisses. Otherwise it opens the link with ACTION_VIEW; NEW_TASK
    // is needed because the receiver may be a non-activity context. If no app can handle the link,
    // the error is printed and the dialog still closes.
    ok1Btn.setOnClickListener {
        link?.let {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse(it)
                this.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        dialog.dismiss()
    }
    closeImage.setOnClickListener { dialog.dismiss() }
}

/**
 * Opens the quick-support sheet with Show_Indicator set to false. The fragment's tag is read
 * before it is added, so it is shown under a null tag.
 */
fun showHelpDialog(supportFragmentManager: FragmentManager) {
    val bundle = Bundle()
    bundle.putBoolean(BundleConstant.Show_Indicator, false)
    val bottomSheet = QuickSupportBottomSheet()
    bottomSheet.arguments = bundle
    bottomSheet.show(supportFragmentManager, bottomSheet.tag)
}

/**
 * Shows at once and cannot be cancelled. The OK button is themed but gets no listener here, so
 * only the close image dismisses the dialog. A null errorMessage leaves the message view empty.
 */
fun Context.showDocStationWarningDialog(
    res: ResourceManger,
    title: String,
    errorMessage: String?
) {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.RoundedCornersDialog)
    val inflater = LayoutInflater.from(this)
    val dialogView: View = inflater.inflate(R.layout.dialog_docking_station, null, false)
    val closeImage = dialogView.findViewById<ImageView>(R.id.imgClose)
    val title1 = dialogView.findViewById<TextView>(R.id.txtTitle)
    val message1 = dialogView.findViewById<TextView>(R.id.txtMessage)
    val message2 = dialogView.findViewById<AppCompatImageView>(R.id.imgSuccess)
    val ok1Btn = dialogView.findViewById<MaterialButton>(R.id.btnOk)
    message2.setImageDrawable(res.getThemeDrawable(R.raw.error_info_icon))
    title1.text = title
    message1.text = errorMessage

    builder.setView(dialogView)
    ok1Btn.background = res.getThemeDrawable(R.drawable.button_bg)
    ok1Btn.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.setCancelable(false)
    dialog.show()
    dialog.window?.setLayout(-1, -2)
    closeImage.setOnClickListener { dialog.dismiss() }

}

/**
 * Maps the status word in title to the sheet's arguments, matching exact case. "SUCCESS" adds the
 * success title and apiCallType; "ERROR" and "EXCEPTION" add the failed title and the WARNING
 * type. Any other word adds neither, leaving only the indicator flag and the message, which may be
 * null.
 */
fun Context.showSuccessFailedDialog(
    mainActivity: MainActivity,
    supportFragmentManager: FragmentManager,
    title: String,
    message: String?,
    apiCallType: String? = ""
) {
    val bundle = Bundle()
    bundle.putBoolean(BundleConstant.Show_Indicator, false)
    when (title) {
        "SUCCESS" -> {
            bundle.putString(BundleConstant.Title, this.getString(R.string.Success_Title))
            bundle.putString(BundleConstant.API_Call, apiCallType)
        }
        "ERROR", "EXCEPTION" -> {
            bundle.putString(BundleConstant.Title, this.getString(R.string.Failed_Title))
            bundle.putString(BundleConstant.Type, ErrorTypeForBottomSheet.WARNING.errorType)
        }
    }
    bundle.putString(BundleConstant.Message, message)

    // The sheet gets mainActivity through its constructor and the rest through arguments, and is
    // shown under its own tag, which is still null at this point.
    val dialog = SuccessBottomSheetDialog(mainActivity)
    dialog.arguments = bundle
    dialog.show(supportFragmentManager, dialog.tag)
}

/**
 * Shows at once and cannot be cancelled; the location-pin tint, the info icon and the button come
 * from the current theme through res.
 */
fun Context.showParkingNavigationDialog(
    res: ResourceManger,
    parkingSpotName: String?,
    parkingSpotCoordinates: StartCoordinates?,
    message: String?
) {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.RoundedCornersDialog)
    val inflater = LayoutInflater.from(this)

    val dialogView: View = inflater.inflate(R.layout.dialog_parking_navigation, null, false)
    val closeImage = dialogView.findViewById<AppCompatImageView>(R.id.imgClose)
    val parkingLocationTxt = dialogView.findViewById<MaterialTextView>(R.id.txtParkingLocation)
    val startNavigationBtn = dialogView.findViewById<MaterialButton>(R.id.btnStartNavigation)
    val infoImage = dialogView.findViewById<AppCompatImageView>(R.id.imgInfo)
    val message1 = dialogView.findViewById<MaterialTextView>(R.id.txtMessage)

    TextViewCompat.setCompoundDrawableTintList(
        parkingLocationTxt,
        ColorStateList.valueOf(res.getThemeColor(R.color.firstColor))
    )

    infoImage.setImageDrawable(res.getThemeDrawable(R.raw.error_info_icon))
    startNavigationBtn.background = res.getThemeDrawable(R.drawable.button_bg)
    startNavigationBtn.setTextColor(res.getThemeColor(R.color.buttonTitleColor))

    // Any?.toString() turns a null name or message into the text "null", not an empty field.
    parkingLocationTxt.text = parkingSpotName.toString()
    message1.text = message.toString()
    builder.setView(dialogView)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.setCancelable(false)
    dialog.show()
    dialog.window?.setLayout(-1, -2)
    // Null coordinates only dismiss. Otherwise index 1 goes first as latitude, then index 0 as
    // longitude: coordinates [13.4, 52.5] give daddr=52.5,13.4. If the coordinates list itself is
    // null, the safe calls put "null" into both places.
    startNavigationBtn.setOnClickListener {
        parkingSpotCoordinates?.let {
            try {
                // Coordinates are stored as [longitude, latitude]
                val gmmIntentUri: Uri? =
                    Uri.parse(
                        "http://maps.google.com/maps?daddr=" + parkingSpotCoordinates.coordinates?.get(
                            1
                        ) + "," + parkingSpotCoordinates.coordinates?.get(0) + "&dirflg=l"
                    )

                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // CLEAR_TASK, which only works together with NEW_TASK, clears any task the maps
                // activity would join before it starts.
                mapIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                this.startActivity(mapIntent)

            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        dialog.dismiss()

    }
    closeImage.setOnClickListener { dialog.dismiss() }
}

// The screens call these dialogs with the context as first argument; each overload below is the
// shape its callers agree on and opens the same dialog as the extension it names.

@JvmName("showEnableLocationDialogFor")
fun showEnableLocationDialog(
    context: Context,
    res: ResourceManger,
    onNegativeClick: (Boolean) -> Unit,
    onPositiveClick: (Boolean) -> Unit
): AlertDialog = context.showEnableLocationDialog(res, onNegativeClick, onPositiveClick)

/**
 * The extension above compiles to a JVM method with this same parameter list, because the receiver
 * becomes the first parameter, so a distinct JvmName is needed for both to exist. The same holds
 * for each overload below.
 */
@JvmName("showInternetConnectionDialogFor")
fun showInternetConnectionDialog(
    context: Context,
    res: ResourceManger,
    title: String,
    message: String,
    apiType: String,
    isCallSystemConfig: (Boolean) -> Unit,
    isShowProgressView: (Boolean) -> Unit,
    isShowDialogOnRetry: (Boolean) -> Unit
): AlertDialog = context.showInternetConnectionDialog(
    res, title, message, apiType, isCallSystemConfig, isShowProgressView, isShowDialogOnRetry
)

/**
 * Delegates unchanged to the extension, so the dialog is shown at once and nothing is returned.
 */
@JvmName("showManualVerificationDialogFor")
fun showManualVerificationDialog(context: Context, res: ResourceManger, title: String, message: String, link: String?) =
    context.showManualVerificationDialog(res, title, message, link)

/**
 * Delegates unchanged to the extension, so the dialog is shown at once and nothing is returned.
 */
@JvmName("showDocStationWarningDialogFor")
fun showDocStationWarningDialog(context: Context, res: ResourceManger, title: String, errorMessage: String?) =
    context.showDocStationWarningDialog(res, title, errorMessage)

/**
 * Delegates unchanged to the extension; the dialog is shown immediately.
 */
@JvmName("showParkingNavigationDialogFor")
fun showParkingNavigationDialog(
    context: Context,
    res: ResourceManger,
    parkingSpotName: String?,
    parkingSpotCoordinates: StartCoordinates?,
    message: String?
) = context.showParkingNavigationDialog(res, parkingSpotName, parkingSpotCoordinates, message)

/**
 * Only the names change: status becomes the title word matched by the extension, and filed becomes
 * apiCallType, again defaulting to an empty string.
 */
@JvmName("showSuccessFailedDialogFor")
fun showSuccessFailedDialog(
    context: Context,
    actionInterface: MainActivity,
    manager: FragmentManager,
    status: String,
    message: String?,
    filed: String? = ""
) = context.showSuccessFailedDialog(actionInterface, manager, status, message, filed)
