/*
 * Runs network calls for callers that do not wait on them. One is an image upload made in two
 * requests. The other is a wallet fetch that copies the payment account into the session and the
 * in-memory balance and currency, then calls back. Both go through safeCallCommon with IO
 * scheduling.
 */
package com.meldalin.common.manager

import com.meldalin.common.AppConstant
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.safeCallCommon
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.GetWalletReqModel
import com.meldalin.common.repository.request.UploadImageRequest
import com.meldalin.common.utility.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Calls whose outcome the screen does not wait for.
 */
@Singleton
class BackgroundCallManager @Inject constructor(
    private val remoteRepository: RemoteRepository,
    private val sessionManager: SessionManager,
) {

    /**
     * Asks for an upload address for the file, then puts the file there.
     */
    fun getS3UploadAsync(request: UploadImageRequest, file: File) {
        // The upload runs only when the first call succeeds with a URL. Its own result is dropped,
        // and a failure at either step ends silently.
        safeCallCommon(remoteRepository.getS3UploadAsync(request).schedulersIO()) { result ->
            (result as? Result.Success)?.data?.data?.url?.let { url ->
                safeCallCommon(remoteRepository.uploadAssetAsync(url, file.asRequestBody("image/*".toMediaType())).schedulersIO()) {}
            }
        }
    }

    /**
     * Refreshes the rider's payment account in the session from the wallet.
     */
    fun getUserWalletData(failure: () -> Unit, success: () -> Unit) {
        // Results are observed on the main thread, so both callbacks run there.
        safeCallCommon(remoteRepository.getWallet(GetWalletReqModel()).schedulersIO().observeOnMainThread()) { result ->
            val paymentAccount = (result as? Result.Success)?.data?.data?.paymentAccount
            if (paymentAccount != null) {
                sessionManager.paymentAccountData = paymentAccount
                // A missing balance is stored as 0.0 and a missing currency as the empty string.
                AppConstant.walletAmount = paymentAccount.walletBalance ?: 0.0
                AppConstant.currencyCode = paymentAccount.currencyCode.orEmpty()
                success()
            } else {
                failure()
            }
        }
    }
}
