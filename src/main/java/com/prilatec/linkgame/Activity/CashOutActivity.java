/*
 * Opens the cash-out page in the inherited web view, appending the stored user openid as a query
 * parameter.
 */
package com.prilatec.linkgame.Activity;

import android.os.Bundle;

import com.prilatec.libs.utils.App;

public class CashOutActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(App.getHost()+"/index/cash_out/me_cash_out_coin_hongbao?openid="+ App.getUserOpenid(getActivity()));
    }

}
