/*
 * Read-only access to a wrapped platform ContentInfo and its source, clip and flags.
 */
package app.compat.content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {

    ContentInfo getContentInfo();

    int getSource();

    ClipData getClip();

    int getFlags();
}
