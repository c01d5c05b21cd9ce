/*
 * Keeps a page's media session in step on the Android side: the update methods read the fields
 * that MediaSessionService holds and push them to the session and notification, and onAction
 * carries controls back as mediaAction events. Each update returns at once while service, or the
 * builder it needs, is null, so such calls are dropped, not queued. updatePlaybackState and
 * updateNotification both take their action names from buttonsFor, so the session's actions and
 * the notification's buttons agree.
 */
package tauri.plugin.mediasession

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.webkit.WebView
import app.compat.content.CompatHolder
import app.tauri.plugin.JSObject
import app.tauri.plugin.Plugin
import media.session.service.MediaSessionConnection

// Shows the page's playback in a media session and its notification, and hands the session's
// transport controls back to the page.
class MediaSessionPlugin(var activity: Activity?) : Plugin() {
    var service: MediaSessionService? = null
    val tag = "MediaSessionPlugin"

    // Binds MediaSessionService; the connection sets the session up.
    override fun load(webView: WebView) {
        super.load(webView)
        // activity!! throws NullPointerException if the plugin was built with, or later given, a
        // null activity.
        val context = activity!!
        context.bindService(Intent(context, MediaSessionService::class.java), MediaSessionConnection(this), Context.BIND_AUTO_CREATE)
    }

    // The notification's buttons in a state: pause while playing, play otherwise.
    fun buttonsFor(playing: Boolean) =
        listOf("previoustrack", "seekbackward", if (playing) "pause" else "play", "seekforward", "nexttrack", "stop")

    fun updatePlaybackState() {
        val service = service ?: return
        val builder = service.playbackStateBuilder ?: return
        // Playing picks one state code and anything else the other; the builder's fields then go,
        // with fixed zeros and nulls, into the PlaybackStateCompat constructor below.
        builder.b = if (service.playing) 3 else 2
        builder.c = service.position
        builder.d = service.playbackSpeed
        builder.f = SystemClock.elapsedRealtime()
        // Seeking is offered in every state.
        builder.e = (buttonsFor(service.playing) + "seekto").sumOf { service.actionCodes[it] ?: 0L }
        // The state reaches the session only when the service holds one; otherwise it is dropped.
        service.mediaSession?.L(
            PlaybackStateCompat(builder.b, builder.c, 0L, builder.d, builder.e, 0, null, builder.f, builder.a, builder.g, null)
        )
    }

    fun updateMetadata() {
        val service = service ?: return
        // A new type-11 holder each call; its target is a Bundle, as the metadata test shows,
        // which the cast below relies on.
        val builder = CompatHolder(11)
        builder.copyMetadata(service.metadata)
        service.metadataBuilder = builder
        service.mediaSession?.K(MediaMetadataCompat(builder.target as Bundle))
    }

    // Reposts the foreground notification (id 1) with the title, artist and buttons of now.
    fun updateNotification() {
        val service = service ?: return
        val builder = service.notificationBuilder ?: return
        // A key never set reads as null, so the empty starting metadata gives a notification
        // without title or artist.
        val metadata = service.metadata.bundle
        builder.e = metadata.getCharSequence("android.media.metadata.TITLE")
        builder.f = metadata.getCharSequence("android.media.metadata.ARTIST")
        // mapNotNull drops names with no entry in actions, so fewer than six buttons can show,
        // still in buttonsFor's order.
        builder.b = ArrayList(buttonsFor(service.playing).mapNotNull { service.actions[it] })
        // Id 1 is the id startForegroundNotification uses in the test, so this replaces the
        // foreground notification rather than adding another.
        service.notificationManager?.notify(1, builder.a())
    }

    // Sends a transport control to the page, by action name; seekto carries its position in ms.
    fun onAction(action: String, seekTime: Long? = null) {
        val data = JSObject().put("action", action)
        // Only a seek carries seekTime; every other action sends the action name alone.
        if (seekTime != null) data.put("seekTime", seekTime)
        trigger("mediaAction", data)
    }
}
