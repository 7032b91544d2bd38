/*
 * Runs a barcode lookup screen: a barcode entered by keyboard or returned from the camera scanner
 * is checked against a database, and two fields are filled from the match. Enter in the barcode
 * field, or an OK result from the scanner, starts a getdata_ task. The task pings three fixed
 * hosts in turn, connects through the shared App object to the first that answers, and runs one
 * query. Its UI-thread callbacks read the outcome from that App object, fill the fields, or beep
 * and show a dialog. An interstitial ad is loaded on creation, and a connectivity receiver lives
 * from onStart to onStop.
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

public class Helalia extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Application object shared with the task. doInBackground assigns it before onPostExecute
     * reads the lookup result from it.
     */
    App app;
    /**
     * At most one player is kept; each beep releases the previous player before creating a new
     * one.
     */
    MediaPlayer beepPlayer;
    EditText txt3,txt1,txt2;
    String  bcode;
    private InterstitialAd interstitialAd;
    /**
     * Registration in onStart and removal in onStop keep this receiver's calls balanced.
     */
    connectionstate connectionReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helalia);
        // Turns off the main-thread policy checks, so blocking network or disk work on the UI
        // thread is neither logged nor stopped.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        txt3 = findViewById(R.id.etbarcode);
        txt1 = findViewById(R.id.txtdesc);
        txt2 = findViewById(R.id.txtprice);
        connectionReceiver = new connectionstate();
        // Starts the asynchronous ad load; showing happens in its callback.
        loadAd();


        ImageView cpic = findViewById(R.id.ivcamera);
        ImageView cpic1 = findViewById(R.id.ivcamera1);

        // Both camera icons route through openCamera, which handles the permission step.
        cpic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });

        cpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });

        // Only the Enter key-down is handled; everything else returns false and keeps the default
        // behaviour.
        txt3.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if(!txt3.getText().toString().equals("")){
                        // Starts a fresh lookup task for each Enter, then returns true so the key
                        // is consumed.
                        new Helalia.getdata_().execute("");
                        SetFocustxtBar();
                        return true;
                    }else{
                        // An empty field gets an error and focus again, and the Enter is not
                        // consumed because the method returns false.
                        txt3.setError("This Field Cannot be Empty");
                        SetFocustxtBar();
                    }
                }
                return false;
            }
        });
    }
    //start camera scanner
    @AfterPermissionGranted(123)
    private void openCamera() {
        String perms = Manifest.permission.CAMERA;

        // With the permission held, the scanner opens at once; otherwise EasyPermissions requests
        // it, and the annotation reruns this method after request 123 succeeds, so that code must
        // match the one below.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(this,ViewerActivity.class);
            // onActivityResult only acts on this request code 1.
            startActivityForResult(intent, 1);
        } else {
            EasyPermissions.requestPermissions(this, "We need permissions because this and that", 123, perms);
        }
    }

    //Connects to the first reachable server and looks up the barcode
    public class getdata_ extends AsyncTask<String,String,String> {
        ProgressDialog dialog;
        String errorMessage="";
        /**
         * False until a host answers the ping and App.open leaves conn non-null; any later
         * exception sets it back to false.
         */
        Boolean isSuccess=false;
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Helalia.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();

        }
        @Override
        // Get Data
        protected void onPostExecute(String r) {
            dialog.dismiss();
            if (isSuccess){
                // On a match, the two fields take the trimmed App values. With no match, the
                // screen beeps, the trimmed barcode appears in a dialog and both fields are
                // emptied.
                if (app.isfound){
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                }else{
                    if (beepPlayer != null) beepPlayer.release();
                    beepPlayer = MediaPlayer.create(Helalia.this, R.raw.beep02);
                    beepPlayer.start();
                    showmesseg1(Helalia.this,"Item Not Found ("+txt3.getText().toString().trim()+")");
                    txt1.setText("");
                    txt2.setText("");
                }
            } else
            {
                // Covers no reachable host, a null connection and any exception: beeps, shows a
                // network message and refocuses the barcode field.
                if (beepPlayer != null) beepPlayer.release();
                beepPlayer = MediaPlayer.create(Helalia.this, R.raw.beep02);
                beepPlayer.start();
                showmesseg1(Helalia.this,"Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                app = (App) getApplication();
                String host="";
                // The first host answering the ping is the only one opened. If its connection
                // comes back null, no other host is tried and the lookup fails.
                if(Ping("192.168.41.11").equals("success")){
                    host="192.168.41.11";
                    app.open(host, "superstore_pos");
                    if (app.conn==null)
                        isSuccess=false;
                    else
                        isSuccess=true;
                }else if(Ping("192.168.41.12").equals("success")){
                    // The dialog message changes only when the second or third host is being used.
                    publishProgress("The App is Checking The another Server");
                    host="192.168.41.12";
                    app.open(host, "superstore_pos");
                    if (app.conn==null)
                        isSuccess=false;
                    else
                        isSuccess=true;
                }else if(Ping("192.168.41.13").equals("success")){
                    publishProgress("The App is Checking The another Server");
                    host="192.168.41.13";
                    app.open(host, "superstore_pos");
                    if (app.conn==null)
                        isSuccess=false;
                    else
                        isSuccess=true;
                }else{
                    // Toasts must be shown on the UI thread, and this method runs in the
                    // background; since isSuccess stays false, the error dialog follows in
                    // onPostExecute.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Helalia.this, "No Server Available", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Only with an open connection are the App result values cleared and the query
                // run, so the lookup starts from empty values.
                if (isSuccess){
                    app.h1 = "";
                    app.h2 = "";
                    // quotes are doubled so the barcode stays a string literal
                    String barcode = txt3.getText().toString().trim().replace("'", "''");
                    // The barcode is compared with both item barcode columns and with the synonym
                    // table joined on the item id; for example, input A'1 becomes 'A''1' in each
                    // comparison.
                    app.view_data2("select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid  where stk_barcode1='"+barcode+"' or stk_barcode2='"+barcode+"' or Bsy_Barcode = '"+barcode+"'");
                }
            } catch (Exception ex)
            {
                // An exception from the connection or the query fails the lookup and keeps its
                // message as the return value.
                isSuccess = false;
                errorMessage = ex.getMessage();
            }
            return errorMessage;
        }
        @Override
        protected void onProgressUpdate(String... values) {
            // Each publishProgress here passes one string, which replaces the dialog text.
            dialog.setMessage(values[0]);
        }
    }

    public void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // On a successful load the ad is kept and shown immediately. A failed load clears the
        // field and shows the error details in a short toast.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Helalia.this.interstitialAd = interstitialAd;
                        Helalia.this.interstitialAd.show(Helalia.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // An interstitial can be shown once, so the reference is cleared
                                // after it closes or fails to show.
                                Helalia.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Helalia.this.interstitialAd = null;

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Inside the callback this name refers to the activity's field, which is
                        // cleared after a failed load.
                        interstitialAd = null;
                        // Produces text like "domain: …, code: N, message: …" from the load
                        // error's three parts.
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Toast.makeText(
                                Helalia.this,
                                "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    //show messeges
    public void showmesseg1(Context context, String messege) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // The dialog can only be closed with OK; back and outside taps are ignored.
        dialog.setCancelable(false);
        dialog.setTitle("Corner Market");
        dialog.setMessage(messege);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Opens a connection to the given host and database, closes it again when conn is non-null and
     * returns true; a null conn or any exception returns false.
     */
    public boolean isConnectedToServer(String url, String dbName) {
        try {
            app = (App) this.getApplication();
            app.open(url, dbName);
            if (app.conn == null) {
                return false;
            } else {
                app.conn.close();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs one ping with a three-second deadline and joins its output lines. Output containing
     * "100%", or no output at all, returns ""; anything else returns "success". For example, "1
     * received, 0% packet loss" succeeds, while "0 received, 100% packet loss" does not. An
     * IOException also returns "".
     */
    public String Ping(String ip) {
        String str="";
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ping -c 1 -w 3 " + App.server(ip));
            InputStream in = process.getInputStream();
            BufferedReader buff = new BufferedReader(new InputStreamReader(in));
            String temp = buff.readLine();
            StringBuffer stringBuffer = new StringBuffer();
            // The loop ends only when ping closes its output, so the call blocks for up to the
            // deadline; the lookup task calls it from doInBackground.
            while (temp != null) {
                stringBuffer.append(temp);
                temp = buff.readLine();
            }
            process.destroy();
            if (stringBuffer.toString().indexOf("100%") != -1 || stringBuffer.length() == 0)
                str = "";
            else
                str = "success";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }


    // Handle permissions ........................................................
    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions dispatches to the two callbacks below and reruns the method annotated
        // with this request code when every permission was granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * Empty because openCamera is rerun through its annotation after a grant.
     */
    @Override

    public void onPermissionsGranted(int requestCode, List<String> perms) {



    }

    @Override

    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // A permanently denied permission can no longer be requested by the system prompt, so the
        // settings screen is offered.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            new AppSettingsDialog.Builder(this).build().show();

        }

    }

    //--------------------------------------------------------



    @Override
    // return from camera
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with OK carries the scanned text in the "resalti" extra, which is trimmed into
        // the field and looked up right away.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            txt3.setText(data.getStringExtra("resalti").trim());
            //Execuit
            new Helalia.getdata_().execute("");

            SetFocustxtBar(); //Back Focus in Barcode Text Box

        }

        // Any cancelled result, including leaving the scanner without a scan, only puts focus back
        // on the barcode field.
        if (resultCode == RESULT_CANCELED) { SetFocustxtBar(); }//Back Focus in Barcode Text Box
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connectivity broadcasts are received only while the activity is started.
        registerReceiver(connectionReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectionReceiver);
    }

    void SetFocustxtBar() {
        // Waits one 100 ms tick so the focus change runs after the current event or result
        // handling on the UI thread; only onFinish does work.
        CountDownTimer timer = new CountDownTimer(100, 100) {
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                // Selecting around requestFocus leaves the whole barcode highlighted, so the next
                // scan or typed entry overwrites it.
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();
            }
        };
        timer.start();
    }

}
