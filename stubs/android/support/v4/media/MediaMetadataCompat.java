// Stand-in for the support library's MediaMetadataCompat: metadata values kept in a Bundle.
package android.support.v4.media;

import android.os.Bundle;

import maps.SimpleMap;

public final class MediaMetadataCompat {
    /** The type of each known key: 0 long, 1 text, 2 bitmap. */
    public static final SimpleMap<String, Integer> g = new SimpleMap<>();

    static {
        // The support library also gives the USER_RATING and RATING keys a rating type, 3. Those
        // keys are missing here, so g has no entry for them.
        String[][] keysByType = {
            { "DURATION", "YEAR", "TRACK_NUMBER", "NUM_TRACKS", "DISC_NUMBER", "BT_FOLDER_TYPE" },
            { "TITLE", "ARTIST", "ALBUM", "AUTHOR", "WRITER", "COMPOSER", "COMPILATION", "DATE", "GENRE",
                "ALBUM_ARTIST", "ART_URI", "ALBUM_ART_URI", "DISPLAY_TITLE", "DISPLAY_SUBTITLE",
                "DISPLAY_DESCRIPTION", "DISPLAY_ICON_URI", "MEDIA_ID", "MEDIA_URI" },
            { "ART", "ALBUM_ART", "DISPLAY_ICON" },
        };
        for (int type = 0; type < keysByType.length; type++) {
            for (String key : keysByType[type]) {
                g.put("android.media.metadata." + key, type);
            }
        }
    }

    public final Bundle bundle;

    /**
     * The support library's constructor is not public, and its Bundle is private behind getters
     * such as getString and getLong. Here the copied Bundle is a public field, with no getters.
     */
    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }
}
