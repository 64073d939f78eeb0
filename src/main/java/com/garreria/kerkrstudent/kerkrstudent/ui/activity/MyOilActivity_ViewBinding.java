/*
 * Binds four views from the layout onto a MyOilActivity's fields and clears them again; the base
 * binding is built first and released last.
 */
package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.keke.kerkrstudent3.R;
import com.garreria.kerkrstudent.kerkrstudent.widget.NumberAnimTextView;

import nl.dionsegijn.konfetti.KonfettiView;

public class MyOilActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOilActivity target;

  @UiThread
  public MyOilActivity_ViewBinding(MyOilActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the message.
    target.tv_remain_oil = Utils.findRequiredViewAsType(source, R.id.tv_remain_oil, "field 'tv_remain_oil'", NumberAnimTextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_oil_hint = Utils.findRequiredViewAsType(source, R.id.tv_oil_hint, "field 'tv_oil_hint'", TextView.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
  }

  @Override
  public void unbind() {
    MyOilActivity target = this.target;
    // Unbinding twice fails here, because the target reference is dropped right after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_remain_oil = null;
    target.tv_pay = null;
    target.tv_oil_hint = null;
    target.viewKonfetti = null;

    // The base fields are released only after this class's own fields are cleared.
    super.unbind();
  }
}
