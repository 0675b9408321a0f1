// Stand-in for the Facebook SDK's web dialog (com.facebook.internal.e1_2), which no registry here serves: a plain dialog that its close button cancels.
package com.facebook.internal

import android.app.Dialog
import android.content.Context

open class e1_2(context: Context) : Dialog(context)
