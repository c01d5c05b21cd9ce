/*
 * Robolectric tests of CompatHolder, whose job follows from the constructor used: media detection
 * and scanning, the folder of each DirectoryKind, fullscreen bars, content info, input content,
 * metadata building and a session token holder; WindowInsetsBuilderCompat and PlatformInsetsApi
 * are tested here too. Each test makes its own holders over the activity field.
 */
package app.compat.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.media.session.g;
import android.support.v4.media.session.m_2;
import android.view.ContentInfo;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.recyclerview.widget.RecyclerView;

import graphics.EdgeInsets;
import inputcontent.PlatformContentInfo;
import storage.DirectoryKind;
import tauri.plugin.mediasession.MediaSessionService;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class CompatHolderTest {
    /**
     * JUnit builds a new instance per test, so every test gets its own fully set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void mediaFilesAreKnownByExtensionWhateverTheCase() {
        for (String ext : "jpg jpeg png gif bmp webp mp4 avi mov mkv 3gp mp3 wav ogg aac flac".split(" ")) {
            assertTrue(ext, CompatHolder.isMediaFile(new File("a." + ext)));
            // The same extensions upper-cased, under another base name, must also match, so the
            // check ignores case.
            assertTrue(ext, CompatHolder.isMediaFile(new File("B." + ext.toUpperCase())));
        }
        assertFalse(CompatHolder.isMediaFile(new File("notes.txt")));
        // A plain text file and a name without any dot are both not media.
        assertFalse(CompatHolder.isMediaFile(new File("README")));
    }

    @Test
    public void scanSendsThePathWithTheMimeTypeOfItsExtension() {
        // Eleven names covering mixed case, wildcard video and audio types, text and application
        // types, an unknown extension and no extension at all.
        String[] names = { "a.JPG", "b.webp", "c.mkv", "d.flac", "e.txt", "f.htm", "g.pdf", "h.json", "i.xml", "j.bin", "k" };
        List<String> types = List.of("image/jpeg", "image/webp", "video/*", "audio/*", "text/plain", "text/html",
                "application/pdf", "application/json", "application/xml", "application/octet-stream");
        for (String name : names) {
            new CompatHolder(activity).scanMediaFile(new File("/music", name));
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/music/" + name));
        }
        // Set equality: every listed type appears and no other, so the eleven scans fall into ten
        // types and at least two names share one.
        assertEquals(Set.copyOf(types), ShadowMediaScannerConnection.getSavedMimeTypes());
    }

    @Test
    public void eachDirectoryKindHasItsFolder() {
        File files = activity.getFilesDir();
        File cache = activity.getCacheDir();
        File config = new File(files, "config");
        File docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Base folder per kind, indexed by ordinal: AUDIO at 0 is the public music folder, APP_LOG
        // at 16 is logs under the files folder.
        File[] bases = { Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), cache, config,
            files, files, docs, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), docs,
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), files, cache, config,
            activity.getExternalFilesDir(null), files, activity.getExternalCacheDir(), new File(files, "logs"), docs,
            files, new File(files, "fonts"), files, files, files };
        CompatHolder holder = new CompatHolder(activity);
        // A kind added without a row fails here before any lookup.
        assertEquals(bases.length, DirectoryKind.values().length);
        for (DirectoryKind kind : DirectoryKind.values()) {
            File dir = holder.getExternalDirectory(kind, "a/b");
            assertEquals(kind.name(), new File(bases[kind.ordinal()], "a/b"), dir);
            // The folder is created, intermediate a included, since a/b must already be a
            // directory.
            assertTrue(kind.name(), dir.isDirectory());
            // With "" as the sub-path the base folder itself comes back.
            assertEquals(kind.name(), bases[kind.ordinal()], holder.getExternalDirectory(kind, ""));
        }
    }

    @Test
    public void fullscreenHidesTheBarsBehindASwipeAndShowsThemAgain() {
        // The controller belongs to the activity's window, which is why a separate holder below
        // sees the state the first one set.
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        // Only status and navigation bars are checked; other types are masked off by & bars.
        int bars = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
        new CompatHolder(activity).setFullscreen(true);
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, controller.getSystemBarsBehavior());
        // Both bars hidden: none of their bits stay requested visible.
        assertEquals(0, controller.getRequestedVisibleTypes() & bars);
        new CompatHolder(activity).setFullscreen(false);
        assertEquals(bars, controller.getRequestedVisibleTypes() & bars);
    }

    @Test
    public void contentInfoGivesBackWhatWasSet() {
        ClipData clip = ClipData.newPlainText("label", "text");
        Uri link = Uri.parse("https://example.org/a");
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // A holder built from a clip and a source acts as the content info builder.
        CompatHolder builder = new CompatHolder(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.setSourceFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(link);
        builder.setExtras(extras);
        // The built result's holder is type 1, the content info kind.
        CompatHolder info = builder.build().holder;
        assertEquals(1, info.type);
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        // assertSame: the clip comes back as the same object.
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(link, info.getContentInfo().getLinkUri());
        assertEquals("v", info.getContentInfo().getExtras().getString("k"));
        // toString wraps the platform ContentInfo's own string in ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{" + info.getContentInfo() + "}", info.toString());
    }

    @Test
    public void inputContentHoldsThePlatformInfo() {
        Uri uri = Uri.parse("content://media/1");
        ClipDescription description = new ClipDescription("image", new String[] { "image/png" });
        CompatHolder holder = new CompatHolder(uri, description, null);
        // Without a link URI the target is still a PlatformContentInfo built from the URI and
        // description.
        assertEquals(uri, ((PlatformContentInfo) holder.target).info.getContentUri());
        assertSame(description, ((PlatformContentInfo) holder.target).info.getDescription());
    }

    @Test
    public void metadataBuilderStoresValuesOfTheRightTypeOnly() {
        // Type 11 is the metadata builder; its target is the Bundle it fills.
        CompatHolder builder = new CompatHolder(11);
        Bitmap art = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        builder.putString("android.media.metadata.TITLE", "Song");
        // A key the builder does not know takes a string.
        builder.putString("custom", "any");
        builder.putBitmap("android.media.metadata.ART", art);
        builder.putDuration(1234L);
        Bundle bundle = (Bundle) builder.target;
        assertEquals("Song", bundle.getCharSequence("android.media.metadata.TITLE"));
        assertEquals("any", bundle.getCharSequence("custom"));
        assertSame(art, bundle.getParcelable("android.media.metadata.ART", Bitmap.class));
        assertEquals(1234L, bundle.getLong("android.media.metadata.DURATION"));
        // A known key refuses a value of the wrong kind with IllegalArgumentException: a string
        // for DURATION, a bitmap for TITLE.
        assertThrows(IllegalArgumentException.class, () -> builder.putString("android.media.metadata.DURATION", "1"));
        assertThrows(IllegalArgumentException.class, () -> builder.putBitmap("android.media.metadata.TITLE", art));
    }

    @Test
    public void controllerNeedsAToken() {
        m_2 session = new m_2(activity);
        CompatHolder holder = new CompatHolder(activity, session.b);
        // The holder's target reports the same session token as the session it was made from.
        assertEquals(session.a.getSessionToken(), ((g) holder.target).a.getSessionToken());
        // A null second argument throws IllegalArgumentException instead of building a holder.
        assertThrows(IllegalArgumentException.class, () -> new CompatHolder(activity, null));
    }

    @Test
    public void insetsBuilderKeepsTheInsetsSetAndStartsFromAHolder() {
        WindowInsetsBuilderCompat builder = new WindowInsetsBuilderCompat();
        builder.setSystemWindowInsets(new EdgeInsets(1, 2, 3, 4));
        builder.setStableInsets(new EdgeInsets(5, 6, 7, 8));
        // unwrap gives platform WindowInsets carrying both sets in left, top, right, bottom order.
        WindowInsetsHolder built = builder.build();
        assertEquals(Insets.of(1, 2, 3, 4), built.unwrap().getSystemWindowInsets());
        assertEquals(Insets.of(5, 6, 7, 8), built.unwrap().getStableInsets());
        // A builder started from a holder keeps that holder's insets, so the system window insets
        // survive without being set again.
        WindowInsets copy = new WindowInsetsBuilderCompat(built).build().unwrap();
        assertEquals(Insets.of(1, 2, 3, 4), copy.getSystemWindowInsets());
    }

    @Test
    public void platformApisMakeTheSessionAndStartTheForegroundNotification() {
        MediaSessionService service = Robolectric.setupService(MediaSessionService.class);
        // The session made for the service already has a token.
        assertTrue(PlatformInsetsApi.createMediaSession(service).getSessionToken() != null);
        Notification notification = new Notification();
        PlatformInsetsApi.startForegroundNotification(service, notification);
        // Id 1, the same id updateNotification reposts with, and the very notification object
        // passed.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        // The service runs as a media playback foreground service.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, service.getForegroundServiceType());
        // No assertion: the call only has to finish with these arguments.
        PlatformInsetsApi.saveAttributes(new RecyclerView(activity), activity, new int[] { 1 }, null, null, 0);
    }
}
