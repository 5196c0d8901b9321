package com.seltarix.Utils;

import android.widget.ImageView;

public class Threadimage {

    int[] images;
    ImageView imv;


    public Threadimage(ImageView imv,int[] images) {
        this.images = images;
        this.imv = imv;
    }

    /**
     * Shows the first image after 50 ms, then the next one every 4 seconds, on the UI thread. It
     * posts through the image view, so it stops once the view's screen is closed.
     */
    public void start_rotation() {
        Runnable runnable = new Runnable() {
            int i = 0;
            @SuppressWarnings("deprecation")
            public void run() {
                imv.setBackgroundResource(images[i]);
                i++;
                // Wraps back to the first image. With 6 images the order is 0..5, then 0 again.
                if (i > images.length-1) {
                    i = 0;
                }
                imv.postDelayed(this, 4000);
            }
        };
        imv.postDelayed(runnable, 50);
    }

}
