/*
 * Runs an app-rating prompt as a small state machine kept in fields. The first dialog asks like or
 * dislike and then reopens itself as a follow-up. After "like" the follow-up offers rating in the
 * store, and after "dislike" it offers contact by email; both also offer "no thanks". init must
 * run before show, because the context is lateinit. A stored flag stops the opening prompt after
 * it has been shown once, and the listener receives the outcome when a follow-up dialog is
 * dismissed.
 */
package com.quanorex.common.views

import android.content.Intent
import android.net.Uri
import com.quanorex.android.R
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.IberiaDialogViewModel
import javax.inject.Inject
import rx.functions.Action1

class AppRatingDialog @Inject constructor(private val userStorageService: UserStorageService) {

    /**
     * These are the outcomes passed to the listener.
     */
    enum class FinalState {
        NONE, RATED, NOT_RATED, DISLIKE
    }

    private enum class State {
        RATING, LIKE, DISLIKE
    }

    /**
     * This is the step to render on the next show() call. Each follow-up button sets it back to
     * RATING, so a later call starts at the opening question again.
     */
    private var state = State.RATING

    /**
     * Only the follow-up buttons set this, and the dismiss listener reports whatever value it
     * holds at that moment.
     */
    private var finalState = FinalState.NONE

    private var listener: Action1<FinalState>? = null

    private lateinit var context: BaseActivity

    fun init( context: BaseActivity, listener: Action1<FinalState>? = null) {
        this.context = context
        this.listener = listener
    }

    fun show() {
        // The stored flag blocks only the opening step. Follow-up steps always pass, since the
        // flag is set as soon as the first dialog has been shown.
        if (userStorageService.isAppRatingShown() && state == State.RATING) return

        val iberiaDialog = IberiaDialog(context, getDialogContentForState())

        // The dismiss listener is attached only to follow-up dialogs. The first dialog's dismiss,
        // which happens just before the follow-up opens, therefore reports nothing.
        if (state != State.RATING) {
            iberiaDialog.setOnDismissListener {
                listener?.call(finalState)
            }
        }
        // If the activity is finishing, nothing is displayed, but the shown flag is still stored
        // below.
        if (!context.isFinishing) {
            iberiaDialog.show()
        }
        userStorageService.setAppRatingShown()
    }

    fun isAppRatingShown(): Boolean =
            userStorageService.isAppRatingShown()

    private fun getDialogContentForState(): IberiaDialogViewModel {

        val title = context.getString(R.string.alert_apprating_title)
        val message: String
        val positiveCTA: String
        val negativeCTA: String
        val positiveCTAHandler: Action1<IberiaDialog>
        val negativeCTAHandler: Action1<IberiaDialog>

        when (state) {
            State.RATING -> {
                message = context.getString(R.string.alert_apprating_message_rating)
                positiveCTA = context.getString(R.string.alert_apprating_action_like)
                negativeCTA = context.getString(R.string.alert_apprating_action_dislike)
                // The handler dismisses first, then changes state, then calls show() again, so the
                // follow-up dialog is built from the new state.
                positiveCTAHandler = Action1 {
                    it.dismiss()
                    state = State.LIKE
                    show()
                }
                negativeCTAHandler = Action1 {
                    it.dismiss()
                    state = State.DISLIKE
                    show()
                }

            }

            State.LIKE -> {
                message = context.getString(R.string.alert_apprating_message_like)
                positiveCTA = context.getString(R.string.alert_apprating_action_rate)
                negativeCTA = context.getString(R.string.alert_apprating_action_nothanks)
                // This tries the store app's URI first and falls back to the web store page when
                // no activity can handle it.
                positiveCTAHandler = Action1 {
                    state = State.RATING
                    val packageName = context.packageName
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (anfe: android.content.ActivityNotFoundException) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    }

                    // finalState is set before dismiss() so that the dismiss listener reports
                    // RATED.
                    finalState = FinalState.RATED
                    it.dismiss()
                    state = State.RATING
                }
                negativeCTAHandler = Action1 {
                    finalState = FinalState.NOT_RATED
                    it.dismiss()
                    state = State.RATING
                }
            }

            State.DISLIKE -> {
                message = context.getString(R.string.alert_apprating_message_dislike)
                positiveCTA = context.getString(R.string.alert_apprating_action_contact)
                negativeCTA = context.getString(R.string.alert_apprating_action_nothanks)
                positiveCTAHandler = Action1 {
                    // ACTION_SENDTO with a mailto URI offers only email apps, through a chooser.
                    // The subject comes from a string resource.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.data = Uri.parse("mailto:app-feedback@mail.example")
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.alert_apprating_email_title))
                    context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.label_send_using)))

                    finalState = FinalState.DISLIKE
                    it.dismiss()
                    state = State.RATING
                }
                negativeCTAHandler = Action1 {
                    finalState = FinalState.NOT_RATED
                    it.dismiss()
                    state = State.RATING
                }
            }
        }

        // The arguments are title, message, the two button labels and their handlers in that
        // order, followed by a trailing 0.
        return IberiaDialogViewModel(
                title,
                message,
                positiveCTA,
                negativeCTA,
                positiveCTAHandler,
                negativeCTAHandler,
                0
        )
    }


}
