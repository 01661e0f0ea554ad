/*
 * Passes the PlayUrl play tag to MediaPlayerService as an intent extra under a single key.
 * getIntent and start put the tag in, and fill copies it back into the service's mPlayTag.
 */
package kz.dorvotia.am.ktk.module.media;

import android.content.Context;
import android.content.Intent;

public final class MediaPlayerServiceStarter {
    private final static String M_PLAY_TAG_KEY = "kz.dorvotia.am.ktk.module.media.mPlayTagStarterKey";

    /**
     * inject args from intent to object
     */
    public static void fill(MediaPlayerService instance, Intent intent) {
        // With a null intent nothing is filled.
        if (intent == null) {
            return;
        }
        // An intent without the key leaves the current mPlayTag unchanged instead of setting it to
        // null.
        if (intent.hasExtra(M_PLAY_TAG_KEY)) {
            instance.mPlayTag = (PlayUrl) intent.getSerializableExtra(M_PLAY_TAG_KEY);
        }
    }

    public static Intent getIntent(Context context, PlayUrl playTag) {
        Intent intent = new Intent(context, MediaPlayerService.class);
        intent.putExtra(M_PLAY_TAG_KEY, playTag);
        return intent;
    }

    public static void start(Context context, PlayUrl playTag) {
        context.startService(getIntent(context, playTag));
    }
}
