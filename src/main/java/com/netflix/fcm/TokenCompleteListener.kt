/*
 * Turns a Play Services Task completion into a coroutine resumption. Both success and failure
 * resume with Result.success wrapping an OperationResult, so the suspended fetchToken call gets a
 * value instead of an exception. A failed task gives GET_TOKEN_ERROR carrying the task's
 * exception, and a successful one gives the token string.
 */
package com.netflix.fcm

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.netflix.games.internal.OperationResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.CancellableContinuation

private const val TAG = "nf_FirebaseServiceImpl"

internal class TokenCompleteListener<TResult>(
    private val continuation: CancellableContinuation<OperationResult<String>>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (!task.isSuccessful) {
            // The failure is logged with its exception when the task has one, and with the message
            // alone when it does not.
            task.exception?.let {
                Log.warn(TAG, it, "Fetching FCM registration token failed")
            } ?: run {
                Log.warn(TAG, "Fetching FCM registration token failed")
            }
            continuation.resumeWith(
                Result.success(
                    OperationResult.failure(
                        StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR,
                        null,
                        task.exception
                    )
                )
            )
        } else {
            // The token task's generic result is cast to String here.
            val token = task.result as String
            Log.debug(TAG, "Fetched FCM registration token")
            continuation.resumeWith(
                Result.success(OperationResult.success(token))
            )
        }
    }
}
