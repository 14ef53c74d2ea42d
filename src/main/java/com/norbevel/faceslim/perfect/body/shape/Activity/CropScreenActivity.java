/*
 * Shows a picture in a CropImageView, lets the user pick a free, original-ratio or fixed aspect
 * ratio and rotate it, then saves the crop as a JPEG in the app cache and opens EditScreenActivity
 * with that path. onCreate sets up the window and immersive mode and wires the views through
 * initViews. It then loads the source image, either from a Base64 string in PermissionPrefs when
 * the intent's "camera" extra is true or from a file path in the "uri" extra, and shrinks it with
 * scaleBitmap before handing it to the crop view. Every button routes to onClick, where each ratio
 * button first resets all 13 ratio icons and labels through resetRatioIcons and then highlights
 * its own. Done writes the crop to the cache, stores the path under KEY_CROPPED_PATH, keeps the
 * bitmap in the static croppedBitmap and finishes this screen; failures while loading or clicking
 * end in an error toast, and a load failure also closes the screen.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.resources.EventTracker;
import utils.PermissionPrefs;
import utils.WindowHelper;

import com.ads.sapp.admob.AppOpenManager;
import com.norbevel.faceslim.perfect.body.shape.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * This activity is the one listener for every clickable view, and onClick tells them apart by view
 * id. A new button therefore needs both a setOnClickListener(this) in initViews and a matching
 * case in onClick, or its clicks do nothing.
 */
