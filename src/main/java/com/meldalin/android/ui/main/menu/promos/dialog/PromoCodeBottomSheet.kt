package com.meldalin.android.ui.main.menu.promos.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.databinding.BottomPromoEnterCodeBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.listenerOrHost
import com.meldalin.common.model.response.BottomSheetEnum

/** Asks for a promo code and reports it as Apply with the code (to the host activity, once re-created by the system). */
class PromoCodeBottomSheet(private val listener: OnBottomSheetClickListener? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomPromoEnterCodeBinding.inflate(inflater, container, false)
        binding.btnApply.setOnClickListener {
            dismiss()
            listenerOrHost(listener)
                ?.onBottomSheetClick(BottomSheetEnum.Apply, binding.edtPromoCode.text.toString().trim())
        }
        return binding.root
    }
}
