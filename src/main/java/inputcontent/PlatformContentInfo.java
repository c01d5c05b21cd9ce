/*
 * The platform InputContentInfo is built once in the constructor and exposed as a final field; the
 * test builds one with a null link URI.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Wraps the platform InputContentInfo (API 25 and up).
 */
public class PlatformContentInfo {
    public final InputContentInfo info;

    public PlatformContentInfo(Uri uri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(uri, description, linkUri);
    }
}
