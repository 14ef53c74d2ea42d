/*
 * Shows the rate dialog, wires up its three outcomes, and shares the app's store link. A high
 * rating starts the in-app review flow, a lower one opens a mail chooser with the rating in the
 * body, and not now just closes the dialog. setRated both stores the rated flag and hides the
 * settings screen's rate row through static views on SettingScreenActivity. With isExit 1, each
 * outcome that finishes also closes every activity in the task.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.norbevel.faceslim.perfect.body.shape.Activity.SettingScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.R;

import dialog.RateDialog;
import util.RateUtils;

public class RateShareHelper {

    /**
     * isExit 1 also closes the task when the dialog is left.
     */
    public static void showRateDialog(Activity activity, int isExit) {
        RateDialog rateDialog = new RateDialog(activity);
        rateDialog.init(activity, new RateDialog.OnRateListener() {
            @Override
            public void onRequestReview() {
                ReviewManager manager = ReviewManagerFactory.create(activity);
                // The dialog stays open until the review request completes; a failed request
                // dismisses it without recording a rating.
                manager.requestReviewFlow().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // The rating is recorded only when the launch succeeds, because the review
                        // API does not report whether a review was actually written.
                        manager.launchReviewFlow(activity, task.getResult()).addOnSuccessListener(result -> {
                            setRated(activity);
                            rateDialog.dismiss();
                            if (isExit == 1) {
                                activity.finishAffinity();
                            }
                        });
                    } else {
                        rateDialog.dismiss();
                    }
                });
            }

            @Override
            public void onSendFeedback() {
                rateDialog.dismiss();
                // The rating is read after dismiss, and the views are still there; for example,
                // 2.0 stars puts "Rate : 2.0" in the mail body.
                String str = "mailto:" + RateUtils.email + "?subject=Review for " + RateUtils.appName
                        + "&body=" + RateUtils.appName + "\nRate : " + rateDialog.getRating() + "\nContent: ";
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(str));
                try {
                    if (isExit == 1) {
                        activity.finishAffinity();
                    }
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.Send_Email)));
                    setRated(activity);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, activity.getString(R.string.There_is_no), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {
                rateDialog.dismiss();
                if (isExit == 1) {
                    activity.finishAffinity();
                }
            }
        });
        rateDialog.show();
    }

    // Once rated, the settings screen no longer offers the rate row
    private static void setRated(Activity activity) {
        RateUtils.setRated(activity);
        SettingScreenActivity.rateLayout.setVisibility(View.GONE);
        SettingScreenActivity.rateDivider.setVisibility(View.GONE);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // A null chooser title lets the system use its default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
