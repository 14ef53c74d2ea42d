/*
 * Lets the user pick a picture to edit. It lists device images from MediaStore in a grid with a
 * camera tile first and a horizontal row of folder chips headed by "All", then sends the chosen
 * file path, or a captured thumbnail saved as Base64 in PermissionPrefs, to CropScreenActivity.
 * Storage and camera access are asked for through a full-screen dialog of switches;
 * onRequestPermissionsResult locks granted switches, counts denials taken as permanent, and from
 * the second such denial opens the app settings page. onCreate and onResume build the chips, and
 * onResume starts the grid load; loadImageUris queries on a worker thread and hands its rows back
 * to the UI thread. A chip at position p above 0 reads the sorted folder path list at p - 1, which
 * relies on chip names and folder paths both being sorted by their last path segment.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.sapp.admob.AppOpenManager;
import com.norbevel.faceslim.perfect.body.shape.CallApiAds.CommonAdsApi;
import com.norbevel.faceslim.perfect.body.shape.R;

import app.resources.EventTracker;
import app.databinding.ActivityLoadImageBinding;
import app.ui.adapter.CreationImageAdapter;
import app.ui.adapter.TextChoiceAdapter;
import androidx.activity.result.contract.ActivityResultContracts;
import config.AdsConfig;
import utils.NetworkUtils;
import utils.PermissionPrefs;
import utils.WindowHelper;
import network.InternetChecker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * The fields carry grid and chip data between callbacks. imageUris backs the all-images grid and
 * folderUris backs a folder grid, and each click handler indexes the list its adapter was built
 * from.
 */
public class LoadImageScreenActivity extends AppCompatActivity {
    CreationImageAdapter imageAdapter;
    private TextChoiceAdapter folderAdapter;
    /**
     * Filled by the UI-thread step of loadImageUris and emptied by onPause and showAllImages;
     * entry 0 is the camera placeholder.
     */
    List<Uri> imageUris = new ArrayList<Uri>();

    RecyclerView recyclerView;

    /**
     * Set in initViews from R.id.layoutNoPics, the same id that binding.layoutNoPics and
     * updateImageGrid use.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout noPicsLayout;

    /**
     * folderNames feeds the chips with "All" first, while folderPaths has no "All" entry, so chip
     * position p maps to folderPaths index p - 1.
     */
    List<String> folderNames;
    List<String> folderPaths;
    List<String> selectedFolder;
    /**
     * Holds the existing files of the chosen folder; the folder-grid click handlers index it by
     * tapped position.
     */
    List<Uri> folderUris;

    /**
     * Created only by showPermissionDialog, so it is null until that dialog has been shown once.
     */
    Dialog dialog;

    /**
     * Looked up from the dialog layout each time it is built, so both are null before the first
     * dialog.
     */
    private SwitchCompat storageToggle;
    private SwitchCompat cameraToggle;

    /**
     * Distinct request codes let onRequestPermissionsResult tell camera replies from storage
     * replies.
     */
    private final int cameraRequestCode = 126;
    private final int storageRequestCode = 124;
    /**
     * Count the denials taken as permanent. They are loaded from PermissionPrefs so they survive
     * restarts, and a count above 1 sends the user to the app settings.
     */
    private int cameraDenyCount = 0;
    private int imageDenyCount = 0;

    ActivityLoadImageBinding binding;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen started with request code 5 that ends with result 5 makes this screen
        // pass result 5 to its own caller and close as well.
        if (requestCode == 5 && resultCode == 5) {
            setResult(5);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        super.onCreate(savedInstanceState);
        binding = ActivityLoadImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventTracker.logEvent(this,"create_view");
        // The banner stays hidden until updateBannerAd decides. The thread does nothing but post
        // that decision back to the UI thread.
        findViewById(R.id.rlBanner).setVisibility(View.GONE);
        new Thread(this::scheduleBannerAd).start();
        setupSystemUi();
        initViews();
        // The counts must be in place before any permission reply arrives, because the reply
        // handler increments them.
        loadPermissionDenialCounts();

        // Without storage access the lists are hidden and the empty layout is shown. The
        // permission dialog then opens from the timer's single onFinish call 500 ms later.
        if (!hasStoragePermission()) {
            new CountDownTimer(500, 500) {


                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    showPermissionDialog();
                }
            }.start();
            binding.rvCatagory.setVisibility(View.INVISIBLE);
            binding.rcvListImg.setVisibility(View.INVISIBLE);
            binding.layoutNoPics.setVisibility(View.VISIBLE);
        } else {
            binding.rvCatagory.setVisibility(View.VISIBLE);
            binding.rcvListImg.setVisibility(View.VISIBLE);
            binding.layoutNoPics.setVisibility(View.GONE);
        }

