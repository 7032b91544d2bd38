/*
 * Shows the description and price of a product found by barcode in a point-of-sale database. A
 * lookup starts from Enter in the barcode field or from the code that ViewerActivity returns after
 * a camera scan; either way a fresh getdata_ task runs. The task pings three servers in order,
 * opens the database on the first that replies and issues one query. Its onPostExecute reads the
 * found flag and the two result strings from the shared App object to fill the fields, or it beeps
 * and shows a dialog. An interstitial ad is loaded at creation, and a connectivity receiver is
 * registered from onStart to onStop.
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
import androidx.annotation.Nullable;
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

public class Santariz extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * txt3 holds the barcode; txt1 and txt2 display the description and price. They are bound in
     * onCreate before any listener runs.
     */
    EditText txt1,txt2,txt3;
    App app;
    connectionstate connectionReceiver;
    String bcode;
    /**
     * The current beep player; it is released before each new beep, so no more than one is held.
     */
    MediaPlayer player;

    /**
     * Holds the loaded ad until it is dismissed or fails to show; a failed load also leaves it
     * null.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_santariz);
        // Permits network and disk work on the main thread, so network calls made there do not
        // throw.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                permitAll().build();
        StrictMode.setThreadPolicy(policy);
        txt3 = findViewById(R.id.etbarcode);
        txt1 = findViewById(R.id.txtdesc);
        txt2 = findViewById(R.id.txtprice);
        connectionReceiver = new connectionstate();
        // The ad is shown as soon as it loads, so it appears once for each creation of the
        // activity.
        loadAd();
        ImageView camera = findViewById(R.id.ivcamera);
        ImageView camera1= findViewById(R.id.ivcamera1);
        // Either camera icon opens the same scanner flow.
        camera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        txt3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handling only ACTION_DOWN keeps one Enter press to one lookup, and not one for
                // the down and one for the up event.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_ENTER:
                            // The emptiness test uses the untrimmed text, so spaces alone still
                            // start a lookup, with an empty code after trimming.
                            if (!txt3.getText().toString().equals(""))
                            {
                                new getdata_().execute("");
                                SetFocustxtBar();
                                // True consumes Enter after a lookup starts; false lets the key
                                // continue when the field was empty.
                                return true;
                            }else
                            {
                                txt3.setError("This Field Cannot be Empty");

                                SetFocustxtBar();
                            }
                            return false;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }



    /**
     * Performs one barcode lookup off the main thread: a progress dialog in onPreExecute, the
     * server search and query in doInBackground, and the result in onPostExecute. isSuccess
     * becomes true only when a server answers and open leaves a non-null connection. Since each
     * AsyncTask object executes once, callers construct a new instance every time.
     */
    public class getdata_ extends AsyncTask<String,String,String> {
        String errorMessage = "";
        Boolean isSuccess = false;
        ProgressDialog dialog ;
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Santariz.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String r) {
            // The progress dialog goes first so it never sits above the result or error dialog.
            dialog.dismiss();
            if(isSuccess){
                // The found flag and both strings come from the App object that view_data2 was
                // called on in doInBackground.
                if (app.isfound == true) {

                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());


                }else{
                    // On a miss the beep plays, the dialog shows the trimmed barcode and both
                    // fields are emptied, so an older price is not left on screen.
                    if (player != null) player.release();
                    player = MediaPlayer.create(Santariz.this, R.raw.beep02);
                    player.start();
                    showmesseg1(Santariz.this,"Item Not Found (" + txt3.getText().toString().trim() + ")");
                    txt1.setText("");
                    txt2.setText("");
                }
            }else{
                // A connection failure beeps as well, keeps the fields unchanged and reselects the
                // barcode for another try.
                if (player != null) player.release();
                player = MediaPlayer.create(Santariz.this, R.raw.beep02);
                player.start();
                showmesseg1(Santariz.this,"Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();
            }
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                app = (App)getApplication();
                // Each server is pinged only if every earlier one failed, and only the one that
                // replies is opened; when the first fails and the second answers, the progress
                // text changes and the third is skipped. A silent server can take up to three
                // seconds before the next is tried.
                if (Ping("192.168.32.101").equals("success")) {
                    app.open("192.168.32.101","superstore_pos");
                    if (app.conn != null)
                    {isSuccess = true;}
                } else if (Ping("192.168.32.102").equals("success")) {
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.32.102","superstore_pos");
                    if (app.conn != null)
                    {isSuccess = true;}
                } else if (Ping("192.168.32.103").equals("success")) {
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.32.103","superstore_pos");
                    if (app.conn != null)
                    {isSuccess = true;}
                } else {
                    // The toast must be posted to the UI thread from this worker thread; isSuccess
                    // stays false, so the connection error dialog follows.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Santariz.this, "No Server Available", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                if(isSuccess){
                    // Reset before the query so results from the last lookup cannot linger.
                    app.h1 = "";
                    app.h2 = "";
                    // quotes are doubled so the barcode stays inside the SQL string literal
                    String code = txt3.getText().toString().trim().replace("'", "''");
                    // Looks the code up in both stock barcode columns and in the synonym table
                    // joined on stock id, returning the description as f2 and the price as f4.
                    app.view_data2("select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid  where stk_barcode1='" + code + "' or stk_barcode2='" + code + "' or Bsy_Barcode = '" + code + "'");
                }

            } catch (Exception ex) {
                // Any exception here, from open or from the query, is reported as the connection
                // error.
                isSuccess = false;
                errorMessage = ex.getMessage();
            }
            return errorMessage;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Receives the single message passed to publishProgress and shows it on the UI thread.
            dialog.setMessage(values[0]);
        }

    }

    /**
     * EasyPermissions calls this again when request code 123 is granted, which is how the scanner
     * opens after the prompt.
     */
    @AfterPermissionGranted(123)
    private void openCamera()
    {
        String perm = Manifest.permission.CAMERA;
        if(EasyPermissions.hasPermissions(this, perm))
        {
            Intent cameraIntent = new Intent(this, ViewerActivity.class);
            // onActivityResult reads the scanned barcode only for request code 1.
            startActivityForResult(cameraIntent, 1);
        }else{
            // The system prompt is shown with this rationale, and its result comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this,"We need permissions because this and that",123,perm);}}

    /**
     * Requests one interstitial and shows it as soon as it loads; the stored reference is dropped
     * once it is dismissed or fails to show.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/2222222222",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.show(Santariz.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                    }


                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                        // The failure reaches the user as a short toast listing the error's
                        // domain, code and message.
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                        Toast.makeText(
                                Santariz.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();

                    }
                });
    }
    public void showmesseg1(Context context, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // Only the OK button closes the dialog; back and outside taps are ignored.
        alert.setCancelable(false);
        alert.setTitle("Example Market");
        alert.setMessage(message);
        alert.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Opens the database at the given host, closes any connection at once, and returns whether one
     * was obtained; an exception gives false.
     */
    public boolean isConnectedToServer(String url, String database) {


        try {
            app = (App) getApplication();
            app.open(url, database);

            if (app.conn == null) {
                return false;
            } else {
                app.conn.close();
                return true;
            }

        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Sends one ping request with a three-second deadline and collects all output lines before
     * checking them. For instance "1 received, 0% packet loss" returns "success" and "0 received,
     * 100% packet loss" returns ""; an IOException also returns "".
     */
    public String Ping(String ip) {
            String res = "";
            Runtime runtime = Runtime.getRuntime();
            try {
                Process mIpAddrProcess = runtime.exec("ping -c 1 -w 3 " + App.server(ip));
                InputStream inputStream = mIpAddrProcess.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuffer stringBuffer = new StringBuffer();
                String temp=null;
                while((temp = bufferedReader.readLine()) != null){
                    stringBuffer.append(temp);
                }
                // The read loop ends only when ping closes its output, so the process has finished
                // writing by this point.
                mIpAddrProcess.destroy();
                // "100%" means 100% packet loss, and no output means ping could not send
                if (stringBuffer.toString().indexOf("100%") == -1 && stringBuffer.length() > 0){
                    res = "success";
                }
            } catch (IOException e) {
                e.printStackTrace();
                return res;
            }
            return res;
        }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied and, on
        // a grant, to the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When the permission is permanently denied no prompt can appear, so the settings screen
        // is offered; an ordinary denial is ignored.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms))
        {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The barcode arrives in the "resalti" extra; it is trimmed, written to the field and
        // looked up as if typed.
        if(resultCode == Activity.RESULT_OK && requestCode == 1) {
            txt3.setText(data.getStringExtra("resalti").trim());
            new getdata_().execute("");
            SetFocustxtBar();
        }

        // Cancelling the scan just returns focus to the barcode field.
        if(resultCode == Activity.RESULT_CANCELED)
        {
            SetFocustxtBar();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop so the receiver runs only while the activity is
        // visible; unregistering a receiver that was never registered throws.
        this.registerReceiver(connectionReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }
    @Override
    protected void onStop() {
        super.onStop();
        this.unregisterReceiver(connectionReceiver);
    }
    void SetFocustxtBar()
    {
        // A one-shot 100 ms countdown delays the focus change on the main thread; when it
        // finishes, the barcode field gets focus with its text selected, ready to be overwritten.
        new CountDownTimer(100, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();
            }
        }.start();
    }
}
