/*
 * Packs many unrelated deferred tasks into one Runnable. The taskId fixed at construction picks a
 * branch, and target is cast to that branch's type only when run executes. Task 0 runs a Function0
 * posted by MainThreadUtil. Task 3 builds emoji font data and reports success or failure to a
 * callback under the loader's lock. Task 5 syncs application locales on API 33 and later. Any id
 * outside 0 to 9 recreates an Activity, using reflection before API 28.
 */
package app.http.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.q_2;
import androidx.emoji2.text.t_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import f.u_2;

import i.o_2;

import j.i1_2;

import j0.V_2;
import j0.h0_2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import runtime.NullChecks;

public final class TaskRunnable implements Runnable {
    public final int taskId;
    /**
     * Its type must match the branch chosen by taskId; a mismatch fails with a ClassCastException
     * when run executes.
     */
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Task 0 is what runOnMainThread posts from other threads; the null check rejects
                // a missing action before invoking it.
                Function0<?> action = (Function0<?>) this.target;
                NullChecks.checkParameter("$tmp0", action);
                action.invoke();
                return;
            case 1:
                f.e_2.a((f.e_2) this.target);
                return;
            case 2:
                ((androidx.activity.m_2) this.target).b();
                return;
            case 3:
                q_2 loader = (q_2) this.target;
                Object lock = loader.d;
                // If h is already null under the lock, nothing is fetched and nothing is reported.
                synchronized (lock) {
                    if (loader.h == null) {
                        return;
                    }
                }
                // Any throwable from here, including the two RuntimeExceptions below, reaches the
                // catch and is passed to h.r under the lock; both paths finish by calling
                // loader.b().
                try {
                    E.m_2 fontInfo = loader.d();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (lock) {
                        }
                    }
                    t_2 metadataRepo;
                    // Only result code 0 goes on to build the typeface; any other code, for
                    // example 1, throws with the code in its message.
                    if (resultCode == 0) {
                        try {
                            // Each call to D.g.a is matched by D.g.b in a finally block, so the
                            // pair stays balanced even when a step throws.
                            D.g.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            e1.e_2 fontProviderHelper = loader.c;
                            Context context = loader.a;
                            fontProviderHelper.getClass();
                            E.m_2[] fonts = {fontInfo};
                            Typeface typeface = z.g.a.l(context, fonts, 0);
                            MappedByteBuffer buffer = h0_2.q(loader.a, fontInfo.a);
                            // Both the typeface and the mapped buffer must be non-null; otherwise
                            // the thrown exception is reported through r.
                            if (buffer != null && typeface != null) {
                                try {
                                    D.g.a("EmojiCompat.MetadataRepo.create");
                                    metadataRepo = new t_2(typeface, V_2.B(buffer));
                                } finally {
                                    D.g.b();
                                }
                            } else {
                                throw new RuntimeException("Unable to open file.");
                            }
                        } finally {
                            D.g.b();
                        }
                    } else {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    // h is read again under the lock, and the result is delivered only if it is
                    // non-null at that moment.
                    synchronized (loader.d) {
                        f0.a_2 callback = loader.h;
                        if (callback != null) {
                            callback.s(metadataRepo);
                        }
                    }
                    loader.b();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        f0.a_2 callback = loader.h;
                        if (callback != null) {
                            callback.r(th);
                        }
                    }
                    loader.b();
                    return;
                }
            case 4:
                ((com.google.android.material.timepicker.e_2) this.target).f();
                return;
            case 5:
                // Before API 33 the whole block is skipped, but the flag below is still set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Context context = (Context) this.target;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Enabling the component at the end marks the work done, so later runs skip
                    // this block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        D.e_2 locales = null;
                        // The locales come either from the first live delegate's locale service or
                        // from the stored f.j_2.g, depending on v0.o_2.n(); when neither yields a
                        // value, D.e_2.b is used.
                        if (v0.o_2.n()) {
                            Iterator it = f.j_2.k.iterator();
                            while (true) {
                                n.g delegates = (n.g) it;
                                if (!delegates.hasNext()) {
                                    // Reaching the end without a live delegate that has a context
                                    // leaves D.e_2.b.
                                    locales = D.e_2.b;
                                    break;
                                }
                                f.j_2 delegate = (f.j_2) ((WeakReference) delegates.next()).get();
                                if (delegate != null) {
                                    Context delegateContext = ((u_2) delegate).o;
                                    if (delegateContext != null) {
                                        // The first live delegate with a context supplies the locale service.
                                        Object localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE);
                                        if (localeManager != null) {
                                            LocaleList localeList = f.i_2.a(localeManager);
                                            locales = new D.e_2(new D.f_2(localeList));
                                        } else {
                                            locales = D.e_2.b;
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            locales = f.j_2.g;
                            if (locales == null) {
                                locales = D.e_2.b;
                            }
                        }
                        // Only when the current locale list is empty are the tags from V_2.C
                        // applied to the locale service.
                        if (locales.a.a.isEmpty()) {
                            String localeTags = V_2.C(context);
                            Object localeService = context.getSystemService(Context.LOCALE_SERVICE);
                            if (localeService != null) {
                                f.i_2.b(localeService, f.h_2.a(localeTags));
                            }
                        }
                        // DONT_KILL_APP: enabling the component does not stop the running process.
                        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // Set on every run of task 5, whatever the SDK level and whether or not the block
                // ran.
                f.j_2.j_3 = true;
                return;
            case 6:
                Q0.d_2 settleRunnable = (Q0.d_2) this.target;
                // c is cleared first. The settle then runs again through a(b) while the drag
                // helper's f() reports true; otherwise r(b) is called only when the behavior's h
                // is 2.
                settleRunnable.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleRunnable.e;
                O.e_2 dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    settleRunnable.a(settleRunnable.b);
                } else if (behavior.h == 2) {
                    behavior.r(settleRunnable.b);
                }
                return;
            case 7:
                ((h1.e_2) this.target).t(true);
                return;
            case 8:
                h1.j_2 endIconDelegate = (h1.j_2) this.target;
                // The popup state is read once and used both for t and for m, so the two always
                // agree.
                boolean popupShowing = endIconDelegate.h.isPopupShowing();
                endIconDelegate.t(popupShowing);
                endIconDelegate.m = popupShowing;
                return;
            case 9:
                i1_2 presenter = ((Toolbar) this.target).O;
                // A null presenter or no expanded item makes this branch a no-op.
                o_2 expandedItem = presenter == null ? null : presenter.f;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            default:
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean needsRelaunchCall = true;
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        // needsRelaunchCall stays true only on O and O_MR1, which require
                        // reflected method f; other releases before P can take the reflective path
                        // without it.
                        if (!(sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1)) {
                            needsRelaunchCall = false;
                        }
                        Method method = w.e_2.f;
                        boolean recreated = false;
                        // Older releases recreate through the reflected activity thread; any failure falls back to recreate().
                        if (!(needsRelaunchCall && method == null) && (w.e_2.e != null || w.e_2.d != null)) {
                            try {
                                // The token and the activity thread must both read non-null;
                                // otherwise recreated stays false and the plain fallback runs.
                                Object token = w.e_2.c.get(activity);
                                if (token != null) {
                                    Object activityThread = w.e_2.b.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        w.d_2 callbacks = new w.d_2(activity);
                                        // The callbacks are registered, and the task holding them
                                        // and the token is posted, before the recreate starts.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = w.e_2.g;
                                        handler.post(new E.a_2(callbacks, 4, token));
                                        try {
                                            if (sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1) {
                                                activity.recreate();
                                            } else {
                                                // On O and O_MR1 the reflected method is invoked on
                                                // the activity thread with the token, and nulls,
                                                // zero and false for the remaining arguments.
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            }
                                        } catch (Throwable th2) {
                                            // The task holding the application and callbacks is
                                            // posted on both the failure and success paths; a
                                            // throw then reaches the outer catch and leads to the
                                            // plain recreate below.
                                            handler.post(new E.a_2(application, 5, callbacks));
                                            throw th2;
                                        }
                                        handler.post(new E.a_2(application, 5, callbacks));
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                        // Falls back to a plain recreate when the reflective path was skipped or
                        // failed.
                        if (!recreated) {
                            activity.recreate();
                        }
                    }
                }
                return;
        }
    }
}
