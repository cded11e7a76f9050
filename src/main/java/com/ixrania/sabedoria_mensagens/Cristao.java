/*
 * Shows a drawer-navigated screen whose list is built by AdapterGeral over twenty image addresses.
 * Tapping a row downloads that image in a background task and then offers it through a share
 * chooser. onCreate wires the toolbar, drawer, floating button, list and a banner ad. Drawer
 * entries either start another screen and finish this one, or open rating, share, developer-page
 * or policy links. DownloadFileAsync writes every image to the same file, img.jpg in the
 * pastasabedoria folder on external storage. onPreExecute creates that folder, doInBackground
 * fills the file and returns null or the error text, and onPostExecute either shares the file or
 * shows an error toast.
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

/**
 * Implements the drawer callback itself, so every tap in the NavigationView reaches
 * onNavigationItemSelected below.
 */
public class Cristao extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Animation fadeout, fadein, linear, inleft, rightout, up;
    AdapterGeral adapter;
    InterstitialAd interstitial;
    ProgressDialog pDialog;
    ListView list;
    NavigationView mNavigationView;

    /**
     * Twenty image addresses, indexes 0 to 19. AdapterGeral is built from this array, and list
     * click positions are used directly as indexes into it, so the array order and the row order
     * have to stay aligned.
     */
    private String[] mStrings = {

            "https://images.example/cristao/01.jpg","https://images.example/cristao/02.jpg","https://images.example/cristao/03.jpg","https://images.example/cristao/04.jpg","https://images.example/cristao/05.jpg","https://images.example/cristao/06.jpg","https://images.example/cristao/07.jpg","https://images.example/cristao/08.jpg","https://images.example/cristao/09.jpg","https://images.example/cristao/10.jpg","https://images.example/cristao/11.jpg","https://images.example/cristao/12.jpg","https://images.example/cristao/13.jpg","https://images.example/cristao/14.jpg","https://images.example/cristao/15.jpg","https://images.example/cristao/16.jpg","https://images.example/cristao/17.jpg","https://images.example/cristao/18.jpg","https://images.example/cristao/19.jpg","https://images.example/cristao/20.jpg",

    };


    public void onBackpressed(){
        list.setAdapter(null);
        super.onBackPressed();}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tela_menu);
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        // Passing null turns off the tint, so the drawer icons show their own colours.
        mNavigationView.setItemIconTintList(null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Declared final because the anonymous click listener below captures it.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floating button toggles the drawer: it closes the drawer if it is open, and
                // opens it otherwise.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Ties the toolbar's navigation icon to the drawer, so tapping the icon opens and closes
        // it and the icon follows the drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state; without it
        // the icon can show the wrong state after the activity is created.
        toggle.syncState();


        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Marks the third drawer item (index 2) as checked when the screen opens.
        navigationView.getMenu().getItem(2).setChecked(true);
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.extras);

        // Restyles the whole title of the extras item with TextAppearance44. The span covers
        // offsets 0 to length, so every character gets the style.
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, spannableString.length(), 0);
        menuItem.setTitle(spannableString);

        navigationView.setNavigationItemSelectedListener(this);

        list = (ListView) findViewById(R.id.list1);
        adapter = new AdapterGeral(this, mStrings);

        // The linear animation runs once on the list as it first appears.
        linear = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear);
        list.setAdapter(adapter);
        list.startAnimation(linear);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into mStrings. For example, position 0 gives
                // the 01.jpg address.
                String item = mStrings[position];

                // An AsyncTask instance can be executed only once, so each tap creates a new task.
                // Separate taps run separate downloads that all target the same output file.
                new DownloadFileAsync().execute(item);
            }
        });

        AdView adView = (AdView) findViewById(R.id.adView);
        // Builds the banner ad request with one device registered as a test device, then loads it
        // into the adView from the layout.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("17963B03FE8968AA44C3EB6A0BB86286").build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. The default behaviour runs only when the drawer is
        // already closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the toolbar overflow menu from tela_menu. Returning true makes the menu show.
        getMenuInflater().inflate(R.menu.tela_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each action gives a 50 ms vibration as feedback before it runs.
        if (id == R.id.avaliar) {
    Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
    vibrator.vibrate(50);
    Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // NO_HISTORY keeps the store screen out of the back stack once it is left. NEW_DOCUMENT with
    // MULTIPLE_TASK opens it as a separate task in recents.
    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    try {
        startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
        // If no app handles the market: scheme, ActivityNotFoundException is caught and the same
        // listing opens as a web page.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));
    }
}
        else if (id == R.id.compartilhar) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            // Shares the store listing address as plain text through a chooser titled
            // "Compartilhar".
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
            // Opens the developer page with the same flags as the rating action.
            Uri uri = Uri.parse("https://store.example/developer?id=studio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // The fallback repeats the same https address without the flags.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://store.example/developer?id=studio")));
            }
        }

        // Every item, whether handled above or not, ends with the base class result.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each content entry follows the same steps: it vibrates, starts the matching Anuncio
        // screen, detaches the list adapter and finishes this activity. The cristao entry has an
        // empty branch, so tapping it only closes the drawer at the end.
        if (id == R.id.nav_diaadia) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioDiaadia.class);
            // The adapter is detached before the activity finishes, so the list no longer holds it
            // while this screen is torn down.
            list.setAdapter(null);
            startActivity(intent);
            // finish() removes this screen from the back stack, so Back on the new screen does not
            // return here.
            finish();}         else if (id == R.id.nav_motivacao) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioMotivacao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.cristao) {

        } else if (id == R.id.nav_proverbios) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioProverbios.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();} else if (id == R.id.nav_reflexao) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioReflexao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_paciencia) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioPaciencia.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_humildade) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioHumildade.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_sinceridade) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioSinceridade.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_perdao) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioPerdao.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();}
        else if (id == R.id.nav_arrependimentos) {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
            Intent intent = new Intent(Cristao.this, AnuncioArrependimentos.class);
            list.setAdapter(null);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_avaliar) {
            // The rating, share and developer-page drawer entries repeat the overflow menu actions
            // exactly, fallbacks included.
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
            // Opens the privacy policy page the same way, with a fallback that retries the same
            // address without the flags.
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

        // Runs for every drawer item, including the ones that started another screen. Returning
        // true shows the tapped item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Detaches the list adapter before the base class destroys the activity.
     */
    @Override
    public void onDestroy() {list.setAdapter(null); super.onDestroy();}
    /**
     * Runs the same download-and-share flow as a row click, but first shows a long "baixando
     * imagem" toast. mPosition must be 0 to 19, or indexing mStrings throws
     * ArrayIndexOutOfBoundsException.
     */
    @SuppressWarnings("deprecation")
    public void onItemClick(int mPosition)
    {
        String item = mStrings[mPosition];


        Toast.makeText(Cristao.this, "baixando imagem", Toast.LENGTH_LONG).show();
        new DownloadFileAsync().execute(item);

    }


    /**
     * An inner, non-static class, so it can reach the activity for the vibrator, toasts and
     * startActivity. Its string result is null on success and the exception text on failure.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String>{


        /**
         * Runs on the UI thread before doInBackground. It vibrates for 40 ms, makes sure the
         * target folder exists and shows a short "Carregando..." toast.
         */
        protected void onPreExecute() {
            Vibrator vibrator = (Vibrator)    getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(40);
            super.onPreExecute();
            // mkdirs creates any missing parent directories. Its boolean result is not checked, so
            // a folder that cannot be created shows up later as a FileOutputStream failure.
            File foldernome = new File(Environment.getExternalStorageDirectory(), "pastasabedoria");
            if (!foldernome.exists()) {
                foldernome.mkdirs();
            }
            Toast.makeText(Cristao.this, "Carregando...", Toast.LENGTH_SHORT).show();


        }
        @Override
        protected String doInBackground(String... params) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // A malformed address throws here, and the catch below turns it into the error
                // string.
                URL url = new URL(params[0]);
                // This first connection is used only to read the Content-Length header for the
                // progress figures.
                URLConnection conexion = url.openConnection();
                conexion.connect();

                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                // openStream makes a separate request to the same URL for the actual bytes.
                input = new BufferedInputStream(url.openStream());
                // The path is fixed, so each download overwrites the previous image.
                output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath()+"/pastasabedoria/img.jpg");
                byte data[] = new byte[1024];


                long total = 0;


                // read returns -1 at end of stream. Each pass writes only the count bytes it
                // actually read, so a short final chunk is copied exactly.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The percentage is total*100/length, computed in long so it does not
                    // overflow. For example, with a length of 50000, the first 1024 bytes give
                    // 102400/50000 = 2.
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    output.write(data, 0, count);
                }

                // flush pushes any remaining bytes to the file, then both streams are closed on
                // the normal path.
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                // Any exception, whether from the network, the URL or file I/O, becomes the
                // returned message instead of escaping the worker thread.
                return e.toString();
            } finally {
                // The finally block also closes the streams when an exception skipped the closes
                // above. Close errors are ignored here so they cannot replace the result.
                try { if (output != null) output.close(); } catch (IOException e) {}
                try { if (input != null) input.close(); } catch (IOException e) {}
            }
            // A null result is the success signal that onPostExecute checks.
            return null;
        }


        /**
         * Progress only goes to the log; nothing on screen shows it.
         */
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC",progress[0]);

        }


        protected void onPostExecute(String erro) {
            // Any non-null result means the download failed. The error toast replaces the share
            // step.
            if (erro != null) {
                Toast.makeText(Cristao.this, "Erro ao baixar imagem", Toast.LENGTH_SHORT).show();
                return;
            }
            // Rebuilds the same path that doInBackground wrote.
            File imgFile = new File(Environment.getExternalStorageDirectory().getPath() + "/pastasabedoria/img.jpg");
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            // Attaches the image as a file: URI in EXTRA_STREAM and declares it as image/jpeg for
            // receiving apps.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imgFile));
            // Lets the user pick a target app through a chooser titled "Compartilhar Imagem".
            startActivity(Intent.createChooser(shareIntent, "Compartilhar Imagem"));
        }

    }

}
