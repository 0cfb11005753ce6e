/*
 * Fetches domain options from a config server and stores a polled registration id on MainActivity.
 * fetchDomainOptions makes a blocking HTTP call on the IO dispatcher. It turns a 403 into a
 * maintenance dialog before failing, then checks the JSON code and splits the data string on
 * pipes. loadLastUrl runs pollRegistrationId off the main thread and writes its result, which can
 * be null, to registerId.
 */
package app.push.registration

import com.elmezo.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

internal suspend fun MainActivity.loadLastUrl() {
    registerId = withContext(Dispatchers.IO) {
        pollRegistrationId(this@loadLastUrl)
    }
}

internal suspend fun MainActivity.fetchDomainOptions(): List<String> = withContext(Dispatchers.IO) {
    val builder = Request.Builder()
    // The config server's address is a setting (system property elmezo.config.url), so a run can
    // point it at another server.
    builder.url(System.getProperty("elmezo.config.url", "https://config.example/api/config-server/option/app_domain"))
    builder.header("pagetype", "black")
    val request = builder.build()

    val response = ExternalLinkUtils.httpClient.newCall(request).execute()
    // use closes the response on every branch, including each throw, so the connection is released
    // before the JSON is parsed.
    val body = response.use { res ->
        when (res.code) {
            403 -> {
                // The dialog is switched to the main dispatcher for UI work, and the throw that
                // follows still makes callers see an IOException.
                withContext(Dispatchers.Main) {
                    showMaintenanceDialog()
                }
                throw IOException("Network access restricted (403)")
            }

            in 200..299 -> res.body?.string() ?: throw IOException("Empty response")
            else -> throw IOException("Unexpected code $res")
        }
    }

    val json = JSONObject(body)
    val code = json.optInt("code", -1)
    // An explicit JSON null gives a null message, which the error text then prints as null.
    val message = if (json.isNull("message")) null else json.optString("message")
    val data = json.opt("data")
    // String data is used as is and other values use their JSON text. Missing data becomes empty,
    // which makes the split below yield an empty list.
    val dataString = when (data) {
        is String -> data
        else -> data?.toString().orEmpty()
    }

    if (code != 200) {
        throw IOException("API error: $message")
    }

    // 按 "|" 拆分
    val parts = dataString.split("|")
        .map { it.trim() }      // 防止空格
        .filter { it.isNotEmpty() }

    // For data " a.com | b.com||" the result is [a.com, b.com].
    return@withContext parts
}
