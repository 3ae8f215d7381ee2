// Stand-in for youth Banner 1.x (not served for the support library): only the members this app
// calls, written from its callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner item (whatever object was handed to the banner) into its ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
