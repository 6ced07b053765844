/*
 * A horizontal slide-to-unlock control: the user drags a circle along its parent track, and a
 * listener is notified when the circle reaches the far end. Touch events go from onTouchEvent to
 * the down, move and up handlers, which share the drag origin, the circle's rest x and the
 * touched, returning and unlocked flags. Once unlocked, dispatchTouchEvent consumes every event
 * until resetEndRideButton clears the flag and animates the circle back. When isArabic() is true,
 * the drag runs leftward instead of rightward.
 */
package com.meldalin.android.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.meldalin.android.R
import com.meldalin.android.databinding.CustomSwipeButtonBinding
import com.meldalin.common.extensions.isArabic

class CustomSwipeButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * When false, onTouchEvent returns false, so touches are not handled and the circle stays
     * where it is.
     */
    var isSwipeButtonEnabled = true

    /**
     * Touch x at which the current drag began, shifted when a drag interrupts the return animation
     * so that the circle does not jump.
     */
    private var xOrigin = 0f
    /**
     * Rest x of the circle, captured on the first grab; it is the snap-back target and the bound
     * used by both clamps in eventActionMove.
     */
    private var xOriginCircle = 0f
    private var circleTouched = false
    /**
     * True while the snap-back animation runs; a touch on the circle in that window cancels it.
     */
    private var isReturning = false
    /**
     * Set when the circle reaches the end; it stops snap-back on release and makes
     * dispatchTouchEvent consume all events.
     */
    private var isUnLock = false
    private var onUnLockListener: OnUnLockListener? = null

    private val binding = CustomSwipeButtonBinding.inflate(LayoutInflater.from(context), this, false)
    private lateinit var parentCircle: View


    init {
        addView(binding.root)
        // Index 0 is read as a font resource id and index 1 as the label text; a font id of 0
        // leaves the typeface unchanged.
        attrs?.let {
            val attributeArray =
                context.obtainStyledAttributes(it, R.styleable.CustomSwipeButton)
            val tvUnlockSliderFont =
                attributeArray.getResourceId(0, 0)
            val tvUnlockSliderText =
                attributeArray.getString(1)

            binding.tvUnlockSlider.text = tvUnlockSliderText

            if (tvUnlockSliderFont > 0) {


                val appearFont: Typeface? = ResourcesCompat.getCachedFont(
                    context,
                    tvUnlockSliderFont
                )
                binding.tvUnlockSlider.typeface = appearFont
            }
            attributeArray.recycle()
        }
        // The circle's direct parent is the track whose width bounds the drag.
        parentCircle = binding.ivCircleSlide.parent as View
    }

    /**
     * Returning true while enabled keeps the rest of the gesture (MOVE, UP) coming to this view;
     * returning false for DOWN forgoes the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isSwipeButtonEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> eventActionDown(event)
                MotionEvent.ACTION_MOVE -> eventActionMove(event)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> unlockFinish()
            }
            return true
        }
        return false
    }

    private fun eventActionDown(event: MotionEvent) {
        isUnLock = false
        if (
            event.x >= binding.ivCircleSlide.x && event.x <= (binding.ivCircleSlide.x + binding.ivCircleSlide.width)
            && event.y >= binding.ivCircleSlide.y && event.y <= (binding.ivCircleSlide.y + binding.ivCircleSlide.height)
        ) {
            if (isReturning) {
                binding.ivCircleSlide.animate().cancel()
                isReturning = false
                // Keeps the circle's current offset: circle at 120, rest 15, touch at 130 gives
                // xOrigin 25, so the next move computes 15 + (x - 25) and starts from 120.
                xOrigin = event.x - (binding.ivCircleSlide.x - xOriginCircle)
            } else {
                // A fresh grab makes the circle's current x its rest position.
                xOrigin = event.x
                xOriginCircle = binding.ivCircleSlide.x
            }
            circleTouched = true
        } else {
            circleTouched = false
        }
    }

    private fun eventActionMove(event: MotionEvent) {
        if (circleTouched) {
            // In this branch the circle may only move left of its rest x and is clamped at the
            // mirrored end value; reaching that value counts as unlock.
            if (isArabic()) {
                var margin = (xOriginCircle + (event.x - xOrigin))
                if (margin > xOriginCircle)
                    margin = xOriginCircle
                if (margin < parentCircle.width - binding.ivCircleSlide.width - xOriginCircle)
                    margin = parentCircle.width - binding.ivCircleSlide.width - xOriginCircle
                binding.ivCircleSlide.x = margin

                if (margin == parentCircle.width - binding.ivCircleSlide.width - xOriginCircle) {
                    isUnLock = true
                    onUnLockListener?.onUnLock()
                }
            } else {
                // Example: track 300, circle 60, rest 15 gives an end of 225; a drag from 20 to
                // 250 yields 245, clamped to 225, which fires onUnLock. After that,
                // dispatchTouchEvent swallows further moves, so the listener runs once per unlock.
                var margin = (xOriginCircle + (event.x - xOrigin))
                if (margin < xOriginCircle)
                    margin = xOriginCircle
                if (margin > parentCircle.width - binding.ivCircleSlide.width - xOriginCircle)
                    margin = parentCircle.width - binding.ivCircleSlide.width - xOriginCircle
                binding.ivCircleSlide.x = margin

                if (margin == parentCircle.width - binding.ivCircleSlide.width - xOriginCircle) {
                    isUnLock = true
                    onUnLockListener?.onUnLock()
                }
            }
        }
    }

    /**
     * Snaps back only for a grabbed circle that did not unlock, over 400 ms.
     */
    private fun unlockFinish() {
        if (!isUnLock && circleTouched) {
            binding.ivCircleSlide.animate().x(xOriginCircle).setDuration(400L)
                .withEndAction { isReturning = false }.start()
            isReturning = true
            circleTouched = false
        }
    }

    fun setOnUnLockListener(onUnLockListener: OnUnLockListener) {
        this.onUnLockListener = onUnLockListener
    }

    fun setAnimationReversed(isReverse: Boolean) {
        binding.shimmerLayout.setAnimationReversed(isReverse)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (isUnLock) true else super.dispatchTouchEvent(ev)
    }

    interface OnUnLockListener {
        fun onUnLock()
    }

    /**
     * Clears the unlock and animates the circle back to its rest x; if that x was never captured
     * (still 0), it is first set to 15.
     */
    fun resetEndRideButton() {
        isUnLock = false
        if (xOriginCircle.equals(0f)) {
            xOriginCircle += 15
            binding.ivCircleSlide.animate().x(xOriginCircle).setDuration(400L)
                .withEndAction { isReturning = false }.start()
            Log.d("myTag2:", "xOriginCircle:" + xOriginCircle)
        } else {
            binding.ivCircleSlide.animate().x(xOriginCircle).setDuration(400L)
                .withEndAction { isReturning = false }.start()
            Log.d("myTag1:", "xOriginCircle:" + xOriginCircle)
        }
        isReturning = true
        circleTouched = false
    }

    /**
     * Tints the track and the circle image with the same color.
     */
    fun setEndRideButtonColor(color: Int) {
        binding.frameLayout.setBackgroundTintList(ColorStateList.valueOf(color))
        binding.ivCircleSlide.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Applies one color to the label text, the second label view's image and the circle's
     * background.
     */
    fun setEndRideButtonTextColor(color: Int) {
        binding.tvUnlockSlider.setTextColor(color)
        binding.tvUnlockSlider1.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        binding.ivCircleSlide.setBackgroundTintList(ColorStateList.valueOf(color))
    }

    fun setTvUnlockSliderText(textString: String) {
        binding.tvUnlockSlider.text = textString
    }
}
