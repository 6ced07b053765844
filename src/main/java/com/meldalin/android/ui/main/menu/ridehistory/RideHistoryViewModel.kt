/*
 * Loads a user's ride history page by page from the remote repository, groups the rides into day
 * sections under header items and feeds them to a RecyclerView adapter, then fills in a static map
 * image for each ride. Results of getRideHistory pass through safeCall into onSuccess, onError or
 * onFailure, and every outcome shown to the screen is posted as a RideHistoryViewContract value on
 * actionEvent. Images come from getRideImageFromLocal, which reads the local store through
 * downloadManager or renders and saves one from the ride's location. Each resolved item is written
 * back by index through RideItemUpdateConsumer, and rideHistoryArrayListFinal persists across
 * pages so each day gets only one header.
 */
package com.meldalin.android.ui.main.menu.ridehistory

import android.content.Context
import android.util.Log

import com.meldalin.android.MeldalinApp
import com.meldalin.android.adapter.RideHistoryAdapter
import com.meldalin.android.extenstion.safeCall
import com.meldalin.android.utility.Helpers
import com.meldalin.android.utility.OnRecyclerViewItemClick
import com.meldalin.common.extensions.observeOnMainThread
import com.meldalin.common.extensions.schedulersIO
import com.meldalin.common.manager.DownloadManager
import com.meldalin.common.manager.SessionManager
import com.meldalin.common.model.BaseResponseData
import com.meldalin.common.model.ErrorResponse
import com.meldalin.common.model.response.ItemClickEnum
import com.meldalin.common.repository.RemoteRepository
import com.meldalin.common.repository.request.RideLocationRequest
import com.meldalin.common.repository.response.Detail
import com.meldalin.common.repository.response.RideHistoryResponseData
import com.meldalin.common.repository.response.RidesItem
import com.meldalin.common.ui.BaseViewModel
import com.meldalin.common.utility.Debug
import com.meldalin.common.utility.Result
import com.meldalin.common.utility.SingleLiveEvent

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

import kotlin.collections.IndexedValue

class RideHistoryViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val remoteRepository: RemoteRepository,
    private val downloadManager: DownloadManager,
    val sessionManager: SessionManager
) : BaseViewModel(), OnRecyclerViewItemClick<RidesItem> {

    /**
     * Set from the response's rides.total on each successful page, not counted from the rides
     * loaded here.
     */
    var totalUsersRide = 0
    val actionEvent = SingleLiveEvent<RideHistoryViewContract>()
    var adapterRideHistory: RideHistoryAdapter = RideHistoryAdapter(sessionManager)
    private val imageUrl: String
    var rideHistoryArrayList: ArrayList<RidesItem> = arrayListOf()
    /**
     * Grows across all pages with headers and rides; onSuccess checks it so a day split over two
     * pages gets only one header.
     */
    var rideHistoryArrayListFinal = arrayListOf<RidesItem>()
    /**
     * Becomes false once a page comes back with zero rides, and is true after any non-empty page.
     */
    var loading = true

    init {
        val localImageUrl = Helpers.staticMapImageSize() + MeldalinApp.instance
            .firebaseConfigurationManager?.staticMapKey
        imageUrl = localImageUrl
        // Wires the adapter to the initial list and to this click listener before any page is
        // loaded.
        getRideHistoryAdapter()
    }

    fun onBackPressed() {
        actionEvent.postValue(RideHistoryViewContract.OnBackEvent)
    }

    private fun getRideHistoryAdapter(): RideHistoryAdapter {

        adapterRideHistory.setDataList(rideHistoryArrayList)
        adapterRideHistory.setOnItemClickListener(this)
        return adapterRideHistory
    }

    override fun onRecyclerViewItemClick(
        position: Int,
        type: ItemClickEnum,
        data: RidesItem,
        isNewPaymentUI: Boolean
    ) {
        actionEvent.postValue(RideHistoryViewContract.OnItemClick(position, type, data))
    }

    /**
     * Emits the item with rideImage set, using the stored image for the ride's uuid if one exists,
     * else fetching the ride location and rendering one; a missing uuid is looked up and saved as
     * an empty string.
     */
    private fun getRideImageFromLocal(rideItem: IndexedValue<RidesItem>): Observable<IndexedValue<RidesItem>> {
        return Observable.create<IndexedValue<RidesItem>> { emitter ->
            val imageRideList =
                downloadManager.getImageRideByRideId(rideItem.value.uuid ?: "")

            when {
                imageRideList.isEmpty() || imageRideList.first().imageRide == null -> {
                    /* download from live and save database */
                    emitter.setDisposable(remoteRepository.getRideLocation(RideLocationRequest().apply {
                        uuid = rideItem.value.uuid
                    }).flatMap { locationResponse ->
                        locationResponse.takeIf { it.address?.isNotEmpty() == true }
                            ?.run {
                                // Runs only when the location has a non-empty address list;
                                // otherwise the flatMap emits the item unchanged with no image.
                                Observable.fromCallable {
                                    // A rendering exception is printed and turns into a null
                                    // image, which is still saved and assigned, so the item is
                                    // emitted rather than failing the stream.
                                    val result: ByteArray? = try {
                                        Helpers.getRideImage(
                                            context,
                                            locationResponse.geofenceName.toString(),
                                            if (locationResponse.address == null) {
                                                locationResponse.fullAddress
                                            }
                                            else {
                                                // Builds the label as "name, street, city" from the
                                                // first address entry.
                                                String.format("%s, %s, %s",locationResponse.address?.get(0)?.geofenceName,locationResponse.address?.get(0)?.geofenceStreet,locationResponse.address?.get(0)?.geofenceCity)
                                            },
                                            "${locationResponse.address?.get(0)?.geofenceLat},${locationResponse.address?.get(0)?.geofenceLng},15/256",
                                            24.0f
                                        )
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                        null
                                    }
                                    downloadManager.setSaveImageRide(
                                        rideItem.value.uuid ?: "",
                                        result
                                    )
                                    rideItem.value.rideImage = result
                                    return@fromCallable rideItem
                                }
                            } ?: return@flatMap Observable.fromCallable { rideItem }
                    }.schedulersIO().subscribe({ newRideItem ->
                        emitter.onNext(newRideItem)
                    }, {
                        // Errors from the location request are passed on; the caller in onSuccess
                        // replaces them with the original item.
                        emitter.onError(it)
                    }))
                }
                else -> {
                    // Uses only the first stored record for this uuid.
                    imageRideList[0].imageRide?.let {
                        rideItem.value.rideImage = it
                        emitter.onNext(rideItem)
                    }
                }
            }
        }
    }

    /**
     * Each Result variant maps to one handler: Success to onSuccess, Error to onError, Failure to
     * onFailure.
     */
    fun getRideHistory(currentPage: Int) {
        collect(
            remoteRepository.getRideHistory(currentPage).safeCall { result ->
                when (result) {
                    is Result.Success -> onSuccess(result.data)
                    is Result.Error -> onError(result.throwable)
                    is Result.Failure -> onFailure(result.errorModel)
                }
            }
        )
    }

    private fun onSuccess(response: BaseResponseData<RideHistoryResponseData>) {
        response.data?.let {
            loading = it.rides.data.size != 0
            totalUsersRide = it.rides.total
            Debug.d("myTag:", "totalUsersRide: $totalUsersRide")
            // Stops early, posting only OnUpdate, when the page size equals rideHistoryArrayList's
            // size; for example, an empty page while that list is empty adds no headers.
            if (rideHistoryArrayList.size == it.rides.data.size) return actionEvent.postValue(
                RideHistoryViewContract.OnUpdate
            )

            (response.data?.rides?.data as ArrayList<RidesItem>).let { responseList ->
                //Temporary list just to store data till the startTimetype
                val tmpFinalResponseList = arrayListOf<RidesItem>()
                responseList
                    .sortedBy { it.detail?.createdAt }
                if (responseList.size > 1) {
                    // Sorts in place, newest first, so the day groups built below also appear
                    // newest first.
                    responseList.sortByDescending { newestFirst -> newestFirst.detail?.createdAt }
                }
                responseList.map {
                    if (it.detail?.createdAt != null) {
                        // createdAt is in seconds and is multiplied by 1000 for milliseconds; for
                        // example, 1000 becomes 1,000,000 before being formatted as a "dd MMM
                        // yyyy" day label.
                        it.detail?.startTimetype = Helpers.date2DayTime(
                            context,
                            it.detail?.createdAt!! * 1000,
                            "dd MMM yyyy"
                        )
                    }
                }
                // groupBy keeps keys in first-seen order; for example, two rides on 3 Jan and one
                // on 2 Jan give [header 3 Jan, r1, r2, header 2 Jan, r3].
                responseList.groupBy { it.detail?.startTimetype }.forEach {
                    val headerItem = Detail()
                    headerItem.startTimetype = it.key
                    if (!rideHistoryArrayListFinal.any { item -> item.detail?.startTimetype == headerItem.startTimetype }) {
                        Log.d("myTag", "startTimetype:${headerItem.startTimetype}")
                        rideHistoryArrayListFinal.add(RidesItem(detail = headerItem))
                        tmpFinalResponseList.add(RidesItem(detail = headerItem))
                    }
                    rideHistoryArrayListFinal.addAll(it.value)
                    tmpFinalResponseList.addAll(it.value)
                }

                // The adapter gets only this page's headers and rides, not the accumulated list.
                adapterRideHistory.setDataList(tmpFinalResponseList)
                this.actionEvent.postValue(RideHistoryViewContract.OnUpdate)

                // The indices are positions in tmpFinalResponseList, so each updated item goes
                // back to the right row; an image error yields the original item, so one failed
                // ride does not end the stream.
                Observable.fromIterable(tmpFinalResponseList.withIndex()).flatMap {
                    if (it.value.uuid == null) {
                        Observable.fromCallable { it }
                    } else {
                        getRideImageFromLocal(it).onErrorReturnItem(it)
                    }
                }
                    .schedulersIO()
                    .observeOnMainThread()
                    .subscribe(RideItemUpdateConsumer(tmpFinalResponseList, this), object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {

                        }
                    }).also {
                        // Hands the image subscription to collect, as getRideHistory does with its
                        // request.
                        collect(it)
                    }
            }
        }
    }

    private fun onError(throwable: Throwable) {
        // Uses the message, falling back to localizedMessage when it is null.
        actionEvent.postValue(RideHistoryViewContract.OnError(throwable.message ?: throwable.localizedMessage))
    }

    private fun onFailure(throwable: ErrorResponse?) {
        // When the ErrorResponse or its message is null, null is posted instead of an OnError.
        actionEvent.postValue(throwable?.message?.let { RideHistoryViewContract.OnError(it) })
    }
}
