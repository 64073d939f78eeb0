/*
 * Reads the course id from the intent and the stored user id, asks the oil-pay presenter for that
 * course, and shows the course's oil in a text view or the error as a toast.
 */
package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.keke.kerkrstudent3.R;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.OilPayApi;
import com.garreria.kerkrstudent.kerkrstudent.api.presenter.OilPayPresenterImpl;
import com.garreria.kerkrstudent.kerkrstudent.bean.CourseBean;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.PrefsHelper;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.ToastUtils;

/**
 * The CPK event: the oil of the course given as the extra "cid".
 */
public class CpkEventActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cpk_event;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate has set the layout, and final so that the callback below
        // can use it.
        final TextView tvCourseOil = findViewById(R.id.tv_course_oil);
        new OilPayPresenterImpl(new OilPayApi.OilPayCallbackAdapter() {
            @Override
            public void onCourse(CourseBean bean) {
                // An oil value of 25 shows as "25L油量".
                tvCourseOil.setText(bean.getOil() + "L油量");
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.show(msg);
            }
        }).loadCourse(PrefsHelper.getString(PrefsHelper.USER_ID, ""), getIntent().getIntExtra("cid", 0));
    }
}
