/*
 * Builds pronunciation request addresses and reads on/off switches from the "app" preferences
 * file.
 */
package lib.tools.core.data.base.settings;

import android.content.Context;
import android.net.Uri;

public class SettingUtils {

    /**
     * The pronunciation service.
     */
    public static final String VOICE_URL = "http://backend.example:80/voice";

    /**
     * "voice", "sound" and "vibration" are switched on the settings screen; all are on by default.
     */
    public static boolean isEnabled(Context context, String key) {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean(key, true);
    }

    public static String getVoiceUrl(String word) {
        // Uri.encode escapes the word, so "ice cream" is sent as ice%20cream.
        return VOICE_URL + "?word=" + Uri.encode(word);
    }
}
