/*
 * Looks up a scanned or typed barcode in a point-of-sale database and shows the matching row's two
 * values; when nothing matches or no server answers, it beeps and shows a dialog instead. A
 * barcode arrives either by pressing Enter in the barcode field or as the result of
 * ViewerActivity, which either camera icon starts once the camera permission is held, and both
 * paths start a getdata_ task. That task pings three hosts in a fixed order on a background thread
 * and opens the shared App connection to the first one that answers. It then runs the query
 * through App, and its onPostExecute reads the outcome back from App's fields. An interstitial ad
 * is loaded on create and shown as soon as it arrives, and a connectivity receiver stays
 * registered only between onStart and onStop.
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Ghazia extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    //-----------------------------------------------------------------------------------------//
    EditText txt1, txt2, txt3;
    /**
     * Application object shared with getdata_; it is reassigned from getApplication() before each
     * use, and its fields carry the query outcome from the background task to onPostExecute.
     */
    App app;
    String bcode;
    /**
     * Receiver for connectivity broadcasts, registered only while the activity is started.
     */
    connectionstate connectionReceiver;
    //-----------------------------------------------------------------------------------------//
    private InterstitialAd interstitialAd;
    /**
     * Holds at most one beep player; each new beep releases the previous player before creating
     * another.
     */
    MediaPlayer player;

    //-----------------------------------------------------------------------------------------//
    //-----------------------------------------------------------------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghazia);
        // Relaxes the thread policy to permitAll, so StrictMode neither flags nor rejects network
        // or disk access made on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        txt3 = findViewById(R.id.etbarcode);
        txt1 = findViewById(R.id.txtdesc);
        txt2 = findViewById(R.id.txtprice);
        connectionReceiver = new connectionstate();


        // Starts the ad load right away; the ad is shown from its load callback, not from here.
        loadAd();


        ImageView cameraBtn = findViewById(R.id.ivcamera);

        ImageView ivcamera1 = findViewById(R.id.ivcamera1);
        // Both camera icons call openCamera, so either one goes through the same permission check.
        ivcamera1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){

                openCamera();
            }

        });

        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });

        txt3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the key-down of Enter, so the matching key-up does not start a
                // second lookup.
                if((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_ENTER))
                {
                    // Only a non-empty field starts a lookup, and returning true consumes that
                    // Enter; the empty case falls through to false, so default key handling still
                    // runs after the error is set.
                    if(!txt3.getText().toString().equals(""))
                    {
                        new getdata_().execute("");
                        // Refocuses and selects the barcode field, so the next scan or entry
                        // replaces the old text instead of appending to it.
                        SetFocustxtBar();
                        return true;
                    }
                    else
                    {
                        txt3.setError("This Field Cannot be Empty");
                        SetFocustxtBar();
                    }
                }
                return false;
            }
        });


    }

    /**
     * EasyPermissions calls this method again under request code 123 once the camera permission is
     * granted, so the viewer opens without a second tap.
     */
    @AfterPermissionGranted(123)
    private void openCamera() {
        String perm = Manifest.permission.CAMERA;
        if (EasyPermissions.hasPermissions(this, perm)) {
            Intent i = new Intent(Ghazia.this, ViewerActivity.class);
            // Request code 1 is what onActivityResult checks before reading the scanned barcode.
            startActivityForResult(i, 1);
        } else {
            EasyPermissions.requestPermissions(this, "We need permissions because this and that",
                    123, perm);
        }
    }

    //---------------------------------------------------------------------------------------------//
    public void showmesseg1(Context context, String message) {
        // method to show custom dialog and then print msg on screen........
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is not cancelable, so the message stays until OK is pressed; back presses and
        // outside touches do not dismiss it.
        builder.setCancelable(false);
        builder.setTitle("Sample Store");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        return;
    }



    //---------------------------------------------------------------------------------------------//
    public boolean isConnectedToServer(String url, String database){

        // Opens a connection only to test it. The result is true only when App.open leaves a
        // non-null conn and closing it succeeds; any exception, including one from close, gives
        // false.
        try {
            app = (App)getApplication();
            app.open(url, database);
            if(app.conn != null){
                app.conn.close();
                return true;
            }
        }catch (Exception e){
            return false;
        }

        return false;
    }
    //---------------------------------------------------------------------------------------------//
    public class getdata_ extends AsyncTask<String, String, String> {
        /**
         * Empty unless an exception replaced it with that exception's message; this is what
         * doInBackground returns.
         */
        String errorMessage = "";
        /**
         * Set only inside doInBackground; onPostExecute reads it on the main thread to choose
         * between the result branch and the connection-error branch.
         */
        Boolean isSuccess = false;
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            // Shown before the background work starts and dismissed first thing in onPostExecute;
            // onProgressUpdate changes its text while a fallback host is tried.
            dialog = new ProgressDialog(Ghazia.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();

        }

        @Override
        protected void onPostExecute(String r) {
            dialog.dismiss();
            if (isSuccess) {
                // App's isfound, h1 and h2 are read here after doInBackground has run the query
                // through view_data2.
                if (app.isfound) {
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                } else {

                    // Releases the previous beep before creating a new one, so repeated misses
                    // keep a single player.
                    if (player != null) player.release();
                    player = MediaPlayer.create(Ghazia.this, R.raw.beep02);
                    player.start();
                    // The trimmed barcode is echoed in the message, and both fields are cleared so
                    // no value from an earlier scan stays beside it.
                    showmesseg1(Ghazia.this, "Item Not Found (" + txt3.getText().toString().trim() + ")");
                    txt1.setText("");
                    txt2.setText("");
                }
            } else {

                // On a connection failure the fields keep their previous text; only the beep, the
                // dialog and the refocus happen.
                if (player != null) player.release();
                player = MediaPlayer.create(Ghazia.this, R.raw.beep02);
                player.start();
                showmesseg1(Ghazia.this, "Error In Connection With Server Check Your Network Connection");

                SetFocustxtBar();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                app = (App) getApplication();
                // Hosts are tried in a fixed order, and only the first that answers a ping is
                // opened; a later host is pinged only after every earlier one has failed.
                if (Ping("192.168.35.11").equals("success")) {
                    app.open("192.168.35.11", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                } else if (Ping("192.168.35.12").equals("success")) {
                    // Runs onProgressUpdate on the main thread, replacing the dialog text while
                    // the fallback host is opened.
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.35.12", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                } else if (Ping("192.168.35.13").equals("success")) {
                    publishProgress("The App is Checking The another Server");

                    app.open("192.168.35.13", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                } else {

                    // This branch runs on the background thread, so the toast is posted to the UI
                    // thread; isSuccess stays false, so onPostExecute also reports the connection
                    // error.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Ghazia.this, "No Server Available", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Clears the previous values before querying, so the last item's values are not
                // left in App for this lookup.
                if (isSuccess) {
                    app.h1 = "";
                    app.h2 = "";
                    // escape quotes so the barcode cannot break out of the SQL literal
                    String barcode = txt3.getText().toString().trim().replace("'", "''");
                    // Matches the barcode against either of the item's two barcode columns or any
                    // synonym row joined by stock id; the left join keeps items that have no
                    // synonyms. Example: the barcode O'1 appears as O''1 inside each of the three
                    // literals.
                    String sqlquery = "select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid " +
                            " where stk_barcode1='" + barcode + "' or stk_barcode2='" + barcode + "' " +
                            "or Bsy_Barcode = '" + barcode + "'";
                    app.view_data2(sqlquery);
                }

            }
            //-----------------------------------------------------------------------------------------//
            catch (Exception e) {
                // Any exception, including one from view_data2 after a good connection, sends
                // onPostExecute into the connection-error branch.
                isSuccess = false;
                errorMessage = e.getMessage();
            }
            return errorMessage;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Shows only the first value; each publishProgress call in doInBackground passes a
            // single string.
            dialog.setMessage(values[0]);
        }
    }
    //--------------------------------------------------------------------------------------------//
    public String Ping(String ip) {
        // Starts empty, so an IOException from exec or from reading returns the same value as an
        // unreachable host.
        String str = "";
        try {
            // Sends one echo request with a 3-second deadline to the host that App.server gives
            // for this ip; the read loop below blocks until ping closes its output.
            Process process = Runtime.getRuntime().exec("ping -c 1 -w 3 " + App.server(ip));

            InputStream stdin = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(stdin);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            StringBuffer total = new StringBuffer();
            // Lines are joined without separators, which is enough because only substring and
            // length tests follow.
            while ((line = br.readLine()) != null) {
                total.append(line);
            }
            process.destroy();

            // A host counts as reachable when there is some output and it contains no "100%".
            // Example: output ending "1 received, 0% packet loss" gives "success", while "100%
            // packet loss" or no output at all gives the empty string.
            if (total.toString().indexOf("100%") != -1 || total.length() == 0) {
                str = "";
            } else {
                str = "success";
                // Success
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }
    //---------------------------------------------------------------------------------------------//


    //---------------------------------------------------------------------------------------------//
    public void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Keeps the ad so the full-screen callbacks below can clear it; the ad is
                        // shown as soon as it loads rather than waiting for a later trigger.
                        Ghazia.this.interstitialAd = interstitialAd;

                        interstitialAd.show(Ghazia.this);

                        // The dismissal and failure handlers null the field, so it refers to an ad
                        // only until that ad's display ends.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Ghazia.this.interstitialAd = null;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Ghazia.this.interstitialAd = null;

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                        // Builds the error text from the load error's domain, numeric code and
                        // message for the short toast.
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

                        Toast.makeText(Ghazia.this, "onAdFailedToLoad() with error: " + error,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //---------------------------------------------------------------------------------------------//

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call comes first; the same results then go to EasyPermissions, which
        // dispatches onPermissionsGranted or onPermissionsDenied and reruns
        // @AfterPermissionGranted methods such as openCamera.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty: the granted path continues through the annotation on openCamera instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The app settings screen is offered only for a permission the user has denied
        // permanently; an ordinary denial shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    //---------------------------------------------------------------------------------------------//
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 carries the barcode. It is trimmed into the
        // field and looked up the same way an Enter press would look it up.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            txt3.setText(data.getStringExtra("resalti").trim());
            new getdata_().execute("");
            SetFocustxtBar();

        }

        // Checked without regard to the request code, so a cancel from any started activity
        // returns focus to the barcode field.
        if (resultCode == RESULT_CANCELED) {

            SetFocustxtBar();
        }

    }

    //---------------------------------------------------------------------------------------------//
    void SetFocustxtBar() {
        // A single 100 ms interval with no tick work: onFinish runs on the main thread after the
        // delay, so focus moves only once the current event handler has returned.
        new CountDownTimer(100, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The selection is applied both before and after focus is requested, so the text
                // ends up selected whether or not gaining focus changes it.
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();

            }
        }.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so the receiver is active only while the activity
        // is started and each unregister has a matching register.
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectionReceiver);
    }

    //---------------------------------------------------------------------------------------------//

}
