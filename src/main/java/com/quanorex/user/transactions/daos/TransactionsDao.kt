/*
 * Loads a member's transactions page by page for the Android paging library, fetching each page
 * from the members service on an IO coroutine. getTransactions stores the request, filters and
 * callbacks in fields and builds a PagedList whose page size is the request's offset. The library
 * then calls loadInitial, then loadAfter for each further page. Both loads read and advance the
 * shared mPage cursor and moreLoaded flag, and pass each fetched page first to the paging
 * callback, then on the main thread to the success callback. As a singleton, each getTransactions
 * call replaces the state that later loads use.
 */
package com.quanorex.user.transactions.daos

import android.os.Handler
import android.os.Looper
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.quanorex.core.net.callbacks.FailureCallbackImpl
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.net.models.NetworkError
import com.quanorex.core.net.models.UnknownError
import com.quanorex.core.services.agl.members.MembersServiceV2
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.transactions.domain.Transaction
import com.quanorex.user.transactions.net.RetrieveTransactionRequest
import java.io.IOException
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class TransactionsDao @Inject constructor(
        private val userStorageService: UserStorageService,
        private val membersService: MembersServiceV2) : PageKeyedDataSource<Int, Transaction>() {

    /**
     * Start record of the next fetch. retrieveTransactions sends it, and the loads ignore
     * params.key.
     */
    private var mPage: Int = 1
    /**
     * Cleared once mPage passes totalRecords. After that, loadAfter fetches nothing.
     */
    private var moreLoaded = true
    /**
     * Total from the last successful response. It is null when the body or its field is absent,
     * and is then treated as 0.
     */
    private var totalRecords: Int? = 0
    private lateinit var mOnFailure: FailureCallbackImpl
    var mOnSuccess: SuccessCallback<MutableList<Transaction>>? = null
    private lateinit var mRequest: RetrieveTransactionRequest
    private lateinit var mStartRecord: String
    private lateinit var mOffset: String
    private var mDateFrom: String? = null
    private var mDateTo: String? = null
    private var mSectorType: String? = null

    fun getTransactions(request: RetrieveTransactionRequest, startRecord: String, offset: String,
                        dateFrom: String? = null, dateTo: String? = null, sectorType: String? = null,
                        onSuccess: SuccessCallback<MutableList<Transaction>>?,
                        onFailure: FailureCallbackImpl): PagedList<Transaction> {

        mRequest = request
        mStartRecord = startRecord
        mOffset = offset
        mDateFrom = dateFrom
        mDateTo = dateTo
        mSectorType = sectorType
        mOnSuccess = onSuccess
        mOnFailure = onFailure

        // Fetch and notify both post to the main looper, while the network call itself still runs
        // on Dispatchers.IO inside each load.
        val executor = InvitationsExecutor()
        return PagedList.Builder(this, request.offset)
                .setFetchExecutor(executor)
                .setNotifyExecutor(executor)
                .build()
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Transaction>) {

        val mainJob = Job()

        val backgroundScope = CoroutineScope(mainJob + Dispatchers.IO)
        val uiScope = CoroutineScope(mainJob + Dispatchers.Main)

        backgroundScope.launch {
            mPage = mRequest.startRecord

            // On failure the launch ends here, so neither the paging callback nor the success
            // callback runs for this load.
            val transactionsList: MutableList<Transaction> = retrieveTransactions() ?: return@launch

            // Example: startRecord 1, offset 20 and totalRecords 45 give mPage 21, and 21 <= 45
            // keeps moreLoaded true.
            mPage = mRequest.startRecord + mRequest.offset
            moreLoaded = mPage <= (totalRecords ?: 0)

            // Position 0 with a total count equal to the list size means no placeholders. The next
            // key is the record after this page.
            callback.onResult(transactionsList, 0, transactionsList.size, null, mRequest.startRecord + transactionsList.size)

            uiScope.launch {
                mOnSuccess?.apply(transactionsList)
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Transaction>) = Unit

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Transaction>) {
        // When false, an empty page with no next key ends the appending.
        if (moreLoaded) {

            val mainJob = Job()

            val backgroundScope = CoroutineScope(mainJob + Dispatchers.IO)
            val uiScope = CoroutineScope(mainJob + Dispatchers.Main)

            backgroundScope.launch {

                val transactionList: MutableList<Transaction> = retrieveTransactions() ?: return@launch

                // The next key follows the records actually received, but mPage advances by the
                // full offset. Continuing the example, fetches at 21 then 41 move mPage to 41 and
                // then 61. Since 61 > 45 clears moreLoaded, the following call takes the else
                // branch.
                val nextKey = mPage + transactionList.size
                mPage += mRequest.offset
                moreLoaded = mPage <= (totalRecords ?: 0)

                callback.onResult(transactionList, nextKey)

                uiScope.launch {
                    mOnSuccess?.apply(transactionList)
                }
            }
        } else {
            callback.onResult(mutableListOf(), null)
        }
    }

    /**
     * A failed call is handed to the failure callback on the main thread and gives null, so no
     * page and no success follow it.
     */
    private suspend fun retrieveTransactions(): MutableList<Transaction>? {
        return try {
            val answer = membersService.retrieveTransactions(userStorageService.memberId, mPage.toString(), mOffset, mDateFrom, mDateTo, mSectorType)
            if (!answer.isSuccessful) {
                withContext(Dispatchers.Main) { mOnFailure.apply(ErrorResponse(answer.code(), answer.errorBody())) }
                return null
            }
            val response = answer.body()

            totalRecords = response?.totalRecords

            // A null body gives an empty list. A null entry fails at !! and reaches the catch as
            // UnknownError, since it is not an IOException.
            response?.transactions?.map { it!!.toDomainModel() }?.toMutableList() ?: mutableListOf()
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) { mOnFailure.apply(if (exception is IOException) NetworkError() else UnknownError()) }
            null
        }
    }

    // Runs every posted command on the main thread.
    private class InvitationsExecutor : Executor {
        val handler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
