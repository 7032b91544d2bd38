/*
 * Looks up a scanned or typed barcode in a point-of-sale database and shows the item's description
 * and price. A barcode reaches getdata_ in one of two ways: the user presses Enter in the barcode
 * field, or ViewerActivity returns a scan result. getdata_ pings up to three hosts in turn, opens
 * a connection on the first one that answers, and runs the query through the shared App object. It
 * then fills or clears the fields on the main thread. The connectivity receiver is registered only
 * between onStart and onStop, and an interstitial ad is loaded and shown when the screen is
 * created.
 */
package com.VALTALIA.supermarketrammal;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class Jamous extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * txt1 shows the description, txt2 the price and txt3 holds the barcode, as bound by view ID
     * in onCreate.
     */
    EditText txt1, txt2, txt3;
    /**
     * Cast from getApplication(). getdata_ sets its connection and clears its result fields from a
     * background thread, and onPostExecute reads isfound, h1 and h2 back on the main thread.
     */
    App app;
    connectionstate connectionReceiver;
    /**
     * Holds the loaded interstitial only until it is dismissed or fails to show, then goes back to
     * null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Only one beep player is kept, because each error path releases the previous one before
     * creating the next.
     */
    MediaPlayer player;

    String bcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jamous);

        // Lets every operation the thread policy watches run on the main thread without being
        // flagged.
        StrictMode.ThreadPolicy pol = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(pol);

        txt3 = findViewById(R.id.etbarcode);

        txt1 = findViewById(R.id.txtdesc);
        txt2 = findViewById(R.id.txtprice);

        // Created here but registered only while the activity is started.
        connectionReceiver = new connectionstate();

        loadAd();

        // camera buttons open the barcode scanner
        ImageView ivcamera = findViewById(R.id.ivcamera);
        ImageView ivcamera1 = findViewById(R.id.ivcamera1);
        ivcamera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });
        ivcamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
