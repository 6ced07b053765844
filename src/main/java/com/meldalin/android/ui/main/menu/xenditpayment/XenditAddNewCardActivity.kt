/*
 * Collects a rider's card holder details and card data, validates them, and hands them to the view
 * model to save the card, then reacts to the save result. init prefills the form from the session
 * and registers two result launchers, one for the country picker and one for the web verification
 * screen. Both launchers must be registered before any observed event launches them. Taps arrive
 * as view-model action events. Save results arrive as XenditPaymentEvent values and end in a web
 * verification step, a bottom sheet or finishing. countryCodeModel is shared state: it is set from
 * the session, replaced by the picker and read during phone validation.
 */
package com.meldalin.android.ui.main.menu.xenditpayment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.bugfender.sdk.Bugfender
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityXenditAddNewCardBinding
import com.meldalin.android.model.CountryCode
import com.meldalin.android.ui.countrypicker.CountryPickerActivity
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.ui.main.menu.keepvehicle.dialog.SuccessBottomSheetDialog
import com.meldalin.android.ui.main.menu.xenditpayment.web.XenditWebviewActivity
import com.meldalin.android.utility.CardNumberMask
import com.meldalin.android.utility.DateMask
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnCardNumberSet
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.extensions.toFlagEmoji
import com.meldalin.common.manager.XenditPaymentEvent
import com.meldalin.common.model.response.BottomSheetEnum
import com.meldalin.common.model.response.ErrorTypeForBottomSheet
import com.meldalin.common.model.response.XenditPaymentConfirmationCode
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt_XenditAddNewCardActivity is the Hilt-generated base. The activity gets card-number
 * callbacks through OnCardNumberSet and bottom sheet taps through OnBottomSheetClickListener.
 */
