/*
 * Both methods are abstract, so an implementer must supply onClick and onFinish.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper.callback;

import android.view.View;

/**
 * Told of the taps on a dialog, with the position of what was tapped, and of its end.
 */
public interface DialogListener {

    void onClick(View view, int position);

    void onFinish();
}
