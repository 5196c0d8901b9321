/*
 * Backs a ViewPager with one full-size ImageView per drawable id. instantiateItem builds the page
 * and attaches it to the container, and destroyItem detaches it. isViewFromObject can match them
 * because each page's key is the view itself.
 */
package com.seltarix.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page for each drawable id, each page an ImageView that shows it.
 */
public class BoilerAdapter extends PagerAdapter {

    Context context;
    int[] images;

    public BoilerAdapter(Context context, Activity activity, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // images must not be null; an empty array gives a pager with no pages.
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setImageResource(images[position]);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough, because instantiateItem returns the very ImageView it adds.
        return view == object;
    }
}
