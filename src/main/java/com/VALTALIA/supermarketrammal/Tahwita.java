/*
 * Runs the same barcode lookup as the other activity, with its own layout and its own three hosts
 * on 192.168.24.x. A barcode from the Enter key or from the camera result starts a new
 * Tahwita.getdata_ task, which pings the hosts in turn, opens a connection through the shared App
 * object and queries the stock tables. Results move from the background step to the UI through App
 * fields and are shown in the description and price fields or as a dialog with a beep. Camera
 * permission is handled by EasyPermissions, an interstitial ad is loaded and shown at creation,
 * and a connectivity receiver is held only between onStart and onStop.
 */
package com.VALTALIA.supermarketrammal;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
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

/**
 * Implements the EasyPermissions callbacks so the camera permission requested in openCamera
 * reports back here.
 */
public class Tahwita extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    EditText txt1;
    EditText txt2;
    EditText txt3;
    String bcode;
    /**
     * Reassigned from getApplication() before every connection attempt; onPostExecute reads its
     * isfound, h1 and h2 fields after the background step.
     */
    App app;
    /**
     * The last beep player, released before a replacement is created so at most one is held.
     */
    MediaPlayer player;
    /**
     * Made in onCreate so the same instance is registered in onStart and unregistered in onStop.
     */
    connectionstate connectionReceiver;
    /**
     * Non-null only from load until the ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tahwita);

        // Allows all thread-policy operations on the main thread, including network and disk
        // access, without StrictMode penalties.
        StrictMode.ThreadPolicy pol = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(pol);

        txt3 = findViewById(R.id.etbarcode);
        txt1 = findViewById(R.id.txtdesc);
        txt2 = findViewById(R.id.txtprice);
        connectionReceiver= new connectionstate();
        // Loads the ad at creation; it is shown from the load callback as soon as it is ready.
        loadAd();
        ImageView imgCamera = findViewById(R.id.ivcamera);
        ImageView img1Camera = findViewById(R.id.ivcamera1);
        // Both camera icons run the same openCamera path.
        img1Camera.setOnClickListener(new
                                                      View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              openCamera();
                                                          }
                                                      });
        imgCamera.setOnClickListener(new
                                                     View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             openCamera();
                                                         }
                                                     });
        txt3.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on the key-down event of Enter keeps one press to one lookup.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    // A filled field starts a lookup and consumes the key by returning true; an
                    // empty field gets an error message and the method falls through to false.
                    if (!txt3.getText().toString().equals("")) {
                        new Tahwita.getdata_().execute("");
                        SetFocustxtBar();
                        return true;
                    } else {

                        txt3.setError("This Field Cannot be Empty");
                        SetFocustxtBar();

                    }
                }
                // Returning false for other keys leaves normal typing to the EditText.
                return false;
            }
        });
    }
    /**
     * After request code 123 is granted, EasyPermissions invokes this method again and the camera
     * opens. When the permission is already held, ViewerActivity starts under request code 1, the
     * code onActivityResult looks for.
     */
    @AfterPermissionGranted(123)
    private void openCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this, ViewerActivity.class);
            startActivityForResult(intent,1);
        } else {
            EasyPermissions.requestPermissions(this, "We need permissions",
                    123, perms);
        }
    }

    /**
     * The dialog ignores back presses and outside taps; only OK dismisses it.
     */
    public void showmesseg1(Context context, String message) {

        AlertDialog.Builder adb= new AlertDialog.Builder(context);
        adb.setCancelable(false);
        adb.setTitle("Corner Grocery");
        adb.setMessage(message);
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        adb.create().show();

    }
    /**
     * On load the ad is stored and shown at once, and the full-screen callback sets the reference
     * back to null when the ad closes or fails to show.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd=ad;
                interstitialAd.show(Tahwita.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd=null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd=null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                    }
                });
            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd=null;
                // Joins domain, numeric code and message into one line for the toast, e.g. a code
                // of 3 appears as "code: 3".
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Toast.makeText(Tahwita.this, "onAdFailedToLoad() with error: "+error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Opens and immediately closes a connection through App; true only when app.conn was set,
     * false when it was null or any exception was thrown.
     */
    public boolean isConnectedToServer(String url, String dataBase)
    {
        try{
            app = (App) Tahwita.this
                    .getApplication();
            app.open(url, dataBase);
            if (app.conn != null) {
                app.conn.close();
                return true;
            }else {
                return false;
            }


        }catch (Exception e){ }
        return false;

    }
    /**
     * Gives "success" when the ping output shows the host answered and "" otherwise; an
     * IOException also leaves "".
     */
    public String Ping(String ip) {
        String resault ="";
        try{

            // "-c 1" sends one echo request and "-w 3" caps the run at 3 seconds, so a silent host
            // adds about three seconds; reading blocks until ping exits and closes its output.
            Process  p1 = java.lang.Runtime.getRuntime().exec("ping -c 1 -w 3 " +App.server(ip));
            InputStream input = p1.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String temp = null;

            while ((temp = reader.readLine()) != null) {
                stringBuffer.append(temp);
            }
            // Destroying the process after the loop means the check below sees its complete
            // output, lines joined without separators.
            p1.destroy();
            // "100%" packet loss, or no output at all, means the host did not answer
            if (stringBuffer.toString().indexOf("100%") != -1 || stringBuffer.length() == 0) {
                resault="";
            } else {
                resault="success";
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return resault;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // If Permission is permanently denied, open Phone Settings app with App Info Page
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            new AppSettingsDialog.Builder(this).build().show();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from openCamera; the trimmed "resalti" extra becomes the barcode
        // and is looked up immediately.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            txt3.setText(data.getStringExtra("resalti").trim());
            new Tahwita.getdata_().execute("");
            SetFocustxtBar();

        }

        // A cancelled scan just refocuses the barcode field.
        if (resultCode== RESULT_CANCELED){
            SetFocustxtBar();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        registerReceiver(connectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectionReceiver);
    }

    /**
     * Performs one lookup per instance, and a fresh instance is needed each time because an
     * AsyncTask runs only once. isSuccess and message are set in the background and read
     * afterwards on the UI thread.
     */
    public class getdata_ extends AsyncTask<String, String, String> {
        Boolean isSuccess = false;
        String message = "";
        ProgressDialog dialog ;

        @Override
        protected void onPreExecute() {
            // Created and shown on the UI thread before the background work begins.
            dialog = new ProgressDialog(Tahwita.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String r) {
            dialog.dismiss();
            // Connected and found fills both fields; connected and not found beeps, names the
            // barcode in a dialog and clears the fields; no connection beeps, reports a network
            // error and refocuses the barcode field.
            if (isSuccess) {
                if (app.isfound) {
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                }else {
                    if (player != null) player.release();
                    player = MediaPlayer.create(Tahwita.this, R.raw.beep02);
                    player.start();
                    showmesseg1(Tahwita.this,"Item Not Found ("+txt3.getText().toString().trim()+")");
                    txt1.setText("");
                    txt2.setText("");
                }
            } else {
                if (player != null) player.release();
                player = MediaPlayer.create(Tahwita.this, R.raw.beep02);
                player.start();
                showmesseg1(Tahwita.this,
                        "Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();

            }
        }

        /**
         * Runs on a worker thread. Example: with .101 silent and .102 answering, the dialog text
         * changes and .102 is opened. Only the first host that answers is opened, so a null
         * app.conn there leaves isSuccess false without trying the rest.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                app = (App) Tahwita.this
                        .getApplication();

                if(Ping("192.168.24.101").equals("success")){
                    app.open("192.168.24.101", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                }else if (Ping("192.168.24.102").equals("success")){
                    // Sent to onProgressUpdate, which swaps the dialog text on the UI thread.
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.24.102", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                } else if (Ping("192.168.24.103").equals("success")){
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.24.103", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                }else {
                    // The toast is posted to the UI thread because this code runs off it; with
                    // isSuccess still false, onPostExecute then shows the network error dialog as
                    // well.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Tahwita.this, "No Server Available", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Runs only when a connection was opened. app.h1 and app.h2 are emptied, then
                // view_data2 receives a query matching the trimmed barcode against both stock
                // barcode columns and the synonym barcode joined on the stock id.
                if (isSuccess) {
                    app.h1 = "";
                    app.h2 = "";
                    // quotes doubled so the barcode stays inside the SQL string literal
                    String barcode = txt3.getText().toString().trim().replace("'", "''");
                    app.view_data2("select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid  where stk_barcode1='"
                            + barcode + "' or stk_barcode2='"
                            + barcode + "' or Bsy_Barcode = '"+ barcode+"'");
                }

            } catch (Exception e) {
                // Any exception from opening or querying marks the lookup as a connection error,
                // and its message becomes the task result.
                isSuccess = false;
                message = e.getMessage();
            }
            return message;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Shows the one string passed to publishProgress.
            dialog.setMessage(values[0]);
        }
    }
    /**
     * Delays focusing by a single 100 ms tick so the current key or result handling completes
     * first; selecting all on both sides of requestFocus lets the next barcode overwrite the
     * previous one.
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
