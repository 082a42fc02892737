/*
 * Exposes a member's bonds as a PagedList by fetching them from the members service one page at a
 * time. Each loaded batch is also passed to a success callback. getBonds must run before any load,
 * because it stores the request and callbacks that loadInitial and loadAfter read. The loads share
 * mPage, the start record of the next request, and moreLoaded, which decides whether loadAfter
 * fetches again. Both are advanced after every response. The class is a singleton, so a later
 * getBonds call replaces the request and callbacks used by any earlier list.
 */
package com.quanorex.user.bonds.daos

import android.os.Handler
import android.os.Looper
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.quanorex.core.net.callbacks.FailureCallbackImpl
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.services.agl.members.MembersServiceV1
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.CallbackSplitter
import com.quanorex.user.bonds.domain.Bond
import com.quanorex.user.bonds.net.requests.RetrieveBondsRequest
import com.quanorex.user.bonds.net.responses.RetrieveBondsResponse
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call

@Singleton
class BondsDao @Inject constructor(
    private val userStorageService: UserStorageService,
    private val membersService: MembersServiceV1,
    private val callbackSplitter: CallbackSplitter
) : PageKeyedDataSource<Int, Bond>() {

    /**
     * Holds startRecord, the first record requested, and offset, the page size. Reading it before
     * getBonds assigns it throws.
     */
    private lateinit var mRequest: RetrieveBondsRequest
    private lateinit var mOnFailure: FailureCallbackImpl
    private var mOnSuccess: SuccessCallback<List<Bond>>? = null
    /**
     * Start record sent in the next request. Reset by loadInitial and advanced by one page size
     * after each response.
     */
    private var mPage = 1
    private var moreLoaded = true

    fun getBonds(
        request: RetrieveBondsRequest,
        onSuccess: SuccessCallback<List<Bond>>?,
        onFailure: FailureCallbackImpl
    ): PagedList<Bond> {
        mRequest = request
        mOnSuccess = onSuccess
        mOnFailure = onFailure
        val executor = BondsExecutor()
        // The request's offset doubles as the PagedList page size.
        return PagedList.Builder(this, mRequest.offset)
                .setFetchExecutor(executor)
                .setNotifyExecutor(executor)
                .build()
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Bond>
    ) {
        // Restarts from the request's start record on every initial load.
        mPage = mRequest.startRecord
        retrieveBonds().enqueue(callbackSplitter.split({
            val bonds = it.bonds

            if (!bonds.isNullOrEmpty()) {
                // The next key is mPage plus totalRecords, for example 1 + 25 = 26. Because it is
                // non-null, loadAfter will run. loadAfter ignores the key and reads mPage instead.
                callback.onResult(
                    bonds.mapNotNull { plain -> plain?.toDomainModel() },
                    0,
                    it.totalRecords?.toInt() ?: 0,
                    null,
                    (mPage + it.totalRecords!!)
                )

                // With startRecord 1 and offset 10, mPage becomes 11. Paging continues while 11 <=
                // totalRecords.
                mPage = mRequest.startRecord + mRequest.offset
                moreLoaded = mPage <= it.totalRecords!!
                mOnSuccess?.apply(bonds.mapNotNull { bond -> bond?.toDomainModel() })
            } else {
                // A null next key means no page is ever requested after an empty first page.
                callback.onResult(emptyList(), 0, 0, null, null)
                mOnSuccess?.apply(emptyList())
            }
        }, mOnFailure))
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Bond>
    ) {
        // Once moreLoaded is false, an empty page with no next key ends forward paging.
        if (moreLoaded) {
            // Retrofit's enqueue is asynchronous, so the result arrives later through the split
            // success or failure lambdas.
            retrieveBonds().enqueue(
                callbackSplitter.split(
                    {
                        if (!it.bonds.isNullOrEmpty()) {
                            callback.onResult(
                                it.bonds!!.mapNotNull { pack -> pack?.toDomainModel() },
                                (mPage + it.totalRecords!!)
                            )
                        } else {
                            // A null next key stops further forward loads.
                            callback.onResult(emptyList(), null)
                        }

                        // With page size 10 and mPage 11, mPage becomes 21, and 21 <= 25 keeps
                        // paging on. The next step gives 31, which ends it. A missing totalRecords
                        // counts as 0 and stops paging.
                        mPage += mRequest.offset
                        moreLoaded = mPage <= (it.totalRecords ?: 0)
                        // Gets only this page, or null when the response has no bond list.
                        mOnSuccess?.apply(it.bonds?.mapNotNull { bond -> bond?.toDomainModel() })
                    },
                    mOnFailure
                )
            )
        } else {
            callback.onResult(emptyList(), null)
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Bond>) {
        // Only forward paging is supported.
    }

    /**
     * Requests from mPage, asking for offset records, for the stored member under
     * PROGRAMME_IDENTIFIER.
     */
    private fun retrieveBonds(): Call<RetrieveBondsResponse> =
        membersService.retrieveBonds(userStorageService.memberId, PROGRAMME_IDENTIFIER, mPage, mRequest.offset)

    /**
     * Posts every command to the main looper, so both PagedList fetch and notify work run on the
     * main thread.
     */
    private class BondsExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
