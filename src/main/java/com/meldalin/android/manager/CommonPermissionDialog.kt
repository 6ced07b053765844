package com.meldalin.android.manager

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meldalin.android.R
import com.meldalin.common.manager.ResourceManger
import javax.inject.Inject

/**
 * Texts of a permission rationale dialog and which of its parts are used. The empty default is
 * for the case where no dialog will be shown.
 */
data class CommonPermissionDialogData(
    val title: String = "",
    val message: String = "",
    val positiveButtonTitle: String = "",
    val negativeButtonTitle: String = "",
    val isShowTitle: Boolean = true,
    val isShowMessage: Boolean = true,
    val isShowPositiveButton: Boolean = true,
    val isShowNegativeButton: Boolean = true,
    val isCancelable: Boolean = true
)

class DialogManager @Inject constructor() {

    /**
     * Builds, but does not show, the rationale dialog of a permission. The positive button reports
     * true and the negative false; the buttons take the theme colour.
     */
    fun commonPermissionAlertDialog(
        res: ResourceManger,
        activity: Activity,
        data: CommonPermissionDialogData,
        onResult: (Boolean?) -> Unit
    ): AlertDialog {
        val builder = MaterialAlertDialogBuilder(activity, R.style.RoundedCornersDialog)
        if (data.isShowTitle) builder.setTitle(data.title)
        if (data.isShowMessage) builder.setMessage(data.message)
        if (data.isShowPositiveButton) {
            builder.setPositiveButton(data.positiveButtonTitle) { _, _ -> onResult(true) }
        }
        if (data.isShowNegativeButton) {
            builder.setNegativeButton(data.negativeButtonTitle) { _, _ -> onResult(false) }
        }
        builder.setCancelable(data.isCancelable)
        val dialog = builder.create()
        dialog.setOnShowListener {
            val color = res.getThemeColor(R.color.firstColor)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
        }
        return dialog
    }
}
