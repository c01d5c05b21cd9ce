/*
 * Robolectric tests of CompatHolder built from a kind number and a target, where the kind picks
 * the job done on the target, and of TaskRunnable, which runs a job by kind. They cover menu
 * callbacks that may be unset, delayed submenu shows on a handler, swipe dismissal, side sheet
 * width, WebView provider proxies, finishing and refreshing, and side sheet settling; asserts read
 * the counters and flags the jobs leave on their targets.
 */
package app.compat.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import app.http.bridge.TaskRunnable;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenuInfo;
import menu.SubMenuImpl;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget.MenuPresenter;
import widget.ToolbarMenuListener;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    /** Records what reaches it; answers true. */
    static class Recorder implements MenuCallback, PresenterCallback {
        /**
         * Entries keep arrival order; onMenuItemClick adds none.
         */
        final List<String> calls = new ArrayList<>();

        public void onMenuChanged(MenuModel menu) {
            calls.add("changed");
        }

        public boolean onMenuItemClick(MenuModel menu, MenuItem item) {
            return true;
        }

        public boolean onItemSelected(MenuModel menu) {
            calls.add("selected");
            return true;
        }

        public void onMenuModeChange(MenuModel menu, boolean closeAll) {
            // Records whether the root was still open when the mode change arrived.
            calls.add("mode, root open: " + menu.getRootMenu().open);
        }
    }

    @Test
    public void menuChangesAndClicksGoToTheCallbacksThatAreSet() {
        ActionMenuView view = new ActionMenuView();
        CompatHolder holder = new CompatHolder(2, view);
        // Nothing is assigned to view.z yet: the call must not throw and is not kept for later.
        holder.onMenuChanged(new MenuModel());
        Recorder recorder = new Recorder();
        view.z = recorder;
        holder.onMenuChanged(new MenuModel());
        // Only the second change arrived.
        assertEquals(List.of("changed"), recorder.calls);
        // No click callback is set, so the answer is false.
        assertFalse(holder.onMenuItemClick(new MenuModel(), null));
        view.E = new ToolbarMenuListener(new Toolbar());
        // Still false with a ToolbarMenuListener in view.E.
        assertFalse(holder.onMenuItemClick(new MenuModel(), null));
    }

    @Test
    public void presenterForwardsSubmenusOnlyAndClosesTheRootFirst() {
        MenuModel root = new MenuModel();
        // Starts open so the test can see it closed.
        root.open = true;
        SubMenuImpl sub = new SubMenuImpl(root, new MenuItemModel());
        MenuPresenter presenter = new MenuPresenter(root);
        CompatHolder holder = new CompatHolder(5, presenter);
        // Kind 5 with no presenter callback answers false even for a submenu.
        assertFalse(holder.onItemSelected(sub));
        Recorder recorder = new Recorder();
        presenter.callback = recorder;
        // Selecting the root is not forwarded: false, and nothing is recorded.
        assertFalse(holder.onItemSelected(root));
        // A submenu is forwarded and the recorder's true comes back.
        assertTrue(holder.onItemSelected(sub));
        holder.onMenuModeChange(sub, true);
        // By the time the mode change reached the callback, the root was already closed.
        assertEquals(List.of("selected", "mode, root open: false"), recorder.calls);
    }

    @Test
    public void hoverSchedulesOneShowThatClosesTheNextMenuAndOpensTheSubmenu() {
        Handler handler = new Handler(Looper.getMainLooper());
        CascadingPopup popup = new CascadingPopup(handler);
        MenuModel first = new MenuModel();
        MenuModel second = new MenuModel();
        second.open = true;
        popup.shownMenus.add(new ShownMenuInfo(first));
        popup.shownMenus.add(new ShownMenuInfo(second));
        MenuItemModel item = new MenuItemModel();
        SubMenuImpl sub = new SubMenuImpl(first, item);
        CompatHolder holder = new CompatHolder(8, popup);
        Object other = new Object();
        // An unrelated message under another token, due far ahead, to see what scheduling clears.
        handler.postAtTime(() -> { }, other, 10_000);
        holder.scheduleItemShow(first, item);
        // Scheduling removed even the unrelated message, yet its own show is pending with the
        // hovered menu as its token.
        assertFalse(handler.hasMessages(0, other));
        assertTrue(handler.hasMessages(0, first));
        // At 199 ms the show has not run, so second is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(second.open);
        // At 200 ms it runs: second, the menu shown after first, is closed and removed, and sub is
        // added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(second.open);
        assertEquals(2, popup.shownMenus.size());
        // [first, second] became [first, sub].
        assertSame(sub, popup.shownMenus.get(1).menu);
        assertTrue(sub.open);

        holder.scheduleItemShow(sub, new MenuItemModel());
        handler.postAtTime(() -> { }, other, 10_000);
        // Cancelling removes only the messages tokened with sub; the other token's message stays.
        holder.cancelPendingShow(sub, null);
        assertFalse(handler.hasMessages(0, sub));
        assertTrue(handler.hasMessages(0, other));
    }

    @Test
    public void swipeDismissMovesAnAllowedViewByItsWidthAndHidesIt() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        CompatHolder holder = new CompatHolder(9, behavior);
        // Each column pairs a value of behavior.d with the expected left edge; views 0 to 2 are
        // left-to-right, 3 and 4 right-to-left.
        int[] directions = { 0, 1, 2, 0, 1 };
        int[] offsets = { 300, -300, 300, -300, 300 };
        for (int i = 0; i < directions.length; i++) {
            View view = new View(RuntimeEnvironment.getApplication());
            view.setLayoutDirection(i < 3 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
            view.layout(0, 0, 300, 10);
            behavior.d = directions[i];
            // A 300-pixel view moves by its full width: d 0 gives +300 left-to-right and -300
            // right-to-left, d 1 the reverse, d 2 gives +300; alpha ends at 0.
            assertTrue(holder.onSwipeDismiss(view));
            assertEquals(offsets[i], view.getLeft());
            assertEquals(0f, view.getAlpha(), 0f);
        }
        View hidden = new View(RuntimeEnvironment.getApplication());
        hidden.layout(0, 0, 300, 10);
        hidden.setVisibility(View.GONE);
        // A GONE view is refused: false, with position and alpha unchanged.
        assertFalse(holder.onSwipeDismiss(hidden));
        assertEquals(0, hidden.getLeft());
        assertEquals(1f, hidden.getAlpha(), 0f);
    }

    @Test
    public void offsetWidthIsTheClampedDifference() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.m = 100;
        behavior.l = 40;
        // 100 - 40 = 60.
        assertEquals(60, new CompatHolder(10, behavior).getOffsetWidth());
        behavior.m = 30;
        // 30 - 40 = -10, clamped up to 0.
        assertEquals(0, new CompatHolder(10, behavior).getOffsetWidth());
    }

    @Test
    public void webViewFactoryHandlerComesBackAsAProviderProxy() {
        InvocationHandler provider = (proxy, method, args) -> null;
        // The factory proxy returns the provider handler from createWebView and a two-name array
        // from any other call.
        Object factory = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { WebViewProviderFactoryBoundaryInterface.class },
                (proxy, method, args) -> method.getName().equals("createWebView") ? provider : new String[] { "A", "B" });
        CompatHolder holder = new CompatHolder(14, factory);
        WebViewProviderBoundaryInterface created = holder.createWebView(new WebView(RuntimeEnvironment.getApplication()));
        // The created provider is a proxy over the very handler the factory returned.
        assertSame(provider, Proxy.getInvocationHandler(created));
        // The factory's feature array comes through unchanged.
        assertArrayEquals(new String[] { "A", "B" }, holder.getFeatures());
    }

    @Test
    public void finishingEndsAnAnimatorOrCompletesAFragmentOperation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 10);
        new CompatHolder(13, animator).finishAction();
        // Kind 13 leaves the animator at its final value 10.
        assertEquals(10, animator.getAnimatedValue());
        androidx.fragment.app.O_2 operation = new androidx.fragment.app.O_2();
        new CompatHolder(15, operation).finishAction();
        // Kind 15 marks the operation completed.
        assertTrue(operation.completed);
        androidx.fragment.app.r_2 host = new androidx.fragment.app.r_2();
        boolean[] ran = { false };
        host.h.pendingActions.add(() -> ran[0] = true);
        new CompatHolder(16, host).refreshAdapter();
        // Kind 16 runs the action queued in host.h.pendingActions.
        assertTrue(ran[0]);
        // Kind 29's toString wraps the target's string in angle brackets.
        assertEquals("<x>", new CompatHolder(29, "x").toString());
    }

    @Test
    public void taskRunnablesRunTheirWidgetTask() {
        f.e_2 delegateTask = new f.e_2();
        androidx.activity.m_2 drawn = new androidx.activity.m_2();
        com.google.android.material.timepicker.e_2 clock = new com.google.android.material.timepicker.e_2();
        h1.e_2 icon = new h1.e_2();
        new TaskRunnable(1, delegateTask).run();
        new TaskRunnable(2, drawn).run();
        new TaskRunnable(4, clock).run();
        new TaskRunnable(7, icon).run();
        // Kinds 1, 2, 4 and 7 each act exactly once on their target.
        assertEquals(1, delegateTask.runs);
        assertEquals(1, drawn.reports);
        assertEquals(1, clock.updates);
        assertTrue(icon.checked);

        h1.j_2 dropdown = new h1.j_2(new AutoCompleteTextView(RuntimeEnvironment.getApplication()));
        dropdown.m = true;
        dropdown.checked = true;
        new TaskRunnable(8, dropdown).run();
        // Kind 8 clears both m and checked.
        assertFalse(dropdown.m);
        assertFalse(dropdown.checked);

        Toolbar toolbar = new Toolbar();
        // With toolbar.O still null, this run only has to finish without throwing.
        new TaskRunnable(9, toolbar).run();
        toolbar.O = new j.i1_2();
        toolbar.O.f = new i.o_2();
        toolbar.O.f.actionViewExpanded = true;
        new TaskRunnable(9, toolbar).run();
        // Once O.f has actionViewExpanded set, kind 9 turns it false.
        assertFalse(toolbar.O.f.actionViewExpanded);
    }

    @Test
    public void sideSheetSettlingContinuesWhileTheDragHelperMoves() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.i = new O.e_2();
        behavior.i.a = 1;
        behavior.h = 2;
        Q0.d_2 settle = new Q0.d_2(behavior);
        settle.b = 3;
        // Setup: behavior.i.a is 1 and behavior.h is 2; settle carries 3 in b, with c true.
        settle.c = true;
        new TaskRunnable(6, settle).run();
        // The first run goes on: c stays true and h stays 2.
        assertTrue(settle.c);
        assertEquals(2, behavior.h);
        new TaskRunnable(6, settle).run();
        // The second run ends it: c turns false and h takes b's value 3.
        assertFalse(settle.c);
        assertEquals(3, behavior.h);
        behavior.h = 1;
        new TaskRunnable(6, settle).run();
        // With c false, another run leaves h at the 1 just set.
        assertEquals(1, behavior.h);
    }
}
