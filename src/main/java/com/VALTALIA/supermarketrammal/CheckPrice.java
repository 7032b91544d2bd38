/*
 * Looks up a barcode on one of three database hosts and shows the item's description and price. A
 * barcode comes either from the Enter key in the barcode field or back from the camera screen that
 * openCamera starts. Both paths start a new getdata_ task, which pings the hosts in order, opens a
 * connection through the shared App object on the first one that answers, and runs the lookup
 * query. onPostExecute then fills the description and price fields from App's h1 and h2, or beeps
 * and shows a dialog when nothing was found or no connection was made. A connectivity receiver is
 * registered in onStart and unregistered in onStop, and one interstitial ad is requested in
 * onCreate and shown as soon as it loads.
 */
package com.VALTALIA.supermarketrammal;

import android.Manifest;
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CheckPrice extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Bound to txtdesc; onPostExecute writes the trimmed h1 value here, or clears it when the item
     * is not found.
     */
    EditText txt1;
    /**
     * Bound to txtprice; receives the trimmed h2 value from the same lookup.
     */
    EditText txt2;
    /**
     * Barcode input; it is read on the background thread by doInBackground and refocused after
     * each lookup.
     */
    EditText txt3;
    /**
     * Shared application object; its conn, isfound, h1 and h2 fields carry the lookup result from
     * the background step to the UI step.
     */
    App app;
    /**
     * Holds the most recent beep player so it can be released before another one is created.
     */
    MediaPlayer player;
    String bcode;
    connectionstate connectionReceiver;
    /**
     * Set when the ad loads, and reset to null when the ad is dismissed, fails to show or fails to
     * load.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_price);
        // permitAll turns off StrictMode detection for this thread, so network or disk work on the
        // main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        txt3 = findViewById(R.id.etbarcode);
        txt1 = findViewById(R.id.txtdesc);
        txt2 = findViewById(R.id.txtprice);
        connectionReceiver = new connectionstate();
        loadAd();
        ImageView btnOpenCamera = findViewById(R.id.ivcamera);
        ImageView btnOpenCamera1 = findViewById(R.id.ivcamera1);
        btnOpenCamera1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openCamera();
            }
        });
        btnOpenCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openCamera();
            }
        });

        txt3.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of Enter is handled, so a single press starts one lookup
                // rather than two.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // With an empty field no task starts, and returning false passes the Enter key
                    // on to default handling.
                    if (!txt3.getText().toString().equals("")) {
                        // A fresh task is needed for each lookup because an AsyncTask instance can
                        // run only once; doInBackground ignores the empty argument.
                        new getdata_().execute("");
                        SetFocustxtBar();
                        return true;
                    } else {
                        txt3.setError("This Field Cannot be Empty");
                        SetFocustxtBar();
                        return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * EasyPermissions calls this method again once request 123 is granted, so granting camera
     * access goes straight on to the scanner.
     */
    @AfterPermissionGranted(123)
    private void openCamera() {

        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, ViewerActivity.class);
            // Request code 1 is the value onActivityResult checks before it reads the scanned
            // barcode.
            startActivityForResult(intent, 1);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "We need permissions because this and that", 123, perms);
        }


    }

    /**
     * Shows a dialog that cannot be cancelled by tapping outside it or pressing back, so OK is its
     * only exit; both callers pass this activity as the context.
     */
    public void showmesseg1(Context context, String messeg) {
        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Corner Grocery");
        alertDialogBuilder.setMessage(messeg);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();

    }

    /**
     * Opens a connection through App and closes it at once; it returns true only when conn is
     * non-null, and any exception, including one from close, gives false.
     */
    public boolean isConnectedToServer(String url, String dbUrl) {
        try {
            app = (App) getApplication();
            app.open(url, dbUrl);
            if (app.conn != null) {
                app.conn.close();
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The ad is shown as soon as it loads instead of being kept for later; the
                // callback set below only clears the reference afterwards.
                interstitialAd.show(CheckPrice.this);
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitialAd = null;
                // Combines the error's domain, numeric code and message into one string for a
                // short toast.
                String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(),
                        loadAdError.getCode(), loadAdError.getMessage());
                Toast.makeText(CheckPrice.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
               }
        });

    }

    // Returns "success" unless the single ping prints nothing or reports 100% packet loss
    public String Ping(String IPToPing) {
        String pingResult = "";
        Runtime runtime = Runtime.getRuntime();
        Process process;
        try {
            // Sends one echo request (-c 1) with a 3-second deadline (-w 3); readLine below blocks
            // until the process closes its output.
            process = runtime.exec("ping -c 1 -w 3 " + App.server(IPToPing));
            InputStream inputStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            // Output lines are joined without separators, so the check below only asks whether
            // "100%" appears anywhere in the text.
            while ((content = bufferedReader.readLine()) != null) {
                stringBuffer.append(content);
            }
            process.destroy();
            // For example, output ending in "1 received, 0% packet loss" passes, while "0
            // received, 100% packet loss" or no output at all fails; an IOException also leaves
            // the result empty.
            if (stringBuffer.toString().indexOf("100%") == -1 && stringBuffer.length() > 0) {
                pingResult = "success";
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return pingResult;
    }

    /**
     * One-shot lookup: onPreExecute shows the progress dialog, doInBackground picks a host and
     * queries, and onPostExecute reports. isSuccess is the only flag passed from the background
     * step to the UI step.
     */
    public class  getdata_ extends AsyncTask<String, String, String> {

        /**
         * Filled with the exception message when doInBackground fails, and returned as the task
         * result.
         */
        String errorMessage = "";
        Boolean isSuccess = false;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(CheckPrice.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String r) {

            // The progress dialog is dismissed before any message dialog or beep.
            dialog.dismiss();

            // With a connection, app.isfound chooses between filling the fields and the not-found
            // beep and dialog that shows the entered barcode.
            if (isSuccess) {
                if (app.isfound) {
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                } else {
                    // The previous player is released first, so repeated beeps do not pile up
                    // MediaPlayer instances.
                    if (player != null) player.release();
                    player = MediaPlayer.create(CheckPrice.this, R.raw.beep02);
                    player.start();
                    showmesseg1(CheckPrice.this, "Item Not Found (" + txt3.getText().toString().trim() + ")");
                    txt1.setText("");
                    txt2.setText("");
                }

            } else {
                // Reached when no host answered, when opening left conn null, or when the query
                // threw.
                if (player != null) player.release();
                player = MediaPlayer.create(CheckPrice.this, R.raw.beep02);
                player.start();
                showmesseg1(CheckPrice.this, "Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Taken again here because this background step may run before app was assigned
                // anywhere else.
                app = (App) getApplication();
                    // Hosts are tried strictly in order, and each later one is pinged only when
                    // every earlier ping failed. A host that answers the ping but leaves conn null
                    // ends the search without trying the next host.
                    if (Ping("192.168.28.101").equals("success")) {
                        app.open("192.168.28.101", "superstore_pos");
                        if (app.conn != null) {
                            isSuccess = true;
                        }
                    } else {

                        if (Ping("192.168.28.102").equals("success")) {
                            // The dialog belongs to the UI thread, so its text is changed through
                            // runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.setMessage("The App is Checking The another Server");
                                }
                            });
                            app.open("192.168.28.102", "superstore_pos");
                            if (app.conn != null) {
                                isSuccess = true;
                            }
                        } else {
                            if (Ping("192.168.28.103").equals("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.setMessage("The App is Checking The another Server");
                                    }
                                });
                                app.open("192.168.28.103", "superstore_pos");
                                if (app.conn != null) {
                                    isSuccess = true;
                                }
                            } else
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CheckPrice.this, "No Server Available", Toast.LENGTH_LONG).show();
                                    }
                                });
                        }

                    }
                    if (isSuccess) {
                        // h1 and h2 are blanked before the query, so a value from an earlier
                        // lookup is not shown again unchanged.
                        app.h1 = "";
                        app.h2 = "";
                        // Quotes are doubled so the barcode stays inside the SQL string literal
                        String barcode = txt3.getText().toString().trim().replace("'", "''");
                        // Compares the barcode with both barcode columns of the stock table and
                        // with the synonym table's barcode, selecting the description as f2 and
                        // the price as f4. For example, 12'3 becomes 12''3 in all three
                        // comparisons.
                        app.view_data2("select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid  where stk_barcode1='" + barcode + "' or stk_barcode2='" + barcode + "' or Bsy_Barcode = '" + barcode + "'");
                    }
            } catch (Exception ex) {
                // Any exception, including one from the query, leads to the connection-error
                // branch in onPostExecute.
                isSuccess = false;
                errorMessage = ex.getMessage();

            }
            return errorMessage;
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and re-runs openCamera on a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; after an ordinary denial the next
        // tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner returns the barcode in the "resalti" extra; it is trimmed, placed in the
        // field and looked up at once.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            txt3.setText(data.getStringExtra("resalti").trim());
            new getdata_().execute("");
            SetFocustxtBar();
        }
        // A cancelled result from any request just returns focus to the barcode field.
        if (resultCode == RESULT_CANCELED) {
            SetFocustxtBar();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver gets connectivity broadcasts only between onStart and onStop; the register
        // and unregister calls must stay paired.
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectionReceiver);
    }

    /**
     * Uses a one-shot 100 ms CountDownTimer, so the barcode field is selected and focused after
     * the current event has been handled, and the next scan or keystroke replaces the whole old
     * barcode.
     */
    void SetFocustxtBar() {
        CountDownTimer t1 = new CountDownTimer(100, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // selectAll runs both before and after requestFocus, so the text ends up selected
                // once focus is taken.
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();

            }
        };
        t1.start();
    }


}
