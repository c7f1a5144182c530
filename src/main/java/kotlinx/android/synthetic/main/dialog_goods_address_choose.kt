// Stand-in for what the kotlin-android-extensions plugin generates for layout dialog_goods_address_choose: its views as properties of the dialog.
package kotlinx.android.synthetic.main.dialog_goods_address_choose

import android.app.Dialog
import com.norrovel.app.R

val Dialog.close: android.view.View get() = findViewById(R.id.close)
val Dialog.provinceLayout: android.view.View get() = findViewById(R.id.provinceLayout)
val Dialog.provinceName: android.widget.TextView get() = findViewById(R.id.provinceName)
val Dialog.provinceLine: android.view.View get() = findViewById(R.id.provinceLine)
val Dialog.cityLayout: android.view.View get() = findViewById(R.id.cityLayout)
val Dialog.cityName: android.widget.TextView get() = findViewById(R.id.cityName)
val Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
