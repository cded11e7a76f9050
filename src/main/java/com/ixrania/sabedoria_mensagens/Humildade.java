/*
 * Shows a scrolling list of 60 remote JPEG images inside a navigation-drawer screen with a toolbar
 * and an ad banner. The mStrings array feeds both AdapterGeral, which draws the rows, and the
 * click handlers, so a row's position is also its index into the array. Tapping a row starts a
 * DownloadFileAsync task. That task creates a folder on external storage, saves the image over a
 * single fixed file, and then opens a share chooser for that file. Drawer items vibrate briefly
 * and then either replace this screen with another category activity, share the app's store link,
 * or open a store or web page.
 */
package com.ixrania.sabedoria_mensagens;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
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

public class Humildade extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    InterstitialAd interstitial;
ListView list;
    AdapterGeral adapter;
  Animation linear;
 NavigationView mNavigationView;
 Animation inleft, rightout, fadein, fadeout, up;
    ProgressDialog pDialog;

    /**
     * Each entry is a full JPEG address, and the array's order is the list's order. The adapter
     * and both click paths index this array with the same position, so adding, removing or
     * reordering entries changes the display and the download together.
     */
    private  String[] mStrings = {

            "https://storage.googleapis.com/sabedoria/Humildade/01.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/02.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/03.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/04.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/05.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/06.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/07.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/08.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/09.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/10.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/11.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/12.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/13.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/14.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/15.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/16.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/17.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/18.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/19.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/20.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/21.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/22.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/23.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/24.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/25.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/26.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/27.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/28.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/29.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/30.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/31.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/32.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/33.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/34.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/35.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/36.jpg", // Humildade





            "https://storage.googleapis.com/sabedoria/Humildade/37.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/38.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/39.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/40.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/41.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/42.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/43.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/44.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/45.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/46.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/47.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/48.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/49.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/50.jpg", // Humildade










            "https://storage.googleapis.com/sabedoria/Humildade/51.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/52.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/53.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/54.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/55.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/56.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/57.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/58.jpg", // Humildade


            "https://storage.googleapis.com/sabedoria/Humildade/59.jpg", // Humildade

            "https://storage.googleapis.com/sabedoria/Humildade/60.jpg", // Humildade






    };



    /**
     * Detaches the list's adapter, then runs the framework's default back handling.
     */
    public void onBackpressed() {

        list.setAdapter(null);
        super.onBackPressed();
    }

    /**
     * setContentView must come first, because every findViewById below looks up views in that
     * layout. The method then wires the drawer, the toolbar toggle, the navigation listener, the
     * image list and the banner ad, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_menu);
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list makes the drawer show each menu icon in its own colors instead of one
        // uniform tint.
        mNavigationView.setItemIconTintList(null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The floating button toggles the drawer: it closes it when it is open and opens it
        // otherwise.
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

        // The toggle links the drawer's open and closed state to the toolbar's navigation icon.
        // syncState runs after the listener is set, so the icon matches the drawer's current state
        // on the first draw.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // MUDA A COR DE UM ITEM SELECIONADO NO NAVIGATIONDRAWER
        MenuItem m = navigationView.getMenu().getItem(6);
        // Highlights the menu item at index 6. The index follows the item order in the drawer's
        // menu resource, so reordering that menu moves the highlight to a different entry.
        m.setChecked(true);


        // mudar a cor de um submenu
        MenuItem e = navigationView.getMenu().findItem(R.id.extras);
        // The span covers the whole title, from 0 to its length, so the TextAppearance44 style
        // applies to every character of the submenu heading.
        SpannableString s = new SpannableString(e.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s.length(), 0);
        e.setTitle(s);




        navigationView.setNavigationItemSelectedListener(this);

        list = (ListView) findViewById(R.id.list1);
        // The adapter receives the same array that the click handlers read, which keeps row
        // positions and download addresses aligned.
        adapter = new AdapterGeral(this, mStrings);
        linear = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear);
        // Binds the Adapter to the ListView
        list.setAdapter(adapter);
        // The animation plays once, when the list first appears in onCreate.
        list.startAnimation(linear);


        // The clicked position is used directly as the array index, so the adapter must produce
        // exactly one row per array entry, in array order.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                String  imgurl = mStrings[position];
                // Each click creates a new task instance, because an AsyncTask can be executed
                // only once.
                new DownloadFileAsync().execute(imgurl);

}
        });


        AdView mAdView;

        mAdView =  (AdView) findViewById(R.id.adView);
        // The request registers one device ID as a test device, so ads on that device are served
        // as test ads.
        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("17963B03FE8968AA44C3EB6A0BB86286").build();
        mAdView.loadAd(adRequest1);


    }



// COMEÇA NAVIGATION

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and consumes the press. Only when the drawer is already
        // closed does the default handling run and leave the screen.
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
        // Returning true makes the inflated options menu visible.
        return true;
    }

    /**
     * Handles three toolbar items, each starting with a 50 ms vibration. Every path, handled or
     * not, ends by returning the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.avaliar) {

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            // The store-app URI is tried first. If no installed app handles it, startActivity
            // throws ActivityNotFoundException and the catch opens the same details page as a web
            // address instead.
            Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the launched page out of the back stack once the user leaves it.
            // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task in the recents
            // list.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // The fallback intent carries no flags, so it opens in the current task.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));

            }

        } else if (id == R.id.compartilhar) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            // ShareCompat builds a plain-text ACTION_SEND intent containing the store link and
            // always shows a chooser, titled by the given string.
            android.support.v4.app.ShareCompat.IntentBuilder
                    .from(this)
                    .setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
                    .setType("text/plain")
                    .setChooserTitle("Compartilhar")
                    .startChooser();

        } else if (id == R.id.apps) {


            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            // The first attempt and the fallback use the same web URI. The fallback differs only
            // in launching without the flags.
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ixrania");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ixrania")));

            }

        }


        // The superclass result is returned even for the three items handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each category item vibrates, detaches the list adapter, starts its activity and then calls
     * finish(). Because this screen is finished, Back from the new screen does not return here.
     * The remaining items open external pages or a share sheet and keep this screen alive. Every
     * branch ends at the shared drawer-closing code.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_diaadia) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioDiaadia.class);
            // The adapter is detached before the switch, the same step that onDestroy performs.
            list.setAdapter(null);
            startActivity(mainIntent);
            // finish() runs after startActivity, so the next screen is already requested when this
            // one is removed.
            finish();


        } else if (id == R.id.nav_motivacao) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioMotivacao.class);
            list.setAdapter(null);
            startActivity(mainIntent);
            finish();


        } else if (id == R.id.cristao) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioCristao.class);
            list.setAdapter(null);
            startActivity(mainIntent);
            finish();

        } else if (id == R.id.nav_proverbios) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioProverbios.class);
            list.setAdapter(null);
            startActivity(mainIntent);
            finish();


        } else if (id == R.id.nav_reflexao) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioReflexao.class);
            list.setAdapter(null);
            startActivity(mainIntent);
            finish();


        } else if (id == R.id.nav_paciencia) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioPaciencia.class);
            list.setAdapter(null);
            startActivity(mainIntent);
            finish();


        } else if (id == R.id.nav_humildade) { // nao tem nada aqui porque ja esta aqui


        } else if (id == R.id.nav_sinceridade) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioSinceridade.class);
            list.setAdapter(null);
            startActivity(mainIntent);
            finish();

        } else if (id == R.id.nav_perdao) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioPerdao.class);
            list.setAdapter(null);
            startActivity(mainIntent);
            finish();


        } else if (id == R.id.nav_arrependimentos) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Intent mainIntent = new Intent(Humildade.this, AnuncioArrependimentos.class);
            list.setAdapter(null);
            startActivity(mainIntent);
            finish();


        } else if (id == R.id.nav_avaliar) {
            // Same store-app-first, web-fallback flow as the rating item in the options menu.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));

            }


        } else if (id == R.id.nav_share) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            android.support.v4.app.ShareCompat.IntentBuilder
                    .from(this)
                    .setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
                    .setType("text/plain")
                    .setChooserTitle("Compartilhar")
                    .startChooser();

        } else if (id == R.id.nav_app) {

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ixrania");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=ixrania")));

            }

        } else if (id == R.id.nav_politica) {

            // The policy page opens in whatever app handles the web URI. The fallback retries the
            // same URI without the flags.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(50);
            Uri uri = Uri.parse("https://sites.google.com/view/mensagensdesabedoria");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://sites.google.com/view/mensagensdesabedoria")));

            }


        }

        // The drawer is closed after every branch, including those that have already called
        // finish().
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true makes the drawer display the selected item as checked.
        return true;
    }


@Override

    public void onDestroy() {
   // Detaches the adapter before the framework tears down the activity.
   list.setAdapter(null);
                super.onDestroy();
    }
/// COMPARTILHAR /////////////////////
    public void onItemClick(int mPosition)
    {
        String  imgurl = mStrings[mPosition];
        Toast.makeText(this, "baixando imagem", Toast.LENGTH_LONG).show();
         new DownloadFileAsync().execute(imgurl);

    }
    /**
     * Because this is an inner, non-static class, each task holds a reference to the activity and
     * uses Humildade.this for toasts and for starting the chooser. onPreExecute and onPostExecute
     * run on the UI thread, with doInBackground between them on a worker thread. The task's result
     * string is the only channel by which a failure reaches onPostExecute.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // A 40 ms vibration confirms the tap before the download begins.
            v.vibrate(40);

            super.onPreExecute();

            // Creates a new folder in OUR SDcard directory if its mounted for
            // the first
            // time to store image
            File mediaStorage = new File(
                    Environment.getExternalStorageDirectory(), "pastasabedoria");

            // The result of mkdirs is not checked. If the folder cannot be created, opening the
            // output file later throws, and the task ends on the error path.
            if (!mediaStorage.exists()) {
                mediaStorage.mkdirs();
            }
            Toast.makeText(Humildade.this, "Carregando...", Toast.LENGTH_SHORT).show();

        }

        /**
         * Only aurl[0] is read, so each task downloads exactly one image.
         */
        @Override
        protected String doInBackground(String... aurl) {
            int count;
            InputStream input = null;
            OutputStream output = null;

            // Any failure in connecting, reading or writing is returned as the result, and
            // onPostExecute then shares nothing, not whatever img.jpg already holds.
            try {

                URL url = new URL(aurl[0]);
                // This connection is used only to read the content length. The bytes themselves
                // come from url.openStream(), which opens its own connection.
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // getContentLength returns -1 when the server sends no length. The value is used
                // only for the progress log.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                input = new BufferedInputStream(url.openStream());
                // Every download writes to the same img.jpg, so each new image overwrites the
                // previous one, and only the latest download exists on disk.
                output = new FileOutputStream(Environment
                        .getExternalStorageDirectory().getPath()
                        + "/pastasabedoria/img.jpg");

                // Data is copied in chunks of at most 1024 bytes. count holds how many bytes of
                // the buffer were actually filled on each read.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // The exception's text becomes the task result, and onPostExecute treats any
                // non-null result as a failure.
                return e.toString();
            } finally {
                // These closes also run after the success path has already closed both streams. A
                // second close on a closed stream has no effect, and any IOException here is
                // swallowed so it cannot replace the returned result.
                try { if (output != null) output.close(); } catch (IOException e) {}
                try { if (input != null) input.close(); } catch (IOException e) {}
            }
            // The result is null when the image was saved, else the error; onPostExecute shares
            // the file by path.
            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress only goes to the log. No visible UI element is updated.
            Log.d("ANDRO_ASYNC", progress[0]);

        }

        @Override
        protected void onPostExecute(String erro) {
            // On failure the user sees a toast and no share sheet is opened.
            if (erro != null) {
                Toast.makeText(Humildade.this, "Erro ao baixar imagem", Toast.LENGTH_SHORT).show();
                return;
            }

            // This path must stay identical to the one written in doInBackground, because the file
            // is found again by path alone.
            File imagefile = new File(Environment.getExternalStorageDirectory()
                    .getPath() + "/pastasabedoria/img.jpg");

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/jpeg");

            // Uri.fromFile produces a file-scheme URI, so the receiving app reads the JPEG
            // directly from external storage.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imagefile));
            // The chooser lets the user pick any app that accepts an image/jpeg ACTION_SEND, under
            // the title given here.
            Humildade.this.startActivity(Intent
                    .createChooser(share, "Compartilhar Imagem"));
        }
    }


}
