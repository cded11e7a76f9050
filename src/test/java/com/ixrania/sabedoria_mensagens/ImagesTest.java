/*
 * Checks how the category screens load row images, and how tapping a row downloads its image to
 * external storage and shares it, using PNG or random-byte files the test writes and addresses by
 * file: URI. openWith injects the URL array into the activity's mStrings field before setup, so
 * the list is built from it. The background loads wait in the inherited tasks list until
 * runTasksNewestFirst runs them, which lets a test choose the order in which they finish.
 * assertSharedImage then checks both the saved file and the chooser that shares it.
 */
package com.ixrania.sabedoria_mensagens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

/** The rows' images, and the download and share of a tapped one, on files this test writes. */
public class ImagesTest extends ScreenTestBase {

    /**
     * Writes an all-black PNG of the given size. Its width is what shownWidth later reads to tell
     * which image a row shows, e.g. 3 against 5.
     */
    private static File image(int width, int height) throws Exception {
        File file = File.createTempFile("imagem", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Opens the screen with its image list set to the given URLs, as its own field. */
    private static <T extends Activity> T openWith(Class<T> screen, String... urls) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(screen);
        // The field is set on controller.get() before setup(), so the URLs are in place when
        // onCreate builds the list; setting it after setup would come too late.
        Field images = screen.getDeclaredField("mStrings");
        images.setAccessible(true);
        images.set(controller.get(), urls);
        return controller.setup().get();
    }

    private static int shownWidth(ImageView row) {
        // The cast assumes the row holds a BitmapDrawable, both while it shows the placeholder and
        // after the image has loaded.
        return ((BitmapDrawable) row.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void rowsShowTheirImagesAndKeepThePlaceholderForOnesThatCannotBeRead() throws Exception {
        String readable = image(3, 2).toURI().toString();
        Diaadia screen = openWith(Diaadia.class, readable, "file:///nao/existe.jpg");
        ImageView first = (ImageView) screen.list.getChildAt(0);
        ImageView second = (ImageView) screen.list.getChildAt(1);
        Drawable placeholder = second.getDrawable();
        // No task has run yet, so both rows show the same placeholder and their widths match.
        assertEquals(shownWidth(second), shownWidth(first));

        runTasksNewestFirst();

        assertEquals(3, shownWidth(first));
        // The load of the unreadable URL fails, and the row keeps the very same drawable object,
        // hence assertSame.
        assertSame(placeholder, second.getDrawable());
    }

    @Test
    public void reusedRowIgnoresTheImageOfTheUrlItNoLongerShows() throws Exception {
        Diaadia screen = openWith(Diaadia.class, image(3, 2).toURI().toString(), image(5, 4).toURI().toString());
        ImageView first = (ImageView) screen.list.getChildAt(0);
        // Binding row 0's view to position 1 queues a second load for the same view. Run newest
        // first, that load finishes before the first row's own load.
        screen.adapter.getView(1, first, screen.list);

        runTasksNewestFirst(); // the first row's own load, the oldest, finishes last

        // A width of 5 shows that the stale 3-wide result, which finished last, was dropped
        // instead of overwriting the row.
        assertEquals(5, shownWidth(first));
    }

    private static void assertSharedImage(Activity screen, byte[] bytes) throws Exception {
        // Every download saves to this one fixed path, so a new save replaces whatever an earlier
        // tap left there.
        File saved = new File(Environment.getExternalStorageDirectory(), "pastasabedoria/img.jpg");
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartilhar Imagem", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The shared stream must be the file URI of that same saved path.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static File download(byte[] bytes) throws Exception {
        File file = File.createTempFile("baixar", ".jpg");
        file.deleteOnExit();
        // The seeded generator fills the caller's array, so the caller keeps the expected bytes.
        // These bytes are no valid JPEG, which shows they are saved exactly as read.
        new Random(7).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void tappedImageIsDownloadedAndShared() throws Exception {
        byte[] bytes = new byte[3000];
        Motivacao screen = openWith(Motivacao.class, download(bytes).toURI().toString());
        // Clearing drops the row-image loads queued during setup, so only the tap's download runs
        // below.
        tasks.clear();

        screen.list.performItemClick(screen.list.getChildAt(0), 0, 0);
        // A tap vibrates for 40 ms, unlike the 50 ms of the menu actions.
        assertEquals(40, vibratedMillis(screen));
        assertTrue(ShadowToast.showedToast("Carregando..."));
        // The folder exists before any task has run, so it is created on the tap itself.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "pastasabedoria").isDirectory());
        runTasksNewestFirst();

        assertSharedImage(screen, bytes);
    }

    @Test
    public void downloadByPositionSaysSoAndShares() throws Exception {
        byte[] bytes = new byte[1500];
        Cristao screen = openWith(Cristao.class, "file:///nao/existe.jpg", download(bytes).toURI().toString());
        tasks.clear();

        // Position 1 is passed directly. Position 0 holds an unreadable URL, so getting the bytes
        // back proves that the second URL was used.
        screen.onItemClick(1);
        assertTrue(ShadowToast.showedToast("baixando imagem"));
        assertTrue(ShadowToast.showedToast("Carregando..."));
        runTasksNewestFirst();

        assertSharedImage(screen, bytes);
    }

    @Test
    public void failedDownloadIsToldAndSharesNothing() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "pastasabedoria/img.jpg");
        // All ten category screens must report the failure the same way.
        Class<?>[] screens = {Diaadia.class, Motivacao.class, Cristao.class, Proverbios.class, Reflexao.class,
                Paciencia.class, Humildade.class, Sinceridade.class, Perdao.class, Arrependimentos.class};
        for (Class<?> type : screens) {
            Activity screen = openWith(type.asSubclass(Activity.class), "file:///nao/existe.jpg");
            saved.getParentFile().mkdirs();
            // A file left at the save path. Since nothing is started afterwards, a failed download
            // never shares this older image.
            Files.write(saved.toPath(), new byte[] {1, 2, 3}); // an earlier tap's image
            tasks.clear();
            // Resetting ensures the error toast found below came from this screen's tap.
            ShadowToast.reset();

            ListView list = (ListView) screen.findViewById(R.id.list1);
            list.performItemClick(list.getChildAt(0), 0, 0);
            runTasksNewestFirst();

            assertTrue(type.getSimpleName(), ShadowToast.showedToast("Erro ao baixar imagem"));
            assertNull(type.getSimpleName(), nextStarted(screen));
        }
    }
}
