/*
 * Starting MainActivity here just runs its companion loadConfig on this activity.
 */
package app.push.registration

import com.elmezo.MainActivity
import com.elmezo.MainActivity.Companion.loadConfig

internal suspend fun MainActivity.startActivity() {
    loadConfig(this)
}
