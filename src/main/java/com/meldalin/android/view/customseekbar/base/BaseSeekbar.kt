/*
 * Abstract seek bar that keeps a step value of at least 1, so zero or a negative value becomes 1.
 * It rounds raw progress to the nearest multiple of that value, clamped to the bar's range. Its
 * touch start and stop callbacks do nothing.
 */
package com.meldalin.android.view.customseekbar.base

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Seek bar split into equal steps; the subclasses draw the step markers and snap the progress
 * through addStepsIfRequired.
 */
abstract class BaseSeekbar : AppCompatSeekBar, SeekBar.OnSeekBarChangeListener {

    private var stepCount = 1

    val steps: Int
        get() = stepCount

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setSteps(steps: Int) {
        stepCount = if (steps > 0) steps else 1
        invalidate()
    }

    fun addStepsIfRequired(progress: Int): Int {
        // Integer rounding to the nearest step, with halves rounding up. With steps 10, progress
        // 14 gives (14+5)/10*10 = 10, and 15 gives 20.
        val snapped = (progress + stepCount / 2) / stepCount * stepCount
        return snapped.coerceIn(0, max)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
