/*
 * Barcode price-lookup screen. Confirming a non-empty barcode with Enter, or receiving one from
 * the scanner activity, starts a getdata_ task. The task pings three fixed hosts in order, opens a
 * database connection through the shared App object on the first host that answers, and queries
 * stock items for that barcode. onPostExecute then copies h1 and h2 into txt1 and txt2, or it
 * beeps and shows a dialog when nothing matched or no server was reached. After each attempt
 * SetFocustxtBar focuses the barcode field and selects its text, ready for the next entry. The
 * camera images launch the scanner through an EasyPermissions camera check, and an interstitial ad
 * is loaded at creation and shown as soon as it arrives.
 */
package com.VALTALIA.supermarketrammal;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Tyr extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private InterstitialAd interstitialAd;
    EditText txt1, txt2, txt3;
    String bcode;
    /**
     * Shared with the inner task: doInBackground assigns it and calls open and the query on it,
     * and onPostExecute reads isfound, h1 and h2 from it.
     */
    App app;
    /**
     * Holds the last error beep so it can be released before the next one is created.
     */
    MediaPlayer player;
    connectionstate connectionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyr);
        // With permitAll, StrictMode does not flag disk or network work done on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        txt3 = findViewById(R.id.etbarcode);
        txt1 = findViewById(R.id.txtdesc);
        txt2 = findViewById(R.id.txtprice);
        // This one instance is registered in onStart and unregistered in onStop, so both calls
        // must use the same object.
        connectionReceiver = new connectionstate();
        // Loading starts here, but the ad is shown from the load callback when it arrives.
        loadAd();
        final ImageView iv_camera = findViewById(R.id.ivcamera);
        final ImageView iv_camera1 = findViewById(R.id.ivcamera1);
        // Both camera images lead to the same permission-checked scanner launch.
        iv_camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        // Enter on a non-empty field starts one lookup and returns true, which consumes the key.
        // On an empty field it marks the error and returns false, so the key is not consumed.
        // Key-up events and other keys also return false.
        txt3.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // Only a completely empty field is rejected. Text made only of spaces
                            // passes here and becomes an empty barcode after the trim in
                            // doInBackground.
                            if (!txt3.getText().toString().equals("")) {
                                // A new task is made for each lookup because an AsyncTask instance
                                // can execute only once. The "" argument is never read.
                                new Tyr.getdata_().execute("");
                                SetFocustxtBar();
                                return true;
                            } else {
                                txt3.setError("This Field Cannot be Empty");
                                SetFocustxtBar();
                            }
                    }
                }
                return false;
            }
        });
    }

    /**
     * EasyPermissions calls this method again once request 123 is granted, so this number must
     * match the request code passed to requestPermissions below.
     */
    @AfterPermissionGranted(123)
    private void openCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // onActivityResult checks for request code 1 before it reads the scanned text.
            startActivityForResult(new Intent(this, ViewerActivity.class), 1);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "We need permissions because this and that",
                    123, Manifest.permission.CAMERA);
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so only OK closes it. In this
     * activity OK only closes the dialog and does not refocus the barcode field.
     */
    public void showmesseg1(Context context, String msg) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle("Maple Grocery");
        alertBuilder.setMessage(msg);
        alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_TYR_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The ad is stored and shown as soon as it arrives. The full-screen
                        // callback is attached right after show is called.
                        Tyr.this.interstitialAd = interstitialAd;
                        Tyr.this.interstitialAd.show(Tyr.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The reference is cleared after dismissal, and after a failed
                                // show, so a finished ad is not held.
                                Tyr.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Tyr.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // This callback has no parameter of that name, so the name resolves to the
                        // activity's field.
                        interstitialAd = null;

                        // The error domain, numeric code and message are joined into one line for
                        // the toast.
                        String error = String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(),
                                loadAdError.getMessage());
                        Toast.makeText(Tyr.this,
                                "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Returns true only when App.open leaves a non-null conn. That connection is closed at once,
     * so the check keeps nothing open. A null conn or any exception returns false.
     */
    public boolean isConnectedToServer(String url, String db) {
        // Connect to server
        try {
            app = (App) this.getApplication();
            app.open(url, db);
            if (app.conn != null) {
                app.conn.close();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Runs the system ping with -c 1 (one packet) and -w 3 (stop after three seconds) against the
     * host that App.server gives for ip, and collects all of its standard output.
     */
    public String Ping(String ip) {
        String res = "";
        try {
            String str;
            Process process = Runtime.getRuntime().exec("ping -c 1 -w 3 " + App.server(ip));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuffer stringBuffer = new StringBuffer();
            while ((str = bufferedReader.readLine()) != null) {
                stringBuffer.append(str);
            }
            // The process is destroyed only after its output reaches end of stream, so the whole
            // report has been read first.
            process.destroy();
            str = stringBuffer.toString();
            // Empty output, or output containing "100%", counts as failure. For example, "1
            // packets transmitted, 1 received, 0% packet loss" has no "100%" and returns
            // "success". An IOException also returns the empty string.
            if (str.indexOf("100%") != -1 || str.isEmpty()) {
                return res;
            } else return "success";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The results are passed on to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the method annotated with the matching request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is needed here, because a grant for code 123 reruns openCamera through its
     * annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }


    /**
     * A plain denial, without "never ask again", does nothing, and the next camera tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Handle negative results for permission requests
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // If user denied some permission and checked never ask again then take him to app settings
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null if user presses back button
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The "resalti" extra is the trimmed text that ViewerActivity puts in its result. It
            // is trimmed again, written to the field, and looked up at once.
            txt3.setText(data.getStringExtra("resalti").trim());
            new getdata_().execute("");
            SetFocustxtBar();
        }
        // Cancellation refocuses the field whatever the request code, for example after backing
        // out of the scanner.
        if (resultCode == Activity.RESULT_CANCELED) {
            SetFocustxtBar();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop. Unregistering a receiver that is not registered throws
        // IllegalArgumentException, so the two calls must stay balanced.
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectionReceiver);
    }

    /**
     * Defers focusing and selecting the barcode field until after the current callback has
     * returned.
     */
    void SetFocustxtBar() {
        // A 100 ms countdown with a 100 ms interval gives a single delayed onFinish. onTick has
        // nothing to do.
        CountDownTimer timer = new CountDownTimer(100, 100) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // With all text selected, the next typed or scanned barcode replaces the old one.
                // The selection is repeated after requestFocus in case gaining focus changes it.
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();
            }
        };
        timer.start();
    }

    /**
     * One lookup per instance. onPreExecute shows a progress dialog on the UI thread,
     * doInBackground finds a server and runs the query, onProgressUpdate changes the dialog text
     * when a fallback host is used, and onPostExecute dismisses the dialog and shows the outcome.
     * isSuccess carries the background result to the UI thread.
     */
    public class getdata_ extends AsyncTask<String, String, String> {
        String errorMessage = "";
        Boolean isSuccess = false;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Tyr.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            // The progress dialog is closed before any result dialog opens.
            dialog.dismiss();
            if (isSuccess) {
                // isfound is not set in this class. Its value is whatever the App calls made in
                // doInBackground left behind.
                if (app.isfound) {
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                } else {
                    // The previous player is released before a new one is created, so the field
                    // never drops a player that was not released.
                    if (player != null) player.release();
                    player = MediaPlayer.create(Tyr.this, R.raw.beep02);
                    player.start();
                    showmesseg1(Tyr.this, ("Item Not Found (" + txt3.getText().toString().trim() + ")"));
                    txt1.setText("");
                    txt2.setText("");
                }

            } else {
                // No server was reached, or an exception occurred. Here the field is refocused
                // directly, because this activity's OK button does not refocus it.
                if (player != null) player.release();
                player = MediaPlayer.create(Tyr.this, R.raw.beep02);
                player.start();
                showmesseg1(Tyr.this, "Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();
            }
        }

        /**
         * Hosts are tried in fixed order and the search stops at the first that answers. For
         * example, if the first shows 100% loss and the second replies, only the second is opened
         * and the dialog switches to the fallback message. isSuccess becomes true only when open
         * leaves a non-null conn.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                app = (App) Tyr.this.getApplication();
                String check = Ping("192.168.29.101");
                if (check.equals("success")) {
                    app.open("192.168.29.101", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                } else {
                    String check1 = Ping("192.168.29.102");
                    if (check1.equals("success")) {
                        publishProgress("The App is Checking The another Server");
                        app.open("192.168.29.102", "superstore_pos");
                        if (app.conn != null) {
                            isSuccess = true;
                        }
                    } else {
                        String check2 = Ping("192.168.29.103");
                        if (check2.equals("success")) {
                            publishProgress("The App is Checking The another Server");
                            app.open("192.168.29.103", "superstore_pos");
                            if (app.conn != null) {
                                isSuccess = true;
                            }
                        } else runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A Toast must be shown from the UI thread, so it is posted with
                                // runOnUiThread. isSuccess stays false, so onPostExecute still
                                // shows the connection-error dialog.
                                Toast.makeText(Tyr.this, "No Server Available", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
                if (isSuccess) {
                    // Both result fields are cleared before the query, so values from an earlier
                    // barcode do not remain if this query sets nothing.
                    app.h1 = "";
                    app.h2 = "";
                    // Quotes are doubled so the barcode stays inside the string literal
                    String barcode = txt3.getText().toString().trim().replace("'", "''");
                    // The barcode is matched against either of the item's two barcode columns or
                    // against any synonym row joined on the stock id. The left join keeps items
                    // that have no synonym rows.
                    String sql = "select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join " +
                            "tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid  where stk_barcode1='" + barcode + "' or stk_barcode2" +
                            "='" + barcode + "' or Bsy_Barcode = '" + barcode + "'";
                    app.view_data2(sql);
                }
            } catch (Exception e) {
                // An exception from open, the query or anything else in this block becomes the
                // connection-error case. errorMessage is returned, but onPostExecute decides only
                // by isSuccess.
                isSuccess = false;
                errorMessage = e.getMessage();
            }
            return errorMessage;
        }

        /**
         * Runs on the UI thread with the text given to publishProgress, so the dialog can be
         * changed safely from here.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            dialog.setMessage(values[0]);
        }
    }
}
