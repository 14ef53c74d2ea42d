/*
 * Shows the images found in a Body Editor folder under the public Downloads directory, newest
 * first, in a RecyclerView backed by ImageAdapter, and lets the user open one in
 * ExportScreenActivity or delete a selection. Storage access gates the list. onCreate shows a
 * dialog with storage and camera switches when storage is not granted, onRequestPermissionsResult
 * and onResume keep those switches in step with the grants, and onResume rescans the folder on a
 * worker thread whenever storage is held, then rebuilds the adapter on the UI thread. Deletion
 * starts from a confirmation dialog. On Android R and later it sends one system delete request per
 * item, whose result arrives in onDeleteResult; below R a Timer starts one deletion every 200 ms.
 * The header views are static fields rewritten by bindViews, and currentIndex is shared between
 * the Timer thread and onDeleteResult.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.sapp.admob.AdmobManager;
import com.ads.sapp.admob.AppOpenManager;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.CommonAdsApi;
import com.norbevel.faceslim.perfect.body.shape.R;

import adapters.ImageAdapter;
import app.resources.EventTracker;
import config.AdsConfig;
import network.InternetChecker;
import utils.NetworkUtils;
import utils.PermissionPrefs;
import utils.WindowHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Taps on images do not come through the OnImageClickListener method, which is empty; they reach
 * onImageSelected through the lambda that setupAdapter hands to each new ImageAdapter.
 */
