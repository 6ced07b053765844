package com.meldalin.android.ui.changepassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityChangePasswordBinding

/**
 * The change-password page of the profile. Riders sign in with a one-time code, so the backend
 * offers no password call: the page only shows its header.
 */
class ChangePasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityChangePasswordBinding>(this, R.layout.activity_change_password)
        binding.includeAppbar.onBackClickListener { finish() }
    }
}
