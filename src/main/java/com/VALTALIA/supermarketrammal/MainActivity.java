/*
 * Builds the app's home screen and its ad schedule. onCreate loads a banner and a start-up
 * interstitial, wires the share and chat buttons, and fills the image slider and a two-column grid
 * of 20 list entries. It then hands its launching intent to onNewIntent, which opens only web
 * links. loadAd is the one place interstitials are fetched and shown: start-up, slider taps and
 * the timed repeatads cycle all go through it and share the interstitialAd field. getimage blocks
 * its caller until a Firebase Storage download ends, and the grid helpers attach click handlers to
 * whatever grid they are given.
 */
package com.VALTALIA.supermarketrammal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Each shown click handler and callback is an anonymous inner class, so it reaches activity state
 * through MainActivity.this.
 */
public class MainActivity extends AppCompatActivity {
   GridLayout mainGrid;
   /**
    * Holds the 20 entries shown in the grid; the adapter gets this same list, so its order is the
    * on-screen order.
    */
   List<Book> lstBook;
    private FirebaseStorage storage;
    /**
     * Overwritten by every getimage call, so it always points at the most recently requested
     * image.
     */
    private StorageReference storageReference;
    private AdView mAdView;
    /**
     * Set inside repeatads so the runnable can re-post itself by referring to this field.
     */
    Runnable runnable;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * repeatads' runnable runs on that thread.
     */
    Handler handler=new Handler();
    /**
     * Milliseconds between timed ads in repeatads: 10000 ms is ten seconds.
     */
    int delay = 10000;
    /**
     * Step counter for repeatads; it runs 1 to 20 and is then set back to 0, so the next step is 1
     * again.
     */
    int count=0;

