package app.push.registration

import com.elmezo.MainActivity

internal suspend fun MainActivity.startActivity() {
    // Suspends until loadConfig(this) returns.
    loadConfig(this)
}
