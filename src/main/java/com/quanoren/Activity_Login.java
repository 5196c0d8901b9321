/*
 * Collects a user name and phone number and stores them through DBHelper. If there is no network
 * they are stored at once with flag 0; otherwise they are first posted to the server. A tap on the
 * login button checks that both fields have non-blank text. When a network is present it builds
 * the form params and starts Login_credential, which posts them off the UI thread. If the reply's
 * "success" is "true", the task stores the row with flag 1 and opens Activity_Manual. The footer
 * image cycles through six advert drawables while the screen is shown.
 */
package com.quanoren;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.seltarix.Utils.Threadimage;
import com.seltarix.constants.Checknet;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Login extends BaseActivity  {

	private Button login;
	private EditText edname,edphone;
	private ProgressDialog pDialog;
	private WebAPIRequest web_api = new WebAPIRequest();
	private static String api_url = "https://api.example/api/1_0/api.php";
	List<NameValuePair> params;
    DBHelper mydb;
    ImageView imv;
    /**
     * Value stored with the contact: 0 when saved without a server call, 1 when saved after the
     * server replied with success.
     */
    int flag = 0;
	String get_uname = null;
	String get_phone = null;
    int[] image_arr = {R.drawable.app_adv1, R.drawable.app_adv2, R.drawable.app_adv3, R.drawable.app_adv4, R.drawable.app_adv5, R.drawable.app_adv6};
    public static Activity_Login act_login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
        // Exposes the most recently created instance as a static reference, until it is destroyed.
        act_login  = this;
        mydb = new DBHelper(this);

		edname = (EditText) findViewById(R.id.editname);
		edphone = (EditText) findViewById(R.id.editphone);

		login = (Button) findViewById(R.id.btnlogin);
        imv = (ImageView) findViewById(R.id.imagefooter);
        Threadimage tm = new Threadimage(imv, image_arr);
        tm.start_rotation();
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				get_uname = edname.getText().toString();
				get_phone = edphone.getText().toString();
				// Only the trimmed lengths are checked, so text of just spaces counts as empty,
				// but the untrimmed text is what gets sent and stored.
				if (get_uname.trim().length() > 0&& get_phone.trim().length()>0){
                    // With no network the details are stored straight away and the user moves on
                    // with no server call at all.
                    if(Checknet.isNetworkAvailable(Activity_Login.this)){
                        params = new ArrayList<NameValuePair>();
                        params.add(new BasicNameValuePair("apiName", "captureUserDetail"));
                        params.add(new BasicNameValuePair("userName", get_uname));
                        params.add(new BasicNameValuePair("userPhone", get_phone));
                        params.add(new BasicNameValuePair("apiAccessToken","API_ACCESS_TOKEN_PLACEHOLDER"));
                        // The task copies params, name and phone when it is constructed, so it
                        // must be created only after the params list is built.
                        new Login_credential().execute();
                    }else{
                        Log.e("Uname", "" + get_uname);
                        Log.e("Uname", "" + get_phone);
                        flag = 0;
                        mydb.insertContact(get_uname,get_phone,flag);
                        Toast.makeText(Activity_Login.this,getResources().getString(R.string.login_suceess), Toast.LENGTH_SHORT).show();
                        Intent inten_manual = new Intent(Activity_Login.this, Activity_Manual.class);
                        startActivity(inten_manual);
                        // Finishing removes the login screen, so Back from Activity_Manual does
                        // not return here.
                        finish();
                    }

                }else{
                    Log.e("Uname", "" + get_uname.trim().length());
                    Log.e("Phone", "" + get_phone.trim().length());
			    	Toast.makeText(getApplicationContext(),getResources().getString(R.string.missin_para),Toast.LENGTH_SHORT).show();
				}
            }
		});
	}

	@Override
	protected void onDestroy() {
		// The static reference is cleared only if it still points to this instance, so a newer
		// login screen created before this one is destroyed keeps its reference.
		if (act_login == this) {
			act_login = null;
		}
		super.onDestroy();
	}

	/**
	 * Check the Phone Login credential
	 * */
	private class Login_credential extends AsyncTask<String, String, String>{

		// Taken when the task is made, so a second tap before the reply can't change them.
		List<NameValuePair> params = Activity_Login.this.params;
		String get_uname = Activity_Login.this.get_uname, get_phone = Activity_Login.this.get_phone;
		String response;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is cancelable, so the user can dismiss it while the post keeps running;
			// onPostExecute checks isShowing before dismissing.
			pDialog = new ProgressDialog(Activity_Login.this);
			pDialog.setMessage("Checking Login..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... par) {
			// params and response are this task's own, so a second tap leaves them as they are.
			response = web_api.performPost_String(api_url, params);
			Log.e(" Response is"," "+response);
			return null;
		}


		@Override 
		protected void onPostExecute(String result) {
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			try {
				// A reply that is not JSON, or that lacks "success" or "message", throws
				// JSONException, and the catch shows the login-failed toast.
				JSONObject json = new JSONObject(response);
				String success = json.getString("success");
				String msg = json.getString("message");
				// Any success text other than "true", in any letter case, counts as a rejection:
				// the server's message is shown and the user stays on this screen.
				if(success.equalsIgnoreCase("true")){
					// This sets the activity's flag field, not a task-local copy.
					flag =1;
					mydb.insertContact(get_uname,get_phone,flag);
					Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                     Intent in = new Intent(Activity_Login.this, Activity_Manual.class);
                     startActivity(in);
					 finish();
				}else{
					Toast.makeText(Activity_Login.this, msg, Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(Activity_Login.this, getResources().getString(R.string.login_failed), Toast.LENGTH_LONG).show();
			}

		}
	}
}
