/*
 * Shows a review screen for a selected vehicle rental, works out its price, and sends the rental
 * request with the user's payment method. init reads a RentalSelectionData from the intent, fills
 * the dates, addresses, prices, description and image pager, and registers result launchers for
 * the payment picker, the web verification page and the checkout screen. Payment state is filled
 * in onResume and by RxBus events: the session method snapshot, the paymentMethodId label and any
 * Google Pay token. purchaseRentalPlan reads that state to build a RentalsRequest for the view
 * model. The view model's action events lead to a verification step, a CVV sheet or a
 * success/failure bottom sheet, and those sheets report back through onBottomSheetClick.
 */
package com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.adapter.VehicleImageSlideDetailsAdapter
import com.meldalin.android.databinding.ActivityReservationDetailsBinding
import com.meldalin.android.extenstion.calculateHoursDifferenceBetweenTimes
import com.meldalin.android.extenstion.convertTo24HourFormat
import com.meldalin.android.extenstion.addIncludedItemLayout
import com.meldalin.android.extenstion.setColorToSteps
import com.meldalin.android.extenstion.setPaymentMethodForRental
import com.meldalin.android.extenstion.setRentalPickupLocationAddress
import com.meldalin.android.extenstion.setRentalReturnLocationAddress
import com.meldalin.android.extenstion.setSpanRentalPrice
import com.meldalin.android.extenstion.setTextColorText
import com.meldalin.android.extenstion.setTermsServiceAndPolicy
import com.meldalin.android.extenstion.spanSubscriptionSubMessage
import com.meldalin.android.ui.main.menu.addnewcard.AddNewCardActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailContract.OnBackEvent
import com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailContract.OnErrorRentalRequest
import com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailContract.OnFailureRentalRequest
import com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailContract.OnPaymentMethodSelectionEvent
import com.meldalin.android.ui.main.menu.keepvehicle.reservationdetails.ReservationDetailContract.OnReserveBookingEvent
import com.meldalin.android.ui.main.menu.payment.PaymentActivity
import com.meldalin.android.ui.main.menu.payment.checkout.CheckoutPaymentActivity
import com.meldalin.android.ui.main.menu.payment.dialog.CVVAuthorizationBottomSheet
import com.meldalin.android.ui.main.menu.xenditpayment.XenditAddNewCardActivity
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.view.MultiClickTextView
import com.meldalin.common.events.RxBusEvent
import com.meldalin.common.events.RxBusObject
import com.meldalin.common.extensions.openGoogleMap
import com.meldalin.common.extensions.roundDecimal
import com.meldalin.common.extensions.calculateRentalTaxAmount
import com.meldalin.common.extensions.getGooglePayWithNonExpiredCardList
import com.meldalin.common.extensions.getRentalDescription
import com.meldalin.common.extensions.manipulatePrivacyPolicyString
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ClassNameEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.PaymentMethodType
import com.meldalin.common.model.response.RentalBookingType
import com.meldalin.common.model.response.RentalProgressStatus
import com.meldalin.common.repository.request.RentalsRequest
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.RentalAssetsItem
import com.meldalin.common.repository.response.RentalData
import com.meldalin.common.repository.response.RentalSelectionData
import com.meldalin.common.utility.DataStatus
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.Helper
import com.meldalin.common.utility.PaymentGatewayType
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the click target for the bottom sheets it opens (CVV entry and result dialogs) and as
 * the navigator for the tappable links in the terms text, so both kinds of UI call back into this
 * activity.
 */
