package com.prilatec.linkgame.Activity;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.prilatec.libs.utils.Ads;

public class BaseActivity extends FragmentActivity {
    public Activity getActivity() {
        return this;
    }

    /** Loads a reward video ahead, for the screen's "mingames" links. */
    protected void loadAdReward() {
        Ads.loadReward(this);
    }
}
