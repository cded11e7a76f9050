/*
 * Shows a list of remote images from a fixed array of addresses and, when one is tapped, downloads
 * it in the background to one fixed file on external storage and then opens a share chooser for
 * it. The activity also builds a navigation drawer and a toolbar menu. Drawer items either close
 * this screen and start another category screen, or open store, share and policy pages. mStrings
 * is shared by the list adapter and the click handlers, so a list position indexes straight into
 * it. Every download writes to the same path, so each new image overwrites the last one before it
 * is shared.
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
 * Implements the drawer's item listener itself, so clicks in the navigation view arrive at
 * onNavigationItemSelected below.
 */
public class Diaadia extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {


	/**
	 * Navigation view looked up in onCreate; its icon tint is cleared there so menu icons keep
	 * their own colours.
	 */
	NavigationView mNavigationView;
	InterstitialAd interstitial;
	ProgressDialog pDialog;
    /**
     * Built in onCreate from this activity and mStrings, so its rows follow the array order.
     */
    AdapterGeral adapter;
	/**
	 * The list is detached from its adapter before this screen is left: on category switches in
	 * the drawer and in onDestroy.
	 */
	ListView list;
    Animation up, fadein, fadeout, rightout, inleft, linear;



	public void onBackpressed() {


        list.setAdapter(null);
        super.onBackPressed();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tela_menu);

