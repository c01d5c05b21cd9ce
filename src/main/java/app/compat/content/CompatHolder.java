/*
 * Wraps one object of varying class behind many small interfaces: each constructor sets target and
 * an integer type, and the instance methods cast target to the class they need, so calling a
 * method on a holder of the wrong kind throws ClassCastException. Type 0 holds a
 * ContentInfo.Builder; its setters and build produce a new type-1 holder around the built
 * ContentInfo, which the getters then read. Type 3 holds an Activity used for fullscreen control,
 * storage directories and media scanning. Type 11 holds a Bundle filled by the put methods. Other
 * methods forward menu, swipe, animation and WebView calls to their target.
 */
package app.compat.content;

import android.animation.Animator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import accessibility.ViewCommand;
import cancel.CancelListener;
import collections.MapSizes;
import edittext.EditTextHelper;
import inputcontent.PlatformContentInfo;
import lang.LangUtil;
import lang.NoBranchMatchedException;
import listeners.StateListener;
import maps.SimpleMap;
import menu.CascadingPopup;
import menu.DelayedShowRunnable;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.ShownMenuInfo;
import menu.SubMenuImpl;
import precondition.Checks;
import reflect.BoundaryCasts;
import runtime.NullChecks;
import storage.DirectoryKind;
import storage.ScanCallback;
import text.StringUtil;
import textview.TextViewHelper;
import webview.ProviderFactory;
import widget.HoverListener;
import widget.MenuItemClickListener;
import widget.MenuPresenter;
import widget.ToolbarMenuListener;
import widget.WidgetListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public class CompatHolder implements ContentInfoBuilder, ContentInfoSource, ViewCommand, ProviderFactory, CancelListener, StateListener, HoverListener, PresenterCallback, MenuCallback, WidgetListener {
    /**
     * Set only by constructors. finishAction, toString and the int constructor branch on it, while
     * the other methods ignore it and depend only on the runtime class of target.
     */
    public final int type;
    /**
     * Fixed at construction. Its class must suit the methods called, for example a Bundle for
     * putString or an Activity for setFullscreen.
     */
    public final Object target;

    /**
     * No checks are made here. The caller must pair `type` with a target of the matching class.
     */
    public CompatHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 3: the Activity target serves setFullscreen, getExternalDirectory and scanMediaFile.
     */
    public CompatHolder(Activity activity) {
        type = 3;
        NullChecks.checkParameter("activity", activity);
        target = activity;
    }

    /**
     * Builds the set of sixteen image, video and audio extensions on every call, then tests the
     * lowercased text after the last dot of the file name. For example "Clip.MP4" gives "mp4" and
     * returns true, while "notes.txt" returns false.
     */
    public static boolean isMediaFile(File file) {
        String[] exts = { "jpg", "jpeg", "png", "gif", "bmp", "webp",
        "mp4", "avi", "mov", "mkv", "3gp",
        "mp3", "wav", "ogg", "aac", "flac" };
        LinkedHashSet<String> extensions = new LinkedHashSet<>(MapSizes.capacityFor(exts.length));
        for (int i = 0; i < exts.length; i++) extensions.add(exts[i]);
        String name = file.getName();
        NullChecks.checkExpression("getName(...)", name);
        String ext = StringUtil.substringAfterLast(name, ".").toLowerCase(Locale.ROOT);
        NullChecks.checkExpression("toLowerCase(...)", ext);
        return extensions.contains(ext);
    }

    @Override
    public void finishAction() {
        // Type 13 ends its Animator. Any other type takes the default branch, so its target must
        // be of the class cast there.
        switch (type) {
            case 13:
                ((Animator) target).end();
                return;
            default:
                ((androidx.fragment.app.O_2) target).a();
                return;
        }
    }

    /**
     * Type 11 gets an empty Bundle for the put and copyMetadata methods. Any other value gets an
     * empty CopyOnWriteArrayList, which can be iterated while it is being changed.
     */
    public CompatHolder(int type) {
        this.type = type;
        switch (type) {
            case 11:
                target = new Bundle();
                return;
            default:
                target = new CopyOnWriteArrayList();
                return;
        }
    }

    /**
     * Type 7: the non-null TextView is wrapped in a new TextViewHelper, which becomes the target
     * instead of the view itself.
     */
    public CompatHolder(TextView text) {
        type = 7;
        Checks.notNull("textView cannot be null", text);
        target = new TextViewHelper(text);
    }

    /**
     * Type 1. A null info throws before it is stored.
     */
    public CompatHolder(ContentInfo info) {
        type = 1;
        target = Objects.requireNonNull(info);
    }

    @Override
    public ContentInfo getContentInfo() {
        // Valid only for type 1, whose target is the ContentInfo itself.
        return (ContentInfo) target;
    }


    @Override
    public void setSourceFlagsEmpty(int source) {
    }

    /**
     * Subtracts field l from field m of the SideSheetBehavior target and clamps a negative result
     * to 0. Values 300 and 120 give 180, while 100 and 150 give 0.
     */
    public int getOffsetWidth() {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        return Math.max(0, behavior.m - behavior.l);
    }

    /**
     * Needs a type-3 holder. API 30 and above hide or show the status and navigation bars together
     * through the window's WindowInsetsController, while older versions set or reset decor-view
     * system UI flags. A missing window or controller makes the call do nothing.
     */
    public void setFullscreen(boolean fullscreen) {
        Activity activity = (Activity) target;

        if (fullscreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ (API 30+)
                Window window = activity.getWindow();
                if (window != null) {
                    WindowInsetsController controller = window.getInsetsController();
                    if (controller != null) {
                        controller.hide(
                            WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()
                        );
                        InsetsControllerApi.configureBehavior(controller);
                    }
                }
            } else {
                // Hide system bars on API < 30
                Window window = activity.getWindow();
                View decorView = window != null ? window.getDecorView() : null;
                if (decorView != null) {
                    // The LAYOUT flags let content lay out behind the bars, so it does not shift
                    // when they hide. IMMERSIVE_STICKY lets a swipe reveal the bars briefly before
                    // they hide again.
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    );
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ (API 30+)
                Window window = activity.getWindow();
                if (window != null) {
                    WindowInsetsController controller = window.getInsetsController();
                    if (controller != null) {
                        controller.show(
                            WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()
                        );
                    }
                }
            } else {
                // Show status bar on API < 30
                Window window = activity.getWindow();
                if (window != null) {
                    // Both the window flag and the decor view's flags are reset. Setting the
                    // visibility to SYSTEM_UI_FLAG_VISIBLE, which is 0, drops every hide flag set
                    // by the fullscreen branch.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_VISIBLE
                    );
                }
            }
        }
    }

    @Override
    public void setSourceEmpty(int source) {
    }

    @Override
    public ContentInfoWrapper build() {
        // Type 0 only. Every call builds a fresh ContentInfo from the current builder state and
        // wraps it in a new type-1 holder, so later setter calls don't change results already
        // returned.
        return new ContentInfoWrapper(new CompatHolder(((ContentInfo.Builder) target).build()));
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        // Type 0 only: the link URI goes to the wrapped builder through ContentInfoApi, as the
        // extras do below.
        ContentInfoApi.setLinkUri((ContentInfo.Builder) target, linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi.setExtras((ContentInfo.Builder) target, extras);
    }

    @Override
    public void onMenuChanged(MenuModel menu) {
        // Forwards to the MenuCallback held by the ActionMenuView target. With none set, the
        // change is dropped.
        MenuCallback callback = ((ActionMenuView) target).z;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    @Override
    public void setSourceFlags(int source) {
        // The value is handed to the builder's flags through ContentInfoApi.setFlags.
        ContentInfoApi.setFlags((ContentInfo.Builder) target, source);
    }

    @Override
    public int getSource() {
        // This getter and the two after it read straight from the type-1 ContentInfo target.
        return ((ContentInfo) target).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public boolean onItemSelected(MenuModel menu) {
        // Returns false for the presenter's own menu without consulting the callback. Any other
        // menu must be a SubMenuImpl with a non-null item, or this throws. The answer then comes
        // from the presenter's callback, or is false when it has none.
        MenuPresenter presenter = (MenuPresenter) target;
        if (menu == presenter.menu) {
            return false;
        }
        Objects.requireNonNull(((SubMenuImpl) menu).item);
        PresenterCallback callback = presenter.callback;
        return callback != null ? callback.onItemSelected(menu) : false;
    }

    @Override
    public void onMenuModeChange(MenuModel menu, boolean closeAll) {
        MenuPresenter presenter = (MenuPresenter) target;
        // A submenu closes its whole menu tree from the root, with false passed to close, before
        // the presenter's callback hears of the change.
        if (menu instanceof SubMenuImpl) {
            ((SubMenuImpl) menu).parentMenu.getRootMenu().close(false);
        }
        if (presenter.callback != null) {
            presenter.callback.onMenuModeChange(menu, closeAll);
        }
    }

    @Override
    public boolean onSwipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
        // Only a view accepted by the behavior's r check is moved. Otherwise nothing changes and
        // false is returned.
        if (swipeDismissBehavior.r(view)) {
            boolean moveLeft = true;
            boolean isRtl = ViewLayoutApi.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeDismissBehavior.d;
            // moveLeft stays true only for d == 0 in a right-to-left layout or d == 1 in a
            // left-to-right layout. For example, d == 0 in a left-to-right layout moves the view
            // right by its width, and any other d value also moves it right.
            if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
                moveLeft = false;
            }
            view.offsetLeftAndRight(moveLeft ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuView) target).E;
        if (listener != null) {
            Iterator iterator = ((CopyOnWriteArrayList) ((ToolbarMenuListener) listener).toolbar.K.target).iterator();
            if (iterator.hasNext()) {
                LangUtil.castCheck(iterator.next());
                throw null;
            }
        }
        return false;
    }

    @Override
    public void scheduleItemShow(MenuModel menu, MenuItemModel item) {
        CascadingPopup overflowMenu = (CascadingPopup) this.target;
        Handler handler = overflowMenu.handler;
        // Passing null clears every pending callback and message on this handler, including shows
        // scheduled for other menus, before a new one is posted.
        handler.removeCallbacksAndMessages(null);

        // Find the index of the parent menu
        ArrayList items = overflowMenu.shownMenus;
        int size = items.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (menu == ((ShownMenuInfo) items.get(i)).menu) {
                index = i;
                break;
            }
        }

        // A menu that is not among the shown menus ends here, after the handler was already
        // cleared, so nothing is scheduled.
        if (index == -1) {
            // Failed to find matching menu.
            return;
        }

        // Get the next item in the list.
        index += 1;
        // This is the entry after the parent, or null when the parent is the last shown menu. With
        // shown menus [A, B], A gives B and B gives null.
        ShownMenuInfo nextItem = index < items.size() ? (ShownMenuInfo) items.get(index) : null;

        DelayedShowRunnable showRunnable = new DelayedShowRunnable(this, nextItem, item, menu);
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        // Posted with menu as its token, 200 ms of uptime ahead, so cancelPendingShow for the same
        // menu can remove it before it runs.
        overflowMenu.handler.postAtTime(showRunnable, menu, uptimeMillis);
    }

    /**
     * Removes only the callbacks posted with this menu as their token, leaving shows for other
     * menus pending.
     */
    @Override
    public void cancelPendingShow(MenuModel menu, MenuItemModel item) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Maps the ordinal of kind to a base directory, so reordering DirectoryKind changes the
     * mapping, and an ordinal above 22 throws NoBranchMatchedException. The base, or its child
     * path when path is not empty, is created with mkdirs and returned. For instance, ordinal 16
     * with path "crash" gives filesDir/logs/crash. Needs an Activity target and a non-null path.
     */
    public File getExternalDirectory(DirectoryKind kind, String path) {
        File dir;
        Context ctx = (Activity) this.target;

        switch (kind.ordinal()) {
            case 0:  dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);     break;
            case 1:
            case 11: dir = ctx.getCacheDir();                                                                break;
            case 2:  dir = new File(ctx.getFilesDir(), "config");                                            break;
            case 3:
            case 4:
            case 10:
            case 14:
            case 18:
            case 20:
            case 21:
            case 22: dir = ctx.getFilesDir();                                                                break;
            case 5:
            case 8:  dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS); break;
            case 6:  dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS); break;
            case 7:  dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);  break;
            case 9:  dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);    break;
            case 12: dir = new File(ctx.getFilesDir(), "config");                                            break;
            case 13:
                // Falls back to internal storage when getExternalFilesDir returns null because
                // external storage is unavailable. Case 15 does the same for the cache.
                dir = ctx.getExternalFilesDir(null);
                if (dir == null) dir = ctx.getFilesDir();
                break;
            case 15:
                dir = ctx.getExternalCacheDir();
                if (dir == null) dir = ctx.getCacheDir();
                break;
            case 16: dir = new File(ctx.getFilesDir(), "logs");                                              break;
            case 17: {
                // API 29 and above use the public Documents directory. Older versions use a
                // Desktop folder under the storage root, or null if there is no root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    break;
                }
                File storageRoot = Environment.getExternalStorageDirectory();
                dir = storageRoot != null ? new File(storageRoot, "Desktop") : null;
                break;
            }
            case 19: {
                // From API 26, fonts go in an app-private folder. Older versions use a Fonts
                // folder under the storage root, or null without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dir = new File(ctx.getFilesDir(), "fonts");
                    break;
                }
                File storageRoot = Environment.getExternalStorageDirectory();
                dir = storageRoot != null ? new File(storageRoot, "Fonts") : null;
                break;
            }
            default:
                throw new NoBranchMatchedException();
        }

        // The null from cases 17 and 19 returns here before any directory is created.
        if (dir == null) return null;

        if (path.length() > 0) {
            final File out = new File(dir, path);
            out.mkdirs();
            return out;
        } else {
            dir.mkdirs();
            return dir;
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The target must be a WebViewProviderFactoryBoundaryInterface. The provider it creates
        // for webView is passed through BoundaryCasts.castTo for the
        // WebViewProviderBoundaryInterface class.
        return (WebViewProviderBoundaryInterface) BoundaryCasts.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    @Override
    public String[] getFeatures() {
        // Returns the feature names that the factory target reports as supported.
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public String toString() {
        // Type 1 shows the ContentInfo in braces, and type 29 shows its String target in angle
        // brackets, so target "abc" prints "<abc>". Other types fall back to Object.toString.
        switch (type) {
            case 1:
                ContentInfo info = (ContentInfo) target;
                return "ContentInfoCompat{" + info + "}";
            case 29:
                return "<" + (String) target + ">";
            default:
                return super.toString();
        }
    }

    public void refreshAdapter() {
        ((androidx.fragment.app.r_2) target).h.I();
    }

    public void putString(String key, String value) {
        SimpleMap keys = MediaMetadataCompat.g;
        // A key listed in MediaMetadataCompat.g must map to 1 there, or the put is rejected with
        // IllegalArgumentException. Unlisted keys are stored without a check, and the value is
        // saved as a CharSequence in the type-11 Bundle.
        if (keys.containsKey(key)) {
            if (((Integer) keys.getOrDefault(key, null)).intValue() != 1)
                throw new IllegalArgumentException(LangUtil.concat("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) target).putCharSequence(key, value);
    }

    public void putBitmap(String key, Bitmap value) {
        SimpleMap keys = MediaMetadataCompat.g;
        // Same check as putString, but a listed key must map to 2. The Bitmap is stored as a
        // Parcelable.
        if (keys.containsKey(key)) {
            if (((Integer) keys.getOrDefault(key, null)).intValue() != 2)
                throw new IllegalArgumentException(LangUtil.concat("The ", key, " key cannot be used to put a Bitmap"));
        }
        ((Bundle) target).putParcelable(key, value);
    }

    public void putDuration(long value) {
        SimpleMap keys = MediaMetadataCompat.g;
        // Writes the fixed duration key on every call. If that key is listed in
        // MediaMetadataCompat.g, it must map to 0, or this throws.
        if (keys.containsKey("android.media.metadata.DURATION")) {
            if (((Integer) keys.getOrDefault("android.media.metadata.DURATION", null)).intValue() != 0)
                throw new IllegalArgumentException("The android.media.metadata.DURATION key cannot be used to put a long");
        }
        ((Bundle) target).putLong("android.media.metadata.DURATION", value);
    }

    /**
     * Copies every value of the given metadata into the Bundle of a type-11 holder.
     */
    public void copyMetadata(MediaMetadataCompat metadata) {
        ((Bundle) target).putAll(metadata.bundle);
    }

    /**
     * Type 0 holds a ContentInfo.Builder, which the setters and build use.
     */
    public CompatHolder(ClipData clip, int flags) {
        type = 0;
        this.target = ContentInfoApi.newBuilder(clip, flags);
    }

    public CompatHolder(Context context, MediaSessionCompat$Token token) {
        // Type 12: the token is checked before anything is built, and the target's class depends
        // on whether the SDK is at least Q (API 29).
        type = 12;
        if (token == null) {
            throw new IllegalArgumentException("sessionToken must not be null");
        }
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new android.support.v4.media.session.g(context, token)
                : new android.support.v4.media.session.f_2(context, token);
    }

    public CompatHolder(Uri uri, ClipDescription description, Uri linkUri) {
        type = 4;
        // Type 4: API 25 and above use PlatformContentInfo, and older versions use another
        // implementation.
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new PlatformContentInfo(uri, description, linkUri)
                : new android.support.v4.media.session.q_2(uri, description, linkUri, 2);
    }

    public CompatHolder(EditText text) {
        // Type 6: like the TextView constructor, the non-null EditText is wrapped in a new
        // EditTextHelper.
        type = 6;
        Checks.notNull("editText cannot be null", text);
        target = new EditTextHelper(text);
    }

    public void scanMediaFile(File file) {
        String name = file.getName();
        NullChecks.checkExpression("getName(...)", name);
        String ext = StringUtil.substringAfterLast(name, ".").toLowerCase(Locale.ROOT);
        NullChecks.checkExpression("toLowerCase(...)", ext);

        String mime = switch (ext) {
            case "jpg"  -> "image/jpeg";
            case "jpeg" -> "image/jpeg";
            case "png"  -> "image/png";
            case "gif"  -> "image/gif";
            case "bmp"  -> "image/bmp";
            case "webp" -> "image/webp";
            case "mp4"  -> "video/*";
            case "avi"  -> "video/*";
            case "mov"  -> "video/*";
            case "mkv"  -> "video/*";
            case "3gp"  -> "video/*";
            case "mp3"  -> "audio/*";
            case "wav"  -> "audio/*";
            case "ogg"  -> "audio/*";
            case "aac"  -> "audio/*";
            case "flac" -> "audio/*";
            case "txt"  -> "text/plain";
            case "html" -> "text/html";
            case "htm"  -> "text/html";
            case "pdf"  -> "application/pdf";
            case "json" -> "application/json";
            case "xml"  -> "application/xml";
            default     -> "application/octet-stream";
        };

        // Needs a type-3 holder. The scan runs asynchronously, and a new ScanCallback receives its
        // result.
        MediaScannerConnection.scanFile((Activity) target, new String[]{file.getAbsolutePath()}, new String[]{mime}, new ScanCallback());
    }
}
