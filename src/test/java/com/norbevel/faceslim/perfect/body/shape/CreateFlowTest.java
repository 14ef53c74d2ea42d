/*
 * Robolectric tests that drive the picture-making screens end to end. Each test seeds files and
 * rows in a test media provider registered as the media authority, opens a screen with open,
 * clicks rows laid out by row, and checks the next started intent with next. Background loads are
 * awaited with until, which alternately sleeps and drains the main looper. tearDown resets static
 * state in TextChoiceAdapter and CropScreenActivity so the tests stay independent.
 */
package com.norbevel.faceslim.perfect.body.shape;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;
import com.norbevel.faceslim.perfect.body.shape.Activity.*;
import com.norbevel.faceslim.perfect.body.shape.controls.ApplicationClass;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.ui.adapter.TextChoiceAdapter;
import mediastore.MediaStoreProvider;
import utils.PermissionPrefs;

/** The create-a-picture jobs: picker, folder chips, camera, crop, edit, saved image. */
@RunWith(RobolectricTestRunner.class)
public class CreateFlowTest {
    // Photos only: the video and audio prompts were denied.
    private static final String[] STORAGE = {READ_MEDIA_IMAGES};

    @Before
    public void setUp() {
        // Registering the provider under the media authority makes the screens' MediaStore queries
        // reach it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    @After
    public void tearDown() {
        // These statics outlive each activity and would otherwise carry a chip choice or a cropped
        // bitmap into the next test.
        TextChoiceAdapter.selectedPosition = -1;
        CropScreenActivity.croppedBitmap = null;
    }

    @Test
    public void pickerListsNewestFirstAfterCameraTileAndOpensCrop() throws Exception {
        grant(STORAGE);
        // Both files sit in the same folder, so only DATE_TAKEN (1000 versus 2000) decides the
        // expected order.
        String older = image(pictures("Camera"), "a.jpg", solid(40, 40, Color.RED), 1000);
        String newer = image(pictures("Camera"), "b.jpg", solid(40, 40, Color.BLUE), 2000);
        LoadImageScreenActivity a = open(LoadImageScreenActivity.class, new Intent());
        RecyclerView grid = a.findViewById(R.id.rcvListImg);
        // Three rows are expected: the camera tile at 0, then the newer photo, then the older one.
        until(() -> count(grid) == 3);
        row(grid, 1).performClick();
        // next both asserts the target screen and consumes the started intent, so the second
        // click's intent is read fresh.
        assertEquals(newer, next(a, CropScreenActivity.class).getStringExtra("uri"));
        row(grid, 2).performClick();
        assertEquals(older, next(a, CropScreenActivity.class).getStringExtra("uri"));
    }

    @Test
    public void pickerWithoutStorageShowsPermissionDialogAfterHalfASecond() {
        // No permission is granted here, so the screen takes its permission-prompt path.
        open(LoadImageScreenActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
        // The dialog is posted with a delay, so it appears only after the looper has run 500 ms of
        // virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.scPermiss));
    }

    @Test
    public void folderChipsListAllFirstThenFoldersAndFilterTheGrid() throws Exception {
        grant(STORAGE);
        String shot = image(pictures("Screenshots"), "s.jpg", solid(40, 40, Color.RED), 1000);
        // A folder name that sorts before "All" (as DCIM/100ANDRO does), in two places.
        image(pictures("100ANDRO"), "c.jpg", solid(40, 40, Color.BLUE), 2000);
        // The same folder name under both Pictures and DCIM is expected to produce two separate
        // chips with equal text.
        image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "100ANDRO"), "d.jpg", solid(40, 40, Color.BLUE), 3000);
        LoadImageScreenActivity a = open(LoadImageScreenActivity.class, new Intent());
        RecyclerView chips = a.findViewById(R.id.rvCatagory);
        RecyclerView grid = a.findViewById(R.id.rcvListImg);
        // Four grid rows are expected: the camera tile plus three pictures.
        until(() -> count(grid) == 4);
        assertEquals(4, count(chips));
        // All must come first even though 100ANDRO sorts before it by name.
        assertEquals("All", chipText(chips, 0));
        assertEquals("100ANDRO", chipText(chips, 1));
        assertEquals("100ANDRO", chipText(chips, 2));
        assertEquals("Screenshots", chipText(chips, 3));

        // The click goes to cvCatagory, the view that holds the listener, not to the row root.
        row(chips, 3).findViewById(R.id.cvCatagory).performClick();
        // Filtering to Screenshots leaves a single row, so the only photo sits at position 0 with
        // no camera tile.
        until(() -> count(grid) == 1);
        row(grid, 0).performClick();
        assertEquals(shot, next(a, CropScreenActivity.class).getStringExtra("uri"));

        row(chips, 0).findViewById(R.id.cvCatagory).performClick();
        until(() -> count(grid) == 4);
    }

