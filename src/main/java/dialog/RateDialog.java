/*
 * Shows a dialog with no title, a rating bar and two buttons. init must run before any button
 * press or getRating call, because it looks up the views and stores the rating bar. The rate
 * button routes to the listener according to the star count, and not now calls onCancel.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norbevel.faceslim.perfect.body.shape.R;

public class RateDialog extends Dialog {

    private RatingBar ratingBar;

    public interface OnRateListener {
        void onRequestReview();

        void onSendFeedback();

        void onCancel();
    }

    public RateDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
    }

    /**
     * The listener is responsible for dismissing the dialog.
     */
    public void init(Activity activity, OnRateListener listener) {
        ratingBar = findViewById(R.id.ratingBar);
        TextView btnRate = findViewById(R.id.btnRate);
        TextView btnNotNow = findViewById(R.id.btnNotNow);
        btnRate.setOnClickListener(v -> {
            float rating = getRating();
            // Nothing happens until at least one star is picked.
            if (rating >= 4) {
                listener.onRequestReview();
            } else if (rating >= 1) {
                listener.onSendFeedback();
            }
        });
        btnNotNow.setOnClickListener(v -> listener.onCancel());
    }

    public float getRating() {
        return ratingBar.getRating();
    }
}
