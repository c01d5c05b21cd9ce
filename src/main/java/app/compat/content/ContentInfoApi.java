/*
 * Static pass-throughs to the platform ContentInfo.Builder: newBuilder makes a builder from a clip
 * and a source, and each setter changes the builder it is given in place and returns nothing.
 */
package app.compat.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * ContentInfo.Builder exists only from API 31.
 */
public abstract class ContentInfoApi {

    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
