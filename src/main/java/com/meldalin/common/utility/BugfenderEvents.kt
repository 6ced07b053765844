/*
 * Holds the fixed strings used as tags and message labels for Bugfender log calls, grouped by
 * feature: email and OTP authentication, signup, profile, configuration, map and network calls,
 * rentals, payments, BLE scanning and connection, AXA locks, and the steps of the Astra lock
 * exchange. Each entry is a const val, so its text is copied into every call site, and renaming a
 * value changes the text that appears in the logs. Any log search or filter that matches on the
 * old text would stop finding new entries.
 */
package com.meldalin.common.utility

object BugfenderEvents {

    const val VerifyEmailOTP = "Send OTP for Verify Email"
    const val ResendVerifyEmailOTP = "Re-Send OTP for Verify Email"

    const val UserAuthOTP = "User Authentication"
    const val ResendOTPUserAuth = "Re-Send OTP User Authentication"

    const val UserSignup = "User Signup"
    const val UserSignupWithGoogle = "Signup With Google"

    const val UserRegisterType = "User Register By"

    const val ShowProfile = "Show User Profile"
    /**
     * Unlike most neighbours, these two values repeat their own names instead of a readable
     * phrase.
     */
    const val uploadImageSuccess = "uploadImageSuccess"
    const val uploadImageError = "uploadImageError"
    const val EditUserProfile = "Edit User Profile"
    const val UserAccountSetting = "Account Settings"

    const val SystemConfigAPI = "System Configuration"

    const val MapData = "Map Data"
    const val SAFE_CALL = "safe call"
    const val SAFE_CALL_RESPONSE_CODE = "response code"
    const val SAFE_CALL_COMMON = "safe call common"
    const val RentalData = "Rental Data"

    // Static Map
    const val StaticMapError = "StaticMapError"
    const val LocationBackgroundService = "Location Background Service"

    const val PaymentMethod = "Payment Method"
    // Payment
    const val PaymentXendit = "Xendit Payment"
    /**
     * The value is just "Payment", which is shorter than the other payment tags.
     */
    const val PaymentError = "Payment"
    const val GPayError = "GPayError"
    /**
     * PrimerHelper uses this tag for every one of its log lines, including success, validation and
     * failure messages.
     */
    const val PaymentPrimer = "Primer Payment"

    const val PaymentCard = "Payment Card"
    const val UpdatePaymentCard = "Update Payment Card"

    /**
     * These two values end with a colon, unlike the surrounding event names.
     */
    const val BLE_TAG = "BLE:"
    const val DeviceAddress = "DeviceAddress:"

    const val onLeScan = "onLeScan"
    const val StartScanning = "Start Scanning"
    const val Scan_Finish = "Scan Finish"
    const val Start_Connecting = "Start Connecting"
    const val Device_Connected = "Device Connected"
    const val Device_Disconnected = "Device Disconnected"
    const val Is_BLE_Device = "Is BLE Device"
    const val Device_Found = "Device Found"
    const val Connection_Failure = "Connection Failure"
    const val Device_Not_Connected = "Device Not Connected"
    /**
     * Both lock entries keep their camel-case names as the logged text.
     */
    const val IsAxaPinLockEnable = "IsAxaPinLockEnable"
    const val IsAxaPinLock = "IsAxaPinLock"
    const val Device_Not_Found = "Device Not Found"

    const val AXA_LOCK = "AXA_LOCK"
    const val AXA_CONNECT_WITH_MAC = "AXA Connect With Mac Address"
    const val AXA_CONNECT_WITH_Factory_QR = "AXA Connect With Factory QR Code"
    /**
     * This separate label lets logs tell apart a factory QR code used whole from one that was
     * split.
     */
    const val AXA_CONNECT_WITH_Factory_QR_Without_Split = "AXA Connect With Factory QR Code(With out Split)"
    const val AX_E_Animation = "AX_E_Animation"
    const val AXA_FACTORY_QR_CODE_NOT_Found = "AXA Factory Qr Code Not Found"


    //Astra-freedom bugfender events

    const val AT_LOCK="Astra Lock Start"
    /**
     * The Astra entries below label each stage of the lock exchange: start, read, write, lock or
     * unlock write, and SDK authentication, each with start, success or fail variants.
     */
    const val AT_UNLOCK="Astra Unlock Start"
    const val AT_Find="Astra Found"
    const val AT_IMEI_NO="Astra IMEI Number"
    const val AT_IMEI_SPLIT_NO="Astra IMEI After Split Number"
    const val AT_CURRENT_COMMAND = "Astra Current Command"
    const val AT_RESULT_OK_FAIL = "Astra Result Ok Fail"
    const val AT_READ_START = "Astra Read Start"
    const val AT_READ_SUCCESS = "Astra Read SUCCESS"
    const val AT_READ_FAIL = "Astra Read Fail"
    const val AT_WRITE_FAIL = "Astra Write fail"
    const val AT_WRITE_START = "Astra Write Start"
    const val AT_WRITE_SUCCESS = "Astra Write Success"
    const val AT_WRITE_LOCK_UNLOCK_Fail = "Astra Write Lock Unlock Fail"
    const val AT_WRITE_LOCK_UNLOCK_SUCCESS = "Astra Write Lock Unlock Success"
    const val AT_RSDK_AUTH_START = "Astra Rsdk Auth Start"
    const val AT_RSDK_AUTH_FAIL = "Astra rsdk auth Fail"
    const val AT_RSDK_AUTH_SUCCESS = "Astra Rsdk auth Success"
    const val AT_RSDK_AUTH_RUNNING = "Astra Rsdk Auth Running"
    /**
     * This label goes with read success but names the byte-array payload.
     */
    const val AT_READ_SUCCESS_DATA = "Astra Read Success ByteArray Data"

}
