package com.meldalin.android.ui.showprofile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityShowProfileBinding

/**
 * The rider's profile page (activity_show_profile). Sign-up and verification only name it as a
 * caller; its own job (view profile, logout, delete account) is not part of them.
 */
class ShowProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityShowProfileBinding>(this, R.layout.activity_show_profile)
    }
}
