/*
 * Inflates the login layout with no parent and looks up each named child once in the constructor.
 * The children are exposed as final fields for the activity, and getRoot returns the inflated tree
 * for the caller to install.
 */
package com.prilatec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilatec.linkgame.R;

import pl.droidsonroids.gif.GifImageView;

/** View binding for activity_login.xml, in the form the Android build generates. */
public final class ActivityLoginBinding {
    private final View rootView;
    public final CheckBox checkBoxAgreement;
    public final EditText editTextTextPassword;
    public final EditText editTextTextUsername;
    public final GifImageView gifImageViewBgLogin;
    public final ImageView imageViewLogo;
    public final TextView textViewComInfo;

    private ActivityLoginBinding(View rootView) {
        this.rootView = rootView;
        // findViewById yields null for an id absent from this layout, so a missing view surfaces
        // later as a null field rather than here.
        checkBoxAgreement = rootView.findViewById(R.id.checkBoxAgreement);
        editTextTextPassword = rootView.findViewById(R.id.editTextTextPassword);
        editTextTextUsername = rootView.findViewById(R.id.editTextTextUsername);
        gifImageViewBgLogin = rootView.findViewById(R.id.gifImageViewBgLogin);
        imageViewLogo = rootView.findViewById(R.id.imageView_logo);
        textViewComInfo = rootView.findViewById(R.id.textViewComInfo);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams, and
        // attaching the root is left to the caller.
        return new ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }
}
