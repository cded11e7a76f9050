/*
 * Drives the rate, share, developer-page and privacy actions from the toolbar and from the drawer
 * on several category screens, and checks the Intent each one starts. Every test goes through
 * pick, which fires one trigger, asserts the 50 ms vibration that each action gives and returns
 * the next started intent. The caller then checks that intent with assertView or with the chooser
 * checks.
 */
package com.ixrania.sabedoria_mensagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The toolbar's and the drawer's store, share, developer and privacy actions. */
public class ActionsTest extends ScreenTestBase {

    /**
     * Web page that the rate action falls back to. The test registers a browser for exactly this
     * VIEW intent, so only this address finds a taker.
     */
    private static final String STORE_PAGE =
            "http://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens";
    /**
     * Flags the market intent must carry. Masking getFlags with them requires all three to be set
     * and ignores any other flags.
     */
    private static final int OWN_TASK = Intent.FLAG_ACTIVITY_NO_HISTORY
            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    /** Picks one action from the toolbar, or from an open drawer, which it then checks is closed. */
    private static Intent pick(Activity screen, int toolbarItem, int drawerItem) {
        // A toolbarItem of 0 selects the drawer path, so callers pass 0 for whichever trigger they
        // don't use.
        if (toolbarItem != 0) {
            shadowOf(screen).clickMenuItem(toolbarItem);
        } else {
            DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
            // Opening without animation makes the drawer open at once. Closing after a choice does
            // animate, so settle must run before the closed state is checked.
            drawer.openDrawer(GravityCompat.START, false);
            choose(screen, drawerItem);
            settle(screen);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // vibratedMillis reads the shadow vibrator's last duration, so this proves the action
        // vibrated, whichever trigger fired it.
        assertEquals(50, vibratedMillis(screen));
        return nextStarted(screen);
    }

    private static void assertView(String page, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(page, intent.getDataString());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        Intent market = pick(open(Diaadia.class), R.id.avaliar, 0);
        assertView("market://details?id=com.ixrania.sabedoria_mensagens", market);
        assertEquals(OWN_TASK, market.getFlags() & OWN_TASK);

        // No store app: market:// has no taker, and a browser takes the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A resolvable entry needs an ActivityInfo with both a package and a class name.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        // This half uses the drawer path and the first half the toolbar, so each trigger of rate
        // is covered once.
        assertView(STORE_PAGE, pick(open(Motivacao.class), 0, R.id.nav_avaliar));
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        // Each row is {toolbarItem, drawerItem}, and both triggers must produce the same chooser.
        for (int[] trigger : new int[][] {{R.id.compartilhar, 0}, {0, R.id.nav_share}}) {
            Intent chooser = pick(open(Sinceridade.class), trigger[0], trigger[1]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Compartilhar", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", text.getType());
            assertEquals("https://play.google.com/store/apps/details?id=com.ixrania.sabedoria_mensagens",
                    text.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void appsOpensTheDevelopersPage() {
        assertView("https://play.google.com/store/apps/developer?id=ixrania",
                pick(open(Humildade.class), R.id.apps, 0));
        assertView("https://store.example/developer?id=studio", pick(open(Perdao.class), 0, R.id.nav_app));
    }

    @Test
    public void privacyOpensThePolicyPage() {
        assertView("https://sites.google.com/view/mensagensdesabedoria",
                pick(open(Diaadia.class), 0, R.id.nav_politica));
    }
}