public class MyGalleryScreenActivity extends AppCompatActivity implements ImageAdapter.OnImageClickListener {
    /**
     * Static so the view can be reached without an instance; bindViews overwrites it on every
     * onCreate, so it always points at the views of the most recently created instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageView backImage;
    @SuppressLint("StaticFieldLeak")
    public static TextView doneText,cancelText,doneTextSecondary;
    @SuppressLint("StaticFieldLeak")
    public static TextView allPhotosText;
    RecyclerView imageList;
    ImageAdapter adapter;
    ConstraintLayout clearLayout,clearSelectLayout,deleteLayout;
    private SwitchCompat permissionSwitch,cameraSwitch;
    private Dialog permissionDialog;
    /**
     * setupAdapter and loadImagesInBackground each work on their own local list of this name, not
     * on this field; confirmDeleteSelected reads the field for its empty-state check.
     */
    List<Uri> imageUris = new ArrayList<>();
    /**
     * Step counter for the pre-R Timer deletion, advanced on the Timer thread and reset to 0 there
     * when the run ends; onDeleteResult reads it on the UI thread.
     */
    int currentIndex = 0;
    String selectedPath = "";
    /**
     * Set once ExportScreenActivity has been started and cleared in onResume, so extra taps made
     * before this screen resumes open nothing more.
     */
    private boolean shareStarted = false;
    /**
     * The two request codes let onRequestPermissionsResult tell a camera result from a storage
     * result; any other code is ignored there.
     */
    private final int cameraRequestCode = 126,storageRequestCode = 124;
    /**
     * Counts of denials with no rationale left, loaded from PermissionPrefs in onCreate and
     * written back after each increment, so they add up across launches of the screen.
     */
    private int cameraDeniedCount = 0,storageDeniedCount = 0;
    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * the Activity Result API requires; every system delete request is launched through it and its
     * result goes to onDeleteResult.
     */
    ActivityResultLauncher<IntentSenderRequest> deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),result -> onDeleteResult(result));
    /**
     * scanImageFiles matches these with a plain endsWith, so mixed-case spellings such as Jpg are
     * not listed.
     */
    String[] imageExtensions = { "jpg", "jpeg", "JPG", "JPEG", "png" };

    /**
     * Without storage the gallery has nothing to show, so cancelling the permission dialog closes
     * the whole screen.
     */
    private void onPermissionCancel(View view) {
        permissionDialog.dismiss();
        finish();
    }

    /**
     * When storage is still missing, OK also closes the screen; when it is granted, only the
     * dialog closes and onResume goes on to load the images.
     */
    private void onPermissionOk(View view) {
        if (!hasStoragePermission())
        {
            permissionDialog.dismiss();
            finish();
        }
        permissionDialog.dismiss();
    }

    /**
     * Requests the set that hasStoragePermission checks on this API level or more, so a full grant
     * makes that check pass.
     */
    private void onStorageSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a switch turned on while storage is missing sends a request; turning it off revokes
        // nothing. onRequestPermissionsResult gets the answer under storageRequestCode.
        if (isChecked && !hasStoragePermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // All three media permissions are requested, but onRequestPermissionsResult reads
                // only the first result, READ_MEDIA_IMAGES, when it sets the switch and reloads
                // the list.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                }, storageRequestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storageRequestCode);
            }
        }
    }

    private void onCameraSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Same pattern for the camera. The answer returns under cameraRequestCode, and a denial
        // there sets the switch back to off.
        if (isChecked && !hasCameraPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    cameraRequestCode);
        }
    }

    private void onBackClicked(View view) {
        // Goes through the overridden onBackPressed, so the back image and the system back key
        // both close the screen the same way.
        onBackPressed();
    }

    /**
     * Must run after setContentView and before setupListeners and setupBackButton, which
     * dereference these fields at once.
     */
    private void bindViews() {
        doneTextSecondary = findViewById(R.id.done_text1);
        imageList = findViewById(R.id.rcvListImg);
        deleteLayout = findViewById(R.id.ll_delete);
        backImage = findViewById(R.id.imgBack);
        doneText = findViewById(R.id.done_text);
        allPhotosText = findViewById(R.id.txtAllPhotos);
        cancelText = findViewById(R.id.cancel);
        clearLayout = findViewById(R.id.clClear);
        clearSelectLayout = findViewById(R.id.clClearSelect);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupListeners() {
        doneText.setOnClickListener(v -> onSelectModeClicked(v));
        doneTextSecondary.setVisibility(View.GONE);
        doneTextSecondary.setOnClickListener(v -> onCancelSelectClicked(v));
        // Cancel leaves select mode completely and restores the browsing header: title and back
        // image visible, both done views and the delete bar hidden.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.exitSelectMode();
                hideDeleteLayout();
                allPhotosText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                doneText.setVisibility(View.GONE);
                doneTextSecondary.setVisibility(View.GONE);
                backImage.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.GONE);
            }
        });
        // clearSelectLayout leads through showDeleteConfirm to deleteSelectedImages, while
        // clearLayout below leads through showDeleteDialog to confirmDeleteSelected, which also
        // refreshes the adapter and the empty-state view.
        clearSelectLayout.setOnClickListener(v -> showDeleteConfirm(v));
        clearLayout.setOnClickListener(v -> showDeleteDialog(v));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showPermissionDialog() {
        permissionDialog = new Dialog(this);
        WindowHelper.setupWindow(this);
        permissionDialog.setContentView(R.layout.dialog_permission_other);
        if (permissionDialog.getWindow() != null) {
            permissionDialog.getWindow().setGravity(Gravity.CENTER);
            permissionDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        permissionDialog.setCancelable(false);
        TextView title = permissionDialog.findViewById(R.id.txtTitle);
        permissionSwitch = permissionDialog.findViewById(R.id.scPermiss);
        cameraSwitch = permissionDialog.findViewById(R.id.scCamera);
        // The change listeners are attached only further down, so the setChecked(true) calls here
        // fire no permission request.
        if (hasCameraPermission()) {
            try {
                cameraSwitch.setChecked(true);
                // A touch listener that returns true eats every touch, so a granted switch cannot
                // be flipped back off by the user.
                cameraSwitch.setOnTouchListener((v, event) -> true);
            } catch (Exception e) {
                Log.e("AAA", "setCheck permission");
            }
        }
        if (hasStoragePermission()) {
            try {
                permissionSwitch.setChecked(true);
                permissionSwitch.setOnTouchListener((v, event) -> true);
            } catch (Exception e) {
                Log.e("AAA", "setCheck permission");
            }
        }
        title.setText(getResources().getString(R.string.permission_required));
        // Cancel always closes the screen; OK closes it only when storage is still missing.
        permissionDialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> onPermissionCancel(v));
        permissionDialog.findViewById(R.id.btn_ok).setOnClickListener(v -> onPermissionOk(v));
        permissionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onStorageSwitchChanged(buttonView, isChecked));
        cameraSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onCameraSwitchChanged(buttonView, isChecked));
        permissionDialog.show();
    }

    private void setupBackButton() {
        backImage.setOnClickListener(v -> onBackClicked(v));
    }

    /**
     * The list and position come from the adapter built in setupAdapter, so the position indexes
     * the same list the user sees.
     */
    private void onImageSelected(List<Uri> imageList, int position) {
        if (!shareStarted) {
            EventTracker.logEvent(this, "gallery_select_ịmage");
            adapter.exitSelectMode();
            hideDeleteLayout();
            cancelText.setVisibility(View.GONE);
            backImage.setVisibility(View.VISIBLE);
            doneText.setVisibility(View.GONE);
            Intent intent = new Intent(this, ExportScreenActivity.class);
            // getPath of the file Uri that scanImageFiles built gives the decoded absolute path,
            // so the "uri" extra holds a path such as /storage/emulated/0/Download/Body
            // Editor/a.png rather than a Uri string.
            intent.putExtra("uri", imageList.get(position).getPath());
            startActivity(intent);
            // Set after the launch so that every tap until onResume is ignored.
            shareStarted = true;
        }
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The legacy read and write pair counts on any version. Failing that, TIRAMISU and later need
     * READ_MEDIA_IMAGES alone. Below TIRAMISU only the legacy pair counts.
     */
    private boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * On R and later the controller comes from the decor view; below R one is built for the
     * window. A null controller leaves the bars as they are.
     */
    private void hideSystemUi() {
        WindowInsetsControllerCompat windowInsetsControllerCompat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            windowInsetsControllerCompat = new WindowInsetsControllerCompat(getWindow(), LayoutInflater.from(this).inflate(R.layout.activity_my_gallery1, null));
        }
        if (windowInsetsControllerCompat == null) return;
        // With this behavior a swipe shows the bars; the listener set below hides them again
        // afterwards.
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        // Every time the system bars become visible again, onSystemUiVisibilityChanged schedules
        // another hide.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onSystemUiVisibilityChanged(visibility));
 
    }

    private void onSystemUiVisibilityChanged(int visibility) {
        // SYSTEM_UI_FLAG_VISIBLE is 0, meaning no hiding flags are set; the new Handler is tied to
        // the calling thread's looper, so hideSystemBars runs 3000 ms later on that same thread.
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            new Handler().postDelayed(() -> hideSystemBars(), 3000);
        }
    }

    private void loadDeniedCounts() {
        // Both counts default to 0 on first use; this must run before any permission result
        // arrives, or the next increment would start from 0 again.
        storageDeniedCount = PermissionPrefs.getInt(this, PermissionPrefs.KEY_STORAGE_DENIED_COUNT, 0);
        cameraDeniedCount = PermissionPrefs.getInt(this, PermissionPrefs.KEY_CAMERA_DENIED_COUNT, 0);
    }

    /**
     * Differs from hideSystemUi by throwing a NullPointerException through requireNonNull when no
     * controller is found, and by leaving the bar behavior unchanged.
     */
    private void hideSystemBars() {
        WindowInsetsControllerCompat windowInsetsControllerCompat;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            windowInsetsControllerCompat = new WindowInsetsControllerCompat(getWindow(), LayoutInflater.from(this).inflate(R.layout.activity_my_gallery1, null));
        }

        Objects.requireNonNull(windowInsetsControllerCompat).hide(WindowInsetsCompat.Type.systemBars());
    }

    private static void onBottomBarSelectDismiss(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Reached from clearLayout's dialog after onSelectModeClicked has selected everything. The
     * header is reset at once, while the deletions themselves finish later, on worker threads or
     * after the system dialog.
     */
    private void confirmDeleteSelected(Dialog dialog, View v) {
        ArrayList<Uri> selectedList = adapter.getSelectedUris();
        // Only the last selected path stays in selectedPath once the loop ends.
        for (Uri item : selectedList) {
            selectedPath = item.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Each selected item gets its own delete request through deleteLauncher, so each one
            // ends in a separate onDeleteResult.
            for (Uri uri : selectedList) {
                requestDeleteImage(uri.getPath());
            }
        } else {
            // One deletion starts every 200 ms. For 3 selected items, ticks with currentIndex 0, 1
            // and 2 start items 0, 1 and 2; the tick at 3 finds no item and moves to 4; the tick
            // at 4 passes 3, cancels the Timer, resets the counter and reloads. So n items take n
            // + 2 ticks.
            Timer timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.R)
                @Override
                public void run() {
                    // The limit is the live selection count from the adapter, while the items to
                    // delete come from selectedList, captured when the dialog was confirmed.
                    if (currentIndex > adapter.getSelectedUris().size()) {
                        timer.cancel();
                        currentIndex = 0;
                        // The hop to the UI thread only starts the reload; reloadImages then scans
                        // on a new thread of its own.
                        runOnUiThread(() -> reload());
                    } else {
                        for (Uri item : selectedList) {
                            // indexOf returns the first match, so a Uri listed twice is started
                            // only at its first index.
                            if (currentIndex == selectedList.indexOf(item)) {
                                // Each deletion gets its own thread, so the MediaStore query does
                                // not hold up the Timer's schedule.
                                new Thread(() -> deleteFile(item)).start();
                            }
                        }
                        currentIndex++;
                    }
                }

                private void reload() {
                    reloadImages();
                }

                private void deleteFile(Uri filePath) {
                    deleteFromMediaStore(filePath.getPath());
                }
            }, 0, 200);
        }
        hideDeleteLayout();
        allPhotosText.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.GONE);
        doneText.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);
        backImage.setVisibility(View.VISIBLE);
        doneTextSecondary.setVisibility(View.GONE);
        // The adapter keeps the old list until the reload replaces it with a new adapter.
        adapter.notifyDataSetChanged();
        if (imageUris.size() == 0) {
            findViewById(R.id.layoutNoPics).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutNoPics).setVisibility(View.GONE);
        }
        dialog.dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public void requestDeleteImage(String deletePath) {
        ContentResolver contentResolver = getContentResolver();
        ArrayList<Uri> uris = new ArrayList<>();
        // The id from ExportScreenActivity.getImageId is appended to the external images content
        // URI to name the item in the request.
        long idImg = ExportScreenActivity.getImageId(deletePath, MyGalleryScreenActivity.this);
        uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), idImg));
        Collections.addAll(uris, new Uri[0]);
        // Create the PendingIntent object
        PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver, uris);

        // Get an IntentSender from the PendingIntent object
        IntentSender intentSender = pendingIntent.getIntentSender();

        IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(intentSender).setFillInIntent(null).setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, 0).build();

        // Launching through the launcher registered at construction sends the result to
        // onDeleteResult, with no request code to match by hand.
        deleteLauncher.launch(intentSenderRequest);
    }

    @Override
    public void onBackPressed() {
        // finish() after super makes back always end this screen.
        super.onBackPressed();
        finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gallery1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        EventTracker.logEvent(this, "gallery_view");
        // The banner stays hidden until loadBannerAd decides, so it never shows with no ad loaded.
        findViewById(R.id.rlBanner).setVisibility(View.GONE);
        // The thread only posts loadBannerAd back to the UI thread, so the banner is set up after
        // onCreate has returned.
        new Thread(() -> loadBannerAdOnUi()).start();
        hideSystemUi();
        bindViews();
        loadDeniedCounts();
        // Only missing storage opens the dialog; a missing camera grant alone does not.
        if (!hasStoragePermission()) {
            showPermissionDialog();
        }
        setupBackButton();
        setupListeners();
    }

    private void loadBannerAdOnUi() {
        runOnUiThread(() -> loadBannerAd());
    }

    /**
     * Called from onResume, after a storage grant and after deletions. Each call scans on a new
     * thread and ends with a new adapter, so any selection made before is dropped.
     */
    public void reloadImages() {
        new Thread(() -> loadImagesInBackground()).start();
    }

    private void setupAdapter(List<Uri> imageUris) {
        // The click lambda captures this scan's list, so taps resolve against the same list the
        // adapter shows.
        adapter = new ImageAdapter(this, imageUris, (i) -> onImageSelected(imageUris, i));
        imageList.setAdapter(adapter);
        // The no-pictures view shows exactly when this scan found nothing.
        if (imageUris.size() == 0) {
            findViewById(R.id.layoutNoPics).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutNoPics).setVisibility(View.GONE);
        }
    }

    /**
     * Switches the header to select mode. INVISIBLE keeps the back image's space in the layout, so
     * the header does not shift the way it would with GONE.
     */
    public void enterSelectMode() {
        allPhotosText.setVisibility(View.GONE);
        cancelText.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color._5c5c5c)));
        cancelText.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.INVISIBLE);
    }

    private void loadBannerAd() {
        // The banner needs both connectivity checks, at least one banner ID and
        // AdsConfig.bannerEnabled.
        if (InternetChecker.hasInternet(this) && NetworkUtils.isNetworkAvailable(this) && CommonAdsApi.listIDAdsBanner.size() != 0 && AdsConfig.bannerEnabled) {
            // The container is made visible before loadBanner is called.
            findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
            AdmobManager.getInstance().loadBanner(this, CommonAdsApi.listIDAdsBanner);
        } else {
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
        }
    }
 
    /**
     * Shows the delete bar with clearSelectLayout, whose dialog path is showDeleteConfirm and then
     * deleteSelectedImages.
     */
    public void showDeleteControls() {
        allPhotosText.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.VISIBLE);
        clearSelectLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows doneText, the select-all control, in its accent color with the title hidden.
     */
    public void showDoneMode() {
        allPhotosText.setVisibility(View.GONE);
        doneText.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.color_FE1F8A3)));
        doneText.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is checked. For storage that is READ_MEDIA_IMAGES on TIRAMISU and
        // later and READ_EXTERNAL_STORAGE below it; an empty array, as with a cancelled request,
        // counts as not granted for the switch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The switches exist only if showPermissionDialog ran, so the catch also covers
                // the NullPointerException that a null switch gives here, logging it instead.
                try {
                    cameraSwitch.setChecked(true);
                    cameraSwitch.setOnTouchListener((v, event) -> true);
                } catch (Exception e) {
                    Log.e("AAA", "setCheck permission");
                }
            } else {
                try {
                    // setChecked(false) fires onCameraSwitchChanged with false, which requests
                    // nothing. The touch listener now returns false, so the user can toggle the
                    // switch again and retry.
                    cameraSwitch.setChecked(false);
                    cameraSwitch.setOnTouchListener((v, event) -> false);
                } catch (Exception e) {
                    Log.e("AAA", "setCheck permission");
                }
            }
            // Runtime permissions and this rationale check date from API 23. After a denial, no
            // rationale means the system will not ask again, so the denial is counted and saved.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // The app-open resume is disabled for this screen before any trip to the
                    // settings; onResume sets it again from AdsConfig.appResumeEnabled.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(MyGalleryScreenActivity.class);
                    cameraDeniedCount++;
                    PermissionPrefs.putInt(this, PermissionPrefs.KEY_CAMERA_DENIED_COUNT, cameraDeniedCount);
                    // A count above 1 means at least the second such denial. Counting from 0, the
                    // first takes it to 1 and only updates the switch, and the next takes it to 2
                    // and opens this app's details page in the system settings.
                    if (cameraDeniedCount > 1) {
                        AppOpenManager.getInstance().disableAppResumeWithActivity(MyGalleryScreenActivity.class);
                        Intent openAppSettings = new Intent();
                        openAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        openAppSettings.setData(uri);
                        startActivity(openAppSettings);
                    }
                }
            }
        }
        if (requestCode == storageRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Reloading at once shows the images without waiting for another onResume.
                    reloadImages();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    permissionSwitch.setChecked(true);
                    permissionSwitch.setOnTouchListener((v, event) -> true);
                } catch (Exception e) {
                    Log.e("AAA", "setCheck permission");
                }
            } else {
                try {
                    permissionSwitch.setChecked(false);
                    permissionSwitch.setOnTouchListener((v, event) -> false);
                } catch (Exception e) {
                    Log.e("AAA", "setCheck permission");
                }
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On TIRAMISU and later a denial is counted only when none of the three
                        // media permissions still has a rationale; the code follows the same
                        // counting as for the camera.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
                                && !shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)
                                && !shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
                            AppOpenManager.getInstance().disableAppResumeWithActivity(MyGalleryScreenActivity.class);
                            storageDeniedCount++;
                            PermissionPrefs.putInt(this, PermissionPrefs.KEY_STORAGE_DENIED_COUNT, storageDeniedCount);
                            if (storageDeniedCount > 1) {
                                AppOpenManager.getInstance().disableAppResumeWithActivity(MyGalleryScreenActivity.class);
                                Intent openAppSettings = new Intent();
                                openAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                openAppSettings.setData(uri);
                                startActivity(openAppSettings);
                            }
                        }
                    } else {
                        // Below TIRAMISU both legacy permissions must lack a rationale before the
                        // denial is counted.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            storageDeniedCount++;
                            AppOpenManager.getInstance().disableAppResumeWithActivity(MyGalleryScreenActivity.class);
                            PermissionPrefs.putInt(this, PermissionPrefs.KEY_STORAGE_DENIED_COUNT, storageDeniedCount);
                            if (storageDeniedCount > 1) {
                                AppOpenManager.getInstance().disableAppResumeWithActivity(MyGalleryScreenActivity.class);
                                Intent openAppSettings = new Intent();
                                openAppSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                openAppSettings.setData(uri);
                                startActivity(openAppSettings);
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onResume() {
        super.onResume();
        // App-open resume for this screen follows AdsConfig each time, undoing the disabling done
        // for permission denials.
        if (AdsConfig.appResumeEnabled) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(MyGalleryScreenActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(MyGalleryScreenActivity.class);
        }
        if (hasStoragePermission()) {
            try {
                reloadImages();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                // Same null case as in onRequestPermissionsResult: the switch exists only if the
                // dialog was built.
                permissionSwitch.setChecked(true);
                permissionSwitch.setOnTouchListener((v, event) -> true);
            } catch (Exception e) {
                Log.e("AAA", "setCheck permission");
            }
        }
        if (hasCameraPermission()) {
            try {
                cameraSwitch.setChecked(true);
                cameraSwitch.setOnTouchListener((v, event) -> true);
            } catch (Exception e) {
                Log.e("AAA", "setCheck permission");
            }
        }
        // The dialog closes here only once both storage and camera are held; with storage alone it
        // stays until OK is pressed.
        if (hasStoragePermission() && hasCameraPermission()) {
            try {
                if (permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reset on every resume, so the next image tap can open the export screen again.
        shareStarted = false;
    }

    public void hideDeleteLayout() {
        deleteLayout.setVisibility(View.GONE);
    }

    /**
     * Runs on worker threads started by the delete flows. It finds the row whose DATA column
     * equals the path and deletes it by id; when there is no such row it deletes the plain file
     * instead.
     */
    public void deleteFromMediaStore(String deletePath) {
        // Thực hiện xóa ảnh bằng deletePath
        // Ví dụ: sử dụng MediaStore để tìm ID của ảnh và xóa ảnh đó
        String[] projection = { MediaStore.Images.Media._ID };
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = { deletePath };
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    // getColumnIndexOrThrow cannot fail here because _ID is the only column
                    // projected.
                    long imageId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
                    contentResolver.delete(uri, null, null);
                } catch (Exception e) {
                    // On Q and later, a RecoverableSecurityException carries a system consent
                    // action, which is started with request code 1003. Any other failure, and any
                    // failure below Q, is rethrown unchecked on the calling worker thread.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (e instanceof RecoverableSecurityException) {
                            RecoverableSecurityException rse = (RecoverableSecurityException) e;
                            IntentSender intentSender = rse.getUserAction().getActionIntent().getIntentSender();
                            try {
                                startIntentSenderForResult(intentSender, 1003, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException sendException) {
                                sendException.printStackTrace();
                            }
                        } else {
                            throw new RuntimeException(e.getMessage(), e);
                        }
                    } else {
                        throw new RuntimeException(e.getMessage(), e);
                    }
                }
            } else {
                // With no matching row the file is removed directly, the local "load_my_creation"
                // broadcast is sent for its receivers, and this screen is finished.
                try {
                    File file = new File(deletePath);
                    file.delete();
                    Intent intent = new Intent("load_my_creation");
                    LocalBroadcastManager.getInstance(MyGalleryScreenActivity.this).sendBroadcast(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached after either branch when the query returned a cursor; a null cursor means
            // nothing is deleted at all.
            cursor.close();
        }
    }

    private void onDeleteResult(ActivityResult result) {
        // Runs on the UI thread when the system dialog closes; a cancelled dialog changes nothing.
        // With RESULT_OK the system has already removed the approved item, and the rescan below
        // picks this up.
        if (result.getResultCode() == Activity.RESULT_OK) {
            //delete done
            ArrayList<Uri> uris = adapter.getSelectedUris();
            for (Uri item : uris) {
                // A worker thread for an item starts only when currentIndex equals the adapter's
                // selected count.
                if (currentIndex == adapter.getSelectedCount()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        new Thread(() -> deleteImageFile(item)).start();
                    }
                }
            }
            reloadImages();
        }
    }

    private void deleteImageFile(Uri uri) {
        deleteFromMediaStore(uri.getPath());
    }

    /**
     * Same deletion as confirmDeleteSelected, with the same 200 ms pacing below R, but reached
     * through showDeleteConfirm. It neither notifies the adapter nor updates the no-pictures view,
     * which is left to the later reload.
     */
    private void deleteSelectedImages(Dialog dialog, View v) {
        ArrayList<Uri> selectedList = adapter.getSelectedUris();
        for (Uri item : selectedList) {
            selectedPath = item.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            for (Uri uri : selectedList) {
                requestDeleteImage(uri.getPath());
            }
        } else {
            Timer timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @RequiresApi(api = Build.VERSION_CODES.R)
                @Override
                public void run() {
                    if (currentIndex > adapter.getSelectedUris().size()) {
                        timer.cancel();
                        currentIndex = 0;
                        runOnUiThread(() -> reload());
                    } else {
                        for (Uri item : selectedList) {
                            if (currentIndex == selectedList.indexOf(item)) {
                                new Thread(() -> deleteFile(item)).start();
                            }
                        }
                        currentIndex++;
                    }
                }

                private void reload() {
                    reloadImages();
                }

                private void deleteFile(Uri filePath) {
                    deleteFromMediaStore(filePath.getPath());
                }
            }, 0, 200);
        }
        hideDeleteLayout();
        allPhotosText.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.GONE);
        doneText.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);
        backImage.setVisibility(View.VISIBLE);
        doneTextSecondary.setVisibility(View.GONE);
        dialog.dismiss();
    }

    private void showDeleteConfirm(View v) {
        // Cannot be cancelled, so the dialog closes only through Cancel, which just dismisses it,
        // or Delete, which runs deleteSelectedImages and then dismisses it.
        final Dialog dialog = new Dialog(MyGalleryScreenActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        final TextView cancel = dialog.findViewById(R.id.tv_cancel);
        final TextView ok = dialog.findViewById(R.id.tv_delete);
        cancel.setOnClickListener(cancelV -> onBottomBarSelectDismiss(dialog, cancelV));
        ok.setOnClickListener(okV -> deleteSelectedImages(dialog, okV));
        dialog.show();

    }

    @Override
    public void onImageClick(int position) {
    }
 
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Same dialog layout as showDeleteConfirm, but Delete runs confirmDeleteSelected, and the
     * window is only styled when it is present.
     */
    private void showDeleteDialog(View v) {
        final Dialog dialog = new Dialog(MyGalleryScreenActivity.this);
        WindowHelper.setupWindow(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(MATCH_PARENT, WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        final TextView cancel = dialog.findViewById(R.id.tv_cancel);
        final TextView ok = dialog.findViewById(R.id.tv_delete);
        cancel.setOnClickListener(v1 -> dismissDialog(dialog, v1));
        ok.setOnClickListener(v1 -> confirmDeleteSelected(dialog, v1));
        dialog.show();
    }

    /**
     * Selects every image and shows the delete bar with clearLayout, whose dialog runs
     * confirmDeleteSelected; doneText gives way to doneTextSecondary, which undoes the selection.
     */
    private void onSelectModeClicked(View v) {
        adapter.selectAll();
        doneText.setVisibility(View.GONE);
        doneTextSecondary.setVisibility(View.VISIBLE);
        enterSelectMode();
        clearSelectLayout.setVisibility(View.GONE);
        clearLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The scan touches only files, so it runs off the UI thread, while adapter creation touches
     * views and is posted back to it.
     */
    private void loadImagesInBackground() {
        List<Uri> imageUris = scanImageFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
        runOnUiThread(() -> setupAdapter(imageUris));
    }

    /**
     * Clears the selection and hides the delete bar, but the select-mode header stays, cancelText
     * included, until Cancel is pressed.
     */
    private void onCancelSelectClicked(View v) {
        adapter.deselectAll();
        doneText.setVisibility(View.VISIBLE);
        doneTextSecondary.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);
    }

    // Collects image files of the app folder, newest first
    private List<Uri> scanImageFiles(String mainDirectoryName) {
        HashMap<Long, Uri> imagesByTime = new HashMap<>();
        // The leading slash still yields a child of the Downloads path, since File joins the two
        // parts.
        File folder = new File(mainDirectoryName, "/Body Editor");
        // A missing folder, or a path that is not a directory, gives an empty list.
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            // listFiles returns null when the directory cannot be read, and the null check turns
            // that into an empty result.
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory()) {
                        for (String ext : imageExtensions) {
                            if (file.getAbsolutePath().endsWith(ext)) {
                                // Entries are keyed by modification time; an image whose time is
                                // taken moves to the next free millisecond below, so none is lost.
                                // Extension matching is case-sensitive and limited to the
                                // spellings in imageExtensions.
                                long time = file.lastModified();
                                while (imagesByTime.containsKey(time)) time--;
                                // For example, three files all stamped 5000 are stored under 5000,
                                // 4999 and 4998 in listing order, so after the descending sort
                                // they keep that listing order.
                                imagesByTime.put(time, Uri.fromFile(file));
                            }
                        }
                    }
                }
            }
        }
        // An empty map returns a fresh empty list, which setupAdapter shows as the no-pictures
        // view.
        if (imagesByTime.size() == 0) return new ArrayList<>();
        ArrayList<Long> times = new ArrayList<>(imagesByTime.keySet());
        // HashMap keys come in no set order, so this descending sort is what puts the newest file
        // first.
        Collections.sort(times, Collections.reverseOrder());
        List<Uri> listImages = new ArrayList<>();
        for (Long time : times) listImages.add(imagesByTime.get(time));
        return listImages;
    }
}
