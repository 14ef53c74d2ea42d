/*
 * Sets the fullscreen window flag on the given activity, which hides the status bar.
 */
package utils;

import android.app.Activity;
import android.view.WindowManager;

public class WindowHelper {

    /**
     * Called before super.onCreate.
     */
    public static void setupWindow(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
