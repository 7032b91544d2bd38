/*
 * Robolectric tests of the camera path on the branch screens: the permission request and both of
 * its outcomes, a scanner result flowing back into a database look-up, and the scanner activity
 * itself. Items are seeded before each test and deleted after it.
 */
package com.VALTALIA.supermarketrammal;

import static com.VALTALIA.supermarketrammal.Screens.openBranch;
import static com.VALTALIA.supermarketrammal.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    /**
     * The beep players recorded during a test; the scanner test checks that the newest one
     * started.
     */
    private List<ShadowMediaPlayer> players;

    @Before
    public void setUp() throws Exception {
        Screens.insertItems();
        players = Screens.beeps();
    }

    @After
    public void tearDown() throws Exception {
        Screens.deleteItems();
    }

    @Test
    public void scannedCodeIsLookedUpAndCancelRefocusesTheField() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        Activity screen = openBranch(8);
        screen.findViewById(R.id.ivcamera1).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ViewerActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1, scan.requestCode);

        // A result with code OK and the scanned barcode should trigger the look-up and fill both
        // fields from the seeded item.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("resalti", "5280000000011"));
        Screens.waitForLookUp();
        assertEquals("5280000000011", text(screen, R.id.etbarcode));
        assertEquals("Test Milk 1L", text(screen, R.id.txtdesc));
        assertEquals("2.50", text(screen, R.id.txtprice));

        EditText field = screen.findViewById(R.id.etbarcode);
        // The caret is moved to position 3 so the later check proves the whole text was selected
        // again.
        field.setSelection(3);
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        // Idling 200 ms outlasts the 100 ms timer in SetFocustxtBar, so focus and selection are in
        // place; 13 is the barcode's full length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(field.isFocused());
        assertEquals(0, field.getSelectionStart());
        assertEquals(13, field.getSelectionEnd());
    }

    @Test
    public void cameraPermissionIsAskedThenOpensTheScannerOrTheSettingsDialog() throws Exception {
        // No camera permission is granted here, so the click must lead to a request with code 123.
        Activity screen = openBranch(13);
        screen.findViewById(R.id.ivcamera).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(CAMERA, asked.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // After a grant, the forwarded result makes EasyPermissions rerun openCamera, which now
        // starts the scanner.
        screen.onRequestPermissionsResult(123, CAMERA, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(ViewerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        // The denial is expected to count as permanent, so the settings dialog's holder activity
        // starts.
        screen.onRequestPermissionsResult(123, CAMERA, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("pub.devrel.easypermissions.AppSettingsDialogHolderActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannerOpensTheCameraAndReturnsTheTrimmedCode() throws Exception {
        // A back camera with id 0 is registered so the scanner has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        Activity screen = openBranch(0);
        screen.findViewById(R.id.ivcamera).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;

        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, scan).setup().get();
        ZXingScannerView scanner = (ZXingScannerView) ((android.view.ViewGroup)
                viewer.findViewById(android.R.id.content)).getChildAt(0);
        // Waits up to ten seconds for the scanner view to gain a child before checking that camera
        // 0 was opened.
        Screens.waitUntil(() -> scanner.getChildCount() > 0, 10000);
        assertTrue(scanner.getChildCount() > 0);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // The padded code checks that the scanner beeps, returns OK with the trimmed text in
        // resalti and finishes.
        viewer.handleResult(new Result(" 5280000000011 ", null, null, BarcodeFormat.EAN_13));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertEquals("5280000000011", shadowOf(viewer).getResultIntent().getStringExtra("resalti"));
        assertTrue(viewer.isFinishing());
    }
}
