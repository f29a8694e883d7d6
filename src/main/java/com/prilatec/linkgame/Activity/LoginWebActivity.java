/*
 * Runs login inside a web view and bridges the page back to native code. The page is loaded after
 * a JsInterface is registered under the name "android", so its scripts can call onLoginSuccess
 * with an openid. That openid is posted to the server, and the returned "data" object becomes the
 * login user before the main activity opens.
 */
package com.prilatec.linkgame.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.prilatec.libs.utils.App;

import java.util.Map;

public class LoginWebActivity extends BaseWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsInterface js = new JsInterface(getActivity(),mWebView);
        mWebView.addJavascriptInterface(js, "android");
        loadUrl(App.getHost()+"/webview/login/login_hb");
    }

    public class JsInterface extends com.prilatec.libs.android.ui.jsinterface.JsInterface{
        public JsInterface(Activity a, WebView webView){
            super(a,webView);
        }

        @JavascriptInterface
        @Override
        public void goWebViewActivityUrl(String url){
            super.goWebViewActivityUrl(url);
        }
        
        /**
         * WebView runs this on its own bridge thread, not the UI thread; a failed server response
         * shows a wrong-credentials toast.
         */
        @JavascriptInterface
        public void onLoginSuccess(String openid){
            Map m = App.buildParams();
            m.put("openid",openid);

            App.postsHtml("/webview/login/code_openid",m,value -> {
                if(value.isFail()) {
                    App.toast(getActivity(),"账号密码错误");
                }else {
                    App.JsonValue v = value.obj("data");
                    App.v(v.toString());
                    App.setLoginUser(getActivity(), v);
                    App.go(getActivity(),App.mainActivity);
                }
            });
            
        }
    }
}
