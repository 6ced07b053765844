/*
 * Drives the vehicle rental screen in two modes: a picker where the user chooses a vehicle, a
 * short-term or subscription plan, dates, times and a pickup location, and a details view for a
 * rental that has moved past draft. Every onResume asks the view model for the rental fleet, and
 * the OnSuccessGetRentalFleet event decides which mode to show. Bottom sheets for dates, locations
 * and confirmations call back through the listener methods. Those methods write into
 * rentalSelectionDetails, update the labels and re-run the Continue button check. Boolean flags
 * shared by these callbacks record which choices are made, and isCalendarOpen stops a second date
 * sheet from being opened while it is set.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.newreservation

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.adapter.VehicleImageSlideAdapter
import com.meldalin.android.adapter.VehicleImageSlideDetailsAdapter
import com.meldalin.android.databinding.ActivityRentalReservationBinding
import com.meldalin.android.extenstion.addIncludedItemLayout
import com.meldalin.android.extenstion.generateHourlyTimeSlots
import com.meldalin.android.extenstion.setColorToSteps
import com.meldalin.android.extenstion.setRentalHelpText
import com.meldalin.android.extenstion.setRentalPickupLocationAddress
import com.meldalin.android.extenstion.setRentalReturnLocationAddress
import com.meldalin.android.extenstion.setSpanningRentalPrice
import com.meldalin.android.extenstion.spanNextSubscriptionInfo
import com.meldalin.android.extenstion.spanSubscriptionSubMessage
import com.meldalin.android.ui.main.menu.helpcenter.HelpWebActivity
import com.meldalin.android.ui.main.menu.helpcenter.contactus.ContactUsActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SelectDatesBottomSheet
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SelectLocationBottomSheet
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SelectTimeSlotListener
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.keepvehicle.newreservation.RentalReservationContract.*
import com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailsActivity
import com.meldalin.android.ui.main.menu.keepvehicle.selectlocation.SelectLocationListener
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.Utils
import com.meldalin.common.extensions.openGoogleMap
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.calculateRentalTaxes
import com.meldalin.common.extensions.isRecurring
import com.meldalin.common.extensions.getRentalDescription
import com.meldalin.common.extensions.convertDateFormat
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.getDateTime
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.RentalBookingType
import com.meldalin.common.model.response.RentalProgressStatus
import com.meldalin.common.repository.request.CancelRentalRequest
import com.meldalin.common.repository.response.Rental
import com.meldalin.common.repository.response.RentalAssetsItem
import com.meldalin.common.repository.response.RentalLocationsItem
import com.meldalin.common.repository.response.RentalSelectionData
import com.meldalin.common.repository.response.RentalVehicleDateTime
import com.meldalin.common.repository.response.Support
import com.meldalin.common.ui.BaseActivity
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.Helper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Implements the listener interfaces so the sheets it opens can report back; the date sheet and
 * the confirmation dialog get this activity as their constructor argument.
 */
