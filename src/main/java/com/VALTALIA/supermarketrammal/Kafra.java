/*
 * Looks up a scanned or typed barcode and shows the item's description and price. A barcode comes
 * either from the Enter key in the barcode field or from the camera screen's result. Both paths
 * start a getdata_ task, which pings database servers in a fixed order, opens the first that
 * answers and runs a query through the shared App object. The results are read back from App
 * fields on the UI thread, and a beep with a dialog reports a missing item or a failed connection.
 * A connectivity receiver is registered in onStart and unregistered in onStop, and an interstitial
 * ad is loaded and shown as soon as the screen is created.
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Kafra extends AppCompatActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Bound in onCreate: txt3 is the barcode entry, and txt1 and txt2 receive the description and
     * price found for it.
     */
    EditText txt3,txt1,txt2;
    private InterstitialAd interstitialAd;
    connectionstate connectionReceiver;
    /**
     * Kept so that the previous beep's player can be released before a new one is created.
     */
    MediaPlayer player;
    /**
     * Assigned from getApplication() in doInBackground, and onPostExecute reads the lookup results
     * from it afterwards.
     */
    App app;
    String bcode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kafra);
        // permitAll lifts the thread policy checks for this thread, so disk or network work done
        // on it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        txt3=findViewById(R.id.etbarcode);
        txt1=findViewById(R.id.txtdesc);
        txt2=findViewById(R.id.txtprice);
        connectionReceiver = new connectionstate();
        loadAd();

        final ImageView ivc = findViewById(R.id.ivcamera);
        ImageView ivc2 = findViewById(R.id.ivcamera1);

        ivc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });

        ivc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });

        txt3.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so the matching key-up does not start a
                // second lookup.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (!txt3.getText().toString().equals("")) {
                        new getdata_().execute("");
                        SetFocustxtBar();
                        return true;
                    }else{
                        // Empty input marks the field with an error and falls through to return
                        // false, leaving Enter to its default handling; only a started lookup
                        // consumes the key.
                        txt3.setError("This Field Cannot be Empty");
                        SetFocustxtBar();
                    }
                }
                return false;
            }
        });
    }

    /**
     * EasyPermissions calls this method again once the request with code 123 is granted, so the
     * camera opens without a second tap.
     */
    @AfterPermissionGranted(123)
    private void openCamera() {
        String[] perms = {Manifest.permission.CAMERA};
        // Open the barcode scanner
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Kafra.this, ViewerActivity.class);
            // Request code 1 is the value onActivityResult checks before it reads the scanned
            // barcode.
            startActivityForResult(intent, 1);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "We need permissions because this and that",
                    123, Manifest.permission.CAMERA);
        }
    }
    public void showmesseg1(final Context context, String msg) {
        final AlertDialog.Builder adb;
        adb = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog closes only through the OK button.
        adb.setCancelable(false);
        adb.setTitle("Corner Grocery");
        adb.setMessage(msg);
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.cancel();
            }
        });
        adb.create().show();
    }
    /**
     * Runs one barcode lookup: onPreExecute shows a progress dialog, doInBackground connects and
     * queries off the UI thread, publishProgress messages change the dialog text, and
     * onPostExecute fills the fields or reports failure.
     */
    public class getdata_ extends AsyncTask<String,String,String>
    {
        ProgressDialog dia;
        String errorMessage =  "";
        Boolean isSuccess = false;


        @Override
        protected void onPreExecute() {
            dia = new ProgressDialog(Kafra.this);
            dia.setMessage("Connecting Server...");
            dia.show();
        }

        @Override
        protected void onPostExecute(String r) {
            dia.dismiss();
            if(isSuccess)
            {
                // isfound, h1 and h2 on App are read here after view_data2 has run in
                // doInBackground.
                if (app.isfound){
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                } else{

                    // Releasing the previous player first means repeated beeps do not each leave a
                    // MediaPlayer open.
                    if (player != null) player.release();
                    player = MediaPlayer.create(Kafra.this, R.raw.beep02);
                    player.start();
                    showmesseg1(Kafra.this,"Item Not Found ("+txt3.getText().toString().trim()+")");
                    txt1.setText("");
                    txt2.setText("");
                }
            }else
            {
                if (player != null) player.release();
                player = MediaPlayer.create(Kafra.this, R.raw.beep02);
                player.start();
                showmesseg1(Kafra.this,"Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try
            {

                app =(App)getApplication();
                // Servers are tried in a fixed order, and only the first that answers a ping is
                // opened. If that server answers but app.conn stays null, isSuccess stays false
                // and the later servers are not tried.
                if(Ping("192.168.37.11").equals("success"))
                {
                    app.open("192.168.37.11","superstore_pos");
                    if(app.conn !=null){
                        isSuccess = true;
                    }
                }
                else if(Ping("192.168.37.12").equals("success"))
                {
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.37.12","superstore_pos");
                    if(app.conn !=null){
                        isSuccess = true;
                    }
                }
                else if(Ping("192.168.37.13").equals("success"))
                {
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.37.13","superstore_pos");
                    if(app.conn !=null){
                        isSuccess = true;
                    }
                }else{
                    // A Toast must be shown from the UI thread, so this background method posts it
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Kafra.this,"No Server Available",Toast.LENGTH_LONG).show();
                        }
                    });
                }
                if(isSuccess)
                {
                    // Cleared before the query so that values from an earlier barcode do not carry
                    // over into this result.
                    app.h1 = "";
                    app.h2 = "";
                    // Quotes are doubled so the barcode stays inside the SQL string literal
                    app.view_data2("select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid  where stk_barcode1='"+ txt3.getText().toString().trim().replace("'", "''")+"' or stk_barcode2='"+txt3.getText().toString().trim().replace("'", "''")+"' or Bsy_Barcode = '"+ txt3.getText().toString().trim().replace("'", "''")+"'");
                }

            }
            catch (Exception ex)
            {
                // Any exception, including one from open or from the query, leads to the
                // connection-error branch in onPostExecute.
                isSuccess = false;
                errorMessage = ex.getMessage();
            }return errorMessage;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            dia.setMessage(values[0]);
        }
    }
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedInterstitialAd) {
                interstitialAd = loadedInterstitialAd;
                // The ad is shown as soon as it loads. The content callback is attached right
                // after and clears the field when the ad is dismissed or fails to show.
                interstitialAd.show(Kafra.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError codeerror) {
                        // Called when fullscreen content failed to show.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        interstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                interstitialAd = null;
                // Combines the error's domain, code and message into one line, which is shown
                // briefly in a toast.
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Toast.makeText(Kafra.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean isConnectedToServer(String url, String dbName){
        boolean isSuccess = false;
        try
        {
            app =(App)getApplication();
            app.open(url,dbName);
            if(app.conn != null){
                app.conn.close();
                isSuccess = true;
            }
        }
        catch (Exception ignored)
        {

        }
        return isSuccess;
    }

    public String Ping(String server) {
        Runtime runtime = Runtime.getRuntime();
        String r = "";
        try{
            // -c 1 sends a single echo request and -w 3 caps the wait at three seconds; the target
            // host is whatever App.server returns for the given name.
            Process  mIpAddrProcess = runtime.exec("ping -c 1 -w 3 " + App.server(server));
            InputStream is = mIpAddrProcess.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            StringBuffer string = new StringBuffer();
            // Lines are joined without separators, since afterwards the code only checks whether
            // "100%" appears anywhere in the text.
            while ((line = reader.readLine()) != null) {
                string.append(line);
            }

            mIpAddrProcess.destroy();

            String i=string.toString();
            // "100%" packet loss, or no output at all, means the host did not answer
            if (i.indexOf("100%")!=-1 || i.isEmpty())
            {
                r = "";
            }else {
                r = "success";
            }
        }catch(IOException e){
            e.printStackTrace();
        }
        // Returns "success" or an empty string. An IOException from exec or from reading also
        // gives the empty string, so callers treat the host as unreachable. For example, output
        // reporting 0% packet loss gives "success", and output reporting 100% packet loss gives
        // "".
        return r;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user has chosen not to be asked again, a new request cannot show a prompt, so
        // the app settings dialog is opened instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanner returns the barcode in the "resalti" extra. It is trimmed, put in
                // the field and looked up as if Enter had been pressed.
                txt3.setText(data.getStringExtra("resalti").trim());
                new getdata_().execute("");
                SetFocustxtBar();
            }
        }
        // Checked for any request code, so cancelling the scanner also returns focus to the
        // barcode field.
        if(resultCode == RESULT_CANCELED)
        {
            SetFocustxtBar();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so each registration has a matching
        // unregister and the receiver gets connectivity broadcasts only while the screen is
        // visible.
        this.registerReceiver(this.connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    protected void onStop() {
        super.onStop();
        this.unregisterReceiver(this.connectionReceiver);
    }

    void SetFocustxtBar() {

        // A single 100 ms countdown delays focus and selection until the current key, dialog or
        // activity-result handling is over. Selecting all lets the next scan or typed code replace
        // the old barcode.
        CountDownTimer countDownTimer = new CountDownTimer(100,100) {
            @Override
            public void onTick(final long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();
            }
        };
        countDownTimer.start();
    }
}
