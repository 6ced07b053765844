/*
 * Binds the switches to the session and to the view model, then reacts to the view model's events.
 * The distance unit and beginner mode are stored in SessionManager as soon as they change. SMS and
 * email go to the server and come back as success or failure events. Logout and a successful
 * deletion share leaveAccount, which calls appLogout and restarts at SplashActivity.
 */
package com.meldalin.android.ui.accountsetting

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityAccountSettingBinding
import com.meldalin.android.databinding.DialogDeleteAccountBinding
import com.meldalin.android.ui.splash.SplashActivity
import com.meldalin.common.extensions.gone
import com.meldalin.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Account settings: SMS and email news, distance unit, beginner mode (where the fleet offers it),
 * log out and delete the account. Leaving the account starts the app over at its sign-up entry.
 */
@AndroidEntryPoint(BaseActivity::class)
class AccountSettingActivity : Hilt_AccountSettingActivity<ActivityAccountSettingBinding, AccountSettingViewModel>() {

    override fun getLayoutId() = R.layout.activity_account_setting

    override fun init() {
        binding.headerToolBar.setTitle(getString(R.string.Account_Setting_Title))
        val rider = sessionManager.riderData
        // Only 1 counts as subscribed; a missing rider or any other value leaves the switch off.
        binding.swSms.isChecked = rider?.isSmsSubscribed == 1
        binding.swEmail.isChecked = rider?.isEmailSubscribed == 1
        binding.swKmToMile.isChecked = sessionManager.distanceKmToMile
        binding.swBeginnerMode.isChecked = sessionManager.isBeginnerMode
        // The row is hidden, not reset, so the stored isBeginnerMode keeps its value;
        // setBeginnerModeLabel checks the same configuration flag.
        if (sessionManager.config?.configuration?.isBeginnerModeEnabled != true) binding.layoutBeginnerMode.gone()
        // The listeners are attached after the starting isChecked values are set, so opening the
        // screen sends no update and writes nothing to the session.
        binding.swSms.setOnCheckedChangeListener { _, isChecked -> viewModel.updateSubscription(true, isChecked) }
        binding.swEmail.setOnCheckedChangeListener { _, isChecked -> viewModel.updateSubscription(false, isChecked) }
        // The distance unit is stored locally only; no request is sent.
        binding.swKmToMile.setOnCheckedChangeListener { _, isChecked -> sessionManager.distanceKmToMile = isChecked }
        // The ride sheet refreshes its beginner mode label on this result.
        binding.swBeginnerMode.setOnCheckedChangeListener { _, isChecked ->
            sessionManager.isBeginnerMode = isChecked
            // The result is set without finishing, and it stays set even if the rider switches
            // beginner mode back.
            setResult(BEGINNER_MODE_CHANGED)
        }
    }

    override fun observeEvents() {
        viewModel.actionEvent.observe(this) {
            when (it) {
                is AccountSettingViewContract.OnBackEvent -> finish()
                is AccountSettingViewContract.OnLogoutEvent -> leaveAccount()
                is AccountSettingViewContract.OnDeleteMyAccountEvent -> showDeleteAccountDialog()
                is AccountSettingViewContract.OnDeleteAccountSuccess -> leaveAccount()
                is AccountSettingViewContract.OnDeleteAccountFailure ->
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                is AccountSettingViewContract.OnUpdateProfileSuccess -> {
                    // A null rider in the response keeps the stored rider. Success clears the
                    // error texts of both switches.
                    it.rider?.let { rider -> sessionManager.riderData = rider }
                    binding.txtSmsError.text = ""
                    binding.txtEmailError.text = ""
                }
                is AccountSettingViewContract.OnUpdateProfileFailure ->
                    (if (it.isSms) binding.txtSmsError else binding.txtEmailError).text = it.message
                // A null value does nothing.
                null -> {}
            }
        }
    }

    private fun showDeleteAccountDialog() {
        val dialogBinding = DialogDeleteAccountBinding.inflate(layoutInflater)
        // The dialog only asks for confirmation; Cancel dismisses it without sending any request.
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnDelete.setOnClickListener {
            dialog.dismiss()
            // The dialog closes before the request, so its result arrives as
            // OnDeleteAccountSuccess or OnDeleteAccountFailure with no dialog on screen.
            viewModel.deleteAccount()
        }
        dialog.show()
    }

    private fun leaveAccount() {
        appLogout()
        startActivity(Intent(this, SplashActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return
            // to this account's screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }

    companion object {
        /**
         * Result code passed to setResult when beginner mode is switched.
         */
        const val BEGINNER_MODE_CHANGED = 111
    }
}
