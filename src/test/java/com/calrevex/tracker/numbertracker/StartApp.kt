package com.calrevex.tracker.numbertracker

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.calrevex.tracker.numbertracker.activities.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.AddNumberServer
import server.IpInfoServer
import server.NumberLookupServer
import server.PushServer
import java.time.Duration

/**
 * The README's start command: `mvn -q test -Dtest=StartApp`. It does the host's part only: the
 * stub servers on loopback at the ports the app's settings name, a device online with the
 * notification permission granted, the launcher's intent; then it lets the start run (at most the
 * launcher's 8-second timer) and prints the screen the app reached.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val servers = listOf(
            NumberLookupServer.start(NumberLookupServer.DEFAULT_PORT)::stop,
            IpInfoServer.start(IpInfoServer.DEFAULT_PORT, "local")::stop,
            AddNumberServer.start(AddNumberServer.DEFAULT_PORT, AddNumberServer.DEFAULT_KEY)::stop,
            PushServer.start(PushServer.DEFAULT_PORT)::stop,
        )
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))

        val next = shadowOf(launcher).nextStartedActivity
        println("Launched ${intent.component!!.className} (action MAIN, category LAUNCHER)")
        println("The app reached: " + (next?.component?.className ?: "no next screen; still on the launcher"))
        servers.forEach { it() }
    }
}
