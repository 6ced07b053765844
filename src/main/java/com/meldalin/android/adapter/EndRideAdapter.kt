/*
 * Binds a list of ride responses into selectable rows that show battery, vehicle icon and an
 * optional helmet or tail box control. One row at a time is highlighted through selectedPosition,
 * which starts at 0. Tapping a row's top area moves the selection, rebinds every row and reports a
 * SimpleClick to the registered listener. The helmet or tail box area reports a TailBoxClick only
 * while the ride is LIVE. The parent's Context is cached in onCreateViewHolder, and each bind uses
 * it to resolve colors, drawables and strings.
 */
package com.meldalin.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.databinding.RowEndRideBinding
import com.meldalin.android.extenstion.isBatterySupportedForRunningRide
import com.meldalin.android.extenstion.setVehicleIcon
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.extensions.disable
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enable
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.model.response.RideStatusEnum
import com.meldalin.common.model.response.VehicleClassEnum
import com.meldalin.common.repository.response.RideStartResponse

class EndRideAdapter(var rides: ArrayList<RideStartResponse>) :
    RecyclerView.Adapter<EndRideAdapter.ViewHolder>() {


    private var onItemClickListener: OnRecyclerViewItemClick<RideStartResponse>? = null
    /**
     * Set on each onCreateViewHolder call and read by ViewHolder.bind, which works because
     * RecyclerView creates a holder before binding it.
     */
    private lateinit var context: Context
    /**
     * Adapter index of the highlighted row, so row 0 is highlighted until another is chosen; an
     * index outside the list highlights nothing.
     */
    private var selectedPosition: Int = 0

    var currentSelectedPosition: Int
        get() = selectedPosition
        /**
         * The JVM name is changed because the property's generated setter would otherwise clash
         * with the explicit setCurrentSelectedPosition(Int) below.
         */
        @JvmName("moveCurrentSelectedPosition")
        set(value) = setCurrentSelectedPosition(value)

    fun setCurrentSelectedPosition(index: Int) {
        this.selectedPosition = index
        // A full refresh is used because both the old and the new selected rows change their
        // colors and enabled state.
        notifyDataSetChanged()
    }

    fun modifyItem(position: Int, model: RideStartResponse?) {
        // A null model is ignored, and position must be a valid index or the list assignment
        // throws.
        if (model != null) {
            rides[position] = model
            notifyItemChanged(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(helpModelList: ArrayList<RideStartResponse>) {
        // The caller's list object itself becomes the backing list.
        this.rides = helpModelList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnRecyclerViewItemClick<RideStartResponse>) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = RowEndRideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.context = parent.context
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        val response = rides[position]
        holder.bind(response, holder)

        // The LIVE check repeats the one in bind, so a ride that is not LIVE reports no
        // TailBoxClick from this area.
        holder.viewBinding.layoutHelmetView.setOnClickListener {
            if (response.status == RideStatusEnum.LIVE.status) {
                onItemClickListener?.onRecyclerViewItemClick(
                    position,
                    ItemClickEnum.TailBoxClick,
                    response
                )
            }
        }
        holder.viewBinding.constraintTop.setOnClickListener {
            // The new index is stored before notifyDataSetChanged so the rebinding rows compare
            // against it; for example, tapping row 2 darkens row 2 and returns the previously
            // selected row to the light style.
            selectedPosition = position
            notifyDataSetChanged()
            onItemClickListener?.onRecyclerViewItemClick(
                position,
                ItemClickEnum.SimpleClick,
               response
            )
        }
    }

    override fun getItemCount(): Int {
        return rides.size
    }


    inner class ViewHolder(private val binding: RowEndRideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var viewBinding: RowEndRideBinding = binding
        fun bind(model: RideStartResponse, holder: ViewHolder) {
            binding.bean = model
            // This runs before the battery image is chosen, so a QR code containing PGA1 in any
            // letter case gets a reading of 95 in the icon. The value is written into the shared
            // model and is still there on later binds.
            if (model.vehicle?.qrCode?.contains("PGA1", true) == true) {
                model.vehicle?.battery = 95
            }
            binding.imgBattery.setImageDrawable(
                Helpers.getBatteryImage(
                    model.vehicle?.battery,
                    context
                )
            )
            // The battery image is set in every case, but the battery icon and text are shown only
            // when the extension accepts the vehicle.
            if (model.vehicle?.isBatterySupportedForRunningRide() == true) {
                binding.imgBattery.visible()
                binding.txtBattery.visible()
            } else {
                binding.imgBattery.gone()
                binding.txtBattery.gone()
            }
            // The holder's bindingAdapterPosition is compared with the selection, so the highlight
            // follows the holder's current place in the adapter.
            if (selectedPosition == holder.bindingAdapterPosition) {
                binding.lnrChild.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.colorText)
                binding.txtUniqueId.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.txtLockCode.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.txtBattery.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.imgBattery.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.white)

                // Only the selected row of a LIVE ride gets enabled helmet or tail box controls;
                // the unselected branch below always disables them.
                if (model.status == RideStatusEnum.LIVE.status) {
                    binding.layoutHelmetView.enable()
                    binding.imgTailBoxIcon.enableButton()
                    binding.txtTailBox.enableButton()
                } else {
                    binding.layoutHelmetView.disable()
                    binding.imgTailBoxIcon.disableButton()
                    binding.txtTailBox.disableButton()
                }
            } else {
                binding.lnrChild.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.colorSocial)
                binding.txtUniqueId.setTextColor(ContextCompat.getColor(context, R.color.colorText))
                binding.txtLockCode.setTextColor(ContextCompat.getColor(context, R.color.colorText))
                binding.txtBattery.setTextColor(ContextCompat.getColor(context, R.color.colorText))
                binding.imgBattery.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.transparent)

                binding.layoutHelmetView.disable()
                binding.imgTailBoxIcon.disableButton()
                binding.txtTailBox.disableButton()
            }
            binding.imgVehicleIcon.setVehicleIcon(model.vehicle?.vehicleType)
            // The area shows when a tail box is attached (1), or for OMNI, SEGWAY and OKAI classes
            // with isBluetoothFlowEnabled 0 and isHelmetAttached 1; otherwise it is hidden. For
            // example, a SEGWAY with isBluetoothFlowEnabled 1 and no tail box hides it.
            if (model.vehicle?.isTailBoxAttached != null && model.vehicle?.isTailBoxAttached == 1) {
                binding.layoutHelmetView.visible()
            } else if (model.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.OMNI.vehicleClass && model.vehicle?.isBluetoothFlowEnabled == 0 && model.vehicle?.isHelmetAttached == 1) {
                binding.layoutHelmetView.visible()
            } else if (model.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.SEGWAY.vehicleClass && model.vehicle?.isBluetoothFlowEnabled == 0 && model.vehicle?.isHelmetAttached == 1) {
                binding.layoutHelmetView.visible()
            } else if(model.vehicle?.vehicleType?.jsonMemberClass == VehicleClassEnum.OKAI.vehicleClass && model.vehicle?.isBluetoothFlowEnabled == 0 && model.vehicle?.isHelmetAttached == 1) {
                binding.layoutHelmetView.visible()
            } else {
                binding.layoutHelmetView.gone()
            }

            // The label is chosen apart from visibility, so a vehicle without a tail box shows the
            // helmet icon and text even while the area is hidden.
            if (model.vehicle?.isTailBoxAttached == 1) {
                binding.imgTailBoxIcon.setImageResource(R.drawable.ic_tailbox)
                binding.txtTailBox.text = context.getString(R.string.Tailbox)
            } else {
                binding.imgTailBoxIcon.setImageResource(R.drawable.ic_helmet)
                binding.txtTailBox.text = context.getString(R.string.Helmet)
            }
        }
    }
}
