/*
 * The two events of the pre-sign-up screen: back and skip.
 */
package com.meldalin.android.ui.presignup

sealed class PreSignUpViewModelEvent {
    object OnBackEvent : PreSignUpViewModelEvent()
    object OnSkipEvent : PreSignUpViewModelEvent()
}