@AndroidEntryPoint(BaseActivity::class)
class RentalReservationActivity :
    Hilt_RentalReservationActivity<ActivityRentalReservationBinding, RentalReservationViewModel>(), SelectLocationListener,
    SelectTimeSlotListener, OnBottomSheetClickListener, View.OnClickListener {

    /**
     * Set to true when a date sheet is opened and cleared only in onBottomSheetClick. While it is
     * true, openPickupCalendar, openReturnCalendar and OnSelectDatesEvent return without showing
     * anything.
     */
    private var isCalendarOpen = false
    /**
     * Both date flags start true because setInitDateTime prefills a pickup and a return, so at
     * first only the location holds Continue back. Subscription mode also forces isEndDateSelected
     * to true, since it has no return date.
     */
    private var isStartDateSelected = true
    private var isEndDateSelected = true
    /**
     * Set only by selectPickupLocation and never reset here, so a chosen location survives
     * switching between short-term and subscription.
     */
    private var isLocationSelected = false
    /**
     * Remembers whether the last return pick fell on the pickup day, so a fleet reload gives the
     * pager adapter the hourly rate again instead of the daily one.
     */
    private var isHourly: Boolean = false
    /**
     * Follows subscription mode through setShortTermSelection and is sent to the date sheet as
     * OBJ_IS_MONTHLY.
     */
    private var isMonthly: Boolean = false
    /**
     * Decides the Continue rules, whether prices come from perDay or perMonth, and which rental
     * type the adapter is told about.
     */
    private var isShortTermRental = true
    /**
     * Pickup and return calendars, replaced by the values that the date callbacks return. They are
     * read back when a date sheet opens and used as fallbacks on Continue. endCalendarData becomes
     * null after clearReturnDetails in subscription mode.
     */
    private var startCalendarDate: Calendar? = null
    private var endCalendarData: Calendar? = null
    /**
     * Hourly slot labels, where the first entry is the default pickup and return time. init calls
     * setInitDateTime first, so this is filled before anything reads it.
     */
    private lateinit var timeSlot: ArrayList<String>
    private lateinit var viewPagerAdapter: VehicleImageSlideAdapter
    private lateinit var viewPagerDetailsAdapter: VehicleImageSlideDetailsAdapter
    /**
     * Last picker page chosen, or -1 before any choice. A non-negative value makes a fleet reload
     * jump back to that page instead of rebuilding the indicator dots.
     */
    private var selectedPagerPosition = -1
    /**
     * Filled in by the pickers and the page selection, then sent whole to
     * ReservationDetailsActivity on Continue.
     */
    private var rentalSelectionDetails = RentalSelectionData()
    /**
     * Latest rental from the fleet response. Its uuid goes into cancel and end requests, and its
     * fleet support data backs the Contact Us fallback.
     */
    private var rentalDetails = Rental()
    /**
     * Vehicles shown in the picker pager. The list stays empty until the fleet loads, and while it
     * is empty setPageSelection changes nothing.
     */
    private var rentalAssets = arrayListOf<RentalAssetsItem?>()
    /**
     * Sent back to the location sheet so it can mark the current choice.
     */
    private var selectedLocation = RentalLocationsItem()

    override fun getLayoutId(): Int = R.layout.activity_rental_reservation

    /**
     * Calls setInitDateTime first so that timeSlot and the default date labels exist before the
     * other steps run. The setPageSelection(0) call has no effect while rentalAssets is empty. The
     * short-term tab starts highlighted to match the initial value of isShortTermRental.
     */
    override fun init() {
        setInitDateTime()
        binding.btnContinue.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnContinue.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.imgFleet.setImageDrawable(res.getThemeDrawable(R.raw.keep_view_icon))
        binding.layoutRentalDetails.btnEndRequest.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.layoutRentalDetails.btnEndRequest.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.imgCalendar.setImageDrawable(res.getThemeDrawable(R.drawable.ic_calendar_rental))
        binding.imgLocation.setImageDrawable(res.getThemeDrawable(R.drawable.ic_map_pin))
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.layoutRentalDetails.viewPager.registerOnPageChangeCallback(onPageChangeCallDetailsBack)
        binding.layoutDateSelector.setOnClickListener(this)
        binding.imgCalendar.setOnClickListener(this)
        binding.imgReturn.setOnClickListener(this)
        setPageSelection(0)
        setShortTermSelection(true)
    }

    /**
     * Subscription mode hides the return column, so the pickup labels align to the start;
     * short-term mode aligns them to the end beside the return column.
     */
    private fun setProgrammaticallyConstraints(isSubscription: Boolean) {
        if (isSubscription) {
            binding.txtPickup.gravity = Gravity.START
            binding.txtPickupDate.gravity = Gravity.START
            binding.txtPickupTime.gravity = Gravity.START
            binding.txtSelectPickup.gravity = Gravity.START
        } else {
            binding.txtPickup.gravity = Gravity.END
            binding.txtPickupDate.gravity = Gravity.END
            binding.txtPickupTime.gravity = Gravity.END
            binding.txtSelectPickup.gravity = Gravity.END
        }
    }

    /**
     * Fills the default dates. Pickup is tomorrow and return is today plus three days, which is
     * two days after pickup, and both times are the first slot. For example, on the 10th the
     * pickup is the 11th and the return is the 13th. Both the pickup and return fields are
     * cleared in the selection data.
     */
    private fun setInitDateTime(){
        binding.txtReturnDate.text = ""
        binding.txtReturnTime.text = ""
        rentalSelectionDetails.pickUpDate = null
        rentalSelectionDetails.pickUpTime = null
        rentalSelectionDetails.returnDate = null
        rentalSelectionDetails.returnTime = null
        timeSlot = generateHourlyTimeSlots()
        rentalSelectionDetails.bookingType = RentalBookingType.PER_DAY.bookingType
        // Create a Calendar instance with the current date and time
        startCalendarDate = Calendar.getInstance()
        endCalendarData = Calendar.getInstance()
        // Add one day to get tomorrow's date
        startCalendarDate?.add(Calendar.DAY_OF_MONTH, 1)
        binding.txtPickupDate.text = convertDateFormat(startCalendarDate)
        // Add three days for the default return date
        endCalendarData?.add(Calendar.DAY_OF_MONTH,3)
        binding.txtReturnDate.text = convertDateFormat(endCalendarData)
        binding.txtPickupTime.text = "${getString(R.string.At_Title)} ${timeSlot[0]}"
        binding.txtReturnTime.text = "${getString(R.string.At_Title)} ${timeSlot[0]}"
    }

    /**
     * Tapping the date row opens the return calendar, which edits the pickup and return values
     * together.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.layoutDateSelector -> {
                openReturnCalendar()
            }
            binding.imgCalendar -> {
            }
            binding.imgReturn -> {
            }
        }
    }

    /**
     * Moves the details pager's dot only when that indicator is visible and the first asset has
     * more than one image. A missing asset or image list counts as 0 images, so nothing moves.
     */
    private fun setPageSelectionDetails(position: Int) {
        if (binding.layoutRentalDetails.llImageIndicator.visibility == View.VISIBLE) {
            val assetImages = rentalDetails.rentalPlan?.rentalAssets?.firstOrNull()?.getRentalImageList()?.size ?: 0
            Debug.d("myTag:", "assetImages:$assetImages")
            if (assetImages > 1) {
                binding.layoutRentalDetails.llImageIndicator.handleViewPagerScroll(assetImages, position, R.drawable.selected_blue_item_indicator, 0)
            }
        }
    }

    /**
     * Wires the detail-view buttons first, then routes each view model event to the matching
     * screen update.
     */
    override fun observeEvents() {
        // When an external support URL exists, the help page opens in a web screen. Otherwise the
        // contact screen receives the fleet's phone, email and WhatsApp values, copied from
        // rentalDetails into a Support object.
        binding.layoutRentalDetails.txtContactUs.setOnClickListener {
            if (!sessionManager.support?.externalSupportUrl.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString(BundleConstant.OBJ_TITLE, getString(R.string.Support_Title))
                bundle.putString(BundleConstant.OBJ_URL, sessionManager.support?.externalSupportUrl)
                bundle.putBoolean(BundleConstant.OBJ_IS_FROM_NOTIFICATION_BANNER, true)
                startActivity(Intent(this, HelpWebActivity::class.java).putExtras(bundle))
            } else {
                val support = Support().apply {
                    supportPhone = rentalDetails.rentalFleetSupport?.supportPhone
                    supportEmail = rentalDetails.rentalFleetSupport?.supportEmail
                    supportWhatsapp = rentalDetails.rentalFleetSupport?.supportWhatsapp
                }
                val bundle = Bundle()
                bundle.putParcelable("OBJ_FLEET_SUPPORT_DATA", support)
                startActivity(Intent(this, ContactUsActivity::class.java).putExtras(bundle))
            }
        }
        // Both buttons show a confirmation that cannot be dismissed, tagged through API_Call. The
        // user's choice is handled in onBottomSheetClick, where cancel confirm and end request
        // each send a cancel request for rentalDetails.uuid.
        binding.layoutRentalDetails.btnCancelRequest.setOnClickListener {
            showSuccessFailedDialog(DataStatus.SUCCESS.toString(), this@RentalReservationActivity.resources.getString(R.string.Cancel_Request_Title), this@RentalReservationActivity.resources.getString(R.string.Cancel_Request_Message), getString(R.string.Cancel_Request), "Cancel_Rental_Request_Confirm", false)
        }
        binding.layoutRentalDetails.btnEndRequest.setOnClickListener {
            showSuccessFailedDialog(DataStatus.SUCCESS.toString(), this@RentalReservationActivity.resources.getString(R.string.Cancel_Subscription), this@RentalReservationActivity.resources.getString(R.string.Cancel_Subscription_Message), getString(R.string.End_Rental), "End_Rental_Request_Confirm", false)
        }
        viewModel.actionEvent.observe(this) {
            when (it) {
                is OnBackEvent -> {
                    finish()
                }
                is OnSelectLocationEvent -> {
                    val bundle = Bundle()
                    bundle.putParcelable("OBJ_RENTAL_LOCATION", rentalDetails)
                    bundle.putParcelable("OBJ_RENTAL_LOCATION_SELECTED", selectedLocation)
                    SelectLocationBottomSheet().apply {
                        arguments = bundle
                    }.show(supportFragmentManager, "SelectLocationBottomSheet")
                }
                is OnSelectDatesEvent -> {
                    // Same guard as the open methods, but this path shows the date sheet without
                    // any date arguments.
                    if (isCalendarOpen) return@observe
                    SelectDatesBottomSheet(this@RentalReservationActivity).run {
                        show(supportFragmentManager, tag)
                    }
                    isCalendarOpen = true
                }
                is OnPickUpDate -> {
                    // Pickup and return taps both open the return calendar, which carries both
                    // ends of the rental.
                    openReturnCalendar()
                }
                is OnReturnDate -> {
                    openReturnCalendar()
                }
                is OnContinueEvent -> {
                    // Any value the user never picked takes the prefilled default: the pickup and
                    // return calendars formatted as dates, and the first time slot. In
                    // subscription mode endCalendarData is null here, so returnDate becomes
                    // whatever convertDateFormat returns for a null calendar.
                    if(rentalSelectionDetails.pickUpDate == null){
                        rentalSelectionDetails.pickUpDate = convertDateFormat(startCalendarDate)
                    }
                    if(rentalSelectionDetails.pickUpTime == null){
                        rentalSelectionDetails.pickUpTime = timeSlot[0]
                    }
                    if(rentalSelectionDetails.returnDate == null){
                        rentalSelectionDetails.returnDate = convertDateFormat(endCalendarData)
                    }
                    if(rentalSelectionDetails.returnTime == null){
                        rentalSelectionDetails.returnTime = timeSlot[0]
                    }
                    // Uses the same conditions as checkValueSelectionValidation. Short-term needs
                    // start, end and location, and subscription needs start and location. When the
                    // check fails, nothing happens.
                    if (isShortTermRental && isStartDateSelected && isEndDateSelected && isLocationSelected) {
                        Bundle().apply {
                            putParcelable("OBJ_RENTAL_SELECTION_DATA", rentalSelectionDetails)
                        }.run {
                            startActivity(Intent(this@RentalReservationActivity, ReservationDetailsActivity::class.java).putExtras(this))
                        }
                    }else if(!isShortTermRental && isStartDateSelected && isLocationSelected){
                        Bundle().apply {
                            putParcelable("OBJ_RENTAL_SELECTION_DATA", rentalSelectionDetails)
                        }.run {
                            startActivity(Intent(this@RentalReservationActivity, ReservationDetailsActivity::class.java).putExtras(this))
                        }
                    }
                }
                is OnShortTermEvent -> {
                    // Resets the dates first, and setInitDateTime also restores the per-day
                    // booking type. isShortTermRental must be true before setPageSelection runs,
                    // so that the price is read from perDay.
                    resetDateSelectionView()
                     isShortTermRental = true
                    rentalSelectionDetails.isShortTermRental = true
                    setShortTermSelection(true)
                    setProgrammaticallyConstraints(false)
                    checkValueSelectionValidation()
                    // Reselecting the current page without animation and calling setPageSelection
                    // recomputes the vehicle name and price for the new mode.
                    val currentItem = binding.viewPager.currentItem
                    binding.viewPager.setCurrentItem(currentItem, false)
                    setPageSelection(currentItem)
                    binding.imgSubscriptionReturn.gone()
                    binding.imgReturn.visible()
                    binding.txtSelectPickup.gone()
                    binding.txtReturnSelect.gone()
                    binding.layoutReturnDate.visible()
                    viewPagerAdapter.checkRentalType(false,RentalBookingType.PER_DAY.bookingType)
                }
                is OnSubscriptionEvent -> {
                    // Resets the dates, then replaces the per-day booking type that
                    // setInitDateTime set with RECURRING, so these steps must keep this order.
                    // Here setPageSelection runs clearReturnDetails, which blanks the return
                    // labels and sets endCalendarData to null.
                    resetDateSelectionView()
                    isEndDateSelected = true
                    isShortTermRental = false
                    rentalSelectionDetails.isShortTermRental = false
                    rentalSelectionDetails.bookingType = RentalBookingType.RECURRING.bookingType
                    setShortTermSelection(false)
                    setProgrammaticallyConstraints(true)
                    checkValueSelectionValidation()
                    val currentItem = binding.viewPager.currentItem
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem,false)
                    setPageSelection(currentItem)
                    binding.imgSubscriptionReturn.visible()
                    binding.imgReturn.gone()
                    binding.txtSelectPickup.gone()
                    binding.txtReturnSelect.gone()
                    binding.layoutReturnDate.gone()
                    viewPagerAdapter.checkRentalType(true,RentalBookingType.RECURRING.bookingType)
                }
                is OnSuccessGetRentalFleet -> {
                    // A response without a rental leaves the screen unchanged, but rentalDetails
                    // is replaced whenever one is present.
                    it.data?.rental?.let { rental->
                        rentalDetails = rental
                        // With no vehicles, only the empty-fleet image and message are shown and
                        // both the picker and the scroll area are hidden.
                        if(rental.rentalPlan?.rentalAssets.isNullOrEmpty() || rental.rentalPlan?.rentalAssets?.size!=null && rental.rentalPlan?.rentalAssets?.size!! <= 0){
                            binding.llFleet.visible()
                            binding.imgFleet.visible()
                            binding.txtEmptyString.visible()
                            binding.shadowLayoutRentalSelection.gone()
                            binding.layoutScrollView.gone()
                        }else{
                            binding.llFleet.gone()
                            // A null or DRAFT status shows the picker. Any other status means a
                            // rental already exists, so the picker is hidden and the details view
                            // is filled.
                            if(rental.status!=null && rental.status!=RentalProgressStatus.DRAFT.status){
                                binding.constraintRentalDetails.visible()
                                binding.shadowLayoutRentalSelection.gone()
                                binding.layoutScrollView.gone()
                                binding.layoutVehicleNamePrice.gone()
                                binding.btnContinue.gone()
                                setPurchaseRentalDetails(rental)
                            }else {
                                binding.constraintRentalDetails.gone()
                                binding.shadowLayoutRentalSelection.visible()
                                binding.layoutScrollView.visible()
                                binding.layoutVehicleNamePrice.gone()
                                binding.btnContinue.visible()
                                // Because onResume fetches on every resume, the adapter is rebuilt
                                // after every successful fetch.
                                rentalAssets = rental.rentalPlan?.rentalAssets as ArrayList<RentalAssetsItem?>
                                viewPagerAdapter = VehicleImageSlideAdapter(this, rentalAssets,rentalDetails)
                                binding.viewPager.adapter = viewPagerAdapter
                                setViewPagerTransform()
                                // On a reload the last chosen page is restored. Only while
                                // selectedPagerPosition is still -1 are the indicator dots built.
                                if(selectedPagerPosition!=-1){
                                    binding.viewPager.setCurrentItem(selectedPagerPosition, false)
                                }else{
                                    initCircularIndicator(rentalAssets.size)
                                }
                                // Tells the new adapter which rate to show, using the current mode
                                // and, for short-term, the last return pick saved in isHourly.
                                if (isShortTermRental){
                                    if (isHourly){
                                        viewPagerAdapter.checkRentalType(false,RentalBookingType.PER_HOUR.bookingType)
                                    }else{
                                        viewPagerAdapter.checkRentalType(false,RentalBookingType.PER_DAY.bookingType)
                                    }
                                }else{
                                    viewPagerAdapter.checkRentalType(true,RentalBookingType.RECURRING.bookingType)
                                }
                            }
                        }
                    }
                }
                is OnErrorGetRentalFleet -> {
                    // Exceptions show the throwable's message and failed responses show the
                    // server's message. Both appear in a warning dialog tagged Rental_Request.
                    showSuccessFailedDialog(DataStatus.ERROR.toString(), this@RentalReservationActivity.resources.getString(R.string.Failed_Title), it.throwable.message, this@RentalReservationActivity.resources.getString(R.string.Generic_Ok), "Rental_Request")
                }
                is OnFailureGetRentalFleet -> {
                    showSuccessFailedDialog(DataStatus.ERROR.toString(), this@RentalReservationActivity.resources.getString(R.string.Failed_Title), it.errorResponse?.message, this@RentalReservationActivity.resources.getString(R.string.Generic_Ok), "Rental_Request")
                }
                is OnSuccessCancelRental -> {
                    // After a cancel succeeds, the details view is redrawn from the returned
                    // rental and the empty-fleet block stays hidden.
                    setPurchaseRentalDetails(it.data?.rental)
                    binding.llFleet.gone()
                }
                is OnErrorCancelRental -> {
                    showSuccessFailedDialog(DataStatus.ERROR.toString(), this@RentalReservationActivity.resources.getString(R.string.Failed_Title), it.throwable.message, this@RentalReservationActivity.resources.getString(R.string.Generic_Ok), "Rental_Cancel_Request")
                }
                is OnFailureCancelRental -> {
                    showSuccessFailedDialog(DataStatus.ERROR.toString(), this@RentalReservationActivity.resources.getString(R.string.Failed_Title), it.errorResponse?.message, this@RentalReservationActivity.resources.getString(R.string.Generic_Ok), "Rental_Cancel_Request")
                }
            }
        }
    }

    /**
     * Each page moves by its position times -(2 × offsetPx + pageMarginPx), so neighbouring pages
     * peek in at the edges. With offsetPx 20 and pageMarginPx 10, the next page (position 1)
     * shifts by -50 px and the previous one by +50 px.
     */
    private fun setViewPagerTransform() {
        binding.viewPager.apply {
            // start VP Animation transform
            // Disable clip to padding
            clipToPadding = false
            // Disable clip children
            clipChildren = false
            // Keep two pages on each side
            offscreenPageLimit = 2
            val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin)
            val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset)
            // A page's parent is the pager's inner RecyclerView, whose parent is the ViewPager2
            // itself. In right-to-left layouts the X shift changes sign, and vertical pagers shift
            // along Y instead.
            setPageTransformer { page, position ->
                val viewPager = page.parent.parent as ViewPager2
                val offset = position * -(2 * offsetPx + pageMarginPx)
                if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -offset
                    } else {
                        page.translationX = offset
                    }
                } else {
                    page.translationY = offset
                }
            }
        }
    }

    /**
     * Keeps the selection data, name, price and dots in step with the picker pager.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setPageSelection(position)
        }
    }

    /**
     * The details pager only moves its dots; it changes no selection data.
     */
    private val onPageChangeCallDetailsBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setPageSelectionDetails(position)
        }
    }

    /**
     * Refetches on every resume, so coming back from another screen re-runs the mode decision and
     * rebuilds the picker adapter.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getRentalFleets()
    }

    /**
     * Opens the date sheet for the pickup alone, passing both calendars and the current pickup
     * time label, with isFromPickup set.
     */
    private fun openPickupCalendar() {
        if (isCalendarOpen) return
        val bundle = Bundle().apply {
            putParcelable("OBJ_START_CALENDAR_DATE", RentalVehicleDateTime(startCalendarDate, endCalendarData, startTime = binding.txtPickupTime.text.toString(), isFromPickup = true))
        }
        SelectDatesBottomSheet(this@RentalReservationActivity).run {
            arguments = bundle
            show(supportFragmentManager, "SelectDatesBottomSheet")
        }
        isCalendarOpen = true
    }

    /**
     * Sends both calendars and the four visible labels, so the sheet opens on the values the user
     * sees. The time labels still carry the At prefix that this activity adds. OBJ_IS_MONTHLY
     * copies isMonthly.
     */
    private fun openReturnCalendar() {
        if (isCalendarOpen) return
        val bundle = Bundle().apply {
            putParcelable(
                "OBJ_START_CALENDAR_DATE",
                RentalVehicleDateTime(
                    startCalendarDate, endCalendarData, startDate = binding.txtPickupDate.text.toString(), endDate = binding.txtReturnDate.text.toString(),
                    startTime = binding.txtPickupTime.text.toString(),
                    endTime = binding.txtReturnTime.text.toString()
                )
            )
            if (isMonthly) {
                putBoolean("OBJ_IS_MONTHLY", true)
            } else {
                putBoolean("OBJ_IS_MONTHLY", false)
            }
        }
        SelectDatesBottomSheet(this@RentalReservationActivity).run {
            arguments = bundle
            show(supportFragmentManager, "SelectDatesBottomSheet")
        }
        isCalendarOpen = true
    }

    /**
     * Resets both tabs to the plain style, then highlights the chosen tab and sets isMonthly to
     * match.
     */
    private fun setShortTermSelection(isShortTerm: Boolean) {
        binding.txtShortTerm.background = null
        binding.txtShortTerm.setTextColor(res.getThemeColor(R.color.firstColor))
        binding.txtSubscription.background = null
        binding.txtSubscription.setTextColor(res.getThemeColor(R.color.firstColor))
        if (isShortTerm) {
            binding.txtShortTerm.background = res.getThemeDrawable(R.drawable.bg_rectangle_primary_very_small)
            binding.txtShortTerm.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
            isMonthly = false
        } else {
            binding.txtSubscription.background = res.getThemeDrawable(R.drawable.bg_rectangle_primary_very_small)
            binding.txtSubscription.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
            isMonthly = true
        }
    }

    private fun resetDateSelectionView() {
        setInitDateTime()
    }

    /**
     * Called by the location sheet. It shows the chosen address, stores the location in the
     * selection data, marks it as chosen and checks Continue again.
     */
    override fun selectPickupLocation(modelSelected: RentalLocationsItem) {
        selectedLocation = modelSelected
        binding.txtChoosePickUpAddress.text = modelSelected.address
        binding.txtChoosePickUpAddress.setTextColor(ContextCompat.getColor(this, R.color.colorText))
        rentalSelectionDetails.selectedLocationData = modelSelected
        isLocationSelected = true
        checkValueSelectionValidation()
    }

    /**
     * isCalendarOpen is cleared on every click from any sheet, whichever sheet sent it. Cancel
     * confirm and end request send the same request, and its result comes back as
     * OnSuccessCancelRental or one of the cancel error events.
     */
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        isCalendarOpen = false
        when (itemClick) {
            BottomSheetEnum.OnRentalRequest, BottomSheetEnum.OnRentalRequestCancel -> {
                finish()
            }
            BottomSheetEnum.OnRentalRequestCancelConfirm -> {
                viewModel.cancelRentalRequest(CancelRentalRequest().apply { rental_uuid = rentalDetails.uuid })
            }
            BottomSheetEnum.OnRentalEndRequest -> {
                viewModel.cancelRentalRequest(CancelRentalRequest().apply { rental_uuid = rentalDetails.uuid })
            }
            else -> Unit
        }
    }

    /**
     * Updates only the pickup side. The return values and the booking type stay as they were.
     */
    override fun onSelectPickupTimeSlot(pickupTimeSlot: String, startCalendarDate: Calendar?, startDate: String?) {
        this.startCalendarDate = startCalendarDate
        binding.txtPickupDate.text = startDate
        binding.txtPickupTime.text = "${getString(R.string.At_Title)} $pickupTimeSlot"
        rentalSelectionDetails.pickUpDate = startDate
        rentalSelectionDetails.pickUpTime = pickupTimeSlot
        isStartDateSelected = true
        checkValueSelectionValidation()
    }

    /**
     * Takes both ends from the date sheet and picks the rate. When Utils.areDatesSameLegacy
     * reports the two date strings as the same day, the booking is hourly; otherwise it is daily.
     * For example, pickup and return on the same day at 09:00 and 13:00 give PER_HOUR, and a
     * return one day later gives PER_DAY.
     */
    override fun onSelectReturnTimeSlot(
        returnTimeSlot: String, startCalendarDate: Calendar?, endCalendarData: Calendar?, startDate: String?, endDate: String?, startTimeSlot: String
    ) {
        this.startCalendarDate = startCalendarDate
        this.endCalendarData = endCalendarData
        Debug.d("myTag:onSelectReturnTimeSlot", "startTimeSlot: $startTimeSlot, returnTimeSlot:$returnTimeSlot, startDate $startDate, endDate $endDate")
        binding.txtPickupDate.text = startDate
        binding.txtReturnDate.text = endDate
        binding.txtPickupTime.text = "${getString(R.string.At_Title)} $startTimeSlot"
        binding.txtReturnTime.text = "${getString(R.string.At_Title)} $returnTimeSlot"
        rentalSelectionDetails.returnDate = endDate
        rentalSelectionDetails.pickUpDate = startDate
        rentalSelectionDetails.pickUpTime = startTimeSlot
        rentalSelectionDetails.returnTime = returnTimeSlot
        val isSameDate = Utils.areDatesSameLegacy(endDate, startDate)
        Debug.d("myTag:", "isSameDate:$isSameDate")
        if (isSameDate) {
            rentalSelectionDetails.bookingType = RentalBookingType.PER_HOUR.bookingType
            viewPagerAdapter.checkRentalType(false,RentalBookingType.PER_HOUR.bookingType)
            isHourly = true
        } else {
            rentalSelectionDetails.bookingType = RentalBookingType.PER_DAY.bookingType
            viewPagerAdapter.checkRentalType(false,RentalBookingType.PER_DAY.bookingType)
            isHourly = false
        }
        isEndDateSelected = true
        checkValueSelectionValidation()
    }

    /**
     * A single asset hides the dots. Otherwise the row's left margin is a tenth of the screen
     * minus 8 px. For example, on a 1080 px screen 80% is 864, (1080 − 864) / 2 is 108, so the
     * left margin is 100 and the bottom margin is 32. Old dots are removed before new ones are
     * made.
     */
    private fun initCircularIndicator(size: Int) {
        if (size == 1) {
            binding.llImageIndicator.gone()
        } else {
            binding.llImageIndicator.visible()
            val screenWidth = Helpers.getScreenWidth(this)
            val screenWidthEightyPercent = (screenWidth * 0.80f).toInt()
            val screenTenPercent = (screenWidth - screenWidthEightyPercent) / 2
            (binding.llImageIndicator.layoutParams as? FrameLayout.LayoutParams)?.setMargins(screenTenPercent - 8, 0, 0, 32)
            binding.llImageIndicator.requestLayout()
            binding.llImageIndicator.removeAllViews()
            binding.llImageIndicator.createPageIndicator(size, R.drawable.selected_item_indicator,0, res)
            setPageSelection(0) // Update the first indicator
        }
    }

    /**
     * Same margin and dot rules as initCircularIndicator, applied to the indicator of the details
     * pager.
     */
    private fun initCircularDetailsIndicator(size: Int) {
        if (size == 1) {
            binding.layoutRentalDetails.llImageIndicator.gone()
        } else {
            binding.layoutRentalDetails.llImageIndicator.visible()
            val screenWidth = Helpers.getScreenWidth(this)
            val screenWidthEightyPercent = (screenWidth * 0.80f).toInt()
            val screenTenPercent = (screenWidth - screenWidthEightyPercent) / 2
            (binding.layoutRentalDetails.llImageIndicator.layoutParams as? FrameLayout.LayoutParams)?.setMargins(screenTenPercent - 8, 0, 0, 32)
            binding.layoutRentalDetails.llImageIndicator.requestLayout()
            binding.layoutRentalDetails.llImageIndicator.removeAllViews()
            binding.layoutRentalDetails.llImageIndicator.createPageIndicator(size, R.drawable.selected_item_indicator,0, res)
            setPageSelectionDetails(0) // Update the first indicator
        }
    }

    /**
     * Copies the rental and the chosen position into the selection data, then shows that vehicle's
     * name and its taxed, rounded price. The price comes from perDay in short-term mode and from
     * perMonth in subscription mode, and a missing price counts as 0.0. Subscription mode also
     * clears the return fields on each call. The dots move only when there are at least two
     * assets.
     */
    @SuppressLint("SetTextI18n")
    private fun setPageSelection(position: Int) {
        if (rentalAssets.isNotEmpty() && rentalAssets.size > 0) {
            rentalSelectionDetails.selectedVehicle = this.rentalDetails
            rentalSelectionDetails.selectedRentalAssetsPosition = position
            selectedPagerPosition = rentalSelectionDetails.selectedRentalAssetsPosition
            binding.txtVehicleName.text = "${rentalAssets[position]?.name}"
            if (isShortTermRental) {
                val rental = roundDecimal(calculateRentalTaxes(this.rentalDetails,rentalAssets[position]?.assetPricing?.perDay ?: 0.0 , rentalAssets[position]?.assetPricing?.rentalTaxCalculation))
                binding.txtRentalPrice.text = rental.toString().setSpanningRentalPrice(sessionManager, this, false)
            } else {
                clearReturnDetails()
                val rental = roundDecimal(calculateRentalTaxes(this.rentalDetails,rentalAssets[position]?.assetPricing?.perMonth ?: 0.0 , rentalAssets[position]?.assetPricing?.rentalTaxCalculation))
                binding.txtRentalPrice.text = rental.toString().setSpanningRentalPrice(sessionManager, this, true)
            }
        }
        if (rentalAssets.isNotEmpty() && rentalAssets.size > 1) {
            binding.llImageIndicator.handleViewPagerScroll(rentalAssets.size, position,  R.drawable.selected_blue_item_indicator, 0)
        }
    }

    /**
     * Used only in subscription mode, which has no return date or time.
     */
    private fun clearReturnDetails() {
        binding.txtReturnDate.text = ""
        binding.txtReturnTime.text = ""
        endCalendarData = null
    }

    /**
     * Runs after every choice and mode switch, so the button always reflects the current flags.
     */
    private fun checkValueSelectionValidation() {
        if (isShortTermRental) {
            if (isStartDateSelected && isEndDateSelected && isLocationSelected) {
                binding.btnContinue.enableButton()
            } else {
                binding.btnContinue.disableButton()
            }
        } else {
            if (isStartDateSelected && isLocationSelected) {
                binding.btnContinue.enableButton()
            } else {
                binding.btnContinue.disableButton()
            }
        }
    }

    /**
     * Fills the details view for a submitted rental: dates, addresses, bill, included items,
     * images and price. Then it colours the steps and sets which sections are visible according to
     * the status.
     */
    private fun setPurchaseRentalDetails(rental: Rental?) {
        binding.layoutRentalDetails.txtContactUs.visible()
        binding.layoutRentalDetails.btnCancelRequest.visible()
        binding.layoutRentalDetails.llPaymentMethod.gone()
        binding.layoutRentalDetails.txtReservationPolicy.gone()
        binding.layoutRentalDetails.layoutRentalCheckList.rcvRentalWhatsIncluded.removeAllViews()
        binding.layoutRentalDetails.btnCancelRequest.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.layoutRentalDetails.btnCancelRequest.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        // The formatted am or pm marker is upper-cased afterwards, so a time of 09:30 am shows as
        // 09:30 AM.
        binding.layoutRentalDetails.txtPickupDateTime.text = rental?.pickupDate?.pickupDate.getDateTime("dd MMM yyyy 'at' hh:mm a").replace("am", "AM").replace("pm", "PM")
        // The address is laid out against the label width, which is only known after measuring.
        // This listener runs on each layout pass until the label has a width.
        binding.layoutRentalDetails.txtFrom.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Get the actual width when it has been measured
                val width = binding.layoutRentalDetails.txtFrom.width
                binding.layoutRentalDetails.txtPickupAddress.text = setRentalPickupLocationAddress(rental?.pickupDate?.pickupLocation?.address,activity,res,width)
                if (width > 0) binding.layoutRentalDetails.txtFrom.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.layoutRentalDetails.txtReturnDateTime.text = rental?.returnDate?.returnDate.getDateTime("dd MMM yyyy 'at' hh:mm a").replace("am", "AM").replace("pm", "PM")
        binding.layoutRentalDetails.txtAt.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Get the actual width when it has been measured
                val width = binding.layoutRentalDetails.txtAt.width
                binding.layoutRentalDetails.txtReturnAddress.text = setRentalReturnLocationAddress(rental?.returnDate?.returnLocation?.address,activity,res,width)
                if (width > 0) binding.layoutRentalDetails.txtAt.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Index 1 of the coordinates list goes to openGoogleMap's first argument and index 0 to
        // its second. Nothing happens when the list is null.
        binding.layoutRentalDetails.txtPickupAddress.setOnClickListener {
            val pickupLocation = rental?.pickupDate?.pickupLocation?.coordinates?.coordinates
            pickupLocation?.let { cor->
                openGoogleMap(cor[1].toString(),cor[0].toString())
            }
        }
        binding.layoutRentalDetails.txtReturnAddress.setOnClickListener {
            val returnLocation = rental?.returnDate?.returnLocation?.coordinates?.coordinates
            returnLocation?.let { cor->
                openGoogleMap(cor[1].toString(),cor[0].toString())
            }
        }
        // Each amount is rounded and followed by the session's currency code. A missing amount is
        // passed to roundDecimal as null.
        binding.layoutRentalDetails.txtRentalCost.text =
            "${roundDecimal(rental?.rentalBill?.amount)} ${sessionManager.paymentAccountData?.currencyCode}"
        binding.layoutRentalDetails.txtRentalTax.text =
            "${roundDecimal(rental?.rentalBill?.tax)} ${sessionManager.paymentAccountData?.currencyCode}"
        binding.layoutRentalDetails.txtRentalTotal.text =
            "${roundDecimal(rental?.rentalBill?.totalAmount)} ${sessionManager.paymentAccountData?.currencyCode}"
        // For rentals that are not active, the first asset's description in the device language is
        // split into items, and each non-empty item becomes a row. If the lookup yields null, the
        // list and its title are hidden. If it finds items that are all empty, the section stays
        // visible with no rows.
        if (rental?.status != RentalProgressStatus.ACTIVE.status) {
            val description = rental?.rentalPlan?.rentalAssets?.get(0)?.getRentalDescription()?.find { it.languageType == Helper.getDeviceLocalLanguage() }
            description?.description?.getRentalDescription()?.map { desc ->
                if (desc.description?.isNotEmpty() == true) {
                    binding.layoutRentalDetails.layoutRentalCheckList.rcvRentalWhatsIncluded.addView(addIncludedItemLayout(this, res, desc.description.toString()))
                }
            } ?: run {
                binding.layoutRentalDetails.layoutRentalCheckList.rcvRentalWhatsIncluded.gone()
                binding.layoutRentalDetails.layoutRentalCheckList.txtWhatsIncluded.gone()
            }
        }
        // The name and image count both come from the first asset. Its image count sets up the
        // details dots, and 0 is used when there are no images.
        setViewPagerDetails(rental)
        binding.layoutRentalDetails.txtVehicleName.text = rental?.rentalPlan?.rentalAssets?.get(0)?.name
        binding.layoutRentalDetails.txtContactUs.setRentalHelpText(resources.getString(R.string.Rental_Help_Message), getString(R.string.ContactUs_Title), ContextCompat.getColor(this, R.color.colorPopupView))
        binding.layoutRentalDetails.setIsShowPickupAddress(true)
        initCircularDetailsIndicator(rental?.rentalPlan?.rentalAssets?.firstOrNull()?.getRentalImageList()?.size?:0)
        // Each booking type takes its rate from the first asset, perDay, perHour or perMonth, then
        // taxes and rounds it. Only recurring bookings show the subscription alert and hide the
        // return address.
        if(rental?.booking_type == RentalBookingType.PER_DAY.bookingType){
            binding.layoutRentalDetails.setIsShowReturnAddress(true)
            binding.layoutRentalDetails.setIsShowSubscriptionAlert(false)
            val totalFare = roundDecimal(calculateRentalTaxes(rental,rental.rentalPlan?.rentalAssets?.get(0)?.assetPricing?.perDay ?: 0.0,rental.rentalPlan?.rentalAssets?.get(0)?.assetPricing?.rentalTaxCalculation))
            binding.layoutRentalDetails.txtRentalPrice.text = totalFare.toString().setSpanningRentalPrice(sessionManager, this, rental.booking_type.toString())
        }else if(rental?.booking_type == RentalBookingType.PER_HOUR.bookingType){
            binding.layoutRentalDetails.setIsShowReturnAddress(true)
            binding.layoutRentalDetails.setIsShowSubscriptionAlert(false)
            val totalFare = roundDecimal(rental.let {
                calculateRentalTaxes(it,rental.rentalPlan?.rentalAssets?.get(0)?.assetPricing?.perHour ?: 0.0,rental.rentalPlan?.rentalAssets?.get(0)?.assetPricing?.rentalTaxCalculation)
            })
            binding.layoutRentalDetails.txtRentalPrice.text = totalFare.toString().setSpanningRentalPrice(sessionManager, this, rental.booking_type.toString())
        }else if(rental?.booking_type == RentalBookingType.RECURRING.bookingType){
            binding.layoutRentalDetails.setIsShowReturnAddress(false)
            binding.layoutRentalDetails.setIsShowSubscriptionAlert(true)
            // A recurring rental that is ACTIVE but already has a return date is relabelled END on
            // this object. As a result, the status switch below takes the END branch for it.
            if(rental.status ==RentalProgressStatus.ACTIVE.status && rental.returnDate?.returnDate !=null){
                rental.status = RentalProgressStatus.END.status
            }
            val totalFare = roundDecimal(calculateRentalTaxes(rental,rental.rentalPlan?.rentalAssets?.get(0)?.assetPricing?.perMonth ?: 0.0,rental.rentalPlan?.rentalAssets?.get(0)?.assetPricing?.rentalTaxCalculation))
            binding.layoutRentalDetails.txtRentalPrice.text = totalFare.toString().setSpanningRentalPrice(sessionManager, this, rental.booking_type.toString())
            binding.layoutRentalDetails.txtSubscriptionSubMessage.text = spanSubscriptionSubMessage(sessionManager,this)
        }
        // Steps fill up one after another: DRAFT colours step 1, PENDING steps 1–2 and CONFIRMED
        // steps 1–3. PENDING and CONFIRMED show the payment summary only for bookings that are not
        // recurring.
        when (rental?.status) {
            RentalProgressStatus.DRAFT.status -> {
                binding.layoutRentalDetails.includeStepIndicator.step1.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.line1.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.status1.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            }
            RentalProgressStatus.PENDING.status -> {
                binding.layoutRentalDetails.includeStepIndicator.step1.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.line1.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.status1.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                binding.layoutRentalDetails.includeStepIndicator.step2.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.line2.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.status2.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                if (rental.booking_type?.isRecurring() == false) {
                    binding.layoutRentalDetails.setIsShowPaymentSummary(true)
                }
            }
            RentalProgressStatus.CONFIRMED.status -> {
                binding.layoutRentalDetails.includeStepIndicator.step1.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.line1.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.status1.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                binding.layoutRentalDetails.includeStepIndicator.step2.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.line2.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.status2.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                binding.layoutRentalDetails.includeStepIndicator.step3.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.line3.setColorToSteps(res)
                binding.layoutRentalDetails.includeStepIndicator.status3.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                if (rental.booking_type?.isRecurring() == false) {
                    binding.layoutRentalDetails.setIsShowPaymentSummary(true)
                }
            }
            // Hides the request button, price and progress. Recurring rentals show End Rental and
            // the next renewal, while other rentals show the rental length and hide the cancel
            // button.
            RentalProgressStatus.ACTIVE.status -> {
                binding.layoutRentalDetails.btnSendRequest.gone()
                binding.layoutRentalDetails.llRentalPrice.gone()
                binding.layoutRentalDetails.includeStepIndicator.rentalProgressStatus.gone()
                binding.layoutRentalDetails.layoutRentalCheckList.layoutWhatsInclude.gone()
                binding.layoutRentalDetails.setIsShowPickupAddress(false)
                binding.layoutRentalDetails.setIsShowPaymentSummary(true)
                // More than one day takes the plural label, so 3 gives the Days title and 1 gives
                // the Day title. callShowRentalDayHours at the end of this branch replaces this
                // text for the known booking types.
                binding.layoutRentalDetails.txtRentalDays.text =
                    "${rental.rentalBill?.days} ${if((rental.rentalBill?.days?:0) >1){this.resources.getString(R.string.Days_Title)}else{this.resources.getString(R.string.Day_Title)}}"
                if (rental.booking_type == RentalBookingType.RECURRING.bookingType) {
                    binding.layoutRentalDetails.setIsShowEndRental(true)
                    binding.layoutRentalDetails.setIsShowRentalDays(false)
                    binding.layoutRentalDetails.setIsShowReturnAddress(false)
                    binding.layoutRentalDetails.clRentalAddress.gone()
                    binding.layoutRentalDetails.btnCancelRequest.visible()
                    binding.layoutRentalDetails.txtSubscriptionSubMessage.text = spanNextSubscriptionInfo(rental, this)
                    binding.layoutRentalDetails.llSubscriptionAlert.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.walletBackgroundColor))
                }else{
                    binding.layoutRentalDetails.setIsShowRentalDays(true)
                    binding.layoutRentalDetails.setIsShowReturnAddress(true)
                    binding.layoutRentalDetails.btnCancelRequest.gone()
                }
                callShowRentalDayHours(rental)
            }
            // Hides the request buttons and shows the cancellation alert. Bookings that are not
            // recurring add the refund policy to the warning and show the payment summary.
            RentalProgressStatus.CANCELLATION_REQUESTED.status -> {
                binding.layoutRentalDetails.btnSendRequest.gone()
                binding.layoutRentalDetails.btnCancelRequest.gone()
                binding.layoutRentalDetails.includeStepIndicator.rentalProgressStatus.gone()
                binding.layoutRentalDetails.setIsShowRentalAlert(true)
                binding.layoutRentalDetails.setIsShowSubscriptionAlert(false)
                if (rental.booking_type?.isRecurring() == false) {
                    binding.layoutRentalDetails.txtRentalWarningSubMessage.text = "${resources.getString(R.string.Process_Cancellation)} ${resources.getString(R.string.Refund_Policy)}"
                }else{
                    binding.layoutRentalDetails.txtRentalWarningSubMessage.text = resources.getString(R.string.Process_Cancellation)
                }
                if (rental.booking_type?.isRecurring() == false) {
                    binding.layoutRentalDetails.setIsShowPaymentSummary(true)
                }
            }
            // Shows a finished rental with its month count, using the plural Months title when the
            // count is above 1 and Month otherwise.
            RentalProgressStatus.END.status, RentalProgressStatus.RENEWAL_FAILED.status -> {
                binding.layoutRentalDetails.setIsShowSubscriptionAlert(false)
                binding.layoutRentalDetails.setIsShowRentalAlert(false)
                binding.layoutRentalDetails.setIsShowPickupAddress(false)
                binding.layoutRentalDetails.setIsShowReturnAddress(true)
                binding.layoutRentalDetails.setIsShowRentalDays(true)
                binding.layoutRentalDetails.setIsShowPaymentSummary(true)
                binding.layoutRentalDetails.setIsShowEndRental(false)
                binding.layoutRentalDetails.clRentalAddress.visible()
                binding.layoutRentalDetails.btnSendRequest.gone()
                binding.layoutRentalDetails.btnCancelRequest.gone()
                binding.layoutRentalDetails.includeStepIndicator.rentalProgressStatus.gone()
                binding.layoutRentalDetails.layoutRentalCheckList.layoutWhatsInclude.gone()
                binding.layoutRentalDetails.lblRentalDays.text = "${resources.getString(R.string.Months_Title)}:"
                binding.layoutRentalDetails.txtRentalDays.text =
                    "${rental.rentalBill?.months} ${if((rental.rentalBill?.months?:0) >1){this.resources.getString(R.string.Months_Title)}else{this.resources.getString(R.string.Month_Title)}}"
            }
        }
    }

    /**
     * Picks the unit from the booking type: PER_HOUR shows hours, PER_DAY days and RECURRING
     * months, each in the plural when the count is above 1. For any other type, the existing text
     * is left as it is.
     */
    private fun callShowRentalDayHours(rental: Rental){
        if (rental.booking_type == RentalBookingType.PER_HOUR.bookingType) {
            binding.layoutRentalDetails.lblRentalDays.text = "${resources.getString(R.string.Hours_Title)}:"
            binding.layoutRentalDetails.txtRentalDays.text =
                "${rental.rentalBill?.hours} ${if((rental.rentalBill?.hours?:0)>1){this.resources.getString(R.string.Hours_Title)}else{this.resources.getString(R.string.Hour_Title)}}"
        }else if(rental.booking_type == RentalBookingType.PER_DAY.bookingType){
            binding.layoutRentalDetails.lblRentalDays.text = resources.getString(R.string.Days_C_Title)
            binding.layoutRentalDetails.txtRentalDays.text =
                "${rental.rentalBill?.days} ${if((rental.rentalBill?.days?:0)>1){this.resources.getString(R.string.Days_Title)}else{this.resources.getString(R.string.Day_Title)}}"
        }else if(rental.booking_type == RentalBookingType.RECURRING.bookingType) {
            binding.layoutRentalDetails.lblRentalDays.text = "${resources.getString(R.string.Months_Title)}:"
            binding.layoutRentalDetails.txtRentalDays.text =
                "${rental.rentalBill?.months} ${if((rental.rentalBill?.months?:0)>1){this.resources.getString(R.string.Months_Title)}else{this.resources.getString(R.string.Month_Title)}}"
        }
    }

    /**
     * The status string is compared with literal names. SUCCESS sets only API_Call, ERROR or
     * EXCEPTION also set the warning type, and any other value sets neither. Title, message and
     * button text are always stored, and a null message is stored as null.
     */
    private fun showSuccessFailedDialog(status: String, title: String, message: String?, buttonText: String?, apiCallType:String, isCancelable:Boolean = true) {
        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.Show_Indicator, true)
        when (status) {
            "SUCCESS" -> {
                bundle.putString(BundleConstant.API_Call, apiCallType)
            }
            "ERROR", "EXCEPTION" -> {
                bundle.putString(BundleConstant.Type, ErrorTypeForBottomSheet.WARNING.errorType)
                bundle.putString(BundleConstant.API_Call, apiCallType)
            }
        }
        bundle.putString(BundleConstant.Title, title)
        bundle.putString(BundleConstant.Message, message)
        bundle.putString(BundleConstant.Button_Text, buttonText)
        val successBottomSheetDialog = SuccessBottomSheetDialog(this@RentalReservationActivity).apply {
            this.isCancelable = isCancelable
            arguments = bundle
        }
        successBottomSheetDialog.show(supportFragmentManager, successBottomSheetDialog.tag)
    }

    /**
     * Builds the details pager adapter from the first asset's image list, then passes the size of
     * that list to initCircularIndicator. A null rental leaves everything unchanged.
     */
    private fun setViewPagerDetails(rental: Rental?) {
        rental?.let { rent->
            viewPagerDetailsAdapter = VehicleImageSlideDetailsAdapter(activity, rent.rentalPlan?.rentalAssets?.get(0)?.getRentalImageList(), rental)
            binding.layoutRentalDetails.viewPager.adapter = viewPagerDetailsAdapter
            rent.rentalPlan?.rentalAssets?.get(0)?.getRentalImageList()?.let { list->
                initCircularIndicator(list.size)
            }
        }
    }
}
