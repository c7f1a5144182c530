/*
 * Callbacks for a scroll to an index, a dismissal and a reset.
 */
package com.app.ucapp.ui.main.widget;

public interface WidgetController {
     void onScrolled(int index);

     void onDismiss();

     void onReset();
}
