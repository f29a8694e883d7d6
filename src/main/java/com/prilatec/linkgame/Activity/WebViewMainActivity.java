/*
 * Runs the game's home page. It starts looping background music, pauses it when the screen turns
 * off, loads the server home page for the current user's openid, and exposes JsInterface to that
 * page as "android". The page drives navigation through the interface: starting play, cash-out,
 * logout, settings, help, sharing, a stored tab index, and the kuaiwan SDK flow, whose credentials
 * come from server config. The screen receiver is registered in onCreate and removed in onDestroy.
 * A rewarded ad is preloaded after the page load begins.
 */
package com.prilatec.linkgame.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentTransaction;

import com.prilatec.libs.utils.App;
import com.prilatec.libs.utils.DuomiKuaiwanUtil;
import com.prilatec.linkgame.Fragment.SettingFragment;
import com.prilatec.linkgame.Music.BackgroundMusicManager;
import com.prilatec.linkgame.Music.SoundPlayUtil;
import com.prilatec.linkgame.R;

/**
 * 游戏主页Activity，加载首页网页
 */
public class WebViewMainActivity extends BaseWebViewActivity {

    /**
     * Created and registered in onCreate; onDestroy unregisters it only when it is non-null.
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Kept on the activity, so the page can store an index and read it back after reloading. It
     * returns to "0" whenever the activity is recreated.
     */
    private String mNaviTabIndex = "0";  // js 交互 当前游戏页面应该默认显示第几个选项卡

