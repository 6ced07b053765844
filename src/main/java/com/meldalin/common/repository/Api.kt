/*
 * Declares the Retrofit contract for the app's backend, where each method maps to one HTTP call
 * whose relative path is resolved against the base URL of the Retrofit instance that builds it,
 * and @Body objects are serialized by that instance's converter. Nearly every method returns a
 * cold RxJava Observable of Response<BaseResponseData<T>>, so nothing is sent until subscription
 * and each new subscription sends a fresh request. Non-2xx statuses arrive as a Response to
 * inspect rather than as onError, which is reserved for transport failures. Paths split into
 * user/keeprstorage and ride/keeprstorage groups, while getAccessToken stands apart as a suspend,
 * form-encoded call.
 */
package com.meldalin.common.repository

import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.repository.request.AddPaymentCard
import com.meldalin.common.repository.request.CancelRentalRequest
import com.meldalin.common.repository.request.CheckInsideParkingReqModel
import com.meldalin.common.repository.request.CommonRequest
import com.meldalin.common.repository.request.CreateTicketReqModel
import com.meldalin.common.repository.request.DeviceSessionReqModel
import com.meldalin.common.repository.request.DrinkDriveRequest
import com.meldalin.common.repository.request.GetCKOCards
import com.meldalin.common.repository.request.GetLockStatus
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
import com.meldalin.common.repository.response.AddCardResponse
import com.meldalin.common.repository.response.CKOCardResponse
import com.meldalin.common.repository.response.CheckRiderGeofenceResponse
import com.meldalin.common.repository.response.CommonSuccessResponse
import com.meldalin.common.repository.response.CreateTicketResponse
import com.meldalin.common.repository.response.DeviceSessionResult
import com.meldalin.common.repository.response.DrinkNDriveData
import com.meldalin.common.repository.response.EmailVerificationData
import com.meldalin.common.repository.response.FleetResultResponse
import com.meldalin.common.repository.response.GenerateReferralData
import com.meldalin.common.repository.response.GetBannerData
import com.meldalin.common.repository.response.GetGeofencesResponse
import com.meldalin.common.repository.response.GetPrimerPaymentResponse
import com.meldalin.common.repository.response.GetProfileData
import com.meldalin.common.repository.response.GetPromoCodeData
import com.meldalin.common.repository.response.GetPromoListData
import com.meldalin.common.repository.response.GetStationDataResponse
import com.meldalin.common.repository.response.GetTicketResponse
import com.meldalin.common.repository.response.GetTicketTypesResponse
import com.meldalin.common.repository.response.GetTicketsResponse
import com.meldalin.common.repository.response.GetVehiclesDataResponse
import com.meldalin.common.repository.response.GetWalletKeyData
import com.meldalin.common.repository.response.GetZonesDataResponse
import com.meldalin.common.repository.response.JoinFleetData
import com.meldalin.common.repository.response.LiveRideData
import com.meldalin.common.repository.response.PaymentMethod
import com.meldalin.common.repository.response.PromoOffersData
import com.meldalin.common.repository.response.RentalData
import com.meldalin.common.repository.response.RideCheckPaymentData
import com.meldalin.common.repository.response.RideEndResModel
import com.meldalin.common.repository.response.RideFeedbackResModel
import com.meldalin.common.repository.response.RideHistoryResponseData
import com.meldalin.common.repository.response.RideLocationResponse
import com.meldalin.common.repository.response.RideLockDetailsResponse
import com.meldalin.common.repository.response.RidePassListResponse
import com.meldalin.common.repository.response.RidePassPurchaseResponse
import com.meldalin.common.repository.response.RidePassRetrieveSubscriptionResponse
import com.meldalin.common.repository.response.RidePauseResumeResModel
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.meldalin.common.repository.response.RideReserveCancelData
import com.meldalin.common.repository.response.RideReserveResponseData
import com.meldalin.common.repository.response.RideStartData
import com.meldalin.common.repository.response.StationDetailsData
import com.meldalin.common.repository.response.SummaryResponseData
import com.meldalin.common.repository.response.SystemConfigData
import com.meldalin.common.repository.response.TransactionsHistoryRequest
import com.meldalin.common.repository.response.TransactionsHistoryResponseData
import com.meldalin.common.repository.response.UnlockCableLockResponse
import com.meldalin.common.repository.response.UploadImageResponseData
import com.meldalin.common.repository.response.UserLoginResult
import com.meldalin.common.repository.response.UserRegisterResponse
import com.meldalin.common.repository.response.UserVerificationData
import com.meldalin.common.repository.response.VehicleData
import com.meldalin.common.repository.response.VerifyPayment
import com.meldalin.common.repository.response.VerifyPaymentResponse
import com.meldalin.common.repository.response.WalletAddDepositData
import com.meldalin.common.repository.response.WalletData
import com.meldalin.common.repository.response.WalletTopUpBalanceResponseData

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface Api {

  /**
   * Takes no arguments, so neither the URL nor the body names which profile to read.
   */
  @GET("user/keeprstorage/profile/get")
  fun getProfile(): Observable<Response<BaseResponseData<GetProfileData>>>

  /**
   * Answers with the same GetProfileData as getProfile, so a caller can refresh its profile state
   * from this response without a second read.
   */
  @PUT("user/keeprstorage/profile/update")
  fun updateProfile(@Body body: UpdateProfileReqModel): Observable<Response<BaseResponseData<GetProfileData>>>

  /**
   * userLogin and userSocialLogin both decode UserLoginResult, which lets one success path serve
   * both the OTP sign-in and the social sign-in.
   */
  @POST("user/keeprstorage/auth/otp")
  fun userLogin(@Body body: LoginReqModel): Observable<Response<BaseResponseData<UserLoginResult>>>

  /**
   * Registration answers with UserRegisterResponse rather than UserLoginResult, so handlers
   * written for the login calls cannot be reused here without mapping.
   */
  @POST("user/keeprstorage/register/otp")
  fun userRegister(@Body body: RegisterReqModel): Observable<Response<BaseResponseData<UserRegisterResponse>>>

  @POST("user/keeprstorage/auth/social")
  fun userSocialLogin(@Body body: SocialAuthReqModel): Observable<Response<BaseResponseData<UserLoginResult>>>

  /**
   * Returns CreateTicketResponse, which is a different type from the GetTicketResponse that
   * getTicketDetails yields for a single ticket.
   */
  @POST("user/keeprstorage/support/ticket/create")
  fun createTicket(@Body body: CreateTicketReqModel): Observable<Response<BaseResponseData<CreateTicketResponse>>>

  @GET("user/keeprstorage/support/tickets")
  fun getTickets(): Observable<Response<BaseResponseData<GetTicketsResponse>>>

  @GET("user/keeprstorage/support/ticket/{tickerID}")
  fun getTicketDetails(@Path("tickerID") tickerID: String): Observable<Response<BaseResponseData<GetTicketResponse>>>

  @GET("user/keeprstorage/support/ticket-types")
  fun getTicketTypes(): Observable<Response<BaseResponseData<GetTicketTypesResponse>>>

  @POST("user/keeprstorage/device/session")
  fun deviceSession(@Body body: DeviceSessionReqModel): Observable<Response<BaseResponseData<DeviceSessionResult>>>

  /**
   * CommonRequest is the body here and in getPromoOffers, generateReferralCode, getBanners,
   * getRidePasses, profileDelete and getRentals. Changing its fields therefore changes what all
   * seven calls send.
   */
  @POST("user/keeprstorage/promo/get")
  fun getPromos(@Body body: CommonRequest): Observable<Response<BaseResponseData<GetPromoListData>>>

  /**
   * purchasePromo and getPromoByCode both decode into GetPromoCodeData, so code that reads one
   * result can read the other.
   */
  @POST("user/keeprstorage/promo/purchase")
  fun purchasePromo(@Body body: PurchasePromoReqModel): Observable<Response<BaseResponseData<GetPromoCodeData>>>

  @POST("user/keeprstorage/promo/get-offers")
  fun getPromoOffers(@Body body: CommonRequest): Observable<Response<BaseResponseData<PromoOffersData>>>

  @POST("user/keeprstorage/promo/get-promo-by-code")
  fun getPromoByCode(@Body body: GetPromoByCodeReqModel): Observable<Response<BaseResponseData<GetPromoCodeData>>>

  @POST("user/keeprstorage/generate-referral-code")
  fun generateReferralCode(@Body body: CommonRequest): Observable<Response<BaseResponseData<GenerateReferralData>>>

  @POST("user/keeprstorage/get-banners")
  fun getBanners(@Body body: CommonRequest): Observable<Response<BaseResponseData<GetBannerData>>>

  @GET("user/keeprstorage/fleet/all")
  fun getAllFleets(): Observable<Response<BaseResponseData<FleetResultResponse>>>

  /**
   * Sent as PUT, unlike the POST calls around it, so a test stub has to match the method as well
   * as the path.
   */
  @PUT("user/keeprstorage/fleet/join")
  fun joinFleet(@Body body: JoinFleetReqModel): Observable<Response<BaseResponseData<JoinFleetData>>>

  @POST("user/keeprstorage/passes")
  fun getRidePasses(@Body body: CommonRequest): Observable<Response<BaseResponseData<RidePassListResponse>>>

  /**
   * The subscription calls below each take their own request type. Update, remove and refund all
   * decode into CommonSuccessResponse.
   */
  @POST("user/keeprstorage/passes/purchase")
  fun purchaseRidePass(@Body body: PurchaseRidePassReqModel): Observable<Response<BaseResponseData<RidePassPurchaseResponse>>>

  @POST("user/keeprstorage/passes/retrieve-subscription")
  fun retrieveRidePassSubscription(@Body body: RetrieveRidePassSubscription): Observable<Response<BaseResponseData<RidePassRetrieveSubscriptionResponse>>>

  @POST("user/keeprstorage/passes/update-subscription")
  fun updateRidePassSubscription(@Body body: UpdateRidePassSubscription): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  @POST("user/keeprstorage/passes/remove-subscription")
  fun removeRidePassSubscription(@Body body: RemoveRidePassSubscription): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  @POST("user/keeprstorage/passes/refund")
  fun refundMinutePass(@Body body: RefundMinuteRidePassRequest): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  /**
   * sendOTP yields EmailVerificationData, the same type verifyEmail returns, while verifyOTP
   * answers with CommonSuccessResponse.
   */
  @POST("user/keeprstorage/profile/sendOtp")
  fun sendOTP(@Body body: SendOTP): Observable<Response<BaseResponseData<EmailVerificationData>>>

  @POST("user/keeprstorage/profile/verifyOtp")
  fun verifyOTP(@Body body: VerifyOTP): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  /**
   * getWalletCards, getCKOCards and getPrimerCards all send a GetCKOCards body and decode a
   * List<PaymentMethod>. getXenditCards uses its own request type but decodes the same list, so
   * one card-list consumer can read the result of any of the four routes.
   */
  @POST("user/keeprstorage/wallet/get-cards")
  fun getWalletCards(@Body body: GetCKOCards): Observable<Response<BaseResponseData<List<PaymentMethod>>>>

  @POST("user/keeprstorage/xendit/get-cards")
  fun getXenditCards(@Body body: GetXenditCards): Observable<Response<BaseResponseData<List<PaymentMethod>>>>

  /**
   * Deposit and top-up share WalletAddMoneyReqModel but decode different result types, so swapping
   * one call for the other also means swapping the response handling.
   */
  @POST("user/keeprstorage/wallet/add/deposit")
  fun walletAddDeposit(@Body body: WalletAddMoneyReqModel): Observable<Response<BaseResponseData<WalletAddDepositData>>>

  @POST("user/keeprstorage/wallet/add/topup")
  fun walletAddTopUp(@Body body: WalletAddMoneyReqModel): Observable<Response<BaseResponseData<WalletTopUpBalanceResponseData>>>

  @POST("user/keeprstorage/wallet/verify-payment")
  fun verifyPayment(@Body verifyError: VerifyPayment): Observable<Response<BaseResponseData<VerifyPaymentResponse>>>

  /**
   * Storing a card answers with CKOCardResponse, and the stored cards come back as PaymentMethod
   * entries through getCKOCards.
   */
  @POST("user/keeprstorage/cko/card")
  fun storeCKOCards(@Body body: StoreCKOCards): Observable<Response<BaseResponseData<CKOCardResponse>>>

  @POST("user/keeprstorage/cko/get-cards")
  fun getCKOCards(@Body body: GetCKOCards): Observable<Response<BaseResponseData<List<PaymentMethod>>>>

  /**
   * Adding a card decodes AddCardResponse, while removing one decodes only CommonSuccessResponse.
   */
  @POST("user/keeprstorage/wallet/add-card")
  fun addPaymentCard(@Body body: AddPaymentCard): Observable<Response<BaseResponseData<AddCardResponse>>>

  @POST("user/keeprstorage/wallet/remove-card")
  fun removePaymentCard(@Body body: RemovePaymentCard): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  /**
   * Sent as PATCH with a CommonRequest body to the deactivate route, so the Kotlin name and the
   * path differ when searching for usages.
   */
  @PATCH("user/keeprstorage/profile/deactivate")
  fun profileDelete(@Body body: CommonRequest): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  @POST("user/keeprstorage/primer/get-cards")
  fun getPrimerCards(@Body body: GetCKOCards): Observable<Response<BaseResponseData<List<PaymentMethod>>>>

  /**
   * Takes GetPrimerPayment and, unlike the Primer card list, decodes a single
   * GetPrimerPaymentResponse.
   */
  @POST("user/keeprstorage/primer/get-payment")
  fun getPrimerPayment(@Body body: GetPrimerPayment): Observable<Response<BaseResponseData<GetPrimerPaymentResponse>>>

  /**
   * As in verifyPayment, the verifyError parameter name has no effect, and the call decodes the
   * same EmailVerificationData as sendOTP.
   */
  @POST("user/keeprstorage/profile/verify")
  fun verifyEmail(@Body verifyError: VerifyEmailRequest): Observable<Response<BaseResponseData<EmailVerificationData>>>

  @PUT
  fun uploadAssetAsync(@Url uploadUrl: String, @Body file: RequestBody): Observable<Response<Unit>>

  /**
   * Unlike uploadAssetAsync, this call goes through the base URL and the converter, and its
   * UploadImageResponseData is wrapped in BaseResponseData.
   */
  @POST("user/keeprstorage/s3/upload")
  fun getS3UploadAsync(@Body jsonObject: UploadImageRequest): Observable<Response<BaseResponseData<UploadImageResponseData>>>

  /**
   * Because it is a suspend function returning the body rather than a Response, Retrofit throws
   * HttpException on a non-2xx status, and Any? leaves the shape of the result to the converter.
   * The fields are sent form-encoded as key=value pairs. code follows two parameters that have
   * defaults, so a caller that skips those defaults must name it, e.g. getAccessToken(clientId =
   * id, clientSecret = s, code = c).
   */
  @FormUrlEncoded
  @POST("token")
  suspend fun getAccessToken(
    @Field("client_id") clientId: String,
    @Field("client_secret") clientSecret: String,
    @Field("grant_type") grantType: String = "authorization_code",
    @Field("redirect_uri") redirect_uri: String = "https://auth-redirect.example/__/auth/handler",
    @Field("code") code: String
  ): Any?

  @POST("user/keeprstorage/profile/transactions-list")
  fun transactionsList(
    @Query("page") pageNo: Int,
    @Body body: TransactionsHistoryRequest
  ): Observable<Response<BaseResponseData<TransactionsHistoryResponseData>>>

  /**
   * getRentals, rentalRequest and cancelRentalRequest all decode RentalData, so each of the three
   * can refresh the same rental state.
   */
  @POST("ride/keeprstorage/rental")
  fun getRentals(@Body body: CommonRequest): Observable<Response<BaseResponseData<RentalData>>>

  @POST("ride/keeprstorage/rental/request")
  fun rentalRequest(@Body body: RentalsRequest): Observable<Response<BaseResponseData<RentalData>>>

  @POST("ride/keeprstorage/rental/cancel")
  fun cancelRentalRequest(@Body body: CancelRentalRequest): Observable<Response<BaseResponseData<RentalData>>>

  /**
   * Lock and unlock share RentalsLockUnlockRequest and differ only by path. Both return
   * RideStartData, the same type rideStart yields.
   */
  @POST("ride/keeprstorage/rental/lock")
  fun requestRentalsLock(@Body body: RentalsLockUnlockRequest): Observable<Response<BaseResponseData<RideStartData>>>

  @POST("ride/keeprstorage/rental/unlock")
  fun requestRentalsUnlock(@Body body: RentalsLockUnlockRequest): Observable<Response<BaseResponseData<RideStartData>>>

  /**
   * Posts the same LocationTrackerRequest body as locationTracker, but to the rental route rather
   * than the ride route.
   */
  @POST("ride/keeprstorage/rental/track")
  fun rentalLocationTracker(@Body body: LocationTrackerRequest): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  /**
   * GetVehiclesRequest is also the body for getStations, getZones and getGeofences, so one built
   * request object can fetch all four map queries.
   */
  @POST("user/keeprstorage/map/vehicles")
  fun getVehicles(@Body body: GetVehiclesRequest): Observable<Response<BaseResponseData<GetVehiclesDataResponse>>>

  /**
   * Decodes a single VehicleData, whereas getVehicles wraps its results in
   * GetVehiclesDataResponse.
   */
  @POST("user/keeprstorage/map/get-vehicle")
  fun getVehiclesDetails(@Body body: GetVehiclesDetailsRequest): Observable<Response<BaseResponseData<VehicleData>>>

  @POST("user/keeprstorage/system/configuration")
  fun getSystemConfiguration(@Body body: SystemConfigurationRequest): Observable<Response<BaseResponseData<SystemConfigData>>>

  /**
   * RideReqModel is reused by rideAlarm, getLockStatus and getHelmetStatus, so adding a field to
   * it changes all four bodies.
   */
  @POST("ride/keeprstorage/ride/request")
  fun rideRequest(@Body body: RideReqModel): Observable<Response<BaseResponseData<RideRequestResponseModel>>>

  /**
   * Reserving, cancelling a reservation and unlockCableLock all send RideReserveRequest.
   */
  @POST("ride/keeprstorage/ride/reserve")
  fun rideReserve(@Body body: RideReserveRequest): Observable<Response<BaseResponseData<RideReserveResponseData>>>


  /**
   * Decodes RideReserveCancelData, which is a different type from the reserve result even though
   * the request is the same.
   */
  @POST("ride/keeprstorage/ride/cancel-reservation")
  fun rideCancelReserve(@Body body: RideReserveRequest): Observable<Response<BaseResponseData<RideReserveCancelData>>>

  @POST("user/keeprstorage/wallet")
  fun getWallet(@Body body: GetWalletReqModel): Observable<Response<BaseResponseData<WalletData>>>

  @GET("user/keeprstorage/profile/stats")
  fun getSummaryStats(): Observable<Response<BaseResponseData<SummaryResponseData>>>

  /**
   * page is appended as a query string, e.g. page = 2 becomes
   * ride/keeprstorage/ride/history?page=2. transactionsList uses the same page query but also
   * posts a body.
   */
  @GET("ride/keeprstorage/ride/history")
  fun getRideHistory(@Query("page") page: Int): Observable<Response<BaseResponseData<RideHistoryResponseData>>>

  /**
   * The data is a List of RideLocationResponse inside the wrapper, so an empty ride arrives as an
   * empty list rather than as a missing field.
   */
  @POST("ride/keeprstorage/ride/ride-location")
  fun getRideLocation(@Body body: RideLocationRequest): Observable<Response<BaseResponseData<List<RideLocationResponse>>>>

  /**
   * rideStart and rideCheckPayment take the same RideCheckPaymentReqModel, so one built body can
   * be sent to either route.
   */
  @POST("ride/keeprstorage/ride/start")
  fun rideStart(@Body body: RideCheckPaymentReqModel): Observable<Response<BaseResponseData<RideStartData>>>

  /**
   * Pause and resume share both their request and response types, so only the path chooses the
   * action, and swapping the two calls would invert the effect without any compile error.
   */
  @POST("ride/keeprstorage/ride/pause")
  fun ridePause(@Body body: RidePauseResumeReqModel): Observable<Response<BaseResponseData<RidePauseResumeResModel>>>

  @POST("ride/keeprstorage/ride/resume")
  fun rideResume(@Body body: RidePauseResumeReqModel): Observable<Response<BaseResponseData<RidePauseResumeResModel>>>

  /**
   * Takes its own RideEndReqModel and decodes RideEndResModel, unlike the shared pause and resume
   * types.
   */
  @POST("ride/keeprstorage/ride/end")
  fun rideEnd(@Body body: RideEndReqModel): Observable<Response<BaseResponseData<RideEndResModel>>>

  /**
   * Reuses the RideReqModel body from rideRequest but decodes only CommonSuccessResponse.
   */
  @POST("ride/keeprstorage/ride/alarm")
  fun rideAlarm(@Body body: RideReqModel): Observable<Response<BaseResponseData<CommonSuccessResponse>>>


  /**
   * The Kotlin name checkInsideParking maps to the check-rider-geofence route.
   */
  @POST("ride/keeprstorage/ride/check-rider-geofence")
  fun checkInsideParking(@Body body: CheckInsideParkingReqModel): Observable<Response<BaseResponseData<CheckRiderGeofenceResponse>>>

  @POST("ride/keeprstorage/ride/validate-payment")
  fun rideCheckPayment(@Body body: RideCheckPaymentReqModel): Observable<Response<BaseResponseData<RideCheckPaymentData>>>

  @POST("ride/keeprstorage/ride/feedback")
  fun rideFeedback(@Body body: RideFeedbackRequest): Observable<Response<BaseResponseData<RideFeedbackResModel>>>

  /**
   * riderConsent and drinkNDrive post to the misc group of ride routes rather than to ride/.
   */
  @POST("ride/keeprstorage/misc/rider-consent")
  fun riderConsent(@Body rideConsentRequest: RideConsentRequest): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  @POST("ride/keeprstorage/misc/reaction-test")
  fun drinkNDrive(@Body drinkNDrive: DrinkDriveRequest): Observable<Response<BaseResponseData<DrinkNDriveData>>>

  /**
   * Takes StationDetailsRequest, while getStations below takes the shared GetVehiclesRequest.
   */
  @POST("user/keeprstorage/map/stations-details")
  fun getStationsDetails(@Body stationDetails: StationDetailsRequest): Observable<Response<BaseResponseData<StationDetailsData>>>

  @POST("user/keeprstorage/map/stations")
  fun getStations(@Body body: GetVehiclesRequest): Observable<Response<BaseResponseData<GetStationDataResponse>>>

  @POST("user/keeprstorage/map/zones")
  fun getZones(@Body body: GetVehiclesRequest): Observable<Response<BaseResponseData<GetZonesDataResponse>>>

  @POST("user/keeprstorage/map/geofences")
  fun getGeofences(@Body body: GetVehiclesRequest): Observable<Response<BaseResponseData<GetGeofencesResponse>>>

  /**
   * A GET with no parameters, so the request itself does not say which rides are live.
   */
  @GET("ride/keeprstorage/ride/live")
  fun liveRides(): Observable<Response<BaseResponseData<LiveRideData>>>

  /**
   * getLockStatus, getHelmetStatus and unLockHelmet all decode GetLockStatus, so one status reader
   * serves both lock and helmet answers.
   */
  @POST("ride/keeprstorage/ride/get-lock-status")
  fun getLockStatus(@Body rideReqModel: RideReqModel): Observable<Response<BaseResponseData<GetLockStatus>>>

  @POST("ride/keeprstorage/ride/get-helmet-status")
  fun getHelmetStatus(@Body rideReqModel: RideReqModel): Observable<Response<BaseResponseData<GetLockStatus>>>

  /**
   * Sends RidePauseResumeReqModel, the pause and resume body, not the RideReqModel used by the two
   * status reads above.
   */
  @POST("ride/keeprstorage/ride/unlock-helmet")
  fun unLockHelmet(@Body drinkNDrive: RidePauseResumeReqModel): Observable<Response<BaseResponseData<GetLockStatus>>>

  /**
   * Also sends RidePauseResumeReqModel, but posts to the misc get-axa-keys route and decodes
   * RideLockDetailsResponse.
   */
  @POST("ride/keeprstorage/misc/get-axa-keys")
  fun getLockDetail(@Body body: RidePauseResumeReqModel): Observable<Response<BaseResponseData<RideLockDetailsResponse>>>

  @POST("ride/keeprstorage/ride/location-tracker")
  fun locationTracker(@Body body: LocationTrackerRequest): Observable<Response<BaseResponseData<CommonSuccessResponse>>>

  /**
   * Shares RideReserveRequest with the reservation calls and decodes UnlockCableLockResponse.
   */
  @POST("ride/keeprstorage/ride/unlock-cable-lock")
  fun unlockCableLock(@Body body: RideReserveRequest): Observable<Response<BaseResponseData<UnlockCableLockResponse>>>

  /**
   * Posts GetWalletKeyReqModel to the user wallet group and decodes GetWalletKeyData.
   */
  @POST("user/keeprstorage/wallet/get-key")
  fun getWalletKey(@Body body: GetWalletKeyReqModel): Observable<Response<BaseResponseData<GetWalletKeyData>>>

  /**
   * Posts UserVerification and decodes UserVerificationData inside the usual BaseResponseData
   * wrapper.
   */
  @POST("user/keeprstorage/verification")
  fun getVerification(@Body body: UserVerification): Observable<Response<BaseResponseData<UserVerificationData>>>
}
