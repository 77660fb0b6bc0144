/*
 * Fetches a URL's body as text on a new thread for each call and delivers it back on the main
 * thread, so a callback can touch views.
 */
package bridania.dancesportchampionships.utilities;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtil {

    public static interface DownloadCallback {
        public void onResult(String result);
    }

    /**
     * Sends a GET off the main thread and hands the body, or null on any failure, to the callback
     * on the main thread. Throws only for a malformed url.
     */
    public static void request(String url, final DownloadCallback callback) throws IOException {
        // Parsed before the thread starts, so a malformed url throws here to the caller and no
        // callback follows.
        final URL address = new URL(url);
        // Bound to the main looper whatever thread calls request.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = download(address);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    private static String download(URL address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) address.openConnection();
            // Allows ten seconds for connecting and ten for each read, so a stalled server ends in
            // a SocketTimeoutException, which is caught below and gives null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                // Any status other than 200, such as 404 for a missing file, gives null without
                // reading the body; the finally block still disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                // The bytes are decoded as UTF-8 whatever charset the server names.
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
