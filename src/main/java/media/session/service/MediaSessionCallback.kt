/*
 * Every transport control the session delivers becomes one plugin.onAction call with a fixed
 * action name; only a seek also passes a value, the target position.
 */
package media.session.service

import android.media.session.MediaSession
import tauri.plugin.mediasession.MediaSessionPlugin

// The session's transport controls, handed to the plugin by action name.
class MediaSessionCallback(private val plugin: MediaSessionPlugin) : MediaSession.Callback() {
    override fun onPlay() = plugin.onAction("play")

    override fun onPause() = plugin.onAction("pause")

    override fun onStop() = plugin.onAction("stop")

    override fun onSkipToPrevious() = plugin.onAction("previoustrack")

    override fun onSkipToNext() = plugin.onAction("nexttrack")

    override fun onRewind() = plugin.onAction("seekbackward")

    override fun onFastForward() = plugin.onAction("seekforward")

    /**
     * So onSeekTo(5000) reaches the page as action seekto with seekTime 5000.
     */
    override fun onSeekTo(pos: Long) = plugin.onAction("seekto", pos)
}
