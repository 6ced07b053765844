/*
 * Shows a bottom sheet where the user picks a pickup date and time, plus a return date and time
 * unless the arguments mark the booking as monthly. The arguments seed a RentalVehicleDateTime,
 * which the calendar listener then changes in place. Two time seek bars drive the pickup and
 * return labels through setDateAndTime, which also enables or disables the Save button. That
 * button is added to the dialog only when it is shown. Save hands the chosen values to the host
 * activity, which must implement SelectTimeSlotListener, and every dismissal reports OnDismiss to
 * the bottom sheet listener.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.archit.calendardaterangepicker.customviews.CalendarListener
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.archit.calendardaterangepicker.models.CalendarStyleAttributes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.meldalin.android.R
import com.meldalin.android.adapter.TimeSlotsAdapter
import com.meldalin.android.databinding.BottomSheetSelectDatesBinding
import com.meldalin.android.extenstion.convertToAMPM
import com.meldalin.android.extenstion.generateHourlyTimeSlots
import com.meldalin.android.extenstion.timeToCustomMinutes
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.listenerOrHost
import com.meldalin.common.extensions.convertDateFormat
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.repository.response.RentalVehicleDateTime
import com.meldalin.common.utility.Debug

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Hilt injects res and sessionManager when the fragment attaches, so every lifecycle method below
 * can use them.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SelectDatesBottomSheet(
    private val onItemClickListener: OnBottomSheetClickListener? = null
) : Hilt_SelectDatesBottomSheet() {

    companion object {
        const val TAG = "SelectDatesBottomSheet"
    }


    @Inject
    lateinit var res: ResourceManger
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Assigned in init during onViewCreated. onDismiss and onDestroy read it unchecked, so they
     * rely on the view having been created.
     */
    private lateinit var timeSlotsAdapter: TimeSlotsAdapter
    /**
     * Stays null when no arguments or no parcel arrive. Every write through ?. in the calendar
     * listener is then skipped, so picked dates are not recorded.
     */
    private var rentalVehicleDateTime: RentalVehicleDateTime? = null

    /**
     * In monthly mode this is always true. In range mode it is true when a return date was passed
     * in or a range is picked, and false after a first tap when isFromPickup is false.
     */
    val isDateRangeSelected = MutableLiveData(false)
    private var mArgs: Bundle? = null
    private lateinit var mBinding:BottomSheetSelectDatesBinding

    /**
     * Assigned only in the dialog's show listener, which is why setDateAndTime checks
     * isInitialized before touching it.
     */
    private lateinit var btnSave: MaterialButton
    /**
     * Read from the arguments. It switches the calendar to single-date mode, hides the return UI
     * and changes what Save sends.
     */
    private var isMonthly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = BottomSheetSelectDatesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Order matters. init reads the arguments and posts the seek bar progress, so the listeners
     * that initSeekBar registers later in this same call are in place before those posted updates
     * run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListener()
        initSeekBar()
        setThemeColor()
    }
    private fun setThemeColor() {
        val themeColor = res.getThemeColor(R.color.firstColor)
        val themeColor2 = res.getThemeColor(R.color.buttonTitleColor)
        // Only the progress layer of a LayerDrawable is tinted. Drawables of any other type keep
        // their own colors here.
        val startDateSeekBarDrawable = mBinding.seekbarStartDate.progressDrawable
        val endDateSeekBarDrawable = mBinding.seekbarEndDate.progressDrawable
        if (startDateSeekBarDrawable is LayerDrawable) {
            val progressDrawable = startDateSeekBarDrawable.findDrawableByLayerId(android.R.id.progress)
            progressDrawable?.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        }
        if (endDateSeekBarDrawable is LayerDrawable) {
            val progressDrawable = endDateSeekBarDrawable.findDrawableByLayerId(android.R.id.progress)
            progressDrawable?.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        }
        mBinding.seekbarStartDate.setBackGroundColor(themeColor, themeColor2)
        mBinding.seekbarEndDate.setBackGroundColor(themeColor, themeColor2)
    }

    private fun initSeekBar() {
        // Fires for programmatic changes too, such as the posted progress in setStartAndEndTime,
        // so the labels refresh as soon as stored times are restored.
        mBinding.seekbarStartDate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    setDateAndTime()

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        mBinding.seekbarEndDate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    setDateAndTime()
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        // observeForever is not bound to the view lifecycle. An empty time string is ignored, so
        // the labels keep their previous text.
        mBinding.seekbarStartDate.currentTimeObserver.observeForever { values ->
            if (values.isNotEmpty()) {
                setDateAndTime()
            }
        }
        mBinding.seekbarEndDate.currentTimeObserver.observeForever { values ->
            if (values.isNotEmpty()) {
                setDateAndTime()
            }
        }
    }

    private fun init() {
        // Hourly slots are laid out as a grid of three columns.
        timeSlotsAdapter = TimeSlotsAdapter(requireContext(),res)
        timeSlotsAdapter.setDataList(generateHourlyTimeSlots())
        val rv = mBinding.rvTimePicker
        rv.layoutManager = GridLayoutManager(requireActivity(), 3)
        rv.isNestedScrollingEnabled = true
        rv.setHasFixedSize(true)
        rv.adapter = timeSlotsAdapter
        val holder: RecyclerView.ViewHolder? =
            mBinding.rvTimePicker.findViewHolderForAdapterPosition(0)
        holder?.itemView?.performClick() // simulate default selected item
        // The first slot is the default. setStartTime or setEndTime overwrites it later when a
        // stored time exists.
        timeSlotsAdapter.setLastCheckedPos(0)
        mArgs = arguments
        getArgumentsData()
    }

    private fun getArgumentsData() {
        if (mArgs != null) {
            // A missing key yields the false default, so only an explicit true enables monthly
            // mode.
            isMonthly = mArgs?.getBoolean("OBJ_IS_MONTHLY", false) == true
           if (isMonthly){
               mBinding.txtSelectDateTitle.text = getString(R.string.Select_Pick_Up)
               mBinding.layoutReturnDate.gone()
               mBinding.imgReturn.gone()
               setProgrammaticallyConstraints(true)

           }else{
               mBinding.txtSelectDateTitle.text = getString(R.string.Select_Pick_Up_Return)
               mBinding.layoutReturnDate.visible()
               mBinding.imgReturn.visible()
               setProgrammaticallyConstraints(false)

           }
            // API 33 and up uses the typed getParcelable. Older versions fall back to the untyped
            // overload.
            rentalVehicleDateTime = if (Build.VERSION.SDK_INT >= 33) {
                mArgs?.getParcelable("OBJ_START_CALENDAR_DATE", RentalVehicleDateTime::class.java)
            } else {
                mArgs?.getParcelable("OBJ_START_CALENDAR_DATE")
            }
            // Runs before the calendar setup below, so the labels and seek bars show the stored
            // values first.
            setStartAndEndTime()

        }
        val calendarView: DateRangeCalendarView = mBinding.cdrvCalendar
        val startCalendar: Calendar = Calendar.getInstance()
        // First selectable day is tomorrow. If the sheet is opened on the 10th of a month, the
        // 10th itself cannot be picked.
        startCalendar.add(Calendar.DATE, 1)
        val endCalendar: Calendar = Calendar.getInstance()
        // The selectable range ends two years after today.
        endCalendar.add(Calendar.YEAR, 2)
        calendarView.setSelectableDateRange(startCalendar, endCalendar)
        val theme = sessionManager.config?.configuration?.theme
        calendarView.setSelectedDateColor(Color.parseColor(theme?.firstGradientColor))
        calendarView.setSelectedDateColorTextColor(Color.parseColor(theme?.buttonTitleColor))
        if (isMonthly) {
            // A monthly booking with no stored date preselects tomorrow. Otherwise it restores the
            // stored day and its time slot.
            if (rentalVehicleDateTime?.startCalendarDate == null){
                calendarView.setCurrentDaySelection(startCalendar)
            }else{
                rentalVehicleDateTime?.startCalendarDate?.let { date ->
                    calendarView.setCurrentDaySelection(date)

                }
                setStartTime()
            }

            calendarView.setDateSelectionMode(CalendarStyleAttributes.DateSelectionMode.SINGLE)
            isDateRangeSelected.value = true
        }else{
            // A range is only restored when a return date was passed in. The grid then highlights
            // the slot matching the return time.
            if (rentalVehicleDateTime?.endCalendarDate != null) {
                val startDate = rentalVehicleDateTime?.startCalendarDate
                val endDate = rentalVehicleDateTime?.endCalendarDate

                if (startDate != null && endDate != null) {
                    calendarView.setSelectedDateRange(startDate, endDate)
                }
                setEndTime()

                isDateRangeSelected.value = true
            } else {
                // Without a return date, only the pickup day is marked and Save is treated as not
                // yet ready.
                rentalVehicleDateTime?.startCalendarDate?.let { date ->
                    calendarView.setCurrentDaySelection(date)
                }
                isDateRangeSelected.value = false
            }
            calendarView.setDateSelectionMode(CalendarStyleAttributes.DateSelectionMode.FREE_RANGE)

        }


    }
    private fun setStartAndEndTime(){
        // Strips the At_Title prefix and its space, then uppercases. For example, "<At_Title>
        // 10:30 am" becomes "10:30 AM" before being converted to seek bar minutes.
        val pickupTimeStr = rentalVehicleDateTime?.startTime
            ?.removePrefix("${getString(R.string.At_Title)} ")
            ?.uppercase(Locale.ROOT)

        // A missing time gives 0, which leaves the seek bar at its start.
        val pickupTotalMinutes = pickupTimeStr?.let { it.timeToCustomMinutes() } ?: 0
        // The assignment is queued on the view's message queue, so it runs after onViewCreated
        // finishes registering listeners.
        mBinding.seekbarStartDate.post {
            mBinding.seekbarStartDate.progress = pickupTotalMinutes

        }
        // The return seek bar row exists only in range mode.
        if (!isMonthly){
            val customPickupTimeString = rentalVehicleDateTime?.endTime
                ?.removePrefix("${getString(R.string.At_Title)} ")
                ?.uppercase(Locale.ROOT)

            val pickupTime = customPickupTimeString?.let { it.timeToCustomMinutes() } ?: 0

            mBinding.seekbarEndDate.post {
                mBinding.seekbarEndDate.progress = pickupTime
            }
            mBinding.lnrSeekBarEnd.visible()
        }else {
            mBinding.lnrSeekBarEnd.gone()

        }
        // Shows the raw stored strings, including the prefix. The seek bar listeners later rewrite
        // the time labels.
        mBinding.txtPickupDate.text = rentalVehicleDateTime?.startDate
        mBinding.txtReturnDate.text = rentalVehicleDateTime?.endDate
        mBinding.txtPickupTime.text = rentalVehicleDateTime?.startTime
        mBinding.txtReturnTime.text = rentalVehicleDateTime?.endTime

    }
    private fun setEndTime() {
        val listTimeSlot = generateHourlyTimeSlots()
        val timeString = rentalVehicleDateTime?.endTime
            ?.removePrefix("${getString(R.string.At_Title)} ")
        // Unlike setStartAndEndTime, this text is not uppercased, so it must match the slot text
        // exactly. indexOf gives -1 for no match or a null time, and that -1 is passed straight to
        // the adapter.
        val index = listTimeSlot.indexOf(timeString)

        timeSlotsAdapter.setLastCheckedPos(index)
        timeSlotsAdapter.notifyDataSetChanged()

    }

    private fun setStartTime() {
        val listTimeSlot = generateHourlyTimeSlots()
        val timeString = rentalVehicleDateTime?.startTime
            ?.removePrefix("${getString(R.string.At_Title)} ")
        val index = listTimeSlot.indexOf(timeString)

        timeSlotsAdapter.setLastCheckedPos(index)
        timeSlotsAdapter.notifyDataSetChanged()

    }

    private fun setListener() {


        mBinding.imgClose.setOnClickListener {
            dismiss()
        }

        // Both callbacks write into rentalVehicleDateTime and then call setDateAndTime, which
        // recomputes the labels and the Save state.
        mBinding.cdrvCalendar.setCalendarListener(object : CalendarListener {
            override fun onFirstDateSelected(startDate: Calendar) {
                rentalVehicleDateTime?.startCalendarDate = startDate
                rentalVehicleDateTime?.startDate = convertDateFormat(startDate)

                // In range mode a single tap sets return equal to pickup, so a one-day booking is
                // valid before a second date is tapped.
                if (!isMonthly){
                    rentalVehicleDateTime?.endCalendarDate = startDate
                    rentalVehicleDateTime?.endDate = convertDateFormat(startDate)
                }
                // The comparison with false skips the reset when rentalVehicleDateTime is null or
                // isFromPickup is null.
                if (rentalVehicleDateTime?.isFromPickup == false){
                    isDateRangeSelected.value = false
                }
                setDateAndTime()
            }

            override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val startDateDataString = dateFormat.format(startDate.time)
                val endDateDataString = dateFormat.format(endDate.time)
                if (!isMonthly){
                    isDateRangeSelected.value = true

                }else{
                    isDateRangeSelected.value = true

                }
                // Stores both the Calendar objects and their formatted strings. Save sends both
                // forms, and setDateAndTime compares the strings.
                rentalVehicleDateTime?.startCalendarDate = startDate
                rentalVehicleDateTime?.endCalendarDate = endDate
                rentalVehicleDateTime?.startDate = convertDateFormat(startDate)
                rentalVehicleDateTime?.endDate = convertDateFormat(endDate)
                setDateAndTime()
            }
        })
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The button bar can only be attached once the dialog exists, because it needs the
        // dialog's coordinator and container views.
        dialog.setOnShowListener {
            val parentLayout: CoordinatorLayout? =
            dialog.findViewById(R.id.coordinator)
            val container = dialog.findViewById<FrameLayout>(R.id.container)
            val inflater: LayoutInflater = dialog.layoutInflater

            // Uses a layout outside the fragment's binding. The button id is reused and its text
            // is replaced below.
            val buttonsContainer = inflater.inflate(R.layout.view_buttons, null)
            btnSave = buttonsContainer.findViewById(R.id.btnChooseLocation)
            btnSave.background = res.getThemeDrawable(R.drawable.button_bg)
            btnSave.setTextColor(res.getThemeColor(R.color.buttonTitleColor))

            val params =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            // Pinned to the bottom of the container frame, so it stays fixed while the sheet
            // content scrolls above it.
            params.gravity = Gravity.BOTTOM
            buttonsContainer.layoutParams = params

            container!!.addView(buttonsContainer)
            // After layout, the button bar is measured unconstrained and its height becomes the
            // coordinator's bottom margin. A 56 px bar gives a 56 px margin, so the bar does not
            // cover the content.
            buttonsContainer.post {
                val layoutParams = parentLayout?.layoutParams as ViewGroup.MarginLayoutParams
                buttonsContainer.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val height = buttonsContainer.measuredHeight
                layoutParams.bottomMargin = height
                container.requestLayout()
            }

            btnSave.text = requireActivity().resources.getString(R.string.Save_Title)

            isDateRangeSelected.observeForever { }

            // The end seek bar is read even in monthly mode, where its row is hidden, but only the
            // non-monthly branch sends it.
            btnSave.setOnClickListener {
                val timeSlot = mBinding.seekbarStartDate.currentTime
                val timeSlotEnd = mBinding.seekbarEndDate.currentTime
                Debug.d("myTag:timeSlot", timeSlot)

                if (isMonthly){
                    // This cast throws ClassCastException if the host activity does not implement
                    // SelectTimeSlotListener.
                    val listener  = (requireActivity() as SelectTimeSlotListener)
                    // If the date string is null or empty, it is rebuilt from the stored Calendar.
                    val startDate:String? = if (rentalVehicleDateTime?.startDate.isNullOrEmpty()) {
                        convertDateFormat(rentalVehicleDateTime?.startCalendarDate)
                    } else {
                        rentalVehicleDateTime?.startDate
                    }
                    listener.onSelectPickupTimeSlot(
                        timeSlot.convertToAMPM(),
                        rentalVehicleDateTime?.startCalendarDate,
                        startDate

                    )
                    dismiss()
                }else{
                    val listener  = (requireActivity() as SelectTimeSlotListener)
                    // Sends the return time first, then start and end calendars, start and end
                    // date strings, and the pickup time last.
                    listener.onSelectReturnTimeSlot(timeSlotEnd.convertToAMPM(),rentalVehicleDateTime?.startCalendarDate,
                        rentalVehicleDateTime?.endCalendarDate,rentalVehicleDateTime?.startDate, rentalVehicleDateTime?.endDate, timeSlot.convertToAMPM())
                    dismiss()
                }
            }

        }

        return dialog

    }

    /**
     * Runs on every dismissal, including the one after Save and the close button, so the listener
     * (the host activity, for a sheet the system re-created) always gets OnDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs before the observers are removed, so the listener is notified even if cleanup fails
        // later.
        listenerOrHost(onItemClickListener)?.onBottomSheetClick(BottomSheetEnum.OnDismiss)
        isDateRangeSelected.removeObservers(this)
        timeSlotsAdapter.isTimeSlotChanged().removeObservers(this)
        timeSlotsAdapter.isTimeSlotChange().removeObservers(this)
    }

    override fun onDestroy() {
        // Repeats the removals from onDismiss for a sheet destroyed without a dismissal.
        isDateRangeSelected.removeObservers(this)
        timeSlotsAdapter.isTimeSlotChanged().removeObservers(this)
        timeSlotsAdapter.isTimeSlotChange().removeObservers(this)

        super.onDestroy()
    }
    private fun setDateAndTime(){
        // Rebuilds the pickup time label as "<At_Title> " plus the AM/PM form of the seek bar
        // value, then shows the stored dates.
        val currentTimeSatValue = mBinding.seekbarStartDate.currentTimeObserver.value
        currentTimeSatValue?.let {
            Debug.d("myTag:", "formattedTime_3:$it")
            mBinding.txtPickupTime.text = "${resources.getString(R.string.At_Title)} ${it.convertToAMPM()}"
        }
        mBinding.txtPickupDate.text = rentalVehicleDateTime?.startDate
        if (!isMonthly){
            mBinding.txtReturnDate.text = rentalVehicleDateTime?.endDate
            val currentTimeEndValue = mBinding.seekbarEndDate.currentTimeObserver.value
            currentTimeEndValue?.let {
                mBinding.txtReturnTime.text = "${resources.getString(R.string.At_Title)} ${it.convertToAMPM()}"
            }
        }
        // Only same-day rentals need an hour check. When rentalVehicleDateTime is null, both dates
        // are null and also count as the same day.
        if (!isMonthly && rentalVehicleDateTime?.startDate == rentalVehicleDateTime?.endDate) {
            val formattedHoursSetTime =
                mBinding.seekbarStartDate.currentTimeObserver.value?.split(":")
                    ?.get(0)
            val formattedHoursGetTime =
                mBinding.seekbarEndDate.currentTimeObserver.value?.split(":")?.get(0)

            Debug.d("myTag:", "formattedTime_52:$formattedHoursSetTime")
            Debug.d("myTag:", "formattedTime_54:$formattedHoursGetTime")

            // Without both hours the button state is left unchanged
            if (formattedHoursSetTime.isNullOrEmpty() || formattedHoursGetTime.isNullOrEmpty()) {
                return
            }
            if (formattedHoursSetTime == formattedHoursGetTime) {
                Debug.d("myTag:", "formattedTime_55:SameTime")
            }
            // Save is enabled only when the pickup hour is earlier than the return hour. "09:30"
            // to "11:00" enables it, while "10:00" to "10:45" shares hour 10 and disables it.
            if (formattedHoursSetTime.toInt() <= formattedHoursGetTime.toInt()
                && formattedHoursSetTime != formattedHoursGetTime
            ) {
                if (::btnSave.isInitialized) {
                    enableButton(btnSave)
                }
            } else {
                if (::btnSave.isInitialized) {
                    disableButton(btnSave)
                }
            }
            return
        }
        // Monthly bookings and multi-day ranges always enable Save.
        if (::btnSave.isInitialized) {
            enableButton(btnSave)
        }
        Debug.d("myTag:", "formattedTime_54:DisableButton")

    }
    private fun setProgrammaticallyConstraints(isSubscription: Boolean) {
        // In monthly mode the return column is hidden, so the pickup texts align to the start. In
        // range mode they align to the end, toward the return column.
        if (isSubscription){

            mBinding.txtPickup.gravity = Gravity.START
            mBinding.txtPickupDate.gravity = Gravity.START
            mBinding.txtPickupTime.gravity = Gravity.START
        }else{
            mBinding.txtPickup.gravity = Gravity.END
            mBinding.txtPickupDate.gravity = Gravity.END
            mBinding.txtPickupTime.gravity = Gravity.END
        }


    }


}
