package com.seltarix.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.quanoren.DBHelper;
import com.quanoren.WebAPIRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helper. The context, database helper, name, phone and params live in static fields shared
 * by getConnectivityStatus, callDataDb and callApi; each upload task keeps its own row and reply.
 */
public  class NetworkUtil {

    static Context context;
    static DBHelper db;
    static List<NameValuePair> params;
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
    static String name ="";
    static String phone = "";
    private static WebAPIRequest web_api = new WebAPIRequest();
    private static String api_url = "https://api.example/api/1_0/api.php";


    /**
     * Returns TYPE_WIFI, TYPE_MOBILE or TYPE_NOT_CONNECTED. An active network of any other type
     * also yields TYPE_NOT_CONNECTED.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkUtil.context = context;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // callDataDb uses db, so getConnectivityStatus has to run first.
        // getConnectivityStatusString keeps that order.
        db = new DBHelper(context);
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }


    /**
     * Get the network info; when connected, also uploads the stored user details
     */
    public static String getConnectivityStatusString(Context context) {
        int conn = getConnectivityStatus(context);
        // Stays null when not connected, so callers must handle a null status.
        String status = null;
        if (conn == NetworkUtil.TYPE_WIFI) {
            status = "Wifi enabled";
            callDataDb();
        } else if (conn == NetworkUtil.TYPE_MOBILE) {
            status = "Mobile data enabled";
            callDataDb();
        }
        return status;
    }


    /**
     * Read the stored user details and post each to the server. A row is marked as sent once the
     * server takes it
     * */
    private  static void  callDataDb() {
        Cursor cur = db.netState();
        Log.e("System out","Count "+cur.getCount());
        if(cur.getCount()!=0){
            cur.moveToFirst();

            // Each row is posted on its own.
            while(cur.isAfterLast() == false){
                name = cur.getString(cur.getColumnIndex("name"));
                phone = cur.getString(cur.getColumnIndex("phone"));
                callApi();
                cur.moveToNext();
            }

        }else{
            Log.e("System out","Count 0 12");
        }
        cur.close();

    }

    private static void callApi() {
        params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("apiName", "captureUserDetail"));
        params.add(new BasicNameValuePair("userName", name));
        params.add(new BasicNameValuePair("userPhone", phone));
        params.add(new BasicNameValuePair("apiAccessToken","API_ACCESS_TOKEN_PLACEHOLDER"));
        new Login_credential().execute();
    }

    private static class Login_credential extends AsyncTask<String, String, String>{

        // Taken when the task is made, as the next row or network change sets the static fields.
        private final String name = NetworkUtil.name, phone = NetworkUtil.phone;
        private final List<NameValuePair> params = NetworkUtil.params;
        private String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... par) {
            // The reply goes into this task's response field because doInBackground returns null.
            // onPostExecute reads the field, not its argument.
            response = web_api.performPost_String(api_url, params);
            Log.e(" Response is"," "+response);
            return null;
        }


        @Override
        protected void onPostExecute(String result) {

            try {
                // A null, non-JSON or incomplete reply throws JSONException, which is only
                // printed. Only a row that the server takes is marked as sent.
                JSONObject json = new JSONObject(response);
                String success = json.getString("success");
                String msg = json.getString("message");
                if(success.equalsIgnoreCase("true")){
                    db.updateflgVal(name, phone);
                    Log.e("System out",msg);
                }else{
                    Log.e("System out",msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
