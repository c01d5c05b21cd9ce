/*
 * Sets up the media session service once binding completes. It stores the bound service on the
 * plugin, then fills the service's fields with a session, an initial playback state, copied
 * metadata, a notification channel and builder, and two maps of named actions. The service is
 * started in the foreground with that notification. Only after these fields are set does it call
 * the plugin's playback-state, metadata and notification updates. A disconnect is only logged.
 */
package media.session.service

import F.d_2

import app.compat.content.CompatHolder
import app.compat.content.PlatformInsetsApi

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.m_2
import android.support.v4.media.session.q_2
import android.support.v4.media.session.t_2
import android.util.Log

import app.main.R

import androidx.media.session.MediaButtonReceiver

import lang.LangUtil

import tauri.plugin.mediasession.MediaSessionPlugin

import w.k_2
import w.l_2

class MediaSessionConnection(private val plugin: MediaSessionPlugin) :
    ServiceConnection {

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        // The binder must be a MediaSessionBinder, or the cast throws.
        plugin.service = (binder as MediaSessionBinder).service
        // `!!` throws when the plugin has no activity. The intent relaunches the activity's own
        // class and is wrapped in the PendingIntent at 211.
        val activity = plugin.activity!!
        val intent = Intent(activity, activity.javaClass)
        plugin.service?.apply {
            this.plugin = this@MediaSessionConnection.plugin
            val session = q_2(this)
            val sessionImpl = session.g as m_2
            // The no-argument Handler binds to the calling thread's looper, which for
            // ServiceConnection callbacks is the main thread.
            sessionImpl.f(MediaSessionCallback(this@MediaSessionConnection.plugin), Handler())
            sessionImpl.a.setActive(true)
            val listeners = (session.f as ArrayList<*>).iterator()
            if (listeners.hasNext()) {
                LangUtil.castCheck(listeners.next())
                throw NullPointerException()
            }
            mediaSession = session
            // Starts paused, offering only the play action
            val stateBuilder = t_2()
            stateBuilder.e = 4L
            val currentPosition = position
            val speed = playbackSpeed
            // The elapsed-realtime stamp records when `position` was sampled, both in the builder
            // and in the state sent below.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            stateBuilder.b = 2
            stateBuilder.c = currentPosition
            stateBuilder.f = elapsedRealtime
            stateBuilder.d = speed
            playbackStateBuilder = stateBuilder
            // The state is built directly from the same values the builder holds, with buffered
            // position 0 and error code 0.
            mediaSession?.L(
                PlaybackStateCompat(
                    2,
                    currentPosition,
                    0L,
                    speed,
                    stateBuilder.e,
                    0,
                    null,
                    elapsedRealtime,
                    stateBuilder.a,
                    stateBuilder.g,
                    null,
                )
            )
            // The metadata is copied into a fresh holder; its target must be a Bundle for the cast
            // at 179.
            val newMetadata = CompatHolder(11)
            newMetadata.copyMetadata(metadata)
            metadataBuilder = newMetadata
            mediaSession?.K(MediaMetadataCompat(newMetadata.target as Bundle))
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val sdkInt = Build.VERSION.SDK_INT
            // Channels exist only from API 26, so older versions skip channel creation.
            if (sdkInt >= Build.VERSION_CODES.O) {
                d_2.q()
                val channel = d_2.e()
                notificationManager?.createNotificationChannel(channel)
            }
            val style = q_2(3)
            style.h = null
            // The style takes the session implementation's b value; it stays null if no session
            // was set.
            style.f = mediaSession?.let { (it.g as m_2).b }
            mediaStyle = style
            val builder = l_2()
            builder.b = ArrayList()
            builder.c = ArrayList()
            builder.d = ArrayList()
            builder.i = true
            builder.l = 0
            val notification = Notification()
            builder.o = notification
            builder.a = this
            builder.m = "playback"
            notification.`when` = System.currentTimeMillis()
            notification.audioStreamType = Notification.STREAM_DEFAULT
            builder.p = ArrayList()
            builder.n = true
            val currentStyle = mediaStyle
            // The style is attached only when it differs from the current one, and J then links it
            // back to this builder.
            if (builder.j != currentStyle) {
                builder.j = currentStyle
                currentStyle?.J(builder)
            }
            notification.icon = R.drawable.notification_icon
            builder.g = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
            builder.l = 1
            notificationBuilder = builder
            // From API 29 the notification is handed to
            // PlatformInsetsApi.startForegroundNotification and only when it was built; earlier
            // versions pass it straight to startForeground. Id 1 is the notification id, and
            // posting again under it replaces this notification.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                val built = builder.a()
                if (built != null) {
                    PlatformInsetsApi.startForegroundNotification(this, built)
                }
            } else {
                startForeground(1, builder.a())
            }
            // Each entry pairs an icon and label with a media-button PendingIntent built from the
            // given code.
            actions["play"] = k_2(
                R.drawable.ic_play,
                "Play",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, 4L)
            )
            actions["pause"] = k_2(
                R.drawable.ic_pause,
                "Pause",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, 512L)
            )
            actions["seekbackward"] = k_2(
                R.drawable.ic_rewind,
                "Previous Track",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, 8L)
            )
            actions["seekforward"] = k_2(
                R.drawable.ic_fast_forward,
                "Next Track",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, 64L)
            )
            actions["previoustrack"] = k_2(
                R.drawable.ic_skip_previous,
                "Previous Track",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, 16L)
            )
            actions["nexttrack"] = k_2(
                R.drawable.ic_skip_next,
                "Next Track",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, 32L)
            )
            actions["stop"] = k_2(
                R.drawable.ic_stop,
                "Stop",
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, 1L)
            )
            // Most codes match their intent codes. Play is 516 and pause is 514, each the 512 bit
            // added to 4 or 2. Seekto, at 256, has no entry in `actions`.
            actionCodes["previoustrack"] = 16L
            actionCodes["seekbackward"] = 8L
            actionCodes["play"] = 516L
            actionCodes["pause"] = 514L
            actionCodes["seekforward"] = 64L
            actionCodes["nexttrack"] = 32L
            actionCodes["seekto"] = 256L
            actionCodes["stop"] = 1L
        }
        // These run even when `plugin.service` is null, in which case the apply block is skipped.
        plugin.updatePlaybackState()
        plugin.updateMetadata()
        plugin.updateNotification()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Nothing is cleared here, so the service fields set on connect stay in place.
        Log.d(plugin.tag, "Disconnected from MediaSessionService")
    }

}
