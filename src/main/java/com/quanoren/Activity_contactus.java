/*
 * Shows a contact screen that lists named phone numbers from string-array resources and places a
 * call when a row is tapped. It can also call or email the main office, or open a map screen.
 * initobj wires the list and the three tappable layouts, with this activity as their click
 * listener. onCreate then starts the footer rotation and sets up the two-image header pager.
 * Between onResume and onPause a Timer ticks every 4 seconds and, on the UI thread, moves the
 * pager to the next page, wrapping back to the first.
 */
package com.quanoren;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seltarix.Utils.Threadimage;
import com.seltarix.adapter.ContactusAdapter;
import com.seltarix.adapter.ListViewCustomAdapter;
import com.quanoren.imagezoom.HackyViewPager;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.util.Timer;
import java.util.TimerTask;

public class Activity_contactus extends BaseActivity implements View.OnClickListener {
	/**
	 * These arrays are static, so they outlive the activity and are reloaded from resources on
	 * each initobj call.
	 */
	private static String[] contact_name;
	private static String[] contact_number;
	ImageView imv,iv;
	ListViewCustomAdapter lviewAdapter;
	ListView lview;
	private HackyViewPager hviewpager;
	LinearLayout my_map, nova_numb, nova_mail;
	private ContactusAdapter badapter;
	TextView getmainnumb, getmainmail;
	/**
	 * Index of the next page to show; starting at 1 means the first tick moves the pager from page
	 * 0 to page 1.
	 */
	private int page = 1;
	int[] image_footer = { R.drawable.app_adv1, R.drawable.app_adv2,
			R.drawable.app_adv3, R.drawable.app_adv4, R.drawable.app_adv5,
			R.drawable.app_adv6 };
	int[] image_array = {R.drawable.header1,R.drawable.header2};
	PageIndicator mIndicator;
    private Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contactus);
		// initobj must run after setContentView, because it looks up views in this layout.
		initobj();

        imv = (ImageView) findViewById(R.id.imagefooter);
        Threadimage thimages1 = new Threadimage(imv, image_footer);
        thimages1.start_rotation();

        hviewpager = (HackyViewPager) findViewById(R.id.myviewpager);
        badapter = new ContactusAdapter(this, this,image_array);
        hviewpager.setAdapter(badapter);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(hviewpager);

	}

    @Override
    protected void onResume() {
        super.onResume();
        // The first tick runs at once, then one runs every 4000 ms. onPause cancels the timer.
        start_timer();
    }

    private void start_timer() {
        timer = new Timer();
        // Each onResume creates a new Timer and onPause cancels the current one, so the two calls
        // must stay paired or ticks would double up.
        timer.scheduleAtFixedRate(new RemindTask(), 0, 4000);
    }

	public void initobj() {
		my_map = (LinearLayout) findViewById(R.id.layoutmap);
		nova_numb = (LinearLayout) findViewById(R.id.layoutmainofficenumb);
		getmainnumb = (TextView) findViewById(R.id.novanumber);
		nova_mail = (LinearLayout) findViewById(R.id.layoutmainmailid);
		getmainmail = (TextView) findViewById(R.id.novamail);

		contact_name = getResources().getStringArray(R.array.contact_name);
		contact_number = getResources().getStringArray(R.array.contact_numb);

		lview = (ListView) findViewById(R.id.listviewcontact);
		lviewAdapter = new ListViewCustomAdapter(this, contact_name,
				contact_number);
		lview.setAdapter(lviewAdapter);

		nova_mail.setOnClickListener(this);
		nova_numb.setOnClickListener(this);
		my_map.setOnClickListener(this);
		
		lview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				String selected_num = ((TextView)view.findViewById(R.id.textcontactnumber)).getText().toString();

				 Intent callIntent = new Intent(Intent.ACTION_CALL);
				 // The tapped row's number text gets "+263" in front before dialing; ACTION_CALL
				 // places the call directly instead of opening the dialer, and it needs the call
				 // permission.
				 callIntent.setData(Uri.parse("tel:+263"+selected_num));
				 startActivity(callIntent);

			}
		});
	}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layoutmap:
				Intent inte_map = new Intent(Activity_contactus.this,Activity_map.class);
				startActivity(inte_map);
				break;

			case R.id.layoutmainmailid:
				String ofc_main_mail = getmainmail.getText().toString();
				Intent send = new Intent(Intent.ACTION_SENDTO);
				// The address, subject and body are each URI-encoded, so spaces or & in them do
				// not break the mailto query.
				String uriText = "mailto:" + Uri.encode(ofc_main_mail)
						+ "?subject=" + Uri.encode("Farm Guide APP")
						+ "&body=" + Uri.encode("Message from Farm Guide APP.");
				Uri uri = Uri.parse(uriText);
				send.setData(uri);
				startActivity(Intent.createChooser(send, "Send mail..."));
				break;

			case R.id.layoutmainofficenumb:
				String ofc_main_num = getmainnumb.getText().toString();
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:" + ofc_main_num));
				startActivity(callIntent);
				break;
			}
		}

    @Override
    protected void onPause() {
        timer.cancel();
        super.onPause();
    }

	private class RemindTask extends TimerTask {
		public void run() {
			// A TimerTask runs on the timer's background thread, so the page change is posted to
			// the UI thread.
			runOnUiThread(new Runnable() {

				public void run() {
					// Traced with two images: page 1 is shown and page becomes 2; on the next tick
					// 2 is not below 2, so page resets to 0, page 0 is shown, and page becomes 1
					// again.
					if(page < image_array.length){
					hviewpager.setCurrentItem(page);
						page++;
					}
					else{
						page = 0;
						hviewpager.setCurrentItem(page);
						page++;
					}
				}
			});
		}
	}
}
