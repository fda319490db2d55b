package com.calrevex.tracker.numbertracker.work_manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.tasks.Tasks
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.LauncherActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import common.AppConfig

import listeners.RemoteConfigCompleteListener

class MWorkManager(private val context: Context, params: WorkerParameters) : Worker(context, params) {

    val tag : String = "MWorkManager"
    fun showNotification(title: String, message: String) {


        // Create an explicit intent for the LauncherActivity
        val intent = Intent(context, LauncherActivity::class.java)
        // Bring an existing LauncherActivity to the top, clearing the activities above it
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_IMMUTABLE states the mutability that Android 12+ requires for every PendingIntent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE)

        // Build the notification
        val builder = NotificationCompat.Builder(context, "default_channel")
            .apply {
                setSmallIcon(R.mipmap.ic_launcher)
                // Title and text
                setContentTitle(title)
                setContentText(message)
                setAutoCancel(true)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setContentIntent(pendingIntent)
            }

        // Get the notification manager
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the notification channel (required for Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance is fixed when the channel is first created; later calls with another
            // importance do not change it.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "default_channel",
                    "Channel title",
                    NotificationManager.IMPORTANCE_HIGH
                ))
        }
        // Show the notification
        notificationManager.notify(0, builder.build())

    }

    override fun doWork(): Result {

        Log.e(tag, "doWork: ", )

        try {
            if (AppConfig.isRemoteConfigEnabled){
                // Runs only when remote config is enabled; otherwise the work finishes at once.
                val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                settingsBuilder.setMinimumFetchIntervalInSeconds(0L)
                val configSettings = settingsBuilder.build()
                // Both calls return tasks at once. doWork waits for neither task, so the listener
                // may run after the work has returned.
                firebaseConfig.setConfigSettingsAsync(configSettings)
                firebaseConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener(9, firebaseConfig, this))
            }
        }catch (e:java.lang.Exception)
        {
            // Any setup exception is only logged, and the return below is reached either way.
            Log.e(tag, "doWork: Exception: ${e.localizedMessage}", )
        }

        // Report success regardless of the outcome
        return Result.success()
    }
}
