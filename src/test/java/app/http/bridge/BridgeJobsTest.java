/*
 * Robolectric tests for the bridge's job classes, each driven through its invoke or run method and
 * checked by what it changes. For InvokeResponseHandler, DisposableTask and TaskRunnable, the
 * first constructor argument picks the job and the argument type it takes. The tests share no
 * state except the static f.j_2.k list, which the locale test empties after use.
 */
package app.http.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutCancellationException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import coroutines.TimeoutCoroutineKt;
import ui.mainthread.MainThreadDispatcher;
import ui.mainthread.MainThreadHandlerKt;

@RunWith(RobolectricTestRunner.class)
public class BridgeJobsTest {

    /**
     * Joins the three resolved strings with "|", so an empty field shows as nothing between two
     * separators.
     */
    private static String fields(JSObject data) throws JSONException {
        return data.getString("content") + "|" + data.getString("cookie") + "|" + data.getString("url");
    }

    @Test
    public void responsesAndErrorsResolveTheInvokeWithThreeStrings() throws JSONException {
        Invoke invoke = new Invoke();
        // invoke returns Unit and resolves the Invoke; the null url resolves as an empty string,
        // giving "body|id=1|".
        assertSame(Unit.INSTANCE, new InvokeResponseHandler(invoke, 0).invoke(new StrResponse(0, "body", "id=1", null)));
        assertEquals("body|id=1|", fields(invoke.resolved));
        // With 8 first, the cookie argument has no effect, as the equality test also shows. The
        // null content resolves as empty, so only the url is left.
        new InvokeResponseHandler(invoke, 0).invoke(new StrResponse(8, null, "id=1", "https://a"));
        assertEquals("||https://a", fields(invoke.resolved));
        // Built with 1, the handler takes a Throwable and still resolves rather than rejects, with
        // all three fields empty; the message "down" is not passed on.
        new InvokeResponseHandler(invoke, 1).invoke(new RuntimeException("down"));
        assertEquals("||", fields(invoke.resolved));
        // A null response is not handled: the call throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new InvokeResponseHandler(invoke, 0).invoke(null));
    }

    @Test
    public void strResponsesCompareByTheirFields() {
        StrResponse response = new StrResponse(0, "c", "k", "u");
        assertEquals(new StrResponse(0, "c", "k", "u"), response);
        assertEquals(new StrResponse(0, "c", "k", "u").hashCode(), response.hashCode());
        assertNotEquals(new StrResponse(0, "c", "k", "v"), response);
        // A first argument of 8 makes the cookie argument irrelevant, so these two compare equal.
        assertEquals(new StrResponse(8, "c", null, "u"), new StrResponse(8, "c", "k", "u"));
        // success and error are not passed in; with 0 first, the instance reports success=true and
        // error=null.
        assertEquals("StrResponse(success=true, error=null, content=c, cookie=k, url=u)", response.toString());
    }

