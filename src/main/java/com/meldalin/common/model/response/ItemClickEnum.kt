package com.meldalin.common.model.response

/**
 * Three plain constants with no string value attached to any of them.
 */
enum class ItemClickEnum {
    PaymentSelect,
    SimpleClick,
    TailBoxClick
}
