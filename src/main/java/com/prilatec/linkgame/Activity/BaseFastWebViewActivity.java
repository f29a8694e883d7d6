package com.prilatec.linkgame.Activity;

/** A game screen whose WebView comes from the activity_web_view_x5 layout its screen sets. */
public class BaseFastWebViewActivity extends BaseWebViewGameActivity {
}