public class CropScreenActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only when Done is pressed, to the bitmap the crop view returns; until then it is null.
     * Being public and static, it can be read by any class and keeps its value after this screen
     * finishes, until the next Done replaces it.
     */
    public static Bitmap croppedBitmap;
     /**
      * Assigned in initViews, so it is null before that call; every crop mode change, rotation and
      * the final crop go through this view.
      */
     CropImageView cropView;
     /**
      * The source image after scaleBitmap has shrunk or grown it to the screen, loaded once in
      * onCreate and given to cropView.
      */
     Bitmap bitmap;
    /**
     * Icons of the 13 ratio buttons (Free, Original and 11 fixed ratios); resetRatioIcons puts
     * each in its off drawable and onClick swaps only the chosen one for its highlighted drawable.
     */
    private ImageView ivFree,ivOriginal,ivRatio1x1,ivRatio2x1,ivRatio1x2,ivRatio3x2,ivRatio2x3,ivRatio3x4,
    ivRatio4x3,ivRatio4x5,ivRatio5x7,ivRatio9x16,ivRatio16x9;
    /**
     * Labels paired one to one with the icons above; they are grey (_5c5c5c) when off and
     * color_FE1F8A3 when their ratio is chosen.
     */
    private TextView tvFree,tvOriginal,tvRatio1x1,tvRatio2x1,tvRatio1x2,tvRatio3x2,tvRatio2x3,tvRatio3x4,
            tvRatio4x3,tvRatio4x5,tvRatio5x7,tvRatio9x16,tvRatio16x9;
    /**
     * Hides the status and navigation bars, lets a swipe bring them back, and registers a listener
     * so that bars shown again are hidden after a delay. It is called from onCreate after
     * setContentView, so the decor view already holds the layout.
     */
    private void setupImmersiveMode() {
          final WindowInsetsControllerCompat windowInsetsController;

          // From Android R the controller comes from the window's decor view, and
          // getWindowInsetsController can return null, which the check below handles.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
              windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
          else {
              // Before R the controller is built from the window plus a newly inflated, unattached
              // copy of activity_crop; the bars are still hidden on this activity's window.
              final View view=LayoutInflater.from(this).inflate(R.layout.activity_crop,null);
              windowInsetsController=new WindowInsetsControllerCompat(getWindow(),view);
          }

          // With no controller the bars stay visible and no visibility listener is registered, so
          // the delayed re-hide in onUiVisibilityChanged never runs.
          if (windowInsetsController == null) return;
          // Configure the behavior of the hidden system bars
          windowInsetsController.setSystemBarsBehavior(
                  WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
          );
          // Hide both the status bar and the navigation bar
          windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
          // Hide the bars again when they become visible
          getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onUiVisibilityChanged(visibility));
      }

       /**
        * Re-hides the system bars; it is the delayed callback posted by onUiVisibilityChanged and
        * picks its controller the same way as setupImmersiveMode.
        */
       private void hideSystemBars(){
           final WindowInsetsControllerCompat windowInsetsController;

           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
               windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
           else {
               final View view=LayoutInflater.from(this).inflate(R.layout.activity_crop,null);
               windowInsetsController=new WindowInsetsControllerCompat(getWindow(),view);
           }
           // Unlike setupImmersiveMode, a null controller here throws NullPointerException from
           // requireNonNull instead of returning quietly.
           Objects.requireNonNull(windowInsetsController).hide(WindowInsetsCompat.Type.systemBars());

       }

      private void onUiVisibilityChanged(int visibility) {
          // SYSTEM_UI_FLAG_VISIBLE: none of the system UI visibility flags are set, that is, the bars
          // are showing. Each such event queues its own delayed re-hide, so several events within
          // 3 seconds queue several callbacks.
          if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
              // If system bars became visible, hide again after 3 seconds
              new Handler().postDelayed(CropScreenActivity.this::hideSystemBars, 3000);


          }

      }
    /**
     * Puts all 13 ratio icons back to their off drawables and all 13 labels back to grey. Each
     * ratio case in onClick and initViews calls this first and only then highlights one button, so
     * exactly one button looks chosen afterwards.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
     private void resetRatioIcons(){
        ivFree.setImageDrawable(getResources().getDrawable(R.drawable.ic_free_crop_1));
        ivOriginal.setImageDrawable(getResources().getDrawable(R.drawable.ic_original_crop));
        ivRatio1x1.setImageDrawable(getResources().getDrawable(R.drawable.ic_1_1_crop));
        ivRatio2x1.setImageDrawable(getResources().getDrawable(R.drawable.ic_2_1_crop));
        ivRatio1x2.setImageDrawable(getResources().getDrawable(R.drawable.ic_1_2_crop));
        ivRatio3x2.setImageDrawable(getResources().getDrawable(R.drawable.ic_3_2_crop));
        ivRatio2x3.setImageDrawable(getResources().getDrawable(R.drawable.ic_2_3_crop));
        ivRatio3x4.setImageDrawable(getResources().getDrawable(R.drawable.ic_3_4_crop));
        ivRatio4x3.setImageDrawable(getResources().getDrawable(R.drawable.ic_4_3_crop));
        ivRatio4x5.setImageDrawable(getResources().getDrawable(R.drawable.ic_4_5_crop));
        ivRatio5x7.setImageDrawable(getResources().getDrawable(R.drawable.ic_5_7_crop));
        ivRatio9x16.setImageDrawable(getResources().getDrawable(R.drawable.ic_9_16_crop));
        ivRatio16x9.setImageDrawable(getResources().getDrawable(R.drawable.ic_16_9_crop));
        tvFree.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvOriginal.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio1x1.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio2x1.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio1x2.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio3x2.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio2x3.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio3x4.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio4x3.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio4x5.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio5x7.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio9x16.setTextColor(getResources().getColor(R.color._5c5c5c));
        tvRatio16x9.setTextColor(getResources().getColor(R.color._5c5c5c));

    }
    /**
     * Writes the bitmap to a new file in the app cache and returns its absolute path, or null when
     * creating or writing the file throws IOException. createTempFile adds a unique part between
     * the prefix and the .jpg suffix, so every Done makes a new file and never overwrites an
     * earlier crop.
     */
    private String saveBitmapToCache(Bitmap bitmap) {
        // Tạo thư mục cache
        File cacheDir = getCacheDir();
        File cacheFile = null;
        try {
            // Tạo file tạm thời trong thư mục cache
            cacheFile = File.createTempFile("cropped_image", ".jpg", cacheDir);
            FileOutputStream outputStream = new FileOutputStream(cacheFile);
            // JPEG at quality 100 keeps the most detail JPEG allows but has no alpha channel, so
            // any transparency in the crop is not kept in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null; // Xử lý khi lưu vào cache thất bại
        }
        // Reached only when the write succeeded, so cacheFile is non-null here.
        return cacheFile.getAbsolutePath();
    }

    /**
     * Must run after setContentView, because every findViewById here would otherwise return null.
     * It registers this activity as the click listener of the 13 ratio containers and the four
     * toolbar buttons, caches the icon and label views, and starts in Free mode.
     */
    private void initViews() {
        cropView = findViewById(R.id.cropImageView);
        ConstraintLayout lll_free=findViewById(R.id.lll_free);
        lll_free.setOnClickListener(this);
        ConstraintLayout lll_Original=findViewById(R.id.lll_Original);
        lll_Original.setOnClickListener(this);
        ConstraintLayout lll_1_1=findViewById(R.id.lll_1_1);
        lll_1_1.setOnClickListener(this);
        LinearLayout lll_2_1=findViewById(R.id.lll_2_1);
        lll_2_1.setOnClickListener(this);
        LinearLayout lll_1_2=findViewById(R.id.lll_1_2);
        lll_1_2.setOnClickListener(this);
        LinearLayout lll_3_2=findViewById(R.id.lll_3_2);
        lll_3_2.setOnClickListener(this);
        LinearLayout lll_2_3=findViewById(R.id.lll_2_3);
        lll_2_3.setOnClickListener(this);
        LinearLayout lll_3_4=findViewById(R.id.lll_3_4);
        lll_3_4.setOnClickListener(this);
        LinearLayout lll_4_3=findViewById(R.id.lll_4_3);
        lll_4_3.setOnClickListener(this);
        LinearLayout lll_4_5=findViewById(R.id.lll_4_5);
        lll_4_5.setOnClickListener(this);
        LinearLayout lll_5_7=findViewById(R.id.lll_5_7);
        lll_5_7.setOnClickListener(this);
        LinearLayout lll_9_16=findViewById(R.id.lll_9_16);
        lll_9_16.setOnClickListener(this);
        LinearLayout lll_16_9=findViewById(R.id.lll_16_9);
        lll_16_9.setOnClickListener(this);
        // The ll_ ids name the icon ImageViews inside the lll_ containers found above; the clicks
        // go to the containers and the icons only change their drawable.
        ivFree=findViewById(R.id.ll_free);
        ivOriginal=findViewById(R.id.ll_Original);
        ivRatio1x1=findViewById(R.id.ll_1_1);
        ivRatio2x1=findViewById(R.id.ll_2_1);
        ivRatio1x2=findViewById(R.id.ll_1_2);
        ivRatio3x2=findViewById(R.id.ll_3_2);
        ivRatio2x3=findViewById(R.id.ll_2_3);
        ivRatio3x4=findViewById(R.id.ll_3_4);
        ivRatio4x3=findViewById(R.id.ll_4_3);
        ivRatio4x5=findViewById(R.id.ll_4_5);
        ivRatio5x7=findViewById(R.id.ll_5_7);
        ivRatio9x16=findViewById(R.id.ll_9_16);
        ivRatio16x9=findViewById(R.id.ll_16_9);
        tvFree=findViewById(R.id.tv_free);
        tvOriginal=findViewById(R.id.tv_Original);
        tvRatio1x1=findViewById(R.id.tv_1_1);
        tvRatio2x1=findViewById(R.id.tv_2_1);
        tvRatio1x2=findViewById(R.id.tv_1_2);
        tvRatio3x2=findViewById(R.id.tv_3_2);
        tvRatio2x3=findViewById(R.id.tv_2_3);
        tvRatio3x4=findViewById(R.id.tv_3_4);
        tvRatio4x3=findViewById(R.id.tv_4_3);
        tvRatio4x5=findViewById(R.id.tv_4_5);
        tvRatio5x7=findViewById(R.id.tv_5_7);
        tvRatio9x16=findViewById(R.id.tv_9_16);
        tvRatio16x9=findViewById(R.id.tv_16_9);
        // Shows Free as chosen, matching the FREE crop mode set just below, so what the screen
        // shows and the crop frame agree from the start.
        resetRatioIcons();
        ivFree.setImageDrawable(getResources().getDrawable(R.drawable.img_free));
        tvFree.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
        cropView.setCropMode(CropImageView.CropMode.FREE);
        // Done, close and the two rotate buttons use the same listener as the ratio containers.
        ImageView imgDone=findViewById(R.id.imgDone);
        imgDone.setOnClickListener(this);
        ImageView img_close=findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        ImageView img_rotate_left=findViewById(R.id.img_rotate_left);
        img_rotate_left.setOnClickListener(this);
        ImageView img_rotate_right=findViewById(R.id.img_rotate_right);
        img_rotate_right.setOnClickListener(this);
    }

    /**
     * Resizes the image so one side matches the screen and the other keeps the image's aspect
     * ratio. For example, on a 1080 by 2340 screen a 4000 by 3000 photo is wider than the screen,
     * so h becomes 1080 times 0.75, giving 1080 by 810. A 1000 by 3000 image is no wider but is
     * taller than the screen, so the else branch gives w as 2340 times one third, giving 780 by
     * 2340. Small images are scaled up the same way.
     */
    Bitmap scaleBitmap(Bitmap bigBitmap)
    {
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float w=dm.widthPixels;
        float h=dm.heightPixels;
        float bmpWidth = bigBitmap.getWidth();
        float bmpHeight = bigBitmap.getHeight();
        float bmpRatio = bmpWidth/bmpHeight;
        float bmpRatioHeightByWidth = bmpHeight/bmpWidth;

        // && binds tighter than ||, so this reads: wider than the screen, or no taller than the
        // screen with a height-to-width ratio of at most 1.5. The bmpRatio > 0.75 test already
        // implies height over width below 1.34, so that inner pair passes exactly when height over
        // width is at most 1.5. For example, an 800 by 1600 image on a 1080 by 2340 screen has a
        // ratio of 2, so it takes the else branch and becomes 1170 by 2340.
        if(bmpWidth>w || bmpHeight<=h && (bmpRatio > 0.75f || bmpRatioHeightByWidth <= 1.5f)){
            h = w*bmpRatioHeightByWidth;
        }else {
            w = h*bmpRatio;
        }

        // The (int) casts drop the fractions, so 1080 times 0.7501 gives 810 rather than 810.1.
        // filter set to false picks nearest pixels rather than blending them while resizing.
        return Bitmap.createScaledBitmap(bigBitmap,(int) w,(int) h,false);
    }
    /**
     * Only defers to the default handling, which closes this screen without saving a crop.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * A switch on R.id values compiles only while those ids are constants; the
     * NonConstantResourceId suppression silences the lint warning about that.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        // Every click runs inside this try. Any exception or Error, for example while cropping or
        // saving, shows the error toast, and the screen stays as it was.
        try {
            // Ids with no case here fall through the switch and do nothing.
            switch (v.getId()) {
                case R.id.imgDone:
                    EventTracker.logEvent(this, "create_crop_success");
                    // The crop is taken from the scaled bitmap held by the view, so its size is
                    // bounded by what scaleBitmap produced, not by the original file.
                    croppedBitmap = cropView.getCroppedBitmap();
                    // The file is written before EditScreenActivity starts, so the path it
                    // receives already names a finished file, or is null if the write failed.
                    String saveOutPut = saveBitmapToCache(croppedBitmap);
                    // Stores the path in PermissionPrefs as well as in the intent, so it can be
                    // read there after this activity and the intent are gone.
                    PermissionPrefs.putString(this, PermissionPrefs.KEY_CROPPED_PATH,saveOutPut);
                    Intent intent = new Intent(CropScreenActivity.this, EditScreenActivity.class);
                    intent.putExtra("path", saveOutPut);
                    startActivity(intent);
                    // finish after startActivity removes this screen from the back stack, so going
                    // back from EditScreenActivity skips the crop screen.
                    finish();
                    break;
                case R.id.img_close:
                    finish();
                    break;
                case R.id.img_rotate_left:
                    // ROTATE_M90D turns the image 90 degrees counterclockwise and ROTATE_90D
                    // clockwise; the chosen crop mode stays as it was.
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;
                case R.id.img_rotate_right:
                    cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;
                // Each ratio case follows the same order: reset all icons and labels, highlight
                // the pressed one, set the crop mode on cropView, then set the other icons to
                // their off drawables.
                case R.id.lll_free:
                    resetRatioIcons();
                    ivFree.setImageDrawable(getResources().getDrawable(R.drawable.img_free));
                    tvFree.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    // FREE lets the crop frame take any width and height.
                    cropView.setCropMode(CropImageView.CropMode.FREE);
                    break;
                case R.id.lll_Original:
                    resetRatioIcons();
                    ivOriginal.setImageDrawable(getResources().getDrawable(R.drawable.ic_original_crop_on));
                    tvOriginal.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    // FIT_IMAGE makes the crop frame keep the image's own aspect ratio, which is
                    // why this button is labelled Original.
                    cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_1_1:
                    resetRatioIcons();
                    ivRatio1x1.setImageDrawable(getResources().getDrawable(R.drawable.ic_1_1_crop_on));
                    tvRatio1x1.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    // SQUARE locks the frame to 1:1.
                    cropView.setCropMode(CropImageView.CropMode.SQUARE);

                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_2_1:
                    resetRatioIcons();
                    ivRatio2x1.setImageDrawable(getResources().getDrawable(R.drawable.ic_2_1_crop_on));
                    tvRatio2x1.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    // setCustomRatio takes width first and height second, so 2, 1 gives a frame
                    // twice as wide as it is tall.
                    cropView.setCustomRatio(2, 1);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_1_2:
                    resetRatioIcons();
                    ivRatio1x2.setImageDrawable(getResources().getDrawable(R.drawable.ic_1_2_crop_on));
                    tvRatio1x2.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    cropView.setCustomRatio(1, 2);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);

                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_3_2:
                    resetRatioIcons();
                    ivRatio3x2.setImageDrawable(getResources().getDrawable(R.drawable.ic_3_2_crop_on));
                    tvRatio3x2.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    cropView.setCustomRatio(3, 2);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_2_3:
                    resetRatioIcons();
                    ivRatio2x3.setImageDrawable(getResources().getDrawable(R.drawable.ic_2_3_crop_on));
                    tvRatio2x3.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    cropView.setCustomRatio(2, 3);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_3_4:
                    resetRatioIcons();
                    ivRatio3x4.setImageDrawable(getResources().getDrawable(R.drawable.ic_3_4_crop_on));
                    tvRatio3x4.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    // 3:4, 4:3, 9:16 and 16:9 use the library's built-in CropMode values, while
                    // 2:1, 1:2, 3:2, 2:3, 4:5 and 5:7 go through setCustomRatio.
                    cropView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_4_3:
                    resetRatioIcons();
                    ivRatio4x3.setImageDrawable(getResources().getDrawable(R.drawable.ic_4_3_crop_on));
                    tvRatio4x3.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_4_5:
                    resetRatioIcons();
                    ivRatio4x5.setImageDrawable(getResources().getDrawable(R.drawable.ic_4_5_crop_on));
                    tvRatio4x5.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    cropView.setCustomRatio(4, 5);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);

                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_5_7:
                    resetRatioIcons();
                    ivRatio5x7.setImageDrawable(getResources().getDrawable(R.drawable.ic_5_7_crop_on));
                    tvRatio5x7.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    // 5 wide by 7 tall, so this frame is taller than it is wide.
                    cropView.setCustomRatio(5, 7);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
                case R.id.lll_9_16:
                    resetRatioIcons();
                    ivRatio9x16.setImageDrawable(getResources().getDrawable(R.drawable.ic_9_16_crop_on));
                    tvRatio9x16.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio16x9.setImageResource(R.drawable.ic_16_9_crop);
                    break;
                case R.id.lll_16_9:
                    resetRatioIcons();
                    ivRatio16x9.setImageDrawable(getResources().getDrawable(R.drawable.ic_16_9_crop_on));
                    tvRatio16x9.setTextColor(getResources().getColor(R.color.color_FE1F8A3));
                    cropView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    ivFree.setImageResource(R.drawable.ic_free_crop_1);
                    ivOriginal.setImageResource(R.drawable.ic_original_crop);
                    ivRatio1x1.setImageResource(R.drawable.ic_1_1_crop);
                    ivRatio2x1.setImageResource(R.drawable.ic_2_1_crop);
                    ivRatio1x2.setImageResource(R.drawable.ic_1_2_crop);
                    ivRatio3x2.setImageResource(R.drawable.ic_3_2_crop);
                    ivRatio2x3.setImageResource(R.drawable.ic_2_3_crop);
                    ivRatio3x4.setImageResource(R.drawable.ic_3_4_crop);
                    ivRatio4x3.setImageResource(R.drawable.ic_4_3_crop);
                    ivRatio4x5.setImageResource(R.drawable.ic_4_5_crop);
                    ivRatio5x7.setImageResource(R.drawable.ic_5_7_crop);
                    ivRatio9x16.setImageResource(R.drawable.ic_9_16_crop);
                    break;
            }
        }catch(Exception | Error e){
            // The error toast is the only sign that the click failed; nothing is logged here, and
            // on Done no file path is stored or passed on once the step that threw is reached.
            Toast.makeText(this,getResources().getString(R.string.Error),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it sets on the window is
        // already in place when the content is created.
        WindowHelper.setupWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Must follow setContentView, because the controller is taken from the decor view that now
        // holds the layout.
        setupImmersiveMode();
        EventTracker.logEvent(this, "create_crop_view");
        try {
            initViews();

            // The "camera" extra defaults to false, so an intent without it takes the file path
            // branch.
            if (getIntent().getBooleanExtra("camera",false)) {
                // The captured image is read as a Base64 string from PermissionPrefs, with an
                // empty string when the key is absent.
                String capturedImage= PermissionPrefs.getString(this,PermissionPrefs.KEY_CAPTURED_IMAGE,"");

                // When the string is empty only the toast shows and bitmap keeps its earlier
                // value, null on a fresh instance. scaleBitmap below then throws, so the catch at
                // the end shows the error toast and closes the screen.
                if (capturedImage.equals("")) {
                    Toast.makeText(this,getResources().getString(R.string.there_was_an_error_please_try_again),Toast.LENGTH_SHORT).show();
                } else
                    bitmap = decodeBase64(capturedImage);

                // Malformed Base64 or bytes that are not an image also end up in the catch,
                // through decodeBase64 throwing or returning null.
                bitmap=scaleBitmap(bitmap);

                // The image is set only when the view does not hold one yet, so an image the view
                // already has is not replaced.
                if (cropView.getImageBitmap() == null)
                    cropView.setImageBitmap(bitmap);

            } else {
                // The "uri" extra is used directly as a file path for decodeFile, not parsed as a
                // content Uri.
                String uri = getIntent().getStringExtra("uri");
                // decodeFile returns null when the path is missing or the file cannot be decoded;
                // scaleBitmap then throws and the catch closes the screen.
                bitmap = BitmapFactory.decodeFile(uri);
                bitmap=scaleBitmap(bitmap);

                if (cropView.getImageBitmap() == null)
                    cropView.setImageBitmap(bitmap);
            }
        } catch (Exception | Error e) {
            // The catch also covers Error, so an OutOfMemoryError while decoding a large image
            // closes the screen with a toast instead of crashing.
            Log.e("Excep", "Ảnh lỗi không thể load" + e);
            Toast.makeText(this,getResources().getString(R.string.Error),Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, after super.onResume, with this activity's class.
        AppOpenManager.getInstance().disableAppResumeWithActivity(CropScreenActivity.class);
    }

    /**
     * Malformed Base64 throws IllegalArgumentException. Bytes that are
     * not an image make decodeByteArray return null. The caller's try block handles both cases.
     */
    public Bitmap decodeBase64(String input)
    {
        // Base64.DEFAULT decodes the standard alphabet with padding; the whole decoded array is
        // then passed to decodeByteArray.
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
