/*
 * Shows one category screen: a list of fifty remote image addresses fed to AdapterGeral, a
 * navigation drawer that jumps to sibling category screens, an options menu and a banner ad.
 * Tapping a row passes that row's address to DownloadFileAsync. The task downloads the image on a
 * worker thread to one fixed file on external storage and, on success, opens a share chooser for
 * it. Each jump to another category detaches the list adapter, starts the target screen and
 * finishes this one. The list, its adapter and mStrings are shared state, and row positions index
 * straight into mStrings.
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
 * Acts as its own drawer item listener, so once onCreate registers it, onNavigationItemSelected
 * receives every drawer tap.
 */
public class Sinceridade extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{  

    InterstitialAd interstitial;

	ProgressDialog pDialog;

    Animation up, linear, inleft, rightout, fadein, fadeout;

    NavigationView mNavigationView;

    /**
     * Assigned in onCreate; the navigation jumps and onDestroy call setAdapter(null) on it, so
     * they rely on onCreate having run first.
     */
    ListView list;

	/**
	 * Built over mStrings, so its row positions line up with indexes into that array.
	 */
	AdapterGeral adapter;

	    /**
	     * Image addresses in display order: a tap on row p downloads mStrings[p], so row 0 gets
	     * the first entry and row 49 the last. The adapter reads the same array, so adding or
	     * removing an entry changes the list length and the valid positions together.
	     */
	    private String[] mStrings = {

	                "https://storage.googleapis.com/sabedoria/Sinceridade/01.jpg",
	  				"https://storage.googleapis.com/sabedoria/Sinceridade/02.jpg",
	  	     		"https://storage.googleapis.com/sabedoria/Sinceridade/03.jpg",
	            	"https://storage.googleapis.com/sabedoria/Sinceridade/04.jpg",
	            	"https://storage.googleapis.com/sabedoria/Sinceridade/05.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/06.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/07.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/08.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/09.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/10.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/11.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/12.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/13.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/14.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/15.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/16.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/17.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/18.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/19.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/20.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/21.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/22.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/23.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/24.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/25.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/26.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/27.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/28.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/29.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/30.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/31.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/32.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/33.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/34.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/35.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/36.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/37.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/38.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/39.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/40.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/41.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/42.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/43.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/44.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/45.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/46.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/47.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/48.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/49.jpg",
	                "https://storage.googleapis.com/sabedoria/Sinceridade/50.jpg",


	        };

		public void onBackpressed (){
			list.setAdapter(null);
		    super.onBackPressed();

		}


