package com.app.core;

import android.widget.LinearLayout;

/**
 * Only subclasses or classes in this package can create it; the constructor passes a null Context.
 */
public class FragmentView extends LinearLayout {

  protected FragmentView(){
    super(null);
  }

}