        // The chips are built even without storage access, and then the list can hold just "All".
        folderNames = sortByFileName(queryImageFolderNames(LoadImageScreenActivity.this));
        // Chips built here send taps to showFolderImagesForPermission. onResume and a storage
        // grant can later replace this adapter with ones that use other handlers.
        folderAdapter = new TextChoiceAdapter(LoadImageScreenActivity.this, this::showFolderImagesForPermission);
        folderAdapter.setItems(folderNames, true, 0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCatagory.setLayoutManager(mLayoutManager);
        binding.rvCatagory.setAdapter(folderAdapter);

    }

    /**
     * Position 0 is the "All" chip. Otherwise, with folders /x/Camera and /y/Pictures the chips
     * read All, Camera, Pictures, so tapping Pictures (2) reads folderPaths.get(1).
     */
    private void showFolderImagesForPermission(int position) {
        if (position == 0) {
            showAllImages();
        } else
        {
            // Both queries join their worker threads, so the caller waits here until both have
            // finished.
            folderPaths = sortByFileName(queryImageFolderPaths(LoadImageScreenActivity.this));
            selectedFolder = queryImagePathsInFolder(LoadImageScreenActivity.this, folderPaths.get(position - 1));
            // Missing files are dropped, and the grid and openCropFromGallery use the same
            // filtered list, so positions stay aligned.
            folderUris = toExistingUris(selectedFolder);
            imageAdapter = new CreationImageAdapter(LoadImageScreenActivity.this, folderUris, this::openCropFromGallery, 0);
            recyclerView.setAdapter(imageAdapter);
        }

    }

    /**
     * Gives the crop screen the file-system path of the tapped folder image; unlike the other
     * folder handlers it logs no event.
     */
    private void openCropFromGallery(int position) {
        Intent intent = new Intent(LoadImageScreenActivity.this, CropScreenActivity.class);
        intent.putExtra("uri", folderUris.get(position).getPath());
        startActivity(intent);

    }




