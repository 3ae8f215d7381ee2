/*
 * Renders an HTML string in a WebView built in code, with the string passed in through the
 * fragment arguments by getInstance.
 */
package com.syradex.one.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows an HTML text, such as a course description.
 */
public class WebViewFragment extends Fragment {

    /**
     * Create the fragment through this method rather than the constructor, because onCreateView
     * reads the arguments and there are none otherwise.
     */
    public static WebViewFragment getInstance(String content) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("$html", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        // The "$html" key must match the one written in getInstance; a null base URL loads the
        // markup as plain data.
        webView.loadDataWithBaseURL(null, getArguments().getString("$html"), "text/html", "UTF-8", null);
        return webView;
    }
}