    /**
     * Holds the most recently loaded interstitial; it is null before the first load and after a
     * dismiss, a failed show or a failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Sets up the whole screen in one pass. Both ad loads start before the views are wired, and
     * the launching intent is handled last, after the grid exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImageSlider imageSlider = findViewById(R.id.slider);
        FloatingActionButton fab = findViewById(R.id.fab_chat);
        FloatingActionButton fabsh = findViewById(R.id.fab_share);
        // The banner loads on its own through AdView; the interstitial below is a separate request
        // that appears full screen as soon as it arrives.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Start-up interstitial; loadAd shows it the moment it loads, so it can appear over the
        // screen being built.
        loadAd("ca-app-pub-0000000000000000/0000000001");
        // Hands a plain-text message with the app's download page to the system chooser, so the
        // user picks which app sends it.
        fabsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download This App From Our Web Site \n\n https://downloads.example/app/shop.apk");
                startActivity(Intent.createChooser(sharingIntent, "Select One"));
            }
        });
        // Opens a chat link for a fixed phone number with a preset greeting as its text.
        fab.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             String contact = "+15550100000"; // use country code with your phone number
             // The number and greeting are joined into the query string unencoded, so the greeting
             // must stay a plain value.
             String url = "https://api.whatsapp.com/send?phone=" + contact + "&text=" + "مرحبا";
             // ACTION_VIEW lets whichever installed app or browser claims the link open it.
             try {
                 Intent i = new Intent(Intent.ACTION_VIEW);
                 i.setData(Uri.parse(url));
                 startActivity(i);
             } catch (Exception e) {
                 Toast.makeText(MainActivity.this, "Whatsapp is not installed", Toast.LENGTH_LONG).show();
             }
         }
     });
        //////Add Image in Slider//////
        List<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide1.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide2.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide3.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide4.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide5.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide6.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide7.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide8.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide9.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide10.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide11.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide12.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide13.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide14.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide15.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide16.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide17.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide18.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide19.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide20.jpg"));
        slideModels.add(new SlideModel("https://shop.example/wp-content/uploads/2023/01/slide21.jpg"));
        // Twenty-one remote images; the second argument tells the slider to crop each one to its
        // frame.
        imageSlider.setImageList(slideModels,true);
        // Every slider tap, whatever the index, loads and shows another interstitial; the tapped
        // index i is ignored.
        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(int i) {
                // show ad on click on slider
                loadAd("ca-app-pub-0000000000000000/0000000002");

            }
        });
/////////////////////////////////////////////////
        lstBook = new ArrayList<>();
        // Twenty entries, indexes 0 to 19. Only the title changes; category, description and image
        // are the same for all.
        lstBook.add(new Book("خلدة", "Categorie Book", "Description book", R.drawable.adroid));
        lstBook.add(new Book("تحويطة","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("رويس","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("سانت تريز","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("جاموس","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("حارة حريك","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("بولفار","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("بيروت مول","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("شتورة","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("حاروف","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("هلالية","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("صرفند","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("غازية","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("صور","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("كفرا","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("كفر دونين","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("كفر جوز","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("برج البراجنة","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("زحلة","Categorie Book","Description book",R.drawable.adroid));
        lstBook.add(new Book("الجناح","Categorie Book","Description book",R.drawable.adroid));

        // Create recicler view
        RecyclerView myrv=findViewById(R.id.recyclerview_id);
        // The adapter gets this activity as its context and the list built above; the layout
        // manager lays it out two per row.
        RecyclerViewAdapter myAdapter=new RecyclerViewAdapter(this,lstBook);
        myrv.setLayoutManager(new GridLayoutManager(this,2));
        myrv.setAdapter(myAdapter);

     onNewIntent(getIntent()); // open the link passed with the launching intent, if any
    }
    /**
     * Also called by hand from onCreate with the launching intent, so a link passed at launch and
     * one passed to an already open activity take the same path.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "link" extra gives null, and then nothing happens.
        String link = intent.getStringExtra("link");
        if (link != null) {
            Uri uri = Uri.parse(link);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // CATEGORY_BROWSABLE limits the match to apps that accept links from a browser.
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(i);
            }
        }
    }
    /**
     * Downloads images/<im>.webp from Firebase Storage into a temporary file and returns that
     * file's absolute path. It blocks the caller until the download ends. For example, im "a1"
     * fetches "images/a1.webp". It returns null if the temp file can't be made, the wait is
     * interrupted or the download fails.
     */
    public String getimage(String im){
        String imgurl[]=new String[1];
        // The download runs on its own: done is counted down once it has succeeded or failed.
        final CountDownLatch done=new CountDownLatch(1);
        // The name is joined into the storage path as given, so im must be the bare file name with
        // no extension.
        storageReference =  FirebaseStorage.getInstance().getReference("images/"+im+".webp");
        try {
            // A new temp file for each call; on success it stays on disk for the caller to read.
            final File localifile=File.createTempFile("tempfile",".webp");
            // The listeners run on a pool thread, so the wait below also works on the main thread.
            storageReference.getFile(localifile).addOnSuccessListener(AsyncTask.THREAD_POOL_EXECUTOR, new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    // The one-element array lets the listener store its result in a variable that
                    // the outer method can still read after await.
                    imgurl[0]=localifile.getAbsolutePath();
                    done.countDown();
                }
            }).addOnFailureListener(AsyncTask.THREAD_POOL_EXECUTOR, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // On failure the empty temp file is removed and imgurl[0] stays null.
                    localifile.delete();
                    done.countDown();
                }
            });
            // Waits until one of the two listeners counts down; each listener counts down exactly
            // once, so one call releases it.
            done.await();
        }catch (IOException | InterruptedException e){
            e.printStackTrace();
        }
        // The value is written before countDown, and await returning ensures this read sees it.
        return imgurl[0];
    }
    /**
     * Turns every child of the given grid into an on/off card that toggles its background between
     * white and orange and shows the new state in a toast.
     */
    private void setToggleEvent(GridLayout mainGrid) {

        for (int i=0;i<mainGrid.getChildCount();i++)
        {
            // Assumes every child is a CardView; any other child type throws ClassCastException.
            CardView cardView=(CardView) mainGrid.getChildAt(i);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Compares the default color of the card's ColorStateList. Only exact white
                    // counts as off, so a card starting in any other color goes to white on its
                    // first tap.
                    if (cardView.getCardBackgroundColor().getDefaultColor()== Color.WHITE)
                    {
                        // White becomes orange, reported as true.
                        cardView.setCardBackgroundColor(Color.parseColor("#FF6F00"));
                        Toast.makeText(MainActivity.this, "State : True", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Any non-white color becomes white, reported as false.
                        cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                        Toast.makeText(MainActivity.this, "State : False", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
    /**
     * Makes each of the first 20 cards in the grid open its own screen, chosen by the card's child
     * index.
     */
    private void setSingleEvent(GridLayout mainGrid) {
        //Loop all child item of main grid
        for (int i=0;i<mainGrid.getChildCount();i++)
        {
            //You can see , all child item is CardView ,so we just cast object to CardView
            CardView cardView=(CardView) mainGrid.getChildAt(i);
            // The anonymous listener can only capture a final copy of the loop index, one per
            // card.
            final  int finalI1 =i;
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //CLick to cardview
                    if (finalI1==0){
                        // Index 0 to 19 each start a different activity; a card at index 20 or
                        // above does nothing when tapped.
                        Intent intent=new Intent(MainActivity.this, Note.class);
                        startActivity(intent);
                      }
                    else if (finalI1== 1){
                        Intent intent1=new Intent(MainActivity.this,Tahwita.class);
                        startActivity(intent1);
                      }
                    else if (finalI1==2){
                    Intent intent2=new Intent(MainActivity.this, Roeis.class);
                    startActivity(intent2);
                      }
                    else if (finalI1==3){
                    Intent intent3=new Intent(MainActivity.this, Santariz.class);
                    startActivity(intent3);
                     }
                    else if (finalI1==4){
                    Intent intent4=new Intent(MainActivity.this,Jamous.class);
                    startActivity(intent4);
                     }
                    else if (finalI1==5){
                    Intent intent5=new Intent(MainActivity.this,Hara.class);
                    startActivity(intent5);
                     }
                    else if (finalI1==6){
                    Intent intent6=new Intent(MainActivity.this,Boulivard.class);
                    startActivity(intent6);
                     }
                    else if (finalI1==7){
                    Intent intent7=new Intent(MainActivity.this,Bmall.class);
                    startActivity(intent7);
                     }
                    else if (finalI1==8){
                    Intent intent8=new Intent(MainActivity.this,Chtoura.class);
                    startActivity(intent8);
                     }else if (finalI1==9){
                    Intent intent9=new Intent(MainActivity.this,Harouf.class);
                    startActivity(intent9);
                     }else if (finalI1==10) {
                    Intent intent10 = new Intent(MainActivity.this, Helalia.class);
                    startActivity(intent10);
                     }
                    else if (finalI1==11)
                    {
                        Intent intent11=new Intent(MainActivity.this,Sarafnd.class);
                        startActivity(intent11);
                    }
                    else if (finalI1==12)
                    {
                        Intent intent12=new Intent(MainActivity.this,Ghazia.class);
                        startActivity(intent12);
                    }
                    else if (finalI1==13)
                    {
                        Intent intent13=new Intent(MainActivity.this,Tyr.class);
                        startActivity(intent13);
                    }else if (finalI1==14)
                    {
                        Intent intent14=new Intent(MainActivity.this,Kafra.class);
                        startActivity(intent14);
                    }
                    else if (finalI1==15)
                    {
                        Intent intent15=new Intent(MainActivity.this,Kafardonein.class);
                        startActivity(intent15);
                    }
                    else if (finalI1==16)
                    {
                        Intent intent16=new Intent(MainActivity.this,Kafarjoz.class);
                        startActivity(intent16);
                    }
                    else if (finalI1==17)
                    {
                        Intent intent17=new Intent(MainActivity.this,Boroj.class);
                        startActivity(intent17);
                    }
                    else if (finalI1==18)
                    {
                        Intent intent18=new Intent(MainActivity.this,Zahleh.class);
                        startActivity(intent18);
                    }
                    else if (finalI1== 19){
                        // The last index handled is 19, matching the 20 grid entries built in
                        // onCreate.
                        Intent intent19=new Intent(MainActivity.this,Jenah.class);
                        startActivity(intent19);
                    }
                }
            });
        }
    }
    /**
     * Checks for the messaging app by asking PackageManager for its package info: it returns true
     * when the lookup succeeds and false when it throws NameNotFoundException.
     */
    private boolean isWhatappInstalled() {
        PackageManager packageManager = getPackageManager();
        boolean whatappInstalled;
        try {
            // GET_ACTIVITIES only affects what the returned info holds; here only the presence of
            // the package matters.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            whatappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            whatappInstalled = false;
        }
        return whatappInstalled;
    }



    //============================================================show facebook page================================================
    private void gotofacebookpage(String fbUrl) {

        // Tries the given page link first. If no app can open it, it falls back to the site's home
        // page.
        try {
            Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(fbUrl));
            startActivity(facebook);
        } catch (ActivityNotFoundException e) {
            // The fallback has no catch of its own, so if this second link can't be opened either,
            // the exception reaches the caller.
            Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com"));
            startActivity(facebook);
        }
    }


    /**
     * Shows a dialog with a fixed title and the given text. It uses the passed context, not this
     * activity, so the context must be able to host a dialog.
     */
    public void showmesseg1(Context context, String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog can only be closed with the OK button
        builder.setCancelable(false);
        builder.setTitle("Corner Shop");
        builder.setMessage(error);

        // The OK button is the only way the dialog closes, since cancelable is false.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel also dismisses the dialog.
                dialog.cancel();

            }
        });
        // Create the Alert dialog
        AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();

    }
    /**
     * Loads one interstitial for the given ad unit and shows it as soon as it loads. Each call is
     * a separate request, so rapid calls can show several ads one after another, and each success
     * replaces interstitialAd.
     */
    public void loadAd(String id){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: loadAd returns at once and the callbacks below run later.
        InterstitialAd.load(this, id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                MainActivity.this.interstitialAd = interAd;
                // The ad is shown before its full-screen callback is set just below, so the
                // callback covers the events that follow.
                interstitialAd.show(MainActivity.this);
                // Both the dismiss and failed-show paths clear the field, so a shown ad is not
                // kept after it closes.
                interAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        MainActivity.this.interstitialAd= null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        MainActivity.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                });
            }

            // A failed load clears the field, so interstitialAd is also null after any failure,
            // including one for a different ad unit than the ad still stored.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitialAd = null;
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
            }

        });
    }
    /**
     * Starts a timed loop that loads and shows an interstitial every delay milliseconds, going
     * through a fixed 20-step list of ad units. Each step also shows its ad unit in a toast.
     */
    public void repeatads()
    {
        // The first step runs one delay after this call, ten seconds with the default value.
        handler.postDelayed( runnable = new Runnable() {
            public void run() {
                // Posts the next run before doing this run's work, so the loop keeps its pace
                // whatever loadAd does.
                handler.postDelayed( runnable, delay );
                // The first run gives count 1. For example, run 20 comes about 200 seconds after
                // the start, and count is set back to 0 there.
                count++;
                // Cases 1 to 20 pick the ad unit for each step. Some units repeat over consecutive
                // steps, so a unit's share of the cycle is set by how many steps it holds.
                switch ( count ){
                    case 1:
                        loadAd("ca-app-pub-0000000000000000/0000000003");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000003",Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        loadAd("ca-app-pub-0000000000000000/0000000001");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000001",Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        loadAd("ca-app-pub-0000000000000000/0000000004");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000004",Toast.LENGTH_LONG).show();
                        break;
                    case 4:
                        loadAd("ca-app-pub-0000000000000000/0000000001");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000001",Toast.LENGTH_LONG).show();
                        break;
                    case 5:
                        loadAd("ca-app-pub-0000000000000000/0000000001");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000001",Toast.LENGTH_LONG).show();
                        break;
                    case 6:
                        loadAd("ca-app-pub-0000000000000000/0000000005");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000005",Toast.LENGTH_LONG).show();
                        break;
                    case 7:
                        loadAd("ca-app-pub-0000000000000000/0000000005");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000005",Toast.LENGTH_LONG).show();
                        break;
                    case 8:
                        loadAd("ca-app-pub-0000000000000000/0000000005");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000005",Toast.LENGTH_LONG).show();
                        break;
                    case 9:
                        loadAd("ca-app-pub-0000000000000000/0000000005");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000005",Toast.LENGTH_LONG).show();
                        break;
                    case 10:
                        loadAd("ca-app-pub-0000000000000000/0000000006");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000006",Toast.LENGTH_LONG).show();
                        break;
                    case 11:
                        loadAd("ca-app-pub-0000000000000000/0000000006");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000006",Toast.LENGTH_LONG).show();
                        break;
                    case 12:
                        loadAd("ca-app-pub-0000000000000000/0000000006");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000006",Toast.LENGTH_LONG).show();
                        break;
                    case 13:
                        loadAd("ca-app-pub-0000000000000000/0000000006");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000006",Toast.LENGTH_LONG).show();
                        break;
                    case 14:
                        loadAd("ca-app-pub-0000000000000000/0000000007");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000007",Toast.LENGTH_LONG).show();
                        break;
                    case 15:
                        loadAd("ca-app-pub-0000000000000000/0000000007");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000007",Toast.LENGTH_LONG).show();
                        break;
                    case 16:
                        loadAd("ca-app-pub-0000000000000000/0000000007");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000007",Toast.LENGTH_LONG).show();
                        break;
                    case 17:
                        loadAd("ca-app-pub-0000000000000000/0000000008");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000008",Toast.LENGTH_LONG).show();
                        break;
                    case 18:
                        loadAd("ca-app-pub-0000000000000000/0000000008");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000008",Toast.LENGTH_LONG).show();
                        break;
                    case 19:
                        loadAd("ca-app-pub-0000000000000000/0000000008");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000008",Toast.LENGTH_LONG).show();
                        break;
                    case 20:
                        loadAd("ca-app-pub-0000000000000000/0000000008");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000008",Toast.LENGTH_LONG).show();
                        // Resetting here makes the next run step 1, so the cycle restarts every 20
                        // runs.
                        count=0;
                        break;
                    // Handles any count outside 1 to 20, for example if count is changed
                    // elsewhere, by using the same ad unit as step 1.
                    default:
                        loadAd("ca-app-pub-0000000000000000/0000000003");
                        Toast.makeText(MainActivity.this, "ca-app-pub-0000000000000000/0000000003",Toast.LENGTH_LONG).show();
                        break;
                }
            }
        }, delay );
    }
}
