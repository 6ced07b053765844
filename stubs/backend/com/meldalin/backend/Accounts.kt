// Stand-in for the backend service: accounts, OTP sign-up and login, profile, system configuration,
// device sessions, identity verification, banners, referral codes and upload URLs.
package com.meldalin.backend

import com.meldalin.common.model.response.OtpFlowValue
import com.meldalin.common.model.response.RegisterByEnum
import com.meldalin.common.model.response.UserVerificationType
import com.meldalin.common.model.response.VerificationType
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.DeviceSessionReqModel
import com.meldalin.common.repository.request.LoginReqModel
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.SendOTP
import com.meldalin.common.repository.request.SocialAuthReqModel
import com.meldalin.common.repository.request.UpdateProfileReqModel
import com.meldalin.common.repository.request.UploadImageRequest
import com.meldalin.common.repository.request.VerifyEmailRequest
import com.meldalin.common.repository.request.VerifyOTP
import com.meldalin.common.repository.response.BannersItem
import com.meldalin.common.repository.response.CommonSuccessResponse
import com.meldalin.common.repository.response.Configuration
import com.meldalin.common.repository.response.DeviceSessionResult
import com.meldalin.common.repository.response.EmailVerificationData
import com.meldalin.common.repository.response.GenerateReferralData
import com.meldalin.common.repository.response.GetBannerData
import com.meldalin.common.repository.response.GetProfileData
import com.meldalin.common.repository.response.OtpFlow
import com.meldalin.common.repository.response.Rider
import com.meldalin.common.repository.response.SignupFlow
import com.meldalin.common.repository.response.SocialHandles
import com.meldalin.common.repository.response.Support
import com.meldalin.common.repository.response.SystemConfigData
import com.meldalin.common.repository.response.SystemConfigurations
import com.meldalin.common.repository.response.Theme
import com.meldalin.common.repository.response.UploadImageResponseData
import com.meldalin.common.repository.response.UserLoginResult
import com.meldalin.common.repository.response.UserRegisterResponse
import com.meldalin.common.repository.response.UserVerificationData
import kotlin.random.Random

class Account(val uuid: String) {
    var countryCode: String? = null
    var phone: String? = null
    var email: String? = null
    var fullName: String? = null
    var photoKey: String? = null
    var emailVerified = 0
    var mobileVerified = 0
    var emailSubscribed = 1
    var smsSubscribed = 1
    var active = true
    var socialId: String? = null
    val referralCode = uuid.take(8).uppercase()
    var referredBy: String? = null
    var deviceId: String? = null
    var deviceToken: String? = null
    var identityVerified = false
    var deviceSession: DeviceSessionReqModel? = null
}

/** An issued code; pendingEmail is the address a signed-in rider is verifying. */
class Otp(val code: String, val issuedAt: Long, val pendingEmail: String? = null)

/** What system/configuration answers; tests may change it before the app starts. */
class SignupSettings {
    var registerBy = RegisterByEnum.PHONE.registerBy
    var verifyEmail = false
    var quickOnboarding = false
}

private const val OTP_INTERVAL = 30L
private const val OTP_VALID = 600L

internal fun BackendStandIn.riderOf(a: Account, token: String? = null) = Rider(
    uuid = a.uuid, fullName = a.fullName, email = a.email, phone = a.phone, countryCode = a.countryCode,
    photo = a.photoKey?.let { fileUrl(it) }, token = token, isEmailVerified = a.emailVerified,
    isMobileVerified = a.mobileVerified, isEmailSubscribed = a.emailSubscribed, isSmsSubscribed = a.smsSubscribed
)

private fun BackendStandIn.issueOtp(key: String, pendingEmail: String? = null): Long {
    val code = "%06d".format(Random.nextInt(1_000_000))
    otps[key] = Otp(code, now(), pendingEmail)
    announce?.invoke("OTP for ${pendingEmail ?: key}: $code")
    return now() + OTP_INTERVAL
}

/** Checks the code issued to the key; a wrong or missing code is refused, a right one is spent. */
private fun BackendStandIn.checkOtp(key: String, code: String?): Otp {
    val otp = otps[key]
    if (otp == null || otp.code != code?.trim()) throw Fail(400, "Invalid OTP")
    if (now() - otp.issuedAt > OTP_VALID) throw Fail(400, "This OTP has expired, please ask for a new one")
    otps.remove(key)
    return otp
}

private fun loginKey(countryCode: String?, phone: String?, email: String?): String =
    if (!email.isNullOrBlank()) email.trim().lowercase()
    else if (!phone.isNullOrBlank()) "${countryCode.orEmpty()}${phone.trim()}"
    else throw Fail(400, "Phone number or email is required")

/** An account signs in by its phone number (with dial code) or by its e-mail address. */
private fun Account.signsInAs(key: String) = key == email || (phone != null && key == "${countryCode.orEmpty()}$phone")

