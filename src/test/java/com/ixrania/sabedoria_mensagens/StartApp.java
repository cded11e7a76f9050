package com.ixrania.sabedoria_mensagens;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in Robolectric, its host here (the README's start command; the test run leaves
 * it out). It opens the launcher entry of the manifest as Android does and prints the screen. The
 * rows' images stay placeholders: this host has no network.
 */
public class StartApp extends ScreenTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest and is resolved by name, so a change of launcher is
        // followed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screenClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the full start, as on a device.
        Activity screen = Robolectric.buildActivity(screenClass, launch).setup().get();

        StringBuilder out = new StringBuilder("\n== " + screenClass.getSimpleName() + " ==\n");
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        out.append("Toolbar: ").append(toolbar.getTitle()).append(" | menu:");
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            out.append(' ').append(toolbar.getMenu().getItem(i).getTitle());
        }
        out.append("\nDrawer:\n");
        appendMenu(out, ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu(), "  ");
        out.append("List rows: ").append(((ListView) screen.findViewById(R.id.list1)).getAdapter().getCount());
        // The output goes to standard output; nothing is asserted.
        System.out.println(out);
    }

    private static void appendMenu(StringBuilder out, Menu menu, String indent) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // [x] marks the checked entry, which is the screen's own.
            out.append(indent).append(item.isChecked() ? "[x] " : "[ ] ").append(item.getTitle()).append('\n');
            if (item.hasSubMenu()) {
                // Submenus are listed recursively, each level indented four more spaces.
                appendMenu(out, item.getSubMenu(), indent + "    ");
            }
        }
    }
}
