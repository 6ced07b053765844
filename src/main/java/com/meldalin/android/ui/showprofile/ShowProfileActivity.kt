/*
 * Shows the signed-in rider's name, phone and email from SessionManager, with buttons on to
 * editing the profile and to account settings. onCreate binds the layout and wires the app bar and
 * both buttons once. onResume reads the session again each time the screen comes back, so details
 * saved elsewhere appear on return.
 */
package com.meldalin.android.ui.showprofile

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityShowProfileBinding
import com.meldalin.android.ui.accountsetting.AccountSettingActivity
import com.meldalin.android.ui.editprofile.EditProfileActivity
import com.meldalin.common.manager.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The rider's profile page (activity_show_profile): name, phone and email as the session holds
 * them, with the ways to edit the profile and to the account settings (logout, delete account).
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ShowProfileActivity : Hilt_ShowProfileActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding: ActivityShowProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_profile)
        binding.includeAppbar.setTitle(getString(R.string.Profile_Title))
        binding.includeAppbar.onBackClickListener { finish() }
        binding.btnEditProfile.setOnClickListener {
            startActivity(Intent(this, EditProfileActivity::class.java).apply {
                // The extra carries this class's simple name, "ShowProfileActivity", under
                // PUSH_EDIT_PROFILE_ACTIVITY_FROM.
                putExtra(BundleConstant.PUSH_EDIT_PROFILE_ACTIVITY_FROM, ShowProfileActivity::class.java.simpleName)
            })
        }
        binding.btnAccountSetting.setOnClickListener { startActivity(Intent(this, AccountSettingActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        // A null rider leaves every field empty, because setText(null) shows no text.
        val rider = sessionManager.riderData
        binding.txtName.text = rider?.fullName
        // Null parts are dropped before joining. A code "+31" and phone "612345678" give "+31
        // 612345678", a missing code gives only the phone, and no rider gives an empty string.
        binding.txtPhone.text = listOfNotNull(rider?.countryCode, rider?.phone).joinToString(" ")
        binding.txtEmail.text = rider?.email
    }
}
