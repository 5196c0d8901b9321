/*
 * Sends one form-encoded POST over HttpURLConnection and reads the whole reply; the finally block
 * disconnects on every path, including the logged failure.
 */
package com.quanoren;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

public class WebAPIRequest {

	/**
	 * Posts params form-encoded to url and returns the reply's body. A failed request returns an
	 * empty string, which the callers' JSON parsing rejects.
	 */
	public String performPost_String(String url, List<NameValuePair> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder form = new StringBuilder();
			// Pairs are joined by & with both sides URL-encoded, so {apiName=x, userName=a b}
			// gives apiName=x&userName=a+b.
			for (NameValuePair pair : params) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// An HTTP error status makes this throw an IOException, so such replies also end in
			// the catch block.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// The reply is decoded as UTF-8, whatever charset it declares.
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("WebAPIRequest", "" + e);
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
