package media.session.service

import android.os.Binder
import tauri.plugin.mediasession.MediaSessionService

// What MediaSessionService hands to a client that binds it.
class MediaSessionBinder(val service: MediaSessionService) : Binder()
