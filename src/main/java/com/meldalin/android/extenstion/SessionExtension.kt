package com.meldalin.android.extenstion

import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.response.RegisterByEnum

/**
 * False only while the configuration makes email verification mandatory (verifyEmail with
 * register-by phone, email or social) and the rider's email is not verified yet.
 */
fun SessionManager.isMandatoryEmailVerified(): Boolean {
    val signupFlow = config?.configuration?.signupFlow
    val isMandatory = signupFlow?.verifyEmail == true && signupFlow.registerBy in listOf(
        RegisterByEnum.PHONE.registerBy,
        RegisterByEnum.EMAIL.registerBy,
        RegisterByEnum.SOCIAL.registerBy
    )
    return !(isMandatory && riderData?.isEmailVerified == 0)
}

/** True when the configuration has onboarding stories to show. */
fun SessionManager.isOnBoardingNotEmpty(): Boolean = !support?.storyList.isNullOrEmpty()