    public static void go(Activity activity,String url) {
        App.go(activity, WebViewMainActivity.class, "url", url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 播放音乐
        playMusic();

        // 注册广播接收者
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Intents with a null or empty action are ignored. Only screen-off has an effect
                // (pausing music); screen-on and user-present just log.
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case Intent.ACTION_SCREEN_OFF:  // 屏幕变黑的广播
                            Log.d("Constant", "\u5c4f\u5e55\u5173\u95ed\uff0c\u53d8\u9ed1");
                            // 暂停音乐
                            pauseMusic();
                            break;

                        case Intent.ACTION_SCREEN_ON:  // 屏幕变亮的广播
                            Log.d("Constant", "\u5c4f\u5e55\u5f00\u542f\uff0c\u53d8\u4eae");
                            break;

                        case Intent.ACTION_USER_PRESENT:  // 解锁成功的广播
                            Log.d("Constant", "\u89e3\u9501\u6210\u529f");
                            break;

                        default:
                    }
                }
            }
        };

        // The same receiver is registered once per action, and one unregisterReceiver call in
        // onDestroy removes all three registrations.
        registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));

        // 注册Js交互接口，网页游戏中可以通过 window.android 调用
        mWebView.addJavascriptInterface(new JsInterface(getActivity(), mWebView), "android");

        // 跳转到网页
        loadUrl(App.getHost() + "/index/activity/index_main/openid/" + App.getUserOpenid(getActivity()));

        // 加载激励广告
        loadAdReward();
    }

    /**
     * js的调用交互接口
     */
    public class JsInterface extends com.prilatec.libs.android.ui.jsinterface.JsInterface {

        public JsInterface(Activity activity, WebView webView) {
            super(activity, webView);
        }

        /**
         * js方法，进入游戏界面
         */
        @JavascriptInterface
        public void onGamePlay() {
            // 暂停音乐
            pauseMusic();
            btnPlayAudio();  // 播放按钮音效
            // Music is paused first. The game screen is then opened without a "url" extra, so it
            // falls back to its urlHostLaunch or default address.
            App.go(getActivity(), WebViewAndroidActivity.class);
        }

        /**
         * js方法，进入提现界面
         */
        @JavascriptInterface
        public void onGameCashOut() {
            btnPlayAudio();  // 播放按钮音效
            App.go(getActivity(), CashOutActivity.class);
        }

        /**
         * js方法，注销登录
         */
        @JavascriptInterface
        public void onGameLogout() {
            btnPlayAudio();  // 播放按钮音效
            App.goLogoutActivity(getActivity());
        }

        /**
         * js方法，进入设置页面
         */
        @JavascriptInterface
        public void onGameSetting() {
            // Methods marked @JavascriptInterface are called off the UI thread, so the sound and
            // fragment transaction are posted through App.getHandler() instead of running here
            // directly.
            App.getHandler().post(() -> {
                btnPlayAudio();  // 播放按钮音效

                // 显示设置/关于页面
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                SettingFragment settingFragment = new SettingFragment();
                // The replace swaps whatever is in root_main for a new SettingFragment under the
                // tag "setting". It is not added to the back stack.
                t.replace(R.id.root_main, settingFragment, "setting");
                t.commit();
            });
        }

        /**
         * js方法，进入玩法教程
         */
        @JavascriptInterface
        public void onGameHelp() {
            btnPlayAudio();  // 播放按钮音效
            WebViewActivity.go(getActivity(), App.getHost() + "/index/game_help/index/openid/" + App.getUserOpenid(getActivity()));
        }

        /**
         * js方法，进入朋友助力页面
         */
        @JavascriptInterface
        public void onGameShare() {
            btnPlayAudio();  // 播放按钮音效
            WebViewActivity.go(getActivity(), App.getHost() + "/index/share/index/openid/" + App.getUserOpenid(getActivity()));
        }

        /***
         * 设置当前应该默认显示第几个选项卡
         * @param naviTabIndex  选项卡索引
         */
        @JavascriptInterface
        public void setNaviTabIndex(String naviTabIndex) {
            // Any string from the page is stored unchanged with no range check, and
            // getNaviTabIndex returns exactly that value.
            mNaviTabIndex = naviTabIndex;
        }

        /***
         * 获取当前应该默认显示第几个选项卡
         * @return  返回选项卡索引
         */
        @JavascriptInterface
        public String getNaviTabIndex() {
            return mNaviTabIndex;
        }


        @Override
        @JavascriptInterface
        public void goWebViewActivityUrl(String url) {
            btnPlayAudio();  // 播放按钮音效
            // Plays the click sound, then defers to the base implementation for the actual
            // navigation.
            super.goWebViewActivityUrl(url);
        }

        /**
         * js方法，快玩游戏
         */
        @JavascriptInterface
        public void onGameKuaiwan() {
            btnPlayAudio();  // 播放按钮音效

            App.postsHtml("/api/config/config_game_kuaiwan", App.buildParams(), (value) -> {
                // On a failed request, a toast is shown and the SDK is neither initialised nor
                // opened.
                if (value.isFail()) {
                    App.toast(getActivity(), "\u5feb\u73a9\u6e38\u620f\u914d\u7f6e\u9519\u8bef");
                    return;
                }

                // The appid and secret come from the response's data object. init must run before
                // jumpAdList, which opens the list for App.getUserId().
                App.JsonValue _data = value.obj("data");
                String appid = _data.value("appid");
                String secret = _data.value("secret");

                // 初始化sdk
                DuomiKuaiwanUtil.init(getActivity(), appid, secret);

                // 跳转到广告列表页面
                DuomiKuaiwanUtil.jumpAdList(getActivity(), App.getUserId());
            });
        }
    }

    /**
     * 播放音乐
     */
    private void playMusic() {
        BackgroundMusicManager bj = BackgroundMusicManager.getInstance(this);
        // The track starts (looping) only when nothing is playing, so a second onCreate does not
        // restart music that is already running.
        if (!bj.isBackgroundMusicPlaying()) {  // 如果未播放，则重新播放
            bj.playBackgroundMusic(R.raw.bg_music, true);
        }
    }

    /**
     * 暂停音乐
     */
    private void pauseMusic() {
        // Pauses only while music is playing, so screen-off or game start with music already
        // stopped does nothing.
        if (BackgroundMusicManager.getInstance(getBaseContext()).isBackgroundMusicPlaying()) {  // 正在播放音乐，则关闭
            Log.d("Constant", "\u6b63\u5728\u64ad\u653e\u97f3\u4e50\uff0c\u5173\u95ed");
            BackgroundMusicManager.getInstance(getBaseContext()).pauseBackgroundMusic();
        }
    }

    /**
     * 按钮播放音效
     */
    private void btnPlayAudio() {
        SoundPlayUtil.getInstance(getBaseContext()).play(SoundPlayUtil.SOUND_CLICK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 注销广播接收者
        if (mBroadcastReceiver != null) {
            // The null check skips unregistering when the receiver was never created.
            unregisterReceiver(mBroadcastReceiver);
        }
    }
}
