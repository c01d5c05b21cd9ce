/*
 * Robolectric tests of the media session plugin on an app started by StartTest.start(). Each test
 * sets values on MediaSessionService and then calls the plugin's update methods. It checks the
 * platform PlaybackState, the session metadata and notification id 1. Transport callbacks are
 * fired on the session, and the test reads what they sent from the last JavaScript evaluated on
 * the page's WebView. The button tests tie each action name to its icon, media key and
 * PlaybackState flags.
 */
package tauri.plugin.mediasession;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.m_2;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.compat.content.CompatHolder;
import app.main.MainActivity;
import app.main.R;
import app.main.StartTest;
import media.session.service.MediaSessionCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import w.k_2;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionPluginTest {

    private static MediaMetadataCompat metadata(String title, String artist, long duration) {
        // Builds the values in the Bundle held as CompatHolder's target; MediaMetadataCompat
        // copies that Bundle.
        CompatHolder builder = new CompatHolder(11);
        builder.putString("android.media.metadata.TITLE", title);
        builder.putString("android.media.metadata.ARTIST", artist);
        builder.putDuration(duration);
        return new MediaMetadataCompat((Bundle) builder.target);
    }

    /**
     * Calls the three plugin updates in this order after every change to the service's values; the
     * tests then read the session and notification.
     */
    private static void update(MediaSessionService service) {
        MediaSessionPlugin plugin = service.getPlugin();
        plugin.updatePlaybackState();
        plugin.updateMetadata();
        plugin.updateNotification();
    }

    private static Notification shownNotification(MediaSessionService service) {
        // Notification id 1 is the foreground one, read from the NotificationManager shadow so it
        // reflects the latest update.
        return shadowOf((NotificationManager) service.getSystemService("notification")).getNotification(1);
    }

    private static List<String> buttonTitles(Notification notification) {
        List<String> titles = new ArrayList<>();
        for (Notification.Action action : notification.actions) {
            titles.add(action.title.toString());
        }
        return titles;
    }

    @Test
    public void sessionAndNotificationFollowThePageAndControlsReachIt() {
        MediaSessionService service = StartTest.start();
        service.setPosition(5000L);
        service.setPlaybackSpeed(1.5f);
        service.setPlaying(true);
        service.setMetadata(metadata("Song", "Band", 180000L));
        update(service);

        m_2 session = (m_2) service.getMediaSession().g;
        assertTrue(session.a.isActive());
        assertTrue(session.callback instanceof MediaSessionCallback);
        PlaybackState state = service.getMediaSession().state.toPlatform();
        assertEquals(PlaybackState.STATE_PLAYING, state.getState());
        assertEquals(5000L, state.getPosition());
        assertEquals(1.5f, state.getPlaybackSpeed(), 0f);
        // Robolectric's clock does not advance by itself, so the position update time equals the
        // clock now.
        assertEquals(SystemClock.elapsedRealtime(), state.getLastPositionUpdateTime());
        Bundle sessionMetadata = service.getMediaSession().metadata.bundle;
        assertEquals("Song", sessionMetadata.getCharSequence("android.media.metadata.TITLE"));
        assertEquals(180000L, sessionMetadata.getLong("android.media.metadata.DURATION"));

        assertNotNull(((NotificationManager) service.getSystemService("notification")).getNotificationChannel("playback"));
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shownNotification(service);
        assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
        // The notification carries the platform token of the session.
        assertEquals(session.b.a, notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token.class));
        // Tapping the notification opens MainActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Song", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Band", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The page is the first child of the activity's content view; its last evaluated
        // JavaScript shows what a control sent.
        WebView page = (WebView) ((ViewGroup) service.getPlugin().getActivity().findViewById(android.R.id.content)).getChildAt(0);
        // A control sends an object with the action name. A seek also carries seekTime in
        // milliseconds, here 42000.
        session.callback.onPause();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("{\"action\":\"pause\"}"));
        session.callback.onSeekTo(42000L);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"seekTime\":42000"));

        // Later values reach the session and the notification on the next update.
        service.setPosition(9000L);
        service.setPlaybackSpeed(2f);
        service.setMetadata(metadata("Next", "Other", 1000L));
        update(service);
        state = service.getMediaSession().state.toPlatform();
        assertEquals(9000L, state.getPosition());
        assertEquals(2f, state.getPlaybackSpeed(), 0f);
        assertEquals("Next", service.getMediaSession().metadata.bundle.getCharSequence("android.media.metadata.TITLE"));
        assertEquals("Other", shownNotification(service).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void transportControlsReachThePageByActionName() {
        MediaSessionService service = StartTest.start();
        MediaSession.Callback callback = ((m_2) service.getMediaSession().g).callback;
        WebView page = (WebView) ((ViewGroup) service.getPlugin().getActivity().findViewById(android.R.id.content)).getChildAt(0);
        // Callbacks in the same order as their action names: skips send previoustrack and
        // nexttrack, and rewind and fast forward send seekbackward and seekforward.
        Runnable[] controls = { callback::onPlay, callback::onStop, callback::onSkipToPrevious, callback::onSkipToNext,
            callback::onRewind, callback::onFastForward };
        String[] names = { "play", "stop", "previoustrack", "nexttrack", "seekbackward", "seekforward" };
        for (int i = 0; i < controls.length; i++) {
            controls[i].run();
            assertTrue(names[i], shadowOf(page).getLastEvaluatedJavascript().contains("{\"action\":\"" + names[i] + "\"}"));
        }
    }

    @Test
    public void buttonsFollowThePlayingState() {
        MediaSessionService service = StartTest.start();
        // While not playing, the notification shows Play. Previous Track and Next Track each
        // appear twice, in the order the notification holds them.
        assertEquals(List.of("Previous Track", "Previous Track", "Play", "Next Track", "Next Track", "Stop"),
                buttonTitles(shownNotification(service)));
        // The actions mask is a sum of PlaybackState flags: 16 previous, 8 rewind, 516 play plus
        // play-pause, 64 fast forward, 32 next, 1 stop and 256 seek to, making 893.
        assertEquals(16L + 8 + 516 + 64 + 32 + 1 + 256, service.getMediaSession().state.toPlatform().getActions());
        service.setPlaying(true);
        update(service);
        // Playing swaps Play for Pause. The mask then has 514, pause plus play-pause, in place of
        // 516, making 891.
        assertEquals(List.of("Previous Track", "Previous Track", "Pause", "Next Track", "Next Track", "Stop"),
                buttonTitles(shownNotification(service)));
        assertEquals(16L + 8 + 514 + 64 + 32 + 1 + 256, service.getMediaSession().state.toPlatform().getActions());
    }

    @Test
    public void eachButtonSendsTheMediaKeyOfItsActionCode() {
        MediaSessionService service = StartTest.start();
        String[] names = { "play", "pause", "seekbackward", "seekforward", "previoustrack", "nexttrack", "stop" };
        int[] icons = { R.drawable.ic_play, R.drawable.ic_pause, R.drawable.ic_rewind, R.drawable.ic_fast_forward,
            R.drawable.ic_skip_previous, R.drawable.ic_skip_next, R.drawable.ic_stop };
        // Pause sends KEYCODE_MEDIA_PLAY_PAUSE, not a pause key.
        int[] keys = { KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_REWIND,
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_NEXT,
            KeyEvent.KEYCODE_MEDIA_STOP };
        // Seven buttons, one per name; seekto has a code below but no button.
        assertEquals(7, service.getActions().size());
        for (int i = 0; i < names.length; i++) {
            k_2 button = service.getActions().get(names[i]);
            assertEquals(names[i], icons[i], button.icon);
            // Each button's PendingIntent saves an ACTION_MEDIA_BUTTON intent with a KeyEvent
            // extra.
            Intent sent = shadowOf(button.intent).getSavedIntent();
            assertEquals(Intent.ACTION_MEDIA_BUTTON, sent.getAction());
            assertEquals(names[i], keys[i], sent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class).getKeyCode());
        }
        // PlaybackState flags per name: play 516 is 4 + 512, pause 514 is 2 + 512, and each of the
        // rest is a single flag.
        long[] codes = { 516, 514, 8, 64, 16, 32, 1 };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], codes[i], (long) service.getActionCodes().get(names[i]));
        }
        assertEquals(256L, (long) service.getActionCodes().get("seekto"));
        // Eight codes: the seven button names plus seekto.
        assertEquals(8, service.getActionCodes().size());
    }
}