    @Test
    public void allChipTappedWhileTheGalleryLoadsListsEachPictureOnce() throws Exception {
        // A second registration under the same authority replaces the default provider for this
        // test.
        Robolectric.buildContentProvider(HeldQueries.class).create("media");
        grant(STORAGE);
        image(pictures("Camera"), "a.jpg", solid(40, 40, Color.RED), 1000);
        // onResume's gallery load is held; tapping All starts a second one, then both finish.
        LoadImageScreenActivity a = open(LoadImageScreenActivity.class, new Intent());
        // Tapping All while the first load is held starts a second load that overlaps it.
        row(a.findViewById(R.id.rvCatagory), 0).findViewById(R.id.cvCatagory).performClick();
        HeldQueries.release.countDown();
        // Both background queries must finish before the grid is checked.
        until(() -> HeldQueries.served.get() == 2);
        // The short sleep followed by idle lets any result posted after the last query reach the
        // main thread.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows, the camera tile and one photo, show that the overlapping loads did not list
        // the picture twice.
        assertEquals(2, count(a.findViewById(R.id.rcvListImg)));
    }

    /** The MediaStore stand-in, with queries off the main thread held until release. */
    public static class HeldQueries extends MediaStoreProvider {
        /**
         * The latch is static, so it is shared with the instance Robolectric creates; once opened,
         * it stays open for every later query in the same process.
         */
        static final CountDownLatch release = new CountDownLatch(1);
        static final AtomicInteger served = new AtomicInteger();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Main-thread queries pass straight through, so work on the main thread never blocks
            // on the latch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return super.query(uri, projection, selection, args, sortOrder);
            }
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Cursor cursor = super.query(uri, projection, selection, args, sortOrder);
            // The count is raised only after the query returns, so served counts finished loads.
            served.incrementAndGet();
            return cursor;
        }
    }

    @Test
    public void cameraTileCapturesAndCropShowsTheCapture() throws Exception {
        grant(STORAGE);
        grant(CAMERA);
        LoadImageScreenActivity a = open(LoadImageScreenActivity.class, new Intent());
        RecyclerView grid = a.findViewById(R.id.rcvListImg);
        // With no pictures on the device, the grid holds only the camera tile.
        until(() -> count(grid) == 1);
        row(grid, 0).performClick();
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The result carries a bitmap in the data extra, the way a camera app's thumbnail result
        // does.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", solid(80, 60, Color.GREEN)));
        Intent crop = next(a, CropScreenActivity.class);
        assertTrue(crop.getBooleanExtra("camera", false));
        // Only checks that some value was recorded under KEY_CAPTURED_IMAGE, not what it is.
        assertNotEquals("", PermissionPrefs.getString(a, PermissionPrefs.KEY_CAPTURED_IMAGE, ""));

        CropScreenActivity c = open(CropScreenActivity.class, crop);
        Bitmap shown = ((CropImageView) c.findViewById(R.id.cropImageView)).getImageBitmap();
        // The centre pixel of the bitmap shown for cropping must be the captured green.
        assertNear(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void cropRatioRotateDoneOpensEditWithCroppedJpegAndCloseDiscards() throws Exception {
        // Left half red, right half blue: after a clockwise turn red is on top.
        Bitmap land = solid(400, 200, Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(land).drawRect(200, 0, 400, 200, blue);
        // The taken time of 1 does not matter here, because the crop screen reads the file from
        // the uri extra.
        Intent intent = new Intent().putExtra("uri", image(getApplication().getFilesDir(), "l.jpg", land, 1));
        CropScreenActivity a = open(CropScreenActivity.class, intent);
        // lll_3_4 selects a 3:4 frame.
        a.findViewById(R.id.lll_3_4).performClick();
        a.findViewById(R.id.img_rotate_right).performClick();
        a.findViewById(R.id.imgDone).performClick();
        File out = new File(next(a, EditScreenActivity.class).getStringExtra("path"));
        // The crop result must go to the app's cache directory, not to public storage.
        assertEquals(getApplication().getCacheDir(), out.getParentFile());
        Bitmap cropped = BitmapFactory.decodeFile(out.getPath());
        // width times 4 and height times 3 must agree within 4, which means a 3:4 portrait; for
        // example, 300x400 gives 1200 on both sides.
        assertEquals(cropped.getWidth() * 4, cropped.getHeight() * 3, 4);
        // Sampling 5 px from the top and bottom edges checks the rotation: red must be above blue.
        assertNear(Color.RED, cropped.getPixel(cropped.getWidth() / 2, 5));
        assertNear(Color.BLUE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() - 5));
        assertTrue(a.isFinishing());

        // The same intent is opened again to check that close finishes without starting any
        // screen.
        CropScreenActivity b = open(CropScreenActivity.class, intent);
        b.findViewById(R.id.img_close).performClick();
        assertTrue(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void editSkinSwatchTintsAndSaveOpensSavedImage() throws Exception {
        Intent intent = new Intent().putExtra("path", image(getApplication().getFilesDir(), "e.jpg", solid(40, 40, Color.WHITE), 1));
        EditScreenActivity a = open(EditScreenActivity.class, intent);
        RecyclerView skins = a.findViewById(R.id.rcvSkinColor);
        // The swatch row starts hidden until the menu entry is tapped.
        assertEquals(View.GONE, skins.getVisibility());
        row(a.findViewById(R.id.rcvBottomMenu), 0).performClick();
        assertEquals(View.VISIBLE, skins.getVisibility());
        // A white input under the multiply tint must come out equal to swatch 5 itself.
        row(skins, 5).performClick();
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgEdit)).getDrawable()).getBitmap();
        assertNear(ApplicationClass.skinColors[5], shown.getPixel(20, 20));

        a.findViewById(R.id.txtSave).performClick();
        File saved = new File(next(a, ExportScreenActivity.class).getStringExtra("uri"));
        // The save must land in the app-name folder under Downloads.
        assertEquals(bodyEditorDir(), saved.getParentFile());
        assertNear(ApplicationClass.skinColors[5], BitmapFactory.decodeFile(saved.getPath()).getPixel(20, 20));
    }

    @Test
    public void savedImageSharesThroughFileProviderGoesHomeAndCloses() throws Exception {
        // On a device the public folders lie under the external storage root (FileProvider's
        // external-path); Robolectric keeps them apart, and FileProvider caches its roots statically.
        ShadowEnvironment.setExternalStorageDirectory(bodyEditorDir().getParentFile().getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The image is placed under the shared root set above, so FileProvider can map its path.
        Intent intent = new Intent().putExtra("uri", image(bodyEditorDir(), "x.jpg", solid(30, 20, Color.RED), 1));
        ExportScreenActivity a = open(ExportScreenActivity.class, intent);
        // A width of 30 confirms that the screen decoded this file and not some default image.
        assertEquals(30, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.image)).getDrawable()).getBitmap().getWidth());

        a.findViewById(R.id.clShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content URI from the app's fileprovider authority, and it
        // must open and decode.
        assertEquals(a.getPackageName() + ".fileprovider", stream.getAuthority());
        assertNotNull(BitmapFactory.decodeStream(a.getContentResolver().openInputStream(stream)));

        a.findViewById(R.id.clHome).performClick();
        // CLEAR_TOP brings back an existing home screen instead of stacking a new one on top.
        assertTrue((next(a, HomeScreenActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());

        ExportScreenActivity b = open(ExportScreenActivity.class, intent);
        b.findViewById(R.id.close).performClick();
        assertTrue(b.isFinishing());
    }

    private static void grant(String... permissions) {
        // Permissions are granted on the application shadow, so every activity in the test sees
        // them.
        shadowOf(getApplication()).grantPermissions(permissions);
    }

    private static File pictures(String folder) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
    }

    private static File bodyEditorDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Body Editor");
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Writes a JPEG and registers it in the MediaStore stand-in; returns its path. */
    private static String image(File dir, String name, Bitmap b, long taken) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        // Both date columns get the same value, so sorting on either column gives the same order.
        v.put(MediaStore.Images.Media.DATE_MODIFIED, taken);
        v.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        // Inserting the row is what makes the picture visible to the screens; the file on disk
        // alone is not enough.
        getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f.getAbsolutePath();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 100 rounds of 50 ms, about five seconds, and then asserts, so a timeout
        // fails with the condition still false.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int count(RecyclerView rv) {
        // Returns -1 when no adapter has been set yet, so until keeps waiting instead of throwing.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out at a fixed size and returns the bound row at position. */
    private static View row(RecyclerView rv, int position) {
        // A fixed 1080x1920 layout is needed because findViewHolderForAdapterPosition finds only
        // rows that have been laid out; a row outside that area would come back null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String chipText(RecyclerView chips, int position) {
        return ((TextView) row(chips, position).findViewById(R.id.txtCatagory)).getText().toString();
    }

    private static Intent next(Activity a, Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Compares only the class name; the callers check the extras themselves.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Colour match within JPEG's error, channel by channel (blue, green, red). */
    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8 and 16 cover the three colour channels, and alpha at shift 24 is left out;
        // for example, 0xFFFF0000 against 0xFFF5020A passes, with differences of 10, 2 and 10.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals((expected >> shift) & 255, (actual >> shift) & 255, 12);
        }
    }
}
