package com.meldalin.common.repository

import com.meldalin.common.BuildConfig
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.request.AddPaymentCard
import com.meldalin.common.repository.request.CancelRentalRequest
import com.meldalin.common.repository.request.CheckInsideParkingReqModel
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.CreateTicketReqModel
import com.meldalin.common.repository.request.DeviceSessionReqModel
import com.meldalin.common.repository.request.DrinkDriveRequest
import com.meldalin.common.repository.request.GetCKOCards
import com.meldalin.common.repository.request.GetPrimerPayment
import com.meldalin.common.repository.request.GetPromoByCodeReqModel
import com.meldalin.common.repository.request.GetVehiclesDetailsRequest
import com.meldalin.common.repository.request.GetVehiclesRequest
import com.meldalin.common.repository.request.GetWalletKeyReqModel
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.GetXenditCards
import com.meldalin.common.repository.request.JoinFleetReqModel
import com.meldalin.common.repository.request.LocationTrackerRequest
import com.meldalin.common.repository.request.LoginReqModel
import com.meldalin.common.repository.request.PurchasePromoReqModel
import com.meldalin.common.repository.request.PurchaseRidePassReqModel
import com.meldalin.common.repository.request.RefundMinuteRidePassRequest
import com.meldalin.common.repository.request.RegisterReqModel
import com.meldalin.common.repository.request.RemovePaymentCard
import com.meldalin.common.repository.request.RemoveRidePassSubscription
import com.meldalin.common.repository.request.RentalsLockUnlockRequest
import com.meldalin.common.repository.request.RentalsRequest
import com.meldalin.common.repository.request.RetrieveRidePassSubscription
import com.meldalin.common.repository.request.RideCheckPaymentReqModel
import com.meldalin.common.repository.request.RideConsentRequest
import com.meldalin.common.repository.request.RideEndReqModel
import com.meldalin.common.repository.request.RideFeedbackRequest
import com.meldalin.common.repository.request.RideLocationRequest
import com.meldalin.common.repository.request.RidePauseResumeReqModel
import com.meldalin.common.repository.request.RideReqModel
import com.meldalin.common.repository.request.RideReserveRequest
import com.meldalin.common.repository.request.SendOTP
import com.meldalin.common.repository.request.SocialAuthReqModel
import com.meldalin.common.repository.request.StationDetailsRequest
import com.meldalin.common.repository.request.StoreCKOCards
import com.meldalin.common.repository.request.SystemConfigurationRequest
import com.meldalin.common.repository.request.UpdateProfileReqModel
import com.meldalin.common.repository.request.UpdateRidePassSubscription
import com.meldalin.common.repository.request.UploadImageRequest
import com.meldalin.common.repository.request.UserVerification
import com.meldalin.common.repository.request.VerifyEmailRequest
import com.meldalin.common.repository.request.VerifyOTP
import com.meldalin.common.repository.request.WalletAddMoneyReqModel
import com.meldalin.common.repository.response.RideLocationResponse
import com.meldalin.common.repository.response.TransactionsHistoryRequest
import com.meldalin.common.repository.response.VerifyPayment
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one gateway to the service: each method sends the Api call of the same name. The base URL is
 * the system property "service_endpoint" when set, else BuildConfig.SERVICE_ENDPOINT; every
 * request carries the rider's access token from SessionManager.
 */
