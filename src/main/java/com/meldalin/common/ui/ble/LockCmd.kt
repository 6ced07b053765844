package com.meldalin.common.ui.ble

/**
 * What a lock connection is for: START and RESUME open the lock, PAUSE and END close it.
 */
enum class LockCmd {
    START, PAUSE, RESUME, END
}
