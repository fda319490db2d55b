/*
 * Runs the MWorkManager worker through WorkManager and checks its end state and notification. With
 * remote config on, it posts notification 0, titled with the app name and opening
 * LauncherActivity. With remote config off, it succeeds without notifying. runWorker installs a
 * test WorkManager whose executors run each task on the calling thread. restore turns
 * AppConfig.isRemoteConfigEnabled back on after each test, because that flag is shared static
 * state.
 */
package com.calrevex.tracker.numbertracker.located

import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.LauncherActivity
import com.calrevex.tracker.numbertracker.located.Located.app
import com.calrevex.tracker.numbertracker.work_manager.MWorkManager
import common.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class MWorkManagerTest {
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Enqueues the worker as the app would and returns the state the work ended in. WorkManager
     * runs on this thread, over an in-memory database (work-runtime's own test set-up).
     */
    private fun runWorker(): WorkInfo.State {
        // An executor that runs each task at once on the caller's thread.
        val now = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(now).setTaskExecutor(now).build()
        // setDelegate makes WorkManager.getInstance return this test instance, so the enqueue
        // below uses it.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, configuration, WorkManagerTaskExecutor(now)))
        val request = OneTimeWorkRequest.Builder(MWorkManager::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // Polls in case the worker hands work to other threads; isFinished covers succeeded,
        // failed and cancelled.
        Located.waitUntil { workManager.getWorkInfoById(request.id).get()!!.state.isFinished }
        // Drains main-thread work the worker posted before the state and notifications are read.
        shadowOf(Looper.getMainLooper()).idle()
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    @After
    fun restore() {
        AppConfig.isRemoteConfigEnabled = true
    }

    @Test
    fun theWorkerNotifiesAndSucceeds() {
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        val notification = notifications.getNotification(0)
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertEquals(LauncherActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun withRemoteConfigOffTheWorkerOnlySucceeds() {
        AppConfig.isRemoteConfigEnabled = false
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())
        // No notification under id 0 shows the worker finished without notifying.
        assertNull(notifications.getNotification(0))
    }
}
