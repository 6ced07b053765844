package com.meldalin.android.bottomsheetdialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.bugfender.sdk.Bugfender
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.BottomSheetTopupBinding
import com.meldalin.android.utility.OnBottomSheetClickListener
import com.meldalin.android.utility.OnBottomSheetWithParcelizeListener
import com.meldalin.common.manager.PaymentManager
import com.meldalin.common.manager.ResourceManger
import com.meldalin.common.manager.RideManager
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.response.RideCheckPaymentResponse
import com.meldalin.common.repository.response.RideRequestResponseModel
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class TopUpBottomSheetDialogFragment : BottomSheetDialogFragment(), OnBottomSheetWithParcelizeListener, OnBottomSheetClickListener {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var res: ResourceManger

    @Inject
    lateinit var remoteRepository: RemoteRepository

    @Inject
    lateinit var rideManager: RideManager

    @Inject
    lateinit var paymentManager: PaymentManager

    private var isRidePassSelected = false
    private var purchasePromoAndPass: ArrayList<Any> = ArrayList()
    private var selectedPromo: Any = Any()

    private var launchWalletActivityResult: ActivityResultLauncher<Intent>? = null
    private var launchAddCardActivityResult: ActivityResultLauncher<Intent>? = null
    private var launchAccountSettingActivityResult: ActivityResultLauncher<Intent>? = null
    var onItemClickListener: OnBottomSheetClickListener? = null
    private var paymentMethodId: String? = null

    private lateinit var mBinding: BottomSheetTopupBinding

    private var rideRequestDetails: RideRequestResponseModel? = null
    private val compositeDisposable = CompositeDisposable()

    private var rideCheckPaymentResponse: RideCheckPaymentResponse? = null
    private var balloonToolTip: Balloon? = null

    private var mainIsRcValidPayment = false
    private var gPayPaymentMethodId: String? = null

    companion object {

        /**
         * Values go through the arguments Bundle rather than fields so they survive the fragment
         * being recreated by the system. A null rideRequestDetails is stored as null.
         */
        fun newInstance(
            rideRequestDetails: RideRequestResponseModel?,
            isRcValidPayment: Boolean
        ): TopUpBottomSheetDialogFragment {
            val fragment = TopUpBottomSheetDialogFragment()
            val args = Bundle()
            args.putParcelable(BundleConstant.OBJ_RIDE_REQUEST_DETAILS, rideRequestDetails)
            args.putBoolean(BundleConstant.OBJ_RC_VALID_PAYMENT, isRcValidPayment)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is built in onCreateDialog, which
        // is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        Bugfender.d("TopUp BottomSheet Open", "Top Up Bottom Sheet Open")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resolved again on every view creation, so a listener set from outside before this point
        // is replaced. It stays null when the host activity does not implement
        // OnBottomSheetClickListener, so callers must null-check it.
        onItemClickListener =
            if (activity is OnBottomSheetClickListener) {
                activity as OnBottomSheetClickListener
            } else {
                null
            }
        // attachToRoot is false because the dialog attaches the returned root view itself.
        mBinding = BottomSheetTopupBinding.inflate(inflater, container, false)
        return mBinding.root
    }

}
