/*
 * Lists the stored user's share records. An empty ArrayAdapter is attached to the list first, then
 * the records the share-hero presenter returns are appended one line each, and errors show as a
 * toast.
 */
package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.keke.kerkrstudent3.R;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.ShareHeroApi;
import com.garreria.kerkrstudent.kerkrstudent.api.presenter.ShareHeroPresenterImpl;
import com.garreria.kerkrstudent.kerkrstudent.bean.ShareHeroRecordBean;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.PrefsHelper;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.ToastUtils;

/**
 * 邀请记录: the signed-in user's shares, the first page of them.
 */
public class ShareHeroRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_hero_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is attached before the request, so records that arrive later appear without
        // a second setAdapter.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_records)).setAdapter(adapter);
        new ShareHeroPresenterImpl(new ShareHeroApi.ShareHeroCallbackAdapter() {
            @Override
            public void onRecords(ShareHeroRecordBean bean) {
                for (ShareHeroRecordBean.Record record : bean.getRecords()) {
                    // Each line is the time, two spaces, then the channel, so a wechat record ends
                    // in "  wechat"; add also refreshes the list.
                    adapter.add(record.getTime() + "  " + record.getChannel());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.show(msg);
            }
        }).loadShareRecords(PrefsHelper.getString(PrefsHelper.USER_ID, ""), 1, 20);
    }
}
