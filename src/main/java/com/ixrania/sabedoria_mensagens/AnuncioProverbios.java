/*
 * A screen with no layout that sits between a drawer tap and Proverbios. It sets the unit and
 * listener, then asks for an ad, and from there the callbacks drive each step. Starting the target
 * and finishing together keep this screen out of the back stack.
 */
package com.ixrania.sabedoria_mensagens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial ad on the way to Proverbios; when the ad is closed, or fails to load, it opens
 * Proverbios and finishes.
 */
public class AnuncioProverbios extends AppCompatActivity {

    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitial = new InterstitialAd(AnuncioProverbios.this);
        interstitial.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        // Attached before loadAd so that no outcome of the request is missed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

            @Override
            public void onAdClosed() {
                abrirTela();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                abrirTela();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("17963B03FE8968AA44C3EB6A0BB86286").build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Reached from both close and load failure, so the user gets to Proverbios either way.
     */
    private void abrirTela() {
        Intent intent = new Intent(AnuncioProverbios.this, Proverbios.class);
        startActivity(intent);
        finish();
    }
}
