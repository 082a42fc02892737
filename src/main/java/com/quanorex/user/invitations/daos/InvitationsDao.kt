package com.quanorex.user.invitations.daos

import android.os.Handler
import android.os.Looper
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.quanorex.core.net.callbacks.FailureCallbackImpl
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.services.agl.members.MembersServiceV1
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.CallbackSplitter
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.invitations.net.requests.RetrieveInvitationsRequest
import com.quanorex.user.invitations.net.responses.RetrieveInvitationsResponse
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A paging data source offering paged invitations
 * @property userStorageService User storage service
 * @property membersService Members service
 * @property callbackSplitter Callback splitter used to split a Retrofit callback into smaller
 * fragments
 * @property request retrieve invitations request
 * @property onSuccess On success callback
 * @property onFailure On failure callback
 * @property page Page to retrieve
 * @property moreLoaded True if more invitations may be loaded (i.e. the total number of records
 * returned in a paged query is larger than the sum of all requested records so far otherwise false)
 */
@Singleton
class InvitationsDao @Inject constructor(
    private val userStorageService: UserStorageService,
    private val membersService: MembersServiceV1,
    private val callbackSplitter: CallbackSplitter
) : PageKeyedDataSource<Int, Invitation>() {

    /**
     * Executor that runs commands on the main thread
     */
    private class InvitationsExecutor : Executor {
        /**
         * Fetch and notify both run on the main looper. The fetch only enqueues the asynchronous
         * service call.
         */
        val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    /**
     * Sent as the page parameter, but it advances by request.offset per load, so it counts records
     * from request.startRecord. Because the class is a singleton, this state is shared by every
     * list it builds.
     */
    private var page = 1
    private var moreLoaded = true

    private lateinit var request: RetrieveInvitationsRequest
    private var onSuccess: SuccessCallback<List<Invitation>>? = null
    private lateinit var onFailure: FailureCallbackImpl

    /**
     * Gets the invitations for the provided request, [onSuccess] and [onFailure]
     * @param request Retrieve invitations request
     * @param onSuccess On success callback
     * @param onFailure On failure callback
     * @return List of invitations
     */
    fun getInvitations(request: RetrieveInvitationsRequest,
                       onSuccess: SuccessCallback<List<Invitation>>?,
                       onFailure: FailureCallbackImpl): PagedList<Invitation> {
        // Storing these on the singleton means a later call replaces the request and callbacks
        // used by any earlier list.
        this.request = request
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        val executor = InvitationsExecutor()
        // request.offset serves as both the PagedList page size and the pageSize sent to the
        // service.
        return PagedList.Builder(this, this.request.offset)
            .setFetchExecutor(executor)
            .setNotifyExecutor(executor)
            .build()
    }

    /**
     * This method is called first to initialize a PagedList with data.
     * @property params PagedList parameters
     * @property callback On success callback
     */
    override fun loadInitial(params: LoadInitialParams<Int>,
                             callback: LoadInitialCallback<Int, Invitation>) {
        // Restart from the first record on each initial load, since page persists across lists.
        page = request.startRecord
        retrieveInvitations().enqueue(callbackSplitter
            .split({
                // With null or empty invitations, the paging callback gets an empty result and
                // onSuccess is told with an empty list.
                if (!it.invitations.isNullOrEmpty()) {
                    // Position 0, total count totalRecords, and a null previous key, so loadBefore
                    // is never needed.
                    callback.onResult(
                        it.invitations.mapNotNull { it?.toDomainModel() },
                        0,
                        it.totalRecords ?: 0,
                        null, page + it.totalRecords!!)
                    // For example, startRecord 1 and offset 10 give page 11. With 25 total
                    // records, moreLoaded is true.
                    this.page = request.startRecord + request.offset
                    this.moreLoaded = this.page <= it.totalRecords
                    onSuccess?.apply(it.invitations.mapNotNull { it?.toDomainModel() })
                } else {
                    callback.onResult(emptyList(), 0, 0, null, null)
                    onSuccess?.apply(emptyList())
                }
            },
                onFailure
            ))
    }

    /**
     * Called when the data is exhausted from the PagedListAdapter. We use this continue
     * appending more data to the adapter
     * @property params PagedList parameters including the item position the user is viewing
     * @property callback On success callback
     */
    override fun loadAfter(params: LoadParams<Int>,
                           callback: LoadCallback<Int, Invitation>) {
        if (moreLoaded) {
            retrieveInvitations().enqueue(callbackSplitter
                .split({
                    if (!it.invitations.isNullOrEmpty()) {
                        callback.onResult(it.invitations.mapNotNull { it?.toDomainModel() },
                            page + it.totalRecords!!)
                    } else {
                        callback.onResult(emptyList(), null)
                    }
                    // This advances even when the page came back empty. Continuing the example, 21
                    // keeps loading and 31 stops.
                    this.page += request.offset
                    this.moreLoaded = this.page <= it.totalRecords!!
                    // onSuccess gets only this page's invitations, or null when the response has
                    // none.
                    onSuccess?.apply(it.invitations?.mapNotNull { it?.toDomainModel() })
                }, onFailure
                ))
        } else {
            callback.onResult(emptyList(), null)
        }
    }

    /**
     * Call to prepend older data
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Invitation>) {
    }

    private fun retrieveInvitations() = membersService.retrieveInvitations(
        memberIdentifier = userStorageService.memberId,
        programme = PROGRAMME_IDENTIFIER,
        invitationType = INVITATION_TYPE,
        invitationDirection = INVITATION_DIRECTION,
        startRecord = page,
        offset = request.offset
    )
}
