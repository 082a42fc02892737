package com.zenmeto.sdk.backend.entity;

import com.zenmeto.sdk.exceptions.OpenConnException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * This class has methods that create URLConnection instances with the
 * basics: request method, timeouts, etc.
 */

public class UrlConnUtil {

	/**
	 * Public and not final, but getConn compares with equals, so only the text "POST" matters.
	 */
	public static String GET = "GET";
	public static String POST = "POST";

	/**
	 * Creates URLConnection instance with all fields set
	 *
	 * @param urlpath
	 *            service url
	 * @param requestMethod
	 *            GET/POST
	 * @param timeoutConn
	 *            connection and read timeout
	 * @return new connection
	 * @throws MalformedURLException
	 * @throws ProtocolException
	 * @throws OpenConnException
	 */
	public static HttpsURLConnection getConn(String urlpath, String requestMethod, int timeoutConn) throws MalformedURLException, ProtocolException, OpenConnException {
		// The cast needs an https URL; another scheme fails with ClassCastException instead of
		// OpenConnException.
		URL url = new URL(urlpath);
		HttpsURLConnection conn;
		try {
			conn = (HttpsURLConnection) url.openConnection();
		} catch (IOException e) {
			throw new OpenConnException(e.getMessage());
		}
		// Only POST enables a request body; any other method leaves doOutput false.
		if (POST.equals(requestMethod)) {
			conn.setDoOutput(true);
		}
		conn.setRequestMethod(requestMethod);
		// One value, in milliseconds, serves both timeouts; 0 means wait without limit.
		conn.setConnectTimeout(timeoutConn);
		conn.setReadTimeout(timeoutConn);
		conn.setUseCaches(false);
		// Asks the server to close the socket after the response instead of keeping it alive.
		conn.addRequestProperty("Connection", "close");
		if (timeoutConn > 0) {
			new Thread(new InterruptThread(Thread.currentThread(), conn, timeoutConn)).start();
		}
		return conn;
	}

}