@Singleton
class RemoteRepository @Inject constructor(private val sessionManager: SessionManager) {

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            val token = sessionManager.accessToken
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }
        .build()

    private val api = createApi(System.getProperty("service_endpoint") ?: BuildConfig.SERVICE_ENDPOINT)

    // Google's OAuth token endpoint, for getAccessToken only (the system property "oauth_endpoint"
    // when set).
    private val googleApi by lazy { createApi(System.getProperty("oauth_endpoint") ?: "https://oauth2.googleapis.com/") }

    private fun createApi(baseUrl: String): Api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(Api::class.java)

    fun getProfile() = api.getProfile()

    fun updateProfile(body: UpdateProfileReqModel) = api.updateProfile(body)

    fun userLogin(body: LoginReqModel) = api.userLogin(body)

    fun userRegister(body: RegisterReqModel) = api.userRegister(body)

    fun userSocialLogin(body: SocialAuthReqModel) = api.userSocialLogin(body)

    fun createTicket(body: CreateTicketReqModel) = api.createTicket(body)

    fun getTickets() = api.getTickets()

    fun getTicketDetails(tickerID: String) = api.getTicketDetails(tickerID)

    fun getTicketTypes() = api.getTicketTypes()

    fun deviceSession(body: DeviceSessionReqModel) = api.deviceSession(body)

    fun getPromos(body: CommonRequest) = api.getPromos(body)

    fun purchasePromo(body: PurchasePromoReqModel) = api.purchasePromo(body)

    fun getPromoOffers(body: CommonRequest) = api.getPromoOffers(body)

    fun getPromoByCode(body: GetPromoByCodeReqModel) = api.getPromoByCode(body)

    fun generateReferralCode(body: CommonRequest) = api.generateReferralCode(body)

    fun getBanners(body: CommonRequest) = api.getBanners(body)

    fun getAllFleets() = api.getAllFleets()

    fun joinFleet(body: JoinFleetReqModel) = api.joinFleet(body)

    fun getRidePasses(body: CommonRequest) = api.getRidePasses(body)

    fun purchaseRidePass(body: PurchaseRidePassReqModel) = api.purchaseRidePass(body)

    fun retrieveRidePassSubscription(body: RetrieveRidePassSubscription) = api.retrieveRidePassSubscription(body)

    fun updateRidePassSubscription(body: UpdateRidePassSubscription) = api.updateRidePassSubscription(body)

    fun removeRidePassSubscription(body: RemoveRidePassSubscription) = api.removeRidePassSubscription(body)

    fun refundMinutePass(body: RefundMinuteRidePassRequest) = api.refundMinutePass(body)

    fun sendOTP(body: SendOTP) = api.sendOTP(body)

    fun verifyOTP(body: VerifyOTP) = api.verifyOTP(body)

    fun getWalletCards(body: GetCKOCards) = api.getWalletCards(body)

    fun getXenditCards(body: GetXenditCards) = api.getXenditCards(body)

    fun walletAddDeposit(body: WalletAddMoneyReqModel) = api.walletAddDeposit(body)

    fun walletAddTopUp(body: WalletAddMoneyReqModel) = api.walletAddTopUp(body)

    fun verifyPayment(verifyError: VerifyPayment) = api.verifyPayment(verifyError)

    fun storeCKOCards(body: StoreCKOCards) = api.storeCKOCards(body)

    fun getCKOCards(body: GetCKOCards) = api.getCKOCards(body)

    fun addPaymentCard(body: AddPaymentCard) = api.addPaymentCard(body)

    fun removePaymentCard(body: RemovePaymentCard) = api.removePaymentCard(body)

    fun profileDelete(body: CommonRequest) = api.profileDelete(body)

    fun getPrimerCards(body: GetCKOCards) = api.getPrimerCards(body)

    fun getPrimerPayment(body: GetPrimerPayment) = api.getPrimerPayment(body)

    fun verifyEmail(verifyError: VerifyEmailRequest) = api.verifyEmail(verifyError)

    fun uploadAssetAsync(uploadUrl: String, file: RequestBody) = api.uploadAssetAsync(uploadUrl, file)

    fun getS3UploadAsync(jsonObject: UploadImageRequest) = api.getS3UploadAsync(jsonObject)

    fun transactionsList(pageNo: Int, body: TransactionsHistoryRequest) = api.transactionsList(pageNo, body)

    fun getRentals(body: CommonRequest) = api.getRentals(body)

    fun rentalRequest(body: RentalsRequest) = api.rentalRequest(body)

    fun cancelRentalRequest(body: CancelRentalRequest) = api.cancelRentalRequest(body)

    fun requestRentalsLock(body: RentalsLockUnlockRequest) = api.requestRentalsLock(body)

    fun requestRentalsUnlock(body: RentalsLockUnlockRequest) = api.requestRentalsUnlock(body)

    fun rentalLocationTracker(body: LocationTrackerRequest) = api.rentalLocationTracker(body)

    fun getVehicles(body: GetVehiclesRequest) = api.getVehicles(body)

    fun getVehiclesDetails(body: GetVehiclesDetailsRequest) = api.getVehiclesDetails(body)

    fun getSystemConfiguration(body: SystemConfigurationRequest) = api.getSystemConfiguration(body)

    fun rideRequest(body: RideReqModel) = api.rideRequest(body)

    fun rideReserve(body: RideReserveRequest) = api.rideReserve(body)

    fun rideCancelReserve(body: RideReserveRequest) = api.rideCancelReserve(body)

    fun getWallet(body: GetWalletReqModel) = api.getWallet(body)

    fun getSummaryStats() = api.getSummaryStats()

    fun getRideHistory(page: Int) = api.getRideHistory(page)

    fun rideStart(body: RideCheckPaymentReqModel) = api.rideStart(body)

    fun ridePause(body: RidePauseResumeReqModel) = api.ridePause(body)

    fun rideResume(body: RidePauseResumeReqModel) = api.rideResume(body)

    fun rideEnd(body: RideEndReqModel) = api.rideEnd(body)

    fun rideAlarm(body: RideReqModel) = api.rideAlarm(body)

    fun checkInsideParking(body: CheckInsideParkingReqModel) = api.checkInsideParking(body)

    fun rideCheckPayment(body: RideCheckPaymentReqModel) = api.rideCheckPayment(body)

    fun rideFeedback(body: RideFeedbackRequest) = api.rideFeedback(body)

    fun riderConsent(rideConsentRequest: RideConsentRequest) = api.riderConsent(rideConsentRequest)

    fun drinkNDrive(drinkNDrive: DrinkDriveRequest) = api.drinkNDrive(drinkNDrive)

    fun getStationsDetails(stationDetails: StationDetailsRequest) = api.getStationsDetails(stationDetails)

    fun getStations(body: GetVehiclesRequest) = api.getStations(body)

    fun getZones(body: GetVehiclesRequest) = api.getZones(body)

    fun getGeofences(body: GetVehiclesRequest) = api.getGeofences(body)

    fun liveRides() = api.liveRides()

    fun getLockStatus(rideReqModel: RideReqModel) = api.getLockStatus(rideReqModel)

    fun getHelmetStatus(rideReqModel: RideReqModel) = api.getHelmetStatus(rideReqModel)

    fun unLockHelmet(drinkNDrive: RidePauseResumeReqModel) = api.unLockHelmet(drinkNDrive)

    fun getLockDetail(body: RidePauseResumeReqModel) = api.getLockDetail(body)

    fun locationTracker(body: LocationTrackerRequest) = api.locationTracker(body)

    fun unlockCableLock(body: RideReserveRequest) = api.unlockCableLock(body)

    fun getWalletKey(body: GetWalletKeyReqModel) = api.getWalletKey(body)

    fun getVerification(body: UserVerification) = api.getVerification(body)

    suspend fun getAccessToken(
        clientId: String,
        clientSecret: String,
        grantType: String = "authorization_code",
        redirect_uri: String = "https://auth-redirect.example/__/auth/handler",
        code: String
    ) = googleApi.getAccessToken(clientId, clientSecret, grantType, redirect_uri, code)

    /**
     * Emits the first location the service reports for the ride, or an empty RideLocationResponse
     * when it reports none or the call is refused.
     */
    fun getRideLocation(body: RideLocationRequest): Observable<RideLocationResponse> =
        api.getRideLocation(body).map { it.body()?.data?.firstOrNull() ?: RideLocationResponse() }
}