// barcode field: look up the item when Enter is pressed
        txt3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the key-up of the same Enter press does not
                // start a second lookup. The key is consumed (true) only when a lookup has
                // started. For an empty field the error is shown and false lets the key pass on.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (!txt3.getText().toString().equals("")) {

                        new getdata_().execute("");
                        SetFocustxtBar();
                        return true;
                    } else {
                        txt3.setError("This Field Cannot be Empty");
                        SetFocustxtBar();
                    }
                    return false;
                }
                else
                    return false;
            }
        });

    }

    /**
     * The annotation makes EasyPermissions call this method again once request code 123 is
     * granted, which is why onPermissionsGranted has no body. The code must match the one passed
     * to requestPermissions below.
     */
    @AfterPermissionGranted(123)
    private void openCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {

            Intent intent = new Intent(this, ViewerActivity.class);
            // Request code 1 is the one onActivityResult checks before reading a scan result.
            startActivityForResult(intent, 1);
            // Have permission, do the thing!
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "We need permissions",
                    123, Manifest.permission.CAMERA);
        }
    }
    /**
     * The dialog cannot be closed by back or by tapping outside it; only OK dismisses it.
     */
    public void showmesseg1(Context context, String message) {
        AlertDialog.Builder messageBox = new AlertDialog.Builder(context);
        messageBox.setCancelable(false);
        messageBox.setTitle("SuperMarket Rammal");
        messageBox.setMessage(message);
        messageBox.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        messageBox.create().show();

    }
    /**
     * Called once from onCreate, so the ad appears as soon as loading finishes rather than at a
     * chosen point.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000001", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.show(Jamous.this);
                        // Both dismissal and a failure to show drop the reference, so a used ad is
                        // not kept for showing again.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback(){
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
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        // The lint suppression covers formatting the integer error code without an
                        // explicit locale.
                        @SuppressLint("DefaultLocale") String error = String.format("domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Toast.makeText(Jamous.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();

                    }
                });
    }
    /**
     * Runs one lookup per execute call. onPreExecute shows a progress dialog, doInBackground
     * connects and queries off the main thread, and onPostExecute dismisses the dialog and updates
     * the fields. Each lookup creates a new instance because an AsyncTask can be executed only
     * once.
     */
    public class getdata_ extends AsyncTask<String, String, String> {
        String errorMessage ="";
        /**
         * Set only when a pinged host yields a non-null connection. An exception at any later step
         * resets it, so onPostExecute treats that case as a connection error.
         */
        Boolean isSuccess = false;
        ProgressDialog dialog;

        @Override
        protected String doInBackground(String[] params) {

            try {
                app = (App) getApplication();
                // Hosts are tried in a fixed order, and only the first that answers a ping is
                // opened. For example, if the first host is down and the second replies, the
                // dialog switches to the checking message and the second host is used. A host that
                // answers the ping but gives a null connection leaves isSuccess false, and the
                // later hosts are not tried.
                if (Ping("192.168.25.101").equals("success")){
                    app.open("192.168.25.101","superstore_pos");
                    if (app.conn != null)

                        isSuccess = true;
                }
                else if (Ping("192.168.25.102").equals("success")) {
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.25.102","superstore_pos");
                    if (app.conn != null)

                        isSuccess = true;
                }
                else if (Ping("192.168.25.103").equals("success")) {
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.25.103","superstore_pos");
                    if (app.conn != null)

                        isSuccess = true;
                } else{

                    // doInBackground runs off the main thread, so the toast is posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Jamous.this, "No Server Available", Toast.LENGTH_LONG).show();
                        }
                    });

                }
                if (isSuccess) {
                    // Cleared before each query so that a previous item's values are not shown if
                    // this query leaves them unset.
                    app.h1 = "";
                    app.h2 = "";
                    // quotes doubled so the barcode stays inside the SQL literal
                    String barcode = txt3.getText().toString().trim().replace("'", "''");
                    // Matches the barcode against both barcode columns of the stock item, or any
                    // synonym row joined by item id. A barcode typed as 12'3 is sent as 12''3.
                    app.view_data2("select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm " +
                            "left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid " +
                            " where stk_barcode1='" + barcode +
                            "' or stk_barcode2='" + barcode +
                            "' or Bsy_Barcode = '" + barcode + "'");
                }
            }

            catch (Exception ex){
                // Any failure, including one inside the query, reaches onPostExecute as a
                // connection error.
                isSuccess = false;
                errorMessage = ex.getMessage();
            }

            return errorMessage;
        }
        @Override
        protected void onProgressUpdate(String... values) {
            // Runs on the main thread, after onPreExecute has created the dialog.
            dialog.setMessage(values[0]);
        }
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Jamous.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();
        }
        @Override
        protected void onPostExecute(String r) {
            dialog.dismiss();
            // There are three outcomes. With no connection, a beep plays and the network error
            // dialog is shown. With a connection and app.isfound true, the trimmed description and
            // price are shown. Otherwise a beep plays, a not-found dialog names the trimmed
            // barcode, and both fields are cleared.
            if(!isSuccess) {
                if (player != null) player.release();
                player = MediaPlayer.create(Jamous.this, R.raw.beep02);
                player.start();
                showmesseg1(Jamous.this, "Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();
            }
            else
            {
                if (app.isfound) {
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                } else {

                    if (player != null) player.release();
                    player = MediaPlayer.create(Jamous.this, R.raw.beep02);
                    player.start();
                    showmesseg1(Jamous.this, "Item Not Found (" + txt3.getText().toString().trim() + ")");

                    txt1.setText("");
                    txt2.setText("");

                }
            }
        }
    }

    /**
     * Tests a server by opening a connection through App and closing it straight away. A null
     * connection or any exception, including one from close, gives false.
     */
    public boolean isConnectedToServer(String url, String dbname) {
        try {
            app = (App) getApplication();
            app.open(url, dbname);
            if (app.conn != null) {
                app.conn.close();
                return true;
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }
    // Returns "success" when the host answers a single ping, otherwise an empty string.
    public String Ping(String ip)
    {
        // Stays empty when the command cannot run, so an IOException counts as no reply.
        String str = "";
        try {
            // -c 1 sends one packet and -w 3 caps the wait at three seconds, so a dead host costs
            // about that long per attempt.
            Process process = Runtime.getRuntime().exec(
                    "ping -c 1 -w 3 " +App.server(ip));
            InputStream in = process.getInputStream();

            BufferedReader r = new BufferedReader(new InputStreamReader(in));
            StringBuffer response = new StringBuffer();
            String inputLine;
            while ((inputLine = r.readLine()) != null) {
                response.append(inputLine);
            }
            // Reading to the end of the stream above waits for ping to finish; destroy then frees
            // the process.
            process.destroy();

            // Output containing "100%" (every packet lost), or no output at all, means no reply. A
            // line such as "1 received, 0% packet loss" contains no "100%" and counts as success.
            if(response.toString().indexOf("100%")!=-1||response.length()==0){
                str= "";
            }else{
                str= "success";
            }
            return str;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A permanently denied permission can no longer be requested in the app, so the settings
        // dialog sends the user to the system app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); // handle scanner result
        // Only a successful scan with request code 1 starts a lookup. A cancelled result from any
        // request only refocuses the barcode field, and other results are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            // The scanned text comes from the "resalti" extra. It is trimmed before getdata_ reads
            // it back from the field.
            txt3.setText(data.getStringExtra("resalti").trim());
           new getdata_().execute("");
            SetFocustxtBar();
        }
        else if (resultCode == RESULT_CANCELED){
            SetFocustxtBar();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the receiver is registered only while the
        // activity is started.
        registerReceiver(connectionReceiver ,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectionReceiver);
    }
    /**
     * Waits about 100 ms on the main thread, then focuses the barcode field and selects its text,
     * so the next scan or typed code replaces the old one.
     */
    void SetFocustxtBar() {
        new CountDownTimer(100, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();
            }
        }.start();

    }
}
