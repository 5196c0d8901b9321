/*
 * Shows 65 layer-manual images in a paging view and keeps a strip of numbered buttons in step with
 * it, ten pages per group. onCreate sets up the pager and footer banner and shows group 0. After
 * that, onPageSelected (after a swipe) and onClick (for the arrows) each rebuild the strip with
 * setIndicatorView and then call setIndicator. setIndicator reads the temp and N fields that
 * setIndicatorView has just written, so the two calls must run in that order. The field group
 * tracks which block of ten is on screen. It also decides whether the previous and next arrows are
 * shown.
 */
package com.quanoren;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.seltarix.Utils.Threadimage;
import com.seltarix.adapter.BoilerAdapter;
import com.quanoren.imagezoom.HackyViewPager;

/**
 * Shows the layer manual as swipeable pages, with a strip of numbered buttons for the current
 * group of ten pages. group is the index (0..6) of the group on screen, and temp..N-1 is the page
 * range that it covers.
 */
public class Activity_layer_maual extends BaseActivity implements
		View.OnClickListener {
	
	/**
	 * Holds the buttons of the current group; child k stands for page temp + k.
	 */
	LinearLayout view_lin_indicator;
	private HackyViewPager hviewpager;
	ImageView image_previous, imv, image_next;
	/**
	 * temp is the first 0-based page of the group on screen and is written only by
	 * setIndicatorView; currentpage is the last page reported by onPageSelected.
	 */
	int temp, currentpage;
	/**
	 * Scratch reference while setIndicatorView builds buttons; once that returns it points at the
	 * last button created.
	 */
	TextView txtview;
	private BoilerAdapter badapter;
	/**
	 * 65 drawables, pages 0..64; the upper bound 65 passed to setIndicatorView for group 6 matches
	 * this count and must change with it.
	 */
	int layer_images[] = { R.drawable.layermanual1,R.drawable.layermanual1b,
			R.drawable.layermanual2,R.drawable.layermanual2b,
			R.drawable.layermanual3,R.drawable.layermanual3b,
			R.drawable.layermanual4,R.drawable.layermanual4b,
			R.drawable.layermanual5,R.drawable.layermanual5b,
			R.drawable.layermanual6,R.drawable.layermanual6b,
			R.drawable.layermanual7,R.drawable.layermanual7b,
			R.drawable.layermanual8,R.drawable.layermanual8b,
			R.drawable.layermanual9,R.drawable.layermanual9b,
			R.drawable.layermanual10,R.drawable.layermanual10b,
			R.drawable.layermanual11,R.drawable.layermanual11b,
			R.drawable.layermanual12,R.drawable.layermanual12b,
			R.drawable.layermanual13,R.drawable.layermanual13b, 
			R.drawable.layermanual14,R.drawable.layermanual14b,
			R.drawable.layermanual15,R.drawable.layermanual15b,
			R.drawable.layermanual16,R.drawable.layermanual16b,
			R.drawable.layermanual17,R.drawable.layermanual17b,
			R.drawable.layermanual18,R.drawable.layermanual18b,
			R.drawable.layermanual19,R.drawable.layermanual19b,
			R.drawable.layermanual20,R.drawable.layermanual20b,
			R.drawable.layermanual21,R.drawable.layermanual21b,
			R.drawable.layermanual22,R.drawable.layermanual22b,
			R.drawable.layermanual23,R.drawable.layermanual23b,
			R.drawable.layermanual24,R.drawable.layermanual24b,
			R.drawable.layermanual25,R.drawable.layermanual25b,
			R.drawable.layermanual26,R.drawable.layermanual26b,
			R.drawable.layermanual27,R.drawable.layermanual27b,
			R.drawable.layermanual28,R.drawable.layermanual28b,
			R.drawable.layermanual29,R.drawable.layermanual29b,
			R.drawable.layermanual30,R.drawable.layermanual30b,
			R.drawable.layermanual31,R.drawable.layermanual31b,
			R.drawable.layermanual32,R.drawable.layermanual32b,
			R.drawable.layermanual33			};
	
	/**
	 * Six banner drawables handed to Threadimage together with the footer image view.
	 */
	int [] image_arr={ R.drawable.app_adv1,R.drawable.app_adv2, 
			R.drawable.app_adv3,R.drawable.app_adv4, R.drawable.app_adv5,
			R.drawable.app_adv6};
	/**
	 * Exclusive end of the current group's page range, paired with temp; it stays 0 until onCreate
	 * first calls setIndicatorView.
	 */
	int N = 0;
	int group =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layer_maual);
		
		view_lin_indicator = (LinearLayout) findViewById(R.id.view_lin_indicator);

		image_previous = (ImageView) findViewById(R.id.image_previous);
		image_previous.setOnClickListener(this);
		image_next = (ImageView) findViewById(R.id.image_next);
		image_next.setOnClickListener(this);

		hviewpager = (HackyViewPager) findViewById(R.id.myviewpager1);
		badapter = new BoilerAdapter(this, Activity_layer_maual.this, layer_images);
		hviewpager.setAdapter(badapter);
		
		imv = (ImageView) findViewById(R.id.imagefooter);
		Threadimage tm = new Threadimage(imv,image_arr);
		tm.start_rotation();
		
		// Start on group 0: buttons "1".."10" with page 0 highlighted, and no previous arrow since
		// no earlier group exists.
		setIndicatorView(0, 10);
		setIndicator(0);
		image_previous.setVisibility(View.GONE);
		
		// Maps the selected page to its group. For example, page 23 gives group = 2 and buttons
		// "21".."30".
		hviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Both arrows are shown first and the end groups hide one again below, so leaving
				// an end group brings its arrow back.
				image_previous.setVisibility(View.VISIBLE);
				image_next.setVisibility(View.VISIBLE);
				currentpage = position;
				// Group 6 holds only pages 60..64, so its strip gets five buttons.
				if (currentpage > 59) {
					group =6;
					setIndicatorView(60, 65);
					image_next.setVisibility(View.GONE);
				} else if (currentpage > 49) {
					group =5;
					setIndicatorView(50, 60);
				} else if (currentpage > 39) {
					group =4;
					setIndicatorView(40, 50);
				} else if (currentpage > 29) {
					group =3;
					setIndicatorView(30, 40);
				} else if (currentpage > 19) {
					group =2;
					setIndicatorView(20, 30);
				} else if (currentpage > 9) {
					group =1;
					setIndicatorView(10, 20);
				} else if (currentpage < 10) {
					group =0;
					setIndicatorView(0, 10);
					image_previous.setVisibility(View.GONE);
				}
				// Runs after the strip is rebuilt so that temp and N already describe the group
				// that position falls in.
				setIndicator(position);

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override 
			public void onPageScrollStateChanged(int state) {}

		});

	}

	/**
	 * Replaces the strip with buttons labelled val+1..n, one for each page val..n-1, and stores
	 * val and n in temp and N for setIndicator. Labels are 1-based while pages are 0-based, so the
	 * button for page 23 reads "24". If n is not above val the strip is left empty.
	 */
	private void setIndicatorView(int val, int n)
	{
		view_lin_indicator.removeAllViews();
		temp = val;
		N = n;
		for (int i = temp + 1; i <= n; i++) {
			txtview = new TextView(Activity_layer_maual.this);
			txtview.setTag(i);
			txtview.setText(String.valueOf(i));
			txtview.setTextColor(getResources().getColor(R.color.black));
			// getDimension already returns pixels, so the size is set in PX units to avoid scaling
			// it a second time.
			txtview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size));
			final LayoutParams param = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The 10 left margin is in raw pixels, not dp.
			param.setMargins(10, 0, 0, 0);
			txtview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The tag holds the 1-based label, so one is subtracted to reach the page;
					// tapping "24" selects page 23.
					int my_val = (Integer) v.getTag();
					hviewpager.setCurrentItem(my_val-1);
				}
			});
			view_lin_indicator.addView(txtview, param);
		}
	}
	
	/**
	 * Paints the button for position blue and every other button of the current group transparent.
	 * The threshold chain subtracts 0, 10, ..., 60 from i, which equals i - temp only because
	 * every caller passes a temp that is a multiple of ten from 0 to 60. With temp = 20 and
	 * position 23, child 3 ("24") turns blue. A position outside temp..N-1 leaves all buttons
	 * transparent.
	 */
	private void setIndicator(int position) {
		for (int i = temp; i < N; i++) {
			if (position == i) {
				if(temp>=60)
				{
					int j = i-60;
					view_lin_indicator.getChildAt(j).setBackgroundResource(R.color.blue); 
				} else if(temp>=50)
				{
					int j = i-50;
					view_lin_indicator.getChildAt(j).setBackgroundResource(R.color.blue); 
				}else if(temp>=40)
				{
					int j = i-40;
					view_lin_indicator.getChildAt(j).setBackgroundResource(R.color.blue); 
				}else if(temp>=30)
				{
					int j = i-30;
					view_lin_indicator.getChildAt(j).setBackgroundResource(R.color.blue); 
				}else if(temp>=20)
				{
					int j = i-20;
					view_lin_indicator.getChildAt(j).setBackgroundResource(R.color.blue); 
				}else if(temp>=10)
				{
					int j = i-10;
					view_lin_indicator.getChildAt(j).setBackgroundResource(R.color.blue); 
				}else
				{
					view_lin_indicator.getChildAt(i).setBackgroundResource(R.color.blue); 
				}
			} else {
				if(temp>=60)
				{
					int j = i-60;
					view_lin_indicator.getChildAt(j).setBackgroundResource(android.R.color.transparent); 
				} else if(temp>=50)
				{
					int j = i-50;
					view_lin_indicator.getChildAt(j).setBackgroundResource(android.R.color.transparent); 
				}else if(temp>=40)
				{
					int j = i-40;
					view_lin_indicator.getChildAt(j).setBackgroundResource(android.R.color.transparent); 
				}else if(temp>=30)
				{
					int j = i-30;
					view_lin_indicator.getChildAt(j).setBackgroundResource(android.R.color.transparent); 
				}else if(temp>=20)
				{
					int j = i-20;
					view_lin_indicator.getChildAt(j).setBackgroundResource(android.R.color.transparent); 
				}else if(temp>=10)
				{
					int j = i-10;
					view_lin_indicator.getChildAt(j).setBackgroundResource(android.R.color.transparent); 
				}else
				{
					view_lin_indicator.getChildAt(i).setBackgroundResource(android.R.color.transparent); 
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Handles only the two arrows, since number buttons carry their own listeners. Each branch
		// rebuilds the strip for the target group, highlights that group's first page and moves
		// the pager there.
		switch (v.getId()) {
		case R.id.image_previous:
			// Stepping back always leaves group 6 or an earlier group with a later one after it,
			// so next is shown again.
			image_next.setVisibility(View.VISIBLE); 
			// The previous button is hidden whenever group 0 is showing, so group stays at 0 or
			// above here.
			group = group -1;
			// A decrement cannot produce 6, so the chain stops at 5; stepping back from group 6
			// lands here on group 5 at page 50.
			if(group == 0)
			{
				image_previous.setVisibility(View.GONE);
				setIndicatorView(0, 10);
				setIndicator(0);
				hviewpager.setCurrentItem(0);
			} else if(group == 1)
			{
				setIndicatorView(10, 20);
				setIndicator(10);
				hviewpager.setCurrentItem(10);
			} else if(group == 2)
			{
				setIndicatorView(20, 30);
				setIndicator(20);
				hviewpager.setCurrentItem(20);
			} else if(group == 3)
			{
				setIndicatorView(30, 40);
				setIndicator(30);
				hviewpager.setCurrentItem(30);
			} else if(group == 4)
			{
				setIndicatorView(40, 50);
				setIndicator(40);
				hviewpager.setCurrentItem(40);
			} else if(group == 5)
			{
				setIndicatorView(50, 60);
				setIndicator(50);
				hviewpager.setCurrentItem(50);
			}
			break;
		case R.id.image_next:
			// Moving forward always leaves an earlier group behind, so previous becomes visible.
			image_previous.setVisibility(View.VISIBLE); 
			image_next.setVisibility(View.VISIBLE); 
			if(group == 0)
			{
				group = 1;
				setIndicatorView(10, 20);
				setIndicator(10);
				hviewpager.setCurrentItem(10);
				
			} else if(group == 1)
			{
				group = 2;
				setIndicatorView(20, 30);
				setIndicator(20);
				hviewpager.setCurrentItem(20);
				
			} else if(group == 2)
			{
				group = 3;
				setIndicatorView(30, 40);
				setIndicator(30);
				hviewpager.setCurrentItem(30);
			} else if(group == 3)
			{
				group = 4;
				setIndicatorView(40, 50);
				setIndicator(40);
				hviewpager.setCurrentItem(40);
			} else if(group == 4)
			{
				group = 5;
				setIndicatorView(50, 60);
				setIndicator(50);
				hviewpager.setCurrentItem(50);
			} else if(group == 5)
			{
				group = 6;
				// Five buttons, "61".."65", for pages 60..64.
				setIndicatorView(60, 65);
				setIndicator(60);
				hviewpager.setCurrentItem(60);
			}
			break;
		}
	}
}
