/*
 * Shows the downloaded onboarding story bitmaps in a pager, plus a how-to-ride button when support
 * data has its URL. NEXT moves one page on. On the last page, or with no pages, NEXT records
 * onboarding as shown and starts MainActivity in a fresh task. With neither stories nor a URL, the
 * activity passes straight through by clicking NEXT itself.
 */
package com.meldalin.android.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityOnboardingMainBinding
import com.meldalin.android.manager.OnBoardingCoroutineWorker
import com.meldalin.android.ui.main.MainActivity
import com.meldalin.android.utility.Helpers
import com.meldalin.common.extensions.gone
import com.meldalin.common.manager.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The onboarding stories (downloaded by OnBoardingCoroutineWorker) one page each, and the
 * configuration's how-to-ride page. Once through, onboarding counts as shown and the map opens.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityOnboardingMainBinding>(this, R.layout.activity_onboarding_main)
        // Copied into a new list, so the adapter's item count does not change if the worker's list
        // changes later.
        val stories = ArrayList(OnBoardingCoroutineWorker.arrOnBoardingStoryBitmap)
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each page is a bare full-size ImageView, and the whole bitmap is fitted inside it on
            // bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }) {}

            override fun getItemCount() = stories.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                (holder.itemView as ImageView).setImageBitmap(stories[position])
        }
        val howToRideUrl = sessionManager.support?.howToRideUrl
        // Hidden when there is no URL; the click handler below is still set but cannot be reached.
        if (howToRideUrl.isNullOrEmpty()) binding.btnHowToRide.gone()
        binding.btnHowToRide.setOnClickListener {
            Helpers.navigateWebView(howToRideUrl.orEmpty(), getString(R.string.How_To_Ride_Title), this)
        }
        binding.btnNext.setOnClickListener {
            // For example, with three stories, taps on pages 0 and 1 advance and a tap on page 2
            // finishes. With none, 0 < -1 is false, so the first tap finishes.
            if (binding.viewPager.currentItem < stories.size - 1) {
                binding.viewPager.currentItem += 1
            } else {
                // Recorded before leaving, whether the rider paged through or the activity skipped
                // itself.
                sessionManager.setIsOnBoardingShow(true)
                startActivity(Intent(this, MainActivity::class.java).apply {
                    // The new, cleared task removes this activity and anything below it from the
                    // back stack.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                finish()
            }
        }
        // Nothing to show (no stories, no how-to-ride page): on to where NEXT leads.
        if (stories.isEmpty() && howToRideUrl.isNullOrEmpty()) binding.btnNext.performClick()
    }
}