    /**
     * imageUris is cleared here; onResume's loadGalleryImages replaces it with a fresh list.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void onPause() {
        super.onPause();
        try {
            folderAdapter.notifyDataSetChanged();
            imageUris.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupSystemUi() {
        WindowInsetsControllerCompat windowInsetsController;
        // From API 30 the decor view's controller is used. Below that, a controller is built over
        // a freshly inflated copy of the layout that is never attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else
        {
            windowInsetsController = new WindowInsetsControllerCompat(getWindow(), LayoutInflater.from(this).inflate(R.layout.activity_load_image, null));
        }
        // With no controller the bars are left as they are.
        if (windowInsetsController == null) {
            return;
        }
        // A swipe brings the bars back, and the listener hides them again 3000 ms after they
        // reappear.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged);
    }

    private void loadPermissionDenialCounts() {
        // Zero is the default when nothing has been stored yet.
        cameraDenyCount = PermissionPrefs.getInt(this, PermissionPrefs.KEY_CAMERA_DENIED_COUNT, 0);
        imageDenyCount = PermissionPrefs.getInt(this, PermissionPrefs.KEY_STORAGE_DENIED_COUNT, 0);
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rcvListImg);
        noPicsLayout = findViewById(R.id.layoutNoPics);
        binding.imgBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Cancel closes both the dialog and the screen, whatever has been granted.
     */
    private void onPermissionCancel(View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * OK closes only the dialog when storage access is held; without that access the screen closes
     * too.
     */
    private void onPermissionOk(View view) {
        if (hasStoragePermission()) {
            dialog.dismiss();
            return;
        }
        dialog.dismiss();
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showPermissionDialog() {
        // A new Dialog is built on each call and replaces the field, and WindowHelper is applied
        // to the activity again.
        dialog = new Dialog(this);
        WindowHelper.setupWindow(this);
        dialog.setContentView(R.layout.dialog_permission_other);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so back and outside taps do nothing; only the two buttons close it.
        dialog.setCancelable(false);
        TextView permissionTitle = dialog.findViewById(R.id.txtTitle);
        storageToggle = dialog.findViewById(R.id.scPermiss);
        cameraToggle = dialog.findViewById(R.id.scCamera);


        // A granted permission locks its switch in the checked state
        if (hasCameraPermission())
        {
            try {
                cameraToggle.setChecked(true);
                cameraToggle.setOnTouchListener((view, motionEvent) -> true);
            } catch (Exception e) {
                Log.e("AAA", "setCheck permission");
            }
        }

        if (hasStoragePermission())
        {
            try {
                storageToggle.setChecked(true);
                storageToggle.setOnTouchListener((view, motionEvent) -> true);
            } catch (Exception e) {
                Log.e("AAA", "setCheck permission");
            }
        }
        permissionTitle.setText(getResources().getString(R.string.permission_required));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(this::onPermissionCancel);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(this::onPermissionOk);
        // Change listeners are attached only after the initial setChecked calls, so pre-checking a
        // granted switch sends no permission request.
        storageToggle.setOnCheckedChangeListener(this::onStorageSwitchChanged);
        cameraToggle.setOnCheckedChangeListener(this::onCameraSwitchChanged);
        dialog.show();
    }

    /**
     * Compares only the text after the last "/", ignoring case. For a string without "/",
     * lastIndexOf gives -1, so the whole string is compared. With "/a/Zoo" and "/b/apple", "apple"
     * sorts first.
     */
    private static int compareFileNames(String first, String second) {
        return first.substring(first.lastIndexOf("/") + 1).compareToIgnoreCase(second.substring(second.lastIndexOf("/") + 1));
    }

    public static List<String> sortByFileName(List<String> paths) {
        // The list passed in is sorted in place, and the same list is returned.
        Collections.sort(paths, (first, second) -> compareFileNames(first, second));
        // "All" stays the first chip, as the chip click handlers take position 0 for all images.
        if (paths.remove("All")) {
            paths.add(0, "All");
        }
        return paths;
    }

    /**
     * The MediaStore scan runs on a worker thread, but the join makes this call block until it
     * ends. The set drops repeated folders, and its order is lost until sortByFileName is applied.
     */
    public static List<String> queryImageFolderPaths(Context context) {
        Set<String> paths = new HashSet<>();

        Thread thread = new Thread(() -> collectImageFolderPaths(context, paths));

        thread.start();

        try {
            // If the wait is interrupted, whatever paths are in the set at that moment are copied
            // and returned.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return new ArrayList<>(paths);
    }

    /**
     * Runs on the calling thread, unlike queryImageFolderPaths. Each chip's text is the last
     * segment of a folder path, so "/storage/emulated/0/DCIM/Camera" becomes "Camera".
     */
    public static List<String> queryImageFolderNames(Context context) {
        // The set holds "All" and each folder path, so two folders with the same name in
        // different places keep a chip each, as they keep an entry in queryImageFolderPaths.
        Set<String> folders = new HashSet<>();
        folders.add("All");
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
        } catch (SecurityException e) {
            // Below API 29 the query is refused until storage access is granted; "All" is listed.
            cursor = null;
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // Cutting at the last "/" keeps the folder: "/sdcard/DCIM/Camera/a.jpg" gives
                // "/sdcard/DCIM/Camera".
                String folderPath = imagePath.substring(0, imagePath.lastIndexOf("/"));
                folders.add(folderPath);
            }
            cursor.close();
        }

        List<String> names = new ArrayList<>();
        for (String folderPath : folders) {
            // File.getName returns the last segment; for "All" that is "All" itself.
            names.add(new File(folderPath).getName());
        }
        return names;
    }

    /**
     * Blocks the caller until the worker has filled the list, with rows ordered newest-modified
     * first.
     */
    public static List<String> queryImagePathsInFolder(Context context, String folderPath) {
        List<String> imagePaths = new ArrayList<>();
        Thread thread = new Thread(() -> collectImagePathsInFolder(folderPath, context, imagePaths));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return imagePaths;
    }

    private void loadGalleryImages() {
        // Returns at once; the grid is rebuilt later, when loadImageUris posts its rows back to
        // the UI thread.
        new Thread(this::loadImageUris).start();
    }




    /**
     * Keeps only the paths whose file exists, as file URIs, in the same order. Three paths with
     * the middle file deleted give two URIs.
     */
    public static List<Uri> toExistingUris(List<String> paths) {
        List<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                uris.add(Uri.fromFile(file));
            }
        }
        return uris;
    }

    /**
     * When the camera is granted, this also resets the stored denial count to 0. The
     * cameraDenyCount field keeps its value until the counts are loaded again.
     */
    private boolean hasCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        PermissionPrefs.putInt(this, PermissionPrefs.KEY_CAMERA_DENIED_COUNT, 0);
        return true;
    }

    private boolean hasStoragePermission() {
        // Storage counts as granted when both legacy permissions are held, or on API 33 and up
        // when images are, as only images are read.
        if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // On API 33 and up only READ_MEDIA_IMAGES is checked, although the storage switch also
        // requests video and audio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return false;
    }



    @SuppressLint("NotifyDataSetChanged")
    public void showAllImages() {
        imageUris.clear();
        loadGalleryImages();
        runOnUiThread(this::refreshImageList);
    }

    private void refreshImageList() {
        // Null until the first load has built the grid.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only switching on does anything; switching off revokes nothing. From API 33 the request is
     * for media images, video and audio, below that for legacy read and write storage, and the
     * reply arrives in onRequestPermissionsResult.
     */
    private void onStorageSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked && !hasStoragePermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"}, storageRequestCode);
            } else
            {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, storageRequestCode);
            }
        }
    }

    private void onCameraSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        // Asks for the camera alone; the reply is handled under cameraRequestCode.
        if (isChecked && !hasCameraPermission()) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, cameraRequestCode);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is read, which is the first permission each request named.
        if (requestCode == cameraRequestCode) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The flag is set by a camera-tile tap and cleared only once a capture returns
                // data, so a grant after such a tap goes straight on to the capture.
                if (pendingCameraCapture) {
                    try {
                        // App-resume handling is turned off before each outside screen is opened;
                        // onResume sets it again from AdsConfig.appResumeEnabled.
                        AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
                        cameraLauncher.launch(new Intent("android.media.action.IMAGE_CAPTURE"));
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                    }
                }

                try {
                    cameraToggle.setChecked(true);
                    cameraToggle.setOnTouchListener((view, motionEvent) -> true);
                } catch (Exception e) {
                    Log.e("AAA", "setCheck permission");
                }
            } else {
                // A denied switch is unchecked and its touch lock lifted, so the user can try
                // again.
                try {
                    cameraToggle.setChecked(false);
                    cameraToggle.setOnTouchListener((view, motionEvent) -> false);
                } catch (Exception e) {
                    Log.e("AAA", "setCheck permission");
                }
            }

            // A denial with no rationale to show is taken as permanent and is counted and stored.
            // The first one gives a count of 1 and nothing more; the next gives 2, which opens
            // this app's details page in the system settings.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permission.CAMERA)) {
                        AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
                        cameraDenyCount++;
                        PermissionPrefs.putInt(this, PermissionPrefs.KEY_CAMERA_DENIED_COUNT, cameraDenyCount);

                        // Permanently denied more than once: send the user to the app settings
                        if (cameraDenyCount > 1) {

                            AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                }
            }
        }

        if (requestCode == storageRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {


                    // On a grant the lists are shown and the chips are rebuilt with
                    // showFolderImages as the handler; the grid itself is reloaded by onResume.
                    binding.rvCatagory.setVisibility(View.VISIBLE);
                    binding.rcvListImg.setVisibility(View.VISIBLE);
                    binding.layoutNoPics.setVisibility(View.GONE);

                    folderNames = sortByFileName(queryImageFolderNames(LoadImageScreenActivity.this));

                    folderAdapter = new TextChoiceAdapter(LoadImageScreenActivity.this, this::showFolderImages);
                    folderAdapter.setItems(folderNames, true, 0);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    binding.rvCatagory.setLayoutManager(mLayoutManager);
                    binding.rvCatagory.setAdapter(folderAdapter);



                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    storageToggle.setChecked(true);
                    storageToggle.setOnTouchListener((view, motionEvent) -> true);
                } catch (Exception e) {
                    Log.e("AAA", "setCheck permission");
                }
            } else {
                try {
                    storageToggle.setChecked(false);
                    storageToggle.setOnTouchListener((view, motionEvent) -> false);
                } catch (Exception e) {
                    Log.e("AAA", "setCheck permission");
                }
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // If any of the three media permissions can still show a rationale, the
                        // denial is not counted. This return ends the whole method.
                        if (shouldShowRequestPermissionRationale(permission.READ_MEDIA_IMAGES) || shouldShowRequestPermissionRationale(permission.READ_MEDIA_VIDEO) || shouldShowRequestPermissionRationale(permission.READ_MEDIA_AUDIO)) {
                            return;
                        }

                        AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
                        imageDenyCount++;
                        PermissionPrefs.putInt(this, PermissionPrefs.KEY_STORAGE_DENIED_COUNT, imageDenyCount);

                        if (imageDenyCount > 1) {

                            AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } else
                    {
                        // Below API 33 a denial is counted only when neither storage permission
                        // can show a rationale.
                        if (!shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE) && !shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE)) {
                            imageDenyCount++;
                            AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
                            PermissionPrefs.putInt(this, PermissionPrefs.KEY_STORAGE_DENIED_COUNT, imageDenyCount);
                            if (imageDenyCount > 1) {
                                AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Logs the image click and opens the crop screen with the path of the tapped folder image.
     */
    private void openCropFromFolder(int position) {
        EventTracker.logEvent(LoadImageScreenActivity.this,"create_image_click");
        Intent intent = new Intent(LoadImageScreenActivity.this, CropScreenActivity.class);
        intent.putExtra("uri", folderUris.get(position).getPath());
        startActivity(intent);
    }

    /**
     * Chip handler for adapters built in onResume. It maps position p to folderPaths index p - 1,
     * and taps in the folder grid go to openCropFromFolder.
     */
    private void showFolderImagesForResume(int position) {
        if (position == 0) {
            showAllImages();
        } else {
            folderPaths = sortByFileName(queryImageFolderPaths(LoadImageScreenActivity.this));
            selectedFolder = queryImagePathsInFolder(LoadImageScreenActivity.this, folderPaths.get(position - 1));
            folderUris = toExistingUris(selectedFolder);
            imageAdapter = new CreationImageAdapter(LoadImageScreenActivity.this, folderUris, this::openCropFromFolder, 0);
            recyclerView.setAdapter(imageAdapter);
        }
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility"})
    @Override
    protected void onResume() {
        super.onResume();

        // Turns app-resume handling back on after camera or settings visits switched it off,
        // unless AdsConfig disables it.
        if (AdsConfig.appResumeEnabled) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(LoadImageScreenActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
        }


        try {
            // Refreshes the chips that onCreate built and starts the all-images load. The load
            // also runs without storage access, in which case the grid can get just the camera
            // tile.
            folderNames.clear();
            folderNames = sortByFileName(queryImageFolderNames(LoadImageScreenActivity.this));


            folderAdapter.setItems(folderNames, true, 0);


            loadGalleryImages();



        } catch (Exception e) {
            e.printStackTrace();
        }

        // With storage access the chips are queried and rebuilt once more, now sending taps to
        // showFolderImagesForResume.
        if (hasStoragePermission()) {
            // The toggles are null until the dialog has been built once, and the try blocks keep
            // that case from stopping onResume.
            try {
                storageToggle.setChecked(true);
                storageToggle.setOnTouchListener((view, motionEvent) -> true);
            } catch (Exception e) {
                Log.e("AAA", "setCheck permission");
            }

            binding.rvCatagory.setVisibility(View.VISIBLE);
            binding.rcvListImg.setVisibility(View.VISIBLE);
            binding.layoutNoPics.setVisibility(View.GONE);


            folderNames = sortByFileName(queryImageFolderNames(LoadImageScreenActivity.this));

            folderAdapter = new TextChoiceAdapter(LoadImageScreenActivity.this, this::showFolderImagesForResume);
            folderAdapter.setItems(folderNames, true, 0);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.rvCatagory.setLayoutManager(mLayoutManager);
            binding.rvCatagory.setAdapter(folderAdapter);
        } else {
            // Uses GONE, unlike the INVISIBLE in onCreate, so the hidden lists take up no space.
            binding.rvCatagory.setVisibility(View.GONE);
            binding.rcvListImg.setVisibility(View.GONE);
            binding.layoutNoPics.setVisibility(View.VISIBLE);
        }

        if (hasCameraPermission()) {
            try {
                cameraToggle.setChecked(true);
                cameraToggle.setOnTouchListener((view, motionEvent) -> true);
            } catch (Exception e) {
                Log.e("AAA", "setCheck permission");
            }
        }

        // With both permissions held the dialog has nothing left to ask for and is closed. A
        // dialog that was never built ends up in the catch.
        if (hasStoragePermission() && hasCameraPermission()) {
            try {
                if (dialog.isShowing())
                    dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }



    }


    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);


    /**
     * Set by a camera-tile tap so that a later camera grant can resume the capture.
     */
    boolean pendingCameraCapture = false;

    /**
     * With no output URI in the IMAGE_CAPTURE intent, the camera app returns a small Bitmap under
     * the "data" extra. It is stored as a Base64 JPEG at quality 100, and the crop screen opens
     * with camera set to true instead of a path.
     */
    private void onCameraResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            Intent data = activityResult.getData();
            AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
            if (data != null) {
                pendingCameraCapture = false;
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Intent intent = new Intent(LoadImageScreenActivity.this, CropScreenActivity.class);
                PermissionPrefs.putString(this, PermissionPrefs.KEY_CAPTURED_IMAGE, bitmapToBase64(bitmap, 100));
                intent.putExtra("camera", true);
                startActivity(intent);
            }
        }
    }


    /**
     * Handles taps in the all-images grid. Index 0 is the camera tile; other indexes read
     * imageUris directly, because its entry 0 is the placeholder and so its rows line up with the
     * adapter positions.
     */
    private void onCameraItemClicked(int index) {
        if (index == 0) {

            pendingCameraCapture = true;
            EventTracker.logEvent(this,"create_camera_click");
            // Without camera access the permission dialog opens after 500 ms, and the capture
            // waits for a grant.
            if (!hasCameraPermission()) {
                new CountDownTimer(500, 500) {
                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        showPermissionDialog();
                    }
                }.start();
            }
            else {
                // The flag was set just above, so this branch launches the capture.
                if (pendingCameraCapture)
                {
                    try {

                        AppOpenManager.getInstance().disableAppResumeWithActivity(LoadImageScreenActivity.class);
                        cameraLauncher.launch(new Intent("android.media.action.IMAGE_CAPTURE"));

                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            EventTracker.logEvent(this,"create_image_click");
            Intent intent = new Intent(LoadImageScreenActivity.this, CropScreenActivity.class);
            // For a plain absolute path, Uri.parse keeps the path, and getPath hands it back
            // unchanged.
            intent.putExtra("uri", imageUris.get(index).getPath());
            intent.putExtra("camera", false);
            startActivity(intent);
        }
    }


    /**
     * Builds a new adapter over imageUris and swaps it in, so each load replaces the grid rather
     * than updating it.
     */
    private void updateImageGrid() {
        imageAdapter = new CreationImageAdapter(LoadImageScreenActivity.this, imageUris, this::onCameraItemClicked, 1);
        Log.d("All", String.valueOf(imageUris.size()));
        recyclerView.setAdapter(imageAdapter);
        // Position 0 is always the camera tile, so one entry means no pictures.
        if (imageUris.size() <= 1) {
            findViewById(R.id.layoutNoPics).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutNoPics).setVisibility(View.GONE);
        }
    }


    /**
     * Runs on a worker thread; the rows are collected here, and imageUris is replaced and the
     * adapter built only on the UI thread, so overlapping loads never share a list.
     */
    private void loadImageUris() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // DATE_TAKEN DESC puts the newest photos right after the camera tile.
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
        Cursor cursor;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
        } catch (SecurityException e) {
            // Below API 29 the query is refused until storage access is granted.
            cursor = null;
        }
        List<Uri> uris = new ArrayList<>();
        // Placeholder at position 0 for the camera tile
        Uri uri = Uri.parse("0");
        uris.add(uri);


        if (cursor != null) {
            while (cursor.moveToNext()) {
                int column_index_data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Paths are parsed as URIs rather than built with Uri.fromFile, and, unlike the
                // folder lists, files are not checked for existence.
                Uri imageUri = Uri.parse(cursor.getString(column_index_data));
                uris.add(imageUri);
            }
            cursor.close();
        }
        runOnUiThread(() -> {
            imageUris.clear();
            imageUris.addAll(uris);
            updateImageGrid();
        });
    }

    /**
     * Worker body for queryImageFolderPaths; it fills the caller's set in place, and the set
     * removes duplicate folders.
     */
    private static void collectImageFolderPaths(Context context, Set<String> paths) {
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String folderPath = imagePath.substring(0, imagePath.lastIndexOf("/"));
                paths.add(folderPath);
            }
            cursor.close();
        }
    }

    private static void collectImagePathsInFolder(String folderPath, Context context, List<String> imagePaths) {
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Images.Media.DATA + " like ?";
        // LIKE with folderPath + "/%" matches every path below the folder, subfolders included,
        // because % also matches "/". For "/sdcard/DCIM" it matches "/sdcard/DCIM/Camera/a.jpg" as
        // well.
        String[] selectionArgs = new String[]{folderPath + "/%"};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                imagePaths.add(imagePath);
            }
            cursor.close();
        }
    }

    private void updateBannerAd() {
        // The banner shows only when both network checks pass, at least one banner ID is listed
        // and AdsConfig enables banners; otherwise its container is hidden.
        if (!InternetChecker.hasInternet(LoadImageScreenActivity.this) || !NetworkUtils.isNetworkAvailable(LoadImageScreenActivity.this) || CommonAdsApi.listIDAdsBanner.size() == 0 || !AdsConfig.bannerEnabled)
        {
            findViewById(R.id.rlBanner).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
            com.ads.sapp.admob.AdmobManager.getInstance().loadBanner(this, CommonAdsApi.listIDAdsBanner);
        }
    }

    private void scheduleBannerAd() {
        // Although it starts on a new thread, it only posts updateBannerAd, so all the banner work
        // runs on the UI thread.
        runOnUiThread(this::updateBannerAd);
    }


    /**
     * Compresses the bitmap to JPEG in memory at the given quality, from 0 to 100, then encodes
     * the bytes. Base64.DEFAULT wraps the output with line breaks.
     */
    public String bitmapToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Chip handler installed after a storage grant. It uses the same mapping from position p to
     * folderPaths index p - 1, and grid taps go to openCropFromList.
     */
    private void showFolderImages(int position) {
        if (position == 0) {
            showAllImages();
        } else {
            folderPaths = sortByFileName(queryImageFolderPaths(LoadImageScreenActivity.this));
            selectedFolder = queryImagePathsInFolder(LoadImageScreenActivity.this, folderPaths.get(position - 1));
            folderUris = toExistingUris(selectedFolder);
            imageAdapter = new CreationImageAdapter(LoadImageScreenActivity.this, folderUris, this::openCropFromList, 0);
            recyclerView.setAdapter(imageAdapter);
        }

    }

    /**
     * Logs the click and passes the file path of the folderUris entry at the tapped position.
     */
    private void openCropFromList(int position) {
        EventTracker.logEvent(LoadImageScreenActivity.this,"create_image_click");
        Intent intent = new Intent(LoadImageScreenActivity.this, CropScreenActivity.class);
        intent.putExtra("uri", folderUris.get(position).getPath());
        startActivity(intent);
    }



    /**
     * SYSTEM_UI_FLAG_VISIBLE means no system UI flags are set, so the bars are showing; they are
     * hidden again after 3000 ms.
     */
    private void onSystemUiVisibilityChanged(int visibility) {
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            // The no-argument Handler binds to the calling thread's looper, the UI thread for this
            // listener, so hideSystemUi runs there.
            new Handler().postDelayed(this::hideSystemUi, 3000);
        }
    }

    /**
     * Picks the controller the same way as setupSystemUi, but requireNonNull throws if none is
     * found, where setupSystemUi simply returns.
     */
    private void hideSystemUi() {
        WindowInsetsControllerCompat windowInsetsController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else
        {
            windowInsetsController = new WindowInsetsControllerCompat(getWindow(), LayoutInflater.from(this).inflate(R.layout.activity_load_image, null));
        }
        Objects.requireNonNull(windowInsetsController);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }


}
