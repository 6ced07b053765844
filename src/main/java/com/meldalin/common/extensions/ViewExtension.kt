package com.meldalin.common.extensions

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * A disabled button is dimmed and takes no taps, so a request cannot be sent twice.
 */
fun View.enableButton() {
    isEnabled = true
    isClickable = true
    alpha = 1f
}

fun View.disableButton() {
    isEnabled = false
    isClickable = false
    alpha = 0.5f
}

@JvmName("enableButtonOf")
fun enableButton(view: View) = view.enableButton()

@JvmName("disableButtonOf")
fun disableButton(view: View) = view.disableButton()

fun View.enable() {
    isEnabled = true
    alpha = 1f
}

fun View.disable() {
    isEnabled = false
    alpha = 0.5f
}

fun View.disableView() = disableButton()

/**
 * Taps within a second of the last handled one are ignored.
 */
fun View.setDebouncedOnClickListener(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 1000L) {
            lastClick = now
            action()
        }
    }
}

fun View.clickWithDebounce(action: () -> Unit) = setDebouncedOnClickListener(action)

fun TextView.setTextNotEmpty(text: String?) {
    if (!text.isNullOrEmpty()) {
        this.text = text
        visible()
    }
}

val View.viewYPosition: Int
    get() = IntArray(2).also { getLocationOnScreen(it) }[1]

/**
 * Shows how many of maxLength characters are left, e.g. "980/1000".
 */
fun TextView.getRemainCount(text: String, maxLength: Int) {
    this.text = "${maxLength - text.length}/$maxLength"
}

fun ImageView.loadUrlImage(url: String?) {
    Glide.with(context).load(url).into(this)
}
