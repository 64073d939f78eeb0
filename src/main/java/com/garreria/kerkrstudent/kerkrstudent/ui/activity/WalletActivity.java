/*
 * Requests the stored user's scholarship through the wallet presenter and writes it into
 * tv_scholarship with a yuan sign, or shows the error as a toast.
 */
package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.keke.kerkrstudent3.R;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.WalletApi;
import com.garreria.kerkrstudent.kerkrstudent.api.presenter.WalletPresenterImpl;
import com.garreria.kerkrstudent.kerkrstudent.bean.GoldShipBean;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.PrefsHelper;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.ToastUtils;

/**
 * 钱包: the signed-in user's scholarship.
 */
public class WalletActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView tvScholarship = findViewById(R.id.tv_scholarship);
        new WalletPresenterImpl(new WalletApi.WalletCallbackAdapter() {
            @Override
            public void onScholarship(GoldShipBean bean) {
                // A scholarship of 68.5 reads "奖学金：￥68.5", with the number in Java's default
                // string form.
                tvScholarship.setText("奖学金：￥" + bean.getScholarship());
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.show(msg);
            }
        }).loadScholarship(PrefsHelper.getString(PrefsHelper.USER_ID, ""));
    }
}
