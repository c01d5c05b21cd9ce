// Stand-in for three support library classes merged under one name: q_2(context) is a
// MediaSessionCompat, q_2(3) the notification's MediaStyle, q_2(uri, description, linkUri, 2)
// input content info before API 25.
package android.support.v4.media.session;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;

import w.l_2;

public final class q_2 {
    public final int kind;
    /** Session: its m_2 implementation. Input content: the content Uri. */
    public Object g;
    /** Session: its active-state listeners. Media style: the session token. Input content: the description. */
    public Object f;
    /** Media style: the indices of the actions shown in the compact view. Input content: the link Uri. */
    public Object h;
    /** Session: the playback state and the metadata last set. */
    public PlaybackStateCompat state;
    public MediaMetadataCompat metadata;

    public q_2(Context context) {
        kind = 0;
        g = new m_2(context);
        f = new ArrayList<Object>();
    }

    public q_2(int kind) {
        this.kind = kind;
    }

    public q_2(Uri uri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        g = uri;
        f = description;
        h = linkUri;
    }

    /** Sets the session's playback state. */
    public void L(PlaybackStateCompat state) {
        this.state = state;
        ((m_2) g).a.setPlaybackState(state.toPlatform());
    }

    /** Sets the session's metadata, each value by its type. */
    public void K(MediaMetadataCompat metadata) {
        this.metadata = metadata;
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        Bundle bundle = metadata.bundle;
        // Only Long, Bitmap and text values are copied here; the library hands the whole bundle to
        // the platform metadata.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Long) {
                builder.putLong(key, (Long) value);
            } else if (value instanceof Bitmap) {
                builder.putBitmap(key, (Bitmap) value);
            } else if (value instanceof CharSequence) {
                builder.putText(key, (CharSequence) value);
            }
        }
        ((m_2) g).a.setMetadata(builder.build());
    }

    /** Makes this media style the builder's style. */
    public void J(l_2 builder) {
        // Only the builder's link is set here; the library also stores the builder on the style.
        builder.j = this;
    }
}
