/*
 * Looks up a product by barcode in a point-of-sale database and shows its description and price. A
 * barcode comes either from the Enter key in the barcode field or from ViewerActivity's result,
 * and both routes start a getdata_ task. That task pings three fixed addresses in order, opens the
 * first one that answers through the shared App object, and runs the lookup query. onPostExecute
 * then fills the two text fields from App's h1 and h2 when App reports a match, or beeps and shows
 * a dialog. SetFocustxtBar then reselects the barcode field.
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

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the camera permission outcome
 * back to this activity.
 */
public class Boroj extends AppCompatActivity  implements EasyPermissions.PermissionCallbacks{
    EditText txt1,txt2,txt3;
    /**
     * Holds the last beep player so it can be released before a new one is created.
     */
    MediaPlayer player;
    /**
     * The shared application object. doInBackground and isConnectedToServer reassign it from
     * getApplication(), and onPostExecute reads the lookup outcome from it.
     */
    App app;
    connectionstate connectivityReceiver;
    String bcode;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boroj);
        // Installs a thread policy that permits everything, so StrictMode does not flag disk or
        // network work done on the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        txt3=findViewById(R.id.etbarcode);
        txt1=findViewById(R.id.txtdesc);
        txt2=findViewById(R.id.txtprice);
        connectivityReceiver = new connectionstate();
        loadAd();
        ImageView imageView=findViewById(R.id.ivcamera);
        ImageView imageView1=findViewById(R.id.ivcamera1);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });

        txt3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN is handled, so one Enter press does not start two lookups when
                // the key's ACTION_UP arrives.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // With text present, Enter starts a lookup and is consumed. With an empty
                        // field, an error is set on the field, focus is restored, and the method
                        // falls through to return false.
                        if(!txt3.getText().toString().equals("")){
                            new Boroj.getdata_().execute("");
                            SetFocustxtBar();
                            return true;
                        }
                        else{
                            txt3.setError("This Field Cannot be Empty");
                            SetFocustxtBar();}
                        }
                }
                // Other keys and unhandled events return false, so the EditText still processes
                // them normally.
                return false;
            }
        });
    }

    /**
     * EasyPermissions runs this method again once request 123 is granted, so the camera opens
     * without another tap.
     */
    @AfterPermissionGranted(123 )
    private void openCamera() {
        if(EasyPermissions.hasPermissions(this,Manifest.permission.CAMERA)){
            // Request code 1 is the value onActivityResult checks before it reads the scanned
            // text.
            startActivityForResult(new Intent(this,ViewerActivity.class),1);
        }else {
            EasyPermissions.requestPermissions(this, "We need permissions because this and that", 123, Manifest.permission.CAMERA);
        }

    }

    /**
     * Shows an alert that can only be closed with OK, because setCancelable(false) ignores back
     * presses and outside taps.
     */
    public void showmesseg1(Context context, String messege)
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(false);
        alert.setTitle("Greenfield Grocery");
        alert.setMessage(messege);
        alert.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alert.create().show();
    }

    /**
     * Runs one barcode lookup off the UI thread. The string passed to execute is not read, and
     * progress strings replace the dialog text. Each lookup creates a new instance, because an
     * AsyncTask can execute only once.
     */
    public class getdata_ extends AsyncTask<String,String,String> {
        ProgressDialog dialog;
        String result="";
        /**
         * Stays false unless a server answered the ping and App.open left a non-null connection.
         * Any exception resets it to false.
         */
        Boolean isSuccess = false;
        protected void onPreExecute(){
            dialog=new ProgressDialog(Boroj.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();
        }

        /**
         * The progress dialog is dismissed first, so it closes on every outcome.
         */
        protected void onPostExecute(String r) {
            dialog.dismiss();

            // There are three outcomes. Connected and found fills both fields. Connected but not
            // found beeps, names the barcode in a dialog and clears the fields. Not connected
            // beeps, shows the network error and refocuses the field.
            if(isSuccess) {
                if (app.isfound){
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                }else {
                    // Releasing the previous player before creating the next keeps repeated misses
                    // from holding several MediaPlayer instances.
                    if (player != null) player.release();
                    player = MediaPlayer.create(Boroj.this, R.raw.beep02);
                    player.start();
                    showmesseg1(Boroj.this,"Item Not Found ("+txt3.getText().toString().trim()+")");
                    txt1.setText("");txt2.setText("");
                }
            }
            else{
                if (player != null) player.release();
                player = MediaPlayer.create(Boroj.this, R.raw.beep02);
                player.start();
                showmesseg1(Boroj.this,"Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();
            }
        }

        @Override

        protected String doInBackground(String... strings) {
            try{
                app=(App) getApplication();
                // Addresses are tried in a fixed order, and only the first that answers is opened.
                // Ping returns an empty string on failure, so equals("success") is false in that
                // case and the next address is tried.
                if(Ping("192.168.39.11").equals("success")){
                    app.open("192.168.39.11", "superstore_pos");
                    if(app.conn!=null)
                        isSuccess=true;
                }
                else if(Ping("192.168.39.12").equals("success")){
                    // Goes through onProgressUpdate so the dialog shows that a fallback server is
                    // in use.
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.39.12", "superstore_pos");
                    if(app.conn!=null)
                        isSuccess=true;
                }
                else if(Ping("192.168.39.13").equals("success")){
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.39.13", "superstore_pos");
                    if(app.conn!=null)
                        isSuccess=true;
                }
                else
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(Boroj.this, "No Server Available",Toast.LENGTH_LONG).show();
                        }
                    });
                // If all three pings fail, a toast has already been posted through runOnUiThread.
                // isSuccess is still false, so the query is skipped and onPostExecute shows the
                // connection error.
                if(isSuccess) {
                    // Resets the two strings that onPostExecute displays, so text from an earlier
                    // lookup does not carry over.
                    app.h1="";app.h2="";
                    // quotes are doubled so the barcode stays inside its SQL string literal
                    String barcode=txt3.getText().toString().trim().replace("'","''");
                    // The left join on the synonym table lets the barcode match the first or
                    // second barcode column or an alternate barcode row. For example, the input
                    // ab'c appears as 'ab''c' in all three comparisons.
                    app.view_data2("select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid " +
                            " where stk_barcode1='"+barcode+"' or stk_barcode2='"+barcode+"'"+
                            " or Bsy_Barcode = '"+barcode+"'");
                }
            }catch (Exception e)
            {
                // Any exception, including one from App.open or view_data2, turns into the
                // connection-error branch of onPostExecute. The message is kept in result.
                isSuccess = false;
                result=e.getMessage();
            }
            return  result;
        }

        protected void onProgressUpdate(String... values) {
            // Runs on the UI thread, so the progress dialog can be updated here safely.
            dialog.setMessage(values[0]);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated openCamera when the permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is shown only when a permission has been permanently denied, because
        // the system will no longer show its own prompt then.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1&&resultCode==RESULT_OK){
            // The viewer returns the scanned text under the extra key resalti. It is trimmed,
            // placed in the barcode field, and a lookup starts just as it does for Enter.
            txt3.setText(data.getStringExtra("resalti").trim());
            new Boroj.getdata_().execute("");
            SetFocustxtBar();
        }
        // This check ignores the request code, so any cancelled child activity returns focus to
        // the barcode field.
        if(resultCode==RESULT_CANCELED){
            SetFocustxtBar();
        }
    }
    /**
     * A single 100 ms countdown defers the selection until after the current event has been
     * handled. Selecting all the text lets the next typed or scanned barcode replace the old one.
     */
    void SetFocustxtBar(){
        new CountDownTimer(100, 100) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();
            }
        }.start();
    }

    /**
     * Opens a connection through App and closes it at once. It returns true only when the
     * connection was non-null, and any exception yields false. It also leaves app set to the
     * application object.
     */
    public boolean isConnectedToServer(String url, String dbName){
        boolean res = false;
        try {
            app=(App)getApplication();
            app.open(url,dbName);
            if(app.conn != null){
                app.conn.close();
                res = true;
            }
        }catch (Exception ex){
            res = false;
        }
        return res;
    }

    // returns "success" unless the single ping prints nothing or reports 100% packet loss
    public String Ping(String ip) {
        // Starts empty, so an IOException from exec or from reading the output also counts as
        // failure.
        String str="";
        Runtime runtime = Runtime.getRuntime();

        try
        {
            // Sends one echo request with a three-second deadline, after passing the address
            // through App.server.
            Process mIPAddrProcess = runtime.exec("ping -c 1 -w 3 " + App.server(ip));
            InputStream in = mIPAddrProcess.getInputStream();
            BufferedReader reader= new BufferedReader (new InputStreamReader(in));
            StringBuffer buffer=new StringBuffer();
            String line="";
            // Concatenates all output lines without separators. The loop ends only when the
            // process closes its output, so the call blocks until ping finishes.
            while((line=reader.readLine())!=null){
                buffer.append(line);
            }
            mIPAddrProcess.destroy();
            // For example, output containing "1 packets transmitted, 0 received, 100% packet loss"
            // yields an empty string, while any other non-empty output counts as success.
            if(buffer.toString().indexOf("100%")!=-1||buffer.length()==0){
                str="";
            }
            else {
                str="success";
            }
        }
        catch (IOException e){
            e.printStackTrace();
        }
        return str;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so connectivity broadcasts reach the
        // receiver only between those two callbacks. The two calls must stay paired.
        registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectivityReceiver);
    }
    /**
     * Loads one interstitial when the activity is created and shows it as soon as it arrives. The
     * reference is cleared when the ad is dismissed or fails to show, so a used ad is not kept.
     */
    public void loadAd() {
        InterstitialAd.load(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        Boroj.this.interstitialAd = ad;
                        interstitialAd.show(Boroj.this);
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Boroj.this.interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        Boroj.this.interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Boroj.this.interstitialAd = null;
                        // Builds the toast text from the error's domain, code and message, so load
                        // failures are visible on the device.
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Toast.makeText(Boroj.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();

                    }
                });
    }
}
