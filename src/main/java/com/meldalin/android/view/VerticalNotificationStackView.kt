package com.meldalin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Stack of the home screen's notification banners, newest first. It reports true through
 * getCallbackButtonClickListener while banners are left after one is removed, false once the
 * stack is empty.
 */
class VerticalNotificationStackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val callbackButtonClick = MutableLiveData<Boolean?>()

    init {
        orientation = VERTICAL
    }

    fun setWidgets(widgets: List<View>) {
        removeAllViews()
        widgets.forEach { addView(it) }
    }

    fun removeWidget(widget: View) {
        removeView(widget)
        callbackButtonClick.value = childCount > 0
    }

    fun getCallbackButtonClickListener(): LiveData<Boolean?> = callbackButtonClick
}
