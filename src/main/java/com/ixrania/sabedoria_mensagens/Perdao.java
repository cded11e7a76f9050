/*
 * Lists 70 image addresses in a ListView through AdapterGeral, and tapping a row downloads that
 * image on a background thread into one fixed file on external storage, then opens a share chooser
 * for it. A navigation drawer and an options menu handle the remaining actions. Topic entries in
 * the drawer detach the list adapter, start another activity and finish this one. Rating, sharing,
 * developer-page and privacy entries hand an intent to the system. onCreate wires the drawer,
 * toolbar, list and banner ad, and must run before any handler, because the handlers read fields
 * it sets, such as list.
 */
package com.ixrania.sabedoria_mensagens;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Perdao extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Animation fadeout, fadein, linear, inleft, rightout, up;
    AdapterGeral adapter;
    InterstitialAd interstitial;
    ProgressDialog pDialog;
    ListView list;
    NavigationView mNavigationView;

    /**
     * This array is both the adapter's data and the lookup table for every click path, so row
     * position n always downloads mStrings[n]. For example, tapping the first row (position 0)
     * downloads the entry ending in 01.jpg. Reordering entries changes which image each row
     * fetches.
     */
    private String[] mStrings = {

            "https://images.example/perdao/01.jpg","https://images.example/perdao/02.jpg","https://images.example/perdao/03.jpg","https://images.example/perdao/04.jpg","https://images.example/perdao/05.jpg","https://images.example/perdao/06.jpg","https://images.example/perdao/07.jpg","https://images.example/perdao/08.jpg","https://images.example/perdao/09.jpg","https://images.example/perdao/10.jpg","https://images.example/perdao/11.jpg","https://images.example/perdao/12.jpg","https://images.example/perdao/13.jpg","https://images.example/perdao/14.jpg","https://images.example/perdao/15.jpg","https://images.example/perdao/16.jpg","https://images.example/perdao/17.jpg","https://images.example/perdao/18.jpg","https://images.example/perdao/19.jpg","https://images.example/perdao/20.jpg","https://images.example/perdao/21.jpg","https://images.example/perdao/22.jpg","https://images.example/perdao/23.jpg","https://images.example/perdao/24.jpg","https://images.example/perdao/25.jpg","https://images.example/perdao/26.jpg","https://images.example/perdao/27.jpg","https://images.example/perdao/28.jpg","https://images.example/perdao/29.jpg","https://images.example/perdao/30.jpg","https://images.example/perdao/31.jpg","https://images.example/perdao/32.jpg","https://images.example/perdao/33.jpg","https://images.example/perdao/34.jpg","https://images.example/perdao/35.jpg","https://images.example/perdao/36.jpg","https://images.example/perdao/37.jpg","https://images.example/perdao/38.jpg","https://images.example/perdao/39.jpg","https://images.example/perdao/40.jpg","https://images.example/perdao/41.jpg","https://images.example/perdao/42.jpg","https://images.example/perdao/43.jpg","https://images.example/perdao/44.jpg","https://images.example/perdao/45.jpg","https://images.example/perdao/46.jpg","https://images.example/perdao/47.jpg","https://images.example/perdao/48.jpg","https://images.example/perdao/49.jpg","https://images.example/perdao/50.jpg","https://images.example/perdao/51.jpg","https://images.example/perdao/52.jpg","https://images.example/perdao/53.jpg","https://images.example/perdao/54.jpg","https://images.example/perdao/55.jpg","https://images.example/perdao/56.jpg","https://images.example/perdao/57.jpg","https://images.example/perdao/58.jpg","https://images.example/perdao/59.jpg","https://images.example/perdao/60.jpg","https://images.example/perdao/61.jpg","https://images.example/perdao/62.jpg","https://images.example/perdao/63.jpg","https://images.example/perdao/64.jpg","https://images.example/perdao/65.jpg","https://images.example/perdao/66.jpg","https://images.example/perdao/67.jpg","https://images.example/perdao/68.jpg","https://images.example/perdao/69.jpg","https://images.example/perdao/70.jpg",

    };



    public void onBackpressed(){
        list.setAdapter(null);
        super.onBackPressed();}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tela_menu);
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        // Clearing the tint list makes the drawer show its menu icons in their own colors instead
        // of one tint applied to all of them.
        mNavigationView.setItemIconTintList(null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The floating button mirrors the drawer's state: a tap closes the drawer if it is open
        // and opens it from the left edge otherwise.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // The toggle links the toolbar's drawer indicator to the drawer's open and closed events,
        // and syncState sets the indicator to match the drawer's current state once the listener
        // is attached.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();



        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Marks the drawer entry at index 8 as checked so this screen is highlighted; the index
        // counts positions in the menu resource, so adding or moving entries before it changes
        // which entry lights up.
        navigationView.getMenu().getItem(8).setChecked(true);
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.extras);

        // The span covers the whole title, from 0 to its length, so all of the extras entry's text
        // takes the TextAppearance44 style.
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, spannableString.length(), 0);
        menuItem.setTitle(spannableString);

        navigationView.setNavigationItemSelectedListener(this);

        list = (ListView) findViewById(R.id.list1);
        // The adapter receives this activity and the URL array; the list shows one row per array
        // entry, 70 rows here.
        adapter = new AdapterGeral(this, mStrings);

        linear = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear);
        // set animation
        list.setAdapter(adapter);
        // The animation starts only after the adapter is attached, so it plays on the populated
        // list.
        list.startAnimation(linear);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap starts a separate task, so quick repeated taps run several downloads at
                // once, all writing to the same file.
                String item = mStrings[position];

                // Starting a new async task
                new DownloadFileAsync().execute(item);
            }
        });

        // Requests a banner for the adView in the layout; the builder also registers the given
        // test device for this request.
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("17963B03FE8968AA44C3EB6A0BB86286").build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tela_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three options-menu branches repeat the rating, share and developer-page actions of
        // the drawer.
        int id = item.getItemId();
        if (id == R.id.avaliar) {
    // Every branch here starts with a 50 ms vibration as tap feedback before doing its action.
    Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
    vibrator.vibrate(50);
    // The market scheme targets a store app; if no activity can handle it, startActivity throws
    // ActivityNotFoundException and the catch opens the same listing as a web address instead.
    Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // With NO_HISTORY the opened screen is not kept in history once the user leaves it, and
    // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task in recents.
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    try {
        startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));
    }
}
        else if (id == R.id.compartilhar) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            // ShareCompat builds an ACTION_SEND intent carrying the store link as plain text and
            // shows it in a chooser titled "Compartilhar".
            ShareCompat.IntentBuilder
                    .from(this)
                    .setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
                    .setType("text/plain")
                    .setChooserTitle("Compartilhar")
                    .startChooser();
        }
        else if (id == R.id.apps) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            // Unlike the rating branch, the fallback in the catch uses the same address as the
            // first attempt, only without the extra flags.
            Uri uri = Uri.parse("https://store.example/developer?id=studio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://store.example/developer?id=studio")));
            }
        }

        // Every id, handled or not, ends in the superclass call, which decides the value returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each topic entry runs the same steps: vibrate, build an intent for its screen, detach the
     * list adapter, start the screen and finish this one, so this screen is not left on the back
     * stack.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_diaadia) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioDiaadia.class);
            // The adapter is detached before finish so the list drops its rows and adapter
            // reference before the screen goes away.
            list.setAdapter(null);
            startActivity(intent);
            finish();}         else if (id == R.id.nav_motivacao) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioMotivacao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.cristao) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioCristao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();} else if (id == R.id.nav_proverbios) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioProverbios.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();} else if (id == R.id.nav_reflexao) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioReflexao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_paciencia) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioPaciencia.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_humildade) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioHumildade.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_sinceridade) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioSinceridade.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_perdao) {

        }
        else if (id == R.id.nav_arrependimentos) {
            // Reaching this branch means the entry for the screen already shown was chosen, so
            // nothing is launched and only the drawer closes below.
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Perdao.this, AnuncioArrependimentos.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_avaliar) {
            // The rating, share and developer-page entries below repeat the options-menu branches
            // step for step, including the store-app-then-web fallback.
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));
            }
        } else if (id == R.id.nav_share) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            ShareCompat.IntentBuilder
                    .from(this)
                    .setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
                    .setType("text/plain")
                    .setChooserTitle("Compartilhar")
                    .startChooser();

        } else if (id == R.id.nav_app) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Uri uri = Uri.parse("https://store.example/developer?id=studio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://store.example/developer?id=studio")));
            }

        }
        else if (id == R.id.nav_politica) {
            // The privacy page opens through ACTION_VIEW with the same flags, and the catch
            // retries the same address without them.
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Uri uri = Uri.parse("https://policy.example/privacy");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy")));
            }

        }

        // All branches reach this point, so the drawer always closes and true marks the tapped
        // entry as the selected one.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onDestroy() {list.setAdapter(null); super.onDestroy();}
    @SuppressWarnings("deprecation")
    public void onItemClick(int mPosition)
    {
        // mPosition must lie within the array, 0 to 69 here, or the lookup throws
        // ArrayIndexOutOfBoundsException; unlike the list's click listener, this path also shows a
        // toast before starting the download.
        String item = mStrings[mPosition];


        Toast.makeText(Perdao.this, "baixando imagem", Toast.LENGTH_LONG).show();
        // Starting a new async task
        new DownloadFileAsync().execute(item);

    }



    /**
     * doInBackground returns null when the image was saved, else its error. Only the file written
     * to external storage carries the image forward.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String>{


        /**
         * Runs on the UI thread before doInBackground: it vibrates for 40 ms, creates the
         * pastasabedoria folder when absent so the FileOutputStream later has a parent directory,
         * and shows a loading toast.
         */
        protected void onPreExecute() {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(40);
            super.onPreExecute();
            // If mkdirs fails, nothing happens here; the later FileOutputStream open then throws
            // and the task returns that error.
            File foldernome = new File(Environment.getExternalStorageDirectory(), "pastasabedoria");
            if (!foldernome.exists()) {
                // Cria o diretório
                foldernome.mkdirs();
            }
            Toast.makeText(Perdao.this, "Carregando...", Toast.LENGTH_SHORT).show();



        }
        @Override
        protected String doInBackground(String... params) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(params[0]);
                // This connection is used only to read the content length; the image bytes come
                // from a second request opened by url.openStream below.
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // getContentLength returns -1 when the server sends no length; the value feeds
                // only the log line and the progress percentage.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                input = new BufferedInputStream(url.openStream());
                // Every download writes to the same fixed path, so each tap overwrites the
                // previous image, and the share in onPostExecute sends whatever this file
                // holds.
                output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath()+"/pastasabedoria/img.jpg");
                // read fills up to 1024 bytes per call and returns how many it filled, or -1 at
                // end of stream, which ends the loop.
                byte data[] = new byte[1024];


                long total = 0;


                // Progress is the share of bytes read so far: with a 2048-byte file, the first
                // full 1024-byte read gives 1024*100/2048 = 50, published as "50". total is a
                // long, so total*100 does not overflow on large files before the cast to int.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    output.write(data, 0, count);
                }

                // The stream is flushed and closed before returning, so the chooser sees the
                // complete file. If an exception is thrown mid-loop, the finally below closes both.
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure, such as a malformed URL, a network error or a failed file open, is
                // turned into its toString text, and that non-null value tells onPostExecute not
                // to share.
                return e.toString();
            } finally {
                // Each close is wrapped on its own, so an IOException while closing output still
                // lets input close, and neither error replaces the method's result.
                try { if (output != null) output.close(); } catch (IOException e) {}
                try { if (input != null) input.close(); } catch (IOException e) {}
            }
            return null;
        }


        /**
         * Progress values are only logged under the ANDRO_ASYNC tag; nothing on screen changes
         * while the download runs.
         */
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC",progress[0]);

        }


        /**
         * Runs on the UI thread with the value doInBackground returned, so it can show toasts and
         * start the chooser directly.
         */
        protected void onPostExecute(String erro) {
            if (erro != null) {
                Toast.makeText(Perdao.this, "Erro ao baixar imagem", Toast.LENGTH_SHORT).show();
                return;
            }
            // This path must match the one written in doInBackground. A failed download returns
            // its error and is not shared, so the chooser never offers an older image or a
            // missing file.
            File imgFile = new File(Environment.getExternalStorageDirectory().getPath() + "/pastasabedoria/img.jpg");
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Type matching on Android is case-sensitive, so the MIME type is given in lowercase,
            // as targets filter on it.
            shareIntent.setType("image/jpeg");
            // Uri.fromFile gives a file-scheme address for the saved image, which the chosen app
            // receives as the stream extra.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imgFile));
            // Wrapping the intent in a chooser makes the system ask for a target on every share
            // instead of reusing a default app.
            startActivity(Intent.createChooser(shareIntent, "Compartilhar Imagem"));
        }

    }

}
