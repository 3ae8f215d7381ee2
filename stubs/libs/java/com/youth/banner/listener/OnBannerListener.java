// Stand-in for youth Banner 1.x (not served for the support library): only the members this app
// calls, written from its callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index in the banner's image list. */
    void OnBannerClick(int position);
}
