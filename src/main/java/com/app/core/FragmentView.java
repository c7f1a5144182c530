package com.app.core;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Only subclasses or classes in this package can create it, with the Context it is made in.
 */
public class FragmentView extends LinearLayout {

  protected FragmentView(Context context){
    super(context);
  }

}
