package views;

import android.view.View;

public class ViewFinder {

    public static <T extends View> T find(View root, int id) {
        return root.findViewById(id);
    }
}
