/*
 * Hosts a full-screen WebView whose start address is resolved at launch from a list of domain
 * options, behind a start overlay with a progress bar, a random tip and delayed loading text.
 * onCreate binds the views, requests notification permission on API 33 and above, loads or builds
 * a persisted device code, configures the WebView with a JavaScript bridge and clients, then
 * launches coroutines on lifecycleScope. loadStartUrl either loads the resolved URL or shows a
 * blocking maintenance dialog. The overlay is removed once, through completeStartup, and
 * overlayPending also gates the delayed overlay callbacks.
 */
package com.elmezo

import android.Manifest
import android.app.AlertDialog
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.elmezo.ui.CustomLinearProgressIndicator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.push.registration.EmptyStringSupplier
import app.push.registration.ExternalLinkUtils
import app.push.registration.JsBridge
import app.push.registration.MainActivityAction
import app.push.registration.MainActivityCallbacks
import app.push.registration.MainActivitySuspendLambda
import app.push.registration.MainWebViewClient
import app.push.registration.ProgressWebChromeClient
import app.push.registration.fetchDomainOptions
import app.push.registration.loadLastUrl
import kotlinx.coroutines.CoroutineScope
import java.security.MessageDigest
import java.util.UUID

class MainActivity : ComponentActivity() {
    /**
     * Host part of the resolved start URL; stays empty until loadStartUrl finds a URL.
     */
    @JvmField var homeHost = ""
    @JvmField var deviceCode = ""
    @JvmField var homeUrl: String? = null
    var pendingUrl: String? = null
    var startTime = 0L
    /**
     * True while the start overlay is up; completeStartup clears it, so every later call to it
     * returns at once.
     */
    @JvmField var overlayPending = true
    var pageStarted = false
    var pageFinished = false
    /**
     * Keeps the maintenance dialog to at most one per activity instance, even if both the null-URL
     * path and the exception path are reached.
     */
    var maintenanceShown = false
    @JvmField var registerId: String? = null
    @JvmField var bridgeReady = false
    @JvmField var startupScheduled = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; the granted flag goes to MainActivityCallbacks.
     */
    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), MainActivityCallbacks(this) as ActivityResultCallback<Boolean>)

    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    lateinit var topProgressBar: CustomLinearProgressIndicator
    lateinit var closeButton: ImageButton
    lateinit var startOverlay: FrameLayout
    lateinit var startProgressContainer: LinearLayout
    lateinit var startProgressBar: CustomLinearProgressIndicator
    lateinit var startLoadingText: TextView
    lateinit var startTipsText: TextView

    /**
     * The spinner shows for the whole lookup, and the finally block hides it on success, failure
     * and cancellation alike.
     */
    suspend fun loadStartUrl() {
        withContext(Dispatchers.Main) { progressBar.visibility = View.VISIBLE }
        try {
            // Domain loading and probing run on IO; a null URL or any exception but cancellation
            // ends in the maintenance dialog.
            val domains = withContext(Dispatchers.IO) { fetchDomainOptions() }
            val validUrl = withContext(Dispatchers.IO, MainActivitySuspendLambda(domains, null, 3) as suspend CoroutineScope.() -> String?)
            if (validUrl != null) {
                homeUrl = validUrl
                homeHost = ExternalLinkUtils.extractHost(validUrl)
                withContext(Dispatchers.Main) { webView.loadUrl(validUrl) }
            } else showMaintenanceDialog()
        } catch (e: Exception) {
            // Rethrowing cancellation lets lifecycleScope stop this coroutine when the activity is
            // destroyed, instead of treating that as a failure and opening the dialog.
            if (e is CancellationException) throw e
            e.printStackTrace()
            showMaintenanceDialog()
        } finally {
            withContext(Dispatchers.Main) { progressBar.visibility = View.GONE }
        }
    }

    /**
     * Hides the overlay and its bar once; repeated calls are no-ops.
     */
    fun completeStartup() {
        if (!overlayPending) return
        overlayPending = false
        startOverlay.visibility = View.GONE
        startProgressBar.visibility = View.GONE
    }

    /**
     * The dialog cannot be dismissed; its only button finishes the activity. The overlay is
     * cleared first so it no longer covers the page.
     */
    fun showMaintenanceDialog() {
        if (maintenanceShown) return
        maintenanceShown = true
        completeStartup()
        AlertDialog.Builder(this)
            .setTitle("System Maintenance")
            .setMessage("System is under maintenance, please try again later.")
            .setCancelable(false)
            .setPositiveButton("Exit") { _, _ -> finish() }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The posted runnable runs after onCreate returns, by which time webView has been assigned
        // below, so the lateinit access is valid.
        window.decorView.post { webView.requestFocus() }

        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions need no
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
                Log.d("MainActivity", "Notification permission already granted")
            else notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else Log.d("MainActivity", "Notification permission not required for API < 33")

        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.progress_bar)
        topProgressBar = findViewById(R.id.top_progress_bar)
        closeButton = findViewById(R.id.close_button)
        startOverlay = findViewById(R.id.start_overlay)
        startProgressContainer = findViewById(R.id.start_progress_container)
        startProgressBar = findViewById(R.id.start_progress_bar)
        startLoadingText = findViewById(R.id.start_loading_text)
        startTipsText = findViewById(R.id.start_tips_text)

        val tips = listOf("Tips: First Deposit 100% CashBack", "Tips: Extra Bonus Up To 10 On Every Recharge", "Tips: Recharge to unlock the lucky wheel!")
        startTipsText.text = tips.random()

        startOverlay.visibility = View.VISIBLE
        startProgressBar.visibility = View.VISIBLE
        // After layout, the bar is set to 100 and two timers are queued: at 1 s the loading text
        // appears if no page has started, at 5 s it changes if no page has finished. Both do
        // nothing once the overlay is gone.
        startOverlay.post {
            startProgressBar.setProgress(100)
            startProgressContainer.postDelayed({ if (!pageStarted && overlayPending) startLoadingText.visibility = View.VISIBLE }, 1000)
            startProgressContainer.postDelayed({ if (!pageFinished && overlayPending) startLoadingText.text = "Opening..." }, 5000)
        }

        val prefs = getSharedPreferences("com.elmezo.device", MODE_PRIVATE)
        var savedCode = prefs.getString("device_code", null)
        // A code is built only when none is stored, so it stays the same across launches until app
        // data is cleared.
        if (savedCode.isNullOrEmpty()) {
            // Device code is a SHA-256 hash of hardware, build fingerprint and Android ID parts
            val deviceEntropy = mutableListOf<String>()
            // Blank fields are dropped before joining, e.g. acme, X1, x1, acme, qcom gives
            // "hw_acme_X1_x1_acme_qcom".
            listOf(Build.BRAND, Build.MODEL, Build.DEVICE, Build.MANUFACTURER, Build.HARDWARE).filter { it.isNotEmpty() }.joinToString("_").takeIf { it.isNotEmpty() }?.let { deviceEntropy.add("hw_$it") }
            Build.FINGERPRINT.takeIf { it.isNotEmpty() }?.let {
                // Only the first 16 characters of the build fingerprint are used, or fewer if it
                // is shorter.
                deviceEntropy.add("bf_${it.substring(0, minOf(it.length, 16))}")
            }
            // A null result or a thrown error both become an empty string, which the check below
            // skips.
            val androidId = try { Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) } catch (_: Throwable) { null } ?: ""
            if (androidId.isNotEmpty() && androidId != "unknown") {
                deviceEntropy.add("aid_$androidId")
            }
            if (deviceEntropy.isEmpty()) {
                // With no other input, the current time makes the code differ per install, but it
                // cannot be rebuilt later.
                deviceEntropy.add("fallback_${System.currentTimeMillis()}")
            }
            val raw = deviceEntropy.joinToString("|")
            val code = try {
                // A 32-byte digest printed as two hex digits per byte gives "android_" followed by
                // 64 lowercase hex characters.
                val hash = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
                "android_" + hash.asList().joinToString("") { "%02x".format(it) }
            } catch (_: Exception) { UUID.randomUUID().toString() }
            savedCode = code
            prefs.edit().putString("device_code", code).apply()
        }
        deviceCode = savedCode

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Remote debugging of web contents is on only when the installed build is marked
        // debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // The actions read the registration ID and device code when called, so the bridge sees the
        // ID that loadLastUrl sets later, not the empty initial value.
        val jsBridge = JsBridge(this, MainActivityAction(this, 2), MainActivityAction(this, 0), EmptyStringSupplier(), EmptyStringSupplier(), MainActivityCallbacks(this), MainActivityAction(this, 1))
        // Page scripts reach the bridge under the global name AndroidBridge.
        webView.addJavascriptInterface(jsBridge, "AndroidBridge")
        webView.webViewClient = MainWebViewClient(this)
        webView.webChromeClient = ProgressWebChromeClient(this)

        // Steps back through WebView history; when there is none left, the button hides itself
        // instead of closing the activity.
        closeButton.setOnClickListener { if (webView.canGoBack()) webView.goBack() else closeButton.visibility = View.GONE }

        // The three coroutines are not ordered against one another and are cancelled with the
        // activity.
        lifecycleScope.launch { loadStartUrl() }
        lifecycleScope.launch { loadLastUrl() }
        lifecycleScope.launch { startTime = System.currentTimeMillis() }
        // Back first walks the WebView history and finishes the activity only when no earlier page
        // remains.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { if (webView.canGoBack()) webView.goBack() else finish() }
        })
    }

    companion object {
        /**
         * Static entry point that runs the same start-URL lookup on the given activity.
         */
        @JvmStatic
        suspend fun loadConfig(activity: MainActivity) = activity.loadStartUrl()
    }
}