		/**
		 * Wires the drawer button, the toolbar toggle, the navigation listener, the list with its
		 * tap-to-download listener and the banner ad, in that order.
		 */
		@Override 
		protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.activity_tela_menu);
				
		
		 
	        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
	        // Passing null turns off the drawer's default icon tint, so menu icons draw in their
	        // own colors.
	        mNavigationView.setItemIconTintList(null);


			
	        
	        
	        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	        setSupportActionBar(toolbar);

	        // Declared final so the anonymous button listener below can read it.
	        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
	        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
	        fab.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	            	
	            	
	                // Verifica drawer
	                if (drawer.isDrawerOpen(Gravity.START))
	                    // se estiver aberto fecha
	                    drawer.closeDrawer(Gravity.START);
	                else 
	                    // Abre drawer
	                    drawer.openDrawer(Gravity.LEFT);
	        
	                
	               
	            }
	        });

	        // Ties the toolbar's navigation icon to the drawer, so tapping the icon opens or
	        // closes it.
	        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
	                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
	        drawer.setDrawerListener(toggle);
	        // Makes the toolbar icon match the drawer's current open or closed state right after
	        // the toggle is attached.
	        toggle.syncState();



	        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
	        navigationView.setNavigationItemSelectedListener(this);
	    

	        // marca o item desta tela como selecionado
	        navigationView.getMenu().getItem(7).setChecked(true);

	        // Restyles the extras menu title by wrapping its whole text, from 0 to its length, in
	        // a span with the TextAppearance44 style.
	        MenuItem item = navigationView.getMenu().findItem(R.id.extras);
	        SpannableString mNewTitle = new SpannableString(item.getTitle());
	        mNewTitle.setSpan(new TextAppearanceSpan(this, R.style.TextAppearance44), 0, mNewTitle.length(), 0);
	        item.setTitle(mNewTitle);
	        



	        navigationView.setNavigationItemSelectedListener(this);





	        // lista
		  list=(ListView)findViewById(R.id.list1);

	        // The adapter gets the same array the click listener indexes, which keeps a tapped
	        // position and its address in step.
	        adapter=new AdapterGeral(this, mStrings);

	        //animação=====================
	    	linear = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.linear);

	        list.setAdapter(adapter);

	        // Plays the loaded animation once on the list as the screen appears.
	        list.startAnimation(linear);
	        
	        list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
		    	@Override
		    	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
				{				
					// The listener's position is used directly as an index into mStrings. This
					// path shows no "baixando imagem" toast, unlike onItemClick(int).
					String  uri = mStrings[position];
		    		new DownloadFileAsync().execute(uri);
				}
			});

	        // Carregando Ad

	     	    //Criando AdView
	     	    AdView adView = (AdView)this.findViewById(R.id.adView);
	     	    //Criando a requisição
	     	    AdRequest adRequest = new AdRequest.Builder().addTestDevice("17963B03FE8968AA44C3EB6A0BB86286").build();
	     	    //Carregando anúncio
	     	    adView.loadAd(adRequest);

	    
		}

			/**
			 * Back first closes an open drawer, and only when the drawer is already closed does it
			 * fall through to the default handling, which leaves this screen.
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
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	/**
	 * Each of the three handled items vibrates for 50 ms before acting. Every path, handled or
	 * not, ends in the super call, so its return value is what the framework receives.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		
		// Handle action bar item clicks here.
		int id = item.getItemId();
		
		
		if (id == R.id.avaliar) {
			
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
			
			// Tries the store app's market scheme first; the catch below falls back to the store's
			// web page when no app can handle it.
			Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// Opens the target as a separate document in its own task and keeps it out of the
			// history once the user leaves it.
			it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | 
			        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
			    startActivity(it);
			} catch (ActivityNotFoundException e) {
			    // The fallback intent carries none of the flags set above, so it opens in the
			    // usual way.
			    startActivity(new Intent(Intent.ACTION_VIEW,
			            Uri.parse("http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));
			}
			
			
			
			
		} else if (id == R.id.compartilhar) {
		
				((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
			// compartilhar
			

			ShareCompat.IntentBuilder.from(this)
			  .setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
			  .setType("text/plain")
			  .setChooserTitle("Compartilhar")
			  .startChooser();
			
	} else if (id == R.id.apps) {
		
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
		
		// This branch tries the same web address in both steps; the fallback differs only in
		// having no launch flags.
		Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ixrania");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | 
		        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
		        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
		    startActivity(it);
		} catch (ActivityNotFoundException e) {
		    startActivity(new Intent(Intent.ACTION_VIEW,
		            Uri.parse("https://play.google.com/store/apps/developer?id=ixrania")));
		}
		
		
		}
		
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Category items switch screens, and link items open outside pages or a share chooser. The
	 * current category's own item does nothing. Every tap, matched or not, ends by closing the
	 * drawer and returning true, so the tapped item shows as selected.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
	    int id = item.getItemId();
	     
	    if (id == R.id.nav_diaadia) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioDiaadia.class);
			
			// Detaches the adapter before leaving. The finish after startActivity takes this
			// screen off the back stack, so pressing back from the next category does not return
			// here.
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	      
	    } else if (id == R.id.nav_motivacao) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioMotivacao.class);

			
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	        
	    } else if (id == R.id.cristao) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioCristao.class);
			
			
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	        
	    } else if (id == R.id.nav_proverbios) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioProverbios.class);
	
			// Same order as the other category jumps: vibrate, detach the adapter, start the
			// target, then finish.
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	        
	    } else if (id == R.id.nav_reflexao) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioReflexao.class);

	
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	        
	    } else if (id == R.id.nav_paciencia) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioPaciencia.class);

			
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	        
	    } else if (id == R.id.nav_humildade) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioHumildade.class);
			
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	        
	    } else if (id == R.id.nav_sinceridade) {

	    
	        
	    } else if (id == R.id.nav_perdao) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioPerdao.class);
			
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	        
	    } else if (id == R.id.nav_arrependimentos) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
			Intent intent = new Intent(Sinceridade.this,AnuncioArrependimentos.class);
			
			list.setAdapter(null);

			startActivity(intent);
	
			finish();
	        
	    }  else if (id == R.id.nav_avaliar) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
	    	// Same store link with a web fallback as in the options menu.
	    	Uri uri = Uri.parse("market://details?id=com.ixrania.sabedoria_mensagens");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | 
			        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
			    startActivity(it);
			} catch (ActivityNotFoundException e) {
			    startActivity(new Intent(Intent.ACTION_VIEW,
			            Uri.parse("http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")));
			}
			
	        
	    } else if (id == R.id.nav_share) {
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);

	// Shares the store address as plain text through a chooser titled Compartilhar, the same chain
	// the options menu uses.
	ShareCompat.IntentBuilder.from(this)
	.setText("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens")
	.setType("text/plain")
	.setChooserTitle("Compartilhar")
	.startChooser();
			
	    
	        
	    }else if (id == R.id.nav_app) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
	    	Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ixrania");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | 
			        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
			    startActivity(it);
			} catch (ActivityNotFoundException e) {
			    startActivity(new Intent(Intent.ACTION_VIEW,
			            Uri.parse("https://play.google.com/store/apps/developer?id=ixrania")));
			}
			
	        
	    }else if (id == R.id.nav_politica) {
	    	
	    	((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
	    	
	    	// Opens the privacy page, with the same address as the fallback when the flagged
	    	// intent finds no handler.
	    	Uri uri = Uri.parse("https://sites.google.com/view/mensagensdesabedoria");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | 
			        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
			    startActivity(it);
			} catch (ActivityNotFoundException e) {
			    startActivity(new Intent(Intent.ACTION_VIEW,
			            Uri.parse("https://sites.google.com/view/mensagensdesabedoria")));
			}
			
	        
	    }
	    
	    
	    // Reached after every branch, including ids that match nothing, so the drawer always
	    // closes after a tap.
	    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
	    drawer.closeDrawer(GravityCompat.START);
	    return true;
	}
	
     
     /**
      * Detaches the adapter before teardown. It depends on list having been set, which holds once
      * onCreate has completed.
      */
     public	   void onDestroy(){
       	   
       	   list.setAdapter(null);
       	   
       	   super.onDestroy();
         }
	     
   

  
	/**
	 * Downloads and shares the image at mPosition, which must lie within mStrings' bounds or the
	 * array access throws. Unlike the list listener, it first shows a long toast.
	 */
	public void onItemClick(int mPosition)
	{
		
		String  imgurl = mStrings[mPosition];
		
		Toast.makeText(Sinceridade.this, "baixando imagem", Toast.LENGTH_LONG).show();
		
		new DownloadFileAsync().execute(imgurl);
	}
	

	  /**
	   * Inner, non-static task, so its callbacks can use the activity's toasts, vibrator and
	   * startActivity. It takes one address, reports percentage strings as progress, and returns
	   * null on success or the exception's text on failure; onPostExecute treats that text as its
	   * error flag.
	   */
	  class DownloadFileAsync extends AsyncTask<String, String, String> {
		  
		  /**
		   * Runs on the UI thread before the download. The result of mkdirs is not checked, so if
		   * the folder can't be created, opening the output file later throws and the error toast
		   * is shown.
		   */
		  protected void onPreExecute() {
			  
			  
			  
			  ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(40);
				
		    	super.onPreExecute();
		    	
		    	 File sd = new File(Environment.getExternalStorageDirectory(), "pastasabedoria/");
		    	    if(!sd.exists()) {
		    	        sd.mkdirs();
		    	    
		    	   
		    			}
		    	    
		    	    Toast.makeText(Sinceridade.this, "Carregando...", Toast.LENGTH_SHORT).show();
		    	     
		  } 

		  @Override
		  protected String doInBackground(String... aurl) {
		      int count;
		      InputStream input = null;
		      OutputStream output = null;

		      try {

		          // Only the first argument is read; any further addresses passed to execute are
		          // ignored.
		          URL url = new URL(aurl[0]);
		          URLConnection conexion = url.openConnection();
		          conexion.connect();

		          // The length comes from this first connection, while openStream below opens a
		          // second connection for the body, so the size and the bytes come from two
		          // separate requests.
		          int lenghtOfFile = conexion.getContentLength();
		          Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

		          input = new BufferedInputStream(url.openStream());
		          // Every download writes to the same path, pastasabedoria/img.jpg, so a second
		          // tap overwrites the first image; onPostExecute shares what sits at that path
		          // only when this download did not fail.
		          output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath()+"/pastasabedoria/img.jpg");

		          // Each read fills at most 1024 bytes, and count is the number actually read,
		          // which is why the write uses data, 0, count rather than the whole buffer.
		          byte data[] = new byte[1024];

		          long total = 0;

		          while ((count = input.read(data)) != -1) {
		              total += count;
		              // With no Content-Length header getContentLength returns -1, so the
		              // percentage comes out negative; with a length of 0 the long division throws
		              // ArithmeticException, the catch returns it, and the loop stops
		              // partway. The long total keeps total*100 from overflowing int on large
		              // files, e.g. 40000 bytes of 80000 gives 50.
		              publishProgress(""+(int)((total*100)/lenghtOfFile));
		              output.write(data, 0, count);
		          }

		          // Closes on the success path. The finally block closes both again to cover the
		          // failure path, and a second close on these stream types does nothing.
		          output.flush();
		          output.close();
		          input.close();
		      } catch (Exception e) {
		          // Any failure, whether a malformed address, an I/O error or the division error
		          // noted above, becomes a non-null string, which makes onPostExecute skip the
		          // share.
		          return e.toString();
		      } finally {
		          try { if (output != null) output.close(); } catch (IOException e) {}
		          try { if (input != null) input.close(); } catch (IOException e) {}
		      }
		      return null;

		  }
		  /**
		   * Runs on the UI thread for each percentage string and only logs it.
		   */
		  protected void onProgressUpdate(String... progress) {
			  
			  Log.d("ANDRO_ASYNC", progress[0]);
		
		
		  }

		  @Override
		  protected void onPostExecute(String erro) {
			  if (erro != null) {
				  Toast.makeText(Sinceridade.this, "Erro ao baixar imagem", Toast.LENGTH_SHORT).show();
				  return;
			  }
			  
			  
			  // Rebuilds the same path the download wrote to, so the shared file is whatever that
			  // download left there.
			  File localFile = new File(Environment.getExternalStorageDirectory().getPath()+"/pastasabedoria/"+"img.jpg");
			  Intent it = new Intent();
			    it.setAction(Intent.ACTION_SEND);
			    it.setType("image/jpeg");
			    // Attaches the file by file URI as the shared stream, and the chooser lets the
			    // user pick the receiving app.
			    it.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(localFile));
			    startActivity(Intent.createChooser(it,"Compartilhar Imagem"));
			  
			  
			  
			  
		  } 
		  
		  
}
}
