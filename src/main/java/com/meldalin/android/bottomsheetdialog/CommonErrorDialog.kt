/*
 * Shows a title, a message and an OK button in the docking-station layout. The layout is inflated
 * at construction and attached and styled in onCreate, and both clickable views go through a
 * replaceable close action.
 */
package com.meldalin.android.bottomsheetdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import com.meldalin.android.R
import com.meldalin.android.databinding.DialogDockingStationBinding
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.ResourceManger

/**
 * Error popup with a title, a message and one button; the button and the close icon run the close
 * listener, which decides whether the dialog goes away.
 */
class CommonErrorDialog(context: Context, private val res: ResourceManger) : AppCompatDialog(context) {

    /**
     * Inflated in the initializer rather than in onCreate, so the text setters work even before
     * show() triggers onCreate.
     */
    private val binding = DialogDockingStationBinding.inflate(LayoutInflater.from(context))
    private var onClose: () -> Unit = { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnOk.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnOk.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.btnOk.visible()
        // onClose is read on each click, so a listener set after showing still applies. A listener
        // that never calls dismiss keeps the dialog open.
        binding.btnOk.setOnClickListener { onClose() }
        binding.imgClose.setOnClickListener { onClose() }
    }

    fun setDialogTitle(@StringRes title: Int) {
        binding.txtTitle.setText(title)
    }

    fun setDialogMessage(@StringRes message: Int) {
        binding.txtMessage.setText(message)
    }

    fun setDialogCloseListener(listener: () -> Unit) {
        onClose = listener
    }
}
