package com.bralavan.wine.ui.web;

import android.os.Bundle;

/**
 * The WebFragment that PlayActivity and the contract preview host; the page keeps the title its
 * host gives.
 */
public class PlayFragment extends WebFragment {

    public static PlayFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        PlayFragment fragment = new PlayFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
