/*
 * Walks the investigation flow under Robolectric. The tab lists the nine seeded items and its
 * header names the unchecked item with the lowest priority. An item screen asks for the camera
 * permission and opens the camera, and the camera screen previews, captures and saves an image.
 * The done screen stores the check and hands back the next unchecked item. check() marks items in
 * the database directly, and item() builds the title intent each screen reads.
 */
package com.garvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CaptureCompletedCallback;

import com.garvitra.bean.InvestigationBean;
import com.garvitra.ui.InvestigationCameraActivity;
import com.garvitra.ui.InvestigationFragment;
import com.garvitra.ui.InvestigationMaybeActivity;
import com.garvitra.ui.InvestigationResultActivity;
import com.garvitra.ui.MainActivity;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InvestigationTest {

    /**
     * Marks each named item checked and writes it back with update; the titles must name seeded
     * items, because the lookup result is used directly.
     */
    static void check(String... titles) {
        AbstractDao<InvestigationBean, ?> dao = (AbstractDao<InvestigationBean, ?>)
                GarviTraApplication.daoSession.getDao(InvestigationBean.class);
        for (String title : titles) {
            InvestigationBean bean = GarviTraApplication.findInvestigationByTitle(title);
            bean.setStatus(true);
            dao.update(bean);
        }
    }

    static Intent item(String title) {
        return new Intent().putExtra("title", title);
    }

    @Test
    public void tabListsTheItemsAndHeadsWithTheNextUnchecked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation.setSelectedItemId(R.id.navigation_investigation);
        shadowOf(Looper.getMainLooper()).idle();
        InvestigationFragment tab = main.investigationFragment;
        assertEquals("电视机", tab.investiTitle.getText().toString());
        assertEquals("已排查 0/9", tab.investiResult.getText().toString());
        RecyclerView list = tab.recyclerView;
        // Laying the list out creates all nine rows as children; row index 8 is the priority-9
        // item 淋浴头.
        Ui.layOut(list);
        assertEquals(9, list.getChildCount());
        assertEquals("淋浴头", ((TextView) list.getChildAt(8).findViewById(R.id.title)).getText().toString());
        assertEquals(R.mipmap.home_detect_shower, shadowOf(((ImageView) list.getChildAt(8).findViewById(R.id.icon))
                .getDrawable()).getCreatedFromResId());
        // Clicking the third row starts that item's screen with its title as the extra.
        Ui.click(list.getChildAt(2));
        assertEquals("排气扇", shadowOf(main).getNextStartedActivity().getStringExtra("title"));

        check("电视机");
        // After switching away and back, the tab shows the new database state: the header moves to
        // the next unchecked item 烟感器, the count becomes 1 of 9, and the first row shows its
        // checked status.
        main.navigation.setSelectedItemId(R.id.navigation_tips);
        main.navigation.setSelectedItemId(R.id.navigation_investigation);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("烟感器", tab.investiTitle.getText().toString());
        assertEquals("已排查 1/9", tab.investiResult.getText().toString());
        Ui.layOut(list);
        assertEquals("已排查", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
        // The header button opens the item screen for the item the header names.
        Ui.click(tab.investi);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InvestigationMaybeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("烟感器", next.getStringExtra("title"));
    }

    @Test
    public void itemScreenOpensTheCameraWhenAllowed() {
        // With the permission granted up front, tapping the camera control starts the camera
        // screen for a result with request code 100 and passes the title on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        InvestigationMaybeActivity screen = Robolectric.buildActivity(InvestigationMaybeActivity.class, item("烟感器")).setup().get();
        assertEquals(R.mipmap.home_detect_smog_bit, shadowOf(screen.imgBit.getDrawable()).getCreatedFromResId());
        Ui.click(screen.findViewById(R.id.controller_camera));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, camera.requestCode);
        assertEquals(InvestigationCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals("烟感器", camera.intent.getStringExtra("title"));
    }

    @Test
    public void itemScreenWithoutTheCameraPermissionSaysSo() {
        InvestigationMaybeActivity screen = Robolectric.buildActivity(InvestigationMaybeActivity.class, item("烟感器")).setup().get();
        // Without the grant, the tap requests the camera permission and also starts an activity
        // for a result with request code 1001.
        Ui.click(screen.findViewById(R.id.controller_camera));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1001, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // A denial shows the permission toast and starts no camera screen.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("需要开启相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // Recreated (turned) while asking: the denial reaches the new screen, which asked nothing.
        ActivityController<InvestigationMaybeActivity> turned = Robolectric.buildActivity(InvestigationMaybeActivity.class, item("烟感器")).setup();
        Ui.click(turned.get().findViewById(R.id.controller_camera));
        assertEquals(1001, shadowOf(turned.get()).getNextStartedActivityForResult().requestCode);
        turned.recreate().get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // After the denial, only the recreated instance is checked, and its queue of started
        // activities must stay empty.
        assertNull(shadowOf(turned.get()).getNextStartedActivityForResult());
    }

    @Test
    public void cameraPreviewsCapturesAndHandsTheDoneResultBack() throws Exception {
        // A back-facing shadow camera with id "0" is registered so the activity has a camera to
        // open.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        ActivityController<InvestigationCameraActivity> controller =
                Robolectric.buildActivity(InvestigationCameraActivity.class, item("灯罩")).create().start();
        InvestigationCameraActivity camera = controller.get();
        // The surface texture is set between start and resume, so the preview has a surface when
        // resume opens the camera.
        camera.textureView.setSurfaceTexture(new SurfaceTexture(0));
        controller.resume();
        // Opening the camera and building the preview request happen asynchronously, so the test
        // waits until previewRequest is set.
        Ui.until(() -> camera.previewRequest != null);
        assertNotNull(camera.cameraDevice);
        assertNotNull(camera.captureSession);

        // The capture button sets state to 1; a completed capture, delivered by hand through
        // CaptureCompletedCallback, returns it to 0 and toasts the output file.
        Ui.click(camera.findViewById(R.id.capture));
        assertEquals(1, camera.state);
        new CaptureCompletedCallback(camera).onCaptureCompleted(camera.captureSession, camera.previewRequest, null);
        assertEquals(0, camera.state);
        assertEquals("Saved: " + camera.outputFile, ShadowToast.getTextOfLatestToast());
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // saveImage must write all 7 bytes of the frame to outputFile under the app's files
        // directory.
        camera.saveImage(new Frame(jpeg));
        assertTrue(camera.outputFile.getPath().startsWith(camera.getFilesDir().getPath()));
        assertEquals(7, Files.readAllBytes(camera.outputFile.toPath()).length);

        // Done starts the result screen for a result. Handing back code 100 with a title makes the
        // camera screen set the same code and title as its own result.
        Ui.click(camera.findViewById(R.id.done));
        ShadowActivity.IntentForResult done = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(InvestigationResultActivity.class.getName(), done.intent.getComponent().getClassName());
        shadowOf(camera).receiveResult(done.intent, 100, item("花瓶"));
        assertEquals(100, shadowOf(camera).getResultCode());
        assertEquals("花瓶", shadowOf(camera).getResultIntent().getStringExtra("title"));
        // Pausing releases the camera device.
        controller.pause();
        assertNull(camera.cameraDevice);
    }

    @Test
    public void doneScreenStoresTheCheckAndNamesTheLowestUncheckedNext() {
        // With two items already checked, finishing 烟感器 stores its check and returns code 100
        // naming 排气扇, the unchecked item with the lowest priority.
        check("电视机", "灯罩");
        InvestigationResultActivity done = Robolectric.buildActivity(InvestigationResultActivity.class, item("烟感器")).setup().get();
        assertEquals("烟感器隐藏摄像头排查完成", done.note.getText().toString());
        Ui.click(done.findViewById(R.id.finish));
        assertTrue(GarviTraApplication.findInvestigationByTitle("烟感器").getStatus());
        assertEquals(100, shadowOf(done).getResultCode());
        assertEquals("排气扇", shadowOf(done).getResultIntent().getStringExtra("title"));
        assertTrue(done.isFinishing());

        // The item screen receives that result directly, as if it had come back through the camera
        // screen, and switches its title and image to the named item.
        Intent cameraIntent = new Intent();
        InvestigationMaybeActivity screen = Robolectric.buildActivity(InvestigationMaybeActivity.class, item("烟感器")).setup().get();
        screen.startActivityForResult(cameraIntent, 100);
        shadowOf(screen).receiveResult(cameraIntent, 100, shadowOf(done).getResultIntent());
        assertEquals("排气扇", screen.title);
        assertEquals(R.mipmap.home_detect_fan_bit, shadowOf(screen.imgBit.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void doneScreenWithNothingLeftSaysSo() {
        // All eight other items are checked, so nothing remains after 淋浴头: the screen shows a
        // toast, sets no result 100 and still finishes.
        check("电视机", "烟感器", "排气扇", "灯罩", "花瓶", "照明", "空调", "插座");
        InvestigationResultActivity done = Robolectric.buildActivity(InvestigationResultActivity.class, item("淋浴头")).setup().get();
        Ui.click(done.findViewById(R.id.finish));
        assertEquals("排查完毕", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(done).getResultCode() == 100);
        assertTrue(done.isFinishing());
    }

    /** A JPEG frame as the camera's image reader hands it over. */
    static class Frame extends Image {
        final byte[] bytes;

        Frame(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return 1; }
        @Override public int getHeight() { return 1; }
        @Override public long getTimestamp() { return 0; }
        @Override public void close() { }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }

        @Override
        public Plane[] getPlanes() {
            // A new buffer is wrapped on each call, so every read starts at position 0.
            return new Plane[] {new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            }};
        }
    }
}
