/*
 * Runs the reaction test as a small state machine on the main thread. nextRound shows Wait and
 * posts showTap after a random delay; showTap shows Tap and stamps the time. onTap then decides
 * from isWaiting and shownAt whether a tap was early, timed or a start. After ROUNDS timed taps,
 * sendResult scores them and posts the score, and a failed post clears the times so the rider
 * starts over. onDestroy cancels any pending Tap and network call.
 */
package com.meldalin.android.ui.main.menu.drinkdrive

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityRideTestBinding
import com.meldalin.android.extenstion.safeCall
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.DrinkDriveRequest
import com.meldalin.common.utility.Result
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.random.Random

/**
 * The reaction test: over three rounds the rider taps as soon as the button says Tap. The score
 * (100 % at 300 ms or less, 0 % at 1000 ms or more) goes to the server, whose verdict returns to
 * the scanner with result code 1002; leaving early returns a test that was not done.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RideQuestionActivity : Hilt_RideQuestionActivity() {

    @Inject
    lateinit var remoteRepository: RemoteRepository

    private lateinit var binding: ActivityRideTestBinding
    private val disposables = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only timed taps are added; an early tap adds nothing, so that round is repeated.
     */
    private val reactionTimes = mutableListOf<Long>()
    /**
     * Uptime in ms when Tap was shown, with 0 meaning no Tap is showing; uptimeMillis does not
     * jump when the wall clock changes.
     */
    private var shownAt = 0L
    /**
     * True from the moment Wait is shown until Tap appears.
     */
    private var isWaiting = false
    private val showTap = Runnable {
        isWaiting = false
        shownAt = SystemClock.uptimeMillis()
        binding.btnTap.text = getString(R.string.Reaction_Test_Tap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnTap.setOnClickListener { onTap() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(1002, Intent().putExtra(BundleConstant.OBJ_TEST_STATUS, false))
                finish()
            }
        })
    }

    private fun onTap() {
        when {
            isWaiting -> {
                // Cancels the pending Tap, so the post from nextRound is the only one queued and
                // Tap cannot appear early.
                handler.removeCallbacks(showTap)
                binding.txtMessage.text = getString(R.string.Reaction_Test_Too_Early)
                nextRound()
            }
            shownAt > 0 -> {
                reactionTimes += SystemClock.uptimeMillis() - shownAt
                // Back to 0 so a later tap is not measured against this Tap.
                shownAt = 0
                if (reactionTimes.size < ROUNDS) nextRound() else sendResult()
            }
            else -> nextRound()
        }
    }

    private fun nextRound() {
        isWaiting = true
        binding.btnTap.text = getString(R.string.Reaction_Test_Wait)
        // The delay is drawn from 1000 inclusive to 3000 exclusive ms, so the rider cannot predict
        // when Tap appears.
        handler.postDelayed(showTap, Random.nextLong(1000, 3000))
    }

    private fun sendResult() {
        // Each time t maps to (1000 − t) clamped to 0..700, divided by 7: 300 ms or less gives
        // 100, 650 gives 50, 1000 or more gives 0. The score is the mean, so 250, 650 and 1100 ms
        // give (100 + 50 + 0) / 3 = 50.
        val percentage = reactionTimes.map { ((1000 - it).coerceIn(0, 700)) / 7.0 }.average()
        // Disabled so no tap can start a round while the result is being posted.
        binding.btnTap.disableButton()
        disposables.add(remoteRepository.drinkNDrive(DrinkDriveRequest(percentage = percentage)).safeCall {
            if (it is Result.Success) {
                setResult(1002, Intent().apply {
                    putExtra(BundleConstant.OBJ_TEST_STATUS, true)
                    putExtra(BundleConstant.OBJ_TEST_RESULT, it.data.data)
                })
                finish()
            } else {
                // With the times cleared and shownAt and isWaiting both false, the next tap takes
                // the else branch and begins a new test.
                reactionTimes.clear()
                binding.btnTap.enableButton()
                binding.btnTap.text = getString(R.string.Reaction_Test_Start)
                // Failure gives the server's message and Error gives the exception's; either can
                // be null.
                val message = (it as? Result.Failure)?.errorModel?.message ?: (it as? Result.Error)?.throwable?.message
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onDestroy() {
        // Removing the pending Tap keeps showTap from touching the binding after destroy.
        handler.removeCallbacks(showTap)
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val ROUNDS = 3
    }
}
