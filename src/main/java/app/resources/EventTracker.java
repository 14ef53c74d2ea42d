/*
 * Writes only the event name to the debug log under the EventTracker tag.
 */
package app.resources;

import android.content.Context;
import android.util.Log;

public class EventTracker {

    public static void logEvent(Context context, String name) {
        Log.d("EventTracker", name);
    }
}
