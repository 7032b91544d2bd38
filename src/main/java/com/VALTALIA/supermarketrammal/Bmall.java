/*
 * Looks up a scanned or typed barcode against a database server and shows two returned text values
 * in the screen's fields. A barcode arrives either from the Enter key in the barcode field or from
 * the "resalti" extra returned by ViewerActivity. Both paths start a getdata_ task and then
 * refocus the barcode field. The task pings a fixed list of hosts in order, opens a connection
 * through the shared App object on the first host that answers, and runs the lookup; onPostExecute
 * then reads the results back from App fields. A connectivity receiver is registered between
 * onStart and onStop, and an interstitial ad is requested when the activity is created.
 */
package com.VALTALIA.supermarketrammal;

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

public class Bmall extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    EditText txt1;
    EditText txt2;
    EditText txt3;
    /**
     * Shared application object, assigned from getApplication() inside getdata_.doInBackground and
     * isConnectedToServer, so it stays null until the first lookup starts.
     */
    App app;
    String bcode;
    connectionstate connectionReceiver;
    /**
     * Holds the last beep sound; each error path releases the previous instance before creating a
     * new one, so at most one player is held at a time.
     */
    MediaPlayer player;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmall);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        txt3 = findViewById(R.id.etbarcode);
        txt1 = findViewById(R.id.txtdesc);
        txt2 = findViewById(R.id.txtprice);
        connectionReceiver = new connectionstate();
        ImageView ivcamera = findViewById(R.id.ivcamera);
        ImageView ivcamera1 = findViewById(R.id.ivcamera1);

        loadAd();
        ivcamera1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });

        ivcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();


            }
        });
        txt3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press starts one lookup.
                // Returning true consumes the event, while an empty field sets an error and
                // returns false, so the key still reaches the field.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (txt3.getText().toString().equals("")) {
                        txt3.setError("This Field Cannot be Empty");
                        SetFocustxtBar();
                    } else {
                        new getdata_().execute("");
                        SetFocustxtBar();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * EasyPermissions calls this method again once request code 123 is granted, so the code passed
     * to requestPermissions must stay the same. With the permission already held, it launches
     * ViewerActivity with request code 1, which onActivityResult checks.
     */
    @AfterPermissionGranted(123)
    private void openCamera() {
        if (EasyPermissions.hasPermissions(Bmall.this, android.Manifest.permission.CAMERA)) {
            Intent intent = new Intent(Bmall.this, ViewerActivity.class);
            startActivityForResult(intent, 1);
        } else {
            EasyPermissions.requestPermissions(Bmall.this, "We need permissions", 123, android.Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; the two must stay balanced because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectionReceiver);
    }

    /**
     * Runs one barcode lookup. onPreExecute shows a progress dialog, doInBackground connects and
     * queries, onProgressUpdate changes the dialog text when a later host is tried, and
     * onPostExecute dismisses the dialog and fills or clears the fields. isSuccess ends true only
     * when a connection was opened and nothing threw.
     */
    public class getdata_ extends AsyncTask<String, String, String> {
        String errorMessage = "";
        Boolean isSuccess = false;

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Bmall.this);
            dialog.setMessage("Connecting Server...");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            dialog.dismiss();

            // Three outcomes: connected and found fills both fields from app.h1 and app.h2.
            // Connected but not found beeps, shows the barcode in a dialog and clears both fields.
            // No connection beeps and shows a network error, leaving the fields unchanged.
            if (isSuccess) {
                if (app.isfound) {
                    txt1.setText(app.h1.trim());
                    txt2.setText(app.h2.trim());
                } else {
                    if (player != null) player.release();
                    player = MediaPlayer.create(Bmall.this, R.raw.beep02);
                    player.start();
                    showmesseg1(Bmall.this, "Item Not Found (" + txt3.getText().toString().trim() + ")");
                    txt1.setText("");
                    txt2.setText("");
                }
            } else {
                if (player != null) player.release();
                player = MediaPlayer.create(Bmall.this, R.raw.beep02);
                player.start();
                showmesseg1(Bmall.this, "Error In Connection With Server Check Your Network Connection");
                SetFocustxtBar();
            }

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                app = (App) getApplication();

                // Hosts are tried strictly in this order, and only the first that answers a ping
                // is opened. A host that answers but yields no connection leaves isSuccess false
                // without trying the next one.
                if (Ping("192.168.23.66").equals("success")) {
                    app.open("192.168.23.66", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }

                } else if (Ping("192.168.23.107").equals("success")) {
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.23.107", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                } else if (Ping("192.168.23.115").equals("success")) {
                    publishProgress("The App is Checking The another Server");
                    app.open("192.168.23.115", "superstore_pos");
                    if (app.conn != null) {
                        isSuccess = true;
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Bmall.this, "No Server Available", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Clears the previous values before the query, so a lookup that sets nothing does
                // not leave old text behind.
                if (isSuccess) {
                    app.h1 = "";
                    app.h2 = "";
                    // Quotes are doubled so the barcode cannot break out of the SQL string literal
                    String barcode = txt3.getText().toString().trim().replace("'", "''");
                    // Matches the barcode against both barcode columns of the stock table and
                    // against the synonym table through the left join; onPostExecute then reads
                    // app.isfound, app.h1 and app.h2.
                    app.view_data2("select stk_desc as f2, stk_1slpricelc as f4 from tbl_stockitm left join tbl_BarcodeSyn on Stk_Stkid = Bsy_Stkid  where stk_barcode1='" + barcode + "' or stk_barcode2='" + barcode + "' or Bsy_Barcode = '" + barcode + "'");
                }
            } catch (Exception ex) {
                isSuccess = false;
                errorMessage = ex.getMessage();
            }

            return errorMessage;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            dialog.setMessage(values[0]);
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by Back or an outside tap; only its OK button closes
     * it.
     */
    public void showmesseg1(Context context, String message) {
        AlertDialog.Builder d = new AlertDialog.Builder(context);
        d.setCancelable(false);
        d.setTitle("SuperMarket Rammal");
        d.setMessage(message);

        d.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        AlertDialog al = d.create();
        al.show();
    }

    /**
     * Tests a host by opening a connection through App and closing it straight away. Returns false
     * when no connection results or when anything throws.
     */
    public boolean isConnectedToServer(String url, String dbName) {
        try {
            boolean results = false;
            app = (App) getApplication();
            app.open(url, dbName);
            if (app.conn != null) {
                app.conn.close();
                results = true;
            }

            return results;

        } catch (Exception ex) {
            return false;
        }

    }

    /**
     * Runs the system ping once with a three-second deadline and returns "success" or an empty
     * string. The output lines are joined without breaks and searched for "100%". So output with
     * "1 received, 0% packet loss" succeeds, while "100% packet loss", empty output or an
     * IOException gives "".
     */
    public String Ping(String ip) {
        String res = "";
        try {
            Process p = Runtime.getRuntime().exec("ping -c 1 -w 3 " + App.server(ip));
            InputStream str_res = p.getInputStream();
            BufferedReader buf = new BufferedReader(new InputStreamReader(str_res));
            StringBuffer sb = new StringBuffer();
            String data;

            while ((data = buf.readLine()) != null) {
                sb.append(data);
            }

            data = sb.toString();
            // The output has already been read to end of stream here, so the process is destroyed
            // only after it stopped writing.
            p.destroy();
            if (data.indexOf("100%") != -1 || data.isEmpty()) res = "";
            else res = "success";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, Bmall.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user chose not to be asked again, the request dialog can no longer appear, so
        // the app settings screen is offered instead; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Requests one interstitial and shows it as soon as it loads. The reference is cleared when
     * loading fails, when showing fails or when the ad is dismissed. A load failure is reported in
     * a short toast with domain, code and message.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.show(Bmall.this);

                ad.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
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
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                Toast.makeText(
                                Bmall.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                        .show();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used by openCamera. A successful result must carry the
        // "resalti" extra, which becomes the barcode and starts the same lookup as pressing Enter.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                txt3.setText(data.getStringExtra("resalti").trim());
                new getdata_().execute("");
                SetFocustxtBar();
            }
        }
        // This check applies to any request code, so cancelling any started activity returns focus
        // to the barcode field.
        if (resultCode == RESULT_CANCELED) {
            SetFocustxtBar();
        }
    }

    /**
     * Defers the focus change by one 100 ms countdown, so it runs after the current handler
     * returns. Selecting all text lets the next scan or typed code replace the previous barcode.
     */
    void SetFocustxtBar() {
        CountDownTimer t = new CountDownTimer(100, 100) {
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                txt3.selectAll();
                txt3.requestFocus();
                txt3.selectAll();
            }
        };
        t.start();
    }
}