@AndroidEntryPoint(BaseActivity::class)
class ReservationDetailsActivity :
    Hilt_ReservationDetailsActivity<ActivityReservationDetailsBinding, ReservationDetailViewModel>(),
    OnBottomSheetClickListener, MultiClickTextView.OnGoNavigator {

    /**
     * Assigned in all three pricing branches of setRentalDetails. It is read only when the amount
     * is handed to Google Pay, so nothing may use it before init has run.
     */
    private lateinit var rentalTotalAmount: BigDecimal

    /**
     * Holds the last rental response that carried data. onResume re-enables the send button once
     * this is set, so the button comes back after returning from a verification screen.
     */
    private var rentalDataModel: BaseResponseData<RentalData>? = null
    /**
     * Read once from the intent extras in init and never reassigned; every price, date and address
     * on the screen is derived from it.
     */
    private var rentalSelectionData: RentalSelectionData? = null

    // Activity result Launcher
    private lateinit var launchPaymentActivityResult: ActivityResultLauncher<Intent>
    /**
     * Opens the web page for a further payment step. Success is read from a boolean extra in the
     * result, not from the result code alone.
     */
    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>
    private lateinit var launchCheckoutPaymentOnResult: ActivityResultLauncher<Intent>

    /**
     * Snapshot of sessionManager.paymentMethod, refreshed in onResume and on the Google Pay
     * events. getCardPaymentMethod draws the payment row from this copy.
     */
    private var sessionPaymentMethod: PaymentMethod? = null
    /**
     * Holds the string that setPaymentMethodForRental reports. The code compares it with the fixed
     * labels "Google Pay", "GCash", "Bancontact", "iDeal Payment" and "wallet" to choose the CVV
     * step, the request type, the source and the mid.
     */
    private var paymentMethodId: String? = null
    private var selectedBank: String? = null
    /**
     * Token or id delivered by the Google Pay RxBus events. It is used as the payment source only
     * while paymentMethodId is "Google Pay".
     */
    private var gPayPaymentMethodId: String? = null
    /**
     * Filled by getPaymentMethodList from the payment manager's cards LiveData;
     * setUserDefaultPaymentCard picks a default from it when the session has no method.
     */
    private var arrPaymentMethodList = ArrayList<PaymentMethod>()
    /**
     * Set to DRAFT in init; setRentalProgressStatus colours the first step only for that status.
     */
    private var rentalProgressStatus: String? = null

    // Images
    private lateinit var viewPagerAdapter: VehicleImageSlideDetailsAdapter
    /**
     * Stays -1 until setRentalDetails copies the selection's index, or 0 when the index is absent.
     * The same index picks the asset for image, price, tax, description and the pricing uuid sent
     * in the request.
     */
    private var rentalAssetsPosition = -1
    /**
     * Set in setRentalDetails. setViewPagerDetails and setPageSelection read its image list, so it
     * must be set before the pager is built.
     */
    private var rentalAssets: RentalAssetsItem? = null

    override fun getLayoutId(): Int = R.layout.activity_reservation_details

    /**
     * Order matters here. The launchers are registered first, because registerForActivityResult
     * must be called before the activity is started. The selection is read before setRentalDetails
     * uses it. setRentalDetails sets rentalAssets before setViewPagerDetails builds the adapter
     * from its images.
     */
    override fun init() {

        // Init Payment
        if (!paymentManager.isStripeInit()) {
            // Both callbacks are empty, so the screen carries on the same way whether or not the
            // init succeeds.
            paymentManager.paymentInit(
                onSuccess = {},
                onError = {}
            )
        }

        // Theme colours are applied in code, so the send button and the add-payment link follow
        // the theme resources.
        binding.btnSendRequest.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnSendRequest.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        binding.txtAddPaymentMethod.setTextColor(res.getThemeColor(R.color.firstColor))
        TextViewCompat.setCompoundDrawableTintList(
            binding.txtAddPaymentMethod,
            ColorStateList.valueOf(res.getThemeColor(R.color.firstColor))
        )


        //////////////////////////
        // Payment Method Selection Result Launcher
        //////////////////////////

        launchPaymentActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A successful pick only logs here. The chosen method reaches the screen when
                    // onResume re-reads the session, or through the SelectedPaymentMethodRental
                    // RxBus event.
                    Debug.d(
                        "MyTag_Rental_Payment_Select",
                        "Listener Selected PaymentMethod"
                    )
                }
            }

        //////////////////////////
        // Xendit Payment Result Launcher
        //////////////////////////

        launchXenditVerificationActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // A RESULT_OK alone is not success. The boolean extra decides, and a missing
                    // extra or missing data counts as failure and shows the generic payment error.
                    // Other result codes do nothing here.
                    val isSuccess =
                        data?.getBooleanExtra("XENDIT_FINISH_WITH_STATUS", false) ?: false

                    if (isSuccess)
                        on3DSecureSuccess()
                    else
                        on3DSecureFailure(getString(R.string.Error_Payment), "")
                }
            }

        //////////////////////////
        // Checkout Payment Result Launcher
        //////////////////////////

        launchCheckoutPaymentOnResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                val data = result.data
                // The message is read before the result code is checked, so a failure can show the
                // text the checkout screen returned. Without one, the generic payment error is
                // used.
                val message = data?.getStringExtra("CHECKOUT_RESULT_DATA")

                if (result.resultCode == Activity.RESULT_OK) {
                    on3DSecureSuccess()
                } else {
                    on3DSecureFailure(message ?: getString(R.string.Error_Payment), "")
                }
            }

        // Selected Vehicle Details
        val extras = intent.extras
        // The getParcelable overload that takes a class exists only from API 33 (TIRAMISU), so
        // older versions use the deprecated untyped call.
        rentalSelectionData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras?.getParcelable("OBJ_RENTAL_SELECTION_DATA", RentalSelectionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras?.getParcelable<RentalSelectionData>("OBJ_RENTAL_SELECTION_DATA")
        }

        // Google Pay is prepared with this activity only when the payment manager reports it
        // initialised.
        if (paymentManager.isGooglePayInit()) {
            paymentManager.googlePayPaymentMethodInit(this)
        }

        // This screen always starts in DRAFT, so only the first step of the indicator is coloured.
        rentalProgressStatus = RentalProgressStatus.DRAFT.status

        setRentalDetails()
        setRentalProgressStatus()
        listenSelectedPaymentMethod()
        setViewPagerDetails()
        // The callback keeps the dot indicator in step with the pager; it calls setPageSelection
        // for each page shown.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    /**
     * Builds the pager only when a vehicle was selected. Dots are drawn only when the chosen asset
     * has an image list, sized to that list.
     */
    private fun setViewPagerDetails() {
        rentalSelectionData?.selectedVehicle?.let {
            viewPagerAdapter = VehicleImageSlideDetailsAdapter(
                activity,
                rentalAssets?.getRentalImageList(),
                it
            )
            binding.viewPager.adapter = viewPagerAdapter
            rentalAssets?.getRentalImageList()?.let {
                initCircularIndicator(it.size)
            }
        }
    }

    //////////////////////////
    // Update Rental Details
    //////////////////////////

    @SuppressLint("SimpleDateFormat")
    private fun setRentalDetails() {

        binding.includeAppbar.visible()

        // Pick-up and return strings are parsed with this pattern. parse throws ParseException
        // when the text does not match, and nothing in this method catches it.
        val dateFormat = SimpleDateFormat("dd MMM yy HH:mm", Locale.getDefault())
        // Calculate Number Of Days && Number Of Hours
        var number_Of_Days =
            1L // If Rental Booking Type Per-Day Then day count from pick Up date to Return Date
        var number_Of_Hours =
            1L // If Rental Booking Type Per-Hour Then Hours Count from pickUpTime to ReturnTime

        // A missing index falls back to 0. get throws IndexOutOfBoundsException when the index is
        // beyond the asset list.
        rentalAssetsPosition = rentalSelectionData?.selectedRentalAssetsPosition ?: 0
        rentalAssets =
            rentalSelectionData?.selectedVehicle?.rentalPlan?.rentalAssets?.get(rentalAssetsPosition)

        // Joined as date, space, time. A null part becomes the text "null", because Kotlin string
        // concatenation with a nullable uses its toString.
        val pickUpDate =
            rentalSelectionData?.pickUpDate + " " + rentalSelectionData?.pickUpTime
        val formatPickupDate = dateFormat.parse(pickUpDate)
        val pickupDateTime = formatPickupDate?.let {
            LocalDateTime.ofInstant(
                it.toInstant(), ZoneId.systemDefault()
            )
        } ?: LocalDateTime.now()
        // Only short-term rentals have a return date. When isShortTermRental is null, neither this
        // branch nor the subscription branch runs, and both counts stay at 1.
        if (rentalSelectionData?.isShortTermRental == true) {
            val returnDate =
                rentalSelectionData?.returnDate + " " + rentalSelectionData?.returnTime
            val formatReturnDate = dateFormat.parse(returnDate)
            val returnDateTime = formatReturnDate?.let {
                LocalDateTime.ofInstant(
                    it.toInstant(), ZoneId.systemDefault()
                )
            } ?: LocalDateTime.now()
            // Counts calendar dates, not 24-hour spans. Pick-up on 10 Jan at 22:00 and return on
            // 11 Jan at 08:00 gives 1.
            number_Of_Days =
                ChronoUnit.DAYS.between(pickupDateTime.toLocalDate(), returnDateTime.toLocalDate())

            // Calculate Number OF Hours
            if (rentalSelectionData?.bookingType == RentalBookingType.PER_HOUR.bookingType) {
                // Per-hour bookings price by the hour count between the two clock times. If
                // pickUpTime is null the count falls back to 0, and so does the cost.
                val sTime = rentalSelectionData?.pickUpTime?.let { it.convertTo24HourFormat() }
                val eTime = rentalSelectionData?.returnTime?.let { it.convertTo24HourFormat() }
                val hours =
                    sTime?.let { it.calculateHoursDifferenceBetweenTimes(sTime, eTime.toString()) }
                        ?.toLong() ?: 0L
                Debug.d("myTag:", "sTime:$sTime")
                Debug.d("myTag:", "eTime:$eTime")
                Debug.d("myTag:", "hours:$hours")
                number_Of_Hours = hours
            } else if (rentalSelectionData?.bookingType == RentalBookingType.PER_DAY.bookingType) {

                val sTime = rentalSelectionData?.pickUpTime?.let { it.convertTo24HourFormat() }
                val eTime = rentalSelectionData?.returnTime?.let { it.convertTo24HourFormat() }
                val hours =
                    sTime?.let { it.calculateHoursDifferenceBetweenTimes(sTime, eTime.toString()) }
                        ?.toLong() ?: 0L
                Debug.d("myTag:", "hours:$hours")
                number_Of_Hours = hours
                // A partial day adds one whole day: 2 calendar days with a 3-hour difference gives
                // 3 days. When the hour difference is not above zero, the date count stands.
                if (hours > 0) {
                    number_Of_Days = number_Of_Days + 1
                }
            }

            // These flags drive visibility through data binding. Short-term rentals show both
            // addresses and the payment summary; subscriptions show the pick-up address and the
            // subscription alert instead.
            binding.isShowReturnAddress = true
            binding.isShowSubscriptionAlert = false
            binding.isShowPickupAddress = true
            binding.isShowPaymentSummary = true

            // Lower-case am/pm is upper-cased for display only; rentalSelectionData keeps the
            // original strings used later for parsing.
            binding.txtReturnDateTime.text = (rentalSelectionData?.returnDate + " at "
                    + rentalSelectionData?.returnTime?.replace("am", "AM")
                ?.replace("pm", "PM"))

            // Set Return Address
            binding.txtAt.viewTreeObserver.addOnGlobalLayoutListener {
                // The address text depends on txtAt's measured width, so it is built in a global
                // layout listener. The listener stays registered and rebuilds the text on each
                // layout pass.
                val address = setRentalReturnLocationAddress(
                    rentalSelectionData?.selectedLocationData?.address, activity, res, binding.txtAt.width
                )
                binding.txtReturnAddress.text = address
            }

        } else if (rentalSelectionData?.isShortTermRental == false) {
            // Subscriptions show no return address and no payment summary; the alert text comes
            // from the session through spanSubscriptionSubMessage.
            binding.isShowPickupAddress = true
            binding.isShowReturnAddress = false
            binding.isShowSubscriptionAlert = true
            binding.isShowPaymentSummary = false
            binding.txtSubscriptionSubMessage.text = spanSubscriptionSubMessage(sessionManager, this)
        }

        // A missing price counts as 0.0, so an asset without pricing shows a zero cost. Example:
        // perHour 5.0 over 3 hours gives 15.0.
        val rentalCostPerHour =
            (rentalSelectionData?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
                rentalAssetsPosition
            )?.assetPricing?.perHour
                ?: 0.toDouble()) * number_Of_Hours

        // Example: perDay 20.0 over 3 days gives 60.0. This is the cost for every short-term type
        // other than PER_HOUR.
        val rentalCostPerDay =
            (rentalSelectionData?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
                rentalAssetsPosition
            )?.assetPricing?.perDay
                ?: 0.toDouble()) * number_Of_Days

        // Used only by the subscription branch below.
        val rentalCostPerMonth =
            (rentalSelectionData?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
                rentalAssetsPosition
            )?.assetPricing?.perMonth
                ?: 0.toDouble()) * number_Of_Days

        // These tax settings are passed unchanged to calculateRentalTaxAmount in each pricing
        // branch.
        val rentalTaxCalculation =
            rentalSelectionData?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
                rentalAssetsPosition
            )?.assetPricing?.rentalTaxCalculation

        Debug.d("myTag:", "days_Different:$number_Of_Days")
        Debug.d("myTag:", "hours_Different:$number_Of_Hours")
        Debug.d(
            "myTag:",
            "rentalSelectionData?.bookingType:" + rentalSelectionData?.bookingType.toString()
        )

        // Rental Image
        val vehicle = rentalSelectionData?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
            rentalAssetsPosition
        )
        // RoundedCorners takes its radius in pixels, so the corners are 10 pixels on the decoded
        // image whatever the screen density.
        Glide.with(this).load(vehicle?.imageUrl).transform(RoundedCorners(10))
            .into(binding.layoutRentalCheckList.imgVehicle)

        // Set Pickup Date and Address

        binding.txtPickupDateTime.text = (rentalSelectionData?.pickUpDate + " at " +
                rentalSelectionData?.pickUpTime?.replace("am", "AM")?.replace("pm", "PM"))

        // Same pattern as the return address: the text needs txtFrom's measured width, so it is
        // built after layout and rebuilt on each pass.
        binding.txtFrom.viewTreeObserver.addOnGlobalLayoutListener {
            val address = setRentalPickupLocationAddress(
                rentalSelectionData?.selectedLocationData?.address, activity, res, binding.txtFrom.width
            )
            binding.txtPickupAddress.text = address
        }

        binding.txtVehicleName.text = rentalAssets?.name
        // Calculate Payment Price && Total Price
        if (rentalSelectionData?.isShortTermRental == true) {
            // Three pricing paths follow: short-term per hour, short-term by day, and
            // subscription. Each sets the cost, tax and total labels and rentalTotalAmount.
            if (rentalSelectionData?.bookingType == RentalBookingType.PER_HOUR.bookingType) {
                // Tax is computed only when a vehicle is selected. A null tax counts as zero in
                // the total, and the tax label shows whatever roundDecimal makes of the null.
                val rentalTax = rentalSelectionData?.selectedVehicle?.let {
                    calculateRentalTaxAmount(
                        it, rentalCostPerHour, rentalTaxCalculation
                    )
                }
                val rentalTotal = rentalCostPerHour + (rentalTax ?: 0.0)

                // The total is rounded once from the unrounded sum of cost and tax, so it matches
                // the total label rather than the sum of the two rounded labels.
                rentalTotalAmount = roundDecimal(rentalTotal)
                // Each label appends the session's currency code; with no payment account data,
                // the suffix reads "null".
                binding.txtRentalCost.text =
                    roundDecimal(rentalCostPerHour)
                        .toString() + " " + sessionManager.paymentAccountData?.currencyCode
                binding.txtRentalTax.text = roundDecimal(rentalTax)
                    .toString() + " " + sessionManager.paymentAccountData?.currencyCode
                binding.txtRentalTotal.text =
                    roundDecimal((rentalCostPerHour + (rentalTax ?: 0.0))).toString() + " " + sessionManager.paymentAccountData?.currencyCode
                binding.txtRentalPrice.text = setSpanRentalPrice(
                    rentalSelectionData,
                    rentalAssetsPosition,
                    sessionManager,
                    activity,
                    rentalSelectionData?.bookingType
                )
            } else {
                // Every short-term type other than PER_HOUR is priced by the day count here,
                // including any partial-day bump added above.
                val rentalTax = rentalSelectionData?.selectedVehicle?.let {
                    calculateRentalTaxAmount(
                        it,
                        rentalCostPerDay, rentalTaxCalculation
                    )
                }
                val rentalTotal = rentalCostPerDay + (rentalTax ?: 0.0)

                rentalTotalAmount = roundDecimal(rentalTotal)
                binding.txtRentalCost.text =
                    roundDecimal(rentalCostPerDay)
                        .toString() + " " + sessionManager.paymentAccountData?.currencyCode
                binding.txtRentalTax.text = roundDecimal(rentalTax)
                    .toString() + " " + sessionManager.paymentAccountData?.currencyCode
                binding.txtRentalTotal.text =
                    roundDecimal((rentalCostPerDay + (rentalTax ?: 0.0))).toString() + " " + sessionManager.paymentAccountData?.currencyCode
                binding.txtRentalPrice.text = setSpanRentalPrice(
                    rentalSelectionData,
                    rentalAssetsPosition,
                    sessionManager,
                    activity,
                    rentalSelectionData?.bookingType
                )
            }

        } else {
            // For subscriptions, the labels show the monthly cost plus tax, but the charged amount
            // is the account's minTransactionAmount.
            val rentalTax =
                rentalSelectionData?.selectedVehicle?.let {
                    calculateRentalTaxAmount(
                        it,
                        rentalCostPerMonth, rentalTaxCalculation
                    )
                }

            rentalTotalAmount = roundDecimal(sessionManager.paymentAccountData?.minTransactionAmount)

            binding.txtRentalCost.text =
                roundDecimal(rentalCostPerMonth)
                    .toString() + " " + sessionManager.paymentAccountData?.currencyCode
            binding.txtRentalTax.text = roundDecimal(rentalTax)
                .toString() + " " + sessionManager.paymentAccountData?.currencyCode
            binding.txtRentalTotal.text =
                roundDecimal((rentalCostPerMonth + (rentalTax ?: 0.0))).toString() + " " + sessionManager.paymentAccountData?.currencyCode
            binding.txtRentalPrice.text = setSpanRentalPrice(
                rentalSelectionData,
                rentalAssetsPosition,
                sessionManager,
                activity,
                rentalSelectionData?.bookingType
            )

        }


        ////////////
        // Description
        ////////////

        val filterData = rentalSelectionData?.selectedVehicle?.rentalPlan?.rentalAssets?.get(
            rentalAssetsPosition
        )?.getRentalDescription()?.firstOrNull { it.languageType == Helper.getDeviceLocalLanguage() }
        // The entry for the device language is read first, and its description text is parsed
        // again into items. Each non-empty item becomes one row.
        Debug.d("myTag:", "filterData:$filterData")
        val rentalDescription = filterData?.description?.getRentalDescription()

        // With no matching language the section and its heading are hidden. If a list exists but
        // every item is empty, the heading stays visible with no rows.
        if (rentalDescription != null) {
            for (data in rentalDescription) {
                data.description?.let {
                    if (it.isNotEmpty()) {
                        val layoutView = addIncludedItemLayout(this, res, it)
                        binding.layoutRentalCheckList.rcvRentalWhatsIncluded.addView(layoutView)
                    }
                }
            }
        } else {
            binding.layoutRentalCheckList.rcvRentalWhatsIncluded.gone()
            binding.layoutRentalCheckList.txtWhatsIncluded.gone()

        }

        ///////////////
        // Open Pickup Address Location
        ///////////////

        binding.txtPickupAddress.setOnClickListener {
            // Index 1 is read as latitude and index 0 as longitude. get(1) throws when the list
            // has fewer than two entries, and the map opens only when longitude is present.
            val latitude =
                rentalSelectionData?.selectedLocationData?.coordinates?.coordinates?.get(1)
            val longitude =
                rentalSelectionData?.selectedLocationData?.coordinates?.coordinates?.get(0)

            if (longitude != null) {
                this.openGoogleMap(
                    latitude.toString(), longitude.toString()
                )
            }
        }

        ///////////////
        // Open Return Address Location
        ///////////////

        binding.txtReturnAddress.setOnClickListener {
            // The return link reads the same selected location as pick-up, so both links open the
            // same point.
            val latitude =
                rentalSelectionData?.selectedLocationData?.coordinates?.coordinates?.get(1)
            val longitude =
                rentalSelectionData?.selectedLocationData?.coordinates?.coordinates?.get(0)

            if (longitude != null) {
                this.openGoogleMap(
                    latitude.toString(), longitude.toString()
                )
            }
        }
    }

    /**
     * Observe Events
     */
    override fun observeEvents() {
        // Each action event from the view model is handled here, from the back press through the
        // payment picker and the booking steps to the request outcomes.
        viewModel.actionEvent.observe(this) {
            when (it) {
                is OnBackEvent -> {
                    finish()
                }

                is OnPaymentMethodSelectionEvent -> {
                    // The bundle tells PaymentActivity which screen opened it.
                    val bundle = bundleOf(
                        BundleConstant.OBJ_PAYMENT_SCREEN_OPEN_FROM to ClassNameEnum.ReservationDetailsActivity.className
                    )
                    val intent = Intent(this, PaymentActivity::class.java)
                    intent.putExtras(bundle)
                    launchPaymentActivityResult.launch(intent)
                }

                is OnReserveBookingEvent -> {
                    // The button is disabled before anything is sent. It comes back through the
                    // OnRentalRequest3DFail click, through handleNextAction's last callback, or in
                    // onResume once a response with data exists.
                    binding.btnSendRequest.disableButton()
                    // Check Payment Method CVV Authorization only if Payment Gateway CHECKOUT needs
                    if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName && sessionManager.paymentAccountData?.isCvvRequired == 1 && paymentMethodId != "iDeal Payment" && paymentMethodId != "Bancontact" && paymentMethodId != "GCash" && paymentMethodId != "Google Pay") {
                        // The CVV sheet answers through onBottomSheetClick with CvvSuccessDialog,
                        // which then calls purchaseRentalPlan with the entered CVV.
                        showCvvAuthDialog()
                    } else {
                        if (paymentMethodId == "Google Pay") {
                            // Google Pay receives the amount as a Double. Its result arrives later
                            // as an RxBus Google Pay event, and that handler calls
                            // purchaseRentalPlan.
                            paymentManager.handleGooglePayRequest(
                                this, rentalTotalAmount.toDouble(), "PURCHASE_RENTAL_PLAN"
                            )
                        } else {
                            purchaseRentalPlan()
                        }
                    }
                }

                is ReservationDetailContract.OnSuccessRentalRequest -> {

                    // A body code of 1301 goes to the failure sheet with the server's message,
                    // even though the call itself returned a response. A null body shows nothing.
                    if (it.data?.code != 1301) {
                        if (it.data != null) {
                            rentalDataModel = it.data
                            // A nextAction means payment needs a further step. For the XENDIT
                            // gateway its redirect link opens in the web view; other gateways pass
                            // it to handleNextAction, along with the launchers and callbacks for
                            // success, failure and re-enabling the button. With no nextAction, the
                            // success sheet is shown straight away.
                            it.data?.data?.nextAction?.let { nextAction ->
                                if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.XENDIT.gatewayName) {
                                    val bundle = bundleOf(
                                        BundleConstant.OBJ_TITLE to resources.getString(R.string.Rental_Title),
                                        BundleConstant.OBJ_URL to nextAction.redirectLink
                                    )
                                    val intent = Intent(this, XenditWebviewActivity::class.java)
                                    intent.putExtras(bundle)
                                    launchXenditVerificationActivityResult.launch(intent)
                                } else {
                                    paymentManager.handleNextAction(
                                        this,
                                        null,
                                        nextAction,
                                        CheckoutPaymentActivity::class.java,
                                        AddNewCardActivity::class.java,
                                        XenditAddNewCardActivity::class.java,
                                        launchCheckoutPaymentOnResult,
                                        selectedBank,
                                        { on3DSecureSuccess() },
                                        { message, paymentId ->
                                            on3DSecureFailure(message.toString(), paymentId.toString())
                                        },
                                        { binding.btnSendRequest.enableButton() }
                                    )
                                }
                            }
                                ?: showSuccessFailedDialog(
                                    false, DataStatus.SUCCESS.toString(),
                                    resources.getString(R.string.Request_Received),
                                    resources.getString(R.string.Rental_Request_Success),
                                    resources.getString(R.string.Generic_Ok),
                                    "Rental_Request"
                                )
                        }
                    } else {
                        showSuccessFailedDialog(
                            true,
                            DataStatus.ERROR.toString(),
                            resources.getString(R.string.Failed_Title),
                            it.data?.message,
                            resources.getString(R.string.Generic_Ok),
                            "Rental_Request"
                        )
                    }
                }

                is OnErrorRentalRequest -> {
                    // A thrown exception shows its message on the failure sheet.
                    showSuccessFailedDialog(
                        true,
                        DataStatus.ERROR.toString(),
                        resources.getString(R.string.Failed_Title),
                        it.throwable.message,
                        resources.getString(R.string.Generic_Ok),
                        "Rental_Request"
                    )
                }

                is OnFailureRentalRequest -> {
                    // A failed response shows the message from the error body, which may be null.
                    showSuccessFailedDialog(
                        true, DataStatus.ERROR.toString(),
                        resources.getString(R.string.Failed_Title),
                        it.errorResponse?.message,
                        resources.getString(R.string.Generic_Ok),
                        "Rental_Request"
                    )
                }
            }
        }
    }

    /**
     * Shown after a verification step succeeds. It uses its own apiCallType, so this case can be
     * told apart from the plain request success.
     */
    fun on3DSecureSuccess() {
        showSuccessFailedDialog(
            false,
            DataStatus.SUCCESS.toString(),
            resources.getString(R.string.Request_Received),
            resources.getString(R.string.Rental_Request_Success),
            resources.getString(R.string.Generic_Ok),
            "Rental_Request_3DSecureSuccess"
        )
    }

    /**
     * Shows the failure sheet with the given message and the indicator flag set, as in the other
     * error paths; the paymentId does not reach the sheet.
     */
    fun on3DSecureFailure(message: String, paymentId: String) {
        showSuccessFailedDialog(
            true,
            DataStatus.ERROR.toString(),
            resources.getString(R.string.Failed_Title),
            message,
            resources.getString(R.string.Generic_Ok),
            "Rental_Request_3DSecureFailure"
        )
    }

    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when (itemClick) {
            BottomSheetEnum.CvvSuccessDialog -> {
                // The CVV sheet must pass the CVV as a String, sent as it is so a leading zero
                // stays. Any other value throws here as ClassCastException.
                purchaseRentalPlan(data as String)
            }

            // Every result sheet except the 3DS failure closes the screen. After a 3DS failure the
            // user stays and the send button is enabled again.
            BottomSheetEnum.OnRentalRequest -> {
                finish()
            }

            BottomSheetEnum.OnRentalRequest3DSuccess -> {
                finish()
            }

            BottomSheetEnum.OnRentalRequest3DFail -> {
                binding.btnSendRequest.enableButton()
            }

            BottomSheetEnum.Ok -> {
                finish()
            }

            else -> {}
        }
    }

    /**
     * Runs on first show and on each return from the payment picker or a verification screen. The
     * cards list is read once per call: an empty list disables the send button, and a non-empty
     * one leads to setPaymentMethodUI.
     */
    override fun onResume() {
        sessionPaymentMethod = sessionManager.paymentMethod
        getPaymentMethodList({ list ->
            if (list != null && list.size == 0) {
                binding.btnSendRequest.disableButton()
            }
        }, { isComplete ->
            if (isComplete) {
                setPaymentMethodUI()
            }
        })
        // Once a response with data has arrived, the send button is enabled again, whatever the
        // cards list holds.
        if (rentalDataModel != null) {
            binding.btnSendRequest.enableButton()
        }
        super.onResume()
    }

    private fun showCvvAuthDialog() {
        // Shows the CVV sheet; its result comes back through onBottomSheetClick.
        CVVAuthorizationBottomSheet(this).show(supportFragmentManager, "javaClass")
    }

    private fun listenSelectedPaymentMethod() {
        // Both Google Pay events re-read the session method and store the token before purchasing,
        // because purchaseRentalPlan uses gPayPaymentMethodId as the source when paymentMethodId
        // is "Google Pay". Stream errors go to the empty handler.
        val myRxEventData =
            RxBusObject.listen(RxBusEvent::class.java).subscribe(
                {
                    when (it) {
                        is RxBusEvent.SelectedPaymentMethodRental -> {
                            getCardPaymentMethod()
                        }

                        is RxBusEvent.StripeGPayMethodPurchaseRental -> {
                            sessionPaymentMethod = sessionManager.paymentMethod
                            gPayPaymentMethodId = it.paymentMethodId
                            purchaseRentalPlan()
                        }

                        is RxBusEvent.CheckoutGPayMethodPurchaseRental -> {
                            sessionPaymentMethod = sessionManager.paymentMethod
                            gPayPaymentMethodId = it.paymentMethodToken
                            purchaseRentalPlan()
                        }

                        else -> {}
                    }
                }, {}
            )
        collect(myRxEventData)
    }

    private fun getPaymentMethodList(
        paymentMethodList: (ArrayList<PaymentMethod>?) -> Unit,
        onComplete: (Boolean) -> Unit
    ) {
        // Observers are removed on the first value, so each call is a one-shot read of the current
        // list. removeObservers(this) removes every observer this activity has on that LiveData.
        paymentManager.getPaymentCardsListData().observe(this) {
            paymentManager.getPaymentCardsListData().removeObservers(this)
            // The cast expects an ArrayList; any other List type throws ClassCastException.
            arrPaymentMethodList = it as ArrayList<PaymentMethod>
            if (arrPaymentMethodList.size > 0) {
                paymentMethodList(arrPaymentMethodList)
                onComplete(true)
            } else {
                paymentMethodList(ArrayList())
                onComplete(false)
            }
        }
    }

    private fun setPaymentMethodUI() {
        // When the account has Google Pay turned off (flag 0), a stored Google Pay choice is
        // removed from the preferences.
        if (sessionManager.paymentAccountData?.isGooglePayEnabled == 0) {
            if (sessionPaymentMethod?.id == "Google Pay") {
                sessionManager.removePreferenceKey("app_user_payment_method")
            }
        }
        if (arrPaymentMethodList.size == 0) {
            // With empty callbacks, this call only refreshes arrPaymentMethodList.
            getPaymentMethodList({}, {})
        }
        getCardPaymentMethod()
    }

    private fun getCardPaymentMethod() {
        // Every path ends in setPaymentDetails(sessionPaymentMethod). When the snapshot is null,
        // setUserDefaultPaymentCard also gets the chance to store a default in sessionManager.
        setPaymentDetails(sessionPaymentMethod)
        return if (sessionPaymentMethod != null) {
            setPaymentDetails(sessionPaymentMethod)
        } else {
            if (setUserDefaultPaymentCard()) {
                setPaymentDetails(sessionPaymentMethod)
            } else {
                setPaymentDetails(sessionPaymentMethod)
            }
        }
    }

    /**
     * This is used to set default payment card from the list of payment card
     * @return Boolean
     */
    private fun setUserDefaultPaymentCard(): Boolean {
        // Returns true only when all of these hold: the list has cards,
        // getGooglePayWithNonExpiredCardList yields at least one, the session has no method yet,
        // and the first candidate is not Bancontact, iDeal Payment or GCash. That candidate is
        // then saved to the session. Example: if the first candidate is GCash, the result is false
        // and nothing is saved.
        when {

            arrPaymentMethodList.isNotEmpty() -> {
                val setdefaultList = getGooglePayWithNonExpiredCardList(arrPaymentMethodList)
                if (setdefaultList.isNotEmpty()) {
                    when {
                        setdefaultList.size > 0 -> {
                            val paymentMethod: PaymentMethod = setdefaultList[0]
                            when {
                                sessionManager.paymentMethod == null -> {
                                    when {
                                        paymentMethod.id != "Bancontact" && paymentMethod.id != "iDeal Payment" && paymentMethod.id != "GCash" -> {
                                            sessionManager.paymentMethod = paymentMethod
                                            return true
                                        }
                                    }
                                }
                            }

                        }

                    }

                }
            }

        }
        return false
    }

    private fun setPaymentDetails(paymentMethod: PaymentMethod?) {
        // The add-payment link is re-tinted on each refresh. paymentMethodId changes only when
        // setPaymentMethodForRental reports a non-empty string; otherwise the previous value
        // stays.
        binding.txtAddPaymentMethod.setTextColor(res.getThemeColor(R.color.firstColor))
        TextViewCompat.setCompoundDrawableTintList(
            binding.txtAddPaymentMethod,
            ColorStateList.valueOf(res.getThemeColor(R.color.firstColor))
        )
        binding.setPaymentMethodForRental(sessionManager, paymentMethod, onComplete = {
            if (!it.isNullOrEmpty()) {
                paymentMethodId = it
            }
        })
    }

    private fun purchaseRentalPlan(cvv: String? = null) {
        // To get customer PaymentMethod mid
        val mid =
            if (paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment" || paymentMethodId == "GCash") {
                null
            } else {
                if (sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.CHECKOUT.gatewayName) {
                    sessionManager.paymentMethod?.bin
                } else {
                    null
                }
            }

        // Purchase Rental
        val simpleDateFormat = SimpleDateFormat("dd MMM yy hh:mm a", Locale.getDefault())
        val pricingUUID =
            rentalSelectionData?.selectedVehicle?.rentalPlan?.rentalAssets?.get(rentalAssetsPosition)?.assetPricing?.uuid
        val fleetUUID = rentalSelectionData?.selectedLocationData?.fleetUuid
        val pickUpDate =
            rentalSelectionData?.pickUpDate?.trim() + " " + rentalSelectionData?.pickUpTime?.trim()
        val locationUUID = rentalSelectionData?.selectedLocationData?.locationUuid
        var returnDate: Date? = null

        // Here the pattern is the 12-hour "hh:mm a", so times must carry their am/pm marker in the
        // device locale's form. A mismatch throws ParseException.
        val startDate = simpleDateFormat.parse(pickUpDate)
        // The booking type is the selection's type for short-term rentals and RECURRING otherwise.
        // Only short-term rentals parse a return date.
        val rentDate = if (rentalSelectionData?.isShortTermRental == true) {
            returnDate = simpleDateFormat.parse(
                rentalSelectionData?.returnDate + " " + rentalSelectionData?.returnTime
            )
            rentalSelectionData?.bookingType.toString()
        } else {
            RentalBookingType.RECURRING.bookingType
        }

        val rentalRequest = RentalsRequest()
        rentalRequest.pricing_uuid = pricingUUID
        rentalRequest.fleet_uuid = fleetUUID
        rentalRequest.booking_type = rentDate
        rentalRequest.location_uuid = locationUUID
        // Date.time is milliseconds, so dividing by 1000 gives epoch seconds and drops the
        // remainder: 1700000000123 becomes 1700000000.
        rentalRequest.start_date = startDate?.let { it.time / 1000 }
        // Subscriptions send no end date.
        rentalRequest.end_date =
            if (rentalSelectionData?.isShortTermRental == true && returnDate != null) {
                returnDate.time / 1000
            } else {
                null
            }

        // toString on a null uuid yields the text "null".
        val paymentAccountUUID = sessionManager.paymentAccountData?.uuid.toString()

        // Google Pay uses the GooglePay type. Otherwise the PRIMER gateway sends its own name in
        // lower case, and every other gateway sends the Card type.
        val type = if (paymentMethodId == "Google Pay") {
            PaymentMethodType.GooglePay.type
        } else {
            // Check the Payment Gateway Primer
            when {
                sessionManager.paymentAccountData?.gatewayName == PaymentGatewayType.PRIMER.gatewayName -> PaymentGatewayType.PRIMER.gatewayName.lowercase(
                    Locale.getDefault()
                )

                else -> PaymentMethodType.Card.type
            }
        }

        // This local val shadows the field. Inside its own initializer the name still refers to
        // the field, which is why the CVV check below writes this.paymentMethodId. The source is
        // null for wallet and bank methods, the stored token for Google Pay, and otherwise the
        // session method id, or "null" when there is none.
        val paymentMethodId = if (paymentMethodId == "wallet" || paymentMethodId == "Bancontact" || paymentMethodId == "iDeal Payment" || paymentMethodId == "GCash") {
            null
        } else {
            // Check if GPAY select the payment method ID is Google pay
            if (paymentMethodId == "Google Pay") {
                this.gPayPaymentMethodId
            } else {
                sessionManager.paymentMethod?.id.toString()
            }
        }

        // CVV
        val cvvGenerate =
            if (this.paymentMethodId == "Bancontact" || this.paymentMethodId == "iDeal Payment" || this.paymentMethodId == "GCash" || this.paymentMethodId == "Google Pay") {
                null
            } else {
                cvv
            }

        // The cvv is kept only for card-like methods; from the plain reserve path it is null
        // unless the CVV sheet supplied one.
        rentalRequest.payment = RentalsRequest.RentalRequestPayment(
            accountUUID = paymentAccountUUID,
            type = type,
            source = paymentMethodId,
            cvv = cvvGenerate,
            mid = mid
        )

        // The outcome comes back as an action event handled in observeEvents.
        viewModel.rentalRequest(rentalRequest)
    }

    private fun setRentalProgressStatus() {
        // Colours the first step dot, its line and its label for the draft stage.
        if (rentalProgressStatus == RentalProgressStatus.DRAFT.status) {
            binding.includeStepIndicator.step1.setColorToSteps(res)
            binding.includeStepIndicator.line1.setColorToSteps(res)
            binding.includeStepIndicator.status1.setTextColorText(res)
        }
    }

    /**
     * Success || Failed Response Dialog
     * @param status
     * @param title
     * @param message
     * @param buttonText
     */
    private fun showSuccessFailedDialog(
        isShowIndicator: Boolean,
        status: String,
        title: String?,
        message: String?,
        buttonText: String?,
        apiCallType: String?
    ) {

        // status is matched as text. SUCCESS adds only the apiCallType; ERROR and EXCEPTION also
        // add the WARNING type; any other status adds neither. Title, message and button text are
        // always set, even when null.
        val bundle = bundleOf(BundleConstant.Show_Indicator to isShowIndicator)
        when (status) {
            "SUCCESS" -> bundle.putString(
                BundleConstant.API_Call, apiCallType
            )

            "EXCEPTION", "ERROR" -> {
                bundle.putString(BundleConstant.Type, ErrorTypeForBottomSheet.WARNING.errorType)
                bundle.putString(BundleConstant.API_Call, apiCallType)
            }
        }
        bundle.putString(BundleConstant.Title, title)
        bundle.putString(BundleConstant.Message, message)
        bundle.putString(BundleConstant.Button_Text, buttonText)

        val bottomSheet = SuccessBottomSheetDialog(this)
        bottomSheet.arguments = bundle
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    private fun setTermsConditionSpanText() {
        // The service-agreement link is offered only when the session has a URL for it. Otherwise,
        // agreementTerms is passed through manipulatePrivacyPolicyString with that link's text,
        // and no agreement span is added.
        val agreementTerms = getString(
            R.string.Rental_TermsPrivacyTitle, getString(R.string.app_name)
        )
        val termConditionText = getString(R.string.Terms_SubText)

        val agreementPolicy = if (sessionManager.getTermsServicePrivacyUrl(
                "ServiceAgreement",
            ).isNotEmpty()
        ) {
            getString(R.string.Service_Agreement_SubText)
        } else {
            null
        }

        val policyText = getString(R.string.Policy_SubText)
        val fullText = getString(R.string.Service_Agreement_SubText)

        val agreementTermsString =
            if (agreementPolicy == null) agreementTerms.manipulatePrivacyPolicyString(fullText) else agreementTerms

        // LinkMovementMethod is needed for the clickable spans to respond to taps.
        binding.txtReservationPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.txtReservationPolicy.setTermsServiceAndPolicy(
            this,
            agreementTermsString,
            termConditionText,
            agreementPolicy,
            policyText,
            ContextCompat.getColor(this, R.color.colorTextSecondary)
        )
    }

    /**
     * Open Terms and Condition WebView
     */
    override fun onTermsOfService(string: String) {

        // The URL is looked up in the session by key; the tapped text passed in is not used. The
        // same holds for the two handlers below.
        val navigateUrl = sessionManager.getTermsServicePrivacyUrl(
            "TermsCondition",
        )
        val title = resources.getString(R.string.Terms_SubText)

        Helpers.navigateWebView(navigateUrl, title, this)

    }

    /**
     * Open Rider Agreement Webview
     */
    override fun onRiderAgreement(string: String) {
        val navigateUrl = sessionManager.getTermsServicePrivacyUrl(
            "ServiceAgreement",
        )
        val title = resources.getString(R.string.Service_Agreement_SubText)
        Helpers.navigateWebView(navigateUrl, title, this)

    }

    /**
     * Open Privacy And Policy WebView
     */
    override fun onPrivacyPolicy(string: String) {
        val navigateUrl = sessionManager.getTermsServicePrivacyUrl(
            "PrivacyPolicy",
        )
        val title = resources.getString(R.string.Policy_SubText)
        Helpers.navigateWebView(navigateUrl, title, this)

    }

    @Throws(ParseException::class)
    fun areDatesSameLegacy(date1: String, date2: String): Boolean {
        // Compares exact instants using the same 12-hour pattern as purchaseRentalPlan, so two
        // strings differing only in seconds cannot occur. A mismatched string throws
        // ParseException.
        val dateFormat = SimpleDateFormat(
            "dd MMM yy hh:mm a", Locale.getDefault()
        )

        // Parse the date strings into Date objects
        val parsedDate1: Date = dateFormat.parse(date1)
        val parsedDate2: Date = dateFormat.parse(date2)

        // Compare the Date objects
        return parsedDate1 == parsedDate2
    }

    /**
     * Compares only the calendar day in the device's default time zone: 10 Jan 09:00 and 10 Jan
     * 23:59 give true.
     */
    private fun areDatesSameLegacy(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()

        calendar1.time = date1
        calendar2.time = date2

        // Reset hour, minute, second, and millisecond fields for both
        calendar1[Calendar.HOUR_OF_DAY] = 0
        calendar1[Calendar.MINUTE] = 0
        calendar1[Calendar.SECOND] = 0
        calendar1[Calendar.MILLISECOND] = 0

        calendar2[Calendar.HOUR_OF_DAY] = 0
        calendar2[Calendar.MINUTE] = 0
        calendar2[Calendar.SECOND] = 0
        calendar2[Calendar.MILLISECOND] = 0

        return calendar1.time == calendar2.time
    }

    /**
     * Indicator for multiple Images
     * @param size
     */
    private fun initCircularIndicator(size: Int) {
        // A single image hides the dots. Otherwise the left margin is half the 20% of screen width
        // left beside an 80% span, less 8: on a 1080-pixel screen, (1080 − 864) / 2 = 108, so 100.
        // Old dots are removed before new ones are built, and the first is then marked selected.
        if (size == 1) {
            val layoutParam = binding.llImageIndicator
            layoutParam.gone()
        } else {
            val layoutParam = binding.llImageIndicator
            layoutParam.visible()
            val margin = Helpers.getScreenWidth(activity)
            val finalMargin = (margin - (margin * 0.8f).toInt()) / 2
            (binding.llImageIndicator.layoutParams as? FrameLayout.LayoutParams)?.setMargins(
                finalMargin - 8, 0, 0, 32
            )
            binding.llImageIndicator.requestLayout()
            with(binding.llImageIndicator) {
                removeAllViews()
                createPageIndicator(
                    size, R.drawable.selected_item_indicator, 0, res
                )
            }
            setPageSelection(0)
        }
    }

    /**
     * PageChange Listener
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Runs for each page the pager settles on, including swipes by the user.
        override fun onPageSelected(position: Int) {
            setPageSelection(position)
        }
    }

    /**
     * Indicator Position Selection
     */
    private fun setPageSelection(position: Int) {
        // Dots are updated only when the asset has more than one image, the same case in which
        // initCircularIndicator built them.
        if (!rentalAssets?.getRentalImageList().isNullOrEmpty() && rentalAssets?.getRentalImageList()?.size!! > 1) {
            with(binding.llImageIndicator) {
                handleViewPagerScroll(
                    rentalAssets?.getRentalImageList()?.size ?: 0,
                    position,
                    R.drawable.selected_blue_item_indicator,
                    0
                )
            }
        }
    }
}
