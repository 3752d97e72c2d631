// Stand-in for the CarouselView library (com.synnapps:carouselview), which no registry serves;
// written from the app's own calls.
package com.synnapps.carouselview;

/**
 * Receives the position of the page that was clicked.
 */
public interface ImageClickListener {
    void onClick(int position);
}
