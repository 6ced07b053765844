package com.meldalin.android.utility

/** Receives the text of a scanned QR code. */
interface ScanningResultListener {
    fun onScanned(result: String)
}
