// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview): gets the caller's own
// top bar (setLayoutRes) once it is inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
