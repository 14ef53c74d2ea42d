/*
 * Robolectric tests cover the gallery screen. The screen lists the JPEGs in a Body Editor folder
 * under public Downloads, newest first, and opens the export screen with the tapped file's path.
 * It also handles long-press selection and deletion through a media store consent request. Before
 * each test a media store provider is registered so that resolver inserts and queries reach a
 * working store. Each test writes pictures to disk, optionally registers them in that store,
 * grants permission, then builds the screen. The screen loads on a worker thread and sets a new
 * adapter each time, so helpers poll for a replacement adapter after opening, resuming or
 * deleting.
 */
package com.norbevel.faceslim.perfect.body.shape;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norbevel.faceslim.perfect.body.shape.Activity.ExportScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.MyGalleryScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import adapters.ImageAdapter;
import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {
    /**
     * The folder the screen reads. It is created on demand by savePictures or by the empty-folder
     * test.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Body Editor");
    private ActivityController<MyGalleryScreenActivity> controller;
    private MyGalleryScreenActivity activity;

    @Before
    public void setUp() {
        // Registers the media store provider under the media authority. Inserts in register, and
        // lookups by the screen and by getImageId, then reach it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    // Photos only: the video and audio prompts were denied.
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    // Three JPEGs whose names sort opposite to their ages (c.jpg is newest); returned newest first.
    private File[] savePictures() throws Exception {
        dir.mkdirs();
        File[] files = {new File(dir, "c.jpg"), new File(dir, "b.jpg"), new File(dir, "a.jpg")};
        // One 4×4 bitmap is reused for all three files. Only the JPEG format matters, not the
        // content.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < files.length; i++) {
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // For example, c.jpg gets 1,000,000,000,000 ms, b.jpg 60,000 ms (one minute) less, and
            // a.jpg two minutes less. Newest first is then c, b, a, the reverse of name order, so
            // a name sort would fail the test.
            files[i].setLastModified(1_000_000_000_000L - i * 60_000L);
        }
        return files;
    }

    /**
     * Adds each path to the media store's image table. Without this the delete tests have no store
     * entries, and getImageId has nothing positive to return for surviving files.
     */
    private void register(File... files) {
        for (File f : files) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, f.getPath());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * Grant permission before calling, or the screen asks for permission instead of loading and no
     * adapter ever appears.
     */
    private void open() throws Exception {
        controller = Robolectric.buildActivity(MyGalleryScreenActivity.class).setup();
        activity = controller.get();
        awaitAdapter(null);
    }

    // Waits until the worker thread has set an adapter other than old.
    private ImageAdapter awaitAdapter(RecyclerView.Adapter<?> old) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rcvListImg);
        // Keeps polling while the adapter is null or still the old one, up to 100 rounds 50 ms
        // apart. The asserts below fail the test if no new adapter arrived within about five
        // seconds.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter() == old); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        assertNotSame(old, list.getAdapter());
        return (ImageAdapter) list.getAdapter();
    }

    private ImageAdapter adapter() {
        return (ImageAdapter) ((RecyclerView) activity.findViewById(R.id.rcvListImg)).getAdapter();
    }

    // Lays the list out at a fixed size so its rows are bound, then returns one.
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.rcvListImg);
        // Without measure and layout, the list has no bound rows in a test and
        // findViewHolderForAdapterPosition returns null. A 1080×1920 size is enough to bind the
        // three rows used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsPicturesNewestFirstAndTapOpensExportWithPath() throws Exception {
        File[] files = savePictures();
        grant();
        open();
        assertEquals(3, adapter().getItemCount());
        assertEquals(View.GONE, shown(R.id.layoutNoPics));
        for (int i = 0; i < files.length; i++) {
            // Row i matches files[i] because both are ordered newest first.
            row(i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ExportScreenActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(files[i].getPath(), next.getStringExtra("uri"));
            // Coming back from the export screen reloads and re-arms the tap.
            RecyclerView.Adapter<?> old = adapter();
            // Pause then resume triggers a reload on a worker thread. Waiting for the replacement
            // adapter keeps the next tap from landing on a stale row.
            controller.pause().resume();
            awaitAdapter(old);
        }
    }

    @Test
    public void missingOrEmptyFolderShowsNoPictures() throws Exception {
        grant();
        open();
        assertEquals(0, adapter().getItemCount());
        assertEquals(View.VISIBLE, shown(R.id.layoutNoPics));
        // A folder holding only a non-picture file counts as empty.
        dir.mkdirs();
        // An empty text file makes the folder exist while still holding no picture.
        new FileOutputStream(new File(dir, "note.txt")).close();
        RecyclerView.Adapter<?> old = adapter();
        controller.pause().resume();
        assertEquals(0, awaitAdapter(old).getItemCount());
        assertEquals(View.VISIBLE, shown(R.id.layoutNoPics));
    }

    @Test
    public void withoutStoragePermissionAsksAndLoadsNothing() throws Exception {
        savePictures();
        activity = Robolectric.buildActivity(MyGalleryScreenActivity.class).setup().get();
        // No grant here, so the screen shows a dialog with a permission switch and never sets an
        // adapter. A fixed sleep and one idle let that dialog appear.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.scPermiss));
        assertNull(adapter());
    }

    @Test
    public void longPressSelectsAndHeaderButtonsSelectClearAndCancel() throws Exception {
        savePictures();
        grant();
        open();
        // Long-press on row 1 enters select mode: cancel replaces the title, the delete bar shows,
        // and one item is selected. done_text then selects all three, done_text1 clears the
        // selection and hides the bar, and cancel leaves select mode.
        row(1).performLongClick();
        assertEquals(View.VISIBLE, shown(R.id.cancel));
        assertEquals(View.GONE, shown(R.id.txtAllPhotos));
        assertEquals(View.VISIBLE, shown(R.id.ll_delete));
        assertEquals(1, adapter().getSelectedCount());
        click(R.id.done_text);
        assertEquals(3, adapter().getSelectedCount());
        click(R.id.done_text1);
        assertEquals(0, adapter().getSelectedCount());
        assertEquals(View.GONE, shown(R.id.ll_delete));
        click(R.id.cancel);
        assertEquals(View.GONE, shown(R.id.cancel));
        assertEquals(View.VISIBLE, shown(R.id.txtAllPhotos));
        // Out of select mode a tap opens the picture again.
        row(0).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    // Confirms the open delete dialog and answers the system consent request with OK.
    private void confirmAndConsent() throws Exception {
        // tv_delete confirms the dialog, after which the screen launches an intent sender request.
        // Its request code is read back so the OK result reaches the launcher registered for it.
        // Deletion then reloads the list, hence the wait for a new adapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull(request);
        RecyclerView.Adapter<?> old = adapter();
        activity.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, null);
        awaitAdapter(old);
    }

    @Test
    public void longPressDeleteRemovesThatPicture() throws Exception {
        File[] files = savePictures();
        register(files);
        grant();
        open();
        // Only the newest picture is selected, and clClearSelect opens the delete dialog for that
        // selection.
        row(0).performLongClick();
        click(R.id.clClearSelect);
        confirmAndConsent();
        assertEquals(2, adapter().getItemCount());
        assertFalse(files[0].exists());
        assertTrue(files[1].exists() && files[2].exists());
        // getImageId gives 0 for a path no longer in the media store and a positive id for one
        // still there.
        assertEquals(0, ExportScreenActivity.getImageId(files[0].getPath(), activity));
        assertTrue(ExportScreenActivity.getImageId(files[1].getPath(), activity) > 0);
    }

    @Test
    public void selectAllDeleteRemovesEveryPicture() throws Exception {
        File[] files = savePictures();
        register(files);
        grant();
        open();
        // Selecting all reveals clClear, which deletes every picture. That leaves an empty list
        // and the no-pictures layout.
        click(R.id.done_text);
        assertEquals(View.VISIBLE, shown(R.id.clClear));
        click(R.id.clClear);
        confirmAndConsent();
        assertEquals(0, adapter().getItemCount());
        assertEquals(View.VISIBLE, shown(R.id.layoutNoPics));
        for (File f : files) {
            assertFalse(f.exists());
        }
    }
}
