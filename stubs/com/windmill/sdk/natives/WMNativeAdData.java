/* Stand-in for the WindMill (ToBid) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.windmill.sdk.natives;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/**
 * One native ad. It is a template (express) ad where the request asks for a width
 * (ad_key_width above 0), else the app renders it itself.
 */
public class WMNativeAdData {
    public static final int PATTERN_IMAGE = 1;
    public static final int INTERACTION_BROWSER = 0;
    private final Activity activity;
    private final WMNativeAdRequest request;
    private final AdInfo adInfo;
    private NativeAdInteractionListener interactionListener;
    private NativeADMediaListener mediaListener;
    private AppDownloadListener downloadListener;
    private View expressAdView;

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public interface AppDownloadListener {
        void onIdle();

        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onInstalled(String fileName, String appName);
    }

    WMNativeAdData(Activity activity, WMNativeAdRequest request) {
        this.activity = activity;
        this.request = request;
        this.adInfo = new AdInfo(request.placementId);
    }

    public boolean isExpressAd() {
        Object width = request.options == null ? null : request.options.get("ad_key_width");
        return width instanceof Number && ((Number) width).intValue() > 0;
    }

    /**
     * Every ad reports the image pattern here, while the real SDK gives the pattern of the
     * creative it served, so video layouts never run.
     */
    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public int getInteractionType() {
        return INTERACTION_BROWSER;
    }

    public String getTitle() {
        return "广告 " + request.placementId;
    }

    public String getDesc() {
        return "点击了解详情";
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * The media and download listeners are stored but never called in this stub, unlike the real
     * SDK, which reports video and download events to them.
     */
    public void setMediaListener(NativeADMediaListener listener) {
        mediaListener = listener;
    }

    public void setDownloadListener(AppDownloadListener listener) {
        downloadListener = listener;
    }

    /** Renders a template ad into its own view. */
    public void render() {
        TextView view = new TextView(activity);
        view.setText(getTitle());
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        bindClicks(view);
        expressAdView = view;
        if (interactionListener != null) {
            // The stub reports a size of zero by zero at once.
            interactionListener.onADRenderSuccess(adInfo, view, 0, 0);
            interactionListener.onADExposed(adInfo);
        }
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    /** Lays a self-rendered ad into the container through the app's render. */
    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        View view = render.createView(activity, getAdPatternType());
        render.renderAdView(view, this);
        bindClicks(view);
        container.removeAllViews();
        container.addView(view);
        if (interactionListener != null) interactionListener.onADExposed(adInfo);
    }

    private void bindClicks(View view) {
        view.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onADClicked(adInfo);
        });
    }
}
