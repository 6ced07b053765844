/*
 * A NestedScrollView with the usual three view constructors, adding no behaviour of its own.
 */
package com.meldalin.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle)
