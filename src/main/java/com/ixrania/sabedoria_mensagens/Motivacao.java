/*
 * Shows a scrolling list of online motivational images and lets the user download and share any of
 * them. onCreate wires up the drawer, toolbar, floating button and banner ad, then fills the
 * ListView through AdapterGeral from the URL array. A tapped row's position selects its URL, and
 * DownloadFileAsync takes over from there. It prepares a folder on the UI thread, copies the image
 * to one fixed file in the background, and on success opens a share chooser for that file. The
 * drawer and options menu either switch to another category activity, finishing this one, or open
 * store, share and policy pages in other apps, and several exit paths detach the list adapter
 * first.
 */
package com.ixrania.sabedoria_mensagens;

import android.app.ProgressDialog;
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

/**
 * The activity implements the drawer's item callback itself, so onCreate registers this activity
 * as the NavigationView listener and onNavigationItemSelected receives every drawer tap.
 */
public class Motivacao extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    ListView list;
    NavigationView mNavigationView;
    AdapterGeral adapter;
    /**
     * These are animation slots; onCreate loads only linear, which it plays once on the list right
     * after the adapter is attached.
     */
    Animation rightout, inleft, fadein,  up, linear, fadeout;
    InterstitialAd interstitial;

    public void onBackpressed () {
        list.setAdapter(null);
        super.onBackPressed();
    }

    /**
     * Image URLs in display order, 71 entries. The adapter receives this same array, and both
     * click paths index it by row position, so row 0 maps to the first URL. Reordering or removing
     * entries changes which image a row downloads, and the adapter's rows must line up with these
     * indices.
     */
    private String[] mStrings = {

            "https://storage.googleapis.com/sabedoria/Motivacao/01.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/02.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/03.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/04.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/05.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/06.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/07.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/08.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/09.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/10.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/11.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/12.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/13.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/14.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/15.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/16.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/17.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/18.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/19.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/20.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/21.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/22.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/23.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/24.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/25.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/26.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/27.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/28.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/29.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/30.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/31.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/32.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/33.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/34.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/35.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/36.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/37.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/38.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/39.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/40.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/41.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/42.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/43.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/44.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/45.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/46.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/47.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/48.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/49.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/50.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/51.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/52.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/53.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/54.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/55.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/56.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/57.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/58.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/59.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/60.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/61.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/62.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/63.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/64.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/65.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/66.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/67.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/68.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/69.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/70.jpg",
            "https://storage.googleapis.com/sabedoria/Motivacao/71.jpg"



    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain nav_view, toolbar, drawer_layout, fab, list1 and adView; each
        // findViewById below is cast and used without a null check.
        setContentView(R.layout.activity_tela_menu);
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mNavigationView.setItemIconTintList(null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer: closes it when the start drawer is open, otherwise opens it
                // from the left edge.
                if(drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                else
                    drawer.openDrawer(Gravity.LEFT);}
        });

        // Links the toolbar's navigation icon to the drawer; syncState aligns the icon with the
        // drawer's current open or closed state after setup.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,  R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the second drawer entry (index 1) as checked to show this screen as the current
        // category; the index depends on the item order in the menu resource.
        navigationView.getMenu().getItem(1).setChecked(true);

        MenuItem mi = navigationView.getMenu().findItem(R.id.extras);
        // Wraps the extras item's title in a span covering 0 to s.length(), so the whole heading
        // takes the TextAppearance44 style rather than only part of it.
        SpannableString s = new SpannableString(mi.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s.length(), 0);
        mi.setTitle(s);


        navigationView.setNavigationItemSelectedListener(this);

        list  = (ListView) findViewById(R.id.list1);
        // The adapter gets the same mStrings array that the click handlers index, which keeps row
        // positions and URLs in step.
        adapter 	= new AdapterGeral(this, mStrings);


        linear  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear);
        list.setAdapter(adapter);
        list.startAnimation(linear);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row position indexes mStrings directly, so tapping row 4 downloads the fifth
                // URL. Each tap starts a new task, and all tasks write the same output file.
                final String imgurl = mStrings[position];
                new DownloadFileAsync().execute(imgurl);
            }
        });

        //anuncio adView
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Builds a banner request with one registered test device id and loads it into the adView.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("17963B03FE8968AA44C3EB6A0BB86286").build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and consumes the press; only with the drawer shut does
        // it fall through to the default handling, which leaves the activity.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {

            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu; returning true makes it shown.
        getMenuInflater().inflate(R.menu.tela_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.avaliar) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            // Tries the store app's market URI first; if no activity handles it, the catch retries
            // with the web details page, which a browser can open.
            Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");

            Intent emMercado = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the opened page off the back stack once the user leaves it.
            // NEW_DOCUMENT with MULTIPLE_TASK launches it as its own task in recents instead of
            // inside this one.
            emMercado.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(emMercado);
            } catch (android.content.ActivityNotFoundException erro) {
                // The fallback intent carries none of the flags set above, so it opens as a normal
                // activity launch.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?"
                                + "id=com.ixrania.sabedoria_mensagens")));
            }
        }
        else if(id == R.id.compartilhar) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            // Opens the system share chooser with the store link as plain text.
            ShareCompat.IntentBuilder.from(Motivacao.this)
                    .setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
                    .setType("text/plain")
                    .setChooserTitle("Compartilhar")
                    .startChooser();
        }
        else
        if (id == R.id.apps) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            // Unlike the rating branch, the primary and fallback intents here use the same web
            // URI, so the catch only retries that target without flags.
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=exemplo_dev");

            Intent emMercado = new Intent(Intent.ACTION_VIEW, uri);
            emMercado.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(emMercado);
            } catch (android.content.ActivityNotFoundException erro) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=exemplo_dev")));
            }
        }
        // Every branch ends here, and the superclass result is returned whether or not an id
        // matched.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each category branch follows the same order: a short vibration, then the list adapter is
        // detached, the category activity is started, and finish is called so back from the new
        // screen does not return here.
        if (id == R.id.nav_diaadia) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioDiaadia.class);
            // The adapter is detached before leaving, as onDestroy also does.
            list.setAdapter(null);
            startActivity(intent);
            finish();
        } else if (id == R.id.cristao) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioCristao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_proverbios) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioProverbios.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_reflexao) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioReflexao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_paciencia) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioPaciencia.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_humildade) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioHumildade.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_sinceridade) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioSinceridade.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_perdao) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioPerdao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_arrependimentos) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            final Intent  intent  = new Intent(Motivacao.this, AnuncioArrependimentos.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_avaliar) {
            // This follows the same store flow as the options menu rating item: the market URI
            // first, and the web page on ActivityNotFoundException.
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");

            Intent emMercado = new Intent(Intent.ACTION_VIEW, uri);
            emMercado.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(emMercado);
            } catch (android.content.ActivityNotFoundException erro) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?"
                                + "id=com.ixrania.sabedoria_mensagens")));
            }

        }
        else if(id == R.id.nav_share) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            ShareCompat.IntentBuilder.from(Motivacao.this)
                    .setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
                    .setType("text/plain")
                    .setChooserTitle("Compartilhar")
                    .startChooser();

        }
        else
        if (id == R.id.nav_app) {
            // Opens the developer page with the same flags; the fallback repeats the same URI
            // without flags.
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=exemplo_dev");

            Intent emMercado = new Intent(Intent.ACTION_VIEW, uri);
            emMercado.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(emMercado);
            } catch (android.content.ActivityNotFoundException erro) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=exemplo_dev")));
            }

        }

        else
        if (id == R.id.nav_politica) {
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            // Opens the policy page with the same flags; the fallback reuses the same URI without
            // them.
            Uri uri = Uri.parse("https://sites.google.com/view/mensagensdesabedoria");

            Intent emMercado = new Intent(Intent.ACTION_VIEW, uri);
            emMercado.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(emMercado);
            } catch (android.content.ActivityNotFoundException erro) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://sites.google.com/view/mensagensdesabedoria")));
            }
        }

        // Every branch reaches this point, including unmatched ids: the drawer is closed and true
        // is returned so the tapped item shows as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter before the superclass teardown. list is assigned in onCreate, so
        // this relies on onCreate having completed.
        list.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Position-based entry point that matches the list's click listener, but it also shows a long
     * toast before starting the download. mPosition must be within 0 to 70 to index mStrings.
     */
    public void onItemClick(int mPosition)
    {
        String imgurl = mStrings[mPosition];
        Toast.makeText(this, "baixando imagem" , Toast.LENGTH_LONG).show();
        new DownloadFileAsync().execute(imgurl);
    }

    ProgressDialog pDialog;
    /**
     * Downloads one image URL to a fixed file and then shares it. Params, progress and result are
     * all Strings: the URL goes in, percent text is published during the copy, and null or error
     * text comes out. onPreExecute and onPostExecute run on the UI thread, doInBackground on a
     * worker thread.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            // A short vibration serves as feedback that the tap registered.
            final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            vibrator.vibrate(40);

            super.onPreExecute();
            File folder;
            // Creates the pastasabedoria folder on external storage on the UI thread, before the
            // worker opens its output file inside it. The mkdirs result is not checked, so a
            // failure only shows up later as an exception in doInBackground.
            folder= new File(Environment.getExternalStorageDirectory(), "pastasabedoria");

            if(!folder.exists()) {
                folder.mkdirs();
            }
            Toast.makeText(Motivacao.this, "Carregando...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected String doInBackground(String... aurl)
        {
            int count;
            InputStream input = null;
            OutputStream output = null;

            try {
                // Only the first argument is read; every execute call shown passes exactly one
                // URL.
                URL url = new URL(aurl[0]);
                // This connection is used only to read the Content-Length header; the bytes are
                // read through a second connection opened by url.openStream().
                URLConnection conexion = url.openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);
                input = new BufferedInputStream(url.openStream());
                // Every download writes the same img.jpg and overwrites any earlier one, so the
                // share in onPostExecute points at the latest copy written.
                output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/pastasabedoria/img.jpg");
                byte data[] = new byte[1024];
                long total = 0;

                // Copies the data in 1024-byte chunks until read returns -1, adding each chunk's
                // size to total.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent is total*100 divided by the reported length, computed in long before
                    // the cast to int. For example, 512 of 2048 bytes gives 51200/2048 = 25.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure in opening, reading or writing returns the exception text as the
                // result, which onPostExecute treats as the error signal.
                return e.toString();
            } finally {
                // Closes the streams again in finally so they are also released on the error path;
                // IOExceptions from these closes are ignored.
                try { if (output != null) output.close(); } catch (IOException e) {}
                try { if (input != null) input.close(); } catch (IOException e) {}
            }
            // The result is null when the image was saved, else the error. onPostExecute shares
            // only a saved image, and builds the share intent from the fixed path.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress is only logged, and nothing on screen shows it.
            Log.d("ANDRO_ASYNC",progress[0]);
        }
        @Override
        protected void onPostExecute(String erro) {
            // A non-null result means doInBackground caught an exception; a toast is shown and no
            // share happens.
            if (erro != null) {
                Toast.makeText(Motivacao.this, "Erro ao baixar imagem", Toast.LENGTH_SHORT).show();
                return;
            }
            File file;
            // Must stay identical to the output path in doInBackground. The chooser shares
            // whatever file is at this path.
            file = new File(Environment.getExternalStorageDirectory().getPath() + "/pastasabedoria/img.jpg");
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            // Attaches the image as a file URI stream with type image/jpeg, then wraps the intent
            // in a chooser titled for image sharing.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            Motivacao.this.startActivity(Intent.createChooser(shareIntent, "Compartilhar Imagem"));
        }
    }

}
