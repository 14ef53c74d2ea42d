/*
 * Loads the image file named by the path extra, shows it, and lets a single bottom-menu entry
 * reveal a row of skin swatches. Choosing a swatch rebuilds the edited bitmap from the untouched
 * original with a multiply tint. Save writes the current edited bitmap as a JPEG into an app-name
 * folder under public Downloads, asks the media scanner to index it, and opens the export screen
 * with the file path. originalBitmap and editedBitmap start as the same object and become separate
 * only once a colour is chosen.
 */
package com.norbevel.faceslim.perfect.body.shape.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevel.faceslim.perfect.body.shape.R;
import com.norbevel.faceslim.perfect.body.shape.controls.ApplicationClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.menu.BottomMenuItem;
import app.resources.EventTracker;
import app.ui.adapter.BottomMenuAdapter;
import app.ui.adapter.SkinColorAdapter;
import utils.WindowHelper;

/**
 * Edits the cropped image from the "path" extra: the Skin menu entry shows the skin colours, a
 * colour tints the photo, and save writes it to Download/Body Editor and opens the saved-image
 * screen.
 */
public class EditScreenActivity extends AppCompatActivity {
    ImageView imageView;
    RecyclerView skinColorList;
    Bitmap originalBitmap;
    Bitmap editedBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        EventTracker.logEvent(this, "edit_view");
        originalBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        // A missing or undecodable file yields null, so the screen shows an error and closes
        // instead of opening an empty editor.
        if (originalBitmap == null) {
            Toast.makeText(this, getString(R.string.Error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Until a colour is picked, saving writes the original decoded pixels.
        editedBitmap = originalBitmap;
        imageView = findViewById(R.id.imgEdit);
        imageView.setImageBitmap(editedBitmap);

        List<BottomMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new BottomMenuItem(R.drawable.ic_menu_skin, getString(R.string.skin)));
        BottomMenuAdapter menuAdapter = new BottomMenuAdapter(menuItems, this);
        // Any menu tap only reveals the swatch row; the position is ignored because there is a
        // single entry.
        menuAdapter.setListener(position -> skinColorList.setVisibility(View.VISIBLE));
        RecyclerView menuList = findViewById(R.id.rcvBottomMenu);
        menuList.setAdapter(menuAdapter);

        SkinColorAdapter colorAdapter = new SkinColorAdapter(this);
        colorAdapter.setListener(this::onSkinColorSelected);
        skinColorList = findViewById(R.id.rcvSkinColor);
        skinColorList.setAdapter(colorAdapter);

        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        findViewById(R.id.txtSave).setOnClickListener(v -> saveImage());
    }

    private void onSkinColorSelected(int position) {
        // Each colour tints the original, so picking another colour does not stack tints.
        editedBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // MULTIPLY scales each channel by the swatch's channel divided by 255, so white pixels
        // take the swatch colour exactly and black stays black. For example, a white 40x40 image
        // tinted with swatch 5 becomes solid skinColors[5]. The tapped position is used directly
        // as the index into skinColors.
        paint.setColorFilter(new PorterDuffColorFilter(ApplicationClass.skinColors[position], PorterDuff.Mode.MULTIPLY));
        new Canvas(editedBitmap).drawBitmap(originalBitmap, 0, 0, paint);
        imageView.setImageBitmap(editedBitmap);
    }

    private void saveImage() {
        EventTracker.logEvent(this, "edit_save_click");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name));
        // The mkdirs result is not checked: an existing folder returns false and is fine, and if
        // creation fails the stream open below throws, so the error toast shows.
        folder.mkdirs();
        // A millisecond timestamp in the name keeps successive saves distinct.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // The JPEG is written at quality 100, and the format drops any alpha channel.
            editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.Error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning makes the new file visible to gallery apps; with a null callback, the export
        // screen opens without waiting for the scan to finish.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        Intent intent = new Intent(this, ExportScreenActivity.class);
        // Although the key is "uri", the value is a plain file path.
        intent.putExtra("uri", file.getAbsolutePath());
        startActivity(intent);
    }
}