    @Test
    public void mainThreadWorkRunsInlineOrIsPostedAsynchronously() throws InterruptedException {
        List<Thread> ran = new ArrayList<>();
        // The test thread is Robolectric's main thread, so the work runs inline before the call
        // returns.
        MainThreadUtil.runOnMainThread(() -> ran.add(Thread.currentThread()));
        assertEquals(List.of(Thread.currentThread()), ran);
        Thread other = new Thread(() -> MainThreadUtil.runOnMainThread(() -> ran.add(Thread.currentThread())));
        other.start();
        other.join();
        // From another thread the work is posted rather than run, so nothing is added until the
        // main looper is idled.
        assertEquals(1, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Thread.currentThread(), Thread.currentThread()), ran);
        Message message = Message.obtain();
        ((Handler) MainThreadUtil.mainHandler.getValue()).sendMessage(message);
        assertTrue(message.isAsynchronous());
    }

    @Test
    public void createdHandlersAreAsynchronousAndTheDispatcherRunsOnThem() {
        Handler handler = MainThreadHandlerKt.createHandler(Looper.getMainLooper());
        Message message = Message.obtain();
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
        boolean[] ran = { false };
        new MainThreadDispatcher(handler).dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        // dispatch posts the block even when called on the main thread, so it waits for the
        // looper.
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void timeoutsCancelOnlyBlocksThatTakeLonger() throws InterruptedException {
        // Zero and negative limits don't cancel up front: a block that never suspends still
        // returns its value.
        for (long timeout : new long[] { 0, -5, 1000 }) {
            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> TimeoutCoroutineKt.TimeoutCoroutine(timeout, (s, c) -> "done").invoke(scope, continuation));
            assertEquals("done", result);
        }
        // A 10 ms limit around a 5000 ms delay ends runBlocking with TimeoutCancellationException.
        assertThrows(TimeoutCancellationException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TimeoutCoroutineKt.TimeoutCoroutine(10, (s, c) -> DelayKt.delay(5000, c)).invoke(scope, continuation)));
    }

    @Test
    public void disposingDestroysTheWebViewOnce() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewHolder holder = new WebViewHolder(webView);
        DisposableTask task = new DisposableTask(0, holder);
        assertSame(Unit.INSTANCE, task.invoke());
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertNull(holder.webView);
        // A second call finds the field null and returns Unit without destroying anything again.
        assertSame(Unit.INSTANCE, task.invoke());
    }

    @Test
    public void savedStateViewModelIsMadeWhenMissingOrOfAnotherType() {
        androidx.lifecycle.ViewModelStore store = new androidx.lifecycle.ViewModelStore();
        // K_2 has a single method, answered here with the store; task 1 reads and writes the
        // store's map a under the key below.
        androidx.lifecycle.K_2 owner = () -> store;
        String key = "androidx.lifecycle.internal.SavedStateHandlesVM";
        Object made = new DisposableTask(1, owner).invoke();
        assertTrue(made instanceof androidx.lifecycle.G_2);
        assertSame(made, store.a.get(key));
        // A G_2 already under the key is returned as is, not rebuilt.
        assertSame(made, new DisposableTask(1, owner).invoke());
        androidx.lifecycle.H_2 other = new androidx.lifecycle.H_2();
        store.a.put(key, other);
        // An entry of another type is replaced by a new G_2, and the old entry's cleared flag is
        // set.
        Object replaced = new DisposableTask(1, owner).invoke();
        assertTrue(replaced instanceof androidx.lifecycle.G_2);
        assertTrue(other.cleared);
    }

    /** Keeps the loaded repository, or the failure's message. */
    static class Loaded extends f0.a_2 {
        Object result;

        public void s(androidx.emoji2.text.t_2 repo) {
            result = repo;
        }

        public void r(Throwable failure) {
            result = failure.getMessage();
        }
    }

    @Test
    public void emojiFontLoadHandsOverTheRepositoryOrTheFailureAndCleansUp() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File font = new File(context.getFilesDir(), "emoji.ttf");
        Files.write(font.toPath(), new byte[] { 1, 2, 3 });
        Loaded loaded = new Loaded();
        androidx.emoji2.text.q_2 loader = new androidx.emoji2.text.q_2(context, new E.m_2(Uri.fromFile(font), 0), loaded);
        new TaskRunnable(3, loader).run();
        // The repository's metadata buffer holds the whole file: three bytes written and three
        // remaining.
        assertEquals(3, ((androidx.emoji2.text.t_2) loaded.result).metadata.remaining());
        // The loader drops h once it is done, here and after each failure below.
        assertNull(loader.h);
        E.m_2[] failing = { new E.m_2(Uri.fromFile(font), 1), new E.m_2(null, 0), new E.m_2(Uri.fromFile(new File("missing.ttf")), 0) };
        // A nonzero result code is reported with its value. A null uri and a missing file both
        // fail with the same open error.
        String[] messages = { "fetchFonts result is not OK. (1)", "Unable to open file.", "Unable to open file." };
        for (int i = 0; i < failing.length; i++) {
            loader = new androidx.emoji2.text.q_2(context, failing[i], loaded);
            new TaskRunnable(3, loader).run();
            assertEquals(messages[i], loaded.result);
            assertNull(loader.h);
        }
    }

    @Test
    public void storedLocalesAreWrittenOnlyWhenTheLocaleServiceHasNone() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName holder = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
        File stored = new File(context.getFilesDir(), "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        Files.writeString(stored.toPath(), "fr-FR,de");
        // The locale service starts with no app locales, so the task applies the stored tags and
        // enables the holder component.
        new TaskRunnable(5, context).run();
        LocaleManager locales = context.getSystemService(LocaleManager.class);
        assertEquals("fr-FR,de", locales.getApplicationLocales().toLanguageTags());
        // 1 is COMPONENT_ENABLED_STATE_ENABLED.
        assertEquals(1, context.getPackageManager().getComponentEnabledSetting(holder));
        assertTrue(f.j_2.j_3);

        // Resets the holder to state 0, the default, with flag 1, DONT_KILL_APP.
        context.getPackageManager().setComponentEnabledSetting(holder, 0, 1);
        Files.writeString(stored.toPath(), "es");
        f.j_2.k.add(new WeakReference<>(new f.u_2(context)));
        new TaskRunnable(5, context).run();
        // f.j_2.k is static, so it is emptied right after the run to keep the entry out of other
        // tests.
        f.j_2.k.clear();
        // The service already holds "fr-FR,de", so the stored "es" is not written.
        assertEquals("fr-FR,de", locales.getApplicationLocales().toLanguageTags());
    }

    /** Counts its recreations. */
    public static class CountingActivity extends Activity {
        int recreations;

        /**
         * Counts calls without really recreating the activity.
         */
        @Override
        public void recreate() {
            recreations++;
        }
    }

    @Test
    public void activitiesAreRecreatedUnlessFinishing() {
        CountingActivity activity = Robolectric.buildActivity(CountingActivity.class).setup().get();
        new TaskRunnable(10, activity).run();
        assertEquals(1, activity.recreations);
        // finish marks the activity finishing, and the task then skips recreate.
        activity.finish();
        new TaskRunnable(10, activity).run();
        assertEquals(1, activity.recreations);
    }
}
