/*
 * Loads the stored user's oil through the oil-pay presenter and counts the number up in
 * tv_remain_oil; errors show as a toast.
 */
package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.keke.kerkrstudent3.R;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.OilPayApi;
import com.garreria.kerkrstudent.kerkrstudent.api.presenter.OilPayPresenterImpl;
import com.garreria.kerkrstudent.kerkrstudent.bean.MyOilBean;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.PrefsHelper;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.ToastUtils;
import com.garreria.kerkrstudent.kerkrstudent.widget.NumberAnimTextView;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * 我的油量: the launcher screen, showing the signed-in user's oil.
 */
public class MyOilActivity extends BaseActivity {

    NumberAnimTextView tv_remain_oil;
    TextView tv_pay;
    TextView tv_oil_hint;
    KonfettiView viewKonfetti;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_oil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new OilPayPresenterImpl(new OilPayApi.OilPayCallbackAdapter() {
            @Override
            public void onMyOil(MyOilBean bean) {
                // setNumber animates from 0, so a value of 120 counts up from 0 to 120 over one
                // second.
                tv_remain_oil.setNumber(bean.getOil());
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.show(msg);
            }
        }).loadMyOil(PrefsHelper.getString(PrefsHelper.USER_ID, ""));
    }
}
