/*
 * Performs one blocking HTTP GET or POST and returns the whole body as a UTF-8 string. Every
 * failure maps to null, so callers test only one value.
 */
package belneza.backgroundchanger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends an HTTP request and gives back the body of the answer.
 */
class AppListRequester {

    static final int GET = 1;

    /**
     * method 1 is GET. Gives null when the request fails or the answer is not 200 OK.
     */
    String request(String url, int method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any method value other than GET falls back to POST.
            connection.setRequestMethod(method == GET ? "GET" : "POST");
            // Five seconds to connect and five for each read; when a timeout expires an
            // IOException is thrown, and the catch below returns null.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // Decoding only after all bytes are in keeps a multi-byte character that was split
            // across two reads intact.
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
