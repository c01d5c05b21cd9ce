/*
 * Plain state that the plugin reads and writes directly; each bind hands out a new
 * MediaSessionBinder carrying this service. The nullable objects start null, and the plugin's
 * update methods do nothing until the ones they need are assigned.
 */
package tauri.plugin.mediasession

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.q_2
import android.support.v4.media.session.t_2
import app.compat.content.CompatHolder
import media.session.service.MediaSessionBinder
import w.k_2
import w.l_2

// Holds the media session, its notification and the playback state that the page reports.
class MediaSessionService : Service() {
    var plugin: MediaSessionPlugin? = null
    var mediaSession: q_2? = null
    var playbackStateBuilder: t_2? = null
    var metadataBuilder: CompatHolder? = null
    var notificationManager: NotificationManager? = null
    var mediaStyle: q_2? = null
    var notificationBuilder: l_2? = null

    // The notification's buttons and the session's action flags, by action name.
    val actions = HashMap<String, k_2>()
    /**
     * Keyed by the same action names that buttonsFor returns; updatePlaybackState sums the codes
     * it finds here.
     */
    val actionCodes = HashMap<String, Long>()

    // Position in ms, playback speed, whether it plays, and the metadata of what plays.
    var position = 0L
    var playbackSpeed = 1f
    var playing = false
    /**
     * Starts from an empty bundle, so title and artist read as null before any metadata is set.
     */
    var metadata = MediaMetadataCompat(Bundle())

    override fun onBind(intent: Intent): IBinder = MediaSessionBinder(this)
}
