/*
 * Serves the member's not yet annotated avios claims as a forward-only paged list, acting as its
 * own page-keyed data source. getAviosNotAnnotated stores the request and callbacks that
 * loadInitial and loadAfter later read, so it must run before any load. Each load enqueues a
 * Retrofit call built from the stored member id, programme identifier, current mPage and request
 * offset, then gives the mapped items both to the paging callback and to the caller's success
 * callback. mPage and moreLoaded are shared state that each response advances, and both executors
 * post work to the main looper.
 */
package com.quanorex.user.aviosNotAnnotated.daos

import android.os.Handler
import android.os.Looper
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.quanorex.core.net.callbacks.FailureCallbackImpl
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.models.ParsingError
import com.quanorex.core.services.agl.members.MembersServiceV1
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.CallbackSplitter
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.net.requests.RetrieveAviosNotAnnotatedRequest
import com.quanorex.user.aviosNotAnnotated.net.responses.RetrieveAviosNotAnnotatedResponse
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call

/*
Pages the member's not yet annotated avios claims from the members service
*/

@Singleton
class AviosNotAnnotatedDao @Inject constructor(
    private val userStorageService: UserStorageService,
    private val aviosNotAnnotatedService: MembersServiceV1,
    private val callbackSplitter: CallbackSplitter
    ) : PageKeyedDataSource<Int, AviosNotAnnotated>() {

    private var mOnSuccess: SuccessCallback<List<AviosNotAnnotated>?>? = null
    /**
     * Being lateinit, this and mRequest throw UninitializedPropertyAccessException if a load runs
     * before getAviosNotAnnotated has set them.
     */
    private lateinit var mOnFailure: FailureCallbackImpl
    private lateinit var mRequest: RetrieveAviosNotAnnotatedRequest

    /**
     * Next start record; once it passes totalRecords, moreLoaded stops further loadAfter
     * requests.
     */
    private var mPage: Int = 1
    /**
     * Once false, loadAfter skips the network and returns an empty page with a null key, which
     * ends paging.
     */
    private var moreLoaded: Boolean = true

    // Runs both fetch and notify work on the main thread
    private class AviosNotAnnotatedExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())

        /**
         * Posting instead of running inline means every fetch and notify step waits for a later
         * main-thread turn.
         */
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    /**
     * Because the class is a singleton, calling this again replaces the request and callbacks used
     * by every list built earlier.
     */
    fun getAviosNotAnnotated(request: RetrieveAviosNotAnnotatedRequest,
                     onSuccess: SuccessCallback<List<AviosNotAnnotated>?>?,
                     onFailure: FailureCallbackImpl
                     ): PagedList<AviosNotAnnotated> {

        mRequest = request
        mOnSuccess = onSuccess
        mOnFailure = onFailure

        val mAviosNotAnnotatedExecutor = AviosNotAnnotatedExecutor()

        // The request offset doubles as the PagedList page size, so pages and the service's record
        // count stay equal.
        return PagedList.Builder(this, mRequest.offset)
                .setFetchExecutor(mAviosNotAnnotatedExecutor)
                .setNotifyExecutor(mAviosNotAnnotatedExecutor).build()

    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, AviosNotAnnotated>) {
        // Resets the start record so each new list begins at the request's startRecord, not where
        // an earlier list stopped.
        mPage = mRequest.startRecord
        retrieveAviosNotAnnotated().enqueue(callbackSplitter.split( { response ->
            try {
                response.toString()
                if (response.claims != null && response.claims!!.size != 0) {
                    // mapNotNull drops both null claims and claims whose domain model is null.
                    val items = response.claims!!.mapNotNull { it?.toDomainModel() }
                    // A null totalRecords gives a count of 0 here, but the !! on the next line
                    // then throws, so the catch branch reports a ParsingError.
                    val totalItems = response.totalRecords ?: 0
                    val nextPageKey = mPage + response.totalRecords!!
                    // Items are placed at position 0, and there is no previous key, so nothing can
                    // load before them.
                    callback.onResult(items, 0, totalItems, null, nextPageKey)
                    // For example, startRecord 1 and offset 20 give 21, and more remains while 21
                    // <= totalRecords.
                    mPage = ((mRequest.startRecord + mRequest.offset).also { mPage = it })
                    moreLoaded = mPage <= response.totalRecords!!

                    mOnSuccess?.apply(response.claims!!.mapNotNull { it?.toDomainModel() })

                }else {
                    callback.onResult(listOf(), 0, 0, null, null)
                    mOnSuccess?.apply(listOf())
                }
            } catch (e: Exception) {
                // An empty initial result lets the PagedList finish loading before mOnFailure
                // receives the ParsingError.
                callback.onResult(listOf(), 0, 0, null, null)
                System.out.print(e.message)
                mOnFailure.apply(ParsingError())
            }
        }, mOnFailure))
    }

    /**
     * Left empty because the initial load passes a null previous key, so paging only moves
     * forward.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, AviosNotAnnotated>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, AviosNotAnnotated>) {
        if (moreLoaded) {
            retrieveAviosNotAnnotated().enqueue(callbackSplitter.split( { response ->
                try {
                    response.toString()
                    if (response.claims != null && response.claims!!.isNotEmpty()) {
                        val items = response.claims!!.mapNotNull { it?.toDomainModel() }
                        val nextKey = mPage + response.totalRecords!!
                        callback.onResult(items, nextKey)
                    } else {
                        callback.onResult(listOf(), null)
                    }
                    // mPage advances even for an empty page, so with mPage 21, offset 20 and
                    // totalRecords 35 it becomes 41 and moreLoaded turns false.
                    mPage += mRequest.offset
                    moreLoaded = mPage <= response.totalRecords!!

                    // If claims is null, onSuccess receives null, not an empty list.
                    mOnSuccess?.apply(response.claims?.mapNotNull { it?.toDomainModel() })

                } catch (e: Exception) {
                    System.out.print(e.message)
                    mOnFailure.apply(ParsingError())

                }
            }, mOnFailure))
        } else {
            callback.onResult(listOf(), null)
        }
    }

    /**
     * mPage is read when the call is built, so each request starts at the record the last response
     * advanced to.
     */
    private fun retrieveAviosNotAnnotated(): Call<RetrieveAviosNotAnnotatedResponse> {
        return aviosNotAnnotatedService.retrieveAviosNotAnnotated(
                userStorageService.memberId,
                PROGRAMME_IDENTIFIER,
                mPage,
                mRequest.offset
        )
    }
}