		mNavigationView = (NavigationView) findViewById(R.id.nav_view);
		mNavigationView.setItemIconTintList(null);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);


		// Declared final because the floating button's anonymous listener below captures it.
		final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The floating button toggles the drawer: it closes the drawer when open and opens
				// it otherwise.
				if (drawer.isDrawerOpen(GravityCompat.START)) {
					drawer.closeDrawer(GravityCompat.START);
				} else {
					drawer.openDrawer(Gravity.LEFT);
				}
			}
		});

		// Links the toolbar's drawer indicator to the drawer; syncState makes the indicator match
		// the drawer's current open or closed state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		// Marks the first drawer item as checked when the screen opens.
		navigationView.getMenu().getItem(0).setChecked(true);
		// Restyles the title of the extras item by wrapping its whole text, from 0 to its length,
		// in a TextAppearanceSpan.
		MenuItem tools= navigationView.getMenu().findItem(R.id.extras);
		SpannableString s = new SpannableString(tools.getTitle());
		s.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, s.length(), 0);
		tools.setTitle(s);
		navigationView.setNavigationItemSelectedListener(this)
		;


        list = (ListView) findViewById(R.id.list1);
        adapter = new AdapterGeral(Diaadia.this,mStrings);

        linear = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear);


        list.setAdapter(adapter);

        list.startAnimation(linear);

		// A tapped position indexes mStrings directly. For example, tapping the first row
		// (position 0) downloads the first address in the array. Unlike onItemClick(int) below,
		// this path shows no "baixando imagem" toast.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

					String imgurl = mStrings[position];

					new DownloadFileAsync().execute(imgurl);


			}
		});

		// Builds an ad request that registers one test device and starts loading the banner.
		// loadAd returns at once and the ad fills in later.
		AdView ad = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("17963B03FE8968AA44C3EB6A0BB86286")
				.build();
		ad.loadAd(adRequest);



}

	/**
	 * Back first closes an open drawer and only finishes the screen through the default handling
	 * when the drawer is already closed.
	 */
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

		// Returning true makes the inflated menu show.
		return true;
	}

	/**
	 * Each of the three handled items first vibrates for 50 ms. Every branch then falls through to
	 * the superclass result instead of returning true itself.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.avaliar) {

			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

				// Tries the store app's market scheme first. If no app can handle it,
				// ActivityNotFoundException is caught and the same listing opens as a web address.
				// NO_HISTORY keeps the opened page off the back stack, and NEW_DOCUMENT with
				// MULTIPLE_TASK starts it in its own task.
				Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
							"http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));
				}


		} else if (id == R.id.compartilhar) {

			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

			// Shares the app's store address as plain text through a chooser titled
			// "Compartilhar".
			ShareCompat.IntentBuilder.from(this)
					.setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
					.setType("text/plain")
					.setChooserTitle("Compartilhar")
					.startChooser();




		} else if (id == R.id.apps) {

			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

			// Opens the developer's store page with the same flags and catch block as the rating
			// branch.
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ixrania");
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
					Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
					Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://play.google.com/store/apps/developer?id=ixrania")));
			}

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each branch handles one drawer item, and all paths end by closing the drawer. Returning true
	 * shows the tapped item as selected.
	 */
	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();
	// The branch for this screen's own item is empty, so tapping it only closes the drawer.
	if (id == R.id.nav_diaadia) {

		} else if (id == R.id.nav_motivacao) {

			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

			// Each category branch follows the same order: vibrate, detach the list adapter, start
			// the target screen, then finish. Because of finish, Back from the new screen does not
			// return here.
			Intent mensagens = new Intent(this, AnuncioMotivacao.class);

			list.setAdapter(null);
			startActivity(mensagens);
			finish();

		} else if (id == R.id.cristao) {

			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

			Intent frases = new Intent(this, AnuncioCristao.class);

			list.setAdapter(null);
			startActivity(frases);
			finish();

		} else if (id == R.id.nav_proverbios) {

			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

            Intent proverbios = new Intent(this, AnuncioProverbios.class);

            list.setAdapter(null);
            startActivity(proverbios);
            finish();

		} else if (id == R.id.nav_reflexao) {



			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

            Intent reflexao = new Intent(this, AnuncioReflexao.class);
            list.setAdapter(null);
			startActivity(reflexao);
			finish();

		} else if (id == R.id.nav_paciencia) {



			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

            Intent paciencia = new Intent(this, AnuncioPaciencia.class);

            list.setAdapter(null);
            startActivity(paciencia);
            finish();



		} else if (id == R.id.nav_humildade) {


			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

            Intent humildade = new Intent(this, AnuncioHumildade.class);
            list.setAdapter(null);
            startActivity(humildade);
            finish();

		} else if (id == R.id.nav_sinceridade) {



			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

            Intent sinceridade = new Intent(this, AnuncioSinceridade.class);
            list.setAdapter(null);
            startActivity(sinceridade);
            finish();

		} else if (id == R.id.nav_perdao) {



			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

            Intent perdao = new Intent(this, AnuncioPerdao.class);

            list.setAdapter(null);
            startActivity(perdao);
            finish();

		} else if (id == R.id.nav_arrependimentos) {



			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

            Intent arrependimento = new Intent(this, AnuncioArrependimentos.class);

            list.setAdapter(null);
            startActivity(arrependimento);
            finish();

		} else if (id == R.id.nav_avaliar) {

			// The rating, share and developer-page items repeat the toolbar menu's handling for
			// the same actions.
			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

			Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
					Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
					Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						"http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));
			}


		} else if (id == R.id.nav_share) {



			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

			ShareCompat.IntentBuilder.from(this)
					.setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
					.setType("text/plain")
					.setChooserTitle("Compartilhar")
					.startChooser();

		} else if (id == R.id.nav_app) {

			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ixrania");
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
					Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
					Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://play.google.com/store/apps/developer?id=ixrania")));
			}


		} else if (id == R.id.nav_politica) {

			Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vi.vibrate(50);

			// Opens the policy page with the same flags and ActivityNotFoundException handling as
			// the store links.
			Uri uri = Uri.parse("https://sites.google.com/view/mensagensdesabedoria");
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
					Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
					Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://sites.google.com/view/mensagensdesabedoria")));
			}

		}

		// Runs after every branch, including the empty one, so the drawer never stays open after a
		// choice.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	/**
	 * Detaches the adapter before the superclass teardown, so the list drops its reference to the
	 * adapter as the activity is destroyed.
	 */
	@Override
	public void onDestroy() {

        list.setAdapter(null);

		super.onDestroy();
	}
	
	
    /**
     * Holds 81 image addresses numbered 01 to 81 in order. Position n in the list maps to element
     * n, so position 80 is the last entry, "81.jpg". A position outside 0..80 would throw
     * ArrayIndexOutOfBoundsException in the click handlers.
     */
    private String[] mStrings = {
            "https://storage.googleapis.com/sabedoria/DiaaDia/01.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/02.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/03.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/04.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/05.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/06.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/07.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/08.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/09.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/10.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/11.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/12.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/13.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/14.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/15.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/16.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/17.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/18.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/19.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/20.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/21.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/22.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/23.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/24.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/25.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/26.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/27.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/28.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/29.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/30.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/31.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/32.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/33.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/34.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/35.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/36.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/37.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/38.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/39.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/40.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/41.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/42.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/43.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/44.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/45.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/46.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/47.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/48.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/49.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/50.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/51.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/52.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/53.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/54.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/55.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/56.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/57.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/58.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/59.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/60.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/61.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/62.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/63.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/64.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/65.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/66.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/67.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/68.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/69.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/70.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/71.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/72.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/73.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/74.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/75.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/76.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/77.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/78.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/79.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/80.jpg",
            "https://storage.googleapis.com/sabedoria/DiaaDia/81.jpg"


    };
    /**
     * Takes a list position, shows a long "baixando imagem" toast, then starts the same
     * download-and-share task as the list's click listener.
     */
    public void onItemClick(int mPosition)
    {

        String imgurl = mStrings[mPosition];
        
        Toast.makeText(Diaadia.this, "baixando imagem", Toast.LENGTH_LONG).show();

        new DownloadFileAsync().execute(imgurl);

        
    }

    /**
     * An inner class, so it reaches the activity through Diaadia.this for toasts, system services
     * and starting the chooser. Its parameter is one image address. Progress values are percentage
     * strings, and the result is null on success or an error text. Each execute call starts a new
     * task, and all tasks write to the same file.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
    	
    	 /**
    	  * Runs on the UI thread before the background work. It vibrates for 40 ms, makes sure the
    	  * target folder exists so the FileOutputStream in doInBackground can open a file inside
    	  * it, and shows a short "Carregando..." toast. The result of mkdirs is not checked.
    	  */
    	 @Override
    	    protected void onPreExecute() {

		 Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		 vi.vibrate(40);


    	        super.onPreExecute();

                File s =
                        new File(Environment.getExternalStorageDirectory(), "pastasabedoria");
                if (!s.exists()) {
                    s.mkdirs();
                }

                Toast.makeText(Diaadia.this, "Carregando...", Toast.LENGTH_SHORT).show();

    	    }

		@Override
		protected String doInBackground(String... aurl) {
			 // Only aurl[0] is used; any further addresses passed to execute are ignored.
			 int count;
			 InputStream input = null;
			 OutputStream output = null;


				try {

					URL url = new URL(aurl[0]);
					// This connection is opened only to read the content length, which
					// getContentLength reports as -1 when the server does not send it. The image
					// bytes are read through url.openStream, which opens a second connection.
					URLConnection conexion = url.openConnection();
					conexion.connect();
					// this will be useful so that you can show a tipical 0-100% progress bar
					int lenghtOfFile = conexion.getContentLength();
					Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

					// Bytes are copied in 1024-byte chunks from the buffered network stream to the
					// fixed file, replacing any earlier image.
					input = new BufferedInputStream(url.openStream());

                    output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath()+"/pastasabedoria/img.jpg");
                    
					byte data[] = new byte[1024];

					long total = 0;

					// After each chunk, the percentage is total*100/lenghtOfFile. For example,
					// 51200 bytes read of 102400 publishes "50". total is a long, so total*100
					// cannot overflow int for files larger than about 21 MB.
					while ((count = input.read(data)) != -1) {
	                    total += count;
	                    // publishing the progress....
	                    publishProgress(""+(int)((total*100)/lenghtOfFile));
	                    output.write(data, 0, count);
	                }

	                // The closes inside the try only run when the copy finishes. The finally block
	                // below closes the streams again, so they are also released when an exception
	                // skips these lines, and any IOException from those closes is ignored.
	                output.flush();
	                output.close();
	                input.close();
					
		        } catch (Exception e) {
		        	return e.toString();
		        } finally {
		        	try { if (output != null) output.close(); } catch (IOException e) {}
		        	try { if (input != null) input.close(); } catch (IOException e) {}
		        }
			  
			// The result is null when the image was saved, else the error, so onPostExecute shares
			// only a finished download.
			return null;
		}
		
		  /**
		   * Runs on the UI thread for each publishProgress call and only logs the percentage
		   * string.
		   */
		  @Override
		  protected void onProgressUpdate(String... progress) {
              Log.d("ANDRO_ASYNC",progress[0]);
         }


        /**
         * Runs on the UI thread with doInBackground's result. A non-null value shows an error
         * toast and stops before any share is offered. Null means the image was saved, so it is
         * shared from the same fixed path that doInBackground wrote.
         */
        @Override
        protected void onPostExecute(String erro) {
            if (erro != null) {
                Toast.makeText(Diaadia.this, "Erro ao baixar imagem", Toast.LENGTH_SHORT).show();
                return;
            }
            File imgFile = new  File(Environment.getExternalStorageDirectory().getPath()+"/pastasabedoria/img.jpg");

                 // Builds an ACTION_SEND intent of type image/jpeg whose stream extra is a file
                 // URI for the saved image, and shows it through a chooser titled "Compartilhar
                 // Imagem".
                 Intent share = new Intent();
                 share.setAction(Intent.ACTION_SEND);
                 share.setType("image/jpeg");
                 share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imgFile));
                 startActivity(Intent.createChooser(share, "Compartilhar Imagem"));
        }
    	
    	
    }	

}
