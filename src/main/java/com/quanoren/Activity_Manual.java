/*
 * Shows a menu screen whose three tiles open the broiler manual, the layer manual or the contact
 * screen. The activity is the click listener for all three tiles, and onClick picks the target
 * screen by view id. A footer image cycles through six advert drawables while the menu is shown.
 */
package com.quanoren;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seltarix.Utils.Threadimage;

public class Activity_Manual extends BaseActivity implements View.OnClickListener {

	RelativeLayout rlayoutbroiler,rlayoutlayer,rlayoutcontact;
    ImageView imv;
    int[] image_arr = {R.drawable.app_adv1, R.drawable.app_adv2, R.drawable.app_adv3, R.drawable.app_adv4, R.drawable.app_adv5, R.drawable.app_adv6};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
        rlayoutbroiler = (RelativeLayout) findViewById(R.id.rlayout_broilermanual);
        rlayoutlayer = (RelativeLayout) findViewById(R.id.rlayout_layermanual);
        rlayoutcontact = (RelativeLayout) findViewById(R.id.rlayout_contactus);
        rlayoutbroiler.setOnClickListener(this);
        rlayoutlayer.setOnClickListener(this);
        rlayoutcontact.setOnClickListener(this);
        imv = (ImageView) findViewById(R.id.imagefooter);
        // Rotation runs on the UI thread, through the footer view, every 4 seconds.
        Threadimage tm = new Threadimage(imv, image_arr);
        tm.start_rotation();
    }

     @Override
     public void onClick(View v) {
          // Only the three tiles register this listener, so each click lands in one of these
          // cases; a new tile needs both a setOnClickListener call and a case here.
          switch (v.getId()) {
               case R.id.rlayout_broilermanual:
                    Intent inten_broiler = new Intent(Activity_Manual.this, Activity_read_broiler.class);
                    startActivity(inten_broiler);
                    break;
               case R.id.rlayout_layermanual:
                    Intent inten_layer = new Intent(Activity_Manual.this, Activity_layer_maual.class);
                    startActivity(inten_layer);
                    break;
               case R.id.rlayout_contactus:
                    Intent inten_con = new Intent(Activity_Manual.this,Activity_contactus.class);
                    startActivity(inten_con);
                    break;
          }
     }
}