private fun BackendStandIn.login(a: Account, deviceId: String?, deviceToken: String?): Reply {
    if (!a.active) throw Fail(403, "This account has been deactivated")
    a.deviceId = deviceId ?: a.deviceId
    a.deviceToken = deviceToken ?: a.deviceToken
    val token = newId()
    tokens[token] = a
    return Reply(UserLoginResult(rider = riderOf(a, token)))
}

internal fun BackendStandIn.authRoutes() {
    route("POST", "user/keeprstorage/register/otp", needsRider = false) { c ->
        val r = c.body<RegisterReqModel>()
        val key = loginKey(r.phone_country_code, r.phone_number, r.email)
        val a = accounts.firstOrNull { it.signsInAs(key) }
            ?: Account(newId()).apply {
                if (key.contains('@')) email = key else { countryCode = r.phone_country_code; phone = r.phone_number?.trim() }
                referredBy = accounts.firstOrNull { it.referralCode == r.referralCode }?.uuid
                accounts += this
            }
        if (!a.active) throw Fail(403, "This account has been deactivated")
        Reply(UserRegisterResponse(otpIntervalTime = issueOtp(key)), if (a.email == key) "OTP sent to $key" else "OTP sent via ${r.otpFlow ?: "SMS"}")
    }
    route("POST", "user/keeprstorage/auth/otp", needsRider = false) { c ->
        val r = c.body<LoginReqModel>()
        val key = loginKey(r.phone_country_code, r.phone_number, r.email)
        checkOtp(key, r.otp)
        val a = accounts.first { it.signsInAs(key) }
        if (key.contains('@')) a.emailVerified = 1 else a.mobileVerified = 1
        login(a, r.device_id, r.device_token)
    }
    // The identity provider's code exchange (form-encoded, answered without the envelope).
    route("POST", "token", needsRider = false) { c ->
        val form = c.text.split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        // Unlike an OAuth 2.0 token endpoint, which also checks grant_type, the client and the
        // redirect URI and refuses any code it did not issue, this one takes any non-blank code.
        // Its refusal also comes back as a {message, code} object with status 400, not as the
        // standard {"error": "invalid_grant"} body.
        val code = form["code"]?.takeIf { it.isNotBlank() } ?: throw Fail(400, "invalid_grant")
        val accessToken = "ya29." + newId()
        // The code is never marked as used, so the same code can be exchanged again for a fresh
        // token. OAuth 2.0 lets a client use an authorization code only once.
        socialTokens[accessToken] = code
        Reply(mapOf("access_token" to accessToken, "token_type" to "Bearer", "expires_in" to 3599), raw = true)
    }
    route("POST", "user/keeprstorage/auth/social", needsRider = false) { c ->
        val r = c.body<SocialAuthReqModel>()
        val code = socialTokens[r.access_token] ?: throw Fail(401, "Invalid social access token")
        val socialId = r.user_details?.socialId ?: code
        val a = accounts.firstOrNull { it.socialId == socialId } ?: Account(newId()).apply {
            this.socialId = socialId
            fullName = r.user_details?.fullName
            referredBy = accounts.firstOrNull { it.referralCode == r.referral_code }?.uuid
            accounts += this
        }
        login(a, r.device_id, r.device_token)
    }

    route("GET", "user/keeprstorage/profile/get") { c -> Reply(GetProfileData(riderDetails = riderOf(c.rider))) }
    route("PUT", "user/keeprstorage/profile/update") { c ->
        val r = c.body<UpdateProfileReqModel>()
        val a = c.rider
        r.phone_number?.takeIf { it.isNotBlank() }?.let { phone ->
            val code = r.phone_country_code ?: a.countryCode
            if (accounts.any { it !== a && it.phone == phone && it.countryCode == code }) throw Fail(409, "This phone number is already in use")
            if (phone != a.phone || code != a.countryCode) a.mobileVerified = 0
            a.phone = phone; a.countryCode = code
        }
        r.email?.takeIf { it.isNotBlank() }?.trim()?.lowercase()?.let { email ->
            if (accounts.any { it !== a && it.email == email }) throw Fail(409, "This email is already in use")
            if (email != a.email) a.emailVerified = 0
            a.email = email
        }
        r.full_name?.takeIf { it.isNotBlank() }?.let { a.fullName = it.trim() }
        r.rider_photo?.let { a.photoKey = if (it.isEmpty()) null else "profile/${a.uuid}/$it" }
        r.is_email_subscribed?.let { a.emailSubscribed = it }
        r.is_sms_subscribed?.let { a.smsSubscribed = it }
        Reply(GetProfileData(riderDetails = riderOf(a)), "Profile updated")
    }
    route("POST", "user/keeprstorage/profile/sendOtp") { c ->
        val email = c.body<SendOTP>().email?.trim()?.lowercase() ?: c.rider.email ?: throw Fail(400, "Email is required")
        Reply(EmailVerificationData(verifyIntervalTime = issueOtp("verify:${c.rider.uuid}", email)), "OTP sent to $email")
    }
    route("POST", "user/keeprstorage/profile/verify") { c ->
        val r = c.body<VerifyEmailRequest>()
        val email = r.email?.trim()?.lowercase() ?: c.rider.email ?: throw Fail(400, "Email is required")
        Reply(EmailVerificationData(verifyIntervalTime = issueOtp("verify:${c.rider.uuid}", email)), "OTP sent to $email")
    }
    route("POST", "user/keeprstorage/profile/verifyOtp") { c ->
        val r = c.body<VerifyOTP>()
        val otp = checkOtp("verify:${c.rider.uuid}", r.otp)
        c.rider.email = otp.pendingEmail ?: r.email
        c.rider.emailVerified = 1
        Reply(CommonSuccessResponse(), "Email verified")
    }
    route("PATCH", "user/keeprstorage/profile/deactivate") { c ->
        c.body<CommonRequest>()
        c.rider.active = false
        tokens.values.removeAll { it === c.rider }
        Reply(CommonSuccessResponse(), "Account deactivated")
    }
    route("POST", "user/keeprstorage/device/session") { c ->
        c.rider.deviceSession = c.body<DeviceSessionReqModel>()
        Reply(DeviceSessionResult(), "Device session saved")
    }
    route("POST", "user/keeprstorage/verification") { c ->
        val a = c.rider
        val method = identityMethod
        Reply(UserVerificationData(verification = if (method == null || a.identityVerified)
            UserVerificationData.Verification(methodType = method ?: VerificationType.MANUAL.verificationType, status = UserVerificationType.APPROVED.type, isRiderVerified = a.mobileVerified == 1 || a.emailVerified == 1 || a.socialId != null)
        else
            // The provider's session for this rider; the identity service reports the outcome (verifyIdentity).
            UserVerificationData.Verification(methodType = method, status = "CREATED", isRiderVerified = false, sessionData = UserVerificationData.SessionData(
                id = "inq_${a.uuid.take(12)}", personaSessionToken = "pst_${a.uuid.take(12)}", sessionToken = a.uuid,
                infoTitle = "Verify your ID", infoDescription = "Show your ID at a service point", infoUrl = "https://service.example/verify-id"))))
    }
    route("POST", "user/keeprstorage/system/configuration", needsRider = false) { _ ->
        Reply(SystemConfigData(configuration = Configuration(
            registerBy = signup.registerBy,
            signupFlow = SignupFlow(registerBy = signup.registerBy, verifyEmail = signup.verifyEmail, quickOnboarding = signup.quickOnboarding),
            otpFlow = OtpFlow(messaging = OtpFlowValue.Whatsapp.otpFlow, sms = OtpFlowValue.Twilio.otpFlow),
            configurations = SystemConfigurations(supportImageVerification = 1),
            support = Support(supportPhone = "+15550100", supportEmail = "support@service.example", supportWhatsapp = "+15550100",
                storyList = stories.mapIndexed { i, png -> "stories/$i.png".also { uploads[it] = png } }.map { fileUrl(it) }.ifEmpty { null }),
            socialHandles = SocialHandles(facebook = "facebook.com/cityfleet", instagram = "https://instagram.com/cityfleet"),
            hasPrivateFleet = fleets.any { it.isPrivate },
            isRidePassEnabled = passPlans.isNotEmpty(),
            isBeginnerModeEnabled = false,
            isDynamicPricingLow = 0,
            theme = Theme(firstGradientColor = "#00796B", buttonTitleColor = "#FFFFFF")
        )))
    }
    route("POST", "user/keeprstorage/get-banners", needsRider = false) { c ->
        c.body<CommonRequest>()
        Reply(GetBannerData(banners = banners.mapIndexed { i, b -> BannersItem(uuid = b.first, title = b.second, description = b.third, bannerIndex = i) }))
    }
    route("POST", "user/keeprstorage/generate-referral-code") { c ->
        c.body<CommonRequest>()
        Reply(obj(GenerateReferralData(), "referral_code" to c.rider.referralCode))
    }
    route("POST", "user/keeprstorage/s3/upload") { c ->
        val r = c.body<UploadImageRequest>()
        val name = r.filename?.takeIf { it.isNotBlank() } ?: throw Fail(400, "filename is required")
        val key = "${(r.type ?: "other").lowercase()}/${c.rider.uuid}/$name"
        uploads.getOrPut(key) { ByteArray(0) }
        Reply(obj(UploadImageResponseData(url = fileUrl(key)), "filename" to name))
    }
}
