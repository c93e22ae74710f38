// Stand-in for com.saksham.customloadingdialog.CustomLoader (not served by any registry here):
// a plain dialog that shows the given raw image resource while work is under way.
package com.saksham.customloadingdialog

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView

class CustomLoader(context: Context, rawRes: Int) : Dialog(context) {
    init {
        setContentView(ImageView(context).apply {
            setImageBitmap(context.resources.openRawResource(rawRes).use { BitmapFactory.decodeStream(it) })
        })
    }
}
