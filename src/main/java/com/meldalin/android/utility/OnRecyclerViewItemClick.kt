/*
 * Callback for list item clicks, passing position, click type and item data.
 */
package com.meldalin.android.utility

import com.meldalin.common.model.response.ItemClickEnum

interface OnRecyclerViewItemClick<T> {
    fun onRecyclerViewItemClick(position: Int, type: ItemClickEnum, data: T, isNewPaymentUI:Boolean = false)


}
