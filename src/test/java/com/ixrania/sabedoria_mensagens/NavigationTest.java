/*
 * Follows a drawer category choice from a category screen through the matching ad activity to the
 * category itself, and checks that an ad that fails to load still forwards. The ad activity is
 * built from the intent the first screen started. Idling the main looper lets that activity run
 * its posted work before its next started intent is read.
 */
package com.ixrania.sabedoria_mensagens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A drawer's category entry leads through the category's ad screen to the category. */
public class NavigationTest extends ScreenTestBase {

    @Test
    public void categoryEntryGoesThroughTheAdScreenToTheCategory() {
        Diaadia screen = open(Diaadia.class);
        choose(screen, R.id.nav_perdao);

        assertEquals(50, vibratedMillis(screen));
        // The screen being left drops its list adapter while it finishes.
        assertNull(screen.list.getAdapter());
        assertTrue(screen.isFinishing());
        Intent toAd = nextStarted(screen);
        assertEquals(AnuncioPerdao.class.getName(), toAd.getComponent().getClassName());

        AnuncioPerdao ad = Robolectric.buildActivity(AnuncioPerdao.class, toAd).create().get();
        // The forward to Perdao is checked only after the ad screen's posted work has run.
        shadowOf(getMainLooper()).idle();
        assertEquals(Perdao.class.getName(), nextStarted(ad).getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adThatFailsToLoadStillOpensTheCategory() {
        AnuncioCristao ad = Robolectric.buildActivity(AnuncioCristao.class).create().get();
        // Calls the interstitial's listener directly with error code 3, as if the ad had failed to
        // load.
        ad.interstitial.getAdListener().onAdFailedToLoad(3);
        assertEquals(Cristao.class.getName(), nextStarted(ad).getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }
}
