/*
 * Checks how each screen is set up: the launcher entry, the toolbar title and menu, the drawer's
 * checked entry and the span on its extras title, each category's image URLs, and the drawer's
 * response to its own entry, to the fab and to back. It also checks the test device in the
 * banner's ad request. Screens are opened through the full lifecycle from ScreenTestBase, and each
 * drawer motion is finished with settle before the drawer's state is read.
 */
package com.ixrania.sabedoria_mensagens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.animation.Animation;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ScreensTest extends ScreenTestBase {

    /**
     * Device id that the banner's request must list, compared only as an opaque string.
     */
    private static final String TEST_DEVICE = "17963B03FE8968AA44C3EB6A0BB86286";

    @Test
    public void launcherOpensDiaadiaWithItsToolbarDrawerAndList() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Diaadia.class.getName(), launch.getComponent().getClassName());

        // Only create() has run at this point, so the list's entry animation can be read and
        // checked for its 600 ms duration before the rest of the lifecycle runs.
        ActivityController<Diaadia> controller = Robolectric.buildActivity(Diaadia.class, launch).create();
        Animation entry = controller.get().list.getAnimation();
        assertEquals(600, entry.getDuration());
        Diaadia screen = controller.start().postCreate(null).resume().visible().get();

        assertEquals("Sabedoria", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        Menu drawer = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
        // Item 0 is this screen's own entry.
        assertTrue(drawer.getItem(0).isChecked());
        Spanned extras = (Spanned) drawer.findItem(R.id.extras).getTitle();
        // The extras title must carry exactly one TextAppearanceSpan, running from 0 to the
        // title's full length.
        TextAppearanceSpan[] spans = extras.getSpans(0, extras.length(), TextAppearanceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, extras.getSpanStart(spans[0]));
        assertEquals(extras.length(), extras.getSpanEnd(spans[0]));
        // 81 is Diaadia's URL count, the same as in the table of the next test.
        assertEquals(81, screen.list.getAdapter().getCount());
    }

    @Test
    public void eachScreenListsItsOwnImagesWithItsOwnEntryChecked() {
        // Each row holds the screen class, the index of its drawer entry, a path fragment that
        // every URL contains, and the URL count.
        Object[][] screens = {
                {Diaadia.class, 0, "/DiaaDia/", 81}, {Motivacao.class, 1, "/Motivacao/", 71},
                {Cristao.class, 2, "/cristao/", 20}, {Proverbios.class, 3, "/proverbios/", 20},
                {Reflexao.class, 4, "/reflexao/", 20}, {Paciencia.class, 5, "/paciencia/", 20},
                {Humildade.class, 6, "/Humildade/", 60}, {Sinceridade.class, 7, "/Sinceridade/", 50},
                {Perdao.class, 8, "/perdao/", 70}, {Arrependimentos.class, 9, "/arrependimentos/", 20}};
        for (Object[] expected : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) expected[0]);
            Menu drawer = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < 10; i++) {
                // Among the first ten entries, only the one at the expected index may be checked.
                assertEquals(expected[0] + " entry " + i, i == (int) expected[1], drawer.getItem(i).isChecked());
            }
            ListAdapter images = ((ListView) screen.findViewById(R.id.list1)).getAdapter();
            assertEquals(expected[3], images.getCount());
            for (int i = 0; i < images.getCount(); i++) {
                // The URL itself serves as the failure message.
                assertTrue((String) images.getItem(i), ((String) images.getItem(i)).contains((String) expected[2]));
            }
        }
    }

    @Test
    public void ownDrawerEntryOnlyClosesTheDrawer() {
        Perdao screen = open(Perdao.class);
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The adapter is kept so that assertSame can show that choosing the screen's own entry
        // doesn't rebuild the list.
        ListAdapter images = screen.list.getAdapter();

        choose(screen, R.id.nav_perdao);
        settle(screen);

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(nextStarted(screen));
        assertFalse(screen.isFinishing());
        assertSame(images, screen.list.getAdapter());
        // Zero means no vibration at all, unlike the 50 ms of the other drawer entries.
        assertEquals(0, vibratedMillis(screen));
    }

    @Test
    public void fabTogglesTheDrawerAndBackClosesItBeforeLeaving() {
        Diaadia screen = open(Diaadia.class);
        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);

        // The fab toggles the drawer, so the first click opens it and the second closes it. Each
        // move is animated, hence settle after every click.
        screen.findViewById(R.id.fab).performClick();
        settle(screen);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        screen.findViewById(R.id.fab).performClick();
        settle(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        screen.findViewById(R.id.fab).performClick();
        settle(screen);
        // With the drawer open, the first back only closes it and the screen stays. The second
        // back finishes the screen.
        screen.onBackPressed();
        settle(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void toolbarMenuHoldsRateShareAndApps() {
        Menu menu = ((Toolbar) open(Sinceridade.class).findViewById(R.id.toolbar)).getMenu();
        int[] ids = new int[menu.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = menu.getItem(i).getItemId();
        }
        // assertArrayEquals checks both count and order, so the menu must hold exactly these three
        // items in this order.
        assertArrayEquals(new int[] {R.id.avaliar, R.id.compartilhar, R.id.apps}, ids);
    }

    @Test
    public void bannerIsAskedForAnAdWithTheTestDevice() {
        AdView banner = (AdView) open(Humildade.class).findViewById(R.id.adView);
        // The request the banner was loaded with must list TEST_DEVICE among its test devices.
        assertTrue(banner.getRequest().getTestDevices().contains(TEST_DEVICE));
    }
}
