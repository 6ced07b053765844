package com.meldalin.android.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.meldalin.android.BR
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityMainBinding
import com.meldalin.android.ui.showprofile.VerificationSendBottomSheet
import com.meldalin.android.utility.OnBottomSheetClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(),
    OnMapReadyCallback,
    VerificationSendBottomSheet.ItemClickListener,
    OnBottomSheetClickListener,
    GoogleMap.OnInfoWindowClickListener {

    companion object {
        val TAG=MainActivity::class.simpleName
        /**
         * Lives in the companion, so every MainActivity instance shares it, and it resets when the
         * process restarts.
         */
        var isIDVerificationStarted=false
        /**
         * Evaluates to "MainActivity_BUTTON".
         */
        val TAG_BUTTON: String = TAG + "_BUTTON"
    }
    override fun getBindingVariable(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.activity_main
    private  fun setInternalFleet() {

    }
          // Opens the link in an outside app, adding "https://" when no scheme is given.
          private fun callOpenCommonSocialLink(value: String) {
              val url: String=value.toString()

             val anyLink=if (!url.startsWith("http://") && !url.startsWith("https://"))

                           "https://$url"
                       else
                      url
                      val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(anyLink))
                      // startActivity throws ActivityNotFoundException when no installed app
                      // handles ACTION_VIEW for this URI, so that case shows a toast instead of
                      // crashing.
                      try{
                          startActivity(intent)
                      }
                      catch (e:ActivityNotFoundException)
                      {
                          Toast.makeText(
                              this@MainActivity,
                              "No app available to open this link.",
                              Toast.LENGTH_SHORT
                          ).show()
                      }

                  }

              }