@AndroidEntryPoint(BaseActivity::class)
class XenditAddNewCardActivity : Hilt_XenditAddNewCardActivity
<ActivityXenditAddNewCardBinding, XenditAddNewCardViewModel>(),OnBottomSheetClickListener,OnCardNumberSet {
    override fun getLayoutId(): Int = R.layout.activity_xendit_add_new_card
    // Null until the session prefill or the country picker finds a matching entry.
    // validateCreditCard falls back to an empty CountryCode() when it is still null.
    private var countryCodeModel: CountryCode? = null
    override fun init() {
        binding.btnSaveCard.background = res.getThemeDrawable(R.drawable.button_bg)
        binding.btnSaveCard.setTextColor(res.getThemeColor(R.color.buttonTitleColor))
        setCardDetails()
        setListener()

        // Receives the verification screen's result. Only RESULT_OK with the finish flag set
        // closes this screen.
        launchXenditVerificationActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra or missing data counts as not finished and shows the failure
                // sheet. A result other than RESULT_OK re-enables the button so the save can be retried.
                val isFinishedWithStatus = result.data?.getBooleanExtra(
                    "XENDIT_FINISH_WITH_STATUS",
                    false
                ) ?: false
                if (isFinishedWithStatus) {
                    finishActivity()
                } else {
                    showBottomSheet(
                        getString(R.string.Failed_Title),
                        getString(R.string.Error_Add_Card),
                        ErrorTypeForBottomSheet.OnXenditAddCardError.errorType,
                        "XenditAddCardError"
                    )
                }
            } else {
                binding.btnSaveCard.enableButton()
                viewModel.isLoading.set(false)
            }
        }

        // Receives the country picker's result. The typed getParcelableExtra overload exists only
        // from API 33, so older devices use the untyped call. A result other than RESULT_OK keeps
        // the previously selected country.
        startActivityForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                countryCodeModel = result.data?.let { data ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra(BundleConstant.OBJ_COUNTRY, CountryCode::class.java)
                    } else {
                        data.getParcelableExtra(BundleConstant.OBJ_COUNTRY)
                    }
                }
                countryCodeModel?.let { data -> setSelectedCountry(data) }
            }
        }
    }
    private fun setCardDetails(){
        // The name is split on single spaces and only the first two parts are used. For example,
        // "Ana Maria Lopez" fills first name "Ana" and last name "Maria". A one-word name goes
        // wholly into the first name field. A null name leaves both fields untouched.
        val name = sessionManager.riderData?.fullName?.split(" ")
        if(name!=null)
        {
            if(name.size==1){
                binding.txtFirstName.setText(sessionManager.riderData?.fullName.toString())
            }else{
                binding.txtFirstName.setText(name[0])
                binding.txtLastName.setText(name[1])
            }
        }
        binding.txtEmail.setText(sessionManager.riderData?.email.toString())
        sessionManager.riderData?.let {
            // The dial code is picked in this order: the session's country code if it is
            // non-empty, otherwise the view model's specific country dial code if it is non-empty,
            // otherwise "+1".
            val code = if (it.countryCode.isNullOrEmpty()) viewModel.specificCountry?.dialCode.
                takeIf { dialCode -> !dialCode.isNullOrEmpty() } ?: "+1" else it.countryCode
            // Matching on either dialCode or regionCode lets a session value stored in either form
            // find its entry. With no match, countryCodeModel stays null and no flag emoji is set.
            countryCodeModel = viewModel.getCountryCode(applicationContext)
                .firstOrNull { item -> item.dialCode == code || item.regionCode == code }
            binding.txtInputPhone.setText(sessionManager.riderData?.phone.toString())
            binding.txtInputPhone.setPhoneNumberFlag(countryCodeModel?.regionCode?.toFlagEmoji())
            binding.txtInputPhone.setPhoneCode(code.toString())
        }

    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this, Observer {
            when (it) {
                is XenditAddNewCardViewContract.OnBackEvent -> {
                    finishActivity()
                }

                is XenditAddNewCardViewContract.OnSaveEvent -> {
                    // The button is disabled and loading is set before validation so repeated taps
                    // cannot start a second save. The failing branch undoes both.
                    binding.btnSaveCard.disableButton()
                    viewModel.isLoading.set(true)
                    if (validateCreditCard()) {
                        val cardNumber = binding.txtInputCardNumber.text
                        val dateExp = binding.txtInputExpiryDate.text
                        val firstName = binding.txtFirstName.text
                        val lastName = binding.txtLastName.text
                        val email = binding.txtEmail.text
                        val cvv = binding.txtInputCVV.text
                        val name = "$firstName $lastName"
                        val phone = binding.txtInputPhone.text
                        // The selected dial code is prefixed to the typed number. For example,
                        // "+62" and "8123" give "+628123".
                        val phoneNo = "${binding.txtInputPhone.phoneCode}$phone"
                        viewModel.saveXenditCard(
                            cardNumber,
                            name,
                            dateExp,
                            cvv,
                            firstName,
                            lastName,
                            email,
                            phoneNo
                        )
                        Helpers.hideKeyboard(binding.txtInputCVV, this)

                    } else {
                        binding.btnSaveCard.enableButton()
                        viewModel.isLoading.set(false)

                    }
                }

                is XenditAddNewCardViewContract.OnPrefixTextEvent -> {
                    // The picked country comes back through startActivityForResult, which updates
                    // the phone flag and code.
                    startActivityForResult.launch(
                        Intent(
                            this.activity,
                            CountryPickerActivity::class.java
                        )
                    )
                }
            }
        })

        viewModel.saveXenditCardObserver()?.observe(this, Observer {
            when (it) {
                is XenditPaymentEvent.AddCardSuccess -> {
                    // When the status needs action, only the first action is considered. It must
                    // be of WEB type with a non-empty URL to open the verification web view. Any
                    // other shape is logged and shows the failure sheet.
                    if (it.xenditPaymentResponse.status == XenditPaymentConfirmationCode.REQUIRES_ACTION.status) {
                        val actionItem1 = it.xenditPaymentResponse.actions?.firstOrNull()
                        if (actionItem1 != null && (actionItem1.urlType == XenditPaymentConfirmationCode.WEB.status)) {
                            if (actionItem1.url != null && actionItem1.url?.length!! > 0) {
                                val bundle = Bundle()
                                bundle.putString(BundleConstant.OBJ_TITLE, "Add a new card")
                                bundle.putString(
                                    BundleConstant.OBJ_URL,
                                    it.xenditPaymentResponse.actions?.firstOrNull()?.url
                                )
                                launchXenditVerificationActivityResult.launch(
                                    Intent(
                                        this,
                                        XenditWebviewActivity::class.java
                                    ).apply { putExtras(bundle) })
                                // Returning here skips the failure logging and sheet below once
                                // the web view has been launched.
                                return@Observer
                            }
                        }
                        Bugfender.d(
                            "Xendit Payment",
                            "Failed: " + getString(R.string.Error_Add_Card)
                        )
                        showBottomSheet(
                            getString(R.string.Failed_Title),
                            getString(R.string.Error_Add_Card),
                            ErrorTypeForBottomSheet.OnXenditAddCardError.errorType,
                            "XenditAddCardError"
                        )
                    } else if (it.xenditPaymentResponse.status == "ACTIVE") {
                        showBottomSheet(
                            getString(R.string.Success_Title),
                            "",
                            ErrorTypeForBottomSheet.OnXenditAddCardSuccess.errorType,
                            "XenditAddCardSuccess"
                        )
                    }
                }

                is XenditPaymentEvent.AddCardError -> {
                    showBottomSheet(
                        getString(R.string.Failed_Title),
                        if (it.message == "Error_Add_Card") getString(R.string.Error_Add_Card) else it.message.toString(),
                        ErrorTypeForBottomSheet.OnXenditAddCardError.errorType,
                        "XenditAddCardError"
                    )
                }

                is XenditPaymentEvent.AddCardFailure -> {
                    showBottomSheet(
                        getString(R.string.Failed_Title),
                        it.message.toString(),
                        ErrorTypeForBottomSheet.OnXenditAddCardError.errorType,
                        "XenditAddCardError"
                    )
                }
            }

        })
    }

    private fun setListener() {
        // DateMask formats expiry input toward the MM/YYYY hint. The card watcher formats the
        // number as it is typed.
        binding.txtInputExpiryDate.childEditText?.hint = "MM/YYYY"
        binding.txtInputExpiryDate.childEditText?.addTextChangedListener(DateMask())
        binding.txtInputCardNumber.childEditText
            ?.addTextChangedListener(CardNumberMask.CreditCardNumberFormattingTextWatcher())

    }

    // The six fields are checked first, and && stops at the first failing field. The phone number
    // is then checked against the selected country, or an empty CountryCode when none is selected.
    // Last comes the phone field's own validation. The first failure returns false.
    private fun validateCreditCard(): Boolean {
        if (!(binding.txtFirstName.validate() && binding.txtLastName.validate() && binding.txtInputCardNumber.validate()
                    && binding.txtInputExpiryDate.validate() && binding.txtEmail.validate() && binding.txtInputCVV.validate())
        ) {
            return false
        } else if (!binding.txtInputPhone.validatePhoneNumber(
                countryCodeModel ?: CountryCode()
            )
        ) {
            return false
        } else if (!binding.txtInputPhone.validate()) {
            return false
        }
        return true
    }

    // Builds the arguments for SuccessBottomSheetDialog. Show_Indicator is always false here. type
    // and apiCall identify which error or success flow the sheet belongs to.
    private fun showBottomSheet(
        title: String,
        message: String,
        type: String? = null,
        apiCall: String? = null
    ) {
        val bundle = Bundle()
        bundle.putBoolean(BundleConstant.Show_Indicator, false)
        bundle.putString(BundleConstant.Title, title)
        bundle.putString(BundleConstant.Type, type)
        bundle.putString(BundleConstant.Message, message)
        bundle.putString(BundleConstant.API_Call, apiCall)
        val bottomSheetFragment = SuccessBottomSheetDialog(this)
        // The sheet is not cancelable, so the user leaves it only through its own action, which
        // reaches onBottomSheetClick.
        bottomSheetFragment.isCancelable = false
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(supportFragmentManager, "SuccessBottomSheetDialog")
    }
    // Both the add-card error and success sheets close this screen. Other sheet items are ignored.
    override fun onBottomSheetClick(itemClick: BottomSheetEnum, data: Any?) {
        when(itemClick){
            BottomSheetEnum.OnXenditAddCardError ->{
                finishActivity()
            }
            BottomSheetEnum.OnXenditAddCardSuccess ->{
                finishActivity()
            }

            else -> {}
        }
    }
    override fun onBackPressed() {
        finishActivity()
    }
    private fun finishActivity(){
        finish()
    }
    // Applies the Luhn checksum after removing spaces. Digits are read from the right, and every
    // second digit is doubled; a doubled value above 9 becomes n % 10 + 1, which equals the sum of
    // its digits (7 gives 14, which gives 5). For example, "18" gives 8, plus 1 doubled to 2,
    // making 10, so the number is valid. An empty string returns false before any parsing.
    private fun isValidCreditCardNumber(creditCardNumber: String): Boolean {
        if (creditCardNumber.isEmpty()) return false
        val digits = creditCardNumber.replace(" ".toRegex(), "")
        var sum = 0
        var alternate = false
        for (i in digits.length - 1 downTo 0) {
            var n = digits.substring(i, i + 1).toInt()
            if (alternate) {
                n *= 2
                if (n > 9) {
                    n = n % 10 + 1
                }
            }
            sum += n
            alternate = !alternate
        }
        return sum % 10 == 0
    }


    // Holds the Luhn result of the last number reported through onCardNumber.
    private var isCardNumberValid = false
    override fun onCardNumber(cardNumber: String?) {
        isCardNumberValid = isValidCreditCardNumber(cardNumber.toString())
    }

    // Both launchers are lateinit and assigned in init. Launching either one before init runs
    // throws.
    private lateinit var launchXenditVerificationActivityResult: ActivityResultLauncher<Intent>
    private lateinit var startActivityForResult: ActivityResultLauncher<Intent>
    // Only the phone field's flag and dial code change. countryCodeModel was already updated by
    // the picker callback.
    private fun setSelectedCountry(data: CountryCode) {
        binding.txtInputPhone.setPhoneNumberFlag(data.flag)
        binding.txtInputPhone.setPhoneCode(data.dialCode.toString())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The app restarts whenever the new configuration's first locale is non-null, so a
        // language change reloads the whole UI.
        if (newConfig.getLocales()[0] != null) {
            restartApp()
        }
    }

    /**
     * The restart the app when app language change
     */
    private fun restartApp() {
        // get the launch intent of the activity
        val intent = Intent(applicationContext, MainActivity::class.java)
        // Use the new FLAG_ACTIVITY_CLEAR_TASK flag when restarting the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // start the intent
        startActivity(intent)
        // Closes this screen after MainActivity has been started in a cleared task.
        finish()
    }

}
