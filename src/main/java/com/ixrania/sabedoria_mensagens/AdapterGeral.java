package com.ixrania.sabedoria_mensagens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * One row per image URL, in the array's order and with no header row, so that row p stands for
 * data[p]. Each row loads its image off the main thread and shows a placeholder until then.
 */
public class AdapterGeral extends BaseAdapter {

    /**
     * The array is kept as given, not copied, so row p always matches the same index the activity
     * uses for mStrings.
     */
    private final String[] data;
    private final LayoutInflater inflater;

    public AdapterGeral(Activity activity, String[] data) {
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it holds only while the array keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null) {
            vi = inflater.inflate(R.layout.item_lista, parent, false);
        }
        ImageView imagem = (ImageView) vi.findViewById(R.id.imagem);
        // The tag tells a late image whether its row still stands for the same URL, since the
        // list reuses rows while they scroll.
        imagem.setTag(data[position]);
        // The placeholder is set before the load starts, so a reused row does not show the last
        // URL's image while it waits.
        imagem.setImageResource(R.drawable.imagem_carregando);
        new CarregaImagem(imagem, data[position]).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return vi;
    }

    /**
     * Reads and decodes one image on a worker thread. It runs on the thread pool, so the rows load
     * side by side and a download started by a tap is not queued behind them.
     */
    static class CarregaImagem extends AsyncTask<Void, Void, Bitmap> {

        private final ImageView imagem;
        private final String url;

        CarregaImagem(ImageView imagem, String url) {
            this.imagem = imagem;
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                InputStream input = new URL(url).openStream();
                try {
                    // decodeStream gives null for data it cannot decode, which onPostExecute
                    // handles like a failed read.
                    return BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } catch (Exception e) {
                // The placeholder stays.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap means the read failed. A tag that differs means the row was reused for
            // another URL before this load ended. Either way the row is left alone.
            if (bitmap != null && url.equals(imagem.getTag())) {
                imagem.setImageBitmap(bitmap);
            }
        }
    }
}
