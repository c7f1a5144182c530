// Stand-in for Anko's sdk27 coroutine listeners (org.jetbrains.anko:anko-sdk27-coroutines), which no registry
// serves: onClick only. The app's handlers suspend nowhere, so the handler runs on the click itself,
// without a coroutine.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
