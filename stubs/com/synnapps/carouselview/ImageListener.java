// Stand-in for the CarouselView library (com.synnapps:carouselview), which no registry serves;
// written from the app's own calls.
package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Fills the image of the page at position.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
