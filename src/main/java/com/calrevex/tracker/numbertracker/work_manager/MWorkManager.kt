package com.calrevex.tracker.numbertracker.work_manager

import G.t_2

import Y7.j_2

import a1.r_2
import a1.s_2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.tasks.Tasks
import com.calrevex.tracker.numbertracker.R
import com.calrevex.tracker.numbertracker.activities.LauncherActivity

import common.AppConfig

import g7.f_2

import listeners.RemoteConfigCompleteListener

import p8.b_2
import p8.h
import p8.m_2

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
        val builder = t_2(context, "default_channel")
            .apply {
                v.icon = R.mipmap.ic_launcher
                // Title and text
                e = t_2.c(title)
                f = t_2.c(message)
                j(Notification.FLAG_AUTO_CANCEL, true)
                r = 1
                g = pendingIntent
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
        notificationManager.notify(0, builder.b())

    }

    override fun doWork(): s_2 {

        Log.e(tag, "doWork: ", )

        try {
            if (AppConfig.isRemoteConfigEnabled){
                // Runs only when remote config is enabled; otherwise the work finishes at once.
                val firebaseConfig: b_2 = f_2.d().b(m_2::class.java).b("firebase")
                val settingsBuilder = h()
                settingsBuilder.a(0L)
                val configSettings = h(settingsBuilder)
                // Tasks.call schedules the callable on the given executor and returns immediately.
                // doWork waits for neither task, so the listener may run after the work has
                // returned.
                Tasks.call(firebaseConfig.b, j_2(1, firebaseConfig, configSettings))
                firebaseConfig.a().addOnCompleteListener(RemoteConfigCompleteListener(9, firebaseConfig, this))
            }
        }catch (e:java.lang.Exception)
        {
            // Any setup exception is only logged, and the return below is reached either way.
            Log.e(tag, "doWork: Exception: ${e.localizedMessage}", )
        }

        // Report success regardless of the outcome
        return r_2(a1.f_2.c)
    }
}
