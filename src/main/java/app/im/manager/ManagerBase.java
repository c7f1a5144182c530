/*
 * start stores a non-null Context, throwing RuntimeException on null, and only then calls the
 * subclass's init.
 */
package app.im.manager;

import android.content.Context;

public abstract class ManagerBase {
	protected Context context;
	
	 public abstract void init();

	public void start(Context context) {
		setContext(context);
		init();

	}

	protected void setContext(Context context) {
		if(context==null){
			throw new RuntimeException("context is null");
		}
		this.context = context;
	}

}
