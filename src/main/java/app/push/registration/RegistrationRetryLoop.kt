/*
 * Checks the application's push registration id every 500 ms for ten rounds and only logs what it
 * finds. RegistrationRetryLoop adapts that loop to a suspend (CoroutineScope) -> Unit, so it can
 * be passed where a coroutine block is expected.
 */
package app.push.registration

import android.util.Log
import com.elmezo.MyApplication
import com.brinomex.privates.core.api.MTCorePrivatesApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MyApplication.retryRegistrationId() {
    // 简短轮询：每500ms检查一次，最多10次
    var attempts = 0
    val maxAttempts = 10
    
    while (attempts < maxAttempts) {
        // The delay comes before each check, so the first read happens after 500 ms and the last
        // after 5 s.
        kotlinx.coroutines.delay(500)
        try {
            val registrationId = MTCorePrivatesApi.getRegistrationId(this)
            // A usable id is only logged: nothing is returned or stored, and the loop runs on
            // until attempts reaches 10.
            if (!registrationId.isNullOrEmpty() && registrationId != "invalid") {
                Log.d("MyApplication", "✓ Got registrationId: $registrationId (attempt ${attempts + 1}/10)")
            } else {
                Log.d("MyApplication", "⏳ Waiting for registrationId... (attempt ${attempts + 1}/10, got: '$registrationId')")
            }
        } catch (e: Exception) {
            // An SDK exception is logged and still uses up one attempt.
            Log.d("MyApplication", "Error getting registrationId: ${e.message}")
        }
        attempts++
    }
}

/** The launched block of MyApplication.onCreate: runs retryRegistrationId. */
class RegistrationRetryLoop(private val app: MyApplication, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke runs the loop on the app passed in, and cancelling the launching coroutine stops it
     * at the next delay.
     */
    override suspend fun invoke(scope: CoroutineScope) = app.retryRegistrationId()
}
