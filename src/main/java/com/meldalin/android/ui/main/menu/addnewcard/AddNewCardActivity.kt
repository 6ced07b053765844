/*
 * Builds the add-card form with input masks, waits for the payment configuration before starting
 * Primer, and then drives the save button from Primer's events. The button is off while a save is
 * pending and while Primer failed to start. showError turns it back on, so both init-failure paths
 * switch it off again after calling it. setResult is called only for a token-created or
 * add-success event; the back arrow finishes without one.
 */
package com.meldalin.android.ui.main.menu.addnewcard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityAddNewCardBinding
import com.meldalin.android.utility.CardNumberMask
import com.meldalin.android.utility.DateMask
import com.meldalin.common.extensions.gone
import com.meldalin.common.extensions.visible
import com.meldalin.common.manager.PaymentManager
import com.meldalin.common.utility.PrimerPaymentEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Saves a card with Primer (the PRIMER gateway): the account's client token starts Primer's
 * headless checkout, the entered card is checked and tokenised there. A tokenised card closes the
 * screen with RESULT_OK; a refused one shows Primer's reason.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AddNewCardActivity : Hilt_AddNewCardActivity() {

    @Inject
    lateinit var paymentManager: PaymentManager

    lateinit var binding: ActivityAddNewCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_card)
        binding.toolBar.onBackClickListener { finish() }
        // The masks rewrite the text as it is typed, so the card number and expiry reach
        // savePrimerCard as the masks left them.
        binding.txtInputCardNumber.childEditText?.addTextChangedListener(CardNumberMask.CreditCardNumberFormattingTextWatcher())
        binding.txtInputExpiryDate.childEditText?.addTextChangedListener(DateMask())
        binding.btnSaveCard.setOnClickListener { saveCard() }
        // The answer comes on the network's thread.
        paymentManager.getPrimerConfig({
            runOnUiThread {
                // Primer starts only after the config has arrived, and the observer is attached
                // right after, bound to this activity's lifecycle so events stop once it is
                // destroyed; a null observer source means no event ever arrives.
                paymentManager.initPrimer(this)
                paymentManager.saveCardObserver()?.observe(this) { onPrimerEvent(it) }
            }
        }, {
            runOnUiThread {
                // The config failed, so the button is disabled after showError, which would
                // otherwise re-enable it.
                showError(getString(R.string.Error_Add_Card))
                binding.btnSaveCard.isEnabled = false
            }
        })
    }

    private fun onPrimerEvent(event: PrimerPaymentEvent) {
        // A created token and an add success are handled alike, so whichever arrives first closes
        // the screen.
        when (event) {
            is PrimerPaymentEvent.InitSuccess -> binding.btnSaveCard.isEnabled = true
            is PrimerPaymentEvent.InitError -> {
                showError(getString(R.string.Error_Add_Card))
                binding.btnSaveCard.isEnabled = false
            }
            is PrimerPaymentEvent.AddCardTokenCreated, is PrimerPaymentEvent.AddCardSuccess -> {
                setResult(RESULT_OK)
                finish()
            }
            is PrimerPaymentEvent.AddCardTokenError -> showError(event.message)
        }
    }

    private fun saveCard() {
        val fields = listOf(binding.txtCardHolder, binding.txtInputCardNumber, binding.txtInputExpiryDate, binding.txtInputCVV)
        // Every field shows its own error, not only the first empty one.
        if (fields.map { it.validate() }.contains(false)) return
        binding.txtError.gone()
        // The button stays disabled until Primer answers; a token error turns it back on through
        // showError.
        binding.btnSaveCard.isEnabled = false
        paymentManager.savePrimerCard(binding.txtInputCardNumber.text, binding.txtCardHolder.text, binding.txtInputExpiryDate.text, binding.txtInputCVV.text)
    }

    /**
     * Re-enabling here lets the rider retry after any error, which is why init failures must
     * disable the button after this call.
     */
    private fun showError(message: String) {
        binding.btnSaveCard.isEnabled = true
        binding.txtError.text = message
        binding.txtError.visible()
    }
}
