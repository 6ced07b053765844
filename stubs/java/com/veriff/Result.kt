// Stand-in for Veriff's Result: the outcome a verification flow returns in its result Intent
// (extra EXTRA_STATUS holds a Status name).
package com.veriff

import android.content.Intent

class Result(val status: Status) {

    enum class Status { DONE, CANCELED, ERROR }

    companion object {
        const val EXTRA_STATUS = "com.veriff.result.status"

        @JvmStatic
        fun fromResultIntent(data: Intent?): Result? =
            data?.getStringExtra(EXTRA_STATUS)?.let { name -> Status.entries.find { it.name == name } }?.let(::Result)
    }
}
