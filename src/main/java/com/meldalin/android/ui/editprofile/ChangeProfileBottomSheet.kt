/*
 * Builds a bottom sheet of photo-source rows in code and reports the tapped row's
 * ChangeProfileSelect. The caller makes it with newInstance, or with newInstanceReportBike to add
 * a title through the arguments. It must then call setBottomSheetListenerData before the sheet's
 * view is built, because onCreateView reads both the listener and hasImage. Each row closes the
 * sheet before the listener hears of the choice.
 */
package com.meldalin.android.ui.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.R
import com.meldalin.android.databinding.RowChangeProfileBinding
import com.meldalin.common.model.response.ChangeProfileSelect

/**
 * Where a photo comes from: the camera or the gallery; delete is offered only when there is a
 * photo. The choice goes to the ItemClickListener given by setBottomSheetListenerData.
 */
class ChangeProfileBottomSheet : BottomSheetDialogFragment() {

    interface ItemClickListener {
        fun onItemClick(item: ChangeProfileSelect)
    }

    /**
     * Null until setBottomSheetListenerData runs; a tap with no listener only closes the sheet.
     */
    private var listener: ItemClickListener? = null
    private var hasImage = false

    companion object {
        private const val TITLE = "title"

        fun newInstance() = ChangeProfileBottomSheet()

        /** The same choice under a title, for the photo of a support ticket. */
        fun newInstanceReportBike(title: String) = ChangeProfileBottomSheet().apply {
            arguments = Bundle().apply { putString(TITLE, title) }
        }
    }

    /**
     * Both values are read only when the view is built, so a later call does not change rows
     * already shown.
     */
    fun setBottomSheetListenerData(listener: ItemClickListener, hasImage: Boolean) {
        this.listener = listener
        this.hasImage = hasImage
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
        }
        // Sheets made with newInstance have no arguments, so they get no title row.
        arguments?.getString(TITLE)?.let { title ->
            layout.addView(AppCompatTextView(requireContext()).apply {
                text = title
                setPadding(48, 48, 48, 16)
            })
        }
        val items = mutableListOf(
            ChangeProfileSelect.CAMERA to R.string.Take_Photo_Title,
            ChangeProfileSelect.DEVICE_STORAGE to R.string.Choose_Photo_Title
        )
        // When present, delete is always the third row, after camera and gallery.
        if (hasImage) items.add(ChangeProfileSelect.DELETE to R.string.Delete_Photo_Title)
        items.forEach { (item, label) ->
            val row = RowChangeProfileBinding.inflate(inflater, layout, true)
            row.txtTitle.setText(label)
            row.root.setOnClickListener {
                dismiss()
                listener?.onItemClick(item)
            }
        }
        return layout
    }
}
