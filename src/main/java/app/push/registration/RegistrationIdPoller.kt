/*
 * Polls the push SDK for a registration id, up to 30 tries 300 ms apart, and returns the first
 * usable id or null.
 */
package app.push.registration

import android.content.Context
import com.brinomex.privates.core.api.MTCorePrivatesApi

internal suspend fun pollRegistrationId(context: Context): String? {
    val maxAttempts = 30  // 最多轮询30次
    val intervalMs = 300L  // 每次间隔300ms
    
    repeat(maxAttempts) { attempt ->
        try {
            val registrationId = MTCorePrivatesApi.getRegistrationId(context)
            
            // Null, empty and the literal "invalid" all count as not ready yet.
            if (!registrationId.isNullOrEmpty() && registrationId != "invalid") {
                // attempt times intervalMs is the delay already waited, so the third try (attempt
                // 2) logs 600ms.
                android.util.Log.d("MainActivity", "✓ Got registrationId: $registrationId after ${attempt * intervalMs}ms")
                return registrationId
            } else {
                // 继续等待
                android.util.Log.d("MainActivity", "⏳ Attempt ${attempt + 1}/$maxAttempts: registrationId='$registrationId'")
            }
        } catch (e: Exception) {
            // A thrown error is logged and treated like a not-ready id, so polling goes on.
            android.util.Log.d("MainActivity", "Error getting registration ID (attempt ${attempt + 1}): ${e.message}")
        }
        
        // 等待下一次轮询
        kotlinx.coroutines.delay(intervalMs)
    }
    
    // Reached only after all 30 tries, about 9 seconds of delays in total.
    android.util.Log.w("MainActivity", "Failed to get registrationId after $maxAttempts attempts")
    return null
}
