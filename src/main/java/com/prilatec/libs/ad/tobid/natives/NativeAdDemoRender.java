/*
 * Builds a native ad view from code and fills it. createView makes a white vertical layout holding
 * two text views, and renderAdView writes the ad's title into the first and its description into
 * the second.
 */
package com.prilatec.libs.ad.tobid.natives;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

/** Lays out a self-rendered native ad: its title over its description. */
public class NativeAdDemoRender implements WMNativeAdRender {
    /**
     * adPatternType is ignored, so every pattern gets the same two-line layout.
     */
    @Override
    public View createView(Context context, int adPatternType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        TextView desc = new TextView(context);
        desc.setTextColor(Color.DKGRAY);
        layout.addView(title);
        layout.addView(desc);
        return layout;
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
        // The cast and the child indexes hold only for views made by createView: index 0 is the
        // title and index 1 the description.
        LinearLayout layout = (LinearLayout) view;
        ((TextView) layout.getChildAt(0)).setText(adData.getTitle());
        ((TextView) layout.getChildAt(1)).setText(adData.getDesc());
    }
}
