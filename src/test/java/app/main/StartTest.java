/*
 * Starts the app under Robolectric. MediaSessionPluginTest reuses this start as well. start()
 * makes a bind to MediaSessionService reach an instance that is already set up, launches
 * MainActivity, and idles the main looper so that the posted startup work has run before the
 * service is returned.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Looper;
import android.support.v4.media.session.m_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tauri.plugin.mediasession.MediaSessionService;

/**
 * The start: Robolectric hosts the app, launches its launcher activity and binds the media
 * service that the plugin asks for; prints what the app set going.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the launcher activity with MediaSessionService ready to be bound. */
    public static MediaSessionService start() {
        Application app = RuntimeEnvironment.getApplication();
        MediaSessionService service = Robolectric.setupService(MediaSessionService.class);
        Intent intent = new Intent(app, MediaSessionService.class);
        // Maps the service intent to its component and to the binder from onBind, so a bind for
        // MediaSessionService connects to this same instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, MediaSessionService.class), service.onBind(intent));
        Robolectric.setupActivity(MainActivity.class);
        // The bind's connection callback and other startup work are posted to the main looper, so
        // they run only once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void startConnectsTheMediaSession() {
        MediaSessionService service = start();
        // The session's g is cast to m_2, whose field a holds the platform MediaSession read
        // below.
        MediaSession session = ((m_2) service.getMediaSession().g).a;
        Notification notification = shadowOf(service).getLastForegroundNotification();
        System.out.println("media session active: " + session.isActive()
                + ", state: " + service.getMediaSession().state.toPlatform()
                + "\nforeground notification " + shadowOf(service).getLastForegroundNotificationId()
                + ": " + notification);
        assertTrue(session.isActive());
        assertSame(service, service.getPlugin().getService());
        // The foreground notification has id 1 and sits on the "playback" channel.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("playback", notification.getChannelId());
    }
}
