/*
 * Full-screen camera scanner opened by the lookup screens. It shows a ZXing scanner view, and on
 * the first decoded result it beeps, returns the trimmed text in the "resalti" extra with
 * RESULT_OK, and finishes. Leaving without a scan sets no result, so the caller gets
 * RESULT_CANCELED.
 */
package com.VALTALIA.supermarketrammal;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ViewerActivity extends Activity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView scannerView;
    private static final int REQUEST_CAMERA = 1;
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_viewer);
        setTitle("Scan Barcode");
        scannerView = new ZXingScannerView(this);
        // The scanner view replaces the layout set just above, so only the scanner is shown.
        setContentView(scannerView);
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera is also stopped here, so it is released even when the activity ends without a
        // scan.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        player = MediaPlayer.create(this, R.raw.beep);
        // The player releases itself when playback completes, because the activity finishes right
        // after starting it.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
        Intent i = new Intent();
        i.putExtra("resalti", result.getText().trim());
        setResult(Activity.RESULT_OK, i);
        scannerView.stopCamera();
        finish();
    }
}
