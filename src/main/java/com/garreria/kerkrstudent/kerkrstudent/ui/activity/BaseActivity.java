/*
 * Subclasses supply a layout id. onCreate sets it as the content view and binds the views, and
 * onDestroy releases the binding.
 */
package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the screen's layout and binds its views through ButterKnife until the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content has to be set before binding, because the binder looks the views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
