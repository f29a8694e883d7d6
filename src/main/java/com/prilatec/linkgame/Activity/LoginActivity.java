/*
 * Hands login straight to the web-based login screen when created. Its private helpers hold a
 * native username and password login gated on the agreement checkbox, loaders that fill the
 * background, logo and company text from a server response, and links that open registration,
 * password recovery and policy pages. Each server call goes through App, whose callbacks receive
 * an App.JsonValue checked with isFail before its "data" object is read.
 */
package com.prilatec.linkgame.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prilatec.libs.utils.App;
import com.prilatec.linkgame.R;
import com.prilatec.linkgame.databinding.ActivityLoginBinding;

import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Login is handled by the web-based login screen
        App.goc(getActivity(), LoginWebActivity.class);
    }
    
    
    private void loginClick(ActivityLoginBinding binding, EditText editTextTextUsername, EditText editTextTextPassword, View view){
        // No request is sent until the agreement box is ticked; the toast asks the user to read
        // and accept the agreement.
        if(!binding.checkBoxAgreement.isChecked()){
            App.toast(getActivity(),"请阅读并同意协议！");
            return;
        }
        
        Map m = App.buildParams();
        m.put("username",editTextTextUsername.getText());
        m.put("password",editTextTextPassword.getText());

        // On failure the toast reports a wrong username or password; on success the "data" object
        // is saved as the login user before the main activity opens.
        App.postsHtml("/api/login/login",m,(value) ->{
            if(value.isFail()) {
                App.toast(this,"账号密码错误");
            }else {
                App.JsonValue v = value.obj("data");
                App.v(v.toString());
                App.setLoginUser(getActivity(), v);
                App.go(this,App.mainActivity);
            }
        });
    }

    private void openRegister(View view) {
        App.go(this, RegisterActivity.class);
    }

    private void openForgetPassword(View view) {
        WebViewActivity.go(this, App.getHost()+"/api/editor/tag_html/tag/forget_password");
    }
    
    private void loadSettings(App.JsonValue json){
        if(json.isFail()){
            App.toast(this,"服务器繁忙！");
        }else {
            App.JsonValue data = json.obj("data");

            // An empty value keeps the layout's default background; otherwise the stored path is
            // resolved against the upload host.
            String bg_game_login = data.value("bg_game_login");
            if(!bg_game_login.isEmpty()){
                GifImageView g = findViewById(R.id.gifImageViewBgLogin);
                App.setGifImageViewUrl(g, App.getHostUpload()+"/"+bg_game_login);
            }

            String app_logo = data.value("app_logo");
            if(!app_logo.isEmpty()){
                // The logo drawable arrives through a callback, which then looks up the image view
                // and sets it.
                App.getDrawable(App.getHostUpload()+"/"+app_logo,(drawable) -> {
                    ImageView img = findViewById(R.id.imageView_logo);
                    img.setImageDrawable(drawable);
                });
            }
        }
    }
    
    private void loadComInfo(ActivityLoginBinding binding, App.JsonValue json){
        if(json.isFail()){
            App.toast(this,"服务器繁忙！");
        }else {
            App.JsonValue data = json.obj("data");
            String com_info = data.value("com_info");
            // Empty company info leaves the text view's existing text in place.
            if(!com_info.isEmpty()){
                binding.textViewComInfo.setText(com_info);
            }
        }
    }

    private void openUserAgreement(View view){
        WebViewActivity.go(this, App.getHost()+"/api/editor/tag_html/tag/user_agreement");
    }
    private void openPrivacyPolicy(View view){
        WebViewActivity.go(this, App.getHost()+"/api/editor/tag_html/tag/privacy_policy");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        App.onActivityResult(resultCode,data);
    }
}
