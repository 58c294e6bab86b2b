/*
 * Turns a click on a Firebase in-app message into a Play in-app review: only the review deep-link
 * action requests a ReviewInfo, and the review flow is then launched over the held activity.
 */
package com.evnenix.data.messaging

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class InAppMessagingClickListener(val activity: Activity) : FirebaseInAppMessagingClickListener {

    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        // Any other action URL, including a null one, is ignored.
        if (action.actionUrl == "evnenix://review") {
            val manager: ReviewManager = ReviewManagerFactory.create(activity)

            // Launching needs the ReviewInfo from this request, so the launch runs only inside its
            // success callback, and a failed request shows nothing.
            manager.requestReviewFlow().addOnSuccessListener(object : OnSuccessListener<ReviewInfo> {
                override fun onSuccess(reviewInfo: ReviewInfo) {
                    // Nothing to do once the review flow has finished
                    manager.launchReviewFlow(activity, reviewInfo).addOnSuccessListener { }
                }
            })
        }
    }

    companion object
}
