/*
 * Shows 66 broiler-guide images in a paging view and keeps a strip of numbered buttons in step
 * with it, ten pages per group. onCreate sets up the pager and footer banner and shows group 0.
 * After that, onPageSelected (after a swipe) and onClick (for the arrows) each rebuild the strip
 * with setIndicatorView and then call setIndicator. setIndicator depends on the temp and N fields
 * that setIndicatorView has just stored, so the two calls must run in that order. The field group
 * records the block of ten on screen and controls whether the previous and next arrows are shown.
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
 * Shows the broiler guide as swipeable pages, with a strip of numbered buttons for the current
 * group of ten pages. group is the index (0..6) of the group on screen, and temp..N-1 is the page
 * range that it covers.
 */
public class Activity_read_broiler extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Holds the buttons of the current group; child k stands for page temp + k.
	 */
	LinearLayout view_lin_indicator;
	private HackyViewPager hviewpager;
	ImageView image_previous, imagefooter, image_next;
	/**
	 * temp is the first 0-based page of the group on screen and is set only in setIndicatorView;
	 * currentpage is the last page reported by onPageSelected.
	 */
	int temp, currentpage;
	/**
	 * Scratch reference used while building buttons; afterwards it points at the last one made.
	 */
	TextView txtview;
	private BoilerAdapter badapter;
	/**
	 * 66 drawables (pairs 1..33), pages 0..65; the bound 66 passed to setIndicatorView for group 6
	 * matches this count and must change with it.
	 */
	int broiler_images[] = { R.drawable.broiler1, R.drawable.broiler1b, R.drawable.broiler2,
			R.drawable.broiler2b, R.drawable.broiler3, R.drawable.broiler3b, 
			R.drawable.broiler4, R.drawable.broiler4b, R.drawable.broiler5,
			R.drawable.broiler5b, R.drawable.broiler6, R.drawable.broiler6b,
			R.drawable.broiler7, R.drawable.broiler7b, R.drawable.broiler8,
			R.drawable.broiler8b, R.drawable.broiler9, R.drawable.broiler9b,
			R.drawable.broiler10, R.drawable.broiler10b,R.drawable.broiler11a, R.drawable.broiler11b,
			R.drawable.broiler12a, R.drawable.broiler12b,R.drawable.broiler13a, R.drawable.broiler13b,
			R.drawable.broiler14a, R.drawable.broiler14b,R.drawable.broiler15a, R.drawable.broiler15b,
			R.drawable.broiler16a, R.drawable.broiler16b,R.drawable.broiler17a, R.drawable.broiler17b,
			R.drawable.broiler18a, R.drawable.broiler18b,R.drawable.broiler19a, R.drawable.broiler19b,
			R.drawable.broiler20a, R.drawable.broiler20b,R.drawable.broiler21a, R.drawable.broiler21b,
			R.drawable.broiler22a, R.drawable.broiler22b,R.drawable.broiler23a, R.drawable.broiler23b,
			R.drawable.broiler24a, R.drawable.broiler24b,R.drawable.broiler25a, R.drawable.broiler25b,
			R.drawable.broiler26a, R.drawable.broiler26b,R.drawable.broiler27a, R.drawable.broiler27b,
			R.drawable.broiler28a, R.drawable.broiler28b,R.drawable.broiler29a, R.drawable.broiler29b,
			R.drawable.broiler30a, R.drawable.broiler30b,R.drawable.broiler31a, R.drawable.broiler31b,
			R.drawable.broiler32a, R.drawable.broiler32b,R.drawable.broiler33a, R.drawable.broiler33b };

	/**
	 * Six banner drawables passed to Threadimage with the footer image view.
	 */
	int [] image_arr={ R.drawable.app_adv1,R.drawable.app_adv2, 
			R.drawable.app_adv3,R.drawable.app_adv4, R.drawable.app_adv5,
			R.drawable.app_adv6};
	/**
	 * Exclusive end of the current group's pages, paired with temp; it stays 0 until onCreate's
	 * first setIndicatorView call.
	 */
	int N = 0;
	int group =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_read_broiler);

		view_lin_indicator = (LinearLayout) findViewById(R.id.view_lin_indicator);

		image_previous = (ImageView) findViewById(R.id.image_previous);
		image_previous.setOnClickListener(this);
		image_next = (ImageView) findViewById(R.id.image_next);
		image_next.setOnClickListener(this);

		hviewpager = (HackyViewPager) findViewById(R.id.myviewpager);
		badapter = new BoilerAdapter(this, Activity_read_broiler.this, broiler_images);
		hviewpager.setAdapter(badapter);
		
		imagefooter = (ImageView) findViewById(R.id.imagefooter);
		Threadimage tm = new Threadimage(imagefooter,image_arr);
		tm.start_rotation();
		
		// Start on group 0: buttons "1".."10", page 0 highlighted, and previous hidden because no
		// earlier group exists.
		setIndicatorView(0, 10);
		setIndicator(0);
		image_previous.setVisibility(View.GONE);

		// Maps the selected page to its group. For example, page 45 gives group = 4 and buttons
		// "41".."50".
		hviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Both arrows are shown first and the end groups hide one again, so leaving an end
				// group brings its arrow back.
				image_previous.setVisibility(View.VISIBLE);
				image_next.setVisibility(View.VISIBLE);
				currentpage = position;
				// Group 6 covers pages 60..65, so its strip has six buttons.
				if (currentpage > 59) {
					group =6;
					setIndicatorView(60, 66);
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
				// Called after the rebuild so temp and N already describe position's group.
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
	 * val and n in temp and N. Labels are 1-based and pages 0-based, so page 45 gets the button
	 * "46". If n is not above val the strip stays empty.
	 */
	private void setIndicatorView(int val, int n) {
		view_lin_indicator.removeAllViews();
		temp = val;
		N = n;
		for (int i = temp + 1; i <= n; i++) {
			txtview = new TextView(Activity_read_broiler.this);
			txtview.setTag(i);
			txtview.setText(String.valueOf(i));
			txtview.setTextColor(getResources().getColor(R.color.black));
			// getDimension yields pixels, so PX units keep the size from being scaled twice.
			txtview.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.number_size));
			final LayoutParams param = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The 10 left margin is in raw pixels.
			param.setMargins(10, 0, 0, 0);
			txtview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The stored tag is the 1-based label; subtracting one gives the page, so "46"
					// selects page 45.
					int my_val = (Integer) v.getTag();
					hviewpager.setCurrentItem(my_val-1);
				}
			});
			view_lin_indicator.addView(txtview, param);
		}
	}

	/**
	 * Turns the button for position blue and every other button of the group transparent. The
	 * threshold chain subtracts 0, 10, ..., 60, which equals i - temp only while temp stays a
	 * multiple of ten from 0 to 60, as every caller passes. With temp = 40 and position 45, child
	 * 5 ("46") turns blue. A position outside temp..N-1 leaves none highlighted.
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
		// Only the arrows reach here. Each branch rebuilds the strip for the new group, highlights
		// its first page and moves the pager to that page.
		switch (v.getId()) {
		case R.id.image_previous:
			// Going back always leaves a group that has a later one, so next is shown.
			image_next.setVisibility(View.VISIBLE); 
			// The previous button is hidden whenever group 0 is showing, so group stays at 0 or
			// above here.
			group = group -1;
			// A decrement never yields 6, so 5 is the last case; stepping back from group 6 lands
			// on page 50.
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
			// Moving forward always leaves an earlier group, so previous becomes visible; next is
			// hidden again only when group 6 is reached.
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
				// Six buttons, "61".."66", for pages 60..65.
				setIndicatorView(60, 66);
				setIndicator(60);
				hviewpager.setCurrentItem(60);
				image_next.setVisibility(View.GONE);
			}
			break;
		}
	}
}
